/*
 * Maps KnowledgeInfo entities to rows of the SQLite table KNOWLEDGE_INFO through the greenDAO
 * AbstractDao base class, keyed by the text column KNOWLEDGE_ID. createTable and dropTable issue
 * the DDL. bindValues turns an entity into statement parameters for writes, and readKey and both
 * readEntity methods turn cursor rows back into keys and entities. All of these rely on one shared
 * column order from 0 to 20, which Properties also records. Adding, removing or moving a column
 * means editing Properties, the CREATE TABLE text, bindValues and both readEntity methods
 * together, or values land in the wrong fields.
 */
package com.galmetra.android.defaults.app.mapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "KNOWLEDGE_INFO".
*/
public class KnowledgeInfoDao extends AbstractDao<KnowledgeInfo, String> {

    /**
     * This constant must match the quoted table name written out in createTable and dropTable,
     * which build their SQL from literals rather than from this field.
     */
    public static final String TABLENAME = "KNOWLEDGE_INFO";

    /**
     * Properties of entity KnowledgeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at cursor index offset
         * plus the ordinal, and bindValues binds it at the ordinal plus one. The true flag marks
         * this as the primary key, matching the PRIMARY KEY NOT NULL column in createTable.
         */
        public final static Property KnowledgeId = new Property(0, String.class, "knowledgeId", true, "KNOWLEDGE_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DownloadId = new Property(2, Integer.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property KnowledgeCode = new Property(3, String.class, "knowledgeCode", false, "KNOWLEDGE_CODE");
        public final static Property KnowledgeName = new Property(4, String.class, "knowledgeName", false, "KNOWLEDGE_NAME");
        public final static Property CategoryName = new Property(5, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property KnowledgeType = new Property(6, String.class, "knowledgeType", false, "KNOWLEDGE_TYPE");
        public final static Property FileType = new Property(7, String.class, "fileType", false, "FILE_TYPE");
        public final static Property AvgPoint = new Property(8, Float.class, "avgPoint", false, "AVG_POINT");
        /**
         * Declared as Float, so it is stored in a REAL column, bound with bindDouble and read back
         * with getFloat, the same way as avgPoint.
         */
        public final static Property UserName = new Property(9, Float.class, "userName", false, "USER_NAME");
        /**
         * Boolean columns such as this one and auth are stored as INTEGER 1 or 0, because SQLite
         * has no boolean type.
         */
        public final static Property Collect = new Property(10, Boolean.class, "collect", false, "COLLECT");
        public final static Property FileUrl = new Property(11, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FileLocalPath = new Property(12, String.class, "fileLocalPath", false, "FILE_LOCAL_PATH");
        public final static Property FileSize = new Property(13, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property DownloadSetting = new Property(14, String.class, "downloadSetting", false, "DOWNLOAD_SETTING");
        public final static Property FileDownloadSize = new Property(15, Long.class, "fileDownloadSize", false, "FILE_DOWNLOAD_SIZE");
        /**
         * A Date is stored as its millisecond value in an INTEGER column and rebuilt with new
         * Date(long) when read.
         */
        public final static Property DownloadTime = new Property(16, java.util.Date.class, "downloadTime", false, "DOWNLOAD_TIME");
        /**
         * A Byte is stored as INTEGER, then read back with getShort and narrowed to byte.
         */
        public final static Property Status = new Property(17, Byte.class, "status", false, "STATUS");
        public final static Property Auth = new Property(18, Boolean.class, "auth", false, "AUTH");
        public final static Property CoverPath = new Property(19, String.class, "coverPath", false, "COVER_PATH");
        public final static Property CreateTime = new Property(20, Long.class, "createTime", false, "CREATE_TIME");
    }


    /**
     * Builds a DAO without a session, so it can work only through the DaoConfig it is given.
     */
    public KnowledgeInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant that passes daoSession to the base class.
     */
    public KnowledgeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Property ordinals, because reads and
        // binds go by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE_INFO\" (" +
                "\"KNOWLEDGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: knowledgeId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"DOWNLOAD_ID\" INTEGER," + // 2: downloadId
                "\"KNOWLEDGE_CODE\" TEXT," + // 3: knowledgeCode
                "\"KNOWLEDGE_NAME\" TEXT," + // 4: knowledgeName
                "\"CATEGORY_NAME\" TEXT," + // 5: categoryName
                "\"KNOWLEDGE_TYPE\" TEXT," + // 6: knowledgeType
                "\"FILE_TYPE\" TEXT," + // 7: fileType
                "\"AVG_POINT\" REAL," + // 8: avgPoint
                "\"USER_NAME\" REAL," + // 9: userName
                "\"COLLECT\" INTEGER," + // 10: collect
                "\"FILE_URL\" TEXT," + // 11: fileUrl
                "\"FILE_LOCAL_PATH\" TEXT," + // 12: fileLocalPath
                "\"FILE_SIZE\" INTEGER," + // 13: fileSize
                "\"DOWNLOAD_SETTING\" TEXT," + // 14: downloadSetting
                "\"FILE_DOWNLOAD_SIZE\" INTEGER," + // 15: fileDownloadSize
                "\"DOWNLOAD_TIME\" INTEGER," + // 16: downloadTime
                "\"STATUS\" INTEGER," + // 17: status
                "\"AUTH\" INTEGER," + // 18: auth
                "\"COVER_PATH\" TEXT," + // 19: coverPath
                "\"CREATE_TIME\" INTEGER);"); // 20: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLException when the table is absent; passing
        // true makes the drop a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KnowledgeInfo entity) {
        // The statement object may be reused across entities, so old bindings are cleared first;
        // each null field below is then left unbound and is written as SQL NULL.
        stmt.clearBindings();
 
        String knowledgeId = entity.getKnowledgeId();
        if (knowledgeId != null) {
            // Bind indexes are 1-based, so ordinal 0 binds at index 1. If knowledgeId is null it
            // stays unbound, and the NOT NULL primary key makes the write fail.
            stmt.bindString(1, knowledgeId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        Integer downloadId = entity.getDownloadId();
        if (downloadId != null) {
            // The Integer is unboxed and widened to long, because SQLiteStatement binds whole
            // numbers only as long.
            stmt.bindLong(3, downloadId);
        }
 
        String knowledgeCode = entity.getKnowledgeCode();
        if (knowledgeCode != null) {
            stmt.bindString(4, knowledgeCode);
        }
 
        String knowledgeName = entity.getKnowledgeName();
        if (knowledgeName != null) {
            stmt.bindString(5, knowledgeName);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(6, categoryName);
        }
 
        String knowledgeType = entity.getKnowledgeType();
        if (knowledgeType != null) {
            stmt.bindString(7, knowledgeType);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(8, fileType);
        }
 
        Float avgPoint = entity.getAvgPoint();
        if (avgPoint != null) {
            // The float is widened to double for binding; reading it back with getFloat narrows it
            // to float again.
            stmt.bindDouble(9, avgPoint);
        }
 
        Float userName = entity.getUserName();
        if (userName != null) {
            stmt.bindDouble(10, userName);
        }
 
        Boolean collect = entity.getCollect();
        if (collect != null) {
            // true binds as 1 and false as 0. On read, getShort != 0 maps any nonzero value back
            // to true.
            stmt.bindLong(11, collect ? 1L: 0L);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(12, fileUrl);
        }
 
        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(13, fileLocalPath);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(14, fileSize);
        }
 
        String downloadSetting = entity.getDownloadSetting();
        if (downloadSetting != null) {
            stmt.bindString(15, downloadSetting);
        }
 
        Long fileDownloadSize = entity.getFileDownloadSize();
        if (fileDownloadSize != null) {
            stmt.bindLong(16, fileDownloadSize);
        }
 
        java.util.Date downloadTime = entity.getDownloadTime();
        if (downloadTime != null) {
            // A Date 1000 ms after the epoch is stored as 1000 and later restored by new
            // Date(1000).
            stmt.bindLong(17, downloadTime.getTime());
        }
 
        Byte status = entity.getStatus();
        if (status != null) {
            // The byte is sign-extended to long, so -1 is stored as -1 and read back by getShort
            // and (byte) as -1.
            stmt.bindLong(18, status);
        }
 
        Boolean auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(19, auth ? 1L: 0L);
        }
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(20, coverPath);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(21, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets those columns start partway
        // through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KnowledgeInfo readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a SQL NULL as a Java null. Without the check, getInt, getLong or
        // getFloat would return 0 and getString could not be told apart from a stored value.
        // Arguments must follow the entity constructor's parameter order, which matches the column
        // ordinals.
        KnowledgeInfo entity = new KnowledgeInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // knowledgeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // downloadId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // knowledgeCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // knowledgeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // categoryName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // knowledgeType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileType
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // avgPoint
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // userName
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // collect
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fileLocalPath
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // fileSize
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // downloadSetting
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // fileDownloadSize
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // downloadTime
            cursor.isNull(offset + 17) ? null : (byte) cursor.getShort(offset + 17), // status
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // auth
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // coverPath
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KnowledgeInfo entity, int offset) {
        // Refreshes an existing entity in place with the same column-to-field mapping as the
        // constructor-based readEntity, so the two methods must change together.
        entity.setKnowledgeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setKnowledgeCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKnowledgeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKnowledgeType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvgPoint(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setUserName(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setCollect(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setFileUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileLocalPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileSize(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDownloadSetting(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileDownloadSize(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setDownloadTime(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        // The stored value is narrowed through getShort and then a byte cast, so an out-of-range
        // value such as 300 comes back as 44.
        entity.setStatus(cursor.isNull(offset + 17) ? null : (byte) cursor.getShort(offset + 17));
        entity.setAuth(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setCoverPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(KnowledgeInfo entity, long rowId) {
        // The key is a string the application supplies, so the SQLite rowId from the insert is
        // ignored and the entity's existing knowledgeId is returned.
        return entity.getKnowledgeId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KnowledgeInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getKnowledgeId();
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
