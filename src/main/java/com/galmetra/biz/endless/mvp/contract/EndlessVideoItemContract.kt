package com.galmetra.biz.endless.mvp.contract

import android.app.Activity
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 *    desc   : 无限宝贝->视频播放的界面
 */
interface EndlessVideoItemContract {
    /**
     * Type codes for agree, collection and share are sent unchanged to the collection-or-agree
     * endpoint; cancel only accepts agree and collection.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 统计点赞、收藏、分享数据
         *
         * @param type 操作类型，1：赞；2：收藏；3：分享
         * @param videoId 视频id
         */
        fun countAgreeCollectionShare(type: Int, videoId: String)

        /**
         * 取消点赞或收藏
         *
         * @param type 类型（1：点赞；2：收藏）
         * @param videoId 视频id
         */
        fun cancelCollectionOrAgree(type: Int, videoId: String)

        /**
         * 获取该视频所有的评论以及回复
         * @param pageBean 分页参数
         * @param contentId 评论/回复id(评论id或者回复id)
         */
        fun getCommentList(pageBean: PageBean, contentId: String)

        /**
         * 保存评论/回复
         *
         * @param contentId 视频内容id（如果是评论，通过点击某个评论回复，就是评论id；如果是回复评论，通过
         * 点击某个回复评论继续评论，可能是评论id也有可能是回复评论id)
         * @param comment 评论内容
         * @param commentType 评论类型(1:评论，2:回复)
         * @param commentId 评论id（如果本次是回复评论，返回的是评论id）
         * @param replyUserId 被回复的用户id（“@”到的那个人）
         * @param replyCommentId 回复评论id（如果本次是回复评论，返回的是回复评论id）
         */
        fun saveComment(
            contentId: String,
            comment: String,
            commentType: String,
            commentId: String?,
            replyUserId: String?,
            replyCommentId: String?
        )

        /**
         * 删除评论
         * @param commentId 评论或回复id
         * @param commentType 类型（1:评论，2:回复)
         */
        fun deleteComment(
            commentId: String,
            commentType: String
        )

        /**
         * 判断课程是否有权限，并播放课程
         *
         * @param resourceId 课程标识或刊物id
         * @param act 如果没有权限，加入购物车
         */
        fun checkCourseHasAuth(
            resourceId: String?,
            act: Activity
        )
    }

    /**
     * saveCommentResult receives the raw response as a JSON string so the view can parse a comment
     * or a reply.
     */
    interface View : IBaseView {
        /**
         * 保存评论/回复请求结果
         *
         * @param commentType 评论类型(1:评论，2:回复)
         * @param commentId 评论id
         * @param jsonStr 返回的数据
         */
        fun saveCommentResult(commentType: String, commentId: String?, jsonStr: String)

        /**
         * 删除评论请求结果
         *
         * @param commentId 评论id
         */
        fun deleteCommentResult(commentId: String)

        /**
         * 获取评论列表请求结果
         * @param commentInfoBean 评论实体
         */
        fun getCommentListResult(commentInfoBean: CommentInfoBean)

        /**
         * 请求是否有课程权限
         *
         * @param hasAuth 是否有课程权限
         * @param protocol 标准限制标识
         * @param courseStandard 课程标准
         * @param errorCode 错误码
         * @param authCause 错误原因
         */
        fun checkCourseHasAuthResult(
            hasAuth: Boolean?, protocol: String?,
            courseStandard: String?,
            errorCode: String?,
            authCause: String?
        )
    }
}
