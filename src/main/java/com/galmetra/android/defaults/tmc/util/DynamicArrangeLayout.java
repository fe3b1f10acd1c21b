/*
 * Lays tag strings out as wrapped rows of outlined TextViews inside a caller's container, using
 * the container's measured width minus padding as the row budget and a Paint sized like the tag
 * view to measure each label. Each call clears the container and rebuilds it. Hot tags are shown
 * ten per call: tagsTabPage and currentNumber persist between calls, so the same instance must be
 * reused to page forward, and the pages wrap back to the first once the list end is reached.
 * Clicks are forwarded to the activity, which must implement OnClickTabListener. Call only after
 * the container has been measured, or every tag lands on its own row.
 */
package com.galmetra.android.defaults.tmc.util;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.util.List;

/**
 * @describe 历史tag和热门tag布局
 * @classpath com.galmetra.android.defaults.tmc.util.DynamicArrangeLayout
 */
public class DynamicArrangeLayout {
	private View view;
	private List<String> tags;
	/**
	 * @describe 控制热门标签页数
	 */
	public int tagsTabPage = 0;
	/**
	 * Gap to the right of each tag and above every row after the first; both are also subtracted
	 * from the remaining row width.
	 */
	final int itemMargins = ResourcesUtils.getDimen(R.dimen.mc_dp_10);
	final int lineMargins = ResourcesUtils.getDimen(R.dimen.mc_dp_10);
	/**
	 * Loop index kept as a field, so after a call it holds the index where layout stopped.
	 */
	int initialNum = 0; //控制标签循环
	private ViewGroup containers = null;
	private int tabShowStartNumber = 0;
	private int currentNumber = 0;

	public String HOT_TAGS = "hot_tags";
	public String HISTORY_TAG = "history_tag";
	public String type = null;

	Activity mActivity;

	public DynamicArrangeLayout(Activity con) {
		mActivity = con;
	}

	/**
	 * @describe 根据容器的宽度(containers.getMeasuredWidth())，动态布局textview
	 * @param tagType 是历史标签还是热门标签
	 * @param tags    标签集合
	 * @return void
	 */
	public void arrangeL(String tagType, List<String> tags, ViewGroup containers) {
		// For hot tags, tagsTabPage selects a block of ten starting at tagsTabPage * 10. With 25
		// tags, successive calls start at 0, 10 and 20, leaving currentNumber at 10, 20 and 25; on
		// the fourth call 25 <= 25 resets the page to 0.
		containers.removeAllViews();

		// A null tagType throws here; any value other than HOT_TAGS is laid out from index 0 with
		// no paging.
		if (tagType.equals(HOT_TAGS)) {
			if (tags != null) {
				if (tags.size() <= currentNumber) {
					tagsTabPage = 0;
				}
				tabShowStartNumber = tagsTabPage == 0 ? 0 : tagsTabPage * 10;

			}

		} else {
			tabShowStartNumber = 0;
		}
		this.type = tagType;
		this.tags = tags;
		this.containers = containers;
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		// Inflated only to read the tag layout's text size and compound padding; it is never
		// added. The layout root must be a TextView for the cast below.
		view = inflater.inflate(R.layout.tmc_dynamic_arrange_layout, null);
		int textViewLeave = containers.getMeasuredWidth() - containers.getPaddingRight() - containers.getPaddingLeft();
		Paint p = new Paint();
		TextView tt = (TextView) view;
		int txw = tt.getCompoundPaddingLeft() + tt.getCompoundPaddingRight();
		final LinearLayout.LayoutParams itemlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemlp.setMargins(0, 0, itemMargins, 0);
		p.setTextSize(tt.getTextSize());
		LinearLayout l = new LinearLayout(mActivity);
		l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		l.setOrientation(LinearLayout.HORIZONTAL);
		containers.addView(l);
		LinearLayout.LayoutParams lineLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lineLayoutp.setMargins(0, lineMargins, 0, 0);
			/*
			 * TextView的宽度 = 文字宽度 + 文字左右间距
			 */
		if (this.tags != null) {
			// Rows are filled greedily in list order; a tag never moves back to an earlier row
			// with space left.
			for (initialNum = tabShowStartNumber; initialNum < this.tags.size(); initialNum++) {
				String str = this.tags.get(initialNum);
				if (tagType.equals(HOT_TAGS)) {
					if (this.tags.size() - 0 == 0 && this.tags.size() % 10 == initialNum + 1) {
						currentNumber = initialNum + 1;
					} else {
						// Reaching the first index of the next block ends this call before that
						// tag is added and advances the page for the next call.
						if (tags.size() / 10 >= 1 && initialNum == (tagsTabPage + 1) * 10) {
							currentNumber = initialNum;
							tagsTabPage++;
							return;
						} else {
							// Otherwise the whole list counts as shown, which the size check at
							// the top uses to wrap back to page 0.
							currentNumber = this.tags.size();
						}
					}
				}
				// Tag width is measured text plus the view's left and right compound padding.
				int tw = (int) p.measureText(str) + txw;
				// A tag fits if the remaining width exceeds its width plus its right margin.
				// Example: 300 px left, tag 80, margin 10: 300 > 90, so it is added and 210
				// remains.
				if (textViewLeave > tw + itemMargins) {
					addItemView(inflater, l, itemlp, str);
				} else {
					// The full row's last tag loses its right margin, then a new row with a top
					// margin starts at full width.
					resetTextViewMarginsRight(l);
					textViewLeave = containers.getMeasuredWidth() - containers.getPaddingRight() - containers.getPaddingLeft();
					l = new LinearLayout(mActivity);
					l.setLayoutParams(lineLayoutp);
					l.setOrientation(LinearLayout.HORIZONTAL);
					addItemView(inflater, l, itemlp, str);
					containers.addView(l);
				}
				textViewLeave = (int) (textViewLeave - tw + 0.5f) - itemMargins;
			}
		}
		// Closes the final row the same way.
		resetTextViewMarginsRight(l);
	}

	/**
	 * @describe 重置每行标签的最后一个标签的右边距，防止换行情况发生
	 * @param l 每行标签的布局
	 * @return void
	 */
	private void resetTextViewMarginsRight(ViewGroup l) {
		// getChildAt returns null for an empty row, which the null check covers.
		TextView t = (TextView) l.getChildAt(l.getChildCount() - 1);
		if (t != null) {
			t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	private void addItemView(LayoutInflater inflater, final ViewGroup l, final LinearLayout.LayoutParams itemlp, final String str) {
		TextView tv = (TextView) inflater.inflate(R.layout.tmc_dynamic_arrange_layout, null);
		tv.setText(str);

		if (type.equals(HISTORY_TAG)) {
			setLineColorAndWidth(tv, ResourcesUtils.getDimen(R.dimen.mc_dp_1), ResourcesUtils.getColor(R.color.tmc_history_tab_text_color));
		} else {
			setLineColorAndWidth(tv, ResourcesUtils.getDimen(R.dimen.mc_dp_1), ResourcesUtils.getColor(R.color.tmc_tags_tab_text_color));
		}
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((OnClickTabListener) mActivity).onClickText(str);
			}
		});
		l.addView(tv, itemlp);
	}

	/**
	 * @param tv     TextView控件
	 * @param px     外框线条粗细
	 * @param color  外框线条颜色
	 * @describe 给TextView 设置外框线条颜色
	 * @return void
	 */
	private void setLineColorAndWidth(TextView tv, int px, int color) {
		// The tag layout's background must be a GradientDrawable, or this cast fails.
		GradientDrawable g = (GradientDrawable) tv.getBackground();
		g.setStroke(px, color); //修改背景边框的粗细和颜色
		tv.setTextColor(color);
	}

	public interface OnClickTabListener {
		void onClickText(String t);
	}

}
