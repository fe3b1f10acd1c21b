package com.galmetra.android.defaults;

/**
 * Constant ids for resources, grouped by resource type.
 */
public final class R2 {

	/**
	 * Every field below is a static final int set from a literal, so each one is a compile-time
	 * constant. javac copies the number into every class that reads it. That is what lets these
	 * ids serve as switch case labels and annotation arguments. It also means an edited value here
	 * reaches another class only after that class is recompiled too. Fields are read as
	 * R2.string.NAME. The lower-case class name does not collide with java.lang.String because
	 * Java names are case-sensitive.
	 */
	public static final class string {

		/**
		 * String ids run from 13282 here to 13426 at app_cancel, with no gaps and no repeats. That
		 * gives 13426 - 13282 + 1 = 145 entries, one per line. No value repeats anywhere in the
		 * shown fields, within a group or across groups. A new entry that keeps that rule must
		 * stay outside both 13282 to 13426 and 17150 to 17376.
		 */
		public static final int CALLBACK_ERROR_STR = 13282;
		/**
		 * Names ascend in a case-sensitive order, with '_' ranked below every letter and capitals
		 * ranked below lower case. The ids rise along with the names. For example,
		 * ERROR_MSG_IS_LOGIN sits before ERROR_PARAM_STR because 'M' comes before 'P', and its id
		 * is one lower.
		 */
		public static final int ERROR_MSG_IS_LOGIN = 13283;
		public static final int ERROR_PARAM_STR = 13284;
		public static final int ERROR_PLAY_MSG_INIT = 13285;
		public static final int MuteByBWLimit = 13286;
		public static final int MuteByConfMgmt = 13287;
		public static final int MuteByNoInput = 13288;
		public static final int MuteByUser = 13289;
		public static final int N_A = 13290;
		public static final int TrackType_audio = 13291;
		public static final int TrackType_metadata = 13292;
		public static final int TrackType_subtitle = 13293;
		public static final int TrackType_timedtext = 13294;
		public static final int TrackType_unknown = 13295;
		public static final int TrackType_video = 13296;
		public static final int VideoView_ar_16_9_fit_parent = 13297;
		public static final int VideoView_ar_4_3_fit_parent = 13298;
		public static final int VideoView_ar_aspect_fill_parent = 13299;
		public static final int VideoView_ar_aspect_fit_parent = 13300;
		public static final int VideoView_ar_aspect_wrap_content = 13301;
		public static final int VideoView_ar_match_parent = 13302;
		public static final int VideoView_error_button = 13303;
		public static final int VideoView_error_text_invalid_progressive_playback = 13304;
		public static final int VideoView_error_text_unknown = 13305;
		public static final int VideoView_player_AndroidMediaPlayer = 13306;
		public static final int VideoView_player_IjkExoMediaPlayer = 13307;
		public static final int VideoView_player_IjkMediaPlayer = 13308;
		public static final int VideoView_player_none = 13309;
		public static final int VideoView_render_none = 13310;
		public static final int VideoView_render_surface_view = 13311;
		public static final int VideoView_render_texture_view = 13312;
		/**
		 * a_cache comes right after the capitalised names because capitals rank first. It comes
		 * before abc_action_bar_home_description because '_' ranks below 'b'.
		 */
		public static final int a_cache = 13313;
		public static final int abc_action_bar_home_description = 13314;
		public static final int abc_action_bar_up_description = 13315;
		public static final int abc_action_menu_overflow_description = 13316;
		public static final int abc_action_mode_done = 13317;
		public static final int abc_activity_chooser_view_see_all = 13318;
		public static final int abc_activitychooserview_choose_application = 13319;
		public static final int abc_capital_off = 13320;
		public static final int abc_capital_on = 13321;
		public static final int abc_menu_alt_shortcut_label = 13322;
		public static final int abc_menu_ctrl_shortcut_label = 13323;
		public static final int abc_menu_delete_shortcut_label = 13324;
		public static final int abc_menu_enter_shortcut_label = 13325;
		public static final int abc_menu_function_shortcut_label = 13326;
		public static final int abc_menu_meta_shortcut_label = 13327;
		public static final int abc_menu_shift_shortcut_label = 13328;
		public static final int abc_menu_space_shortcut_label = 13329;
		public static final int abc_menu_sym_shortcut_label = 13330;
		public static final int abc_prepend_shortcut_label = 13331;
		public static final int abc_search_hint = 13332;
		public static final int abc_searchview_description_clear = 13333;
		public static final int abc_searchview_description_query = 13334;
		public static final int abc_searchview_description_search = 13335;
		public static final int abc_searchview_description_submit = 13336;
		public static final int abc_searchview_description_voice = 13337;
		public static final int abc_shareactionprovider_share_with = 13338;
		public static final int abc_shareactionprovider_share_with_application = 13339;
		public static final int abc_toolbar_collapse_description = 13340;
		public static final int about = 13341;
		public static final int active_list = 13342;
		public static final int add_to_download = 13343;
		public static final int alivc_alivc_replay_msg = 13344;
		public static final int alivc_brightness = 13345;
		public static final int alivc_center = 13346;
		public static final int alivc_check_list_close = 13347;
		public static final int alivc_checkbox_all_select = 13348;
		public static final int alivc_control = 13349;
		public static final int alivc_crop_error = 13350;
		public static final int alivc_delete_confirm = 13351;
		public static final int alivc_dialog_cancle = 13352;
		public static final int alivc_dialog_sure = 13353;
		public static final int alivc_download_delete = 13354;
		public static final int alivc_download_edit = 13355;
		public static final int alivc_download_video = 13356;
		public static final int alivc_error_code = 13357;
		public static final int alivc_error_msg = 13358;
		public static final int alivc_fd_definition = 13359;
		public static final int alivc_filter_none = 13360;
		public static final int alivc_hd_definition = 13361;
		public static final int alivc_hq_definition = 13362;
		public static final int alivc_k2_definition = 13363;
		public static final int alivc_k4_definition = 13364;
		public static final int alivc_ld_definition = 13365;
		public static final int alivc_left_side = 13366;
		public static final int alivc_loading = 13367;
		public static final int alivc_mts_fhd_definition = 13368;
		public static final int alivc_mts_hd_definition = 13369;
		public static final int alivc_mts_ld_definition = 13370;
		public static final int alivc_mts_sd_definition = 13371;
		public static final int alivc_mts_xld_definition = 13372;
		public static final int alivc_native_video = 13373;
		public static final int alivc_net_disable = 13374;
		public static final int alivc_net_state_mobile = 13375;
		public static final int alivc_net_state_mobile_no = 13376;
		public static final int alivc_net_state_mobile_yes = 13377;
		public static final int alivc_not_supported_audio = 13378;
		public static final int alivc_od_definition = 13379;
		public static final int alivc_phone_state_calling = 13380;
		public static final int alivc_player_settings_title = 13381;
		public static final int alivc_progress = 13382;
		public static final int alivc_replay = 13383;
		public static final int alivc_retry = 13384;
		public static final int alivc_right_side = 13385;
		public static final int alivc_sd_definition = 13386;
		public static final int alivc_speed = 13387;
		public static final int alivc_speed_half_times = 13388;
		public static final int alivc_speed_mode = 13389;
		public static final int alivc_speed_one_times = 13390;
		public static final int alivc_speed_opt_times = 13391;
		public static final int alivc_speed_optf_times = 13392;
		public static final int alivc_speed_tips = 13393;
		public static final int alivc_speed_twice_times = 13394;
		public static final int alivc_sq_definition = 13395;
		public static final int alivc_start_download = 13396;
		public static final int alivc_svideo_pause_film = 13397;
		public static final int alivc_svideo_play_film = 13398;
		public static final int alivc_svideo_tip_transcode_no_operate = 13399;
		public static final int alivc_video_download_finish_tips = 13400;
		public static final int alivc_video_downloading_tips = 13401;
		public static final int alivc_volume = 13402;
		public static final int aliyun_complete = 13403;
		public static final int aliyun_empty_music = 13404;
		public static final int aliyun_local_music = 13405;
		public static final int aliyun_no_free_memory = 13406;
		public static final int aliyun_record_duration = 13407;
		public static final int aliyun_select_music = 13408;
		public static final int aliyun_svideo_editor_init_failed = 13409;
		public static final int aliyun_svideo_filter = 13410;
		public static final int all = 13411;
		public static final int all_download = 13412;
		public static final int all_select = 13413;
		public static final int already_downloaded = 13414;
		public static final int and = 13415;
		public static final int androidx_camera_default_config_provider = 13416;
		public static final int answer_analysis = 13417;
		public static final int answer_cannot_set = 13418;
		public static final int answer_right = 13419;
		public static final int answer_right_2 = 13420;
		public static final int answer_sheet = 13421;
		public static final int answer_wrong = 13422;
		public static final int answer_wrong_2 = 13423;
		public static final int app_auth_center = 13424;
		public static final int app_bracket = 13425;
		/**
		 * app_cancel holds the highest string id, 13426. The style group starts at 17150, which
		 * leaves 17150 - 13426 - 1 = 3723 unused values between the groups. Because of that gap, a
		 * string id never equals a style id.
		 */
		public static final int app_cancel = 13426;
	}

	/**
	 * Style ids are plain ints, just like the string ids. The compiler therefore does not stop a
	 * style id from being passed where a string id is expected. At run time, the only thing that
	 * tells the two apart is which range the number falls in.
	 */
	public static final class style {

		/**
		 * Style ids run from 17150 here to 17376 at vertical_light_thin_divider, contiguous and
		 * never repeated. That gives 17376 - 17150 + 1 = 227 entries.
		 */
		public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 17150;
		public static final int Widget_MaterialComponents_ActionBar_Solid = 17151;
		public static final int Widget_MaterialComponents_ActionBar_Surface = 17152;
		public static final int Widget_MaterialComponents_AppBarLayout_Primary = 17153;
		public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 17154;
		public static final int Widget_MaterialComponents_AppBarLayout_Surface = 17155;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 17156;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 17157;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 17158;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 17159;
		public static final int Widget_MaterialComponents_Badge = 17160;
		public static final int Widget_MaterialComponents_BottomAppBar = 17161;
		public static final int Widget_MaterialComponents_BottomAppBar_Colored = 17162;
		public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 17163;
		public static final int Widget_MaterialComponents_BottomNavigationView = 17164;
		public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 17165;
		public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 17166;
		public static final int Widget_MaterialComponents_BottomSheet = 17167;
		public static final int Widget_MaterialComponents_BottomSheet_Modal = 17168;
		public static final int Widget_MaterialComponents_Button = 17169;
		public static final int Widget_MaterialComponents_Button_Icon = 17170;
		public static final int Widget_MaterialComponents_Button_OutlinedButton = 17171;
		public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 17172;
		public static final int Widget_MaterialComponents_Button_TextButton = 17173;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 17174;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 17175;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 17176;
		public static final int Widget_MaterialComponents_Button_TextButton_Icon = 17177;
		public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 17178;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton = 17179;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 17180;
		public static final int Widget_MaterialComponents_CardView = 17181;
		public static final int Widget_MaterialComponents_CheckedTextView = 17182;
		public static final int Widget_MaterialComponents_Chip_Action = 17183;
		public static final int Widget_MaterialComponents_Chip_Choice = 17184;
		public static final int Widget_MaterialComponents_Chip_Entry = 17185;
		public static final int Widget_MaterialComponents_Chip_Filter = 17186;
		/**
		 * ChipGroup comes after the four Chip_ entries even though 'G' sorts before '_' in ASCII.
		 * This listing ranks '_' below every letter. The Day_ entries placed before DayTextView
		 * show the same rule.
		 */
		public static final int Widget_MaterialComponents_ChipGroup = 17187;
		public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 17188;
		public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 17189;
		public static final int Widget_MaterialComponents_CompoundButton_Switch = 17190;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 17191;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 17192;
		public static final int Widget_MaterialComponents_FloatingActionButton = 17193;
		public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 17194;
		public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 17195;
		public static final int Widget_MaterialComponents_MaterialCalendar = 17196;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day = 17197;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 17198;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 17199;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 17200;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 17201;
		public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 17202;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 17203;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 17204;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 17205;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 17206;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 17207;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 17208;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 17209;
		public static final int Widget_MaterialComponents_MaterialCalendar_Item = 17210;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year = 17211;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 17212;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 17213;
		public static final int Widget_MaterialComponents_NavigationView = 17214;
		public static final int Widget_MaterialComponents_PopupMenu = 17215;
		public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 17216;
		public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 17217;
		public static final int Widget_MaterialComponents_PopupMenu_Overflow = 17218;
		public static final int Widget_MaterialComponents_ShapeableImageView = 17219;
		public static final int Widget_MaterialComponents_Slider = 17220;
		public static final int Widget_MaterialComponents_Snackbar = 17221;
		public static final int Widget_MaterialComponents_Snackbar_FullWidth = 17222;
		public static final int Widget_MaterialComponents_Snackbar_TextView = 17223;
		public static final int Widget_MaterialComponents_TabLayout = 17224;
		public static final int Widget_MaterialComponents_TabLayout_Colored = 17225;
		public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 17226;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 17227;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 17228;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 17229;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 17230;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 17231;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 17232;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 17233;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 17234;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 17235;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 17236;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 17237;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 17238;
		public static final int Widget_MaterialComponents_TextView = 17239;
		public static final int Widget_MaterialComponents_Toolbar = 17240;
		public static final int Widget_MaterialComponents_Toolbar_Primary = 17241;
		public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 17242;
		public static final int Widget_MaterialComponents_Toolbar_Surface = 17243;
		public static final int Widget_MaterialComponents_Tooltip = 17244;
		/**
		 * Widget_MenuDrawer and Widget_Support_CoordinatorLayout close the capitalised run.
		 * album_folder_popupAnimation, at 17247, is the first lower-case name, because capitals
		 * rank before lower case here.
		 */
		public static final int Widget_MenuDrawer = 17245;
		public static final int Widget_Support_CoordinatorLayout = 17246;
		public static final int album_folder_popupAnimation = 17247;
		public static final int alivc_info_seekbar = 17248;
		public static final int alivc_info_seekbar_blue = 17249;
		public static final int app_action_bar_close_img_btn_shadow_style = 17250;
		public static final int app_action_bar_close_text_btn_style = 17251;
		public static final int app_action_bar_layout_style = 17252;
		public static final int app_action_bar_layout_trans_style = 17253;
		public static final int app_action_bar_left_img_btn_shadow_style = 17254;
		public static final int app_action_bar_left_img_btn_style = 17255;
		public static final int app_action_bar_left_text_btn_style = 17256;
		public static final int app_action_bar_middle_text_style = 17257;
		public static final int app_action_bar_return_img_btn_shadow_style = 17258;
		public static final int app_action_bar_return_img_btn_style = 17259;
		public static final int app_action_bar_return_img_btn_white_style = 17260;
		public static final int app_action_bar_right_img_btn_shadow_style = 17261;
		public static final int app_action_bar_right_img_btn_style = 17262;
		public static final int app_action_bar_right_text_btn_style = 17263;
		public static final int app_action_bar_workcircle_message_btn_shadow_style = 17264;
		public static final int app_action_creat_live_btn_style = 17265;
		public static final int app_action_search_img_btn_style = 17266;
		public static final int app_dialog_no_shadow_theme = 17267;
		public static final int app_dialog_with_shadow_theme = 17268;
		public static final int app_menu_bottom_enter_anim = 17269;
		public static final int app_menu_item_style = 17270;
		public static final int app_more_img_4_style = 17271;
		public static final int app_more_img_style = 17272;
		public static final int biz_mine_arrow_right_iv_style = 17273;
		public static final int biz_newlive_app_menu_item_style = 17274;
		public static final int biz_web_bottom_enter_anim = 17275;
		public static final int biz_web_dialog = 17276;
		public static final int checkbox_ios_style = 17277;
		public static final int comment_dialog = 17278;
		public static final int contacts_info_item_layout_style = 17279;
		public static final int contacts_info_item_name_text_style = 17280;
		public static final int contacts_info_item_rigth_icon_style = 17281;
		public static final int contacts_info_item_value_text_style = 17282;
		public static final int default_margin_style = 17283;
		public static final int default_margin_style_no_padding = 17284;
		public static final int dialogNoBg = 17285;
		public static final int dis_default_img_style = 17286;
		public static final int dis_default_text_style = 17287;
		public static final int dis_offline_selector_style = 17288;
		public static final int dis_reward_appear_anim = 17289;
		public static final int dis_reword_dialog_amount_layout_style = 17290;
		public static final int dis_reword_dialog_amount_unit_style = 17291;
		public static final int dis_reword_dialog_amount_value_style = 17292;
		public static final int eim_chat_setting_checkbox_style = 17293;
		public static final int eim_chat_setting_item_layout_style = 17294;
		public static final int eim_chat_setting_item_text_style = 17295;
		public static final int exam_detail_item_layout_style = 17296;
		public static final int exam_detail_rule_item_layout_style = 17297;
		public static final int full_screen_theme = 17298;
		public static final int harvest_tip_play_way_dialog_style = 17299;
		public static final int headline_comment_scan_count_text_style = 17300;
		public static final int home_common_model_icon_style = 17301;
		public static final int home_common_model_name_style = 17302;
		public static final int home_function_menu_icon_style = 17303;
		public static final int home_function_menu_item_layout_style = 17304;
		public static final int home_function_menu_text_style = 17305;
		public static final int home_task_and_course_title_text_style = 17306;
		public static final int horizontal_light_thin_divider = 17307;
		public static final int index_tab_badge_layout_style = 17308;
		public static final int index_tab_badge_small_style = 17309;
		public static final int index_tab_badge_text_style = 17310;
		public static final int index_tab_radio_btn_style = 17311;
		public static final int login_theme = 17312;
		public static final int login_userinfo_edit_layout_style = 17313;
		public static final int mdtp_ActionButton = 17314;
		public static final int mdtp_ActionButton_Text = 17315;
		public static final int mdtp_ampm_label = 17316;
		public static final int mdtp_day_of_week_label_condensed = 17317;
		public static final int mdtp_done_button_light = 17318;
		public static final int mdtp_time_label = 17319;
		public static final int mdtp_time_label_small = 17320;
		public static final int mdtp_time_label_thin = 17321;
		public static final int me_detail_item_arrow_style = 17322;
		public static final int me_detail_item_layout_style = 17323;
		public static final int me_detail_item_text_style = 17324;
		public static final int me_detail_item_value_style = 17325;
		public static final int me_function_text_style = 17326;
		public static final int me_modify_pw_editText_style = 17327;
		public static final int me_modify_pw_text_style = 17328;
		public static final int me_setting_checkbox_style = 17329;
		public static final int modification_edit_layout_style = 17330;
		public static final int my_els_pop_linearlayout_style = 17331;
		public static final int my_els_pop_text_style = 17332;
		public static final int nc_app_badge_text_style = 17333;
		public static final int nc_app_icon_img_style = 17334;
		public static final int nc_app_name_text_style = 17335;
		public static final int nc_item_layout_style = 17336;
		public static final int photo_wall_like_cmt_popupAnimation = 17337;
		/**
		 * picture_WeChat_style comes before picture_default_style because the capital 'W' ranks
		 * below 'd'. mdtp_ActionButton comes before mdtp_ampm_label for the same reason.
		 */
		public static final int picture_WeChat_style = 17338;
		public static final int picture_default_style = 17339;
		public static final int progressBarHorizontal_color = 17340;
		public static final int qtk_play_track_list_dialog_style = 17341;
		public static final int rc_ac_file_manager_image_style = 17342;
		public static final int rc_ac_file_manager_line = 17343;
		public static final int rc_ac_file_manager_style = 17344;
		public static final int rc_ac_file_manager_title = 17345;
		public static final int rc_cs_rating_bar = 17346;
		public static final int rc_pb_file_download_progress = 17347;
		public static final int record_bottom_dialog_animation = 17348;
		public static final int res_module_linearlayout_style = 17349;
		public static final int res_module_padding_16_style = 17350;
		public static final int res_module_relativelayout_style = 17351;
		public static final int res_more_text_style = 17352;
		public static final int res_title_text_style = 17353;
		public static final int social_pop_anim = 17354;
		public static final int tab_style = 17355;
		public static final int tam_action_manage_item_layout_style = 17356;
		public static final int tam_action_manage_item_text_style = 17357;
		public static final int tam_custom_message_content_style = 17358;
		public static final int tam_custom_message_cover_style = 17359;
		public static final int tam_custom_message_title_style = 17360;
		public static final int tam_item_arrow_style = 17361;
		public static final int tam_launch_sign_text_style = 17362;
		public static final int tam_review_star = 17363;
		public static final int tbc_dialog = 17364;
		public static final int tbc_progress_bar_dialog = 17365;
		public static final int tbc_progress_dialog = 17366;
		public static final int tmc_usable_progressbar = 17367;
		public static final int tmc_useless_progressbar = 17368;
		public static final int ucrop_ImageViewWidgetIcon = 17369;
		public static final int ucrop_TextViewCropAspectRatio = 17370;
		public static final int ucrop_TextViewWidget = 17371;
		public static final int ucrop_TextViewWidgetText = 17372;
		public static final int ucrop_WrapperIconState = 17373;
		public static final int ucrop_WrapperRotateButton = 17374;
		public static final int umeng_socialize_popup_dialog = 17375;
		public static final int vertical_light_thin_divider = 17376;
	}

}
