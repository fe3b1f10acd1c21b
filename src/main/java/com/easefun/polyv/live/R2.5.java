package com.easefun.polyv.live;

/**
 * Holder of int constants grouped by kind in nested classes. Every field is static final with a
 * literal value, so each is a compile-time constant: it can appear in annotation arguments and
 * switch case labels, and javac copies the number into every class that reads it. Changing a value
 * here has no effect on callers that were compiled earlier until they are recompiled too.
 */
public final class R2 {

    /**
     * Holds 56 constants, running without gaps from 2445 to 2500. This range and the id range
     * (4192 to 4607) do not overlap, so no value in this file belongs to more than one constant.
     */
    public static final class drawable {
        /**
         * Values rise by exactly one per line, in the same order as the names. Adding a name in
         * the middle without renumbering everything after it would break that one-step sequence.
         * Giving it a value already in use would make two constants compare equal.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2445;
        public static final int abc_action_bar_item_background_material = 2446;
        public static final int abc_btn_borderless_material = 2447;
        public static final int abc_btn_check_material = 2448;
        public static final int abc_btn_check_material_anim = 2449;
        public static final int abc_btn_check_to_on_mtrl_000 = 2450;
        public static final int abc_btn_check_to_on_mtrl_015 = 2451;
        public static final int abc_btn_colored_material = 2452;
        public static final int abc_btn_default_mtrl_shape = 2453;
        public static final int abc_btn_radio_material = 2454;
        public static final int abc_btn_radio_material_anim = 2455;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2456;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2457;
        /**
         * The digits in these names are part of the identifier only. The 00001 and 00012 suffixes
         * sit next to each other here because they are neighbours in name order, and their values,
         * 2458 and 2459, simply follow that order.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2458;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2459;
        public static final int abc_cab_background_internal_bg = 2460;
        public static final int abc_cab_background_top_material = 2461;
        public static final int abc_cab_background_top_mtrl_alpha = 2462;
        public static final int abc_control_background_material = 2463;
        public static final int abc_dialog_material_background = 2464;
        public static final int abc_edit_text_material = 2465;
        public static final int abc_ic_ab_back_material = 2466;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2467;
        public static final int abc_ic_clear_material = 2468;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2469;
        public static final int abc_ic_go_search_api_material = 2470;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2471;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2472;
        public static final int abc_ic_menu_overflow_material = 2473;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2474;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2475;
        public static final int abc_ic_menu_share_mtrl_alpha = 2476;
        public static final int abc_ic_search_api_material = 2477;
        public static final int abc_ic_star_black_16dp = 2478;
        public static final int abc_ic_star_black_36dp = 2479;
        public static final int abc_ic_star_black_48dp = 2480;
        public static final int abc_ic_star_half_black_16dp = 2481;
        public static final int abc_ic_star_half_black_36dp = 2482;
        public static final int abc_ic_star_half_black_48dp = 2483;
        public static final int abc_ic_voice_search_api_material = 2484;
        public static final int abc_item_background_holo_dark = 2485;
        public static final int abc_item_background_holo_light = 2486;
        public static final int abc_list_divider_material = 2487;
        public static final int abc_list_divider_mtrl_alpha = 2488;
        public static final int abc_list_focused_holo = 2489;
        public static final int abc_list_longpressed_holo = 2490;
        public static final int abc_list_pressed_holo_dark = 2491;
        public static final int abc_list_pressed_holo_light = 2492;
        public static final int abc_list_selector_background_transition_holo_dark = 2493;
        public static final int abc_list_selector_background_transition_holo_light = 2494;
        public static final int abc_list_selector_disabled_holo_dark = 2495;
        public static final int abc_list_selector_disabled_holo_light = 2496;
        public static final int abc_list_selector_holo_dark = 2497;
        public static final int abc_list_selector_holo_light = 2498;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2499;
        /**
         * Last drawable value. 2500 - 2445 + 1 = 56, which matches the number of fields in this
         * class.
         */
        public static final int abc_popup_background_mtrl_mult = 2500;
    }

    /**
     * Holds 416 constants, running without gaps from 4192 to 4607. Names are ordered by character
     * code, not by dictionary order or case-folded order. Uppercase letters (65 to 90) sort before
     * '_' (95), and '_' sorts before lowercase letters (97 to 122). This decides where a name
     * falls and therefore which value it gets.
     */
    public static final class id {
        /**
         * First id value. Each following field is exactly one higher, so a field's value is 4192
         * plus its position in this class, counting from zero. For example,
         * plvls_document_web_view is the fifth field, so its value is 4192 + 4 = 4196.
         */
        public static final int plvls_document_upload_hint_btn = 4192;
        public static final int plvls_document_upload_hint_content_tv = 4193;
        public static final int plvls_document_upload_hint_ll = 4194;
        public static final int plvls_document_upload_progress = 4195;
        public static final int plvls_document_web_view = 4196;
        public static final int plvls_document_whiteboard_add_iv = 4197;
        public static final int plvls_emoji_list_layout = 4198;
        public static final int plvls_emoji_tab_emoji_iv = 4199;
        public static final int plvls_emoji_tab_ll = 4200;
        public static final int plvls_emoji_tab_personal_iv = 4201;
        public static final int plvls_emotion_iv = 4202;
        public static final int plvls_emotion_name_tv = 4203;
        public static final int plvls_linkmic_audio_type_iv = 4204;
        public static final int plvls_linkmic_audio_type_ly = 4205;
        public static final int plvls_linkmic_audio_type_tv = 4206;
        public static final int plvls_linkmic_control_split_view = 4207;
        public static final int plvls_linkmic_video_type_iv = 4208;
        public static final int plvls_linkmic_video_type_ly = 4209;
        public static final int plvls_linkmic_video_type_tv = 4210;
        public static final int plvls_live_room_popup_container = 4211;
        public static final int plvls_member_avatar_iv = 4212;
        public static final int plvls_member_ban_confirm_tv = 4213;
        public static final int plvls_member_ban_tv = 4214;
        public static final int plvls_member_cam_front_iv = 4215;
        public static final int plvls_member_cam_iv = 4216;
        public static final int plvls_member_count_tv = 4217;
        public static final int plvls_member_do_ban_tv = 4218;
        public static final int plvls_member_grant_speaker_iv = 4219;
        public static final int plvls_member_kick_confirm_tv = 4220;
        public static final int plvls_member_kick_tv = 4221;
        public static final int plvls_member_linkmic_connecting_iv = 4222;
        public static final int plvls_member_linkmic_control_iv = 4223;
        public static final int plvls_member_list_link_mic_down_all_tv = 4224;
        public static final int plvls_member_list_link_mic_mute_all_audio_tv = 4225;
        public static final int plvls_member_list_rv = 4226;
        public static final int plvls_member_list_tv = 4227;
        public static final int plvls_member_mic_iv = 4228;
        public static final int plvls_member_nick_tv = 4229;
        public static final int plvls_member_right_side_ly = 4230;
        public static final int plvls_member_split_view = 4231;
        public static final int plvls_member_swipe_menu = 4232;
        public static final int plvls_member_user_type_tv = 4233;
        public static final int plvls_oriented_view = 4234;
        public static final int plvls_setting_bit_rv = 4235;
        public static final int plvls_setting_bit_tv = 4236;
        public static final int plvls_setting_bitrate_sel_indicator_view = 4237;
        public static final int plvls_setting_bitrate_sel_tv = 4238;
        public static final int plvls_setting_exit_tv = 4239;
        public static final int plvls_setting_tv = 4240;
        public static final int plvls_status_bar_channel_info_tv = 4241;
        public static final int plvls_status_bar_class_control_tv = 4242;
        public static final int plvls_status_bar_document_iv = 4243;
        public static final int plvls_status_bar_linkmic_iv = 4244;
        public static final int plvls_status_bar_ly = 4245;
        public static final int plvls_status_bar_member_iv = 4246;
        public static final int plvls_status_bar_member_linkmic_request_tips_iv = 4247;
        public static final int plvls_status_bar_net_quality_view = 4248;
        public static final int plvls_status_bar_setting_iv = 4249;
        public static final int plvls_status_bar_share_iv = 4250;
        public static final int plvls_status_bar_streamer_time_tv = 4251;
        public static final int plvls_status_bar_whiteboard_iv = 4252;
        public static final int plvls_streamer_cover_image = 4253;
        public static final int plvls_streamer_guest_link_status_tv = 4254;
        public static final int plvls_streamer_ly = 4255;
        public static final int plvls_streamer_mic_state_iv = 4256;
        public static final int plvls_streamer_nick_tv = 4257;
        public static final int plvls_streamer_render_view_container = 4258;
        public static final int plvls_streamer_round_rect_ly = 4259;
        public static final int plvls_streamer_rv = 4260;
        public static final int plvls_streamer_speaker_permission_status_iv = 4261;
        /**
         * plvls_ names come before plvs_ names because 'l' sorts before 's' at the fifth
         * character. plvs_ then comes before plvsa_ below, because '_' sorts before 'a'.
         */
        public static final int plvs_cl_network_status = 4262;
        public static final int plvs_document_delete_text = 4263;
        public static final int plvs_group_network_status_cannot_connect = 4264;
        public static final int plvs_iv_network_status_exclamation_mark = 4265;
        public static final int plvs_iv_network_status_signal = 4266;
        public static final int plvs_tv_class_begin_countdown = 4267;
        public static final int plvs_tv_network_status_cannot_connect = 4268;
        public static final int plvsa_no_streamer_placeholder = 4269;
        public static final int polyv_auxiliary_controller_ll_tips = 4270;
        public static final int polyv_coin_land_tv = 4271;
        public static final int polyv_coin_port_tv = 4272;
        public static final int polyv_marquee_view = 4273;
        public static final int polyv_rtmp_view = 4274;
        public static final int polyv_watermark_view = 4275;
        public static final int portrait_speed_tv = 4276;
        /**
         * position and postLayout share the prefix "pos". 'i' sorts before 't', so position gets
         * 4277 and postLayout gets 4278.
         */
        public static final int position = 4277;
        public static final int postLayout = 4278;
        public static final int preview_image = 4279;
        public static final int preview_pager = 4280;
        public static final int progress_circular = 4281;
        public static final int progress_horizontal = 4282;
        public static final int prohibited_word_tips_iv = 4283;
        public static final int publisher_tv = 4284;
        public static final int pull_out = 4285;
        public static final int quote_chat_msg_tv = 4286;
        public static final int quote_chat_nick_tv = 4287;
        public static final int quote_img_message_iv = 4288;
        public static final int quote_nick_tv = 4289;
        public static final int quote_split_view = 4290;
        public static final int quote_text_message_tv = 4291;
        public static final int radio = 4292;
        public static final int rectangle = 4293;
        public static final int rectangles = 4294;
        public static final int recycler_view = 4295;
        public static final int reverseSawtooth = 4296;
        public static final int reward_bg_v = 4297;
        public static final int reward_gift_name_tv = 4298;
        public static final int reward_gift_pic_iv = 4299;
        public static final int reward_iv = 4300;
        public static final int reward_land_iv = 4301;
        public static final int reward_ly = 4302;
        public static final int reward_tv = 4303;
        public static final int reward_user_name_tv = 4304;
        /**
         * right is a prefix of rightLeft and right_icon, so it comes first. rightLeft (4306) then
         * comes before right_icon (4307) because 'L' sorts before '_'.
         */
        public static final int right = 4305;
        public static final int rightLeft = 4306;
        public static final int right_icon = 4307;
        public static final int right_ly = 4308;
        public static final int right_side = 4309;
        /**
         * rlAlbum and rlSeekBar come before rl_bot because uppercase letters sort before '_'. That
         * gives rlAlbum 4310 and rl_bot 4312.
         */
        public static final int rlAlbum = 4310;
        public static final int rlSeekBar = 4311;
        public static final int rl_bot = 4312;
        public static final int rl_bottom = 4313;
        public static final int rl_parent = 4314;
        public static final int rl_top = 4315;
        public static final int rootView = 4316;
        public static final int rootViewBg = 4317;
        public static final int rotate_scroll_wheel = 4318;
        public static final int round = 4319;
        public static final int rounded = 4320;
        public static final int row_index_key = 4321;
        /**
         * rvUsers (4322) comes before rv_avatar (4323) for the same reason: 'U' sorts before '_'.
         */
        public static final int rvUsers = 4322;
        public static final int rv_avatar = 4323;
        public static final int rv_chat = 4324;
        public static final int rv_gallery = 4325;
        public static final int rv_more_speed = 4326;
        public static final int save_non_transition_alpha = 4327;
        public static final int save_overlay_view = 4328;
        public static final int sawtooth = 4329;
        public static final int scale = 4330;
        public static final int scale_scroll_wheel = 4331;
        public static final int screen = 4332;
        public static final int screenshot_iv = 4333;
        /**
         * In this run of scroll names the order is scrollIndicatorDown, scrollIndicatorUp,
         * scrollView, scroll_view, scrollable, set by 'I' < 'V' < '_' < 'a' at the seventh
         * character.
         */
        public static final int scrollIndicatorDown = 4334;
        public static final int scrollIndicatorUp = 4335;
        /**
         * scrollView and scroll_view are separate constants with different values, 4336 and 4337.
         * The same holds for surfaceView and surface_view, textureView and texture_view, tvPercent
         * and tv_percent, and tvTips and tv_tips. Referring to one spelling never yields the
         * other's value.
         */
        public static final int scrollView = 4336;
        public static final int scroll_view = 4337;
        public static final int scrollable = 4338;
        public static final int search_badge = 4339;
        public static final int search_bar = 4340;
        public static final int search_button = 4341;
        public static final int search_close_btn = 4342;
        public static final int search_edit_frame = 4343;
        public static final int search_go_btn = 4344;
        public static final int search_mag_icon = 4345;
        public static final int search_plate = 4346;
        public static final int search_src_text = 4347;
        public static final int search_voice_btn = 4348;
        public static final int seekbar = 4349;
        public static final int seekbar_value = 4350;
        public static final int select_bar_layout = 4351;
        public static final int select_dialog_listview = 4352;
        public static final int selected = 4353;
        public static final int send_img_ly = 4354;
        public static final int send_msg_tv = 4355;
        public static final int shortcut = 4356;
        public static final int show_bulletin_ly = 4357;
        public static final int sin = 4358;
        public static final int slide = 4359;
        public static final int smallLabel = 4360;
        public static final int snackbar_action = 4361;
        public static final int snackbar_text = 4362;
        public static final int solid_view = 4363;
        public static final int spacer = 4364;
        public static final int special_effects_controller_view_tag = 4365;
        public static final int speed_tips_container_ly = 4366;
        public static final int speed_tips_tv = 4367;
        public static final int spinner = 4368;
        public static final int spline = 4369;
        public static final int split_action_bar = 4370;
        public static final int split_view = 4371;
        public static final int spread = 4372;
        public static final int spread_inside = 4373;
        public static final int square = 4374;
        public static final int sr_classic_arrow = 4375;
        public static final int sr_classic_last_update = 4376;
        public static final int sr_classic_progress = 4377;
        public static final int sr_classic_text_container = 4378;
        public static final int sr_classic_title = 4379;
        public static final int src_atop = 4380;
        public static final int src_in = 4381;
        public static final int src_over = 4382;
        public static final int standard = 4383;
        public static final int start = 4384;
        public static final int startHorizontal = 4385;
        public static final int startVertical = 4386;
        public static final int start_send_message_land_tv = 4387;
        public static final int start_time_tv = 4388;
        public static final int state_aspect_ratio = 4389;
        public static final int state_rotate = 4390;
        public static final int state_scale = 4391;
        public static final int staticLayout = 4392;
        public static final int staticPostLayout = 4393;
        public static final int status_bar_latest_event_content = 4394;
        public static final int status_tv = 4395;
        public static final int stop = 4396;
        public static final int stop_stream_ly = 4397;
        public static final int stretch = 4398;
        public static final int style_default = 4399;
        public static final int style_followCenter = 4400;
        public static final int style_followPin = 4401;
        public static final int style_followScale = 4402;
        public static final int style_pin = 4403;
        public static final int style_scale = 4404;
        public static final int sub_video_view = 4405;
        public static final int submenuarrow = 4406;
        public static final int submit_area = 4407;
        public static final int surfaceView = 4408;
        public static final int surface_view = 4409;
        public static final int swipe_load_view = 4410;
        public static final int switchWidget = 4411;
        /**
         * tabMode (4412) comes before table (4413) because 'M' sorts before 'l' at the fourth
         * character.
         */
        public static final int tabMode = 4412;
        public static final int table = 4413;
        public static final int tag = 4414;
        public static final int tag_accessibility_actions = 4415;
        public static final int tag_accessibility_clickable_spans = 4416;
        public static final int tag_accessibility_heading = 4417;
        public static final int tag_accessibility_pane_title = 4418;
        public static final int tag_link_mic_id = 4419;
        public static final int tag_on_apply_window_listener = 4420;
        public static final int tag_on_receive_content_listener = 4421;
        public static final int tag_on_receive_content_mime_types = 4422;
        public static final int tag_render_view = 4423;
        public static final int tag_screen_reader_focusable = 4424;
        public static final int tag_state_description = 4425;
        public static final int tag_transition_group = 4426;
        public static final int tag_unhandled_key_event_manager = 4427;
        public static final int tag_unhandled_key_listeners = 4428;
        public static final int tag_window_insets_animation_callback = 4429;
        public static final int tbc_menu_dialog_list_item_title = 4430;
        public static final int test_checkbox_android_button_tint = 4431;
        public static final int test_checkbox_app_button_tint = 4432;
        public static final int test_radiobutton_android_button_tint = 4433;
        public static final int test_radiobutton_app_button_tint = 4434;
        /**
         * text is a prefix of text2 and of every later text name, so it comes first at 4435. text2
         * follows at 4436 because '2' sorts before any letter.
         */
        public static final int text = 4435;
        public static final int text2 = 4436;
        public static final int textSpacerNoButtons = 4437;
        public static final int textSpacerNoTitle = 4438;
        public static final int textWatcher = 4439;
        public static final int text_input_end_icon = 4440;
        public static final int text_input_start_icon = 4441;
        public static final int text_message_tv = 4442;
        public static final int text_view_crop = 4443;
        public static final int text_view_rotate = 4444;
        public static final int text_view_scale = 4445;
        public static final int textinput_counter = 4446;
        public static final int textinput_error = 4447;
        public static final int textinput_helper_text = 4448;
        public static final int textinput_placeholder = 4449;
        public static final int textinput_prefix_text = 4450;
        public static final int textinput_suffix_text = 4451;
        public static final int textureView = 4452;
        public static final int texture_view = 4453;
        public static final int three_view = 4454;
        public static final int time = 4455;
        public static final int time_count_down_tv = 4456;
        public static final int title = 4457;
        public static final int titleBar = 4458;
        public static final int titleDividerNoCustom = 4459;
        public static final int titleLayout = 4460;
        public static final int title_container = 4461;
        public static final int title_template = 4462;
        public static final int title_tv = 4463;
        public static final int toggle_emoji_iv = 4464;
        public static final int toggle_more_iv = 4465;
        public static final int toolbar = 4466;
        public static final int toolbar_title = 4467;
        public static final int top = 4468;
        public static final int topBottom = 4469;
        public static final int topLeftBottomRight = 4470;
        public static final int topPanel = 4471;
        public static final int topRightBottomLeft = 4472;
        public static final int top_line = 4473;
        public static final int top_ly = 4474;
        public static final int total_time_tv = 4475;
        public static final int touch_outside = 4476;
        public static final int transition_current_scene = 4477;
        public static final int transition_layout_save = 4478;
        public static final int transition_position = 4479;
        public static final int transition_scene_layoutid_cache = 4480;
        public static final int transition_transform = 4481;
        public static final int triangle = 4482;
        public static final int tvCamera = 4483;
        public static final int tvCancel = 4484;
        public static final int tvCheck = 4485;
        public static final int tvLiveRewardAnotherDialogTbcCoinName = 4486;
        public static final int tvLiveRewardComfirmTbcCoinName = 4487;
        public static final int tvLiveRewardDialogTbcCoinName = 4488;
        public static final int tvOk = 4489;
        public static final int tvPercent = 4490;
        /**
         * The numbers inside these names play no part in the values. Ordering compares characters,
         * so tvPoints168 gets 4491 and comes before tvPoints18 at 4492, because '6' sorts before
         * '8' at the tenth character. tvPoints8 (4495) likewise comes before tvPoints88 (4496).
         */
        public static final int tvPoints168 = 4491;
        public static final int tvPoints18 = 4492;
        public static final int tvPoints28 = 4493;
        public static final int tvPoints66 = 4494;
        public static final int tvPoints8 = 4495;
        public static final int tvPoints88 = 4496;
        public static final int tvPoints888 = 4497;
        public static final int tvRight = 4498;
        public static final int tvSourceEntryPopTip = 4499;
        public static final int tvSourceEntryPopTip1 = 4500;
        public static final int tvSourceEntryPopTip2 = 4501;
        public static final int tvSourceEntryPopTip3 = 4502;
        public static final int tvSourceEntryPopTip4 = 4503;
        public static final int tvSourceFacePopTitle = 4504;
        public static final int tvSourceVerifyPopTip = 4505;
        public static final int tvTips = 4506;
        public static final int tvTipsTotal = 4507;
        public static final int tvTitle = 4508;
        public static final int tvUsername = 4509;
        public static final int tvWayObtain = 4510;
        /**
         * tv_PlayPause follows tvWayObtain because '_' sorts after every uppercase letter. Within
         * the tv_ group, the capitalised names (tv_PlayPause, tv_Quit, tv_Stop) come before
         * tv_bitrate for the same reason.
         */
        public static final int tv_PlayPause = 4511;
        public static final int tv_Quit = 4512;
        public static final int tv_Stop = 4513;
        public static final int tv_bitrate = 4514;
        public static final int tv_chat = 4515;
        public static final int tv_confirm = 4516;
        public static final int tv_content = 4517;
        public static final int tv_duration = 4518;
        public static final int tv_empty = 4519;
        public static final int tv_folder_name = 4520;
        public static final int tv_gif = 4521;
        public static final int tv_isGif = 4522;
        public static final int tv_kb = 4523;
        public static final int tv_long_chart = 4524;
        public static final int tv_media_num = 4525;
        public static final int tv_money = 4526;
        public static final int tv_musicStatus = 4527;
        public static final int tv_musicTime = 4528;
        public static final int tv_musicTotal = 4529;
        public static final int tv_name = 4530;
        public static final int tv_online = 4531;
        public static final int tv_only_audio_switch = 4532;
        public static final int tv_page = 4533;
        public static final int tv_percent = 4534;
        public static final int tv_play_video_switch = 4535;
        public static final int tv_progress = 4536;
        public static final int tv_prompt = 4537;
        public static final int tv_selected = 4538;
        public static final int tv_send_message = 4539;
        public static final int tv_sign = 4540;
        public static final int tv_signin_content = 4541;
        public static final int tv_time = 4542;
        public static final int tv_tips = 4543;
        public static final int two_view = 4544;
        /**
         * ucrop is a prefix of ucrop_frame and ucrop_photobox, so it takes the lower value, 4545.
         */
        public static final int ucrop = 4545;
        public static final int ucrop_frame = 4546;
        public static final int ucrop_photobox = 4547;
        public static final int unchecked = 4548;
        public static final int uniform = 4549;
        public static final int unlabeled = 4550;
        public static final int unread_msg_tv = 4551;
        public static final int up = 4552;
        public static final int upper = 4553;
        /**
         * utv names come after upper because 't' sorts after 'p' at the second character.
         */
        public static final int utvBottomIconView = 4554;
        public static final int utvLeftIconView = 4555;
        public static final int utvRightIconView = 4556;
        public static final int utvTopIconView = 4557;
        public static final int value = 4558;
        public static final int video = 4559;
        public static final int video_controller_land_ly = 4560;
        public static final int video_controller_port_ly = 4561;
        public static final int video_line = 4562;
        public static final int video_loading_view = 4563;
        public static final int video_ly = 4564;
        public static final int video_name_land_tv = 4565;
        public static final int video_name_port_tv = 4566;
        public static final int video_play_preview = 4567;
        public static final int video_ppt_switch_land_iv = 4568;
        public static final int video_ppt_switch_port_iv = 4569;
        public static final int video_ppt_turn_page_land_layout = 4570;
        public static final int video_ppt_turn_page_layout = 4571;
        public static final int video_refresh_land_iv = 4572;
        public static final int video_refresh_port_iv = 4573;
        public static final int video_screen_switch_port_iv = 4574;
        public static final int video_view = 4575;
        public static final int video_viewer_count_land_tv = 4576;
        public static final int video_viewer_count_port_tv = 4577;
        public static final int viewBorder = 4578;
        public static final int viewClickMask = 4579;
        public static final int viewLine = 4580;
        public static final int view_count_tag = 4581;
        public static final int view_index_tag = 4582;
        public static final int view_offset_helper = 4583;
        public static final int view_overlay = 4584;
        public static final int view_tag = 4585;
        public static final int view_tree_lifecycle_owner = 4586;
        public static final int view_tree_saved_state_registry_owner = 4587;
        public static final int view_tree_view_model_store_owner = 4588;
        public static final int viewer_count_tv = 4589;
        public static final int visible = 4590;
        public static final int visible_removing_fragment_view_tag = 4591;
        public static final int volume_view = 4592;
        public static final int vp_image_viewer = 4593;
        public static final int watch_count_tv = 4594;
        public static final int watch_info_ly = 4595;
        public static final int watch_info_vp = 4596;
        public static final int water_mark_cloud_iv = 4597;
        public static final int water_mark_playback_cloud_iv = 4598;
        public static final int water_mark_ppt_cloud_iv = 4599;
        public static final int withinBounds = 4600;
        public static final int wrap = 4601;
        public static final int wrap_content = 4602;
        public static final int wrapper_controls = 4603;
        public static final int wrapper_reset_rotate = 4604;
        public static final int wrapper_rotate_by_angle = 4605;
        public static final int wrapper_states = 4606;
        /**
         * Last id value. 4607 - 4192 + 1 = 416, which matches the number of fields in this class.
         * A new name that sorts after this one would take 4608 and keep the run unbroken.
         */
        public static final int zero_corner_chip = 4607;
    }
}
