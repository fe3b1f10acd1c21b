package com.easefun.polyv.live;

// Resource identifier constants for attributes, arrays and animations.
public final class R2 {
    /**
     * Every field here is a static final int with a literal initializer, so it is a compile-time
     * constant. javac copies the number into each class that reads it, so a changed value reaches
     * a caller only once that caller is compiled again. A class built earlier keeps the old
     * number.
     */
    public static final class anim {
        /**
         * Because these are constant expressions, they can serve as case labels and as annotation
         * arguments. No two fields in this file share a value. That keeps a switch over ids from
         * different blocks legal, since equal case labels do not compile. It also keeps one id
         * from being read as another.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int app_bottom_enter = 13;
        public static final int app_bottom_exit = 14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        public static final int decelerate_cubic = 27;
        public static final int design_bottom_sheet_slide_in = 28;
        public static final int design_bottom_sheet_slide_out = 29;
        public static final int design_snackbar_in = 30;
        public static final int design_snackbar_out = 31;
        public static final int fragment_close_enter = 32;
        public static final int fragment_close_exit = 33;
        public static final int fragment_fade_enter = 34;
        public static final int fragment_fade_exit = 35;
        public static final int fragment_fast_out_extra_slow_in = 36;
        public static final int fragment_open_enter = 37;
        public static final int fragment_open_exit = 38;
        public static final int h_fragment_enter = 39;
        public static final int h_fragment_exit = 40;
        public static final int h_fragment_pop_enter = 41;
        public static final int h_fragment_pop_exit = 42;
        public static final int mtrl_bottom_sheet_slide_in = 43;
        public static final int mtrl_bottom_sheet_slide_out = 44;
        public static final int mtrl_card_lowers_interpolator = 45;
        public static final int picture_anim_album_dismiss = 46;
        public static final int picture_anim_album_show = 47;
        public static final int picture_anim_anticipate_interpolator = 48;
        public static final int picture_anim_down_out = 49;
        public static final int picture_anim_enter = 50;
        public static final int picture_anim_exit = 51;
        public static final int picture_anim_fade_in = 52;
        public static final int picture_anim_fade_out = 53;
        public static final int picture_anim_modal_in = 54;
        public static final int picture_anim_modal_out = 55;
        public static final int picture_anim_overshoot_interpolator = 56;
        public static final int picture_anim_up_in = 57;
        public static final int plvlc_ltor_right = 58;
        public static final int plvlc_rtol_right = 59;
        public static final int plvlc_scale_s = 60;
        public static final int popup_enter = 61;
        public static final int popup_exit = 62;
        public static final int slide_center = 63;
        public static final int slide_in_left = 64;
        public static final int slide_in_right = 65;
        public static final int slide_out_bottom = 66;
        public static final int slide_out_left = 67;
        public static final int slide_out_right = 68;
        public static final int ucrop_anim_fade_in = 69;
        public static final int ucrop_close = 70;
        public static final int ucrop_item_animation_fall_down = 71;
        public static final int ucrop_layout_animation_fall_down = 72;
        public static final int ucrop_loader_circle_path = 73;
        public static final int ucrop_loader_circle_scale = 74;
        public static final int v_fragment_enter = 75;
        public static final int v_fragment_exit = 76;
        public static final int v_fragment_pop_enter = 77;
        public static final int v_fragment_pop_exit = 78;
    }

    public static final class array {
        /**
         * The array ids carry on from the animation ids, which end at 78, so these eight names
         * take 79 to 86. Adding an animation name in its alphabetical place means renumbering
         * every later value, these included, to keep both the order and the uniqueness.
         */
        public static final int bit_arrys = 79;
        public static final int format_week_day = 80;
        public static final int pref_entries_pixel_format = 81;
        public static final int pref_entries_player = 82;
        public static final int pref_entry_summaries_pixel_format = 83;
        public static final int pref_entry_summaries_player = 84;
        public static final int pref_entry_values_pixel_format = 85;
        public static final int pref_entry_values_player = 86;
    }

    /**
     * Callers write the outer and nested class names together, as in R2.attr.textSize. Renaming a
     * field or a nested class therefore breaks each reference to it at compile time, not at run
     * time.
     */
    public static final class attr {
        /**
         * Attribute ids run from 1093 to 1257 in steps of one and follow the alphabetical order of
         * the names. That is 165 names, from tabTextColor at 1093 to zoomEnabled at 1257. This
         * block does not carry on from the array block, which ends at 86.
         */
        public static final int tabTextColor = 1093;
        public static final int tabUnboundedRipple = 1094;
        public static final int targetId = 1095;
        public static final int tcvBackground = 1096;
        public static final int tcvBorder = 1097;
        public static final int tcvBorderItem = 1098;
        public static final int tcvCanTagClick = 1099;
        public static final int tcvItemBorderHorizontal = 1100;
        public static final int tcvItemBorderVertical = 1101;
        public static final int tcvSingleLine = 1102;
        public static final int tcvTagResId = 1103;
        public static final int tcvTextColor = 1104;
        public static final int tcvTextSize = 1105;
        public static final int telltales_tailColor = 1106;
        public static final int telltales_tailScale = 1107;
        public static final int telltales_velocityMode = 1108;
        public static final int text = 1109;
        public static final int textAllCaps = 1110;
        public static final int textAppearanceBody1 = 1111;
        public static final int textAppearanceBody2 = 1112;
        public static final int textAppearanceButton = 1113;
        public static final int textAppearanceCaption = 1114;
        public static final int textAppearanceHeadline1 = 1115;
        public static final int textAppearanceHeadline2 = 1116;
        public static final int textAppearanceHeadline3 = 1117;
        public static final int textAppearanceHeadline4 = 1118;
        public static final int textAppearanceHeadline5 = 1119;
        public static final int textAppearanceHeadline6 = 1120;
        public static final int textAppearanceLargePopupMenu = 1121;
        public static final int textAppearanceLineHeightEnabled = 1122;
        public static final int textAppearanceListItem = 1123;
        public static final int textAppearanceListItemSecondary = 1124;
        public static final int textAppearanceListItemSmall = 1125;
        public static final int textAppearanceOverline = 1126;
        public static final int textAppearancePopupMenuHeader = 1127;
        public static final int textAppearanceSearchResultSubtitle = 1128;
        public static final int textAppearanceSearchResultTitle = 1129;
        public static final int textAppearanceSmallPopupMenu = 1130;
        public static final int textAppearanceSubtitle1 = 1131;
        public static final int textAppearanceSubtitle2 = 1132;
        public static final int textColor = 1133;
        public static final int textColorAlertDialogListItem = 1134;
        public static final int textColorSearchUrl = 1135;
        public static final int textEndPadding = 1136;
        public static final int textInputLayoutFocusedRectEnabled = 1137;
        public static final int textInputStyle = 1138;
        public static final int textLocale = 1139;
        public static final int textPadding = 1140;
        public static final int textSize = 1141;
        public static final int textStartPadding = 1142;
        public static final int theme = 1143;
        public static final int themeLineHeight = 1144;
        public static final int thickness = 1145;
        public static final int thumbColor = 1146;
        public static final int thumbElevation = 1147;
        public static final int thumbRadius = 1148;
        public static final int thumbTextPadding = 1149;
        public static final int thumbTint = 1150;
        public static final int thumbTintMode = 1151;
        public static final int tickColor = 1152;
        public static final int tickColorActive = 1153;
        public static final int tickColorInactive = 1154;
        public static final int tickMark = 1155;
        public static final int tickMarkTint = 1156;
        public static final int tickMarkTintMode = 1157;
        public static final int tileBackgroundColor = 1158;
        public static final int tint = 1159;
        public static final int tintMode = 1160;
        public static final int title = 1161;
        public static final int titleEnabled = 1162;
        public static final int titleMargin = 1163;
        public static final int titleMarginBottom = 1164;
        public static final int titleMarginEnd = 1165;
        public static final int titleMarginStart = 1166;
        public static final int titleMarginTop = 1167;
        public static final int titleMargins = 1168;
        public static final int titleTextAppearance = 1169;
        public static final int titleTextColor = 1170;
        public static final int titleTextStyle = 1171;
        public static final int toolbarId = 1172;
        public static final int toolbarNavigationButtonStyle = 1173;
        public static final int toolbarStyle = 1174;
        public static final int tooltipForegroundColor = 1175;
        public static final int tooltipFrameBackground = 1176;
        public static final int tooltipStyle = 1177;
        public static final int tooltipText = 1178;
        public static final int topEdgeSwipeOffset = 1179;
        public static final int touchAnchorId = 1180;
        public static final int touchAnchorSide = 1181;
        public static final int touchRegionId = 1182;
        public static final int track = 1183;
        public static final int trackColor = 1184;
        public static final int trackColorActive = 1185;
        public static final int trackColorInactive = 1186;
        public static final int trackHeight = 1187;
        public static final int trackTint = 1188;
        public static final int trackTintMode = 1189;
        public static final int transitionDisable = 1190;
        public static final int transitionEasing = 1191;
        public static final int transitionFlags = 1192;
        public static final int transitionPathRotate = 1193;
        public static final int transitionShapeAppearance = 1194;
        public static final int triangleHeight = 1195;
        public static final int triangleMargin = 1196;
        public static final int triangleMarginType = 1197;
        public static final int trianglePosition = 1198;
        public static final int triangleWidth = 1199;
        public static final int triggerId = 1200;
        public static final int triggerReceiver = 1201;
        public static final int triggerSlack = 1202;
        public static final int ttcIndex = 1203;
        public static final int ucrop_artv_ratio_title = 1204;
        public static final int ucrop_artv_ratio_x = 1205;
        public static final int ucrop_artv_ratio_y = 1206;
        public static final int ucrop_aspect_ratio_x = 1207;
        public static final int ucrop_aspect_ratio_y = 1208;
        public static final int ucrop_circle_dimmed_layer = 1209;
        public static final int ucrop_dimmed_color = 1210;
        public static final int ucrop_frame_color = 1211;
        public static final int ucrop_frame_stroke_size = 1212;
        public static final int ucrop_grid_color = 1213;
        public static final int ucrop_grid_column_count = 1214;
        public static final int ucrop_grid_row_count = 1215;
        public static final int ucrop_grid_stroke_size = 1216;
        public static final int ucrop_show_frame = 1217;
        public static final int ucrop_show_grid = 1218;
        public static final int ucrop_show_oval_crop_frame = 1219;
        public static final int useCompatPadding = 1220;
        public static final int useMaterialThemeColors = 1221;
        public static final int values = 1222;
        public static final int verticalOffset = 1223;
        public static final int viewInflaterClass = 1224;
        public static final int visibilityMode = 1225;
        public static final int voiceIcon = 1226;
        public static final int warmth = 1227;
        public static final int water_mark_align = 1228;
        public static final int water_mark_degree = 1229;
        public static final int water_mark_dx = 1230;
        public static final int water_mark_dy = 1231;
        public static final int water_mark_sync = 1232;
        public static final int water_mark_text = 1233;
        public static final int water_mark_textBold = 1234;
        public static final int water_mark_textColor = 1235;
        public static final int water_mark_textSize = 1236;
        public static final int waveDecay = 1237;
        public static final int waveOffset = 1238;
        public static final int wavePeriod = 1239;
        public static final int waveShape = 1240;
        public static final int waveVariesBy = 1241;
        public static final int widgetLayout = 1242;
        public static final int windowActionBar = 1243;
        public static final int windowActionBarOverlay = 1244;
        public static final int windowActionModeOverlay = 1245;
        public static final int windowFixedHeightMajor = 1246;
        public static final int windowFixedHeightMinor = 1247;
        public static final int windowFixedWidthMajor = 1248;
        public static final int windowFixedWidthMinor = 1249;
        public static final int windowMinWidthMajor = 1250;
        public static final int windowMinWidthMinor = 1251;
        public static final int windowNoTitle = 1252;
        public static final int yearSelectedStyle = 1253;
        public static final int yearStyle = 1254;
        public static final int yearTodayStyle = 1255;
        public static final int yesNoPreferenceStyle = 1256;
        /**
         * zoomEnabled holds 1257, the highest value in the file. Any new id must avoid every
         * number already used above, not only those in this block.
         */
        public static final int zoomEnabled = 1257;
    }
}
