/*
 * Holds a colleague message's text, id, publish type and optional share, file and refer ids, along
 * with three string type constants.
 */
package com.galmetra.biz.community.mvp.model.bean

/**
 * Callers must pass the first three fields; the other three default to null.
 */
data class OpenColleagueMessage(
        var content: String?,
        var messageId: String?,
        var publishType: String?,
        var imColleagueShare: ImColleagueShare? = null,
        var storefileId: String? = null,
        var referId: String? = null
) {

    data class ImColleagueShare(
            var resourceId: String?,
            var resourceType: String?
    )

    companion object {
        const val TYPE_TEXT = "COLLEAGUE"
        const val TYPE_AUDIO = "AUDIO_COURSE"
        const val TYPE_VIDEO = "MICRO_VIDEO"
    }

}
