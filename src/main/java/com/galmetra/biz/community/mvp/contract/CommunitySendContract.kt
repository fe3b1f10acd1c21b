/*
 * Declares publishing and updating of posts: one publish entry for each content kind (audio,
 * video, text) plus a generic bean send. The View gets Boolean outcomes and progress hooks for
 * show, update and dismiss.
 */
package com.galmetra.biz.community.mvp.contract

import com.galmetra.biz.community.mvp.model.bean.AudioMicroRes
import com.galmetra.biz.community.mvp.model.bean.OpenColleagueMessage
import com.galmetra.biz.community.mvp.model.bean.SendColleagueBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface CommunitySendContract {

    interface View : IBaseView {
        fun sendColleagueResult(success: Boolean)
        fun showProgressLoading()
        fun dismissProgressLoading()
        fun setLoadingProgress(progress: Int)
        fun sendUpdateColleagueAndStatusResult(success: Boolean)
    }

    interface Presenter : IPresenter<View> {
        fun sendColleague(bean: SendColleagueBean)
        fun sendUpdateColleagueAndStatus(bean: OpenColleagueMessage)
        /**
         * The audio list and the video cover may be null, while the video path and the text
         * picture list are required.
         */
        fun publishAudioTypeColleague(contentStr: String, audioResList: List<AudioMicroRes>?)
        fun publishVideoTypeColleague(contentStr: String, coverPath: String?, videoPath: String)
        fun publishTextTypeColleague(contentStr: String, picList: MutableList<String>)
    }

}
