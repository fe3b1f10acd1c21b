/*
 * Fetches one page of study plans, filtered by keyword and status, from CourseArrangeModel and
 * passes the result to the attached view. The view's refresh animation runs while the request is
 * in flight. A failure shows the exception message as a short toast instead of reaching the view.
 */
package com.galmetra.biz.course.mvp.presenter

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.course.mvp.contract.CourseArrangeListContract
import com.galmetra.biz.course.mvp.model.CourseArrangeModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class CourseArrangeListPresenter : BasePresenter<CourseArrangeListContract.View>(), CourseArrangeListContract.Presenter {

    private val courseArrangeModel: CourseArrangeModel by lazy {
        CourseArrangeModel()
    }

    override fun getListStudyPlans(page: PageBean, keyword: String, status: String) {
        val subscription = courseArrangeModel.getListStudyPlans(page, keyword, status)
            .doOnSubscribe {
                mRootView?.runRefreshAnimate()
            }
            .doFinally {
                // Both the refresh and load-more animations are stopped in doFinally, so whichever
                // one is running ends on success, on error or when the subscription is disposed.
                mRootView?.finishRefreshAnimate()
                mRootView?.finishLoadMoreAnimate()
            }
            .subscribe({ result ->
                mRootView?.getListStudyPlansResult(result)
            }, {
                ToastUtils.showShort(it.message)
            })
        addSubscription(subscription)
    }
}
