/*
 * Drives the download index screen. It builds the list of finished courses and knowledge items,
 * shows or hides the unfinished-downloads area, and deletes finished or unfinished documents. Each
 * request runs a new AsyncTask that reads or deletes through the local data sources off the main
 * thread and reports to mView in onPostExecute. Each delete task ends by calling the matching load
 * method again, so the screen is rebuilt from storage instead of being edited in place.
 */
package com.galmetra.android.defaults.dm.presenter;

import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.domain.DmDocumentHolder;
import com.galmetra.android.defaults.dm.model.DmIndexModel;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.dm.repository.DmLocalDataSource;
import com.galmetra.android.defaults.dm.util.DmDocumentComparator;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.dm.view.DmIndexView;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.wlf.filedownloader.FileDownloader;

public class DmIndexPresenter extends BaseMVPPresenter<DmIndexView, DmIndexModel>{

    public DmIndexPresenter(DmIndexView view) {
        super();
        attachView(view);
    }



    @Override
    protected DmIndexModel initModel() {
        return new DmIndexModel(this);
    }

    /**
     * Results reach the view through mView.showList as one sorted list that mixes course and km
     * documents.
     */
    public void loadDownloadedDocuments() {
        GetDmDocumentListAsyncTask getDmDocumentListAsyncTask = new GetDmDocumentListAsyncTask();
        getDmDocumentListAsyncTask.execute();
    }

    /**
     * 获取未下载完成的文档列表
     */
    public void getUnCompletedDocumentsList() {
        GetUnCompletedDocumentsAsyncTask task = new GetUnCompletedDocumentsAsyncTask();
        task.execute();
    }

    /**
     * Takes no list: every unfinished course item and knowledge item in storage is removed, not
     * only the ones on screen.
     */
    public void deleteAllUnCompletedDocumentList() {
        DeleteUnCompletedDocumentsAsyncTask aTask = new DeleteUnCompletedDocumentsAsyncTask();
        aTask.execute();
    }

    /**
     * Deletes the records behind the given finished documents and then reloads the finished list.
     */
    public void deleteCompletedDocumentList(List<DmDocument> dmDocumentList) {
        DeleteCompletedDocumentsAsyncTask aTask = new DeleteCompletedDocumentsAsyncTask(dmDocumentList);
        aTask.execute();
    }
    /**
     * 获取已下载完成文档列表
     */
    public class GetDmDocumentListAsyncTask extends AsyncTask<String, Void,DmDocumentHolder>{

        @Override
        protected DmDocumentHolder doInBackground(String... strings) {

            //获取所有有效课程和已下载完成的知识内容
            DmDocumentHolder dmDocumentHolder = new DmDocumentHolder();
            // Both reads run on the background thread. The holder is never null, so onPostExecute
            // reads it without a check.
            List<DmCourse> allDmCourseList = DmCourseLocalDataSource.getAllValidDmCourse();
            List<KnowledgeInfo> allKmList = KmLocalDataSource.getAllCompletedKmList();
            dmDocumentHolder.setDmCourseList(getFilterCourseList(allDmCourseList));
            dmDocumentHolder.setKnowledgeInfoList(allKmList);
            return dmDocumentHolder;
        }
        /**
         * Keeps every course but trims its item list to the items that still have a matching ELS
         * item record. For example, a course with three items where one scoId has no ElsScoInfo
         * comes back with two. A course whose items are all dropped stays in the result with an
         * empty list, and a null item list is stored as null.
         */
        private List<DmCourse> getFilterCourseList(List<DmCourse> allDmCourseList) {
            List<DmCourse> validDmCourseList = new ArrayList<>();
            if(ListUtil.isNotEmptyList(allDmCourseList)) {
                for (int i = 0; i < allDmCourseList.size(); i++) {
                    DmCourse dmCourse = allDmCourseList.get(i);

                    // This does one lookup per course plus one ELS lookup per item below, so the
                    // cost grows with the total number of items.
                    List<DmSco> dmScoList = DmCourseLocalDataSource.getDmScoSumByCourseId(dmCourse.getCourseId());
                    if (ListUtil.isNotEmptyList(dmScoList)) {
                        Iterator<DmSco> scoIterator = dmScoList.iterator();
                        while (scoIterator.hasNext()) {
                            DmSco dmSco = scoIterator.next();
                            ElsScoInfo elsScoInfo = ElsCourseLocalDataSource.getElsScoInfoById(dmSco.getScoId());
                            if (elsScoInfo == null) {
                                // Items are removed through the iterator, because removing from
                                // the list directly while iterating it would throw
                                // ConcurrentModificationException.
                                scoIterator.remove();
                            }
                        }
                    }
                    // The trimmed list is stored on the course, and
                    // DeleteCompletedDocumentsAsyncTask later deletes exactly this list.
                    dmCourse.setScoList(dmScoList);
                    validDmCourseList.add(dmCourse);
                }
            }
           return  validDmCourseList;
        }

        @Override
        protected void onPostExecute(DmDocumentHolder dmDocumentHolder) {
            super.onPostExecute(dmDocumentHolder);
            // Wraps each course and each knowledge item in a DmDocument whose type string, course
            // or km, tells later code which fields to read.
            List<DmDocument> dmDocumentList = new ArrayList<>();
            List<DmDocument> courseDmDocumentList = new ArrayList<>();
            List<DmCourse> dmCourseList = dmDocumentHolder.getDmCourseList();
            if(dmCourseList != null) {
                for (int i = 0; i < dmCourseList.size(); i++) {
                    DmCourse dmCourse = dmCourseList.get(i);
                    //执行文档类型装换
                    DmDocument dmDocument = new DmDocument();
                    //获取已下载完成的大小
                    long downloadSize = DmCourseLocalDataSource.getCompletedDmScoSizeByCourseId(dmCourse.getCourseId());
                    // The child count comes from the course's stored item count, not from the size
                    // of the trimmed list. The downloaded size comes from a separate query over
                    // completed items.
                    dmDocument.setChildCount(dmCourse.getScoSize());
                    dmDocument.setId(dmCourse.getCourseId());
                    dmDocument.setCreateTime(dmCourse.getCreateTime());
                    dmDocument.setType("course");
                    dmCourse.setDownloadTotalSize(downloadSize);
                    dmDocument.setCourseInfo(dmCourse);
                    courseDmDocumentList.add(dmDocument);
                }
            }
            List<DmDocument> kmDmDocumentList = new ArrayList<>();
            List<KnowledgeInfo> knowledgeInfoList = dmDocumentHolder.getKnowledgeInfoList();
            if(knowledgeInfoList != null) {
                for (int i = 0; i < knowledgeInfoList.size(); i++) {
                    KnowledgeInfo knowledgeInfo = knowledgeInfoList.get(i);
                    DmDocument dmDocument = new DmDocument();
                    dmDocument.setId(knowledgeInfo.getKnowledgeId());
                    dmDocument.setCreateTime(knowledgeInfo.getCreateTime());
                    dmDocument.setType("km");
                    dmDocument.setKmInfo(knowledgeInfo);
                    // Only km documents get a URL here; course documents carry theirs inside the
                    // course's items.
                    dmDocument.setUrl(knowledgeInfo.getFileUrl());
                    kmDmDocumentList.add(dmDocument);
                }
            }

            // Knowledge documents are added before courses. Collections.sort is stable, so
            // documents the comparator ranks as equal keep that order.
            dmDocumentList.addAll(kmDmDocumentList);
            dmDocumentList.addAll(courseDmDocumentList);
            Collections.sort(dmDocumentList,new DmDocumentComparator());
            if(mView != null) {
                // An empty combined list is passed to the view as well.
                mView.showList(dmDocumentList);
            }
        }
    }

    /**
     * 获取待下载完成的文档列表
     */
    public class GetUnCompletedDocumentsAsyncTask extends AsyncTask<String, Void,List<DmDocument>>{

        @Override
        protected List<DmDocument> doInBackground(String... strings) {
            return DmLocalDataSource.getDownloadingFileList();
        }

        @Override
        protected void onPostExecute(List<DmDocument> dmDocumentList) {
            super.onPostExecute(dmDocumentList);
            // An empty list hides the downloading area and a non-empty list shows it with the
            // documents; nothing happens when no view is attached.
            if(ListUtil.isEmptyList(dmDocumentList)) {
                if(mView != null) {
                    mView.hideDownloadingLayout();
                }
            }else {
                if(mView != null) {
                    mView.showDownloadingLayout(dmDocumentList);
                }
            }
        }
    }
    public class DeleteUnCompletedDocumentsAsyncTask extends AsyncTask<String,Void,Map<String,List>>{


        @Override
        protected Map<String,List> doInBackground(String... strings) {
            //获取所有正在下载的数据
            List<DmSco> dmScoList = DmCourseLocalDataSource.getAllUnCompletedScoList();
            // Unlike the delete of selected documents, this reads every unfinished item from
            // storage, so it covers all stored unfinished items whatever the view shows.
            List<KnowledgeInfo> knowledgeInfoList = KmLocalDataSource.getAllUnCompletedKmList();
            // URLs and paths from both sources go into shared lists, so one pause call and one
            // delete call cover everything. For example, two unfinished course items and one
            // knowledge item give three URLs and three paths.
            List<String> urlList = new ArrayList<>();
            List<String> scoPathList = new ArrayList<>();
            if(ListUtil.isNotEmptyList(dmScoList)) {
                for (int i = 0; i < dmScoList.size(); i++) {
                    DmSco dmSco = dmScoList.get(i);
                    //存放下载地址
                    urlList.add(dmSco.getUrl());
                    //存放文件存储的路径
                    scoPathList.add(dmSco.getPath());
                }
            }
            if(ListUtil.isNotEmptyList(knowledgeInfoList)) {
                for (int i = 0; i < knowledgeInfoList.size(); i++) {
                    KnowledgeInfo list = knowledgeInfoList.get(i);
                    //存放下载地址
                    urlList.add(list.getFileUrl());
                    //存放文件存储的路径
                    scoPathList.add(list.getFileLocalPath());
                }
            }

            //暂停下载
            FileDownloader.pause(urlList);
            //删除任务
            FileDownloader.delete(urlList,true,null);
            //删除文件
            for (int i = 0; i < scoPathList.size(); i++) {
                // Each local file is deleted after its download task has been paused and removed.
                FileDownloadManager.getImpl().deleteFile(scoPathList.get(i));
            }
            // The lists read at the start are passed back unchanged for record deletion.
            DmCourseLocalDataSource.deleteDmScoList(dmScoList);
            KmLocalDataSource.deleteKmList(knowledgeInfoList);
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, List> dmDocumentList) {
            super.onPostExecute(dmDocumentList);
            // Reloading the unfinished list lets the view show or hide the downloading area based
            // on what storage now holds.
            getUnCompletedDocumentsList();
        }
    }

    /**
     * 根据Document集合删除下载的文件
     */
    public class DeleteCompletedDocumentsAsyncTask extends AsyncTask<String, Void, Map<String,List>> {
        private List<DmDocument> mDocumentList;

        public DeleteCompletedDocumentsAsyncTask(List<DmDocument> dmDocumentList) {
            this.mDocumentList = dmDocumentList;
        }

        @Override
        protected Map<String, List> doInBackground(String... strings) {
            // The map groups the items to delete under the keys course and km. It is returned,
            // although onPostExecute does not use it.
            Map<String, List> map = new HashMap<>();
            //课程对象集合
            List<DmSco> dmScoList = new ArrayList<>();
            //知识对象集合
            List<KnowledgeInfo> kmList = new ArrayList<>();
            if(ListUtil.isNotEmptyList(mDocumentList)) {
                for (int i = 0; i < mDocumentList.size(); i++) {
                    DmDocument dmDocument = mDocumentList.get(i);
                    String type = dmDocument.getType();
                    if("course".equals(type)) {
                        DmCourse dmCourse = dmDocument.getCourseInfo();
                        // A course document adds the items in its course's stored list, which is
                        // the trimmed list from the index load; a course without such a list adds
                        // nothing.
                        if(dmCourse != null && dmCourse.getScoList() != null) {
                            dmScoList.addAll(dmCourse.getScoList());
                        }
                    }else if("km".equals(type)) {
                        kmList.add(dmDocument.getKmInfo());
                    }
                }
            }
            map.put("course",dmScoList);
            map.put("km",kmList);
            // Only local records are removed here; this task makes no downloader call and deletes
            // no files.
            DmCourseLocalDataSource.deleteDmScoList(map.get("course"));
            KmLocalDataSource.deleteKmList(map.get("km"));
            return map;
        }

        @Override
        protected void onPostExecute(Map<String, List> dmDocumentMap) {
            super.onPostExecute(dmDocumentMap);
            // Reloads from storage so the deleted documents drop out of the shown list.
            loadDownloadedDocuments();

        }
    }


}
