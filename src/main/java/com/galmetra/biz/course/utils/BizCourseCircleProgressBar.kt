/*
 * A ring that shows completion out of a fixed 100: a full circle in the background color with an
 * accent arc drawn clockwise over it from the top.
 */
package com.galmetra.biz.course.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.course.R
import com.galmetra.lib.base.utils.ResUtils

/**
 * 学习地图完成度圆环（0-100）
 */
class BizCourseCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 4dp converted to pixels, so the ring keeps its thickness across screen
        // densities.
        strokeWidth = SizeUtils.dp2px(4f).toFloat()
    }
    private val oval = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress
        // invalidate, unlike postInvalidate, must be called on the UI thread.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = paint.strokeWidth / 2
        oval.set(half, half, width - half, height - half)
        paint.color = ResUtils.getColor(R.color.biz_course_map_index_recycler_view_background)
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = ResUtils.getColor(R.color.biz_course_index_indicator_end_color)
        // The sweep is progress percent of 360 degrees; for example, 60 gives 216 degrees,
        // starting at 12 o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
