/*
 * Item decoration that reserves mutableDivider pixels below every item and fills that gap with a
 * solid color.
 */
package com.galmetra.lib.base.weiget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的分割线（纵向列表画在项下方）
 */
class RecycleViewDivider(private val mutableDivider: Int = 1, mutableColor: Int = Color.parseColor("#EEEEEE")) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = mutableColor; style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This applies to every item, the last one included, so the list also ends with a divider.
        outRect.set(0, 0, 0, mutableDivider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The divider starts below the child's bottom margin. It uses layout bounds and
            // ignores translation, so a moving item leaves its divider in place.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(child.left.toFloat(), top.toFloat(), child.right.toFloat(), (top + mutableDivider).toFloat(), paint)
        }
    }
}
