/*
 * Vertical wheel that rebuilds its children on every layout pass. The selected item is centred,
 * and neighbours are stacked above and below at the selected item's height until the view is
 * filled or the items run out. Touch maps the vertical distance since the finger went down to a
 * shift of one position per item height. With scroll cycle on, positions wrap around instead of
 * stopping at the ends. Any selection change goes through setSelection, which notifies the
 * listener and requests a new layout.
 */
package com.galmetra.android.defaults.tam.util.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 竖直滚轮：选中项居中，上下各显示相邻项；拖动按项高切换选中项，可循环滚动
 */
public class TosGallery extends TosAdapterView<Adapter> {

    /**
     * Default params for children that bring none: width -1 (match_parent) and height -2
     * (wrap_content).
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private Adapter mAdapter;
    private boolean mScrollCycle;
    /**
     * mDownY and mDownPosition are recorded on ACTION_DOWN. Every move is measured from that
     * point, not from the previous move.
     */
    private float mDownY;
    private int mDownPosition;

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCycle(boolean scrollCycle) {
        mScrollCycle = scrollCycle;
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // A null or empty adapter gives INVALID_POSITION, otherwise the first item. Either way the
        // listener is notified.
        selectPosition(adapter != null && adapter.getCount() > 0 ? 0 : INVALID_POSITION);
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
        selectPosition(position);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Children are found by the position tag set in obtain. With scroll cycle on, a position
        // can appear more than once. The centred child is added first, so it is the first match.
        int index = indexOfPosition(mSelectedPosition);
        return index >= 0 ? getChildAt(index) : null;
    }

    private int indexOfPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTag() instanceof Integer && (Integer) getChildAt(i).getTag() == position) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // All children are dropped and rebuilt from the adapter each pass, with no view recycling.
        removeAllViewsInLayout();
        if (mAdapter == null || mSelectedPosition == INVALID_POSITION) {
            return;
        }
        int count = mAdapter.getCount();
        int height = b - t;
        View selected = obtain(mSelectedPosition, r - l);
        // Every row takes the selected item's measured height. The minimum of 1 keeps the row step
        // above zero.
        int itemHeight = Math.max(1, selected.getMeasuredHeight());
        // For example, a height of 300 and an item height of 60 give top = 120, so the selected
        // row spans 120 to 180.
        int top = (height - itemHeight) / 2;
        selected.layout(0, top, r - l, top + itemHeight);
        // The loop continues while a row above would still be partly visible or a row below would
        // start inside the view. With 300 and 60, offsets 1 and 2 pass. At offset 3, -60 > -60 and
        // 300 < 300 both fail, so five rows in total are laid out.
        for (int offset = 1; top - offset * itemHeight > -itemHeight || top + offset * itemHeight < height; offset++) {
            // Offsets stop before count, so one side never repeats an item. With three items only
            // offsets 1 and 2 are used.
            if (offset >= count) {
                break;
            }
            for (int sign = -1; sign <= 1; sign += 2) {
                int position = mSelectedPosition + sign * offset;
                if (mScrollCycle) {
                    // The double modulo handles negative values: with five items, -1 % 5 = -1,
                    // then -1 + 5 = 4, and 4 % 5 = 4.
                    position = (position % count + count) % count;
                } else if (position < 0 || position >= count) {
                    // Without scroll cycle, out-of-range rows are skipped on that side only. Near
                    // the ends the wheel therefore shows neighbours on one side.
                    continue;
                }
                View child = obtain(position, r - l);
                // Rows sit at exact multiples of itemHeight, so a child's own measured height does
                // not affect where it is placed.
                int childTop = top + sign * offset * itemHeight;
                child.layout(0, childTop, r - l, childTop + itemHeight);
            }
        }
    }

    private View obtain(int position, int width) {
        View child = mAdapter.getView(position, null, this);
        // This tag is what indexOfPosition looks up.
        child.setTag(position);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // A positive fixed height is measured exactly. Otherwise the child is measured unspecified
        // and picks its own height.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // addViewInLayout with the last argument true adds the child without requesting another
        // layout from inside onLayout.
        addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(-1, -2), true);
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        return child;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            // With no adapter or no items, the event is not consumed.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDownPosition = mSelectedPosition;
            // Returning true on ACTION_DOWN is what keeps the MOVE and UP events coming to this
            // view.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            View selected = getSelectedView();
            // If there is no selected child or it has no height yet, the fallback of 1 makes each
            // pixel of drag one item.
            int itemHeight = selected != null && selected.getHeight() > 0 ? selected.getHeight() : 1;
            int count = mAdapter.getCount();
            // For example, with an item height of 60, a start at position 5 and the finger moved
            // down 130 pixels: round(2.17) = 2, giving position 3. Moving up selects later items.
            int position = mDownPosition - Math.round((event.getY() - mDownY) / itemHeight);
            // Without scroll cycle the position is clamped to the range 0 to count-1. With scroll
            // cycle and ten items, -2 becomes 8.
            position = mScrollCycle ? (position % count + count) % count : Math.max(0, Math.min(count - 1, position));
            // setSelection runs only on a real change. The layout it requests rebuilds the rows
            // around the new position.
            if (position != mSelectedPosition) {
                setSelection(position);
            }
            return true;
        }
        // Other actions go to the superclass. The selection stays wherever the last move left it.
        return super.onTouchEvent(event);
    }
}
