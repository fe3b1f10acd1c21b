/*
 * Routes calls on the CC component bus by action name. The only handled action opens
 * LiveEntranceActivity and reports success. Any other name gets an unsupported-action error and a
 * return of false.
 */
package com.galmetra.biz.newlive

import android.util.Log
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.CCUtils

class BizNewliveComponent : IComponent {
  /**
   * Each handled path sends its result with sendCCResult before returning.
   */
  override fun onCall(cc: CC): Boolean {
    val actionName = cc.actionName
    val applicationContext = cc.context
    //输出调试信息
    if (CommonConstant.getDebugMode()) {
      Log.d(TAG, "onCall invoke actionName:$actionName")
    }
    when (actionName) {
      "action_newlive_entrance" -> {
        //新直播入口
        intent2NewliveEntrance(cc)
        return true
      }
    }
    CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
    return false
  }



  /**
   * 跳转到新直播入口页面
   * @param cc
   */
  private fun intent2NewliveEntrance(cc: CC) {
    // When the check returns true, this returns without navigating or sending a result.
    if (CCUtils.checkContextInstanceOfActivity(cc)) return
    CCUtil.navigateTo(cc, LiveEntranceActivity::class.java)
    CC.sendCCResult(cc.callId, CCResult.success())
  }

  override fun getName(): String {
    // Callers use this string to look up the component on the bus.
    return "biz_newilve"
  }

  companion object {
    const val TAG = "BizNewliveComponent"
  }
}
