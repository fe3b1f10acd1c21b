/*
 * Retrofit endpoints for the chat backend: fetching the chat token and app key, checking, applying
 * and lifting a gag on a user in a group, and listing a group's members. Each returns an
 * Observable of the wrapped ResponseModel.
 */
package com.galmetra.android.defaults.ry.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.ry.domain.RyHttpResult;

import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 融云：取 token 与群内禁言
 */
public interface RyService {

    @POST("eim/getToken.do")
    Observable<ResponseModel<RyHttpResult>> getToken();

    @POST("eim/isUserBeGaged.do")
    Observable<ResponseModel<Boolean>> isUserBeGaged(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * minute is sent as a query string, so callers format the duration themselves.
     */
    @POST("eim/gagUser.do")
    Observable<ResponseModel<Void>> gagUser(@Query("userId") String userId, @Query("groupId") String groupId,
                                            @Query("minute") String minute);

    @POST("eim/unGagUser.do")
    Observable<ResponseModel<Void>> unGagUser(@Query("userId") String userId, @Query("groupId") String groupId);

    @POST("eim/queryGroupUserIdsByGroupId.do")
    Observable<ResponseModel<EimGroup>> queryGroupUserIdsByGroupId(@Query("groupId") String groupId);
}
