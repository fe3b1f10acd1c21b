/*
 * Declares a Retrofit POST call, emitted as an RxJava Observable, returning in a BaseResponse an
 * access key id, secret and stsToken.
 */
package com.galmetra.lib.base.utils

import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.POST

interface OSSApiService {
    @POST("tbc-rms/video/getUploadStsAuth")
    fun getUploadStsAuth(): Observable<BaseResponse<OSSTokenBean>>

    data class OSSTokenBean(
        val accessKeyId: String,
        val accessKeySecret: String,
        val stsToken: String
    )
}
