/*
 * Builds the request body from three strings and calls the category endpoint. It returns an
 * Observable with scheduling composed in and the response unwrapped by ResponseUtils.handleResult.
 */
package com.galmetra.discover.mvp.model

import com.galmetra.discover.api.AppSquareApiService
import com.galmetra.lib.base.bean.MobileCategoryAppBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

class AppSquareModel {
    /**
     * Each model creates its own service instance from the shared RetrofitManager.
     */
    private val apiService = RetrofitManager.createApiService(AppSquareApiService::class.java)
    /**
     * 获取所有APP列表信息接口
     */
    fun getListMobileAppCategoryByConditionNew(
        showWhere: String,platform: String,cloudVersion: String
    ): Observable<MutableList<MobileCategoryAppBean>> {
        // The map keys are the field names sent in the body; all three are always present, even
        // when a value is an empty string.
        return apiService.listMobileAppCategoryByConditionNew(
            listOf("showWhere" to showWhere, "platform" to platform, "cloudVersion" to cloudVersion).toMap()
        ).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())
    }
}
