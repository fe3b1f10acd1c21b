package com.galmetra.biz.endless.mvp.contract

import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 *    desc   : 无限宝贝-无限宝贝视频播放界面的Contract接口
 */
interface EndlessVideoContract {

    /**
     * The presenter drives paging, detail lookup and view-time reporting for the continuous play
     * screen.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取无限宝贝-无限宝贝视频播放列表
         *
         * @param pageBean 分页参数
         */
        fun getVideoInfoList(pageBean: PageBean)

        /**
         * 获取视频详情数据
         *
         * @param videoId 视频id
         */
        fun getVideoInfoById(videoId: String)

        /**
         * 保存视频观看信息
         *
         * @param time 观看时长
         * @param videoId 视频id
         */
        fun saveVideoViewedAndTime(time: Int, videoId: String)
    }

    interface View : IBaseView {
        /**
         * 获取无限宝贝-无限宝贝视频播放列表成功
         *
         * @param videoList 视频列表
         */
        fun getVideoInfoListResult(videoList: List<VideoInfoBean>)

        /**
         * 获取视频详情成功
         *
         * @param videoInfo 视频信息实体
         */
        fun getVideoInfoByIdResult(videoInfo: VideoInfoBean?)
    }
}
