/*
 * Wraps the collected KmBean endpoints of MineApiService, loading one page and cancelling items by
 * id. Both methods apply SchedulerUtils.ioToMain() and return the Observable without subscribing,
 * so no request is made until the caller subscribes.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.biz.mine.mvp.model.bean.KmBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MineCollectedKmsModel {
    private val apiService: MineApiService by lazy { RetrofitManager.createApiService(MineApiService::class.java) }
    fun getMyCollectionKnowledges(page: PageBean): Observable<BaseResponse<List<KmBean>>> {
        return apiService.searchMyCollectionKnowledge(page)
            .compose(SchedulerUtils.ioToMain())
    }

    fun cancleCollection(courseIdList: ArrayList<String>): Observable<BaseResponse<String>> {
        // The ids go under the key knowledgeIds whatever the parameter name says: ids a and b give
        // knowledgeIds -> [a, b].
        val courseIds = mapOf("knowledgeIds" to courseIdList)
        return apiService.cancelCollectionKnowledge(courseIds)
            .compose(SchedulerUtils.ioToMain())
    }
}
