/*
 * Draws a TamMaterialMessage in a chat conversation as a bubble with a title, a cover and detail
 * text, and supplies the message's summary text; the annotation ties this provider to that content
 * class. The chat library calls newView to inflate the cell and attach a ViewHolder, then calls
 * bindView with that view to fill it for each message. bindView therefore relies on the tag
 * newView sets. getContentSummary builds the preview line from the message type's display name,
 * and the tap and long-press callbacks do nothing.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.domain.TamMaterialMessage;
import com.galmetra.android.defaults.tam.util.TamUtil;

import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * <p>Title: 显示图文消息样式的普通 item </p>
 */

@ProviderTag(messageContent = TamMaterialMessage.class)
public class TamMaterialMessageCellProvider extends IContainerItemProvider.MessageProvider<TamMaterialMessage> {

    @Override
    public void bindView(View v, int position, TamMaterialMessage content, UIMessage message) {
        // The holder comes from the tag set in newView.
        ViewHolder holder = (ViewHolder) v.getTag();

        // Sent messages get the right-hand bubble background; every other direction gets the left
        // one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        holder.materialTitle.setText(content.getMaterialTitle());
        // With no cover URL the type icon is shown in place of the cover.
        if (content.getCoverUrl() == null) {
            TamUtil.setActionIconByType(content.getSourceType(), holder.coverImg);
            holder.materialDetail.setText(content.getMaterialDetail());
        } else {
            // Loads the cover with the default material cover as placeholder and error image,
            // center-cropped and cross-faded.
            Glide.with(v.getContext())
                    .load(content.getCoverUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.tam_material_msg_default_cover)
                            .error(R.drawable.tam_material_msg_default_cover)
                            .centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.coverImg);
            holder.materialDetail.setText(content.getMaterialDetail());
        }
    }

    @Override
    public Spannable getContentSummary(TamMaterialMessage data) {
        // Looks up the type's display name by sourceType and puts it into the summary format
        // string.
        Map<String,String> microTypeMap = TamUtil.getMicroActionsName();
        String microType = microTypeMap.get(data.getSourceType());
        return new SpannableString(ResourcesUtils.getString(R.string.tam_custom_msg_summary, microType));
    }

    /**
     * Taps and long presses on this cell take no action.
     */
    @Override
    public void onItemClick(View view, int position, TamMaterialMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TamMaterialMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so the layout params on the layout file's root are not applied
        // against the group.
        View view =  LayoutInflater.from(context).inflate(R.layout.tam_chat_material_cell, null);
        ViewHolder holder = new ViewHolder();
        holder.messageLayout = view.findViewById(R.id.tam_material_message_layout);
        holder.materialTitle = view.findViewById(R.id.tam_material_message_title);
        holder.coverImg =  view.findViewById(R.id.tam_material_message_cover);
        holder.materialDetail = view.findViewById(R.id.tam_material_message_content);
        view.setTag(holder);
        return view;
    }


    /**
     * Keeps the four views looked up once in newView, so bindView does not search the view tree
     * again.
     */
    private class ViewHolder {
        ImageView coverImg;

        TextView materialTitle;

        TextView materialDetail;

        LinearLayout messageLayout;
    }
}
