package com.galmetra.android.defaults.live.api;

import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorDetailInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorUser;
import com.galmetra.android.defaults.live.model.bean.ClockInBean;
import com.galmetra.android.defaults.me.domain.UserStatistics;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 微吼云直播 API
 *
 */
public interface PelvaDorLiveService {


    /**
     * 为前端提供获取直播间信息的方法
     * @param roomId 直播间id
     * @param corpCode 公司编号
     * @return ResponseModel<PelvaDorDetailInfo>
     */
    @GET("live/getNameById.do")
    Observable<ResponseModel<PelvaDorDetailInfo>> getNameById(@Query("roomId") String roomId,
                                                                @Query("corpCode") String corpCode);
    /**
     * 为前端提供获取微吼直播access_token 的方法
     * @param corpCode 公司编号
     * @param appKey APP KEY
     * @param secretKey secretKey
     * @return ResponseModel<String>
     */
    @GET("live/getAccessTokenStr.do")
    Observable<ResponseModel<String>> getAccessTokenStr(@Query("corpCode") String corpCode,
                                                        @Query("appKey") String appKey,
                                                        @Query("secretKey") String secretKey);

    /**
     * 为前端提供获取直播状态的方法
     * @param type 直播状态
     * @param page 分页数据
     * @param userId 用户id
     * @param corpCode 公司编号
     * @param newEncryptType 是否是新加密方式 true:代表新加密  false：代表旧加密
     * @return ResponseModel<Page<PelvaDorActivityInfo>>
     */
    @GET("live/loadActivityInfo.do")
    Call<ResponseModel<Page<PelvaDorActivityInfo>>> loadActivityInfo(@Query("status") String type,
                                                          @Query("order") int order, @Query("page") Page<PelvaDorActivityInfo> page,
                                                          @Query("userId") String userId,
                                                          @Query("corpCode") String corpCode,
                                                          @Query("newEncryptType") boolean newEncryptType);

    /**
     * 为前端提供直播搜索列表获取方法
     * @param bean PelvaDorActivityInfo
     * @param page 分页数据
     * @param type 状态
     * @param userId 用户id
     * @param corpCode 公司编号
     * @param newEncryptType 是否是新加密方式 true:代表新加密  false：代表旧加密
     * @return ResponseModel<Page<PelvaDorActivityInfo>>
     */
    @GET("live/loadActivity.do")
    Observable<ResponseModel<Page<PelvaDorActivityInfo>>>  getListSearchLive(
            @Query("openPelvaDorActivity") PelvaDorActivityInfo bean,
            @Query("openPelvaDorActivityPage") Page<PelvaDorActivityInfo> page,
            @Query("status") String type,
            @Query("userId") String userId,
            @Query("corpCode") String corpCode,
            @Query("newEncryptType") boolean newEncryptType);

    /**
     *     为前端提供预约直播的方法
     *     必传 微吼的直播id
     * @param activityId 活动id
     * @return ResponseModel<String>
     */
    @GET("live/saveActivityReserve.do")
    Observable<ResponseModel<String>> saveActivityReserve(@Query("activityId") String activityId);

    /**
     * 直播浏览排行
     * @param pageNum //返回列表条数
     * @return ResponseModel<List<PelvaDorActivityInfo>>
     */
    @GET("live/listPopularLive.do")
    Call<ResponseModel<List<PelvaDorActivityInfo>>>  getlistPopularLive(
            @Query("limit") Integer pageNum,
            @Query("userId") String userId,
            @Query("corpCode") String corpCode);

    /**
     *    创建直播活动
     * @param bean PelvaDorActivityInfo
     * @param userId
     * @param corpCode
     * @return  ResponseModel<PelvaDorActivityInfo>
     */
    @GET("live/createActivity.do")
    Observable<ResponseModel<PelvaDorActivityInfo>>  createActivity(@Query("openPelvaDorActivity") PelvaDorActivityInfo bean,
                                                                    @Query("userId") String userId,
                                                                    @Query("corpCode") String corpCode);

    /**
     *    创建单播活动
     * @param bean PelvaDorActivityInfo
     * @param userId
     * @param createType 创建类型
     * @return  ResponseModel<PelvaDorActivityInfo>
     */
    @GET("live/createSingleActivity.do")
    Observable<ResponseModel<PelvaDorActivityInfo>>  createSingleActivity(@Query("openPelvaDorActivity")
                                                                               PelvaDorActivityInfo bean,
                                                                       @Query("userId") String userId,
                                                                       @Query("corpCode") String corpCode,
                                                                       @Query("createType") String createType);

    /**
     *    获取直播活动详情
     */
    @GET("live/getActivityDetail.do")
    Observable<ResponseModel<PelvaDorActivityInfo>>
    getActivityDetail(@Query("activityId") String activityId, @Query("corpCode") String corpCode,
                      @Query("userId") String userId, @Query("newEncryptType") boolean newEncryptType);

    /**
     *    为前端提供校验进入启播的方法
     * @param roomId
     * @param corpCode
     * @param userId
     * @return
     */
    @GET("live/startActivity.do")
    Observable<ResponseModel<Boolean>>  startActivity(@Query("roomId") String roomId,
                                                               @Query("corpCode") String corpCode,
                                                               @Query("userId") String userId);

    /**
     *    为前端提供结束直播的方法
     * @param roomId
     * @return
     */
    @GET("live/updatePersonalDataForFinishLive.do")
    Observable<ResponseModel<Void>>  updatePersonalDataForFinishLive(@Query("roomId") String roomId);


    /**
     *    为前端提供结束直播的方法
     * @return
     */
    @POST("live/finishActivity.do")
    Observable<ResponseModel<Void>>  finishActivity(@Query("activityId") String activityId);
    /**
     * 留存云存储数据
     * @param roomId
     * @param userId
     * @param corpCode
     * @return
     */
    @GET("live/recordCloudAppDataInfo.do")
    Observable<ResponseModel<Void>>  recordCloudAppData(@Query("roomId") String roomId,
                                                       @Query("userId") String userId, @Query("corpCode") String corpCode,
                                                       @Query("city") String city);
    /**
     * 移除云存储数据
     * @param roomId
     * @param userId
     * @param corpCode
     * @return
     */
    @GET("live/removeCloudAppData.do")
    Observable<ResponseModel<Void>>  removeCloudAppData(@Query("roomId") String roomId,
                                                         @Query("userId") String userId, @Query("corpCode") String corpCode);

    /**
     *    可创建直播判断
     * @param userId 用户id
     * @param corpCode
     * @return
     */
    @GET("live/canCreateActivity.do")
    Observable<ResponseModel<Boolean>>  canCreateActivity(@Query("userId") String userId,
                                                                    @Query("corpCode") String corpCode);

    /**
     *    浏览权限判断
     * @param userId 用户id
     * @param corpCode
     * @return
     */
    @GET("live/newJudgeViewAuth.do")
    Observable<ResponseModel<Boolean>>  judgeViewAuth(@Query("activityId") String activityId,
                                                                   @Query("userId") String userId,
                                                                   @Query("corpCode") String corpCode);

    /**
     *    保存开播预约方法
     * @param activityId
     * @return
     */
    @POST("live/saveEnrollRecord.do")
    Observable<ResponseModel<Boolean>>  saveEnrollRecord(@Query("activityId") String activityId);

    /**
     *    为前端提供是否报名的方法（用于学分）
     * @param activityId
     * @return
     */
    @POST("live/checkUserSign.do")
    Observable<ResponseModel<Boolean>>  checkUserSign(@Query("activityId") String activityId);

    /**
     * 为前端提供刷新获取信息拉动观看，刷新方法
     * @param corpCode 公司id
     * @return
     */
    @GET("live/listUserByRoomId.do")
    Observable<ResponseModel<List<OpenPelvaDorUser>>>  listUserByRoomId(@Query("roomId") String roomId,
                                                              @Query("corpCode") String corpCode);


    /**
     * The user object is passed as a single query parameter, so what is actually sent depends on
     * how the converter turns a PelvaDorUser into a string.
     */
    @GET("live/updateUser.do")
    Observable<ResponseModel<Void>>  updateUser(@Query("openPelvaDorUser") PelvaDorUser user,
                                                @Query("corpCode") String corpCode);
    /**
     * 保存回放观看记录
     * @param activityId 活动id
     * @return
     */
    @GET("live/saveOrUpdateReplayUserById.do")
    Observable<ResponseModel<Boolean>>  watchLiveRecord(@Query("activityId") String activityId,
    													@Query("city") String city,
                                                        @Query("type") String type);

    /**
     * 导入微吼生成的视频文件到回放列表
     */
    @GET("live/generateRecord.do")
    Observable<ResponseModel<String>> generateRecord(@Query("activityId") String activityId,
                                                     @Query("subject") String subject,
                                                     @Query("startCutSecond") String startCutSecond,
                                                     @Query("endCutSecond") String endCutSecond);

    /**
     * Takes an activity and company code and returns a Boolean result.
     */
    @GET("live/checkTotalConcurrent.do")
    Observable<ResponseModel<Boolean>>  checkTotalConcurrent(@Query("activityId") String activityId,
                                                                       @Query("corpCode") String corpCode);

    /**
     * 获取打赏数额
     * @param activityId
     * @param corpCode
     * @return  ResponseModel<Integer>
     */
    @GET("mc/getTipAmount.do")
    Observable<ResponseModel<Integer>>  getTipAmount(@Query("activityId") String activityId,
                                                               @Query("corpCode") String corpCode);
    
    /**
     * Takes no parameters, so the request carries no explicit user or company.
     */
    @GET("live/getCoinAmount.do")
	Observable<ResponseModel<Integer>> getCoinAmount();
   
    /**
     * Loads statistics for the given userId.
     */
    @GET("user/getUserStatisticsNew.do")
	Observable<ResponseModel<UserStatistics>> getUserStatisticsNew(@Query("userId") String userId);
    
    /**
     * 打赏老师
     * @param fromUserId
     * @param toUserId
     * @param activityId
     * @param amount
     * @param corpCode
     * @param fromUserName
     * @return
     */
	@GET("live/rewardLive.do")
    Observable<ResponseModel<Boolean>> rewardLive(@Query("fromUserId") String fromUserId, 
    		@Query("toUserId") String toUserId,@Query("activityId") String activityId,
    		@Query("amount") Integer amount,@Query("corpCode") String corpCode,
    		@Query("fromUserName") String fromUserName);
	
	/**
     * 签到
     * @param activityId
     * @return
     */
	@POST("live/beforeSign.do")
    Observable<ResponseModel<Boolean>> beforeSign(@Query("activityId") String activityId
    		);
	
	
	/**
     * 随机签到
     * @param activityId
     * @return
     */
	@POST("live/randomSign.do")
    Observable<ResponseModel<ClockInBean>> randomSign(@Query("onlyTime") Boolean onlyTime,
                                                      @Query("activityId") String activityId
    		);
	

}
