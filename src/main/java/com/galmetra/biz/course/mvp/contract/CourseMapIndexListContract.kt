/*
 * Declares the view and presenter pair for a road-map list. The view gets a nullable list of
 * CourseMapIndexBean and is told when to run or stop its refresh and load-more animations.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.biz.course.mvp.model.bean.CourseMapIndexBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface CourseMapIndexListContract {

    interface View : IBaseView {
        /**
         * 获取初始化数据
         */
        fun getListMyLeanRoadMapByConditionResult(mapIndexList: List<CourseMapIndexBean>?)

        fun finishLoadMoreAnimate()

        fun finishRefreshAnimate()

        fun runRefreshAnimate()
    }

    interface Presenter : IPresenter<View> {
        /**
         * isFinished defaults to null, so callers may leave that filter out; page, keyword and
         * isExpired must always be given.
         */
        fun getListMyLeanRoadMapByCondition(page: PageBean, keyword: String, isExpired: Boolean, isFinished: Boolean? = null)

    }
}
