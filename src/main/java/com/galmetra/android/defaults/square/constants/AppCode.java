/*
 * Holds the string codes that identify mobile apps; the square adapter compares them against
 * MobileApp.getAppCode. All values are compile-time constants, so they are inlined wherever they
 * are used. LIST_SHOW_RIGHT_MORE_BTN_APP collects 30 of these codes into one array.
 */
package com.galmetra.android.defaults.square.constants;

public class AppCode {

    public static final String ANYWHERE = "anywhere";
    /**
     * The value is link_link, not the constant name in lower case.
     */
    public static final String LINK = "link_link";
    public static final String WP_OA = "wp_oa";
    public static final String AF_MY_APPROVEFLOW = "af_my_approveflow";
    public static final String DISCOUNT_COUPONS = "mobileCouponList";
    public static final String CMSINNER_USER = "cmsinner_user";
    public static final String QTK = "qtk";
    public static final String QTK_SGQT = "qtk_sgqt";
    public static final String MY_ERM = "erm_my_erm";
    /**
     * The adapter labels this code only with its default name, never with the server appName.
     */
    public static final String LIVE_USER = "live_user";
    /**
     * Same string as LIVE_USER, so a check against either name matches the same app.
     */
    public static final String MY_LIVE = "live_user";
    public static final String QA_WENDA = "qa_wenda";
    /**
     * Not an app code but a hash-route fragment ending in a slash; the value equals
     * ModelLink.QA_WENDA_DETAIL.
     */
    public static final String QA_WENDA_DETAIL = "#/toQuestionDetail/";
    public static final String WORK_CENTER = "asm_manage";
    public static final String NEW_LIVE = "new_live";
    public static final String ELS_COURSE_CENTER = "els_course_center";
    public static final String KM_USER = "km_user";
    public static final String IM_INFORMATION_CENTER="im_information_center";

    public static final String IS_NEIGOU_USER = "is_neigou_user";

    public static final String GUANG_HUA_FULISHE = "guang_hua_fulishe";

    public static final String TAM_ACTIVITY_MANAGE = "tam_activity_manage";
    public static final String MY_ERROR_BOOK = "my_error_book";
    /**
     * The value imall_user does not follow the constant name WELFARE.
     */
    public static final String WELFARE = "imall_user";
    public static final String ELS_VIP_COURSE = "els_vip_course";

    /**
     * Same value, ALL, as MobileAppType.APP_TYPE_SQUARE.
     */
    public static final String APP_SQUARE = "ALL";
    public static final String APP_CAREER = "cmc_integral";
    public static final String WB_USER = "wb_user";
    public static final String VM_USER = "vm_user";
    public static final String LEARN_CLOCK = "cmg_user";
    public static final String AUTH_CENTER = "qlf_manage";
    public static final String ENDLESS = "svm_manage";
    public static final String UC_PERSONAL_MANAGE = "uc_personal_manage";
    public static final String QSM_USER = "qsm_user";
    public static final String MY_TMS = "tms_my_tms";

    public static final String MY_COS = "my_cos";
    public static final String MY_TASK = "my_task";
    public static final String QUICK_MY_SUBJECT = "quick_my_subject";
    public static final String MY_COLLECTION = "my_collection";
    public static final String MY_PUBLISH = "my_publish";
    public static final String MY_COMMENT = "my_comment";
    public static final String DOWNLOAD_MANAGER = "download_manager";

    public static final String MY_LEVEL = "my_level";
    public static final String MY_CARD = "my_card";
    public static final String IDP_H5 = "idp_H5";

    /**
     * The value differs from the name here too: EXCHANGE_RECORD is imall_exchange_record.
     */
    public static final String EXCHANGE_RECORD = "imall_exchange_record";
    /**
     * The value mobileCards matches ModelLink.GIFT_CARDS without its leading slash and .do, and
     * DISCOUNT_COUPONS pairs with ModelLink.DISCOUNT_COUPONS the same way.
     */
    public static final String GIFT_CARD = "mobileCards";
    public static final String SHIPPING_ADDRESS = "shipping_address";
    public static final String MIX_H5 = "mix_h5";
    public static final String COLLEAGUE_CIRCLE = "colleague_circle";
    public static final String IM_INFORMATION_MANAGER ="im_information_manager";
    public static final String COMMUNITY = "im_colleague_manage";
    public static final String SIGN_CENTER = "sign_center";


    public static final String ELS_STUDY_MALL = "els_study_mall"; //列表学点滴学习商城
    public static final String ELS_STUDY_SUBJECT="els_study_subject";//学点滴主题
    public static final String ELS_SUBJECT_MANAGE = "els_subject_manage";//学点滴我的主题
    /**
     * A different code from IS_NEIGOU_USER, although both appear in LIST_SHOW_RIGHT_MORE_BTN_APP.
     */
    public static final String IS_STORE_USER = "is_store_user";//积分商城
    public static final String EMS_MARKING_CENTER = "ems_marking_center";//考试-阅卷中心
    public static final String EMS_RACE_MANAGE = "ems_race_manage";//赛事管理
    public static final String OEM_USER = "oem_user";//项目管理
    public static final String PEOPLE_ICON ="cpm_manage";//人脉
    /**
     * One of four codes, along with LIVE_USER, ELS_MOBILE_MY_COURSE and UP_MY_COURSE, whose
     * adapter label never falls back to appName.
     */
    public static final String ELS_MY_ROAD_MAP = "els_my_road_map";//我的学习地图
    public static final String ELS_COURSE_CLASSIFICATION = "els_course_classification";//课程目录
    public static final String ELS_MOBILE_MY_COURSE = "els_mobile_my_course";//我的课程
    public static final String WX_JD_READ = "wx_jd_read";// 我的共读
    /**
     * A separate code from ELS_MOBILE_MY_COURSE, but the adapter handles the two the same way when
     * choosing a label.
     */
    public static final String UP_MY_COURSE = "up_my_course";// 我的课程(up)
    public static final String ELS_TOPIC_EXPRESS = "els_topic_express"; // 专题推广
    public static final String EMS_MY_EXAM = "ems_my_exam";//我的考试


    /**
     * 需要右侧显示更多按钮的应用
     */
    public static final String[] LIST_SHOW_RIGHT_MORE_BTN_APP = { WP_OA, CMSINNER_USER,
            AF_MY_APPROVEFLOW, ELS_STUDY_MALL, OEM_USER, MY_ERM, IS_STORE_USER, EMS_MARKING_CENTER, QA_WENDA, EMS_RACE_MANAGE,
            QSM_USER, KM_USER, MY_TMS,ELS_SUBJECT_MANAGE,WB_USER,WORK_CENTER,
            AUTH_CENTER,GUANG_HUA_FULISHE, QTK, IS_NEIGOU_USER, MIX_H5, LEARN_CLOCK, APP_CAREER,
            PEOPLE_ICON, AppCode.CCP_CIRCLE_STUDY, WX_JD_READ, ELS_TOPIC_EXPRESS, IDP_H5, MY_ERROR_BOOK, WELFARE };




    public static final String APP_ME = "app_me";

    public static final String APP_SETTING = "app_setting";

    public static final String LISTEN_UP = "micro_listen";

    /**
     * LIST_SHOW_RIGHT_MORE_BTN_APP, declared above, names this field through the qualified name
     * AppCode.CCP_CIRCLE_STUDY, which Java allows before the declaration. Because the field is a
     * constant, its value is already set, not null, when the array is built.
     */
    public static final String CCP_CIRCLE_STUDY ="ccp_circle_study";

    public static final String MY_LEARNING_FILE = "my_learning_file";
}
