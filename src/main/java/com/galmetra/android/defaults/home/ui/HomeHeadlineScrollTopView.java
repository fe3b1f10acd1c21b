/*
 * Rotates headline titles in a ViewFlipper, one single-line, end-ellipsized TextView per item.
 * setData rebuilds every child from the list and starts flipping only when there is more than one
 * title. A click passes the view and its headline to the listener set through setClickListener.
 */
package com.galmetra.android.defaults.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galmetra.android.defaults.headline.domain.DailyHeadline;

import java.util.List;

/**
 * 首页头条：标题逐条向上滚动
 */
public class HomeHeadlineScrollTopView extends ViewFlipper {

    /**
     * ViewFlipper takes the interval in milliseconds, so 3000 advances one title every three
     * seconds.
     */
    private static final int FLIP_INTERVAL = 3000;

    private OnAdapterClickListener<DailyHeadline> mClickListener;

    public HomeHeadlineScrollTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void setClickListener(OnAdapterClickListener<DailyHeadline> clickListener) {
        mClickListener = clickListener;
    }

    public void setData(List<DailyHeadline> headlines) {
        // Flipping is stopped and old children removed first, so repeated calls neither stack
        // titles nor leave the timer running over a list that has shrunk to one. headlines must
        // not be null.
        stopFlipping();
        removeAllViews();
        for (final DailyHeadline headline : headlines) {
            TextView titleTv = new TextView(getContext());
            titleTv.setSingleLine();
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            titleTv.setText(headline.getTitle());
            titleTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setData still receives
                    // clicks.
                    if (mClickListener != null) {
                        mClickListener.onAdapterClick(v, headline);
                    }
                }
            });
            addView(titleTv);
        }
        // A single title stays still, and an empty list leaves the flipper empty and stopped.
        if (headlines.size() > 1) {
            startFlipping();
        }
    }

    public interface OnAdapterClickListener<T> {
        void onAdapterClick(View view, T data);
    }
}
