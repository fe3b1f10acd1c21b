/*
 * Models a page of comments, each carrying its own block of replies, as nested data classes. Every
 * level implements Serializable, so the whole tree can be serialized together. Comment fields are
 * read-only, but each comment's reply block and that block's count and list are var, so replies
 * can change after construction.
 */
package com.galmetra.biz.endless.mvp.model.bean

import java.io.Serializable

/**
 * commentTotal is stored apart from commentList, and nothing here keeps it equal to
 * commentList.size.
 */
data class CommentInfoBean(
        //评论总数
        val commentTotal: Int,
        val commentList: List<CommentListBean>
) : Serializable {
    /**
     * If any nested type stopped implementing Serializable, serializing the outer bean would fail
     * with NotSerializableException.
     */
    data class CommentListBean(
            //评论ID
            val commentId: String,
            //被评论的ID
            val contentId: String,
            //内容类别
            val contentType: String,
            //评论内容
            val comment: String,
            val createTime: String,
            val status: String,
            val agreeCount: Int,
            //评论人ID
            val commentUserId: String,
            //评论时间
            val beforeTime: String,
            //评论人昵称
            val commentUserName: String,
            //评论人头像
            val commentUserPic: String,
            var allReplyList: AllReplyListBean
    ) : Serializable {
        /**
         * replyTotal and replyList are not linked, so adding to replyList does not change
         * replyTotal.
         */
        data class AllReplyListBean(
                //每条评论下的回复总数
                var replyTotal: Int,
                var replyList: ArrayList<ReplyListBean>
        ) : Serializable {
            /**
             * Nothing here checks that replyCommentId matches the owning comment's commentId.
             */
            data class ReplyListBean(
                    //回复所对应的评论ID
                    val replyCommentId: String,
                    //回复ID
                    val replyId: String,
                    //回复内容
                    val replyComment: String,
                    val agreeCount: Int,
                    val isRead: Int,
                    val status: String,
                    //回复时间
                    val createTime: String,
                    //回复时间
                    val replyBeforeTime: String,
                    //回复人ID
                    val createBy: String,
                    //回复人nickName
                    val createUserName: String,
                    //回复人PIC
                    val createUserPic: String,
                    //回复给用户ID
                    val replyUserId: String,
                    //回复给用户昵称
                    val replyUserName: String,
                    //回复给用户头像
                    val replyUserPic: String
            ) : Serializable
        }
    }
}
