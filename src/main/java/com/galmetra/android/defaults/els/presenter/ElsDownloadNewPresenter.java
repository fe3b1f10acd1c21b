/*
 * Loads a course's chapters and SCO items for a download screen and prepares local storage before
 * downloads begin. checkAndSaveCourseAndScoList looks up the course's download record on a
 * background task. When no record exists, it stores the course, its course info and its SCO list,
 * then tells the view to download everything or a single item, depending on whether a URL was
 * given. getDownloadCount reads the number of uncompleted download tasks for a course in the
 * background and passes it to the view.
 */
package com.galmetra.android.defaults.els.presenter;

import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.defaults.els.model.ElsDownloadNewModel;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.view.ElsDownloadNewView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.Date;
import java.util.List;

public class ElsDownloadNewPresenter extends BaseMVPPresenter<ElsDownloadNewView, ElsDownloadNewModel> {
	
	public ElsDownloadNewPresenter(ElsDownloadNewView view) {
		attachView(view);
	}

	@Override
	protected ElsDownloadNewModel initModel() {
		return new ElsDownloadNewModel(this);
	}
	
	/**
	 * Unlike the success callback, this does not check mView for null, so the view must be
	 * attached when loading starts.
	 */
	public void loadData(ElsCourseInfo courseInfo) {
		mView.showProgress();
		mModel.getCompleteChapterAndScoInfo(courseInfo);
	}
	
	public void getChapterAndScoInfoSuccess(List<ElsCourseChapterItem> courseChapterItem,List<ElsScoInfo> scoInfo) {
		if(mView != null) {
			mView.hideProgress();
			// If either list is null, the method ends here with progress hidden and no list shown.
			if(courseChapterItem == null || scoInfo == null) {
				return;
			}
			mView.showChapterList(courseChapterItem,scoInfo);
		}	
	}
	
	public void getCourseAndScoInfoFailed(AppErrorInfo errorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(errorInfo);
	}
	public void listCourseStepAndItemsFailed(AppErrorInfo errorInfo){
		if(mView != null) {
			mView.hideProgress();
			mView.showErrorMessage(errorInfo);
		}
	}
	
	public void checkAndSaveCourseAndScoList(ElsCourseInfo courseInfo, final List<ElsScoInfo> scoInfos,String url,ElsScoInfo scoInfo) {
		// courseInfo must be non-null, since its id keys the lookup; that id is what
		// doInBackground receives as params[0].
		new GetDmCourseAsyncTask(courseInfo,scoInfos,url,scoInfo).execute(courseInfo.getId());
	}
	
	/**
	 * Holds the arguments of one checkAndSaveCourseAndScoList call so onPostExecute can use them
	 * once the lookup finishes.
	 */
	public class GetDmCourseAsyncTask extends AsyncTask<String, Void, DmCourse> {

		private ElsCourseInfo mCourseInfo;
		private List<ElsScoInfo> mElsScoInfos;
		private String mUrl;
		private ElsScoInfo mElsScoInfo;
		
		public GetDmCourseAsyncTask(ElsCourseInfo courseInfo,List<ElsScoInfo> elsScoInfos,String url,ElsScoInfo elsScoInfo) {
			super();
			mCourseInfo = courseInfo;
			mElsScoInfos = elsScoInfos;
			mUrl = url;
			mElsScoInfo = elsScoInfo;
		}

		protected DmCourse doInBackground(String... params) {
			return DmCourseLocalDataSource.getDmCourse(params[0]);
		}

		@Override
		protected void onPostExecute(DmCourse dmCourse) {
			super.onPostExecute(dmCourse);
			// A null result means the course has no download record yet, so it is saved first; an
			// existing record is left as it is.
			if(dmCourse == null){
				saveCourseAndScoList(mCourseInfo,mElsScoInfos);
			}
			// An empty mUrl selects downloading the whole course. A non-empty one downloads only
			// mElsScoInfo from that URL.
			if(StringUtils.isEmpty(mUrl)) {
				mView.downloadAll();
			} else {
				mView.dowloadSingle(mUrl,mElsScoInfo);
			}
		}
	}
	
	public void saveCourseAndScoList(final ElsCourseInfo courseInfo,final List<ElsScoInfo> scoInfos) {
		// Thread.run() executes the Runnable on the calling thread, so the writes below complete
		// before saveCourseAndScoList returns, and so before onPostExecute starts any download.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (courseInfo != null) {
					// save DM_Course
					DmCourse dmCourse = new DmCourse();
					dmCourse.setCourseId(courseInfo.getId());
					dmCourse.setCourseName(courseInfo.getCourseTitle());
					// Uses the list size, or 0 when the list is null or empty; for example, three
					// SCOs give 3.
					int scoSize = ListUtil.isNotEmptyList(scoInfos) ? scoInfos.size() : 0;
					dmCourse.setScoSize(scoSize);
					dmCourse.setCoverImgUrl(courseInfo.getCoverPath());
					// The creation time is stored as epoch milliseconds taken from the current
					// clock.
					dmCourse.setCreateTime(new Date().getTime());
					//保存在数据库
					DmCourseLocalDataSource.saveDmCourse(dmCourse);
					ElsCourseLocalDataSource.saveElsCourseInfo(courseInfo);
				}
				// The SCO list is saved even when courseInfo is null, as long as the list has
				// entries.
				if (ListUtil.isNotEmptyList(scoInfos)) {
					ElsCourseLocalDataSource.saveScoList(scoInfos);
				}				
			}
		}).run();

	}
	
	public void getDownloadCount(String courseId) {
		new GetDownoadTaskCountAsyncTask().execute(courseId);
	}
	
	public class GetDownoadTaskCountAsyncTask extends AsyncTask<String, Void, Long> {
		
		@Override
		protected Long doInBackground(String... params) {
			// Runs off the main thread; the count for this course id is boxed into a Long and
			// delivered to onPostExecute.
			return DmCourseLocalDataSource.getUnCompletedTaskListSize(params[0]);
		}
				
		@Override
		protected void onPostExecute(Long taskSize) {
			super.onPostExecute(taskSize);
			if(mView != null) {
				mView.updateDownloadCount(taskSize);				
			}
		}
	}
	
	
}
