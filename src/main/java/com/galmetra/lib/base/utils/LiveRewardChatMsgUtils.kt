/*
 * Builds a localized chat line for a points reward: reward text, anchor name, points label, "x"
 * and the count.
 */
package com.galmetra.lib.base.utils

import com.galmetra.lib.base.R

/**
 * des ：奖励msg生成
 */
object LiveRewardChatMsgUtils {

    @JvmStatic
    fun generatePointsRewardMsg(anchorName: String, points: Int):String{

        return "${ResUtils.getString(R.string.lib_base_live_reward_msg)} $anchorName ${ResUtils.getString(R.string.lib_base_live_points)}x$points"
    }
}
