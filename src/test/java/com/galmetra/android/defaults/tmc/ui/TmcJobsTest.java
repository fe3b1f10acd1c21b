/*
 * Walks the micro-course screens the way the app reaches them: each test builds one activity under
 * Robolectric and checks both what appears and which tmCourse endpoints the StandIn backend
 * recorded. Entry comes through the CC component call from the home tile, through the summary
 * page's JavaScript bridge via enterFromSummary, or by building an activity directly with course
 * extras. enterFromSummary is package-visible so TmcActionReviewJobTest can reuse it, and both
 * rely on course tc1 being present in the fixtures.
 */
package com.galmetra.android.defaults.tmc.ui;

import static com.galmetra.test.StandIn.await;
import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Micro-course jobs as the program reaches them, against the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class TmcJobsTest {

    /**
     * Built with no fixture path, this rule's data must still hold courses tc1 and tc2 and the
     * titles searched for below.
     */
    @Rule public StandIn standIn = new StandIn();

    /**
     * Compares the whole path after the tmCourse prefix exactly, so a path passed with a leading
     * slash or an extra prefix never matches.
     */
    private boolean requested(String path) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tmCourse/" + path));
    }

    @Test
    public void appTileOpensOptionalListThenLearningTab() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The module_name parameter selects which default app module the home component opens,
        // here the course center.
        CC.obtainBuilder("biz_home_provide").setActionName("home_open_default_app_module_provide").setContext(caller)
                .addParam("module_name", "els_course_center").build().call();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(TmcMainActivity.class.getName(), intent.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(TmcMainActivity.class, intent).setup().get();
        View root = main.getWindow().getDecorView();
        // The course title appears only after the list request has been answered, which is why the
        // request check can follow without a wait.
        assertNotNull(waitFor(() -> find(root, "高效沟通")));
        assertTrue(requested("listTmCourseByCondition.do"));

        // Switching to the learning scope sends a separate request for the user's own courses; the
        // await holds the test until it is recorded.
        main.findViewById(R.id.tmc_main_learning_scope).performClick();
        await(() -> requested("listAllMyTmCourse.do"));
        assertTrue(requested("listAllMyTmCourse.do"));
    }

    @Test
    public void summaryEntersCourseAndMultiItemListShowsItsItems() throws Exception {
        // Passing false leads to the multi-item list instead of the review; entering records
        // selectMicroCourse and findTmCourseByCourseId along the way.
        Intent next = enterFromSummary(false);
        assertEquals(TmcCourseMultitaskAndDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(requested("selectMicroCourse.do") && requested("findTmCourseByCourseId.do"));

        Activity multi = Robolectric.buildActivity(TmcCourseMultitaskAndDetailsActivity.class, next).setup().get();
        View root = multi.getWindow().getDecorView();
        // The items load after setup, so the first title is waited for and the second is then read
        // directly.
        assertNotNull(waitFor(() -> find(root, "开场")));
        assertNotNull(find(root, "倾听"));
    }

    /** A rotation restores the course's list page; it is not added a second time, so back leaves at once. */
    @Test
    public void rotationKeepsOnePageOfTheCourse() throws Exception {
        ActivityController<TmcCourseMultitaskAndDetailsActivity> multi =
                Robolectric.buildActivity(TmcCourseMultitaskAndDetailsActivity.class, enterFromSummary(false)).setup();
        // Waiting for the first item ensures the list page is in place before the activity is
        // recreated.
        assertNotNull(waitFor(() -> find(multi.get().getWindow().getDecorView(), "开场")));
        // recreate destroys and rebuilds the activity from its saved state, as a rotation would; a
        // page added again on restore would make this count 2.
        multi.recreate();
        assertEquals(1, multi.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void searchShowsHotTagsAndATagSearches() throws Exception {
        Activity search = Robolectric.buildActivity(TmcCourseSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        // The tag is looked up inside the hot tags bar only, so the same word elsewhere on the
        // screen cannot match.
        TextView tag = waitFor(() -> find(search.findViewById(R.id.tmc_search_hot_tags_bar), "领导力"));
        assertNotNull(tag);
        tag.performClick();
        assertNotNull(waitFor(() -> find(search.findViewById(R.id.tmc_search_result_listview), "时间管理")));
        // The search request is matched by path suffix, and by the tag text appearing in its body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("listTmCourseByConditionNew.do")
                && r.body.contains("领导力")));
    }

    @Test
    public void actionReviewListsHistoryItems() throws Exception {
        Activity review = Robolectric.buildActivity(TmcActionReviewActivity.class,
                new Intent().putExtra("courseId", "tc2").putExtra("courseName", "时间管理")).setup().get();
        // Course tc2's history items fill the list only after listNewVersionHistoryItems.do has
        // been answered.
        assertNotNull(waitFor(() -> find(review.getWindow().getDecorView(), "四象限")));
        assertTrue(requested("listNewVersionHistoryItems.do"));
    }

    /** Course tc1's summary page, whose page calls enterTinyCourseTask(isSelected) as the user enters; the screen that opens. */
    static Intent enterFromSummary(boolean isSelected) throws Exception {
        Activity summary = Robolectric.buildActivity(TmcCourseSummaryActivity.class,
                new Intent().putExtra("courseId", "tc1")).setup().get();
        // The summary's webview is a wrapper; getView returns the Android WebView underneath, and
        // that view's shadow holds the registered JavaScript interface.
        com.tencent.smtt.sdk.WebView x5 = summary.findViewById(R.id.base_tbc_webview);
        Object js = shadowOf((WebView) x5.getView()).getJavascriptInterface(TmcCourseSummaryActivity.JSOBJECTNAME);
        // The method is looked up by name and by its boolean parameter, so a change to its
        // signature shows up here as NoSuchMethodException.
        Method enter = js.getClass().getMethod("enterTinyCourseTask", boolean.class);
        // setAccessible lets the call go through even when the interface class itself is not
        // public.
        enter.setAccessible(true);
        enter.invoke(js, isSelected);
        // peek leaves the intent queued for the caller; waitFor is needed because the next screen
        // may start only after the entry requests complete.
        return waitFor(() -> shadowOf(summary).peekNextStartedActivity());
    }
}
