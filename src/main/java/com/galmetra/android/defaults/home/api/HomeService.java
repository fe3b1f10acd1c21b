package com.galmetra.android.defaults.home.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.home.domain.RankList;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 首页接口
 */
public interface HomeService {

    /**
     * 各排行榜的前三名
     */
    @GET("rank/getTopThreeRanksByTypeNew.do")
    Observable<ResponseModel<List<RankList>>> getTopThreeRanksByTypeNew(@Query("rankType") String rankType,
                                                                        @Query("platform") String platform,
                                                                        @Query("cloudVersion") String cloudVersion);
}
