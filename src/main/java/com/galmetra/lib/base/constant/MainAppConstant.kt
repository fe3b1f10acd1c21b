/*
 * Gathers the string names that feature modules share: service names declared as PROVIDE_NAME_
 * constants, action names grouped after each service name, and a few keys with a "key_" prefix.
 * Each service name is followed by the actions listed under it, which mostly repeat its feature
 * word, such as the "mine_" actions after "biz_mine_provide". Every entry is a compile-time string
 * constant with no logic or state. Anything that matches these values depends on the exact text
 * rather than on the constant name, so a constant can be renamed without effect, but its string
 * cannot be edited that way.
 */
package com.galmetra.lib.base.constant

/**
 * Values are inlined into each caller at compile time, so editing a string affects only modules
 * rebuilt against it. Keep every value unique, because two constants with the same text could not
 * be told apart.
 */
object MainAppConstant {
    /**
     * The three "key_" entries here and the three at the end of the object use that prefix instead
     * of the provide naming, which sets them apart from the service and action names.
     */
    const val KEY_LIVE_USER_ID = "key_live_user_id"

    /**
     * The value repeats the constant name in lower case, "vhallactivity" included, so keep the
     * text exact if the constant is renamed.
     */
    const val KEY_VHALLACTIVITY_INFO = "key_vhallactivity_info"

    const val KEY_LIVE_CREATE_TYPE = "key_live_create_type"

    /***创建直播业务服务名*/
    const val PROVIDE_ACTION_CREATE_LIVE = "live_create_live"

    /**
     * The service names for live, course and newlive end in "_provider", while those declared from
     * the home section on end in "_provide". The suffix is part of the value, so making them
     * uniform would change the keys.
     */
    const val PROVIDE_NAME_LIVE = "biz_live_provider"
    /**
     * This value ends in "_provide" like most action strings, whereas PROVIDE_ACTION_CREATE_LIVE
     * above has no such suffix.
     */
    const val PROVIDE_ACTION_LIVE_INTENT_LIVE_MAIN = "live_intent_live_main_provide"

    /**
     * The four course actions are grouped under this name. The search and classify values end in
     * "_provide", and the map and ELS detail values do not.
     */
    const val PROVIDE_NAME_COURSE = "biz_course_provider"
    const val PROVIDE_ACTION_COURSE_INTENT_SEARCH = "course_intent_search_provide"
    const val PROVIDE_ACTION_COURSE_INTENT_CLASSIFY = "course_intent_classify_provide"
    const val PROVIDE_ACTION_COURSE_INTENT_MAP_DETAIL = "course_intent_map_detail"
    const val PROVIDE_ACTION_COURSE_INTENT_ELS_DETAIL = "course_intent_els_detail"

    /**
     * Differs from "biz_live_provider" only by the "new" in its middle, so the two service names
     * are separate keys.
     */
    const val PROVIDE_NAME_NEW_LIVE = "biz_newlive_provider"


    /***Home页面服务名称 */
    const val PROVIDE_NAME_HOME = "biz_home_provide"

    /***切换到Home页的所有网络请求 */
    const val PROVIDE_ACTION_HOME_OPEN_OTHER_APP_MODULE_ALL = "home_open_other_app_module_all_provide"

    /***切换到Home页的Banner数据 */
    const val PROVIDE_ACTION_HOME_OPEN_OTHER_APP_MODULE_BANNER = "home_open_other_app_module_banner_provide"

    /***切换到Home页的赛事详情 */
    const val PROVIDE_ACTION_HOME_OPEN_OTHER_APP_MODULE_RACE_DETAIL = "home_open_other_app_module_race_detail_provide"

    /***切换到Home页的学习专题详情 */
    const val PROVIDE_ACTION_HOME_OPEN_OTHER_APP_MODULE_STUDY_SUBJECT_DETAIL = "home_open_other_app_module_study_subject_detail_provide"

    /***默认切换到Home页的打开Url选项 */
    const val PROVIDE_ACTION_HOME_OPEN_URL = "home_open_url_provide"

    /***默认Home页的Url功能 */
    const val PROVIDE_ACTION_HOME_OPEN_DEFAULT_APP_MODULE = "home_open_default_app_module_provide"

    /***Mine页面服务名称 */
    const val PROVIDE_NAME_MINE = "biz_mine_provide"

    /***切换到Mine页的更新用户信息 */
    const val PROVIDE_ACTION_MINE_UPDATE_USER_INFO = "mine_update_user_info_provide"

    /***切换到Mine页的单点登录 */
    const val PROVIDE_ACTION_MINE_SSO_LOGIN = "mine_sso_login_provide"

    /***切换到Mine页的人脸识别 */
    const val PROVIDE_ACTION_MINE_FACE_INFO_UPLOAD = "mine_face_info_upload_provide"

    /***切换到Mine页的获取用户未读通知 */
    const val PROVIDE_ACTION_MINE_UNREAD_APP_NOTICE_COUNT = "mine_unread_app_notice_count_provide"

    /***切换到Mine页的个人中心-问答 */
    const val PROVIDE_ACTION_MINE_OPEN_COLLECTED_QA_DETAIL = "mine_open_collected_qa_detail_provide"

    /***切换到Mine页的个人中心-知识 */
    const val PROVIDE_ACTION_MINE_OPEN_COLLECTED_KM_DETAIL = "mine_open_collected_km_detail_provide"

    /***切换到Mine页的个人中心-课程 */
    const val PROVIDE_ACTION_MINE_OPEN_COLLECTED_COURSE_DETAIL = "mine_open_collected_course_detail_provide"

    /**
     * Each value from here through the change-language action is "mine_click_" plus a word for the
     * target plus "_provide", with the wording exceptions noted below.
     */
    const val PROVIDE_ACTION_MINE_CLICK_USER_INFO = "mine_click_user_info_provide"

    /**
     * The value says "notice" rather than "sign_in", and it differs from the message-notice action
     * below only in lacking "msg_", so callers must use the exact string.
     */
    const val PROVIDE_ACTION_MINE_CLICK_SIGN_IN = "mine_click_notice_provide"

    const val PROVIDE_ACTION_MINE_CLICK_TBC_COIN = "mine_click_tbc_coin_provide"

    const val PROVIDE_ACTION_MINE_CLICK_SYSTEM_SETTINGS = "mine_click_system_settings_provide"

    const val PROVIDE_ACTION_MINE_CLICK_OFFLINE_DOWNLOAD = "mine_click_offline_download_provide"

    const val PROVIDE_ACTION_MINE_CLICK_LEARNING_FILES = "mine_click_learning_files_provide"

    const val PROVIDE_ACTION_MINE_CLICK_NOVICE_TASK = "mine_click_novice_task_provide"

    const val PROVIDE_ACTION_MINE_CLICK_MSG_NOTICE = "mine_click_msg_notice_provide"

    /**
     * This string is distinct from the collections action in MineBizConstant, whose value starts
     * with "action_" and ends with "_activity".
     */
    const val PROVIDE_ACTION_MINE_CLICK_MY_COLLECTION = "mine_click_my_collection_provide"

    /**
     * The reply-tag and release-tag values differ only in the word after "my_", so each one is a
     * separate key.
     */
    const val PROVIDE_ACTION_MINE_CLICK_MY_REPLY_TAG = "mine_click_my_reply_tag_provide"

    const val PROVIDE_ACTION_MINE_CLICK_MY_RELEASE_TAG = "mine_click_my_release_tag_provide"

    /**
     * The value contains "tbc" although the constant name does not, so search by the string when
     * tracing where it is used.
     */
    const val PROVIDE_ACTION_MINE_CLICK_POINTS_DETAIL = "mine_click_tbc_points_detail_provide"

    const val PROVIDE_ACTION_MINE_CLICK_MY_PURCHASES = "mine_click_my_purchases_provide"

    const val PROVIDE_ACTION_MINE_CLICK_CHANGE_LANGUAGE = "mine_click_change_language_provide"

    /**
     * This is the only entry in the object named PROVIDE_FUNCTION_. Its value starts with
     * "mine_function_" and has no "_provide" suffix, so it does not follow the mine click pattern.
     */
    const val PROVIDE_FUNCTION_GET_EMJO_TEXT = "mine_function_get_emjo_text"

    /***Discover页面服务名称 */
    const val PROVIDE_NAME_DISCOVER = "biz_discover_provide"

    /***Discover页面的打开app业务 */
    const val PROVIDE_ACTION_OPEN_APP = "discover_request_open_app"

    /***Discover页面的获取默认ICON业务 */
    const val PROVIDE_ACTION_GET_GETAPPDEFAULTICON = "discover_request_get_appdefault_icon"

    /***Discover页面的获取默认名称业务 */
    const val PROVIDE_ACTION_GET_GETAPPDEFAULTNAME = "discover_request_get_appdefault_name"

    /***Discover页面的保存该打开的app业务 */
    const val PROVIDE_ACTION_SAVEMATERIALINFO_AND_MOBILEAPP = "discover_request_savematerialinfo_and_mobileapp"

    /***Discover页面的获取存储的本地文件业务 */
    const val PROVIDE_ACTION_GET_MOBILE_APP_LOCAL_DATA_SOURCE_STRING_ARRAY = "discover_get_mobile_app_local_data_source_string_array"

    /***Index页面服务名称 */
    const val PROVIDE_NAME_INDEX = "biz_index_provide"

    /***Index页面的跳转企业圈音频录制业务 */
    const val PROVIDE_ACTION_INDEX_INTENT_COMMUNITY_MiCRO_AUDIO = "index_intent_community_micro_audio_provide"

    /***Index页面的开始连接Job业务 */
    const val PROVIDE_ACTION_INDEX_START_CK_JOB_SERVICE = "index_start_ck_job_service_provide"

    /***Index页面的广告链接业务 */
    const val PROVIDE_ACTION_INDEX_INTENT_ADVERT_POPUP_DETAIL = "index_intent_advert_popup_detail_provide"

    /***Index页面的个人中心埋点业务 */
    const val PROVIDE_ACTION_INDEX_EVENT_COLLECTION_MINE = "index_event_collection_mine_provide"

    /***Index页面的任务中心埋点业务 */
    const val PROVIDE_ACTION_INDEX_EVENT_COLLECTION_TASK = "index_event_collection_task_provide"

    /***Index页面的发现埋点业务 */
    const val PROVIDE_ACTION_INDEX_EVENT_COLLECTION_DISCOVER = "index_event_collection_discover_provide"

    /***Index页面的资源中心埋点业务 */
    const val PROVIDE_ACTION_INDEX_EVENT_COLLECTION_RESOURCES = "index_event_collection_resources_provide"

    /***Index页面的Discover页面 */
    const val PROVIDE_ACTION_INDEX_TAB_DISCOVER = "index_tab_discover_provide"

    /***Index页面的Resources页面 */
    const val PROVIDE_ACTION_INDEX_TAB_RESOURCES = "index_tab_resources_provide"

    /***任务中心服务名称 */
    const val PROVIDE_NAME_TASK = "biz_task_provide"

    /***任务中心的跳转到创建直播 */
    const val PROVIDE_ACTION_TASK_INTENT_CREATE_LIVE_ACTIVITY = "task_intent_create_live"

    /***任务中心的跳转到创建直播2 */
    const val PROVIDE_ACTION_TASK_INTENT_CREATE_LIVE_2_ACTIVITY = "task_intent_live_choose_type"

    /***任务中心的跳转到课程详情 */
    const val PROVIDE_ACTION_TASK_CLICK_COURSE_DETAIL = "task_click_course_detail_provide"

    /***任务中心的跳转到扫一扫 */
    const val PROVIDE_ACTION_TASK_CLICK_SCAN = "task_click_scan_provide"

    /***任务中心的跳转到搜索页面 */
    const val PROVIDE_ACTION_TASK_CLICK_SEARCH = "task_click_search_provide"

    /***任务中心的跳转到离线资源 */
    const val PROVIDE_ACTION_TASK_CLICK_OFFLINE_COURSES = "task_click_offline_courses_provide"

    /***任务中心的跳转到查看推荐页面 */
    const val PROVIDE_ACTION_TASK_CLICK_SEE_RECOMMEND = "task_click_see_recommend_provide"

    /***任务中心的跳转到问卷详情 */
    const val PROVIDE_ACTION_TASK_CLICK_SURVEY_DETAIL = "task_click_survey_detail_provide"

    /***任务中心的跳转到混合H5详情 */
    const val PROVIDE_ACTION_TASK_CLICK_MIX_H5_DETAIL = "task_click_mix_h5_detail_provide"

    /***任务中心的跳转到考评详情 */
    const val PROVIDE_ACTION_TASK_CLICK_EXAM_DETAIL = "task_click_exam_detail_provide"

    /***任务中心的跳转到评估详情 */
    const val PROVIDE_ACTION_TASK_CLICK_EVALUATION_DETAIL = "task_click_evaluation_detail_provide"

    /***任务中心的跳转到学习地图详情 */
    const val PROVIDE_ACTION_TASK_CLICK_STUDY_MAP_DETAIL = "task_click_study_map_detail_provide"

    /***任务中心的跳转到活动详情 */
    const val PROVIDE_ACTION_TASK_CLICK_ACTIVITY = "task_click_activity_provide"

    /***任务中心的获取问卷的数据 */
    const val PROVIDE_ACTION_TASK_SURVEY_TASK = "task_survey_task_provide"

    /***任务中心的获取课程的数据 */
    const val PROVIDE_ACTION_TASK_COURSE_TASK = "task_course_task_provide"

    /***任务中心的获取评估的数据 */
    const val PROVIDE_ACTION_TASK_EVALUATION_TASK = "task_evaluation_task_provide"

    /***任务中心的获取考评的数据 */
    const val PROVIDE_ACTION_TASK_EXAM_TASK = "task_exam_task_provide"

    /***任务中心的获取学习地图的数据 */
    const val PROVIDE_ACTION_TASK_STUDY_MAP_TASK = "task_study_map_task_provide"

    /***登录模块服务名称 */
    const val PROVIDE_NAME_LOGIN = "biz_login_provider"

    /***登录模块的项目名称 */
    const val PROVIDE_ACTION_LOGIN_GET_APP_NAME = "login_get_app_name"

    /***登录模块的启动图片 */
    const val PROVIDE_ACTION_LOGIN_GET_LAUNCH_IMG = "login_get_launch_img"

    /***登录模块的广告页面 */
    const val PROVIDE_ACTION_LOGIN_INTENT_AD_CONTENT = "login_intent_ad_content"

    /***登录模块的PUSH服务 */
    const val PROVIDE_ACTION_LOGIN_INIT_PUSH_AGENT = "login_intent_init_push_agent"

    /***登录模块的隐私政策 */
    const val PROVIDE_ACTION_LOGIN_PRIVACY_POP = "login_privacy_popup"

    /***登录模块的快速登录 */
    const val PROVIDE_ACTION_LOGIN_INTENT_FAST_LOGIN = "login_intent_fast_login"

    /***登录模块的离线登录 */
    const val PROVIDE_ACTION_LOGIN_INTENT_OFFLINE = "login_intent_offline"

    /***登录模块的覆盖 */
    const val PROVIDE_ACTION_LOGIN_INTENT_OVERRIDE = "login_intent_override"

    /***登录模块的微信登录 */
    const val PROVIDE_ACTION_LOGIN_INTENT_WX_LOGIN = "login_intent_wx_login"

    /***登录模块的初始化 */
    const val PROVIDE_ACTION_LOGIN_INIT_AFTER_LOGIN = "login_intent_init_after_login"

    /***登录模块的PushToken */
    const val PROVIDE_ACTION_LOGIN_GET_PUSH_TOKEN = "login_get_push_token"

    /***子模块服务名称 */
    const val PROVIDE_NAME_CHILD = "child_provide"

    /***子模块的检测App是否存在 */
    const val PROVIDE_ACTION_CHILD_CHECK_APP_EXIST = "child_check_app_exist_provide"

    /***子模块的微信绑定 */
    const val PROVIDE_ACTION_CHILD_BIND_WECHAT = "provide_action_child_bind_wechat"

    /***子模块的微信平台信息 */
    const val PROVIDE_ACTION_CHILD_PLATFORM_INFO_WECHAT = "provide_action_child_platform_info_wechat"

    /***子模块的分享 */
    const val PROVIDE_ACTION_CHILD_SHARE_SOCIALIZE = "child_share_socialize_provide"

    /***子模块的分享直播或回放 */
    const val PROVIDE_ACTION_CHILD_SHARE_LIVE_OR_PLAYBACK = "child_share_live_or_palyback"

    /***子模块的事件统计 */
    const val PROVIDE_ACTION_CHILD_EVENT_STATISTICS = "child_event_statistics_provide"

    /***子模块的登录 */
    const val PROVIDE_ACTION_CHILD_INTENT_LOGIN = "child_intent_login_provide"

    /***子模块的打开重置密码二次检验 */
    const val PROVIDE_ACTION_CHILD_INTENT_RESET_PW_CHECK_ACCOUNT = "child_intent_reset_pw_check_account_provide"

    /***子模块的点击预览大图 */
    const val PROVIDE_ACTION_CHILD_EVENT_VIEW_BIG_PICTURE = "child_event_view_big_picture_provide"

    /***子模块的打开学习地图阶段详情 */
    const val PROVIDE_ACTION_WEB_OPEN_STUDY_MAP_STAGE_DETAIL = "child_open_study_map_stage_detail_provide"

    /***通用模块的Web服务名称 */
    const val PROVIDE_NAME_WEB = "biz_web_provide"

    /***通用模块的微信支付 */
    const val PROVIDE_ACTION_WEB_WECHAT_PAY = "provide_action_web_wechat_pay"

    /***通用模块的微信下单 */
    const val PROVIDE_ACTION_WEB_WECHAT_ORDER = "provide_action_web_wechat_order"

    /***通用模块的课程加载WebActivity */
    const val PROVIDE_ACTION_WEB_ENTER_TINY_COURSE = "provide_action_web_enter_tiny_course"

    /***通用模块的直播加载WebActivity */
    const val PROVIDE_ACTION_WEB_ENTER_LIVE_DETAIL = "provide_action_web_enter_live_detail"

    /***通用模块的Sco离线下载课程 */
    const val PROVIDE_ACTION_WEB_EVENT_DOWNLOAD_RESOURCES = "provide_action_web_event_download_resources"

    /***通用模块的完成课程 */
    const val PROVIDE_ACTION_WEB_EVENT_FINISH_COURSE = "provide_action_web_event_finish_course"

    /***通用模块的PlaySco课程 */
    const val PROVIDE_ACTION_WEB_EVENT_PLAY_SCO = "provide_action_web_event_play_sco"

    /***通用模块的发布投票结果 */
    const val PROVIDE_ACTION_WEB_PUBLISH_VOTE_RESULT = "provide_action_web_publish_vote_result"

    /***通用模块的添加扫描二维码 */
    const val PROVIDE_ACTION_WEB_SCAN_QRCODE_FOR_RESULT = "provide_action_web_scan_qrcode_for_result"

    /***通用模块的该页面是否有完成活动 */
    const val PROVIDE_ACTION_WEB_COMPLETED_ACTIVITY = "provide_action_web_completed_activity"

    /***通用模块的该页面是否有完成新手任务 */
    const val PROVIDE_ACTION_WEB_ACCOMPLISHED_NOVICE_TASK = "provide_action_web_accomplished_novice_task"

    /***通用模块的有TBC会员权限的课程进入 */
    const val PROVIDE_ACTION_WEB_TO_VIP_COURSE_DETAIL = "provide_action_web_to_vip_course_detail"

    /***通用模块的企业圈服务名称 */
    const val PROVIDE_NAME_COMMUNITY = "biz_community_provide"

    /***通用模块的录制音频 */
    const val PROVIDE_ACTION_COMMUNITY_INTENT_AUDIO_MICRO = "community_intent_audio_micro_provide"

    /***通用模块的添加话题 */
    const val PROVIDE_ACTION_COMMUNITY_ADD_TOPIC = "community_add_topic_provide"

    /***通用模块的头像裁剪 */
    const val PROVIDE_ACTION_COMMUNITY_INTENT_CROP_IMAGE = "community_intent_crop_image_provide"

    /***通用模块的新手任务 */
    const val PROVIDE_ACTION_COMMUNITY_INTENT_NOVICE_TASK = "community_intent_novice_task_provide"

    /***通用模块的话题列表 */
    const val PROVIDE_ACTION_COMMUNITY_INTENT_TOPIC = "community_intent_topic_provide"

    /***通用模块的分享内容 */
    const val PROVIDE_ACTION_COMMUNITY_INTENT_SHARE_CONTENT = "community_intent_share_content"

    /***通用模块的上传音频地址 */
    const val PROVIDE_ACTION_COMMUNITY_UPLOAD_AUDIO_LIST = "community_upload_audio_list_provide"

    /***通用模块的上传图片地址 */
    const val PROVIDE_ACTION_COMMUNITY_UPLOAD_PIC_LIST = "community_upload_pic_list_provide"

    /***通用模块的上传自定义背景 */
    const val PROVIDE_ACTION_COMMUNITY_UPLOAD_CUSTOM_BG = "community_upload_custom_bg_provide"

    /***考评中心***/
    const val PROVIDE_ACTION_EXAM_SUBMIT_RESULT = "exam_submit_result_provide"

    /***练习中心***/
    const val PROVIDE_ACTION_EXER_SUBMIT_RESULT = "exer_submit_result_provide"

    /***无界***/
    const val PROVIDE_NAME_ENDLESS = "biz_endless_provide"

    /**
     * The endless actions that follow start with "endless_" and end in "_provide", except the
     * self-feed share at the end of the group, which uses the "provide_action_" form.
     */
    const val PROVIDE_ACTION_ENDLESS_INTENT_COURSE = "endless_intent_course_provide"

    const val PROVIDE_ACTION_ENDLESS_INTENT_LINK = "endless_intent_link_provide"

    const val PROVIDE_ACTION_ENDLESS_INTENT_KNOWLEDGE = "endless_intent_knowledge_provide"

    const val PROVIDE_ACTION_ENDLESS_CHECK_COURSE_HAS_AUTH = "endless_check_course_has_auth_provide"

    const val PROVIDE_ACTION_ENDLESS_SHARE = "endless_share_provide"

    /**
     * It shares the word "share" with ENDLESS_SHARE above, but its text follows the
     * "provide_action_" scheme used by the web and child WeChat actions, so the two share entries
     * look unlike each other as strings.
     */
    const val PROVIDE_ACTION_ENDLESS_SHARE_FROM_SELF_FEED = "provide_action_endless_share_from_self_feed"

    /**
     * It sits after the endless group, but its value has no "endless" word and follows the same
     * "provide_action_" scheme as the line above.
     */
    const val PROVIDE_ACTION_OPEN_WX_MINI_PROGRAM = "provide_action_open_wx_mini_program"

    /**
     * The last three keys use the "key_" prefix, like those at the top of the object, and sit
     * outside any service group.
     */
    const val KEY_EXAM_ID = "key_exam_id"

    const val KEY_COVER_PATH = "key_cover_path"

    const val KEY_PIC_URL = "key_pic_url"
}
