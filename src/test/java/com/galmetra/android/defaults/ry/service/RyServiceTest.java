/*
 * Creates RyService, posts an EventRongIMInit whose callback appends to a list, and waits until
 * the callback has fired. It then checks that the callback reported true exactly once and that the
 * token request reached the server.
 */
package com.galmetra.android.defaults.ry.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.galmetra.lib.base.bean.EventRongIMInit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Connecting to the chat service on demand (R1): the token from the server, then connect. */
@RunWith(RobolectricTestRunner.class)
public class RyServiceTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/ry/token");

    @Test
    public void initEventFetchesTokenAndConnects() throws Exception {
        // The service is created before the event is posted; the test expects it to be the one
        // that handles the event.
        Robolectric.buildService(RyService.class).create();
        List<Boolean> results = new ArrayList<>();
        EventBus.getDefault().post(new EventRongIMInit(results::add));
        // The result arrives asynchronously, so await blocks until the callback has added one;
        // "[true]" then means exactly one successful result.
        StandIn.await(() -> !results.isEmpty());
        assertEquals("[true]", results.toString());
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/eim/getToken.do")));
    }
}
