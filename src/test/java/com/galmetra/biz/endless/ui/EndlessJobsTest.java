/*
 * Drives the short-video feed's user actions under Robolectric and checks each one against the
 * requests that the StandIn rule's server recorded. Before each test, openFeed starts the feed
 * through the CC action and waits for the first video's text, so every test begins on a loaded
 * feed. requested matches a recorded request by its path under /biz-oim/video/ and by a fragment
 * of its body. popup searches every attached window for a text, because the comment list and the
 * reply input show in their own windows and not in the activity's view tree. Tests that trigger a
 * request wait for it before asserting, because the calls finish off the test thread.
 */
package com.galmetra.biz.endless.ui;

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
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.els.widget.ElsMoreMenu;
import com.galmetra.biz.endless.R;
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean;
import com.galmetra.test.StandIn;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The short-video feed's jobs, from its CC action, against the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class EndlessJobsTest {

    /**
     * Directory of canned server answers; allRepliesOfAComment also reads a file from here
     * directly, so the bean it builds matches what the server serves.
     */
    private static final String DATA = "stubs/server/data";
    @Rule public StandIn standIn = new StandIn(DATA);
    private Activity feed;

    @Before
    public void openFeed() throws Exception {
        // A plain activity only serves as the CC call's context; Robolectric records the activity
        // the action starts instead of launching it, so the feed's intent is read back from this
        // caller's shadow.
        Activity caller = Robolectric.setupActivity(Activity.class);
        CC.obtainBuilder("biz_endless").setActionName("endless_intent_endless_video").setContext(caller).build().call();
        // Building the feed from the recorded intent keeps whatever extras the CC action put on
        // it.
        feed = Robolectric.buildActivity(EndlessVideoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The first page loads asynchronously; waiting for the first video's text makes every
        // later click act on a populated item.
        assertNotNull(waitFor(() -> find(feed.getWindow().getDecorView(), "三分钟学会安全带检查")));
    }

    /**
     * The body check is a plain substring test, so a short value such as v1 matches wherever it
     * appears in the body.
     */
    private boolean requested(String path, String body) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/video/" + path) && r.body.contains(body));
    }

    /**
     * WindowManagerGlobal lists the root view of every attached window, dialogs and popups
     * included; only shown roots count, so a dismissed window that is still attached is skipped,
     * and null means no window holds the text yet.
     */
    private View popup(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && find(root, text) != null) return root;
        }
        return null;
    }

    @Test
    public void likeIsSent() throws Exception {
        feed.findViewById(R.id.tvEndlessVideoPraise).performClick();
        // Liking the first video sends collectionOrAgree.do with that video's id.
        await(() -> requested("collectionOrAgree.do", "v1"));
        assertTrue(requested("collectionOrAgree.do", "v1"));
    }

    @Test
    public void commentsShowInTheirPopup() throws Exception {
        // The comment list is fetched for the current video and shows in a popup window of its
        // own.
        feed.findViewById(R.id.tvEndlessVideoComment).performClick();
        assertNotNull(waitFor(() -> popup("讲得清楚")));
        assertTrue(requested("getCommentList.do", "v1"));
    }

    @Test
    public void replyToACommentIsSent() throws Exception {
        feed.findViewById(R.id.tvEndlessVideoComment).performClick();
        View comments = waitFor(() -> popup("讲得清楚"));
        // Tapping a comment opens a reply input, found through the text of its send button.
        find(comments, "讲得清楚").performClick();
        View input = waitFor(() -> popup("发送"));
        // The input field has no id the test can use, so it is found as an EditText beside the
        // send button, and every EditText in that row gets the reply text.
        android.view.ViewGroup row = (android.view.ViewGroup) find(input, "发送").getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) ((EditText) row.getChildAt(i)).setText("我也觉得");
        }
        find(input, "发送").performClick();
        await(() -> requested("saveComment.do", "我也觉得"));
        // The saved comment must be marked as a REPLY to cm1, the comment that was tapped.
        assertTrue(requested("saveComment.do", "\"commentType\":\"REPLY\",\"commentId\":\"cm1\""));
    }

    @Test
    public void allRepliesOfAComment() throws Exception {
        // The bean is built from the same JSON the server serves, so the reply screen gets the
        // same first comment without going through the comment popup.
        String json = new String(Files.readAllBytes(new File(DATA, "biz-oim/video/getCommentList.do.json").toPath()), "UTF-8");
        CommentInfoBean.CommentListBean comment = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("bizResult").getAsJsonArray("commentList").get(0), CommentInfoBean.CommentListBean.class);
        Activity reply = Robolectric.buildActivity(EndlessCommentReplyActivity.class,
                new Intent().putExtra("CommentListBean", comment)).setup().get();
        assertNotNull(waitFor(() -> find(reply.getWindow().getDecorView(), "同意，很实用")));
        // Once open, the reply screen asks for the rest of the comment's replies by its id, cm1.
        await(() -> requested("getMoreReplyCommentList.do", "cm1"));
        assertTrue(requested("getMoreReplyCommentList.do", "cm1"));
    }

    @Test
    public void shareOpensTheMoreMenu() throws Exception {
        feed.findViewById(R.id.tvEndlessVideoShare).performClick();
        // The more menu is a dialog, so the check is on the type of the latest dialog Robolectric
        // saw.
        await(() -> ShadowDialog.getLatestDialog() instanceof ElsMoreMenu);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ElsMoreMenu);
    }

    @Test
    public void authorPageListsTheirVideos() throws Exception {
        feed.findViewById(R.id.ivEndlessVideoAbout).performClick();
        // The author page's intent is only recorded, so the test checks its target and its userId
        // extra and then builds the page itself.
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(EndlessUserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u2", intent.getStringExtra("userId"));
        Activity user = Robolectric.buildActivity(EndlessUserActivity.class, intent).setup().get();
        await(() -> requested("listMyVideoOrAgreeVideoList.do", "u2"));
        assertTrue(requested("listMyVideoOrAgreeVideoList.do", "u2"));
        assertNotNull(waitFor(() -> {
            View list = user.findViewById(R.id.rvEndlessUserVideoPagerList);
            // The list may not exist yet; returning null keeps waitFor polling until a row shows
            // the text 5.
            return list == null ? null : find(list, "5");
        }));
    }

    /** Opens the search from the feed and searches the keyword. */
    private Activity search(String keyword) {
        feed.findViewById(R.id.ivEndlessVideoUserSearch).performClick();
        Activity search = Robolectric.buildActivity(EndlessSearchVideoUserActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        EditText edit = search.findViewById(R.id.etEndlessSearch);
        edit.setText(keyword);
        // Firing the IME search action runs the same path as the keyboard's search key, so no
        // button is needed.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void searchFindsVideosAndUsers() throws Exception {
        Activity search = search("安全");
        // One search sends both the video query and the user query, each carrying the keyword.
        await(() -> requested("listVideoByCondition.do", "安全") && requested("listUserByCondition.do", "安全"));
        assertTrue(requested("listVideoByCondition.do", "安全") && requested("listUserByCondition.do", "安全"));
        assertNotNull(waitFor(() -> find(search.getWindow().getDecorView(), "赵六")));
    }

    @Test
    public void resultsOfASearchForSpacesRefresh() throws Exception {
        // A keyword of only spaces is searched as it stands; the user results still show.
        Activity search = search("  ");
        assertNotNull(waitFor(() -> find(search.getWindow().getDecorView(), "赵六")));
        // the video tab's pull to refresh asks again for the keyword searched
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) search.findViewById(R.id.refreshEndlessUserVideoPager)).autoRefresh();
        // The first listVideoByCondition.do comes from the search and the second from the refresh;
        // the assertion after it also needs both bodies to carry the quoted two spaces, so the
        // refresh has to reuse the untrimmed keyword.
        await(() -> standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/video/listVideoByCondition.do")).count() == 2);
        assertEquals(2, standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/video/listVideoByCondition.do")
                && r.body.contains("\"  \"")).count());
    }
}
