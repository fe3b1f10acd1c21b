/*
 * Builds three contact screens straight from Intents and checks what they show from the StandIn
 * rule's answers in src/test/resources/eim/contacts. Each screen loads asynchronously, so every
 * test waits on a state that appears only after the answer is shown before reading rows. That
 * state is an adapter set on the list, a filled label, or a grid holding more than one item.
 */
package com.galmetra.android.defaults.eim.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;


import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pick contacts (E4), the contact card (E5) and a private chat's settings (E3), from the server's contacts. */
@RunWith(RobolectricTestRunner.class)
public class EimContactsJobsTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/eim/contacts");

    @Test
    public void pickContactsListsThemByPinyin() throws Exception {
        EimContactsActivity activity = Robolectric.buildActivity(EimContactsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.eim_contacts_list_view);
        // The list gets its adapter once the contacts are in, so the wait ends at the first
        // non-null adapter.
        StandIn.await(() -> list.getAdapter() != null);
        // the group header comes first, then the contacts
        assertEquals(3, list.getAdapter().getCount());
        // Position 0 is the group header, so the first contact is read at position 1.
        TextView first = list.getAdapter().getView(1, null, list).findViewById(R.id.eim_contacts_user_name_tv);
        assertEquals("张伟", first.getText().toString());
    }

    @Test
    public void contactCardShowsTheUser() throws Exception {
        // The card fetches the organisation and mobile for userId u3, while the name arrives in
        // the Intent.
        Intent intent = new Intent().putExtra("userId", "u3").putExtra("userName", "李娜");
        EimContactsInfoDetailActivity activity =
                Robolectric.buildActivity(EimContactsInfoDetailActivity.class, intent).setup().get();
        TextView organize = activity.findViewById(R.id.contacts_info_organize);
        // The organisation label stays empty until the answer is shown, so non-empty text marks
        // the card as loaded.
        StandIn.await(() -> organize.getText().length() > 0);
        assertEquals("培训部", organize.getText().toString());
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.contacts_info_mobile)).getText().toString());
    }

    @Test
    public void privateChatSettingsShowTheOtherUser() throws Exception {
        // conversationType 1 with targetId u3 opens the settings of the private chat with that
        // user.
        Intent intent = new Intent().putExtra("targetId", "u3").putExtra("conversationType", 1);
        EimChatSettingActivity activity =
                Robolectric.buildActivity(EimChatSettingActivity.class, intent).setup().get();
        GridView members = activity.findViewById(R.id.eim_chat_setting_members_gv);
        // The wait ends once the grid holds more than one item. Position 0 is then read as the
        // other user.
        StandIn.await(() -> members.getAdapter().getCount() > 1);
        assertEquals("聊天信息", ((TextView) activity.findViewById(R.id.eim_chat_setting_title_tv)).getText().toString());
        TextView name = members.getAdapter().getView(0, null, members).findViewById(R.id.eim_chat_setting_member_item_name);
        assertEquals("李娜", name.getText().toString());
    }
}
