/*
 * Room access to the course_study_record table: one lookup by resourceId, an insert that
 * overwrites rows sharing a courseId, and deletes by either column. These methods are blocking
 * rather than suspend.
 */
package com.galmetra.lib.base.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CourseStudyRecordDao {
    /**
     * resourceId is not the key, so several rows may match; Room returns the first one, or null
     * when none match.
     */
    @Query("select * from course_study_record where resourceId = :resourceId")
    fun queryCourseStudyRecordByResourceId(resourceId: String): CourseStudyRecordBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourseStudyRecord(vararg beans: CourseStudyRecordBean)

    /**
     * Removes at most one row, since courseId is the primary key.
     */
    @Query("delete from course_study_record where courseId = :courseId")
    fun deleteCourseStudyRecordByCourseId(courseId: String)

    /**
     * Removes every row with this resourceId.
     */
    @Query("delete from course_study_record where resourceId = :resourceId")
    fun deleteCourseStudyRecordByResourceId(resourceId: String)
}
