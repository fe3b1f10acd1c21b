/*
 * Robolectric tests that walk the course screens against the StandIn rule's server. They cover the
 * course centre, categories, download and offline play, discussion replies, the detail tabs, pre-
 * and post-tests, playback with its study log upload, evaluation and search history.
 * StandIn.waitFor polls its supplier until it returns non-null, and find looks up a view by its
 * text. Most checks wait for text from the server's answers, then assert on started intents or
 * recorded requests.
 */
package com.galmetra.android.defaults.els.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.ExpandableListView;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;
import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import com.galmetra.android.defaults.app.business.comp.TbcRatingBar;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.ui.detail.index.ElsDiscussDetailActivity;
import com.galmetra.android.defaults.els.ui.detail.index.ElsEvaluateActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.defaults.els.ui.detail.ElsBeforeCourseActivity;
import com.galmetra.android.defaults.els.ui.detail.ElsAfterCourseActivity;
import com.galmetra.android.defaults.els.ui.detail.ElsExamResultActivity;
import org.robolectric.shadows.ShadowDialog;
import com.galmetra.android.defaults.els.ui.search.ElsSearchCourseMainActivity;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.blankj.utilcode.util.GsonUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import org.robolectric.shadows.ShadowToast;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.biz.course.service.CourseStudyLogJobService;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.dm.ui.DmCourseDetailActivity;
import com.galmetra.android.defaults.els.widget.IjkVideoView;
import java.io.File;
import com.galmetra.lib.base.bean.EventStudyLogUploadNow;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course jobs: categories, course detail and its tabs, downloads, discussion, evaluation, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ElsCourseJobsTest {

    @Rule public StandIn standIn = new StandIn();

    @Before
    public void init() {
        // Runs the app's pre-login setup on the Robolectric application before each test.
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());
    }

    @Test
    public void courseCentreListsNewestAndExcellentCourses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls the task component's action through CC with caller as context; it is expected to
        // start ElsIndexActivity from caller.
        CC.obtainBuilder("biz_task_provide").setActionName("task_click_see_recommend_provide").setContext(caller).build().call();
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(ElsIndexActivity.class.getName(), next.getComponent().getClassName());
        Activity index = Robolectric.buildActivity(ElsIndexActivity.class, next).setup().get();
        // Both titles come from the server's answers. waitFor keeps polling while find returns
        // null.
        assertNotNull(waitFor(() -> find(index.getWindow().getDecorView(), "高效沟通技巧")));
        assertNotNull(waitFor(() -> find(index.getWindow().getDecorView(), "团队协作精要")));
    }

    @Test
    public void categoryOpensItsCourseList() throws Exception {
        Activity classify = Robolectric.buildActivity(ElsClassifyActivity.class).setup().get();
        View root = classify.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "管理技能")));
        assertNotNull(find(root, "团队管理"));

        // Clicking the secondary category row starts the category list with categoryId c1.
        classify.findViewById(R.id.els_classify_secondary_ll).performClick();
        Intent next = shadowOf(classify).getNextStartedActivity();
        assertEquals(ElsCategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("categoryId"));

        Activity categories = Robolectric.buildActivity(ElsCategoriesActivity.class, next).setup().get();
        View list = categories.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(list, "高效沟通技巧")));
        assertEquals("管理技能", ((TextView) categories.findViewById(R.id.els_categories_title)).getText().toString());
        assertNotNull(find(list, "团队管理"));
    }

    @Test
    public void categoryTreeWithoutChildrenShowsNoError() throws Exception {
        // Points the server at the nocategories folder for this test, which covers a category tree
        // without children.
        standIn.server.setOverlay(new File("src/test/resources/course/nocategories"));
        Activity classify = Robolectric.buildActivity(ElsClassifyActivity.class).setup().get();
        StandIn.await(() -> standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("course/getCourseCategory.do")));
        // settle gives the answer time to be handled, so a toast it caused would be visible to the
        // next check.
        StandIn.settle();
        assertNull(ShadowToast.getLatestToast()); // no error: an empty tree is no failure
    }

    @Test
    public void downloadListShowsChaptersOfTheCourse() throws Exception {
        // The course info carries only an id; the chapter names come from the server.
        ElsCourseInfo course = new ElsCourseInfo();
        course.setId("course1");
        Activity download = Robolectric.buildActivity(ElsDownloadNewActivity.class, new Intent()
                .putExtra("courseInfo", course).putExtra("courseId", "course1").putExtra("from", "DM_COURSE_DETAIL")).setup().get();
        View root = download.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "第一章 沟通基础")));
        assertNotNull(find(root, "1.1 倾听"));
    }

    @Test
    public void downloadedChapterPlaysOfflineFromTheDownloads() throws Exception {
        ElsCourseInfo course = new ElsCourseInfo();
        course.setId("course1");
        course.setCourseTitle("高效沟通技巧");
        course.setCourseStandard("ONLINEVIDEOCOURSE");
        Activity download = Robolectric.buildActivity(ElsDownloadNewActivity.class, new Intent()
                .putExtra("courseInfo", course).putExtra("courseId", "course1").putExtra("from", "ELS_DETAIL")).setup().get();
        assertNotNull(waitFor(() -> find(download.getWindow().getDecorView(), "1.1 倾听")));
        download.findViewById(R.id.els_download_all).performClick();
        // waitFor needs null to mean "not yet", so the empty check is mapped to null, and a
        // non-empty list to true.
        assertNotNull(waitFor(() -> DmCourseLocalDataSource.getCompletedScoList("course1").isEmpty() ? null : true));

        Activity dm = Robolectric.buildActivity(DmCourseDetailActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        View chapter = waitFor(() -> find(dm.findViewById(R.id.dm_course_detail_course_recyclerview), "1.1 倾听"));
        StandIn.clearClickGuards(); // the download-all tap, maybe less than the guard's 800 ms of real time ago: a user taps again later
        // find returns the text view, so click climbs to the first clickable ancestor first.
        click(chapter);
        Intent next = shadowOf(dm).getNextStartedActivity();
        assertEquals(ElsVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        ElsVideoPlayerActivity player = Robolectric.buildActivity(ElsVideoPlayerActivity.class, next).setup().get();
        IjkVideoView video = player.findViewById(R.id.els_video_player_videoview);
        assertNotNull(waitFor(() -> video.isPlaying() ? true : null));
        // The chapter's file was downloaded to the path recorded for sco1.
        assertTrue(new File(DmCourseLocalDataSource.getDmSco("sco1").getPath()).isFile());
        assertEquals("1.1 倾听", ((TextView) player.findViewById(R.id.els_video_player_sco_name)).getText().toString());
    }

    @Test
    public void closedDownloadListTakesNoMoreDownloadUpdates() throws Exception {
        ElsCourseInfo course = new ElsCourseInfo();
        course.setId("course1");
        Intent intent = new Intent().putExtra("courseInfo", course).putExtra("courseId", "course1").putExtra("from", "ELS_DETAIL");
        ActivityController<ElsDownloadNewActivity> closed = Robolectric.buildActivity(ElsDownloadNewActivity.class, intent).setup();
        assertNotNull(waitFor(() -> find(closed.get().getWindow().getDecorView(), "1.1 倾听")));
        StandIn.settle();
        // A one-element array gives the anonymous observer a counter it can change from inside.
        int[] changes = {0};
        ((ExpandableListView) closed.get().findViewById(R.id.els_download_listview)).getExpandableListAdapter()
                .registerDataSetObserver(new DataSetObserver() {
                    @Override public void onChanged() {
                        changes[0]++;
                    }
                });
        // Takes the first screen through pause, stop and destroy while its observer stays
        // registered on its adapter.
        closed.pause().stop().destroy();

        Activity download = Robolectric.buildActivity(ElsDownloadNewActivity.class, intent).setup().get();
        assertNotNull(waitFor(() -> find(download.getWindow().getDecorView(), "1.1 倾听")));
        download.findViewById(R.id.els_download_all).performClick();
        assertNotNull(waitFor(() -> DmCourseLocalDataSource.getCompletedScoList("course1").isEmpty() ? null : true));
        StandIn.settle();
        // A second screen's download-all must not change the destroyed screen's adapter: zero
        // changes means it was cut off from download updates.
        assertEquals(0, changes[0]);
    }

    @Test
    public void replyToACommentWithoutRepliesShowsUnderIt() throws Exception {
        ElsCourseCommentReply comment = new ElsCourseCommentReply();
        comment.setDiscussId("d1");
        // idPath d1 is what the reply request has to carry as commentIdPath.
        comment.setIdPath("d1");
        comment.setContent("讲得很清楚");
        UserInfo author = new UserInfo();
        author.setUserName("李四");
        comment.setCreator(author);
        comment.setCreateTime(1767225600000L);
        Activity discuss = Robolectric.buildActivity(ElsDiscussDetailActivity.class, new Intent()
                .putExtra("courseId", "course1").putExtra("elsCourseCommentReply", comment)).setup().get();
        View root = discuss.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "讲得很清楚")));

        ((EditText) discuss.findViewById(R.id.dis_workmate_circle_editView)).setText("同意");
        discuss.findViewById(R.id.sendIv).performClick();
        // The reply request must go to replyCourse.do with the comment's idPath, d1, in its body.
        assertNotNull(waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.endsWith("discuss/replyCourse.do")
                && r.body.contains("\"commentIdPath\":\"d1\"")).findFirst().orElse(null)));
        assertNotNull(waitFor(() -> find(discuss.findViewById(R.id.els_detail_discuss_recycler), "同意"))); // not the input, which keeps the text until the answer
    }

    @Test
    public void detailStudyTabListsChaptersAndReturnsTheSelection() throws Exception {
        // Saves base info parsed from an empty JSON object, so the check finds base info with no
        // field set.
        GlobalData.getInstance().saveAppBaseInfo(GsonUtils.fromJson("{}", AppBaseInfoBean.class));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ElsNativeUtil.checkUserCanLoadCourse("course1", caller);
        // Peeks rather than consumes, so the intent is returned only once the start for result has
        // happened.
        Intent next = waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() == null ? null
                : shadowOf(caller).peekNextStartedActivityForResult().intent);
        assertEquals(ElsDetailNewActivity.class.getName(), next.getComponent().getClassName());

        ElsDetailNewActivity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "1.1 倾听")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("course/listCourseStepAndItems.do")));
        // Loading the detail screen sets the shared study log bean's course id.
        assertEquals("course1", StudyLogUtils.logBean.getCourseId());

        detail.finish();
        // Finishing the detail screen sets result code 513 and hasSelectCourse true.
        assertEquals(513, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("hasSelectCourse", false));
    }

    /**
     * Walks up from v to the first clickable view, or the topmost View parent, and clicks it.
     */
    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void collectWithoutTheCourseInfoSendsNothing() throws Exception {
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "courseGone")).setup().get();
        StandIn.await(() -> standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("course/getCourseByIdForApp.do")));
        StandIn.settle(); // the load fails: the course is gone
        detail.findViewById(R.id.els_detail_menu_btn).performClick();
        // The collect button sits in the dialog the menu button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.els_more_menu_collect_btn).performClick();
        StandIn.settle();
        // With the course failed to load, collecting must send no request at all.
        assertFalse(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("course/collectionOrCancelCourse.do")));
    }

    @Test
    public void dataTabListsTheCourseReferences() throws Exception {
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "1.1 倾听")));
        // Opens the data tab; the reference title comes from the server.
        detail.findViewById(R.id.llElsDetailDataParent).performClick();
        assertNotNull(waitFor(() -> find(root, "沟通技巧讲义")));
    }

    @Test
    public void dataTabKeepsTheCourseReferencesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<ElsDetailNewActivity> controller = Robolectric.buildActivity(ElsDetailNewActivity.class,
                new Intent().putExtra("courseId", "course1")).setup();
        assertNotNull(waitFor(() -> find(controller.get().getWindow().getDecorView(), "1.1 倾听")));
        controller.get().findViewById(R.id.llElsDetailDataParent).performClick();
        assertNotNull(waitFor(() -> find(controller.get().getWindow().getDecorView(), "沟通技巧讲义")));

        controller.recreate(); // e.g. the phone is turned
        // After recreation the new activity instance must show the references again.
        assertNotNull(waitFor(() -> find(controller.get().getWindow().getDecorView(), "沟通技巧讲义")));
    }

    @Test
    public void commentTabListsTheCourseComments() throws Exception {
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        assertNotNull(waitFor(() -> find(detail.getWindow().getDecorView(), "1.1 倾听")));
        detail.findViewById(R.id.els_detail_discuss_layout).performClick();
        // The comment text and author name come from the server's answer.
        View comments = detail.findViewById(R.id.els_detail_comment_listView);
        assertNotNull(waitFor(() -> find(comments, "讲得很清楚")));
        assertNotNull(find(comments, "李四"));
    }

    @Test
    public void pretestStepOpensThePaper() throws Exception {
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        assertNotNull(waitFor(() -> find(detail.getWindow().getDecorView(), "1.1 倾听")));
        // The pretest step is started for a result, and the paper's question comes from the
        // server.
        detail.findViewById(R.id.els_detail_study_pretest_layout).performClick();
        Intent next = waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() == null ? null
                : shadowOf(detail).peekNextStartedActivityForResult().intent);
        assertEquals(ElsBeforeCourseActivity.class.getName(), next.getComponent().getClassName());
        Activity pretest = Robolectric.buildActivity(ElsBeforeCourseActivity.class, next).setup().get();
        assertNotNull(waitFor(() -> find(pretest.getWindow().getDecorView(), "倾听时最重要的是什么")));
    }

    @Test
    public void posttestIsSubmittedAndItsResultShown() throws Exception {
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        assertNotNull(waitFor(() -> find(detail.getWindow().getDecorView(), "1.1 倾听")));
        detail.findViewById(R.id.els_detail_study_posttest_layout).performClick();
        Intent next = waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() == null ? null
                : shadowOf(detail).peekNextStartedActivityForResult().intent);
        assertEquals(ElsAfterCourseActivity.class.getName(), next.getComponent().getClassName());
        // Removes the started intent from detail's queue, where the peek had left it.
        shadowOf(detail).getNextStartedActivityForResult();
        Activity posttest = Robolectric.buildActivity(ElsAfterCourseActivity.class, next).setup().get();
        // Picks the answer showing "具体及时", goes to the next step, and confirms the dialog that
        // follows.
        View answer = waitFor(() -> find(posttest.getWindow().getDecorView(), "具体及时"));
        click(answer);
        posttest.findViewById(R.id.tvCourseAfterNext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tbc_show_dialog_ok).performClick();
        // The submit request must carry ei1 as its answer.
        assertNotNull(waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.endsWith("course/submitExam.do")
                && r.body.contains("\"answer\":\"ei1\"")).findFirst().orElse(null)));

        Intent result = waitFor(() -> shadowOf(posttest).peekNextStartedActivityForResult() == null ? null
                : shadowOf(posttest).peekNextStartedActivityForResult().intent);
        assertEquals(ElsExamResultActivity.class.getName(), result.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ElsExamResultActivity.class, result).setup().get();
        // The result screen shows the pass text from the server's answer.
        assertNotNull(waitFor(() -> find(shown.getWindow().getDecorView(), "考试通过")));
    }

    @Test
    public void chapterPlaysInTheDetailPlayer() throws Exception {
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        View chapter = waitFor(() -> find(detail.getWindow().getDecorView(), "1.1 倾听"));
        click(chapter);
        AliyunVodPlayerView view = detail.findViewById(R.id.els_detail_video_aliyun_vodplayer);
        // Waits until the player is playing, then returns its URL, which must end with the sco1
        // video path.
        assertNotNull(waitFor(() -> view.isPlaying() ? view.getVideoUrl() : null));
        assertTrue(view.getVideoUrl().endsWith("/video/sco1.mp4"));

        // the chapter's study log goes up with the study log job's next upload (course/batchSaveStudyLog.do)
        TbcSPUtils.getSP().put("SESSIONID", "s1");
        ServiceController<CourseStudyLogJobService> job = Robolectric.buildService(CourseStudyLogJobService.class).create();
        assertNotNull(waitFor(() -> {
            // On each poll without a matching request, EventStudyLogUploadNow asks the job to
            // upload again, until batchSaveStudyLog.do arrives with sco1 and the ENTER_COURSE_ITEM
            // event.
            BackendServer.Request sent = standIn.server.requests.stream().filter(r -> r.path.endsWith("course/batchSaveStudyLog.do")
                    && r.body.contains("\"courseItemId\":\"sco1\"") && r.body.contains("\"eventType\":\"ENTER_COURSE_ITEM\"")).findFirst().orElse(null);
            if (sent == null) EventBus.getDefault().post(new EventStudyLogUploadNow());
            return sent;
        }));
        // Destroys the job service at the end of the test.
        job.destroy();
    }

    @Test
    public void evaluationSubmitsTheRatingAndAnswer() throws Exception {
        ElsEvaluateActivity evaluate = Robolectric.buildActivity(ElsEvaluateActivity.class, new Intent().putExtra("courseId", "course1")).setup().get();
        View root = evaluate.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "课程内容是否实用")));
        ((TbcRatingBar) evaluate.findViewById(R.id.els_rating_bar)).setRating(4);
        click(find(root, "一般"));
        evaluate.findViewById(R.id.right_btn).performClick();
        // Matches "i2" anywhere in the request's string form, not only in its body.
        assertNotNull(waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.endsWith("course/submitEvaluate.do")
                && r.toString().contains("i2")).findFirst().orElse(null)));
    }

    @Test
    public void searchListsTheCoursesOfTheKeyword() throws Exception {
        Activity search = Robolectric.buildActivity(ElsSearchCourseMainActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.els_search_keyword_edittext);
        keyword.setText("沟通");
        // Acts as the keyboard's search key for the typed keyword.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(waitFor(() -> find(search.getWindow().getDecorView(), "高效沟通技巧")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.endsWith("course/listMyCanSelectCourse.do")));
    }

    @Test
    public void deletedSearchHistoryEntriesAreTheTappedOnes() throws Exception {
        // Search history is stored per user, under a key that ends with the current user id.
        String key = "els_search_history" + MainApplication.getCurrentUserId();
        TbcSharedpreferences.save(key, "[\"管理\",\"沟通\",\"团队\",\"沟通技巧\"]");
        Activity search = Robolectric.buildActivity(ElsSearchCourseMainActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.els_search_keyword_edittext)).setText("沟通");
        View history = search.findViewById(R.id.els_search_history_list);
        deleteHistory(history, "团队"); // the whole history is shown until the first delete
        deleteHistory(history, "沟通技巧"); // then only the entries with the keyword
        // Starting from 管理, 沟通, 团队, 沟通技巧 with the keyword 沟通, deleting 团队 leaves three entries and
        // deleting 沟通技巧 leaves 管理 and 沟通.
        assertEquals("[\"管理\",\"沟通\"]", TbcSharedpreferences.get(key, ""));
    }

    static void deleteHistory(View list, String entry) throws Exception {
        // The delete button is a sibling of the entry's text, so the row is the text view's
        // parent.
        View row = (View) waitFor(() -> find(list, entry)).getParent();
        row.findViewById(R.id.search_main_history_item_delete_btn).performClick();
        StandIn.settle();
    }

    @Test
    public void scoPlayerPlaysTheChapterVideo() throws Exception {
        Activity player = Robolectric.buildActivity(ElsScoPlayerActivity.class, new Intent()
                .putExtra("courseId", "course1").putExtra("sco_id", "sco1")).setup().get();
        AliyunVodPlayerView view = player.findViewById(R.id.els_sco_player_view);
        assertNotNull(waitFor(() -> view.isPlaying() ? view.getVideoUrl() : null));
        assertTrue(view.getVideoUrl().endsWith("/video/sco1.mp4"));
    }

}
