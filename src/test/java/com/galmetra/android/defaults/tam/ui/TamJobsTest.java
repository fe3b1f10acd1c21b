/*
 * Checks the training activity screens, each built with chatIntent's extras: activity act-7, group
 * g-7 and charge person u1. The server answers from src/test/resources/tam/jobs, and some tests
 * overlay other answers. Tests follow the intents a click starts, the first row a list renders,
 * and the requests the server recorded; items unwraps a list's header adapter, and row waits for
 * data before rendering row 0. The last tests call TamUtil's helpers and two screens opened with
 * extras of their own.
 */
package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.eim.ui.EimChatJobsTest;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Training activity screens, opened with the extras their callers send, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TamJobsTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/tam/jobs");

    private static Intent chatIntent(Class<?> target) {
        // the extras EimChatActivity puts for the activity group chat
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtra("activityId", "act-7")
                .putExtra("activityName", "新员工训练营").putExtra("activity_charge_preson_id", "u1")
                .putExtra("activity_group_id", "g-7").putExtra("activityState", "IN_PROGRESS");
    }

    private static BaseListViewAdapter<?> items(ListView list) {
        Adapter a = list.getAdapter();
        // A ListView with header or footer views wraps its adapter in HeaderViewListAdapter, so
        // the inner adapter is taken from it.
        return (BaseListViewAdapter<?>) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    private static String row(ListView list, int id) throws InterruptedException {
        // Waits for at least one item. Only row 0 is rendered, so one call serves each field
        // checked.
        StandIn.await(() -> items(list).getData().size() > 0);
        // A null convertView makes the adapter build a new row view each time.
        return ((TextView) items(list).getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void myActionOpensPhotoWallAndReviewOfThisActivity() {
        TamMyActionActivity activity = Robolectric.buildActivity(TamMyActionActivity.class,
                chatIntent(TamMyActionActivity.class)).setup().get();

        activity.findViewById(R.id.tam_my_action_review_layout).performClick();
        // getNextStartedActivity removes the intent from the queue, so the photo wall click below
        // reads its own intent.
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamActionReviewActivity.class.getName(), review.getComponent().getClassName());
        // The review screen gets the group id and activity name passed on from chatIntent.
        assertEquals("g-7", review.getStringExtra("activity_group_id"));
        assertEquals("新员工训练营", review.getStringExtra("activityName"));

        activity.findViewById(R.id.tam_my_action_photo_wall_layout).performClick();
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamPhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("act-7", wall.getStringExtra("activityId"));
    }

    @Test
    public void manageHubOpensAlumniInManagerMode() {
        TamActionManageActivity activity = Robolectric.buildActivity(TamActionManageActivity.class,
                chatIntent(TamActionManageActivity.class)).setup().get();
        activity.findViewById(R.id.tam_action_manage_alumni_manage_layout).performClick();
        Intent alumni = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamAlumniActivity.class.getName(), alumni.getComponent().getClassName());
        // The default is false, so the check fails when the flag is missing.
        assertTrue(alumni.getBooleanExtra("isManagerToTamAlumniActivity", false));
        assertEquals("g-7", alumni.getStringExtra("activity_group_id"));
    }

    @Test
    public void reviewListsPublishedMicroActivities() throws Exception {
        TamActionReviewActivity activity = Robolectric.buildActivity(TamActionReviewActivity.class,
                chatIntent(TamActionReviewActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.tam_action_detail_listview);
        // Both fields come from the first published micro-activity in the server's answer.
        assertEquals("签到", row(list, R.id.tam_action_detail));
        assertEquals("第一天签到", row(list, R.id.tam_action_detail_explain));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/loadPublishedMicroActivities.do")));
    }

    @Test
    public void publishNoticeSendsContentAndReturnsToChat() throws Exception {
        Activity activity = Robolectric.buildActivity(TamLaunchPublicNoticeActivity.class,
                chatIntent(TamLaunchPublicNoticeActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.tam_public_notice_content_et)).setText("明早八点集合");
        activity.findViewById(R.id.right_btn).performClick();
        // The screen finishes once the server has answered the publish request.
        StandIn.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries the new notice's id from the server and the typed content, for the
        // chat to use.
        assertEquals("pn-1", result.getStringExtra("materialId"));
        assertEquals("明早八点集合", result.getStringExtra("material_content"));
        // On failure the message lists every recorded request.
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/createPublicNotice.do")));
    }

    @Test
    public void signManageListsRoundsWithStateAndDuration() throws Exception {
        Activity activity = Robolectric.buildActivity(TamSignManageActivity.class,
                chatIntent(TamSignManageActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.tam_sign_manage_listview);
        assertEquals("进行中", row(list, R.id.tam_sign_manage_item_sign_state));
        // The row shows the round's state and its duration in minutes from the answer.
        assertEquals("签到时长：5分钟", row(list, R.id.tam_sign_manage_item_effective_time));
    }

    @Test
    public void photoWallShowsPostWithAuthorName() throws Exception {
        Activity activity = Robolectric.buildActivity(TamPhotoWallActivity.class,
                chatIntent(TamPhotoWallActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.tam_photo_wall_listview);
        // The first post's author name and text come from the server's answer.
        assertEquals("李四", row(list, R.id.tam_photo_wall_item_name));
        assertEquals("今天的合影", row(list, R.id.tam_photo_wall_item_content));
    }

    @Test
    public void photoWallWithoutPraiseFlagOffersLike() throws Exception {
        // the server leaves out hadPraise for a wall the user has not liked
        standIn.server.setOverlay(new File("src/test/resources/tam/wall-unflagged"));
        Activity activity = Robolectric.buildActivity(TamPhotoWallActivity.class,
                chatIntent(TamPhotoWallActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.tam_photo_wall_listview);
        assertEquals("今天的合影", row(list, R.id.tam_photo_wall_item_content));
        // Clicks row 0's function button, which opens a popup.
        items(list).getView(0, null, list).findViewById(R.id.tam_photo_wall_item_function).performClick();
        TextView like = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tam_photo_wall_fun_like_tv);
        // Without the praise flag the popup offers a plain like, "赞".
        assertEquals("赞", like.getText().toString());
    }

    @Test
    public void activityInfoWithoutMicroSetFlagOpensTheChat() throws Exception {
        // the server leaves out mircoSet for an activity that has no micro-site set
        File answers = java.nio.file.Files.createTempDirectory("act").toFile();
        // The file's path mirrors the request path with ".json" added, under the overlay folder.
        File answer = new File(answers, "biz-oim/tam/findActivityInfoForSendMessage.do.json");
        answer.getParentFile().mkdirs();
        // The answer has code 1001 and no mircoSet key.
        java.nio.file.Files.write(answer.toPath(), ("{\"code\":1001,\"msg\":\"\",\"bizResult\":{\"activityId\":\"act-7\","
                + "\"activityName\":\"新员工训练营\",\"chargePersonid\":\"u1\",\"status\":\"IN_PROGRESS\"}}").getBytes("UTF-8"));
        standIn.server.setOverlay(answers);
        EimChatJobsTest.ConnectedService service = new EimChatJobsTest.ConnectedService();
        // Registered only while the navigation runs, and unregistered before the assertions.
        EventBus.getDefault().register(service);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fetches the activity's info from the server, then starts the chat for group g-7.
        TamUtil.getActInfoAndNavigateToChat("act-7", "g-7", activity);
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(service);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The group id reaches the chat as the targetId query parameter of the intent's data URI.
        assertEquals("g-7", chat.getData().getQueryParameter("targetId"));
        // With a default of true, only an explicit false extra passes, so a missing mircoSet must
        // still be sent as false.
        assertEquals(false, chat.getBooleanExtra("mircoSet", true));
    }

    @Test
    public void aLinkWithoutFragmentGetsTheCurrentSession() {
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.sessionId, "s-new");
        // Only the eln_session_id value is swapped for the stored session; cloud_version and the
        // rest of the link stay as they were.
        assertEquals("https://127.0.0.1/mobile/page.do?eln_session_id=s-new&cloud_version=1",
                TamUtil.getLinkWithCurrentSession("https://127.0.0.1/mobile/page.do?eln_session_id=s-old&cloud_version=1"));
    }

    @Test
    public void imageViewerShowsPositionOfAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonShowImageActivity.class)
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("position", 1);
        Activity activity = Robolectric.buildActivity(CommonShowImageActivity.class, intent).setup().get();
        // Position 1 is counted from zero, so the second of two images shows "2/2".
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.comm_bigpic_indicator)).getText().toString());
    }

    @Test
    public void signScreenWithNoOpenRoundShowsTheEmptyPage() throws Exception {
        // a scanned SIGN_IN code opens the sign screen with the activity's id (QrcResultDispenseCenter)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamActivitySignActivity.class).putExtra("activityId", "act-7");
        TamActivitySignActivity activity = Robolectric.buildActivity(TamActivitySignActivity.class, intent).setup().get();
        assertNotNull(StandIn.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.tam_activity_sign_fragment_container) instanceof TamActivitySignEmptyAppFragment ? activity : null));
        // The screen asks the server for the current valid sign round.
        assertTrue(standIn.requested("/biz-oim/tam/getCurrentValidSignInfo.do"));
    }
}
