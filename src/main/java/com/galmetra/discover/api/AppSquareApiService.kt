/*
 * Declares the Retrofit endpoint that posts a string map as the JSON request body and emits the
 * wrapped list of app categories as an RxJava Observable.
 */
package com.galmetra.discover.api

import com.galmetra.lib.base.bean.MobileCategoryAppBean
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface AppSquareApiService {
    /**
     * 获取所有APP列表信息接口
     */
    @POST("index/listMobileAppCategoryByConditionNew.do")
    fun listMobileAppCategoryByConditionNew(@Body body: Map<String,String>):
            Observable<BaseResponse<MutableList<MobileCategoryAppBean>>>
}
