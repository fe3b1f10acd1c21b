/*
 * Keeps per-courseware (sco) study records in the local greenDAO store. Key lookups and
 * overwriting saves go through the DAO, while the two course-wide deletes run raw SQL on the
 * session's database. deleteElsCourseInfo calls both deletes when a course is removed, clearing
 * the courseware info and its study records for that courseId.
 */
package com.galmetra.android.defaults.els.repository;

import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecordDao;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.util.List;

public class ElsScoStudyRecordLocalDataSource {

    /**
     * @return ElsScoStudyRecord
     * @Description 根据 scoId 获取 ElsScoStudyRecord
     */
    public static ElsScoStudyRecord getElsScoStudyRecordById(String scoId) {
        ElsScoStudyRecordDao dao = DaoUtil.getDao(ElsScoStudyRecord.class);
        // Looked up by scoId as the primary key; the result is null when no row has it.
        return dao.load(scoId);
    }

    /**
     * @Description 本地保存 elsScoStudyRecord;相同数据会覆盖
     */
    public static void saveElsScoStudyRecord(ElsScoStudyRecord scoStudyRecord) {
        ElsScoStudyRecordDao dao = DaoUtil.getDao(ElsScoStudyRecord.class);
        dao.insertOrReplace(scoStudyRecord);
    }

    /**
     * @Description 保存 elsScoStudyRecord List数据至本地;相同数据会被覆盖
     */
    public static void saveElsScoStudyRecordList(List<ElsScoStudyRecord> scoStudyRecordList) {
        if (ListUtil.isNotEmptyList(scoStudyRecordList)) {
            ElsScoStudyRecordDao dao = DaoUtil.getDao(ElsScoStudyRecord.class);
            // Written in one transaction, so all rows with existing keys are replaced together.
            dao.insertOrReplaceInTx(scoStudyRecordList);
        }
    }

    /**
     * 删除 组件中的 ElsScoStudyRecord 通过 courseId 删除
     *
     * @param courseId
     */
    public static void delElsScoStudyRecordsByCourseId(String courseId) {
        ElsScoStudyRecordDao dao = DaoUtil.getDao(ElsScoStudyRecord.class);
        // courseId is bound through the placeholder; the table and column names are raw strings
        // and must match the schema greenDAO creates for these records.
        dao.getSession()
                .getDatabase()
                .execSQL("delete from ELS_SCO_STUDY_RECORD where COURSE_ID = ? ", new String[]{courseId});
    }

    /**
     * 删除 课程中的 课件信息。 通过 courseId 删除 scoInfoList
     *
     * @param courseId
     */
    public static void delElsScoInfoByCourseId(String courseId) {
        ElsScoStudyRecordDao dao = DaoUtil.getDao(ElsScoStudyRecord.class);
        // The study-record DAO only supplies the shared session database here; the statement
        // itself targets ELS_SCO_INFO, not the study-record table.
        dao.getSession()
                .getDatabase()
                .execSQL("delete from ELS_SCO_INFO where COURSE_ID = ? ", new String[]{courseId});
    }

    public static List<ElsScoStudyRecord> getElsScoStudyRecordsByCourseId(String courseId) {

        ElsScoStudyRecordDao dao = DaoUtil.getDao(ElsScoStudyRecord.class);
        // Returns every study record whose COURSE_ID matches, or an empty list when none do.
        return dao.queryBuilder()
                .where(ElsScoStudyRecordDao.Properties.CourseId.eq(courseId))
                .list();
    }
}
