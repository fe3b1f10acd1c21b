/*
 * Binds each StudioUser to a grid cell that shows a circular avatar and the user name.
 * BaseQuickAdapter calls convert once for each bound position, so nothing is kept between cells.
 */
package com.galmetra.biz.newlive.adapters

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.StudioUser
import com.galmetra.lib.base.glide.ImageLoaderUtils

class AnchorsGridAdapter(data: MutableList<StudioUser>) :
    BaseQuickAdapter<StudioUser, BaseViewHolder>(R.layout.biz_newlive_avator_username, data) {

    override fun convert(holder: BaseViewHolder, item: StudioUser) {
        holder.itemView.apply {
            // The circular avatar is loaded from faceUrl, and ic_avatar_default is passed as the
            // default image.
            ImageLoaderUtils.loadImageCircle(
                findViewById<ImageView>(R.id.ivAvator),
                item.faceUrl,
                R.drawable.ic_avatar_default
            )
            findViewById<TextView>(R.id.tvUsername).text = item.userName
        }
    }
}
