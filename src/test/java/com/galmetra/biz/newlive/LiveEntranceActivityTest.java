package com.galmetra.biz.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live entrance from its CC action: the all-lives tab lists the lives the server returns */
@RunWith(RobolectricTestRunner.class)
public class LiveEntranceActivityTest {
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void entranceListsAllLives() throws Exception {
        AppCompatActivity caller = Robolectric.setupActivity(AppCompatActivity.class);
        CC.obtainBuilder("biz_newilve").setActionName("action_newlive_entrance").setContext(caller).build().call();
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(LiveEntranceActivity.class.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LiveEntranceActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(StandIn.waitFor(() -> find(root, "安全生产月专题直播")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/getActivityList.do")
                && r.body.contains("\"queryStudioCondition\":\"ALL\"")));
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
