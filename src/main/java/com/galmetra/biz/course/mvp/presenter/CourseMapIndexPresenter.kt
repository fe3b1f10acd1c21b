/*
 * Loads one page of the user's learning road maps from CourseMapIndexModel, filtered by keywords,
 * an expiry flag and an optional finished flag. The view's refresh animation runs during the
 * request and is stopped in doFinally whatever the outcome. A failure appears as a short toast of
 * the exception message.
 */
package com.galmetra.biz.course.mvp.presenter

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.course.mvp.contract.CourseMapIndexListContract
import com.galmetra.biz.course.mvp.model.CourseMapIndexModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class CourseMapIndexPresenter : BasePresenter<CourseMapIndexListContract.View>(), CourseMapIndexListContract.Presenter {

    private val courseMapIndexModel by lazy {
        CourseMapIndexModel()
    }

    override fun getListMyLeanRoadMapByCondition(
        page: PageBean,
        keywords: String,
        isExpired: Boolean,
        isFinished: Boolean?
    ) {
        // The result arrives wrapped. When the wrapper is non-null, its value is handed to the
        // view. A null result makes no view call, and isFinished is forwarded to the model as
        // given, including null.
        val subscription = courseMapIndexModel.getListMyLeanRoadMapByCondition(
            page,
            keywords,
            isExpired,
            isFinished
        )
            .doOnSubscribe {
                mRootView?.runRefreshAnimate()
            }
            .doFinally {
                mRootView?.finishRefreshAnimate()
            }
            .subscribe({ result ->
                result?.let { nullable ->
                    mRootView?.getListMyLeanRoadMapByConditionResult(nullable.value)
                }
            }, {
                ToastUtils.showShort(it.message)
            })
        addSubscription(subscription)
    }
}
