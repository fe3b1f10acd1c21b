/*
 * Loads one page of the user's study courses through the model for a given page, filter and
 * keyword. The refresh animation starts on subscribe. When the stream ends, the refresh and
 * load-more animations both stop. A result goes to the view and an error shows as a toast.
 */
package com.galmetra.biz.course.mvp.presenter

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.course.mvp.contract.CourseSelfChooseListContract
import com.galmetra.biz.course.mvp.model.CourseSelfChooseModel
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.biz.course.mvp.model.bean.QueryCondition
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

import io.reactivex.rxjava3.disposables.Disposable

class CourseSelfChoosePresenter : BasePresenter<CourseSelfChooseListContract.View>(),
	CourseSelfChooseListContract.Presenter {

	private val courseSelfChooseModel by lazy { CourseSelfChooseModel() }

	override fun getMyStudyCourseList(
		page: PageBean,
		queryCondition: QueryCondition,
		keyword: String
	) {
		val disposable = courseSelfChooseModel.getMyStudyCourseList(page, queryCondition, keyword)
			.doOnSubscribe { mRootView?.runRefreshAnimate() }
			.doFinally {
				mRootView?.finishRefreshAnimate()
				mRootView?.finishLoadMoreAnimate()
			}
			.subscribe({
				mRootView?.getMyStudyCourseListResult(it)
			}, {
				ToastUtils.showShort(it.message)
			})
		// The presenter's base class keeps this subscription, so the request can be disposed
		// together with the presenter's other subscriptions.
		addSubscription(disposable)
	}

}
