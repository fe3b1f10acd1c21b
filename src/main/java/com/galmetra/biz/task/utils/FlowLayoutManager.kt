/*
 * Places every adapter item in order on each layout pass and starts a new row when the next item
 * would cross the right padding. Each row is as tall as its tallest item.
 */
package com.galmetra.biz.task.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * 流式布局：子项从左到右排列，一行放不下时换行
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val maxRight = width - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            // Wraps only when the row already holds an item, so an item wider than the space still
            // gets a row of its own. With 300 px free, items 120 wide sit at 0 and 120; a third
            // would end at 360, so it moves down to 0.
            if (left + w > maxRight && left > paddingLeft) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin, left + w - lp.rightMargin, top + h - lp.bottomMargin)
            left += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
