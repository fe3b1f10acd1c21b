/*
 * Opens the VIP course list screen under Robolectric, with the StandIn rule serving replies from
 * the learning resources folder. It waits for a course title to appear anywhere in the window's
 * view tree, then checks that the course's introduction text is there too.
 */
package com.galmetra.android.defaults.vip;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My VIP courses, loaded page by page from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VipCourseListActivityTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");

    @Test
    public void showsTheCoursesWithTheirIntroduction() throws Exception {
        Activity list = Robolectric.buildActivity(VipCourseListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // waitFor wraps the lookup because the title only shows once the list's data has arrived.
        assertEquals("VIP 管理课", waitFor(() -> find(root, "VIP 管理课")).getText().toString());
        assertNotNull(find(root, "十节课"));
    }
}
