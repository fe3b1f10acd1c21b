/*
 * Defines the study-plan list pair: the presenter fetches one page of plans, and the view receives
 * the list, which may be null.
 */
package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface StudyPlansContract {

    interface Presenter : IPresenter<View> {
        /**
         * 查看学员获取学习计划接口
         */
        fun getStudyPlans(page: PageBean)
    }

    interface View : IBaseView {
        fun getStudyPlansResult(studyPlanList: List<StudyPlansBean>?)
    }
}
