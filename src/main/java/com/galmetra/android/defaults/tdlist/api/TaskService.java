/*
 * Retrofit declaration of the today-task page query. It takes a Page and a task type as query
 * parameters, and the response is wrapped in ResponseModel.
 */
package com.galmetra.android.defaults.tdlist.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.mc.comp.listview.Page;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 今日任务接口
 */
public interface TaskService {

    /**
     * 根据条件查询我的今日任务
     */
    @GET("task/searchMyTodayTaskPage.do")
    Observable<ResponseModel<Page<TodayTaskInfo>>> searchMyTodayTaskPage(@Query("page") Page<TodayTaskInfo> page,
                                                                         @Query("taskType") String taskType);

    /**
     * Same endpoint and parameters as searchMyTodayTaskPage, but it returns a Retrofit Call, so
     * the caller can execute or enqueue it directly instead of subscribing.
     */
    @GET("task/searchMyTodayTaskPage.do")
    Call<ResponseModel<Page<TodayTaskInfo>>> searchMyTodayTaskPageCall(@Query("page") Page<TodayTaskInfo> page,
                                                                       @Query("taskType") String taskType);
}
