package com.galmetra.biz.endless.mvp.contract

import com.galmetra.biz.endless.mvp.model.bean.UserVideoListBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 *
 *    desc   : 用户视频主页界面
 *             1、获取我的视频、喜欢的视频数据；
 */
interface EndlessUserContract {

    /**
     * The type comes first here, unlike the presenter, so results for the two tabs can be routed.
     */
    interface View : IBaseView {
        /**
         * 获取用户视频列表结果
         * @param videoListBean 视频列表
         * @param type 界面类型 1:我的视频，2：喜欢的视频
         */
        fun getUserVideoListResult(type: Int, videoListBean: UserVideoListBean)
    }

    /**
     * Type 1 requests the user's own videos and type 2 the liked ones, matching the api's query.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取用户视频列表
         *
         * @param pageBean 分页参数
         * @param type 界面类型 1:我的视频，2：喜欢的视频
         * @param userId 用户id
         */
        fun getUserVideoList(pageBean: PageBean, type: Int, userId: String)
    }
}
