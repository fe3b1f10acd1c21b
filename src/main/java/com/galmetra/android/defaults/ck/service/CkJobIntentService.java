/*
 * Background job that uploads locally stored EventCollection rows to CkService. It loads all rows,
 * splits them into pages of 100, and starts one request per page without waiting for the previous
 * one. A page's rows are deleted locally in that request's onCompleted. A page whose request fails
 * reaches onError, which does nothing, so those rows remain and are loaded again on a later run.
 */
package com.galmetra.android.defaults.ck.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EventCollection;
import com.galmetra.android.defaults.app.mapper.EventCollectionDao;
import com.galmetra.android.defaults.ck.api.CkService;
import com.galmetra.android.defaults.ck.repository.EventCollectionDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

public class CkJobIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Skips the work when the system has already stopped this job.
        if (isStopped()) {
            return;
        }
        CkSyncEventCollection();
    }

    /**
     * Uploads every buffered event in pages of 100; each page is removed locally once uploaded.
     */
    private void CkSyncEventCollection() {
        List<EventCollection> eventCollectionList = EventCollectionDataSource.getAllEventCollection();
        if (eventCollectionList == null || eventCollectionList.size() == 0) {
            return;
        }
        int size = eventCollectionList.size();
        final int pageSize = 100;
        // Ceiling division. For example, 250 rows give 3 pages: 0–99, 100–199 and 200–249.
        int count = (size + pageSize - 1) / pageSize;
        for (int i = 0; i < count; i++) {
            List<EventCollection> subList = eventCollectionList.subList(i * pageSize, Math.min((i + 1) * pageSize, size));
            CkSync(subList);
        }
        // Each page's rows are removed in CkSync only after that page's upload has completed.

    }

    private void CkSync(final List<EventCollection> list) {
        CkService ckService = ServiceManager.getService(CkService.class);
        Map<String, List<EventCollection>> params = new HashMap<>();
        // The request body carries the page under this key.
        params.put("eventCollectionVOList", list);
        ckService.syncAllEventCollection(params)
                .compose(RxJavaUtil.<List<EventCollection>>applySchedulersAndHandleError())
                .map(new Func1<List<EventCollection>, List<EventCollection>>() {
                    @Override
                    public List<EventCollection> call(List<EventCollection> eventCollectionList) {
                        return eventCollectionList;
                    }
                })
                .subscribe(new Observer<List<EventCollection>>() {
                    @Override
                    public void onCompleted() {
                        // Deletes the rows that were sent in this page, not the rows the server
                        // returned.
                        DaoUtil.<EventCollectionDao>getDao(EventCollection.class).deleteInTx(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<EventCollection> eventCollectionList) {

                    }
                });
    }

}
