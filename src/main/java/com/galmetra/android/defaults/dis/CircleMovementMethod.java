/*
 * Tracks one touch gesture on a TextView whose text holds ClickableSpans. On ACTION_DOWN it finds
 * the span under the finger, covers that span's range with a selectorColor background span and a
 * selection, and on ACTION_UP it clicks the span. The span and its highlight stay in fields until
 * up or cancel. Presses that hit no span go to the base movement method.
 */
package com.galmetra.android.defaults.dis;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字的触摸处理：按下可点击片段时加底色并在抬起时点击；
 * 未点中片段时交给 TextView 自己的点击（isPassToTv）
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int clickableColor;
    private final int selectorColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan backgroundSpan;
    /**
     * Decided on every ACTION_DOWN and reused for the moves, up and cancel of that same gesture.
     */
    private boolean passToTv = true;

    public CircleMovementMethod(int clickableColor, int selectorColor) {
        this.clickableColor = clickableColor;
        this.selectorColor = selectorColor;
    }

    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            passToTv = pressedSpan == null;
            if (pressedSpan != null) {
                backgroundSpan = new BackgroundColorSpan(selectorColor);
                buffer.setSpan(backgroundSpan, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clicks only on ACTION_UP while the finger is still over the pressed span; a cancel,
            // or a release elsewhere, only clears the highlight.
            if (pressedSpan != null && action == MotionEvent.ACTION_UP
                    && pressedSpan == findSpan(widget, buffer, event)) {
                pressedSpan.onClick(widget);
            }
            if (backgroundSpan != null) {
                buffer.removeSpan(backgroundSpan);
            }
            pressedSpan = null;
            backgroundSpan = null;
            Selection.removeSelection(buffer);
        }
        // Returning true consumes the event, so the TextView does not also handle a press on a
        // span.
        return passToTv ? super.onTouchEvent(widget, buffer, event) : true;
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Maps view coordinates to layout coordinates: a touch at x=120 with total left padding 20
        // and scrollX 0 gives x=100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // When spans overlap at one offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
