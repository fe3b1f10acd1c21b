/*
 * Declares the Retrofit GET endpoints for the resource index screen. Each method returns an rx
 * Observable of a ResponseModel that wraps a list. The count-based calls send their Integer
 * argument as the "number" query parameter. The live call also sends a "newEncryptType" flag.
 */
package com.galmetra.android.defaults.res.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.res.domain.KmKnowledgeDetail;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each method builds a request from its relative path and parameters. The request is made only
 * when the returned Observable is subscribed.
 */
public interface ResService {

    /**
     * 获取开放的移动应用
     */
    @GET("tam/discoveryMobileApps.do")
    Observable<ResponseModel<List<MobileApp>>> getListOpenMobileApps();

    /**
     * 根据数量获取推荐课程
     */
    @GET("course/listSpecifiedNumberCourse.do")
    Observable<ResponseModel<List<LatestCourseInfo>>> getRecommendCourseInfo(@Query("number") Integer number);


    /**
     * 获取最新点和面信息详情
     */
    @GET("km/lisSpecifiedNumLatestKm.do")
    Observable<ResponseModel<List<KmKnowledgeDetail>>> getLatesKmKDatainfo(@Query("number") Integer number);

    /**
     * 获取最新直播信息
     */
    @GET("live/listSpecifiedNumLatestLive.do")
    Observable<ResponseModel<List<PelvaDorActivityInfo>>> getLatesLiveinfo(@Query("number") Integer number, @Query("newEncryptType") boolean newEncryptType);

}
