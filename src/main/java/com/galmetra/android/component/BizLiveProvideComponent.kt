/*
 * Gives other modules access to the live-stream area over CC. It can open the live home screen,
 * fetch live activity details, check a concurrency limit and record that a live was watched. The
 * detail and concurrency actions send their reply later, from Rx Observer callbacks, so onCall
 * returns true for them. Navigation and unknown names reply within the call and return false. Each
 * network action builds its own LiveDetailModel(null) and takes the activity id from the call's
 * unkeyed String param.
 */
package com.galmetra.android.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.android.defaults.live.model.LiveDetailModel
import com.galmetra.android.defaults.live.ui.LiveMainActivity
import com.galmetra.android.mc.storage.TbcSharedpreferences
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.CCUtils
import rx.Observer

/**
 * 直播模块向外提供的调用组件。
 */
class BizLiveProvideComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "live_intent_live_main_provide" -> {
                //跳转到直播首页。
                intent2LiveMainActivity(cc, context)
                // The launch helper sends its reply before returning, so false is returned here.
                return false
            }
            "live_action_get_live_detail" -> {
                //获取直播详情数据
                getLiveDetail(cc)
                // true marks the reply as pending; it is sent from the observer in getLiveDetail.
                return true
            }
            "live_action_get_live_concurrent" -> {
                //检测是否并发超过限制
                checkLiveConcurrent(cc)
                return true
            }
            "live_action_watch_live_record" -> {
                //保存观看记录
                watchLiveRecord(cc)
                // watchLiveRecord sends its result as soon as the request is started.
                return true
            }
            else -> {
                // An unknown action name is answered right away with an error and false.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }
    }

    /**
     * 获取直播详情数据
     *
     * @param cc
     */
    private fun getLiveDetail(cc: CC) {
        // The activity id must be a non-null String, or the cast throws before any request is
        // made.
        val activityId = cc.getParamItemWithNoKey<String>() as String
        // The corp code and the current user's id go with the request; the user id is null when
        // GlobalData holds no userInfo.
        LiveDetailModel(null)
                .getActivityDetail(activityId, MainApplication.getCorpCode(), GlobalData.getInstance().userInfo?.userId)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(object : Observer<PelvaDorActivityInfo> {
                    // A failed request is sent back as an error carrying the exception's localized
                    // message.
                    override fun onError(e: Throwable) {
                        CC.sendCCResult(cc.callId, CCResult.error(e.localizedMessage))
                    }

                    // A null item becomes an error reply, so callers only ever get a non-null
                    // PelvaDorActivityInfo as a success.
                    override fun onNext(info: PelvaDorActivityInfo?) {
                        info?.let {
                            CC.sendCCResult(cc.callId, CCResult.successWithNoKey(info))
                        } ?: kotlin.run {
                            CC.sendCCResult(cc.callId, CCResult.error("get live detail data is empty"))
                        }
                    }

                    // Nothing is sent here, because onNext or onError has already replied.
                    override fun onCompleted() {
                    }
                })
    }

    /**
     * 检测是否超过并发限制
     *
     * @param cc
     */
    private fun checkLiveConcurrent(cc: CC) {
        val activityId = cc.getParamItemWithNoKey<String>() as String
        // applySchedulers is applied before subscribing, so the callbacks below run on whatever
        // threads it sets.
        LiveDetailModel(null).
        checkTotalConcurrent(activityId, MainApplication.getCorpCode())
            .compose(RxJavaUtil.applySchedulers())
            .subscribe(object : Observer<Boolean> {
                override fun onNext(aBoolean: Boolean) {
                    // The Boolean from checkTotalConcurrent is passed through unchanged.
                    CC.sendCCResult(cc.callId, CCResult.successWithNoKey(aBoolean))
                }
                override fun onCompleted() {

                }
                override fun onError(e: Throwable) {
                    // A failed check replies success with true, which is the same reply as a true
                    // answer from the server.
                    CC.sendCCResult(cc.callId, CCResult.successWithNoKey(true))
                }
            })
    }

    /**
     * 保存观看记录
     *
     * @param cc
     */
    private fun watchLiveRecord(cc: CC) {
        val activityId = cc.getParamItemWithNoKey<String>() as String
        // The stored address defaults to an empty string when none has been saved.
        val address = TbcSharedpreferences.get("address", "") as String
        // The result and any error are ignored; the record is fire-and-forget.
        LiveDetailModel(null).watchLiveRecord(activityId, address, "1").subscribe({ }, { })
        // Success goes out without waiting for the request above to finish.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 直播首页
     *
     * @param cc
     * @param context
     */
    private fun intent2LiveMainActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // The context is cast to Activity before the live home screen is started.
        val intent = Intent(context as Activity, LiveMainActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String {
        // Other modules must use this exact string to reach the actions above.
        return "biz_live_provider"
    }
}
