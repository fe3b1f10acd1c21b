/*
 * Lazily opens one greenDAO session over the database file tbc_old.db and hands the same instance
 * to every caller. releaseDaoSession clears the session and closes the database, and the next
 * getDaoSession call reopens both.
 */
package com.galmetra.android.defaults.app.core.db;

import android.database.sqlite.SQLiteDatabase;

import com.galmetra.android.defaults.app.mapper.DaoMaster;
import com.galmetra.android.defaults.app.mapper.DaoSession;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Holds one shared DaoSession and its database.
 */
public class DaoSessionUtil {

    private static DaoSession sDaoSession;
    private static SQLiteDatabase db;


    private DaoSessionUtil() {

        // avoid be instantiated
    }


    /**
     * Synchronized so that concurrent first calls create only one helper, one database and one
     * session.
     */
    public static synchronized DaoSession getDaoSession() {

        if (sDaoSession == null) {
            // 使用获取数据库上下文
            GreenDaoContext daoContext = new GreenDaoContext();
            // 打开可升级的数据库
            UpgradeOpenHelper helper = new UpgradeOpenHelper(daoContext, "tbc_old.db", null);
            db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            sDaoSession = daoMaster.newSession();
            // These are static flags, so SQL and bound-value logging turn on for every
            // QueryBuilder in the process, not just for this session.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
        return sDaoSession;
    }



    /**
     * Clears the session's cached entities before dropping the reference, then closes the database
     * only while it is still open. Both steps check for null, so a second call does nothing.
     */
    public static void releaseDaoSession() {

        if (sDaoSession != null) {
            sDaoSession.clear();
            sDaoSession = null;
        }
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }

    }
}
