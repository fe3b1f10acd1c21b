/*
 * Suspend Room calls that keep the last answer per examId: read it, save it over any earlier one,
 * or clear it.
 */
package com.galmetra.lib.base.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ExamAnswerStorageDao {
    /**
     * Returns null when no answer is stored for this exam.
     */
    @Query("select * from exam_answer_storage where examId = :examId")
    suspend fun queryExamAnswerStorageById(examId: String): ExamAnswerStorageBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplaceExamAnswerStorage(vararg beans: ExamAnswerStorageBean)

    /**
     * Deleting an examId with no stored row does nothing.
     */
    @Query("delete from exam_answer_storage where examId = :examId")
    suspend fun deleteExamAnswerStorageById(examId: String)
}
