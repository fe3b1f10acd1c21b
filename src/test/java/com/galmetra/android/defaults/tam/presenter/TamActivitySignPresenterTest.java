package com.galmetra.android.defaults.tam.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.view.TamActivitySignView;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in (T1): the open sign of the activity is looked up and, with no photo asked, signed at once. */
@RunWith(RobolectricTestRunner.class)
public class TamActivitySignPresenterTest {

    private final List<String> shown = new ArrayList<>();

    @Test
    public void signWithoutPhotoShowsRankAndSendsSign() throws Exception {
        BackendServer server = start("sign");
        new TamActivitySignPresenter(view).loadData("act-7");
        waitFor(1);
        server.stop();
        assertEquals("success rank=3 score=5 新员工训练营", shown.get(0));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/saveSignResultV2.do")
                && r.body.contains("\"signId\":\"sign-1\"") && r.body.contains("\"userId\":\"u1\"")));
    }

    @Test
    public void noOpenSignShowsEmptyPage() throws Exception {
        BackendServer server = start("nosign");
        new TamActivitySignPresenter(view).loadData("act-7");
        waitFor(1);
        server.stop();
        assertEquals("empty", shown.get(0));
    }

    private BackendServer start(String data) throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/tam/" + data));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"c1\"}");
        return server;
    }

    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 100 && shown.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private final TamActivitySignView view = new TamActivitySignView() {
        @Override public void showApplySign(AppErrorInfo errorInfo, UserSignInfo signInfo) { shown.add("apply"); }
        @Override public void gotoTransfer(LaunchSignInfo launchSignInfo) { shown.add("transfer"); }
        @Override public void getCurrentValidSignInfoFailed(AppErrorInfo errorInfo) { shown.add("failed " + errorInfo.getCause()); }
        @Override public void showEmptySignInfoPage() { shown.add("empty"); }
        @Override public void showPhotographSignInfoPage(LaunchSignInfo launchSignInfo) { shown.add("photo"); }
        @Override public void showSignSuccessPage(UserSignInfo u, LaunchSignInfo l) {
            shown.add("success rank=" + u.getUserSignRank() + " score=" + u.getScore() + " " + l.getActivityName());
        }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showToast(String msg) { }
        @Override public void showErrorMessage(AppErrorInfo appErrorInfo) { shown.add("error " + appErrorInfo.getCause()); }
    };
}
