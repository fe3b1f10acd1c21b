package com.galmetra.biz.endless.mvp.contract

import com.galmetra.biz.endless.mvp.model.bean.UserListBean
import com.galmetra.biz.endless.mvp.model.bean.VideoListBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 *
 *    desc   : 搜索视频、搜索用户界面
 *             1、搜索视频、搜索用户两个数据；
 */
interface EndlessSearchVideoUserContract {

    /**
     * Both callbacks carry the type so the same view can tell which search tab the result belongs
     * to.
     */
    interface View : IBaseView {
        /**
         * 获取搜索视频列表结果
         * @param userVideoListBean 视频列表分页对象
         * @param type 界面类型 1:搜索视频，2： 搜索用户
         */
        fun getVideoListResult(userVideoListBean: VideoListBean?, type: Int)

        /**
         * 获取搜索用户列表结果
         * @param userListBean 用户列表分页对象
         * @param type 界面类型 1:搜索视频，2： 搜索用户
         */
        fun getUserListResult(userListBean: UserListBean?, type: Int)
    }

    /**
     * The type codes differ between the documented parameters: video list docs say 1 is my videos,
     * user list docs say 1 is video search.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取搜索视频列表
         *
         * @param pageBean 分页参数
         * @param userName 用户名
         * @param type 界面类型 1:我的视频，2：喜欢的视频
         */
        fun getVideoList(pageBean: PageBean, userName:String, type: Int)

        /**
         * 获取搜索用户列表
         *
         * @param pageBean 分页参数
         * @param userName 用户名
         * @param type 界面类型 1:搜索视频，2： 搜索用户
         */
        fun getUserList(pageBean: PageBean, userName:String, type: Int)

        /**
         * 获取搜索视频、用户列表
         *
         * @param videoPageBean 视频分页参数
         * @param userPageBean 用户分页参数
         * @param userName 搜索用户名
         * @param type 界面类型 1:我的视频，2：喜欢的视频
         */
        fun getUserVideoList(videoPageBean: PageBean, userPageBean: PageBean,
                             userName:String, type: Int)
    }
}
