/*
 * Retrofit declarations for the messaging backend: contact lookups with pinyin, the user's group
 * list and the activity linked to a group. Every endpoint is a POST with its parameters sent as
 * query strings, and each reply is wrapped in ResponseModel. Most methods return an RxJava
 * Observable, so nothing is sent until a caller subscribes.
 */
package com.galmetra.android.defaults.eim.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.domain.EimGroupInfo;
import com.galmetra.android.defaults.tam.domain.ActInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 即时通讯接口
 */
public interface EimService {

    @POST("eim/loadAllContactsWithPinyin.do")
    Observable<ResponseModel<List<EimContacts>>> loadAllContactsWithPinyin(@Query("corpCode") String corpCode);

    /**
     * The map supplies extra query parameters beside corpCode; its keys and lists are chosen by
     * the caller.
     */
    @POST("eim/loadContactsWithPinyinByUserIds.do")
    Observable<ResponseModel<List<EimContacts>>> loadContactsWithPinyinByUserIds(@Query("corpCode") String corpCode,
            @QueryMap Map<String, List<String>> userIds);

    /**
     * Same endpoint and parameters as the method above, but it returns a Retrofit Call, so a
     * caller can execute it synchronously or enqueue it instead of subscribing.
     */
    @POST("eim/loadContactsWithPinyinByUserIds.do")
    Call<ResponseModel<List<EimContacts>>> loadContactsWithPinyinByUserIdsCall(@Query("corpCode") String corpCode,
            @QueryMap Map<String, List<String>> userIds);

    @POST("eim/loadUserWithPinyinById.do")
    Observable<ResponseModel<EimContacts>> loadUserWithPinyinById(@Query("corpCode") String corpCode, @Query("userId") String userId);

    /**
     * The reply is split into tamGroups and ucGroups inside EimGroupInfo.
     */
    @POST("eim/listGroup.do")
    Observable<ResponseModel<EimGroupInfo>> listGroup();

    /**
     * Its ActInfo result is what EimChatPresenter uses to choose between the activity chat and the
     * plain chat.
     */
    @POST("eim/loadActivityInfoByGroupId.do")
    Observable<ResponseModel<ActInfo>> loadActivityInfoByGroupId(@Query("groupId") String groupId);
}
