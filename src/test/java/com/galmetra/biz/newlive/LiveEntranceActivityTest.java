package com.galmetra.biz.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.cc.core.component.CC;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live entrance from its CC action: the all-lives tab lists the lives the server returns; a fast launch with a password. */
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

    @Test
    public void fastLaunchChecksThePasswordThenCreatesAPrivateLive() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"c1\"}");
        // as the entrance's launch button opens it: the fast launch page first
        Activity activity = Robolectric.buildActivity(LaunchLiveActivity.class).setup().get();
        CheckBox verify = StandIn.waitFor(() -> activity.findViewById(R.id.cbWatchVerify));
        ((EditText) activity.findViewById(R.id.etLiveName)).setText("新员工入职直播");
        verify.setChecked(true);
        EditText password = activity.findViewById(R.id.etPasssword);
        password.setText("12345");
        View create = activity.findViewById(R.id.btnCreateDone);
        create.performClick();
        assertFalse(standIn.requested("/biz-oim/live/createSingleActivity.do"));

        password.setText("123456");
        create.performClick();
        // once created, the form gives way to share and launch
        StandIn.await(() -> create.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clEditShareLaunch).getVisibility());
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/createSingleActivity.do")
                && r.body.contains("PRIVATE")));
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
