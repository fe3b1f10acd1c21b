/*
 * Routes CC component calls to live-streaming work: finishing an activity on the server, verifying
 * RTMP and streamer logins, logging viewers into a live or playback room and opening the matching
 * player screen, handing out a face pop-up, and opening the RTMP push screen. onCall picks a
 * handler by action name, and each handler answers through CC.sendCCResult with the call's id,
 * either at once or from an asynchronous callback. Viewer identity comes from GlobalData's user
 * info via getViewerId and getViewerName. Account credentials are read encoded from the cloud
 * setting and decoded on each login.
 */
package com.easefun.polyv.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.IMainThread
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.easefun.polyv.live.popup.LiveFacePopUp
import com.easefun.polyv.live.rtmp.PolyvRTMPActivity
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.livecommon.module.model.LiveModel
import com.easefun.polyv.livecommon.module.model.bean.PolyvActivityInfo
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult
import com.easefun.polyv.livescenes.feature.login.PolyvPlaybackLoginResult
import com.easefun.polyv.livestreamer.scenes.PLVLSLiveStreamerActivity
import com.easefun.polyvsdk.rtmp.chat.PolyvChatManager
import com.easefun.polyvsdk.rtmp.core.login.IPolyvRTMPLoginListener
import com.easefun.polyvsdk.rtmp.core.login.PolyvRTMPLoginErrorReason
import com.easefun.polyvsdk.rtmp.core.login.PolyvRTMPLoginVerify
import com.plv.livescenes.config.PLVLiveChannelType
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.model.PLVLoginVO
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import io.reactivex.disposables.Disposable

private const val TAG = "BizLiveComponent"

/**
 * Registered with CC as a component, and as IMainThread it can ask for some actions to run on the
 * main thread.
 */
class BizLiveComponent : IComponent, IMainThread {
    private var getTokenDisposable: Disposable? = null
    private var liveDetailDisposable: Disposable? = null
    private var verifyDispose: Disposable? = null
    private var isParticipant: Boolean = false //是否参课模式
    /**
     * Created on first use and then shared by loginLive and loginPlayback; loginStreamer builds
     * its own manager from a different package instead.
     */
    private val loginManager : PLVSceneLoginManager by lazy {
        PLVSceneLoginManager()
    }
    /**
     * CC routes any call addressed to "biz_live" to this component's onCall.
     */
    override fun getName(): String = "biz_live"

    /**
     * In CC, returning true means the result will be sent later from a callback, so the call stays
     * open. Returning false means the result has already been sent. Unknown action names fall
     * through the when and get an unsupported-action error.
     */
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "finish_live" -> {
                finishLive(context, cc)
                return true
            }
            "verify_polyv_login" -> {
                // The RTMP setup runs before verifyPolyvLogin, which uses PolyvRTMPLoginVerify.
                PolyvCloudClassApp.initRTMP()
                verifyPolyvLogin(cc, context)
                return true
            }
            "login_intent_polyv_login_activity" -> {
                // Cloud setup runs before checkToken starts a live or playback login.
                PolyvCloudClassApp.initCloud()
                intent2PolyvCloudClassHomeActivity(cc, context)
                return false
            }
            "action_course_get_pop_up" -> {
                // The pop-up view is built with the call's context and returned as the result's
                // no-key value.
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(LiveFacePopUp(context)))
                return false
            }
            "create_polyv_live_streaming" -> {
                veryLoginThenIntent2PolyvMain(context, cc)
                return false
            }
            "verify_ppt_live_login"->{
                loginStreamer(cc, context)
                return true
            }
        }
        // This is reached only when no branch above returned.
        CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        return false
    }


    /**
     * Reports success whether the server call succeeds or fails, so the caller only learns that
     * the request has finished.
     */
    private fun finishLive(
        context: Context?,
        cc: CC
    ) {
        val liveModel = LiveModel()
        // The no-key parameter is cast to String, so the caller must pass a string value here.
        val param = cc.getParamItemWithNoKey<Any>() as String
        liveModel.finishActivity(param).subscribe({
            CC.sendCCResult(cc.callId, CCResult.success())
        }, {
            CC.sendCCResult(cc.callId, CCResult.success())
        })
    }

    /**
     * Logs in a streamer with the channel id and password from the call, then launches the
     * streamer screen. The result is sent from the listener, which is why onCall returns true for
     * this action.
     */
    private fun loginStreamer(cc: CC, context: Context) {
        var channelId = cc.getParamItem<String>("channelId")
        var pwd =  cc.getParamItem<String>("password")
        // The "Id" parameter is passed through unchanged as the last launch argument.
        var courseId = cc.getParamItem<String>("Id")
        val loginManager  = com.plv.livescenes.feature.login.PLVSceneLoginManager()
        loginManager.loginStreamerNew(channelId, pwd, object : IPLVSceneLoginManager.OnLoginListener<PLVLoginVO> {
            override fun onLoginSuccess(statusVO: PLVLoginVO) {
                // The channel's live status at login time is recorded before launching, so the
                // streamer screen can read it.
                PLVLiveChannelConfigFiller.setLiveStreamingWhenLogin(statusVO.isLiveStatus)// 记录登录时频道是否在直播

                // The call's context is passed as the launching Activity, and the viewer name from
                // GlobalData is used as the teacher name. The literal flags start pushing on entry
                // and use the rear camera. Audio-only entry is on only when isOnlyAudio equals
                // "Y".
                val launchResult = PLVLSLiveStreamerActivity.launchStreamer(
                    context as Activity?,
                    statusVO.channelId,
                    statusVO.interactUid, // 互动房间号
                    getViewerName(context), // 讲师所在频道的讲师名称（和不参课的讲师共用）
                    statusVO.teacherAvatar,
                    statusVO.teacherActor,
                    statusVO.role,
                    statusVO.colinMicType,
                    true, // 默认进入频道开启推流
                    "Y" == statusVO.isOnlyAudio,  // 默认是否纯音频进入频道
                    true,// 是否使用后置摄像头
                    courseId
                )

                // A failed launch is routed through this listener's own onLoginFailed, so a login
                // failure and a launch failure both reach the caller as CCResult.error.
                if (!launchResult.isSuccess()) {
                    //登录失败
                    onLoginFailed(launchResult.errorMessage, launchResult.error)
                } else {
                    CC.sendCCResult(cc.callId, CCResult.success())
                }
            }

            override fun onLoginFailed(message: String, throwable: Throwable) {
                //登录失败
                CC.sendCCResult(cc.callId, CCResult.error(message))

            }

        })
    }

    /**
     * Checks the RTMP channel id and password with a loading dialog shown. The dialog needs the
     * main thread, which shouldActionRunOnMainThread grants for this action.
     */
    private fun verifyPolyvLogin(
        cc: CC,
        context: Context
    ) {
        LoadingUtils.showLoading(context)
        PolyvRTMPLoginVerify.verify(
            cc.getParamItem("channelId"),
            cc.getParamItem("password"),
            object : IPolyvRTMPLoginListener {
                override fun onError(polyvRTMPLoginErrorReason: PolyvRTMPLoginErrorReason?) {
                    // A null reason dismisses nothing and sends no result.
                    if (polyvRTMPLoginErrorReason != null) {
                        Log.d("BizLiveComponent", "veryLoginThenIntent2PolyvMain: error")
                        LoadingUtils.dismissLoading()
                        // Maps each known error type to a user-facing message. A server failure
                        // passes through the server's own message, and any other type becomes a
                        // generic unknown-error text.
                        val info = when(polyvRTMPLoginErrorReason.type) {
                            PolyvRTMPLoginErrorReason.SERVER_STATUS_EMPTY -> "服务返回状态为空"
                            PolyvRTMPLoginErrorReason.SERVER_STATUS_FAIL -> polyvRTMPLoginErrorReason.msg
                            PolyvRTMPLoginErrorReason.NETWORK_DENIED -> "无法连接网络"
                            PolyvRTMPLoginErrorReason.DATA_ERROR -> "数据错误"
                            PolyvRTMPLoginErrorReason.CHANNEL_ID_EMPTY -> "请输入直播频道ID"
                            PolyvRTMPLoginErrorReason.PASSWORD_EMPTY -> "请输入直播密码"
                            PolyvRTMPLoginErrorReason.REQUEST_SERVER_FAIL -> "登陆失败"
                            PolyvRTMPLoginErrorReason.LIVE_SCENE_INCORRECT -> "请使用普通直播场景频道登录"
                            else -> "未知错误"
                        }
                        CC.sendCCResult(cc.callId, CCResult.error(info))
                    }
                }

                override fun onSuccess(preview_nickname_avatar: Array<out String>?) {
                    LoadingUtils.dismissLoading()

                    // The chat manager is configured with the appId and appSecret that the
                    // verifier holds after a successful check, before success is reported.
                    PolyvChatManager.initConfig(
                        PolyvRTMPLoginVerify.getPolyvPublishVO().appId,
                        PolyvRTMPLoginVerify.getPolyvPublishVO().appSecret
                    )

                    CC.sendCCResult(cc.callId, CCResult.success())
                }


            },
            Utils.getApp()
        )
    }

    /**
     * The caller gets success as soon as the login request has started. The outcome of the login
     * itself is shown only through toasts or the launched screen.
     */
    private fun intent2PolyvCloudClassHomeActivity(
        cc: CC,
        context: Context
    ) {
        // If the CC helper reports a problem with the call's context, nothing here runs and no
        // result is sent from this method.
        if (CCUtils.checkContextInstanceOfActivity(
                cc
            )
        ) return
        checkToken(cc,context)

        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * Falls back to "1" when there is no user info or the user id is null.
     */
    internal fun getViewerId(context: Context): String {
        return GlobalData.getInstance().userInfo?.userId ?: "1"
    }

    /**
     * Prefers userName and falls back to loginName. It returns an empty string only when there is
     * no user info at all. Example: userName null and loginName "amy" gives "amy".
     */
    internal fun getViewerName(context: Context): String? {
        return if (GlobalData.getInstance().userInfo != null) GlobalData.getInstance()
            .userInfo!!.userName ?: GlobalData.getInstance()
            .userInfo!!.loginName else ""
    }

    /**
     * Shows loading, then decides between playback and live from the JSON in the no-key parameter.
     * Each login callback dismisses the loading dialog.
     */
    private fun checkToken(cc: CC,context: Context) {
        LoadingUtils.showLoading(context)
        val infoStr = cc.getParamItemWithNoKey<Any>() as String
        // The parameter must be a JSON string that maps onto PolyvActivityInfo. Its vid selects
        // the mode and its roomId is used as the channel id.
        var info: PolyvActivityInfo = GsonUtils.fromJson(infoStr, PolyvActivityInfo::class.java)
        val vidID  = info.vid
        val channelId  =info.roomId
        // A vid that is blank after trimming counts as absent. For example, "  " goes to
        // loginLive, while "abc" goes to loginPlayback.
        if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(vidID)) {
            loginPlayback(context, channelId, vidID, info)
        } else {
            //登录直播
            loginLive(context, channelId, info)
        }
    }
    private fun loginLive(
        activity: Context,
        channelId: String?,
        polyvActivityInfo: PolyvActivityInfo
    ) {
        // An empty channel id returns before login, so no callback runs to dismiss the loading
        // dialog shown by checkToken.
        if (channelId.isNullOrEmpty()) {
            return
        }

        val globalData =  com.galmetra.lib.base.GlobalData.getInstance()
        // Each credential becomes null when thirdProductVO or that field is null. Otherwise it is
        // decoded before use.
        val thirdProductVO = globalData.cloudSetting.thirdProductVO
        // 直播的账号配置
        val appId = thirdProductVO?.polyvAppId?.let { TbcEncryptUtils.decode(it) }
        val appSecret = thirdProductVO?.polyvAppSecret?.let { TbcEncryptUtils.decode(it) }
        val userId = thirdProductVO?.polyvUserId?.let { TbcEncryptUtils.decode(it) }

        loginManager.loginLive(appId, appSecret, userId, channelId, object : IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult> {
            override fun onLoginSuccess(statusResult: PolyvLiveLoginResult) {
                LoadingUtils.dismissLoading()
                // The decoded account is stored only after a successful login, and before any
                // screen is launched.
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret)// 设置频道账号配置
                // 根据当前登录返回的新版频道类型来进行页面的启动
                val channelTypeNew = statusResult.channelTypeNew
                var liveScene: PLVLiveScene? = null
                // The e-commerce scene is chosen only when startWay equals "APP" and the channel
                // type is ALONE. A null startWay compares as false. Example: startWay "APP" with
                // another channel type still gives CLOUDCLASS.
                if ((polyvActivityInfo?.startWay.equals("APP") && channelTypeNew == PLVLiveChannelType.ALONE)) {
                    liveScene = PLVLiveScene.ECOMMERCE
                } else {
                    liveScene = PLVLiveScene.CLOUDCLASS
                }
                when (liveScene) {
                    PLVLiveScene.CLOUDCLASS -> {
                        // The cloud-class screen also needs a non-empty user id. Without one, a
                        // toast is shown and nothing is launched, even though getViewerId would
                        // fall back to "1".
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                                val  userInfo = com.galmetra.lib.base.GlobalData.getInstance().userInfo
                                if(userInfo ==null || TextUtils.isEmpty(userInfo.userId)){
                                    ToastUtils.showShort(ResUtils.getString(R.string.live_detail_user_id_null_tips))
                                }else{
                                    val launchResult = PLVLCCloudClassActivity.launchLive(
                                        activity as Activity?, channelId, channelTypeNew, getViewerId(activity), getViewerName(
                                            activity
                                        ), polyvActivityInfo
                                    )
                                    if (!launchResult.isSuccess) {
                                        com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(launchResult.errorMessage)
                                    }
                                }
                        } else {
                            com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type)
                        }
                    }
                    PLVLiveScene.ECOMMERCE -> {
                        // The e-commerce screen is launched without the user-id check made for
                        // cloud class.
                        if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelTypeNew)) {
                            val launchResult = PLVECLiveEcommerceActivity.launchLive(
                                activity as Activity?, channelId, getViewerId(activity), getViewerName(
                                    activity
                                ), polyvActivityInfo
                            )
                            if (!launchResult.isSuccess) {
                                ToastUtils.showShort(launchResult.errorMessage)
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type)
                        }
                    }
                    else -> {}
                }
            }

            // A failed login only dismisses loading and shows a toast. No CC result is sent from
            // here, because intent2PolyvCloudClassHomeActivity already sent success.
            override fun onLoginFailed(message: String, throwable: Throwable) {
                LoadingUtils.dismissLoading()
                ToastUtils.showShort(message)
                throwable.printStackTrace()
            }
        })
    }

    /**
     * Both the channel id and the vid must be non-empty, and returning early leaves the loading
     * dialog shown.
     */
    private fun loginPlayback(context: Context, channelId: String?, vidID: String?, polyvActivityInfo: PolyvActivityInfo) {
        if (channelId.isNullOrEmpty()) {
            return
        }
        if (vidID.isNullOrEmpty()) {
            return
        }
        // The scene is fixed to CLOUDCLASS, so the when below takes the cloud-class branch after a
        // successful login.
        val liveScene= PLVLiveScene.CLOUDCLASS
        val thirdProductVO =
            GlobalData.getInstance().cloudSetting.thirdProductVO
        // 直播的账号配置
        val appId = thirdProductVO?.polyvAppId?.let { TbcEncryptUtils.decode(it) }
        val appSecret = thirdProductVO?.polyvAppSecret?.let { TbcEncryptUtils.decode(it) }
        val userId = thirdProductVO?.polyvUserId?.let { TbcEncryptUtils.decode(it) }

        // Uses the same credential decoding as loginLive, and adds the vid to select the
        // recording.
        loginManager.loginPlayback(appId, appSecret, userId, channelId, vidID,
            object : IPLVSceneLoginManager.OnLoginListener<PolyvPlaybackLoginResult> {
                override fun onLoginSuccess(statusResult: PolyvPlaybackLoginResult) {
                    LoadingUtils.dismissLoading()
                    // 设置频道账号配置
                    PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret)

                    val channelTypeNew = statusResult.channelTypeNew
                    // 根据当前登录返回的新版频道类型来进行页面的启动
                    when (liveScene) {
                        PLVLiveScene.CLOUDCLASS -> {
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                                // The launch uses the same viewer id and name helpers as the live
                                // path. The launch result is checked only so that its error
                                // message can be shown.
                                val launchResult = PLVLCCloudClassActivity.launchPlayback(
                                    context as Activity?, channelId, channelTypeNew, vidID, getViewerId(
                                        context
                                    ), getViewerName(context), polyvActivityInfo, 0
                                )
                                if (!launchResult.isSuccess) {
                                    com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(launchResult.errorMessage)
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type)
                            }
                        }
                        PLVLiveScene.ECOMMERCE -> {
                            if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelTypeNew)) {
                                val launchResult = PLVECLiveEcommerceActivity.launchPlayback(
                                    context as Activity?, channelId, vidID, getViewerId(
                                        context
                                    ), getViewerName(context), polyvActivityInfo, 0
                                )
                                if (!launchResult.isSuccess) {
                                    ToastUtils.showShort(launchResult.errorMessage)
                                }
                            } else {
                                ToastUtils.showShort(
                                    R.string.plv_scene_login_toast_liveecommerce_no_support_type
                                )
                            }
                        }
                        else -> {}
                    }
                }

                override fun onLoginFailed(message: String, throwable: Throwable) {
                    LoadingUtils.dismissLoading()
                    ToastUtils.showShort(message)
                    throwable.printStackTrace()
                }
            })

    }
    /**
     * Opens the RTMP push screen directly without a login step, and reports success right after
     * startActivity.
     */
    private fun veryLoginThenIntent2PolyvMain(
        context: Context,
        cc: CC
    ) {
        if (CCUtils.checkContextInstanceOfActivity(
                cc
            )
        ) return
        val intent = Intent(context, PolyvRTMPActivity::class.java)
        // The channel id and "Id" parameters are copied into the intent under the same key names
        // they had in the call. The other extras are fixed values.
        intent.putExtra("channelId", cc.getParamItem<String>("channelId"))
        intent.putExtra("orientation", 1)
        intent.putExtra("definition", 2)
        intent.putExtra("isBeautyOn", true)
        intent.putExtra("isMirrorOn", true)
        intent.putExtra("Id", cc.getParamItem<String>("Id"))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * Only these two actions are run on the main thread. Both lead to LoadingUtils.showLoading,
     * and the second also starts a login that launches screens.
     */
    override fun shouldActionRunOnMainThread(
        actionName: String?,
        cc: CC?
    ): Boolean = ( actionName =="verify_polyv_login" || actionName =="login_intent_polyv_login_activity")


}
