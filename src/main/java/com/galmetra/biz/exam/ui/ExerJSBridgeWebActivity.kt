/*
 * Hosts an exam web page loaded from app assets and wires it to the presenter through a JS bridge.
 * Launch parameters come from an intent bundle, and the paper JSON comes from getWeakData.
 * startLoad sends the saved language, then either question data or answer data, depending on the
 * type. Page handlers for manual submission, timeout submission and item lookups forward to the
 * presenter. The submit result is passed to another component, and the activity closes on success.
 * Back presses step back through the page before leaving, and ask for confirmation only while
 * answering.
 */
package com.galmetra.biz.exam.ui

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.LinkedTreeMap
import com.galmetra.biz.exam.R
import com.galmetra.biz.exam.mvp.contract.ExerJSBridgeContract
import com.galmetra.biz.exam.mvp.presenter.ExerJSBridgePresenter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.ExamBizConstant
import com.galmetra.lib.base.doDestroy
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.getWeakData
import com.galmetra.lib.jsbridge.BridgeHandler
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.WebStorage
import kotlinx.android.synthetic.main.biz_exam_jsbridge_web_activity.*

/**
 * 用于处理采用JSBridge进行考试的Activity
 */
class ExerJSBridgeWebActivity: BaseMvpActivity<ExerJSBridgePresenter>(),
        ExerJSBridgeContract.View{

    /**
     * 数据携带的Bundle对象
     */
    private val dataBundle by lazy {
        intent.getBundleExtra("exer_jsbridge_intent_bundle_data")
    }

    /**
     * 当前的考试页面数据类型<br></br><br></br>
     * 分别对应考试页面的加载部分和回答部分
     */
    private val dataType by lazy {
        // This is null only when the intent carried no bundle. A missing key gives 0 from
        // Bundle.getInt.
        dataBundle?.getInt("exer_jsbridge_intent_data_type")
    }

    /**
     * 考试标题
     */
    private val exerTitle by lazy {
        dataBundle?.getString("exer_jsbridge_intent_data_exer_title")
    }

    /**
     * 当前考试的Json数据对象
     */
    private val exerInfoJson by lazy {
        getWeakData("exam_or_exer_paper_info_data")
    }

    override fun createPresenter() = ExerJSBridgePresenter()

    override fun onBeforeSuperCreate() {
        // Deletes the web storage kept for the local exam page's origin before the activity is
        // created, so the page starts without storage left from an earlier visit.
        WebStorage.getInstance().deleteOrigin("file:///android_asset/wxExam/index.html")
    }

    override fun layoutId() =
        R.layout.biz_exam_jsbridge_web_activity

    override fun initView() {
        tvExamJSBridgeWebTitle.text = exerTitle
        ivExamJSBridgeWebBack.setOnClickListener {
            onBackPressedSupport()
        }
    }

    override fun startLoad() {
        wvExamJSBridgeWeb.loadUrl("file:///android_asset/wxExam/index.html")
        // Handlers are registered before the first callHandler, so the page's submit and lookup
        // calls have native handlers to reach.
        registerHandler()
        // The same callback serves the language call and the paper call. Any reply other than
        // true, including null, shows a data-error toast and closes the activity.
        val function = object : CallBackFunction<Boolean> {
            override fun onCallBack(data: Boolean?) {
                if (data != true) {
                    ToastUtils.showShort(R.string.biz_exam_data_error)
                    finish()
                }
            }
        }
        wvExamJSBridgeWeb.callHandler(
            "loadLanguage",
            TbcSPUtils.getSP().getString("languageCookie", "zh_CN"),
            function
        )
        val typeExerStart = ExamBizConstant.ExerJSBridgeType.EXER_START.value
        val typeExerAnswer = ExamBizConstant.ExerJSBridgeType.EXER_ANSWER.value
        // With any other type, or a null one, only the language is sent and no paper data is
        // loaded.
        if (dataType != null && dataType == typeExerStart) {
            //加载考试题目数据进入答题界面
            wvExamJSBridgeWeb.callHandler("loadExerData",
                exerInfoJson, function)
        } else if (dataType != null && dataType == typeExerAnswer) {
            //加载考试结果数据进入考试答案界面
            wvExamJSBridgeWeb.callHandler("loadExerDataWithAnswer",
                exerInfoJson, function)
        }
    }

    /**
     * 注册并处理JavaScript调用的事件
     */
    private fun registerHandler() {

        //注册用户主动提交考试的方法并具体实现处理
        wvExamJSBridgeWeb.registerHandler("submitExerByClick",
            object : BridgeHandler<LinkedTreeMap<String, Any>, Any> {
                override fun handler(
                    data: LinkedTreeMap<String, Any>?,
                    function: CallBackFunction<Any>
                ) {
                    // Submissions without a payload are ignored. The bridge callback is not
                    // answered here, because the result comes back through showExerAnswerResult
                    // instead.
                    if (data != null) {
                        mPresenter.submitExerAnswer(data)
                    }
                }
        })

        //注册考试时间到提交考试的方法并具体实现处理
        wvExamJSBridgeWeb.registerHandler("submitExerByTimeout",
            object : BridgeHandler<LinkedTreeMap<String, Any>, Any> {
                override fun handler(
                    data: LinkedTreeMap<String, Any>?,
                    function: CallBackFunction<Any>
                ) {
                    // A timeout submission goes through the same presenter path as a manual one.
                    if (data != null) {
                        mPresenter.submitExerAnswer(data)
                    }
                }
            })

        //注册获取原试卷每项的实体类的方法并具体处理结果
        wvExamJSBridgeWeb.registerHandler("getExercisePaperItemView",
            object : BridgeHandler<LinkedTreeMap<String, Any>, Any> {
                override fun handler(
                    data: LinkedTreeMap<String, Any>?,
                    function: CallBackFunction<Any>
                ) {
                    if (data != null) {
                        // The bridge callback is passed on so that the presenter can answer the
                        // page once the item view arrives.
                        mPresenter.getExercisePaperItemView(data, function)
                    }
                }
            })

    }

    override fun showExerAnswerResult(result: BaseResponse<Any>) {
        // The whole server response is serialised to JSON and handed, without a key, to the
        // exer_submit_result_provide action of the biz_exam_provide component.
        val submitResult = CC.obtainBuilder("biz_exam_provide")
            .setActionName("exer_submit_result_provide")
            .setContext(mContext)
            .setParamWithNoKey(GsonUtils.toJson(result))
            .build()
            .call()
        // If that component call fails, the activity stays open on the exam page.
        if (submitResult.isSuccess) {
            finish()
        }
    }

    override fun onBackPressedSupport() {
        val currentUrl = wvExamJSBridgeWeb.url
        // A file URL containing moreAnnex is not stepped back through. Instead it reloads the exam
        // index, and isNeedClearHistory is set on the web view right after the load.
        if (currentUrl.startsWith("file://") && currentUrl.contains("moreAnnex")) {
            wvExamJSBridgeWeb.loadUrl("file:///android_asset/wxExam/index.html")
            wvExamJSBridgeWeb.isNeedClearHistory = true
        } else {
            if (wvExamJSBridgeWeb.canGoBack()) {
                wvExamJSBridgeWeb.goBack()
            } else {
                // Only the answering mode asks for confirmation before leaving. The okay button
                // finishes the activity, and cancel adds no action.
                if ((dataType != null) && (dataType == ExamBizConstant.ExerJSBridgeType.EXER_START.value)) {
                    MaterialDialogUtils(mContext)
                        .message(R.string.biz_exam_exer_confirm_return)
                        .positiveButton(StringFormatUtils
                            .formatColorCharSequence(R.string.okay, R.color.red_remind))
                        { finish() }
                        .negativeButton(StringFormatUtils
                            .formatColorCharSequence(R.string.cancel, R.color.gray_9))
                        .show()
                } else {
                    // Answer-review mode, or a missing type, closes the activity without asking.
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // The web view is torn down through doDestroy before super.onDestroy runs.
        wvExamJSBridgeWeb.doDestroy()
        super.onDestroy()
    }

}
