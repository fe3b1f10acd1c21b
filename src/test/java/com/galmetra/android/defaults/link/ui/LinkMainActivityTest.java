package com.galmetra.android.defaults.link.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Link home (K1): the contacts count and the expert terminals with their call state. */
@RunWith(RobolectricTestRunner.class)
public class LinkMainActivityTest {

    @Test
    public void showsContactsCountAndOnlineExpert() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/link/main"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        LinkMainActivity activity = Robolectric.buildActivity(LinkMainActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.contacts_size);
        RecyclerView experts = activity.findViewById(R.id.link_recycler_view);
        for (int i = 0; i < 400 && (experts.getAdapter() == null || count.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        assertEquals("2", count.getText().toString());
        RecyclerView.Adapter adapter = experts.getAdapter();
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(experts, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("当前在线", ((TextView) holder.itemView.findViewById(R.id.link_terminal_item_state)).getText().toString());
    }
}
