/*
 * Binds each RowRoom to a live-room card. The card shows a cover image, room id, attendance count,
 * title and anchor avatars, plus a corner tag whose text, width, gravity and background follow
 * studioStatus. The class hour, credit and lock views are hidden for every room. The two companion
 * maps translate the status keys "noStart", "living" and "finish". Any other value leaves the tag
 * text empty and its background unchanged.
 */
package com.galmetra.biz.newlive.adapters

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.RowRoom
import com.galmetra.biz.newlive.view.AnchorListView
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

class LiveRoomAdapter(data: MutableList<RowRoom>) :
    BaseQuickAdapter<RowRoom, BaseViewHolder>(R.layout.biz_newlive_item_live, data) {

    override fun convert(holder: BaseViewHolder, item: RowRoom) {
        ImageLoaderUtils.loadImage(
            holder.itemView.findViewById(R.id.ivCover),
            url = item.posterUrl,
            failDrawable = R.drawable.biz_newlive_live_default_cover,
            needResize = false
        )
        // The room id is formatted into a string resource for tvTime, and the attendance count for
        // tvLearnPeriod.
        holder.itemView.findViewById<TextView>(R.id.tvTime).text =
            ResUtils.getString(R.string.biz_newlive_live_romm_id, item.studioId)

        holder.itemView.findViewById<TextView>(R.id.tvLearnPeriod).text =
            ResUtils.getString(
                R.string.biz_newlive_watch_count_tips,
                item.attendTimes
            )
        holder.itemView.findViewById<TextView>(R.id.tvLiveTitle).text = item.studioName

        holder.itemView.findViewById<TextView>(R.id.tvClassHour).visibility = View.INVISIBLE
        holder.itemView.findViewById<TextView>(R.id.tvCredit).visibility = View.INVISIBLE
        holder.itemView.findViewById<ImageView>(R.id.ivLock).visibility = View.GONE

        // The anchor list is filled only when studioUserList is non-null.
        item.studioUserList?.let {
            holder.itemView.findViewById<AnchorListView>(R.id.anchorList).setStudioList(it)
        }
        // The anchor strip is hidden when there is no status or no users, and shown otherwise, so
        // a recycled card never keeps the previous room's visibility.
        if (item.studioStatus == null || item.studioUserList.isEmpty()) {
            holder.itemView.findViewById<AnchorListView>(R.id.anchorList).visibility = View.GONE
        } else {
            holder.itemView.findViewById<AnchorListView>(R.id.anchorList).visibility = View.VISIBLE
        }

        val liveStatusTag = holder.itemView.findViewById<TextView>(R.id.tvLiveStatusTag)
        // The map lookup returns null for an unknown status, and a TextView shows null as empty
        // text.
        liveStatusTag.text = liveRoomStatusToString[item.studioStatus]
        // The live tag is wider (72dp) and right-aligned. The other statuses get 55dp and are
        // centred.
        if (item.studioStatus == "living") {
            liveStatusTag.layoutParams.width = SizeUtils.dp2px(72f)
            liveStatusTag.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
        } else {
            liveStatusTag.layoutParams.width = SizeUtils.dp2px(55f)
            liveStatusTag.setGravity(Gravity.CENTER)
        }

        // Unknown statuses skip this step, so the tag keeps whatever background the recycled view
        // already had.
        liveStatusTagBg[item.studioStatus]?.let {
            liveStatusTag.background = ResUtils.getDrawable(it)
        }
    }

    companion object {
        val liveStatusTagBg: Map<String, Int> = mapOf(
            "noStart" to R.drawable.biz_newlive_corner_tag_not_started,
            "living" to R.drawable.biz_newlive_corner_tag_living,
            "finish" to R.drawable.biz_newlive_corner_tag_finished,
        )

        /**
         * These strings are resolved once, when the companion object is first initialised.
         */
        val liveRoomStatusToString = mutableMapOf(
            "noStart" to ResUtils.getString(R.string.biz_newlive_un_start),
            "living" to ResUtils.getString(R.string.biz_newlive_living),
            "finish" to ResUtils.getString(R.string.biz_newlive_finish)
        )
    }
}
