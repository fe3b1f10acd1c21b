/*
 * Routes two CC actions: one runs a login-then-navigate flow for Polyv live or playback rooms, and
 * the other returns a LiveFacePopUp built on the caller's context. The flow chains asynchronous
 * requests: checkToken validates the login token, configures the link-mic, live and vod SDK
 * clients, then branches on whether a vidID parameter is present. Playback goes through
 * requestPlayBackStatus to startActivityForPlayback, while live goes through requestLiveStatus and
 * requestLiveDetail to startActivityForLive. Most steps reread roomID and vidID from the CC params
 * instead of passing them along, and reported failures end in failedStatus or errorStatus, which
 * clear the loading shown at the start.
 */
package com.easefun.polyv.cloudclassdemo

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.easefun.polyv.businesssdk.PolyvChatDomainManager
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO
import com.easefun.polyv.businesssdk.service.PolyvLoginManager
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO
import com.easefun.polyv.cloudclass.net.PolyvApiManager
import com.easefun.polyv.cloudclassdemo.ui.popup.LiveFacePopUp
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import com.easefun.polyv.linkmic.PolyvLinkMicClient
import com.easefun.polyv.thirdpart.blankj.utilcode.util.StringUtils
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.galmetra.lib.base.constant.CommonConstant.POLYV_APP_ID
import com.galmetra.lib.base.constant.CommonConstant.POLYV_APP_SECRET
import com.galmetra.lib.base.constant.CommonConstant.POLYV_USER_ID
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.LoadingUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.adapter.rxjava2.HttpException

/**
 * CC component whose name "biz_live" is what callers use to reach these actions.
 */
class BizLiveComponent : IComponent {

    /**
     * Shared by the playback-type and live-status requests, so whichever is issued last replaces
     * the held Disposable.
     */
    private var verifyDispose: Disposable? = null
    private var getTokenDisposable: Disposable? = null
    private var liveDetailDisposable: Disposable? = null

    /**
     * Passed to the live activity and used to refuse participants on urtc or empty RTC types; it
     * starts as false.
     */
    private var isParticipant: Boolean = false

    /**
     * Each branch sends its CCResult through CC.sendCCResult before returning false; unknown
     * action names get errorUnsupportedActionName.
     */
    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            "login_intent_polyv_login_activity" -> {
                PolyvCloudClassApp.init()
                intent2PolyvCloudClassHomeActivity(cc, cc.context)
                return false
            }
            "action_course_get_pop_up" -> {
                // The popup is built here and handed back as the result value with no key.
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(LiveFacePopUp(cc.context)))
                return false
            }
        }
        CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        return false
    }

    /**
     * 发起登陆动作
     */
    private fun intent2PolyvCloudClassHomeActivity(cc: CC, context: Context) {
        // When this check returns true, the method stops and sends no result from here.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return

        }
        checkToken(cc, context)
        // Sent right after checkToken returns its Disposable, without waiting for the callbacks,
        // so it does not report whether login or navigation succeeded.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun checkToken(cc: CC, context: Context) {
        // Dismissed later by whichever callback ends the chain, either on success or in
        // failedStatus or errorStatus.
        LoadingUtils.showLoading(context)
        val vid = cc.getParamItem("vidID") as String?
        val roomId = cc.getParamItem("roomID") as String?
        val isPlayBack = !StringUtils.isTrimEmpty(vid)
        // The app secret is passed only when vid is null, while the later route choice uses
        // isPlayBack, which needs vid to be non-blank after trimming.
        getTokenDisposable = PolyvLoginManager.checkLoginToken(POLYV_USER_ID, if (vid != null) null else POLYV_APP_SECRET, POLYV_APP_ID, roomId, vid, object : PolyvrResponseCallback<PolyvChatDomain>() {
            override fun onSuccess(responseBean: PolyvChatDomain?) {
                Log.d("BizLiveComponent", "onSuccess: ")
                // The SDK clients are configured before either status request, so the activities
                // they lead to start with the app id and secret already set.
                PolyvLinkMicClient.getInstance().setAppIdSecret(POLYV_APP_ID, POLYV_APP_SECRET)
                PolyvLiveSDKClient.getInstance().setAppIdSecret(POLYV_APP_ID, POLYV_APP_SECRET)
                PolyvVodSDKClient.getInstance().initConfig(POLYV_APP_ID, POLYV_APP_SECRET)
                if (isPlayBack) {
                    requestPlayBackStatus(cc, context)
                } else {
                    requestLiveStatus(cc, context)
                    // Only the live path stores the chat domain; responseBean!! throws if the
                    // success body is null.
                    PolyvChatDomainManager.getInstance().chatDomain = responseBean!!
                }
            }

            override fun onFailure(responseBean: PolyvResponseBean<PolyvChatDomain>) {
                Log.d("BizLiveComponent", "onFailure: ")
                super.onFailure(responseBean)
                failedStatus(responseBean.message)

            }

            override fun onError(e: Throwable) {
                Log.d("BizLiveComponent", "onError: $e")
                super.onError(e)
                errorStatus(e)
            }

        })
    }

    /**
     * 请求回放状态
     */
    private fun requestPlayBackStatus(cc: CC, context: Context) {
        // Reached from checkToken only when isPlayBack was true, so vid is non-blank there; this
        // check covers other calls.
        val vid = cc.getParamItem("vidID") as String?
        if (TextUtils.isEmpty(vid)) {
            return
        }

        verifyDispose = PolyvLoginManager.getPlayBackType(vid, object : PolyvrResponseCallback<PolyvPlayBackVO>() {
            override fun onSuccess(playBack: PolyvPlayBackVO) {
                // A liveType of 0 counts as normal live playback; any other value takes the
                // non-normal branch in startActivityForPlayback.
                val isNormalLivePlayBack: Boolean = playBack.liveType == 0
                startActivityForPlayback(cc, context, isNormalLivePlayBack)
                LoadingUtils.dismissLoading()
            }

            override fun onFailure(responseBean: PolyvResponseBean<PolyvPlayBackVO>) {
                super.onFailure(responseBean)
                failedStatus(responseBean.message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorStatus(e)
            }

        })
    }

    /**
     * 请求直播状态
     */
    private fun requestLiveStatus(cc: CC, context: Context) {
        val vid = cc.getParamItem("vidID") as String?
        val roomId = cc.getParamItem("roomID") as String?
        val isPlayBack = !StringUtils.isTrimEmpty(vid)

        // Live status is fetched by roomId, and the callback then asks for the RTC type of the
        // same room.
        verifyDispose = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(roomId), object : PolyvrResponseCallback<PolyvLiveStatusVO<*>>() {
            override fun onSuccess(statusVO: PolyvLiveStatusVO<*>) {
                //liveType取值为alone表示独立直播
                val data = statusVO.data

                // The second comma-separated field of data decides isAlone: for a value "x,alone"
                // the result is true, and a data value with no comma throws an index error here.
                val areEqual = "alone" == data.split(",".toRegex()).toTypedArray()[1]
                //请求rtc类型
                requestLiveDetail(Consumer { s ->
                    LoadingUtils.dismissLoading()
                    // For a participant, an RTC type of "urtc" or empty shows a toast and opens
                    // nothing; the loading is already dismissed one line above.
                    if (isParticipant && ("urtc" == s || TextUtils.isEmpty(s))) {
                        ToastUtils.showShort("暂不支持该频道观看")
                        return@Consumer
                    }

                    if (!isPlayBack) {
                        startActivityForLive(cc, context, areEqual, s)
                    }
                }, roomId)
            }

            override fun onFailure(responseBean: PolyvResponseBean<PolyvLiveStatusVO<*>>) {
                super.onFailure(responseBean)
                failedStatus(responseBean.message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorStatus(e)
            }

        })
    }

    /**
     * 获取RTC类型
     */
    internal fun requestLiveDetail(onSuccess: Consumer<String>, channel: String?) {
        // Any earlier detail request is disposed first, so only the latest channel's result
        // reaches its consumer.
        liveDetailDisposable?.dispose()
        liveDetailDisposable = PolyvResponseExcutor.excuteUndefinData(PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channel?.trim()), object : PolyvrResponseCallback<PolyvLiveClassDetailVO>() {
            override fun onSuccess(polyvLiveClassDetailVO: PolyvLiveClassDetailVO) {
                try {
                    // Exceptions from reading the RTC type or from the consumer itself, including
                    // starting the activity, are caught and printed instead of reaching the
                    // caller.
                    onSuccess.accept(polyvLiveClassDetailVO.getData().getRtcType())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorStatus(e)
            }
        })
    }

    /**
     * 请求状态失败
     */
    fun failedStatus(message: String?) {
        // Shows the server message from onFailure callbacks and clears the loading.
        ToastUtils.showLong(message)
        LoadingUtils.dismissLoading()
    }

    /**
     * 请求状态错误
     */
    fun errorStatus(e: Throwable) {
        PolyvCommonLog.exception(e)
        LoadingUtils.dismissLoading()
        // For HTTP errors the raw error body text becomes the toast; other throwables show their
        // message.
        if (e is HttpException) {
            try {
                val responseBody = e.response()!!.errorBody()
                ToastUtils.showLong(responseBody!!.string())
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        } else {
            ToastUtils.showLong(e.message)
        }
    }

    /**
     * 打开直播页面
     */
    internal fun startActivityForLive(cc: CC, context: Context, isAlone: Boolean, rtcType: String) {
        // The context must be an Activity, as the cast requires; the optional "id" param is passed
        // through unchanged.
        val roomId = cc.getParamItem("roomID") as String?
        PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(context as Activity, roomId, POLYV_USER_ID, isAlone, isParticipant, rtcType, cc.getParamItem("id") as String?)
    }

    /**
     * 打开回放页面
     */
    private fun startActivityForPlayback(cc: CC, context: Context, isNormalLivePlayBack: Boolean) {
        val vid = cc.getParamItem("vidID") as String?
        val roomId = cc.getParamItem("roomID") as String?
        if (!isNormalLivePlayBack && videoListType == 1) {
            ToastUtils.showShort("三分屏场景暂不支持使用点播列表播放")
            return
        }
        PolyvCloudClassHomeActivity.startActivityForPlayBack(context as Activity, vid, roomId, POLYV_USER_ID, isNormalLivePlayBack, videoListType, cc.getParamItem("id") as String?)
    }

    /**
     * The getter returns 0, and that value is passed to the playback activity as its list type.
     */
    private val videoListType: Int
        get() = 0

    override fun getName(): String {
        return "biz_live"
    }
}
