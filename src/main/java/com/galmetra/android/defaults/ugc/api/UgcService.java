/*
 * Retrofit endpoints for the audio micro-course. Each returns an RxJava Observable wrapping a
 * ResponseModel. saveMicroCourse posts upload pages and gets a String back. updateUserMake sends a
 * make's id, name, status and pages. getUserMakeById loads one UserMake. updateColleagueAndStatus
 * posts an OpenColleagueMessage and gets a Boolean back.
 */
package com.galmetra.android.defaults.ugc.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.AudioMicroUpload;
import com.galmetra.android.defaults.ugc.domain.OpenColleagueMessage;
import com.galmetra.android.defaults.ugc.domain.UserMake;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 语音微课接口
 */
public interface UgcService {

    /**
     * The map travels as query parameters on the POST, not as a request body.
     */
    @POST("microCourse/saveMicroCourse.do")
    Observable<ResponseModel<String>> saveMicroCourse(@QueryMap Map<String, List<AudioMicroUpload>> courseResources);

    /**
     * The id, name and status also go as query parameters, alongside the map of pages.
     */
    @POST("microCourse/updateUserMake.do")
    Observable<ResponseModel<String>> updateUserMake(@Query("makeId") String makeId, @Query("makeName") String makeName,
                                                     @Query("status") String status,
                                                     @QueryMap Map<String, List<AudioMicroRel>> userMakeRels);

    @GET("microCourse/getUserMakeById.do")
    Observable<ResponseModel<UserMake>> getUserMakeById(@Query("makeId") String makeId);

    @POST("im/updateColleagueAndStatus.do")
    Observable<ResponseModel<Boolean>> updateColleagueAndStatus(@QueryMap Map<String, OpenColleagueMessage> openColleagueMessage);
}
