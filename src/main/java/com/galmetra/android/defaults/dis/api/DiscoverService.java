/*
 * Declares the Retrofit endpoints for the discover page, the colleague circle, topics, activities
 * and rewards. Methods returning Observable are used through RxJava, and those returning Call are
 * executed or enqueued by the caller. Neither kind sends anything until it is subscribed or
 * executed. Every POST here carries its arguments as query parameters rather than as a request
 * body. Paged searches take a Page object and return a Page of the same element type inside
 * ResponseModel.
 */
package com.galmetra.android.defaults.dis.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.dis.domain.ActivityInfo;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.RewardDetailInfo;
import com.galmetra.android.defaults.dis.domain.RewardInfo;
import com.galmetra.android.defaults.dis.domain.Topic;
import com.galmetra.android.defaults.dis.domain.WorkmateCircle;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.lib.base.bean.CloudSettingBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 发现、同事圈接口
 */
public interface DiscoverService {

    @GET("im/getUnReadCountAndLastFace.do")
    Observable<ResponseModel<WorkmateCircle>> getUnReadCountAndLastFace(@Query("userId") String userId);

    @GET("tam/listOperationalActivityInfo.do")
    Observable<ResponseModel<List<ActInfo>>> listOperationalActivityInfo();

    /**
     * Same path as listOperationalActivityInfo; this variant adds a status filter and returns a
     * Call.
     */
    @GET("tam/listOperationalActivityInfo.do")
    Call<ResponseModel<List<ActInfo>>> listOperationalActivityInfoCall(@Query("status") String status);

    /**
     * Both objects are passed as query values, so Retrofit converts each one to a string rather
     * than serialising it into a body.
     */
    @POST("tam/searchMyActivities.do")
    Call<ResponseModel<Page<ActInfo>>> searchMyActivities(@Query("page") Page<ActInfo> page, @Query("activityInfo") ActivityInfo activityInfo);

    @GET("link/canShowLink.do")
    Observable<ResponseModel<Boolean>> canShowLink();

    @GET("discovery/getDiscoveryInfos.do")
    Observable<ResponseModel<List<CloudSettingBean.PopularizeBean>>> getDiscoveryInfos();

    @GET("xmly/getXmlyUrl.do")
    Observable<ResponseModel<String>> getXmlyUrl();

    @POST("im/searchColleagueMessagePage.do")
    Call<ResponseModel<Page<WorkmateCircleItem>>> searchColleagueMessagePage(@Query("page") Page<WorkmateCircleItem> page);

    @POST("im/searchUserMessagePage.do")
    Call<ResponseModel<Page<WorkmateCircleItem>>> searchUserMessagePage(@Query("colleagueMessage") WorkmateCircleItem colleagueMessage, @Query("page") Page<WorkmateCircleItem> page);

    @POST("im/searchImColleagueCommentPage.do")
    Call<ResponseModel<Page<ColleagueComment>>> searchImColleagueCommentPage(@Query("comment") ColleagueComment comment, @Query("page") Page<ColleagueComment> page);

    /**
     * The parameter order differs from searchUserMessagePage, but Retrofit binds parameters by
     * annotation, so the order has no effect on the request.
     */
    @POST("im/searchTopicMessagePage.do")
    Call<ResponseModel<Page<WorkmateCircleItem>>> searchTopicMessagePage(@Query("page") Page<WorkmateCircleItem> page, @Query("colleagueMessage") WorkmateCircleItem colleagueMessage);

    @POST("im/searchTopicPage.do")
    Call<ResponseModel<Page<Topic>>> searchTopicPage(@Query("page") Page<Topic> page, @Query("topic") Topic topic);

    @GET("im/getTopicById.do")
    Observable<ResponseModel<Topic>> getTopicById(@Query("topicId") String topicId);

    @POST("im/saveUniqueTopic.do")
    Observable<ResponseModel<String>> saveUniqueTopic(@Query("topic") Topic topic);

    @POST("im/getTipDetailByColleagueMessageId.do")
    Call<ResponseModel<Page<RewardDetailInfo>>> getTipDetailByColleagueMessageId(@Query("colleagueMessageId") String colleagueMessageId, @Query("page") Page<RewardDetailInfo> page);

    @POST("im/publishColleagueMsgWithShare.do")
    Observable<ResponseModel<Boolean>> publishColleagueMsgWithShare(@Query("colleagueMessage") WorkmateCircleItem colleagueMessage);

    @POST("im/getColleagueDetail.do")
    Observable<ResponseModel<WorkmateCircleItem>> getColleagueDetail(@QueryMap Map<String, String> colleagueMessageId);

    /**
     * Boolean values are sent in their string form; CircleModel sends isRead=false.
     */
    @POST("im/getUnreadCountFace.do")
    Observable<ResponseModel<ColleagueComment>> getUnreadCountFace(@QueryMap Map<String, Boolean> body);

    @POST("im/getMessageUserDetail.do")
    Observable<ResponseModel<UserInfo>> getMessageUserDetail(@QueryMap Map<String, String> body);

    /**
     * A Void response carries no payload, so callers learn only whether the call succeeded or
     * failed.
     */
    @POST("im/emptyAllPromoteMsg.do")
    Observable<ResponseModel<Void>> emptyAllPromoteMsg();

    @POST("im/fakeDeleteMessage.do")
    Observable<ResponseModel<Boolean>> fakeDeleteMessage(@QueryMap Map<String, String> messageId);

    @POST("im/fakeDeleteCommentMsg.do")
    Observable<ResponseModel<Boolean>> fakeDeleteCommentMsg(@QueryMap Map<String, String> commentId);

    @POST("im/agreeOrCancelMsg.do")
    Observable<ResponseModel<String>> agreeOrCancelMsg(@QueryMap Map<String, String> message);

    /**
     * The whole comment is one query value under the key the caller picks, which is
     * openColleagueComment in CircleModel.
     */
    @POST("im/addMessageComment.do")
    Observable<ResponseModel<ColleagueComment>> addMessageComment(@QueryMap Map<String, ColleagueComment> comment);

    @POST("im/deleteComment.do")
    Observable<ResponseModel<Void>> deleteComment(@QueryMap Map<String, String> commentId);

    /**
     * The reply item carries the persons and tipAmount totals that CircleModel reads after a
     * reward.
     */
    @POST("im/imReward.do")
    Observable<ResponseModel<WorkmateCircleItem>> imReward(@QueryMap Map<String, RewardInfo> rewardInfo);

    @POST("im/saveColleagueBgImg.do")
    Observable<ResponseModel<Void>> saveColleagueBgImg(@QueryMap Map<String, String> bgImg);

    /**
     * Returns a nullable Integer, which CircleModel maps to 0 when it is null.
     */
    @GET("mc/getCanUseCoinAmount.do")
    Observable<ResponseModel<Integer>> getCanUseCoinAmount();
}
