/*
 * Builds the live launch screen under Robolectric and drives three of its flows. The first creates
 * a fast launch live and checks that launching logs in to the push SDK and starts the push screen
 * on that live's channel. The second swipes the pager and checks which type card is selected. The
 * third opens the common create form's category dialog and follows a breadcrumb. Server calls,
 * including the SDK login whose URL is pointed at it, go to the StandIn rule's server, which
 * records each request.
 */
package com.galmetra.biz.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.easefun.polyv.live.rtmp.PolyvRTMPActivity;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The host starts a live he has just created (fast launch, Polyv). */
@RunWith(RobolectricTestRunner.class)
public class LaunchLiveActivityTest {
    /**
     * Each test gets its own server. The first test reads its port and its recorded requests.
     */
    @Rule public StandIn standIn = new StandIn();

    /** 直播 logs the host into the push SDK with the live's channel and password, then opens the push screen on it. */
    @Test
    public void launchLogsInToThePushSdkAndOpensThePushScreen() throws Exception {
        // The teacher login URL saved in preferences points at this test's server and port. The
        // SDK's login request is therefore recorded and can be checked below.
        TbcSPUtils.getSP().put("POLYV_TEACHER_LOGIN_URL", "https://127.0.0.1:" + standIn.server.getPort() + "/polyv/live/api/v2/teacher_login.json");
        // Camera, storage and phone-state permissions are granted to the application before the
        // screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setCorpCode("corp");
        // The logged-in user, with id u1 and corp code corp, is set on MainApplication before the
        // launch screen starts.
        MainApplication.setUserInfo(user);

        AppCompatActivity activity = Robolectric.buildActivity(LaunchLiveActivity.class).setup().get();
        activity.findViewById(R.id.clFastLaunchLive).performClick();
        // The form lives in a FastLaunchLiveFragment whose view appears after the click. The
        // fragment manager is polled until that view exists.
        View form = StandIn.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FastLaunchLiveFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null));
        ((EditText) form.findViewById(R.id.etLiveName)).setText("新员工入职直播");
        form.findViewById(R.id.btnCreateDone).performClick();
        StandIn.await(() -> !form.findViewById(R.id.cbWatchVerify).isEnabled()); // created: the form locks
        form.findViewById(R.id.btnLaunch).performClick();

        // Launching may start other screens first. Intents are taken one at a time until the push
        // screen's intent, or none, is left.
        Intent push = StandIn.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().equals(PolyvRTMPActivity.class.getName())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
        assertNotNull(push);
        // The push screen opens on channel r9, the channel of the live created above.
        assertEquals("r9", push.getStringExtra("channelId"));
        // the created live's channel and password (pw9, sent as its MD5)
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/polyv/live/api/v2/teacher_login.json")
                && r.body.contains("number=r9&account=r9&passwd=15c3590312fb497ec0e1af126084b20e")));
        // Once the push screen has been started, the launch screen finishes.
        assertTrue(activity.isFinishing());
    }

    /** Swiping the pager to the common create page marks its choose-type view, not the fast launch one. */
    @Test
    public void swipingThePagerMovesTheSelectedType() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(LaunchLiveActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewPagerWithFragment)).setCurrentItem(1);
        StandIn.settle();
        assertTrue(activity.findViewById(R.id.clCommonCreateLive).isSelected());
        assertFalse(activity.findViewById(R.id.clFastLaunchLive).isSelected());
    }

    /** In the category dialog of the common create, a category's breadcrumb entry lists that category's children. */
    @Test
    public void categoryBreadcrumbListsThatCategorysChildren() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(LaunchLiveActivity.class).setup().get();
        // Clicking the common create card brings up the CommonCreateLiveFragment, whose view is
        // polled for next.
        activity.findViewById(R.id.clCommonCreateLive).performClick();
        View form = StandIn.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonCreateLiveFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null));
        form.findViewById(R.id.clChooseType).performClick();
        // The category dialog's views sit in its own window, so they are searched from that
        // window's decor view.
        View dialog = StandIn.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView());
        RecyclerView crumbs = dialog.findViewById(R.id.horizontalCagegoryList), list = dialog.findViewById(R.id.verticalCategoryList);
        // Uses LiveEntranceActivityTest's find and row helpers. Picking a category in the vertical
        // list adds it to the breadcrumbs on the next line.
        LiveEntranceActivityTest.row(StandIn.waitFor(() -> LiveEntranceActivityTest.find(list, "专题直播"))).performClick();
        LiveEntranceActivityTest.row(StandIn.waitFor(() -> LiveEntranceActivityTest.find(crumbs, "专题直播"))).performClick();
        StandIn.settle(); // the list is laid out anew
        // After the breadcrumb click, the vertical list holds that category's child and no longer
        // the category itself.
        assertNotNull(LiveEntranceActivityTest.find(list, "安全培训"));
        assertNull(LiveEntranceActivityTest.find(list, "专题直播"));
    }
}
