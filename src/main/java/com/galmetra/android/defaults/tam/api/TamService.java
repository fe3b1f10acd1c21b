/*
 * Retrofit declarations of the training activity endpoints: activities, published micro activities
 * and their stages, collected materials, contacts, sign-in, scores, exam ranking and the photo
 * wall. Every method is a POST whose arguments travel as URL query parameters, not in a body;
 * non-string arguments such as Page or UserSignInfo become text through the Retrofit instance's
 * string converter, falling back to toString(). Paged lists return Call, so the caller runs
 * execute or enqueue itself, while single actions return an RxJava 1 Observable, which needs an
 * RxJava call adapter on the Retrofit instance. Paths have no leading slash, so they resolve under
 * the base URL's path.
 */
package com.galmetra.android.defaults.tam.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.domain.ActStage;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;
import com.galmetra.android.defaults.tam.domain.PhotoWall;
import com.galmetra.android.defaults.tam.domain.PhotoWallComment;
import com.galmetra.android.defaults.tam.domain.TestResultInfo;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;
import com.galmetra.android.defaults.tam.domain.UserScoreItem;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 培训活动接口
 */
public interface TamService {

    /**
     * Sends the whole Page as one "page" query value and gets back a Page of the same element
     * type, the pattern every paged method here follows.
     */
    @POST("tam/loadMyActivities.do")
    Call<ResponseModel<Page<ActInfo>>> loadMyActivities(@Query("page") Page<ActInfo> page);

    @POST("tam/findActivityInfoForSendMessage.do")
    Observable<ResponseModel<ActInfo>> findActivityInfoForSendMessage(@Query("activityId") String activityId);

    @POST("tam/loadPublishedMicroActivities.do")
    Observable<ResponseModel<List<ActMatRel>>> loadPublishedMicroActivities(@Query("activityId") String activityId);

    /**
     * Same path as loadPublishedMicroActivities; only the return type differs, so a caller can
     * take a Call instead of an Observable for the same list.
     */
    @POST("tam/loadPublishedMicroActivities.do")
    Call<ResponseModel<List<ActMatRel>>> loadPublishedMicroActivitiesCall(@Query("activityId") String activityId);

    /**
     * sourceType narrows the published relations; a null value makes Retrofit leave the parameter
     * out of the URL.
     */
    @POST("tam/listPublishedActMatRel.do")
    Observable<ResponseModel<List<ActMatRel>>> listPublishedActMatRel(@Query("activityId") String activityId, @Query("sourceType") String sourceType);

    /**
     * Returns the relations grouped into ActStage entries, each holding its own ActMatRel list,
     * rather than as one flat list.
     */
    @POST("tam/loadActMatRelByActivityId.do")
    Observable<ResponseModel<List<ActStage>>> loadActMatRelByActivityId(@Query("activityId") String activityId);

    @POST("tam/publishMicroActivity.do")
    Observable<ResponseModel<Void>> publishMicroActivity(@Query("actMatId") String actMatId);

    @POST("tam/markPublishedMicroActivityImportantType.do")
    Observable<ResponseModel<Void>> markPublishedMicroActivityImportantType(@Query("actMatId") String actMatId, @Query("importantType") String importantType);

    @POST("tam/loadMyCollectedMaterials.do")
    Call<ResponseModel<Page<MaterialInfo>>> loadMyCollectedMaterials(@Query("page") Page<MaterialInfo> page, @Query("keyword") String keyword);

    /**
     * The primitive boolean is written as "true" or "false", so this one endpoint both sets and
     * clears the collected mark.
     */
    @POST("tam/markMaterialCollected.do")
    Observable<ResponseModel<Void>> markMaterialCollected(@Query("materialId") String materialId, @Query("collected") boolean collected);

    @POST("tam/createPublicNotice.do")
    Observable<ResponseModel<Map<String, String>>> createPublicNotice(@Query("activityId") String activityId, @Query("content") String content);

    @POST("tam/loadContactsUserList.do")
    Observable<ResponseModel<List<EimContacts>>> loadContactsUserList(@Query("activityId") String activityId);

    /**
     * Duplicates loadContactsUserList as a Call, like the other Call variant above.
     */
    @POST("tam/loadContactsUserList.do")
    Call<ResponseModel<List<EimContacts>>> loadContactsUserListCall(@Query("activityId") String activityId);

    @POST("tam/listAttendUserIdByActivtityId.do")
    Observable<ResponseModel<List<String>>> listAttendUserIdByActivtityId(@Query("activityId") String activityId);

    /**
     * Differs from listAttendUserIdByActivtityId only in its path; both return bare user id
     * strings for one activity.
     */
    @POST("tam/loadAllAttendUserIdByActivityId.do")
    Observable<ResponseModel<List<String>>> loadAllAttendUserIdByActivityId(@Query("activityId") String activityId);

    @POST("tam/getCurrentValidSignInfo.do")
    Observable<ResponseModel<LaunchSignInfo>> getCurrentValidSignInfo(@Query("activityId") String activityId);

    @POST("tam/getTmsActivityPicTransferType.do")
    Observable<ResponseModel<String>> getTmsActivityPicTransferType(@Query("activityId") String activityId, @Query("signId") String signId, @Query("userId") String userId);

    @POST("tam/findUserSign.do")
    Observable<ResponseModel<UserSignInfo>> findUserSign(@Query("activityId") String activityId, @Query("signId") String signId, @Query("userId") String userId);

    @POST("tam/saveSignResultV2.do")
    Observable<ResponseModel<UserSignInfo>> saveSignResultV2(@Query("userSignInfo") UserSignInfo userSignInfo);

    @POST("tam/publishSignInfoV2.do")
    Observable<ResponseModel<String>> publishSignInfoV2(@Query("launchSignInfo") LaunchSignInfo launchSignInfo);

    @POST("tam/listUserScoreInfoByActivityId.do")
    Call<ResponseModel<Page<UserScoreInfo>>> listUserScoreInfoByActivityId(@Query("page") Page<UserScoreInfo> page, @Query("activityId") String activityId);

    @POST("tam/loadUserScoreInfoByIds.do")
    Observable<ResponseModel<UserScoreInfo>> loadUserScoreInfoByIds(@Query("activityId") String activityId, @Query("userId") String userId);

    /**
     * score is a primitive double and is sent in decimal form by default, for example 5 becomes
     * "5.0"; each userScoreRemarkMap entry becomes its own query pair next to the named ones, and
     * Retrofit rejects a null key or value in that map with IllegalArgumentException.
     */
    @POST("tam/addUserScoreItem.do")
    Observable<ResponseModel<List<String>>> addUserScoreItem(@Query("activityId") String activityId, @Query("relId") String relId,
            @Query("score") double score, @Query("scoreType") String scoreType,
            @QueryMap Map<String, String> userScoreRemarkMap);

    @POST("tam/userScorePage.do")
    Call<ResponseModel<Page<UserScoreItem>>> userScorePage(@Query("page") Page<UserScoreItem> page, @Query("activityId") String activityId, @Query("userId") String userId);

    /**
     * The ranking is scoped by activity, material and actMatId at once; any of them passed as null
     * is left out of the URL.
     */
    @POST("tam/userExamRankPage.do")
    Call<ResponseModel<Page<TestResultInfo>>> userExamRankPage(@Query("page") Page<TestResultInfo> page, @Query("activityId") String activityId,
                                                                @Query("materialId") String materialId, @Query("actMatId") String actMatId);

    @POST("tam/listAllPhotoWall.do")
    Call<ResponseModel<Page<PhotoWall>>> listAllPhotoWall(@Query("page") Page<PhotoWall> page, @Query("activityId") String activityId);

    @POST("tam/savePhotoWall.do")
    Observable<ResponseModel<String>> savePhotoWall(@Query("photoWall") PhotoWall photoWall);

    @POST("tam/deletePhotoWallById.do")
    Observable<ResponseModel<Integer>> deletePhotoWallById(@Query("photoWallId") String photoWallId);

    /**
     * isPraise true or false picks the direction, so the same call both adds and removes a praise.
     */
    @POST("tam/praisePhotoWall.do")
    Observable<ResponseModel<Void>> praisePhotoWall(@Query("photoWallId") String photoWallId, @Query("isPraise") boolean isPraise);

    /**
     * The comment object carries photoWallId and parentId, which PhotoWallComment lets the caller
     * set before sending.
     */
    @POST("tam/savePhotoWallComment.do")
    Observable<ResponseModel<String>> savePhotoWallComment(@Query("photoWallComment") PhotoWallComment photoWallComment);

    @POST("tam/deletePhotoWallCommentById.do")
    Observable<ResponseModel<Integer>> deletePhotoWallCommentById(@Query("commentId") String commentId);
}
