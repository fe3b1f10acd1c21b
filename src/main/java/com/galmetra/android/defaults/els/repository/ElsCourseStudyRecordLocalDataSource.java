/*
 * Reads and writes per-course study records in the local greenDAO table, with courseId as the key
 * passed to load and deleteByKey. Single saves and list saves both overwrite rows with a matching
 * key, and the list save writes inside one transaction; the static helpers keep no state.
 */
package com.galmetra.android.defaults.els.repository;

import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecordDao;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.util.List;

public class ElsCourseStudyRecordLocalDataSource {

    /**
     * @return ElsCourseStudyRecord
     * @Description 根据 courseId 获取 ElsCourseStudyRecord
     */
    public static ElsCourseStudyRecord getElsCourseStudyRecordByCourseId(String courseId) {

        ElsCourseStudyRecordDao dao = DaoUtil.getDao(ElsCourseStudyRecord.class);
        // Returns null when no record exists for this course.
        return dao.load(courseId);
    }

    /**
     * @Description 根据 courseId 删除本地课程的学习记录
     */
    public static void deleteElsCourseStudyRecord(String courseId) {
        // Deleting a key that has no row is not an error; deleteElsCourseInfo calls this as one
        // step of its course cleanup.
        DaoUtil.<ElsCourseStudyRecordDao>getDao(ElsCourseStudyRecord.class).deleteByKey(courseId);
    }

    /**
     * @Description 本地保存 elsCourseStudyRecord；相同数据会覆盖
     */
    public static void saveElsCourseStudyRecord(ElsCourseStudyRecord elsCourseStudyRecord) {
        ElsCourseStudyRecordDao dao = DaoUtil.getDao(ElsCourseStudyRecord.class);
        dao.insertOrReplace(elsCourseStudyRecord);
    }

    /**
     * @Description 保存 elsCourseStudyRecord 列表至数据库
     */
    public static void saveElsCourseStudyRecordList(List<ElsCourseStudyRecord> courseStudyRecordList) {
        // A list that ListUtil.isNotEmptyList rejects is ignored without touching the database.
        if (ListUtil.isNotEmptyList(courseStudyRecordList)) {
            ElsCourseStudyRecordDao dao = DaoUtil.getDao(ElsCourseStudyRecord.class);
            dao.insertOrReplaceInTx(courseStudyRecordList);
        }
    }


    public static List<ElsCourseStudyRecord> getAllElsCourseStudyRecord() {

        ElsCourseStudyRecordDao dao = DaoUtil.getDao(ElsCourseStudyRecord.class);
        // Loads every stored record with no filter, so the result holds the records of all locally
        // saved courses.
        return dao.loadAll();
    }
}
