package com.galmetra.biz.endless.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The endless feed from its CC action: the first page of videos comes from the server and the first one shows. */
@RunWith(RobolectricTestRunner.class)
public class EndlessVideoActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void feedShowsFirstVideo() throws Exception {
        AppCompatActivity caller = Robolectric.setupActivity(AppCompatActivity.class);
        // The action needs an activity context to start the feed from; without setContext nothing
        // would be recorded on the caller's shadow.
        CC.obtainBuilder("biz_endless").setActionName("endless_intent_endless_video").setContext(caller).build().call();
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(EndlessVideoActivity.class.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(EndlessVideoActivity.class, started).setup().get();
        assertNotNull(waitFor(() -> find(activity.getWindow().getDecorView(), "三分钟学会安全带检查")));
        // This checks only that the path was requested, whatever the body.
        assertTrue(standIn.requested("/biz-oim/video/listVideoInfo.do"));
    }
}
