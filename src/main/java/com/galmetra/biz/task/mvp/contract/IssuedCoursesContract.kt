/*
 * Declares the View and Presenter pair for listing courses issued under a study plan: the
 * presenter's paged getPlanCourseList delivers its result to the view's callback, whose list may
 * be null.
 */
package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 * @desc 已下发课程契约类
 */
interface IssuedCoursesContract {

    interface View : IBaseView{
        //根据学习任务Id获取已下发的课程列表结果
        fun getPlanCourseListResult(issuedCoursesList: List<IssuedCoursesBean>?)
    }

    interface Presenter: IPresenter<View>{
        //根据学习任务Id获取已下发的课程列表
        fun getPlanCourseList(page: PageBean, studyPlanId: String)
    }

}
