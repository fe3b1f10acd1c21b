/*
 * Sign-in record for one weekday, with order and count values exposed read-only.
 */
package com.galmetra.android.defaults.home.domain;

/**
 * 一天的签到情况
 */
public class DailySignInfo {

    /** 星期几，0为周日 */
    private int signDay;
    /**
     * Neither this value nor signCount has a setter here.
     */
    private int signOrder;
    private int signCount;

    public int getSignDay() {
        return signDay;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public int getSignCount() {
        return signCount;
    }
}
