/*
 * A seek bar whose touch input can be switched off at runtime. While touchable is false, touch
 * events never reach the base class, so dragging cannot move the thumb; progress set from code
 * still works.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 描述：seekbar
 */
public class ElsSeekBar extends AppCompatSeekBar {
    private boolean touchable = true;

    public ElsSeekBar(Context context) {
        super(context);
    }

    public ElsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchable (boolean touch) {
        this.touchable = touch;
    }

    /**
     * Returning false leaves the event unconsumed, so later gestures in the sequence go elsewhere
     * and the parent may handle them.
     */
    public boolean onTouchEvent(MotionEvent event){
        if(touchable){
            return super.onTouchEvent(event);
        }else{
            return false;
        }
    }
}
