/*
 * Static helpers that reach the EventCollection table through the DAO that DaoUtil returns on each
 * call: they save one row, clear the table, or load every row.
 */
package com.galmetra.android.defaults.ck.repository;

import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.EventCollection;
import com.galmetra.android.defaults.app.mapper.EventCollectionDao;

import java.util.List;

public class EventCollectionDataSource {

    public EventCollectionDataSource() {
    }

    public static void saveEventCollection(EventCollection eventCollection) {
        // A row whose key already exists is overwritten instead of being added again.
        DaoUtil.<EventCollectionDao>getDao(EventCollection.class).insertOrReplace(eventCollection);
    }

    public static void deleteAllEventCollection() {
        DaoUtil.<EventCollectionDao>getDao(EventCollection.class).deleteAll();
    }

    public static List<EventCollection> getAllEventCollection() {
        return DaoUtil.<EventCollectionDao>getDao(EventCollection.class).loadAll();
    }

}
