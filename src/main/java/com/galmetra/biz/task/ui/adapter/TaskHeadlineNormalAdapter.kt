/*
 * Binds HeadlineNewsBean items into a plain news row showing a priority badge, title, release
 * date, comment count, view count and a divider. Badge and divider state is set on each bind
 * because row views are recycled. The divider is hidden only on the row whose adapter position is
 * the last index of data.
 */
package com.galmetra.biz.task.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.lib.base.utils.DateUtils

class TaskHeadlineNormalAdapter(data: MutableList<HeadlineNewsBean>) : BaseQuickAdapter<HeadlineNewsBean, BaseViewHolder>(R.layout.biz_task_headline_list_normal_item_layout, data) {

    override fun convert(holder: BaseViewHolder, item: HeadlineNewsBean) {
        holder.itemView.run {
            // Priority 1 hides the badge, 2 shows the excellent badge and 3 shows the top badge.
            // Any other value sets nothing, so the badge keeps whatever visibility and image the
            // recycled view last had.
            when (item.priority) {
                1 -> findViewById<ImageView>(R.id.ivTaskHeadlineListNormalPriority).visibility = View.GONE
                2 -> {
                    findViewById<ImageView>(R.id.ivTaskHeadlineListNormalPriority).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivTaskHeadlineListNormalPriority).setImageResource(R.drawable.biz_task_ic_headline_list_excellent)
                }
                3 -> {
                    findViewById<ImageView>(R.id.ivTaskHeadlineListNormalPriority).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivTaskHeadlineListNormalPriority).setImageResource(R.drawable.biz_task_ic_headline_list_top)
                }
            }
            findViewById<TextView>(R.id.tvTaskHeadlineListNormalTitle).text = item.title
            // releaseDate is formatted with the pattern "yyyy-MM-dd", so only the year, month and
            // day are shown, with no time.
            findViewById<TextView>(R.id.tvTaskHeadlineListNormalDate).text = DateUtils.transferLongToDate("yyyy-MM-dd", item.releaseDate)
            findViewById<TextView>(R.id.tvTaskHeadlineListNormalComment).text = item.commentCount.toString()
            findViewById<TextView>(R.id.tvTaskHeadlineListNormalCount).text = item.viewCount.toString()
            // For a list of three items only position 2 hides its divider. This holds only as of
            // the last bind, so rows must be rebound after the list changes.
            if (holder.adapterPosition == data.size - 1) {
                findViewById<View>(R.id.viewTaskHeadlineListNormalLine).visibility = View.GONE
            } else {
                findViewById<View>(R.id.viewTaskHeadlineListNormalLine).visibility = View.VISIBLE
            }
        }
    }
}
