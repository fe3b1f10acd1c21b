/*
 * Declares Retrofit endpoints for the learning-map feature: each method is a GET on a path under
 * map/, its arguments become query parameters, and each response body is wrapped in ResponseModel.
 * Five methods return RxJava Observables, which send the request once subscribed;
 * listMyLeanRoadMapByCondition returns a Retrofit Call that the caller must execute or enqueue
 * itself.
 */
package com.galmetra.android.defaults.map.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.map.domain.MapBaseInfoBean;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.domain.RoadMapProjectInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MapService {

	@GET("map/popularizedByMap")
	Observable<ResponseModel<MapBaseInfoBean>> popularizedByMap(
			@Query("projectId") String projectId);

	/**
	 * Void as the payload type means the caller gets only the ResponseModel wrapper back.
	 */
	@GET("map/applicationPromotion.do")
	Observable<ResponseModel<Void>> applicationPromotion(
			@Query("projectId") String projectId,
			@Query("stageId") String stageId);
	
	@GET("map/listMyLeanRoadMapByCondition.do")
	Call<ResponseModel<List<RoadMapProjectInfo>>> listMyLeanRoadMapByCondition(
			@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
			@Query("keywords") String keywords);
	
	@GET("map/loadRoadMapStageList.do")
	Observable<ResponseModel<List<MapStageDetail>>> loadRoadMapStageList(
			@Query("projectId") String projectId);

	/**
	 * The Java parameter is named roadMapId but is sent under the projectId query key.
	 */
	@GET("map/loadRoadMapStageDetail.do")
	Observable<ResponseModel<MapStageDetail>> loadRoadMapStageDetail(
			@Query("projectId") String roadMapId,
			@Query("stageId") String stageId
	);

	@GET("map/myRmProjectTaskList.do")
	Observable<ResponseModel<List<RoadMapProjectInfo>>> getTopMapTaskList(
			@Query("number") int number
	);
}
