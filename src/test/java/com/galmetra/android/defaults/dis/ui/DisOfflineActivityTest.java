package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Discover tab's offline activities: the topped operational activity first, then the user's activities. */
@RunWith(RobolectricTestRunner.class)
public class DisOfflineActivityTest {

    @Test
    public void toppedOperationalActivityComesFirst() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/dis/offline"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        DisOfflineActivity activity = Robolectric.buildActivity(DisOfflineActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.dis_offline_list_view);
        int first = list.getHeaderViewsCount();
        for (int i = 0; i < 100 && list.getAdapter().getCount() < first + 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        View top = list.getAdapter().getView(first, null, list);
        assertEquals("安全月主题活动", ((TextView) top.findViewById(R.id.discover_list_item_title)).getText().toString());
        assertEquals("进行中", ((TextView) top.findViewById(R.id.discover_list_item_stage)).getText().toString());
        assertEquals(View.VISIBLE, top.findViewById(R.id.discover_list_item_type_icon).getVisibility());
        View mine = list.getAdapter().getView(first + 1, null, list);
        assertEquals("新员工拓展训练", ((TextView) mine.findViewById(R.id.discover_list_item_title)).getText().toString());
    }
}
