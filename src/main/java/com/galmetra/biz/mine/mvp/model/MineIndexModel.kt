/*
 * Exposes the profile screen's network calls as RxJava Observables, each requested on io and
 * delivered on main through SchedulerUtils.ioToMain. Two Retrofit services back it, both created
 * lazily on first use and then reused. Some methods return the raw BaseResponse for the caller to
 * inspect. Others pass through ResponseUtils, so subscribers receive only the unwrapped payload.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.biz.mine.mvp.model.bean.GroupBean
import com.galmetra.biz.mine.mvp.model.bean.LoadSignInfoBean
import com.galmetra.biz.mine.mvp.model.bean.SignInInfoBean
import com.galmetra.biz.mine.mvp.model.bean.UserStatisticsBean
import com.galmetra.lib.base.api.PointRewardService
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MineIndexModel {

    /**
     * Built on first access and kept for the model's lifetime.
     */
    private val apiService by lazy {
        RetrofitManager.createApiService(MineApiService::class.java)
    }

    private val pointRewardService by lazy {
        RetrofitManager.createBaseApiService(PointRewardService::class.java)
    }

    /**
     * The response stays wrapped, so the subscriber must read its status itself.
     */
    fun getUserBaseInfo(): Observable<BaseResponse<UserInfoBean>> =
        apiService.getUserBaseInfo().compose(SchedulerUtils.ioToMain())

    /**
     * The id is sent as the only entry of the map, under the key "userId".
     */
    fun getUserStatisticsInfo(userId : String): Observable<BaseResponse<UserStatisticsBean>> {
            var map = mapOf<String, String>("userId" to userId)
            return apiService.getUserStatisticsInfo(map).compose(SchedulerUtils.ioToMain())
    }

    fun getPointsAvaliable(): Observable<BaseResponse<Float>> =
        pointRewardService.getAvaliablePoints().compose(SchedulerUtils.ioToMain())

    /**
     * Unlike saveSign, the payload comes back wrapped in BizResultNullable rather than as the bare
     * bean.
     */
    fun getLoadSignInfo(): Observable<BizResultNullable<LoadSignInfoBean>> {
        return apiService.loadSignInfo().compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResultNullable())
    }

    fun saveSign(): Observable<SignInInfoBean> = apiService.saveSign().compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())

    fun getOnlineService(): Observable<String> =  apiService.getAdaptedLink().compose(SchedulerUtils.ioToMain())
        .compose(ResponseUtils.handleResult())


    //获取同名单点登录的数据
    fun getGroupSsoList(): Observable<List<GroupBean>> =
        apiService.groupSsoList().compose(
            SchedulerUtils.ioToMain()
        ).compose(ResponseUtils.handleResult())

}
