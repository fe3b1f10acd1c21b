/*
 * Binds a row of tabs where only a selected tab shows its cursor image. setSelected rewrites every
 * TabBean's isSelected so that at most one position is true, then redraws all rows.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.TabBean
import kotlinx.android.synthetic.main.biz_mine_tab_item.view.*

class MineCollectionsIndexTabsAdapter(data: MutableList<TabBean>)
    : BaseQuickAdapter<TabBean, BaseViewHolder>(R.layout.biz_mine_tab_item, data) {
    override fun convert(holder: BaseViewHolder, item: TabBean) {

        holder.itemView.apply {
            tvTabName.text = item.tabName
            // INVISIBLE rather than GONE keeps the cursor's layout space reserved on unselected
            // tabs.
            ivTabCursor.visibility = if(item.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Set selected
     * @param position Int where should be select
     */
    fun setSelected(position: Int) {
        // With data [A, B, C] and position 1, only B becomes selected; a position outside 0..2
        // leaves none selected.
        if (data.isNotEmpty()) {
            (0..data.size - 1).mapIndexed { index, _ -> data[index].isSelected = index == position }
        }
        // Runs even for empty data, rebinding every visible row so each cursor matches the new
        // flags.
        notifyDataSetChanged()
    }
}
