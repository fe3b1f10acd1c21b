/*
 * Binds one user search result row: a circular avatar loaded from faceUrl with the default avatar
 * as placeholder, the user name and organizeName.
 */
package com.galmetra.biz.endless.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.model.bean.UserBean
import com.galmetra.lib.base.glide.ImageLoaderUtils

/**
 * 搜索用户适配器
 *
 */
class EndlessSearchUserAdapter(data: MutableList<UserBean>) : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.biz_endless_search_user_list_item_layout,data) {
    /**
     * apply makes itemView the receiver, so each findViewById looks up the views again on every
     * bind instead of using the holder's view cache.
     */
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        holder.itemView.apply {
            ImageLoaderUtils.loadImageCircle(
                findViewById(R.id.imEndlessSearchFaceUrl),
                item.faceUrl,
                R.drawable.ic_avatar_default
            )
            findViewById<TextView>(R.id.tvEndlessSearchUserName).text = item.userName
            findViewById<TextView>(R.id.tvEndlessSearchOrganizeName).text = item.organizeName
        }
    }
}
