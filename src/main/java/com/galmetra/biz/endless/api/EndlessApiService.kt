package com.galmetra.biz.endless.api

import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.biz.endless.mvp.model.bean.UserListBean
import com.galmetra.biz.endless.mvp.model.bean.UserVideoListBean
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.biz.endless.mvp.model.bean.VideoListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *    desc   : 无限宝贝模块接口
 */
@JvmSuppressWildcards
interface EndlessApiService {

    /**
     * 收藏（点赞）视频
     *
     * @param params 参数map
     * @return 收藏结果
     */
    @POST("video/collectionOrAgree.do")
    fun collectionOrAgree(@Body params: Map<String, Any>): Observable<BaseResponse<Boolean>>

    /**
     * 取消收藏（点赞）视频
     *
     * @param params 参数map
     * @return 取消收藏结果
     */
    @POST("video/cancelCollectionOrAgree.do")
    fun cancelCollectionOrAgree(@Body params: Map<String, Any>): Observable<BaseResponse<Boolean>>

    /**
     * 视频列表
     *
     * @return 视频列表
     */
    @POST("video/listVideoInfo.do")
    fun listVideoInfo(@Body pageBean: PageBean): Observable<BaseResponse<List<VideoInfoBean>>>

    /**
     * 获取视频所有评论以及评论的回复
     *
     * @param params 参数map
     * @return 视频评论列表
     */
    @POST("video/getCommentList.do")
    fun getCommentList(@Body params: Map<String, Any>): Observable<BaseResponse<CommentInfoBean>>

    /**
     * 保存评论/回复
     *
     * @param params 参数map
     * @return 保存评论/回复结果
     */
    @POST("video/saveComment.do")
    fun saveComment(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    /**
     * 更多回复
     *
     * @param params 参数map
     * @return 更多回复
     */
    @POST("video/getMoreReplyCommentList.do")
    fun getMoreReplyCommentList(@Body params: Map<String, Any>): Observable<BaseResponse<CommentInfoBean.CommentListBean.AllReplyListBean>>

    /**
     * 删除评论/回复
     *
     * @param params 参数map
     * @return 删除评论/回复
     */
    @POST("video/deleteComment.do")
    fun deleteComment(@Body params: Map<String, Any>): Observable<BaseResponse<Void>>

    /**
     * 保存视频浏览量、浏览时长
     *
     * @param params 参数map
     * @return 保存视频浏览量、浏览时长
     */
    @POST("video/saveOneRecordViewAndTime.do")
    fun saveOneRecordViewAndTime(@Body params: Map<String, Any>): Observable<BaseResponse<Boolean>>

    /**
     * 获取视频详情
     *
     * @param params 参数map
     * @return 视频详情
     */
    @POST("video/getVideoInfo.do")
    fun getVideoInfo(@Body params: Map<String, String>): Observable<BaseResponse<VideoInfoBean>>

    /**
     * 获取视频列表
     *
     * @param params 参数map
     * @return 视频列表
     */
    @POST("video/listVideoByCondition.do")
    fun listVideoByCondition(@Body params: Map<String, Any>): Observable<BaseResponse<VideoListBean>>

    /**
     * 获取用户列表
     *
     * @param params 参数map
     * @return 获取用户列表
     */
    @POST("video/listUserByCondition.do")
    fun listUserByCondition(@Body params: Map<String, Any>): Observable<BaseResponse<UserListBean>>

    /**
     * 根据类型查询视频列表
     * 1 ：喜欢的
     * 2： 我的
     *
     * @param params 分页参数
     * @return 视频列表
     */
    @POST("video/listMyVideoOrAgreeVideoList.do")
    fun listMyVideoOrAgreeVideoList(@Body params: Map<String, Any>): Observable<BaseResponse<UserVideoListBean>>

}
