/*
 * A ScrollView that reports every change of scroll position to one optional listener. It passes
 * itself together with the new and old offsets, so one listener can serve several views.
 */
package com.galmetra.android.mc.comp.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView
 */
public class HomeScrollViewExtend extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(HomeScrollViewExtend scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public HomeScrollViewExtend(Context context) {
        super(context);
    }

    public HomeScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // ScrollView's own handling runs first and the listener is told afterwards. With no
        // listener set, nothing more happens.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
