/*
 * Checks that the course index opened through the CC action shows the server's categories as tabs
 * and opens on the category passed in. A JDK HttpServer on a free local port records each request
 * path. It answers every call with a success envelope whose bizResult depends on the path, and
 * BASE_URL is pointed at it before each test. The test then searches the indicator's view tree
 * until the second category's title appears.
 */
package com.galmetra.biz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.galmetra.biz.course.ui.CourseIndexActivity;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.test.StandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1: the course index opened through CC shows the categories the server lists as tabs. */
@RunWith(RobolectricTestRunner.class)
public class CourseIndexJobTest {
    private HttpServer server;
    /**
     * Filled by the server's handler and used by the final assertion, both as its check and as its
     * failure message.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back when BASE_URL is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // The category list holds two entries, with showOrder 1 and 2. The other known paths
            // get empty data and any other path gets an empty array, so the screens that load them
            // find nothing to show.
            String result = path.endsWith("csmCategory/listCategory.do")
                    ? "[{\"recommend\":true,\"settingId\":\"s1\",\"categoryId\":\"excellent\",\"showOrder\":1,\"categoryName\":\"精选\"},"
                    + "{\"recommend\":false,\"settingId\":\"s2\",\"categoryId\":\"c2\",\"showOrder\":2,\"categoryName\":\"管理\"}]"
                    : path.endsWith("getPopularizeDataForWxAndApp.do") ? "{\"resourceRels\":[]}"
                    : path.endsWith("listCourseByCategory.do") ? "{\"pageNo\":1,\"rows\":[],\"total\":0}" : "[]";
            // Every reply wraps the chosen result as bizResult, with code 1001 and an empty msg.
            byte[] body = ("{\"code\":1001,\"msg\":\"\",\"bizResult\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        UrlConstant.INSTANCE.setBASE_URL("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() throws Exception {
        StandIn.settle(); // the tabs' requests end before the server does
        StandIn.endApp();
        server.stop(0);
    }

    @Test
    public void ccOpensIndexWithServerCategories() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(CC.obtainBuilder("name_course").setActionName("action_course_intent_index_activity")
                .setContext(caller).setParamWithNoKey("c2").build().call().isSuccess());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(CourseIndexActivity.class.getName(), started.getComponent().getClassName());

        CourseIndexActivity index = Robolectric.buildActivity(CourseIndexActivity.class, started).setup().get();
        List<String> titles = new ArrayList<>();
        // The list is cleared on each try, so the later assertion sees only the titles from the
        // last probe.
        StandIn.await(() -> {
            titles.clear();
            collectTexts(index.findViewById(R.id.indicatorCourseIndex), titles);
            return titles.contains("管理");
        });
        assertTrue(titles.toString(), titles.contains("精选") && titles.contains("管理"));
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) index.findViewById(R.id.vpCourseIndex)).getCurrentItem());
        assertTrue(paths.toString(), paths.contains("/biz-oim/csmCategory/listCategory.do"));
    }

    /**
     * Depth first: a TextView's text is added, and a ViewGroup's children are visited in index
     * order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
