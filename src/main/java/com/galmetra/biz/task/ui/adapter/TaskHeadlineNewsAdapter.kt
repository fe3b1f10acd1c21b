/*
 * Binds HeadlineNewsBean items into a ranked list row showing the rank, title, channel name, view
 * count and a divider. The rank text, its emphasis and the divider all come from the row's adapter
 * position, not from the item. Each is therefore only correct as of the last bind, and a row that
 * moves without being rebound keeps its old rank and divider state.
 */
package com.galmetra.biz.task.ui.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.lib.base.utils.ResUtils

class TaskHeadlineNewsAdapter(data: MutableList<HeadlineNewsBean>) : BaseQuickAdapter<HeadlineNewsBean, BaseViewHolder>(R.layout.biz_task_headline_list_news_item_layout, data) {

    override fun convert(holder: BaseViewHolder, item: HeadlineNewsBean) {
        holder.itemView.run {
            // The adapter position counts from 0, so the rank shown is always one higher.
            val position = holder.adapterPosition
            findViewById<TextView>(R.id.tvTaskHeadlineListNewsRank).text = (position + 1).toString()
            // The top three ranks are emphasized
            if (position < 3) {
                findViewById<TextView>(R.id.tvTaskHeadlineListNewsRank)
                    .setTextColor(ResUtils.getColor(R.color.biz_task_headline_news_item_top_color))
                findViewById<TextView>(R.id.tvTaskHeadlineListNewsRank)
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.mc_dp_16))
            } else {
                findViewById<TextView>(R.id.tvTaskHeadlineListNewsRank)
                    .setTextColor(ResUtils.getColor(R.color.biz_task_headline_new_item_normal_color))
                findViewById<TextView>(R.id.tvTaskHeadlineListNewsRank)
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.mc_dp_14))
            }
            findViewById<TextView>(R.id.tvTaskHeadlineListNewsTitle).text = item.title
            findViewById<TextView>(R.id.tvTaskHeadlineListNewsName).text = item.channelName
            findViewById<TextView>(R.id.tvTaskHeadlineListNewsCount).text = item.viewCount.toString()
            // With five items, only position 4 hides its divider. If items are appended, the old
            // last row keeps its divider hidden until it is rebound.
            if (position == data.size - 1) {
                findViewById<View>(R.id.viewTaskHeadlineListNewsLine).visibility = View.GONE
            } else {
                findViewById<View>(R.id.viewTaskHeadlineListNewsLine).visibility = View.VISIBLE
            }
        }
    }
}
