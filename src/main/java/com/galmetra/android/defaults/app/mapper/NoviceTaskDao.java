/*
 * Maps NoviceTask entities to rows of the SQLite table NOVICE_TASK through greenDAO's AbstractDao,
 * keyed by the text column COIN_TASK_NAME. The table has three columns at ordinals 0 to 2, shared
 * by Properties, the CREATE TABLE text, bindValues and both readEntity methods. Any column change
 * must be made in all of these places. Writes bind entity fields into a statement, and reads
 * rebuild or refresh entities from a cursor starting at a given offset.
 */
package com.galmetra.android.defaults.app.mapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NOVICE_TASK".
*/
public class NoviceTaskDao extends AbstractDao<NoviceTask, String> {

    public static final String TABLENAME = "NOVICE_TASK";

    /**
     * Properties of entity NoviceTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag match COIN_TASK_NAME TEXT PRIMARY KEY NOT NULL, so
         * each task name can appear in only one row.
         */
        public final static Property CoinTaskName = new Property(0, String.class, "coinTaskName", true, "COIN_TASK_NAME");
        /**
         * Stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property AccountTaskStatus = new Property(1, Boolean.class, "accountTaskStatus", false, "ACCOUNT_TASK_STATUS");
        public final static Property TaskDescription = new Property(2, String.class, "taskDescription", false, "TASK_DESCRIPTION");
    }


    public NoviceTaskDao(DaoConfig config) {
        super(config);
    }
    
    public NoviceTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the IF NOT EXISTS clause makes repeated calls on an existing
        // table harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOVICE_TASK\" (" +
                "\"COIN_TASK_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: coinTaskName
                "\"ACCOUNT_TASK_STATUS\" INTEGER," + // 1: accountTaskStatus
                "\"TASK_DESCRIPTION\" TEXT);"); // 2: taskDescription
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOVICE_TASK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NoviceTask entity) {
        // Clears bindings left over from the previous entity, so each null field below is written
        // as SQL NULL.
        stmt.clearBindings();
 
        String coinTaskName = entity.getCoinTaskName();
        if (coinTaskName != null) {
            // A null coinTaskName is left unbound, and the NOT NULL primary key then makes the
            // write fail.
            stmt.bindString(1, coinTaskName);
        }
 
        Boolean accountTaskStatus = entity.getAccountTaskStatus();
        if (accountTaskStatus != null) {
            // true binds as 1 and false as 0; a null status is left unbound and stored as NULL.
            stmt.bindLong(2, accountTaskStatus ? 1L: 0L);
        }
 
        String taskDescription = entity.getTaskDescription();
        if (taskDescription != null) {
            stmt.bindString(3, taskDescription);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoviceTask readEntity(Cursor cursor, int offset) {
        // A row with ACCOUNT_TASK_STATUS 1 gives true, 0 gives false, and NULL gives null, because
        // isNull is checked before getShort.
        NoviceTask entity = new NoviceTask(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // coinTaskName
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // accountTaskStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // taskDescription
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoviceTask entity, int offset) {
        // Refreshes an existing entity in place using the same mapping as the constructor-based
        // readEntity.
        entity.setCoinTaskName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountTaskStatus(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setTaskDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(NoviceTask entity, long rowId) {
        // The key is the application-supplied task name, so the insert's rowId is not used.
        return entity.getCoinTaskName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NoviceTask entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCoinTaskName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
