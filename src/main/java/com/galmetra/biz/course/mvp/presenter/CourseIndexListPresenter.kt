/*
 * Backs a course list screen by fetching the second-level categories under a category and pages of
 * courses in that category, both from CourseIndexModel. Each request reports to the view on
 * success and on failure, so the view's handler always runs once per call while a view is
 * attached.
 */
package com.galmetra.biz.course.mvp.presenter

import com.galmetra.biz.course.mvp.contract.CourseIndexListContract
import com.galmetra.biz.course.mvp.model.CourseIndexModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class CourseIndexListPresenter : BasePresenter<CourseIndexListContract.View>(),
    CourseIndexListContract.Presenter {

    private val model by lazy { CourseIndexModel() }

    override fun getSecondarySortList(categoryId: String) {
        val subscription = model.getSecondarySortList(categoryId)
            .subscribe({
                mRootView?.getSecondarySortListResult(it)
            }, {
                // On failure the view receives an empty list rather than an error.
                mRootView?.getSecondarySortListResult(emptyList())
            })
        addSubscription(subscription)
    }

    override fun getCourseList(categoryId: String, pageNo: Int) {
        // Page size is fixed at 10 and results are ordered by publishDate, while pageNo is passed
        // through unchanged.
        val subscription = model.getCourseList(
            categoryId, pageNo, 10, "publishDate"
        ).subscribe({
            mRootView?.getCourseListResult(it)
        }, {
            // A null result tells the view the load failed, and ExceptionHandle turns the
            // throwable into the toast text.
            mRootView?.getCourseListResult(null)
            mRootView?.showToast(ExceptionHandle.handleMessage(it))
        })
        addSubscription(subscription)
    }
}
