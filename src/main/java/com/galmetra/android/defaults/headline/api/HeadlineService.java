/*
 * Retrofit endpoint declarations for the headline feature: first-level channels, the latest items,
 * and paged content for one channel. Relative paths resolve against the base URL of the Retrofit
 * instance that builds the service. Every result is wrapped in ResponseModel.
 */
package com.galmetra.android.defaults.headline.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.defaults.headline.domain.HeadlineChannel;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 每日头条接口
 */
public interface HeadlineService {

    /**
     * 一级栏目
     */
    @GET("index/listFirstChannel.do")
    Observable<ResponseModel<List<HeadlineChannel>>> listFirstChannel();

    /**
     * 最新资讯
     */
    @GET("index/listLatestInfoContent.do")
    Observable<ResponseModel<List<DailyHeadline>>> listLatestInfoContent();

    /**
     * Hits the same endpoint as listLatestInfoContent, but returns a Call that the caller executes
     * or enqueues itself instead of subscribing to it.
     */
    @GET("index/listLatestInfoContent.do")
    Call<ResponseModel<List<DailyHeadline>>> listLatestInfoContentCall();

    /**
     * 栏目下授权的内容
     */
    @GET("index/getAvailableContents.do")
    Call<ResponseModel<Page<DailyHeadline>>> getAvailableContents(@Query("page") Page<DailyHeadline> page,
                                                                  @Query("channelId") String channelId);
}
