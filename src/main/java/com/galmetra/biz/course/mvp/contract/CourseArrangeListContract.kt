/*
 * Declares the view and presenter pair for a paged study-plan list. The presenter's
 * getListStudyPlans takes a page, a keyword and a status. The view gets back a PageCourses of
 * CourseArrangeBean and calls that start or stop its refresh and load-more animations.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.biz.course.mvp.model.bean.CourseArrangeBean
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface CourseArrangeListContract {

    interface View : IBaseView {
        /**
         * 获取我的全部实习列表
         */
        fun getListStudyPlansResult(studyPlansResult: PageCourses<CourseArrangeBean>)

        fun finishLoadMoreAnimate()

        fun finishRefreshAnimate()

        fun runRefreshAnimate()
    }

    interface Presenter : IPresenter<View> {
        /**
         * 获取我的全部实习列表
         */
        fun getListStudyPlans(page: PageBean, keyword: String, status: String)

    }
}
