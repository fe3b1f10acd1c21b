/*
 * String constants for live activity states plus one extra key; each value is spelled like its
 * constant name, the last one in lowercase.
 */
package com.galmetra.android.defaults.live.constants;

public class LiveStatusConstants {
    public static final String WAIT = "WAIT";
    public static final String LIVING = "LIVING";
    public static final String RECORD = "RECORD";
    public static final String FINISH = "FINISH";
    public static final String DEMAND = "DEMAND";
    public static final String LIVE_MAIN_ORDER = "live_main_order";
}
