package com.galmetra.android.defaults.vip.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIP course detail: a bought package is asked for by its order item and its courses come back. */
@RunWith(RobolectricTestRunner.class)
public class VipCourseDetailPresenterTest {

    private VipCourseDetailInfo shown;

    @Test
    public void orderedPackageLoadsItsCourses() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());

        VipCourseDetailPresenter presenter = new VipCourseDetailPresenter(new VipCourseDetailView() {
            @Override public void getGoodsInfoSuccess(VipCourseDetailInfo s) { shown = s; }
            @Override public void getGoodsInfoFail(String error) { }
            @Override public void showProgress() { }
            @Override public void hideProgress() { }
            @Override public void showToast(String msg) { }
            @Override public void showErrorMessage(AppErrorInfo appErrorInfo) { }
        });
        VipCourseInfo info = new VipCourseInfo();
        info.setGoodsId("g1");
        info.setOrderItemId("o1");
        info.setCodeItemId("c1");
        presenter.getGoodsInfo(info);
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        assertNotNull(shown);
        assertEquals("高效沟通技巧", shown.getCourseList().get(0).getCourseTitle());
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.path.endsWith("vipCourse/getGoodsInfo.do")
                && (r.query + r.body).contains("o1") && !(r.query + r.body).contains("c1")));
    }
}
