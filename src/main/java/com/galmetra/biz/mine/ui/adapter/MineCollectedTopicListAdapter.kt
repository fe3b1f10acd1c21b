/*
 * Binds collected-topic rows, each showing a cover, counts and a check icon that is visible only
 * while edit mode is on. A row's selection is stored on its TopicBean through isSelected, so
 * setEditMode and the id-based and bulk selection helpers only change data. None of them call a
 * notify method, so the caller must refresh the list afterwards for convert to redraw the check
 * icons. Leaving edit mode clears every selection.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.TopicBean
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImage
import kotlinx.android.synthetic.main.biz_mine_collection_topic_item.view.*

class MineCollectedTopicListAdapter(data: MutableList<TopicBean>)
    : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.biz_mine_collection_topic_item, data) {

    // convert reads this on each bind; assign it through setEditMode so that leaving edit mode
    // also clears selections.
    var mIsEditMode = false

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.itemView.apply {
            tvTitle.text = item.expressName
            tvDescription.text = item.introText
            tvWatchCount.text = "${item.viewCount}"
            tvStarCount.text = "${item.praiseCount}"
            ivCover.loadImage(item.coverFileUrl, R.drawable.biz_mine_img_topic_default, radius = 6)
            // GONE takes the check icon out of the layout outside edit mode, yet its image is
            // still set on the next line, so it is correct as soon as the mode turns on.
            ivColilectionItemCheckBox.visibility = if (mIsEditMode) View.VISIBLE else View.GONE
            setSelected(item.isSelected, ivColilectionItemCheckBox)
        }

    }

    fun setEditMode(isEditMode: Boolean) {
        mIsEditMode = isEditMode
        if (!isEditMode) {
            removeAllSelected()
        }
    }

    fun setSelected(isSelected: Boolean, checkBtn: ImageView) {
        if (isSelected) {
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_selected)
        } else {
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_unselected)
        }
    }

    // Clears isSelected on every item whose expressId equals the given id, so duplicate ids are
    // all cleared; an empty list yields the range 0..-1, which runs no iterations.
    fun removeSelectedById(courseId: String) {
        (0..data.size - 1).forEach {
            if (courseId == data[it].expressId) {
                data[it].isSelected = false
            }
        }
    }

    // Same scan as removeSelectedById but sets the flag; when no id matches, data is left
    // unchanged.
    fun setSelectedById(courseId: String) {
        (0..data.size - 1).forEach {
            if (courseId == data[it].expressId) {
                data[it].isSelected = true
            }
        }
    }

    fun removeAllSelected() {
        (0..data.size - 1).forEach { data[it].isSelected = false }
    }

    fun setAllSelected() {
        (0..data.size - 1).forEach { data[it].isSelected = true }
    }

}
