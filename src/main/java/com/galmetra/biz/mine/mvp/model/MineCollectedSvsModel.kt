/*
 * Wraps the collected SvBean endpoints of MineApiService, loading one page and cancelling videos
 * by id. Both methods apply SchedulerUtils.ioToMain() and return the Observable without
 * subscribing, so no request is made until the caller subscribes.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.biz.mine.mvp.model.bean.SvBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MineCollectedSvsModel {
    private val apiService: MineApiService by lazy { RetrofitManager.createApiService(MineApiService::class.java) }
    fun getCollectionVideoList(page: PageBean): Observable<BaseResponse<List<SvBean>>> {
        return apiService.getCollectionVideoList(page)
            .compose(SchedulerUtils.ioToMain())
    }

    fun cancleCollection(courseIdList: ArrayList<String>): Observable<BaseResponse<String>> {
        // The ids go under the key videoIds: ids a and b give videoIds -> [a, b], and an empty
        // list is sent unchanged.
        val courseIds = mapOf("videoIds" to courseIdList)
        return apiService.cancelVideoCollection(courseIds)
            .compose(SchedulerUtils.ioToMain())
    }
}
