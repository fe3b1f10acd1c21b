/*
 * Image view for a slide-puzzle check. A square of the image at a random spot is darkened to form
 * the gap. The same pixels are drawn as a piece on the gap's row, at horizontal offset swipeValue.
 * The host moves the piece with setCurrentSwipeValue and then calls matchCaptcha, which tells the
 * callback whether the piece is within matchDeviation of the gap. A new gap is chosen on every
 * size change.
 */
package com.galmetra.lib.base.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.SizeUtils
import kotlin.random.Random

/**
 * 滑动拼图验证：图上随机挖出一块，拖动滑块使拼块对准缺口
 */
class SwipeCaptchaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnCaptchaMatchCallback {
        fun matchSuccess(swipeCaptchaView: SwipeCaptchaView)
        fun matchFailed(swipeCaptchaView: SwipeCaptchaView)
    }

    private val captchaSize = SizeUtils.dp2px(40f)
    private val matchDeviation = SizeUtils.dp2px(3f)
    private var captchaX = 0
    private var captchaY = 0
    private var swipeValue = 0
    private var callback: OnCaptchaMatchCallback? = null
    private val gapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
    }

    /**
     * 滑块可移动的最大值
     */
    val maxSwipeValue: Int
        get() = (width - captchaSize).coerceAtLeast(0)

    fun setOnCaptchaMatchCallback(callback: OnCaptchaMatchCallback) {
        this.callback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createCaptcha()
    }

    /**
     * 重新生成缺口位置
     */
    fun createCaptcha() {
        // Requires a width above two piece sizes and a height above one. Otherwise the gap
        // position stays as it was, and onDraw skips the puzzle.
        if (width <= captchaSize * 2 || height <= captchaSize) return
        // X lies in [captchaSize, width - captchaSize), so the gap never starts where the piece
        // rests at 0. For example, width 300 px with a 120 px piece gives 120..179.
        captchaX = Random.nextInt(captchaSize, width - captchaSize)
        captchaY = Random.nextInt(0, height - captchaSize)
        resetCaptcha()
    }

    fun resetCaptcha() {
        swipeValue = 0
        invalidate()
    }

    fun setCurrentSwipeValue(value: Int) {
        swipeValue = value.coerceIn(0, maxSwipeValue)
        invalidate()
    }

    fun matchCaptcha() {
        // The comparison is strict. With matchDeviation at 9 px, a piece 8 px off matches and one
        // 9 px off fails.
        if (Math.abs(swipeValue - captchaX) < matchDeviation) {
            callback?.matchSuccess(this)
        } else {
            callback?.matchFailed(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= captchaSize * 2 || height <= captchaSize) return
        val gap = Rect(captchaX, captchaY, captchaX + captchaSize, captchaY + captchaSize)
        canvas.drawRect(gap, gapPaint)
        // A drawable that is not a bitmap is rasterised at the view's size on every draw.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: drawable?.toBitmap(width, height)
        val piece = RectF(swipeValue.toFloat(), captchaY.toFloat(), (swipeValue + captchaSize).toFloat(), (captchaY + captchaSize).toFloat())
        if (bitmap != null) {
            // Scales view coordinates into bitmap pixels, so the piece shows the same region as
            // the gap when the image is stretched to fill the view.
            val sx = bitmap.width.toFloat() / width
            val sy = bitmap.height.toFloat() / height
            val src = Rect((gap.left * sx).toInt(), (gap.top * sy).toInt(), (gap.right * sx).toInt(), (gap.bottom * sy).toInt())
            canvas.drawBitmap(bitmap, src, piece, null)
        }
        canvas.drawRect(piece, borderPaint)
    }
}
