/*
 * Adds a fixed gap below each list row by setting only the bottom offset, so rows keep their own
 * left, right and top spacing.
 */
package com.galmetra.android.defaults.dis.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔：每个条目下方留出 divHeight 像素；hasHead 时头部不留
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private final int divHeight;
    private final boolean hasHead;

    public DivItemDecoration(int divHeight, boolean hasHead) {
        this.divHeight = divHeight;
        this.hasHead = hasHead;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With hasHead, the row at adapter position 0 gets no gap; every later row, including the
        // last, gets divHeight.
        if (hasHead && parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        outRect.bottom = divHeight;
    }
}
