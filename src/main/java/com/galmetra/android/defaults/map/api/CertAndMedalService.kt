/*
 * Retrofit endpoint that fetches a project's certificate and medal data as an RxJava Observable.
 */
package com.galmetra.android.defaults.map.api

import com.galmetra.android.defaults.map.domain.CertAndMedalBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CertAndMedalService {

    /**
     * The path is relative, and projectId is sent in the query string.
     */
    @GET("els/html/rmProject/cert.do")
    fun getCertAndMedal(@Query("projectId") projectId:String): Observable<BaseResponse<CertAndMedalBean>>
}
