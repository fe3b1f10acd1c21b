/*
 * Drives the category-sorting screen. getList merges the selected and unselected categories into
 * one flat list that has header rows and type tags. uploadList sends the user's chosen categories
 * back to CourseIndexSortModel, and it relies on the TYPE_MY tags that getList assigns. Errors
 * from either call are only printed.
 */
package com.galmetra.biz.course.mvp.presenter

import com.galmetra.biz.course.mvp.contract.CourseIndexSortContract
import com.galmetra.biz.course.mvp.model.CourseIndexSortModel
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.lib.base.base.BasePresenter

import io.reactivex.rxjava3.core.Observable

class CourseIndexSortPresenter : BasePresenter<CourseIndexSortContract.View>(),
    CourseIndexSortContract.Presenter {

    private val model by lazy { CourseIndexSortModel() }

    override fun uploadList(selectedList: MutableList<CourseSortBean>) {
        val ids = mutableListOf<String>()
        selectedList.forEach {
            // Only TYPE_MY rows that are not recommended are uploaded, in list order. For
            // [MY_HEADER, A recommended, B, OTHER_HEADER, C] the ids sent are [B]. categoryId must
            // be non-null on these rows, otherwise !! throws.
            if (it.type == CourseSortBean.Constants.TYPE_MY && !it.recommend) {
                ids.add(it.categoryId!!)
            }
        }
        val subscription = model.uploadSortList(ids)
            .subscribe({}, { it.printStackTrace() })
        addSubscription(subscription)
    }

    override fun getList() {
        // zip pairs one emission from each source, so the list is built only after both requests
        // have returned. If either request fails, showList is not called.
        val subscription = Observable.zip(
            model.getSelectedSortList(), model.getUnselectedSortList()
        ) { selectedList, unSelectedList ->
            val data = mutableListOf<CourseSortBean>()
            data.add(CourseSortBean(type = CourseSortBean.Constants.TYPE_MY_HEADER))
            selectedList.forEach {
                val sortBean = CourseSortBean(
                    it.categoryId,
                    it.categoryName,
                    it.recommend,
                    type = CourseSortBean.Constants.TYPE_MY
                )
                data.add(sortBean)
            }
            data.add(CourseSortBean(type = CourseSortBean.Constants.TYPE_OTHER_HEADER))
            unSelectedList.forEach {
                val sortBean = CourseSortBean(it.categoryId, it.categoryName, false, type = CourseSortBean.Constants.TYPE_OTHER)
                data.add(sortBean)
            }
            data
        }.subscribe({
            mRootView?.showList(it)
        }, { it.printStackTrace() })
        addSubscription(subscription)
    }
}
