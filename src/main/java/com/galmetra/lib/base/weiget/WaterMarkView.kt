/*
 * Tiles the given text lines across the view, rotated 30° counter-clockwise about the center, with
 * dx and dy as extra gaps between tiles. Each setter stores its value and redraws. Landscape mode
 * only enlarges the text from 12 sp to 16 sp.
 */
package com.galmetra.lib.base.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * 视频水印：多行文字斜向平铺
 */
class WaterMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var lines: Array<String> = arrayOf()
    private var dx = SizeUtils.dp2px(100f)
    private var dy = SizeUtils.dp2px(100f)
    private var isLandScape = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = SizeUtils.sp2px(12f).toFloat()
    }

    fun setText(text: Array<String>) {
        lines = text
        invalidate()
    }

    fun setDx(dx: Int) {
        // Values below 1 are raised to 1.
        this.dx = dx.coerceAtLeast(1)
        invalidate()
    }

    fun setDy(dy: Int) {
        this.dy = dy.coerceAtLeast(1)
        invalidate()
    }

    fun setIsLandScape(isLandScape: Boolean) {
        this.isLandScape = isLandScape
        paint.textSize = SizeUtils.sp2px(if (isLandScape) 16f else 12f).toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lines.isEmpty()) return
        val lineHeight = paint.fontSpacing
        canvas.save()
        canvas.rotate(-30f, width / 2f, height / 2f)
        // Tiles cover -span to 2·span on both axes, which is wide enough that the rotated grid
        // still fills the corners.
        val span = maxOf(width, height)
        var y = -span
        while (y < span * 2) {
            var x = -span
            while (x < span * 2) {
                lines.forEachIndexed { i, line -> canvas.drawText(line, x.toFloat(), y + i * lineHeight, paint) }
                // The column step is the widest line plus dx; for example, 120 px text with dx 300
                // gives 420 px columns.
                x += dx + (lines.maxOf { paint.measureText(it) }).toInt()
            }
            // The row step is the height of the whole block of lines plus dy.
            y += dy + (lineHeight * lines.size).toInt()
        }
        canvas.restore()
    }
}
