/*
 * Draws a horizontal bar centred in the view that widens from a minimum width to the full view
 * width, fades from 0.9 to 0.3 alpha, and then starts over. While loading, each onDraw requests
 * another invalidate. The overridden invalidate advances the step counter and recomputes the bar
 * width, so redraws alone drive the animation. Attaching to a window starts it, and stop() ends
 * the loop after one more frame.
 */
package com.galmetra.biz.endless.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.galmetra.biz.endless.R

/**
 * @Description      : 加载波纹视图
 */
class LoadingRippleView
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
    View(context, attrs, defStyleAttr) {
    private val mPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    // The colour and minimum width come from the LoadingRippleView styleable. They default to gray
    // and to 20dp converted to pixels.
    private val mRippleColor: Int
    private val mMinRippleWidth: Int
    private var currentWidth = 0
    private var count = 0
    private var rippleWidth: Int
    private var isLoading = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingRippleView)
        mRippleColor = ta.getColor(R.styleable.LoadingRippleView_rippleColor, Color.GRAY)
        mMinRippleWidth = ta.getDimensionPixelOffset(
            R.styleable.LoadingRippleView_minRippleWidth,
            (resources.displayMetrics.density * 20).toInt()
        )
        ta.recycle()
        rippleWidth = mMinRippleWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        currentWidth = w
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Alpha follows the step count: count 0 gives 0.9, count 15 gives 0.6 and count 30 gives
        // 0.3.
        alpha = 0.9f - (count / FPS.toFloat() * 0.6f)
        mPaint.color = mRippleColor
        // A stroke as thick as the view makes the line fill the view's full height.
        mPaint.strokeWidth = height.toFloat()
        canvas.drawLine(
            currentWidth / 2f - rippleWidth / 2,
            (height / 2).toFloat(),
            currentWidth / 2f + rippleWidth / 2,
            (height / 2).toFloat(),
            mPaint
        )
        if (isLoading) invalidate()
    }

    // Every invalidate advances one step, including those from start(), stop() or the system.
    // count runs from 0 to 30 and then wraps to 0. Integer division rounds the step down: with
    // width 330 and minimum 60 the step is 9, so count 15 gives 60 + 135 = 195.
    override fun invalidate() {
        super.invalidate()
        count++
        if (count > FPS) count = 0
        rippleWidth = mMinRippleWidth + (((currentWidth - mMinRippleWidth) / FPS) * count)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    fun start() {
        if (!isLoading) {
            isLoading = true
            invalidate()
        }
    }

    fun stop() {
        if (isLoading) {
            isLoading = false
            invalidate()
        }
    }

    companion object {
        private const val FPS = 30
    }
}
