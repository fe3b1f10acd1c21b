/*
 * Presenter behind the exam web bridge that keeps a local copy of exam answers in a DAO, sends
 * saves and submissions through ExamJSBridgeModel, and mirrors each save or submit to BDC. Answers
 * are written locally before any remote save and are removed only after a save reports bizResult
 * true or a submit succeeds, so a failed call leaves the cached copy. Every Rx subscription is
 * registered with addSubscription, and results reach mRootView, which may be null.
 */
package com.galmetra.biz.exam.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.exam.api.BDCApiService
import com.galmetra.biz.exam.mvp.contract.ExamJSBridgeContract
import com.galmetra.biz.exam.mvp.model.ExamJSBridgeModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.dao.AppRemoteDatabase
import com.galmetra.lib.base.dao.ExamAnswerStorageBean
import com.galmetra.lib.base.dao.ExamAnswerStorageDao
import com.galmetra.lib.base.net.exception.ExceptionHandle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExamJSBridgePresenter :
    BasePresenter<ExamJSBridgeContract.View>(),
    ExamJSBridgeContract.Presenter {
    private val examJSBridgeModel: ExamJSBridgeModel by lazy { ExamJSBridgeModel() }
    /**
     * Built lazily from the shared AppRemoteDatabase instance on first use.
     */
    private val db: ExamAnswerStorageDao by lazy {
        AppRemoteDatabase.instance.examAnswerStorageDao
    }

    override fun getLocalExamAnswer(
        examId: String,
        callback: (examAnswerLocalBean: ExamAnswerStorageBean?) -> Unit
    ) {
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the callback is
        // invoked off the main thread with whatever the query returns, possibly null.
        GlobalScope.launch {
            val bean = db.queryExamAnswerStorageById(examId)
            callback.invoke(bean)
        }
    }

    override fun holdExamAnswerLocal(examId: String, examInfo: Any) {
        GlobalScope.launch {
            // The answer is stored as a JSON string keyed by examId.
            val s = GsonUtils.toJson(examInfo)
            val answerStorageBean = ExamAnswerStorageBean(
                examId = examId,
                examAnswer = s
            )
            db.insertReplaceExamAnswerStorage(answerStorageBean)
        }
    }

    override fun deleteExamAnswerLocal(examId: String) {
        GlobalScope.launch {
            db.deleteExamAnswerStorageById(examId)
      }
    }

    override fun holdExamAnswerRemote(examId: String, examInfo: Any) {
        GlobalScope.launch {
            //dao本地无网络缓存
            val s = GsonUtils.toJson(examInfo)
            val answerStorageBean = ExamAnswerStorageBean(
                examId = examId,
                examAnswer = s
            )
            // The cache is written before the remote call so the answer survives if that call
            // fails or returns bizResult false.
            db.insertReplaceExamAnswerStorage(answerStorageBean)

            // The remote save receives the raw examInfo object, not the JSON string, and runs
            // independently of the coroutine once subscribed.
            val disposable = examJSBridgeModel.saveMyExam(examInfo).subscribe({
                if (it.bizResult) {
                    deleteExamAnswerLocal(examId)
                }
            }, {
                it.printStackTrace()
            })

            addSubscription(disposable)

            /*
            * 将答题原始数据提交给大数据
            * recordType :snapshot 为暂存答案，release 为提交试卷
            **/
            saveExamData2BDC(examId, examInfo, "snapshot")

        }
    }

    override fun submitExamAnswer(examId: String, examInfo: Any) {
        // The loading indicator appears when the submit starts, and only the error branch
        // dismisses it here.
        val disposable = examJSBridgeModel.submitExam(examInfo)
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .subscribe(
                {
                    // This launches its own coroutine, so the view is notified before the local
                    // row is gone.
                    deleteExamAnswerLocal(examId)//试卷提交成功删除本地数据
                    mRootView?.submitExamAnswerResult(it.bizResult)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                    mRootView?.dismissLoading()
                    // examInfo goes back to the view, and the local copy stays.
                    mRootView?.submitExamAnswerFailed(examId, examInfo)
                    //试卷提交失败不删除本地数据
                }
            )
        // The BDC release record is sent right after subscribing, without waiting for the submit
        // result.
        addSubscription(disposable)

        /*
        * 将答题原始数据提交给大数据
        * recordType :release 为提交试卷，snapshot 为暂存答案
        **/
        saveExamData2BDC(examId, examInfo, "release")

    }

    override fun getExamInvigilateInfo(examId: String) {
        val disposable = examJSBridgeModel.invigilateInfo(examId)
            .subscribe(
                {
                    // Errors are only printed, so the view gets no callback on failure.
                    mRootView?.getExamInvigilateInfoResult(it.bizResult)
                }, {
                    it.printStackTrace()
                }
            )
        addSubscription(disposable)
    }

    /**
     * 考试提交成功后查看考试结果
     */
    override fun getExamScoreWhenSubmitSuccess(resultId: String) {
        val disposable = examJSBridgeModel.viewSubmitExamScore(resultId)
            .doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe(
                {
                    mRootView?.getExamScoreWhenSubmitSuccessResult(it.bizResult)
                }, {
                    it.printStackTrace()
                }
            )
        addSubscription(disposable)
    }

    private fun saveExamData2BDC(examId: String, examInfo: Any, recordType: String) {
        // recordType is either "snapshot" from holdExamAnswerRemote or "release" from
        // submitExamAnswer.
        val data = BDCApiService.BDCExamDataBean(
            examId = examId,
            recordType = recordType,
            logContent = examInfo
        )
        val disposable = examJSBridgeModel.saveExamData2BDC(data)
            .subscribe({}, {
                it.printStackTrace()
            })
        addSubscription(disposable)
    }
}
