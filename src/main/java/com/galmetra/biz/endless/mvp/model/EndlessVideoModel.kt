/*
 * Wraps the endless-video endpoints: each method packs its arguments into a request body, posts it
 * through the shared apiService and composes SchedulerUtils.ioToMain. Only getVideoInfoById also
 * applies ResponseUtils.handleResult; the others return the BaseResponse wrapper, so the caller
 * checks success. The methods share no state besides apiService, so they can be called in any
 * order, and a request is only sent once its Observable is subscribed.
 */
package com.galmetra.biz.endless.mvp.model

import com.galmetra.biz.endless.api.EndlessApiService
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

/**
 *
 *    desc   : 无限宝贝 视频连播的Model
 */
class EndlessVideoModel {
    /**
     * Created once per model from RetrofitManager; every method below posts through it.
     */
    private val apiService: EndlessApiService = RetrofitManager.createApiService(
        EndlessApiService::class.java
    )

    /**
     * 获取无限宝贝-视频播放列表
     *
     * @param pageBean 分页参数
     * @return 视频列表
     */
    fun getVideoInfoList(
        pageBean: PageBean
    ): Observable<BaseResponse<List<VideoInfoBean>>> {
        // The PageBean object itself is the body here, while the other paged calls send
        // pageBean.toMap().
        return apiService.listVideoInfo(pageBean)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 获取视频详情
     *
     * @param videoId 视频id
     * @return 视频详情
     */
    fun getVideoInfoById(videoId: String): Observable<VideoInfoBean> {
        // An immutable Map<String, String> fits getVideoInfo's narrower body type.
        val map = mapOf("videoId" to videoId)
        // Only this method adds ResponseUtils.handleResult, so it emits the bare VideoInfoBean
        // instead of the BaseResponse wrapper.
        return apiService.getVideoInfo(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * 保存视频观看信息
     *
     * @param time 观看时长
     * @param videoId 视频id
     * @return 观看结果
     */
    fun saveVideoViewedAndTime(time: Int, videoId: String): Observable<BaseResponse<Boolean>> {
        // LinkedHashMap keeps keys in insertion order; the watch duration is passed on unchanged.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["time"] = time
        map["videoId"] = videoId
        return apiService.saveOneRecordViewAndTime(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 统计点赞、收藏、分享数据
     *
     * @param type 操作类型，1：赞；2：收藏；3：分享
     * @param videoId 视频id
     * @return 点赞、收藏、分享-统计结果
     */
    fun countAgreeCollectionShare(
        type: Int,
        videoId: String
    ): Observable<BaseResponse<Boolean>> {
        // Same body shape as cancelCollectionOrAgree; only the endpoint differs, e.g. type 1 with
        // a video id records a like, and the cancel call with the same pair removes it.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["type"] = type
        map["videoId"] = videoId
        return apiService.collectionOrAgree(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 取消收藏（点赞）视频
     *
     * @param type 类型（1：点赞；2：收藏）
     * @param videoId 视频id
     * @return 取消点赞/收藏结果
     */
    fun cancelCollectionOrAgree(
        type: Int,
        videoId: String
    ): Observable<BaseResponse<Boolean>> {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["type"] = type
        map["videoId"] = videoId
        return apiService.cancelCollectionOrAgree(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 获取评论列表
     *
     * @param pageBean 分页参数
     * @param contentId 评论/回复id(评论id或者回复id)
     * @return 评论列表
     */
    fun getCommentList(pageBean: PageBean, contentId: String): Observable<BaseResponse<CommentInfoBean>> {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["contentId"] = contentId
        // Page fields are merged flat after contentId; putAll would replace contentId if the page
        // map held that key.
        map.putAll(pageBean.toMap())
        return apiService.getCommentList(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 保存评论/回复
     *
     * @param contentId 视频内容id（如果是评论，通过点击某个评论回复，就是评论id；如果是回复评论，通过
     * 点击某个回复评论继续评论，可能是评论id也有可能是回复评论id)
     * @param comment 评论内容
     * @param commentType 评论类型(1:评论，2:回复)
     * @param commentId 评论id（如果本次是回复评论，返回的是评论id）
     * @param replyUserId 被回复的用户id（“@”到的那个人）
     * @param replyCommentId 回复评论id（如果本次是回复评论，返回的是回复评论id）
     * @return 保存评论/回复结果
     */
    fun saveComment(
        contentId: String,
        comment: String,
        commentType: String,
        commentId: String?,
        replyUserId: String?,
        replyCommentId: String?
    ): Observable<BaseResponse<Any>> {
        // Values are Any? so null commentId, replyUserId and replyCommentId can be passed, e.g.
        // for a top-level comment with commentType "1".
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["contentId"] = contentId
        map["comment"] = comment
        map["commentType"] = commentType
        map["commentId"] = commentId
        map["replyUserId"] = replyUserId
        map["replyCommentId"] = replyCommentId
        return apiService.saveComment(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 删除评论/回复
     *
     * @param commentId 评论/回复id
     * @param commentType 类型（1:评论，2:回复)
     * @return 删除评论结果
     */
    fun deleteComment(
        commentId: String,
        commentType: String
    ): Observable<BaseResponse<Void>> {
        // The type travels as the caller's string, such as "1" for a comment or "2" for a reply.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["commentId"] = commentId
        map["commentType"] = commentType
        return apiService.deleteComment(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 获取更多回复评论列表
     *
     * @param pageBean 分页参数
     * @param commentId 评论id
     * @return 回复评论列表
     */
    fun getMoreReplyCommentList(pageBean: PageBean, commentId: String): Observable<BaseResponse<CommentInfoBean.CommentListBean.AllReplyListBean>> {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Paged like getCommentList, but keyed by commentId to fetch one comment's further
        // replies.
        map["commentId"] = commentId
        map.putAll(pageBean.toMap())
        return apiService.getMoreReplyCommentList(map)
            .compose(SchedulerUtils.ioToMain())
    }

}
