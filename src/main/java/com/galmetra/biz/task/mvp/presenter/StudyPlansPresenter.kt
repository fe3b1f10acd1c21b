/*
 * Requests one page of study plans and passes its rows to the view.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.contract.StudyPlansContract
import com.galmetra.biz.task.mvp.model.StudyPlansModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class StudyPlansPresenter : BasePresenter<StudyPlansContract.View>(), StudyPlansContract.Presenter {

    private val studyPlansModel: StudyPlansModel by lazy { StudyPlansModel() }

    override fun getStudyPlans(page: PageBean) {
        // Only a success handler is given, so an error makes no view call and goes to RxJava's
        // global error handler.
        addSubscription(studyPlansModel.listStudyPlans(page).subscribe {
            mRootView?.getStudyPlansResult(it.rows)
        })
    }


}
