/*
 * After layout, turns the scroll bar on only when the first child is wider than the view; with no
 * child the width counts as 0.
 */
package com.galmetra.biz.task.weiget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * 横向滚动的卡片列表，卡片超出宽度时显示滚动条
 */
class BaseScrollListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    fun setSeekbar() {
        post { isHorizontalScrollBarEnabled = (getChildAt(0)?.width ?: 0) > width }
    }
}
