package com.galmetra.android.defaults.exam.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.exam.domain.ExamInfo;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.ExamOrTestBean;
import com.galmetra.android.defaults.exam.domain.ExamRankResultInfo;
import com.galmetra.android.defaults.exam.domain.Exercise;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Title: ExamService
 * Description: 考试接口
 */

public interface ExamService {

    /**
     * 获取所有需要参加的考试列表信息
     *
     * @return data=考试列表
     */
    @GET("exam/getMyExamList.do")
    Observable<ResponseModel<List<ExamInfoNew>>> getMyExamList(@Query("type") int exerType,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 我的练习
     *
     * @param pageNo   页码
     * @param pageSize 页长
     * @return data=练习列表
     */
    @GET("exercise/myexerlist.do")
    Observable<ResponseModel<List<Exercise>>> getMyExerList(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    /**
     * 获取考试的试卷信息
     *
     * @param examId 考试id
     * @return data=试卷信息
     */
    @GET("exam/getViewExam.do")
    Observable<ResponseModel<ExamInfoNew>> getViewExam(@Query("examId") String examId);

    /**
     * 表示我的考试任务列表
     * number 多少个
     */
    @GET("exam/myExamTaskList.do")
    Observable<ResponseModel<List<ExamInfo>>> getTopExamTaskList(@Query("number") int number);

    /**
     * 进入考试时确认接口
     *
     * @param examId 考试id
     * @return data=是否允许进入考试
     */
    @GET("exam/sendConfirmCode.do")
    Observable<ResponseModel<Object>> sendConfirmCode(@Query("examId") String examId);


    /**
     * 按关键字搜索考试或练习列表
     *
     * @return data=搜索结果
     */
    @GET("exam/searchExamOrTestList.do")
    Call<ResponseModel<ExamOrTestBean>> searchExamOrTestList(
            @Query("type") int exerType, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("searchType") String searchType, @Query("keyWord") String keyWord);
    /***
     * 考试排行
     * @param examId 考试id
     * @return data=排行结果数据
     */
    @GET("exam/showUserRank.do")
    Observable<ResponseModel<ExamRankResultInfo>> showUserRank(@Query("examId") String examId);
}
