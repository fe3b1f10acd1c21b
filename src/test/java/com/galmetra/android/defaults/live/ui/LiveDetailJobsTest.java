package com.galmetra.android.defaults.live.ui;

import static com.galmetra.android.defaults.live.ui.LiveMoreJobsTest.detailIntent;
import static com.galmetra.android.defaults.live.ui.LiveMoreJobsTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.test.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detail of a live that has not started: reserve it. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailJobsTest {
    @Rule public StandIn standIn = new StandIn("src/test/resources/livereserve");

    @Before
    public void setUp() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setUserName("张三");
        user.setCorpCode("corp");
        MainApplication.setUserInfo(user);
    }

    @Test
    public void reserveAWaitingLive() throws Exception {
        Activity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a2")).setup().get();
        View reserve = detail.findViewById(R.id.btnReservation);
        waitFor(() -> reserve.getVisibility() == View.VISIBLE);
        reserve.performClick();
        waitFor(() -> "已预约".contentEquals(((TextView) reserve).getText()));
        assertTrue(standIn.requested("/biz-oim/live/saveEnrollRecord.do"));
    }
}
