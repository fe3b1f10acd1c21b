/*
 * Holds shared string keys and integer request codes for the personal-info screens. The integer
 * codes are 100, 150, 200, 250, 300 and 500, and no two are equal.
 */
package com.galmetra.android.defaults.me.constants;

public class MeConstants {

    public static final String RETURN_TYPE = "RETURN_TYPE";
    public static final String RETURN_CAMERA = "CAMERA";
    public static final String RETURN_SYSTEM_ALBUM = "SYSTEM_ALBUM";
    /**
     * The camera code 200 and the album code 300 differ, so a result handler can tell which source
     * returned.
     */
    public static final int OPEN_CAMERA = 200;
    public static final int OPEN_SYSTEM_ALBUM = 300;
    public static final String PHOTO_PATH = "PHOTO_PATH";

    public static final int CROP_IMG = 500;
    public static final String USER_INFO_TYPE = "USER_INFO_TYPE";
    public static final String MODIFY_PORTRAIT = "MODIFY_PORTRAIT";

    /**
     * This code keeps a lower-camel name, unlike the other constants. Its value 100 matches no
     * other code in this class.
     */
    public static final int meEditRequestCode = 100;
    public static final String STUDY_TYPE = "studyType";

    public static final String USER_INFO_VALUE = "USER_INFO_VALUE";
    public static final int ME_DETAIL_INFO_INTENT_TO_ME_DETAIL_FACE_CHOOSE = 250;//跳转MeDetailFaceChoose
    public static final int MAIN_TO_DETAIL_CODE = 150;


    public static final String FUNCTION_CODE = "function_code";
    public static final String FUNCTION_WEB_TITLE = "function_title";
    public static final String HELP_URL = "help_url";
}
