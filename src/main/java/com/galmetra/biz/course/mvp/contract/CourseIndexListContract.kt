/*
 * Declares the view and presenter pair for a course list. getSecondarySortList fetches
 * CourseIndicatorBean entries for a categoryId, and getCourseList fetches one page of courses for
 * a categoryId. getCourseListResult takes a nullable CourseListBean, so the view must handle null.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.mvp.model.bean.CourseListBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface CourseIndexListContract {

    interface View : IBaseView {
        /**
         * 获取排序列表
         */
        fun getSecondarySortListResult(list: List<CourseIndicatorBean>)

        /**
         * 获取课程列表
         */
        fun getCourseListResult(result: CourseListBean?)
    }


    interface Presenter : IPresenter<View> {
        /**
         * 获取排序列表
         */
        fun getSecondarySortList(categoryId: String)

        /**
         * 获取课程列表
         */
        fun getCourseList(categoryId: String, pageNo: Int)

    }
}
