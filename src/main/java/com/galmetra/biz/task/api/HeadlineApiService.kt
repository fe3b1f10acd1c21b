package com.galmetra.biz.task.api

import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsQueryBean
import com.galmetra.biz.task.mvp.model.bean.OpenPage
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * tbc头条 相关
 */
interface HeadlineApiService {

    /**
     * tbc头条首页 - tab -> 推荐
     * 查询该用户最新资讯
     */
    @POST("index/listLatestInfoContent.do")
    fun listLatestInfoContent(): Observable<BaseResponse<List<HeadlineNewsBean>>>

    /**
     * tbc头条首页 - tab -> 获取资讯频道（栏目）
     * 查询频道(栏目)(首页)接口
     */
    @POST("index/listFirstChannel.do")
    fun listFirstChannel(): Observable<BaseResponse<List<HeadlineChannel>>>

    /**
     * tbc头条首页 - tab列表 -> 获取资讯内容列表
     * 资讯内容列表查询
     */
    @POST("index/getAvailableContents.do")
    fun getAvailableContents(@Body body: HeadlineNewsQueryBean): Observable<BaseResponse<OpenPage<HeadlineNewsBean>>>

}
