/*
 * Binds one cell per video in a user's video list: the cover image, with a default cover as
 * placeholder, and the like count as text.
 */
package com.galmetra.biz.endless.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.lib.base.glide.ImageLoaderUtils

class EndlessUserVideoItemAdapter(data: MutableList<VideoInfoBean>) :
    BaseQuickAdapter<VideoInfoBean, BaseViewHolder>(
       R.layout.biz_endless_user_video_item_layout,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: VideoInfoBean) {
        holder.itemView.apply {
           ImageLoaderUtils.loadImage(
                findViewById(R.id.ivEndlessUserVideoItemCover),
                url = item.videoCover,
                placeholder = R.drawable.biz_endless_img_svideo_cover_default
            )
            //喜欢数量
            findViewById<TextView>(R.id.tvEndlessUserVideoItemAgreeCount).text = item.likeCount.toString()
        }
    }
}
