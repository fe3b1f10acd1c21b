/*
 * Declares two POST endpoints for face frames. One lists the available, unavailable and current
 * frames. The other saves the user's choice from a string map body and returns no payload.
 */
package com.galmetra.android.defaults.me.api

import com.galmetra.android.defaults.me.api.bean.QueryFaceFrameInfoBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface MeDetailFaceChooseTypeApiService {
    @POST("user/queryFaceFrameInfo.do")
    fun queryFaceFrameInfo(): Observable<BaseResponse<QueryFaceFrameInfoBean>>

    @POST("user/saveUserFaceFrame.do")
    fun saveUserFaceFrame(@Body body: Map<String, String>): Observable<BaseResponse<Void>>
}
