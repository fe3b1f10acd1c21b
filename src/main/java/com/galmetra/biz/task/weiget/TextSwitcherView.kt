/*
 * Keeps the titles in a list and advances through them with a Runnable on the view's own queue
 * that reposts itself every 3000 ms.
 */
package com.galmetra.biz.task.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextSwitcher
import android.widget.TextView

/**
 * 头条标题轮播：每隔几秒切换到下一条
 */
class TextSwitcherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSwitcher(context, attrs) {

    private val textData = ArrayList<String>()
    private var index = 0
    private val switchTask = object : Runnable {
        override fun run() {
            // Wraps at the end: with three titles, index 2 becomes (2+1) % 3 = 0.
            index = (index + 1) % textData.size
            setText(textData[index])
            postDelayed(this, 3000)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                textSize = 14f
            }
        }
    }

    fun setTextData(list: List<String>) {
        removeCallbacks(switchTask)
        textData.clear()
        textData.addAll(list)
        index = 0
        // Shows the first title without cycling; startSwitcher must be called again to resume.
        setCurrentText(textData.firstOrNull() ?: "")
    }

    fun startSwitcher() {
        removeCallbacks(switchTask)
        // With one title or none nothing is scheduled, which also keeps the modulo in switchTask
        // away from an empty list.
        if (textData.size > 1) postDelayed(switchTask, 3000)
    }

    fun isEmpty() = textData.isEmpty()

    override fun onDetachedFromWindow() {
        removeCallbacks(switchTask)
        super.onDetachedFromWindow()
    }
}
