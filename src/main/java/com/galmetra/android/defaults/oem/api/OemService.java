/*
 * Declares one Retrofit GET call that returns an RxJava Observable of a ResponseModel wrapping
 * OemInfo items, sending the count as "number".
 */
package com.galmetra.android.defaults.oem.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.oem.domain.OemInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OemService {
    /**
     * 获取我的OEM任务列表
     */
    @GET("oem/myOemTaskList.do")
    Observable<ResponseModel<List<OemInfo>>> getTopOemTaskList(@Query("number") int number);
}
