/*
 * Horizontal strip whose items are built by an ElsTeacherSeriesScrollAdapter. initDatas builds
 * every item view at once into one inner LinearLayout, and each view reports its index to the
 * listener when tapped.
 */
package com.galmetra.android.defaults.els.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.galmetra.android.defaults.els.adapter.ElsTeacherSeriesScrollAdapter;

/**
 * 横向滚动列表：由适配器生成各项，点击回调位置
 */
public class TbcHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * HorizontalScrollView holds only one direct child, so all item views go inside this
     * container.
     */
    private final LinearLayout mContainer;

    public TbcHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        addView(mContainer);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void initDatas(ElsTeacherSeriesScrollAdapter adapter) {
        // Clears the old items so repeated calls replace them instead of stacking new ones after
        // them.
        mContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int pos = i;
            // No views are recycled: convertView is always null, so every item is built fresh.
            View view = adapter.getView(i, null, mContainer);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set before or after
                    // initDatas.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(v, pos);
                    }
                }
            });
            mContainer.addView(view);
        }
    }
}
