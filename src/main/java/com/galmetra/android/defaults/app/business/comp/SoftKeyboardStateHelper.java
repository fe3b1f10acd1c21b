/*
 * Watches every layout pass of an activity's window and turns changes in the visible area into
 * keyboard open and close events. The constructor registers this object on the decor view, so it
 * starts listening as soon as it is built. Listeners are told only when the state flips, never on
 * every layout pass.
 */
package com.galmetra.android.defaults.app.business.comp;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的弹出与收起
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Notified in the order they were added; adding the same listener twice makes it get each
     * event twice.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(Activity activity) {
        this.activityRootView = activity.getWindow().getDecorView();
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // This is the part of the window hidden below the visible frame. For example, a 2000 px
        // root with a frame ending at 1200 gives 800.
        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
        // A difference above a quarter of the root height counts as open: 800 exceeds 500, so
        // listeners receive 800. A difference of exactly a quarter changes nothing in either
        // direction.
        if (!isSoftKeyboardOpened && heightDiff > activityRootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < activityRootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
