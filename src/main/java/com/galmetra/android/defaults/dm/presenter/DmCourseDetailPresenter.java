/*
 * Loads a course's details and its completed items from local storage on background threads and
 * passes the results to the attached view. Each public request starts a new AsyncTask. Its
 * doInBackground does the reads off the main thread, and its onPostExecute runs on the main thread
 * and forwards non-null results to mView, which comes from the base presenter.
 */
package com.galmetra.android.defaults.dm.presenter;

import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.model.DmCourseDetailModel;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.dm.repository.DmLocalDataSource;
import com.galmetra.android.defaults.dm.view.DmCourseDetailView;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.util.List;

public class DmCourseDetailPresenter  extends BaseMVPPresenter<DmCourseDetailView,DmCourseDetailModel> {

    public DmCourseDetailPresenter(DmCourseDetailView view) {
        super();
        // The view is attached here, so tasks started later can report back to it through mView.
        attachView(view);
    }

    @Override
    protected DmCourseDetailModel initModel() {
        return new DmCourseDetailModel(this);
    }
    /**
     * Each call creates a new task, because an AsyncTask instance can be executed only once.
     */
    public void getCourseBaseInfo(String courseId) {
        GetCourseInfoAsyncTask getCourseInfoAsyncTask = new GetCourseInfoAsyncTask();
        getCourseInfoAsyncTask.execute(courseId);
    }
    public class GetCourseInfoAsyncTask extends AsyncTask<String, Void,ElsCourseInfo>{

        @Override
        protected ElsCourseInfo doInBackground(String... strings) {
            String courseId = strings[0];
            System.out.println("==GetCourseInfoAsyncTask.doInBackground=="+courseId);
            ElsCourseInfo elsCourseInfo =  ElsCourseLocalDataSource.getElsCourseInfoById(courseId);
            // The item count is set only when the course exists and its item list is non-empty;
            // otherwise the course keeps the count it was loaded with. For example, finding five
            // items gives setScoSize(5).
            List<ElsScoInfo> elsScoInfoList = ElsCourseLocalDataSource.getScoListByCourseId(courseId);
            if(elsCourseInfo != null && ListUtil.isNotEmptyList(elsScoInfoList)) {
                elsCourseInfo.setScoSize(elsScoInfoList.size());
            }
            return elsCourseInfo;
        }

        @Override
        protected void onPostExecute(ElsCourseInfo elsCourseInfo) {
            super.onPostExecute(elsCourseInfo);

            // A missing course produces no view call at all, so the view keeps whatever it showed
            // before.
            if(mView != null && elsCourseInfo != null) {
                mView.showCourseBaseInfo(elsCourseInfo);
            }
        }
    }

    public void getFirstDownloadingFile() {
        List<DmDocument> downloadingFileList = DmLocalDataSource.getDownloadingFileList();
        if(ListUtil.isNotEmptyList(downloadingFileList)) {

        }
    }
    public void getCompletedFileList(String courseId) {
        GetCompletedScoListAsyncTask getCompletedScoListAsyncTask = new GetCompletedScoListAsyncTask();
        getCompletedScoListAsyncTask.execute(courseId);

    }
    public class GetCompletedScoListAsyncTask extends AsyncTask<String, Void, List<DmSco>> {
        @Override
        protected List<DmSco> doInBackground(String... strings) {
            List<DmSco> dmScoList = DmCourseLocalDataSource.getCompletedScoList(strings[0]);
            return dmScoList;
        }

        @Override
        protected void onPostExecute(List<DmSco> dmScoList) {
            super.onPostExecute(dmScoList);
            // A null list skips both view calls, but an empty list is still passed to both.
            if(mView != null && dmScoList != null) {
                mView.updateCompletedScoList(dmScoList);
                mView.showCompletedFileList(dmScoList);
            }
        }
    }
}
