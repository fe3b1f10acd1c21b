/*
 * Presenter that turns actions from the exam web page into network calls and passes the results
 * back to the view. Submitting answers chains two requests: the submit call, then a fetch of the
 * paper's error view, keyed by fields read back out of the submitted data. The view's loading
 * indicator covers the whole chain. Item-view lookups go straight to the model, and their result
 * is handed to the JavaScript callback passed in.
 */
package com.galmetra.biz.exam.mvp.presenter

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.galmetra.biz.exam.mvp.contract.ExerJSBridgeContract
import com.galmetra.biz.exam.mvp.model.ExerJSBridgeModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.jsbridge.CallBackFunction

class ExerJSBridgePresenter: BasePresenter<ExerJSBridgeContract.View>(),
        ExerJSBridgeContract.Presenter{

    /**
     * JSBridge的数据处理模型
     */
    private val exerJSBridgeModel by lazy {
        ExerJSBridgeModel()
    }

    override fun submitExerAnswer(exerInfo: Any) {
        addSubscription(exerJSBridgeModel.submitExer(exerInfo)
            .flatMap {
                // The submitted object is serialised back to JSON so that its exerciseId and
                // version fields can be read whatever map type it arrived as. The response of the
                // submit request itself is discarded by flatMap.
                val exerInfoStr = GsonUtils.toJson(exerInfo)
                val exerciseId = JsonUtils.getString(exerInfoStr, "exerciseId")
                val version = JsonUtils.getString(exerInfoStr, "version")
                exerJSBridgeModel.getExercisePaperErrorView(exerciseId, version)
            }
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .doFinally {
                // doFinally hides the loader after success, error or disposal alike.
                mRootView?.dismissLoading()
            }
            .subscribe({
                mRootView?.showExerAnswerResult(it)
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            }))
    }

    override fun getExercisePaperItemView(paperItemView: Any, function: CallBackFunction<out Any>) {
        addSubscription(exerJSBridgeModel.getExercisePaperItemView(paperItemView)
            .subscribe({
                if (CommonConstant.getDebugMode()) {
                    Log.d("ExerJSBridgePresenter", "getExercisePaperItemView success,callback data")
                }
                function.onCallBack(it)
            }, {
                it.printStackTrace()
                Log.w("ExerJSBridgePresenter", "error ${it.message}")
            }))
    }

}
