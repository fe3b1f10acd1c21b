/*
 * Supplies item spacing for a RecyclerView: getItemOffsets finds the layout manager and hands
 * outRect to a grid or a linear routine, which fill it with pixel gaps built from mSpace (between
 * neighbours) and mEdgeSpace (at the outer edges). Any other layout manager gets no offsets. The
 * grid routine splits the row's total spacing evenly among the cells, so every column keeps the
 * same width.
 */
package com.galmetra.android.defaults.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels between neighbouring items.
     */
    private int mSpace;
    /**
     * Gap in pixels at the outer edges; 0 selects the grid branch that adds no edge space.
     */
    private int mEdgeSpace;
    private Context mContext;

    public SpacesItemDecoration(int space, Context mContext) {
        this(space, 0, mContext);
    }

    public SpacesItemDecoration(int space, int edgeSpace, Context context) {
        this.mContext = context;
        this.mSpace = space;
        this.mEdgeSpace = edgeSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int childPosition = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        if (layoutManager != null) {
            // GridLayoutManager must be tested first because it extends LinearLayoutManager, so
            // the linear test would also match it.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager mLayoutManager = (GridLayoutManager) layoutManager;
                setGridOffset(mLayoutManager.getOrientation(), mLayoutManager.getSpanCount(), outRect, childPosition, count);
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                setLinearOffset(mLayoutManager.getOrientation(), outRect, childPosition, count);
            }
        }
    }

    /**
     * The first item gets mEdgeSpace before it and mSpace after it, the last item gets mEdgeSpace
     * after it, and every other item gets mSpace after it. A one-item list takes only the first
     * branch, so it ends with mSpace rather than mEdgeSpace.
     */
    private void setLinearOffset(int orientation, Rect outRect, int childPosition, int count) {
        if (orientation == RecyclerView.HORIZONTAL) {
            if (childPosition == 0) {
                outRect.set(mEdgeSpace, 0, mSpace, 0);
            } else if (childPosition == count - 1) {
                outRect.set(0, 0, mEdgeSpace, 0);
            } else {
                outRect.set(0, 0, mSpace, 0);
            }
        } else {
            if (childPosition == 0) {
                outRect.set(0, mEdgeSpace, 0, mSpace);
            } else if (childPosition == count - 1) {
                outRect.set(0, 0, 0, mEdgeSpace);
            } else {
                outRect.set(0, 0, 0, mSpace);
            }
        }

    }

    private void setGridOffset(int orientation, int spanCount, Rect outRect, int childPosition, int count) {
        // Space each cell gives up across the row. With mSpace 10, mEdgeSpace 20 and 3 spans this
        // is (20 + 40) / 3 = 20.
        float itemSpace = (mSpace * (spanCount - 1) + 2 * mEdgeSpace) / (float) spanCount;
        float left, right, top, bottom;
        int spanIndex = childPosition % spanCount;
        int rowIndex = childPosition / spanCount;

        if (orientation == RecyclerView.VERTICAL) {
            bottom = mSpace;
            if (mEdgeSpace == 0) {
                // With mSpace 10 and 3 spans, itemSpace is 6.67 and left is 0, 3.33 and 6.67,
                // while right is 6.67, 3.33 and 0. Each right plus the next left adds up to 10.
                left = spanIndex * itemSpace / (spanCount - 1);
                right = itemSpace - left;
                top = 0;
                // Matches only when count is not a multiple of spanCount. With count 7 and 3
                // spans, row 2 (item 6) drops its bottom gap, but with count 6 no row matches.
                if (count / spanCount == rowIndex) {
                    bottom = 0;
                }
            } else {
                top = 0;
                // Because this is an else-if, a first row that is also the last row gets the top
                // edge and keeps mSpace below it.
                if (childPosition < spanCount) {
                    top = mEdgeSpace;
                } else if (count / spanCount == rowIndex) {
                    bottom = mEdgeSpace;
                }
                // With mSpace 10, mEdgeSpace 20 and 3 spans, left is 20, 10 and 0 and right is 0,
                // 10 and 20. This gives edges of 20 and inner gaps of 10.
                left = mEdgeSpace + spanIndex * (itemSpace - mEdgeSpace - mEdgeSpace) / (spanCount - 1);
                right = itemSpace - left;
            }
        } else {
            // Mirrors the vertical case with the axes swapped: spans run down the screen and right
            // plays the role of bottom.
            right = mSpace;
            if (mEdgeSpace == 0) {
                top = spanIndex * itemSpace / (spanCount - 1);
                bottom = itemSpace - top;
                left = 0;
                if (count / spanCount == rowIndex) {
                    right = 0;
                }
            } else {
                left = 0;
                if (childPosition < spanCount) {
                    left = mEdgeSpace;
                } else if (count / spanCount == rowIndex) {
                    right = mEdgeSpace;
                }
                top = mEdgeSpace + spanIndex * (itemSpace - mEdgeSpace - mEdgeSpace) / (spanCount - 1);
                bottom = itemSpace - top;
            }
        }
        // Truncation to int can drop up to one pixel from fractional shares.
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }
}
