/*
 * Loads one page of courses in a study plan, filtered by completion status, study type and scoring
 * step, and hands the rows to the view. Only the latest request is kept in disposable. Any earlier
 * request that has not finished is cancelled before it can report.
 */
package com.galmetra.biz.task.mvp.presenter

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.task.mvp.contract.StudyPlansDetailContract
import com.galmetra.biz.task.mvp.model.StudyPlansDetailModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import io.reactivex.rxjava3.disposables.Disposable

class StudyPlansDetailPresenter : BasePresenter<StudyPlansDetailContract.View>(),StudyPlansDetailContract.Presenter {

    private var disposable: Disposable? = null
    private val studyPlansDetailModel: StudyPlansDetailModel by lazy { StudyPlansDetailModel() }

    override fun getPlanCourseList(page: PageBean, studyPlanId: String, completeStatus: String,studyType : String,stepToGetScore: String) {
        // Drop any request still in flight before starting a new one
        disposable?.dispose()
        disposable = studyPlansDetailModel.getPlanCourseList(page, studyPlanId, completeStatus,studyType,stepToGetScore).subscribe({
            mRootView?.getPlanCourseListResult(it.rows)
        }, { error ->
            ToastUtils.showShort(error.message)
            // On failure the view is still called, with null instead of a list, after the short
            // toast.
            mRootView?.getPlanCourseListResult(null)
        })
        disposable?.let { addSubscription(it) }
    }


}
