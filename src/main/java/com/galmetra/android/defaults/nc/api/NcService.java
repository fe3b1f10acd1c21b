package com.galmetra.android.defaults.nc.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 提醒中心接口
 */
public interface NcService {

    /**
     * 按应用编码获取未读提醒数量
     *
     * @return data=应用编码与未读数量
     */
    @POST("nc/loadReminderByAppCode.do")
    Observable<ResponseModel<Map<String, Long>>> loadReminderByAppCode(@QueryMap Map<String, List<String>> params);
}
