/*
 * Shows a chat message cell for notice messages and supplies the text used for them in
 * conversation summaries. newView inflates the cell layout once and stores its views in a
 * ViewHolder set as the view's tag. bindView then reads that tag back, so it relies on views made
 * by newView. bindView picks the bubble side from the message direction and fills in the notice
 * text.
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
import com.galmetra.android.defaults.tam.domain.TamNoticeMessage;
import com.galmetra.android.defaults.tam.util.TamUtil;

import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TamNoticeMessage.class)
public class TamNoticeMessageCellProvider extends IContainerItemProvider.MessageProvider<TamNoticeMessage> {
    /**
     * Caches the bubble container and the text view so bindView does not look them up again for
     * each bind.
     */
    private class ViewHolder{
        LinearLayout messageLayout;
        TextView noticeContent;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.tam_chat_notice_cell, null);
        ViewHolder holder = new ViewHolder();
        holder.messageLayout = view.findViewById(R.id.tam_notice_message_layout);
        holder.noticeContent = view.findViewById(R.id.tam_notice_message_content);
        // bindView casts this tag back to ViewHolder, so the tag must be set before the view is
        // returned.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, TamNoticeMessage content, UIMessage message) {

        ViewHolder holder = (ViewHolder) view.getTag();

        // Sent messages get the right-hand bubble and every other direction gets the left-hand
        // one.
        if(message.getMessageDirection() == Message.MessageDirection.SEND){
            holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }
        else{
            holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        holder.noticeContent.setText(content.getNoticeContent());
    }

    @Override
    public Spannable getContentSummary(TamNoticeMessage data) {
        // The summary is the string resource filled with the display name stored under the
        // "PUBLIC_NOTICE" key of this map, not the notice text itself.
        Map map = TamUtil.getMicroActionsName();
        String noticeName = (String) map.get("PUBLIC_NOTICE");
        return new SpannableString(ResourcesUtils.getString(R.string.tam_custom_msg_summary,noticeName));
    }


    @Override
    public void onItemClick(View view, int position, TamNoticeMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TamNoticeMessage content, UIMessage message) {

    }
}
