/*
 * A vertical layout holding the text with a toggle label under it. When the laid-out text runs
 * past maxCollapsedLines, the toggle appears, and clicking it switches between the clipped text
 * and the full text.
 */
package com.meltaria.expandabletextviewlib.weiget

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 可展开/收起的文本：超过 [maxCollapsedLines] 行时显示"全文"/"收起"
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnExpandStateChangeListener {
        fun onExpandStateChanged(isExpanded: Boolean)
    }

    var maxCollapsedLines = 6

    private val contentView = TextView(context).apply {
        setTextColor(Color.DKGRAY)
        movementMethod = LinkMovementMethod.getInstance()
    }
    private val toggleView = TextView(context).apply { setTextColor(Color.rgb(0x22, 0x5A, 0x86)) }
    private var listener: OnExpandStateChangeListener? = null
    /**
     * This stays false until the first layout after setContentText, so the toggle stays hidden
     * until then.
     */
    private var overflow = false

    var isCollapsed = true
        set(value) {
            // The setter reapplies the view state, but the listener is told only on toggle clicks.
            field = value
            applyState()
        }

    init {
        orientation = VERTICAL
        addView(contentView)
        addView(toggleView)
        toggleView.visibility = View.GONE
        toggleView.setOnClickListener {
            isCollapsed = !isCollapsed
            // The listener receives the new expanded state, so it gets true right after expanding.
            listener?.onExpandStateChanged(!isCollapsed)
        }
    }

    fun setContentText(text: CharSequence?) {
        // The limit is lifted before layout; otherwise lineCount would be capped by the old
        // maxLines and overflow would never show.
        contentView.maxLines = Int.MAX_VALUE
        contentView.text = text
        // 行数在排版后才可知
        contentView.post {
            // For example, with 6 allowed lines, 9 lines overflow and exactly 6 lines do not. A
            // later change to maxCollapsedLines applies only on the next setContentText.
            overflow = contentView.lineCount > maxCollapsedLines
            applyState()
        }
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener) {
        this.listener = listener
    }

    private fun applyState() {
        contentView.maxLines = if (isCollapsed && overflow) maxCollapsedLines else Int.MAX_VALUE
        toggleView.visibility = if (overflow) View.VISIBLE else View.GONE
        // The caption names the action a click will perform.
        toggleView.text = if (isCollapsed) "全文" else "收起"
    }
}
