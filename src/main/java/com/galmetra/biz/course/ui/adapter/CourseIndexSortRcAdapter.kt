/*
 * Drives a sortable grid of two sections, my and other, each led by a header row, all kept in one
 * flat data list. getItemType derives each row's type from its position and the current my-count,
 * four providers render those types, and the move helpers reorder data to match the screen while
 * switching the bean's type. Edit mode blocks clicks, and drag moves arrive through onItemMove.
 */
package com.galmetra.biz.course.ui.adapter

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.biz.course.ui.adapter.provider.CourseSortMyHeadProvider
import com.galmetra.biz.course.ui.adapter.provider.CourseSortMyProvider
import com.galmetra.biz.course.ui.adapter.provider.CourseSortOtherHeadProvider
import com.galmetra.biz.course.ui.adapter.provider.CourseSortOtherProvider
import com.galmetra.biz.course.view.OnItemMoveListener
import com.galmetra.lib.base.utils.AnimUtils

class CourseIndexSortRcAdapter @JvmOverloads constructor(
    data: MutableList<CourseSortBean>?,
    val selectedId: String,
    val mItemTouchHelper: ItemTouchHelper
) : BaseProviderMultiAdapter<CourseSortBean>(data), OnItemMoveListener {

    companion object{
        const val COUNT_PRE_MY_HEADER = 1
        const val COUNT_PRE_OTHER_HEADER = 2
    }

    var isEditMode = false

    init {
        addItemProvider(CourseSortMyHeadProvider())
        addItemProvider(CourseSortMyProvider())
        addItemProvider(CourseSortOtherHeadProvider())
        addItemProvider(CourseSortOtherProvider())
    }

    private fun getMineTagCount(): Int{
        return data.count { it.itemType == CourseSortBean.Constants.TYPE_MY }
    }


    // Layout: 0 = my header, then my items, then the other header, then other items
    override fun getItemType(data: List<CourseSortBean>, position: Int): Int {
        // For example, with 2 my items, position 0 is the my header, 1 and 2 are my items, 3 is
        // the other header, and 4 onward are other items.
        if(position == 0) return CourseSortBean.Constants.TYPE_MY_HEADER
        val otherHeaderPosition = getMineTagCount() + 1
        return when {
            position == otherHeaderPosition -> CourseSortBean.Constants.TYPE_OTHER_HEADER
            position > 0 && position < otherHeaderPosition -> CourseSortBean.Constants.TYPE_MY
            else -> CourseSortBean.Constants.TYPE_OTHER
        }
    }

    public override fun setOnItemClick(v: View, position: Int) {
        // Clicks reach the base handler only for my items and only outside edit mode.
        if (data[position].itemType == CourseSortBean.Constants.TYPE_MY && !isEditMode) {
            super.setOnItemClick(v, position)
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Moving the bean inside data keeps the list in the order shown, so later position lookups
        // read the moved item.
        val bean = data[fromPosition]
        data.removeAt(fromPosition)
        data.add(toPosition, bean)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun startEditMode() {
        isEditMode = true
        notifyDataSetChanged()
    }

    fun cancelEditMode() {
        isEditMode = false
        notifyDataSetChanged()
    }
    
    fun startShakeAnimator(view: View) {
        AnimUtils.viewAnimShake(view)
    }

    fun endShakeAnimator(view: View) {
        view.clearAnimation()
    }

    fun moveMyToOther(holder: BaseViewHolder, bean: CourseSortBean) {
        val position = holder.adapterPosition
        val count = getMineTagCount()
        data.removeAt(position)
        // The index works out to count + 1, just after the other header once this item leaves:
        // with 3 my items, removing one leaves the header at 3, so the item lands at 4 as the
        // first other item.
        data.add(count - COUNT_PRE_OTHER_HEADER + 1  + COUNT_PRE_OTHER_HEADER, bean)
        bean.type = CourseSortBean.Constants.TYPE_OTHER
        notifyItemMoved(position, count - COUNT_PRE_OTHER_HEADER + 1 + COUNT_PRE_OTHER_HEADER)
    }

    fun moveOtherToMy(holder: BaseViewHolder, bean: CourseSortBean) {
        val position = holder.adapterPosition
        val count = getMineTagCount()
        data.removeAt(position)
        // Index count + 1 is just past the last my item and pushes the other header down: with 3
        // my items and the header at 4, the moved item takes position 4.
        data.add(count +  COUNT_PRE_MY_HEADER,bean)
        bean.type = CourseSortBean.Constants.TYPE_MY
        notifyItemMoved(position, count + COUNT_PRE_MY_HEADER)
    }
}
