/*
 * Flow layout that builds one TextView chip per tag and places chips left to right, starting a new
 * row when the next chip would cross the right padding. onMeasure and onLayout walk the children
 * with the same wrapping rule and the same 8 dp gap between chips and between rows. Keeping that
 * rule identical in both makes the positions in layout match the height computed in measure.
 */
package com.galmetra.android.defaults.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Lays out tags as text chips that wrap onto new lines; a tap reports the tag's position. */
public class TagCloudView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private OnTagClickListener onTagClickListener;
    /**
     * Spacing in pixels, used both between chips on a row and between rows.
     */
    private final int gap;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        // Existing chips are removed first, so each call replaces the tags rather than appending;
        // a null list leaves the view empty.
        removeAllViews();
        if (tags == null) return;
        for (int i = 0; i < tags.size(); i++) {
            // The index is copied to a final local so each chip's listener reports its own
            // position.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(0xFF666666);
            tag.setBackgroundColor(0xFFF5F5F5);
            tag.setPadding(dp(10), dp(5), dp(10), dp(5));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(position);
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each chip may be as wide as the whole view but no wider; its height is
            // unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // A row breaks only if it already holds a chip, so an over-wide chip still gets a row
            // of its own. E.g. with width 300, no padding and a gap of 8, chips of 150 and 140
            // share a row (158+140 = 298), and a third of 20 starts at 306 and wraps.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the bottom of the last row plus bottom padding, resolved against the parent's
        // spec; width always takes the spec size.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This must stay the same test as in onMeasure, or rows would break at different chips
            // than the measured height assumed.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
