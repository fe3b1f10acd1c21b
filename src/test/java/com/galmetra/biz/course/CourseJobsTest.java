/*
 * Opens MyCourseActivity through the CC action for each of its three tabs and waits for each tab's
 * content from the StandIn server. It also checks that the study log is stored and uploaded. That
 * test creates CourseStudyLogJobService, saves an ENTER_STUDY event and waits until the event is
 * in the course_study_log table. It then saves a logout event, after which a batch upload carrying
 * the stored event is expected.
 */
package com.galmetra.biz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import androidx.viewpager2.widget.ViewPager2;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.biz.course.service.CourseStudyLogJobService;
import com.galmetra.biz.course.ui.MyCourseActivity;
import com.galmetra.lib.base.dao.AppRemoteDatabase;
import com.galmetra.lib.base.dao.CourseStudyLogBean;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** My courses (arranged plans, learning maps, self-chosen courses) and the study log upload, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @Rule public StandIn standIn = new StandIn();

    /**
     * Passes the tab index as the CC call's only parameter, and fails unless the started screen
     * opens on that same pager page. The call's own result is not checked, only the intent it
     * started.
     */
    private Activity myCourse(int tab) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("name_course").setActionName("action_course_intent_my_course_activity")
                .setContext(caller).setParamWithNoKey(tab).build().call();
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MyCourseActivity.class, started).setup().get();
        assertEquals(tab, ((ViewPager2) activity.findViewById(R.id.vpMyCourse)).getCurrentItem());
        return activity;
    }

    @Test
    public void arrangedPlansShowThePlans() throws Exception {
        Activity activity = myCourse(0);
        assertNotNull(StandIn.waitFor(() -> StandIn.find(activity.getWindow().getDecorView(), "新员工入职学习计划")));
    }

    @Test
    public void learningMapsShowTheMaps() throws Exception {
        Activity activity = myCourse(1);
        assertNotNull(StandIn.waitFor(() -> StandIn.find(activity.getWindow().getDecorView(), "管理者成长地图")));
    }

    @Test
    public void selfChosenCoursesShowTheCourses() throws Exception {
        Activity activity = myCourse(2);
        assertNotNull(StandIn.waitFor(() -> StandIn.find(activity.getWindow().getDecorView(), "高效沟通技巧")));
    }

    @Test
    public void studyLogIsSavedAndUploaded() throws Exception {
        TbcSPUtils.getSP().put("SESSIONID", "s1");
        // Created here and destroyed at the end of the test, so the service is live for both
        // saves.
        ServiceController<CourseStudyLogJobService> job = Robolectric.buildService(CourseStudyLogJobService.class).create();
        CourseStudyLogBean bean = new CourseStudyLogBean();
        bean.setCourseId("course1");
        // Set on the static logBean before any save; the test gives saveStudyLog no course id of
        // its own.
        StudyLogUtils.logBean = bean;
        StudyLogUtils.saveStudyLog("ENTER_STUDY");
        // the course component stores the log on a thread of its own; the logout's upload sends what is stored
        StandIn.await(() -> {
            // Try-with-resources closes the cursor on every poll; moveToFirst becomes true once
            // one matching row exists.
            try (Cursor stored = AppRemoteDatabase.getInstance().query("SELECT * FROM course_study_log WHERE eventType = 'ENTER_STUDY'", null)) {
                return stored.moveToFirst();
            }
        });
        // Saved only after the poll has seen the row, so the upload cannot miss the ENTER_STUDY
        // event.
        StudyLogUtils.saveStudyLog("PREVENT_CHEAT_LOGOUT");
        // Path and event type are checked together, so an upload without the entered event does
        // not count.
        assertNotNull(StandIn.waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.endsWith("course/batchSaveStudyLog.do")
                && r.body.contains("\"eventType\":\"ENTER_STUDY\"")).findFirst().orElse(null)));
        job.destroy();
    }
}
