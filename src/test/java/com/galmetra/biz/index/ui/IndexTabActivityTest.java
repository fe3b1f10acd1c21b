/*
 * Opens the main tabs the way the login does, through biz_index's CC action, with a backend server
 * started by hand instead of through the StandIn rule. The test points UrlConstant's base URL at
 * that server's port, trusts its certificate, stores a user and a cloud setting, and turns on
 * custom pages. It then polls the shown texts of the navigation bar until the last tab appears,
 * checks the titles in order, and taps each title to find the fragment the pager shows. The server
 * is stopped only after pending requests settle, and then its request log is checked for the
 * tab-list call.
 */
package com.galmetra.biz.index.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main tabs as the login opens them: with custom pages on, the tab list comes from the server. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabActivityTest {

    @Test
    public void tabsFromTheServerShowTheirTitles() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        // start returns the port the server listens on, which the base URL below uses.
        int port = server.start();
        // AppHost is given the server's certificate so that HTTPS calls to it can succeed.
        AppHost.trust(server.getCertificate());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1001\",\"corpCode\":\"hrbj\"}");
        TbcSPUtils.getSP().put("cloud_setting", "{\"popularizeList\":[]}");
        GlobalData.getInstance().saveAppBaseInfo(GsonUtils.fromJson("{\"enableCustomPage\":true}", AppBaseInfoBean.class));

        Class<? extends Activity> screen = CC.obtainBuilder("biz_index").setActionName("index_intent_index_tab_activity")
                .build().call().getDataItemWithNoKey();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        List<String> texts = new ArrayList<>();
        // as long as a slow machine needs for the tab list's answer
        com.galmetra.test.StandIn.await(() -> {
            // The list is emptied on every poll, so it holds the result of a single pass.
            texts.clear();
            collect(activity.findViewById(com.galmetra.biz.index.R.id.navIndexTab), texts);
            return texts.contains("我的");
        });
        // The titles are compared in full and in their order in the bar.
        assertEquals(List.of("学习", "任务", "资源", "发现", "我的"), texts);
        // Each title is tapped in turn, and the fragment it brings up must be the expected page
        // class.
        assertEquals(List.of(WebIndexFragment.class, com.galmetra.biz.task.ui.TaskIndexFragment.class,
                        com.galmetra.android.defaults.res.ui.ResIndexFragment.class, com.galmetra.android.defaults.dis.ui.DiscoverMainFragment.class,
                        com.galmetra.biz.mine.ui.MineIndexFragment.class),
                List.of(shown(activity, "学习"), shown(activity, "任务"), shown(activity, "资源"), shown(activity, "发现"), shown(activity, "我的")));
        com.galmetra.test.StandIn.settle(); // the pages' requests end against the stand-in
        // The server is stopped by hand, because no rule manages it in this test.
        server.stop();
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/csm/getUserTabListAndHomeData")));
    }

    /** Taps a tab's title and gives the class of the page the pager then shows. */
    private static Class<?> shown(Activity activity, String title) {
        // The title's own text view may not be clickable, so the search walks up to the first
        // ancestor with a click listener, the tab item.
        View v = com.galmetra.test.StandIn.find(activity.findViewById(com.galmetra.biz.index.R.id.navIndexTab), title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // 300 ms of main-looper time lets the pager switch pages before its current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(com.galmetra.biz.index.R.id.vpIndexTab);
        // ViewPager2's FragmentStateAdapter tags each fragment "f" followed by its item id, which
        // is how the shown fragment is found.
        long id = pager.getAdapter().getItemId(pager.getCurrentItem());
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + id).getClass();
    }

    private static void collect(View view, List<String> texts) {
        // Only shown text views count, and the depth-first walk adds them in the order of the
        // layout.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
