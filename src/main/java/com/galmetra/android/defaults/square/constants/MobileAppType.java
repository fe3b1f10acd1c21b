/*
 * Holds the string values that sort mobile apps by type: tab, full square, light app, material,
 * the two default kinds, and other.
 */
package com.galmetra.android.defaults.square.constants;

/*
 * 	app 分类
 */
public class MobileAppType {
	public static final String APP_TYPE_TAB = "TAB";
	//全应用
	public static final String APP_TYPE_SQUARE = "ALL";
	//轻应用
	public static final String APP_TYPE_LIGHT = "LIGHT_APP";
	//素材
	public static final String APP_TYPE_MATERIAL = "MATERIAL";
	/**
	 * DEFAULT and DEFAULT_MOBILE are two distinct values with no comment separating their use.
	 */
	public static final String APP_TYPE_DEFAULT = "DEFAULT";
	public static final String APP_TYPE_DEFAULT_MOBILE = "DEFAULT_MOBILE";

	//其他
	public static final String APP_TYPE_OTHER = "OTHER";

}
