/*
 * Vertical layout that stacks a SeekBar, inflated from a layout resource, above a row of numeric
 * tick labels, and snaps the thumb to the nearest tick when a drag ends. The attributes read in
 * the two-argument constructor set the tick count. currentPosition is shared by the snapping code,
 * the label colouring and getCurrentValue, and it indexes both valueArrays and valueTvList.
 */
package com.galmetra.android.defaults.tam.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义刻度seekbar
 **/
public class TbcScaleSeekbar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar;

	private int start;
	private int end;
	private int interval;
	private int[] valueArrays;
	private List<TextView> valueTvList;
	private int valueSize;
	private int currentPosition;


	/**
	 * Only the two-argument constructor reads attributes and builds the child views; this one and
	 * the three-argument one leave every field unset.
	 */
	public TbcScaleSeekbar(Context context) {
		super(context);
	}

	public TbcScaleSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TbcScaleSeekbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TbcScaleSeekbar);
		// Attributes are read by index into the styleable array, with zero used when one is
		// absent.
		start = typedArray.getInteger(1, 0);
		end = typedArray.getInteger(0, 0);
		interval = typedArray.getInteger(2, 0);
		typedArray.recycle();
		initData();
		initView(context);
	}

	private void initData(){
		// The +1 makes the range inclusive: with start 1, end 10 and interval 2, rise is 10 and
		// ceil(10 / 2) gives 5 ticks.
		double rise = end - start + 1;

		double run = interval;
		valueSize = new Double(Math.ceil(rise / run)).intValue();
		valueArrays = new int[valueSize];
		valueTvList = new ArrayList<>();
	}

	/**
	 * 初始化view
	 */
	private void initView(Context context) {
		setOrientation(VERTICAL);
		initSeekBar(context);
		LinearLayout valueLayout = new LinearLayout(context);
		LayoutParams paramsTextLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsTextLayout.setMargins(30, 0, 30, 0);
		valueLayout.setLayoutParams(paramsTextLayout);
		valueLayout.setOrientation(HORIZONTAL);
		initValueTexts(context, valueLayout);
		addView(valueLayout);
	}

	/**
	 * 数字刻度显示
	 *
	 * @param valueLayout layout
	 */
	private void initValueTexts(Context context, LinearLayout valueLayout) {
		// Every label but the last takes an equal share of the row through weight 1; the last
		// wraps its text so that it ends at the right edge.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		LayoutParams lastParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
		for (int i = 0; i < valueSize; i++) {
			// Tick values count up from interval, not from start: with interval 2 and five ticks
			// they are 2, 4, 6, 8 and 10.
			valueArrays[i] = interval * (i + 1);
			TextView textView = new TextView(context);
			textView.setText(interval * (i + 1) + "");
			textView.setTextSize(16);
			textView.setTextColor(ResourcesUtils.getColor(R.color.app_text_gray));
			if(i == valueSize - 1){
				textView.setLayoutParams(lastParams);
			}else{
				textView.setLayoutParams(params);
			}
			textView.setTag(i);
			valueTvList.add(textView);
			valueLayout.addView(textView);
		}
		// currentPosition is still 0 here, so the first label starts highlighted.
		setTextColor();
	}

	/**
	 * 添加滑动条
	 */
	private void initSeekBar(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		seekBar = (SeekBar) layoutInflater.inflate(R.layout.tbc_seekbar, null);
		seekBar.setOnSeekBarChangeListener(this);
		addView(seekBar);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * 获取当前选择对应的值
	 */
	public int getCurrentValue(){
		return valueArrays[currentPosition];
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Snapping runs first so that currentPosition is updated before the labels are recoloured.
		setProgress(seekBar);
		setTextColor();
	}

	/**
	 * 设置当前文本颜色
	 */
	private void setTextColor(){
		for(int i = 0 ; i < valueTvList.size(); i++){
			if(i == currentPosition){
				valueTvList.get(i).setTextColor(ResourcesUtils.getColor(R.color.tam_integral_bright_tx_color));
			}else{
				valueTvList.get(i).setTextColor(ResourcesUtils.getColor(R.color.app_text_gray));
			}
		}
	}

	/**
	 * 进度对应值
	 */
	private void setProgress(SeekBar seekBar) {
		// Progress distance between adjacent ticks; with max 100 and five ticks it is 25.
		double pianyi = (double) seekBar.getMax() / (double) (valueSize - 1);
		for(int i = 0; i < valueSize - 1; i++){
			if(seekBar.getProgress() >= pianyi * i && seekBar.getProgress() <= pianyi * (i + 1)){
				// Rounds to the nearer tick: progress 40 lies in 25..50 and above the midpoint
				// 37.5, so it snaps to 50 and position 2, while progress 30 snaps back to 25 and
				// position 1.
				if(seekBar.getProgress() > pianyi * i + pianyi / 2){
					seekBar.setProgress(new Double(pianyi * (i + 1)).intValue());
					this.currentPosition = i + 1;
				}else {
					seekBar.setProgress(new Double(pianyi * i).intValue());
					this.currentPosition = i;
				}
				// A progress on a shared boundary matches the lower segment first, and returning
				// here stops any further checks.
				return;
			}
		}
	}

}
