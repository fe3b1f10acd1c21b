package com.galmetra.android.defaults;

/**
 * Holds integer constants grouped by resource kind in nested classes. Every field is static final
 * with a literal initialiser, so each is a compile-time constant. That lets it serve as a switch
 * case label or an annotation element value, where a plain runtime lookup could not. Because the
 * compiler copies such constants into the classes that use them, a changed value reaches a caller
 * only after that caller is recompiled.
 */
public final class R2 {

	/**
	 * Lower-case nested name kept as is. Java is case-sensitive, so inside this file it does not
	 * clash with java.lang.String. Callers refer to entries as R2.string.name.
	 */
	public static final class string {
		/**
		 * The ids here run from 0x3d24 (15652) to 0x3ee4 (16100), one per line, with no gaps:
		 * 16100 - 15652 + 1 = 449 entries. Each value appears exactly once. Two entries sharing a
		 * value would make a switch that lists both fail to compile with a duplicate case label,
		 * and would make the names indistinguishable at runtime.
		 */
		public static final int rc_emoji_confused                        = 0x3d24;
		/**
		 * Entries are listed in ASCII order of their names, and each value is one more than the
		 * line above. Inserting, removing or renaming an entry therefore shifts every value after
		 * it. Any caller compiled against the old numbers keeps the old, now wrong, ids until it
		 * is rebuilt.
		 */
		public static final int rc_emoji_cooked_rice                     = 0x3d25;
		public static final int rc_emoji_couple                          = 0x3d26;
		public static final int rc_emoji_crazy_face                      = 0x3d27;
		public static final int rc_emoji_crescent_moon                   = 0x3d28;
		public static final int rc_emoji_crown                           = 0x3d29;
		public static final int rc_emoji_crying                          = 0x3d2a;
		public static final int rc_emoji_cute                            = 0x3d2b;
		public static final int rc_emoji_devil                           = 0x3d2c;
		public static final int rc_emoji_disappointed_face               = 0x3d2d;
		public static final int rc_emoji_dissatisfied                    = 0x3d2e;
		public static final int rc_emoji_dizzy_face                      = 0x3d2f;
		public static final int rc_emoji_dog                             = 0x3d30;
		public static final int rc_emoji_expressionless_face             = 0x3d31;
		public static final int rc_emoji_family                          = 0x3d32;
		public static final int rc_emoji_fearful_face                    = 0x3d33;
		public static final int rc_emoji_fire                            = 0x3d34;
		public static final int rc_emoji_flexed_biceps                   = 0x3d35;
		public static final int rc_emoji_flushed_face                    = 0x3d36;
		public static final int rc_emoji_folded_hands                    = 0x3d37;
		public static final int rc_emoji_game_die                        = 0x3d38;
		public static final int rc_emoji_ghost                           = 0x3d39;
		public static final int rc_emoji_globe                           = 0x3d3a;
		public static final int rc_emoji_graduation_cap                  = 0x3d3b;
		public static final int rc_emoji_grimacing_face                  = 0x3d3c;
		public static final int rc_emoji_grinning_face                   = 0x3d3d;
		public static final int rc_emoji_grinning_with_smiling           = 0x3d3e;
		public static final int rc_emoji_halo                            = 0x3d3f;
		public static final int rc_emoji_happy_sweat                     = 0x3d40;
		public static final int rc_emoji_hear_no_monkey                  = 0x3d41;
		public static final int rc_emoji_heart_eyes                      = 0x3d42;
		public static final int rc_emoji_helpless_face                   = 0x3d43;
		public static final int rc_emoji_horse                           = 0x3d44;
		public static final int rc_emoji_hourglass                       = 0x3d45;
		public static final int rc_emoji_house_with_garden               = 0x3d46;
		public static final int rc_emoji_hungry                          = 0x3d47;
		public static final int rc_emoji_ice_cream                       = 0x3d48;
		/**
		 * A name that is a prefix of another sorts first, so rc_emoji_kiss (0x3d49) comes directly
		 * before rc_emoji_kiss_face (0x3d4a).
		 */
		public static final int rc_emoji_kiss                            = 0x3d49;
		public static final int rc_emoji_kiss_face                       = 0x3d4a;
		public static final int rc_emoji_laughing_tears                  = 0x3d4b;
		public static final int rc_emoji_light_bulb                      = 0x3d4c;
		public static final int rc_emoji_lightning_bolt                  = 0x3d4d;
		public static final int rc_emoji_lipstick                        = 0x3d4e;
		public static final int rc_emoji_loudspeaker                     = 0x3d4f;
		public static final int rc_emoji_love_heart                      = 0x3d50;
		public static final int rc_emoji_mad_face                        = 0x3d51;
		public static final int rc_emoji_mahjone_red_dragon              = 0x3d52;
		public static final int rc_emoji_mask_face                       = 0x3d53;
		public static final int rc_emoji_microphone                      = 0x3d54;
		public static final int rc_emoji_money_bag                       = 0x3d55;
		public static final int rc_emoji_mouthless                       = 0x3d56;
		public static final int rc_emoji_musical_note                    = 0x3d57;
		public static final int rc_emoji_no_speaking                     = 0x3d58;
		public static final int rc_emoji_ok_hand                         = 0x3d59;
		public static final int rc_emoji_oncoming_fist                   = 0x3d5a;
		public static final int rc_emoji_party_popper                    = 0x3d5b;
		public static final int rc_emoji_pencil                          = 0x3d5c;
		public static final int rc_emoji_pensive                         = 0x3d5d;
		public static final int rc_emoji_pig                             = 0x3d5e;
		public static final int rc_emoji_pile_of_poo                     = 0x3d5f;
		public static final int rc_emoji_pine_tree                       = 0x3d60;
		public static final int rc_emoji_pistol                          = 0x3d61;
		public static final int rc_emoji_pleased                         = 0x3d62;
		public static final int rc_emoji_pointing_up                     = 0x3d63;
		public static final int rc_emoji_prohibited                      = 0x3d64;
		public static final int rc_emoji_purple_devil                    = 0x3d65;
		public static final int rc_emoji_raised_fist                     = 0x3d66;
		public static final int rc_emoji_raised_hand                     = 0x3d67;
		public static final int rc_emoji_ring                            = 0x3d68;
		public static final int rc_emoji_rocket                          = 0x3d69;
		public static final int rc_emoji_rose                            = 0x3d6a;
		public static final int rc_emoji_scream                          = 0x3d6b;
		public static final int rc_emoji_see_no_monkey                   = 0x3d6c;
		public static final int rc_emoji_shake_hand                      = 0x3d6d;
		public static final int rc_emoji_shocked_face                    = 0x3d6e;
		public static final int rc_emoji_shower                          = 0x3d6f;
		public static final int rc_emoji_sleeping                        = 0x3d70;
		public static final int rc_emoji_sleepy_face                     = 0x3d71;
		public static final int rc_emoji_smiley                          = 0x3d72;
		public static final int rc_emoji_smiley_face                     = 0x3d73;
		public static final int rc_emoji_smirking_face                   = 0x3d74;
		public static final int rc_emoji_snowboarder                     = 0x3d75;
		public static final int rc_emoji_snowflake                       = 0x3d76;
		public static final int rc_emoji_snowman                         = 0x3d77;
		public static final int rc_emoji_sobbing                         = 0x3d78;
		public static final int rc_emoji_soccer_ball                     = 0x3d79;
		public static final int rc_emoji_star                            = 0x3d7a;
		public static final int rc_emoji_sunflower                       = 0x3d7b;
		public static final int rc_emoji_sunglasses                      = 0x3d7c;
		public static final int rc_emoji_sunny                           = 0x3d7d;
		public static final int rc_emoji_surprised_face                  = 0x3d7e;
		public static final int rc_emoji_sweat                           = 0x3d7f;
		public static final int rc_emoji_telephone_receiver              = 0x3d80;
		public static final int rc_emoji_thumbs_down                     = 0x3d81;
		public static final int rc_emoji_thumbs_up                       = 0x3d82;
		public static final int rc_emoji_tired_face                      = 0x3d83;
		public static final int rc_emoji_tongue_out                      = 0x3d84;
		public static final int rc_emoji_umbrella                        = 0x3d85;
		public static final int rc_emoji_victory_hand                    = 0x3d86;
		public static final int rc_emoji_watermelon                      = 0x3d87;
		public static final int rc_emoji_weary_face                      = 0x3d88;
		public static final int rc_emoji_wine_glass                      = 0x3d89;
		public static final int rc_emoji_winking_face                    = 0x3d8a;
		public static final int rc_emoji_worried_face                    = 0x3d8b;
		public static final int rc_emoji_wrapped_gift                    = 0x3d8c;
		public static final int rc_emoji_zzz                             = 0x3d8d;
		/**
		 * The emoji run ends at rc_emoji_zzz (0x3d8d), and numbering simply continues into the
		 * next prefix with no reserved gap.
		 */
		public static final int rc_exceeded_max_limit                    = 0x3d8e;
		public static final int rc_exit_calling                          = 0x3d8f;
		public static final int rc_ext_cancel                            = 0x3d90;
		public static final int rc_ext_exit_location_sharing             = 0x3d91;
		public static final int rc_ext_exit_location_sharing_confirm     = 0x3d92;
		public static final int rc_ext_location_permission_failed        = 0x3d93;
		public static final int rc_ext_search                            = 0x3d94;
		public static final int rc_ext_search_no_result                  = 0x3d95;
		public static final int rc_ext_send                              = 0x3d96;
		public static final int rc_ext_warning                           = 0x3d97;
		public static final int rc_extension_common_phrases              = 0x3d98;
		public static final int rc_file_not_exist                        = 0x3d99;
		public static final int rc_forbidden_in_chatroom                 = 0x3d9a;
		/**
		 * Underscore (0x5F) sorts before every lower-case letter. That is why all rc_fr_ entries
		 * (0x3d9b to 0x3da6) come before rc_friday_format (0x3da7): comparing "rc_fr_" with
		 * "rc_fri", '_' is less than 'i'.
		 */
		public static final int rc_fr_file_category_title_audio          = 0x3d9b;
		public static final int rc_fr_file_category_title_other          = 0x3d9c;
		public static final int rc_fr_file_category_title_ram            = 0x3d9d;
		public static final int rc_fr_file_category_title_sd             = 0x3d9e;
		public static final int rc_fr_file_category_title_text           = 0x3d9f;
		public static final int rc_fr_file_category_title_video          = 0x3da0;
		public static final int rc_fr_file_list_most_selected_files      = 0x3da1;
		public static final int rc_fr_file_size_limit                    = 0x3da2;
		public static final int rc_fr_loading_file_message               = 0x3da3;
		public static final int rc_fr_no_file_message                    = 0x3da4;
		public static final int rc_fr_storage_folder_list_no_files       = 0x3da5;
		public static final int rc_fr_storage_folder_list_search         = 0x3da6;
		/**
		 * Placed after the rc_fr_ block by the underscore rule above, not next to the other
		 * weekday format entries. The weekday strings are spread through the list by name, so
		 * their ids are not contiguous and cannot be walked as a range.
		 */
		public static final int rc_friday_format                         = 0x3da7;
		public static final int rc_heartbeat_timer                       = 0x3da8;
		public static final int rc_image_default_saved_path              = 0x3da9;
		public static final int rc_info_forbidden_to_talk                = 0x3daa;
		public static final int rc_info_not_in_chatroom                  = 0x3dab;
		public static final int rc_info_not_in_discussion                = 0x3dac;
		public static final int rc_info_not_in_group                     = 0x3dad;
		public static final int rc_init_failed                           = 0x3dae;
		public static final int rc_input_send                            = 0x3daf;
		public static final int rc_input_voice                           = 0x3db0;
		public static final int rc_item_change_group_name                = 0x3db1;
		public static final int rc_item_create_group                     = 0x3db2;
		public static final int rc_item_created_group                    = 0x3db3;
		public static final int rc_item_dismiss_groups                   = 0x3db4;
		public static final int rc_item_divided_string                   = 0x3db5;
		public static final int rc_item_etc                              = 0x3db6;
		public static final int rc_item_group_notification_summary       = 0x3db7;
		public static final int rc_item_invitation                       = 0x3db8;
		public static final int rc_item_join_group                       = 0x3db9;
		public static final int rc_item_quit_groups                      = 0x3dba;
		public static final int rc_item_remove_group_after_str           = 0x3dbb;
		public static final int rc_item_remove_group_before_str          = 0x3dbc;
		public static final int rc_item_remove_group_member              = 0x3dbd;
		public static final int rc_item_remove_self                      = 0x3dbe;
		public static final int rc_item_to_join_group                    = 0x3dbf;
		public static final int rc_item_you                              = 0x3dc0;
		public static final int rc_item_you_change_group_name            = 0x3dc1;
		public static final int rc_item_you_created_group                = 0x3dc2;
		public static final int rc_item_you_invitation                   = 0x3dc3;
		public static final int rc_item_you_remove_group_member          = 0x3dc4;
		public static final int rc_item_you_remove_self                  = 0x3dc5;
		public static final int rc_join_chatroom_failure                 = 0x3dc6;
		public static final int rc_kicked_from_chatroom                  = 0x3dc7;
		public static final int rc_loadmore_loading                      = 0x3dc8;
		public static final int rc_location_fail                         = 0x3dc9;
		public static final int rc_location_fetching                     = 0x3dca;
		public static final int rc_location_sharing_ended                = 0x3dcb;
		public static final int rc_location_sharing_exceed_max           = 0x3dcc;
		public static final int rc_location_temp_failed                  = 0x3dcd;
		public static final int rc_media_message_default_save_path       = 0x3dce;
		public static final int rc_message_content_draft                 = 0x3dcf;
		public static final int rc_message_content_file                  = 0x3dd0;
		public static final int rc_message_content_image                 = 0x3dd1;
		public static final int rc_message_content_location              = 0x3dd2;
		public static final int rc_message_content_mentioned             = 0x3dd3;
		public static final int rc_message_content_rich_text             = 0x3dd4;
		public static final int rc_message_content_sight                 = 0x3dd5;
		public static final int rc_message_content_voice                 = 0x3dd6;
		public static final int rc_message_unknown                       = 0x3dd7;
		public static final int rc_message_unread_count                  = 0x3dd8;
		public static final int rc_monday_format                         = 0x3dd9;
		public static final int rc_month_format                          = 0x3dda;
		public static final int rc_morning_format                        = 0x3ddb;
		public static final int rc_name                                  = 0x3ddc;
		public static final int rc_network_error                         = 0x3ddd;
		public static final int rc_network_exception                     = 0x3dde;
		public static final int rc_network_is_busy                       = 0x3ddf;
		public static final int rc_new_message_divider_content           = 0x3de0;
		public static final int rc_new_messages                          = 0x3de1;
		public static final int rc_night_format                          = 0x3de2;
		public static final int rc_noon_format                           = 0x3de3;
		public static final int rc_notice_connecting                     = 0x3de4;
		public static final int rc_notice_create_discussion              = 0x3de5;
		public static final int rc_notice_create_discussion_fail         = 0x3de6;
		public static final int rc_notice_data_is_loading                = 0x3de7;
		public static final int rc_notice_disconnect                     = 0x3de8;
		public static final int rc_notice_download_fail                  = 0x3de9;
		public static final int rc_notice_enter_chatroom                 = 0x3dea;
		public static final int rc_notice_input_conversation_error       = 0x3deb;
		public static final int rc_notice_load_data_fail                 = 0x3dec;
		public static final int rc_notice_network_unavailable            = 0x3ded;
		public static final int rc_notice_select_one_picture_at_last     = 0x3dee;
		public static final int rc_notice_tick                           = 0x3def;
		public static final int rc_notification_channel_name             = 0x3df0;
		public static final int rc_notification_error_ssl_cert_invalid   = 0x3df1;
		public static final int rc_notification_new_msg                  = 0x3df2;
		public static final int rc_notification_new_plural_msg           = 0x3df3;
		public static final int rc_notification_ticker_text              = 0x3df4;
		public static final int rc_other_is_sharing_location             = 0x3df5;
		public static final int rc_others_are_sharing_location           = 0x3df6;
		public static final int rc_permission_camera                     = 0x3df7;
		public static final int rc_permission_grant_needed               = 0x3df8;
		public static final int rc_permission_microphone                 = 0x3df9;
		public static final int rc_permission_microphone_and_camera      = 0x3dfa;
		public static final int rc_picprev_origin                        = 0x3dfb;
		public static final int rc_picprev_origin_size                   = 0x3dfc;
		public static final int rc_picprev_select                        = 0x3dfd;
		public static final int rc_picsel_catalog_allpic                 = 0x3dfe;
		public static final int rc_picsel_catalog_number                 = 0x3dff;
		/**
		 * The count carries across a hex digit boundary here: rc_picsel_catalog_number is 0x3dff
		 * (15871), so this entry is 0x3e00 (15872). The sequence stays strictly consecutive in
		 * decimal even though the hex form jumps.
		 */
		public static final int rc_picsel_pictype                        = 0x3e00;
		/**
		 * Wider names do not break the column alignment rule. Only the value matters, and it still
		 * follows the previous line by one.
		 */
		public static final int rc_picsel_selected_max_gif_size_span_with_param = 0x3e01;
		public static final int rc_picsel_selected_max_pic_count         = 0x3e02;
		public static final int rc_picsel_selected_max_time_span         = 0x3e03;
		public static final int rc_picsel_selected_max_time_span_with_param = 0x3e04;
		public static final int rc_picsel_take_picture                   = 0x3e05;
		public static final int rc_picsel_toolbar                        = 0x3e06;
		/**
		 * rc_picsel_toolbar (0x3e06) precedes rc_picsel_toolbar_preview (0x3e07) by the prefix
		 * rule. The _num variants then follow their shorter forms, since "_num" sorts after the
		 * end of the shorter name.
		 */
		public static final int rc_picsel_toolbar_preview                = 0x3e07;
		public static final int rc_picsel_toolbar_preview_num            = 0x3e08;
		public static final int rc_picsel_toolbar_send                   = 0x3e09;
		public static final int rc_picsel_toolbar_send_num               = 0x3e0a;
		public static final int rc_picsel_video_corrupted                = 0x3e0b;
		public static final int rc_plugin_image                          = 0x3e0c;
		public static final int rc_plugin_location                       = 0x3e0d;
		public static final int rc_plugin_location_message               = 0x3e0e;
		public static final int rc_plugin_location_sharing               = 0x3e0f;
		public static final int rc_plugins_camera                        = 0x3e10;
		public static final int rc_plugins_files                         = 0x3e11;
		public static final int rc_plugins_voip                          = 0x3e12;
		public static final int rc_pub_service_info_account              = 0x3e13;
		public static final int rc_pub_service_info_description          = 0x3e14;
		public static final int rc_pub_service_info_enter                = 0x3e15;
		public static final int rc_pub_service_info_follow               = 0x3e16;
		public static final int rc_pub_service_info_unfollow             = 0x3e17;
		public static final int rc_quit_custom_service                   = 0x3e18;
		public static final int rc_read_all                              = 0x3e19;
		public static final int rc_read_receipt_status                   = 0x3e1a;
		public static final int rc_real_time_exit_notification           = 0x3e1b;
		public static final int rc_real_time_join_notification           = 0x3e1c;
		public static final int rc_real_time_location_sharing            = 0x3e1d;
		public static final int rc_real_time_location_summary            = 0x3e1e;
		public static final int rc_recall_failed                         = 0x3e1f;
		/**
		 * rc_recall_failed (0x3e1f) and its _for_network_unavailable variant (0x3e20) come before
		 * rc_recalled_a_message (0x3e21). Comparing "rc_recall_" with "rc_recalle", '_' is less
		 * than 'e'.
		 */
		public static final int rc_recall_failed_for_network_unavailable = 0x3e20;
		public static final int rc_recalled_a_message                    = 0x3e21;
		public static final int rc_receive_new_message                   = 0x3e22;
		public static final int rc_rejected_by_blacklist_prompt          = 0x3e23;
		public static final int rc_saturday_format                       = 0x3e24;
		public static final int rc_save_picture                          = 0x3e25;
		public static final int rc_save_picture_at                       = 0x3e26;
		public static final int rc_search                                = 0x3e27;
		public static final int rc_send_format                           = 0x3e28;
		public static final int rc_setting_clear_msg_fail                = 0x3e29;
		public static final int rc_setting_clear_msg_name                = 0x3e2a;
		public static final int rc_setting_clear_msg_prompt              = 0x3e2b;
		public static final int rc_setting_clear_msg_success             = 0x3e2c;
		public static final int rc_setting_conversation_notify           = 0x3e2d;
		public static final int rc_setting_conversation_notify_fail      = 0x3e2e;
		public static final int rc_setting_get_conversation_notify_fail  = 0x3e2f;
		public static final int rc_setting_name                          = 0x3e30;
		public static final int rc_setting_set_top                       = 0x3e31;
		public static final int rc_setting_set_top_fail                  = 0x3e32;
		public static final int rc_src_file_not_found                    = 0x3e33;
		public static final int rc_sunsay_format                         = 0x3e34;
		public static final int rc_thuresday_format                      = 0x3e35;
		public static final int rc_time_count_down                       = 0x3e36;
		public static final int rc_toast_message_destruct                = 0x3e37;
		public static final int rc_tuesday_format                        = 0x3e38;
		public static final int rc_user_recalled_message                 = 0x3e39;
		public static final int rc_voice_cancel                          = 0x3e3a;
		public static final int rc_voice_failure                         = 0x3e3b;
		public static final int rc_voice_rec                             = 0x3e3c;
		public static final int rc_voice_short                           = 0x3e3d;
		public static final int rc_voice_too_long                        = 0x3e3e;
		public static final int rc_voip_call_video_start_fail            = 0x3e3f;
		public static final int rc_voip_cpu_error                        = 0x3e40;
		public static final int rc_voip_occupying                        = 0x3e41;
		public static final int rc_waiting                               = 0x3e42;
		public static final int rc_wednesday_format                      = 0x3e43;
		public static final int rc_year_format                           = 0x3e44;
		public static final int rc_yes                                   = 0x3e45;
		public static final int rc_yesterday_format                      = 0x3e46;
		public static final int rc_you_are_sharing_location              = 0x3e47;
		public static final int rc_you_recalled_a_message                = 0x3e48;
		/**
		 * First entry without the rc_ prefix. It sorts after rc_you_recalled_a_message because
		 * "rc_" is compared against "rec" and '_' is less than 'e'.
		 */
		public static final int recent_allocation                        = 0x3e49;
		public static final int recent_expire                            = 0x3e4a;
		public static final int recent_study                             = 0x3e4b;
		public static final int recent_time_day_ago                      = 0x3e4c;
		public static final int recent_time_error                        = 0x3e4d;
		public static final int recent_time_hour_ago                     = 0x3e4e;
		public static final int recent_time_just_now                     = 0x3e4f;
		public static final int recent_time_minute_ago                   = 0x3e50;
		public static final int recent_time_yesterday                    = 0x3e51;
		public static final int recommended_expert                       = 0x3e52;
		public static final int reference_center                         = 0x3e53;
		public static final int refresh                                  = 0x3e54;
		public static final int regulatory_check_error_i_know            = 0x3e55;
		public static final int regulatory_check_error_message           = 0x3e56;
		public static final int regulatory_check_error_message_overtime  = 0x3e57;
		public static final int regulatory_check_failed_exit_learn       = 0x3e58;
		public static final int regulatory_check_failed_message          = 0x3e59;
		public static final int regulatory_check_failed_re_check         = 0x3e5a;
		public static final int regulatory_check_failed_title            = 0x3e5b;
		public static final int relearn                                  = 0x3e5c;
		public static final int remove_and_delete                        = 0x3e5d;
		public static final int remove_els_success                       = 0x3e5e;
		public static final int replay                                   = 0x3e5f;
		public static final int request_error                            = 0x3e60;
		public static final int request_timeout                          = 0x3e61;
		public static final int request_vidsts_fail                      = 0x3e62;
		public static final int res_index_live                           = 0x3e63;
		public static final int res_index_new_course                     = 0x3e64;
		public static final int res_index_new_data                       = 0x3e65;
		public static final int res_index_new_live                       = 0x3e66;
		public static final int res_index_new_topics                     = 0x3e67;
		public static final int res_index_recommend_course               = 0x3e68;
		public static final int res_index_time_light_listen              = 0x3e69;
		public static final int res_index_topics                         = 0x3e6a;
		public static final int reset_password_by_email                  = 0x3e6b;
		public static final int reset_password_by_phone                  = 0x3e6c;
		public static final int reset_password_check_rule_content_tip    = 0x3e6d;
		public static final int reset_password_check_rule_length_tip     = 0x3e6e;
		public static final int reset_password_check_two_pw_not_same     = 0x3e6f;
		public static final int reset_password_confirm_pw                = 0x3e70;
		public static final int reset_password_confirm_pw_hint           = 0x3e71;
		public static final int reset_password_contact_admin             = 0x3e72;
		public static final int reset_password_corpcode_not_exist        = 0x3e73;
		public static final int reset_password_get_seccode               = 0x3e74;
		public static final int reset_password_phone_number              = 0x3e75;
		public static final int reset_password_reset_success             = 0x3e76;
		public static final int reset_password_rule_length               = 0x3e77;
		public static final int reset_password_rule_lowercase            = 0x3e78;
		public static final int reset_password_rule_numberic             = 0x3e79;
		public static final int reset_password_rule_uppercase            = 0x3e7a;
		public static final int reset_password_seccode_remain_time       = 0x3e7b;
		public static final int reset_password_set_new_pw                = 0x3e7c;
		public static final int reset_password_tip                       = 0x3e7d;
		public static final int reset_pw_email_send_success              = 0x3e7e;
		public static final int reset_pw_email_send_tip                  = 0x3e7f;
		public static final int return_blank                             = 0x3e80;
		public static final int return_to_result                         = 0x3e81;
		public static final int returns                                  = 0x3e82;
		public static final int reward_rating                            = 0x3e83;
		public static final int reword_dialog_balance_amount_text        = 0x3e84;
		public static final int reword_dialog_custom_amount              = 0x3e85;
		public static final int reword_dialog_lack_of_balance_tips       = 0x3e86;
		public static final int reword_dialog_tips                       = 0x3e87;
		public static final int reword_dialog_valid_balance_input_tips   = 0x3e88;
		public static final int rom_can_used                             = 0x3e89;
		public static final int run_in_background                        = 0x3e8a;
		public static final int save                                     = 0x3e8b;
		public static final int save_pic_to_album                        = 0x3e8c;
		public static final int scan                                     = 0x3e8d;
		public static final int scan_album                               = 0x3e8e;
		public static final int scan_select                              = 0x3e8f;
		public static final int score                                    = 0x3e90;
		public static final int sdcard_not_ready                         = 0x3e91;
		/**
		 * search (0x3e92) precedes all search_main_ entries by the prefix rule. Those entries are
		 * in turn ordered by the text after "search_main_".
		 */
		public static final int search                                   = 0x3e92;
		public static final int search_main_history_clear                = 0x3e93;
		public static final int search_main_recycler_view_item_course_category = 0x3e94;
		public static final int search_main_recycler_view_item_course_period = 0x3e95;
		public static final int search_main_recycler_view_item_course_score = 0x3e96;
		public static final int search_main_recycler_view_item_course_teacher = 0x3e97;
		public static final int search_main_recycler_view_item_knowledge_author = 0x3e98;
		public static final int search_main_recycler_view_item_knowledge_category = 0x3e99;
		public static final int search_main_recycler_view_item_knowledge_grade = 0x3e9a;
		public static final int search_main_recycler_view_item_subject_access_number = 0x3e9b;
		public static final int search_main_recycler_view_item_subject_course_count = 0x3e9c;
		public static final int search_main_recycler_view_item_subject_question_count = 0x3e9d;
		public static final int search_main_recycler_view_item_subject_question_creatby = 0x3e9e;
		public static final int search_main_search_history_empty_hint    = 0x3e9f;
		public static final int search_main_search_result_empty_hint     = 0x3ea0;
		public static final int search_menu_title                        = 0x3ea1;
		public static final int search_no_result                         = 0x3ea2;
		public static final int see_feedback_title                       = 0x3ea3;
		public static final int see_help_feedback                        = 0x3ea4;
		public static final int see_help_title                           = 0x3ea5;
		public static final int seek_cost                                = 0x3ea6;
		public static final int seek_load_cost                           = 0x3ea7;
		public static final int send                                     = 0x3ea8;
		public static final int share_circle_of_workmate_btn             = 0x3ea9;
		/**
		 * sign (0x3eaa), sign_in (0x3eab) and sign_success (0x3eac) sit together only because of
		 * name order. Adding a sign_ name between them would renumber everything below.
		 */
		public static final int sign                                     = 0x3eaa;
		public static final int sign_in                                  = 0x3eab;
		public static final int sign_success                             = 0x3eac;
		public static final int single_exam                              = 0x3ead;
		public static final int site                                     = 0x3eae;
		public static final int skip                                     = 0x3eaf;
		public static final int slivc_not_support_url                    = 0x3eb0;
		public static final int sorry_seek_content                       = 0x3eb1;
		/**
		 * All sr_ entries (0x3eb2 to 0x3ec2) come before the srl_ entries (0x3ec3 to 0x3ed3).
		 * Comparing "sr_" with "srl", '_' is less than 'l'. The two families are interleaved with
		 * nothing else, so a new sr_ name shifts every srl_ id.
		 */
		public static final int sr_hours_ago                             = 0x3eb2;
		public static final int sr_last_update                           = 0x3eb3;
		public static final int sr_load_complete                         = 0x3eb4;
		public static final int sr_load_failed                           = 0x3eb5;
		public static final int sr_loading                               = 0x3eb6;
		public static final int sr_minutes_ago                           = 0x3eb7;
		public static final int sr_no_more_data                          = 0x3eb8;
		public static final int sr_pull_down                             = 0x3eb9;
		public static final int sr_pull_down_to_refresh                  = 0x3eba;
		public static final int sr_pull_up                               = 0x3ebb;
		public static final int sr_pull_up_to_load                       = 0x3ebc;
		public static final int sr_refresh_complete                      = 0x3ebd;
		public static final int sr_refresh_failed                        = 0x3ebe;
		public static final int sr_refreshing                            = 0x3ebf;
		public static final int sr_release_to_load                       = 0x3ec0;
		public static final int sr_release_to_refresh                    = 0x3ec1;
		public static final int sr_seconds_ago                           = 0x3ec2;
		/**
		 * The srl_footer_ and srl_header_ groups are adjacent by name, so each is a contiguous
		 * run: footer 0x3ec5 to 0x3ecb and header 0x3ecc to 0x3ed3. Code must still use the named
		 * constants rather than offsets from the first of a run, because an insertion elsewhere
		 * moves the whole run.
		 */
		public static final int srl_component_falsify                    = 0x3ec3;
		public static final int srl_content_empty                        = 0x3ec4;
		public static final int srl_footer_failed                        = 0x3ec5;
		public static final int srl_footer_finish                        = 0x3ec6;
		public static final int srl_footer_loading                       = 0x3ec7;
		public static final int srl_footer_nothing                       = 0x3ec8;
		public static final int srl_footer_pulling                       = 0x3ec9;
		public static final int srl_footer_refreshing                    = 0x3eca;
		public static final int srl_footer_release                       = 0x3ecb;
		public static final int srl_header_failed                        = 0x3ecc;
		public static final int srl_header_finish                        = 0x3ecd;
		public static final int srl_header_loading                       = 0x3ece;
		public static final int srl_header_pulling                       = 0x3ecf;
		public static final int srl_header_refreshing                    = 0x3ed0;
		public static final int srl_header_release                       = 0x3ed1;
		public static final int srl_header_secondary                     = 0x3ed2;
		public static final int srl_header_update                        = 0x3ed3;
		public static final int start                                    = 0x3ed4;
		public static final int start_course                             = 0x3ed5;
		public static final int start_link                               = 0x3ed6;
		public static final int start_player_setting                     = 0x3ed7;
		public static final int start_player_ui                          = 0x3ed8;
		public static final int status_bar_notification_info_overflow    = 0x3ed9;
		public static final int study_latest_courses                     = 0x3eda;
		public static final int study_latest_micro_courses               = 0x3edb;
		public static final int study_latest_micro_courses_template      = 0x3edc;
		public static final int study_latest_subject                     = 0x3edd;
		public static final int study_schedule                           = 0x3ede;
		public static final int study_search_hint_text                   = 0x3edf;
		public static final int study_title                              = 0x3ee0;
		public static final int submit                                   = 0x3ee1;
		public static final int submit_comment                           = 0x3ee2;
		public static final int success                                  = 0x3ee3;
		/**
		 * Last entry in this class, at 0x3ee4 (16100). Any name sorting after success_to_copy
		 * would take 0x3ee5, and the class holds no marker for where its range stops.
		 */
		public static final int success_to_copy                          = 0x3ee4;
	}
}
