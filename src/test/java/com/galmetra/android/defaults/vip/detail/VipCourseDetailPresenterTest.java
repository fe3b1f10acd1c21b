/*
 * Drives VipCourseDetailPresenter with a view that only records the detail handed to
 * getGoodsInfoSuccess; every other callback does nothing. getGoodsInfo returns before the result
 * arrives, so the test polls the shared field until the callback has set it. It then checks the
 * first course title in that detail and the request the presenter sent.
 */
package com.galmetra.android.defaults.vip.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;

import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIP course detail: a bought package is asked for by its order item and its courses come back. */
@RunWith(RobolectricTestRunner.class)
public class VipCourseDetailPresenterTest {

    /**
     * Written by the presenter's success callback and read by the polling below, so it stays null
     * until a detail arrives.
     */
    private VipCourseDetailInfo shown;

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void orderedPackageLoadsItsCourses() throws Exception {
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
        // The code item id is set only so the last assertion can show that it stays out of the
        // request.
        info.setCodeItemId("c1");
        presenter.getGoodsInfo(info);
        StandIn.await(() -> shown != null);
        assertNotNull(shown);
        assertEquals("高效沟通技巧", shown.getCourseList().get(0).getCourseTitle());
        // Passes when some getGoodsInfo.do request carries o1 in its query or body and c1 in
        // neither; the whole request list is the failure message.
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("vipCourse/getGoodsInfo.do")
                && (r.query + r.body).contains("o1") && !(r.query + r.body).contains("c1")));
    }
}
