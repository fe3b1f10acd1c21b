// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): the conversation list, one row per conversation
// with its title and last message; a row opens the conversation.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConversationListFragment extends Fragment {
    private ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getContext());
        list.setId(android.R.id.list);
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        list.setEmptyView(empty);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = (Conversation) parent.getItemAtPosition(position);
            if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
                RongIM.getInstance().startPrivateChat(getActivity(), c.getTargetId(), title(c));
            } else if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                RongIM.getInstance().startGroupChat(getActivity(), c.getTargetId(), title(c));
            } else {
                RongIM.getInstance().startDiscussionChat(getActivity(), c.getTargetId(), title(c));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Conversation> conversations = RongIM.getInstance().getConversationList();
        // Rows here show only the title and the last message's summary, unlike the IMKit
        // conversation list, which also shows each conversation's portrait, unread count and time.
        list.setAdapter(new ArrayAdapter<Conversation>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Conversation c = getItem(position);
                List<io.rong.imlib.model.Message> messages = RongIM.getInstance().getMessages(c.getConversationType(), c.getTargetId());
                ((TextView) row.findViewById(android.R.id.text1)).setText(title(c));
                ((TextView) row.findViewById(android.R.id.text2)).setText(messages.isEmpty() ? ""
                        : ConversationFragment.summary(messages.get(messages.size() - 1)));
                return row;
            }
        });
    }

    private static String title(Conversation c) {
        String name = null;
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            name = group == null ? null : group.getName();
        } else if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            name = user == null ? null : user.getName();
        } else {
            name = RongIM.getInstance().getDiscussionName(c.getTargetId());
        }
        return name == null ? c.getTargetId() : name;
    }
}
