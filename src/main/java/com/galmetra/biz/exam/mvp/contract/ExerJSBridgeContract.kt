/*
 * Declares the exercise bridge pair: the presenter submits exercise answers and reports to the
 * view's result method, while a paper item view comes back through the supplied bridge callback.
 */
package com.galmetra.biz.exam.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.jsbridge.CallBackFunction

interface ExerJSBridgeContract {

    interface Presenter : IPresenter<View> {
        fun submitExerAnswer(exerInfo: Any)
        fun  getExercisePaperItemView(paperItemView: Any, function: CallBackFunction<out Any>)
    }

    interface View : IBaseView {
        fun showExerAnswerResult(result: BaseResponse<Any>)
    }

}
