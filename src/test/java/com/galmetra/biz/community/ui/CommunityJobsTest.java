package com.galmetra.biz.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.galmetra.biz.community.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The community jobs from their CC actions or callers' intents, with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /** One server for the class: the TLS trust of the first certificate stays for the whole run. */
    private static BackendServer server;
    private static int port;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = new BackendServer(new File("stubs/server/data"));
            port = server.start();
            AppHost.trust(server.getCertificate());
        }
        server.requests.clear();
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1\",\"nickName\":\"张伟\"}");
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) server.stop();
    }

    /** Calls biz_community as the program's callers do and starts the screen it opened. */
    private Activity open(String action, Map<String, Object> params, Class<? extends Activity> screen) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        assertTrue(CC.obtainBuilder("biz_community").setActionName(action).setParams(params)
                .setContext(caller).build().call().isSuccess());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void feedShowsPostsAndLikeIsSent() throws Exception {
        Activity feed = open("community_intent_activity", Map.of(), CommunityActivity.class);
        TextView post = await(() -> find(feed, "周五的产品培训大家都来吗？"));
        assertNotNull(post);
        assertTrue(sent("/im/searchColleagueMessagePage.do", "openPage"));

        View item = post;
        while (item.findViewById(R.id.ivCommunityListItemLike) == null) item = (View) item.getParent();
        item.findViewById(R.id.ivCommunityListItemLike).performClick();
        assertNotNull(await(() -> sent("/im/agreeOrCancelMsg.do", "\"AGREE\"") ? true : null));
        assertNotNull(await(() -> find(feed, "张伟")));
    }

    @Test
    public void textPostIsPublishedAndFeedReopens() throws Exception {
        Bundle data = new Bundle();
        data.putInt("SEND_TYPE", 1);
        Activity send = open("community_intent_send_activity", Map.of("COMMUNITY_SEND_INTENT_DATA", data),
                CommunitySendActivity.class);
        ((EditText) send.findViewById(R.id.etCommunityReleaseContent)).setText("今天完成了安全培训");
        send.findViewById(R.id.tvCommunityReleaseSend).performClick();
        assertNotNull(await(() -> send.isFinishing() ? true : null));
        assertTrue(sent("/im/publishColleagueMsgWithShare.do", "今天完成了安全培训"));
        assertEquals(CommunityActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userHistoryListsTheirPosts() throws Exception {
        Intent intent = new Intent().putExtra("createBy", "u2").putExtra("name", "李明");
        Activity history = Robolectric.buildActivity(CommunityHistoryActivity.class, intent).setup().get();
        assertNotNull(await(() -> find(history, "本周读完了两本管理类的书")));
        assertTrue(sent("/im/searchUserMessagePage.do", "u2"));
    }

    @Test
    public void rewardDetailListsTippers() throws Exception {
        Intent intent = new Intent().putExtra("messageId", "m1");
        Activity detail = Robolectric.buildActivity(RewardDetailActivity.class, intent).setup().get();
        assertNotNull(await(() -> find(detail, "陈静")));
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
        item.findViewById(R.id.ivCommunityListItemComment).performClick();
        ((EditText) detail.findViewById(R.id.etCommunityComment)).setText("我报名了");
        detail.findViewById(R.id.tvCommunityCommentSend).performClick();
        assertNotNull(await(() -> sent("/im/addMessageComment.do", "我报名了") ? true : null));
    }

    @Test
    public void audioCoursePreviewPagesThroughItsPictures() throws Exception {
        String list = "[{\"resourceId\":\"r1\",\"imgUrl\":\"https://127.0.0.1/a.png\",\"soundUrl\":\"https://127.0.0.1/a.mp3\"},"
                + "{\"resourceId\":\"r2\",\"imgUrl\":\"https://127.0.0.1/b.png\",\"soundUrl\":\"https://127.0.0.1/b.mp3\"}]";
        Intent intent = new Intent().putExtra(VoicePreviewActivity.BUNDLE_AUDIO_LIST_JSON, list);
        Activity preview = Robolectric.buildActivity(VoicePreviewActivity.class, intent).setup().get();
        TextView page = preview.findViewById(R.id.tvCommunityVoicePage);
        assertNotNull(await(() -> "1/2".contentEquals(page.getText()) ? true : null));
        preview.findViewById(R.id.rlCommunityVoiceNext).performClick();
        assertNotNull(await(() -> "2/2".contentEquals(page.getText()) ? true : null));
    }

    @Test
    public void myPostIsDeletedAfterConfirming() throws Exception {
        Activity feed = open("community_intent_activity", Map.of(), CommunityActivity.class);
        View item = await(() -> find(feed, "我的第一条动态"));
        while (item.findViewById(R.id.tvCommunityListItemDelete) == null) item = (View) item.getParent();
        item.findViewById(R.id.tvCommunityListItemDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        assertNotNull(await(() -> sent("/im/fakeDeleteMessage.do", "m3") ? true : null));
    }

    @Test
    public void selfFeedListsWhatConcernsMe() throws Exception {
        Activity self = open("community_intent_self_feed_activity", Map.of(), SelfFeedsActivity.class);
        assertNotNull(await(() -> find(self, "说得好")));
        assertTrue(sent("/im/searchImColleagueCommentPage.do", ""));
    }

    @Test
    public void verifyListsMyRejectedPost() throws Exception {
        Activity verify = open("community_intent_verify_activity", Map.of(), VerifyActivity.class);
        assertNotNull(await(() -> find(verify, "审核不通过")));
        assertTrue(sent("/im/searchImColleagueSystemPage.do", ""));
    }

    private boolean sent(String path, String bodyPart) {
        return server.requests.stream().anyMatch(r -> r.path.endsWith(path) && r.body.contains(bodyPart));
    }

    static <T> T await(Supplier<T> probe) throws InterruptedException {
        T found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found = probe.get();
        }
        return found;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
