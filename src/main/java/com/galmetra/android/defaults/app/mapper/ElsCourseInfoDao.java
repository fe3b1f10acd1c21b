/*
 * Maps ElsCourseInfo objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by
 * the string id. Four things follow one shared order of 38 columns: the Properties ordinals, the
 * column order in createTable, the 1-based statement slots in bindValues, and the cursor offsets
 * in both readEntity methods. Adding, removing or moving a column therefore means changing all of
 * them together. AbstractDao calls bindValues when writing, readKey or readEntity when reading,
 * and getKey and updateKeyAfterInsert to track the key. createTable must run before any of these,
 * and dropTable removes the table along with its rows.
 */
package com.galmetra.android.defaults.app.mapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table ELS_COURSE_INFO.
*/
public class ElsCourseInfoDao extends AbstractDao<ElsCourseInfo, String> {

  /**
   * This is the same name used, quoted, in the CREATE and DROP statements below, so changing it
   * here alone does not change the table those statements touch.
   */
  public static final String TABLENAME = "ELS_COURSE_INFO";

  /**
   * Properties of entity ElsCourseInfo.<br/>
   * Can be used for QueryBuilder and for referencing column names.
  */
  public static class Properties {
    /**
     * Each Property takes its ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal is the column's cursor index relative to offset and is one less than its bind
     * slot, so PageType at ordinal 0 is bound to slot 1.
     */
    public final static Property PageType = new Property(0, String.class, "pageType", false, "PAGE_TYPE");
    /**
     * This is the only property flagged as primary key, and its ordinal 1 is why readKey reads
     * offset + 1 and bindValues binds the id to slot 2.
     */
    public final static Property Id = new Property(1, String.class, "id", true, "ID");
    public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
    public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
    public final static Property CourseCode = new Property(4, String.class, "courseCode", false, "COURSE_CODE");
    public final static Property CourseTitle = new Property(5, String.class, "courseTitle", false, "COURSE_TITLE");
    public final static Property CourseType = new Property(6, String.class, "courseType", false, "COURSE_TYPE");
    public final static Property CoursePeriod = new Property(7, Double.class, "coursePeriod", false, "COURSE_PERIOD");
    public final static Property AccessUrl = new Property(8, String.class, "accessUrl", false, "ACCESS_URL");
    public final static Property Language = new Property(9, String.class, "language", false, "LANGUAGE");
    public final static Property Score = new Property(10, Double.class, "score", false, "SCORE");
    public final static Property DefaultScore = new Property(11, Double.class, "defaultScore", false, "DEFAULT_SCORE");
    public final static Property MinStudyTime = new Property(12, Double.class, "minStudyTime", false, "MIN_STUDY_TIME");
    public final static Property StepToGetScore = new Property(13, String.class, "stepToGetScore", false, "STEP_TO_GET_SCORE");
    /**
     * Boolean properties such as this one are kept in INTEGER columns as 1 or 0.
     */
    public final static Property Online = new Property(14, Boolean.class, "online", false, "ONLINE");
    public final static Property Teacher = new Property(15, String.class, "teacher", false, "TEACHER");
    public final static Property CourseSource = new Property(16, String.class, "courseSource", false, "COURSE_SOURCE");
    /**
     * This is declared as Float but stored in a REAL column. It is widened to double when bound
     * and narrowed back by getFloat on read, so a float such as 4.5f comes back unchanged.
     */
    public final static Property AvgPoint = new Property(17, Float.class, "avgPoint", false, "AVG_POINT");
    public final static Property CommentCount = new Property(18, Integer.class, "commentCount", false, "COMMENT_COUNT");
    public final static Property CoverPath = new Property(19, String.class, "coverPath", false, "COVER_PATH");
    public final static Property OpenDsc = new Property(20, Boolean.class, "openDsc", false, "OPEN_DSC");
    public final static Property CourseStandard = new Property(21, String.class, "courseStandard", false, "COURSE_STANDARD");
    public final static Property TagName = new Property(22, String.class, "tagName", false, "TAG_NAME");
    public final static Property Objectives = new Property(23, String.class, "objectives", false, "OBJECTIVES");
    public final static Property Outline = new Property(24, String.class, "outline", false, "OUTLINE");
    public final static Property OrientObj = new Property(25, String.class, "orientObj", false, "ORIENT_OBJ");
    public final static Property Meaning = new Property(26, String.class, "meaning", false, "MEANING");
    public final static Property TeacherIntroduction = new Property(27, String.class, "teacherIntroduction", false, "TEACHER_INTRODUCTION");
    public final static Property VideoUrl = new Property(28, String.class, "videoUrl", false, "VIDEO_URL");
    public final static Property CourseChanged = new Property(29, Boolean.class, "courseChanged", false, "COURSE_CHANGED");
    public final static Property CourseModifyType = new Property(30, String.class, "courseModifyType", false, "COURSE_MODIFY_TYPE");
    /**
     * Long values go to INTEGER columns through bindLong and come back through getLong, so the
     * full 64-bit range is kept.
     */
    public final static Property LastUploadTime = new Property(31, Long.class, "lastUploadTime", false, "LAST_UPLOAD_TIME");
    public final static Property AllSteps = new Property(32, String.class, "allSteps", false, "ALL_STEPS");
    public final static Property LastModifyTime = new Property(33, Long.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
    public final static Property NeedApproval = new Property(34, Boolean.class, "needApproval", false, "NEED_APPROVAL");
    public final static Property ApplyStatus = new Property(35, String.class, "applyStatus", false, "APPLY_STATUS");
    public final static Property TemplateId = new Property(36, String.class, "templateId", false, "TEMPLATE_ID");
    /**
     * This is the last column, at ordinal 37. A new column would take ordinal 38 and bind slot 39,
     * and would need a matching line in createTable, bindValues and both readEntity methods.
     */
    public final static Property ScoSize = new Property(37, Integer.class, "scoSize", false, "SCO_SIZE");
  };


  /**
   * Takes table metadata and statements from config with no DaoSession attached.
   */
  public ElsCourseInfoDao(DaoConfig config) {
    super(config);
  }
  
  /**
   * This variant is for a DAO that belongs to a DaoSession, which is handed to AbstractDao along
   * with config.
   */
  public ElsCourseInfoDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
    // With ifNotExists true the statement does nothing on an existing table, so it can run on
    // every open; with false, execSQL fails if the table is already there.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // Column order here must match the Properties ordinals, because reads go by position. ID is
    // TEXT PRIMARY KEY NOT NULL, so every row needs a non-null, unique id. Every other column
    // allows NULL, which is how null object fields are stored.
    db.execSQL("CREATE TABLE " + constraint + "\"ELS_COURSE_INFO\" (" + //
        "\"PAGE_TYPE\" TEXT," + // 0: pageType
        "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
        "\"CATEGORY_ID\" TEXT," + // 2: categoryId
        "\"CATEGORY_NAME\" TEXT," + // 3: categoryName
        "\"COURSE_CODE\" TEXT," + // 4: courseCode
        "\"COURSE_TITLE\" TEXT," + // 5: courseTitle
        "\"COURSE_TYPE\" TEXT," + // 6: courseType
        "\"COURSE_PERIOD\" REAL," + // 7: coursePeriod
        "\"ACCESS_URL\" TEXT," + // 8: accessUrl
        "\"LANGUAGE\" TEXT," + // 9: language
        "\"SCORE\" REAL," + // 10: score
        "\"DEFAULT_SCORE\" REAL," + // 11: defaultScore
        "\"MIN_STUDY_TIME\" REAL," + // 12: minStudyTime
        "\"STEP_TO_GET_SCORE\" TEXT," + // 13: stepToGetScore
        "\"ONLINE\" INTEGER," + // 14: online
        "\"TEACHER\" TEXT," + // 15: teacher
        "\"COURSE_SOURCE\" TEXT," + // 16: courseSource
        "\"AVG_POINT\" REAL," + // 17: avgPoint
        "\"COMMENT_COUNT\" INTEGER," + // 18: commentCount
        "\"COVER_PATH\" TEXT," + // 19: coverPath
        "\"OPEN_DSC\" INTEGER," + // 20: openDsc
        "\"COURSE_STANDARD\" TEXT," + // 21: courseStandard
        "\"TAG_NAME\" TEXT," + // 22: tagName
        "\"OBJECTIVES\" TEXT," + // 23: objectives
        "\"OUTLINE\" TEXT," + // 24: outline
        "\"ORIENT_OBJ\" TEXT," + // 25: orientObj
        "\"MEANING\" TEXT," + // 26: meaning
        "\"TEACHER_INTRODUCTION\" TEXT," + // 27: teacherIntroduction
        "\"VIDEO_URL\" TEXT," + // 28: videoUrl
        "\"COURSE_CHANGED\" INTEGER," + // 29: courseChanged
        "\"COURSE_MODIFY_TYPE\" TEXT," + // 30: courseModifyType
        "\"LAST_UPLOAD_TIME\" INTEGER," + // 31: lastUploadTime
        "\"ALL_STEPS\" TEXT," + // 32: allSteps
        "\"LAST_MODIFY_TIME\" INTEGER," + // 33: lastModifyTime
        "\"NEED_APPROVAL\" INTEGER," + // 34: needApproval
        "\"APPLY_STATUS\" TEXT," + // 35: applyStatus
        "\"TEMPLATE_ID\" TEXT," + // 36: templateId
        "\"SCO_SIZE\" INTEGER);"); // 37: scoSize
  }

  /** Drops the underlying database table. */
  public static void dropTable(SQLiteDatabase db, boolean ifExists) {
    // With ifExists false, dropping a table that does not exist makes execSQL throw; with true it
    // does nothing in that case.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELS_COURSE_INFO\"";
    db.execSQL(sql);
  }

  /**
   * Fills the 38 parameter slots of a prepared statement from the entity, in the same order as the
   * columns in createTable. Slots are 1-based, so the value for Property ordinal n goes to slot n
   * + 1.
   */
  @Override
  protected void bindValues(SQLiteStatement stmt, ElsCourseInfo entity) {
    // Statements are reused between entities, so old values are cleared first. Null fields are
    // skipped below and rely on an unbound slot reading as NULL; without the clear, a field that
    // is null now would keep the previous entity's value.
    stmt.clearBindings();
 
    String pageType = entity.getPageType();
    if (pageType != null) {
      stmt.bindString(1, pageType);
    }
 
    String id = entity.getId();
    if (id != null) {
      // A null id leaves slot 2 unbound, i.e. NULL, which the NOT NULL primary key rejects, so an
      // entity must carry an id before it is written.
      stmt.bindString(2, id);
    }
 
    String categoryId = entity.getCategoryId();
    if (categoryId != null) {
      stmt.bindString(3, categoryId);
    }
 
    String categoryName = entity.getCategoryName();
    if (categoryName != null) {
      stmt.bindString(4, categoryName);
    }
 
    String courseCode = entity.getCourseCode();
    if (courseCode != null) {
      stmt.bindString(5, courseCode);
    }
 
    String courseTitle = entity.getCourseTitle();
    if (courseTitle != null) {
      stmt.bindString(6, courseTitle);
    }
 
    String courseType = entity.getCourseType();
    if (courseType != null) {
      stmt.bindString(7, courseType);
    }
 
    Double coursePeriod = entity.getCoursePeriod();
    if (coursePeriod != null) {
      // Double fields are unboxed and go straight to REAL through bindDouble; the null check comes
      // first because unboxing null would throw.
      stmt.bindDouble(8, coursePeriod);
    }
 
    String accessUrl = entity.getAccessUrl();
    if (accessUrl != null) {
      stmt.bindString(9, accessUrl);
    }
 
    String language = entity.getLanguage();
    if (language != null) {
      stmt.bindString(10, language);
    }
 
    Double score = entity.getScore();
    if (score != null) {
      stmt.bindDouble(11, score);
    }
 
    Double defaultScore = entity.getDefaultScore();
    if (defaultScore != null) {
      stmt.bindDouble(12, defaultScore);
    }
 
    Double minStudyTime = entity.getMinStudyTime();
    if (minStudyTime != null) {
      stmt.bindDouble(13, minStudyTime);
    }
 
    String stepToGetScore = entity.getStepToGetScore();
    if (stepToGetScore != null) {
      stmt.bindString(14, stepToGetScore);
    }
 
    Boolean online = entity.getOnline();
    if (online != null) {
      // True maps to 1L and false to 0L, while null stays unbound and is stored as NULL, giving
      // three distinct stored states.
      stmt.bindLong(15, online ? 1L: 0L);
    }
 
    String teacher = entity.getTeacher();
    if (teacher != null) {
      stmt.bindString(16, teacher);
    }
 
    String courseSource = entity.getCourseSource();
    if (courseSource != null) {
      stmt.bindString(17, courseSource);
    }
 
    Float avgPoint = entity.getAvgPoint();
    if (avgPoint != null) {
      // The Float is widened to double for bindDouble.
      stmt.bindDouble(18, avgPoint);
    }
 
    Integer commentCount = entity.getCommentCount();
    if (commentCount != null) {
      // The Integer is widened to long for bindLong; reading back with getInt fits because only
      // int values are written here.
      stmt.bindLong(19, commentCount);
    }
 
    String coverPath = entity.getCoverPath();
    if (coverPath != null) {
      stmt.bindString(20, coverPath);
    }
 
    Boolean openDsc = entity.getOpenDsc();
    if (openDsc != null) {
      stmt.bindLong(21, openDsc ? 1L: 0L);
    }
 
    String courseStandard = entity.getCourseStandard();
    if (courseStandard != null) {
      stmt.bindString(22, courseStandard);
    }
 
    String tagName = entity.getTagName();
    if (tagName != null) {
      stmt.bindString(23, tagName);
    }
 
    String objectives = entity.getObjectives();
    if (objectives != null) {
      stmt.bindString(24, objectives);
    }
 
    String outline = entity.getOutline();
    if (outline != null) {
      stmt.bindString(25, outline);
    }
 
    String orientObj = entity.getOrientObj();
    if (orientObj != null) {
      stmt.bindString(26, orientObj);
    }
 
    String meaning = entity.getMeaning();
    if (meaning != null) {
      stmt.bindString(27, meaning);
    }
 
    String teacherIntroduction = entity.getTeacherIntroduction();
    if (teacherIntroduction != null) {
      stmt.bindString(28, teacherIntroduction);
    }
 
    String videoUrl = entity.getVideoUrl();
    if (videoUrl != null) {
      stmt.bindString(29, videoUrl);
    }
 
    Boolean courseChanged = entity.getCourseChanged();
    if (courseChanged != null) {
      stmt.bindLong(30, courseChanged ? 1L: 0L);
    }
 
    String courseModifyType = entity.getCourseModifyType();
    if (courseModifyType != null) {
      stmt.bindString(31, courseModifyType);
    }
 
    Long lastUploadTime = entity.getLastUploadTime();
    if (lastUploadTime != null) {
      stmt.bindLong(32, lastUploadTime);
    }
 
    String allSteps = entity.getAllSteps();
    if (allSteps != null) {
      stmt.bindString(33, allSteps);
    }
 
    Long lastModifyTime = entity.getLastModifyTime();
    if (lastModifyTime != null) {
      stmt.bindLong(34, lastModifyTime);
    }
 
    Boolean needApproval = entity.getNeedApproval();
    if (needApproval != null) {
      stmt.bindLong(35, needApproval ? 1L: 0L);
    }
 
    String applyStatus = entity.getApplyStatus();
    if (applyStatus != null) {
      stmt.bindString(36, applyStatus);
    }
 
    String templateId = entity.getTemplateId();
    if (templateId != null) {
      stmt.bindString(37, templateId);
    }
 
    Integer scoSize = entity.getScoSize();
    if (scoSize != null) {
      // Slot 38 is the last one, and its number must stay equal to ordinal 37 plus one.
      stmt.bindLong(38, scoSize);
    }
  }

  /**
   * Reads only the primary key of the cursor's current row, from column offset + 1 to match the Id
   * ordinal. Offset is where this entity's columns begin in the row. A NULL id gives null.
   */
  @Override
  public String readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
  }    

  /** @inheritdoc */
  @Override
  public ElsCourseInfo readEntity(Cursor cursor, int offset) {
    // Builds a new entity from the cursor's current row, with column offset + i feeding
    // constructor argument i, so for offset 5 the id comes from column 6. Each column is checked
    // with isNull first, so NULL becomes a null wrapper rather than 0, 0.0 or false. Booleans are
    // true for any non-zero stored value. The constructor takes one more argument than there are
    // columns, and that argument is always passed as null.
    ElsCourseInfo entity = new ElsCourseInfo( //
      cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pageType
      cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
      cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
      cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // categoryName
      cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseCode
      cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseTitle
      cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // courseType
      cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // coursePeriod
      cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // accessUrl
      cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // language
      cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // score
      cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // defaultScore
      cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // minStudyTime
      cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // stepToGetScore
      cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // online
      cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // teacher
      cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // courseSource
      cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // avgPoint
      cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // commentCount
      cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // coverPath
      cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // openDsc
      cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // courseStandard
      cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tagName
      cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // objectives
      cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // outline
      cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // orientObj
      cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // meaning
      cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // teacherIntroduction
      cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // videoUrl
      cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // courseChanged
      cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // courseModifyType
      cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // lastUploadTime
      cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // allSteps
      cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // lastModifyTime
      cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // needApproval
      cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // applyStatus
      cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // templateId
      cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // scoSize
      (String) null
    );
    return entity;
  }
   
  /** @inheritdoc */
  @Override
  public void readEntity(Cursor cursor, ElsCourseInfo entity, int offset) {
    // Refreshes an existing entity in place from the current row, using the same column positions
    // and null handling as the constructor-based readEntity. Only the 38 column-backed setters are
    // called.
    entity.setPageType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    // The id is overwritten too, so the entity ends up with whatever key the row holds.
    entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setCourseCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setCourseTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setCourseType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setCoursePeriod(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
    entity.setAccessUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setLanguage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    entity.setScore(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
    entity.setDefaultScore(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
    entity.setMinStudyTime(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
    entity.setStepToGetScore(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    // getShort(...) != 0 turns a stored 1 into true and 0 into false; a NULL column skips the read
    // and yields null.
    entity.setOnline(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
    entity.setTeacher(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    entity.setCourseSource(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    entity.setAvgPoint(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
    entity.setCommentCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
    entity.setCoverPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    entity.setOpenDsc(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
    entity.setCourseStandard(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    entity.setTagName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    entity.setObjectives(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    entity.setOutline(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    entity.setOrientObj(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    entity.setMeaning(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
    entity.setTeacherIntroduction(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    entity.setVideoUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    entity.setCourseChanged(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
    entity.setCourseModifyType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    entity.setLastUploadTime(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
    entity.setAllSteps(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
    entity.setLastModifyTime(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
    entity.setNeedApproval(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
    entity.setApplyStatus(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
    entity.setTemplateId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
    // This is the last column read, and its position must match SCO_SIZE's place in createTable.
    entity.setScoSize(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
   }
  
  /** @inheritdoc */
  @Override
  protected String updateKeyAfterInsert(ElsCourseInfo entity, long rowId) {
    // The key is the entity's own string id, set before insert, so the rowId argument is not used;
    // ID is a TEXT key rather than an alias for the rowid.
    return entity.getId();
  }
  
  /** @inheritdoc */
  @Override
  public String getKey(ElsCourseInfo entity) {
    // Returns null for a null entity instead of throwing; otherwise it returns the id, which may
    // itself be null if none was set.
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  /** @inheritdoc */
  @Override    
  protected boolean isEntityUpdateable() {
    // Returning true lets AbstractDao run updates on entities of this type.
    return true;
  }
  
}
