/*
 * Receives named actions from web pages through the CC component bus and turns each one into a
 * native step: it opens a screen, hands a result back to the hosting page, makes a network request
 * or starts a WeChat payment. onCall reads the action name, hands the CC object and its context to
 * one private handler, and most handlers parse the caller's single unkeyed JSON string into a bean
 * with GsonUtils. Every handler answers through CC.sendCCResult with the call's callId. Three
 * actions answer later, from a coroutine or from another activity that holds the callId, and
 * onCall reports this to CC by returning true only for them.
 */
package com.galmetra.android.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.meltaria.override.callback.start4Callback
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.app.core.net.util.ServiceManager
import com.galmetra.android.defaults.app.utils.HttpUtils
import com.galmetra.android.defaults.dm.ui.DmCourseDetailActivity
import com.galmetra.android.defaults.eim.ui.EimChatActivity
import com.galmetra.android.defaults.eim.util.EimPopupActUtil
import com.galmetra.android.defaults.els.ui.ElsScoPlayerActivity
import com.galmetra.android.defaults.km.api.KnowledgeService
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail
import com.galmetra.android.defaults.km.ui.KnowledgeDownloadActivity
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.android.defaults.live.ui.LiveDetailActivity
import com.galmetra.android.defaults.map.ui.MapStageDetailActivity
import com.galmetra.android.defaults.me.util.NoviceTaskUtil
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity
import com.galmetra.android.defaults.tmc.api.TmcService
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse
import com.galmetra.android.defaults.tmc.ui.TmcActionReviewActivity
import com.galmetra.android.defaults.tmc.ui.TmcCourseMultitaskAndDetailsActivity
import com.galmetra.android.defaults.tmc.util.TmcUtil
import com.galmetra.android.defaults.vip.detail.VipCourseDetailActivity
import com.galmetra.android.defaults.vip.domain.VipCourseInfo
import com.galmetra.android.defaults.wxapi.WXPayEntryActivity
import com.galmetra.android.defaults.wxapi.domain.WxPayReqData
import com.galmetra.android.defaults.wxapi.domain.WxPayUnifiedorderResData
import com.galmetra.android.defaults.wxapi.util.WxPayUtil
import com.galmetra.android.hrbj.R
import com.galmetra.lib.base.bean.AccomplishedNoviceTaskJSBridgeDataBean
import com.galmetra.lib.base.bean.DownloadResourcesJSBridgeDataBean
import com.galmetra.lib.base.bean.EnterTinyCourseJSBridgeDataBean
import com.galmetra.lib.base.bean.FinishCourseJSBridgeDataBean
import com.galmetra.lib.base.bean.PlayScoJSBridgeDataBean
import com.galmetra.lib.base.bean.PublishVoteResultJSBridgeDataBean
import com.galmetra.lib.base.bean.StudyMapStageDetailJSBridgeDataBean
import com.galmetra.lib.base.bean.ToVipCourseDetailJSBridgeDataBean
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Observer

class BizWebProvideComponent : IComponent {

    /**
     * Any action name not listed gets an unsupported-action error at once, and returns false
     * because that answer has already been sent. Each listed handler either sends its own result
     * before returning or arranges for one to be sent later.
     */
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "provide_action_web_enter_live_detail" -> enterLiveDetail(cc, context)
            "provide_action_web_scan_qrcode_for_result" -> scanQRCodeForResult(cc, context)
            "provide_action_web_enter_tiny_course" -> enterTinyCourse(cc, context)
            "provide_action_web_publish_vote_result" -> publishVoteResult(cc, context)
            "provide_action_web_to_vip_course_detail" -> toVipCourseDetail(cc, context)
            "provide_action_web_accomplished_novice_task" -> accomplishedNoviceTask(cc, context)
            "provide_action_web_completed_activity" -> completedActivity(cc)
            "provide_action_web_wechat_order" -> wechatOrder(cc)
            "provide_action_web_wechat_pay" -> wechatPay(cc, context)
            "provide_action_web_event_download_resources" -> downloadResources(cc, context)
            "provide_action_web_event_play_sco" -> playSco(cc, context)
            "provide_action_web_event_finish_course" -> finishCourse(cc, context)
            "child_open_study_map_stage_detail_provide" -> openStudyMapStageDetail(cc, context)
            else -> {
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }

        // 异步返回结果的 action 需要返回 true
        return actionName == "provide_action_web_scan_qrcode_for_result"
                || actionName == "provide_action_web_wechat_order"
                || actionName == "provide_action_web_wechat_pay"
    }

    /**
     * 直播详情
     */
    private fun enterLiveDetail(cc: CC, context: Context) {
        // When this check returns true the handler stops here and sends nothing itself; every
        // other handler with this check follows the same rule.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        // An empty default string reaches Gson when no parameter was passed; only a null bean is
        // treated as a missing argument, and that gives an error result instead of opening the
        // screen.
        val liveDetailInfo = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), PelvaDorActivityInfo::class.java)
        if (liveDetailInfo == null) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 直播详情"))
        } else {
            val toLiveDetailIntent = Intent(context, LiveDetailActivity::class.java)
            toLiveDetailIntent.putExtra("enableGain", liveDetailInfo.enableGain)
            toLiveDetailIntent.putExtra("PelvaDorActivityInfo", liveDetailInfo)
            context.startActivity(toLiveDetailIntent)
            CC.sendCCResult(cc.callId, CCResult.success())
        }
    }

    /**
     * 扫描二维码
     */
    private fun scanQRCodeForResult(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        // The result is not sent here. The callId goes with the intent so that the scanner screen
        // can send it once a code is read, which is why onCall returns true for this action.
        PermissionUtils.requestCamera({
            val toQrcMainIntent = Intent(context, QRCodeMainActivity::class.java)
            toQrcMainIntent.putExtra("CC_CallId", cc.callId)
            context.startActivity(toQrcMainIntent)
        })
    }

    /**
     * 进入微课
     */
    private fun enterTinyCourse(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val enterTinyCourseDataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), EnterTinyCourseJSBridgeDataBean::class.java)

        // A course the user has already selected needs no enrolment step; Observable.just(null)
        // emits one item at once so that the same flatMap below still fetches the course.
        val joinCourseObservable = if (enterTinyCourseDataBean.isSelected) {
            Observable.just(null)
        } else {
            // The enrolment window runs from now to three calendar months later, both in epoch
            // milliseconds; Calendar clamps the day, so adding three months to 31 January gives 30
            // April (29 April in a leap year).
            val nowTime = Date()
            val calendar = Calendar.getInstance()
            calendar.time = nowTime
            calendar.add(Calendar.MONTH, 3)
            val threeMonthsLaterTime = calendar.time
            ServiceManager.getService(TmcService::class.java).selectMicroCourse(enterTinyCourseDataBean.courseId, nowTime.time, threeMonthsLaterTime.time)
                    .compose(RxJavaUtil.applySchedulersAndHandleError())
        }

        // flatMap ignores the emitted value, so the detail request starts only after the enrolment
        // request, if any, has emitted; an error from either one ends in onError and skips onNext.
        joinCourseObservable.flatMap {
            ServiceManager.getService(TmcService::class.java).findTmCourseByCourseId(enterTinyCourseDataBean.courseId)
                    .compose(RxJavaUtil.applySchedulersAndHandleError())
        }
                .compose(RxJavaUtil.applySchedulers())
                .doOnSubscribe { LoadingUtils.showLoading(context) }
                .doAfterTerminate { LoadingUtils.dismissLoading() }
                .subscribe(object : Observer<TimeMicroCourse> {
                    override fun onCompleted() {}

                    // Failures show a toast only when the converted error has a non-empty cause.
                    // The CC result is already success whatever happens.
                    override fun onError(e: Throwable) {
                        val errorInfo = ThrowableUtil.throwableToAppErrorInfo(e)
                        if (!StringUtils.isEmpty(errorInfo.cause)) {
                            ToastUtils.showShort(errorInfo.cause)
                        }
                    }

                    // A course whose tasks are all complete opens the review screen with its title
                    // and id; any other course opens the task-and-detail screen with the whole
                    // object. CLEAR_TOP brings back an existing instance instead of stacking a
                    // second one.
                    override fun onNext(timeMicroCourse: TimeMicroCourse) {
                        val toCourseIntent = Intent()
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        if (TmcUtil.isCompleteAllCourse(timeMicroCourse)) {
                            toCourseIntent.setClass(context, TmcActionReviewActivity::class.java)
                            toCourseIntent.putExtra("courseName", timeMicroCourse.courseTitle)
                            toCourseIntent.putExtra("courseId", enterTinyCourseDataBean.courseId)
                        } else {
                            toCourseIntent.setClass(context, TmcCourseMultitaskAndDetailsActivity::class.java)
                            toCourseIntent.putExtra("TimeMicroCourse", timeMicroCourse)
                        }
                        // The hosting page is closed after the course screen starts, so back
                        // navigation does not return to the web page.
                        context.startActivity(toCourseIntent)
                        (context as Activity).finish()
                    }
                })

        // 返回调用成功，不管请求结果如何
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 投票
     */
    private fun publishVoteResult(cc: CC, context: Context)  {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        // The vote is handed back to the activity that opened this page, not opened as a new
        // screen. The intent carries the EimChatActivity class only as a component, and its extras
        // are what the opener reads from the RESULT_OK data.
        val activity = context as Activity

        val publishVoteResultDataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), PublishVoteResultJSBridgeDataBean::class.java)

        val intent = Intent(context, EimChatActivity::class.java)
        intent.putExtra("materialId", publishVoteResultDataBean.voteId)
        intent.putExtra("voteType", publishVoteResultDataBean.voteType)
        intent.putExtra("actMatId", publishVoteResultDataBean.actMatId)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()

        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 进入直通车课程详情页
     */
    private fun toVipCourseDetail(cc: CC, context: Context) {
        // activity is assigned but never used; the detail screen starts from the plain context.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val activity = context as Activity
        val dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), ToVipCourseDetailJSBridgeDataBean::class.java)

        val intent = Intent(context, VipCourseDetailActivity::class.java)
        // Only the three ids from the web bean are copied into a new VipCourseInfo; its other
        // fields keep their default values.
        val vipCourseInfo = VipCourseInfo()
        vipCourseInfo.goodsId = dataBean.goodsId
        vipCourseInfo.orderItemId = dataBean.orderItemId
        vipCourseInfo.codeItemId = dataBean.codeItemId
        intent.putExtra("vip_course_detail", vipCourseInfo)
        context.startActivity(intent)

        // 返回调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 完成指定的新手任务
     */
    private fun accomplishedNoviceTask(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), AccomplishedNoviceTaskJSBridgeDataBean::class.java)

        // The task type and app code come straight from the page; this handler does not check them
        // before marking the task done.
        NoviceTaskUtil.noviceTaskCompleted(context, dataBean.taskType, dataBean.appCode)

        // 返回调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * No activity check is made here: the page's value is stored in a static field of
     * EimPopupActUtil, where other code can read it after this call returns.
     */
    private fun completedActivity(cc: CC) {
        EimPopupActUtil.finishedMaterialId = cc.getParamItemWithNoKey<String>()
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun wechatOrder(cc: CC) {
        // The order request is a blocking HTTP call, so it runs in a coroutine off the calling
        // thread. The CC result is sent from that coroutine, and onCall returns true for this
        // action.
        GlobalScope.launch {
            try {
                val wxPayReqData = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), WxPayReqData::class.java)

                val params = hashMapOf<String, String>()
                // Inside run, this is the params map. The sign entry is added last, so getSign
                // receives a map holding only the other eleven fields.
                params.run {
                    put("appid", "YOUR_WECHAT_APP_ID")
                    put("attach", wxPayReqData.attach)
                    put("body", wxPayReqData.body)
                    put("detail", wxPayReqData.detail)
                    put("mch_id", "YOUR_WECHAT_MCH_ID")
                    put("nonce_str", WxPayUtil.genNonceStr())
                    put("notify_url", wxPayReqData.notify_url)
                    put("out_trade_no", wxPayReqData.out_trade_no)
                    put("spbill_create_ip", wxPayReqData.spbill_create_ip)
                    // total_fee is converted from the bean's numeric field to its decimal text,
                    // for example 100 becomes "100".
                    put("total_fee", wxPayReqData.total_fee.toString())
                    put("trade_type", "APP")
                    put("sign", WxPayUtil.getSign(this))
                }
                val xmlContainer = WxPayUtil.toXml(params)

                // 以 UTF-8 编码后按 ISO8859-1 重新组装字符串
                val requestBody = String(xmlContainer.toByteArray(Charsets.UTF_8), Charset.forName("ISO8859-1"))
                // The unified-order endpoint can be replaced by a value saved under
                // WX_PAY_UNIFIEDORDER_URL in shared preferences; the string literal is used only
                // when no value is saved.
                val response = HttpUtils.sendPost(TbcSPUtils.getSP().getString("WX_PAY_UNIFIEDORDER_URL", "https://api.mch.weixin.qq.com/pay/unifiedorder"), requestBody).value
                val responseMap = WxPayUtil.decodeXml(response.toString())

                // Fields missing from the XML reply come back as null map values and are passed to
                // the response object unchanged; the page receives the whole object as one JSON
                // string.
                val wxPayReqDataResponse = WxPayUnifiedorderResData(
                        responseMap["sign"],
                        responseMap["appid"],
                        responseMap["mch_id"],
                        responseMap["nonce_str"],
                        responseMap["prepay_id"],
                        responseMap["return_msg"],
                        responseMap["trade_type"],
                        responseMap["result_code"],
                        responseMap["return_code"])
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(wxPayReqDataResponse)))
            } catch (e: Exception) {
                // Any exception, from parsing, signing, the network or decoding, gives the same
                // fixed error message, so the page cannot tell which step failed.
                CC.sendCCResult(cc.callId, CCResult.error("wechatOrder - Catch Exception"))
            }
        }
    }

    private fun wechatPay(cc: CC, context: Context) {
        // The page passes only the prepay id from an earlier order; the handler builds every other
        // PayReq field itself.
        val prepayId = cc.getParamItemWithNoKey<String>("")

        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
        val genPayReq = PayReq()
        genPayReq.prepayId = prepayId
        genPayReq.appId = "YOUR_WECHAT_APP_ID"
        genPayReq.partnerId = "YOUR_WECHAT_MCH_ID"
        genPayReq.nonceStr = WxPayUtil.genNonceStr()
        // The timestamp is in whole seconds, e.g. 1 234 567 ms gives "1234".
        genPayReq.timeStamp = (System.currentTimeMillis() / 1000).toString()
        genPayReq.packageValue = "Sign=WXPay"

        // The signature is computed over these six lowercase keys, built from the same values just
        // set on genPayReq; the PayReq field names are not used as keys.
        val params = hashMapOf<String, String>()
        params.run {
            put("appid", genPayReq.appId)
            put("noncestr", genPayReq.nonceStr)
            put("package", genPayReq.packageValue)
            put("partnerid", genPayReq.partnerId)
            put("prepayid", prepayId)
            put("timestamp", genPayReq.timeStamp)
        }
        genPayReq.sign = WxPayUtil.getSign(params)

        // sendReq hands the request to the WeChat app. The payment outcome comes back in
        // WXPayEntryActivity, which sends the CC result using the callId saved in its static field
        // on the next line.
        msgApi.sendReq(genPayReq)
        WXPayEntryActivity.callId = cc.callId
    }

    private fun downloadResources(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), DownloadResourcesJSBridgeDataBean::class.java)
        // Type 0 is a knowledge resource fetched from the server first, type 1 opens a course
        // detail screen, and any other value shows a download error toast.
        when (dataBean.type) {
            0 -> {
                ServiceManager.getService(KnowledgeService::class.java).downloadKm(dataBean.resId)
                        .compose(RxJavaUtil.applySchedulersAndHandleError())
                        .subscribe(object : Observer<KmKnowledgeDetail> {
                            override fun onNext(kmKnowledgeDetail: KmKnowledgeDetail) {
                                // An mp4 file always opens the download screen; any other file
                                // type can be downloaded only when its knowledgeType is DOC, AUDIO
                                // or PIC, and everything else shows a can-not-download toast.
                                when (kmKnowledgeDetail.fileType) {
                                    "mp4" -> {
                                        val intent = Intent(context, KnowledgeDownloadActivity::class.java)
                                        intent.putExtra("knowledgeId", dataBean.resId)
                                        (context as FragmentActivity).start4Callback(intent) { resultCode, _ ->
                                            if (resultCode == Activity.RESULT_OK) {
                                                NoviceTaskUtil
                                                        .noviceTaskCompleted(context, "TASK_KM_DOWNLOAD", "km_user")
                                            }
                                        }
                                    }
                                    else -> {
                                        when (kmKnowledgeDetail.knowledgeType) {
                                            "DOC",
                                            "AUDIO",
                                            "PIC" -> {
                                                val intent = Intent(context, KnowledgeDownloadActivity::class.java)
                                                intent.putExtra("knowledgeId", dataBean.resId)
                                                (context as FragmentActivity).start4Callback(intent) { resultCode, _ ->
                                                    if (resultCode == Activity.RESULT_OK) {
                                                        NoviceTaskUtil.noviceTaskCompleted(context, "TASK_KM_DOWNLOAD", "km_user")
                                                    }
                                                }
                                            }
                                            else -> {
                                                ToastUtils.showShort(R.string.can_not_download)
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onCompleted() {
                            }

                            // A failed lookup shows nothing here; the success result below has
                            // already been sent.
                            override fun onError(e: Throwable) {
                            }
                        })
            }
            1 -> {
                val intent = Intent(context, DmCourseDetailActivity::class.java)
                intent.putExtra("courseId", dataBean.resId)
                context.startActivity(intent)
            }
            else -> {
                ToastUtils.showShort(R.string.download_error)
            }
        }

        // 返回调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun playSco(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val activity = context as Activity

        val dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), PlayScoJSBridgeDataBean::class.java)

        val intent = Intent(context, ElsScoPlayerActivity::class.java)
        intent.putExtra("courseId", dataBean.courseId)
        intent.putExtra("sco_id", dataBean.scoId)
        // Request code 103 is what the hosting activity gets back in onActivityResult when the SCO
        // player closes.
        activity.startActivityForResult(intent, 103)
        // 返回调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun finishCourse(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val activity = context as Activity

        val dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), FinishCourseJSBridgeDataBean::class.java)

        // 将数据返回前一级页面
        val intent = Intent()
        intent.putExtra("score", dataBean.score)
        intent.putExtra("coinAmount", dataBean.coinAmount)
        intent.putExtra("transAmount", dataBean.transAmount)
        // Result code 511 is a fixed custom code, not RESULT_OK. The opener must check for this
        // value to read score, coinAmount and transAmount, and the page is closed straight after.
        activity.setResult(511, intent)
        activity.finish()

        // 返回调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 学习地图-活动过程
     */
    private fun openStudyMapStageDetail(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        val studyMapStageDetailDataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), StudyMapStageDetailJSBridgeDataBean::class.java)

        val intent = Intent(context, MapStageDetailActivity::class.java)
        // The four extras are passed with the upper-case keys MapStageDetailActivity reads; no
        // field is checked first, so null values are passed on as they are.
        intent.putExtra("PROJECT_ID", studyMapStageDetailDataBean.rmProjectId)
        intent.putExtra("STAGE_ID", studyMapStageDetailDataBean.stageId)
        intent.putExtra("PROCESS", studyMapStageDetailDataBean.process)
        intent.putExtra("MOBILE_MAP_TEMPLATE", studyMapStageDetailDataBean.mobileMapTemplate)
        context.startActivity(intent)

        // 返回调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * Callers address this component by this name when they send any of the action names handled
     * in onCall.
     */
    override fun getName(): String {
        return "biz_web_provide"
    }
}
