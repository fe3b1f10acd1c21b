/*
 * Wraps the collected topic endpoints of MineApiService, loading one page and cancelling topics by
 * id. Both methods apply SchedulerUtils.ioToMain() and return the Observable without subscribing,
 * so no request is made until the caller subscribes.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.biz.mine.mvp.model.bean.CancelTopicsBean
import com.galmetra.biz.mine.mvp.model.bean.TopicBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MineCollectedTopicModel {
    private val apiService: MineApiService by lazy { RetrofitManager.createApiService(MineApiService::class.java) }
    fun getCollectionTopic(page: PageBean): Observable<BaseResponse<List<TopicBean>>> {
        return apiService.getCollectionTopic(page)
            .compose(SchedulerUtils.ioToMain())
    }

    fun cancleCollectionTopicList(topicList: ArrayList<String>): Observable<BaseResponse<String>> {
        // Unlike the other models, this wraps the id list in a CancelTopicsBean instead of a
        // single-key map, so the body's shape comes from that class.
        return apiService.cancelCollectionTopic(CancelTopicsBean(topicList))
            .compose(SchedulerUtils.ioToMain())
    }
}
