/*
 * Drives the mine area's component actions and several app modules inside Robolectric. Each test
 * starts from a bare FragmentActivity host and checks three things: which screen was started, what
 * it shows, and which request paths reached the StandIn rule's server. The open helper pops the
 * next started intent, asserts its target class and builds that activity from the same intent, so
 * each call to it consumes one started activity, in order. Results that load off the test thread,
 * such as list rows and adapter items, are polled with await before they are asserted.
 */
package com.galmetra.android.component;

import static com.galmetra.biz.mine.MineJobsTest.call;
import static com.galmetra.test.StandIn.await;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.SPUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.me.ui.MeMyTaskActivity;
import com.galmetra.android.defaults.me.ui.MyStudyWalletActivity;
import com.galmetra.android.defaults.nc.ui.NoticeCenterActivity;
import com.galmetra.android.defaults.push.ctrl.PushMsgHandler;
import com.galmetra.android.defaults.see.ui.SeeHelpActivity;
import com.galmetra.android.defaults.see.ui.SeeMainActivity;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.vm.ui.VmActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.bean.EventUserOfflineReLogin;
import com.galmetra.lib.base.net.exception.ExceptionCollector;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;
import com.umeng.message.entity.UMessage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mine area's provide-component jobs and the older modules they reach, against the host's stand-in data. */
@RunWith(RobolectricTestRunner.class)
public class MineProvideJobsTest {

    /**
     * The rule owns the server whose recorded requests and overlay directory the tests read and
     * set; requested only delegates to it.
     */
    @Rule
    public StandIn standIn = new StandIn();
    private FragmentActivity host;

    @Before
    public void open() {
        // A fresh host per test, so getNextStartedActivity only sees activities started by that
        // test's own call.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private boolean requested(String path) {
        return standIn.requested(path);
    }

    /**
     * Fails the assertion if the next started intent targets another class, and throws
     * NullPointerException if nothing was started, because getComponent is read without a check.
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The bell on the mine tab opens the notice centre (when the base info shows it) with each app's unread count. */
    @Test
    public void noticeCentreShowsUnreadCounts() throws Exception {
        // The flag is stored in GlobalData before the call so it is already in place when the
        // action runs.
        AppBaseInfoBean info = new AppBaseInfoBean();
        info.setIgnoreNoticeCenter(false);
        GlobalData.getInstance().saveAppBaseInfo(info);
        assertTrue(call(host, "biz_mine_provide", "mine_click_msg_notice_provide").isSuccess());
        NoticeCenterActivity notices = open(host, NoticeCenterActivity.class);
        ViewGroup list = notices.findViewById(R.id.nc_notice_list_layout);
        // Rows only appear after the reminder load is answered, so the loop waits for at least one
        // child before scanning.
        await(() -> list.getChildCount() > 0);
        boolean counted = false;
        // The counted flag is ORed over every row, so any one row with a visible count of "2"
        // passes, whatever the order of apps in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView count = list.getChildAt(i).findViewById(R.id.nc_notice_item_count);
            counted |= count.getVisibility() == View.VISIBLE && count.getText().toString().equals("2");
        }
        assertTrue(counted);
        assertTrue(requested("/biz-oim/nc/loadReminderByAppCode.do"));
    }

    /** Signed in elsewhere: a 403 answer to an older module's request posts the re-login event (the index opens the login on it). */
    @Test
    public void kickedOfflineAsksForReLogin() throws Exception {
        // The server answers from the src/test/resources/mine/kicked set for this test.
        standIn.server.setOverlay(new File("src/test/resources/mine/kicked"));
        ReLogin reLogin = new ReLogin();
        // Registered before the call so an event posted during the load is not missed. It is
        // unregistered afterwards because the default EventBus outlives the test.
        EventBus.getDefault().register(reLogin);
        AppBaseInfoBean info = new AppBaseInfoBean();
        info.setIgnoreNoticeCenter(false);
        GlobalData.getInstance().saveAppBaseInfo(info);
        assertTrue(call(host, "biz_mine_provide", "mine_click_msg_notice_provide").isSuccess());
        open(host, NoticeCenterActivity.class);
        await(() -> reLogin.asked);
        EventBus.getDefault().unregister(reLogin);
        assertTrue(reLogin.asked);
    }

    /**
     * Public static so EventBus can build and invoke the subscriber. asked is volatile because it
     * may be set on another thread than the one polling in await.
     */
    public static class ReLogin {
        volatile boolean asked;

        @Subscribe
        public void on(EventUserOfflineReLogin event) {
            asked = true;
        }
    }

    /** "My purchases" opens the study wallet. */
    @Test
    public void myPurchasesOpensStudyWallet() throws Exception {
        assertTrue(call(host, "biz_mine_provide", "mine_click_my_purchases_provide").isSuccess());
        open(host, MyStudyWalletActivity.class);
    }

    /** Novice tasks list the newbie coin tasks. */
    @Test
    public void noviceTasksAreListed() throws Exception {
        assertTrue(call(host, "biz_mine_provide", "mine_click_novice_task_provide").isSuccess());
        MeMyTaskActivity tasks = open(host, MeMyTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.novice_task_recycler);
        // The adapter fills asynchronously; exactly 2 items is the count the server's task list
        // yields.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Everything but digits and slashes is stripped, so any label around the rate is ignored;
        // for example "1/2 done" becomes "1/2".
        assertEquals("1/2", ((TextView) tasks.findViewById(R.id.novice_task_rate)).getText().toString().replaceAll("[^0-9/]", ""));
        // Matching NEWBIE_TASK in the body shows the list came from the newbie task query and not
        // from another task type.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/mcCoin/listMcCoinTaskByUserId.do")
                && r.body.contains("NEWBIE_TASK")));
    }

    /** A page's share with socialType 0 opens the share target chooser. */
    @Test
    public void pageShareOpensTheChooser() {
        // Calls child_provide through CC directly and passes the share JSON as the keyless
        // parameter. The synchronous call() lets the dialog be checked on the very next line.
        CC.obtainBuilder("child_provide").setActionName("child_share_socialize_provide").setContext(host)
                .setParamWithNoKey("{\"socialType\":0,\"type\":1,\"title\":\"课程\",\"desc\":\"d\",\"image\":\"\",\"detailUrl\":\"https://x/y\"}")
                .build().call();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    /** AR ("anywhere" app module): the recognition screen's help button opens the cloud setting's help page. */
    @Test
    public void arHelpPageOpensTheCloudSettingsHelpUrl() {
        // Saved before the AR screen opens, so the help page later receives this helpUrl.
        GlobalData.getInstance().saveCloudSetting("{\"helpUrl\":\"https://127.0.0.1/help/ar.html\"}");
        MobileAppUtil.openDefaultApp(host, "anywhere", "看见", "");
        SeeMainActivity ar = open(host, SeeMainActivity.class);
        ar.findViewById(R.id.see_main_help_btn).performClick();
        // Passing ar rather than host takes the next activity started by the AR screen itself.
        SeeHelpActivity help = open(ar, SeeHelpActivity.class);
        assertEquals("https://127.0.0.1/help/ar.html", ((X5WebView) help.findViewById(R.id.base_tbc_webview)).getUrl());
    }

    /** Video meetings ("vm_user"): the meeting groups are loaded and listed. */
    @Test
    public void videoMeetingGroupsAreListed() throws Exception {
        MobileAppUtil.openDefaultApp(host, "vm_user", "视频会议", "");
        VmActivity vm = open(host, VmActivity.class);
        // waitFor keeps polling the decor view until StandIn.find returns a text view holding the
        // meeting name.
        TextView meeting = waitFor(() -> StandIn.find(vm.getWindow().getDecorView(), "周例会"));
        assertNotNull(meeting);
        assertTrue(requested("/biz-oim/vm/getMettingGroupList.do"));
    }

    /** Competition ("ems_race_manage"): the race page opens with its title as the query's titleName. */
    @Test
    public void competitionOpensTheRacePage() {
        MobileAppUtil.openDefaultApp(host, "ems_race_manage", "竞赛", "");
        // The started intent carries its URL inside the "web_intent_data" bundle, under
        // "web_intent_data_url".
        String race = shadowOf(host).getNextStartedActivity().getBundleExtra("web_intent_data").getString("web_intent_data_url");
        // The percent-encoded query is the UTF-8 form of the title "竞赛" passed above. race is the
        // assertion message, so a failure shows the whole URL.
        assertTrue(race, race.contains("/race-mobile/mobile/index.do?titleName=%E7%AB%9E%E8%B5%9B"));
    }

    /** A push click for a logged-in user keeps the payload for the index and starts the app. */
    @Test
    public void pushClickKeepsThePayload() {
        // auto_login true gives the logged-in case the push handler checks.
        TbcSPUtils.getSP().put("auto_login", true);
        UMessage msg = new UMessage();
        msg.custom = "{\"type\":\"COURSE\",\"id\":\"c1\"}";
        PushMsgHandler.onClickNotification(msg);
        // The custom JSON must come back unchanged from GlobalData, where the index picks it up.
        assertEquals(msg.custom, GlobalData.getInstance().getPushMessageDataJson());
    }

    /** WeChat bind: the WeChat sign-in it asks of child_provide ends as the code ends with no WeChat app installed. */
    @Test
    public void weChatAuthorisationFailsWithoutTheApp() throws Exception {
        assertEquals("授权失败", call(host, "child_provide", "provide_action_child_platform_info_wechat").getErrorMessage());
    }

    /** A crash saved on the last run is uploaded at the next start. */
    @Test
    public void savedCrashIsUploaded() throws Exception {
        // The third argument true makes SPUtils commit synchronously, so the record is on disk
        // before the collector reads it.
        SPUtils.getInstance("crash").put("info", "{\"bundleID\":\"com.galmetra.android.defaults\",\"crashInfo\":\"boom\"}", true);
        // Creating the collector is all it takes to start the upload of the saved record.
        new ExceptionCollector();
        // this report's upload: another (a report of the test before's) may come first
        await(() -> standIn.server.requests.stream().anyMatch(r -> r.path.equals("/bdc/log/universalInterf") && r.body.contains("boom")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/bdc/log/universalInterf") && r.body.contains("boom")));
    }
}
