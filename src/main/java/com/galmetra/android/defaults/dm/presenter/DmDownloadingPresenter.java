package com.galmetra.android.defaults.dm.presenter;

import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.model.DmDownloadingModel;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.dm.repository.DmLocalDataSource;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.dm.view.DmDownloadingView;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.wlf.filedownloader.FileDownloader;

/**
 * Lists unfinished downloads and removes selected ones for the attached view. Loading reads the
 * downloading list in the background and passes it to the view unchanged. Removal splits the
 * chosen documents into course items and knowledge items by type and collects their download URLs
 * and local paths. It then pauses and deletes the downloader tasks, deletes the files, and removes
 * the local records before telling the view it succeeded.
 */
public class DmDownloadingPresenter extends BaseMVPPresenter<DmDownloadingView,DmDownloadingModel> {

    public DmDownloadingPresenter(DmDownloadingView view) {
        super();
        attachView(view);
    }

    @Override
    protected DmDownloadingModel initModel() {
        return new DmDownloadingModel(this);
    }
    public void getDownloadingFileList() {
        GetDownloadingAsyncTask getDownloadingAsyncTask = new GetDownloadingAsyncTask();
        getDownloadingAsyncTask.execute();
    }

    /**
     * 根据Document集合删除下载的文件
     * @param dmDocumentList
     */
    public void deleteUnCompletedDocumentList(List<DmDocument> dmDocumentList) {
        // The task keeps the given list and walks it later on a background thread.
        DeleteUnCompletedDocumentsAsyncTask task = new DeleteUnCompletedDocumentsAsyncTask(dmDocumentList);
        task.execute();
    }

    public class GetDownloadingAsyncTask extends AsyncTask<String, Void, List<DmDocument>> {
        @Override
        protected List<DmDocument> doInBackground(String... strings) {
            List<DmDocument> dmDocumentList = DmLocalDataSource.getDownloadingFileList();
            return dmDocumentList;
        }

        @Override
        protected void onPostExecute(List<DmDocument> dmDocumentList) {
            super.onPostExecute(dmDocumentList);
            if(mView != null) {
                // The list is forwarded even when it is null or empty, and the view decides how to
                // show that case.
                mView.showDownloadingFileList(dmDocumentList);
            }
        }
    }
    public class DeleteUnCompletedDocumentsAsyncTask extends AsyncTask<String, Void, Map<String,List>> {
        private List<DmDocument> dmDocumentList;

        public DeleteUnCompletedDocumentsAsyncTask(List<DmDocument> dmDocumentList) {
            this.dmDocumentList = dmDocumentList;
        }

        @Override
        protected Map<String, List> doInBackground(String... strings) {
            // URLs and paths from both document types are gathered in these shared lists. For
            // example, one course document and one km document give two URLs, two paths, one entry
            // in dmScoList and one in kmList.
            List<String> urlList = new ArrayList<>();
            List<DmSco> dmScoList = new ArrayList<>();
            List<String> scoPathList = new ArrayList<>();
            //知识对象集合
            List<KnowledgeInfo> kmList = new ArrayList<>();
            // A null list skips the loop, but the downloader calls and record deletions below
            // still run, with empty lists.
            if(dmDocumentList != null) {
                for (int i = 0; i < this.dmDocumentList.size(); i++) {
                    DmDocument dmDocument = this.dmDocumentList.get(i);
                    String type = dmDocument.getType();
                    // Types other than course and km are skipped and add nothing to any list.
                    if ("course".equals(type)) {
                        DmSco scoInfo = dmDocument.getScoInfo();
                        dmScoList.add(scoInfo);
                        //存放下载地址
                        urlList.add(scoInfo.getUrl());
                        //存放文件存储的路径
                        scoPathList.add(scoInfo.getPath());
                    } else if ("km".equals(type)) {
                        KnowledgeInfo kmInfo = dmDocument.getKmInfo();
                        kmList.add(kmInfo);
                        urlList.add(kmInfo.getFileUrl());
                        scoPathList.add(kmInfo.getFileLocalPath());
                    }
                }
            }
            //暂停下载
            FileDownloader.pause(urlList);
            //删除任务
            FileDownloader.delete(urlList,true,null);
            //删除文件
            for (int i = 0; i < scoPathList.size(); i++) {
                // Each file is deleted only after the tasks for the collected URLs have been
                // paused and removed.
                FileDownloadManager.getImpl().deleteFile(scoPathList.get(i));
            }
            // Local records are removed last, after the downloader and file steps, and the course
            // and km lists are deleted separately.
            DmCourseLocalDataSource.deleteDmScoList(dmScoList);
            KmLocalDataSource.deleteKmList(kmList);
            // The returned map is always null, and onPostExecute does not read it.
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, List> dmDocumentMap) {
            super.onPostExecute(dmDocumentMap);
            if(mView != null) {
                // Success is reported whenever the background step returns without throwing; the
                // results of the deletions are not checked.
                mView.onDeleteFileSuccess();
            }

        }
    }
}
