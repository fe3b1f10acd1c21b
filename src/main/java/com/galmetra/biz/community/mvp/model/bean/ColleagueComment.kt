/*
 * Holds one comment record from a colleague-circle post and reports which list layout it needs
 * through MultiItemEntity.itemType. The type is recomputed on every read from messageContent,
 * imColleagueShare and pictures, so changing any of those fields changes the layout chosen for the
 * item.
 */
package com.galmetra.biz.community.mvp.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in afterward.
 */
data class ColleagueComment(
    var commentId: String? = null,
    var messageId: String? = null,
    var content: String? = null,
    var faceUrl: String? = null,
    var nickName: String? = null,
    var read: Boolean? = null,
    var originalCommentId: String? = null,
    var commentType: String? = null,
    var messageContent: String? = null,
    var originalCommentContent: String? = null,
    var orgNickName: String? = null,
    var createDay: Long? = null,
    var createTime: Long? = null,
    var commentIsMy: String? = null,
    var imColleagueShare: WorkmateCircleItem.ColleagueShare? = null,
    var messagePic: String? = null,
    var dateString: String? = null,
    var count: Int? = null,
    var showInHistory: Boolean? = null,
    var needUpdateRead: Boolean? = null,
    var microCourse: WorkmateCircleItem.UserMake? = null,
    var microVideo: WorkmateCircleItem.MicroVideo? = null,
    var pictures: MutableList<String>? = null,
    var isShowOtherInfo: Boolean? = null,
    var colleagueMessagePublishType: String? = null,
    var colleagueMessageReferId: String? = null,
    var corpCode: String? = null,
    var createBy: String? = null,
    var deleted: Boolean? = null,
    var lastModifyBy: String? = null,
    var lastModifyTime: Long? = null,
    var statusId: String? = null,
    var statusType: Int? = null,
    var theReviewer: String? = null,
    var violationContent: String? = null,
    var violationType: Int? = null,
    var storefileId: String? = null,
    var userName: String? = null,
    var systemCount: Int? = null
) : MultiItemEntity {

        // These three constants are the only values itemType can return.
        companion object {

            /**
             * 图片评论类型
             */
            const val PICS = 1

            /**
             * 分享评论类型
             */
            const val SHARE_URL = 2

            /**
             * 只有文字
             */
            const val ONLY_TEXT = 3

        }

        // Whenever imColleagueShare is set, the result is SHARE_URL in both branches, whatever the
        // text or pictures hold.
        override val itemType: Int get() = when (!messageContent.isNullOrEmpty()) {
            true -> {
                when (imColleagueShare == null) {
                    true -> {
                        // This is the only path to ONLY_TEXT: the text is non-empty, there is no
                        // share and pictures is null or empty.
                        when (pictures.isNullOrEmpty()) {
                            true -> ONLY_TEXT
                            false -> PICS
                        }
                    }
                    false -> SHARE_URL
                }
            }
            // With null or empty messageContent and no share, the result is PICS even when
            // pictures is empty; for example, messageContent "" and pictures null gives 1.
            false -> {
                when (imColleagueShare == null) {
                    true -> PICS
                    false -> SHARE_URL
                }
            }
        }
}
