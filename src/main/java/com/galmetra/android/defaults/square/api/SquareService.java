/*
 * Declares the app-square HTTP endpoints for Retrofit, each returning an RxJava Observable of a
 * ResponseModel. Paths are relative to the base URL of the Retrofit instance that creates this
 * interface, and each @Query argument becomes a named URL query parameter.
 */
package com.galmetra.android.defaults.square.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.lib.base.bean.MobileCategoryAppBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SquareService {


    /**
     * Takes the same three filters as listMobileAppByConditionNew, but yields
     * MobileCategoryAppBean entries instead of MobileApp.
     */
    @GET("index/listMobileAppCategoryByConditionNew.do")
    Observable<ResponseModel<List<MobileCategoryAppBean>>> listMobileAppCategoryByConditionNew(@Query("showWhere") String showWhere,
                                                                                               @Query("platform") String platform,
                                                                                               @Query("cloudVersion") String cloudVersion);


    @GET("index/listMobileAppByConditionNew.do")
    Observable<ResponseModel<List<MobileApp>>> listMobileAppByConditionNew(@Query("showWhere") String showWhere,
                                                                           @Query("platform") String platform,
                                                                           @Query("cloudVersion") String cloudVersion);

    /**
     * Sends appId as a query parameter and yields one string in the response body.
     */
    @GET("tam/singleSignUrl.do")
    Observable<ResponseModel<String>> singleSignUrl(@Query("appId") String appId);


    /**
     * Filters by platform only, unlike the two ConditionNew calls.
     */
    @GET("tam/listMobileApp.do")
    Observable<ResponseModel<List<MobileApp>>> listMobileApp(@Query("platform") String platform);

}
