/*
 * Shows device image files as a selectable four-column grid. Each row loads its file with Glide at
 * a fixed pixel size and marks it selected or not from the bean's isSelected flag. getSelectedPic
 * then reads those flags back out.
 */
package com.galmetra.biz.community.ui.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.AlbumImageBean
import kotlinx.android.synthetic.main.biz_community_album_scan_item.view.*
import java.io.File

/**
 * 相册列表适配器
 */

class AlbumScanAdapter(data: MutableList<AlbumImageBean>) :
    BaseQuickAdapter<AlbumImageBean, BaseViewHolder>(
        R.layout.biz_community_album_scan_item,
        data
    ) {
    /**
     * Width of one of four columns: screen width minus two 10dp edges and three 5dp gaps, divided
     * by 4. For example, at 1080px and 3px per dp, (1080 - 60 - 45) / 4 = 243 px. It is computed
     * once, on the first bind.
     */
    private val imageSize by lazy {
        (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2 - SizeUtils.dp2px(5f) * (3))/4
    }
    override fun convert(holder: BaseViewHolder, item: AlbumImageBean) {
        holder.itemView.apply {
            Glide.with(context).load(File(item.path)).apply(RequestOptions().override(imageSize)).into(ivAlbumScanItemPic)
            ivAlbumScanItemLogo.setImageResource(if (item.isSelected) R.mipmap.biz_community_ic_pic_selected else R.mipmap.biz_community_ic_pic_not_selected)
        }
    }


    /**
     * 获取选择的图片列表
     */
    fun getSelectedPic(): ArrayList<String> {
        mutableListOf<String>().apply {
            data.forEach {
                if (it.isSelected) add(it.path)
            }
            // mutableListOf builds a java.util.ArrayList, so this cast holds. Paths come back in
            // data order, and the list is empty when nothing is selected.
            return this as ArrayList<String>
        }
    }
}
