package com.galmetra.android.defaults.vip;

import static com.galmetra.android.defaults.exam.ui.ExamIndexJobTest.find;
import static com.galmetra.android.defaults.exam.ui.ExamIndexJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My VIP courses, loaded page by page from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VipCourseListActivityTest {

    @Test
    public void showsTheCoursesWithTheirIntroduction() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/learning"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        try {
            Activity list = Robolectric.buildActivity(VipCourseListActivity.class).setup().get();
            View root = list.getWindow().getDecorView();
            assertEquals("VIP 管理课", waitFor(() -> find(root, "VIP 管理课")).getText().toString());
            assertNotNull(find(root, "十节课"));
        } finally {
            server.stop();
        }
    }
}
