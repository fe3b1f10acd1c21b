package com.galmetra.biz.community;

/**
 * Holds int identifiers grouped by resource kind in nested classes, laid out like an Android R
 * class. Every field is static final with a constant initializer, so javac copies the number into
 * any class that reads it, including annotation arguments and switch labels. If a number here
 * changes, those classes keep the old value until they are recompiled.
 */
public final class R2 {
  /**
   * Numbers run from 1 to 77 without gaps, in alphabetical order of name. They are plain literals
   * and do not renumber themselves, so an entry added by hand needs a value no other field in this
   * file uses. Code that compares ids by value cannot tell two equal constants apart.
   */
  public static final class anim {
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

    public static final int mn_browser_enter_anim = 43;

    public static final int mn_browser_exit_anim = 44;

    public static final int mtrl_bottom_sheet_slide_in = 45;

    public static final int mtrl_bottom_sheet_slide_out = 46;

    public static final int mtrl_card_lowers_interpolator = 47;

    public static final int picture_anim_album_dismiss = 48;

    public static final int picture_anim_album_show = 49;

    public static final int picture_anim_anticipate_interpolator = 50;

    public static final int picture_anim_down_out = 51;

    public static final int picture_anim_enter = 52;

    public static final int picture_anim_exit = 53;

    public static final int picture_anim_fade_in = 54;

    public static final int picture_anim_fade_out = 55;

    public static final int picture_anim_modal_in = 56;

    public static final int picture_anim_modal_out = 57;

    public static final int picture_anim_overshoot_interpolator = 58;

    public static final int picture_anim_up_in = 59;

    public static final int popup_enter = 60;

    public static final int popup_exit = 61;

    public static final int slide_center = 62;

    public static final int slide_in_left = 63;

    public static final int slide_in_right = 64;

    public static final int slide_out_bottom = 65;

    public static final int slide_out_left = 66;

    public static final int slide_out_right = 67;

    public static final int ucrop_anim_fade_in = 68;

    public static final int ucrop_close = 69;

    public static final int ucrop_item_animation_fall_down = 70;

    public static final int ucrop_layout_animation_fall_down = 71;

    public static final int ucrop_loader_circle_path = 72;

    public static final int ucrop_loader_circle_scale = 73;

    public static final int v_fragment_enter = 74;

    public static final int v_fragment_exit = 75;

    public static final int v_fragment_pop_enter = 76;

    public static final int v_fragment_pop_exit = 77;
  }

  /**
   * Continues the sequence at 78, one past the last anim value, so ids stay unique across the
   * nested classes.
   */
  public static final class array {
    public static final int format_week_day = 78;
  }

  /**
   * Starts at 983 and runs without gaps to 1123, in name order. No field in this file uses the
   * numbers from 79 to 982, so a new value taken from that range cannot collide with anything
   * shown here.
   */
  public static final class attr {
    /**
     * Names sort by character code, so uppercase letters come before lowercase. For example,
     * textAllCaps (983) comes before textAppearanceBody1 (984) because 'l' sorts before 'p'.
     * Keeping this order makes a duplicate or a skipped number easy to spot.
     */
    public static final int textAllCaps = 983;

    public static final int textAppearanceBody1 = 984;

    public static final int textAppearanceBody2 = 985;

    public static final int textAppearanceButton = 986;

    public static final int textAppearanceCaption = 987;

    public static final int textAppearanceHeadline1 = 988;

    public static final int textAppearanceHeadline2 = 989;

    public static final int textAppearanceHeadline3 = 990;

    public static final int textAppearanceHeadline4 = 991;

    public static final int textAppearanceHeadline5 = 992;

    public static final int textAppearanceHeadline6 = 993;

    public static final int textAppearanceLargePopupMenu = 994;

    public static final int textAppearanceLineHeightEnabled = 995;

    public static final int textAppearanceListItem = 996;

    public static final int textAppearanceListItemSecondary = 997;

    public static final int textAppearanceListItemSmall = 998;

    public static final int textAppearanceOverline = 999;

    public static final int textAppearancePopupMenuHeader = 1000;

    public static final int textAppearanceSearchResultSubtitle = 1001;

    public static final int textAppearanceSearchResultTitle = 1002;

    public static final int textAppearanceSmallPopupMenu = 1003;

    public static final int textAppearanceSubtitle1 = 1004;

    public static final int textAppearanceSubtitle2 = 1005;

    public static final int textColor = 1006;

    public static final int textColorAlertDialogListItem = 1007;

    public static final int textColorSearchUrl = 1008;

    public static final int textEndPadding = 1009;

    public static final int textInputLayoutFocusedRectEnabled = 1010;

    public static final int textInputStyle = 1011;

    public static final int textIsDisplayable = 1012;

    public static final int textLocale = 1013;

    public static final int textPadding = 1014;

    public static final int textSize = 1015;

    public static final int textStartPadding = 1016;

    public static final int theme = 1017;

    public static final int themeLineHeight = 1018;

    public static final int thickness = 1019;

    public static final int thumbColor = 1020;

    public static final int thumbElevation = 1021;

    public static final int thumbRadius = 1022;

    public static final int thumbTextPadding = 1023;

    public static final int thumbTint = 1024;

    public static final int thumbTintMode = 1025;

    public static final int tickColor = 1026;

    public static final int tickColorActive = 1027;

    public static final int tickColorInactive = 1028;

    public static final int tickMark = 1029;

    public static final int tickMarkTint = 1030;

    public static final int tickMarkTintMode = 1031;

    public static final int tileBackgroundColor = 1032;

    public static final int tint = 1033;

    public static final int tintMode = 1034;

    public static final int title = 1035;

    public static final int titleEnabled = 1036;

    public static final int titleMargin = 1037;

    public static final int titleMarginBottom = 1038;

    public static final int titleMarginEnd = 1039;

    public static final int titleMarginStart = 1040;

    public static final int titleMarginTop = 1041;

    public static final int titleMargins = 1042;

    public static final int titleTextAppearance = 1043;

    public static final int titleTextColor = 1044;

    public static final int titleTextStyle = 1045;

    public static final int toolbarId = 1046;

    public static final int toolbarNavigationButtonStyle = 1047;

    public static final int toolbarStyle = 1048;

    public static final int tooltipForegroundColor = 1049;

    public static final int tooltipFrameBackground = 1050;

    public static final int tooltipStyle = 1051;

    public static final int tooltipText = 1052;

    public static final int touchAnchorId = 1053;

    public static final int touchAnchorSide = 1054;

    public static final int touchRegionId = 1055;

    public static final int track = 1056;

    public static final int trackColor = 1057;

    public static final int trackColorActive = 1058;

    public static final int trackColorInactive = 1059;

    public static final int trackHeight = 1060;

    public static final int trackTint = 1061;

    public static final int trackTintMode = 1062;

    public static final int transitionDisable = 1063;

    public static final int transitionEasing = 1064;

    public static final int transitionFlags = 1065;

    public static final int transitionPathRotate = 1066;

    public static final int transitionShapeAppearance = 1067;

    public static final int triggerId = 1068;

    public static final int triggerReceiver = 1069;

    public static final int triggerSlack = 1070;

    public static final int ttcIndex = 1071;

    /**
     * The ucrop_ and water_mark_ entries are sorted into the same sequence as the other names
     * rather than kept in a separate block. Moving them would mean renumbering their neighbours,
     * and every user of those neighbours would then need recompiling.
     */
    public static final int ucrop_artv_ratio_title = 1072;

    public static final int ucrop_artv_ratio_x = 1073;

    public static final int ucrop_artv_ratio_y = 1074;

    public static final int ucrop_aspect_ratio_x = 1075;

    public static final int ucrop_aspect_ratio_y = 1076;

    public static final int ucrop_circle_dimmed_layer = 1077;

    public static final int ucrop_dimmed_color = 1078;

    public static final int ucrop_frame_color = 1079;

    public static final int ucrop_frame_stroke_size = 1080;

    public static final int ucrop_grid_color = 1081;

    public static final int ucrop_grid_column_count = 1082;

    public static final int ucrop_grid_row_count = 1083;

    public static final int ucrop_grid_stroke_size = 1084;

    public static final int ucrop_show_frame = 1085;

    public static final int ucrop_show_grid = 1086;

    public static final int ucrop_show_oval_crop_frame = 1087;

    public static final int useCompatPadding = 1088;

    public static final int useMaterialThemeColors = 1089;

    public static final int values = 1090;

    public static final int verticalOffset = 1091;

    public static final int viewInflaterClass = 1092;

    public static final int visibilityMode = 1093;

    public static final int voiceIcon = 1094;

    public static final int warmth = 1095;

    public static final int water_mark_align = 1096;

    public static final int water_mark_degree = 1097;

    public static final int water_mark_dx = 1098;

    public static final int water_mark_dy = 1099;

    public static final int water_mark_sync = 1100;

    public static final int water_mark_text = 1101;

    public static final int water_mark_textBold = 1102;

    public static final int water_mark_textColor = 1103;

    public static final int water_mark_textSize = 1104;

    public static final int waveDecay = 1105;

    public static final int waveOffset = 1106;

    public static final int wavePeriod = 1107;

    public static final int waveShape = 1108;

    public static final int waveVariesBy = 1109;

    public static final int windowActionBar = 1110;

    public static final int windowActionBarOverlay = 1111;

    public static final int windowActionModeOverlay = 1112;

    public static final int windowFixedHeightMajor = 1113;

    public static final int windowFixedHeightMinor = 1114;

    public static final int windowFixedWidthMajor = 1115;

    public static final int windowFixedWidthMinor = 1116;

    public static final int windowMinWidthMajor = 1117;

    public static final int windowMinWidthMinor = 1118;

    public static final int windowNoTitle = 1119;

    public static final int yearSelectedStyle = 1120;

    public static final int yearStyle = 1121;

    public static final int yearTodayStyle = 1122;

    public static final int zoomEnabled = 1123;
  }
}
