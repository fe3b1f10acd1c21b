/*
 * Opens further training-activity screens in Robolectric and checks what each one shows or sends.
 * Most are opened through open with activity act-7, or through intents built to match what their
 * callers send. Several tests follow a screen to its end: a confirm dialog or button, then a
 * finished activity with a result, a request recorded on the StandIn rule's server, or the next
 * started activity. Lists are read through items, which unwraps a HeaderViewListAdapter. Rows and
 * texts are read only after StandIn.await or StandIn.waitFor.
 */
package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manager's design list (T3), the scoreboard (T11) and the other pages, opened as their callers open them, with the host's data. */
@RunWith(RobolectricTestRunner.class)
public class TamMoreJobsTest {

    /**
     * Built without a path argument; JUnit creates a fresh instance for each test.
     */
    @Rule public StandIn standIn = new StandIn();

    /**
     * Sets only the activityId extra. Screens that need more, such as the sign, scoring or card
     * screens, build their own intents below.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("activityId", "act-7");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void designListsTheStagesAndPublishingReturnsTheMaterialToTheChat() throws Exception {
        Activity design = open(TamDesignActivity.class);
        ExpandableListView list = design.findViewById(R.id.tam_design_lv);
        // The adapter is fetched through waitFor and must be non-null before child 0 of group 0 is
        // inflated with a null convertView.
        assertNotNull(StandIn.waitFor(list::getExpandableListAdapter));
        android.view.View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("破冰游戏", ((TextView) row.findViewById(R.id.tam_design_micro_action_name)).getText().toString());
        // Tapping the row's layout opens a confirm dialog. Pressing its OK button must publish the
        // micro activity and finish with RESULT_OK and actMatId am-9.
        row.findViewById(R.id.tam_design_layout).performClick();
        StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), design.getString(R.string.app_ok)).performClick();
        StandIn.await(design::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(design).getResultCode());
        assertEquals("am-9", shadowOf(design).getResultIntent().getStringExtra("actMatId"));
        assertTrue(standIn.requested("/biz-oim/tam/publishMicroActivity.do"));
    }

    @Test
    public void photoWallPostUploadsThePictureAndSavesThePost() throws Exception {
        // the photo wall hands the album's pictures to the release screen (TamPhotoWallActivity.onActivityResult)
        java.io.File picture = java.io.File.createTempFile("wall", ".jpg");
        // Three bytes are enough for a file that exists and has content. The test checks only that
        // the saved post carries storeFileId f-1.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamPhotoWallReleaseActivity.class).putExtra("activityId", "act-7")
                .putStringArrayListExtra("PHOTO_IMG_PATH_LIST", new java.util.ArrayList<>(java.util.List.of(picture.getPath())));
        Activity release = Robolectric.buildActivity(TamPhotoWallReleaseActivity.class, intent).setup().get();
        ((TextView) release.findViewById(R.id.tam_testimonials_et_content)).setText("开营合影");
        // The right button sends the post. Once the screen finishes, the save request must hold
        // the activity id, the typed text and the uploaded file's id, and the photo wall screen
        // must be started next.
        release.findViewById(R.id.right_btn).performClick();
        StandIn.await(release::isFinishing);
        // The recorded request list is the failure message, so a miss prints every request.
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/savePhotoWall.do")
                && r.body.contains("\"activityId\":\"act-7\"") && r.body.contains("开营合影") && r.body.contains("\"storeFileId\":\"f-1\"")));
        assertEquals(TamPhotoWallActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveShowSearchFindsTheActivitysMembers() throws Exception {
        // as the manage page opens it (TamActionManageActivity)
        TamLiveShowActivity show = open(TamLiveShowActivity.class);
        ListView list = show.findViewById(R.id.tam_live_show_listview);
        StandIn.await(() -> list.getAdapter().getCount() > 0);
        ((TextView) show.findViewById(R.id.tam_search_et)).setText("张");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("张伟", ((com.galmetra.android.defaults.app.mapper.EimContacts) list.getAdapter().getItem(0)).getUserName());
    }

    @Test
    public void scoreBoardListsTheRankedUsers() throws Exception {
        Activity board = open(TamScoreBoardActivity.class);
        ListView list = board.findViewById(R.id.tam_score_board_listview);
        // This cast requires a HeaderViewListAdapter; unlike items, it does not accept a bare
        // adapter.
        BaseListViewAdapter<?> items = (BaseListViewAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        StandIn.await(() -> items.getData().size() > 0);
        TextView name = items.getView(0, null, list).findViewById(R.id.tam_score_board_list_item_name);
        assertEquals("张伟", name.getText().toString());
        // The ranking must come from the per-activity score request.
        assertTrue(standIn.requested("/biz-oim/tam/listUserScoreInfoByActivityId.do"));
    }

    @Test
    public void signExtensionDelaysTheRoundAndCloses() throws Exception {
        // signEffectTime is put as an int, 5, not as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamSignExtensionActivity.class)
                .putExtra("signId", "sign-1").putExtra("signEffectTime", 5);
        Activity extension = Robolectric.buildActivity(TamSignExtensionActivity.class, intent).setup().get();
        // Pressing OK must send the delay request for sign-1 and close the screen. The next assert
        // repeats the awaited condition as an explicit check.
        extension.findViewById(R.id.tam_sign_extension_ok_btn).performClick();
        StandIn.await(extension::isFinishing);
        assertTrue(extension.isFinishing());
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/delaySignEffectiveTime.do") && r.body.contains("sign-1")));
    }

    @Test
    public void collectListsMyCollectedMaterials() throws Exception {
        // Built without an intent, so the screen starts with no extras, yet its collected list
        // must still load.
        Activity collect = Robolectric.buildActivity(TamCollectActivity.class).setup().get();
        ListView list = collect.findViewById(R.id.tam_collect_listview);
        android.widget.Adapter a = list.getAdapter();
        // Does the same unwrapping as items, written inline.
        BaseListViewAdapter<?> items = (BaseListViewAdapter<?>) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
        StandIn.await(() -> items.getData().size() > 0);
        TextView name = items.getView(0, null, list).findViewById(R.id.tam_collect_list_item_name);
        assertEquals("破冰游戏", name.getText().toString());
    }

    @Test
    public void webViewLoadsThePageWithTheSession() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamWebViewActivity.class)
                .putExtra("web_url", "https://127.0.0.1/mobile/page.do#/x").putExtra("web_title", "活动");
        Activity web = Robolectric.buildActivity(TamWebViewActivity.class, intent).setup().get();
        // tbcWebView is read directly as a field, so it has to stay reachable from this package.
        String url = ((TamWebViewActivity) web).tbcWebView.getUrl();
        assertTrue(url, url.startsWith("https://127.0.0.1/mobile/page.do?eln_session_id=") && url.endsWith("#/x"));
    }

    /**
     * Returns the wrapped BaseListViewAdapter when the ListView holds a HeaderViewListAdapter, and
     * the adapter itself otherwise.
     */
    private static BaseListViewAdapter<?> items(ListView list) {
        android.widget.Adapter a = list.getAdapter();
        return (BaseListViewAdapter<?>) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    @Test
    public void myActivitiesOpenAnArchivedActivityInItsReview() throws Exception {
        // MobileAppUtil (app code tam_activity_manage) starts the list as an activity
        Activity main = Robolectric.buildActivity(TamMainFragment.class).setup().get();
        ListView list = main.findViewById(R.id.tam_main_list_view);
        // Exactly three activities must load; the third row is the archived one.
        StandIn.await(() -> items(list).getData().size() == 3);
        // Data row 2 sits after the header views, so with one header the click goes to position 3.
        // The click passes a null view, so the handler works from the position and id.
        int archived = list.getHeaderViewsCount() + 2;
        list.performItemClick(null, archived, archived);
        // An archived activity must open its review screen, with act-3 and normalChatEnable set to
        // true.
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(TamActionReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("act-3", review.getStringExtra("activityId"));
        assertTrue(review.getBooleanExtra("normalChatEnable", false));
    }

    @Test
    public void userScoreShowsTheMembersRankAndTotal() throws Exception {
        // as the scoreboard opens it for a ranked member
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamUserScoreAcitvity.class)
                .putExtra("activityId", "act-7").putExtra("userId", "u2").putExtra("isManager", true);
        // userId u2 selects whose score is shown. The header must show that member's name and a
        // total of 12.
        Activity score = Robolectric.buildActivity(TamUserScoreAcitvity.class, intent).setup().get();
        TextView name = score.findViewById(R.id.tam_my_score_header_username);
        // The header name starts empty, so non-empty text marks that the answer has been applied.
        StandIn.await(() -> name.getText().length() > 0);
        assertEquals("张伟", name.getText().toString());
        assertEquals("12", ((TextView) score.findViewById(R.id.tam_my_score_header_score)).getText().toString());
    }

    @Test
    public void signDetailCountsTheSignedMembers() throws Exception {
        // as the sign management list opens a running round
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamSignManageDetailActivity.class).putExtra("activityId", "act-7")
                .putExtra("signId", "sign-1").putExtra("signStatus", "SIGN_ING").putExtra("signEffectTime", 5);
        Activity detail = Robolectric.buildActivity(TamSignManageDetailActivity.class, intent).setup().get();
        TextView count = detail.findViewById(R.id.tam_sign_manage_detail_list_head_person_number);
        // The counter is written as signed/total, so the slash shows the count has arrived; here
        // one of two members has signed.
        StandIn.await(() -> count.getText().toString().contains("/"));
        assertEquals("已签到1/2人", count.getText().toString());
        assertEquals("延时", ((TextView) detail.findViewById(R.id.right_btn)).getText().toString());
    }

    @Test
    public void examRankScoringSendsThePickedMember() throws Exception {
        // as the test ranking opens an exam
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamTestRankAddScoreActivity.class)
                .putExtra("activityId", "act-7").putExtra("materialId", "ex-1").putExtra("actMatId", "am-3");
        Activity scoring = Robolectric.buildActivity(TamTestRankAddScoreActivity.class, intent).setup().get();
        ListView list = scoring.findViewById(R.id.tam_test_rank_add_score_listview);
        StandIn.await(() -> items(list).getData().size() > 0);
        // Tapping the score control on row 0 picks that member. The add-score request must then
        // name u2 with EXAM_RANK.
        items(list).getView(0, null, list).findViewById(R.id.tam_test_rank_add_score_list_item_score).performClick();
        scoring.findViewById(R.id.right_btn).performClick();
        // The add request is awaited first. After that, a count of 2 page requests means the first
        // load plus the reload after scoring. The list's state must also reach DONE, so its reload
        // thread has ended before the test does.
        StandIn.await(() -> standIn.requested("/biz-oim/tam/addUserScoreItem.do"));
        // the list then reloads on a thread of its own: that ends in this test too
        StandIn.await(() -> standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/tam/userExamRankPage.do")).count() == 2
                && ((TbcListView) list).currentState == TbcListView.State.DONE);
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/addUserScoreItem.do")
                && r.body.contains("EXAM_RANK") && r.body.contains("\"u2\"")));
    }

    @Test
    public void managerMutesAMemberFromTheCard() throws Exception {
        // Stores the signed-in user as u1, the same id as activity_charge_preson_id, so the viewer
        // is the class's manager.
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"c1\"}");
        // as an alumni row opens it (TamUtil.openContactsInfoActivity) for the class's manager u1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamContactInfoDetailActivity.class).putExtra("userId", "u2")
                .putExtra("userName", "张伟").putExtra("activity_charge_preson_id", "u1").putExtra("activity_group_id", "g-act");
        Activity card = Robolectric.buildActivity(TamContactInfoDetailActivity.class, intent).setup().get();
        TextView gag = card.findViewById(R.id.right_btn);
        TextView organize = card.findViewById(R.id.contacts_info_organize);
        // the card and the gag state are two requests, whose answers come in either order
        StandIn.await(() -> "禁言".equals(gag.getText().toString()) && organize.getText().length() > 0);
        assertEquals("培训部", organize.getText().toString());
        // Clicking must send the gag request and switch the button to its cancel label.
        gag.performClick();
        StandIn.await(() -> "取消禁言".equals(gag.getText().toString()));
        assertTrue(standIn.requested("/biz-oim/eim/gagUser.do"));
    }
}
