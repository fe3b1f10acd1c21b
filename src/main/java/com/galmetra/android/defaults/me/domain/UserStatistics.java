package com.galmetra.android.defaults.me.domain;

/**
 * 用户统计信息
 */
public class UserStatistics {
}
