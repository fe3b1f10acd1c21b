/*
 * Describes one video with its names, status, counts, links, author fields and topics, and is
 * Serializable along with its nested topic type. Nullable fields may be absent, and the string
 * constants give fixed resource type names.
 */
package com.galmetra.biz.endless.mvp.model.bean

import java.io.Serializable

/**
 * The collection and agree flags and the comment, collect, share and like counts are var and can
 * change on an existing instance; all other fields are read-only.
 */
data class VideoInfoBean(

    val videoId: String,

    val videoName: String,

    val description: String,

    val storeFileId: String,

    val videoStatus: String,

    val viewCount: Long,

    val resourceId: String?,

    val resourceName: String,

    val resourceType: String,

    val createTime: Long,

    val videoUrl: String,

    val linkUrl: String,

    var isCollection: Boolean,

    var isAgree: Boolean,

    var commentCount: Long,

    var collectCount: Long,

    var shareCount: Long,

    var likeCount: Long,

    val videoCover: String?,

    val createBy: String?,

    val faceUrl: String?,

    val userId: String?,

    val recommendVideo: Int?,

    val topics: List<TopicBean>?
) : Serializable {

    /**
     * Topic id and title; Serializable so a video holding topics can itself be serialized.
     */
    data class TopicBean(
        val topicId: String,
        val title: String
    ) : Serializable

    /**
     * Fixed resource type strings shared under this bean.
     */
    object Constants {
        const val MICRO_VIDEO = "MICRO_VIDEO"

        const val KNOWLEDGE = "KNOWLEDGE"

        const val COURSE = "COURSE"

        const val LINK = "LINK"

        const val ENROLL = "ENROLL"
    }

}
