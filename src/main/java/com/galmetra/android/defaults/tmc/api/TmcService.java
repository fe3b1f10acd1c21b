/*
 * Retrofit declarations of the course endpoints. All are GET requests with query parameters, and
 * every response is wrapped in ResponseModel. Paged list queries return Call, while single lookups
 * and actions return RxJava Observable, so each caller must use the matching execution style.
 */
package com.galmetra.android.defaults.tmc.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.domain.TmcCourseSco;
import com.galmetra.android.defaults.tmc.domain.UserPraiseRecord;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 微课接口（服务端微课模块 tmCourse）
 */
public interface TmcService {

	/**
	 * Pages through all of the current user's courses; the Page object is sent as the page query
	 * value.
	 */
	@GET("tmCourse/listAllMyTmCourse.do")
	Call<ResponseModel<Page<TimeMicroCourse>>> listAllMyTmCourse(@Query("page") Page<TimeMicroCourse> page);

	/**
	 * Filters courses by tag name, for example a tag chosen from listHotTag.
	 */
	@GET("tmCourse/listTmCourseByCondition.do")
	Call<ResponseModel<Page<TimeMicroCourse>>> listTmCourseByCondition(@Query("page") Page<TimeMicroCourse> page,
			@Query("tagName") String tagName);

	/**
	 * Searches by a free keyword plus a scope, in place of a single tag name.
	 */
	@GET("tmCourse/listTmCourseByConditionNew.do")
	Call<ResponseModel<Page<TimeMicroCourse>>> listTmCourseByConditionNew(@Query("page") Page<TimeMicroCourse> page,
			@Query("keyword") String keyword, @Query("scope") String scope);

	@GET("tmCourse/findTmCourseByCourseId.do")
	Observable<ResponseModel<TimeMicroCourse>> findTmCourseByCourseId(@Query("courseId") String courseId);

	/**
	 * The start and end dates are sent as raw long values, and the response carries no body data
	 * (Void).
	 */
	@GET("tmCourse/selectMicroCourse.do")
	Observable<ResponseModel<Void>> selectMicroCourse(@Query("courseId") String courseId,
			@Query("startDate") long startDate, @Query("endDate") long endDate);

	@GET("tmCourse/listHotTag.do")
	Observable<ResponseModel<List<String>>> listHotTag();

	/**
	 * Returns the flat list of task items for one course as a Call.
	 */
	@GET("tmCourse/listNewVersionHistoryItems.do")
	Call<ResponseModel<List<TmcCourseSco>>> listNewVersionHistoryItems(@Query("courseId") String courseId);

	/**
	 * Returns the user's current integral as a Double.
	 */
	@GET("tmCourse/loadUserCurrentIntegral.do")
	Observable<ResponseModel<Double>> loadUserCurrentIntegral();

	/**
	 * Retrofit drops a query parameter whose value is null, so a null unlockCredit is not sent at
	 * all.
	 */
	@GET("tmCourse/unlockCourseItem.do")
	Observable<ResponseModel<String>> unlockCourseItem(@Query("courseId") String courseId,
			@Query("unlockCredit") Double unlockCredit, @Query("itemId") String itemId);

	@GET("tmCourse/removeSelectedCourse.do")
	Observable<ResponseModel<Boolean>> removeSelectedCourse(@Query("courseId") String courseId);

	@GET("tmCourse/findPraiseCountAndPraiseStatus.do")
	Observable<ResponseModel<UserPraiseRecord>> findPraiseCountAndPraiseStatus(@Query("courseId") String courseId);

	/**
	 * The whole record is sent as one query value, converted to a string by Retrofit's configured
	 * string conversion.
	 */
	@GET("tmCourse/courseEvaluate.do")
	Observable<ResponseModel<Void>> courseEvaluate(@Query("userPraiseRecord") UserPraiseRecord userPraiseRecord);
}
