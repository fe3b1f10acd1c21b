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

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.biz.course.ui.CourseIndexActivity;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources tab as the main tabs get it (CC index_tab_resources_provide): latest courses from the server; "more" opens the course index. */
@RunWith(RobolectricTestRunner.class)
public class ResIndexFragmentTest {
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void tabShowsLatestCoursesAndMoreOpensTheIndex() throws Exception {
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());
        TbcSPUtils.getSP().put("cloud_setting", "{\"popularizeList\":[]}");

        Fragment tab = CC.obtainBuilder("biz_index_provide").setActionName("index_tab_resources_provide")
                .build().call().getDataItemWithNoKey();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = activity.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "高效沟通技巧")));

        Thread.sleep(1100);
        root.findViewById(R.id.res_index_latest_courses_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("latest", next.getStringExtra("SELECT_TYPE"));
    }
}
