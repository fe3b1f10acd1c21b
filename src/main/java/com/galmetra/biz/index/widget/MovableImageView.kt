/*
 * Shows an image that the user can drag vertically after a long press inside a ConstraintLayout
 * root. The long-click listener switches to the move drawable and sets isMoving. While that flag
 * is set, onTouchEvent rebuilds the layout params on every move. On release it clears the flag and
 * restores the normal drawable.
 */
package com.galmetra.biz.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VibrateUtils
import com.galmetra.biz.index.R

class MovableImageView : AppCompatImageView {

    /**
     * Finger offset from the view's top, taken at touch-down, so the view keeps the same grab
     * point while dragging.
     */
    private var touchY: Int = 0
    private val appHeight: Int by lazy { ScreenUtils.getAppScreenHeight() }
    private var isMoving = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnLongClickListener {
            setImageResource(R.drawable.biz_index_ic_negative_screen_svideo_move)
            isMoving = true
            VibrateUtils.vibrate(50)
            return@setOnLongClickListener false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isMoving) {
                    var y = (event.rawY - touchY).toInt()
                    // Caps the top margin so the bottom edge stays within the app height: with
                    // appHeight 2000 and height 200, a y of 1900 becomes 1800.
                    if (y > appHeight - height) {
                        y = appHeight - height
                    }
                    layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
                        leftToLeft = R.id.clIndexRoot
                        topToTop = R.id.clIndexRoot
                        topMargin = y
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                touchY = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                if (isMoving) {
                    isMoving = false
                    setImageResource(R.drawable.biz_index_ic_negative_screen_svideo_normal)
                    // Consumes the release of a drag without passing it on to the superclass.
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
