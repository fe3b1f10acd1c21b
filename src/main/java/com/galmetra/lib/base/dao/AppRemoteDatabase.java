/*
 * Builds one Room database from the application context when the class first loads, and both
 * static getters return that same object. Room implements the three abstract getters, each giving
 * the DAO for one entity table. Because of fallbackToDestructiveMigration, a version change
 * without a migration drops all tables and their rows.
 */
package com.galmetra.lib.base.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

/**
 * 业务数据库：学习记录、学习日志、考试答案
 */
@Database(entities = {CourseStudyRecordBean.class, CourseStudyLogBean.class, ExamAnswerStorageBean.class},
        version = 1, exportSchema = false)
public abstract class AppRemoteDatabase extends RoomDatabase {

    // 学习记录 DAO 为同步方法，页面在主线程调用
    public static final AppRemoteDatabase instance =
            Room.databaseBuilder(Utils.getApp(), AppRemoteDatabase.class, "app_remote.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();

    public static AppRemoteDatabase getInstance() {
        return instance;
    }

    public abstract CourseStudyRecordDao getCourseStudyRecordDao();

    public abstract CourseStudyLogDao getCourseStudyLogDao();

    public abstract ExamAnswerStorageDao getExamAnswerStorageDao();

    // Lets callers use the Kotlin-style AppRemoteDatabase.Companion.getInstance(), and returns the
    // same instance as the outer getInstance.
    public static final class Companion {
        public static AppRemoteDatabase getInstance() {
            return instance;
        }
    }
}
