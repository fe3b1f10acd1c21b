/*
 * Wraps IndexApiService calls so callers get payload streams instead of raw responses. Each method
 * builds its request, then applies SchedulerUtils.ioToMain() and a ResponseUtils transformer, in
 * that order. handleResult turns BaseResponse<T> into T, while getPopUpInfo uses
 * handleResultNullable and yields a BizResultNullable around the list.
 */
package com.galmetra.biz.index.mvp.model

import com.galmetra.biz.index.api.IndexApiService
import com.galmetra.biz.index.mvp.model.bean.AppVersionBean
import com.galmetra.biz.index.mvp.model.bean.IndexTabBean
import com.galmetra.biz.index.mvp.model.bean.PopUpInfoBean
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class IndexTabModel {

    /**
     * Created once per model instance and shared by every method below.
     */
    private val apiService: IndexApiService =
        RetrofitManager.createApiService(IndexApiService::class.java)

    /**
     * 获取tab数据
     */
    fun getUserTabListAndHomeData(): Observable<List<IndexTabBean>> {
        // The body always carries terminal set to "APP"; callers cannot change it.
        return apiService.getUserTabListAndHomeData(
            mapOf(
                "terminal" to "APP"
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * 是否开启水印
     */
    fun getEnableLiveWaterMark(): Observable<IndexApiService.WaterMarkAttributeBean> {
        return apiService.loadLiveSetting()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * 升级信息
     */
    fun getLatestAppVersion(
        appId: String,
        terminal: String,
        clientVersion: String
    ): Observable<AppVersionBean> {
        // The three arguments go under the keys appId, terminal and clientVersion; empty strings
        // are sent unchanged.
        return apiService.getLatestAppVersion(
            mapOf(
                "appId" to appId,
                "terminal" to terminal,
                "clientVersion" to clientVersion
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     *  弹窗信息
     */
    fun getPopUpInfo(): Observable<BizResultNullable<List<PopUpInfoBean>>> {
        return apiService.listPopUpInfo()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResultNullable())
    }


}
