/*
 * Retrofit declarations for managing an activity's sign-ins: listing launched sign-ins and their
 * results, changing a sign-in's status, rewriting results and extending the effective time. Lists
 * come back as Call and updates as Observable.
 */
package com.galmetra.android.defaults.tam.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 签到管理接口
 */
public interface TamSignManageService {

    @POST("tam/loadSignInfos.do")
    Call<ResponseModel<List<LaunchSignInfo>>> loadSignInfos(@Query("activityId") String activityId);

    @POST("tam/loadSignResults.do")
    Call<ResponseModel<LaunchSignInfo>> loadSignResults(@Query("activityId") String activityId, @Query("signId") String signId);

    @POST("tam/updateSignInfoStatus.do")
    Observable<ResponseModel<Void>> updateSignInfoStatus(@Query("signId") String signId, @Query("status") String status);

    /**
     * Each map key becomes a query name and its whole List becomes one value through the string
     * converter; a null key or list makes Retrofit throw.
     */
    @POST("tam/updateSignResults.do")
    Observable<ResponseModel<Void>> updateSignResults(@QueryMap Map<String, List<UserSignInfo>> signResultMap);

    @POST("tam/delaySignEffectiveTime.do")
    Observable<ResponseModel<Void>> delaySignEffectiveTime(@Query("launchSignInfo") LaunchSignInfo launchSignInfo);
}
