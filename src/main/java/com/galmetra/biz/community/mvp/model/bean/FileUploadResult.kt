package com.galmetra.biz.community.mvp.model.bean

/**
 * 文件描述：FileUploadResult
 *
 */
data class FileUploadResult(
        var processResultStatus: String,
        var signedDownloadUrl: String,
        var signedUrl: String,
        var storedFileId: String,
        var storedFileName: String,
        var system: Boolean,
        var fileSize: Long,
        var order:Int
)
