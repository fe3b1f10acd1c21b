/*
 * Supplies video rows whose binding and playback live in EndlessVideoItemViewHolder. convert hands
 * each item to createItem, and recycling a row calls destroyPlay on its holder. getViewHolder lets
 * callers reach the holder currently laid out at a position.
 */
package com.galmetra.biz.endless.ui.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.biz.endless.ui.EndlessVideoItemViewHolder

class EndlessVideoAdapter constructor(data: MutableList<VideoInfoBean>) :
    BaseQuickAdapter<VideoInfoBean, EndlessVideoItemViewHolder>(R.layout.biz_endless_video_info_item_layout, data) {

    /**
     * Returns 1 in landscape and 0 in portrait. Both types inflate the same layout, but separate
     * types keep the recycled-view pool from reusing a holder across orientations.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if (!ScreenUtils.isPortrait()) {
            1
        } else {
            0
        }
    }

    override fun convert(holder: EndlessVideoItemViewHolder, item: VideoInfoBean) {
        holder.createItem(item)
    }

    /**
     * Playback held by a holder is torn down as soon as the RecyclerView recycles its row.
     */
    override fun onViewRecycled(holder: EndlessVideoItemViewHolder) {
        super.onViewRecycled(holder)
        holder.destroyPlay()
    }

    /**
     * video Item viewHolder
     */
    fun getViewHolder(position: Int): EndlessVideoItemViewHolder? {
        // Returns null when no holder is laid out at that position, such as a row that is off
        // screen.
        return recyclerView.findViewHolderForLayoutPosition(position) as EndlessVideoItemViewHolder?
    }
}
