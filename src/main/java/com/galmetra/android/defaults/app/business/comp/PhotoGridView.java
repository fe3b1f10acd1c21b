/*
 * Grid that measures every row, so it shows at full height inside a scrolling list.
 */
package com.galmetra.android.defaults.app.business.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 照片九宫格，在列表项中全部展开
 */
public class PhotoGridView extends GridView {

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold; with AT_MOST the grid
        // sizes itself to all its rows instead of scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
