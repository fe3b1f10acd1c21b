package com.galmetra.android.defaults;

/**
 * Holds int resource identifiers grouped by resource type, one nested class per type. Every field
 * is a static final int with a literal value, so each is a compile-time constant. javac copies
 * such values into every class that references them. After any value here changes, each
 * referencing class must be recompiled, or it keeps the old number. Being constants, the fields
 * can also appear as switch case labels and annotation arguments, which a non-final or computed
 * field could not.
 */
public final class R2 {

    /**
     * String identifiers run without a gap from 16101 to 16448 in declaration order, which is 348
     * entries (16448 - 16101 + 1). The names are in plain character-code order, not dictionary or
     * numeric order. Adding a name in the middle therefore means renumbering every entry after it,
     * or the one-step sequence breaks. No value in this class falls inside the ranges used by
     * layout, menu or plurals below. Reusing a number from those ranges would make two identifiers
     * of different types compare equal.
     */
    public static final class string {

		/**
		 * The first string entry. Its value, 16101, is the base from which the sequence counts up
		 * one per name.
		 */
		public static final int summary_collapsed_preference_list = 16101;
		public static final int super_scholar_list = 16102;
		public static final int support_recycler_click_load_more = 16103;
		public static final int support_recycler_data_empty = 16104;
		public static final int support_recycler_load_error = 16105;
		public static final int support_recycler_load_more_message = 16106;
		public static final int support_recycler_more_not = 16107;
		public static final int survey_duration_time = 16108;
		public static final int survey_state_accomplish = 16109;
		public static final int survey_state_expire = 16110;
		public static final int survey_state_not_accomplish = 16111;
		public static final int survey_state_not_start = 16112;
		public static final int svideo_beautify = 16113;
		public static final int svideo_composite_video = 16114;
		public static final int svideo_confirm_delete_the_previous_video = 16115;
		public static final int svideo_cover = 16116;
		public static final int svideo_delete = 16117;
		public static final int svideo_extremely_fast = 16118;
		public static final int svideo_fast = 16119;
		public static final int svideo_format_is_not_supported = 16120;
		public static final int svideo_gallery_title = 16121;
		public static final int svideo_is_not_opened = 16122;
		public static final int svideo_is_not_played = 16123;
		public static final int svideo_music = 16124;
		public static final int svideo_slow = 16125;
		public static final int svideo_standard = 16126;
		public static final int svideo_sticker = 16127;
		public static final int svideo_very_slow = 16128;
		public static final int svideo_video_processing = 16129;
		public static final int system_default_channel = 16130;
		public static final int system_set = 16131;
		public static final int tab_chapter = 16132;
		public static final int take_make_up_exam = 16133;
		public static final int tam_action_design = 16134;
		public static final int tam_action_detail = 16135;
		public static final int tam_action_manager = 16136;
		public static final int tam_action_review_manage_title = 16137;
		public static final int tam_action_review_manager = 16138;
		public static final int tam_action_review_title = 16139;
		public static final int tam_activity_archive = 16140;
		public static final int tam_activity_sign_empty_fragment_tip = 16141;
		public static final int tam_activity_sign_photograph_fragment_tip = 16142;
		public static final int tam_activity_sign_result_fragment_ranking = 16143;
		public static final int tam_activity_sign_result_fragment_score = 16144;
		public static final int tam_activity_sign_result_fragment_score_photo_wall_btn_text = 16145;
		public static final int tam_add_score = 16146;
		public static final int tam_add_score_confirm = 16147;
		public static final int tam_add_score_confirm_count = 16148;
		public static final int tam_add_score_success_tip = 16149;
		public static final int tam_alumni = 16150;
		public static final int tam_alumni_cancel_gag_tip = 16151;
		public static final int tam_alumni_gag = 16152;
		public static final int tam_alumni_gag_cancel = 16153;
		public static final int tam_alumni_gag_tip = 16154;
		public static final int tam_alumni_manage = 16155;
		public static final int tam_archive_sign_dialog_content = 16156;
		public static final int tam_archive_sign_dialog_title = 16157;
		public static final int tam_batch_save_dialog_content = 16158;
		public static final int tam_classmates_manager = 16159;
		public static final int tam_custom_msg_summary = 16160;
		public static final int tam_default_idea = 16161;
		public static final int tam_design = 16162;
		public static final int tam_design_default_stage_name = 16163;
		public static final int tam_design_no_remark = 16164;
		public static final int tam_design_publish_confirm = 16165;
		public static final int tam_evaluate_manager = 16166;
		public static final int tam_exiten_sign_maximum_time = 16167;
		public static final int tam_exiten_sign_maximum_time_diolog_content = 16168;
		public static final int tam_exitencorrect_num = 16169;
		public static final int tam_has_been_add_score = 16170;
		public static final int tam_increase_scores = 16171;
		public static final int tam_launch_sign = 16172;
		public static final int tam_launch_sign_effective_time = 16173;
		public static final int tam_launch_sign_error = 16174;
		public static final int tam_launch_sign_need_pic_confirm = 16175;
		public static final int tam_launch_sign_provide_score = 16176;
		public static final int tam_launch_sign_release = 16177;
		public static final int tam_launch_vote = 16178;
		public static final int tam_live_show = 16179;
		public static final int tam_load_failure_handler_hint = 16180;
		public static final int tam_location = 16181;
		public static final int tam_main_listview_empty_text_1 = 16182;
		public static final int tam_main_listview_empty_text_2 = 16183;
		public static final int tam_main_listview_empty_text_3 = 16184;
		public static final int tam_main_title_text = 16185;
		public static final int tam_my_action = 16186;
		public static final int tam_my_collect = 16187;
		public static final int tam_my_score = 16188;
		public static final int tam_on_wall = 16189;
		public static final int tam_on_wall_success = 16190;
		public static final int tam_photo_wall = 16191;
		public static final int tam_photo_wall_add_image_hint = 16192;
		public static final int tam_photo_wall_colon = 16193;
		public static final int tam_photo_wall_comment = 16194;
		public static final int tam_photo_wall_comment_delete_confirm = 16195;
		public static final int tam_photo_wall_content_brief = 16196;
		public static final int tam_photo_wall_content_complete = 16197;
		public static final int tam_photo_wall_default_hint = 16198;
		public static final int tam_photo_wall_delete_confirm = 16199;
		public static final int tam_photo_wall_empty_message = 16200;
		public static final int tam_photo_wall_empty_tip = 16201;
		public static final int tam_photo_wall_like = 16202;
		public static final int tam_photo_wall_like_cancel = 16203;
		/**
		 * The capital P stays as written, and references must use the same case. Under
		 * character-code order this name still sorts between tam_photo_wall_like_cancel and
		 * tam_photo_wall_repeat, because its shared prefix already decides the position.
		 */
		public static final int tam_photo_wall_not_Preview_image_hint = 16204;
		public static final int tam_photo_wall_repeat = 16205;
		public static final int tam_public_notice = 16206;
		public static final int tam_public_notice_empty_content_remind = 16207;
		public static final int tam_quick_vote_manager = 16208;
		public static final int tam_review = 16209;
		public static final int tam_score_board = 16210;
		public static final int tam_score_board_score_value = 16211;
		public static final int tam_score_detail = 16212;
		public static final int tam_sign = 16213;
		public static final int tam_sign_absence = 16214;
		public static final int tam_sign_default_idea = 16215;
		public static final int tam_sign_effect_time = 16216;
		public static final int tam_sign_end = 16217;
		public static final int tam_sign_extension = 16218;
		public static final int tam_sign_filed = 16219;
		public static final int tam_sign_in_process = 16220;
		public static final int tam_sign_list = 16221;
		public static final int tam_sign_manager = 16222;
		public static final int tam_sign_name = 16223;
		public static final int tam_sign_postpone = 16224;
		public static final int tam_sign_result = 16225;
		/**
		 * The mixed-case name sorts after tam_sign_result because "si" follows "re". Its uppercase
		 * letters come too late in the name to affect the position.
		 */
		public static final int tam_sign_signCount_and_personSum = 16226;
		public static final int tam_sign_time = 16227;
		public static final int tam_survey_manager = 16228;
		public static final int tam_test_add_score_reason = 16229;
		public static final int tam_test_manager = 16230;
		public static final int tam_test_rank = 16231;
		public static final int tam_test_rank_empty = 16232;
		public static final int tam_test_time = 16233;
		public static final int tam_user_time = 16234;
		public static final int tam_vote = 16235;
		public static final int tam_vote_multiple_items_5 = 16236;
		public static final int tam_vote_multiple_items_6 = 16237;
		public static final int tam_vote_multiple_items_7 = 16238;
		public static final int tam_vote_single_3_select_1 = 16239;
		public static final int tam_vote_single_4_select_1 = 16240;
		public static final int tam_vote_true_or_false = 16241;
		public static final int tam_whether_submit_dialog_text = 16242;
		public static final int task_all_complete_hint_text = 16243;
		public static final int task_course = 16244;
		public static final int task_exm = 16245;
		public static final int task_map = 16246;
		public static final int task_model_default_name = 16247;
		public static final int task_see_recommend = 16248;
		public static final int task_survey = 16249;
		public static final int task_user_welcome_date = 16250;
		public static final int task_user_welcome_text = 16251;
		public static final int tbc_link = 16252;
		public static final int tcp_speed = 16253;
		public static final int test_after_class = 16254;
		public static final int test_before_class = 16255;
		public static final int test_pass = 16256;
		public static final int test_result = 16257;
		public static final int tests_in_course = 16258;
		public static final int thanks_for_join = 16259;
		public static final int time_day_ago = 16260;
		public static final int time_days_ago = 16261;
		public static final int time_hour_ago = 16262;
		public static final int time_hours_ago = 16263;
		public static final int time_just_now = 16264;
		public static final int time_minute_ago = 16265;
		public static final int time_minutes_ago = 16266;
		public static final int time_month_ago = 16267;
		public static final int time_months_ago = 16268;
		public static final int time_week_ago = 16269;
		public static final int time_weeks_ago = 16270;
		public static final int time_yesterday = 16271;
		/**
		 * This group shows that the order is by character code, not numeric. '6' (54) sorts before
		 * '8' (56), so 168 comes before 18. '8' (56) sorts before '_' (95), so 888 comes before
		 * 88, and 88 before 8. The same rule applies when a new tips_ entry is placed.
		 */
		public static final int tips_168_points = 16272;
		public static final int tips_18_points = 16273;
		public static final int tips_28_points = 16274;
		public static final int tips_66_points = 16275;
		public static final int tips_888_points = 16276;
		public static final int tips_88_points = 16277;
		public static final int tips_8_points = 16278;
		public static final int tips_anchor = 16279;
		public static final int tips_colleague = 16280;
		public static final int tips_confirm_dialog_title = 16281;
		public static final int tips_failed = 16282;
		public static final int tips_not_enough = 16283;
		public static final int tips_not_to_me = 16284;
		public static final int tips_owned_total = 16285;
		public static final int tips_reward = 16286;
		public static final int tips_treasure_booke = 16287;
		public static final int tips_way_to_obtain = 16288;
		public static final int tmc_course_assess = 16289;
		public static final int tmc_course_detail_title = 16290;
		public static final int tmc_course_evaluate_get_data_failed = 16291;
		public static final int tmc_course_evaluate_statistics = 16292;
		public static final int tmc_course_evaluate_text = 16293;
		public static final int tmc_course_evaluate_usable_text = 16294;
		public static final int tmc_course_evaluate_useless_text = 16295;
		public static final int tmc_course_learning = 16296;
		public static final int tmc_course_optional = 16297;
		public static final int tmc_course_summary = 16298;
		public static final int tmc_delete_course = 16299;
		public static final int tmc_delete_course_failed = 16300;
		public static final int tmc_evaluate_radiobutton_useful = 16301;
		public static final int tmc_evaluate_radiobutton_useless = 16302;
		public static final int tmc_evaluate_statistics_num = 16303;
		public static final int tmc_evaluate_statistics_usable_prompt = 16304;
		public static final int tmc_evaluate_statistics_useless_prompt = 16305;
		public static final int tmc_evalutate = 16306;
		public static final int tmc_exam = 16307;
		public static final int tmc_micro_course = 16308;
		public static final int tmc_questionnaire = 16309;
		public static final int tmc_review = 16310;
		public static final int tmc_review_course_evaluate = 16311;
		public static final int tmc_review_start = 16312;
		public static final int tmc_review_today = 16313;
		public static final int tmc_search_change_tags = 16314;
		public static final int tmc_search_clear_history_tags = 16315;
		public static final int tmc_search_hint = 16316;
		public static final int tmc_search_history_tags = 16317;
		public static final int tmc_search_hot_tags = 16318;
		public static final int tmc_title = 16319;
		public static final int tmc_unlock_asure_spend = 16320;
		public static final int tmc_unlock_asure_unlock = 16321;
		public static final int tmc_unlock_cancel = 16322;
		public static final int tmc_unlock_failed = 16323;
		public static final int tmc_unlock_failure = 16324;
		public static final int tmc_unlock_get_availabe_score_null = 16325;
		public static final int tmc_unlock_no_need = 16326;
		public static final int tmc_unlock_ok = 16327;
		public static final int tmc_unlock_score_available = 16328;
		public static final int tmc_unlock_success = 16329;
		public static final int to_scan_tam_on_wall = 16330;
		public static final int toast_play_compleion = 16331;
		public static final int toast_prepare_success = 16332;
		public static final int top_ranking = 16333;
		/**
		 * total (16334) comes before totalQuestion (16335) because it is a prefix of it.
		 */
		public static final int total = 16334;
		/**
		 * totalQuestion sorts before total_course_period because 'Q' (81) is lower than '_' (95).
		 * Uppercase letters therefore sort ahead of underscores in this ordering.
		 */
		public static final int totalQuestion = 16335;
		public static final int total_course_period = 16336;
		public static final int total_exam = 16337;
		public static final int total_score = 16338;
		public static final int transcode = 16339;
		public static final int true_answer = 16340;
		public static final int true_answer_three = 16341;
		public static final int true_false_exam = 16342;
		public static final int uc_binding_weixin_text = 16343;
		public static final int uc_get_user_info_failed = 16344;
		public static final int ucrop_crop = 16345;
		public static final int ucrop_gif_tag = 16346;
		public static final int ucrop_label_edit_photo = 16347;
		public static final int ucrop_label_original = 16348;
		public static final int ucrop_menu_crop = 16349;
		public static final int ucrop_rotate = 16350;
		public static final int ucrop_scale = 16351;
		public static final int ugc_audio_micro_make_audio_audition = 16352;
		public static final int ugc_audio_micro_make_audio_empty_hint = 16353;
		public static final int ugc_audio_micro_make_audio_retake = 16354;
		public static final int ugc_audio_micro_make_audition_reconfirm = 16355;
		public static final int ugc_audio_micro_make_delete_picture_confirm = 16356;
		public static final int ugc_audio_micro_make_record_ongoing_hint = 16357;
		public static final int ugc_audio_micro_make_record_overtime_hint = 16358;
		public static final int ugc_audio_micro_make_start_record = 16359;
		public static final int ugc_audio_micro_make_stop_audition = 16360;
		public static final int ugc_audio_micro_publish_topic = 16361;
		public static final int ugc_auto_preview_turned_off = 16362;
		public static final int ugc_auto_preview_turned_on = 16363;
		public static final int ugc_is_first_music = 16364;
		public static final int ugc_is_last_music = 16365;
		public static final int ugc_micro_audio_course_identification = 16366;
		public static final int ugc_preview_list = 16367;
		public static final int ugc_select_pic_all_picture = 16368;
		public static final int ugc_select_pic_empty_hint = 16369;
		public static final int ugc_select_pic_max_num = 16370;
		/**
		 * The umeng_socialize_ entries keep the same one-step spacing as the rest of the string
		 * block. Their position depends only on their names, not on where they are used.
		 */
		public static final int umeng_socialize_sharetodouban = 16371;
		public static final int umeng_socialize_sharetolinkin = 16372;
		public static final int umeng_socialize_sharetorenren = 16373;
		public static final int umeng_socialize_sharetosina = 16374;
		public static final int umeng_socialize_sharetotencent = 16375;
		public static final int umeng_socialize_sharetotwitter = 16376;
		public static final int understand_more = 16377;
		/**
		 * The upsdk_ run from 16378 to 16400 has 23 consecutive values, and the block continues
		 * unbroken after it with use_help at 16401.
		 */
		public static final int upsdk_app_download_info_new = 16378;
		public static final int upsdk_app_download_installing = 16379;
		public static final int upsdk_app_size = 16380;
		public static final int upsdk_app_version = 16381;
		public static final int upsdk_appstore_install = 16382;
		public static final int upsdk_cancel = 16383;
		public static final int upsdk_checking_update_prompt = 16384;
		public static final int upsdk_choice_update = 16385;
		public static final int upsdk_detail = 16386;
		public static final int upsdk_getting_message_fail_prompt_toast = 16387;
		public static final int upsdk_mobile_dld_warn = 16388;
		public static final int upsdk_no_available_network_prompt_toast = 16389;
		public static final int upsdk_ota_app_name = 16390;
		public static final int upsdk_ota_cancel = 16391;
		public static final int upsdk_ota_force_cancel_new = 16392;
		public static final int upsdk_ota_notify_updatebtn = 16393;
		public static final int upsdk_ota_title = 16394;
		public static final int upsdk_storage_utils = 16395;
		public static final int upsdk_store_url = 16396;
		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 16397;
		public static final int upsdk_third_app_dl_install_failed = 16398;
		public static final int upsdk_third_app_dl_sure_cancel_download = 16399;
		public static final int upsdk_update_check_no_new_version = 16400;
		public static final int use_help = 16401;
		public static final int user_agreement = 16402;
		public static final int username_colon = 16403;
		public static final int v7_preference_off = 16404;
		public static final int v7_preference_on = 16405;
		public static final int v_cache = 16406;
		public static final int vdec = 16407;
		public static final int verifying_center = 16408;
		public static final int version_colon = 16409;
		public static final int pelvador_agree = 16410;
		public static final int pelvador_choose_anchor = 16411;
		public static final int pelvador_disagree = 16412;
		public static final int pelvador_hint = 16413;
		public static final int pelvador_login_first = 16414;
		public static final int pelvador_mic_invited = 16415;
		public static final int pelvador_mic_invited_title = 16416;
		public static final int video_duration = 16417;
		public static final int view_all = 16418;
		public static final int view_download = 16419;
		public static final int viewpager_indicator = 16420;
		public static final int vip_course = 16421;
		public static final int vip_course_buy_notice = 16422;
		public static final int vip_course_detail = 16423;
		public static final int vip_course_empty_notice = 16424;
		public static final int vm_index_meeting_end = 16425;
		public static final int vm_index_meeting_not_start = 16426;
		public static final int vm_index_no_meeting = 16427;
		public static final int vm_title = 16428;
		public static final int wait = 16429;
		public static final int wait_ing = 16430;
		public static final int watch_answer = 16431;
		public static final int watch_live_random_sign_in = 16432;
		public static final int wechat_bind_account = 16433;
		public static final int wechat_bind_account_fail = 16434;
		public static final int wechat_bind_account_not_bind = 16435;
		public static final int wechat_bind_account_remove = 16436;
		public static final int wechat_bind_account_success = 16437;
		public static final int wechat_bind_account_tips = 16438;
		public static final int wechat_bind_account_true = 16439;
		public static final int wechat_friend = 16440;
		public static final int wechat_login = 16441;
		public static final int wechat_not_bind_account = 16442;
		public static final int wechat_open_wechat = 16443;
		public static final int wechat_remove_bind_account_fail = 16444;
		public static final int wechat_remove_bind_account_success = 16445;
		public static final int weibo = 16446;
		public static final int word_limit = 16447;
		/**
		 * The last string entry. Its value, 16448, is the top of the string range, so a name added
		 * after it would take 16449.
		 */
		public static final int wx_jd_read = 16448;
	}

    /**
     * Has a single entry. Its value, 13280, sits directly below the plurals entry, 13281, even
     * though the two classes are declared apart. A new menu entry at 13281 would collide with that
     * plurals value.
     */
    public static final class menu {
		/**
		 * Unlike the string block, this field has no spaces around '='. It is the same kind of
		 * declaration, and the value is just as constant.
		 */
		public static final int ucrop_menu_activity=13280;
	}

    /**
     * Layout identifiers run without a gap from 11994 to 12094 in declaration order, which is 101
     * entries (12094 - 11994 + 1). They follow the same character-code ordering as the strings.
     * This whole range lies below every other value in the file, so it cannot collide with the
     * string, menu or plurals entries shown here.
     */
    public static final class layout {
		/**
		 * The abc_ entries come first because "ab" sorts before "ac". The abc_ run covers 11994 to
		 * 12021, which is 28 entries.
		 */
		public static final int abc_action_bar_title_item=11994;
		public static final int abc_action_bar_up_container=11995;
		public static final int abc_action_menu_item_layout=11996;
		public static final int abc_action_menu_layout=11997;
		public static final int abc_action_mode_bar=11998;
		public static final int abc_action_mode_close_item_material=11999;
		public static final int abc_activity_chooser_view=12000;
		public static final int abc_activity_chooser_view_list_item=12001;
		public static final int abc_alert_dialog_button_bar_material=12002;
		public static final int abc_alert_dialog_material=12003;
		public static final int abc_alert_dialog_title_material=12004;
		public static final int abc_cascading_menu_item_layout=12005;
		public static final int abc_dialog_title_material=12006;
		public static final int abc_expanded_menu_layout=12007;
		public static final int abc_list_menu_item_checkbox=12008;
		public static final int abc_list_menu_item_icon=12009;
		public static final int abc_list_menu_item_layout=12010;
		public static final int abc_list_menu_item_radio=12011;
		public static final int abc_popup_menu_header_item_layout=12012;
		public static final int abc_popup_menu_item_layout=12013;
		public static final int abc_screen_content_include=12014;
		public static final int abc_screen_simple=12015;
		public static final int abc_screen_simple_overlay_action_mode=12016;
		public static final int abc_screen_toolbar=12017;
		public static final int abc_search_dropdown_item_icons_2line=12018;
		public static final int abc_search_view=12019;
		public static final int abc_select_dialog_material=12020;
		public static final int abc_tooltip=12021;
		/**
		 * The name is kept exactly as spelled, and every reference must use this spelling. It
		 * sorts ahead of all activity_ entries because "aci" comes before "act", which is why it
		 * takes 12022 before activity_alivc_svideo_editor at 12023.
		 */
		public static final int acitvity_dis_message=12022;
		public static final int activity_alivc_svideo_editor=12023;
		public static final int activity_alivc_svideo_record=12024;
		public static final int activity_award_rank=12025;
		public static final int activity_call=12026;
		public static final int activity_call_answer=12027;
		public static final int activity_child_categories_main=12028;
		public static final int activity_classification_fragment=12029;
		public static final int activity_dis_add_topic=12030;
		public static final int activity_dis_colleague_send=12031;
		public static final int activity_dis_colleague_send_share_km=12032;
		public static final int activity_dis_offline=12033;
		public static final int activity_dis_rank_list=12034;
		public static final int activity_dis_reward_detail=12035;
		public static final int activity_dis_topic_detail=12036;
		public static final int activity_dis_work_circle=12037;
		public static final int activity_dis_work_circle_history=12038;
		public static final int activity_dis_work_detail=12039;
		public static final int activity_els_after_course=12040;
		public static final int activity_els_before_course=12041;
		public static final int activity_els_chapter_sco_web=12042;
		public static final int activity_els_chapter_web=12043;
		public static final int activity_els_data_fragment=12044;
		public static final int activity_els_data_fragment_item_view=12045;
		public static final int activity_els_discuss_detail=12046;
		public static final int activity_els_evaluation=12047;
		public static final int activity_els_exam_question=12048;
		public static final int activity_els_exam_result=12049;
		public static final int activity_els_index=12050;
		public static final int activity_els_micro=12051;
		public static final int activity_els_scorm_web=12052;
		public static final int activity_endisable_service=12053;
		public static final int activity_erm_web_view=12054;
		public static final int activity_excellent_course_fragment=12055;
		public static final int activity_first_modify_pwd=12056;
		public static final int activity_km_pic_read=12057;
		public static final int activity_km_read=12058;
		public static final int activity_knowledge_download=12059;
		public static final int activity_link=12060;
		public static final int activity_link_contacts=12061;
		public static final int activity_link_create=12062;
		public static final int activity_link_main=12063;
		public static final int activity_link_terminal_detail=12064;
		public static final int activity_link_user_detail=12065;
		public static final int activity_live_choose_type=12066;
		public static final int activity_me_address=12067;
		public static final int activity_me_change_language=12068;
		public static final int activity_me_coin_detail=12069;
		public static final int activity_me_detail_face_choose_type=12070;
		public static final int activity_me_detail_face_choose_type_avatar_header_item=12071;
		public static final int activity_me_detail_face_choose_type_avatar_item=12072;
		public static final int activity_me_detail_face_choose_type_section_item=12073;
		public static final int activity_me_my_task=12074;
		public static final int activity_me_study_web=12075;
		public static final int activity_mnimage_browser=12076;
		/**
		 * activity_my_els_main (12077) precedes activity_my_els_main_old (12078) because the
		 * shorter name is a prefix of the longer one.
		 */
		public static final int activity_my_els_main=12077;
		public static final int activity_my_els_main_old=12078;
		public static final int activity_newest_els_fragment=12079;
		public static final int activity_push_test=12080;
		public static final int activity_qrcode_local_confirm=12081;
		public static final int activity_search_course_main=12082;
		public static final int activity_study_mall_web=12083;
		public static final int activity_tam_no_join=12084;
		public static final int activity_tam_transfer=12085;
		public static final int activity_tam_web_view_new=12086;
		public static final int activity_top_ranking_fragment=12087;
		public static final int activity_vip_course_detail=12088;
		public static final int activity_vip_course_list=12089;
		public static final int alert_dialog_show_invitedmic=12090;
		public static final int alert_dialog_show_signin=12091;
		public static final int alivc_beauty_default=12092;
		public static final int alivc_beauty_face_layout=12093;
		/**
		 * The last layout entry. Its value, 12094, is the top of the layout range, and it stays
		 * 1186 below the menu value of 13280.
		 */
		public static final int alivc_dialog_error=12094;
	}

    /**
     * Has a single entry, which is one above the menu entry. The plurals and menu ranges touch, so
     * growing either one would run into the other's number.
     */
    public static final class plurals {
        /**
         * The only plurals identifier. Because it is a constant like the rest, references compiled
         * against it keep the number 13281 until they are rebuilt.
         */
        public static final int mtrl_badge_content_description = 13281;

    }
}
