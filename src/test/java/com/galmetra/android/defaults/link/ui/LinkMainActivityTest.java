/*
 * Opens the link home screen and checks the contacts count, the single expert terminal shown as
 * online, and that the contacts entry leads to LinkCreateActivity listing a contact from the
 * server. The expert row is bound by hand, by creating and binding a holder for position 0, so its
 * state text is read without depending on the RecyclerView's layout. Before the screen is built,
 * one blocking request is made through ServiceManager, for the reason in the code's own comment.
 */
package com.galmetra.android.defaults.link.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Link home (K1): the contacts count and the expert terminals with their call state; the contacts row opens their list. */
@RunWith(RobolectricTestRunner.class)
public class LinkMainActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void showsContactsCountAndOnlineExpertAndTheContactsList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true); // the overlay is granted in the system's settings, not by a runtime request
        // the screen's first two requests start the app's HTTP stack on two threads at once, and now and then one of them
        // never went out; one request first, as the screens before it make in the app, starts that stack on one thread
        ServiceManager.getService(LinkService.class).getLinkBingFaShu().toBlocking().first();
        LinkMainActivity activity = Robolectric.buildActivity(LinkMainActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.contacts_size);
        RecyclerView experts = activity.findViewById(R.id.link_recycler_view);
        // The adapter and the count text are each set when their own answer arrives, in either
        // order, so the wait needs both.
        StandIn.await(() -> experts.getAdapter() != null && count.getText().length() > 0);
        assertEquals("2", count.getText().toString());
        RecyclerView.Adapter adapter = experts.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The holder is created with position 0's view type, so it matches the row kind the
        // adapter would use.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(experts, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("当前在线", ((TextView) holder.itemView.findViewById(R.id.link_terminal_item_state)).getText().toString());

        activity.findViewById(R.id.link_contacts).performClick();
        // Peeked rather than taken, so repeated polls do not use the intent up.
        Intent create = StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity());
        assertEquals(LinkCreateActivity.class.getName(), create.getComponent().getClassName());
        Activity contacts = Robolectric.buildActivity(LinkCreateActivity.class, create).setup().get();
        // The search is kept within the contacts list view.
        assertNotNull(StandIn.waitFor(() -> StandIn.find(contacts.findViewById(R.id.link_creat_list_view), "李娜")));
    }
}
