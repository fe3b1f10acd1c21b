package com.galmetra.biz.endless.mvp.contract

import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

/**
 *
 *    desc   : 回复评论界面
 *             1、发表回复评论；
 *             2、删除回复评论；
 *             3、获取更多回复评论；
 */
interface EndlessCommentReplyContract {

    /**
     * The view receives the outcome of each request so it can update the reply list locally.
     */
    interface View : IBaseView {
        /**
         * 保存评论/回复请求结果
         *
         * @param replyListBean 回复实体
         */
        fun saveCommentResult(replyListBean: CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean)

        /**
         * 删除评论/回复请求结果
         *
         * @param commentId 评论/回复id
         */
        fun deleteCommentResult(commentId: String)

        /**
         * 获取更多回复评论列表结果
         * @param allReplyListBean 回复列表分页对象
         */
        fun getMoreReplyCommentListResult(allReplyListBean: CommentInfoBean.CommentListBean.AllReplyListBean)
    }

    /**
     * Comment and reply ids are passed as strings; commentType is "1" for a comment and "2" for a
     * reply, as in the model.
     */
    interface Presenter : IPresenter<View> {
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
         * 获取更多回复评论列表
         *
         * @param pageBean 分页对象
         * @param commentId 评论id
         */
        fun getMoreReplyCommentList(
            pageBean: PageBean,
            commentId: String
        )
    }
}
