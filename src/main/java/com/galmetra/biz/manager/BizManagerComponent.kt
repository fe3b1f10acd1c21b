/*
 * Registers the human-resource management module with the CC component bus under the name
 * "biz_manager" and answers calls from other modules. onCall logs the action name in debug mode.
 * The one supported action goes to a helper that opens the module's entrance activity and reports
 * success. Any other action name is answered at once with an unsupported-action error.
 */
package com.galmetra.biz.manager

import android.util.Log
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent
import com.galmetra.biz.manager.ui.ManagerModuleEntranceActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.CCUtils

/**
 * @Description: 人力管理模块跨模块交互接口
 * */

class BizManagerComponent:IComponent {

    companion object {
        const val TAG = "BizManagerComponent"
    }

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        var context = cc.context
        if(CommonConstant.getDebugMode()){
            Log.d( TAG, "onCall invoke actionName:$actionName")
        }
        //根据actionName的不同，进行对应的操作
        when (actionName) {
            "action_jump_to_manager_main" -> {
                intent2ManagerMainActivity(cc)
                // Returning true tells CC that the result is sent by this component, which the
                // helper does after it navigates.
                return true
            }
            else -> {
                //Tip: 如果找不到对应的action或者为null，那么应该返回一个errorResult，而不要调用sendCCResult(cc.getCallId(), CCResult.success())
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            }
        }
        return false
    }


    private fun intent2ManagerMainActivity(cc: CC) {
        // When this check returns true, the method returns without navigating and without sending
        // a result.
        if(CCUtils.checkContextInstanceOfActivity(cc)){
            return
        }
        CCUtil.navigateTo(cc,ManagerModuleEntranceActivity::class.java)
        // Success is sent only after navigateTo has been called.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String {
        return "biz_manager"
    }

}
