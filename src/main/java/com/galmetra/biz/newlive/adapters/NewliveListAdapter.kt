/*
 * Binds each Row of a live-activity list into the biz_newlive_item_live layout. The init block
 * uses a Paint to find, once, the largest pixel text size at which the sample label fits in 40dp,
 * and stores it in pointTextsSize. convert applies that size to both the period and score labels
 * on every bind. It also fills the cover, start time, watch count, title, lock icon, speaker list
 * and status tag, and sets both states of each toggled view because holders are reused across
 * rows.
 */
package com.galmetra.biz.newlive.adapters

import android.graphics.Paint
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.galmetra.biz.newlive.view.AnchorListView
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImage
import com.galmetra.lib.base.utils.ResUtils

class NewliveListAdapter(data: MutableList<Row>) :
    BaseQuickAdapter<Row, BaseViewHolder>(R.layout.biz_newlive_item_live, data) {

    companion object {
        const val TAG = "NewliveListAdapter"
    }

    /**
     * Text size in pixels, not sp; it is set once in init and applied with COMPLEX_UNIT_PX, so it
     * already includes the device density and font scale from sp2px.
     */
    var pointTextsSize = 0f

    init {

        //缩小字号，直到"999学分"能放进 40dp 宽度
        val paint = Paint()
        paint.textSize = SizeUtils.sp2px(12f).toFloat()
        Log.d(TAG, "original textSize:${paint.textSize}")
        var dp2px = SizeUtils.dp2px(40f)
        // Drops the size by 1px per pass while the measured text plus a 1px margin is wider than
        // 40dp. For example, if 40dp is 120px and the label measures 125px at 36px, the loop stops
        // at the first size whose width is at most 119px.
        while (dp2px.toFloat() < paint.measureText("999学分") + 1) {
            paint.textSize = paint.textSize - 1
        }
        pointTextsSize = paint.textSize
        Log.d(TAG, "adjust textSize:$pointTextsSize")
    }

    override fun convert(holder: BaseViewHolder, item: Row) {

        holder.itemView
            .findViewById<ImageView>(R.id.ivCover)
            .loadImage(url = item.posterUrl, placeholder = R.drawable.biz_newlive_live_default_cover)

        holder.itemView
            .findViewById<TextView>(R.id.tvTime)
            .text = "${TimeUtils.millis2String(item.startTime)}${ResUtils.getString(R.string.biz_newlive_live)}"

        // 观看人数
        holder.itemView
            .findViewById<TextView>(R.id.tvLearnPeriod)
            .text =
            ResUtils.getString(R.string.biz_newlive_watch_count_tips,
                item.onLine)

        // title
        holder.itemView
            .findViewById<TextView>(R.id.tvLiveTitle)
            .text = item.activityName

        // 获取时长和积分
        if (item.period == null) {
            // A null period or score is written back as 0 into the Row itself, so the data list
            // holds 0 afterwards and the !! reads below cannot throw.
            item.period = 0
        }
        if (item.score == null) {
            item.score = 0
        }
        holder.itemView.findViewById<TextView>(R.id.tvClassHour).setTextSize(TypedValue.COMPLEX_UNIT_PX, pointTextsSize)
        holder.itemView
            .findViewById<TextView>(R.id.tvClassHour)
            .text = item.period!!.toInt().toString() + "" + ResUtils.getString(R.string.biz_newlive_learn_period)

        holder.itemView.findViewById<TextView>(R.id.tvCredit).setTextSize(TypedValue.COMPLEX_UNIT_PX, pointTextsSize)
        holder.itemView
            .findViewById<TextView>(R.id.tvCredit)
            .text = item.score!!.toInt().toString() + "" + ResUtils.getString(R.string.biz_newlive_learn_points)

        // 是否显示锁
        if (item.viewType == "PRIVATE") {
            // Only a viewType of exactly "PRIVATE" shows the lock; the else branch hides a lock
            // left visible by a recycled holder.
            holder.itemView.findViewById<ImageView>(R.id.ivLock).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivLock).visibility = View.GONE
        }

        //播讲人列表
        item.speakerList?.run {
            // When speakerList is null, the view keeps the list it was last given, but the check
            // below hides it.
            holder.itemView.findViewById<AnchorListView>(R.id.anchorList).setAnchorList(this)
        }

        if (item.speakerList == null || item.speakerList!!.isEmpty()) {
            holder.itemView.findViewById<AnchorListView>(R.id.anchorList).visibility = View.GONE
        } else {
            holder.itemView.findViewById<AnchorListView>(R.id.anchorList).visibility = View.VISIBLE
        }

        val tvLiveStatusTag = holder.itemView.findViewById<TextView>(R.id.tvLiveStatusTag)

        tvLiveStatusTag.run {
            text = item.status
            // The status matched here gets a fixed 72dp width, right-aligned text and 9dp side
            // padding; every other status is reset to wrap content, centered text and no padding.
            if (item.status == "直播中") {
                layoutParams.width = SizeUtils.dp2px(72f)
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                setPadding(SizeUtils.dp2px(9f), 0, SizeUtils.dp2px(9f), 0)
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, 0)
            }

            // The background comes from the status-to-drawable map; a status with no entry leaves
            // the current background in place.
            NewliveConstant.liveStatusTagBg[item.status]?.run {
                background = ResUtils.getDrawable(this)
            }
        }



    }


}
