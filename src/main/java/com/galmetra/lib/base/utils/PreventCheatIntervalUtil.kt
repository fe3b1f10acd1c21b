/*
 * Fetches the anti-cheat countdown from the course component through a CC call, anew on every read
 * of util.
 */
package com.galmetra.lib.base.utils

import com.billy.cc.core.component.CC

object PreventCheatIntervalUtil{
    /**获取课程组件中防作弊相关的工具类*/
    @get:JvmStatic
    val util: PreventCheatIntervalBase
        get() {
            val cc = CC.obtainBuilder("name_course")
                .setActionName("action_course_prevent_cheat_interval_util")
                .build()
            val dataItemWithNoKey: Any? = cc.call().getDataItemWithNoKey()
            // Unchecked cast, so a null or foreign result throws here.
            return dataItemWithNoKey as PreventCheatIntervalBase
        }
}
