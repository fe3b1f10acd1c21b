/*
 * Draws a light-gray full ring and, on top of it, a white arc that runs clockwise from 12 o'clock.
 * The arc's sweep is progress percent of 360°.
 */
package com.galmetra.lib.base.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * 圆环进度（0-100）
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            // Values outside the range are clamped, so 150 draws a full ring. Every set triggers a
            // redraw.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val stroke = SizeUtils.dp2px(4f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke width, so the 4 dp stroke stays inside the view bounds.
        rect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        paint.color = Color.LTGRAY
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.WHITE
        // -90° points to the top. Progress 25 sweeps 360 × 25 / 100 = 90°.
        canvas.drawArc(rect, -90f, 360f * progress / 100, false, paint)
    }
}
