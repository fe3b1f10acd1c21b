/*
 * Draws the custom sign-in chat message registered through ProviderTag for TamSignMessage. newView
 * inflates the cell and stores a ViewHolder in its tag. bindView reads that holder back, picks the
 * bubble side from the message direction, and fills in the effective time. getContentSummary
 * builds the preview text from the action name stored under "SIGN_IN", and clicks and long clicks
 * do nothing.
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
import com.galmetra.android.defaults.tam.domain.TamSignMessage;
import com.galmetra.android.defaults.tam.util.TamUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 微学习签到自定义融云消息Provider
 */
@ProviderTag(messageContent = TamSignMessage.class)
public class TamSignMessageCellProvider extends IContainerItemProvider.MessageProvider<TamSignMessage> {
	/**
	 * The tag set here is what bindView casts back, so every view this provider binds must come
	 * from this method.
	 */
	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.tam_chat_sign_cell, null);
		ViewHolder holder = new ViewHolder();
		holder.messageLayout = (LinearLayout) view.findViewById(R.id.tam_sign_message_layout);
		holder.effectiveTime = (TextView) view.findViewById(R.id.tam_sign_message_effective_time);
		view.setTag(holder);
		return view;
	}
	
	@Override
	public void bindView(View view, int i, TamSignMessage imageTextMessage, UIMessage uiMessage) {
		ViewHolder holder = (ViewHolder) view.getTag();
		//自己发送出去的消息（右侧显示）
		if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
			holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
		} else {   //接收到的消息（左侧显示）
			holder.messageLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
		}
		holder.effectiveTime.setText(ResourcesUtils.getString(R.string.tam_sign_effect_time,imageTextMessage.getEffectiveTime()));
	}
	
	@Override
	public Spannable getContentSummary(TamSignMessage tamSignMessage) {
		// The summary does not depend on the message's content; every sign-in message gets the
		// same preview text.
		String actionName = TamUtil.getMicroActionsName().get("SIGN_IN");
		return new SpannableString(ResourcesUtils.getString(R.string.tam_custom_msg_summary, actionName));
	}
	
	
	@Override
	public void onItemClick(View view, int i, TamSignMessage imageTextMessage, UIMessage uiMessage) {
	
	}
	
	@Override
	public void onItemLongClick(View view, int i, TamSignMessage imageTextMessage, UIMessage uiMessage) {
	
	}
	
	private class ViewHolder {
		LinearLayout messageLayout;
		TextView effectiveTime;
	}
}
