/*
 * Serialises an EventStatisticsBean to JSON and passes it as the unnamed parameter of a
 * synchronous CC call to child_provide. The call's result is discarded.
 */
package com.galmetra.lib.base.utils

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.lib.base.bean.EventStatisticsBean

object EventStatisticsUtils {
    /**
     * 交给 child_provide 保存事件统计
     */
    @JvmStatic
    fun eventStatistics(bean: EventStatisticsBean) {
        CC.obtainBuilder("child_provide")
            .setActionName("child_event_statistics_provide")
            .setParamWithNoKey(GsonUtils.toJson(bean))
            .build().call()
    }
}
