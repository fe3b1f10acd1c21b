/*
 * Horizontally scrolling tab bar bound to a ViewPager, with one inflated item per page title. The
 * selected tab is recolored and enlarged, and the strip scrolls to keep the current tab in view.
 * setViewPager must be given a pager that already has an adapter; it installs PageListener, builds
 * the tabs and highlights the current page. PageListener stores the pager's position and offset on
 * each scroll step, calculateIndicatorRect turns them into a rectangle around the current title
 * text, and scrollToChild uses that rectangle to choose the scroll position.
 */
package com.galmetra.android.defaults.headline.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

public class CategoryTabStrip extends HorizontalScrollView {

	private LinearLayout tabsContainer;
	private ViewPager pager;
	private int tabCount;
	/**
	 * Entry i holds the title TextView of tab i; the array is rebuilt on every
	 * notifyDataSetChanged.
	 */
	private TextView[] tabTextViews;

	/**
	 * currentPosition and currentPositionOffset mirror the last onPageScrolled arguments; the
	 * offset runs from 0 up to just under 1 toward page currentPosition + 1.
	 */
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;

	private final PageListener pageListener = new PageListener();
	
	private LinearLayout.LayoutParams defaultTabLayoutParams;
	
    private LayoutInflater mLayoutInflater;

	/**
	 * Margin kept between the current tab and either edge of the strip. It starts in dp and is
	 * converted to pixels in the constructor; for example, 10 dp becomes 30 px at density 3.
	 */
	private int scrollOffset = 10;
	private Rect indicatorRect;
	/**
	 * Last scroll position chosen by scrollToChild, so scrollTo is only called when that target
	 * changes.
	 */
	private int lastScrollX = 0;

	public CategoryTabStrip(Context context) {
		this(context, null);
	}

	public CategoryTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        mLayoutInflater = LayoutInflater.from(context);
		indicatorRect = new Rect();

		// fillViewport stretches the tab container to the strip's width when the tabs are narrower
		// than it, and setWillNotDraw(false) makes draw run for this view.
		setFillViewport(true);
		setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		scrollOffset = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, scrollOffset, getResources()
						.getDisplayMetrics());
		
		defaultTabLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;

		if (pager.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}

		// setOnPageChangeListener keeps a single listener, replacing any listener set on the pager
		// before.
		pager.setOnPageChangeListener(pageListener);
		notifyDataSetChanged();
		changeTabColor(pager.getCurrentItem());
	}

	public void notifyDataSetChanged() {

		// Old tabs are removed first, so calling this again after the adapter changes rebuilds the
		// tabs instead of appending to them. getPageTitle must not return null for any page,
		// because toString is called on it.
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		tabTextViews = new TextView[tabCount];
		for (int i = 0; i < tabCount; i++) {
			addTab(i, pager.getAdapter().getPageTitle(i).toString());
		}
	}

	private void addTab(final int position, String title) {
	    ViewGroup categoryItem = (ViewGroup) mLayoutInflater.inflate(R.layout.headline_index_category_item, this, false);
        TextView categoryName = (TextView) categoryItem.findViewById(R.id.headline_index_category_item_name);
        categoryName.setText(title);
        categoryName.setFocusable(true);
        categoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false switches pages without the smooth scroll animation.
                pager.setCurrentItem(position, false);
            }
        });
		tabsContainer.addView(categoryItem, position, defaultTabLayoutParams);
		tabTextViews[position] = categoryName;
	}

	private void calculateIndicatorRect(Rect indicatorRect) {

		ViewGroup currentTab = (ViewGroup) tabsContainer.getChildAt(currentPosition);

		if (currentTab == null) {
			return;
		}
		
        TextView tvCurrentTab = (TextView) currentTab.findViewById(R.id.headline_index_category_item_name);

		// The tab's left inside the container plus the text's left inside the tab bounds only the
		// title text, not the tab's padding.
		float lineLeft = currentTab.getLeft() + tvCurrentTab.getLeft();
		float lineRight = lineLeft + tvCurrentTab.getWidth();

		// While scrolling, interpolate towards the next tab's text bounds
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			ViewGroup nextTab = (ViewGroup) tabsContainer.getChildAt(currentPosition + 1);
			TextView tvNextTab = (TextView) nextTab.findViewById(R.id.headline_index_category_item_name);
			float nextLineLeft = nextTab.getLeft() + tvNextTab.getLeft();
			// For example, with offset 0.25, a current text left of 100 and a next text left of
			// 200, lineLeft = 0.25 * 200 + 0.75 * 100 = 125.
			lineLeft = (currentPositionOffset * nextLineLeft + (1f - currentPositionOffset) * lineLeft);
			lineRight = (currentPositionOffset * (nextLineLeft + tvNextTab.getWidth()) + (1f - currentPositionOffset) * lineRight);
		}

		// The strip's padding is added because the container's coordinates start inside that
		// padding.
		indicatorRect.set((int) lineLeft + getPaddingLeft(), getPaddingTop() + currentTab.getTop() + tvCurrentTab.getTop(),
				(int) lineRight + getPaddingLeft(), currentTab.getTop() + getPaddingTop() + tvCurrentTab.getTop() + tvCurrentTab.getHeight());
	}

	/**
	 * Furthest reachable scrollX is the container width minus the visible width inside the
	 * padding, never negative. For example, a 1200 px container in a 400 px strip with no padding
	 * gives 800.
	 */
	private int getScrollRange() {
		return getChildCount() > 0 ? Math.max(
				0,
				getChildAt(0).getWidth() - getWidth() + getPaddingLeft()
						+ getPaddingRight()) : 0;
	}

	/**
	 * The scroll target comes from the indicator rectangle, which is built from the stored
	 * currentPosition and currentPositionOffset.
	 */
	private void scrollToChild(int position, int offset) {
		if (tabCount == 0) {
			return;
		}
		calculateIndicatorRect(indicatorRect);
		int newScrollX = lastScrollX;

		// An indicator left of the visible area plus the margin is aligned to sit scrollOffset in
		// from the left; one past the right is aligned scrollOffset in from the right. For
		// example, with width 400, margin 30, scrollX 0 and indicator right 500, newScrollX = 500
		// - 400 + 30 = 130.
		if (indicatorRect.left < getScrollX() + scrollOffset) {
			newScrollX = indicatorRect.left - scrollOffset;
		} else if (indicatorRect.right > getScrollX() + getWidth() - scrollOffset) {

			newScrollX = indicatorRect.right - getWidth() + scrollOffset;
		}

		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;

			// getChildAt(position) must return a tab here, so the tab count has to match the
			// adapter's page count.
			scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once the pager is at rest, the first and last pages snap the strip fully to its
			// start or end, and only pages in the middle use the margin-based scrollToChild.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (pager.getCurrentItem() == 0) {
					scrollTo(0, 0);
				} else if(pager.getCurrentItem() == tabCount - 1) {
				    scrollTo(getScrollRange(), 0);
				} else {
					scrollToChild(pager.getCurrentItem(), 0);
				}
			}
		}

		@Override
		public void onPageSelected(int position) {
			changeTabColor(position);
		}
	}
	
	/**
	 * Only the tab at position gets the highlight color and the larger size; every other tab gets
	 * the normal color and the smaller size. Sizes are read from dimension resources and applied
	 * as pixels. Nothing happens before the tabs are built.
	 */
	private void changeTabColor(int position) {
		if(tabTextViews != null) {
			for(int i = 0; i < tabTextViews.length; i ++) {
				TextView tv = tabTextViews[i];
				if(i == position) {
					tv.setTextColor(ResourcesUtils.getColor(R.color.headline_highligth_text_color));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimen(R.dimen.mc_sp_16));
				} else {
					tv.setTextColor(ResourcesUtils.getColor(R.color.headline_black_text_color));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimen(R.dimen.mc_sp_15));
				}
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// indicatorRect is recomputed after each draw, so it follows the latest layout and scroll
		// state.
		calculateIndicatorRect(indicatorRect);
	}
}
