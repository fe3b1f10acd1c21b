/*
 * Binds collected questions to rows showing the title, the author's nickname and the answer count,
 * with a check icon that appears only in edit mode. Selection is stored in each bean's isSelected.
 * The setters change those flags without notifying the list, and convert reads them on the next
 * bind.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.QaBean

/**
 * 我的收藏-问答列表适配器
 */
class MineCollectedQaListAdapter(data: MutableList<QaBean>)
    : BaseQuickAdapter<QaBean, BaseViewHolder>(R.layout.biz_mine_collection_qa_item_layout, data) {

    //是否编辑状态
    var mIsEditMode = false

    override fun convert(holder: BaseViewHolder, item: QaBean) {
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.tvCollectionQaItemName).text = item.title
        itemView.findViewById<TextView>(R.id.tvCollectionQaItemCreatby).text = item.nickName
        // The answer count fills the row's view-count field.
        itemView.findViewById<TextView>(R.id.tvCollectionQaItemViewCount).text = item.answerCount.toString()

        itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox).visibility = if (mIsEditMode) View.VISIBLE else View.GONE

        // The icon is set on every bind, hidden or not, so a recycled row always matches its bean.
        var selected = item.isSelected
        var view = itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox)
        setSelected(selected,view)
    }

    /**
     * Turning edit mode off clears all flags.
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
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_unselected)
        }
    }

    /**
     * Beans are matched by questionId; every match is cleared, and an unknown id changes nothing.
     */
    fun removeSelectedById(questionId : String) {
        data.forEach {
            if (questionId == it.questionId) it.isSelected = false
        }
    }

    fun setSelectedById(questionId : String) {
        data.forEach {
            if (questionId == it.questionId) it.isSelected = true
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
