/*
 * Fetches headline channels, the latest headline content and paged headline content from
 * HeadlineApiService. Each call passes through the same two transformers, so callers receive the
 * payload type rather than a wrapped response.
 */
package com.galmetra.biz.task.mvp.model

import com.galmetra.biz.task.api.HeadlineApiService
import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsQueryBean
import com.galmetra.biz.task.mvp.model.bean.OpenPage
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class HeadlineModel {

    /**
     * Kotlin lazy builds the Retrofit service on the first call and reuses it for every later
     * request from this model.
     */
    private val apiService by lazy {
        RetrofitManager.createApiService(HeadlineApiService::class.java)
    }

    fun listFirstChannel(): Observable<List<HeadlineChannel>> {
        return apiService.listFirstChannel()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun listLatestInfoContent(): Observable<List<HeadlineNewsBean>> {
        return apiService.listLatestInfoContent()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * The query bean is passed to the service unchanged, and the result is one OpenPage of news
     * beans.
     */
    fun getAvailableContents(bean: HeadlineNewsQueryBean): Observable<OpenPage<HeadlineNewsBean>> {
        return apiService.getAvailableContents(bean)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
