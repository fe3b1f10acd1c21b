package com.galmetra.android.defaults.me.domain;

/**
 * 用户学习统计（user/getUserStatisticsNew.do）
 */
public class UserStatistics {
}
