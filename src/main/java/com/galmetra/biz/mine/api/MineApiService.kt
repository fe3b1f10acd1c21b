/*
 * Declares the Retrofit endpoints used by the mine module. These cover sign state and saving a
 * sign, user base info, the group list, an adapted link, user statistics, saving a face detection
 * result, and a paged listing call plus a cancel call for five kinds of collected item. Every
 * method is a POST relative to the Retrofit base URL and returns an RxJava Observable of
 * BaseResponse, so no request is sent until the Observable is subscribed. The model classes get an
 * implementation from RetrofitManager.createApiService and add a scheduler transformer before
 * returning each stream.
 */
package com.galmetra.biz.mine.api

import com.galmetra.biz.mine.mvp.model.bean.CancelTopicsBean
import com.galmetra.biz.mine.mvp.model.bean.ElsCourseBean
import com.galmetra.biz.mine.mvp.model.bean.GroupBean
import com.galmetra.biz.mine.mvp.model.bean.KmBean
import com.galmetra.biz.mine.mvp.model.bean.LoadSignInfoBean
import com.galmetra.biz.mine.mvp.model.bean.QaBean
import com.galmetra.biz.mine.mvp.model.bean.SignInInfoBean
import com.galmetra.biz.mine.mvp.model.bean.SvBean
import com.galmetra.biz.mine.mvp.model.bean.TopicBean
import com.galmetra.biz.mine.mvp.model.bean.UserStatisticsBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface MineApiService {

    @POST("sign/loadSignInfo.do")
    fun loadSignInfo(): Observable<BaseResponse<LoadSignInfoBean>>

    /**
     * The payload type is nullable, so a successful response may carry no SignInInfoBean.
     */
    @POST("is/saveSign.do")
    fun saveSign(): Observable<BaseResponse<SignInInfoBean?>>

    @POST("user/get.do")
    fun getUserBaseInfo(): Observable<BaseResponse<UserInfoBean>>

    @POST("user/groupSsoList.do")
    fun groupSsoList(): Observable<BaseResponse<List<GroupBean>?>>

    /**
     * The String payload is nullable, so a caller must handle a response that has no link.
     */
    @POST("mobile/getAdaptedLink.do")
    fun getAdaptedLink(): Observable<BaseResponse<String?>>

    @POST("user/getUserStatisticsNew.do")
    fun getUserStatisticsInfo(@Body params: Map<String, String>): Observable<BaseResponse<UserStatisticsBean>>

    @POST("face/saveFaceDetect.do")
    fun saveFaceDetect(@Body params: Map<String, String>): Observable<BaseResponse<Boolean>>

    //我的收藏
    @POST("microCourse/searchMyCollectionCourse.do")
    fun searchMyCollectionCourse(@Body params: PageBean): Observable<BaseResponse<List<ElsCourseBean>>>
    /**
     * Cancels several courses in one request: the map has one key, courseIds as built by
     * MineCollectedCoursesModel, which points to the id list.
     */
    @POST("course/cancelCollectionCourse.do")
    fun cancelCollectionCourse(@Body courseIds: Map<String, List<String>>): Observable<BaseResponse<String>>
    @POST("microCourse/getMyCollectSubjectPage.do")
    fun getCollectionTopic(@Body params: PageBean): Observable<BaseResponse<List<TopicBean>>>
    /**
     * This is the only cancel call whose body is a bean rather than a single-key map;
     * MineCollectedTopicModel wraps its id list in CancelTopicsBean.
     */
    @POST("microCourse/cancelSubjectExpress.do")
    fun cancelCollectionTopic(@Body topicIds: CancelTopicsBean): Observable<BaseResponse<String>>
    @POST("km/searchMyCollectionKnowledge.do")
    fun searchMyCollectionKnowledge(@Body params: PageBean): Observable<BaseResponse<List<KmBean>>>
    @POST("km/cancelCollectionKnowledge.do")
    fun cancelCollectionKnowledge(@Body id: Map<String, List<String>>): Observable<BaseResponse<String>>
    @POST("video/getCollectionVideoList.do")
    fun getCollectionVideoList(@Body params: PageBean): Observable<BaseResponse<List<SvBean>>>
    @POST("video/cancelCollection.do")
    fun cancelVideoCollection(@Body courseIds: Map<String, List<String>>): Observable<BaseResponse<String>>
    @POST("qa/searchMyCollectionQa.do")
    fun searchMyCollectionQa(@Body params: PageBean): Observable<BaseResponse<List<QaBean>>>

    @POST("qa/cancelCollectionQuestion.do")
    fun cancelCollectionQuestion(@Body questions: Map<String, List<String>>): Observable<BaseResponse<String>>



}
