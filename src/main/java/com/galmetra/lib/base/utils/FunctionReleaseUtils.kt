/*
 * Decides for each FunctionName whether a feature is turned on, using a when over every enum
 * value. Each branch reads state from the GlobalData singleton: cloudSetting switches (nullable,
 * with null treated as off), appBaseInfo booleans, or whether a sub-app code appears in
 * allMobileAppList via hasMobileApp. isFastMode is shared mutable state that also switches the
 * community feature off. Because the when has no else branch, a new FunctionName value will not
 * compile until a case is added here.
 */
package com.galmetra.lib.base.utils

import com.galmetra.lib.base.GlobalData

import kotlin.jvm.JvmStatic

object FunctionReleaseUtils {

    /**
     * 快速模式标记。
     * 如果该标记为true，一部分非正式版的功能将不会启用
     */
    var isFastMode = false

    /**
     * 判断功能是否是正式版
     */
    @JvmStatic
    fun isReleaseFunction(functionName: FunctionName): Boolean {
        GlobalData.getInstance().userInfo?.corpCode
        return when (functionName) {
            // These three are always enabled, with no lookup.
            FunctionName.SVIDEO,
            FunctionName.LEARNING_FILE,
            FunctionName.ONLINE_SERVICE -> {
                true
            }
            FunctionName.WECHAT_LOGIN -> {
                // 微信AppId与AppSecret均已配置
                if ("WX_APP_ID_PLACEHOLDER".isNotEmpty() && "".isNotEmpty()) {
                    true
                } else {
                    false
                }
            }
            FunctionName.WECHAT_SHARE -> {
                if ("WX_APP_ID_PLACEHOLDER".isNotEmpty() && "".isNotEmpty()) {
                    true
                } else {
                    false
                }
            }
            FunctionName.AR -> {
                // A null enabledAR counts as disabled.
                if((GlobalData.getInstance().cloudSetting.enabledAR ?: false)
                        && "COS_SDK_KEY_PLACEHOLDER".isNotEmpty()){
                    true
                } else {
                    false
                }
            }
            // Live, communication, auth center, offline activity and endless are each on only when
            // their app code is in the sub-app list.
            FunctionName.LIVE -> {
                hasMobileApp("live_user")
            }
            FunctionName.COMMUNICATION -> {
                hasMobileApp("im_information_manager")
            }
            FunctionName.AUTH_CENTER -> {
                hasMobileApp("qlf_manage")
            }
            FunctionName.OFFLINE_ACTIVITY -> {
                hasMobileApp("tam_activity_manage")
            }
            FunctionName.WELFARE -> {
                GlobalData.getInstance().appBaseInfo.canShowImall
            }
            // With isFastMode true, this is false even if enabledColleague is true; a null
            // enabledColleague is also false.
            FunctionName.COMMUNITY -> {
                (!isFastMode) && (GlobalData.getInstance().cloudSetting.enabledColleague ?: false)
            }
            FunctionName.LISTEN_UP -> {
                // A null enabledMicroListen counts as disabled.
                GlobalData.getInstance().cloudSetting.enabledMicroListen ?: false
            }
            FunctionName.ENDLESS -> {
                hasMobileApp("svm_manage")
            }
            FunctionName.LINK -> {
                GlobalData.getInstance().appBaseInfo.canShowLink
            }
            FunctionName.TBC_COIN -> {
                GlobalData.getInstance().appBaseInfo.canShowMc
            }
            FunctionName.AUTHORIZE_FUNCTION -> {
                // This feature follows the review flag in appBaseInfo.
                GlobalData.getInstance().appBaseInfo.review
            }
            FunctionName.ENABLE_NEW_QA -> {
                GlobalData.getInstance().appBaseInfo.enableNewQA
            }
            FunctionName.ENABLE_CREATE_LIVE -> {
                GlobalData.getInstance().appBaseInfo.canCreateLive
            }
        }
    }


    /**
     * 判断是否安装了该子应用
     */
    fun hasMobileApp(appCode: String): Boolean {
        // Linear scan that returns true at the first exact, case-sensitive match; a null list, an
        // empty list or no match falls through to false.
        GlobalData.getInstance().allMobileAppList?.forEach {
            if (appCode == it.appCode) {
                return true
            }
        }
        return false
    }
}
