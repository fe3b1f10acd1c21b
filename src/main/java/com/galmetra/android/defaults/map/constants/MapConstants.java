/*
 * Holds string keys for the learning-map code; each constant's value is the same text as its name.
 */
package com.galmetra.android.defaults.map.constants;

/**
 * 学习地图常量类
 *
 */
public class MapConstants {

    public static final String MOBILE_MAP_TEMPLATE = "MOBILE_MAP_TEMPLATE";

    public static final String PROJECT_ID = "PROJECT_ID";

    public static final String STAGE_ID = "STAGE_ID";

    public static final String PROCESS = "PROCESS";
}
