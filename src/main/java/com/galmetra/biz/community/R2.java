/*
 * Defines named int constants in four nested groups, anim, array, attr and styleable, which
 * callers reach statically as R2.group.name. Nothing here runs or changes: there are no methods,
 * and every field is a public static final int with a literal initializer. That makes each field a
 * compile-time constant, which javac copies into any class that uses it, so changing a number here
 * only reaches classes that are recompiled. Values rise through the file without repeating: anim
 * holds 1 to 77, array holds 78, attr holds 983 to 1123, and styleable holds 4975 to 5902 in three
 * runs with breaks between them.
 */
package com.galmetra.biz.community;



/**
 * The outer class is final and declares only the four nested classes, with no fields or methods of
 * its own. Code therefore reads values through a group name, such as R2.anim.abc_fade_in for the
 * value 1, and never through an instance.
 */
public final class R2 {
    /**
     * This group holds 77 constants numbered 1 to 77 with no gaps, in the order their names are
     * listed. The first is abc_fade_in at 1 and the last is v_fragment_pop_exit at 77. The numbers
     * are plain literals, so adding a name here means choosing an unused value by hand. Any value
     * from 78 upward would collide with array.format_week_day at 78 or with numbers in the later
     * groups.
     */
    public static final class anim {
        /**
         * This is the lowest value in the file. No constant here equals 0, so an int that holds 0
         * matches no name in any group.
         */
        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        /**
         * abc_popup_enter at 4 and abc_popup_exit at 5 differ from popup_enter at 60 and
         * popup_exit at 61 further down. The similar names are not interchangeable, because the
         * values differ.
         */
        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        /**
         * abc_slide_in_bottom (7) and abc_slide_out_bottom (9) are distinct from slide_out_bottom
         * (65). Code that compares against one of these names will not match the others.
         */
        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        /**
         * app_bottom_enter (13) and app_bottom_exit (14) sit next to each other, as do most
         * enter/exit pairs in this group. That adjacency comes from the listing order and is not
         * enforced anywhere, so code should name both constants instead of deriving one as the
         * other plus 1.
         */
        public static final int app_bottom_enter = 13;

        public static final int app_bottom_exit = 14;

        /**
         * The btn_checkbox_ names take six consecutive values from 15 to 20. Three of them are
         * "to_checked" and three are "to_unchecked", and the two halves do not pair up name for
         * name.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;

        public static final int btn_checkbox_to_checked_icon_null_animation = 17;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;

        /**
         * The btn_radio_ names take 21 to 26: three "to_off" entries (21 to 23) followed by three
         * "to_on" entries (24 to 26) with matching suffixes. For example,
         * to_off_mtrl_dot_group_animation is 21 and to_on_mtrl_dot_group_animation is 24, three
         * apart.
         */
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;

        public static final int decelerate_cubic = 27;

        /**
         * design_bottom_sheet_slide_in (28) and design_bottom_sheet_slide_out (29) are separate
         * from mtrl_bottom_sheet_slide_in (45) and mtrl_bottom_sheet_slide_out (46), even though
         * the suffixes match.
         */
        public static final int design_bottom_sheet_slide_in = 28;

        public static final int design_bottom_sheet_slide_out = 29;

        /**
         * design_snackbar_in at 30 and design_snackbar_out at 31 form an adjacent pair that
         * directly follows the design_bottom_sheet_ pair at 28 and 29.
         */
        public static final int design_snackbar_in = 30;

        public static final int design_snackbar_out = 31;

        /**
         * The seven fragment_ names take 32 to 38. fragment_fast_out_extra_slow_in at 36 sits
         * between the fade and open pairs only because of where it falls in the listing order.
         */
        public static final int fragment_close_enter = 32;

        public static final int fragment_close_exit = 33;

        public static final int fragment_fade_enter = 34;

        public static final int fragment_fade_exit = 35;

        public static final int fragment_fast_out_extra_slow_in = 36;

        public static final int fragment_open_enter = 37;

        public static final int fragment_open_exit = 38;

        /**
         * The h_fragment_ names take 39 to 42 and the v_fragment_ names take 74 to 77, with the
         * same four suffixes in the same order. The two sets are 35 apart (for example, 74 minus
         * 39), but that gap follows from the names listed in between and would shift if entries
         * were added there.
         */
        public static final int h_fragment_enter = 39;

        public static final int h_fragment_exit = 40;

        public static final int h_fragment_pop_enter = 41;

        public static final int h_fragment_pop_exit = 42;

        /**
         * mn_browser_enter_anim (43) and mn_browser_exit_anim (44) are the only mn_ names in the
         * group.
         */
        public static final int mn_browser_enter_anim = 43;

        public static final int mn_browser_exit_anim = 44;

        public static final int mtrl_bottom_sheet_slide_in = 45;

        public static final int mtrl_bottom_sheet_slide_out = 46;

        /**
         * mtrl_card_lowers_interpolator at 47 comes right after the two mtrl_bottom_sheet_ entries
         * at 45 and 46, so the three mtrl_ names fill 45 to 47.
         */
        public static final int mtrl_card_lowers_interpolator = 47;

        /**
         * The twelve picture_anim_ names fill 48 to 59. To check the count, 59 minus 48 plus 1 is
         * 12, and so is the number of lines from picture_anim_album_dismiss to picture_anim_up_in.
         */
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

        /**
         * popup_enter at 60 and popup_exit at 61 are a different pair from abc_popup_enter and
         * abc_popup_exit at 4 and 5.
         */
        public static final int popup_enter = 60;

        public static final int popup_exit = 61;

        /**
         * The six slide_ names take 62 to 67. slide_center at 62 has no out counterpart, and the
         * in and out names do not form matched pairs by value.
         */
        public static final int slide_center = 62;

        public static final int slide_in_left = 63;

        public static final int slide_in_right = 64;

        public static final int slide_out_bottom = 65;

        public static final int slide_out_left = 66;

        public static final int slide_out_right = 67;

        /**
         * The six ucrop_ names here take 68 to 73. They are separate from the ucrop_ names in
         * attr, which run from 1072 to 1087, so a ucrop_ name from one group cannot stand in for
         * one from the other.
         */
        public static final int ucrop_anim_fade_in = 68;

        public static final int ucrop_close = 69;

        public static final int ucrop_item_animation_fall_down = 70;

        public static final int ucrop_layout_animation_fall_down = 71;

        public static final int ucrop_loader_circle_path = 72;

        public static final int ucrop_loader_circle_scale = 73;

        public static final int v_fragment_enter = 74;

        public static final int v_fragment_exit = 75;

        public static final int v_fragment_pop_enter = 76;

        /**
         * At 77, this is the highest value in anim. The next number used anywhere in the file is
         * array.format_week_day at 78.
         */
        public static final int v_fragment_pop_exit = 77;
    }

    /**
     * This group holds a single constant, format_week_day, at 78. That value directly follows
     * anim's last value, 77. The next value used in the file is attr.textAllCaps at 983, so no
     * name here takes any value from 79 through 982.
     */
    public static final class array {
        public static final int format_week_day = 78;
    }

    /**
     * This group holds 141 constants with no gaps, from 983 to 1123. The count checks out: 1123
     * minus 983 plus 1 is 141. Several names here also appear as the suffix of a styleable entry,
     * but always with a different number. For example, zoomEnabled is 1123 here and
     * PictureLongScaleImageView_zoomEnabled is 5887.
     */
    public static final class attr {
        /**
         * At 983, this is the lowest value in attr. There are 904 unused values between it and
         * array's 78, the numbers 79 through 982.
         */
        public static final int textAllCaps = 983;

        /**
         * The textAppearance names fill 22 consecutive values from 984 to 1005. They run from
         * textAppearanceBody1 to textAppearanceSubtitle2.
         */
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

        /**
         * textColor is 1006 here, while CharBackgroundView_textColor is 4979 and
         * Chip_android_textColor is 4987. These are three names ending in textColor with three
         * different values.
         */
        public static final int textColor = 1006;

        public static final int textColorAlertDialogListItem = 1007;

        public static final int textColorSearchUrl = 1008;

        public static final int textEndPadding = 1009;

        public static final int textInputLayoutFocusedRectEnabled = 1010;

        public static final int textInputStyle = 1011;

        /**
         * textIsDisplayable is 1012 here and CircleProgressBar_textIsDisplayable is 5037. Passing
         * one where the other is expected would not match.
         */
        public static final int textIsDisplayable = 1012;

        public static final int textLocale = 1013;

        public static final int textPadding = 1014;

        /**
         * textSize is 1015 here, while CharBackgroundView_textSize in styleable is 4981.
         */
        public static final int textSize = 1015;

        public static final int textStartPadding = 1016;

        /**
         * theme at 1017 and themeLineHeight at 1018 are adjacent because of the listing order, not
         * because they are linked.
         */
        public static final int theme = 1017;

        public static final int themeLineHeight = 1018;

        public static final int thickness = 1019;

        public static final int thumbColor = 1020;

        public static final int thumbElevation = 1021;

        public static final int thumbRadius = 1022;

        public static final int thumbTextPadding = 1023;

        public static final int thumbTint = 1024;

        public static final int thumbTintMode = 1025;

        /**
         * The six tick names take 1026 to 1031: three tickColor variants (1026 to 1028) followed
         * by three tickMark variants (1029 to 1031).
         */
        public static final int tickColor = 1026;

        public static final int tickColorActive = 1027;

        public static final int tickColorInactive = 1028;

        public static final int tickMark = 1029;

        public static final int tickMarkTint = 1030;

        public static final int tickMarkTintMode = 1031;

        /**
         * tileBackgroundColor is 1032 here and PictureLongScaleImageView_tileBackgroundColor is
         * 5886.
         */
        public static final int tileBackgroundColor = 1032;

        /**
         * tint at 1033 and tintMode at 1034 are adjacent. Elsewhere the file uses separate names
         * for tint modes, such as thumbTintMode at 1025 and trackTintMode at 1062.
         */
        public static final int tint = 1033;

        public static final int tintMode = 1034;

        /**
         * title is 1035 and titleEnabled is 1036, while CollapsingToolbarLayout_title and
         * CollapsingToolbarLayout_titleEnabled are 5092 and 5093. The pairs sit in the same order,
         * but their values are 4057 apart.
         */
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

        /**
         * toolbarId is 1046 here and CollapsingToolbarLayout_toolbarId is 5094.
         */
        public static final int toolbarId = 1046;

        public static final int toolbarNavigationButtonStyle = 1047;

        public static final int toolbarStyle = 1048;

        /**
         * The four tooltip names take 1049 to 1052, from tooltipForegroundColor to tooltipText.
         */
        public static final int tooltipForegroundColor = 1049;

        public static final int tooltipFrameBackground = 1050;

        public static final int tooltipStyle = 1051;

        public static final int tooltipText = 1052;

        /**
         * touchAnchorId, touchAnchorSide and touchRegionId are 1053 to 1055 here. The OnSwipe_
         * names with the same suffixes are 5879 to 5881, in the same order.
         */
        public static final int touchAnchorId = 1053;

        public static final int touchAnchorSide = 1054;

        public static final int touchRegionId = 1055;

        /**
         * The seven track names fill 1056 to 1062, starting with track at 1056 and ending with
         * trackTintMode at 1062.
         */
        public static final int track = 1056;

        public static final int trackColor = 1057;

        public static final int trackColorActive = 1058;

        public static final int trackColorInactive = 1059;

        public static final int trackHeight = 1060;

        public static final int trackTint = 1061;

        public static final int trackTintMode = 1062;

        /**
         * The transition names take 1063 to 1067. transitionEasing at 1064 differs from
         * KeyPosition_transitionEasing (5587), KeyTimeCycle_transitionEasing (5602) and
         * Motion_transitionEasing (5833), which gives four values for one suffix.
         */
        public static final int transitionDisable = 1063;

        public static final int transitionEasing = 1064;

        public static final int transitionFlags = 1065;

        public static final int transitionPathRotate = 1066;

        public static final int transitionShapeAppearance = 1067;

        /**
         * triggerId, triggerReceiver and triggerSlack are 1068 to 1070 here. KeyTrigger_triggerId,
         * KeyTrigger_triggerReceiver and KeyTrigger_triggerSlack are 5615 to 5617.
         */
        public static final int triggerId = 1068;

        public static final int triggerReceiver = 1069;

        public static final int triggerSlack = 1070;

        public static final int ttcIndex = 1071;

        /**
         * The ucrop_ names in this group fill 16 values from 1072 to 1087, from
         * ucrop_artv_ratio_title to ucrop_show_oval_crop_frame. They do not overlap anim's ucrop_
         * range of 68 to 73.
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

        /**
         * useMaterialThemeColors is 1089 here, while MaterialCheckBox_useMaterialThemeColors is
         * 5774 and MaterialRadioButton_useMaterialThemeColors is 5776.
         */
        public static final int useMaterialThemeColors = 1089;

        /**
         * values is 1090 here and RangeSlider_values is 5899.
         */
        public static final int values = 1090;

        public static final int verticalOffset = 1091;

        public static final int viewInflaterClass = 1092;

        /**
         * visibilityMode is 1093 here and PropertySet_visibilityMode is 5898.
         */
        public static final int visibilityMode = 1093;

        public static final int voiceIcon = 1094;

        public static final int warmth = 1095;

        /**
         * The nine water_mark_ names take 1096 to 1104, from water_mark_align to
         * water_mark_textSize.
         */
        public static final int water_mark_align = 1096;

        public static final int water_mark_degree = 1097;

        public static final int water_mark_dx = 1098;

        public static final int water_mark_dy = 1099;

        public static final int water_mark_sync = 1100;

        public static final int water_mark_text = 1101;

        public static final int water_mark_textBold = 1102;

        public static final int water_mark_textColor = 1103;

        public static final int water_mark_textSize = 1104;

        /**
         * The five wave names take 1105 to 1109. Four of them match KeyTimeCycle_ names,
         * waveDecay, waveOffset, wavePeriod and waveShape, which take 5604 to 5607. waveVariesBy
         * at 1109 has no KeyTimeCycle_ entry here.
         */
        public static final int waveDecay = 1105;

        public static final int waveOffset = 1106;

        public static final int wavePeriod = 1107;

        public static final int waveShape = 1108;

        public static final int waveVariesBy = 1109;

        /**
         * The ten window names fill 1110 to 1119, from windowActionBar to windowNoTitle.
         */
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

        /**
         * yearSelectedStyle, yearStyle and yearTodayStyle are 1120 to 1122 here.
         * MaterialCalendar_yearSelectedStyle, MaterialCalendar_yearStyle and
         * MaterialCalendar_yearTodayStyle are 5750 to 5752, in the same order.
         */
        public static final int yearSelectedStyle = 1120;

        public static final int yearStyle = 1121;

        public static final int yearTodayStyle = 1122;

        /**
         * At 1123, this is the highest value in attr. The next value used in the file is
         * styleable's 4975, so no name takes any value from 1124 through 4974.
         */
        public static final int zoomEnabled = 1123;
    }


    /**
     * This group names its entries as a prefix, an underscore, and then a suffix. Its values fall
     * in three unbroken runs: 4975 to 5103 (129 entries), 5214 to 5371 (158 entries) and 5578 to
     * 5902 (325 entries), which is 612 in all. No name here takes 5104 to 5213 or 5372 to 5577.
     * Names that share a prefix sit together with consecutive values.
     */
    public static final class styleable {
        /**
         * CardView_contentPaddingTop at 4975 is the lowest value in styleable and the only
         * CardView_ name in the group.
         */
        public static final int CardView_contentPaddingTop = 4975;
        /**
         * The six CharBackgroundView_ names fill 4976 to 4981. Their textColor and textSize
         * entries differ from attr.textColor (1006) and attr.textSize (1015).
         */
        public static final int CharBackgroundView_charBackground = 4976;
        public static final int CharBackgroundView_charPadding = 4977;
        public static final int CharBackgroundView_text = 4978;
        public static final int CharBackgroundView_textColor = 4979;
        public static final int CharBackgroundView_textPadding = 4980;
        public static final int CharBackgroundView_textSize = 4981;
        /**
         * The 41 Chip_ names fill 4982 to 5022. The six Chip_android_ names come first, at 4982 to
         * 4987, and are followed by the rest, from Chip_checkedIcon at 4988 to
         * Chip_textStartPadding at 5022.
         */
        public static final int Chip_android_checkable = 4982;
        public static final int Chip_android_ellipsize = 4983;
        public static final int Chip_android_maxWidth = 4984;
        public static final int Chip_android_text = 4985;
        public static final int Chip_android_textAppearance = 4986;
        public static final int Chip_android_textColor = 4987;
        public static final int Chip_checkedIcon = 4988;
        public static final int Chip_checkedIconEnabled = 4989;
        public static final int Chip_checkedIconTint = 4990;
        public static final int Chip_checkedIconVisible = 4991;
        public static final int Chip_chipBackgroundColor = 4992;
        public static final int Chip_chipCornerRadius = 4993;
        public static final int Chip_chipEndPadding = 4994;
        public static final int Chip_chipIcon = 4995;
        public static final int Chip_chipIconEnabled = 4996;
        public static final int Chip_chipIconSize = 4997;
        public static final int Chip_chipIconTint = 4998;
        public static final int Chip_chipIconVisible = 4999;
        public static final int Chip_chipMinHeight = 5000;
        public static final int Chip_chipMinTouchTargetSize = 5001;
        public static final int Chip_chipStartPadding = 5002;
        public static final int Chip_chipStrokeColor = 5003;
        public static final int Chip_chipStrokeWidth = 5004;
        public static final int Chip_chipSurfaceColor = 5005;
        public static final int Chip_closeIcon = 5006;
        public static final int Chip_closeIconEnabled = 5007;
        public static final int Chip_closeIconEndPadding = 5008;
        public static final int Chip_closeIconSize = 5009;
        public static final int Chip_closeIconStartPadding = 5010;
        public static final int Chip_closeIconTint = 5011;
        public static final int Chip_closeIconVisible = 5012;
        public static final int Chip_ensureMinTouchTargetSize = 5013;
        public static final int Chip_hideMotionSpec = 5014;
        public static final int Chip_iconEndPadding = 5015;
        public static final int Chip_iconStartPadding = 5016;
        public static final int Chip_rippleColor = 5017;
        public static final int Chip_shapeAppearance = 5018;
        public static final int Chip_shapeAppearanceOverlay = 5019;
        public static final int Chip_showMotionSpec = 5020;
        public static final int Chip_textEndPadding = 5021;
        public static final int Chip_textStartPadding = 5022;
        /**
         * The seven ChipGroup_ names take 5023 to 5029, directly after Chip_ ends at 5022.
         * ChipGroup_selectionRequired (5027) and ChipGroup_singleSelection (5029) differ from the
         * MaterialButtonToggleGroup_ names with the same suffixes, at 5742 and 5743.
         */
        public static final int ChipGroup_checkedChip = 5023;
        public static final int ChipGroup_chipSpacing = 5024;
        public static final int ChipGroup_chipSpacingHorizontal = 5025;
        public static final int ChipGroup_chipSpacingVertical = 5026;
        public static final int ChipGroup_selectionRequired = 5027;
        public static final int ChipGroup_singleLine = 5028;
        public static final int ChipGroup_singleSelection = 5029;
        /**
         * The eight CircleProgressBar_ names take 5030 to 5037, ending with textIsDisplayable at
         * 5037.
         */
        public static final int CircleProgressBar_maxProgress = 5030;
        public static final int CircleProgressBar_progressStyle = 5031;
        public static final int CircleProgressBar_progressTextColor = 5032;
        public static final int CircleProgressBar_progressTextSize = 5033;
        public static final int CircleProgressBar_roundColor = 5034;
        public static final int CircleProgressBar_roundProgressColor = 5035;
        public static final int CircleProgressBar_roundWidth = 5036;
        public static final int CircleProgressBar_textIsDisplayable = 5037;
        /**
         * The ClassicsFooter_ names take 18 values from 5038 to 5055, and the ClassicsHeader_
         * names take 22 values from 5056 to 5077. Matching suffixes do not keep a fixed gap.
         * srlAccentColor is 5038 in the footer and 5056 in the header, 18 apart. srlFinishDuration
         * is 5046 and 5065, 19 apart, because ClassicsHeader_srlEnableLastTime sits before it.
         */
        public static final int ClassicsFooter_srlAccentColor = 5038;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 5039;
        public static final int ClassicsFooter_srlDrawableArrow = 5040;
        public static final int ClassicsFooter_srlDrawableArrowSize = 5041;
        public static final int ClassicsFooter_srlDrawableMarginRight = 5042;
        public static final int ClassicsFooter_srlDrawableProgress = 5043;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5044;
        public static final int ClassicsFooter_srlDrawableSize = 5045;
        public static final int ClassicsFooter_srlFinishDuration = 5046;
        public static final int ClassicsFooter_srlPrimaryColor = 5047;
        public static final int ClassicsFooter_srlTextFailed = 5048;
        public static final int ClassicsFooter_srlTextFinish = 5049;
        public static final int ClassicsFooter_srlTextLoading = 5050;
        /**
         * ClassicsFooter_srlTextNothing at 5051 has no ClassicsHeader_ counterpart in this file.
         * ClassicsHeader_srlEnableLastTime, srlTextSecondary, srlTextSizeTime,
         * srlTextTimeMarginTop and srlTextUpdate have none in the footer.
         */
        public static final int ClassicsFooter_srlTextNothing = 5051;
        public static final int ClassicsFooter_srlTextPulling = 5052;
        public static final int ClassicsFooter_srlTextRefreshing = 5053;
        public static final int ClassicsFooter_srlTextRelease = 5054;
        public static final int ClassicsFooter_srlTextSizeTitle = 5055;
        public static final int ClassicsHeader_srlAccentColor = 5056;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5057;
        public static final int ClassicsHeader_srlDrawableArrow = 5058;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5059;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5060;
        public static final int ClassicsHeader_srlDrawableProgress = 5061;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5062;
        public static final int ClassicsHeader_srlDrawableSize = 5063;
        public static final int ClassicsHeader_srlEnableLastTime = 5064;
        public static final int ClassicsHeader_srlFinishDuration = 5065;
        public static final int ClassicsHeader_srlPrimaryColor = 5066;
        public static final int ClassicsHeader_srlTextFailed = 5067;
        public static final int ClassicsHeader_srlTextFinish = 5068;
        public static final int ClassicsHeader_srlTextLoading = 5069;
        public static final int ClassicsHeader_srlTextPulling = 5070;
        public static final int ClassicsHeader_srlTextRefreshing = 5071;
        public static final int ClassicsHeader_srlTextRelease = 5072;
        public static final int ClassicsHeader_srlTextSecondary = 5073;
        public static final int ClassicsHeader_srlTextSizeTime = 5074;
        public static final int ClassicsHeader_srlTextSizeTitle = 5075;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5076;
        public static final int ClassicsHeader_srlTextUpdate = 5077;
        /**
         * The CollapsingToolbarLayout_ names take 17 values from 5078 to 5094. The separate
         * CollapsingToolbarLayout_Layout_ prefix follows at 5095 and 5096.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5078;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5079;
        public static final int CollapsingToolbarLayout_contentScrim = 5080;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5081;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5082;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5083;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5084;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5085;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5086;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5087;
        public static final int CollapsingToolbarLayout_maxLines = 5088;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5089;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5090;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5091;
        public static final int CollapsingToolbarLayout_title = 5092;
        public static final int CollapsingToolbarLayout_titleEnabled = 5093;
        public static final int CollapsingToolbarLayout_toolbarId = 5094;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5095;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5096;
        /**
         * ColorStateListItem_alpha at 5097 and ColorStateListItem_android_alpha at 5098 are
         * distinct constants despite the shared alpha suffix.
         */
        public static final int ColorStateListItem_alpha = 5097;
        public static final int ColorStateListItem_android_alpha = 5098;
        public static final int ColorStateListItem_android_color = 5099;
        /**
         * The four CompoundButton_ names take 5100 to 5103. CompoundButton_buttonTintMode at 5103
         * closes the first run, and the next value used is 5214.
         */
        public static final int CompoundButton_android_button = 5100;
        public static final int CompoundButton_buttonCompat = 5101;
        public static final int CompoundButton_buttonTint = 5102;
        public static final int CompoundButton_buttonTintMode = 5103;
        /**
         * ConstraintLayout_Layout_android_elevation opens the second run at 5214. That is 111
         * above the previous value, 5103, which leaves 110 values unused. The
         * ConstraintLayout_Layout_ names continue through 5304.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 5214;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5215;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5216;
        public static final int ConstraintLayout_Layout_android_minHeight = 5217;
        public static final int ConstraintLayout_Layout_android_minWidth = 5218;
        public static final int ConstraintLayout_Layout_android_orientation = 5219;
        public static final int ConstraintLayout_Layout_android_padding = 5220;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 5221;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 5222;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 5223;
        public static final int ConstraintLayout_Layout_android_paddingRight = 5224;
        public static final int ConstraintLayout_Layout_android_paddingStart = 5225;
        public static final int ConstraintLayout_Layout_android_paddingTop = 5226;
        public static final int ConstraintLayout_Layout_android_visibility = 5227;
        /**
         * The three barrier names here are 5228 to 5230. ConstraintSet_ has the same suffixes at
         * 5337 to 5339 and Layout_ at 5627 to 5629, giving three values per suffix.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5228;
        public static final int ConstraintLayout_Layout_barrierDirection = 5229;
        public static final int ConstraintLayout_Layout_barrierMargin = 5230;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5231;
        public static final int ConstraintLayout_Layout_constraintSet = 5232;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5233;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 5234;
        /**
         * The eighteen flow_ names under this prefix fill 5235 to 5252. ConstraintSet_ repeats
         * them in the same order at 5345 to 5362, 110 higher.
         */
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5235;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5236;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5237;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5238;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5239;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 5240;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 5241;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5242;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5243;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5244;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5245;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5246;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5247;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 5248;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 5249;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 5250;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 5251;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 5252;
        public static final int ConstraintLayout_Layout_layoutDescription = 5253;
        /**
         * The layout_ constraint names under this prefix run from 5254 to 5304. The same suffixes
         * under Layout_ run from 5633 to 5681, in the same order but with different values.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5254;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5255;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5256;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5257;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5258;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5259;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5260;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5261;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5262;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5263;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5264;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5265;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5266;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5267;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5268;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5269;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5270;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5271;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5272;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5273;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5274;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5275;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5276;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5277;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5278;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5279;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5280;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5281;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5282;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5283;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5284;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 5285;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5286;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5287;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5288;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5289;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5290;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5291;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5292;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5293;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5294;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5295;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY are 5296 and 5297 here and 5674 and
         * 5675 under Layout_.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5296;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5297;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5298;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5299;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5300;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5301;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5302;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5303;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5304;
        /**
         * ConstraintLayout_placeholder_content (5305) and
         * ConstraintLayout_placeholder_placeholder_emptyVisibility (5306) use their own prefix,
         * which sits between the ConstraintLayout_Layout_ names and ConstraintSet_.
         */
        public static final int ConstraintLayout_placeholder_content = 5305;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5306;
        /**
         * The ConstraintSet_ names in this file run from 5307 to 5371. The first 29 are
         * ConstraintSet_android_ names, at 5307 to 5335.
         */
        public static final int ConstraintSet_android_alpha = 5307;
        public static final int ConstraintSet_android_elevation = 5308;
        public static final int ConstraintSet_android_id = 5309;
        public static final int ConstraintSet_android_layout_height = 5310;
        public static final int ConstraintSet_android_layout_marginBottom = 5311;
        public static final int ConstraintSet_android_layout_marginEnd = 5312;
        public static final int ConstraintSet_android_layout_marginLeft = 5313;
        public static final int ConstraintSet_android_layout_marginRight = 5314;
        public static final int ConstraintSet_android_layout_marginStart = 5315;
        public static final int ConstraintSet_android_layout_marginTop = 5316;
        public static final int ConstraintSet_android_layout_width = 5317;
        public static final int ConstraintSet_android_maxHeight = 5318;
        public static final int ConstraintSet_android_maxWidth = 5319;
        public static final int ConstraintSet_android_minHeight = 5320;
        public static final int ConstraintSet_android_minWidth = 5321;
        public static final int ConstraintSet_android_orientation = 5322;
        public static final int ConstraintSet_android_pivotX = 5323;
        public static final int ConstraintSet_android_pivotY = 5324;
        public static final int ConstraintSet_android_rotation = 5325;
        public static final int ConstraintSet_android_rotationX = 5326;
        public static final int ConstraintSet_android_rotationY = 5327;
        public static final int ConstraintSet_android_scaleX = 5328;
        public static final int ConstraintSet_android_scaleY = 5329;
        public static final int ConstraintSet_android_transformPivotX = 5330;
        public static final int ConstraintSet_android_transformPivotY = 5331;
        public static final int ConstraintSet_android_translationX = 5332;
        public static final int ConstraintSet_android_translationY = 5333;
        public static final int ConstraintSet_android_translationZ = 5334;
        public static final int ConstraintSet_android_visibility = 5335;
        /**
         * ConstraintSet_animate_relativeTo is 5336 here and Motion_animate_relativeTo is 5828.
         */
        public static final int ConstraintSet_animate_relativeTo = 5336;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5337;
        public static final int ConstraintSet_barrierDirection = 5338;
        public static final int ConstraintSet_barrierMargin = 5339;
        public static final int ConstraintSet_chainUseRtl = 5340;
        public static final int ConstraintSet_constraint_referenced_ids = 5341;
        public static final int ConstraintSet_constraint_referenced_tags = 5342;
        public static final int ConstraintSet_deriveConstraintsFrom = 5343;
        /**
         * ConstraintSet_drawPath is 5344 and Motion_drawPath is 5829.
         */
        public static final int ConstraintSet_drawPath = 5344;
        public static final int ConstraintSet_flow_firstHorizontalBias = 5345;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5346;
        public static final int ConstraintSet_flow_firstVerticalBias = 5347;
        public static final int ConstraintSet_flow_firstVerticalStyle = 5348;
        public static final int ConstraintSet_flow_horizontalAlign = 5349;
        public static final int ConstraintSet_flow_horizontalBias = 5350;
        public static final int ConstraintSet_flow_horizontalGap = 5351;
        public static final int ConstraintSet_flow_horizontalStyle = 5352;
        public static final int ConstraintSet_flow_lastHorizontalBias = 5353;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5354;
        public static final int ConstraintSet_flow_lastVerticalBias = 5355;
        public static final int ConstraintSet_flow_lastVerticalStyle = 5356;
        public static final int ConstraintSet_flow_maxElementsWrap = 5357;
        public static final int ConstraintSet_flow_verticalAlign = 5358;
        public static final int ConstraintSet_flow_verticalBias = 5359;
        public static final int ConstraintSet_flow_verticalGap = 5360;
        public static final int ConstraintSet_flow_verticalStyle = 5361;
        public static final int ConstraintSet_flow_wrapMode = 5362;
        public static final int ConstraintSet_layout_constrainedHeight = 5363;
        public static final int ConstraintSet_layout_constrainedWidth = 5364;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5365;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5366;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5367;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5368;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5369;
        public static final int ConstraintSet_layout_constraintCircle = 5370;
        /**
         * At 5371, ConstraintSet_layout_constraintCircleAngle ends the second run. The next value
         * used is 5578, which leaves 206 values unused.
         */
        public static final int ConstraintSet_layout_constraintCircleAngle = 5371;

        /**
         * KeyPosition_framePosition opens the third run at 5578. The ten KeyPosition_ names fill
         * 5578 to 5587.
         */
        public static final int KeyPosition_framePosition = 5578;

        public static final int KeyPosition_keyPositionType = 5579;

        public static final int KeyPosition_motionTarget = 5580;

        public static final int KeyPosition_pathMotionArc = 5581;

        public static final int KeyPosition_percentHeight = 5582;

        public static final int KeyPosition_percentWidth = 5583;

        public static final int KeyPosition_percentX = 5584;

        public static final int KeyPosition_percentY = 5585;

        public static final int KeyPosition_sizePercent = 5586;

        public static final int KeyPosition_transitionEasing = 5587;

        /**
         * The twenty KeyTimeCycle_ names fill 5588 to 5607. The ten KeyTimeCycle_android_ names
         * come first, at 5588 to 5597.
         */
        public static final int KeyTimeCycle_android_alpha = 5588;

        public static final int KeyTimeCycle_android_elevation = 5589;

        public static final int KeyTimeCycle_android_rotation = 5590;

        public static final int KeyTimeCycle_android_rotationX = 5591;

        public static final int KeyTimeCycle_android_rotationY = 5592;

        public static final int KeyTimeCycle_android_scaleX = 5593;

        public static final int KeyTimeCycle_android_scaleY = 5594;

        public static final int KeyTimeCycle_android_translationX = 5595;

        public static final int KeyTimeCycle_android_translationY = 5596;

        public static final int KeyTimeCycle_android_translationZ = 5597;

        public static final int KeyTimeCycle_curveFit = 5598;

        /**
         * framePosition is 5599 under KeyTimeCycle_, 5578 under KeyPosition_ and 5608 under
         * KeyTrigger_, so code reading this attribute must use the constant for the right prefix.
         */
        public static final int KeyTimeCycle_framePosition = 5599;

        /**
         * KeyTimeCycle_motionProgress is 5600 and PropertySet_motionProgress is 5897.
         */
        public static final int KeyTimeCycle_motionProgress = 5600;

        public static final int KeyTimeCycle_motionTarget = 5601;

        public static final int KeyTimeCycle_transitionEasing = 5602;

        public static final int KeyTimeCycle_transitionPathRotate = 5603;

        public static final int KeyTimeCycle_waveDecay = 5604;

        public static final int KeyTimeCycle_waveOffset = 5605;

        public static final int KeyTimeCycle_wavePeriod = 5606;

        public static final int KeyTimeCycle_waveShape = 5607;

        /**
         * The ten KeyTrigger_ names fill 5608 to 5617, and their last three share suffixes with
         * attr's trigger names at 1068 to 1070.
         */
        public static final int KeyTrigger_framePosition = 5608;

        public static final int KeyTrigger_motionTarget = 5609;

        public static final int KeyTrigger_motion_postLayoutCollision = 5610;

        public static final int KeyTrigger_motion_triggerOnCollision = 5611;

        public static final int KeyTrigger_onCross = 5612;

        public static final int KeyTrigger_onNegativeCross = 5613;

        public static final int KeyTrigger_onPositiveCross = 5614;

        public static final int KeyTrigger_triggerId = 5615;

        public static final int KeyTrigger_triggerReceiver = 5616;

        public static final int KeyTrigger_triggerSlack = 5617;

        /**
         * The 68 Layout_ names fill 5618 to 5685. The count checks out: 5685 minus 5618 plus 1 is
         * 68.
         */
        public static final int Layout_android_layout_height = 5618;

        public static final int Layout_android_layout_marginBottom = 5619;

        public static final int Layout_android_layout_marginEnd = 5620;

        public static final int Layout_android_layout_marginLeft = 5621;

        public static final int Layout_android_layout_marginRight = 5622;

        public static final int Layout_android_layout_marginStart = 5623;

        public static final int Layout_android_layout_marginTop = 5624;

        public static final int Layout_android_layout_width = 5625;

        public static final int Layout_android_orientation = 5626;

        public static final int Layout_barrierAllowsGoneWidgets = 5627;

        public static final int Layout_barrierDirection = 5628;

        public static final int Layout_barrierMargin = 5629;

        public static final int Layout_chainUseRtl = 5630;

        public static final int Layout_constraint_referenced_ids = 5631;

        public static final int Layout_constraint_referenced_tags = 5632;

        public static final int Layout_layout_constrainedHeight = 5633;

        public static final int Layout_layout_constrainedWidth = 5634;

        public static final int Layout_layout_constraintBaseline_creator = 5635;

        public static final int Layout_layout_constraintBaseline_toBaselineOf = 5636;

        public static final int Layout_layout_constraintBottom_creator = 5637;

        public static final int Layout_layout_constraintBottom_toBottomOf = 5638;

        public static final int Layout_layout_constraintBottom_toTopOf = 5639;

        public static final int Layout_layout_constraintCircle = 5640;

        public static final int Layout_layout_constraintCircleAngle = 5641;

        public static final int Layout_layout_constraintCircleRadius = 5642;

        public static final int Layout_layout_constraintDimensionRatio = 5643;

        public static final int Layout_layout_constraintEnd_toEndOf = 5644;

        public static final int Layout_layout_constraintEnd_toStartOf = 5645;

        public static final int Layout_layout_constraintGuide_begin = 5646;

        public static final int Layout_layout_constraintGuide_end = 5647;

        public static final int Layout_layout_constraintGuide_percent = 5648;

        public static final int Layout_layout_constraintHeight_default = 5649;

        public static final int Layout_layout_constraintHeight_max = 5650;

        public static final int Layout_layout_constraintHeight_min = 5651;

        public static final int Layout_layout_constraintHeight_percent = 5652;

        public static final int Layout_layout_constraintHorizontal_bias = 5653;

        public static final int Layout_layout_constraintHorizontal_chainStyle = 5654;

        public static final int Layout_layout_constraintHorizontal_weight = 5655;

        public static final int Layout_layout_constraintLeft_creator = 5656;

        public static final int Layout_layout_constraintLeft_toLeftOf = 5657;

        public static final int Layout_layout_constraintLeft_toRightOf = 5658;

        public static final int Layout_layout_constraintRight_creator = 5659;

        public static final int Layout_layout_constraintRight_toLeftOf = 5660;

        public static final int Layout_layout_constraintRight_toRightOf = 5661;

        public static final int Layout_layout_constraintStart_toEndOf = 5662;

        public static final int Layout_layout_constraintStart_toStartOf = 5663;

        public static final int Layout_layout_constraintTop_creator = 5664;

        public static final int Layout_layout_constraintTop_toBottomOf = 5665;

        public static final int Layout_layout_constraintTop_toTopOf = 5666;

        public static final int Layout_layout_constraintVertical_bias = 5667;

        public static final int Layout_layout_constraintVertical_chainStyle = 5668;

        public static final int Layout_layout_constraintVertical_weight = 5669;

        public static final int Layout_layout_constraintWidth_default = 5670;

        public static final int Layout_layout_constraintWidth_max = 5671;

        public static final int Layout_layout_constraintWidth_min = 5672;

        public static final int Layout_layout_constraintWidth_percent = 5673;

        public static final int Layout_layout_editor_absoluteX = 5674;

        public static final int Layout_layout_editor_absoluteY = 5675;

        public static final int Layout_layout_goneMarginBottom = 5676;

        public static final int Layout_layout_goneMarginEnd = 5677;

        public static final int Layout_layout_goneMarginLeft = 5678;

        public static final int Layout_layout_goneMarginRight = 5679;

        public static final int Layout_layout_goneMarginStart = 5680;

        public static final int Layout_layout_goneMarginTop = 5681;

        /**
         * The four Layout_ max and min entries fill 5682 to 5685. They are separate from
         * ConstraintLayout_Layout_android_maxHeight and its neighbours at 5215 to 5218.
         */
        public static final int Layout_maxHeight = 5682;

        public static final int Layout_maxWidth = 5683;

        public static final int Layout_minHeight = 5684;

        public static final int Layout_minWidth = 5685;

        /**
         * The nine LinearLayoutCompat_ names take 5686 to 5694, and LinearLayoutCompat_Layout_
         * follows with four more at 5695 to 5698.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 5686;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5687;

        public static final int LinearLayoutCompat_android_gravity = 5688;

        public static final int LinearLayoutCompat_android_orientation = 5689;

        public static final int LinearLayoutCompat_android_weightSum = 5690;

        public static final int LinearLayoutCompat_divider = 5691;

        public static final int LinearLayoutCompat_dividerPadding = 5692;

        public static final int LinearLayoutCompat_measureWithLargestChild = 5693;

        public static final int LinearLayoutCompat_showDividers = 5694;

        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5695;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 5696;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5697;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 5698;

        /**
         * The two ListPopupWindow_ offsets are 5699 and 5700.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5699;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5700;

        /**
         * The nine MBaseCircleIndicator_ names fill 5701 to 5709, from ci_animator to ci_width.
         */
        public static final int MBaseCircleIndicator_ci_animator = 5701;

        public static final int MBaseCircleIndicator_ci_animator_reverse = 5702;

        public static final int MBaseCircleIndicator_ci_drawable = 5703;

        public static final int MBaseCircleIndicator_ci_drawable_unselected = 5704;

        public static final int MBaseCircleIndicator_ci_gravity = 5705;

        public static final int MBaseCircleIndicator_ci_height = 5706;

        public static final int MBaseCircleIndicator_ci_margin = 5707;

        public static final int MBaseCircleIndicator_ci_orientation = 5708;

        public static final int MBaseCircleIndicator_ci_width = 5709;

        /**
         * The four MaterialAlertDialog_ insets are 5710 to 5713, and the five
         * MaterialAlertDialogTheme_ names follow at 5714 to 5718.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5710;

        public static final int MaterialAlertDialog_backgroundInsetEnd = 5711;

        public static final int MaterialAlertDialog_backgroundInsetStart = 5712;

        public static final int MaterialAlertDialog_backgroundInsetTop = 5713;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5714;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5715;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5716;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5717;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5718;

        /**
         * MaterialAutoCompleteTextView_android_inputType at 5719 is the only name with its prefix
         * here.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 5719;

        /**
         * The 21 MaterialButton_ names fill 5720 to 5740, from MaterialButton_android_background
         * to MaterialButton_strokeWidth.
         */
        public static final int MaterialButton_android_background = 5720;

        public static final int MaterialButton_android_checkable = 5721;

        public static final int MaterialButton_android_insetBottom = 5722;

        public static final int MaterialButton_android_insetLeft = 5723;

        public static final int MaterialButton_android_insetRight = 5724;

        public static final int MaterialButton_android_insetTop = 5725;

        public static final int MaterialButton_backgroundTint = 5726;

        public static final int MaterialButton_backgroundTintMode = 5727;

        public static final int MaterialButton_cornerRadius = 5728;

        public static final int MaterialButton_elevation = 5729;

        public static final int MaterialButton_icon = 5730;

        public static final int MaterialButton_iconGravity = 5731;

        public static final int MaterialButton_iconPadding = 5732;

        public static final int MaterialButton_iconSize = 5733;

        public static final int MaterialButton_iconTint = 5734;

        public static final int MaterialButton_iconTintMode = 5735;

        public static final int MaterialButton_rippleColor = 5736;

        public static final int MaterialButton_shapeAppearance = 5737;

        public static final int MaterialButton_shapeAppearanceOverlay = 5738;

        public static final int MaterialButton_strokeColor = 5739;

        public static final int MaterialButton_strokeWidth = 5740;

        /**
         * The three MaterialButtonToggleGroup_ names take 5741 to 5743.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5741;

        public static final int MaterialButtonToggleGroup_selectionRequired = 5742;

        public static final int MaterialButtonToggleGroup_singleSelection = 5743;

        /**
         * The nine MaterialCalendar_ names take 5744 to 5752. Its year style entries mirror attr's
         * 1120 to 1122.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 5744;

        public static final int MaterialCalendar_dayInvalidStyle = 5745;

        public static final int MaterialCalendar_daySelectedStyle = 5746;

        public static final int MaterialCalendar_dayStyle = 5747;

        public static final int MaterialCalendar_dayTodayStyle = 5748;

        public static final int MaterialCalendar_rangeFillColor = 5749;

        public static final int MaterialCalendar_yearSelectedStyle = 5750;

        public static final int MaterialCalendar_yearStyle = 5751;

        public static final int MaterialCalendar_yearTodayStyle = 5752;

        /**
         * The ten MaterialCalendarItem_ names fill 5753 to 5762.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 5753;

        public static final int MaterialCalendarItem_android_insetLeft = 5754;

        public static final int MaterialCalendarItem_android_insetRight = 5755;

        public static final int MaterialCalendarItem_android_insetTop = 5756;

        public static final int MaterialCalendarItem_itemFillColor = 5757;

        public static final int MaterialCalendarItem_itemShapeAppearance = 5758;

        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5759;

        public static final int MaterialCalendarItem_itemStrokeColor = 5760;

        public static final int MaterialCalendarItem_itemStrokeWidth = 5761;

        public static final int MaterialCalendarItem_itemTextColor = 5762;

        /**
         * The ten MaterialCardView_ names fill 5763 to 5772. The rippleColor suffix appears three
         * times in the group, as Chip_ 5017, MaterialButton_ 5736 and MaterialCardView_ 5767.
         */
        public static final int MaterialCardView_android_checkable = 5763;

        public static final int MaterialCardView_cardForegroundColor = 5764;

        public static final int MaterialCardView_checkedIcon = 5765;

        public static final int MaterialCardView_checkedIconTint = 5766;

        public static final int MaterialCardView_rippleColor = 5767;

        public static final int MaterialCardView_shapeAppearance = 5768;

        public static final int MaterialCardView_shapeAppearanceOverlay = 5769;

        public static final int MaterialCardView_state_dragged = 5770;

        public static final int MaterialCardView_strokeColor = 5771;

        public static final int MaterialCardView_strokeWidth = 5772;

        /**
         * MaterialCheckBox_ takes 5773 and 5774, and MaterialRadioButton_ takes 5775 and 5776,
         * with the same two suffixes in the same order.
         */
        public static final int MaterialCheckBox_buttonTint = 5773;

        public static final int MaterialCheckBox_useMaterialThemeColors = 5774;

        public static final int MaterialRadioButton_buttonTint = 5775;

        public static final int MaterialRadioButton_useMaterialThemeColors = 5776;

        /**
         * MaterialShape_shapeAppearance (5777) and MaterialShape_shapeAppearanceOverlay (5778) are
         * distinct from the shapeAppearance pairs under Chip_ (5018, 5019), MaterialButton_ (5737,
         * 5738) and MaterialCardView_ (5768, 5769).
         */
        public static final int MaterialShape_shapeAppearance = 5777;

        public static final int MaterialShape_shapeAppearanceOverlay = 5778;

        /**
         * android_lineHeight and lineHeight are separate constants under each prefix:
         * MaterialTextAppearance_ has 5779 and 5780, and MaterialTextView_ has 5781 and 5783.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 5779;

        public static final int MaterialTextAppearance_lineHeight = 5780;

        public static final int MaterialTextView_android_lineHeight = 5781;

        public static final int MaterialTextView_android_textAppearance = 5782;

        public static final int MaterialTextView_lineHeight = 5783;

        /**
         * The six MenuGroup_ names take 5784 to 5789, all with the android_ infix.
         */
        public static final int MenuGroup_android_checkableBehavior = 5784;

        public static final int MenuGroup_android_enabled = 5785;

        public static final int MenuGroup_android_id = 5786;

        public static final int MenuGroup_android_menuCategory = 5787;

        public static final int MenuGroup_android_orderInCategory = 5788;

        public static final int MenuGroup_android_visible = 5789;

        /**
         * The 23 MenuItem_ names fill 5790 to 5812. The count checks out: 5812 minus 5790 plus 1
         * is 23.
         */
        public static final int MenuItem_actionLayout = 5790;

        public static final int MenuItem_actionProviderClass = 5791;

        public static final int MenuItem_actionViewClass = 5792;

        public static final int MenuItem_alphabeticModifiers = 5793;

        public static final int MenuItem_android_alphabeticShortcut = 5794;

        public static final int MenuItem_android_checkable = 5795;

        public static final int MenuItem_android_checked = 5796;

        public static final int MenuItem_android_enabled = 5797;

        public static final int MenuItem_android_icon = 5798;

        public static final int MenuItem_android_id = 5799;

        public static final int MenuItem_android_menuCategory = 5800;

        public static final int MenuItem_android_numericShortcut = 5801;

        public static final int MenuItem_android_onClick = 5802;

        public static final int MenuItem_android_orderInCategory = 5803;

        public static final int MenuItem_android_title = 5804;

        public static final int MenuItem_android_titleCondensed = 5805;

        public static final int MenuItem_android_visible = 5806;

        public static final int MenuItem_contentDescription = 5807;

        public static final int MenuItem_iconTint = 5808;

        public static final int MenuItem_iconTintMode = 5809;

        public static final int MenuItem_numericModifiers = 5810;

        public static final int MenuItem_showAsAction = 5811;

        public static final int MenuItem_tooltipText = 5812;

        /**
         * The nine MenuView_ names fill 5813 to 5821.
         */
        public static final int MenuView_android_headerBackground = 5813;

        public static final int MenuView_android_horizontalDivider = 5814;

        public static final int MenuView_android_itemBackground = 5815;

        public static final int MenuView_android_itemIconDisabledAlpha = 5816;

        public static final int MenuView_android_itemTextAppearance = 5817;

        public static final int MenuView_android_verticalDivider = 5818;

        public static final int MenuView_android_windowAnimationStyle = 5819;

        public static final int MenuView_preserveIconSpacing = 5820;

        public static final int MenuView_subMenuArrow = 5821;

        /**
         * The six MockView_ names take 5822 to 5827.
         */
        public static final int MockView_mock_diagonalsColor = 5822;

        public static final int MockView_mock_label = 5823;

        public static final int MockView_mock_labelBackgroundColor = 5824;

        public static final int MockView_mock_labelColor = 5825;

        public static final int MockView_mock_showDiagonals = 5826;

        public static final int MockView_mock_showLabel = 5827;

        /**
         * The Motion prefixes continue in order after one another. Motion_ takes 5828 to 5833,
         * MotionHelper_ 5834 to 5835, MotionLayout_ 5836 to 5841, MotionScene_ 5842 to 5843 and
         * MotionTelltales_ 5844 to 5846.
         */
        public static final int Motion_animate_relativeTo = 5828;

        public static final int Motion_drawPath = 5829;

        public static final int Motion_motionPathRotate = 5830;

        public static final int Motion_motionStagger = 5831;

        public static final int Motion_pathMotionArc = 5832;

        public static final int Motion_transitionEasing = 5833;

        public static final int MotionHelper_onHide = 5834;

        public static final int MotionHelper_onShow = 5835;

        public static final int MotionLayout_applyMotionScene = 5836;

        public static final int MotionLayout_currentState = 5837;

        public static final int MotionLayout_layoutDescription = 5838;

        public static final int MotionLayout_motionDebug = 5839;

        public static final int MotionLayout_motionProgress = 5840;

        public static final int MotionLayout_showPaths = 5841;

        public static final int MotionScene_defaultDuration = 5842;

        public static final int MotionScene_layoutDuringTransition = 5843;

        public static final int MotionTelltales_telltales_tailColor = 5844;

        public static final int MotionTelltales_telltales_tailScale = 5845;

        public static final int MotionTelltales_telltales_velocityMode = 5846;

        /**
         * The 21 NavigationView_ names fill 5847 to 5867.
         */
        public static final int NavigationView_android_background = 5847;

        public static final int NavigationView_android_fitsSystemWindows = 5848;

        public static final int NavigationView_android_maxWidth = 5849;

        public static final int NavigationView_elevation = 5850;

        public static final int NavigationView_headerLayout = 5851;

        public static final int NavigationView_itemBackground = 5852;

        public static final int NavigationView_itemHorizontalPadding = 5853;

        public static final int NavigationView_itemIconPadding = 5854;

        public static final int NavigationView_itemIconSize = 5855;

        public static final int NavigationView_itemIconTint = 5856;

        public static final int NavigationView_itemMaxLines = 5857;

        public static final int NavigationView_itemShapeAppearance = 5858;

        public static final int NavigationView_itemShapeAppearanceOverlay = 5859;

        public static final int NavigationView_itemShapeFillColor = 5860;

        public static final int NavigationView_itemShapeInsetBottom = 5861;

        public static final int NavigationView_itemShapeInsetEnd = 5862;

        public static final int NavigationView_itemShapeInsetStart = 5863;

        public static final int NavigationView_itemShapeInsetTop = 5864;

        public static final int NavigationView_itemTextAppearance = 5865;

        public static final int NavigationView_itemTextColor = 5866;

        public static final int NavigationView_menu = 5867;

        /**
         * OnClick_ takes 5868 and 5869, and the twelve OnSwipe_ names follow at 5870 to 5881.
         */
        public static final int OnClick_clickAction = 5868;

        public static final int OnClick_targetId = 5869;

        public static final int OnSwipe_dragDirection = 5870;

        public static final int OnSwipe_dragScale = 5871;

        public static final int OnSwipe_dragThreshold = 5872;

        public static final int OnSwipe_limitBoundsTo = 5873;

        public static final int OnSwipe_maxAcceleration = 5874;

        public static final int OnSwipe_maxVelocity = 5875;

        public static final int OnSwipe_moveWhenScrollAtTop = 5876;

        public static final int OnSwipe_nestedScrollFlags = 5877;

        public static final int OnSwipe_onTouchUp = 5878;

        public static final int OnSwipe_touchAnchorId = 5879;

        public static final int OnSwipe_touchAnchorSide = 5880;

        public static final int OnSwipe_touchRegionId = 5881;

        /**
         * The six PictureLongScaleImageView_ names take 5882 to 5887. Two of them share suffixes
         * with attr entries: tileBackgroundColor (1032) and zoomEnabled (1123).
         */
        public static final int PictureLongScaleImageView_assetName = 5882;

        public static final int PictureLongScaleImageView_panEnabled = 5883;

        public static final int PictureLongScaleImageView_quickScaleEnabled = 5884;

        public static final int PictureLongScaleImageView_src = 5885;

        public static final int PictureLongScaleImageView_tileBackgroundColor = 5886;

        public static final int PictureLongScaleImageView_zoomEnabled = 5887;

        /**
         * PopupWindow_ takes 5888 to 5890, and PopupWindowBackgroundState_state_above_anchor
         * follows at 5891.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 5888;

        public static final int PopupWindow_android_popupBackground = 5889;

        public static final int PopupWindow_overlapAnchor = 5890;

        public static final int PopupWindowBackgroundState_state_above_anchor = 5891;

        /**
         * The two PreviewView_ names are 5892 and 5893.
         */
        public static final int PreviewView_implementationMode = 5892;

        public static final int PreviewView_scaleType = 5893;

        /**
         * The five PropertySet_ names take 5894 to 5898.
         */
        public static final int PropertySet_android_alpha = 5894;

        public static final int PropertySet_android_visibility = 5895;

        public static final int PropertySet_layout_constraintTag = 5896;

        public static final int PropertySet_motionProgress = 5897;

        public static final int PropertySet_visibilityMode = 5898;

        /**
         * RangeSlider_values at 5899 is followed by the two RecycleListView_ names at 5900 and
         * 5901.
         */
        public static final int RangeSlider_values = 5899;

        public static final int RecycleListView_paddingBottomNoButtons = 5900;

        public static final int RecycleListView_paddingTopNoTitle = 5901;

        /**
         * At 5902, this is the highest value in the file, ending the third styleable run of 325
         * entries that began at 5578.
         */
        public static final int RecyclerView_android_clipToPadding = 5902;
    }
}
