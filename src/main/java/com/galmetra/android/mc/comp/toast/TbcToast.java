/*
 * Builds a toast from a layout resource, writes the message into a given text view inside it, and
 * shows it at once.
 */
package com.galmetra.android.mc.comp.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义弹出框
 */
public class TbcToast extends Toast {

	/**
	 * Kept from the constructor because setView needs it to inflate the layout.
	 */
	private Context context;

	public TbcToast(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
	}

	/**
	 * 设置并显示弹出框
	 *
	 * @param viewId           资源view
	 * @param msgViewId        消息view
	 * @param msg              消息内容
	 * @param duration         显示时长
	 * @param gravity          位置
	 */
	public void setView(final int viewId,int msgViewId,String msg,int duration,int gravity) {
		LayoutInflater inflater = LayoutInflater.from(context);
		@SuppressLint("InflateParams") View view = inflater.inflate(viewId, null);
		TextView textView =view.findViewById(msgViewId);
		textView.setText(msg);
		textView.setTextColor(Color.GRAY);

		setDuration(duration);
		setView(view);
		// Positions the toast by the given gravity, offset 100 pixels on y and none on x.
		setGravity(gravity, 0, 100);
		show();
	}
}
