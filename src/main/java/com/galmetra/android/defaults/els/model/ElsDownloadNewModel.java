/*
 * Builds the download screen's chapter list by combining a course's step/item tree with its sco
 * list from ElsService, then marks each chapter child with the download status stored locally for
 * that course. getCompleteChapterAndScoInfo zips the two requests, caches the sco list, merges
 * them with ElsMobileUtil.makeChapters and attaches a sco list to the result. Its success path
 * starts GetDownoadScosAsyncTask, which reads local download records off the main thread and then
 * delivers the items and sco list to the ElsDownloadNewPresenter. Request or merge failures go to
 * listCourseStepAndItemsFailed.
 */
package com.galmetra.android.defaults.els.model;

import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.defaults.els.presenter.ElsDownloadNewPresenter;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.util.ElsMobileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.functions.Func2;

public class ElsDownloadNewModel extends BaseMVPModel {

    private ElsDownloadNewPresenter mElsDownloadNewPresenter;

    public ElsDownloadNewModel(ElsDownloadNewPresenter downloadNewPresenter) {
        this.mElsDownloadNewPresenter = downloadNewPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 获取模块和sco信息
     */
    public Observable<ElsCourseChapter> listStepAndItems(ElsCourseInfo elsCourseInfo){
        // Emits the course's chapter tree unchanged; the flatMap only re-wraps each result with
        // Observable.just.
        return ServiceManager.getService(ElsService.class)
                .listCourseStepAndItems(elsCourseInfo.getId())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap(new Func1<ElsCourseChapter, Observable<ElsCourseChapter>>() {
                    @Override
                    public Observable<ElsCourseChapter> call(ElsCourseChapter elsCourseChapter) {
                        return Observable.just(elsCourseChapter);
                    }
                });
    }

    private Observable<List<ElsScoInfo>> getElsScoInfoObservable(String id){
        // Caches a non-null sco list through ElsCourseLocalDataSource before emitting it. A null
        // list is emitted without caching.
        return ServiceManager.getService(ElsService.class)
                .getCourseScoList(id)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap(new Func1<List<ElsScoInfo>, Observable<List<ElsScoInfo>>>() {
                    @Override
                    public Observable<List<ElsScoInfo>> call(List<ElsScoInfo> elsScoInfos) {
                        if (elsScoInfos!=null) {
                            ElsCourseLocalDataSource.saveScoList(elsScoInfos);
                        }
                        return Observable.just(elsScoInfos);
                    }
                });
    }

    /**
     * 获取模块和sco信息并更新数据库，回调方法
     */
    public void getCompleteChapterAndScoInfo(final ElsCourseInfo elsCourseInfo){

        // The id is captured here because the asynchronous status lookup needs it after the
        // chapter has been built.
        final String courseId = elsCourseInfo.getId();
        Observable.zip(listStepAndItems(elsCourseInfo),getElsScoInfoObservable(elsCourseInfo.getId()), new Func2<ElsCourseChapter, List<ElsScoInfo>, ElsCourseChapter>() {
            @Override
            public ElsCourseChapter call(ElsCourseChapter elsCourseChapter, List<ElsScoInfo> elsScoInfos) {
                ElsCourseChapter chapters = ElsMobileUtil.makeChapters(elsCourseChapter, elsCourseInfo, elsScoInfos);
                String courseStandard = elsCourseInfo.getCourseStandard();
                // For these four course standards, only the first item's sco info is kept, so the
                // attached list has exactly one entry. This requires getItems() to be non-empty;
                // if get(0) throws, zip routes the exception to onError. Every other standard,
                // including null, keeps the full fetched list.
                if ("ONESCREEN".equals(courseStandard)||"ONLINEPACKAGE".equals(courseStandard)||"ONLINEDOC".equals(courseStandard)||"OLINEURL".equals(courseStandard)) {
                    List<ElsScoInfo> elsScoInfos_temp = new ArrayList<>();
                    elsScoInfos_temp.add(chapters.getItems().get(0).getScoInfo()) ;
                    chapters.setElsScoInfos(elsScoInfos_temp);
                }else{
                    chapters.setElsScoInfos(elsScoInfos);
                }
                return  chapters;
            }
        })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<ElsCourseChapter>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDownloadNewPresenter.listCourseStepAndItemsFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(ElsCourseChapter elsCourseChapter) {
                        // A null chapter or null item list ends the flow here: neither the local
                        // lookup nor any presenter callback runs.
                        if(elsCourseChapter != null && elsCourseChapter.getItems() != null) {
                            getElsChapterWithDownLoadStatus(elsCourseChapter,courseId);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 异步获取章节数据，根据章节数据查询出来是否包含下载数据
     *
     * @param elsCourseChapter
     */
    private void getElsChapterWithDownLoadStatus(ElsCourseChapter elsCourseChapter,String courseId) {
        // A new task is created on each call, since an AsyncTask instance can be executed only
        // once. courseId arrives in doInBackground as params[0].
        GetDownoadScosAsyncTask getDownoadScosAsyncTask = new GetDownoadScosAsyncTask(elsCourseChapter);
        getDownoadScosAsyncTask.execute(courseId);
    }

    /**
     * As a non-static inner class, it reads the outer model's presenter field when it finishes. It
     * updates the chapter it was given in place rather than building a new one.
     */
    public class GetDownoadScosAsyncTask extends AsyncTask<String, Void, List<DmSco>> {
        private ElsCourseChapter elsCourseChapter;

        public GetDownoadScosAsyncTask(ElsCourseChapter elsCourseChapter) {
            this.elsCourseChapter = elsCourseChapter;
        }

        @Override
        protected List<DmSco> doInBackground(String... params) {
            // Runs on a background thread, so the local database query does not block the main
            // thread.
            return DmCourseLocalDataSource.getDmScoSumByCourseId(params[0]);
        }

        @Override
        protected void onPostExecute(List<DmSco> dmScos) {
            // Runs on the main thread after the query. When the query result is null, nothing is
            // reported to the presenter.
            super.onPostExecute(dmScos);
            if (dmScos != null) {
                List<ElsCourseChapterItem> items = elsCourseChapter.getItems();

                // Compares every child of every top-level item with every download record. For
                // example, 2 chapters with 3 children each and 4 records make 2×3×4 = 24
                // comparisons. A child whose resourceId equals a record's scoId takes that
                // record's status; if several records match, the last one wins. Unmatched children
                // keep their existing status. Each child list must be non-null.
                for (int i = 0; i < items.size(); i++) {
                    List<ElsCourseChapterItem> items1 = items.get(i).getChildren();
                    for (int j = 0; j < items1.size(); j++) {
                        ElsCourseChapterItem item = items1.get(j);
                        for (int k = 0; k < dmScos.size(); k++) {
                            DmSco dmSco = dmScos.get(k);
                            if (dmSco.getScoId().equals(item.getResourceId())) {
                                item.setDownloadStatus(dmSco.getStatus());
                            }
                        }
                    }
                }
                // The presenter receives the updated item list together with the sco list attached
                // during the zip.
                if (mElsDownloadNewPresenter != null) {
                    mElsDownloadNewPresenter.getChapterAndScoInfoSuccess(elsCourseChapter.getItems(),
                            elsCourseChapter.getElsScoInfos());
                }
            }

        }
    }

}
