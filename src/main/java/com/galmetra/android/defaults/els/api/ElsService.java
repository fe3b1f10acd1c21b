/*
 * Declares the Retrofit endpoints for courses: listings, selection, favorites and praise, pretest,
 * exam and evaluation papers, discussions, study record sync, the Aliyun player's chapters, play
 * auth and records, heartbeat upload, infix tests, share links and categories. Most methods return
 * an RxJava Observable of ResponseModel, and paged or ranked listings return a Call. Every
 * argument, including those of the POST methods, goes out as a query parameter, and no method
 * declares a body. Object arguments become strings through Retrofit's string conversion, and each
 * QueryMap entry becomes one parameter. Paths starting with "/" resolve from the host root, and
 * the others resolve against the base URL's path.
 */
package com.galmetra.android.defaults.els.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.CourseCategory;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.constants.ElsStudyHeartBeat;
import com.galmetra.android.defaults.els.domain.AddCoinAmount;
import com.galmetra.android.defaults.els.domain.AliChapterInfo;
import com.galmetra.android.defaults.els.domain.AliplayAuthInfo;
import com.galmetra.android.defaults.els.domain.AliplayRecordInfo;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.domain.ElsCourseVerification;
import com.galmetra.android.defaults.els.domain.ElsQuestion;
import com.galmetra.android.defaults.els.domain.ElsTestsUserAnswerInfo;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenPhoneCourseStudyRecord;
import com.galmetra.android.defaults.els.domain.OpenProcessInstance;
import com.galmetra.android.defaults.els.domain.QueryCondition;
import com.galmetra.android.defaults.els.domain.QuestionAndAnswer;
import com.galmetra.android.defaults.me.domain.MyCourseStudy;
import com.galmetra.android.defaults.uc.domain.AppClientInfo;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit generates the implementation. No request is sent until an Observable is subscribed or a
 * Call is executed or enqueued. Observable return types need an RxJava call adapter registered on
 * the Retrofit instance.
 */
public interface ElsService {
    /**
     * 获取应用实例信息
     * @param appCode
     * @param processType
     * @param appInstanceId
     * @return
     */
    @GET("course/getProcessInstance.do")
    Observable<ResponseModel<OpenProcessInstance>> getProcessInstance(@Query("appCode") String appCode,
                                                                      @Query("processType") String processType,
                                                                      @Query("appInstanceId") String appInstanceId);
    /**
     * 获取应用类别
     * @return
     */
    @GET("course/getCourseCategory.do")
    Observable<ResponseModel<ElsCategory>> getCourseCategory();

    /**
     * 加载推荐课程
     * @param number
     * @return
     */
    @GET("course/listLatestCourse.do")
    Observable<ResponseModel<List<LatestCourseInfo>>> listLatestCourse(@Query("number") Integer number);

    /**
     * 列出最新专题包
     * @param number
     * @return
     */
    @GET("subject/listLatestSubject.do")
    Observable<ResponseModel<List<CourseSubjectInfo>>> listLatestSubject(@Query("number") Integer number);

    /**
     * 加载精品课程的内容
     * @param openPage
     * @return
     */
    @GET("course/listExcellentCourse.do")
    Call<ResponseModel<Page<ElsCourseInfo>>> listExcellentCourse(@Query("openPage") Page<ElsCourseInfo> openPage);

    /**
     * 加载可选课程列表
     * @param openPage
     * @param queryCondition
     * @return
     */
    @GET("course/listMyCanSelectCourse.do")
    Call<ResponseModel<Page<ElsCourseInfo>>> listMyCanSelectCourse(@Query("openPage") Page<ElsCourseInfo> openPage,
                                                                           @Query("queryCondition") QueryCondition queryCondition,
                                                                           @Query("keywords") String keywords);

    /**
     * 收藏或取消收藏课程
     * @param courseId
     * @param handleType
     * @return
     */
    @GET("course/collectionOrCancelCourse.do")
    Observable<ResponseModel<Boolean>> collectionOrCancelCourse(@Query("courseId") String courseId,
                                                                      @Query("handleType") String handleType);

    /**
     * 获取组织top5课程
     * @param page 分页
     * @return
     */
    @GET("course/myCourseList.do")
    Observable<ResponseModel<List<MyCourseStudy>>> getTopCourseTaskList(@Query("page") Page<MyCourseStudy> page);

    /**
     * 获取课程的所有SCO信息
     * @param courseId
     * @return
     */
    @GET("course/getCourseScoList.do")
    Observable<ResponseModel<List<ElsScoInfo>>> getCourseScoList(@Query("courseId") String courseId);

    /**
     * 加载前测试卷内容
     * @param courseId
     * @return
     */
    @GET("course/loadPretestPaper.do")
    Observable<ResponseModel<OpenCoursePaper>> loadPretestPaper(@Query("courseId") String courseId);

    /**
     * 加载后测试卷内容
     * @param courseId
     * @return
     */
    @GET("course/loadExamPaperNew.do")
    Observable<ResponseModel<OpenCoursePaper>> loadExamPaper(@Query("courseId") String courseId,
                                                             @Query("viewResultRequest") String viewResultRequest);

    /**
     * 加载评估试卷
     * @param courseId
     * @return
     */
    @GET("course/loadEvaluatePaper.do")
    Observable<ResponseModel<OpenCoursePaper>> loadEvaluatePaper(@Query("courseId") String courseId);

    /**
     * 提交前测试卷
     * @param courseId
     * @param answerMap
     * @return
     */
    @GET("course/submitPretest.do")
    Observable<ResponseModel<OpenCoursePaperSubmitResult>> submitPretest(@Query("courseId") String courseId,
                                                                         @QueryMap Map<String, List<OpenCourseAnswerItem>> answerMap);

    /**
     * 提交后测试卷内容
     * @param courseId
     * @param examUserId
     * @param answerMap
     * @return
     */
    @GET("course/submitExam.do")
    Observable<ResponseModel<OpenCoursePaperSubmitResult>> submitExam(@Query("courseId") String courseId,
                                                                      @Query("examUserId") String examUserId,
                                                                      @QueryMap Map<String, List<OpenCourseAnswerItem>> answerMap);

    /**
     * 提交评估试卷
     * @param courseId
     * @param score
     * @param answerMap
     * @return
     */
    @GET("course/submitEvaluate.do")
    Observable<ResponseModel<OpenCoursePaperSubmitResult>> submitEvaluate(@Query("courseId") String courseId,
                                                                          @Query("score") float score,
                                                                          @QueryMap Map<String, List<OpenCourseAnswerItem>> answerMap);

    /**
     * 加载课程树
     *
     * @param courseId
     * @return
     */
    @GET("course/listCourseStepAndItems.do")
    Observable<ResponseModel<ElsCourseChapter>> listCourseStepAndItems(@Query("courseId") String courseId);

    /**
     * 学习课程
     *
     * @param courseId
     * @return
     */
    @GET("course/selectCourse.do")
    Observable<ResponseModel<OpenPhoneCourseStudyRecord>> selectCourse(@Query("courseId") String courseId,
                                                                       @Query("startTime") long startTime,
                                                                       @Query("endTime") long endTime);

    /**
     * 移除学习课程
     *
     * @param courseId
     * @return
     */
    @GET("course/removeSelectedCourse.do")
    Observable<ResponseModel<Boolean>> removeSelectedCourse(@Query("courseId") String courseId);

    /**
     * 点赞或取消点赞
     *
     * @param courseId
     * @return
     */
    @GET("course/praiseOrCancelCourse.do")
    Observable<ResponseModel<Boolean>> praiseOrCancelCourse(@Query("courseId") String courseId);

    /**
     * 加载评论内容
     *
     * @param openPage
     * @param courseId
     * @return
     */
    @GET("discuss/loadDiscuss.do")
    Call<ResponseModel<Page<ElsCourseCommentReply>>> loadDiscuss(@Query("page") Page<ElsCourseCommentReply> openPage,
                                                                 @Query("courseId") String courseId);

    /**
     * 评论课程
     *
     * @param courseId
     * @param content
     * @return
     */
    @GET("discuss/commentCourse.do")
    Observable<ResponseModel<ElsCourseCommentReply>> commentCourse(@Query("content") String content,
                                                                   @Query("courseId") String courseId);

    /**
     * 回复评论
     *
     * @param courseId
     * @param content
     * @param commentIdPath
     * @return
     */
    @GET("discuss/replyCourse.do")
    Observable<ResponseModel<ElsCourseCommentReply>> replyCourse(@Query("content") String content,
                                                                 @Query("commentIdPath") String commentIdPath,
                                                                 @Query("courseId") String courseId);

    /**
     * 删除评论
     *
     * @param discussId
     * @return
     */
    @GET("discuss/deleteDiscuss.do")
    Observable<ResponseModel<Void>> deleteDiscuss(@Query("discussId") String discussId);

    /**
     * 根据Id获取课程信息
     *
     * @param courseId
     * @return
     */
    @GET("course/getCourseByIdForApp.do")
    Observable<ResponseModel<ElsCourseInfo>> getCourseByIdForApp(@Query("courseId") String courseId);

    /**
     * 加载课程访问权限验证状态信息
     *
     * @param courseId
     * @return
     */
    @GET("course/checkUserCanLoadCourseForMobile.do")
    Observable<ResponseModel<ElsCourseVerification>> checkUserCanLoadCourseForMobile(@Query("courseId") String courseId,
                                                                                     @Query("clientInfo") AppClientInfo cliectInfo);

    /**
     * 同步课程学习记录
     *
     * @param records
     * @param singleSync
     * @param needScoInfo
     * @param allSync
     * @return
     */
    @GET("course/syncForApp.do")
    Observable<ResponseModel<List<ElsCourseStudyRecord>>> syncForApp(@QueryMap Map<String, List<ElsCourseStudyRecord>> records,
                                                                     @Query("singleSync") Boolean singleSync,
                                                                     @Query("needScoInfo") Boolean needScoInfo,
                                                                     @Query("allSync") Boolean allSync);

    /**
     * 组织申请课程
     *
     * @param courseId
     * @param timeLimit
     * @param startDate
     * @param endDate
     * @return
     */
    @GET("course/applyCourse.do")
    Observable<ResponseModel<Void>> applyCourse(@Query("courseId") String courseId,
                                                @Query("timeLimit") String timeLimit,
                                                @Query("startDate") long startDate,
                                                @Query("endDate") long endDate);

    /**
     * 分享课程到微博信息传递
     * @param courseId
     * @param shareContent
     * @param clientType
     * @return
     */
    @GET("course/shareCourseToWb.do")
    Observable<ResponseModel<Boolean>> shareCourseToWb(@Query("courseId") String courseId,
                                                       @Query("shareContent") String shareContent,
                                                       @Query("clientType") String clientType);

    /**
     * 加载热点排行榜课程
     * @param processType
     * @return
     */
    @GET("course/loadHotRankCourseList.do")
    Call<ResponseModel<List<ElsCourseInfo>>> loadHotRankCourseList(@Query("processType") String processType);


    /**
     * 更新喵贝数量
     * @param coinLog
     * @return
     */
    @GET("mc/updateCoinAmount.do")
    Observable<ResponseModel<Boolean>> updateCoinAmount(@Query("mcCoinLog") AddCoinAmount coinLog);

    //阿里云播放器

    /**
     *获取多级列表目录以及章节的资源信息
     * @param courseId
     * @param sourceId
     * @param providerCorpCode
     * @return
     */
    @GET("tbcrmsV2/showCourseChapter.do")
    Observable<ResponseModel<List<AliChapterInfo>>> getVideoList(@Query("courseId") String courseId,
                                                                            @Query("sourceId") String sourceId,
                                                                            @Query("providerCorpCode") String providerCorpCode);

    /**
     * 获取章节续播记录
     * @param courseId
     * @param sourceId
     * @param providerCorpCode
     * @return
     */
	@GET("tbcrmsV2/getStudyRecordList.do")
    Observable<ResponseModel<List<AliplayRecordInfo>>> getStudyRecordList(@Query("courseId") String courseId,
                                                                                         @Query("sourceId") String sourceId,
                                                                                         @Query("providerCorpCode") String providerCorpCode);

    /**
     * 获取视频流
     * @param resourceRelId
     * @return
     */
    @GET("tbcrmsV2/getVideoPlayAuth")
    Observable<ResponseModel<AliplayAuthInfo>> getVideoPlayAuth(@Query("resourceRelId") String resourceRelId);


    /**
    * 章节学习记录更新
    **/
    @GET("tbcrmsV2/updateCourseRecord2")
    Observable<ResponseModel<Object>> updateCourseRecord(@Query("recordId") String recordId,
                                                         @Query("sourceId") String sourceId,
                                                         @Query("courseId") String courseId,
                                                         @Query("chapterId") String chapterId,
                                                         @Query("resourceId") String resourceId,
                                                           @Query("currentStudyTime") long currentStudyTime,
                                                         @Query("timeToFinish") Integer timeToFinish,
                                                           @Query("currentPosition") long currentPosition,
                                                           @Query("providerCorpCode") String providerCorpCode,
                                                         @Query("type") String type,
                                                         @Query("pageIndex") long pageIndex);


    /**
     * Takes the same eleven parameters in the same order as updateCourseRecord, but targets
     * writeRecordWhileClose2. currentStudyTime, currentPosition and pageIndex are primitives, so
     * they are always sent. Retrofit leaves out a null timeToFinish or null String arguments.
     */
    @GET("tbcrmsV2/writeRecordWhileClose2")
    Observable<ResponseModel<Object>> writeRecordWhileClose(@Query("recordId") String recordId,
                                                         @Query("sourceId") String sourceId,
                                                         @Query("courseId") String courseId,
                                                         @Query("chapterId") String chapterId,
                                                         @Query("resourceId") String resourceId,
                                                         @Query("currentStudyTime") long currentStudyTime,
                                                         @Query("timeToFinish") Integer timeToFinish,
                                                         @Query("currentPosition") long currentPosition,
                                                         @Query("providerCorpCode") String providerCorpCode,
                                                         @Query("type") String type,
                                                         @Query("pageIndex") long pageIndex);


    /**
     *  an interface to upload heartbeat study info to server.
     * */
    @GET("bdc/log/universalInterf")
    Observable<ResponseModel<Object>> uploadHeartBeat( @Query("study_heartbeat") ElsStudyHeartBeat heartBeat);


    /**
     * 查询测评题
     *
     * @param infixSettingId
     * @return
     */
    @GET("/biz-oim/courseInfixTest/question.loadQuestionList.do")
    Observable<ResponseModel<List<ElsQuestion>>> loadQuestionList(@Query("infixSettingId") String infixSettingId, @Query("sourceCorpCode") String sourceCorpCode);


    /**
     * 获取测评结果
     *
     * @param infixSettingId
     * @return
     */
    @POST("/biz-oim/courseInfixTest/infixCourseTest.result.do")
    Observable<ResponseModel<List<ElsTestsUserAnswerInfo>>> getTestResult(@Query("infixSettingId") String infixSettingId, @Query("sourceCorpCode") String sourceCorpCode);


    /**
     * 提交测评题结果
     *
     * @param settingId
     * @return
     */
    @POST("/biz-oim/courseInfixTest/infixCourseTest.save.do")
    Observable<ResponseModel<Boolean>> submtTestPaper(@Query("settingId") String settingId, @QueryMap Map<String, List<QuestionAndAnswer>> questions, @Query("sourceCorpCode") String sourceCorpCode);

    //shareCourseToWechat
    @GET("wxUrl/getSourseUrl.do")
    Observable<ResponseModel<String>> getSourseUrl(@Query("type") String type,
                                                   @Query("id") String id,
                                                   @Query("corpCode") String corpCode);

    /**
     * 培训简介查询分类信息
     *
     * @param categoryId
     * @return
     */
    @POST("/biz-oim/courseV2/listChildrenCategory.do")
    Observable<ResponseModel<List<CourseCategory>>> listChildrenCategory(@Query("categoryId") String categoryId);

}
