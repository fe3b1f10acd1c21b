/*
 * Expandable list that measures itself to the full height of its content, for use inside a
 * scrolling parent.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 在滚动布局中展开全部高度的可展开列表
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec of Integer.MAX_VALUE >> 2 lets the list measure every row, and the shift
        // keeps the size within the bits a MeasureSpec reserves for size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
