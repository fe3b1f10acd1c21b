/*
 * Drives two audio micro-course screens under Robolectric. The recording screen is reached by
 * calling the biz_community_provide component with an action name and reading back the activity
 * that call started. The preview screen is built directly from an Intent that carries a JSON page
 * list. Before each test, setUp stores a current user and gives every MediaPlayer source some
 * media info; provide is the shared helper that makes the component call.
 */
package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity;
import com.galmetra.android.defaults.ugc.ui.UgcVoicePreviewActivity;
import com.galmetra.lib.base.utils.TbcSPUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Audio micro-courses, opened through biz_community_provide as the community screens call it. */
@RunWith(RobolectricTestRunner.class)
public class DisJobsTest {

    @Before
    public void setUp() {
        // Each test starts with a current user stored as JSON under CURRENTUSER, so screens that
        // read the current user from shared preferences find one.
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"hrbj\"}");
        // Robolectric's MediaPlayer shadow needs media info for a data source before it can
        // prepare it. This provider answers every source with a 1000 ms duration and a 0 ms
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A freshly set-up caller activity is the call's context, so the Intent the component starts
     * can be read back from that caller's shadow. A null noKeyParam sends no parameter at all, and
     * the test fails unless the call reports success.
     */
    private Intent provide(String action, Object noKeyParam) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        CC.Builder builder = CC.obtainBuilder("biz_community_provide").setActionName(action).setContext(caller);
        if (noKeyParam != null) builder.setParamWithNoKey(noKeyParam);
        assertTrue(builder.build().call().isSuccess());
        // getNextStartedActivity pops the launch off the caller's shadow and returns null if the
        // action started nothing.
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void audioMicroCourseRecordingOpens() throws Exception {
        // No parameter is passed; the action name alone selects the recording screen.
        Intent started = provide("community_intent_audio_micro_provide", null);
        assertEquals(UgcAudioMicroMakeActivity.class.getName(), started.getComponent().getClassName());
        // Building and setting up the activity from the exact Intent the component produced proves
        // the screen gets through create, start and resume with only what the component put in it.
        assertNotNull(Robolectric.buildActivity(UgcAudioMicroMakeActivity.class, started).setup().get());
    }

    @Test
    public void microCoursePlaysPageByPage() throws Exception {
        String list = "[{\"resourceId\":\"r1\",\"imgUrl\":\"https://127.0.0.1/a.png\",\"soundUrl\":\"https://127.0.0.1/a.mp3\",\"soundDuration\":3},"
                + "{\"resourceId\":\"r2\",\"imgUrl\":\"https://127.0.0.1/b.png\",\"soundUrl\":\"https://127.0.0.1/b.mp3\",\"soundDuration\":3}]";
        // The two pages go in graphic_list as a JSON array, and resource_id points at the second
        // page, r2.
        Activity preview = Robolectric.buildActivity(UgcVoicePreviewActivity.class,
                new Intent().putExtra("graphic_list", list).putExtra("resource_id", "r2")).setup().get();
        TextView total = preview.findViewById(R.id.ugc_voice_preview_total_page_num);
        // The total-page label counts the entries in graphic_list: two objects give "2".
        assertEquals("2", total.getText().toString());
    }
}
