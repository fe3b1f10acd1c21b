/*
 * Drag rules for a sortable category list. Only TYPE_MY items whose adapter position is not in the
 * recommend list can be picked up or dropped onto, and swiping is off. Each accepted move goes to
 * the adapter if it implements OnItemMoveListener.
 */
package com.galmetra.biz.course.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean

/**
 * 我的分类拖动排序：只在“我的分类”之间拖动，推荐分类不动
 */
class ItemDragHelperCallback : ItemTouchHelper.Callback() {

    /**
     * Adapter positions that stay fixed; setRecommendIndex replaces the whole list.
     */
    private var recommendIndex: List<Int> = emptyList()

    fun setRecommendIndex(list: List<Int>) {
        recommendIndex = list
    }

    private fun isMovable(holder: RecyclerView.ViewHolder) =
        holder.itemViewType == CourseSortBean.Constants.TYPE_MY && holder.adapterPosition !in recommendIndex

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (isMovable(viewHolder)) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rejecting a fixed target stops a dragged item from swapping into a recommended slot.
        if (!isMovable(target)) return false
        (recyclerView.adapter as? OnItemMoveListener)?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /**
     * With long-press dragging off, a drag starts only when ItemTouchHelper.startDrag is called
     * for a holder.
     */
    override fun isLongPressDragEnabled() = false
}
