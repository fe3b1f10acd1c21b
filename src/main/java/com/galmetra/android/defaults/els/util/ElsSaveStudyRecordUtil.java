/*
 * Turns playback progress into stored study records for three kinds of course player and rolls SCO
 * results up to the course level. The three-screen and two-screen savers load or create a per-SCO
 * record and derive a completion rate from position and duration. For an unfinished record they
 * return without saving when the new rate is below the stored one; otherwise they save and call
 * totalCourseStudyRate, which divides finished SCOs by the course's SCO count and writes the
 * course record. The one-screen saver, reused by the online-package and audio savers, skips SCOs
 * and accumulates watched time on the course record instead. Both course-level paths give the
 * score and advance the current step once the rate reaches 100.
 */
package com.galmetra.android.defaults.els.util;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsCourseStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsScoStudyRecordLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.num.RoundTool;

import java.util.Date;
import java.util.List;

/**
 * Every method is static and works through the local data sources. studyCompleteRate (80) is the
 * three-screen completion threshold, while studyRate100 (100) scales a ratio to a percentage and
 * is the two-screen and one-screen threshold.
 */
public class ElsSaveStudyRecordUtil {

	//百分之80
	private static float studyCompleteRate = 80; 
	
	//百分之百
	private static float studyRate100 = 100;
	
	/**
	 * Saves progress for one SCO of a three-screen course, where a SCO counts as finished once the
	 * played position reaches 80 percent of its duration; position and duration must be in the
	 * same unit.
	 */
	public static void saveThreeScreenStudyRecord(String scoId, String courseId, int currentPosition, int duration){//保存三屏课程

		// Negative positions are treated as 0, so a rate below zero is never computed.
		currentPosition = Math.max(currentPosition, 0);//取不小于0的值
		//查询本地对应scosturyrecord 
		ElsScoStudyRecord elsScoStudyRecord = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(scoId);
		if(elsScoStudyRecord != null){
			if(elsScoStudyRecord.getStudyComplete()!=null &&  elsScoStudyRecord.getStudyComplete()){ //是否完成这段视频中的学习状态   true=完成
				
				// A finished SCO keeps its finished state and only its resume position changes; a
				// position at or past the duration resets to 0 so the next play starts from the
				// beginning.
				elsScoStudyRecord.setCurrentPosition(currentPosition < duration ? currentPosition : 0);
				
			}else{//未完成
				
				int totalTime = 0;
				if(elsScoStudyRecord.getTotalTime() != null){
					totalTime =  elsScoStudyRecord.getTotalTime();
				}
				
				// A non-positive duration from the player falls back to the stored total time; if
				// both are non-positive the method returns without saving, which also keeps the
				// division below from dividing by zero.
				duration =  duration > 0 ? duration : totalTime;
				
				/*
				 * 公式：当前播放/totaltime*100
				 * 保留2位小数，
				 * 因为此默认为100分，根据100分的计算
				 */
				if(duration <= 0){
					return ;
				}
				
				// Example: position 480 of duration 600 gives 480*100/600 = 80.00, which reaches
				// the 80 threshold, so the SCO is marked finished with position 0; position 300
				// gives 50.00 and the record stays unfinished at 300.
				float currentRate = RoundTool.roundFloat(currentPosition * studyRate100 / duration, 2, 4);
				
				Integer oldPosition = elsScoStudyRecord.getCurrentPosition();
				float oldRate = ElsMobileUtil.getThreeScreenStudyRate(duration, oldPosition == null ? 0 : oldPosition);
				
				// Rewinding must not lower progress: if the new position's rate is below the rate
				// computed for the stored position, nothing is saved and the course rate is not
				// recalculated.
				if (currentRate < oldRate) {
					return;
				}
				
				if(currentRate >= studyCompleteRate){
					
					elsScoStudyRecord.setStudyComplete(true);
					elsScoStudyRecord.setCurrentPosition(0); //播放跳到标记为0
					
					// This call runs before the SCO record is saved, so it still reads this SCO's
					// previous state; the call after saving recomputes the course rate with the
					// new completion counted.
					totalCourseStudyRate(courseId);
				}else{
					elsScoStudyRecord.setStudyComplete(false);
					elsScoStudyRecord.setCurrentPosition(currentPosition);
				}
				
			}
		}else{
			if(duration <= 0){
				return ;
			}
			// With no stored record, a non-positive duration means nothing is saved; otherwise a
			// new record is built with the duration as its total time and the same 80 percent
			// rule.
			elsScoStudyRecord  = new ElsScoStudyRecord();
			elsScoStudyRecord.setScoId(scoId);
			elsScoStudyRecord.setCourseId(courseId);
			elsScoStudyRecord.setUserId(MainApplication.getCurrentUserId());
			elsScoStudyRecord.setTotalTime(duration);
			
			float currentRate = RoundTool.roundFloat(currentPosition * studyRate100 / duration, 2, 4);
			
			if(currentRate >= studyCompleteRate){
				elsScoStudyRecord.setStudyComplete(true);
				elsScoStudyRecord.setCurrentPosition(0); //播放跳到标记为0
			}else{
				elsScoStudyRecord.setStudyComplete(false);
				elsScoStudyRecord.setCurrentPosition(currentPosition);
			}
		}
		//保存 
		ElsScoStudyRecordLocalDataSource.saveElsScoStudyRecord(elsScoStudyRecord);
		totalCourseStudyRate(courseId);
	}
	
	
	/**
	 * Saves progress for one SCO of a two-screen course. The SCO must exist in local course data.
	 * Its minimum study time, if any, is passed to ElsMobileUtil.getTwoScreenStudyRate, whose
	 * result must reach 100 to mark the SCO finished.
	 */
	public static void saveTwoScreenVideoStudyRecord(String scoId, String courseId, int currentPosition, int duration){//保存双屏课程
		
		ElsScoInfo scoInfo = ElsCourseLocalDataSource.getElsScoInfoById(scoId);
		
		if (scoInfo == null) {
			return ;
		}
		
		Long minuteLong = scoInfo.getMinStudyTime() == null ? null : scoInfo.getMinStudyTime().longValue();
		
		currentPosition = Math.max(currentPosition, 0);//取不小于0的值
		//查询本地对应scosturyrecord 
		ElsScoStudyRecord elsScoStudyRecord = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(scoId);
		if(elsScoStudyRecord != null){
			if(elsScoStudyRecord.getStudyComplete()!=null &&  elsScoStudyRecord.getStudyComplete()){ //是否完成这段视频中的学习状态   true=完成
				
				elsScoStudyRecord.setCurrentPosition(currentPosition < duration ? currentPosition : 0);
			
			}else{//未完成
				
				int totalTime = 0;
				if(elsScoStudyRecord.getTotalTime() != null){
					totalTime =  elsScoStudyRecord.getTotalTime();
				}
				
				duration =  duration > 0 ? duration : totalTime;
				
				/*
				 * 因为此默认为100分，根据100分的计算
				 */
				if(duration <= 0){
					return ;
				}
				
				// Unlike the three-screen path, an unfinished existing record has its ids and
				// total time rewritten with the current values before the rate check.
				elsScoStudyRecord.setScoId(scoId);
				elsScoStudyRecord.setUserId(MainApplication.getCurrentUserId());
				elsScoStudyRecord.setCourseId(courseId);
				elsScoStudyRecord.setTotalTime(duration);
				
				Integer position = elsScoStudyRecord.getCurrentPosition();
				
				float twoScreenNewStudyRate = ElsMobileUtil.getTwoScreenStudyRate(duration, currentPosition, minuteLong);
				// Both rates use the same duration and minimum study time, so they differ only by
				// position; a lower new rate returns without saving.
				float twoScreenOldStudyRate = ElsMobileUtil.getTwoScreenStudyRate(duration, position == null ? 0 : position, minuteLong);
				
				if (twoScreenNewStudyRate < twoScreenOldStudyRate) {
					return;
				}
				
				if(twoScreenNewStudyRate >= studyRate100){
					
					elsScoStudyRecord.setStudyComplete(true);
					elsScoStudyRecord.setCurrentPosition(0); //播放跳到标记为0
					
					totalCourseStudyRate(courseId);
				}else{
					elsScoStudyRecord.setStudyComplete(false);
					elsScoStudyRecord.setCurrentPosition(currentPosition);
				}
				
			}
		}else{
			if(duration <= 0){
				return ;
			}
			elsScoStudyRecord  = new ElsScoStudyRecord();
			elsScoStudyRecord.setScoId(scoId);
			elsScoStudyRecord.setUserId(MainApplication.getCurrentUserId());
			elsScoStudyRecord.setCourseId(courseId);
			elsScoStudyRecord.setTotalTime(duration);
			
			float twoScreenNewStudyRate = ElsMobileUtil.getTwoScreenStudyRate(duration, currentPosition, minuteLong);
			
			if(twoScreenNewStudyRate >= studyRate100){
				elsScoStudyRecord.setStudyComplete(true);
				elsScoStudyRecord.setCurrentPosition(0); //播放跳到标记为0
			}else{
				elsScoStudyRecord.setStudyComplete(false);
				elsScoStudyRecord.setCurrentPosition(currentPosition);
			}
		}
		
		//保存 
		ElsScoStudyRecordLocalDataSource.saveElsScoStudyRecord(elsScoStudyRecord);
		totalCourseStudyRate(courseId);
	}

	
	/**
	 * Saves progress for a single-screen course by adding the newly watched time to the course
	 * record's stored study time. Without local course info or its minimum study time, nothing is
	 * saved.
	 */
	public static void saveOneScreenVideoStudyRecord(String courseId, long studyTime){//保存单屏课程
		
		ElsCourseInfo courseInfo = ElsCourseLocalDataSource.getElsCourseInfoById(courseId);
		
		if (courseInfo  == null || courseInfo.getMinStudyTime() == null) {
			return;
		}
		
		Double minuteDouble = courseInfo.getMinStudyTime();
		
		// 获取记录
		ElsCourseStudyRecord elsCourseStudyRecord = ElsCourseStudyRecordLocalDataSource.getElsCourseStudyRecordByCourseId(courseId);
		if (elsCourseStudyRecord != null) {// 更新
			Float studyRate = elsCourseStudyRecord.getStudyRate();
			// A course already at 100 or more is left untouched, so its score and step are not set
			// again.
			if (studyRate != null && studyRate >= studyRate100) {
				return ;
			}
			
			Long liveStudyTime = elsCourseStudyRecord.getStudyTime();
			liveStudyTime = liveStudyTime == null ? 0 : liveStudyTime;
			
			// Example: 300 stored plus 120 new gives 420, and the rate is recomputed from the 420
			// total rather than raised step by step.
			studyTime = studyTime + liveStudyTime;
			float newStudyRate = ElsMobileUtil.getOneScreenStudyRate(studyTime, minuteDouble);
			
			elsCourseStudyRecord.setStudyRate(newStudyRate);
			elsCourseStudyRecord.setStudyTime(studyTime);
			
		} else {// 新增
			elsCourseStudyRecord = new ElsCourseStudyRecord();
			elsCourseStudyRecord.setCourseId(courseId);
			elsCourseStudyRecord.setStudyRate(ElsMobileUtil.getOneScreenStudyRate(studyTime, minuteDouble));
			elsCourseStudyRecord.setUserId(MainApplication.getCurrentUserId());
			elsCourseStudyRecord.setStudyTime(studyTime);
		}
		
		// The last-study timestamp is in milliseconds since the epoch.
		elsCourseStudyRecord.setLastStudyTime(new Date().getTime());
		//计算最大步骤，获取学分
		elsCourseStudyRecord.setMinStudyTime(minuteDouble != null ? minuteDouble.floatValue() : null);
		// Because a stored record at 100 returned early, this block runs only when this call first
		// brings the rate to 100, or when it creates a record already at 100. The score is given
		// only when the course's scoring step is course study. The current step then moves to
		// evaluation if the course has that step, else to the exam, else stays as it was.
		if (elsCourseStudyRecord.getStudyRate() >= 100) {
			if ("COURSE_COURSE_STUDY".equals(courseInfo.getStepToGetScore())) { // 看课程进度完成，就给分
				elsCourseStudyRecord.setScore(courseInfo.getScore());
				elsCourseStudyRecord.setCurrentStep("COURSE_COURSE_STUDY");
			}
			
			if (courseInfo.getAllSteps().contains("COURSE_EVALUATE")) { // 评估
				elsCourseStudyRecord.setCurrentStep("COURSE_EVALUATE");
			} else if (courseInfo.getAllSteps().contains("COURSE_EXAM")) { // 考试
				elsCourseStudyRecord.setCurrentStep("COURSE_EXAM");
			}
		}
		
		ElsCourseStudyRecordLocalDataSource.saveElsCourseStudyRecord(elsCourseStudyRecord);
	}
	
	public static void saveOnlinePackageVideoStudyRecord(String courseId, long studyTime){//保存在线离线包视频课程
		// Shares the single-screen rules: time accumulates on the course record and no SCO record
		// is written.
		saveOneScreenVideoStudyRecord(courseId, studyTime);
	}
	
	
	public static void saveAudioStudyRecord(String courseId, long studyTime){//保存在线离线包音频课程

		// Uses the same time accumulation as the single-screen saver.
		saveOneScreenVideoStudyRecord(courseId, studyTime);
	}
	
	//计算课程的学习率
	private static void totalCourseStudyRate(String courseId){
		//计算 先获取本地已学习的sco
		List<ElsScoStudyRecord> currentList = ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordsByCourseId(courseId);
		
		// Counts local SCO records marked finished; a null flag counts as unfinished.
		float currentCount = 0;
		
		if(currentList != null && currentList.size() > 0){
			for(ElsScoStudyRecord item : currentList){
				if(item.getStudyComplete()!=null &&  item.getStudyComplete()){ //是否完成这段视频中的学习状态   true=完成
					currentCount += 1;
				}
			}
		}
		
	
		 //获取当前课程下的SCO总数量
		List<ElsScoInfo> totalList = ElsCourseLocalDataSource.getScoListByCourseId(courseId);
		int totalCount = 0;
		// The denominator is the course's SCO list. If that list is empty, the number of local SCO
		// records is used instead, and a zero total becomes 1 so the rate is 0 rather than a
		// division by zero.
		if(totalList == null || totalList.size() < 1){
			totalCount = currentList==null ? 0 : currentList.size();
		}else{
			totalCount = totalList.size();
		}
		// This is float division because currentCount is a float: 3 finished of 4 SCOs gives
		// 3/4*100 = 75.0.
		float studyRate = currentCount / (totalCount == 0 ? 1 : totalCount) * 100;
		
		// The stored course-level record is updated, or a new one is created. Study time and
		// minimum study time are not set here.
		ElsCourseStudyRecord elsCourseStudyRecord = ElsCourseStudyRecordLocalDataSource.getElsCourseStudyRecordByCourseId(courseId);
		Float oldStudyRate = elsCourseStudyRecord == null ? null : elsCourseStudyRecord.getStudyRate();
		if (elsCourseStudyRecord == null) {
			elsCourseStudyRecord = new ElsCourseStudyRecord();
		}
		elsCourseStudyRecord.setCourseId(courseId);
		elsCourseStudyRecord.setUserId(MainApplication.getCurrentUserId());
		elsCourseStudyRecord.setStudyRate(studyRate);
		elsCourseStudyRecord.setLastStudyTime(new Date().getTime());
	
		// Score and step are set only on the call that moves the stored rate from below 100, or
		// from no rate, to 100 or more, so a repeated save of a finished course does not set them
		// again.
		if (studyRate >= 100 && (oldStudyRate == null || oldStudyRate < 100)) {
			ElsCourseInfo courseInfo = ElsCourseLocalDataSource.getElsCourseInfoById(courseId);
			if (courseInfo != null && StringUtils.isNotEmpty(courseInfo.getStepToGetScore()) 
					&& "COURSE_COURSE_STUDY".equals(courseInfo.getStepToGetScore())) { // 看课程进度完成，就给分
				elsCourseStudyRecord.setScore(courseInfo.getScore());
			}
			if (courseInfo != null && courseInfo.getAllSteps().contains("COURSE_EVALUATE")) { // 评估
				elsCourseStudyRecord.setCurrentStep("COURSE_EVALUATE");
			} else if (courseInfo != null && courseInfo.getAllSteps().contains("COURSE_EXAM")) { // 考试
				elsCourseStudyRecord.setCurrentStep("COURSE_EXAM");
			}
		}
		
		//保存
		ElsCourseStudyRecordLocalDataSource.saveElsCourseStudyRecord(elsCourseStudyRecord);

	}
}
