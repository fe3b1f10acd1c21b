/*
 * Binds the picture grid for a post, where each item is an image path or URL and an empty string
 * marks the add-picture cell. isEditable decides whether the add cell and each picture's cancel
 * button appear. Cancel taps are reported through the base adapter's child click handling, which
 * is registered in init.
 */
package com.galmetra.biz.community.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R

/**
 * @描述:    发布图片列表Adapter
 */
class PublishPicAdapter(data: MutableList<String>, private val isEditable: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.biz_community_publish_pic_layout, data) {

    /**
     * Side of a square cell for three columns with four 12dp gaps. On a 1080px screen where 12dp
     * is 36px, this gives (1080 - 144) / 3 = 312px.
     */
    private val imageSize by lazy {
        (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12f) * 4) / 3
    }

    init {
        addChildClickViewIds(R.id.ivCommunityPublishPicCancel)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView

        itemView.findViewById<ImageView>(R.id.ivCommunityPublishPicCancel).visibility =
            if (isEditable && item.isNotEmpty()) View.VISIBLE else View.GONE
        if (item.isEmpty()) {
            if (isEditable) {
                itemView.findViewById<ImageView>(R.id.ivCommunityPublishPic).layoutParams =
                    FrameLayout.LayoutParams(
                        imageSize, imageSize
                    )
                itemView.findViewById<ImageView>(R.id.ivCommunityPublishPic)
                    .setImageResource(R.drawable.biz_community_publish_pic_add_layer)
            } else {
                // In read-only mode the empty add cell takes no space.
                itemView.visibility = View.GONE
            }
        } else {
            if (item.contains("http"))
                Glide.with(itemView.context).load(item)
                    .apply(RequestOptions().override(imageSize))
                    .into(itemView.findViewById(R.id.ivCommunityPublishPic))
            else
                Glide.with(itemView.context).load("file://${item}")
                    .apply(RequestOptions().override(imageSize))
                    .into(itemView.findViewById(R.id.ivCommunityPublishPic))
        }
    }
}
