/*
 * Wraps SelfFeedApiService calls in Observables for a presenter. Each call sends its request and
 * switches threads with SchedulerUtils.ioToMain. The fetch calls then pass through
 * ResponseUtils.handleResult and emit the payload type. The two delete calls stop after the thread
 * switch and return the BaseResponse itself.
 */
package com.galmetra.biz.community.mvp.model

import com.galmetra.biz.community.api.SelfFeedApiService
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

class SelfFeedModel {
    /**
     * Created along with the model and shared by all of its calls.
     */
    private val apiService = RetrofitManager.createApiService(SelfFeedApiService::class.java)

    /* 获取Comment */
    fun requestSelfFeed(requestSelfFeedBean: RequestSelfFeedBean): Observable<OpenPage<ColleagueComment>> =
        apiService.searchImColleagueCommentPage(requestSelfFeedBean).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())


    /* 获取系统消息 */
    fun requestSystemFeed(requestSelfFeedBean: RequestSelfFeedBean): Observable<OpenPage<ColleagueComment>> =
        apiService.requestSystemFeed(requestSelfFeedBean).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())

    /**
     * Sends isRead as the only map entry, so a null argument is still sent as a null value. The
     * payload type is Void?, so it carries no data.
     */
    fun getUnreadCountFace(isRead: String?): Observable<Void?> =
        apiService.getUnreadCountFace(mapOf("isRead" to isRead)).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())


    /* 清空所有消息 */
    fun deleteAll():Observable<BaseResponse<Void?>>{
        // No handleResult step follows here or in deleteSingleItem, so subscribers get the
        // BaseResponse and must check it themselves.
        return apiService.emptyAllPromoteMsg().compose(SchedulerUtils.ioToMain())
    }

    /* 删除一条消息 */
    fun deleteSingleItem(commentId:String?):Observable<BaseResponse<Void?>>{
        return apiService.fakeDeleteCommentMsg(mapOf("commentId" to commentId)).compose(SchedulerUtils.ioToMain())
    }

    /* 根据消息编号查询朋友圈详情 */
    fun getColleagueDetail(messageId: String?):Observable<WorkmateCircleItem> {
        return apiService.getColleagueDetail(mapOf("messageId" to messageId)).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())
    }
}
