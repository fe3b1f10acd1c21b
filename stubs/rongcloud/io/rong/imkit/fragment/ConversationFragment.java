// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): the conversation of the screen's rong:// link:
// its messages (custom ones drawn by their registered templates), the plugins of the registered input-bar modules, and
// an input with a send button.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

/**
 * The whole screen is built in code: the conversation type is the link's last path segment
 * upper-cased, the target is its targetId query parameter, messages come from RongIM.getMessages,
 * and onResume registers a messages-changed callback with RongIM so that each change reloads the
 * full list.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private List<Message> messages;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        messages = RongIM.getInstance().getMessages(type, targetId);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
            if (listener != null) {
                listener.onMessageClick(getContext(), view, messages.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout plugins = new LinearLayout(getContext());
        RongExtension extension = new RongExtension();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(type)) {
                TextView item = new TextView(getContext());
                item.setText(plugin.obtainTitle(getContext()));
                item.setPadding(16, 16, 16, 16);
                item.setOnClickListener(v -> plugin.onClick(this, extension));
                plugins.addView(item);
            }
        }
        root.addView(plugins);

        LinearLayout bar = new LinearLayout(getContext());
        EditText input = new EditText(getContext());
        input.setId(android.R.id.edit);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(getContext());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) {
                RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(input.getText().toString()), null, null, null, null);
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().setOnMessagesChanged(this::refresh);
        refresh();
    }

    private void refresh() {
        messages = RongIM.getInstance().getMessages(type, targetId);
        adapter.notifyDataSetChanged();
    }

    /** What the conversation list shows of a message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CharSequence summary(Message message) {
        if (message.getContent() instanceof TextMessage) {
            return ((TextMessage) message.getContent()).getContent();
        }
        IContainerItemProvider.MessageProvider template = RongIM.getMessageTemplate(message.getContent().getClass());
        return template == null ? "" : template.getContentSummary(message.getContent());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider template = RongIM.getMessageTemplate(message.getContent().getClass());
            if (template != null) {
                View view = template.newView(getContext(), parent);
                template.bindView(view, position, message.getContent(), UIMessage.obtain(message));
                return view;
            }
            // A message with no registered template is drawn as the sender's name, or the sender
            // id when no name is known, then a full-width colon and its summary. A text message
            // shows its text, and any other untemplated message shows an empty summary.
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            TextView text = new TextView(getContext());
            text.setText((sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId())
                    + "：" + summary(message));
            return text;
        }
    }
}
