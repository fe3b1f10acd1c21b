/*
 * Obtains a BasePopUpShow through a synchronous CC call to the biz_live component's popup action
 * and returns the call's unnamed result item.
 */
package com.galmetra.lib.base.utils

import android.content.Context
import com.billy.cc.core.component.CC

object BasePopUtil {
    /**
     * 由直播组件提供签到弹窗
     */
    fun init(context: Context): BasePopUpShow {
        return CC.obtainBuilder("biz_live")
            .setActionName("action_course_get_pop_up")
            .setContext(context)
            .build().call()
            .getDataItemWithNoKey<BasePopUpShow>()
    }
}
