/*
 * A ListView that measures tall enough to show every row at once, so it can sit inside a
 * ScrollView.
 */
package com.galmetra.android.mc.comp.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可嵌套在ScrollView中的ListView（全部展开）
 */
public class NestListView extends ListView {

    public NestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the bits a MeasureSpec holds for size. AT_MOST
        // lets the list take its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
