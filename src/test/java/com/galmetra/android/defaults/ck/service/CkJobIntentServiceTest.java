/*
 * Runs InitCenter.initBeforeLogin, stores tab events through CkEventCollectionUtil, then calls
 * onHandleWork on a CkJobIntentService directly on the test thread. It then polls
 * EventCollectionDataSource and the server's recorded requests. The first test expects the table
 * to be emptied once the sync is answered; the second expects the row to remain when the sync
 * fails. Releasing the DAO session after each test makes the next one reopen the database.
 */
package com.galmetra.android.defaults.ck.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.android.defaults.ck.repository.EventCollectionDataSource;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.test.StandIn;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab events are buffered in greenDAO; the CK job uploads them in one request and clears the table. */
@RunWith(RobolectricTestRunner.class)
public class CkJobIntentServiceTest {
    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void release() {
        DaoSessionUtil.releaseDaoSession();
    }

    @Test
    public void bufferedEventsAreUploadedAndCleared() throws Exception {
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());

        CkEventCollectionUtil.pushFindFragmentTab();
        Thread.sleep(2); // the id is the clock in ms: two events in one ms share a row
        CkEventCollectionUtil.pushMyFragmentTab();
        // Both rows must exist before the job runs; had the two events shared an id, the count
        // here would be 1.
        assertEquals(2, EventCollectionDataSource.getAllEventCollection().size());

        new CkJobIntentService().onHandleWork(new Intent());
        StandIn.await(() -> standIn.requested("/biz-oim/ck/syncAllEventCollection.do")
                && EventCollectionDataSource.getAllEventCollection().isEmpty()); // cleared once the upload is answered
        assertEquals(0, EventCollectionDataSource.getAllEventCollection().size());
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/ck/syncAllEventCollection.do")
                && r.body.contains("\"eventCollectionVOList\"")));
    }

    @Test
    public void eventsStayWhenTheUploadFails() throws Exception {
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());
        CkEventCollectionUtil.pushEntrancePushData("ck-fail"); // the stand-in answers this upload with a server error

        new CkJobIntentService().onHandleWork(new Intent());
        StandIn.await(() -> standIn.requested("/biz-oim/ck/syncAllEventCollection.do"));
        // Called after the request is seen, so the count is read after the job has handled the
        // failed answer and not before. Only then does a count of 1 show the row survived.
        StandIn.settle();
        assertEquals(1, EventCollectionDataSource.getAllEventCollection().size());
    }
}
