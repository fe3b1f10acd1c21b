/*
 * Declares the View and Presenter pair for unexpired study plans: getUnexpiredStudyPlans takes a
 * page, and the view receives a nullable mutable list in getUnexpiredStudyPlansResult.
 */
package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.UnexpiredStudyBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 * @desc 未过期学习计划契约类
 */
interface UnexpiredStudyPlansContract {

    interface View : IBaseView {
        //未过期学习计划结果
        fun getUnexpiredStudyPlansResult(unexpiredStudyPlansList: MutableList<UnexpiredStudyBean>?)
    }

    interface Presenter : IPresenter<View> {
        //未过期学习计划
        fun getUnexpiredStudyPlans(page: PageBean)
    }

}
