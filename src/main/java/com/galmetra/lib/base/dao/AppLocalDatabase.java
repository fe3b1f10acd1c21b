/*
 * Room database with a single network log table, opened once as a static singleton.
 */
package com.galmetra.lib.base.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

/**
 * 本地数据库：仅存本机数据（网络日志），可随时清空
 */
@Database(entities = {NetworkLocalLogBean.class}, version = 1, exportSchema = false)
public abstract class AppLocalDatabase extends RoomDatabase {

    // Built when the class loads. A schema version change drops and recreates the table, and
    // because main-thread queries are not enabled, Room rejects them.
    public static final AppLocalDatabase instance =
            Room.databaseBuilder(Utils.getApp(), AppLocalDatabase.class, "app_local.db")
                    .fallbackToDestructiveMigration()
                    .build();

    public static AppLocalDatabase getInstance() {
        return instance;
    }

    public abstract NetworkLocalLogDao getNetworkLocalLogDao();

    // The nested Companion returns the same singleton for callers that go through
    // Companion.getInstance().
    public static final class Companion {
        public static AppLocalDatabase getInstance() {
            return instance;
        }
    }
}
