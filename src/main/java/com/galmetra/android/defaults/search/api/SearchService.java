/*
 * Retrofit endpoints for global search. searchByKeyword returns one Observable with lists for
 * several resource types at once, while the four type-specific searches each return a Call
 * yielding a Page of that single type. The page object is passed as a query parameter in every
 * request.
 */
package com.galmetra.android.defaults.search.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.search.domain.Knowledge;
import com.galmetra.android.defaults.search.domain.QuestionVO;
import com.galmetra.android.defaults.search.domain.SearchResult;
import com.galmetra.android.mc.comp.listview.Page;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 全局搜索接口
 */
public interface SearchService {

    /**
     * 按关键字搜索各类资源
     *
     * @param types 资源类型，以|分隔
     */
    @GET("search/searchByKeyword.do")
    Observable<ResponseModel<SearchResult>> searchByKeyword(@Query("page") Page<SearchResult> page,
                                                            @Query("keyword") String keyword,
                                                            @Query("types") String types);

    /**
     * A Call runs only when the caller executes or enqueues it, unlike the Observable above, which
     * runs on subscription.
     */
    @GET("search/searchCourseInfoByKeyword.do")
    Call<ResponseModel<Page<ElsCourseInfo>>> searchCourseInfoByKeyword(@Query("page") Page<ElsCourseInfo> page,
                                                                       @Query("keyword") String keyword);

    @GET("search/searchKnowledgeByKeyword.do")
    Call<ResponseModel<Page<Knowledge>>> searchKnowledgeByKeyword(@Query("page") Page<Knowledge> page,
                                                                  @Query("keyword") String keyword);

    @GET("search/searchQuestionInfoByKeyword.do")
    Call<ResponseModel<Page<QuestionVO>>> searchQuestionInfoByKeyword(@Query("page") Page<QuestionVO> page,
                                                                      @Query("keyword") String keyword);

    @GET("search/searchSubjectByKeyword.do")
    Call<ResponseModel<Page<CourseSubjectInfo>>> searchSubjectByKeyword(@Query("page") Page<CourseSubjectInfo> page,
                                                                        @Query("keyword") String keyword);
}
