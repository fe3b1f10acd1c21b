/*
 * Wraps LiveApiService and PointRewardService calls into Observables that carry only the payload.
 * Each method builds the request map, applies SchedulerUtils.ioToMain, and then applies
 * ResponseUtils.handleResult to unwrap BaseResponse. The point-reward methods go through a
 * separate service built by createBaseApiService. corpCode and userId are read from GlobalData
 * once, when the instance is constructed.
 */
package com.easefun.polyv.livecommon.module.model

import android.util.Log
import com.easefun.polyv.livecommon.module.api.LiveApiService
import com.easefun.polyv.livecommon.module.model.bean.ClockInBean
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.PointRewardService
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class LiveModel {

    companion object {
        const val TAG: String = "LiveModel"
    }

    private val pointsRewardService: PointRewardService =
        RetrofitManager.createBaseApiService(PointRewardService::class.java)
    private val apiService: LiveApiService = RetrofitManager.createApiService(LiveApiService::class.java)

    /**
     * Captured once at construction and defaulting to "" when there is no user info. A later
     * change to the user info is not seen by an existing instance.
     */
    private val corpCode = GlobalData.getInstance().getUserInfo()?.corpCode ?: ""
    private val userId = GlobalData.getInstance().getUserInfo()?.userId ?: ""

    /**
     * When isPointReward is true, the call goes to getCalorificAmount, which sends only
     * activityId. When it is false, activityId and corpCode are sent to the tip endpoint.
     */
    fun getTipAmount(activityId: String, isPointReward: Boolean = false): Observable<Int> {
        return if (isPointReward) {
            getCalorificAmount(activityId)
        } else {
            apiService.getTipAmount(mapOf("activityId" to activityId, "corpCode" to corpCode))
                .compose(SchedulerUtils.ioToMain())
                .compose(ResponseUtils.handleResult())
        }
    }

    fun listUserByRoomId(roomId: String): Observable<List<OpenPelvaDorUser>> {
        return apiService.listUserByRoomId(mapOf("roomId" to roomId, "corpCode" to corpCode))
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun getCoinAmount(): Observable<Int> {
        return apiService.getCoinAmount()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * The corpCode parameter shadows the field, so the caller's value is sent instead of the
     * stored one.
     */
    fun rewardLive(
        fromUserId: String,
        toUserId: String,
        activityId: String,
        amount: Int,
        corpCode: String,
        fromUserName: String
    ): Observable<Boolean> {
        // Because amount is an Int, the body is a Map<String, Any>.
        return apiService.rewardLive(
            mapOf(
                "fromUserId" to fromUserId,
                "toUserId" to toUserId,
                "activityId" to activityId,
                "amount" to amount,
                "corpCode" to corpCode,
                "fromUserName" to fromUserName
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * Sends the same three keys as removeCloudAppData, using the stored userId and corpCode.
     */
    fun recordCloudAppData(roomId: String): Observable<Void> {
        return apiService.recordCloudAppData(
            mapOf(
                "roomId" to roomId,
                "userId" to userId,
                "corpCode" to corpCode
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun removeCloudAppData(roomId: String): Observable<Void> {
        return apiService.removeCloudAppData(
            mapOf(
                "roomId" to roomId,
                "userId" to userId,
                "corpCode" to corpCode
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * onlyTime is sent as a Boolean, which is why the endpoint takes Map<String, Any>.
     */
    fun getRandomSign(onlyTime: Boolean, activityId: String): Observable<ClockInBean> {
        return apiService.randomSign(
            mapOf(
                "onlyTime" to onlyTime,
                "activityId" to activityId
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * Only activityId is sent here, with no corpCode or userId.
     */
    fun finishActivity(activityId: String): Observable<Void> {
        return apiService.finishActivity(mapOf("activityId" to activityId))
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    //积分直播——打赏积分给主持人
    fun rewardPointsToAnchor(amount: Float, referId: String, toUserId: String): Observable<String> {
        // The log line is written only when CommonConstant.debugMode is set.
        if (CommonConstant.debugMode) {
            Log.d(TAG, "rewardPointsToAnchor invoke")
        }
        // appCode and source are fixed strings. amount is passed as a Float, and referId
        // identifies what the points are rewarded for.
        return pointsRewardService.rewardPointToAnchor(
            mapOf(
                "amount" to amount,
                "appCode" to "live",
                "referId" to referId,
                "source" to "APP",
                "toUserId" to toUserId,
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    //积分直播——获取积分可用余额
    fun getAvaliablePoints(): Observable<Float> {
        // Returns the available point balance as a Float.
        return pointsRewardService.getAvaliablePoints()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    //积分直播——获取当前直播间活动的奖励积分数
    fun getCalorificAmount(activityId: String): Observable<Int> {
        // Unlike the non-point branch of getTipAmount, corpCode is not included here.
        val param = mapOf("activityId" to activityId)
        return apiService.getCalorificAmount(param)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
