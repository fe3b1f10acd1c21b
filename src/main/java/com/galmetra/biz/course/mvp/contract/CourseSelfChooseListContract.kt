/*
 * Declares the view and presenter pair for a paged course list. getMyStudyCourseList takes a page,
 * a QueryCondition and a keyword. The view gets a PageCourses of CourseInfo, along with calls that
 * run or stop its refresh and load-more animations.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.biz.course.mvp.model.bean.CourseInfo
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.biz.course.mvp.model.bean.QueryCondition
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface CourseSelfChooseListContract {

    interface View : IBaseView {
        fun getMyStudyCourseListResult(pageResult: PageCourses<CourseInfo>)

        fun finishRefreshAnimate()

        fun runRefreshAnimate()

        fun finishLoadMoreAnimate()
    }

    interface Presenter : IPresenter<View> {
        fun getMyStudyCourseList(page: PageBean, queryCondition: QueryCondition, keyword: String)

    }
}
