/*
 * Holds the context of one comment input: the target post and the view it belongs to. For a reply
 * it also holds the replied comment and nickname, which default to empty for a public comment.
 */
package com.galmetra.biz.community.mvp.model.bean

import android.view.View

data class CommentConfig(
    /** 区分是点击整个输入框还是回复*/
    var commentType:String,
    /** 动态id（用于获取Comment） */
    var messageId:String,
    /** 评论对象的View   */
    var view:View,
    /** 评论来源的id */
    var cacheId:String,
    /** 评论对象的id，即被评论人的ID，目前只针对于对评论进行回复则会有此ID的传入 */
    var commentId:String = "",
    /** 评论对象的用户昵称，目前只针对于对评论进行回复则会有此字段的传入 */
    var nickName:String = "",
    /** 评论创建者是否为登陆人 */
    var commentIsMy:String? = null,
    /** 评论内容 */
    var content:String = ""
){
    companion object{
        const val COMMENT_TYPE_PUBLIC = "public"      //类型：公有
        const val COMMENT_TYPE_REPLY = "reply"       //类型：回复
    }
}
