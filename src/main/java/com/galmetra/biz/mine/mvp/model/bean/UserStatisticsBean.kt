/*
 * Holds one user's statistics as a data class.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * Every field except levelNumber is nullable, so readers must handle null; levelNumber is a
 * required Int.
 */
data class UserStatisticsBean (
    val studyScore: Double?,
    val finishPeriod: Double?,
    val coinAmount: Int?,
    val learnTime: Double?,
    val creditCanUse: Double?,
    val creditTotal: Double?,
    val levelNumber: Int,
    val allTime: Long?,
    val shareScore: Double?,
    val scoreTarget: Double?,
    val shareScoreTarget: Double?,
    val levelName: String?,
    val levelIconUrl: String?
)
