/*
 * Runs TamActivitySignPresenter against a hand-written TamActivitySignView. The view turns every
 * callback into a string in the shown list, so the test can wait for the first callback and
 * compare it as text. With a current user stored, loadData for an activity must end in
 * showSignSuccessPage. It must also send a sign request that names the sign id and the user id.
 */
package com.galmetra.android.defaults.tam.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.view.TamActivitySignView;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in (T1): the open sign of the activity is looked up and, with no photo asked, signed at once. */
@RunWith(RobolectricTestRunner.class)
public class TamActivitySignPresenterTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/tam/sign");

    /**
     * Filled by the view's callbacks in call order; the test reads only the first entry.
     */
    private final List<String> shown = new ArrayList<>();

    @Test
    public void signWithoutPhotoShowsRankAndSendsSign() throws Exception {
        // The current user is stored before loading because the sign request body must carry its
        // userId u1.
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"c1\"}");
        // Any first callback other than success would put a different entry first, such as "empty"
        // or "failed …", and fail the comparison.
        new TamActivitySignPresenter(view).loadData("act-7");
        StandIn.await(() -> !shown.isEmpty());
        assertEquals("success rank=3 score=5 新员工训练营", shown.get(0));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/saveSignResultV2.do")
                && r.body.contains("\"signId\":\"sign-1\"") && r.body.contains("\"userId\":\"u1\"")));
    }

    /**
     * Field initialisers run at construction, so this view exists before the test method runs even
     * though it is declared after it. The progress and toast callbacks record nothing, so they
     * cannot shift the first entry.
     */
    private final TamActivitySignView view = new TamActivitySignView() {
        @Override public void showApplySign(AppErrorInfo errorInfo, UserSignInfo signInfo) { shown.add("apply"); }
        @Override public void gotoTransfer(LaunchSignInfo launchSignInfo) { shown.add("transfer"); }
        @Override public void getCurrentValidSignInfoFailed(AppErrorInfo errorInfo) { shown.add("failed " + errorInfo.getCause()); }
        @Override public void showEmptySignInfoPage() { shown.add("empty"); }
        @Override public void showPhotographSignInfoPage(LaunchSignInfo launchSignInfo) { shown.add("photo"); }
        @Override public void showSignSuccessPage(UserSignInfo u, LaunchSignInfo l) {
            // With rank 3, score 5 and the activity's name, this builds the exact string the test
            // expects.
            shown.add("success rank=" + u.getUserSignRank() + " score=" + u.getScore() + " " + l.getActivityName());
        }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showToast(String msg) { }
        @Override public void showErrorMessage(AppErrorInfo appErrorInfo) { shown.add("error " + appErrorInfo.getCause()); }
    };
}
