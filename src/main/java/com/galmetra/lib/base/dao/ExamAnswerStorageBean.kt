package com.galmetra.lib.base.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 考试答题Dao层实体类
 * @Param examId 考试ID
 * @Param examAnswer 考试上次填写的答案
 */
@Entity(tableName = "exam_answer_storage")
data class ExamAnswerStorageBean(@PrimaryKey val examId: String, var examAnswer: String)
