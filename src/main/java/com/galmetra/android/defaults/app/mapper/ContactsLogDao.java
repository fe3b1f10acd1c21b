/*
 * greenDAO data-access object that maps ContactsLog entities to the CONTACTS_LOG table. Each row
 * is keyed by a text user id and carries a nullable integer last-modify time. createTable and
 * dropTable run DDL directly. The other methods are AbstractDao callbacks that bind entity fields
 * to statements and read rows back. Column order is fixed, with USER_ID at index 0 and
 * LAST_MODIFY_TIME at index 1. Properties, the DDL, bindValues and both readEntity methods all
 * depend on that order.
 */
package com.galmetra.android.defaults.app.mapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONTACTS_LOG".
*/
public class ContactsLogDao extends AbstractDao<ContactsLog, String> {

    public static final String TABLENAME = "CONTACTS_LOG";

    /**
     * Properties of entity ContactsLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks userId as the primary key property.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property LastModifyTime = new Property(1, Long.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
    }


    public ContactsLogDao(DaoConfig config) {
        super(config);
    }
    
    public ContactsLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "CONTACTS_LOG"
        // (...). Calling it when the table already exists then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_LOG\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"LAST_MODIFY_TIME\" INTEGER);"); // 1: lastModifyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_LOG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ContactsLog entity) {
        // Clearing first means a null field leaves its parameter as NULL rather than keeping the
        // previous entity's value when the statement is reused. Bind indexes start at 1, while
        // cursor columns start at 0.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // A null userId leaves the key parameter NULL, and the NOT NULL primary key then
            // rejects the insert.
            stmt.bindString(1, userId);
        }
 
        Long lastModifyTime = entity.getLastModifyTime();
        if (lastModifyTime != null) {
            stmt.bindLong(2, lastModifyTime);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read from
        // column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactsLog readEntity(Cursor cursor, int offset) {
        ContactsLog entity = new ContactsLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // lastModifyTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactsLog entity, int offset) {
        // Refills an existing instance in place, using the same null handling as the constructor
        // path above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastModifyTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ContactsLog entity, long rowId) {
        // The key is the user id itself, so the SQLite rowId is ignored.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ContactsLog entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods be used on this entity.
        return true;
    }
    
}
