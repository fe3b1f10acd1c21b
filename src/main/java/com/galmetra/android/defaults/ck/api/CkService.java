/*
 * Retrofit endpoint that syncs collected behaviour events and returns them inside a ResponseModel.
 */
package com.galmetra.android.defaults.ck.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.EventCollection;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 行为采集上报
 */
public interface CkService {

    /**
     * Each map entry becomes a URL query parameter, and nothing is sent until the Observable is
     * subscribed.
     */
    @GET("ck/syncAllEventCollection.do")
    Observable<ResponseModel<List<EventCollection>>> syncAllEventCollection(@QueryMap Map<String, List<EventCollection>> params);
}
