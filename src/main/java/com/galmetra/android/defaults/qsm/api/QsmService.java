package com.galmetra.android.defaults.qsm.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.qsm.domain.SurveyInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 *@Description: 问卷调查api接口
 */
public interface QsmService {

    /**
     * getTopSurveyTaskList 获取问卷数据
     * @param number number
     * @return Observable<ResponseModel<List<SurveyInfo>>>
     */
    @GET("survey/mySurveyTaskList.do")
    Observable<ResponseModel<List<SurveyInfo>>> getTopSurveyTaskList(@Query("number") int number);

}
