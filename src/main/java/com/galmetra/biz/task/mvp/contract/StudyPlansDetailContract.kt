package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface StudyPlansDetailContract {

    /**
     * Loads one plan's course list; completeStatus, studyType and stepToGetScore act as filters,
     * and stepToGetScore's meaning depends on whether it is used for plans or for the task list.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 获取学员安排课程信息列表接口
         * 该学员所有选课计划列表详情, 这个选课计划的课程列表
         * @param studyPlanId 计划id
         * @param completeStatus 完成状态
         * @param studyType 课程类型
         * @param stepToGetScore 类型：查询学习计划用 步骤类型、查询任务列表用 完成状态
         */
        fun getPlanCourseList(
                page: PageBean,
                studyPlanId: String,
                completeStatus: String,
                studyType: String,
                stepToGetScore: String
        )
    }

    interface View : IBaseView {
        /**
         * Receives the course list of the plan requested by getPlanCourseList.
         */
        fun getPlanCourseListResult(issuedCoursesList: List<IssuedCoursesBean>?)
    }
}
