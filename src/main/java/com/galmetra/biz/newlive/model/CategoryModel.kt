/*
 * Fetches the live category list through a lazily created service, composing the response with
 * ResponseUtils.handleResult.
 */
package com.galmetra.biz.newlive.model

import com.galmetra.biz.newlive.api.NewliveService
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * about 获取直播类别
 */
class CategoryModel {

    // api service
    private val apiService by lazy { RetrofitManager.createApiService(NewliveService::class.java) }

    /**
     * 获取类别
     */
    fun getCategoryList(): Observable<List<ResCategoryData>> {
        // level is sent as the string "-1" in a single-entry query map.
        return apiService
            .getCategoryList(mapOf("level" to "-1"))
            .compose(ResponseUtils.handleResult())
    }

}
