/*
 * Draws a code string as a 240 by 90 noisy image: each character gets its own random dark color,
 * boldness and skew at evenly spaced positions, then three random colored lines are drawn across
 * it. One lazily created instance is shared.
 */
package com.galmetra.biz.login.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * 图片验证码工具类：把验证码画成图片
 */
class VerificationUtil private constructor() {

    companion object {
        private const val WIDTH = 240
        private const val HEIGHT = 90
        private val sInstance by lazy { VerificationUtil() }

        @JvmStatic
        fun getInstance(): VerificationUtil = sInstance
    }

    private val random = Random()

    fun createOpenBitmap(code: String): Bitmap {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(238, 238, 238))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = HEIGHT * 0.6f
        // Dividing by length plus one leaves margins; a four-character code gives a 48-pixel step
        // and start positions 24, 72, 120 and 168.
        val step = WIDTH.toFloat() / (code.length + 1)
        // Each character gets fresh random styling; color channels stay below 150, so glyphs stay
        // darker than the light background.
        code.forEachIndexed { i, c ->
            paint.color = Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150))
            paint.isFakeBoldText = random.nextBoolean()
            // Skew runs from -0.5 to 0.5 in steps of 0.1.
            paint.textSkewX = random.nextInt(11) / 10f - 0.5f
            canvas.drawText(c.toString(), step * (i + 0.5f), HEIGHT * 0.7f, paint)
        }
        paint.strokeWidth = 2f
        repeat(3) {
            paint.color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
            canvas.drawLine(random.nextInt(WIDTH).toFloat(), random.nextInt(HEIGHT).toFloat(),
                random.nextInt(WIDTH).toFloat(), random.nextInt(HEIGHT).toFloat(), paint)
        }
        return bitmap
    }
}
