/*
 * Loads the data for the course home screen from CourseIndexModel: a banner and the primary
 * category tabs. Only the resourceRels part of the banner response reaches the view. The category
 * request is wrapped in a loading indicator, and each category is converted into a
 * CourseIndicatorBean holding its id and name, in the order received, before the whole list goes
 * to the view.
 */
package com.galmetra.biz.course.mvp.presenter

import com.galmetra.biz.course.mvp.contract.CourseIndexContract
import com.galmetra.biz.course.mvp.model.CourseIndexModel
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.lib.base.base.BasePresenter

class CourseIndexPresenter : BasePresenter<CourseIndexContract.View>(),
    CourseIndexContract.Presenter {

    private val model by lazy { CourseIndexModel() }

    override fun getCourseBanner() {
        val subscription = model.getCourseBanner()
            .subscribe({
                mRootView?.getCourseBannerResult(it.resourceRels)
            }, {

            })
        addSubscription(subscription)
    }

    override fun getPrimarySort() {
        val subscription = model.getSelectedSortList()
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .doFinally {
                // Running dismissLoading in doFinally removes the indicator shown on subscribe
                // whether the request succeeds, fails or is disposed.
                mRootView?.dismissLoading()
            }
            .subscribe({ list ->
                val data = arrayListOf<CourseIndicatorBean>()
                list.forEach {
                    val indicatorBean = CourseIndicatorBean(it.categoryId, it.categoryName)
                    data.add(indicatorBean)
                }
                mRootView?.getPrimarySortResult(data)
            }, {
            })
        addSubscription(subscription)
    }
}
