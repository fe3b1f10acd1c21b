package com.galmetra.android.defaults.els.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcRatingBar;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.ui.detail.index.ElsDiscussDetailActivity;
import com.galmetra.android.defaults.els.ui.detail.index.ElsEvaluateActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import android.widget.EditText;
import org.robolectric.shadows.ShadowToast;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course jobs: categories, course detail and its tabs, downloads, discussion, evaluation, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ElsCourseJobsTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100 && found.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return found.get();
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void categoryOpensItsCourseList() throws Exception {
        Activity classify = Robolectric.buildActivity(ElsClassifyActivity.class).setup().get();
        View root = classify.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "管理技能")));
        assertNotNull(find(root, "团队管理"));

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
    public void downloadListShowsChaptersOfTheCourse() throws Exception {
        ElsCourseInfo course = new ElsCourseInfo();
        course.setId("course1");
        Activity download = Robolectric.buildActivity(ElsDownloadNewActivity.class, new Intent()
                .putExtra("courseInfo", course).putExtra("courseId", "course1").putExtra("from", "DM_COURSE_DETAIL")).setup().get();
        View root = download.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "第一章 沟通基础")));
        assertNotNull(find(root, "1.1 倾听"));
    }

    @Test
    public void replyToACommentWithoutRepliesShowsUnderIt() throws Exception {
        ElsCourseCommentReply comment = new ElsCourseCommentReply();
        comment.setDiscussId("d1");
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
        assertNotNull(waitFor(() -> server.requests.stream().filter(r -> r.path.endsWith("discuss/replyCourse.do")
                && r.body.contains("\"commentIdPath\":\"d1\"")).findFirst().orElse(null)));
        assertNotNull(waitFor(() -> find(root, "同意")));
    }

}
