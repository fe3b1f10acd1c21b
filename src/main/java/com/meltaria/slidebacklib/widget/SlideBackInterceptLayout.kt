/*
 * Takes a touch gesture away from child views when it starts within sideSlideLength pixels of
 * either side edge; other gestures go to the children. The length starts at 0 and is set through
 * the chained withSideSlideLength.
 */
package com.meltaria.slidebacklib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 为避免滑动冲突。在slideBackContainer的父view上设置拦截层。
 *
 */
class SlideBackInterceptLayout constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
        private var sideSlideLength = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. With a width of 1080 and a length of 40, a press at rawX 30
        // or 1050 is intercepted and a press at 500 is not. rawX is a screen coordinate, and it is
        // compared directly with the view's width.
        return (ev.action == MotionEvent.ACTION_DOWN
                && (ev.rawX <= sideSlideLength || ev.rawX >= width - sideSlideLength))
    }


    /**
     * Returns this view so the call can be chained where the layout is built.
     */
    fun withSideSlideLength(sideSlideLength: Float): SlideBackInterceptLayout {
        this.sideSlideLength = sideSlideLength
        return this
    }
}
