/*
 * A ring-shaped progress view that first draws a light gray full circle, then a colored arc from
 * the top, clockwise, sized by progress out of max.
 */
package com.galmetra.biz.community.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 环形进度条
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var max = 100

    var progress = 0
        set(value) {
            // The value is clamped to 0..max using max as it is at set time, and postInvalidate
            // lets progress be set from any thread.
            field = value.coerceIn(0, max)
            postInvalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke width keeps the 4-pixel stroke inside the view bounds
        // instead of clipped at the edges.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.rgb(0x22, 0x5A, 0x86)
        // Starting at -90 degrees puts the arc's origin at 12 o'clock; for example, progress 25 of
        // max 100 sweeps 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / max, false, paint)
    }
}
