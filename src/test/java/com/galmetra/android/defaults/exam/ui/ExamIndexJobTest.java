package com.galmetra.android.defaults.exam.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My exams and my exercises lists, with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExamIndexJobTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(new File("src/test/resources/learning"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    public static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100 && found.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return found.get();
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsMyExamsThenMyExercisesWithTheirVersion() throws Exception {
        Activity index = Robolectric.buildActivity(ExamIndexActivity.class).setup().get();
        View root = index.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "安全生产考试")));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/exam/getMyExamList.do")));

        index.findViewById(R.id.mExamIndexSelectPracticeLl).performClick();
        assertNotNull(waitFor(() -> find(root, "消防知识练习")));
        ((RecyclerView) index.findViewById(R.id.ExamIndexRL)).getChildAt(0).performClick();
        assertNotNull(waitFor(() -> server.requests.stream().filter(r -> r.path.equals("/biz-oim/exercise/enterMyExercisePaper.do")
                && r.body.contains("\"version\":\"2\"")).findFirst().orElse(null)));
    }
}
