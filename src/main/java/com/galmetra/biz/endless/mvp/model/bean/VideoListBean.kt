/*
 * Gson target mapping a response's "rows" array to video entries.
 */
package com.galmetra.biz.endless.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class VideoListBean(

    @SerializedName("rows")
    val videoList: List<VideoInfoBean>?
)
