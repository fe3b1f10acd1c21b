package com.galmetra.biz.task.api

import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesListBean
import com.galmetra.biz.task.mvp.model.bean.MixH5ProjectBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskCourseBean
import com.galmetra.biz.task.mvp.model.bean.StudyPlansListBean
import com.galmetra.biz.task.mvp.model.bean.UnCompleteCountMapBean
import com.galmetra.biz.task.mvp.model.bean.UnexpiredStudyListBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 任务相关
 */
@JvmSuppressWildcards
interface TaskApiService {

    /**
     * 查询该用户最新资讯
     */
    @POST("index/listLatestInfoContent.do")
    fun listLatestInfoContent(): Observable<BaseResponse<List<HeadlineNewsBean>>>

    /**
     * 获取未完成任务数映射
     */
    @POST("tam/newUnCompleteCountMap.do")
    fun unCompleteCountMap(): Observable<BaseResponse<UnCompleteCountMapBean>>

    /**
     * 获取学员安排课程信息列表
     */
    @POST("course/listPlanCourseInfos.do")
    fun listPlanCourseInfos(@Body body: Map<String, Any>): Observable<BaseResponse<IssuedCoursesListBean>>

    /**
     * 课程管理 - 获取课程列表 - 方法
     */
    @POST("course/ownerChooseCourseList.do")
    fun ownerChooseCourseList(@Body body: Map<String, Any>): Observable<BaseResponse<List<OldTaskCourseBean>>>

    /**
     * 查看学员获取学习计划接口
     */
    @POST("course/listStudyPlans.do")
    fun listStudyPlans(@Body body: Map<String, Any>): Observable<BaseResponse<StudyPlansListBean>>

    /**
     * 返回学员有权限的云面授相关项目
     */
    @POST("minaFace/getMinaFaceProjectList.do")
    fun getMinaFaceProjectList(@Body body: Map<String, String>): Observable<BaseResponse<List<MixH5ProjectBean>>>

    /**
     * 获取学习计划中未学习的课程列表
     */
    @POST("course/listUnstudiedCourseInfos.do")
    fun listUnstudiedCourseInfos(@Body body: Map<String, Any>): Observable<BaseResponse<IssuedCoursesListBean>>

    /**
     * 获取未过期的学习计划列表
     */
    @POST("course/listUnexpiredStudyPlans.do")
    fun listUnexpiredStudyPlans(@Body body: Map<String, Any>): Observable<BaseResponse<UnexpiredStudyListBean>>
}
