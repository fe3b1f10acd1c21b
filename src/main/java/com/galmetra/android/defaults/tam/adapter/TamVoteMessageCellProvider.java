/*
 * Supplies the chat cell for TamVoteMessage content in the Rong IM kit, and the ProviderTag
 * annotation ties this provider to that message class. newView inflates the cell and caches its
 * bubble layout and vote-type label in a ViewHolder tag. bindView then fills a cell for each
 * message. The summary text names the quick-vote micro action and does not describe the message
 * itself. A click or a long-click on the cell does nothing.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.domain.TamVoteMessage;
import com.galmetra.android.defaults.tam.util.TamUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TamVoteMessage.class)
public class TamVoteMessageCellProvider extends IContainerItemProvider.MessageProvider<TamVoteMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against a container here.
        View view = LayoutInflater.from(context).inflate(R.layout.tam_chat_vote_cell, null);
        ViewHolder holder = new ViewHolder();
        holder.messageLayout = (LinearLayout) view.findViewById(R.id.tam_vote_message_layout);
        holder.voteTypeTv = (TextView) view.findViewById(R.id.tam_vote_message_vote_type);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TamVoteMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Messages this user sent get the right-hand bubble, and all others get the left-hand one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // The vote type code is looked up in TamUtil's quick-vote name map, and the value found
        // there is shown as the label.
        holder.voteTypeTv.setText((CharSequence) TamUtil.getQuickVoteTypeName().get(content.getVoteType()));
    }

    @Override
    public Spannable getContentSummary(TamVoteMessage data) {
        String name = TamUtil.getMicroActionsName().get("QUICK_VOTE");
        return new SpannableString(ResourcesUtils.getString(R.string.tam_custom_msg_summary, name));
    }
    @Override
    public void onItemClick(View view, int position, TamVoteMessage content, UIMessage message) {

    }
    @Override
    public void onItemLongClick(View view, int position, TamVoteMessage content, UIMessage message) {

    }

    private class ViewHolder {
        LinearLayout messageLayout;
        TextView voteTypeTv;
    }
}
