/*
 * Wraps CourseIndexService calls as Observables for the course index screens: banner data, the
 * selected sort list, secondary sort entries per category, and paged course lists. Each call is
 * composed with SchedulerUtils.ioToMain and then with ResponseUtils.handleResult or
 * handleResultNullable. getCourseList chooses between two endpoints by categoryId. The "hot" key
 * goes to listCourseByCategory, and its nullable result is rebuilt into a CourseListBean. Every
 * other key goes to listCourseByEmptyCategory.
 */
package com.galmetra.biz.course.mvp.model

import com.galmetra.biz.course.api.CourseIndexService
import com.galmetra.biz.course.mvp.model.bean.CourseBannerBean
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.mvp.model.bean.CourseListBean
import com.galmetra.biz.course.mvp.model.bean.CourseListQueryBean
import com.galmetra.biz.course.mvp.model.bean.SelectedListBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

/**
 * M 层数据模型
 */
class CourseIndexModel {

    /**
     * The lazy delegate builds the service on the first call to any method here; later calls reuse
     * it.
     */
    private val apiService: CourseIndexService by lazy {
        RetrofitManager.createApiService(CourseIndexService::class.java)
    }

    fun getSelectedSortList(): Observable<List<SelectedListBean>> {
        return apiService.getSelectedSortList()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun getSecondarySortList(categoryId: String): Observable<List<CourseIndicatorBean>> {
        return apiService.getSecondarySortList(mapOf("categoryId" to categoryId))
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * categoryId also serves as a mode key: "hot", "excellent" and "latest" are handled specially,
     * and any other string is sent as a real category id. On both branches, sortName, pageNo and
     * pageSize go into OpenPage, with null in its second slot.
     */
    fun getCourseList(categoryId: String, pageNo: Int, pageSize: Int, sortName: String): Observable<CourseListBean> {
        return if ("hot" == categoryId) {
            // 热门
            apiService.listCourseByCategory(
                CourseListQueryBean(
                    CourseListQueryBean.OpenPage(sortName, null, pageNo, pageSize),
                    CourseListQueryBean.QueryCondition(), null, categoryId
                )
            )
                .compose(SchedulerUtils.ioToMain())
                .compose(ResponseUtils.handleResultNullable())
                .flatMap {
                    // A null value becomes an empty list with total 0, so the view never
                    // receives null for "hot". With a value, total is the size of the
                    // returned list, e.g. 12 items gives 12, not a server-side total.
                    if (it.value != null) {
                        Observable.just(
                            CourseListBean(
                                rows = it.value!!,
                                total = it.value!!.size
                            )
                        )
                    } else {
                        Observable.just(
                            CourseListBean(rows = ArrayList(), total = 0)
                        )
                    }
                }
        } else {
            // Both values start empty. For example, "excellent" sends categoryIdList "" and
            // isExcellent "excellent". A category id such as "12" sends categoryIdList "12" and
            // isExcellent "".
            var categoryIdList = ""
            var isExcellent = ""
            //（排序选择最新类别时，category、excellent都不传递，全部传递 excellent会导致，排序规则不一样）
            if ("excellent" == categoryId || "latest" == categoryId) {
                if ("excellent" == categoryId) {
                    isExcellent = categoryId
                }
            } else {
                categoryIdList = categoryId
            }
            // Here the last argument carries isExcellent, whereas the "hot" branch puts categoryId
            // itself there with an empty QueryCondition. This branch uses handleResult instead of
            // the nullable variant, so no empty-list substitution happens.
            apiService.listCourseByEmptyCategory(
                CourseListQueryBean(
                    CourseListQueryBean.OpenPage(sortName, null, pageNo, pageSize),
                    CourseListQueryBean.QueryCondition(categoryIdList), null, isExcellent
                )
            )
                .compose(SchedulerUtils.ioToMain())
                .compose(ResponseUtils.handleResult())
        }
    }

    /**
     * Returns the whole CourseBannerBean. No list is pulled out here, even though
     * CourseIndexContract.View takes a list of BannerBean entries.
     */
    fun getCourseBanner(): Observable<CourseBannerBean> {
        return apiService.getPopularizeDataForWxAndApp()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

}
