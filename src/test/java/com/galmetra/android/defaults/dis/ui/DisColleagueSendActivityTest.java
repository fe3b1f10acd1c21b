/*
 * Opens DisColleagueSendActivity twice: once with a picture path list to check the image grid, and
 * once empty to type a text and press send. waitFor blocks until the second activity is finishing.
 * After that point the publish request is recorded and the work circle screen has been started.
 * sent matches a /biz-oim path together with a body substring.
 */
package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.test.StandIn;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work circle: a post written and sent to the work circle. */
@RunWith(RobolectricTestRunner.class)
public class DisColleagueSendActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Polls only isFinishing, so a screen that never finishes leaves the wait to StandIn.await's
     * own limit.
     */
    private void waitFor(Activity activity) throws InterruptedException {
        StandIn.await(activity::isFinishing);
    }

    /**
     * The path is given without the /biz-oim prefix. An empty text matches any body, so passing ""
     * checks the path alone.
     */
    private boolean sent(String path, String text) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim" + path) && r.body.contains(text));
    }

    @Test
    public void textPostIsPublishedAndBackToTheWorkCircle() throws Exception {
        // as the work circle's pop opens it, with the pictures chosen in the album
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisColleagueSendActivity.class)
                .putStringArrayListExtra("PHOTO_IMG_PATH_LIST", new ArrayList<>(Arrays.asList("/sdcard/a.jpg")));
        DisColleagueSendActivity activity = Robolectric.buildActivity(DisColleagueSendActivity.class, intent).setup().get();
        // the picture and the add tile
        assertEquals(2, ((GridView) activity.findViewById(R.id.gvCommunityReleaseImg)).getAdapter().getCount());
        // a text-only post, as the pop's "动态" entry opens it
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), DisColleagueSendActivity.class);
        // A separate activity, unaffected by the one with the picture.
        DisColleagueSendActivity second = Robolectric.buildActivity(DisColleagueSendActivity.class, empty).setup().get();
        ((EditText) second.findViewById(R.id.etCommunityReleaseContent)).setText("今天完成了消防演练");
        second.findViewById(R.id.tvCommunityReleaseSend).performClick();
        waitFor(second);
        assertTrue(second.isFinishing());
        // requests.toString() is the failure message, so a miss lists every request the server
        // saw.
        assertTrue(standIn.server.requests.toString(), sent("/im/publishColleagueMsgWithShare.do", ""));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals("com.galmetra.android.defaults.dis.ui.DisWorkCircleActivity", next.getComponent().getClassName());
        // The work circle is opened with TASK_SEND_COLLEAGUE_CIRCLE set to true after a send.
        assertTrue(next.getBooleanExtra("TASK_SEND_COLLEAGUE_CIRCLE", false));
    }
}
