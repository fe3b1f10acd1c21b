/*
 * Inserts one EventCollection through the greenDAO dao from DaoUtil, then drops the session with
 * releaseDaoSession and loads all rows through a fresh dao. Because of that, the read proves the
 * row reached the database and was not just held by the old session. The @After release gives
 * every test its own session.
 */
package com.galmetra.android.defaults.app.core.db;

import static org.junit.Assert.assertEquals;

import com.galmetra.android.defaults.app.mapper.EventCollection;
import com.galmetra.android.defaults.app.mapper.EventCollectionDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionUtilTest {

    @After
    public void release() {
        DaoSessionUtil.releaseDaoSession();
    }

    @Test
    public void eventSavedThroughDaoIsReadBack() {
        EventCollectionDao dao = DaoUtil.getDao(EventCollection.class);
        EventCollection event = new EventCollection();
        event.setId("1700000000000");
        event.setEventId("COURSE_STUDY");
        event.setUserId("u1");
        event.setParamFloat(2.5f);
        dao.insert(event);

        DaoSessionUtil.releaseDaoSession();
        List<EventCollection> events = ((EventCollectionDao) DaoUtil.getDao(EventCollection.class)).loadAll();

        assertEquals(1, events.size());
        assertEquals("COURSE_STUDY", events.get(0).getEventId());
        // paramFloat is read back boxed, so it is compared against Float.valueOf.
        assertEquals(Float.valueOf(2.5f), events.get(0).getParamFloat());
        assertEquals(event.getId(), events.get(0).getId());
    }
}
