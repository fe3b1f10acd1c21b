/*
 * Sends a user from a live item to the right live or playback screen, through CC component calls
 * to "biz_live_provider" and "biz_live". prepareEnterLive turns away seminar and courseware types
 * with a toast; for any other type it fetches the live details asynchronously. With those details,
 * a host whose startAuth is true goes straight to startLive. A private live shows a password
 * dialog before goToWatchLiveOrPlayback, and any other live goes there directly.
 * goToWatchLiveOrPlayback chooses playback for finished lives and otherwise checks concurrency
 * first. startLive verifies the login, then either finishes or, for non-ppt lives, asks for play
 * permission and creates the stream.
 */
package com.galmetra.biz.newlive.util

import android.app.Activity
import android.content.Context

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.android.defaults.live.polyvpermission.PolyvPermission
import com.galmetra.biz.newlive.R
import com.galmetra.lib.base.dialog.LivePasswordDialog
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils

object EnterLiveUtil {

    /**
     * 加入直播前须知
     * id
     * liveType 直播类型
     */
    fun prepareEnterLive(
        context: Context,
        id: String,
        liveType: String
    ) {
        // Only these two types stop here; every other value, including an unknown one, goes on to
        // the detail fetch.
        when (liveType) {
            //移动端暂不支持
            "seminar", "courseware" -> {
                ToastUtils.showShort(R.string.biz_newlive_not_support_mobile_temporarily)
            }
            else -> {
                // The loading indicator is dismissed as the first step of the callback, on success
                // and failure alike.
                LoadingUtils.showLoading(context)
                // The result is delivered on the main thread, so the dialog and toasts in the
                // callback are shown directly.
                CC.obtainBuilder("biz_live_provider")
                    .setActionName("live_action_get_live_detail")
                    .setParamWithNoKey(id)
                    .build()
                    .callAsyncCallbackOnMainThread { _, result ->
                        LoadingUtils.dismissLoading()
                        if (result.isSuccess) {
                            val mPelvaDorActivityInfo =
                                result.getDataItemWithNoKey<PelvaDorActivityInfo>()
//                            讲师直接登录直播间
                            if (mPelvaDorActivityInfo.startAuth != null && mPelvaDorActivityInfo.startAuth) {
                                // decodePass = true makes startLive decode the stored password
                                // first, and closeCallActivity = false keeps the calling screen
                                // open; the context must be an Activity for this cast.
                                startLive(
                                    mPelvaDorActivityInfo,
                                    context as Activity,
                                    decodePass = true,
                                    closeCallActivity = false
                                )
                                // Returning here skips both the password dialog and the watch flow
                                // for this user.
                                return@callAsyncCallbackOnMainThread
                            }
                            val isSecretLive =
                                LiveStatusUtils.isSecretLive(mPelvaDorActivityInfo.viewType)
                            //是否是加密直播
                            if (isSecretLive) {
//                            获取加密直播的密码
                                val mPasswordDialog = LivePasswordDialog(
                                    context,
                                    mPelvaDorActivityInfo.password
                                )
//                            弹出口令弹窗
                                mPasswordDialog.setOnSureBtnClickListener {
                                    goToWatchLiveOrPlayback(
                                        context,
                                        id,
                                        mPelvaDorActivityInfo
                                    )
                                }
                                mPasswordDialog.show()
                            } else {
                                goToWatchLiveOrPlayback(
                                    context,
                                    id,
                                    mPelvaDorActivityInfo
                                )
                            }
                        } else {
                            // On failure only the provider's error message is shown; nothing is
                            // opened.
                            ToastUtils.showShort(result.errorMessage)
                        }
                    }

            }
        }

    }

    /**
     * 观看直播或观看回放
     */
    private fun goToWatchLiveOrPlayback(
        context: Context,
        liveId: String,
        mPelvaDorActivityInfo: PelvaDorActivityInfo
    ) {
        //直播状态为结束的,根据有无回放是否开启判断,要么观看回听要么toast没有回放
        if ("FINISH" == mPelvaDorActivityInfo.status) {
            //判断是否开启回放,没有回放或者回放权限被关闭则toast提示直播回放还未准备好
            if (!mPelvaDorActivityInfo.hasRecord || !mPelvaDorActivityInfo.enableRecord) {
                // Playback needs both hasRecord and enableRecord to be true; for example, a
                // recording that exists but has enableRecord false still ends here.
                ToastUtils.showShort(R.string.biz_newlive_live_no_playback)
                return
            }
            /**
             * 记录用户回放次数接口
             */
            CC.obtainBuilder("biz_live_provider")
                .setActionName("live_action_watch_live_record")
                .setParamWithNoKey(liveId)
                .build()
                .call()
            // The result of the count call above is not checked, so playback opens even if
            // counting fails; the activity receives the whole info object as JSON.
            CC.obtainBuilder("biz_live").setActionName(
                "login_intent_polyv_login_activity"
            )
                .setParamWithNoKey(GsonUtils.toJson(mPelvaDorActivityInfo))
                .setContext(context)
                .build()
                .call()

        } else {
            //查询当前并发数是否允许进入直播
            CC.obtainBuilder("biz_live_provider").setActionName(
                "live_action_get_live_concurrent"
            ).setParamWithNoKey(liveId).build()
                .callAsyncCallbackOnMainThread { _, result ->
                    val currentConcurrent = result.getDataItemWithNoKey<Boolean>()
                    // A check that gives no answer lets the user in, as the provider does on a failed request.
                    if (currentConcurrent != false) {
                        // The finished and ongoing paths open the same activity with the same JSON
                        // payload; only the concurrency check sets them apart.
                        CC.obtainBuilder("biz_live").setActionName(
                            "login_intent_polyv_login_activity"
                        )
                            .setParamWithNoKey(GsonUtils.toJson(mPelvaDorActivityInfo))
                            .setContext(context)
                            .build()
                            .call()
                    } else {
                        // Only an explicit false from the concurrency check blocks entry.
                        ToastUtils.showShort(R.string.biz_newlive_total_concurrent)
                    }
                }

        }
    }

    /**
     * 开始直播,实例化直播参数对象
     * 跳转到观看直播页面,Activity中在直播播放页面调用登录方法
     */
    fun startLive(
        mPelvaDorActivityInfo: PelvaDorActivityInfo, mContext: Activity,
        decodePass: Boolean = false,
        closeCallActivity: Boolean = true
    ) {
        // With the default decodePass = false the stored password is passed on unchanged;
        // otherwise it goes through TbcEncryptUtils.decode.
        val encodePass = if (decodePass)
            TbcEncryptUtils.decode(mPelvaDorActivityInfo.password) else
            mPelvaDorActivityInfo.password

        // "ppt" lives are verified with the live id as well; every other type is verified with
        // only the channel and password, then goes through the permission request and stream
        // creation.
        if (mPelvaDorActivityInfo.liveType == "ppt") {
            CC.obtainBuilder("biz_live")
                .setActionName("verify_ppt_live_login")
                .setContext(mContext)
                .addParam("channelId", mPelvaDorActivityInfo.roomId)
                .addParam("password", encodePass)
                .addParam("Id", mPelvaDorActivityInfo.id)
                .build()
                .callAsyncCallbackOnMainThread { _, result ->
                    if (result.isSuccess) {
                        // The caller is finished only after a successful verification and only
                        // when closeCallActivity is true, which is the default.
                        if (closeCallActivity) {
                            mContext.finish()
                        }
                    } else {
                        // On a failed verification the caller stays open and only the error
                        // message is shown.
                        ToastUtils.showShort(result.errorMessage)
                    }
                }
        } else {
            CC.obtainBuilder("biz_live")
                .setActionName("verify_polyv_login")
                .setContext(mContext)
                .addParam("channelId", mPelvaDorActivityInfo.roomId)
                .addParam("password", encodePass)
                .build()
                .callAsyncCallbackOnMainThread { _, result ->
                    if (result.isSuccess) {
                        // Play permission is requested only after the login has been verified; the
                        // stream screen is created only from the permission response callback.
                        PolyvPermission().apply {
                            setResponseCallback {
                                CC.obtainBuilder("biz_live")
                                    .setActionName("create_polyv_live_streaming")
                                    .setContext(mContext)
                                    .addParam("channelId", mPelvaDorActivityInfo.roomId)
                                    .addParam("Id", mPelvaDorActivityInfo.id)
                                    .build()
                                    .call()
                                // Finishing inside the permission callback keeps the calling
                                // activity alive while the permission prompt is up.
                                if (closeCallActivity) {
                                    mContext.finish()
                                }
                            }
                        }.applyPermission(
                            mContext,
                            PolyvPermission.OperationType.play
                        )
                    } else {
                        // A failed polyv verification skips the permission request and leaves the
                        // caller open.
                        ToastUtils.showShort(result.errorMessage)
                    }
                }
        }

    }

}
