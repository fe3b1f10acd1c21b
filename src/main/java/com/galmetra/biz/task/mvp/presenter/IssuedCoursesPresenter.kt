/*
 * Loads one page of courses for a study plan. The model's observable is subscribed, the rows of
 * each response's business result go to the attached view, and errors are only printed. Each call
 * registers its subscription with the base presenter.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.contract.IssuedCoursesContract
import com.galmetra.biz.task.mvp.model.IssuedCoursesModel
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesListBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

class IssuedCoursesPresenter : BasePresenter<IssuedCoursesContract.View>(), IssuedCoursesContract.Presenter {

    private val issuedCoursesModel: IssuedCoursesModel by lazy { IssuedCoursesModel() }

    override fun getPlanCourseList(page: PageBean, studyPlanId: String) {
        checkViewAttached()
        val subscription = issuedCoursesModel.getPlanCourseList(page, studyPlanId).subscribe(Consumer<BaseResponse<IssuedCoursesListBean>> {
            // The safe call skips delivery if no view is attached when the response arrives.
            mRootView?.getPlanCourseListResult(it.bizResult.rows)
        }, Consumer<Throwable> { it.printStackTrace() })
        addSubscription(subscription)
    }
}
