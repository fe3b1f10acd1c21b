/*
 * Static helpers that store downloaded courses (DmCourse) and their downloadable units (DmSco)
 * through greenDAO, fetching the DAO from DaoUtil on every call. DmSco rows are keyed by scoId.
 * Their status and byte counters can also be written with raw SQL, keyed on either the
 * downloader's numeric id or the scoId. Queries split a course's units by whether their status
 * equals -3, and count or sum them. Removing all units of a course also removes its cache
 * directory, and getAllValidDmCourse joins the two tables in memory.
 */
package com.galmetra.android.defaults.dm.repository;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.DmCourseDao;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.DmScoDao;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.home.util.ListUtil;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DmCourseLocalDataSource {

    //------------------DmSco-----------------------
    public static void saveDmSco(DmSco dmSco) {
        // insertOrReplace overwrites a stored row with the same key instead of failing on a
        // duplicate.
        DaoUtil.<DmScoDao>getDao(DmSco.class).insertOrReplace(dmSco);

    }

    /**
     * Keyed on the downloader's numeric id rather than the scoId. The Byte status is widened to
     * int so both bind arguments fit in one Integer array. If no row has that DOWNLOAD_ID, the
     * UPDATE changes nothing.
     */
    public static void updateDmScoStatus(Byte status, int downloadId) {
        String sql = "UPDATE DM_SCO SET STATUS=? WHERE DOWNLOAD_ID=?";
        DmScoDao dao = DaoUtil.<DmScoDao>getDao(DmSco.class);
        Integer [] strings = new Integer[]{(int)status, downloadId};
        Database db = new StandardDatabase(dao.getDatabase());
        db.execSQL(sql, strings);
    }

    /**
     * Same update keyed on SCO_ID; an Object array is used because the arguments mix a Byte and a
     * String.
     */
    public static void updateDmScoStatus(Byte status, String scoId) {
        String sql = "UPDATE DM_SCO SET STATUS=? WHERE SCO_ID=?";
        DmScoDao dao = DaoUtil.<DmScoDao>getDao(DmSco.class);
        Object[] obs = new Object[]{status, scoId};
        Database db = new StandardDatabase(dao.getDatabase());
        db.execSQL(sql, obs);
    }

    /**
     * TOTAL holds the unit's full byte size, which getCompletedDmScoSizeByCourseId later sums for
     * completed rows.
     */
    public static void updateDmScoTotalBytes(int totalBytes, int downloadId) {
        String sql = "UPDATE DM_SCO SET TOTAL=? WHERE DOWNLOAD_ID=?";
        DmScoDao dao = DaoUtil.<DmScoDao>getDao(DmSco.class);
        Integer [] strings = new Integer[]{totalBytes, downloadId};
        Database db = new StandardDatabase(dao.getDatabase());
        db.execSQL(sql, strings);
    }

    public static void updateDmScoTotalBytes(int totalBytes, String scoId) {
        String sql = "UPDATE DM_SCO SET TOTAL=? WHERE SCO_ID=?";
        DmScoDao dao = DaoUtil.<DmScoDao>getDao(DmSco.class);
        Object[] obs = new Object[]{totalBytes, scoId};
        Database db = new StandardDatabase(dao.getDatabase());
        db.execSQL(sql, obs);
    }

    /**
     * SO_FAR holds the bytes received so far, written as download progress arrives.
     */
    public static void updateDmScoSoFarBytes(int soFarBytes, int downloadId) {
        String sql = "UPDATE DM_SCO SET SO_FAR=? WHERE DOWNLOAD_ID=?";
        DmScoDao dao = DaoUtil.<DmScoDao>getDao(DmSco.class);
        Integer [] strings = new Integer[]{soFarBytes, downloadId};
        Database db = new StandardDatabase(dao.getDatabase());
        db.execSQL(sql, strings);
    }

    public static void updateDmScoSoFarBytes(int soFarBytes, String scoId) {
        String sql = "UPDATE DM_SCO SET SO_FAR=? WHERE SCO_ID=?";
        DmScoDao dao = DaoUtil.<DmScoDao>getDao(DmSco.class);
        Object[] obs = new Object[]{soFarBytes, scoId};
        Database db = new StandardDatabase(dao.getDatabase());
        db.execSQL(sql, obs);
    }


    /**
     * Removes only the database row; cached files stay on disk, unlike deleteDmScoSumByCourseId.
     */
    public static void deleteDmSco(String scoId) {
        DaoUtil.<DmScoDao>getDao(DmSco.class).deleteByKey(scoId);

    }

    /**
     * deleteInTx removes all given rows in a single transaction.
     */
    public static void deleteDmScoList(List<DmSco> dmSco) {
        DaoUtil.<DmScoDao>getDao(DmSco.class).deleteInTx(dmSco);
    }

    /**
     * greenDAO's load returns null when no row has this key.
     */
    public static DmSco getDmSco(String scoId) {
        return DaoUtil.<DmScoDao>getDao(DmSco.class).load(scoId);
    }

    /**
     * Despite the name, returns every DmSco row of the course, whatever its status, not a sum.
     */
    public static List<DmSco> getDmScoSumByCourseId(String courseId) {
        return DaoUtil.<DmScoDao>getDao(DmSco.class)
                .queryBuilder().where(DmScoDao.Properties.CourseId.eq(courseId)).list();

    }

    // status -3: download completed
    public static List<DmSco> getUnCompletedTaskList(String courseId) {
        return DaoUtil.<DmScoDao>getDao(DmSco.class)
                .queryBuilder().where(DmScoDao.Properties.CourseId.eq(courseId),
                        DmScoDao.Properties.Status.notEq((byte) -3)).list();
    }

    /**
     * A count query, so the matching rows are counted without being loaded as entities.
     */
    public static long getUnCompletedTaskListSize(String courseId) {
        return DaoUtil.<DmScoDao>getDao(DmSco.class)
                .queryBuilder().where(DmScoDao.Properties.CourseId.eq(courseId),
                        DmScoDao.Properties.Status.notEq((byte) -3)).count();
    }

    public static List<DmSco> getCompletedScoList(String courseId) {
        return DaoUtil.<DmScoDao>getDao(DmSco.class)
                .queryBuilder().where(DmScoDao.Properties.CourseId.eq(courseId),
                        DmScoDao.Properties.Status.eq((byte) -3)).list();
    }

    /**
     * Does nothing when the course has no DmSco rows, so in that case its cache directory is also
     * left alone.
     */
    public static void deleteDmScoSumByCourseId(String courseId) {
        List<DmSco> scos = getDmScoSumByCourseId(courseId);
        if (ListUtil.isNotEmptyList(scos)) {
            DaoUtil.<DmScoDao>getDao(DmSco.class).deleteInTx(scos);

            // Deletes only the files directly inside the course cache directory, then the
            // directory itself. File.delete only removes a directory once it is empty.
            File coursePath = AppPathUtil.getCourseCacheDir(MainApplication.getInstance(), courseId);
            File[] files = coursePath.listFiles();
            for (File f : files) {
                f.delete();
            }
            coursePath.delete();
        }
    }

    public static long getCompletedDmScoSumByCourseId(String courseId) {

        return DaoUtil.<DmScoDao>getDao(DmSco.class)
                .queryBuilder().where(DmScoDao.Properties.CourseId.eq(courseId),
                        DmScoDao.Properties.Status.eq((byte) -3)).count();
    }

    /**
     * Adds up TOTAL over completed units and skips rows whose total is null. For example, totals
     * of 100, null and 250 give 350.
     */
    public static long getCompletedDmScoSizeByCourseId(String courseId) {
        List<DmSco> scoList = getCompletedScoList(courseId);
        long totalByte = 0;
        if (scoList != null) {
            for (int i = 0; i < scoList.size(); i++) {
                DmSco sco = scoList.get(i);
                if (sco == null) continue;
                if (sco.getTotal() != null) totalByte += sco.getTotal();
            }

        }
        return totalByte;

    }
    //------------------DmSco-----------------------


    //------------------DmCourse-----------------------

    public static void saveDmCourse(DmCourse dmCourse) {
        // A saved course with an existing courseId replaces the stored record.
        DaoUtil.<DmCourseDao>getDao(DmCourse.class).insertOrReplace(dmCourse);
    }

    public static DmCourse getDmCourse(String courseId) {
        return DaoUtil.<DmCourseDao>getDao(DmCourse.class).load(courseId);
    }

    public static void deleteDmCourse(String courseId) {
        DaoUtil.<DmCourseDao>getDao(DmCourse.class).deleteByKey(courseId);
    }

    public static List<DmCourse> getAllDmCourse() {
        return DaoUtil.<DmCourseDao>getDao(DmCourse.class).loadAll();
    }


    /**
     * Returns only courses that have at least one completed unit, with that list and its size
     * attached to the course object. Courses with nothing completed are left out of the result but
     * stay in the table.
     */
    public static List<DmCourse> getAllValidDmCourse() {
        List<DmCourse> courses = DaoUtil.<DmCourseDao>getDao(DmCourse.class).loadAll();

        List<DmCourse> resultCourses = new ArrayList<>();

        if (ListUtil.isNotEmptyList(courses)) {
            for (int i = 0; i < courses.size(); i++) {
                DmCourse course = courses.get(i);
                List<DmSco> scoList = getCompletedScoList(course.getCourseId());
                if( ListUtil.isNotEmptyList(scoList)){
                    course.setScoSize(scoList.size());
                    course.setScoList(scoList);
                    resultCourses.add(course);
                }
            }
        }
        return resultCourses;
    }

    /**
     * Covers every course at once: all units not yet in the completed status.
     */
    public static List<DmSco> getAllUnCompletedScoList() {
        return DaoUtil.<DmScoDao>getDao(DmSco.class)
                .queryBuilder().where(DmScoDao.Properties.Status.notEq((byte) -3)).list();
    }

}
