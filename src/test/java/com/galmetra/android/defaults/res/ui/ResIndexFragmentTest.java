/*
 * Checks the resources tab fragment as the main tabs obtain it through CC, from component
 * biz_index_provide with action index_tab_resources_provide, attached to a bare FragmentActivity.
 * One test seeds the app list and cloud setting, waits for a latest course title, then checks that
 * "more" starts CourseIndexActivity with SELECT_TYPE "latest". The other checks that a cloud
 * setting without popularizeList still builds the tab, with an empty banner pager.
 */
package com.galmetra.android.defaults.res.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.biz.course.ui.CourseIndexActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources tab as the main tabs get it (CC index_tab_resources_provide): its latest courses; "more" opens the course index. */
@RunWith(RobolectricTestRunner.class)
public class ResIndexFragmentTest {
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void tabListsLatestCoursesAndMoreOpensTheIndex() throws Exception {
        // the latest courses show only for a user who has the course centre app (the list the login keeps)
        TbcSPUtils.getSP().put("mobile_app_list", "[{\"appCode\":\"up_my_course\",\"appType\":\"DEFAULT\"}]");
        // An empty popularizeList, so the banner has nothing to show in this test.
        TbcSPUtils.getSP().put("cloud_setting", "{\"popularizeList\":[]}");
        Fragment tab = CC.obtainBuilder("biz_index_provide").setActionName("index_tab_resources_provide")
                .build().call().getDataItemWithNoKey();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist for the findViewById calls
        // that follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View latest = activity.findViewById(R.id.res_latest_courses_rl);
        // find searches only inside the latest courses layout, and waitFor polls until the loaded
        // title appears there.
        assertNotNull(waitFor(() -> find(latest, "高效沟通技巧")));

        activity.findViewById(R.id.res_index_latest_courses_more).performClick();
        // getNextStartedActivity takes the intent started by the "more" click.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("latest", next.getStringExtra("SELECT_TYPE"));
    }

    @Test
    public void tabOpensWhenTheCloudSettingHasNoBannerList() {
        // a cloud setting with no popularizeList: the tab opens with an empty banner
        GlobalData.getInstance().saveCloudSetting("{}");
        Fragment tab = CC.obtainBuilder("biz_index_provide").setActionName("index_tab_resources_provide")
                .build().call().getDataItemWithNoKey();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The banner pager's adapter holds zero pages.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.res_index_bar_pager)).getAdapter().getCount());
    }
}
