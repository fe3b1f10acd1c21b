/*
 * Holds one knowledge item as a mutable data class: its identity, category, file and link details,
 * view and download counters, rating, and the current user's collect and last-read state.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * Only allowComment and isSelected have defaults, so every other field must be passed; isSelected
 * is a constructor property, so it takes part in equals, hashCode and copy.
 */
data class KmBean(
        var knowledgeId: String,
        var knowledgeCode: String,
        var knowledgeName: String,
        var categoryName: String,
        var knowledgeType: String,
        var totalPage: Int,
        var stick: Boolean?,
        var recommend: Boolean?,
        var allowComment: Boolean? = true,
        var externalLink: String,
        var viewCnt: Int,
        var downloadCnt: Int,
        var collectCnt: Int,
        var commentCnt: Int,
        var introduction: String,
        var avgPoint: Float,
        var userId: String,
        var userName: String,
        var collect: Boolean,
        var fileName: String,
        var fileType: String,
        var lastReadTime: Long,
        var downloadSetting: String,
        var storedFileId: String,
        var categoryId: String,
        var coverUrl: String,
        var isSelected: Boolean = false
)
