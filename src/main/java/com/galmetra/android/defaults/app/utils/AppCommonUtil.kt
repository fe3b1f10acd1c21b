/*
 * Handles user logout and screenshot protection for the app. logoutApp clears local session state
 * first: the DAO session, the heartbeat, global permissions and the stored login flags. It then
 * opens the login screen and finishes every open activity. Only after that does it send two logout
 * requests to the server in parallel, and it removes SESSIONID once they end. addWindowFlagSecure
 * sets or clears FLAG_SECURE on a window from the snapshot-forbid map in GlobalData.
 * LogoutApiService is the Retrofit interface that logoutApp uses for the two calls.
 */
package com.galmetra.android.defaults.app.utils

import android.content.Context
import android.view.Window
import android.view.WindowManager

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.orhanobut.logger.Logger
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil
import com.galmetra.android.defaults.uc.service.MaintainSessionCoroutine
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.utils.TbcSPUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * App常用工具类
 *
 * @className: AppCommonUtil
 */
object AppCommonUtil {

    /**
     * 用户登出
     *
     * @param context 上下文
     */
    @JvmStatic
    fun logoutApp(context: Context) {
        // The whole logout runs under the class monitor. The inner synchronized block takes the
        // same lock again, which JVM monitors allow because they are reentrant, so it does not
        // block itself.
        synchronized(AppCommonUtil::class.java) {
            // 释放源DAO
            DaoSessionUtil.releaseDaoSession()
            //停止心跳请求
            MaintainSessionCoroutine.stop()
            // 清除全局权限
            GlobalData.getInstance().managerPermissionBean = null

            // 重置登录状态
            val spUtils = TbcSPUtils.getSP()
            // auto_login is always reset. plaintext_password is removed when remember_password is
            // false or was never stored, because getBoolean then falls back to false.
            spUtils.put("auto_login", false)
            if (spUtils.getBoolean("remember_password", false).not()) {
                // 不记住密码时，清除明文密码数据
                spUtils.remove("plaintext_password")
            }

            // 拉起登录界面
            CC.obtainBuilder("biz_login")
                .setActionName("action_login_intent_login")
                .setContext(context)
                .build()
                .call()

            // 关闭所有界面
            ActivityUtils.finishAllActivities()

            // 通知服务端登出，结束后清除SESSIONID
            synchronized(AppCommonUtil::class.java) {
                val userInfoBean = GlobalData.getInstance().userInfo
                // The server calls are made only while user info is still held. If it is null, no
                // request is sent and this method does not remove SESSIONID.
                if (userInfoBean != null) {
                    RetrofitManager.createApiService(LogoutApiService::class.java)
                        .run {
                            // zip subscribes to both requests and calls the BiFunction only when
                            // both emit, which just logs the pair. If either request fails, the
                            // zip fails and the error callback logs it.
                            Observable.zip(
                                deregisterMobileAppRel(
                                    mapOf(
                                        "appId" to "hrbj",
                                        "corpCode" to userInfoBean.corpCode,
                                        "userId" to userInfoBean.userId
                                    )
                                ),
                                logoutV2(
                                    mapOf(
                                        "mSessionId" to ""
                                    )
                                ),
                                BiFunction<BaseResponse<Boolean>, BaseResponse<Boolean>, Unit> { r1, r2 ->
                                    Logger.t("logoutApp").d("deregisterMobileAppRel = $r1\nlogoutV2 = $r2")
                                }
                            )
                                .doFinally {
                                    // doFinally runs on completion, on error or on dispose, so
                                    // SESSIONID is removed whichever way the zipped stream ends.
                                    TbcSPUtils.getSP().remove("SESSIONID")
                                }
                                .subscribe({}, { e ->
                                    Logger.t("logoutApp").e(e, "logout request failed")
                                })
                        }
                }
            }
        }
    }

    /**
     * 判断是否需要添加FLAG_SECURE标识
     * */
    @JvmStatic
    fun addWindowFlagSecure(window: Window, appCode: String) {
        // Admin users skip the whole check, so their window flags stay as they are.
        if (GlobalData.getInstance().isAdminRole.not()) {
            val snapshotForbidMapBean =
                GlobalData.getInstance().appBaseInfo.snapshotForbidMap

            // With no map, FLAG_SECURE is neither added nor cleared.
            if (snapshotForbidMapBean != null) {
                // The appCode picks a map field, and the names do not always match: "up_my_course"
                // reads els_course_center. Any unlisted code gives false, so the flag is cleared.
                var isAppSnapshotForbidden = when (appCode) {
                    "km_user" -> snapshotForbidMapBean.km_user
                    "up_my_course" -> snapshotForbidMapBean.els_course_center
                    "els_mobile_my_course" -> snapshotForbidMapBean.my_course
                    "ems_my_exam" -> snapshotForbidMapBean.my_exam
                    else -> false
                }

                if (isAppSnapshotForbidden) {
                    // 拒绝屏幕截图
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    // 允许屏幕截图
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }

    /**
     * Each endpoint POSTs the given map as the request body and emits one BaseResponse<Boolean>.
     */
    interface LogoutApiService {
        /**
         * 移动课程登出
         */
        @POST("mobile/deregisterMobileAppRel.do")
        fun deregisterMobileAppRel(@Body params: Map<String, String>): Observable<BaseResponse<Boolean>>

        /**
         * 退出登录
         */
        @POST("user/logoutV2.do")
        fun logoutV2(@Body params: Map<String, String>): Observable<BaseResponse<Boolean>>
    }
}
