/*
 * Defines the view and presenter sides for collected courses: the presenter loads a page or
 * cancels chosen courses, and the view shows a list that may be null, or refreshes.
 */
package com.galmetra.biz.mine.mvp.contract

import com.galmetra.biz.mine.mvp.model.bean.ElsCourseBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface MineCollectedCoursesContract {

    interface View : IBaseView {
        fun showMyCollectedCourses(elsCourseList: MutableList<ElsCourseBean>?)
        fun refreshCollectedCourses()
    }

    interface Presenter: IPresenter<View> {
        fun getMyCollectionCourse(page: PageBean)
        fun cancelCollection(courseInfoList: List<ElsCourseBean>)
    }
}
