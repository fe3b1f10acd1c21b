/*
 * setListener attaches a global-layout listener to the activity's decor view and compares each
 * visible window height with the last recorded one, reporting large drops as keyboard shows and
 * large rises as hides.
 */
package com.galmetra.android.defaults.link.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出与收起：可见区域高度变化超过 200px 视为键盘变化
 */
public class SoftKeyBoardListener {

    private int rootViewVisibleHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        // A fresh instance per call holds the last height, so each registered listener tracks its
        // own baseline.
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline and reports nothing.
                if (state.rootViewVisibleHeight == 0) {
                    state.rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // The baseline moves only after a report, so changes of 200px or less never shift
                // it; e.g. 1920 to 1100 reports show(820) and makes 1100 the baseline.
                if (state.rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(state.rootViewVisibleHeight - visibleHeight);
                    state.rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - state.rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - state.rootViewVisibleHeight);
                    state.rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }
}
