/*
 * Suspending Room access to the course_study_log table: insert any number of rows, delete rows, or
 * read every stored row.
 */
package com.galmetra.lib.base.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CourseStudyLogDao {
    @Insert
    suspend fun insertCourseStudyLog(vararg dataList: CourseStudyLogBean)

    /**
     * Room matches the rows to delete by their daoID primary key.
     */
    @Delete
    suspend fun deleteCourseStudyLog(vararg dataList: CourseStudyLogBean)

    @Query("SELECT * FROM course_study_log")
    suspend fun queryAllCourseStudyLog(): List<CourseStudyLogBean>
}
