/*
 * Binds each Row of a live room's activity list. Each row shows a cover, a lock for private
 * entries, a title, the start time, up to two speakers, learning period and points, an online
 * count and a status tag. Each check sets its views in both branches, because holders are recycled
 * between rows. A null period or score is written back to the item as 0, so binding also changes
 * the data list itself. The status text is shown on the tag and also serves as the key into
 * NewliveConstant.liveStatusTagBg for the tag background.
 */
package com.galmetra.biz.newlive.adapters

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

class LiveRoomDetailLiveListAdapter(data: MutableList<Row>) :
    BaseQuickAdapter<Row, BaseViewHolder>(R.layout.biz_newlive_liveroom_live_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: Row) {
        ImageLoaderUtils.loadImage(
            holder.itemView.findViewById(R.id.ivCover),
            placeholder = R.drawable.biz_newlive_live_default_cover,
            url = item.posterUrl
        )

        // Only the viewType "PRIVATE" shows the lock.
        if (item.viewType == "PRIVATE") {
            holder.itemView.findViewById<ImageView>(R.id.ivLock).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivLock).visibility = View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.activityName
        // startTime is treated as milliseconds and formatted down to seconds in the device's
        // default time zone.
        holder.itemView.findViewById<TextView>(R.id.tvStartTime).text =
            TimeUtils.millis2String(item.startTime, "yyyy-MM-dd HH:mm:ss")

        // This is the first speaker slot. Using INVISIBLE rather than GONE keeps the layout space
        // when there is no speaker.
        if (!item.speakerList.isNullOrEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivAnchor1).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvAnchor1).visibility = View.VISIBLE
            ImageLoaderUtils.loadImageCircle(
                holder.itemView.findViewById(R.id.ivAnchor1),
                item.speakerList[0].faceUrl, R.drawable.ic_avatar_default
            )
            holder.itemView.findViewById<TextView>(R.id.tvAnchor1).text =
                item.speakerList[0].userName
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivAnchor1).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvAnchor1).visibility = View.INVISIBLE
        }

        // The second slot needs at least two speakers. Speakers beyond the second are not shown.
        if (item.speakerList != null && item.speakerList.size > 1) {
            holder.itemView.findViewById<ImageView>(R.id.ivAnchor2).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvAnchor2).visibility = View.VISIBLE
            ImageLoaderUtils.loadImageCircle(
                holder.itemView.findViewById(R.id.ivAnchor2),
                item.speakerList[1].faceUrl, R.drawable.ic_avatar_default
            )
            holder.itemView.findViewById<TextView>(R.id.tvAnchor2).text =
                item.speakerList[1].userName
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivAnchor2).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvAnchor2).visibility = View.INVISIBLE
        }

        // Defaulting here lets the !! below hold. For example, a null period prints as "0"
        // followed by the learn-period suffix.
        if (item.period == null) {
            item.period = 0
        }
        if (item.score == null) {
            item.score = 0
        }

        // toInt turns the value into a whole number before the resource suffix is appended.
        holder.itemView.findViewById<TextView>(R.id.tvLearnPeriod).text =
            item.period!!.toInt().toString() + ResUtils.getString(R.string.biz_newlive_learn_period)
        holder.itemView.findViewById<TextView>(R.id.tvLearnPoints).text =
            item.score!!.toInt().toString() + ResUtils.getString(R.string.biz_newlive_learn_points)

        holder.itemView.findViewById<TextView>(R.id.tvAttentCount).text =
            ResUtils.getString(
                R.string.biz_newlive_watch_count_tips,
                item.onLine
            )

        val liveStatusTag = holder.itemView.findViewById<TextView>(R.id.tvCornerTag)
        liveStatusTag.text = item.status
        // This literal status string selects the wider 68dp right-aligned tag. Every other status
        // gets 52dp and is centred.
        if (item.status == "直播中") {
            liveStatusTag.layoutParams.width = SizeUtils.dp2px(68f)
            liveStatusTag.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
        } else {
            liveStatusTag.layoutParams.width = SizeUtils.dp2px(52f)
            liveStatusTag.setGravity(Gravity.CENTER)
        }

        // Statuses missing from the map leave the previous background in place.
        NewliveConstant.liveStatusTagBg[item.status]?.let {
            liveStatusTag.background = ResUtils.getDrawable(it)
        }
    }
}
