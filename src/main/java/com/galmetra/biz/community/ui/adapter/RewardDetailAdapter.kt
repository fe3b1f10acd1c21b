/*
 * Binds each reward record as a row showing the giver's circular avatar, nickname, amount and
 * time. The amount's unit follows an app-wide flag.
 */
package com.galmetra.biz.community.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.RewardDetailBean
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

/**
 * @描述:     打赏详情数据适配器
 */
class RewardDetailAdapter(data: MutableList<RewardDetailBean>) :
    BaseQuickAdapter<RewardDetailBean, BaseViewHolder>(
        R.layout.biz_community_reward_detail_item_layout,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: RewardDetailBean) {
        val itemView = holder.itemView
        ImageLoaderUtils.loadImageCircle(
            itemView.findViewById<ImageView>(R.id.ivCommunityRewardAvatar),
            item.faceUrl,
            R.drawable.ic_avatar_default
        )
        itemView.findViewById<TextView>(R.id.tvCommunityRewardName).text = item.nickName
        // When isRewardFlag is set, the row shows consumeAmount cut to an Int with the points
        // label. Otherwise it shows coinAmount with the configured coin name, and both cases use
        // the same format string.
        if (GlobalData.getInstance().appBaseInfo.isRewardFlag)
            itemView.findViewById<TextView>(R.id.tvCommunityRewardCoin).text =
                ResUtils.getString(
                    R.string.biz_community_reward_detail_coin,
                    item.consumeAmount.toInt(),
                    ResUtils.getString(R.string.biz_community_points)
                )
        else
            itemView.findViewById<TextView>(R.id.tvCommunityRewardCoin).text =
                ResUtils.getString(
                    R.string.biz_community_reward_detail_coin,
                    item.coinAmount,
                    GlobalData.getInstance().coinName
                )
        // createTime is read as epoch milliseconds and shown as month-day plus 24-hour time with
        // seconds, without a year.
        itemView.findViewById<TextView>(R.id.tvCommunityRewardDate).text =
            TimeUtils.millis2String(item.createTime, "MM-dd HH:mm:ss")
    }
}
