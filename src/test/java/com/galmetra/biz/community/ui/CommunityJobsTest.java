/*
 * Drives the community screens under Robolectric and checks them through what they show and what
 * they send. Each test reaches a screen in one of two ways: through a CC call, as the screen's
 * callers do, or by building the screen straight from an intent. It then types and clicks through
 * the screen. The StandIn rule's server records every request, and sent() checks a recorded
 * request by its path and by part of its body. await() polls a probe until it gives a non-null
 * value. Tests that change GlobalData's app info put an empty AppBaseInfoBean back in a finally
 * block.
 */
package com.galmetra.biz.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.dis.ui.DisSearchTopicActivity;
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity;
import com.galmetra.android.defaults.me.repository.NoviceLocalDataSource;
import com.galmetra.android.defaults.me.ui.MeCropImageActivity;
import com.galmetra.biz.community.R;
import com.galmetra.biz.community.utils.VoicePlayerUtil;
import com.galmetra.biz.community.widget.CircleProgressBar;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The community jobs from their CC actions or callers' intents, with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * One rule instance per test. Its server.requests list is what sent() and the requested()
     * checks read.
     */
    @Rule public StandIn standIn = new StandIn();

    /**
     * Runs before every test, so each test starts as the same saved user whatever an earlier test
     * did.
     */
    @Before
    public void logIn() {
        // The user JSON under CURRENTUSER holds the id u1001 and a nickname. The like test later
        // waits for that nickname to appear on the post it liked.
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1001\",\"nickName\":\"张伟\"}");
    }

    /** Calls biz_community as the program's callers do and starts the screen it opened. */
    private Activity open(String action, Map<String, Object> params, Class<? extends Activity> screen) {
        // A bare caller activity gives the call a context to start from. Robolectric then records
        // the intent the call started on this caller's shadow.
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The call is made with call() and its result is checked at once, so the started intent is
        // looked for on the very next line.
        assertTrue(CC.obtainBuilder("biz_community").setActionName(action).setParams(params)
                .setContext(caller).build().call().isSuccess());
        // getNextStartedActivity hands back the oldest recorded intent not yet taken, or null if
        // there is none. With null, the next line fails on getComponent() rather than on the
        // assertion.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Robolectric does not launch a started intent by itself, so the screen is built from it
        // here. setup() carries it through create, start, resume and visible.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void feedShowsPostsAndLikeIsSent() throws Exception {
        Activity feed = open("community_intent_activity", Map.of(), CommunityActivity.class);
        // The post text arrives from the server's answer after loading, so it is polled for rather
        // than looked up once.
        TextView post = await(() -> find(feed, "周五的产品培训大家都来吗？"));
        assertNotNull(post);
        // The feed's page request must carry openPage in its body.
        assertTrue(sent("/im/searchColleagueMessagePage.do", "openPage"));

        // Climbs from the text view through its parents until one contains a like icon, which is
        // the list item of that post. Searching from the post's own item keeps the click off any
        // other post's icon.
        View item = post;
        while (item.findViewById(R.id.ivCommunityListItemLike) == null) item = (View) item.getParent();
        item.findViewById(R.id.ivCommunityListItemLike).performClick();
        // await needs a non-null value, so the boolean check is mapped to true or null. It waits
        // for a body with "AGREE" in quotes.
        assertNotNull(await(() -> sent("/im/agreeOrCancelMsg.do", "\"AGREE\"") ? true : null));
        // The nickname saved in logIn() shows once the like has gone through.
        assertNotNull(await(() -> find(feed, "张伟")));
    }

    @Test
    public void textPostIsPublishedAndFeedReopens() throws Exception {
        Bundle data = new Bundle();
        // The bundle passed under COMMUNITY_SEND_INTENT_DATA sets SEND_TYPE to 1 here. The audio
        // course test passes 2.
        data.putInt("SEND_TYPE", 1);
        Activity send = open("community_intent_send_activity", Map.of("COMMUNITY_SEND_INTENT_DATA", data),
                CommunitySendActivity.class);
        ((EditText) send.findViewById(R.id.etCommunityReleaseContent)).setText("今天完成了安全培训");
        send.findViewById(R.id.tvCommunityReleaseSend).performClick();
        // Sending is asynchronous. The screen finishing marks that it is done.
        assertNotNull(await(() -> send.isFinishing() ? true : null));
        assertTrue(sent("/im/publishColleagueMsgWithShare.do", "今天完成了安全培训"));
        // On finishing, the send screen started the feed screen again.
        assertEquals(CommunityActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedTopicIsAddedToThePost() throws Exception {
        Bundle data = new Bundle();
        data.putInt("SEND_TYPE", 1);
        Activity send = open("community_intent_send_activity", Map.of("COMMUNITY_SEND_INTENT_DATA", data),
                CommunitySendActivity.class);
        send.findViewById(R.id.flCommunityReleaseTopic).performClick();
        // Clicking the topic area starts another screen. Its intent is polled for, then used to
        // build the search screen on the next line.
        Intent pick = await(() -> shadowOf(send).getNextStartedActivity());
        Activity search = Robolectric.buildActivity(DisSearchTopicActivity.class, pick).setup().get();
        ((EditText) search.findViewById(com.galmetra.android.defaults.R.id.dis_search_topic_edit)).setText("安全月");
        search.findViewById(com.galmetra.android.defaults.R.id.dis_topic_complete).performClick();
        StandIn.await(search::isFinishing);
        // receiveResult finds the request code the send screen used for this exact intent, so the
        // same intent object that started the search is passed back with the search screen's
        // result.
        shadowOf(send).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        EditText content = send.findViewById(R.id.etCommunityReleaseContent);
        // The picked topic is inserted into the text wrapped in hash marks.
        StandIn.await(() -> content.getText().toString().contains("#安全月#"));
        assertTrue(content.getText().toString().contains("#安全月#"));
    }

    @Test
    public void userHistoryListsTheirPosts() throws Exception {
        Intent intent = new Intent().putExtra("createBy", "u2").putExtra("name", "李明");
        // Built straight from an intent with createBy u2 and a display name, with no CC call in
        // between.
        Activity history = Robolectric.buildActivity(CommunityHistoryActivity.class, intent).setup().get();
        assertNotNull(await(() -> find(history, "本周读完了两本管理类的书")));
        // The history request must name that user id u2.
        assertTrue(sent("/im/searchUserMessagePage.do", "u2"));
    }

    @Test
    public void tipFromTheFeedIsSentAndShownOnThePost() throws Exception {
        // Turns the reward flag on in the app info held by GlobalData.getInstance(). The finally
        // block puts an empty bean back whatever the outcome.
        GlobalData.getInstance().saveAppBaseInfo(GsonUtils.fromJson("{\"isRewardFlag\":true}", AppBaseInfoBean.class));
        try {
            Activity feed = open("community_intent_activity", Map.of(), CommunityActivity.class);
            View item = await(() -> find(feed, "周五的产品培训大家都来吗？"));
            while (item.findViewById(R.id.ivCommunityListItemReward) == null) item = (View) item.getParent();
            item.findViewById(R.id.ivCommunityListItemReward).performClick();
            // Waits for the latest dialog that holds btnSubmit. Any other dialog shown meanwhile
            // leaves the probe at null.
            Dialog sheet = await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(com.galmetra.biz.widget.R.id.btnSubmit) != null
                    ? ShadowDialog.getLatestDialog() : null);
            // By the time the tip sheet is up, the searchAvailable request has been made.
            assertTrue(standIn.requested("/is/credit/is.searchAvailable.do"));
            sheet.findViewById(com.galmetra.biz.widget.R.id.btnSubmit).performClick();
            // Submitting opens a second dialog, now the latest. Its tvOk confirms the tip.
            ShadowDialog.getLatestDialog().findViewById(com.galmetra.biz.widget.R.id.tvOk).performClick();
            assertNotNull(await(() -> sent("/is/credit/is.oneToOneReward.do", "\"referId\":\"m1\"") ? true : null));
            // The same reward request also carries an amount of 8, the value the tally on the post
            // then shows.
            assertTrue(sent("/is/credit/is.oneToOneReward.do", "\"amount\":8"));
            // The post's tally text reads one tipper and 8 points. That text only exists after the
            // reward has been answered.
            TextView reward = await(() -> find(feed, "1人打赏，共8积分"));
            assertNotNull(reward);
            reward.performClick();
            // Clicking the tally starts RewardDetailActivity for the same message m1.
            Intent detail = shadowOf(feed).getNextStartedActivity();
            assertEquals(RewardDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("m1", detail.getStringExtra("messageId"));
        } finally {
            GlobalData.getInstance().saveAppBaseInfo(new AppBaseInfoBean());
        }
    }

    @Test
    public void tipOnThePostDetailOpensOneSheetWithBothRewardSwitchesOn() throws Exception {
        // Both canShowMc and isRewardFlag are on here, which the feed test does not set.
        GlobalData.getInstance().saveAppBaseInfo(GsonUtils.fromJson("{\"isRewardFlag\":true,\"canShowMc\":true}",
                AppBaseInfoBean.class));
        try {
            // The post is handed over as JSON under workmateCircleItem, with messageId m1 and
            // createBy u2. The detail screen draws it without loading a feed.
            String post = "{\"messageId\":\"m1\",\"content\":\"周五的产品培训大家都来吗？\",\"nickName\":\"李明\",\"createBy\":\"u2\","
                    + "\"createTime\":1765670400000,\"publishType\":\"TEXT\"}";
            Activity detail = Robolectric.buildActivity(CommunityDetailActivity.class,
                    new Intent().putExtra("workmateCircleItem", post)).setup().get();
            View item = await(() -> find(detail, "周五的产品培训大家都来吗？"));
            while (item.findViewById(R.id.ivCommunityListItemReward) == null) item = (View) item.getParent();
            item.findViewById(R.id.ivCommunityListItemReward).performClick();
            // getShownDialogs lists every dialog shown so far. This waits for any one of them that
            // holds btnSubmit.
            assertNotNull(await(() -> ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.findViewById(com.galmetra.biz.widget.R.id.btnSubmit) != null).findFirst().orElse(null)));
            StandIn.settle(); // the work under way ends: a second balance request and its sheet, if any, come in
            // Exactly one balance request. A second request started by the same click would make
            // this 2.
            assertEquals(1, standIn.server.requests.stream().filter(r -> r.path.endsWith("/is/credit/is.searchAvailable.do")).count());
            // The isShowing filter leaves out dismissed dialogs, which getShownDialogs still
            // lists. Only one visible sheet may remain.
            assertEquals(1, ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(com.galmetra.biz.widget.R.id.btnSubmit) != null).count());
        } finally {
            GlobalData.getInstance().saveAppBaseInfo(new AppBaseInfoBean());
        }
    }

    @Test
    public void rewardDetailListsTippers() throws Exception {
        Intent intent = new Intent().putExtra("messageId", "m1");
        Activity detail = Robolectric.buildActivity(RewardDetailActivity.class, intent).setup().get();
        // A tipper's name from the server's answer appears in the list.
        assertNotNull(await(() -> find(detail, "陈静")));
        // The tip detail request must carry the message id m1.
        assertTrue(sent("/im/getTipDetailByColleagueMessageId.do", "m1"));
    }

    @Test
    public void postDetailShowsThePostAndSendsAComment() throws Exception {
        String post = "{\"messageId\":\"m1\",\"content\":\"周五的产品培训大家都来吗？\",\"nickName\":\"李明\",\"createBy\":\"u2\","
                + "\"createTime\":1765670400000,\"publishType\":\"TEXT\"}";
        Activity detail = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent().putExtra("workmateCircleItem", post)).setup().get();
        TextView content = await(() -> find(detail, "周五的产品培训大家都来吗？"));
        assertNotNull(content);
        View item = content;
        while (item.findViewById(R.id.ivCommunityListItemComment) == null) item = (View) item.getParent();
        // The comment icon is found on the post's own item the same way as the like icon in the
        // feed test. Clicking it lets the comment box at etCommunityComment take text.
        item.findViewById(R.id.ivCommunityListItemComment).performClick();
        ((EditText) detail.findViewById(R.id.etCommunityComment)).setText("我报名了");
        detail.findViewById(R.id.tvCommunityCommentSend).performClick();
        // Polls until the comment request with the typed text has been recorded.
        assertNotNull(await(() -> sent("/im/addMessageComment.do", "我报名了") ? true : null));
    }

    @Test
    public void audioCoursePreviewPagesThroughItsPictures() throws Exception {
        // Two entries, r1 and r2, each with a picture and a sound URL. The page indicator counts
        // entries, so it starts at 1/2.
        String list = "[{\"resourceId\":\"r1\",\"imgUrl\":\"https://127.0.0.1/a.png\",\"soundUrl\":\"https://127.0.0.1/a.mp3\"},"
                + "{\"resourceId\":\"r2\",\"imgUrl\":\"https://127.0.0.1/b.png\",\"soundUrl\":\"https://127.0.0.1/b.mp3\"}]";
        Intent intent = new Intent().putExtra(VoicePreviewActivity.BUNDLE_AUDIO_LIST_JSON, list);
        Activity preview = Robolectric.buildActivity(VoicePreviewActivity.class, intent).setup().get();
        TextView page = preview.findViewById(R.id.tvCommunityVoicePage);
        // getText() gives a CharSequence, so contentEquals compares its text and not the object.
        assertNotNull(await(() -> "1/2".contentEquals(page.getText()) ? true : null));
        // One tap on next moves from the first of two pages to the second, giving 2/2.
        preview.findViewById(R.id.rlCommunityVoiceNext).performClick();
        assertNotNull(await(() -> "2/2".contentEquals(page.getText()) ? true : null));
    }

    @Test
    public void voiceThatCannotLoadIsNotReportedPrepared() throws Exception {
        // Records each callback in the order it comes, so the assertion checks both which
        // callbacks ran and how many.
        List<String> heard = new ArrayList<>();
        VoicePlayerUtil player = new VoicePlayerUtil();
        player.setOnPlayListener(new VoicePlayerUtil.OnPlayListener() {
            @Override public void onStartPlay(int position) { heard.add("start"); }
            @Override public void onSourceError(int errorCode) { heard.add("error"); }
            @Override public void onPrepared() { heard.add("prepared"); }
            @Override public void onPlayCompleted() { heard.add("completed"); }
        });
        assertFalse(player.setVoiceUrl("https://127.0.0.1/none.mp3")); // the host knows no such media
        // play() is still called with the same URL after setVoiceUrl has returned false.
        player.play("https://127.0.0.1/none.mp3");
        StandIn.settle();
        // Only onStartPlay ran. onPrepared, onSourceError and onPlayCompleted were never called.
        assertEquals(List.of("start"), heard);
    }

    @Test
    public void voiceBarsTakeTheScaleOfTheirProgress() throws Exception {
        // Every data source now reports a duration of 60000 ms and no preparation delay, so both
        // players below see the same one-minute track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity screen = Robolectric.setupActivity(Activity.class);
        TextView duration = new TextView(screen);
        VoicePlayerUtil player = new VoicePlayerUtil(); // without a max of its own: milliseconds of the track
        CircleProgressBar circle = new CircleProgressBar(screen);
        player.setProgressBar(circle);
        player.setVoiceDurationTv(duration);
        player.play("https://127.0.0.1/a.mp3");
        // 60000 ms shows as 01:00 in minutes and seconds. That text marks that the duration is
        // known, since the bar's max is set from it.
        StandIn.await(() -> "01:00".contentEquals(duration.getText()));
        // Without setMax, the circle's max is the track length in milliseconds: 60000.
        assertEquals(60000, circle.getMax());
        // Released before the second player starts, so the two players do not share a playing
        // track.
        player.release();

        VoicePlayerUtil custom = new VoicePlayerUtil(); // with a max of its own: a percentage of it
        SeekBar seek = new SeekBar(screen);
        custom.setSeekBar(seek);
        custom.setMax(120000);
        custom.setVoiceDurationTv(duration);
        custom.play("https://127.0.0.1/a.mp3");
        StandIn.await(() -> "01:00".contentEquals(duration.getText()));
        // setMax was given 120000, not the track's 60000, yet the seek bar's max is 100. The given
        // value does not pass through to the bar.
        assertEquals(100, seek.getMax());
        custom.release();
    }

    @Test
    public void myPostIsDeletedAfterConfirming() throws Exception {
        Activity feed = open("community_intent_activity", Map.of(), CommunityActivity.class);
        RecyclerView list = feed.findViewById(R.id.rvCommunity);
        // Each poll scrolls the list down one list height and then looks again, until the user's
        // own post has been laid out.
        View item = await(() -> { list.scrollBy(0, list.getHeight()); return find(feed, "我的第一条动态"); }); // scrolled down to it, under the 300 dp header
        while (item.findViewById(R.id.tvCommunityListItemDelete) == null) item = (View) item.getParent();
        item.findViewById(R.id.tvCommunityListItemDelete).performClick();
        // The delete asks first. Its positive button is the material-dialogs one in the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        // The delete request names that post's id, m3.
        assertNotNull(await(() -> sent("/im/fakeDeleteMessage.do", "m3") ? true : null));
    }

    @Test
    public void selfFeedListsWhatConcernsMe() throws Exception {
        Activity self = open("community_intent_self_feed_activity", Map.of(), SelfFeedsActivity.class);
        assertNotNull(await(() -> find(self, "说得好")));
        // An empty body part matches any body, so only the request path is checked here. The same
        // holds in the verify test.
        assertTrue(sent("/im/searchImColleagueCommentPage.do", ""));
    }

    @Test
    public void verifyListsMyRejectedPost() throws Exception {
        Activity verify = open("community_intent_verify_activity", Map.of(), VerifyActivity.class);
        assertNotNull(await(() -> find(verify, "审核不通过")));
        assertTrue(sent("/im/searchImColleagueSystemPage.do", ""));
    }

    /** Calls biz_community_provide as the community screens do; gives the call's result. */
    private CCResult provide(Activity caller, String action, Object noKey, Map<String, Object> params) {
        // The noKey value goes in as the call's single unkeyed parameter. The result is returned
        // unchecked so each caller asserts what it needs.
        return CC.obtainBuilder("biz_community_provide").setActionName(action).setParamWithNoKey(noKey)
                .setParams(params).setContext(caller).build().call();
    }

    @Test
    public void topicPageShowsTheTopicAndItsPosts() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The topic id t1 goes in as the unkeyed parameter, and the call starts the topic screen
        // from the caller.
        assertTrue(provide(caller, "community_intent_topic_provide", "t1", Map.of()).isSuccess());
        Activity topic = Robolectric.buildActivity(DisTopicDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The topic title and one of its posts both load from the server, so each is polled for.
        assertNotNull(await(() -> find(topic, "新年话题")));
        assertNotNull(await(() -> find(topic, "周五的产品培训大家都来吗？")));
    }

    @Test
    public void draftPicturesAreUploadedAndPublished() throws Exception {
        // A real temp file with three bytes, so the picture path in the draft points at an
        // existing file.
        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The saved draft's picture list is read by the send screen when it opens. Sending then
        // uploads that picture without one being picked.
        TbcSPUtils.getSP().put("community_release_img_json", "[\"" + picture.getPath() + "\",\"\"]");
        Bundle data = new Bundle();
        data.putInt("SEND_TYPE", 1);
        Activity send = open("community_intent_send_activity", Map.of("COMMUNITY_SEND_INTENT_DATA", data),
                CommunitySendActivity.class);
        send.findViewById(R.id.tvCommunityReleaseSend).performClick();
        // Waits for the publish request that carries f-1. The upload must have happened before it.
        StandIn.await(() -> sent("/im/publishColleagueMsgWithShare.do", "f-1"));
        // The picture went through the upload path before publishing.
        assertTrue(standIn.requested("/biz-oim/upload/img.do"));
        assertTrue(sent("/im/publishColleagueMsgWithShare.do", "f-1"));
    }

    @Test
    public void audioCourseIsUploadedSavedAndPublished() throws Exception {
        File picture = File.createTempFile("page", ".jpg");
        File sound = File.createTempFile("page", ".amr");
        Files.write(picture.toPath(), new byte[]{1});
        Files.write(sound.toPath(), new byte[]{2});
        Bundle data = new Bundle();
        data.putInt("SEND_TYPE", 2);
        // The graphic_list JSON lists one page, with the local picture and sound paths and a
        // soundDuration of 3.
        data.putString("graphic_list", "[{\"imgUrl\":\"" + picture.getPath() + "\",\"soundUrl\":\"" + sound.getPath()
                + "\",\"soundDuration\":3}]");
        Activity send = open("community_intent_send_activity", Map.of("COMMUNITY_SEND_INTENT_DATA", data),
                CommunitySendActivity.class);
        // the course's cover, which opens its player
        assertEquals(View.VISIBLE, send.findViewById(R.id.rlCommunityReleaseShortVideoLayout).getVisibility());
        ((EditText) send.findViewById(R.id.etCommunityReleaseContent)).setText("安全操作微课");
        send.findViewById(R.id.tvCommunityReleaseSend).performClick();
        // AUDIO_COURSE in the publish body marks that the post went out as an audio course.
        StandIn.await(() -> sent("/im/publishColleagueMsgWithShare.do", "AUDIO_COURSE"));
        assertTrue(sent("/microCourse/saveMicroCourse.do", "f-1"));
        // The publish body carries mc1. Neither mc1 nor f-1 appears anywhere in the test's input.
        assertTrue(sent("/im/publishColleagueMsgWithShare.do", "mc1"));
    }

    @Test
    public void coverIsCroppedThenUploadedAndSaved() throws Exception {
        Activity feed = Robolectric.setupActivity(Activity.class);
        // Request code 7 and the photo path go in as named params. The crop screen is started for
        // a result on the caller.
        assertTrue(provide(feed, "community_intent_crop_image_provide", null, Map.of("community_send_intent_crop_request_code", 7,
                "RETURN_TYPE", "CAMERA", "PHOTO_PATH", "/sdcard/DCIM/cover.jpg")).isSuccess());
        ShadowActivity.IntentForResult crop = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(MeCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen's result will come back to the caller under the same code 7 it passed.
        assertEquals(7, crop.requestCode);
        assertEquals("/sdcard/DCIM/cover.jpg", crop.intent.getStringExtra("PHOTO_PATH"));

        File cropped = File.createTempFile("crop", ".jpg");
        Files.write(cropped.toPath(), new byte[]{1});
        // A one-slot array lets the callback hand its result out. A lambda can only capture
        // effectively final locals, and the array reference stays final while its slot changes.
        CCResult[] uploaded = new CCResult[1];
        // No context is set on this call. The callback runs on the main thread, where await's
        // polling can see the stored result.
        CC.obtainBuilder("biz_community_provide").setActionName("community_upload_custom_bg_provide")
                .setParamWithNoKey(cropped.getPath()).build().callAsyncCallbackOnMainThread((cc, r) -> uploaded[0] = r);
        assertNotNull(await(() -> uploaded[0]));
        assertTrue(uploaded[0].isSuccess());
        // Saving the background carries f-1, as the two other uploading tests do.
        assertTrue(sent("/im/saveColleagueBgImg.do", "f-1"));
    }

    @Test
    public void sharedDocumentOpensInTheWebPage() throws Exception {
        Activity feed = Robolectric.setupActivity(Activity.class);
        // A shared item with resourceType KM and a shareUrl goes in as one JSON string, the
        // unkeyed parameter.
        assertTrue(provide(feed, "community_intent_share_content",
                "{\"resourceType\":\"KM\",\"resourceId\":\"k1\",\"shareUrl\":\"https://127.0.0.1/km/k1.do\"}", Map.of()).isSuccess());
        // The web screen's input travels as a bundle under web_intent_data, holding the title and
        // the URL.
        Bundle page = shadowOf(feed).getNextStartedActivity().getBundleExtra("web_intent_data");
        assertEquals("资料分享", page.getString("web_intent_data_title"));
        assertTrue(page.getString("web_intent_data_url").contains("km/k1.do"));
    }

    @Test
    public void firstPostCompletesTheNoviceTask() throws Exception {
        NoviceTask task = new NoviceTask();
        task.setCoinTaskName("TASK_SEND_COLLEAGUE_CIRCLE");
        task.setTaskDescription("发一条同事圈");
        task.setAccountTaskStatus(false);
        // Saves the task as not yet done, so the assertion below can only pass if the screen
        // changed it.
        NoviceLocalDataSource.saveTask(task);
        // as the send screen returns to the feed after a post
        Robolectric.buildActivity(CommunityActivity.class).setup().newIntent(new Intent().putExtra("task_send_community", true));
        // The same task, read back by its name, is now marked done.
        assertTrue(NoviceLocalDataSource.getTask("TASK_SEND_COLLEAGUE_CIRCLE").getAccountTaskStatus());
    }

    private boolean sent(String path, String bodyPart) {
        // Path is matched by its end, so any prefix the app adds before the path still matches. A
        // bodyPart of "" matches every body.
        return standIn.server.requests.stream().anyMatch(r -> r.path.endsWith(path) && r.body.contains(bodyPart));
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        // Gives back the probe's first non-null value.
        return StandIn.waitFor(probe);
    }

    private static TextView find(Activity activity, String text) {
        // Searches only the activity's own window. Dialogs have windows of their own, which is why
        // the tests reach them through ShadowDialog.
        return StandIn.find(activity.getWindow().getDecorView(), text);
    }
}
