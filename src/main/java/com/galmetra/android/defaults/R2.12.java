package com.galmetra.android.defaults;

/**
 * Holds only nested classes of int constants and no behaviour. Every field is static final with a
 * literal initializer, so each is a compile-time constant. Java allows such fields in case labels
 * and annotation arguments, where a non-final field would not compile. Javac also copies the
 * literal into every class that reads it, so a class compiled against an older value keeps that
 * old number until it is recompiled too.
 */
public final class R2 {

    /**
     * Drawable names, one int per name. The values run without a gap from 5002 to 5377, one per
     * line, in the same order as the names sorted by character. That gives 376 entries, and the
     * count can be checked as 5377 - 5002 + 1 = 376. Every value in this class must stay distinct.
     * If two constants shared a value, a switch using both as case labels would fail to compile
     * with a duplicate label, and any lookup keyed by the value could not tell them apart.
     */
    public static final class drawable {
        /**
         * This is the lowest value in the class; the numbering starts here rather than at zero or
         * one. A new name goes into its sorted slot, and every value after it moves up by one.
         * Keeping the run gapless and ordered then means rewriting the tail, which is another
         * reason every reader must be recompiled.
         */
        public final static int plv_player_retry_corner_bg = 5002;
        public final static int plvec_ad_bg = 5003;
        /**
         * The three audio effect entries take 5004, 5005 and 5006, so the constant for effect n
         * equals 5003 + n for n from 1 to 3. That holds only while nothing sorts between them.
         */
        public final static int plvec_audio_effect_1 = 5004;
        public final static int plvec_audio_effect_2 = 5005;
        public final static int plvec_audio_effect_3 = 5006;
        public final static int plvec_audio_mode = 5007;
        public final static int plvec_bulletin_bg = 5008;
        public final static int plvec_bulletin_corner_bg = 5009;
        public final static int plvec_bulletin_detail_corner_bg = 5010;
        public final static int plvec_chat_msg = 5011;
        public final static int plvec_chat_msg_corner_bg = 5012;
        public final static int plvec_chatroom_ic_down_view_more = 5013;
        public final static int plvec_chatroom_view_more_bg = 5014;
        public final static int plvec_close = 5015;
        public final static int plvec_commodity = 5016;
        public final static int plvec_commodity_enter = 5017;
        public final static int plvec_commodity_ly_bg = 5018;
        public final static int plvec_commodity_push_close = 5019;
        public final static int plvec_commodity_tv_bg_sel = 5020;
        public final static int plvec_commodity_tv_gray_bg = 5021;
        public final static int plvec_commodity_tv_orange_bg = 5022;
        public final static int plvec_commodity_v_bg = 5023;
        public final static int plvec_definition = 5024;
        public final static int plvec_detail_gonggao = 5025;
        public final static int plvec_empty_bg = 5026;
        public final static int plvec_empty_commodity = 5027;
        /**
         * The gift entries are ordered by the text after the prefix, not by any display order. For
         * example, 666 comes before clap because digits sort before letters. Code that needs a
         * particular sequence of gifts has to list the constants explicitly, not walk a numeric
         * range.
         */
        public final static int plvec_gift_666 = 5028;
        public final static int plvec_gift_clap = 5029;
        public final static int plvec_gift_coffee = 5030;
        public final static int plvec_gift_diamond = 5031;
        public final static int plvec_gift_flower = 5032;
        public final static int plvec_gift_likes = 5033;
        public final static int plvec_gift_rocket = 5034;
        public final static int plvec_gift_sportscar = 5035;
        public final static int plvec_gift_starlet = 5036;
        public final static int plvec_gonggao = 5037;
        public final static int plvec_greet_bg = 5038;
        public final static int plvec_img_site = 5039;
        public final static int plvec_img_site_large = 5040;
        public final static int plvec_intro = 5041;
        /**
         * like_0 through like_4 hold 5042 to 5046, so frame n is 5042 + n. This works because all
         * five suffixes are single digits and sort in numeric order. A sixth frame named like_10
         * would sort between like_1 and like_2, which would break the arithmetic.
         */
        public final static int plvec_like_0 = 5042;
        public final static int plvec_like_1 = 5043;
        public final static int plvec_like_2 = 5044;
        public final static int plvec_like_3 = 5045;
        public final static int plvec_like_4 = 5046;
        public final static int plvec_like_bg = 5047;
        public final static int plvec_live_more_latency = 5048;
        public final static int plvec_live_more_latency_back = 5049;
        public final static int plvec_live_player_network_close_icon = 5050;
        public final static int plvec_more = 5051;
        public final static int plvec_nolive = 5052;
        public final static int plvec_pause = 5053;
        public final static int plvec_play = 5054;
        public final static int plvec_play_center = 5055;
        public final static int plvec_play_control_sel = 5056;
        public final static int plvec_play_mode_sel = 5057;
        public final static int plvec_play_progress_drawable = 5058;
        public final static int plvec_play_progress_thumb = 5059;
        public final static int plvec_playback_list = 5060;
        public final static int plvec_playbacking_mask_icon = 5061;
        public final static int plvec_player_bg = 5062;
        public final static int plvec_popup_close = 5063;
        public final static int plvec_reward = 5064;
        public final static int plvec_reward_bg = 5065;
        public final static int plvec_reward_gift_bg = 5066;
        public final static int plvec_reward_gift_bg_sel = 5067;
        public final static int plvec_reward_gift_tv_bg = 5068;
        public final static int plvec_route = 5069;
        public final static int plvec_route_corner_bg = 5070;
        public final static int plvec_route_corner_bg_sel = 5071;
        public final static int plvec_shape_previous_playbacking_mask = 5072;
        public final static int plvec_shopping_trolley = 5073;
        public final static int plvec_slider = 5074;
        public final static int plvec_slider_touch = 5075;
        public final static int plvec_video_mode = 5076;
        public final static int plvec_watch = 5077;
        public final static int plvec_watch_info_corner_bg = 5078;
        /**
         * The plvlc prefix starts here and keeps its own alphabetical run up to 5274. Its names
         * may repeat a plvec name after the prefix, for example ad_bg, and still get a separate
         * value, because the full name is what gets sorted and numbered.
         */
        public final static int plvlc_ad_bg = 5079;
        public final static int plvlc_audio_mode_textview = 5080;
        public final static int plvlc_backspace_android = 5081;
        public final static int plvlc_bg_player_audio_mode = 5082;
        public final static int plvlc_bg_player_audio_mode_play_video_btn = 5083;
        public final static int plvlc_bg_player_controller_ppt_turn_page = 5084;
        public final static int plvlc_bg_player_controller_reopen_floating = 5085;
        public final static int plvlc_bg_player_no_stream = 5086;
        public final static int plvlc_bt_pressed_gray = 5087;
        public final static int plvlc_btn_showmic = 5088;
        public final static int plvlc_btn_showmic_right = 5089;
        public final static int plvlc_btn_slider_settings = 5090;
        public final static int plvlc_btn_slider_settings_touch = 5091;
        public final static int plvlc_chapter_play_icon = 5092;
        public final static int plvlc_chapter_playing_icon = 5093;
        public final static int plvlc_chat_pull_layout_chat_divider = 5094;
        public final static int plvlc_chatroom_btn_bulletin_show = 5095;
        public final static int plvlc_chatroom_btn_camera = 5096;
        public final static int plvlc_chatroom_btn_emoji_toggle = 5097;
        public final static int plvlc_chatroom_btn_img_send = 5098;
        public final static int plvlc_chatroom_btn_like = 5099;
        /**
         * Sorting is by text, not by number, so like_10 lands directly after like_1. The values
         * here are like_1 = 5100, like_10 = 5101 and like_2 = 5102. Computing like_n as 5099 + n
         * is correct for n = 1 only; for n = 2 it yields 5101, which is like_10.
         */
        public final static int plvlc_chatroom_btn_like_1 = 5100;
        public final static int plvlc_chatroom_btn_like_10 = 5101;
        public final static int plvlc_chatroom_btn_like_2 = 5102;
        public final static int plvlc_chatroom_btn_like_3 = 5103;
        public final static int plvlc_chatroom_btn_like_4 = 5104;
        public final static int plvlc_chatroom_btn_like_5 = 5105;
        public final static int plvlc_chatroom_btn_like_6 = 5106;
        public final static int plvlc_chatroom_btn_like_7 = 5107;
        public final static int plvlc_chatroom_btn_like_8 = 5108;
        public final static int plvlc_chatroom_btn_like_9 = 5109;
        public final static int plvlc_chatroom_btn_more_toggle = 5110;
        public final static int plvlc_chatroom_btn_unread_message = 5111;
        public final static int plvlc_chatroom_btn_view_all = 5112;
        public final static int plvlc_chatroom_btn_view_message_selector = 5113;
        public final static int plvlc_chatroom_btn_view_special = 5114;
        public final static int plvlc_chatroom_emoji_item_bg_selector = 5115;
        public final static int plvlc_chatroom_greeting_bg = 5116;
        public final static int plvlc_chatroom_ic_assistant = 5117;
        public final static int plvlc_chatroom_ic_down_view_more = 5118;
        public final static int plvlc_chatroom_ic_guest = 5119;
        public final static int plvlc_chatroom_ic_teacher = 5120;
        public final static int plvlc_chatroom_ic_viewer = 5121;
        public final static int plvlc_chatroom_message_bg = 5122;
        public final static int plvlc_chatroom_view_more_bg = 5123;
        public final static int plvlc_chatroom_welcome_start_left = 5124;
        public final static int plvlc_chatroom_welcome_start_right = 5125;
        public final static int plvlc_controller_back = 5126;
        public final static int plvlc_controller_btn_bulletin = 5127;
        public final static int plvlc_controller_btn_exchange = 5128;
        public final static int plvlc_controller_btn_exchange_un = 5129;
        public final static int plvlc_controller_btn_hide_chatroom = 5130;
        public final static int plvlc_controller_btn_show_chatroom = 5131;
        public final static int plvlc_controller_chatroom_switch_selector = 5132;
        public final static int plvlc_controller_fullscreen = 5133;
        public final static int plvlc_controller_more = 5134;
        public final static int plvlc_controller_pause_live = 5135;
        public final static int plvlc_controller_play_and_pause_selector = 5136;
        public final static int plvlc_controller_play_live = 5137;
        public final static int plvlc_controller_ppt_next_disable = 5138;
        public final static int plvlc_controller_ppt_next_normal = 5139;
        public final static int plvlc_controller_ppt_next_selector = 5140;
        public final static int plvlc_controller_ppt_previous_disable = 5141;
        public final static int plvlc_controller_ppt_previous_normal = 5142;
        public final static int plvlc_controller_ppt_previous_selector = 5143;
        public final static int plvlc_controller_ppt_sub_selector = 5144;
        public final static int plvlc_controller_refresh_video = 5145;
        public final static int plvlc_controller_speed_tips_bg = 5146;
        public final static int plvlc_controller_tv_blue_selector = 5147;
        public final static int plvlc_controller_video_bottom_landscape_gradient = 5148;
        public final static int plvlc_controller_video_bottom_portrait_gradient = 5149;
        public final static int plvlc_controller_video_top_landscape_gradient = 5150;
        public final static int plvlc_controller_video_top_portrait_gradient = 5151;
        public final static int plvlc_controller_viewer_count_bg = 5152;
        public final static int plvlc_et_chat_corner = 5153;
        public final static int plvlc_ic_light = 5154;
        public final static int plvlc_ic_volume = 5155;
        public final static int plvlc_icon_praise = 5156;
        public final static int plvlc_icon_publisher = 5157;
        public final static int plvlc_icon_stop = 5158;
        public final static int plvlc_icon_viewer = 5159;
        public final static int plvlc_image_load_err = 5160;
        public final static int plvlc_img_avatar_default = 5161;
        public final static int plvlc_iv_corner_gray = 5162;
        public final static int plvlc_iv_corner_pressed = 5163;
        public final static int plvlc_iv_corner_white = 5164;
        public final static int plvlc_link_mic_arrow_selector = 5165;
        public final static int plvlc_link_mic_line_selector = 5166;
        public final static int plvlc_linkmic_bg_controlbar_landscape = 5167;
        public final static int plvlc_linkmic_bg_controlbar_portrait = 5168;
        public final static int plvlc_linkmic_bg_item_mute_video = 5169;
        public final static int plvlc_linkmic_bg_link_item_bottom_shadow = 5170;
        public final static int plvlc_linkmic_bg_link_item_try_scroll_tip = 5171;
        public final static int plvlc_linkmic_bg_speaking_users = 5172;
        public final static int plvlc_linkmic_btn_bye = 5173;
        public final static int plvlc_linkmic_btn_camex = 5174;
        public final static int plvlc_linkmic_btn_camoff = 5175;
        public final static int plvlc_linkmic_btn_camon = 5176;
        public final static int plvlc_linkmic_btn_cup = 5177;
        public final static int plvlc_linkmic_btn_eraser = 5178;
        public final static int plvlc_linkmic_btn_eraser_off = 5179;
        public final static int plvlc_linkmic_btn_link_brush_selector = 5180;
        public final static int plvlc_linkmic_btn_link_cam_selector = 5181;
        public final static int plvlc_linkmic_btn_link_erase_selector = 5182;
        public final static int plvlc_linkmic_btn_link_mic_selector = 5183;
        public final static int plvlc_linkmic_btn_look_at_me = 5184;
        public final static int plvlc_linkmic_btn_micoff = 5185;
        public final static int plvlc_linkmic_btn_micon = 5186;
        public final static int plvlc_linkmic_btn_pen = 5187;
        public final static int plvlc_linkmic_btn_pen_disable = 5188;
        public final static int plvlc_linkmic_call_gray_disable = 5189;
        public final static int plvlc_linkmic_default_backgroud = 5190;
        public final static int plvlc_linkmic_default_teacher = 5191;
        public final static int plvlc_linkmic_head_back = 5192;
        public final static int plvlc_linkmic_ic_talker = 5193;
        public final static int plvlc_linkmic_img_cemera_switch = 5194;
        public final static int plvlc_linkmic_iv_camera_close = 5195;
        public final static int plvlc_linkmic_iv_camera_front_back_disabled = 5196;
        public final static int plvlc_linkmic_iv_camera_front_back_enabled = 5197;
        public final static int plvlc_linkmic_iv_camera_open = 5198;
        public final static int plvlc_linkmic_iv_hide_setting = 5199;
        public final static int plvlc_linkmic_iv_mic_close = 5200;
        public final static int plvlc_linkmic_iv_mic_open = 5201;
        public final static int plvlc_linkmic_iv_microphone_close = 5202;
        public final static int plvlc_linkmic_iv_microphone_open = 5203;
        public final static int plvlc_linkmic_iv_ring_off = 5204;
        public final static int plvlc_linkmic_iv_ring_up = 5205;
        public final static int plvlc_linkmic_iv_try_scroll_tip = 5206;
        /**
         * The volume levels also sort as text: volume_10 = 5207, volume_100 = 5208, volume_20 =
         * 5209, and so on up to volume_90 = 5216. Mapping a level to its constant by arithmetic on
         * this range gives the wrong entry for every level from 20 upward. Each level must be
         * named directly.
         */
        public final static int plvlc_linkmic_mic_volume_10 = 5207;
        public final static int plvlc_linkmic_mic_volume_100 = 5208;
        public final static int plvlc_linkmic_mic_volume_20 = 5209;
        public final static int plvlc_linkmic_mic_volume_30 = 5210;
        public final static int plvlc_linkmic_mic_volume_40 = 5211;
        public final static int plvlc_linkmic_mic_volume_50 = 5212;
        public final static int plvlc_linkmic_mic_volume_60 = 5213;
        public final static int plvlc_linkmic_mic_volume_70 = 5214;
        public final static int plvlc_linkmic_mic_volume_80 = 5215;
        public final static int plvlc_linkmic_mic_volume_90 = 5216;
        public final static int plvlc_linkmic_missing_face = 5217;
        public final static int plvlc_linkmic_nick_bg = 5218;
        public final static int plvlc_linkmic_pause_placeholder = 5219;
        public final static int plvlc_linkmic_ring_setting = 5220;
        public final static int plvlc_live_float_corner_style = 5221;
        public final static int plvlc_live_player_network_close_icon = 5222;
        public final static int plvlc_live_status_live = 5223;
        public final static int plvlc_live_status_noactive = 5224;
        public final static int plvlc_live_status_waitting = 5225;
        public final static int plvlc_message_btn_send_bg = 5226;
        public final static int plvlc_message_btn_send_blue_shape = 5227;
        public final static int plvlc_message_btn_send_grey_shape = 5228;
        public final static int plvlc_message_btn_send_selector = 5229;
        public final static int plvlc_message_btn_send_text_color = 5230;
        public final static int plvlc_ppt_placeholder = 5231;
        public final static int plvlc_previous_playbacking_icon = 5232;
        public final static int plvlc_rl_bg_corners = 5233;
        public final static int plvlc_rl_bg_white = 5234;
        public final static int plvlc_sb_bg_drawable = 5235;
        public final static int plvlc_sb_thumb = 5236;
        public final static int plvlc_shape_controller_more_tv_checked = 5237;
        public final static int plvlc_shape_previous_playbacking_mask = 5238;
        /**
         * The four-digit zero padding keeps these thirty names in numeric order, so soundN equals
         * 5238 + N across the whole run. For example, sound0001 is 5239, sound0015 is 5253 and
         * sound0030 is 5268. A frame sequence can therefore be walked as a contiguous range. That
         * stays true only while no name sorts inside the run and the padding width does not
         * change.
         */
        public final static int plvlc_sound0001 = 5239;
        public final static int plvlc_sound0002 = 5240;
        public final static int plvlc_sound0003 = 5241;
        public final static int plvlc_sound0004 = 5242;
        public final static int plvlc_sound0005 = 5243;
        public final static int plvlc_sound0006 = 5244;
        public final static int plvlc_sound0007 = 5245;
        public final static int plvlc_sound0008 = 5246;
        public final static int plvlc_sound0009 = 5247;
        public final static int plvlc_sound0010 = 5248;
        public final static int plvlc_sound0011 = 5249;
        public final static int plvlc_sound0012 = 5250;
        public final static int plvlc_sound0013 = 5251;
        public final static int plvlc_sound0014 = 5252;
        public final static int plvlc_sound0015 = 5253;
        public final static int plvlc_sound0016 = 5254;
        public final static int plvlc_sound0017 = 5255;
        public final static int plvlc_sound0018 = 5256;
        public final static int plvlc_sound0019 = 5257;
        public final static int plvlc_sound0020 = 5258;
        public final static int plvlc_sound0021 = 5259;
        public final static int plvlc_sound0022 = 5260;
        public final static int plvlc_sound0023 = 5261;
        public final static int plvlc_sound0024 = 5262;
        public final static int plvlc_sound0025 = 5263;
        public final static int plvlc_sound0026 = 5264;
        public final static int plvlc_sound0027 = 5265;
        public final static int plvlc_sound0028 = 5266;
        public final static int plvlc_sound0029 = 5267;
        public final static int plvlc_sound0030 = 5268;
        /**
         * This entry follows sound0030 directly because the letter t sorts after s. So the range
         * that starts at 5239 must stop at 5268, or it runs into an unrelated drawable.
         */
        public final static int plvlc_tv_corner = 5269;
        public final static int plvlc_tv_corner_color_gray_deep_send_message = 5270;
        public final static int plvlc_tv_corner_color_gray_send_message = 5271;
        public final static int plvlc_tv_half_back_corner = 5272;
        public final static int plvlc_tv_receive = 5273;
        public final static int plvlc_tv_selected_send_message = 5274;
        /**
         * The plvls prefix starts here and runs to the end of the class, from 5275 to 5377.
         */
        public final static int plvls_chatroom_answer_close_tv_shape = 5275;
        public final static int plvls_chatroom_chat_msg_input_et_bg_shape = 5276;
        public final static int plvls_chatroom_chat_msg_item_bg_shape = 5277;
        public final static int plvls_chatroom_chat_msg_send_tv_selector = 5278;
        public final static int plvls_chatroom_close = 5279;
        public final static int plvls_chatroom_control_iv_selector = 5280;
        public final static int plvls_chatroom_delete_emoji = 5281;
        public final static int plvls_chatroom_emoji_indicator_selector = 5282;
        public final static int plvls_chatroom_emoji_iv_press_selector = 5283;
        public final static int plvls_chatroom_msg_tips_view_bg_layer = 5284;
        public final static int plvls_chatroom_msg_tips_view_bg_shape = 5285;
        public final static int plvls_chatroom_open = 5286;
        public final static int plvls_chatroom_read_new_message = 5287;
        public final static int plvls_chatroom_sel_emoji = 5288;
        public final static int plvls_chatroom_sel_img = 5289;
        public final static int plvls_chatroom_send_fail_icon = 5290;
        public final static int plvls_chatroom_send_fail_img = 5291;
        public final static int plvls_chatroom_toolbar_camera_close = 5292;
        public final static int plvls_chatroom_toolbar_camera_iv_selector = 5293;
        public final static int plvls_chatroom_toolbar_camera_open = 5294;
        public final static int plvls_chatroom_toolbar_control = 5295;
        public final static int plvls_chatroom_toolbar_front_close = 5296;
        public final static int plvls_chatroom_toolbar_front_iv_selector = 5297;
        public final static int plvls_chatroom_toolbar_front_open = 5298;
        public final static int plvls_chatroom_toolbar_grant_speaker_close = 5299;
        public final static int plvls_chatroom_toolbar_grant_speaker_iv_selector = 5300;
        /**
         * The active, inactive, open, close and selector entries of one control sit next to each
         * other only because their names share a stem. The order inside each group follows the
         * suffix spelling, so close comes before open and active before inactive. Nothing about
         * state ordering can be read from the values.
         */
        public final static int plvls_chatroom_toolbar_grant_speaker_open = 5301;
        public final static int plvls_chatroom_toolbar_mic_close = 5302;
        public final static int plvls_chatroom_toolbar_mic_iv_selector = 5303;
        public final static int plvls_chatroom_toolbar_mic_open = 5304;
        public final static int plvls_chatroom_unread_view_bg_shape = 5305;
        public final static int plvls_document_arrow_active = 5306;
        public final static int plvls_document_arrow_inactive = 5307;
        public final static int plvls_document_arrow_selector = 5308;
        public final static int plvls_document_brush_active = 5309;
        public final static int plvls_document_brush_inactive = 5310;
        public final static int plvls_document_brush_selector = 5311;
        public final static int plvls_document_clear_active = 5312;
        public final static int plvls_document_clear_inactive = 5313;
        public final static int plvls_document_clear_selector = 5314;
        public final static int plvls_document_del = 5315;
        public final static int plvls_document_eraser_active = 5316;
        public final static int plvls_document_eraser_inactive = 5317;
        public final static int plvls_document_eraser_selector = 5318;
        public final static int plvls_document_full_screen = 5319;
        public final static int plvls_document_last_page_disabled = 5320;
        public final static int plvls_document_last_page_enabled = 5321;
        public final static int plvls_document_last_page_selector = 5322;
        public final static int plvls_document_list_back = 5323;
        public final static int plvls_document_list_ppt_placeholder = 5324;
        public final static int plvls_document_mark_active = 5325;
        public final static int plvls_document_mark_close = 5326;
        public final static int plvls_document_mark_inactive = 5327;
        public final static int plvls_document_next_page_disabled = 5328;
        public final static int plvls_document_next_page_enabled = 5329;
        public final static int plvls_document_next_page_selector = 5330;
        public final static int plvls_document_no_select_ppt = 5331;
        public final static int plvls_document_page_indicate_radius_bg = 5332;
        public final static int plvls_document_ppt_lt_radius_blue_solid_rect = 5333;
        public final static int plvls_document_ppt_lt_radius_grey_solid_rect = 5334;
        public final static int plvls_document_ppt_lt_radius_solid_rect_selector = 5335;
        public final static int plvls_document_ppt_radius_rect = 5336;
        public final static int plvls_document_ppt_upload_progress_round_border_bg = 5337;
        public final static int plvls_document_ppt_upload_radius_rect = 5338;
        public final static int plvls_document_ppt_upload_tips = 5339;
        public final static int plvls_document_refresh_doc_list = 5340;
        public final static int plvls_document_small_screen = 5341;
        public final static int plvls_document_text_active = 5342;
        public final static int plvls_document_text_inactive = 5343;
        public final static int plvls_document_text_selector = 5344;
        public final static int plvls_document_upload = 5345;
        public final static int plvls_document_upload_tips_close = 5346;
        public final static int plvls_document_whiteboard_add = 5347;
        public final static int plvls_ic_launcher = 5348;
        public final static int plvls_linkmic_audio_sel = 5349;
        public final static int plvls_linkmic_audio_unsel = 5350;
        public final static int plvls_linkmic_control_audio_selector = 5351;
        public final static int plvls_linkmic_control_video_selector = 5352;
        public final static int plvls_linkmic_control_view_bg_layer = 5353;
        public final static int plvls_linkmic_control_view_bg_shape = 5354;
        public final static int plvls_linkmic_guest_status_selector = 5355;
        public final static int plvls_linkmic_request_tips_view_bg_layer = 5356;
        public final static int plvls_linkmic_request_tips_view_bg_shape = 5357;
        public final static int plvls_linkmic_video_sel = 5358;
        public final static int plvls_linkmic_video_unsel = 5359;
        public final static int plvls_live_room_channel_id = 5360;
        public final static int plvls_live_room_channel_name = 5361;
        public final static int plvls_live_room_indicator_view_shape = 5362;
        public final static int plvls_live_room_live_desc = 5363;
        public final static int plvls_live_room_start_time = 5364;
        public final static int plvls_member_assistant_tv_bg_shape = 5365;
        public final static int plvls_member_guest_tv_bg_shape = 5366;
        public final static int plvls_member_hangup_linkmic = 5367;
        public final static int plvls_member_iv_bg_shape = 5368;
        public final static int plvls_member_join_response = 5369;
        /**
         * connecting_1 to connecting_3 hold 5370 to 5372, so step n is 5369 + n. The animation
         * entry follows at 5373 because its suffix is a letter and sorts after the digits, not
         * because it belongs to the numbered steps.
         */
        public final static int plvls_member_linkmic_connecting_1 = 5370;
        public final static int plvls_member_linkmic_connecting_2 = 5371;
        public final static int plvls_member_linkmic_connecting_3 = 5372;
        public final static int plvls_member_linkmic_connecting_animation = 5373;
        public final static int plvls_member_linkmic_control_bg_shape = 5374;
        public final static int plvls_member_linkmic_control_selector = 5375;
        public final static int plvls_member_manager_tv_bg_shape = 5376;
        /**
         * This is the highest value in the class. An entry added after it in sort order would take
         * 5378 and leave every earlier value unchanged.
         */
        public final static int plvls_member_mic_iv_selector = 5377;
    }
}
