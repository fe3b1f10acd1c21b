/*
 * Retrofit endpoints for knowledge items: downloadKm fetches a knowledge detail by id, and
 * addNumber sends a resource id and returns a Boolean. Both are GET requests wrapped in
 * ResponseModel.
 */
package com.galmetra.android.defaults.km.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 知识接口（路径按方法名）
 */
public interface KnowledgeService {

    @GET("km/downloadKm.do")
    Observable<ResponseModel<KmKnowledgeDetail>> downloadKm(@Query("knowledgeId") String knowledgeId);

    @GET("km/addNumber.do")
    Observable<ResponseModel<Boolean>> addNumber(@Query("resourceId") String resourceId);
}
