/*
 * Binds liked short videos to rows showing the name and like count, with a check icon shown only
 * in edit mode. As in the sibling adapters, isSelected on each bean drives the icon at bind time,
 * and the selection setters change only the beans.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.SvBean

/**
 * 我的收藏-我的点赞-微视频适配器
 */
class MineCollectedSvListAdapter(data: MutableList<SvBean>)
    : BaseQuickAdapter<SvBean, BaseViewHolder>(R.layout.biz_mine_collection_sv_item_layout, data) {

    //是否编辑状态
    var mIsEditMode = false

    override fun convert(holder: BaseViewHolder, item: SvBean) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvCollectionSvItemLikeCount).text = item.likeCount.toString()
        itemView.findViewById<TextView>(R.id.tvCollectionSvItemName).text = item.videoName
        itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox).visibility = if (mIsEditMode) View.VISIBLE else View.GONE

        var selected = item.isSelected
        var view = itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox)
        setSelected(selected,view)
    }

    /**
     * Leaving edit mode clears every flag, so the next edit session begins empty.
     */
    fun setEditMode(isEditMode: Boolean) {
        mIsEditMode = isEditMode
        if (!isEditMode) {
            removeAllSelected()
        }

    }

    /**
     * 更改checkbox图标
     */
    fun setSelected(isSelected: Boolean, checkBtn: ImageView) {
        if (isSelected) {
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_selected)
        } else {
            // Unlike the other collection adapters, this one uses a shadowed icon for the
            // unselected state.
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_unselected_shadow)
        }
    }

    /**
     * The parameter is named questionId but is compared with each bean's videoId; all matches are
     * cleared.
     */
    fun removeSelectedById(questionId : String) {
        data.forEach {
            if (questionId == it.videoId) it.isSelected = false
        }
    }

    /**
     * Marks every bean whose videoId equals the argument; nothing changes when no bean matches.
     */
    fun setSelectedById(questionId : String) {
        data.forEach {
            if (questionId == it.videoId) it.isSelected = true
        }
    }

    fun removeAllSelected() {
        data.forEach {
            it.isSelected = false
        }
    }

    /**
     *全选
     */
    fun setAllSelected() {
        data.forEach { it.isSelected = true }
    }
}
