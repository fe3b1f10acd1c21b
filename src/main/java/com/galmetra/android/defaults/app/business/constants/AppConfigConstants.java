/*
 * Holds fixed app identity strings as public static finals: the app ID, the project code, the
 * terminal type and the client flag, plus one key constant.
 */
package com.galmetra.android.defaults.app.business.constants;

public class AppConfigConstants {
    public static final String desEncryptKey = "tbc";
    //应用的ID，此属性为唯一值，不能修改
    public static final String APPID = "hrbj";
    //项目名称
    public static final String APPCODE = "CloudStudy";
    //终端类型
    public static final String terminalType ="Android";
    /**
     * 客户端标示
     */
    public static final String OSFLAG = "and";
}
