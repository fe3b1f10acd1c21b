package com.galmetra.android.defaults.ry.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.EventRongIMInit;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Connecting to the chat service on demand (R1): the token from the server, then connect. */
@RunWith(RobolectricTestRunner.class)
public class RyServiceTest {

    @Test
    public void initEventFetchesTokenAndConnects() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/ry/token"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        Robolectric.buildService(RyService.class).create();
        List<Boolean> results = new ArrayList<>();
        EventBus.getDefault().post(new EventRongIMInit(results::add));
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        assertEquals("[true]", results.toString());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/eim/getToken.do")));
    }
}
