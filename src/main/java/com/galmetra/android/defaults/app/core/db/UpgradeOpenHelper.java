/*
 * Upgrade helper that drops and recreates the tables of the DAOs in RegistereDomainDao's list
 * whenever the schema version rises; rows in those tables are lost.
 */
package com.galmetra.android.defaults.app.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galmetra.android.defaults.app.mapper.DaoMaster;

import de.greenrobot.dao.AbstractDao;

/**
 * 升级时重建RegistereDomainDao所列实体的表，其余表保留
 */
class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : RegistereDomainDao.getRegistereDomainDaoList()) {
            try {
                // Calls each DAO's static dropTable with ifExists true, so a table that was never
                // created is skipped; any reflection failure aborts the upgrade as a
                // RuntimeException.
                daoClass.getMethod("dropTable", SQLiteDatabase.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // With ifNotExists true, the tables that were kept keep their data, and only the dropped
        // ones are built again.
        DaoMaster.createAllTables(db, true);
    }
}
