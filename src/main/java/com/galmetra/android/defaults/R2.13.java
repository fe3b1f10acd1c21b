package com.galmetra.android.defaults;

/**
 * resource id 常量类
 */
public final class R2 {
	/**
	 * Every field in this class is a static final int set from a literal, so each is a
	 * compile-time constant that javac copies into the code that reads it. That is what lets these
	 * ids appear in annotation arguments and switch case labels, where a non-constant field would
	 * not compile. It also means a changed value here reaches a caller only after that caller is
	 * recompiled.
	 */
	public static final class color {
		/**
		 * Names run in ASCII order and each id is one more than the one before it. From 2370 to
		 * 2552 that gives 2552 - 2370 + 1 = 183 colors with no gaps. Adding or removing an entry
		 * without renumbering breaks either the ordering or the unbroken run.
		 */
		public final static int rc_common_phrases_bg_color = 2370;
		public final static int rc_common_phrases_divider_color = 2371;
		public final static int rc_common_phrases_list_item_color = 2372;
		public final static int rc_common_phrases_stroke_color = 2373;
		public final static int rc_common_phrases_title_color = 2374;
		public final static int rc_conversation_list_divider_color = 2375;
		public final static int rc_conversation_top_bg = 2376;
		public final static int rc_divider_color = 2377;
		public final static int rc_divider_line = 2378;
		public final static int rc_draft_color = 2379;
		public final static int rc_emoji_grid_item_bg = 2380;
		public final static int rc_ext_root_menu_item_text_color = 2381;
		public final static int rc_ext_sub_menu_item_text_color = 2382;
		public final static int rc_extension_normal = 2383;
		public final static int rc_input_bg = 2384;
		public final static int rc_input_gap_color = 2385;
		public final static int rc_location_text = 2386;
		public final static int rc_main_theme = 2387;
		public final static int rc_map_list_divider_color = 2388;
		public final static int rc_map_list_text_color = 2389;
		public final static int rc_map_list_text_grey_color = 2390;
		public final static int rc_map_search_highlight_color = 2391;
		public final static int rc_mentioned_color = 2392;
		public final static int rc_message_user_name = 2393;
		public final static int rc_new_message_divider_text_color = 2394;
		public final static int rc_normal_bg = 2395;
		public final static int rc_notice_normal = 2396;
		public final static int rc_notice_text = 2397;
		public final static int rc_notice_warning = 2398;
		public final static int rc_notification_bg = 2399;
		public final static int rc_picprev_toolbar_transparent = 2400;
		public final static int rc_picsel_catalog_shadow = 2401;
		public final static int rc_picsel_grid_mask = 2402;
		public final static int rc_picsel_grid_mask_pressed = 2403;
		public final static int rc_picsel_toolbar = 2404;
		public final static int rc_picsel_toolbar_send_disable = 2405;
		public final static int rc_picsel_toolbar_send_normal = 2406;
		public final static int rc_picsel_toolbar_send_pressed = 2407;
		public final static int rc_picsel_toolbar_send_text_disable = 2408;
		public final static int rc_picsel_toolbar_send_text_normal = 2409;
		public final static int rc_picsel_toolbar_transparent = 2410;
		public final static int rc_plugins_bg = 2411;
		public final static int rc_popup_dialog_list_divider_color = 2412;
		public final static int rc_popup_dialog_prompt_cancel_color = 2413;
		public final static int rc_popup_dialog_prompt_clear_color = 2414;
		public final static int rc_popup_dialog_prompt_ok_color = 2415;
		public final static int rc_popup_dialog_text_color = 2416;
		public final static int rc_read_receipt_status = 2417;
		public final static int rc_rich_content = 2418;
		public final static int rc_rich_title = 2419;
		public final static int rc_text_color_primary = 2420;
		public final static int rc_text_color_primary_inverse = 2421;
		public final static int rc_text_color_secondary = 2422;
		public final static int rc_text_color_tertiary = 2423;
		public final static int rc_text_voice = 2424;
		public final static int rc_voice_cancel = 2425;
		public final static int rc_voice_color = 2426;
		public final static int rc_voice_color_left = 2427;
		public final static int rc_voice_color_right = 2428;
		public final static int rc_web_progress_bar = 2429;
		public final static int red = 2430;
		public final static int red_light = 2431;
		public final static int red_main = 2432;
		public final static int red_remind = 2433;
		public final static int reward_yes_vertical = 2434;
		public final static int ripple_material_dark = 2435;
		public final static int ripple_material_light = 2436;
		public final static int secondary_text_default_material_dark = 2437;
		public final static int secondary_text_default_material_light = 2438;
		public final static int secondary_text_disabled_material_dark = 2439;
		public final static int secondary_text_disabled_material_light = 2440;
		public final static int send_text_color_selector = 2441;
		public final static int sign_content_text_color = 2442;
		public final static int snow = 2443;
		public final static int state_transparent = 2444;
		public final static int support_recycler_color_loading_color1 = 2445;
		public final static int support_recycler_color_loading_color2 = 2446;
		public final static int support_recycler_color_loading_color3 = 2447;
		public final static int support_recycler_color_text_gray = 2448;
		public final static int switch_thumb_disabled_material_dark = 2449;
		public final static int switch_thumb_disabled_material_light = 2450;
		public final static int switch_thumb_material_dark = 2451;
		public final static int switch_thumb_material_light = 2452;
		public final static int switch_thumb_normal_material_dark = 2453;
		public final static int switch_thumb_normal_material_light = 2454;
		public final static int tab_no_select = 2455;
		public final static int tam_all_green_text_color = 2456;
		public final static int tam_design_child_item_bg = 2457;
		public final static int tam_general_bg_color = 2458;
		public final static int tam_integral_bright_tx_color = 2459;
		public final static int tam_integral_dark_tx_color = 2460;
		public final static int tam_launch_sign_item_color = 2461;
		public final static int tam_main_listview_item_action_time_state_closed = 2462;
		public final static int tam_main_listview_item_activity_state_close_stop_color = 2463;
		public final static int tam_main_listview_item_activity_state_finished_color = 2464;
		public final static int tam_main_listview_item_activity_state_inprogress_color = 2465;
		public final static int tam_max_text_color = 2466;
		public final static int tam_photo_wall_item_delete_text_color = 2467;
		public final static int tam_photo_wall_item_more_text_color = 2468;
		public final static int tam_search_bg_color = 2469;
		public final static int tam_sign_manage_absence = 2470;
		public final static int tam_text_gray = 2471;
		public final static int tam_user_score_ranking_text_color = 2472;
		public final static int tam_user_score_score_text_color = 2473;
		public final static int teal_200 = 2474;
		public final static int teal_700 = 2475;
		public final static int test_mtrl_calendar_day = 2476;
		public final static int test_mtrl_calendar_day_selected = 2477;
		public final static int text_gray = 2478;
		public final static int text_green = 2479;
		public final static int text_red = 2480;
		public final static int themeColor = 2481;
		public final static int themeColor_gradient = 2482;
		public final static int themeColor_pressed = 2483;
		public final static int timeline_bar_active_overlay = 2484;
		public final static int title_bar_background_color = 2485;
		public final static int title_black = 2486;
		public final static int tmc_history_tab_text_color = 2487;
		public final static int tmc_micro_tag_group_tag_bg_color = 2488;
		public final static int tmc_review_horizontal_line_color = 2489;
		public final static int tmc_review_time_text_color = 2490;
		public final static int tmc_review_unlock_dialog_btn_text_color = 2491;
		public final static int tmc_review_unlock_dialog_score_color = 2492;
		public final static int tmc_tags_tab_text_color = 2493;
		public final static int tmc_text_color = 2494;
		public final static int tooltip_background_dark = 2495;
		public final static int tooltip_background_light = 2496;
		public final static int top_layout_color_white = 2497;
		public final static int top_text_color_black = 2498;
		public final static int trans = 2499;
		public final static int trans_black = 2500;
		public final static int trans_black_30 = 2501;
		public final static int trans_white = 2502;
		public final static int trans_white_10 = 2503;
		/**
		 * The order compares characters, not numbers. That is why trans_white_100 sits between
		 * trans_white_10 and trans_white_30.
		 */
		public final static int trans_white_100 = 2504;
		public final static int trans_white_30 = 2505;
		public final static int transparent = 2506;
		public final static int transparent_alpha = 2507;
		public final static int transparent_alpha_50 = 2508;
		public final static int ucrop_color_active_aspect_ratio = 2509;
		public final static int ucrop_color_active_controls_color = 2510;
		public final static int ucrop_color_ba3 = 2511;
		public final static int ucrop_color_black = 2512;
		public final static int ucrop_color_blaze_orange = 2513;
		public final static int ucrop_color_crop_background = 2514;
		public final static int ucrop_color_default_crop_frame = 2515;
		public final static int ucrop_color_default_crop_grid = 2516;
		public final static int ucrop_color_default_dimmed = 2517;
		public final static int ucrop_color_default_logo = 2518;
		public final static int ucrop_color_ebony_clay = 2519;
		public final static int ucrop_color_ec = 2520;
		public final static int ucrop_color_heather = 2521;
		public final static int ucrop_color_inactive_aspect_ratio = 2522;
		public final static int ucrop_color_inactive_controls_color = 2523;
		public final static int ucrop_color_progress_wheel_line = 2524;
		public final static int ucrop_color_statusbar = 2525;
		public final static int ucrop_color_toolbar = 2526;
		public final static int ucrop_color_toolbar_widget = 2527;
		public final static int ucrop_color_white = 2528;
		public final static int ucrop_color_widget = 2529;
		public final static int ucrop_color_widget_active = 2530;
		public final static int ucrop_color_widget_background = 2531;
		public final static int ucrop_color_widget_rotate_angle = 2532;
		public final static int ucrop_color_widget_rotate_mid_line = 2533;
		public final static int ucrop_color_widget_text = 2534;
		public final static int ucrop_scale_text_view_selector = 2535;
		/**
		 * By the same character ordering, gray_10 comes before gray_7, because '1' sorts before
		 * '7' whatever the numeric values.
		 */
		public final static int upsdk_color_gray_1 = 2536;
		public final static int upsdk_color_gray_10 = 2537;
		public final static int upsdk_color_gray_7 = 2538;
		public final static int pelvador_main_list_item_status_live_bg_color = 2539;
		public final static int pelvador_main_list_item_status_wait_bg_color = 2540;
		public final static int video_back = 2541;
		public final static int violet = 2542;
		public final static int vip_desc_black = 2543;
		public final static int vip_detail_title_black = 2544;
		public final static int vip_divider = 2545;
		public final static int vip_empty_notice_black = 2546;
		public final static int vip_img_back = 2547;
		public final static int vip_title_black = 2548;
		public final static int vm_type_color = 2549;
		public final static int vod_player_text_color = 2550;
		public final static int white = 2551;
		public final static int yellow = 2552;
	}

	/**
	 * This group has 20 entries, from 1748 to 1767, in the same ASCII order with no gaps. Each
	 * field holds only an int id, so the true or false setting is not stored here.
	 */
	public static final class bool {
		public final static int abc_action_bar_embed_tabs = 1748;
		public final static int abc_config_actionMenuItemAllCaps = 1749;
		public final static int config_materialPreferenceIconSpaceReserved = 1750;
		public final static int mdtp_title_all_caps = 1751;
		public final static int mtrl_btn_textappearance_all_caps = 1752;
		public final static int rc_enable_automatic_download_voice_msg = 1753;
		public final static int rc_enable_mentioned_message = 1754;
		public final static int rc_enable_message_recall = 1755;
		public final static int rc_enable_sync_read_status = 1756;
		public final static int rc_extension_history = 1757;
		public final static int rc_is_show_warning_notification = 1758;
		public final static int rc_location_2D = 1759;
		public final static int rc_media_selector_contain_video = 1760;
		public final static int rc_open_https_certificate = 1761;
		public final static int rc_play_audio_continuous = 1762;
		public final static int rc_read_receipt = 1763;
		public final static int rc_set_java_script_enabled = 1764;
		public final static int rc_stop_custom_service_when_quit = 1765;
		public final static int rc_typing_status = 1766;
		public final static int rc_wipe_out_notification_message = 1767;
	}

	/**
	 * This group has 274 entries, from 125 to 398. The RC-prefixed names come first because
	 * upper-case letters sort before lower-case ones in ASCII.
	 */
	public static final class attr {
        public final static int RCCornerRadius = 125;
        public final static int RCDefDrawable = 126;
        public final static int RCMask = 127;
        public final static int RCMaxWidth = 128;
        public final static int RCMinShortSideSize = 129;
        public final static int RCShape = 130;
        public final static int RCStyle = 131;
        public final static int actionBarDivider = 132;
        public final static int actionBarItemBackground = 133;
        public final static int actionBarPopupTheme = 134;
        public final static int actionBarSize = 135;
        public final static int actionBarSplitStyle = 136;
        public final static int actionBarStyle = 137;
        public final static int actionBarTabBarStyle = 138;
        public final static int actionBarTabStyle = 139;
        public final static int actionBarTabTextStyle = 140;
        public final static int actionBarTheme = 141;
        public final static int actionBarWidgetTheme = 142;
        public final static int actionButtonStyle = 143;
        public final static int actionDropDownStyle = 144;
        public final static int actionLayout = 145;
        public final static int actionMenuTextAppearance = 146;
        public final static int actionMenuTextColor = 147;
        public final static int actionModeBackground = 148;
        public final static int actionModeCloseButtonStyle = 149;
        public final static int actionModeCloseContentDescription = 150;
        public final static int actionModeCloseDrawable = 151;
        public final static int actionModeCopyDrawable = 152;
        public final static int actionModeCutDrawable = 153;
        public final static int actionModeFindDrawable = 154;
        public final static int actionModePasteDrawable = 155;
        public final static int actionModePopupWindowStyle = 156;
        public final static int actionModeSelectAllDrawable = 157;
        public final static int actionModeShareDrawable = 158;
        public final static int actionModeSplitBackground = 159;
        public final static int actionModeStyle = 160;
        public final static int actionModeTheme = 161;
        public final static int actionModeWebSearchDrawable = 162;
        public final static int actionOverflowButtonStyle = 163;
        public final static int actionOverflowMenuStyle = 164;
        public final static int actionProviderClass = 165;
        public final static int actionTextColorAlpha = 166;
        public final static int actionViewClass = 167;
        public final static int activityChooserViewStyle = 168;
        public final static int ad_marker_color = 169;
        public final static int ad_marker_width = 170;
        public final static int adjustable = 171;
        public final static int alertDialogButtonGroupStyle = 172;
        public final static int alertDialogCenterButtons = 173;
        public final static int alertDialogStyle = 174;
        public final static int alertDialogTheme = 175;
        public final static int allowDividerAbove = 176;
        public final static int allowDividerAfterLastItem = 177;
        public final static int allowDividerBelow = 178;
        public final static int allowStacking = 179;
        public final static int alpha = 180;
        public final static int alphabeticModifiers = 181;
        public final static int altSrc = 182;
        public final static int angle = 183;
        public final static int angleAnimationDurationMillis = 184;
        public final static int animDuration = 185;
        public final static int animate_relativeTo = 186;
        public final static int animationMode = 187;
        public final static int appBarLayoutStyle = 188;
        public final static int applyMotionScene = 189;
        public final static int arcMode = 190;
        public final static int arc_angle = 191;
        public final static int arc_bottom_text = 192;
        public final static int arc_bottom_text_size = 193;
        public final static int arc_finished_color = 194;
        public final static int arc_max = 195;
        public final static int arc_progress = 196;
        public final static int arc_stroke_width = 197;
        public final static int arc_suffix_text = 198;
        public final static int arc_suffix_text_padding = 199;
        public final static int arc_suffix_text_size = 200;
        public final static int arc_text_color = 201;
        public final static int arc_text_size = 202;
        public final static int arc_unfinished_color = 203;
        public final static int arrowCenter = 204;
        public final static int arrowHeadLength = 205;
        public final static int arrowHeight = 206;
        public final static int arrowLocation = 207;
        public final static int arrowPosition = 208;
        public final static int arrowShaftLength = 209;
        public final static int arrowWidth = 210;
        public final static int assetName = 211;
        public final static int attributeName = 212;
        public final static int autoCompleteTextViewStyle = 213;
        public final static int autoSizeMaxTextSize = 214;
        public final static int autoSizeMinTextSize = 215;
        public final static int autoSizePresetSizes = 216;
        public final static int autoSizeStepGranularity = 217;
        public final static int autoSizeTextType = 218;
        public final static int autoTransition = 219;
        public final static int auto_show = 220;
        /**
         * backColor (221) and back_color (222) are separate ids. Using the wrong spelling silently
         * refers to a different attribute rather than failing.
         */
        public final static int backColor = 221;
        public final static int back_color = 222;
        public final static int background = 223;
        public final static int backgroundColor = 224;
        public final static int backgroundInsetBottom = 225;
        public final static int backgroundInsetEnd = 226;
        public final static int backgroundInsetStart = 227;
        public final static int backgroundInsetTop = 228;
        public final static int backgroundOverlayColorAlpha = 229;
        public final static int backgroundSplit = 230;
        public final static int backgroundStacked = 231;
        public final static int backgroundTint = 232;
        public final static int backgroundTintMode = 233;
        public final static int badgeGravity = 234;
        public final static int badgeStyle = 235;
        public final static int badgeTextColor = 236;
        public final static int banner_auto_loop = 237;
        public final static int banner_indicator_gravity = 238;
        public final static int banner_indicator_height = 239;
        public final static int banner_indicator_margin = 240;
        public final static int banner_indicator_marginBottom = 241;
        public final static int banner_indicator_marginLeft = 242;
        public final static int banner_indicator_marginRight = 243;
        public final static int banner_indicator_marginTop = 244;
        public final static int banner_indicator_normal_color = 245;
        public final static int banner_indicator_normal_width = 246;
        public final static int banner_indicator_radius = 247;
        public final static int banner_indicator_selected_color = 248;
        public final static int banner_indicator_selected_width = 249;
        public final static int banner_indicator_space = 250;
        public final static int banner_infinite_loop = 251;
        public final static int banner_loop_time = 252;
        public final static int banner_orientation = 253;
        public final static int banner_radius = 254;
        public final static int barLength = 255;
        public final static int bar_height = 256;
        public final static int bar_width = 257;
        public final static int barrierAllowsGoneWidgets = 258;
        public final static int barrierDirection = 259;
        public final static int barrierMargin = 260;
        public final static int behavior_autoHide = 261;
        public final static int behavior_autoShrink = 262;
        public final static int behavior_draggable = 263;
        public final static int behavior_expandedOffset = 264;
        public final static int behavior_fitToContents = 265;
        public final static int behavior_halfExpandedRatio = 266;
        public final static int behavior_hideable = 267;
        public final static int behavior_overlapTop = 268;
        public final static int behavior_peekHeight = 269;
        public final static int behavior_saveFlags = 270;
        public final static int behavior_skipCollapsed = 271;
        public final static int bg_color = 272;
        public final static int bg_view_id = 273;
        public final static int biz_course_maxProgress = 274;
        public final static int biz_course_progressStyle = 275;
        public final static int biz_course_progressTextColor = 276;
        public final static int biz_course_progressTextSize = 277;
        public final static int biz_course_roundColor = 278;
        public final static int biz_course_roundProgressColor = 279;
        public final static int biz_course_roundWidth = 280;
        public final static int biz_course_textIsDisplayable = 281;
        public final static int biz_login_let_content_des = 282;
        public final static int biz_login_let_hint = 283;
        public final static int biz_login_let_icon = 284;
        public final static int biz_login_let_icon_enable = 285;
        public final static int biz_login_let_pw_visibility = 286;
        public final static int biz_login_let_verify_visibility = 287;
        public final static int biz_newlive_src = 288;
        public final static int biz_newlive_text = 289;
        public final static int block_color_bg = 290;
        public final static int block_color_selected = 291;
        public final static int blurOverlayColor = 292;
        /**
         * borderWidth (293) and border_width (299) are likewise two distinct ids. '_' sorts after
         * upper-case and before lower-case letters, which places the border_ names between them.
         */
        public final static int borderWidth = 293;
        public final static int border_color = 294;
        public final static int border_inside_color = 295;
        public final static int border_outside_color = 296;
        public final static int border_overlay = 297;
        public final static int border_thickness = 298;
        public final static int border_width = 299;
        public final static int borderlessButtonStyle = 300;
        public final static int bottomAppBarStyle = 301;
        public final static int bottomEdgeSwipeOffset = 302;
        public final static int bottomNavigationStyle = 303;
        public final static int bottomSheetDialogTheme = 304;
        public final static int bottomSheetStyle = 305;
        public final static int boxBackgroundColor = 306;
        public final static int boxBackgroundMode = 307;
        public final static int boxCollapsedPaddingTop = 308;
        public final static int boxCornerRadiusBottomEnd = 309;
        public final static int boxCornerRadiusBottomStart = 310;
        public final static int boxCornerRadiusTopEnd = 311;
        public final static int boxCornerRadiusTopStart = 312;
        public final static int boxStrokeColor = 313;
        public final static int boxStrokeErrorColor = 314;
        public final static int boxStrokeWidth = 315;
        public final static int boxStrokeWidthFocused = 316;
        public final static int brightness = 317;
        public final static int btnStyle = 318;
        public final static int bubbleColor = 319;
        public final static int buffered_color = 320;
        public final static int buttonBarButtonStyle = 321;
        public final static int buttonBarNegativeButtonStyle = 322;
        public final static int buttonBarNeutralButtonStyle = 323;
        public final static int buttonBarPositiveButtonStyle = 324;
        public final static int buttonBarStyle = 325;
        public final static int buttonCompat = 326;
        public final static int buttonGravity = 327;
        public final static int buttonIconColor = 328;
        public final static int buttonIconDimen = 329;
        public final static int buttonIconSize = 330;
        public final static int buttonIconStrokeWidth = 331;
        public final static int buttonPanelSideLayout = 332;
        public final static int buttonSize = 333;
        public final static int buttonStyle = 334;
        public final static int buttonStyleSmall = 335;
        public final static int buttonTint = 336;
        public final static int buttonTintMode = 337;
        public final static int button_disnabledBackground = 338;
        public final static int button_icon_color = 339;
        public final static int button_icon_size = 340;
        public final static int button_icon_stroke_width = 341;
        public final static int button_pressedBackground = 342;
        public final static int button_style = 343;
        public final static int captchaHeight = 344;
        public final static int captchaWidth = 345;
        public final static int captureMode = 346;
        public final static int cardBackgroundColor = 347;
        public final static int cardCornerRadius = 348;
        public final static int cardElevation = 349;
        public final static int cardForegroundColor = 350;
        public final static int cardMaxElevation = 351;
        public final static int cardPreventCornerOverlap = 352;
        public final static int cardUseCompatPadding = 353;
        public final static int cardViewStyle = 354;
        public final static int centerX = 355;
        public final static int centerY = 356;
        public final static int chainUseRtl = 357;
        public final static int charBackground = 358;
        public final static int charPadding = 359;
        public final static int checkBoxPreferenceStyle = 360;
        /**
         * checkBox_checkedEnabledImg and checkbox_checkedDisabledImg differ in case as well as in
         * suffix, and each has its own id. The case difference also decides the order, since
         * "checkBox" sorts before "checkbox".
         */
        public final static int checkBox_checkedEnabledImg = 361;
        public final static int checkboxStyle = 362;
        public final static int checkbox_checkedDisabledImg = 363;
        public final static int checkbox_uncheckedDisnableImg = 364;
        public final static int checkedButton = 365;
        public final static int checkedChip = 366;
        public final static int checkedIcon = 367;
        public final static int checkedIconEnabled = 368;
        public final static int checkedIconTint = 369;
        public final static int checkedIconVisible = 370;
        public final static int checkedTextViewStyle = 371;
        public final static int chipBackgroundColor = 372;
        public final static int chipCornerRadius = 373;
        public final static int chipEndPadding = 374;
        public final static int chipGroupStyle = 375;
        public final static int chipIcon = 376;
        public final static int chipIconEnabled = 377;
        public final static int chipIconSize = 378;
        public final static int chipIconTint = 379;
        public final static int chipIconVisible = 380;
        public final static int chipMinHeight = 381;
        public final static int chipMinTouchTargetSize = 382;
        public final static int chipSpacing = 383;
        public final static int chipSpacingHorizontal = 384;
        public final static int chipSpacingVertical = 385;
        public final static int chipStandaloneStyle = 386;
        public final static int chipStartPadding = 387;
        public final static int chipStrokeColor = 388;
        public final static int chipStrokeWidth = 389;
        public final static int chipStyle = 390;
        public final static int chipSurfaceColor = 391;
        public final static int ci_animator = 392;
        public final static int ci_animator_reverse = 393;
        public final static int ci_drawable = 394;
        public final static int ci_drawable_unselected = 395;
        public final static int ci_gravity = 396;
        public final static int ci_height = 397;
        public final static int ci_margin = 398;
    }
}
