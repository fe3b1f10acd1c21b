/*
 * Covers the study-plan screens against the StandIn's default data. These are the plan detail
 * opened through its CC action with the plan passed as a JSON string, the plan list whose row
 * click opens that detail, and the unstudied-course list opened with plain extras. The presenter
 * for unexpired plans is also driven with a hand-made view. Each screen case waits for a course or
 * plan title to be drawn, then checks that the recorded request carried the plan id.
 */
package com.galmetra.biz.task.ui;

import static com.galmetra.test.StandIn.await;
import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study plans and their courses, against the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class TaskPlanJobsTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void planDetailFromItsCcActionListsThePlansCourses() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // as the JS bridge calls it with the plan as JSON
        CC.obtainBuilder("biz_task").setActionName("action_task_intent_task_study_plans_detail").setContext(caller)
                .setParamWithNoKey("{\"planId\":\"p1\",\"planName\":\"新员工入职学习计划\"}").build().call();
        // The action starts the detail activity from the caller, so the intent is read from the
        // caller's shadow; building the activity from it keeps the same extras.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(TaskStudyPlansDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TaskStudyPlansDetailActivity.class, intent).setup().get();
        assertNotNull(waitFor(() -> find(detail.getWindow().getDecorView(), "安全生产基础")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("/course/listPlanCourseInfos.do")
                && r.body.contains("\"studyPlanId\":\"p1\"")));
    }

    @Test
    public void myStudyPlansListAndOpenAPlan() throws Exception {
        Activity plans = Robolectric.buildActivity(TaskStudyPlansActivity.class).setup().get();
        android.widget.TextView plan = waitFor(() -> find(plans.getWindow().getDecorView(), "新员工入职学习计划"));
        assertNotNull(plan);
        android.view.View item = plan;
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (android.view.View) item.getParent();
        item.performClick();
        Intent detail = shadowOf(plans).getNextStartedActivity();
        assertEquals(TaskStudyPlansDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void unstudiedCoursesOfAPlan() throws Exception {
        // The plan id is what the request must carry, and the title goes to the action bar.
        Intent intent = new Intent().putExtra("study_plan_id", "p1").putExtra("actionbar_title", "新员工入职学习计划");
        Activity issued = Robolectric.buildActivity(TaskIssuedCoursesActivity.class, intent).setup().get();
        assertNotNull(waitFor(() -> find(issued.getWindow().getDecorView(), "安全生产基础")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("/course/listUnstudiedCourseInfos.do")
                && r.body.contains("\"studyPlanId\":\"p1\"")));
    }

    @Test
    public void unexpiredStudyPlansReachTheView() throws Exception {
        java.util.List<Object> shown = new java.util.ArrayList<>();
        com.galmetra.biz.task.mvp.presenter.UnexpiredStudyPlansPresenter presenter =
                new com.galmetra.biz.task.mvp.presenter.UnexpiredStudyPlansPresenter();
        // Only getUnexpiredStudyPlansResult records anything; the loading and message callbacks
        // are left empty.
        presenter.attachView(new com.galmetra.biz.task.mvp.contract.UnexpiredStudyPlansContract.View() {
            public void getUnexpiredStudyPlansResult(java.util.List<com.galmetra.biz.task.mvp.model.bean.UnexpiredStudyBean> list) {
                // A null list is stored as null, so the wait below still ends and the name check
                // fails instead of timing out; an empty list would throw on get(0).
                shown.add(list == null ? null : list.get(0).getPlanName());
            }
            public void showMessage(String msg) { }
            public void showLoading() { }
            public void dismissLoading() { }
            public void showToast(String msg) { }
        });
        presenter.getUnexpiredStudyPlans(new com.galmetra.lib.base.bean.PageBean());
        // The presenter answers asynchronously, so the test polls until the view has been called
        // once.
        await(() -> !shown.isEmpty());
        assertTrue(!shown.isEmpty());
        assertEquals("年度合规学习计划", shown.get(0));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("/course/listUnexpiredStudyPlans.do")));
    }
}
