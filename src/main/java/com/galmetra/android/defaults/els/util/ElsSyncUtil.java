/*
 * Sends locally stored course study records, each with its SCO records attached, to
 * ElsService.syncForApp and writes the returned records back into local storage. The full sync
 * sends every stored course record. The single sync sends one course and may first call
 * ElsScoPlayerModel.addCoinAmountInfo. In both, returned SCO records keep the locally stored total
 * time when one exists. SCO lists and course records are saved inside the map step, so saving
 * happens before onNext; all the observer's callbacks are empty.
 */
package com.galmetra.android.defaults.els.util;

import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.model.ElsScoPlayerModel;
import com.galmetra.android.defaults.els.repository.ElsCourseStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsScoStudyRecordLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.functions.Func1;

public class ElsSyncUtil {
	
	/*
	 * sync 全部courseStrudy record
	 */
	public static void syncAllCourseStudyRecord(){
		//所有本地数据 课程
		System.out.println("-------------->Singlesync"	);
		// With no local course records, the method returns without sending any request.
		List<ElsCourseStudyRecord> currentList =  ElsCourseStudyRecordLocalDataSource.getAllElsCourseStudyRecord();
		if(currentList == null || currentList.size() < 1){
			return;
		}
		
		//组装子数据
		for(int i = 0; i < currentList.size(); i++){
			ElsCourseStudyRecord item = currentList.get(i);
			// Each course record carries its SCO records in the request, read from local storage
			// by course id.
			item.setScoStudyRecordList(ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordsByCourseId(item.getCourseId()));
		}
		
		final ElsService els = ServiceManager.getService(ElsService.class);
        HashMap<String,List<ElsCourseStudyRecord>> map = new HashMap<String,List<ElsCourseStudyRecord>>();
                // The records are sent under the key clientRecords.
                map.put("clientRecords", currentList);
        System.out.println("-------------->Allsync"	);
        els.syncForApp(map,false,false,true)
                .compose(RxJavaUtil.<List<ElsCourseStudyRecord>>applySchedulersAndHandleError())
                .map(new Func1<List<ElsCourseStudyRecord>,List<ElsCourseStudyRecord>>() {
					@Override
					public List<ElsCourseStudyRecord> call(List<ElsCourseStudyRecord> DataList) {
						for(int i = 0; i < DataList.size(); i++){
							List<ElsScoStudyRecord> ListModel = DataList.get(i).getScoStudyRecordList();
							for(int j = 0; j < ListModel.size(); j++){
								ElsScoStudyRecord item = ListModel.get(j);
								// A returned SCO record keeps the total time stored on the device
								// when the local record has one; otherwise the server's value is
								// saved.
								ElsScoStudyRecord current = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(item.getScoId());
								if(current != null){
									Integer totalTime = current.getTotalTime();
									if(totalTime != null)
										item.setTotalTime(totalTime);
								}
							}
							//save scostudyrecords
							ElsScoStudyRecordLocalDataSource.saveElsScoStudyRecordList(ListModel);
						}
						//save coursestudyrecord
						ElsCourseStudyRecordLocalDataSource.saveElsCourseStudyRecordList(DataList);

						return DataList;
					}
				}).subscribe(new Observer<List<ElsCourseStudyRecord>>() {
			// All three callbacks are empty, so the caller gets no signal of success or failure.
			@Override
			public void onCompleted() {}

			@Override
			public void onError(Throwable e) {}

			@Override
			public void onNext(List<ElsCourseStudyRecord> list) {}
		});
        }

		/*
		 * sync courseStrudy record
		 */
		public static void syncSingleCourseStudyRecord(String courseId,boolean isEvaluation){

			//本地该课程的学习记录
			System.out.println("-------------->singleSync"	);
		ElsCourseStudyRecord currentRecord =  ElsCourseStudyRecordLocalDataSource.getElsCourseStudyRecordByCourseId(courseId);
		// Unless this is an evaluation sync, a local rate of exactly 100 triggers
		// addCoinAmountInfo before the request, and it does so on every such call.
		if(!isEvaluation &&currentRecord != null && currentRecord.getStudyRate() != null && 100 == currentRecord.getStudyRate()){
			ElsScoPlayerModel.addCoinAmountInfo(courseId);
		}
		final List<ElsCourseStudyRecord> reallyList = new ArrayList<ElsCourseStudyRecord>();
		reallyList.add(currentRecord);
		if(reallyList.size() < 1){
			return;
		}

		//组装子数据
		for(int i = 0; i < reallyList.size(); i++){
			ElsCourseStudyRecord item = reallyList.get(i);

			// A missing local record, or one without a course id, ends the method before any
			// request is sent.
			if(item == null || StringUtils.isEmpty(item.getCourseId())){
				return;
		}
			item.setScoStudyRecordList(ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordsByCourseId(item.getCourseId()));
	}

		final ElsService els = ServiceManager.getService(ElsService.class);
		HashMap<String,List<ElsCourseStudyRecord>> map = new HashMap<String,List<ElsCourseStudyRecord>>();
		map.put("clientRecords", reallyList);
		// The response is handled the same way as in the full sync; only the flags passed differ.
		els.syncForApp(map,true,false,false)
				.compose(RxJavaUtil.<List<ElsCourseStudyRecord>>applySchedulersAndHandleError())
				.map(new Func1<List<ElsCourseStudyRecord>,List<ElsCourseStudyRecord>>() {
					@Override
					public List<ElsCourseStudyRecord> call(List<ElsCourseStudyRecord> DataList) {
						for(int i = 0; i < DataList.size(); i++){
							List<ElsScoStudyRecord> ListModel = DataList.get(i).getScoStudyRecordList();
							for(int j = 0; j < ListModel.size(); j++){
								ElsScoStudyRecord item = ListModel.get(j);
								ElsScoStudyRecord current = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(item.getScoId());
								if(current != null){
									Integer totalTime = current.getTotalTime();
									if(totalTime != null)
										item.setTotalTime(totalTime);
								}
							}
							//save scostudyrecords
							ElsScoStudyRecordLocalDataSource.saveElsScoStudyRecordList(ListModel);
						}
						//save coursestudyrecord
						ElsCourseStudyRecordLocalDataSource.saveElsCourseStudyRecordList(DataList);

						return DataList;
					}
				}).subscribe(new Observer<List<ElsCourseStudyRecord>>() {
			@Override
			public void onCompleted() {}

			@Override
			public void onError(Throwable e) {}

			@Override
			public void onNext(List<ElsCourseStudyRecord> list) {}
		});
	}
}
