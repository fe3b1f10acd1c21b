/*
 * Serves discover-area requests from other modules over CC. It can open an app described by a JSON
 * string, return the locally configured app list, parse and store a list of category apps, and
 * look up a default app icon or name. JSON input comes as the call's unkeyed param and is parsed
 * with Gson. Every branch sends its reply before onCall returns, and onCall returns false on every
 * path.
 */
package com.galmetra.android.component

import android.app.Activity
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.reflect.TypeToken
import com.galmetra.android.defaults.app.mapper.MobileApp
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource
import com.galmetra.android.defaults.square.util.MobileAppUtil
import com.galmetra.lib.base.bean.MobileCategoryAppBean

/**
 * Discover 模块向外部提供的调用入口
 *
 */
class BizDiscoverProvideComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "discover_request_open_app" -> {
                //打开相关应用
                open2AnyApp(cc)
            }
            "discover_get_mobile_app_local_data_source_string_array" -> {
                //请求获取本地配置的应用信息
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(MobileAppLocalDataSource.getLocalAppList()))
            }
            "discover_request_savematerialinfo_and_mobileapp" -> {
                //响应存储mobileAPp和MaterialInfo的动作
                saveMaterialAppAndMobileApp(cc)
            }
            "discover_request_get_appdefault_icon" -> {
                //请求获取本地应用icon
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(MobileAppUtil.getAppDefaultIcon(cc.getParamItemWithNoKey<String>() as String)))
            }
            "discover_request_get_appdefault_name" -> {
                //请求获取驻外的应用名称
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(MobileAppUtil.getAppDefaultName(cc.getParamItem<Any>("appCode") as String, cc.getParamItem<Any>("appName") as String)))
            }
            else -> {
                // Any name not matched above gets the unsupported-action error.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }
        return false
    }

    /**
     * 打开指定的应用
     *
     * @param cc
     */
    private fun open2AnyApp(cc: CC) {
        // If the unkeyed param is absent, the empty-string default is used, so the check below
        // skips opening the app.
        val mobileAppStr = cc.getParamItemWithNoKey<String>("") as String
        // Empty input opens nothing, but success is still sent below.
        if (ObjectUtils.isNotEmpty(mobileAppStr)) {
            val type = object : TypeToken<MobileApp>() {}.type
            // The context is cast to Activity, and the parsed MobileApp is opened with the fixed
            // "SQUARE" tag.
            MobileAppUtil.openApp(cc.context as Activity, GsonUtils.fromJson<MobileApp>(mobileAppStr, type), "SQUARE")
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 存储应用和MaterialInfo的动作
     *
     * @param cc
     */
    private fun saveMaterialAppAndMobileApp(cc: CC) {
        val mobileAppStr = cc.getParamItemWithNoKey<String>("") as String
        if (ObjectUtils.isNotEmpty(mobileAppStr)) {
            // The anonymous TypeToken keeps the generic List element type, which Gson needs to
            // build MobileCategoryAppBean objects rather than untyped maps.
            val type = object : TypeToken<List<MobileCategoryAppBean?>?>() {}.type
            val mobileAppBeanList = GsonUtils.fromJson<List<MobileCategoryAppBean>>(mobileAppStr, type)
            // getMobileAppList converts the parsed beans twice: once for saveMaterialInfo and then
            // again for saveMobileAppList, in that order.
            MobileAppUtil.saveMaterialInfo(MobileAppLocalDataSource.getMobileAppList(mobileAppBeanList))
            MobileAppLocalDataSource.saveMobileAppList(MobileAppLocalDataSource.getMobileAppList(mobileAppBeanList))
        }
        // Success is sent whether or not anything was parsed or saved.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String {
        return "biz_discover_provide"
    }
}
