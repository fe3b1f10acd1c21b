package com.galmetra.android.defaults.me.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.me.constants.MeQueryCondition;
import com.galmetra.android.defaults.me.domain.MyCourseStudy;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 我的接口
 */
public interface MeService {

    /**
     * 我的学习课程列表
     */
    @GET("course/myStudyCourseList.do")
    Call<ResponseModel<Page<MyCourseStudy>>> myStudyCourseList(@Query("page") Page<MyCourseStudy> page,
                                                               @Query("queryCondition") MeQueryCondition condition,
                                                               @Query("keyword") String keyword);

    /**
     * 是否首次完善个人资料
     */
    @GET("user/isFirstImprovePersonalData.do")
    Observable<ResponseModel<Boolean>> isFirstImprovePersonalData(@Query("userId") String userId,
                                                                  @Query("appCode") String appCode);

    /**
     * 金币任务列表
     */
    @GET("mcCoin/listMcCoinTaskByUserId.do")
    Observable<ResponseModel<List<NoviceTask>>> listMcCoinTaskByUserId(@Query("taskType") String taskType,
                                                                       @Query("terminal") String terminal);
}
