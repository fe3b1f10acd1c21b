package com.galmetra.android.defaults.map.ui;

import static com.galmetra.android.defaults.exam.ui.ExamIndexJobTest.find;
import org.robolectric.RuntimeEnvironment;
import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galmetra.android.defaults.R;
import com.galmetra.biz.web.ui.NoTitleBarWebActivity;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.lib.jsbridge.BridgeHandler;
import com.galmetra.lib.jsbridge.BridgeWebView;
import com.galmetra.lib.jsbridge.CallBackFunction;
import com.galmetra.lib.base.bean.StudyMapStageDetailJSBridgeDataBean;
import com.galmetra.stubs.server.BackendServer;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study maps: the list, a map's page and the stage its page opens, the stage path, and a stage's detail. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows storage, which the web page asks for first
        server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
    }

    private static <T> T waitFor(java.util.function.Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 4 && found.get() == null; i++) com.galmetra.android.defaults.exam.ui.ExamIndexJobTest.waitFor(found);
        return found.get();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void mapFromTheListOpensItsPageWhichOpensAStage() throws Exception {
        Activity index = Robolectric.buildActivity(MapIndexActivity.class).setup().get();
        assertNotNull(waitFor(() -> find(index.getWindow().getDecorView(), "管理者成长地图")));
        ListView list = index.findViewById(R.id.map_index_listview);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, 0);

        Intent page = waitFor(() -> shadowOf(index).peekNextStartedActivity());
        assertEquals(NoTitleBarWebActivity.class.getName(), page.getComponent().getClassName());
        NoTitleBarWebActivity web = Robolectric.buildActivity(NoTitleBarWebActivity.class, page).setup().get();
        BridgeWebView view = web.findViewById(com.galmetra.biz.web.R.id.bridgeWebView);
        assertTrue(view.getUrl(), view.getUrl().contains("m1"));

        BridgeHandler<StudyMapStageDetailJSBridgeDataBean, Object> h =
                (BridgeHandler<StudyMapStageDetailJSBridgeDataBean, Object>) view.getMessageHandlers().get("openStudyMapStageDetail");
        h.handler(new Gson().fromJson("{\"rmProjectId\":\"p1\",\"stageId\":\"s1\",\"process\":\"CURRENT\"}",
                StudyMapStageDetailJSBridgeDataBean.class), new CallBackFunction<Object>() {
            @Override public void onCallBack(Object data) { }
            @Override public Type getClassType() { return Object.class; }
        });
        Intent stage = shadowOf(web).getNextStartedActivity();
        assertEquals(MapStageDetailActivity.class.getName(), stage.getComponent().getClassName());
        assertEquals("s1", stage.getStringExtra("STAGE_ID"));
    }

    @Test
    public void stagePathOpensTheTappedStage() throws Exception {
        Activity stages = Robolectric.buildActivity(MapStageActivity.class, new Intent().putExtra("PROJECT_ID", "p1")).setup().get();
        assertNotNull(waitFor(() -> find(stages.getWindow().getDecorView(), "入职第")));
        stages.findViewById(R.id.map_jishu_rl).performClick();

        Intent detail = shadowOf(stages).getNextStartedActivity();
        assertEquals(MapStageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("PROJECT_ID"));
        assertNotNull(detail.getStringExtra("STAGE_ID"));
    }

}
