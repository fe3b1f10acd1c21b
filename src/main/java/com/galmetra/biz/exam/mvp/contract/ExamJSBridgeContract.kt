/*
 * Defines the presenter and view halves of the exam bridge. The view calls presenter methods keyed
 * by exam or result id, and the presenter reports back through the view's result methods.
 */
package com.galmetra.biz.exam.mvp.contract

import com.galmetra.biz.exam.mvp.model.bean.ExamInvigilateInfoBean
import com.galmetra.biz.exam.mvp.model.bean.ExamScoreInfoBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.dao.ExamAnswerStorageBean

interface ExamJSBridgeContract {

    interface Presenter : IPresenter<View> {
        fun submitExamAnswer(examId: String, examInfo: Any)
        fun deleteExamAnswerLocal(examId: String)
        /**
         * Replies through the lambda, not through the view, and the lambda may receive null, so
         * callers must handle an absent stored answer.
         */
        fun getLocalExamAnswer(examId: String, callback: (ExamAnswerStorageBean?) -> Unit)
        fun holdExamAnswerLocal(examId: String, examInfo: Any)
        fun holdExamAnswerRemote(examId: String, examInfo: Any)
        fun getExamInvigilateInfo(examId: String)
        fun getExamScoreWhenSubmitSuccess(resultId: String)
    }

    interface View : IBaseView {
        fun submitExamAnswerResult(result: Boolean)
        fun getExamScoreWhenSubmitSuccessResult(infoBean: ExamScoreInfoBean)
        fun submitExamAnswerFailed(examId: String, examInfo: Any)
        fun getExamInvigilateInfoResult(infoBean: ExamInvigilateInfoBean)
    }

}
