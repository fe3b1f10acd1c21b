/*
 * Declares the view and presenter pair for a course index screen. The presenter's getCourseBanner
 * and getPrimarySort each ask for data. The view receives the banner entries and a list of
 * CourseIndicatorBean through the two matching result callbacks.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.biz.course.mvp.model.bean.CourseBannerBean
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface CourseIndexContract {

    interface View : IBaseView {
        /**
         * 获取课程学习轮播列表
         */
        fun getCourseBannerResult(banner: ArrayList<CourseBannerBean.BannerBean>)

        /**
         * 获取精选以外排序列表
         */
        fun getPrimarySortResult(list: ArrayList<CourseIndicatorBean>)
    }


    interface Presenter : IPresenter<View> {
        /**
         * 获取课程学习轮播列表
         */
        fun getCourseBanner()

        /**
         * 获取精选以外排序列表
         */
        fun getPrimarySort()

    }
}
