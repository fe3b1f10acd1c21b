/*
 * Draws a horizontal row of category names in which the last entry is marked as current. That
 * entry gets darker text and a visible indicator, and its arrow is hidden. Every earlier entry
 * shows a right arrow instead. Because the choice compares the position with data.size, the old
 * last item must be rebound when the list grows, or it keeps the current styling.
 */
package com.galmetra.biz.newlive.adapters

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.CategorySummaryData
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils

class LiveCategoryHorizontalScrollAdapter(data: MutableList<CategorySummaryData>) :
    BaseQuickAdapter<CategorySummaryData, BaseViewHolder>(
        R.layout.biz_newlive_category_horizontal_scroll_item,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: CategorySummaryData) {
        // Each bind is logged only when the debug mode flag is on.
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "convert invoke")
        }
        with(holder.itemView){
            findViewById<TextView>(R.id.tv_category_name).text = item.name
            // For example, with three items, position 2 gets gray_3 and the indicator, while
            // positions 0 and 1 get gray_9 and the arrow.
            if (holder.layoutPosition == data.size - 1) {
                findViewById<TextView>(R.id.tv_category_name).setTextColor(ResUtils.getColor(R.color.gray_3))
                findViewById<ImageView>(R.id.iv_category_right_arrow).visibility = View.GONE
                findViewById<ImageView>(R.id.ivIndicator).visibility = View.VISIBLE
            } else {
                // Both branches set all three views, because holders are recycled between
                // positions.
                findViewById<TextView>(R.id.tv_category_name).setTextColor(ResUtils.getColor(R.color.gray_9))
                findViewById<ImageView>(R.id.iv_category_right_arrow).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIndicator).visibility = View.GONE
            }
        }
    }

    companion object {
        const val TAG = "DepartmentHorizontalScr"
    }
}
