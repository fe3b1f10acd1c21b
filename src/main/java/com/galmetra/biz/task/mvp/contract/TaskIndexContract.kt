/*
 * Defines the task index screen as three request and result pairs: headline news, all task modules
 * and the uncompleted-count map. Each presenter method has one matching view callback, and the
 * contract sets no order among them.
 */
package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import com.galmetra.biz.task.mvp.model.bean.UnCompleteCountMapBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface TaskIndexContract {

    interface Presenter : IPresenter<View> {

        /**
         * 获取tbc头条
         */
        fun getHeadlineNews()

        /**
         * 获取全部更多模块
         */
        fun getAllTask()

        /**
         * 获取未完成任务数映射
         */
        fun getUnCompleteCountMap()
    }

    interface View : IBaseView {

        /**
         * Receives the list requested by getHeadlineNews; unlike StudyPlansContract, this list
         * parameter is non-null.
         */
        fun getHeadlineNewsResult(headlineNewsList: List<HeadlineNewsBean>)

        /**
         * 获取全部更多模块回调
         */
        fun getAllTaskResult(taskList: List<TaskModuleBean>)

        /**
         * 获取未完成任务数回调
         */
        fun getUnCompleteCountMapResult(unCompleteCountMapBean: UnCompleteCountMapBean)
    }
}
