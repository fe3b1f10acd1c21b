/*
 * Pairs a published short video's file ID with its cover.
 */
package com.galmetra.biz.community.mvp.model.bean

data class ShortVideoBean (var microVideoStoreFileId : String,//视频ID，（发布短视频时返回）
                           var microVideoCover : String//视频封面
)
