/*
 * Retrofit endpoints for VIP courses. The list call returns a Call, which the caller must execute
 * or enqueue itself. Removing a course and loading its detail return RxJava Observables instead.
 * getGoodsInfo takes its parameters as a free-form map, so the caller supplies every key.
 */
package com.galmetra.android.defaults.vip.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * VIP课程接口（路径按方法名）
 */
public interface VipCourseService {

    @GET("vipCourse/getVipCourseList.do")
    Call<ResponseModel<Page<VipCourseInfo>>> getVipCourseList(@Query("page") Page<VipCourseInfo> page,
                                                              @Query("status") String status);

    /**
     * Both ids are sent, so callers need an entry's orderItemId and codeItemId together.
     */
    @GET("vipCourse/removeGoodsBySelf.do")
    Observable<ResponseModel<VipCourseInfo>> removeGoodsBySelf(@Query("orderItemId") String orderItemId,
                                                               @Query("codeItemId") String codeItemId);

    @GET("vipCourse/getGoodsInfo.do")
    Observable<ResponseModel<VipCourseDetailInfo>> getGoodsInfo(@QueryMap Map<String, String> map);
}
