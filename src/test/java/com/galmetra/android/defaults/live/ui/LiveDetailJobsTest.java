/*
 * Checks the live detail screen's reserve, coin payment and face pre-sign flows. The rule builds a
 * StandIn named after the running test method, so each test reads its own answers from
 * src/test/resources/live/<method>, and stores it in the standIn field for the test's checks.
 * setUp sets a logged-in user through MainApplication. tearDown clears the user, the current-user
 * preference and the stored face image, which sit in shared singletons and preferences. Dialogs
 * are looked up in Robolectric's list of shown dialogs and popups in every window's view tree,
 * through shown, shownView and find.
 */
package com.galmetra.android.defaults.live.ui;

import static com.galmetra.android.defaults.live.ui.LiveMoreJobsTest.detailIntent;
import static com.galmetra.android.defaults.live.ui.LiveMoreJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.biz.face.ui.FaceCameraActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail of a live: reserve, pay coins, face pre-sign; each test's data is src/test/resources/live/<test>. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailJobsTest {
    /**
     * Assigned by the rule just before each test runs, not by JUnit, so it holds the current
     * test's StandIn only.
     */
    public StandIn standIn;
    /**
     * The lambda creates the StandIn from the method name and lets it wrap the test, so the field
     * is set before the test body runs.
     */
    @Rule public TestRule data = (base, test) -> (standIn = new StandIn("src/test/resources/live/" + test.getMethodName())).apply(base, test);

    @Before
    public void setUp() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setUserName("张三");
        user.setCorpCode("corp");
        MainApplication.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // the next test reads its own user and stored face
        GlobalData.getInstance().setUserInfo(null);
        TbcSPUtils.getSP().remove(TbcSPUtils.Constant.currentUser);
        GlobalData.getInstance().setFaceImageBase64(null);
    }

    @Test
    public void reserveAWaitingLive() throws Exception {
        Activity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a2")).setup().get();
        View reserve = detail.findViewById(R.id.btnReservation);
        waitFor(() -> reserve.getVisibility() == View.VISIBLE);
        reserve.performClick();
        // The label turns to the reserved text once reserving is done; the request check below
        // confirms that the save went out.
        waitFor(() -> "已预约".contentEquals(((TextView) reserve).getText()));
        assertTrue(standIn.requested("/biz-oim/live/saveEnrollRecord.do"));
    }

    /** A paid live not yet started: 预约观看 asks the balance, pays the price and reloads the detail. */
    @Test
    public void signUpForAPaidLiveWithCoins() throws Exception {
        Activity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a3")).setup().get();
        TextView operation = detail.findViewById(R.id.live_detail_operation_btn);
        waitFor(() -> "预约观看".contentEquals(operation.getText()));
        detail.findViewById(R.id.live_detail_operation).performClick();
        // The pay dialog is the showing dialog that holds the pay button; its balance label shows
        // the 20 coins from the balance answer.
        Dialog pay = StandIn.waitFor(() -> shown(R.id.live_detail_coin_pay_button));
        assertEquals("可用蔻币：20", ((TextView) pay.findViewById(R.id.live_detail_coin_own)).getText().toString());
        pay.findViewById(R.id.live_detail_coin_pay_button).performClick();
        Dialog paid = StandIn.waitFor(() -> shown(R.id.live_detail_coin_pay_success_text));
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.live_detail_coin_pay_success_text)).getText().toString());
        // The reserve request must carry the live id l3.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/saveActivityReserve.do") && r.body.contains("\"l3\"")));
        paid.findViewById(R.id.live_detail_coin_pay_success_config).performClick();
        // Confirming the success dialog reloads the detail, a second getActivityDetail request
        // after the one made on opening.
        waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/live/getActivityDetail.do")).count() == 2);
    }

    /** A balance below the price: a toast, and nothing is paid. */
    @Test
    public void payWithTooFewCoins() throws Exception {
        Activity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a3")).setup().get();
        TextView operation = detail.findViewById(R.id.live_detail_operation_btn);
        waitFor(() -> "预约观看".contentEquals(operation.getText()));
        detail.findViewById(R.id.live_detail_operation).performClick();
        // shown, if not the latest: the guest list's late failure toasts too
        waitFor(() -> ShadowToast.showedToast("蔻币不足，无法支付"));
        // No reserve request means no payment was attempted.
        assertFalse(standIn.requested("/biz-oim/live/saveActivityReserve.do"));
    }

    /** Pre-sign with a face check: the popup, the face camera, and on a passing compare the sign is sent. */
    @Test
    public void faceSignBeforeEntering() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The precision 80 is the score a face compare must exceed.
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson("{\"userId\":\"u1\",\"userName\":\"张三\",\"faceInfo\":{\"precision\":80}}", UserInfoBean.class));
        GlobalData.getInstance().setFaceImageBase64("c3RvcmVk"); // a face on record: the popup verifies
        Activity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a4")).setup().get();
        TextView operation = detail.findViewById(R.id.live_detail_operation_btn);
        waitFor(() -> "签到".contentEquals(operation.getText()));
        detail.findViewById(R.id.live_detail_operation).performClick();
        // The face popup is not a Dialog, so its start button is looked for in every window's
        // views.
        View start = StandIn.waitFor(() -> shownView(com.easefun.polyv.live.R.id.btnSourceFacePopStart));
        start.performClick();
        Intent face = StandIn.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(FaceCameraActivity.class.getName(), face.getComponent().getClassName());
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, face).setup().get();
        // the face service's answer, as the presenter hands it on: a score above the user's precision
        camera.faceCompareResult(92.5, null, null);
        waitFor(() -> standIn.requested("/biz-oim/live/beforeSign.do"));
        // After the sign, the button offers to enter the live.
        waitFor(() -> "进入直播".contentEquals(operation.getText()));
        assertTrue(ShadowToast.showedToast("签到成功"));
        // the face log is sent beside the sign, not before it
        waitFor(() -> standIn.requested("/biz-oim/face/faceLogRecord.do"));
    }

    /** The shown dialog that holds this view. */
    private static Dialog shown(int id) {
        // Returns the first dialog still showing that contains the id; Robolectric's list also
        // keeps dismissed dialogs, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** The shown view with this id in a window of the screen (a popup's content too). */
    private static View shownView(int id) {
        // WindowManagerGlobal lists each window's root view, so popups are covered as well as
        // activities and dialogs.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = find(root, id);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View view, int id) {
        // A hidden view is skipped together with everything under it, so only visible views are
        // returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth-first, so the first visible match in child order wins.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
