/*
 * Shows a text as one TextView per character, centered in this LinearLayout, each with its own
 * copy of a per-character background, uniform inner padding and a margin before the next
 * character. Style values are read from XML attributes once in the constructor. setText swaps only
 * the text, and refreshLayout rebuilds every child from the current fields.
 */
package com.galmetra.lib.base.weiget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galmetra.lib.base.R

/**
 * 略语背景View
 */
class CharBackgroundView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    
    private var mText: CharSequence? = null // 略语文本
    private var mTextColor: Int = Color.parseColor("#333333") // 文本颜色，默认值
    /**
     * This default applies only when no attrs are given; with attrs but no textSize attribute, the
     * fallback is 12dp instead.
     */
    private var mTextSize: Float = dp2px(10).toFloat()               // 文本大小，默认值
    private var mCharBackground: Drawable? = null // 每个字符的背景图
    private var mTextPadding: Int = 0            // 左右字符之间的间距
    private var mCharPadding: Int = 0          // 字符四周内边距
    
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CharBackgroundView, 0, 0)
            try {
                mText = ta.getString(R.styleable.CharBackgroundView_text)
                mTextColor = ta.getColor(
                    R.styleable.CharBackgroundView_textColor,
                    Color.parseColor("#333333")
                )
                mTextSize = ta.getDimensionPixelSize(
                    R.styleable.CharBackgroundView_textSize,
                    dp2px(12)
                ).toFloat()
                mCharBackground = ta.getDrawable(R.styleable.CharBackgroundView_charBackground)
                mTextPadding = ta.getDimensionPixelSize(R.styleable.CharBackgroundView_textPadding, 0)
                mCharPadding = ta.getDimensionPixelSize(R.styleable.CharBackgroundView_charPadding, 0)
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                ta.recycle()
            }
        }
        
        gravity = Gravity.CENTER
        // Builds the initial children; without attrs mText is null, so the view starts empty.
        refreshLayout()
    }
    
    private fun refreshLayout() {
        // Clearing first keeps repeated calls from appending a second set of characters.
        removeAllViews()
        // A null text yields no children; every char, spaces included, becomes its own TextView.
        for ((index, char) in mText?.withIndex() ?: emptyList()) {
            val tv = TextView(context).apply {
                text = char.toString()
                setTextColor(mTextColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
                // Each character view gets its own copy of the Drawable, so they do not share its
                // state.
                background = mCharBackground?.constantState?.newDrawable(resources)?.mutate() ?: mCharBackground
                setPadding(mCharPadding, mCharPadding, mCharPadding, mCharPadding)
                // 设置 LayoutParams 用于控制间距
                includeFontPadding = false
                val params = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 最后一个字符不加右侧 margin
                if (mText != null && index + 1 < mText!!.length) {
                    // Only gaps between characters get a margin: for "AB" with textPadding 4px, A
                    // gets right margin 4 and B gets none.
                    params.setMargins(0, 0, mTextPadding, 0)
                }
                layoutParams = params
                gravity = Gravity.CENTER // 居中
            }
            addView(tv)
        }
    }
    
    /**
     * 对外暴露方法，设置文本
     */
    fun setText(text: CharSequence) {
        // Colors, sizes, background and padding from XML are kept; only the characters change
        // before the rebuild.
        mText = text
        refreshLayout()
    }
    
    /**
     * 工具方法：dp 转 px
     */
    private fun dp2px(dpValue: Int): Int {
        val scale = resources.displayMetrics.density
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (dpValue * scale + 0.5f).toInt()
    }
}
