/*
 * Binds collected knowledge items to rows showing the name, a type icon picked from the file
 * extension, the average mark, the author, and the view and download counts. Selection works as in
 * the other collection adapters. Each bean carries isSelected, convert draws the check icon from
 * it and from mIsEditMode, and the setters change only the list data, leaving any refresh to the
 * caller.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.KmBean

/**
 * 我的收藏-知识列表适配器
 */
class MineCollectedKmListAdapter(data: MutableList<KmBean>)
    : BaseQuickAdapter<KmBean, BaseViewHolder>(R.layout.biz_mine_collection_km_item_layout, data) {

    //是否编辑状态
    var mIsEditMode = false

    override fun convert(holder: BaseViewHolder, item: KmBean) {
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.tvCollectionKmItemName).text = item.knowledgeName
        itemView.findViewById<ImageView>(R.id.ivCollectionKmItemType).setImageResource(getFileTypeCover(item.fileType))
        val avgPoint = item.avgPoint
        // Only a positive average is printed as it is; zero or a negative value shows the fixed
        // text 0.0.
        itemView.findViewById<TextView>(R.id.tvCollectionKmItemAvgMark).text = if (avgPoint > 0) "$avgPoint" else "0.0"
        itemView.findViewById<TextView>(R.id.tvCollectionKmItemCreatby).text = item.userName
        itemView.findViewById<TextView>(R.id.tvCollectionKmItemViewCount).text = item.viewCnt.toString()
        itemView.findViewById<TextView>(R.id.tvCollectionKmItemDownloadCount).text = item.downloadCnt.toString()

        itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox).visibility = if (mIsEditMode) View.VISIBLE else View.GONE
        var selected = item.isSelected
        var view = itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox)
        setSelected(selected,view)
    }

    /**
     * 根据文件类型获取对应图片
     */
    private fun getFileTypeCover(fileType: String?): Int {
        // Matching ignores case, so DOCX and docx both give the Word icon. A null type yields
        // false on every branch, because Kotlin's nullable equals is false for a null receiver
        // against a non-null string. A null type, or an unlisted one such as txt, therefore falls
        // through to the unknown icon.
        return when {
            fileType.equals("doc", true) || fileType.equals("docx", true) -> R.drawable.biz_mine_ic_km_word
            fileType.equals("ppt", true) || fileType.equals("pptx", true) -> R.drawable.biz_mine_ic_km_ppt
            fileType.equals("pdf", true) -> R.drawable.biz_mine_ic_km_pdf
            fileType.equals("mp4", true) -> R.drawable.biz_mine_ic_km_video
            fileType.equals("mp3", true) -> R.drawable.biz_mine_ic_km_audio
            // A zip package is shown with the H5 icon.
            fileType.equals("zip", true) -> R.drawable.biz_mine_ic_km_h5
            else -> R.drawable.biz_mine_ic_km_unknown
        }
    }

    /**
     * Leaving edit mode clears every selection, so old checks don't reappear when the mode is
     * entered again.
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
     * Clears the flag on every bean whose knowledgeId matches; if nothing matches, the list is
     * unchanged.
     */
    fun removeSelectedById(knowledgeId : String) {
        data.forEach {
            if (knowledgeId == it.knowledgeId) it.isSelected = false
        }
    }

    fun setSelectedById(knowledgeId : String) {
        data.forEach {
            if (knowledgeId == it.knowledgeId) it.isSelected = true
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
