/*
 * Hosts a bridge WebView that runs a bundled exam page, either to take an exam or to review
 * answers, using settings read from the intent bundle and a paper object fetched by key. Startup
 * runs the page's language load, then the exam data load; for a live exam this also starts a loop
 * on mHandler that saves answers remotely every minute and polls invigilation every three minutes.
 * While the activity is stopped, a second loop counts away seconds, and leaving the app counts as
 * a screen cut. Every save or submit takes the answer map from the page, stamps it in
 * formatExamData and hands it to the presenter. A successful submit leads to the score and result
 * screen; a failed one is retried once through a countdown dialog.
 */
package com.galmetra.biz.exam.ui

import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.LinkedTreeMap
import com.galmetra.biz.exam.R
import com.galmetra.biz.exam.mvp.contract.ExamJSBridgeContract
import com.galmetra.biz.exam.mvp.model.bean.ExamInvigilateInfoBean
import com.galmetra.biz.exam.mvp.model.bean.ExamScoreInfoBean
import com.galmetra.biz.exam.mvp.presenter.ExamJSBridgePresenter
import com.galmetra.lib.base.doDestroy
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.constant.ExamBizConstant
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.getWeakData
import com.galmetra.lib.jsbridge.BridgeHandler
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.WebStorage
import kotlinx.android.synthetic.main.biz_exam_jsbridge_web_activity.*

import org.json.JSONObject

/**
 * description：JSBridge WebView容器，用于展示考试
 */
class ExamJSBridgeWebActivity : BaseMvpActivity<ExamJSBridgePresenter>(), ExamJSBridgeContract.View {

    companion object {
        /**
         * Message codes dispatched in handleMessage; each loop reschedules its own code.
         */
        private const val COUNTDOWN_EVERY_ONE_MIN = 10001
        private const val COUNTDOWN_EVERY_THREE_MIN = 10002
        private const val COUNTDOWN_EVERY_SECOND = 10003

        private const val MS_ONE_SECOND = 1000L
        /**
         * Debug mode shortens the remote-save interval from 60 s to 15 s.
         */
        private val MS_ONE_MIN = if (CommonConstant.getDebugMode()) 1000L * 15 else 60000L
        /**
         * Debug mode shortens the invigilation poll interval from 180 s to 30 s.
         */
        private val MS_THREE_MIN = if (CommonConstant.getDebugMode()) 1000L * 30 else 180000L
    }

    /**
     * The bundle may be null, so each property below falls back to null or its stated default.
     */
    private val dataBundle by lazy { intent.getBundleExtra("exam_jsbridge_intent_bundle_data") }
    private val dataType by lazy { dataBundle?.getInt("exam_jsbridge_intent_data_type") }
    /**
     * Empty when missing; initData treats the empty string as a data error.
     */
    private val examId by lazy { dataBundle?.getString("exam_jsbridge_intent_data_exam_id") ?: "" }
    private val examTitle by lazy { dataBundle?.getString("exam_jsbridge_intent_data_exam_title") }
    private val examPaperIsAllowBack by lazy { dataBundle?.getBoolean("exam_jsbridge_intent_data_exam_info_is_allow_back") }
    private val examHiddenPassCondition by lazy { dataBundle?.getBoolean("exam_jsbridge_intent_data_exam_info_hidden_pass_condition") }
    private val examTimeLength by lazy { dataBundle?.getInt("exam_jsbridge_intent_data_exam_info_time_length") }
    /**
     * Falls back to 0; only used as the number shown in the minimum-submission toast.
     */
    private val examMinimumSubmissionTime by lazy { dataBundle?.getInt("exam_jsbridge_intent_data_exam_info_minimum_submission_time") ?: 0 }
    private val examDefaultTimeLength by lazy { dataBundle?.getInt("exam_jsbridge_intent_data_exam_info_default_time_length") }
    /**
     * Null unless the open-cut-screen flag is true, and null turns off cut enforcement in onStop
     * and the cut toast in onRestart.
     */
    private val examPaperMaxCutNumbers by lazy {
        if (dataBundle?.getBoolean("exam_jsbridge_intent_data_exam_info_open_cut_screen", false) == true) {
            dataBundle?.getInt("exam_jsbridge_intent_data_exam_info_cut_numbers")
        } else null
    }
    private val examPaperViewAnswer by lazy { dataBundle?.getString("exam_jsbridge_intent_data_exam_info_view_answer") }
    /**
     * Serialized to JSON in initData to read the cached cut count, and passed as-is to the page as
     * the original paper data.
     */
    private val examPaperInfo by lazy { getWeakData("exam_or_exer_paper_info_data") }

    // 倒计时相关
    private var minimumSubmissionTimeLeft = 0
    /**
     * Grows once per second while stopped, is sent to the page in onRestart, and is cleared only
     * when the page answers true.
     */
    private var reduceTime = 0 //倒计算考试需减去的时间 秒

    //切屏
    private var nowCutNumbers = 0
    //弹窗
    private var retryDialog: MaterialDialog? = null
    /**
     * Set on the first submit failure so that a second failure shows the final dialog instead of
     * another retry; it is never reset.
     */
    private var isRetry = false
    //提交成功后 所需的考试id
    private var resultId: String? = null

    override fun createPresenter(): ExamJSBridgePresenter {
        return ExamJSBridgePresenter()
    }

    /**
     * Deletes stored web data for the page origin, so each launch starts without stored page data.
     * Non-admin users whose forbid map blocks exam snapshots get FLAG_SECURE; the early return
     * keeps the clearFlags below from undoing it.
     */
    override fun onBeforeSuperCreate() {
        WebStorage.getInstance().deleteOrigin("file:///android_asset/wxExam/index.html")
        if (!GlobalData.getInstance().isAdminRole) {
            val forbidMap = GlobalData.getInstance().appBaseInfo.snapshotForbidMap
            if (forbidMap != null && forbidMap.my_exam) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                return
            }
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun layoutId(): Int {
        return R.layout.biz_exam_jsbridge_web_activity
    }

    /**
     * finish() does not return, so the cut-count parsing below still runs after a data error.
     */
    override fun initData() {
        if ("" == examId || examPaperInfo == null) {
            showToast(ResUtils.getString(R.string.biz_exam_data_error))
            finish()
        }
        //当前切屏次数
        try {
            // The round-trip to JSON lets JsonUtils read bizResult.examCache.cutNum; a cached 2.0
            // becomes 2. Any parse failure is swallowed and leaves the count at 0.
            val examPaperInfoToJson = GsonUtils.toJson(examPaperInfo)
            val jsonObj = JsonUtils.getJSONObject(examPaperInfoToJson, "bizResult", null)
            val examCache = jsonObj?.opt("examCache")
            if (examCache is JSONObject) {
                nowCutNumbers = JsonUtils.getDouble(examCache, "cutNum", 0.0).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // 顶部标题栏
        tvExamJSBridgeWebTitle.text = examTitle
        ivExamJSBridgeWebBack.setOnClickListener { onBackPressedSupport() }

        // The no-exit warning shows when allow-back is false or missing, not only when it is
        // false.
        if (dataType == ExamBizConstant.ExamJSBridgeType.EXAM_START.value) {
            // 为开始考试 且不能退出 弹窗提示
            if (examPaperIsAllowBack != true) {
                MaterialDialogUtils(mContext)
                    .message(R.string.biz_exam_not_retreat)
                    .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)
                    )
                    .show()
            }
        }
        else if (dataType == ExamBizConstant.ExamJSBridgeType.EXAM_ANSWER.value) {
            // 查看答案
            val messageRes = when (examPaperViewAnswer) {
                "noRight"       -> R.string.biz_exam_view_answer_no_right
                "allowAll"      -> R.string.biz_exam_view_answer_allow_all
                "allowSome"     -> R.string.biz_exam_view_answer_allow_some
                "no"            -> R.string.biz_exam_view_answer_no
                "showRight"     -> R.string.biz_exam_view_answer_show_right
                else            -> null
            }
            // An unrecognised view-answer mode shows no dialog at all.
            if (messageRes != null) {
                MaterialDialogUtils(mContext)
                    .message(messageRes)
                    .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)
                    )
                    .show()
            }
        }
    }

    override fun startLoad() {
        // Handlers are registered right after loadUrl, so page calls such as submit can reach
        // native code. The language load uses the stored language cookie, defaulting to zh_CN, and
        // the shared callback closes the activity on any reply other than true.
        wvExamJSBridgeWeb.loadUrl("file:///android_asset/wxExam/index.html")
        // 注册JSBridge注册协议
        registerHandler()

        val callback = object : CallBackFunction<Boolean> { override fun onCallBack(retCode: Boolean?) {
            if (retCode != true) {
                showToast(ResUtils.getString(R.string.biz_exam_data_error))
                finish()
            }
        } }
        wvExamJSBridgeWeb.callHandler("loadLanguage", TbcSPUtils.getSP().getString("languageCookie", "zh_CN"), callback)

        when (dataType) {
            ExamBizConstant.ExamJSBridgeType.EXAM_START.value -> {
                // 获得缓存数据
                mPresenter.getLocalExamAnswer(examId) {
                    val cacheAnswer = GsonUtils.fromJson(it?.examAnswer, Any::class.java)
                    wvExamJSBridgeWeb.callHandler("loadExamData", mapOf("localData" to cacheAnswer, "originalData" to examPaperInfo), object : CallBackFunction<Boolean> {
                        override fun onCallBack(response: Boolean?) {
                            callback.onCallBack(response)
                            startCountdown()
                        }
                    })
                }
            }
            ExamBizConstant.ExamJSBridgeType.EXAM_ANSWER.value -> {
                // Answer review starts no countdown, so no saves, polls or cut handling run in
                // this mode.
                wvExamJSBridgeWeb.callHandler("loadExamDataWithAnswer", examPaperInfo, callback)
            }
        }
    }

    /**
     * 注册JSBridge协议
     */
    private fun registerHandler() {
        // 中途退出
        wvExamJSBridgeWeb.registerHandler("holdExamAnswerWithExit", object : BridgeHandler<LinkedTreeMap<String, Any?>, Any?> {
            // Every handler here ignores null data and never replies through function.
            override fun handler(data: LinkedTreeMap<String, Any?>?, function: CallBackFunction<out Any?>) {
                data?.also {
                    // Saves remotely, then posts finish 800 ms later instead of closing at once.
                    mPresenter.holdExamAnswerRemote(examId, formatExamData(it))
                    // 延迟关闭页面
                    mHandler.postDelayed({ finish() }, 800)
                }
            }
        })
        // 保存本地
        wvExamJSBridgeWeb.registerHandler("holdExamAnswer", object : BridgeHandler<LinkedTreeMap<String, Any?>, Any?> {
            override fun handler(data: LinkedTreeMap<String, Any?>?, function: CallBackFunction<out Any?>) {
                // Local save only; the remote copy is updated by the one-minute loop.
                data?.also { mPresenter.holdExamAnswerLocal(examId, formatExamData(it)) }
            }
        })
        // 点击提交
        wvExamJSBridgeWeb.registerHandler("submitExamByClick", object : BridgeHandler<LinkedTreeMap<String, Any?>, Any?> {
            override fun handler(data: LinkedTreeMap<String, Any?>?, function: CallBackFunction<out Any?>) {
                // A click submit and a timeout submit both take the same submitExam path.
                data?.also { submitExam(it) }
            }
        })
        // 超时提交
        wvExamJSBridgeWeb.registerHandler("submitExamByTimeout", object : BridgeHandler<LinkedTreeMap<String, Any?>, Any?> {
            override fun handler(data: LinkedTreeMap<String, Any?>?, function: CallBackFunction<out Any?>) {
                data?.also { submitExam(it) }
            }
        })

    }

    /**
     * 开启考试监察
     */
    internal fun startCountdown() {
        // The first remote save runs at once and the first poll after three minutes. The
        // one-minute message reschedules itself in handleMessage; the poll is rescheduled only in
        // getExamInvigilateInfoResult.
        mHandler.sendEmptyMessage(COUNTDOWN_EVERY_ONE_MIN)
        mHandler.sendEmptyMessageDelayed(COUNTDOWN_EVERY_THREE_MIN, MS_THREE_MIN)
    }

    /**
     * 停止监察
     */
    private fun stopCountdown() {
        // Clearing every message and posted runnable on mHandler stops all three loops, and any
        // delayed finish, at once.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * COUNTDOWN_EVERY_THREE_MIN is not reposted here, so polling goes on only while invigilation
     * results keep arriving.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // 远程保存
            COUNTDOWN_EVERY_ONE_MIN -> {
                getExamAnswerDataAndHoldRemote()
                mHandler.sendEmptyMessageDelayed(COUNTDOWN_EVERY_ONE_MIN, MS_ONE_MIN)
            }
            // 获取考试监察
            COUNTDOWN_EVERY_THREE_MIN -> mPresenter.getExamInvigilateInfo(examId)
            // 每秒累计离开页面的时长
            COUNTDOWN_EVERY_SECOND -> {
                // Continues each second until onRestart removes the message.
                reduceTime++
                mHandler.sendEmptyMessageDelayed(COUNTDOWN_EVERY_SECOND, MS_ONE_SECOND)
            }
        }
    }

    /**
     * 网页端获取答案同步数据至API响应
     */
    private fun getExamAnswerDataAndHoldRemote() {
        // The page's cached minimumSubmissionTime is numeric, hence the Double cast; it is
        // truncated to whole units and falls back to 0 when absent. onBackPressedSupport reads it
        // to block early exit.
        wvExamJSBridgeWeb.callHandler(
            "getExamAnswerData",
            0,
            object : CallBackFunction<LinkedTreeMap<String, Any?>> {
                override fun onCallBack(response: LinkedTreeMap<String, Any?>?) {
                    response?.also {
                        val examCache = it["examCache"]
                        if (examCache is LinkedTreeMap<*, *>) {
                            minimumSubmissionTimeLeft = (examCache["minimumSubmissionTime"] as Double?)?.toInt() ?: 0
                        }
                        mPresenter.holdExamAnswerRemote(examId, formatExamData(it))
                    }
                }
            })
    }

    /* ****************************************************************** 生命周期回调 ****************************************************************** */
    /**
     * 考试监察回调
     * 决策是否继续考试
     */
    override fun getExamInvigilateInfoResult(infoBean: ExamInvigilateInfoBean) {
        // Forces a submit when the server flags it, but the poll is still rescheduled afterwards.
        if (infoBean.isSubmit) {
            ToastUtils.showShort(R.string.biz_exam_forced_delivery)
            submitExamPaper()
        }
        mHandler.sendEmptyMessageDelayed(COUNTDOWN_EVERY_THREE_MIN, MS_THREE_MIN)
    }

    /**
     * 提交试卷结果
     */
    override fun submitExamAnswerResult(result: Boolean) {
        // Either outcome ends all loops. On success the score is fetched by the latest resultId
        // after a 2000 ms delay.
        stopCountdown()
        if (result) {
            //跳转到考试结果
            resultId?.also {
                mHandler.postDelayed({
                    mPresenter.getExamScoreWhenSubmitSuccess(it)
                }, 2000)
            }

        } else {
            ToastUtils.showShort(R.string.biz_exam_submit_fail)
            // The retry dialog comes from submitExamAnswerFailed; this branch only shows a toast
            // and clears loading.
            dismissLoading()
        }
    }


    /**
     * 提交试卷，获取成绩后的回调
     */
    override fun getExamScoreWhenSubmitSuccessResult(infoBean: ExamScoreInfoBean) {
        // With the pass condition hidden the activity just closes. Otherwise the score JSON goes
        // to the result component, and the activity closes only if that call succeeds.
        if (examHiddenPassCondition == true) {
            finish()
        } else {
            if (CC.obtainBuilder("biz_exam_provide").setActionName("exam_submit_result_provide").setContext(mContext).setParamWithNoKey(GsonUtils.toJson(infoBean)).build().call().isSuccess) { finish() }
        }
    }

    /**
     * 返回页面时提示切屏次数，并同步离开时长
     */
    override fun onRestart() {
        // The cut toast shows current versus allowed cuts, for example 2 of 3, and only once at
        // least one cut has happened.
        super.onRestart()
        // 切屏提示
        examPaperMaxCutNumbers?.also {
            if (nowCutNumbers > 0)
                ToastUtils.showShort(ResUtils.getString(R.string.biz_exam_screen_cuts_tips, nowCutNumbers, it))
        }

        // 重新加载停止计时
        mHandler.removeMessages(COUNTDOWN_EVERY_SECOND)
        // The away-second loop is stopped before reporting. If the page does not answer true, the
        // seconds stay and are added to the next report.
        wvExamJSBridgeWeb.callHandler("reduceTime", reduceTime, object : CallBackFunction<Boolean> {
            override fun onCallBack(response: Boolean?) { if (response == true) reduceTime = 0 }
        })
    }

    override fun onStop() {
        super.onStop()
        // A cut counts only during a live exam and only when the whole app is in the background,
        // not when another screen of the app covers this one. With a limit of 3, cuts 1 and 2
        // trigger a remote save, cut 3 forces a submit, and later cuts do nothing.
        if (dataType != null && ExamBizConstant.ExamJSBridgeType.EXAM_START.value == dataType && !AppUtils.isAppForeground()) {
            nowCutNumbers++
            examPaperMaxCutNumbers?.also {
                when {
                    nowCutNumbers < it -> getExamAnswerDataAndHoldRemote()
                    nowCutNumbers == it -> {
                        ToastUtils.showShort(ResUtils.getString(R.string.biz_exam_screen_cuts, it))
                        submitExamPaper()
                    }
                }
            }
        }
        // Away-time counting starts on every stop, whatever the mode or foreground state.
        mHandler.sendEmptyMessageDelayed(COUNTDOWN_EVERY_SECOND, MS_ONE_SECOND)
    }

    /**
     * 返回按钮，开始考试时确认后提交试卷，否则直接退出
     */
    override fun onBackPressedSupport() {
        // Back navigation first goes through the page's own history.
        if (wvExamJSBridgeWeb.canGoBack()) {
            wvExamJSBridgeWeb.goBack()
        } else {
            if (ExamBizConstant.ExamJSBridgeType.EXAM_START.value == dataType) {
                if (examTimeLength != null) {
                    // Exit is blocked while time is left before submission and the exam length in
                    // seconds covers it. For example, 60 min gives 3600, so a remaining 300 blocks
                    // exit. If the remaining time exceeds the length, exit is blocked only when
                    // the default length is 0.
                    if (minimumSubmissionTimeLeft > 0 && (examTimeLength!! * 60) >= minimumSubmissionTimeLeft) {
                        ToastUtils.make().setMode("dark").setGravity(Gravity.BOTTOM, 0, 500).setTextSize(10)
                            .show(ResUtils.getString(R.string.biz_exam_minimum_submission_time, examMinimumSubmissionTime))
                        return
                    }
                    if (minimumSubmissionTimeLeft > 0 && examDefaultTimeLength == 0) {
                        ToastUtils.make().setMode("dark").setGravity(Gravity.BOTTOM, 0, 500).setTextSize(10)
                            .show(ResUtils.getString(R.string.biz_exam_minimum_submission_time, examMinimumSubmissionTime))
                        return
                    }
                }
                // OK submits the paper; debug builds add a button that closes without submitting.
                MaterialDialog(mContext).show {
                    message(R.string.biz_exam_confirm_return)
                    positiveButton(text = StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)) { submitExamPaper() }
                    negativeButton(text = StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9))
                    if (CommonConstant.getDebugMode()) neutralButton(text = "test close") {
                        finish()
                    }
                }

            } else {
                finish()
            }
        }
    }

    /**
     * 提交试卷
     * 先从网页获取答案数据，再进行提交
     */
    private fun submitExamPaper() {
        // Asks the page for answers with argument 1, where the one-minute save passes 0. A null
        // reply only shows a toast.
        wvExamJSBridgeWeb.callHandler(
            "getExamAnswerData",
            1,
            object : CallBackFunction<LinkedTreeMap<String, Any?>> {
                override fun onCallBack(response: LinkedTreeMap<String, Any?>?) {
                    response?.also {
                        submitExam(it)
                    } ?: showToast(ResUtils.getString(R.string.biz_exam_submit_fail))
                }
            })
    }
    /**
     * Changes the map in place and returns it. It records resultId, sets cutNum as a string and
     * sets a millisecond timestamp; it runs on every save and submit.
     */
    private fun formatExamData(examData: LinkedTreeMap<String, Any?>): LinkedTreeMap<String, Any?> {
        resultId = examData["resultId"].toString()

        //当前切屏次数
        examData["cutNum"] = nowCutNumbers.toString()
        //添加提交时间
        examData["examResultDetailTimestamp"] = System.currentTimeMillis()
        return examData
    }

    /**
     * 提交试卷
     */
    private fun submitExam(examData: LinkedTreeMap<String, Any?>) {
        // Dismisses a pending retry dialog so that a new submission takes its place.
        retryDialog?.dismiss()
        mPresenter.submitExamAnswer(examId, formatExamData(examData))
    }

    /**
     * 提交答案失败
     */
    override fun submitExamAnswerFailed(examId: String, examInfo: Any) {
        // After a second failure, a dialog that cannot be cancelled offers only a button that
        // closes the activity.
        if (isRetry) {
            //再次失败，不再重试
            MaterialDialog(mContext).show {
                message(text = "提交失败，答案已缓存，请稍后重新进入考试提交试卷。")
                positiveButton(text = StringFormatUtils.formatColorCharSequence(
                    R.string.okay,
                    R.color.gray_3
                )) {
                    finish()
                }
                noAutoDismiss()
                cancelable(false)
                cancelOnTouchOutside(false)
            }
            return
        }
        isRetry = true
        MaterialDialog(mContext).apply {
            message(text = "提交失败，请稍后重新提交！")
            // 重新提交倒计时秒数
            var delay = 10
            positiveButton {
                if (!FastClickUtil.isFastClick() && delay <= 0) {
                    // The stored examInfo is resubmitted directly, without formatExamData, so
                    // cutNum and the timestamp stay as in the first attempt.
                    mPresenter.submitExamAnswer(examId, examInfo)
                    dismiss()
                }
            }
            val dialogActionButton = getActionButton(WhichButton.POSITIVE)

            val countdownRunnable: Runnable = object : Runnable {
                override fun run() {
                    // Stops the countdown when the dialog is no longer showing.
                    if (!this@apply.isShowing) return

                    val s: String
                    if (delay <= 0) {
                        s = "重新提交"
                    } else {
                        // Reposts only while delay is positive; the run that shows the plain label
                        // ends the chain.
                        dialogActionButton.postDelayed(this, MS_ONE_SECOND)
                        s = "重新提交（${delay}）"
                    }

                    delay--
                    dialogActionButton.text = StringFormatUtils.formatColorCharSequence(s, ResUtils.getColor(
                        R.color.red_remind
                    ))
                }
            }
            onShow {
                // The countdown starts when the dialog appears; removing the callbacks on dismiss
                // stops further reposts.
                dialogActionButton.post(countdownRunnable)
            }

            onDismiss {
                dialogActionButton.removeCallbacks(countdownRunnable)
            }
            noAutoDismiss()
            cancelable(false)
            cancelOnTouchOutside(false)
            show()

        }.also { retryDialog = it }
    }

    /**
     * The web view is destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        wvExamJSBridgeWeb.doDestroy()
        super.onDestroy()
    }

}
