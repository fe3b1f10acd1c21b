/*
 * Wraps the collected QaBean endpoints of MineApiService, loading one page and cancelling
 * questions by id. Both methods apply SchedulerUtils.ioToMain() and return the Observable without
 * subscribing, so no request is made until the caller subscribes.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.biz.mine.mvp.model.bean.QaBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MineCollectedQasModel {

    private val apiService: MineApiService by lazy { RetrofitManager.createApiService(MineApiService::class.java) }
    fun getMyCollectionQuestions(page: PageBean): Observable<BaseResponse<List<QaBean>>> {
        return apiService.searchMyCollectionQa(page)
                .compose(SchedulerUtils.ioToMain())
    }

    fun cancleCollection(courseIdList: ArrayList<String>): Observable<BaseResponse<String>> {
        // The ids go under the key questionIds: ids a and b give questionIds -> [a, b], and an
        // empty list is sent unchanged.
        val courseIds = mapOf("questionIds" to courseIdList)
        return apiService.cancelCollectionQuestion(courseIds)
                .compose(SchedulerUtils.ioToMain())
    }
}
