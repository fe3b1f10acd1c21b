/*
 * Feeds a text wheel with either minute choices or reason strings, chosen by the type string "int"
 * or "String" passed in. The constructor fills the chosen array once through addExtensionTime,
 * which also sets the row count; any other type leaves the count at 0. getView builds fixed-height
 * centered text rows and highlights the row at the wheel's selected position.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.android.defaults.tam.util.wheel.TextWheelView;
import com.galmetra.android.defaults.tam.util.wheel.TosGallery;
import com.galmetra.android.defaults.tam.util.wheel.Utils;

public class TamWheelViewAdapter extends BaseAdapter {

	private TextWheelView mWheel;
	private Context context;
	/**
	 * Starts as 60 zeros, which addExtensionTime turns into 1 to 60 minutes.
	 */
	private int[] chooseTime = new int[60];
	private String[] chooseReason = {"回答问题优秀", "积极提问", "小组表现优秀", "课堂游戏获胜", "作业优秀", "课堂演示优秀"};
	private int countLength;
	private int mHeight = 40;
	private Object parameter = null;
	private String type; 
	private int num;
	private interface ChooseWheelType {
		String INT = "int";
		String STRING ="String";
	}

	public TamWheelViewAdapter(Context context, TextWheelView wheel,Object obj, String type) {
		this.context = context;
		this.mWheel = wheel;
		this.type = type;
		this.parameter = obj;
		addExtensionTime(type);
		// The row height starts as 40 and is replaced by its pixel size from Utils.dpToPixel, and
		// every row then uses that height.
		mHeight =  (int) Utils.dpToPixel(context, mHeight);
	}
	
	public TamWheelViewAdapter(Context context, TextWheelView wheel, String type) {
		this.context = context;
		this.mWheel = wheel;
		this.type = type;
		addExtensionTime(type);
		mHeight =  (int) Utils.dpToPixel(context, mHeight);
	}

	/**
	 * For int, each slot i gets i+1 added in place, whether it is the default array or the
	 * caller's array. For example, {0,0,0} becomes {1,2,3} and {5,5} becomes {6,7}. num is a field
	 * that starts at 0, and this runs once per adapter.
	 */
	private void addExtensionTime(String type) {
		if(ChooseWheelType.INT.equals(type)){
			if(parameter!=null){
			 chooseTime = (int[]) parameter;
		}
		for (int i = 0; i < chooseTime.length; i++) {
			num=num+1;
			chooseTime[i] = chooseTime[i]+num;
		}
			setChooseTime(chooseTime);
			countLength = (getChooseTime() != null) ? getChooseTime().length : 0;
		}else if(ChooseWheelType.STRING.equals(type)){
			if(parameter!=null){
				 chooseReason = (String[]) parameter;
			}
			setChooseReason(chooseReason);
			countLength = (getChooseReason() != null) ? getChooseReason().length : 0;
		}
	}

	@Override
	public int getCount() {
		return countLength;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView txt = null;
		if (convertView == null) {
			convertView = new TextView(context);
			convertView.setLayoutParams(new TosGallery.LayoutParams(-1, mHeight));
			txt = (TextView)convertView;
            txt.setTextSize(16);
            txt.setTextColor(Color.BLACK);
            txt.setGravity(Gravity.CENTER);
		}
		
		if(txt == null) {
           txt = (TextView)convertView;
		}
		// The selected row is drawn red at size 20, and the other new rows are black at size 16.
		if(mWheel.getSelectedItemPosition()==position) {
			txt.setTextColor(Color.RED);
			txt.setTextSize(20);
		}
		// Minute rows add the 分钟 suffix to the number, and every other type shows the reason text
		// as it is.
		if(ChooseWheelType.INT.equals(type)){
		txt.setText(String.valueOf(chooseTime[position]) + "分钟");
		} else{
		txt.setText(String.valueOf(chooseReason[position]));
		}
		return convertView;
	}

	public int[] getChooseTime() {
		return chooseTime;
	}

	public void setChooseTime(int[] chooseTime) {
		this.chooseTime = chooseTime;
	}

	public String[] getChooseReason() {
		return chooseReason;
	}

	public void setChooseReason(String[] chooseReason) {
		this.chooseReason = chooseReason;
	}
}
