package com.galmetra.android.defaults.ck.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.android.defaults.ck.repository.EventCollectionDataSource;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab events are buffered in greenDAO; the CK job uploads them in one request and clears the table. */
@RunWith(RobolectricTestRunner.class)
public class CkJobIntentServiceTest {

    @After
    public void release() {
        DaoSessionUtil.releaseDaoSession();
    }

    @Test
    public void bufferedEventsAreUploadedAndCleared() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());

        CkEventCollectionUtil.pushFindFragmentTab();
        Thread.sleep(2); // the id is the clock in ms: two events in one ms share a row
        CkEventCollectionUtil.pushMyFragmentTab();
        assertEquals(2, EventCollectionDataSource.getAllEventCollection().size());

        new CkJobIntentService().onHandleWork(new Intent());
        for (int i = 0; i < 100 && server.requests.stream().noneMatch(r -> r.path.endsWith("syncAllEventCollection.do")); i++) {
            Thread.sleep(50);
        }
        server.stop();
        assertEquals(0, EventCollectionDataSource.getAllEventCollection().size());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/ck/syncAllEventCollection.do")
                && r.body.contains("\"eventCollectionVOList\"")));
    }
}
