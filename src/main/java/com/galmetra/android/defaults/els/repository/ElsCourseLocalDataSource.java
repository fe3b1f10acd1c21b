/*
 * Stores and reads course and courseware (sco) rows in the local greenDAO database through static
 * helpers that hold no state and fetch their DAO from DaoUtil on each call. Saves overwrite rows
 * that have the same key, and loads return whatever the key lookup finds. Deleting a course fans
 * out to the study-record, courseware, Dm and AppRemoteDatabase tables so that rows for that
 * courseId are removed from each of them.
 */
package com.galmetra.android.defaults.els.repository;

import com.orhanobut.logger.Logger;
import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfoDao;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfoDao;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.lib.base.dao.AppRemoteDatabase;

import java.util.List;

public class ElsCourseLocalDataSource {

    /**
     * @description 保存课程信息到本地
     */
    public static void saveElsCourseInfo(ElsCourseInfo courseInfo) {
        ElsCourseInfoDao dao = DaoUtil.getDao(ElsCourseInfo.class);
        // insertOrReplace overwrites any stored row with the same primary key instead of failing
        // on it.
        dao.insertOrReplace(courseInfo);
    }

    /**
     * @description 删除 elsCourseInfo；相关表的数据也删除
     */
    public static void deleteElsCourseInfo(String courseId) {
        // Removes the course row first, then the rows in every other table filtered by the same
        // courseId; the steps run in this order, so an exception in one step stops the later ones.
        DaoUtil.<ElsCourseInfoDao>getDao(ElsCourseInfo.class).deleteByKey(courseId);
        ElsCourseStudyRecordLocalDataSource.deleteElsCourseStudyRecord(courseId);
        ElsScoStudyRecordLocalDataSource.delElsScoInfoByCourseId(courseId);
        ElsScoStudyRecordLocalDataSource.delElsScoStudyRecordsByCourseId(courseId);
        DmCourseLocalDataSource.deleteDmCourse(courseId);
        DmCourseLocalDataSource.deleteDmScoSumByCourseId(courseId);
        AppRemoteDatabase.Companion.getInstance().getCourseStudyRecordDao().deleteCourseStudyRecordByCourseId(courseId);
        Logger.t("database").d("本地学习记录数据已删除");
    }

    /**
     * @return ElsCourseInfo
     * @Description 从本地数据库获取 elsCourseInfo
     */
    public static ElsCourseInfo getElsCourseInfoById(String courseId) {
        ElsCourseInfoDao dao = DaoUtil.getDao(ElsCourseInfo.class);
        // greenDAO load returns null when no row has this key, so callers must handle a missing
        // course.
        return dao.load(courseId);
    }

    /**
     * @return 根据 scoId 获取 ElsScoInfo
     */
    public static ElsScoInfo getElsScoInfoById(String scoId) {
        ElsScoInfoDao dao = DaoUtil.getDao(ElsScoInfo.class);
        return dao.load(scoId);
    }


    public static List<ElsScoInfo> getScoListByCourseId(String courseId) {
        ElsScoInfoDao dao = DaoUtil.getDao(ElsScoInfo.class);
        // Filters on the COURSE_ID column; when nothing matches the result is an empty list, not
        // null.
        return dao.queryBuilder()
                .where(ElsScoInfoDao.Properties.CourseId.eq(courseId))
                .list();
    }

    /**
     * @Description 保存 scoList 列表至数据库。 scoInfoList 数据内容更新
     */
    public static void saveScoList(List<ElsScoInfo> scoInfoList) {
        // Skips the DAO when ListUtil.isNotEmptyList rejects the list; otherwise the whole list is
        // written in one transaction, replacing rows with matching keys.
        if (ListUtil.isNotEmptyList(scoInfoList)) {
            ElsScoInfoDao dao = DaoUtil.getDao(ElsScoInfo.class);
            dao.insertOrReplaceInTx(scoInfoList);
        }
    }
}
