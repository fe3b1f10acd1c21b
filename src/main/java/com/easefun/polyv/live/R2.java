/*
 * Declares int identifier constants grouped into nested classes by kind: anim, array, attr, bool,
 * drawable, id, style and styleable. There are no methods, instances or mutable state, so no call
 * order matters; callers read a field such as R2.id.title and pass the int on. Every field is a
 * static final int set from a literal, which makes it a compile-time constant that javac copies
 * into each class that reads it, so a changed value reaches callers only when they are recompiled.
 * The groups hold value ranges that rise in the order the groups are declared and never overlap,
 * so no two fields shown share a value.
 */
package com.easefun.polyv.live;




/*
 * Resource identifier constants; this part declares the nested style identifiers.
 */



// Resource identifier constants for attributes, arrays and animations.
public final class R2 {
    /**
     * Animation identifiers 1 to 78 with no gaps: 78 fields from abc_fade_in to
     * v_fragment_pop_exit. The nested class is static, so R2.anim.slide_in_left needs no R2
     * instance, and it is final, so it cannot be subclassed to add or shadow entries.
     */
    public static final class anim {
        /**
         * abc_fade_in = 1 is the lowest value in R2 and no field uses 0, so an int of 0 held where
         * one of these is expected matches none of them.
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

    /**
     * Array identifiers pick up right after anim's last value of 78 and run from 79 to 86, eight
     * fields with no gaps.
     */
    public static final class array {
        public static final int bit_arrys = 79;
        public static final int format_week_day = 80;
        /**
         * The pixel_format and player families each have three separate constants, entries,
         * entry_summaries and entry_values; for the player family they are 82, 84 and 86, so each
         * variant must be named on its own.
         */
        public static final int pref_entries_pixel_format = 81;
        public static final int pref_entries_player = 82;
        public static final int pref_entry_summaries_pixel_format = 83;
        public static final int pref_entry_summaries_player = 84;
        public static final int pref_entry_values_pixel_format = 85;
        public static final int pref_entry_values_player = 86;
    }


    /**
     * Attribute identifiers in two unbroken runs: 87 to 593 from actionBarDivider to
     * labelBehavior, then 1093 to 1257 from tabTextColor to zoomEnabled. Names follow plain
     * character-code order, where uppercase letters come before the underscore and the underscore
     * comes before lowercase letters. For that reason back_color comes before background, and
     * buttonTintMode comes before button_icon_color.
     */
    public static final class attr {

        /**
         * actionBarDivider = 87 is one past array's last value of 86. The attr range starts right
         * where array's range ends.
         */
        public static final int actionBarDivider = 87;
        public static final int actionBarItemBackground = 88;
        public static final int actionBarPopupTheme = 89;
        public static final int actionBarSize = 90;
        public static final int actionBarSplitStyle = 91;
        public static final int actionBarStyle = 92;
        public static final int actionBarTabBarStyle = 93;
        public static final int actionBarTabStyle = 94;
        public static final int actionBarTabTextStyle = 95;
        public static final int actionBarTheme = 96;
        public static final int actionBarWidgetTheme = 97;
        public static final int actionButtonStyle = 98;
        public static final int actionDropDownStyle = 99;
        public static final int actionLayout = 100;
        public static final int actionMenuTextAppearance = 101;
        public static final int actionMenuTextColor = 102;
        public static final int actionModeBackground = 103;
        public static final int actionModeCloseButtonStyle = 104;
        public static final int actionModeCloseContentDescription = 105;
        public static final int actionModeCloseDrawable = 106;
        public static final int actionModeCopyDrawable = 107;
        public static final int actionModeCutDrawable = 108;
        public static final int actionModeFindDrawable = 109;
        public static final int actionModePasteDrawable = 110;
        public static final int actionModePopupWindowStyle = 111;
        public static final int actionModeSelectAllDrawable = 112;
        public static final int actionModeShareDrawable = 113;
        public static final int actionModeSplitBackground = 114;
        public static final int actionModeStyle = 115;
        public static final int actionModeTheme = 116;
        public static final int actionModeWebSearchDrawable = 117;
        public static final int actionOverflowButtonStyle = 118;
        public static final int actionOverflowMenuStyle = 119;
        public static final int actionProviderClass = 120;
        public static final int actionTextColorAlpha = 121;
        public static final int actionViewClass = 122;
        public static final int activityChooserViewStyle = 123;
        public static final int adjustable = 124;
        public static final int alertDialogButtonGroupStyle = 125;
        public static final int alertDialogCenterButtons = 126;
        public static final int alertDialogStyle = 127;
        public static final int alertDialogTheme = 128;
        public static final int allowDividerAbove = 129;
        public static final int allowDividerAfterLastItem = 130;
        public static final int allowDividerBelow = 131;
        public static final int allowStacking = 132;
        public static final int alpha = 133;
        public static final int alphabeticModifiers = 134;
        public static final int altSrc = 135;
        public static final int animate_relativeTo = 136;
        public static final int animationMode = 137;
        public static final int appBarLayoutStyle = 138;
        public static final int applyMotionScene = 139;
        public static final int arcMode = 140;
        public static final int arrowHeadLength = 141;
        public static final int arrowShaftLength = 142;
        public static final int assetName = 143;
        public static final int attributeName = 144;
        public static final int autoCompleteTextViewStyle = 145;
        public static final int autoSizeMaxTextSize = 146;
        public static final int autoSizeMinTextSize = 147;
        public static final int autoSizePresetSizes = 148;
        public static final int autoSizeStepGranularity = 149;
        public static final int autoSizeTextType = 150;
        public static final int autoTransition = 151;
        /**
         * back_color (152), backgroundColor (154) and bg_color (183) are three separate constants,
         * and using one in place of another gives a different identifier.
         */
        public static final int back_color = 152;
        public static final int background = 153;
        public static final int backgroundColor = 154;
        public static final int backgroundInsetBottom = 155;
        public static final int backgroundInsetEnd = 156;
        public static final int backgroundInsetStart = 157;
        public static final int backgroundInsetTop = 158;
        public static final int backgroundOverlayColorAlpha = 159;
        public static final int backgroundSplit = 160;
        public static final int backgroundStacked = 161;
        public static final int backgroundTint = 162;
        public static final int backgroundTintMode = 163;
        public static final int badgeGravity = 164;
        public static final int badgeStyle = 165;
        public static final int badgeTextColor = 166;
        public static final int barLength = 167;
        public static final int bar_width = 168;
        public static final int barrierAllowsGoneWidgets = 169;
        public static final int barrierDirection = 170;
        public static final int barrierMargin = 171;
        public static final int behavior_autoHide = 172;
        public static final int behavior_autoShrink = 173;
        public static final int behavior_draggable = 174;
        public static final int behavior_expandedOffset = 175;
        public static final int behavior_fitToContents = 176;
        public static final int behavior_halfExpandedRatio = 177;
        public static final int behavior_hideable = 178;
        public static final int behavior_overlapTop = 179;
        public static final int behavior_peekHeight = 180;
        public static final int behavior_saveFlags = 181;
        public static final int behavior_skipCollapsed = 182;
        public static final int bg_color = 183;
        public static final int blurOverlayColor = 184;
        public static final int borderWidth = 185;
        public static final int borderlessButtonStyle = 186;
        public static final int bottomAppBarStyle = 187;
        public static final int bottomEdgeSwipeOffset = 188;
        public static final int bottomNavigationStyle = 189;
        public static final int bottomSheetDialogTheme = 190;
        public static final int bottomSheetStyle = 191;
        public static final int boxBackgroundColor = 192;
        public static final int boxBackgroundMode = 193;
        public static final int boxCollapsedPaddingTop = 194;
        public static final int boxCornerRadiusBottomEnd = 195;
        public static final int boxCornerRadiusBottomStart = 196;
        public static final int boxCornerRadiusTopEnd = 197;
        public static final int boxCornerRadiusTopStart = 198;
        public static final int boxStrokeColor = 199;
        public static final int boxStrokeErrorColor = 200;
        public static final int boxStrokeWidth = 201;
        public static final int boxStrokeWidthFocused = 202;
        public static final int brightness = 203;
        public static final int btnStyle = 204;
        public static final int buttonBarButtonStyle = 205;
        public static final int buttonBarNegativeButtonStyle = 206;
        public static final int buttonBarNeutralButtonStyle = 207;
        public static final int buttonBarPositiveButtonStyle = 208;
        public static final int buttonBarStyle = 209;
        public static final int buttonCompat = 210;
        public static final int buttonGravity = 211;
        public static final int buttonIconColor = 212;
        public static final int buttonIconDimen = 213;
        public static final int buttonIconSize = 214;
        public static final int buttonIconStrokeWidth = 215;
        public static final int buttonPanelSideLayout = 216;
        public static final int buttonStyle = 217;
        public static final int buttonStyleSmall = 218;
        public static final int buttonTint = 219;
        public static final int buttonTintMode = 220;
        /**
         * The snake-case button_icon_color, button_icon_size and button_icon_stroke_width (221 to
         * 223) are separate constants from the camel-case buttonIconColor, buttonIconSize and
         * buttonIconStrokeWidth (212, 214, 215). In styleable, the PLVHorizontalExpandMenu_ fields
         * use the snake spelling and the PLVLSDocumentControllerExpandMenu_ fields use the camel
         * spelling.
         */
        public static final int button_icon_color = 221;
        public static final int button_icon_size = 222;
        public static final int button_icon_stroke_width = 223;
        public static final int button_style = 224;
        public static final int captchaHeight = 225;
        public static final int captchaWidth = 226;
        public static final int captureMode = 227;
        public static final int cardBackgroundColor = 228;
        public static final int cardCornerRadius = 229;
        public static final int cardElevation = 230;
        public static final int cardForegroundColor = 231;
        public static final int cardMaxElevation = 232;
        public static final int cardPreventCornerOverlap = 233;
        public static final int cardUseCompatPadding = 234;
        public static final int cardViewStyle = 235;
        public static final int chainUseRtl = 236;
        public static final int charBackground = 237;
        public static final int charPadding = 238;
        public static final int checkBoxPreferenceStyle = 239;
        public static final int checkboxStyle = 240;
        public static final int checkedButton = 241;
        public static final int checkedChip = 242;
        public static final int checkedIcon = 243;
        public static final int checkedIconEnabled = 244;
        public static final int checkedIconTint = 245;
        public static final int checkedIconVisible = 246;
        public static final int checkedTextViewStyle = 247;
        public static final int chipBackgroundColor = 248;
        public static final int chipCornerRadius = 249;
        public static final int chipEndPadding = 250;
        public static final int chipGroupStyle = 251;
        public static final int chipIcon = 252;
        public static final int chipIconEnabled = 253;
        public static final int chipIconSize = 254;
        public static final int chipIconTint = 255;
        public static final int chipIconVisible = 256;
        public static final int chipMinHeight = 257;
        public static final int chipMinTouchTargetSize = 258;
        public static final int chipSpacing = 259;
        public static final int chipSpacingHorizontal = 260;
        public static final int chipSpacingVertical = 261;
        public static final int chipStandaloneStyle = 262;
        public static final int chipStartPadding = 263;
        public static final int chipStrokeColor = 264;
        public static final int chipStrokeWidth = 265;
        public static final int chipStyle = 266;
        public static final int chipSurfaceColor = 267;
        public static final int circleRadius = 268;
        public static final int civ_border_color = 269;
        public static final int civ_border_overlay = 270;
        public static final int civ_border_width = 271;
        public static final int civ_circle_background_color = 272;
        public static final int civ_fill_color = 273;
        public static final int clickAction = 274;
        public static final int clickToClose = 275;
        public static final int closeIcon = 276;
        public static final int closeIconEnabled = 277;
        public static final int closeIconEndPadding = 278;
        public static final int closeIconSize = 279;
        public static final int closeIconStartPadding = 280;
        public static final int closeIconTint = 281;
        public static final int closeIconVisible = 282;
        public static final int closeItemLayout = 283;
        public static final int collapseContentDescription = 284;
        public static final int collapseIcon = 285;
        public static final int collapsedTitleGravity = 286;
        public static final int collapsedTitleTextAppearance = 287;
        public static final int color = 288;
        public static final int colorAccent = 289;
        public static final int colorBackgroundFloating = 290;
        public static final int colorButtonNormal = 291;
        public static final int colorControlActivated = 292;
        public static final int colorControlHighlight = 293;
        public static final int colorControlNormal = 294;
        public static final int colorError = 295;
        public static final int colorOnBackground = 296;
        public static final int colorOnError = 297;
        public static final int colorOnPrimary = 298;
        public static final int colorOnPrimarySurface = 299;
        public static final int colorOnSecondary = 300;
        public static final int colorOnSurface = 301;
        public static final int colorPrimary = 302;
        public static final int colorPrimaryDark = 303;
        public static final int colorPrimarySurface = 304;
        public static final int colorPrimaryVariant = 305;
        public static final int colorSecondary = 306;
        public static final int colorSecondaryVariant = 307;
        public static final int colorSurface = 308;
        public static final int colorSwitchThumbNormal = 309;
        public static final int commitIcon = 310;
        public static final int constraintSet = 311;
        public static final int constraintSetEnd = 312;
        public static final int constraintSetStart = 313;
        public static final int constraint_referenced_ids = 314;
        public static final int constraint_referenced_tags = 315;
        public static final int constraints = 316;
        public static final int content = 317;
        public static final int contentDescription = 318;
        public static final int contentInsetEnd = 319;
        public static final int contentInsetEndWithActions = 320;
        public static final int contentInsetLeft = 321;
        public static final int contentInsetRight = 322;
        public static final int contentInsetStart = 323;
        public static final int contentInsetStartWithNavigation = 324;
        public static final int contentPadding = 325;
        public static final int contentPaddingBottom = 326;
        public static final int contentPaddingLeft = 327;
        public static final int contentPaddingRight = 328;
        public static final int contentPaddingTop = 329;
        public static final int contentScrim = 330;
        public static final int contrast = 331;
        public static final int controlBackground = 332;
        public static final int coordinatorLayoutStyle = 333;
        public static final int cornerFamily = 334;
        public static final int cornerFamilyBottomLeft = 335;
        public static final int cornerFamilyBottomRight = 336;
        public static final int cornerFamilyTopLeft = 337;
        public static final int cornerFamilyTopRight = 338;
        public static final int cornerRadius = 339;
        public static final int cornerSize = 340;
        public static final int cornerSizeBottomLeft = 341;
        public static final int cornerSizeBottomRight = 342;
        public static final int cornerSizeTopLeft = 343;
        public static final int cornerSizeTopRight = 344;
        public static final int corner_radius = 345;
        public static final int counterEnabled = 346;
        public static final int counterMaxLength = 347;
        public static final int counterOverflowTextAppearance = 348;
        public static final int counterOverflowTextColor = 349;
        public static final int counterTextAppearance = 350;
        public static final int counterTextColor = 351;
        public static final int cpv_innerBackgroundColor = 352;
        public static final int cpv_innerPadding = 353;
        public static final int cpv_innerProgressColor = 354;
        public static final int cpv_outerColor = 355;
        public static final int cpv_outerSize = 356;
        public static final int cpv_progressNormalColor = 357;
        public static final int cpv_progressNormalSize = 358;
        public static final int cpv_progressReachColor = 359;
        public static final int cpv_progressReachSize = 360;
        public static final int cpv_progressStartArc = 361;
        public static final int cpv_progressStyle = 362;
        public static final int cpv_progressTextColor = 363;
        public static final int cpv_progressTextOffset = 364;
        public static final int cpv_progressTextPrefix = 365;
        public static final int cpv_progressTextSize = 366;
        public static final int cpv_progressTextSkewX = 367;
        public static final int cpv_progressTextSuffix = 368;
        public static final int cpv_progressTextVisible = 369;
        public static final int cpv_radius = 370;
        public static final int cpv_reachCapRound = 371;
        public static final int crossfade = 372;
        public static final int currentState = 373;
        public static final int curveFit = 374;
        public static final int customBoolean = 375;
        public static final int customColorDrawableValue = 376;
        public static final int customColorValue = 377;
        public static final int customDimension = 378;
        public static final int customFloatValue = 379;
        public static final int customIntegerValue = 380;
        public static final int customNavigationLayout = 381;
        public static final int customPixelDimension = 382;
        public static final int customStringValue = 383;
        public static final int dayInvalidStyle = 384;
        public static final int daySelectedStyle = 385;
        public static final int dayStyle = 386;
        public static final int dayTodayStyle = 387;
        public static final int defaultDuration = 388;
        public static final int defaultQueryHint = 389;
        public static final int defaultState = 390;
        public static final int defaultValue = 391;
        public static final int deltaPolarAngle = 392;
        public static final int deltaPolarRadius = 393;
        public static final int dependency = 394;
        public static final int deriveConstraintsFrom = 395;
        public static final int dialogCornerRadius = 396;
        public static final int dialogIcon = 397;
        public static final int dialogLayout = 398;
        public static final int dialogMessage = 399;
        public static final int dialogPreferenceStyle = 400;
        public static final int dialogPreferredPadding = 401;
        public static final int dialogTheme = 402;
        public static final int dialogTitle = 403;
        public static final int disableDependentsState = 404;
        public static final int displayOptions = 405;
        public static final int divider = 406;
        public static final int dividerHorizontal = 407;
        public static final int dividerPadding = 408;
        public static final int dividerVertical = 409;
        public static final int dragDirection = 410;
        public static final int dragScale = 411;
        public static final int dragThreshold = 412;
        public static final int drag_edge = 413;
        public static final int drawPath = 414;
        public static final int drawableBottomCompat = 415;
        public static final int drawableEndCompat = 416;
        public static final int drawableLeftCompat = 417;
        public static final int drawableRightCompat = 418;
        public static final int drawableSize = 419;
        public static final int drawableStartCompat = 420;
        public static final int drawableTint = 421;
        public static final int drawableTintMode = 422;
        public static final int drawableTopCompat = 423;
        public static final int drawerArrowStyle = 424;
        public static final int dropDownListViewStyle = 425;
        public static final int dropdownListPreferredItemHeight = 426;
        public static final int dropdownPreferenceStyle = 427;
        public static final int duration = 428;
        public static final int editTextBackground = 429;
        public static final int editTextColor = 430;
        public static final int editTextPreferenceStyle = 431;
        public static final int editTextStyle = 432;
        public static final int elevation = 433;
        public static final int elevationOverlayColor = 434;
        public static final int elevationOverlayEnabled = 435;
        public static final int enabled = 436;
        public static final int endIconCheckable = 437;
        public static final int endIconContentDescription = 438;
        public static final int endIconDrawable = 439;
        public static final int endIconMode = 440;
        public static final int endIconTint = 441;
        public static final int endIconTintMode = 442;
        public static final int enforceMaterialTheme = 443;
        public static final int enforceTextAppearance = 444;
        public static final int ensureMinTouchTargetSize = 445;
        public static final int entries = 446;
        public static final int entryValues = 447;
        public static final int errorContentDescription = 448;
        public static final int errorEnabled = 449;
        public static final int errorIconDrawable = 450;
        public static final int errorIconTint = 451;
        public static final int errorIconTintMode = 452;
        public static final int errorTextAppearance = 453;
        public static final int errorTextColor = 454;
        public static final int expandActivityOverflowButtonDrawable = 455;
        /**
         * expandTime = 456 and expand_time = 457 differ only in spelling, yet they are two
         * constants one value apart, and neither stands in for the other.
         */
        public static final int expandTime = 456;
        public static final int expand_time = 457;
        public static final int expanded = 458;
        public static final int expandedTitleGravity = 459;
        public static final int expandedTitleMargin = 460;
        public static final int expandedTitleMarginBottom = 461;
        public static final int expandedTitleMarginEnd = 462;
        public static final int expandedTitleMarginStart = 463;
        public static final int expandedTitleMarginTop = 464;
        public static final int expandedTitleTextAppearance = 465;
        public static final int extendMotionSpec = 466;
        public static final int extendedFloatingActionButtonStyle = 467;
        public static final int fabAlignmentMode = 468;
        public static final int fabAnimationMode = 469;
        public static final int fabCradleMargin = 470;
        public static final int fabCradleRoundedCornerRadius = 471;
        public static final int fabCradleVerticalOffset = 472;
        public static final int fabCustomSize = 473;
        public static final int fabSize = 474;
        public static final int fastScrollEnabled = 475;
        public static final int fastScrollHorizontalThumbDrawable = 476;
        public static final int fastScrollHorizontalTrackDrawable = 477;
        public static final int fastScrollVerticalThumbDrawable = 478;
        public static final int fastScrollVerticalTrackDrawable = 479;
        public static final int firstBaselineToTopHeight = 480;
        public static final int flash = 481;
        public static final int floatingActionButtonStyle = 482;
        public static final int flow_firstHorizontalBias = 483;
        public static final int flow_firstHorizontalStyle = 484;
        public static final int flow_firstVerticalBias = 485;
        public static final int flow_firstVerticalStyle = 486;
        public static final int flow_horizontalAlign = 487;
        public static final int flow_horizontalBias = 488;
        public static final int flow_horizontalGap = 489;
        public static final int flow_horizontalStyle = 490;
        public static final int flow_lastHorizontalBias = 491;
        public static final int flow_lastHorizontalStyle = 492;
        public static final int flow_lastVerticalBias = 493;
        public static final int flow_lastVerticalStyle = 494;
        public static final int flow_maxElementsWrap = 495;
        public static final int flow_padding = 496;
        public static final int flow_verticalAlign = 497;
        public static final int flow_verticalBias = 498;
        public static final int flow_verticalGap = 499;
        public static final int flow_verticalStyle = 500;
        public static final int flow_wrapMode = 501;
        public static final int font = 502;
        public static final int fontFamily = 503;
        public static final int fontProviderAuthority = 504;
        public static final int fontProviderCerts = 505;
        public static final int fontProviderFetchStrategy = 506;
        public static final int fontProviderFetchTimeout = 507;
        public static final int fontProviderPackage = 508;
        public static final int fontProviderQuery = 509;
        public static final int fontProviderSystemFontFamily = 510;
        public static final int fontStyle = 511;
        public static final int fontVariationSettings = 512;
        public static final int fontWeight = 513;
        public static final int foregroundInsidePadding = 514;
        public static final int fragment = 515;
        public static final int framePosition = 516;
        public static final int freezesAnimation = 517;
        public static final int gapBetweenBars = 518;
        public static final int gestureInsetBottomIgnored = 519;
        public static final int gifSource = 520;
        public static final int goIcon = 521;
        public static final int gpuimage_show_loading = 522;
        public static final int gpuimage_surface_type = 523;
        public static final int haloColor = 524;
        public static final int haloRadius = 525;
        public static final int headerLayout = 526;
        public static final int height = 527;
        public static final int helperText = 528;
        public static final int helperTextEnabled = 529;
        public static final int helperTextTextAppearance = 530;
        public static final int helperTextTextColor = 531;
        public static final int hideMotionSpec = 532;
        public static final int hideOnContentScroll = 533;
        public static final int hideOnScroll = 534;
        public static final int hintAnimationEnabled = 535;
        public static final int hintEnabled = 536;
        public static final int hintTextAppearance = 537;
        public static final int hintTextColor = 538;
        public static final int homeAsUpIndicator = 539;
        public static final int homeLayout = 540;
        public static final int horizontalOffset = 541;
        public static final int hoveredFocusedTranslationZ = 542;
        public static final int icon = 543;
        public static final int iconEndPadding = 544;
        public static final int iconGravity = 545;
        public static final int iconPadding = 546;
        public static final int iconSize = 547;
        public static final int iconSpaceReserved = 548;
        public static final int iconStartPadding = 549;
        public static final int iconTint = 550;
        public static final int iconTintMode = 551;
        public static final int iconifiedByDefault = 552;
        public static final int imageButtonStyle = 553;
        public static final int implementationMode = 554;
        public static final int indeterminateProgressStyle = 555;
        public static final int indicateColor = 556;
        public static final int initialActivityCount = 557;
        public static final int initialExpandedChildrenCount = 558;
        public static final int innerBorderColor = 559;
        public static final int innerBorderWidth = 560;
        public static final int insetForeground = 561;
        public static final int isLightTheme = 562;
        public static final int isMaterialTheme = 563;
        public static final int isOpaque = 564;
        public static final int isPreferenceVisible = 565;
        public static final int itemBackground = 566;
        public static final int itemFillColor = 567;
        public static final int itemHorizontalPadding = 568;
        public static final int itemHorizontalTranslationEnabled = 569;
        public static final int itemIconPadding = 570;
        public static final int itemIconSize = 571;
        public static final int itemIconTint = 572;
        public static final int itemMaxLines = 573;
        public static final int itemPadding = 574;
        public static final int itemRippleColor = 575;
        public static final int itemShapeAppearance = 576;
        public static final int itemShapeAppearanceOverlay = 577;
        public static final int itemShapeFillColor = 578;
        public static final int itemShapeInsetBottom = 579;
        public static final int itemShapeInsetEnd = 580;
        public static final int itemShapeInsetStart = 581;
        public static final int itemShapeInsetTop = 582;
        public static final int itemSpacing = 583;
        public static final int itemStrokeColor = 584;
        public static final int itemStrokeWidth = 585;
        public static final int itemTextAppearance = 586;
        public static final int itemTextAppearanceActive = 587;
        public static final int itemTextAppearanceInactive = 588;
        public static final int itemTextColor = 589;
        public static final int key = 590;
        public static final int keyPositionType = 591;
        public static final int keylines = 592;
        public static final int labelBehavior = 593;
        /**
         * Values jump here from labelBehavior's 593 to 1093, which is 500 higher, and then run
         * without gaps to zoomEnabled = 1257. No identifier on one side of this point can be
         * reached from one on the other side by a fixed offset.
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
        /**
         * attr.text (1109) and id.text (4435) share a simple name but live in different nested
         * classes. Each must be qualified by its class, and static imports of both would clash.
         */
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
        /**
         * attr.title is 1161, while id.title is 4457. The class qualifier decides which one a
         * reference means.
         */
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
        /**
         * The sixteen ucrop_ attributes from 1204 to 1219 match, name for name, the
         * ucrop_AspectRatioTextView_ and ucrop_UCropView_ fields in styleable, but those hold 8069
         * to 8084, so the two groups are not interchangeable.
         */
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
        /**
         * The nine water_mark_ attributes run from 1228 to 1236. The WaterMarkView_ fields in
         * styleable repeat the same nine suffixes at 8060 to 8068.
         */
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
         * zoomEnabled = 1257 closes attr, and bool begins at the next value, 1258.
         */
        public static final int zoomEnabled = 1257;
    }

    /**
     * Boolean identifiers 1258 to 1265, eight fields with no gaps that follow attr's last value
     * directly. The fields are int, so each one names a boolean entry rather than holding one, and
     * an if cannot test them directly.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 1258;
        public static final int abc_allow_stacked_button_bar = 1259;
        public static final int abc_config_actionMenuItemAllCaps = 1260;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1261;
        public static final int config_materialPreferenceIconSpaceReserved = 1262;
        public static final int mdtp_title_all_caps = 1263;
        public static final int mtrl_btn_textappearance_all_caps = 1264;
        public static final int tbrest_test = 1265;
    }

    /**
     * Drawable identifiers 2445 to 2500, 56 fields with no gaps inside the class. The range starts
     * well above bool's last value of 1265.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2445;
        public static final int abc_action_bar_item_background_material = 2446;
        public static final int abc_btn_borderless_material = 2447;
        public static final int abc_btn_check_material = 2448;
        public static final int abc_btn_check_material_anim = 2449;
        /**
         * The digit suffixes in names such as abc_btn_check_to_on_mtrl_000 and _015 are only part
         * of the identifier; the code reads no number from them.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2450;
        public static final int abc_btn_check_to_on_mtrl_015 = 2451;
        public static final int abc_btn_colored_material = 2452;
        public static final int abc_btn_default_mtrl_shape = 2453;
        public static final int abc_btn_radio_material = 2454;
        public static final int abc_btn_radio_material_anim = 2455;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2456;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2457;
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
        public static final int abc_popup_background_mtrl_mult = 2500;
    }

    /**
     * View identifiers 4192 to 4607: 416 fields one value apart, in character-code order of their
     * names. Each field is a constant expression, so these can serve as case labels in a switch on
     * an int. The compiler rejects duplicate labels, but that cannot happen here because all the
     * values are distinct.
     */
    public static final class id {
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
        public static final int right = 4305;
        public static final int rightLeft = 4306;
        public static final int right_icon = 4307;
        public static final int right_ly = 4308;
        public static final int right_side = 4309;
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
        public static final int scrollIndicatorDown = 4334;
        public static final int scrollIndicatorUp = 4335;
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
        /**
         * id.title = 4457 is distinct from attr.title = 1161, so a bare title is ambiguous without
         * the nested class name.
         */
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
         * Names that hold digits sort by character, not by number: tvPoints168 (4491) comes before
         * tvPoints18 (4492), and tvPoints8 (4495) comes after tvPoints66 (4494).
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
         * tv_PlayPause, tv_Quit and tv_Stop (4511 to 4513) come before tv_bitrate (4514) because
         * uppercase letters sort ahead of lowercase ones in character-code order.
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
        public static final int ucrop = 4545;
        public static final int ucrop_frame = 4546;
        public static final int ucrop_photobox = 4547;
        public static final int unchecked = 4548;
        public static final int uniform = 4549;
        public static final int unlabeled = 4550;
        public static final int unread_msg_tv = 4551;
        public static final int up = 4552;
        public static final int upper = 4553;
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
        public static final int zero_corner_chip = 4607;
    }


    /**
     * Style identifiers 5514 to 6044 with no gaps. Reading a field such as R2.style.AppTheme does
     * not initialize R2.style, because a constant variable is inlined at compile time and reading
     * one does not trigger class initialization.
     */
    public static final class style {

        public static final int ActivityTranslucent = 5514;

        public static final int AlertDialog_AppCompat = 5515;

        public static final int AlertDialog_AppCompat_Light = 5516;

        public static final int AndroidThemeColorAccentYellow = 5517;

        public static final int Animation_AppCompat_Dialog = 5518;

        public static final int Animation_AppCompat_DropDownUp = 5519;

        public static final int Animation_AppCompat_Tooltip = 5520;

        public static final int Animation_Design_BottomSheetDialog = 5521;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 5522;

        public static final int AppTheme = 5523;

        public static final int AppTheme_StatusTranslate = 5524;

        public static final int AppTheme_Translate = 5525;

        public static final int AppTheme_Translucent = 5526;

        /**
         * A name such as Base_AlertDialog_AppCompat is one Java identifier, so the underscores
         * give the code no structure it can read, and a related style must be named in full.
         */
        public static final int Base_AlertDialog_AppCompat = 5527;

        public static final int Base_AlertDialog_AppCompat_Light = 5528;

        public static final int Base_Animation_AppCompat_Dialog = 5529;

        public static final int Base_Animation_AppCompat_DropDownUp = 5530;

        public static final int Base_Animation_AppCompat_Tooltip = 5531;

        public static final int Base_CardView = 5532;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 5533;

        public static final int Base_DialogWindowTitle_AppCompat = 5534;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5535;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5536;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5537;

        public static final int Base_TextAppearance_AppCompat = 5538;

        public static final int Base_TextAppearance_AppCompat_Body1 = 5539;

        public static final int Base_TextAppearance_AppCompat_Body2 = 5540;

        public static final int Base_TextAppearance_AppCompat_Button = 5541;

        public static final int Base_TextAppearance_AppCompat_Caption = 5542;

        public static final int Base_TextAppearance_AppCompat_Display1 = 5543;

        public static final int Base_TextAppearance_AppCompat_Display2 = 5544;

        public static final int Base_TextAppearance_AppCompat_Display3 = 5545;

        public static final int Base_TextAppearance_AppCompat_Display4 = 5546;

        public static final int Base_TextAppearance_AppCompat_Headline = 5547;

        public static final int Base_TextAppearance_AppCompat_Inverse = 5548;

        public static final int Base_TextAppearance_AppCompat_Large = 5549;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5550;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5551;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5552;

        public static final int Base_TextAppearance_AppCompat_Medium = 5553;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5554;

        public static final int Base_TextAppearance_AppCompat_Menu = 5555;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 5556;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5557;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5558;

        public static final int Base_TextAppearance_AppCompat_Small = 5559;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5560;

        public static final int Base_TextAppearance_AppCompat_Subhead = 5561;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5562;

        public static final int Base_TextAppearance_AppCompat_Title = 5563;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5564;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 5565;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5566;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5567;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5568;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5569;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5570;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5571;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5572;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5573;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5574;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5575;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5576;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5577;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5578;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5579;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5580;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5581;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5582;

        public static final int Base_TextAppearance_MaterialComponents_Badge = 5583;

        public static final int Base_TextAppearance_MaterialComponents_Button = 5584;

        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5585;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5586;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5587;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5588;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5589;

        public static final int Base_ThemeOverlay_AppCompat = 5590;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5591;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 5592;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5593;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5594;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5595;

        public static final int Base_ThemeOverlay_AppCompat_Light = 5596;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5597;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5598;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5599;

        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5600;

        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5601;

        public static final int Base_Theme_AppCompat = 5602;

        public static final int Base_Theme_AppCompat_CompactMenu = 5603;

        public static final int Base_Theme_AppCompat_Dialog = 5604;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5605;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 5606;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5607;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5608;

        public static final int Base_Theme_AppCompat_Light = 5609;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5610;

        public static final int Base_Theme_AppCompat_Light_Dialog = 5611;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5612;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5613;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5614;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5615;

        public static final int Base_Theme_MaterialComponents = 5616;

        public static final int Base_Theme_MaterialComponents_Bridge = 5617;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 5618;

        public static final int Base_Theme_MaterialComponents_Dialog = 5619;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5620;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5621;

        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5622;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5623;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5624;

        public static final int Base_Theme_MaterialComponents_Light = 5625;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5626;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5627;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5628;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5629;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5630;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5631;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5632;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5633;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5634;

        public static final int Base_Theme_NoActionBar = 5635;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5636;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5637;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5638;

        public static final int Base_V14_Theme_MaterialComponents = 5639;

        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5640;

        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5641;

        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5642;

        public static final int Base_V14_Theme_MaterialComponents_Light = 5643;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5644;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5645;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5646;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5647;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5648;

        public static final int Base_V21_Theme_AppCompat = 5649;

        public static final int Base_V21_Theme_AppCompat_Dialog = 5650;

        public static final int Base_V21_Theme_AppCompat_Light = 5651;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5652;

        public static final int Base_V21_Theme_MaterialComponents = 5653;

        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5654;

        public static final int Base_V21_Theme_MaterialComponents_Light = 5655;

        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5656;

        public static final int Base_V22_Theme_AppCompat = 5657;

        public static final int Base_V22_Theme_AppCompat_Light = 5658;

        public static final int Base_V23_Theme_AppCompat = 5659;

        public static final int Base_V23_Theme_AppCompat_Light = 5660;

        public static final int Base_V26_Theme_AppCompat = 5661;

        public static final int Base_V26_Theme_AppCompat_Light = 5662;

        public static final int Base_V26_Widget_AppCompat_Toolbar = 5663;

        public static final int Base_V28_Theme_AppCompat = 5664;

        public static final int Base_V28_Theme_AppCompat_Light = 5665;

        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5666;

        public static final int Base_V7_Theme_AppCompat = 5667;

        public static final int Base_V7_Theme_AppCompat_Dialog = 5668;

        public static final int Base_V7_Theme_AppCompat_Light = 5669;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5670;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5671;

        public static final int Base_V7_Widget_AppCompat_EditText = 5672;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 5673;

        public static final int Base_Widget_AppCompat_ActionBar = 5674;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5675;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5676;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5677;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5678;

        public static final int Base_Widget_AppCompat_ActionButton = 5679;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5680;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5681;

        public static final int Base_Widget_AppCompat_ActionMode = 5682;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 5683;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5684;

        public static final int Base_Widget_AppCompat_Button = 5685;

        public static final int Base_Widget_AppCompat_ButtonBar = 5686;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5687;

        public static final int Base_Widget_AppCompat_Button_Borderless = 5688;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5689;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5690;

        public static final int Base_Widget_AppCompat_Button_Colored = 5691;

        public static final int Base_Widget_AppCompat_Button_Small = 5692;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5693;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5694;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5695;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5696;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5697;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5698;

        public static final int Base_Widget_AppCompat_EditText = 5699;

        public static final int Base_Widget_AppCompat_ImageButton = 5700;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 5701;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5702;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5703;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5704;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5705;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5706;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5707;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5708;

        public static final int Base_Widget_AppCompat_ListMenuView = 5709;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 5710;

        public static final int Base_Widget_AppCompat_ListView = 5711;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 5712;

        public static final int Base_Widget_AppCompat_ListView_Menu = 5713;

        public static final int Base_Widget_AppCompat_PopupMenu = 5714;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5715;

        public static final int Base_Widget_AppCompat_PopupWindow = 5716;

        public static final int Base_Widget_AppCompat_ProgressBar = 5717;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5718;

        public static final int Base_Widget_AppCompat_RatingBar = 5719;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5720;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 5721;

        public static final int Base_Widget_AppCompat_SearchView = 5722;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5723;

        public static final int Base_Widget_AppCompat_SeekBar = 5724;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5725;

        public static final int Base_Widget_AppCompat_Spinner = 5726;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5727;

        public static final int Base_Widget_AppCompat_TextView = 5728;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5729;

        public static final int Base_Widget_AppCompat_Toolbar = 5730;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5731;

        public static final int Base_Widget_Design_TabLayout = 5732;

        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 5733;

        public static final int Base_Widget_MaterialComponents_CheckedTextView = 5734;

        public static final int Base_Widget_MaterialComponents_Chip = 5735;

        public static final int Base_Widget_MaterialComponents_PopupMenu = 5736;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 5737;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5738;

        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 5739;

        public static final int Base_Widget_MaterialComponents_Slider = 5740;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5741;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5742;

        public static final int Base_Widget_MaterialComponents_TextView = 5743;

        /**
         * The style CardView (5744) and the styleable CardView_ fields share a prefix but not
         * values. For example, CardView_cardBackgroundColor is 6588, and attr.cardBackgroundColor
         * is 228.
         */
        public static final int CardView = 5744;

        public static final int CardView_Dark = 5745;
        /**
         * Values switch from decimal to hexadecimal literals here, which changes nothing at run
         * time: 0x1672 is 5746, one past CardView_Dark's 5745, and the run keeps its step of one.
         */
        public static final int CardView_Light = 0x1672;
        public static final int EmptyTheme = 0x1673;
        public static final int MD_ActionButton = 0x1674;
        public static final int MD_Dark = 0x1675;
        public static final int MD_Dialog_CheckPrompt = 0x1676;
        public static final int MD_Dialog_Icon = 0x1677;
        public static final int MD_Dialog_Message = 0x1678;
        public static final int MD_Dialog_ScrollView_FrameContent = 0x1679;
        public static final int MD_Dialog_Title_Text = 0x167a;
        public static final int MD_Light = 0x167b;
        public static final int MD_ListItem = 0x167c;
        public static final int MD_ListItemText = 0x167d;
        public static final int MD_ListItemText_Choice = 0x167e;
        public static final int MD_ListItem_Choice = 0x167f;
        public static final int MD_ListItem_Control = 0x1680;
        public static final int MD_WindowAnimation = 0x1681;
        public static final int MaterialAlertDialog_MaterialComponents = 0x1682;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x1683;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x1684;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x1685;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1686;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x1687;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1688;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x1689;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x168a;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x168b;
        public static final int PLVEC_Playback_Them_Dialog_Fragment = 0x168c;
        public static final int PictureThemeDialogFragmentAnim = 0x168d;
        public static final int PictureThemeDialogWindowStyle = 0x168e;
        public static final int PictureThemeWindowStyle = 0x168f;
        public static final int Picture_Theme_AlertDialog = 0x1690;
        public static final int Picture_Theme_Dialog = 0x1691;
        public static final int Picture_Theme_Dialog_AudioStyle = 0x1692;
        public static final int Picture_Theme_Translucent = 0x1693;
        public static final int Platform_AppCompat = 0x1694;
        public static final int Platform_AppCompat_Light = 0x1695;
        public static final int Platform_MaterialComponents = 0x1696;
        public static final int Platform_MaterialComponents_Dialog = 0x1697;
        public static final int Platform_MaterialComponents_Light = 0x1698;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x1699;
        public static final int Platform_ThemeOverlay_AppCompat = 0x169a;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x169b;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x169c;
        public static final int Platform_V21_AppCompat = 0x169d;
        public static final int Platform_V21_AppCompat_Light = 0x169e;
        public static final int Platform_V25_AppCompat = 0x169f;
        public static final int Platform_V25_AppCompat_Light = 0x16a0;
        public static final int Platform_Widget_AppCompat_Spinner = 0x16a1;
        public static final int Preference = 0x16a2;
        public static final int PreferenceFragment = 0x16a3;
        public static final int PreferenceFragmentList = 0x16a4;
        public static final int PreferenceFragmentList_Material = 0x16a5;
        public static final int PreferenceFragment_Material = 0x16a6;
        public static final int PreferenceThemeOverlay = 0x16a7;
        public static final int PreferenceThemeOverlay_v14 = 0x16a8;
        public static final int PreferenceThemeOverlay_v14_Material = 0x16a9;
        public static final int Preference_Category = 0x16aa;
        public static final int Preference_Category_Material = 0x16ab;
        public static final int Preference_CheckBoxPreference = 0x16ac;
        public static final int Preference_CheckBoxPreference_Material = 0x16ad;
        public static final int Preference_DialogPreference = 0x16ae;
        public static final int Preference_DialogPreference_EditTextPreference = 0x16af;
        public static final int Preference_DialogPreference_EditTextPreference_Material = 0x16b0;
        public static final int Preference_DialogPreference_Material = 0x16b1;
        public static final int Preference_DropDown = 0x16b2;
        public static final int Preference_DropDown_Material = 0x16b3;
        public static final int Preference_Information = 0x16b4;
        public static final int Preference_Information_Material = 0x16b5;
        public static final int Preference_Material = 0x16b6;
        public static final int Preference_PreferenceScreen = 0x16b7;
        public static final int Preference_PreferenceScreen_Material = 0x16b8;
        public static final int Preference_SeekBarPreference = 0x16b9;
        public static final int Preference_SeekBarPreference_Material = 0x16ba;
        public static final int Preference_SwitchPreference = 0x16bb;
        public static final int Preference_SwitchPreferenceCompat = 0x16bc;
        public static final int Preference_SwitchPreferenceCompat_Material = 0x16bd;
        public static final int Preference_SwitchPreference_Material = 0x16be;
        public static final int Preference_TextAppearanceMaterialBody2 = 0x16bf;
        public static final int Preference_TextAppearanceMaterialSubhead = 0x16c0;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x16c1;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x16c2;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x16c3;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x16c4;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x16c5;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x16c6;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x16c7;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x16c8;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x16c9;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x16ca;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x16cb;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x16cc;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x16cd;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x16ce;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x16cf;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x16d0;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x16d1;
        public static final int ShapeAppearanceOverlay = 0x16d2;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x16d3;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x16d4;
        public static final int ShapeAppearanceOverlay_Cut = 0x16d5;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x16d6;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x16d7;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x16d8;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x16d9;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x16da;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x16db;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x16dc;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x16dd;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x16de;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x16df;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x16e0;
        public static final int ShapeAppearance_MaterialComponents = 0x16e1;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x16e2;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x16e3;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x16e4;
        public static final int ShapeAppearance_MaterialComponents_Test = 0x16e5;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x16e6;
        public static final int Tbc_AppTheme = 0x16e7;
        public static final int Tbc_AppTheme_DarkBackground = 0x16e8;
        public static final int TestStyleWithLineHeight = 0x16e9;
        public static final int TestStyleWithLineHeightAppearance = 0x16ea;
        public static final int TestStyleWithThemeLineHeightAttribute = 0x16eb;
        public static final int TestStyleWithoutLineHeight = 0x16ec;
        public static final int TestThemeWithLineHeight = 0x16ed;
        public static final int TestThemeWithLineHeightDisabled = 0x16ee;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x16ef;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x16f0;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x16f1;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x16f2;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x16f3;
        public static final int TextAppearance_AppCompat = 0x16f4;
        public static final int TextAppearance_AppCompat_Body1 = 0x16f5;
        public static final int TextAppearance_AppCompat_Body2 = 0x16f6;
        public static final int TextAppearance_AppCompat_Button = 0x16f7;
        public static final int TextAppearance_AppCompat_Caption = 0x16f8;
        public static final int TextAppearance_AppCompat_Display1 = 0x16f9;
        public static final int TextAppearance_AppCompat_Display2 = 0x16fa;
        public static final int TextAppearance_AppCompat_Display3 = 0x16fb;
        public static final int TextAppearance_AppCompat_Display4 = 0x16fc;
        public static final int TextAppearance_AppCompat_Headline = 0x16fd;
        public static final int TextAppearance_AppCompat_Inverse = 0x16fe;
        public static final int TextAppearance_AppCompat_Large = 0x16ff;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x1700;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x1701;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x1702;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1703;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1704;
        public static final int TextAppearance_AppCompat_Medium = 0x1705;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x1706;
        public static final int TextAppearance_AppCompat_Menu = 0x1707;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x1708;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x1709;
        public static final int TextAppearance_AppCompat_Small = 0x170a;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x170b;
        public static final int TextAppearance_AppCompat_Subhead = 0x170c;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x170d;
        public static final int TextAppearance_AppCompat_Title = 0x170e;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x170f;
        public static final int TextAppearance_AppCompat_Tooltip = 0x1710;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1711;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1712;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1713;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1714;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x1715;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x1716;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x1717;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x1718;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x1719;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x171a;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x171b;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x171c;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x171d;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x171e;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x171f;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1720;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1721;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x1722;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1723;
        public static final int TextAppearance_Compat_Notification = 0x1724;
        public static final int TextAppearance_Compat_Notification_Info = 0x1725;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x1726;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x1727;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x1728;
        public static final int TextAppearance_Compat_Notification_Media = 0x1729;
        public static final int TextAppearance_Compat_Notification_Time = 0x172a;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x172b;
        public static final int TextAppearance_Compat_Notification_Title = 0x172c;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x172d;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x172e;
        public static final int TextAppearance_Design_Counter = 0x172f;
        public static final int TextAppearance_Design_Counter_Overflow = 0x1730;
        public static final int TextAppearance_Design_Error = 0x1731;
        public static final int TextAppearance_Design_HelperText = 0x1732;
        public static final int TextAppearance_Design_Hint = 0x1733;
        public static final int TextAppearance_Design_Placeholder = 0x1734;
        public static final int TextAppearance_Design_Prefix = 0x1735;
        public static final int TextAppearance_Design_Snackbar_Message = 0x1736;
        public static final int TextAppearance_Design_Suffix = 0x1737;
        public static final int TextAppearance_Design_Tab = 0x1738;
        public static final int TextAppearance_MaterialComponents_Badge = 0x1739;
        public static final int TextAppearance_MaterialComponents_Body1 = 0x173a;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x173b;
        public static final int TextAppearance_MaterialComponents_Button = 0x173c;
        public static final int TextAppearance_MaterialComponents_Caption = 0x173d;
        public static final int TextAppearance_MaterialComponents_Chip = 0x173e;
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x173f;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x1740;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x1741;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x1742;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x1743;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x1744;
        public static final int TextAppearance_MaterialComponents_Overline = 0x1745;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x1746;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x1747;
        public static final int TextAppearance_MaterialComponents_Tooltip = 0x1748;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1749;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x174a;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x174b;
        public static final int ThemeOverlayColorAccentRed = 0x174c;
        public static final int ThemeOverlay_AppCompat = 0x174d;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x174e;
        public static final int ThemeOverlay_AppCompat_Dark = 0x174f;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x1750;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x1751;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x1752;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x1753;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x1754;
        public static final int ThemeOverlay_AppCompat_Light = 0x1755;
        public static final int ThemeOverlay_Design_TextInputEditText = 0x1756;
        public static final int ThemeOverlay_MaterialComponents = 0x1757;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1758;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x1759;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x175a;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x175b;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x175c;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x175d;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x175e;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x175f;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x1760;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x1761;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x1762;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x1763;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x1764;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x1765;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x1766;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1767;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x1768;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x1769;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x176a;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x176b;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x176c;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x176d;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x176e;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x176f;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x1770;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x1771;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x1772;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x1773;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x1774;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x1775;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x1776;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1777;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x1778;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x1779;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x177a;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x177b;
        public static final int Theme_AppCompat = 0x177c;
        public static final int Theme_AppCompat_CompactMenu = 0x177d;
        public static final int Theme_AppCompat_DayNight = 0x177e;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x177f;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x1780;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x1781;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x1782;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x1783;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x1784;
        public static final int Theme_AppCompat_Dialog = 0x1785;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x1786;
        public static final int Theme_AppCompat_Dialog_Alert = 0x1787;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x1788;
        public static final int Theme_AppCompat_Empty = 0x1789;
        public static final int Theme_AppCompat_Light = 0x178a;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x178b;
        public static final int Theme_AppCompat_Light_Dialog = 0x178c;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x178d;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x178e;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x178f;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x1790;
        public static final int Theme_AppCompat_NoActionBar = 0x1791;
        public static final int Theme_Cloudstudy = 0x1792;
        public static final int Theme_Design = 0x1793;
        public static final int Theme_Design_BottomSheetDialog = 0x1794;
        public static final int Theme_Design_Light = 0x1795;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x1796;
        public static final int Theme_Design_Light_NoActionBar = 0x1797;
        public static final int Theme_Design_NoActionBar = 0x1798;
        public static final int Theme_MaterialComponents = 0x1799;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x179a;
        public static final int Theme_MaterialComponents_Bridge = 0x179b;
        /**
         * 0x179c is 6044, the highest style value. The next group, styleable, starts at 6296.
         */
        public static final int Theme_MaterialComponents_CompactMenu = 0x179c;
    }



    /**
     * Styleable identifiers are named as group, underscore, attribute, for example
     * CardView_cardCornerRadius. Values rise in separate runs: 6296 to 6628, 6652 to 6658, 7308 to
     * 7309, 7314 to 7610, 7642 to 7679 and 8014 to 8084. In several places the order of
     * declaration and the order of values differ, so the next line does not always hold the next
     * value.
     */
    public static final class styleable {

        /**
         * AbsClassicRefreshView_sr_style = 6296 is the lowest styleable value.
         */
        public static final int AbsClassicRefreshView_sr_style = 6296;
        public static final int ActionBar_background = 6297;
        public static final int ActionBar_backgroundSplit = 6298;
        public static final int ActionBar_backgroundStacked = 6299;
        public static final int ActionBar_contentInsetEnd = 6300;
        public static final int ActionBar_contentInsetEndWithActions = 6301;
        public static final int ActionBar_contentInsetLeft = 6302;
        public static final int ActionBar_contentInsetRight = 6303;
        public static final int ActionBar_contentInsetStart = 6304;
        public static final int ActionBar_contentInsetStartWithNavigation = 6305;
        public static final int ActionBar_customNavigationLayout = 6306;
        public static final int ActionBar_displayOptions = 6307;
        public static final int ActionBar_divider = 6308;
        public static final int ActionBar_elevation = 6309;
        public static final int ActionBar_height = 6310;
        public static final int ActionBar_hideOnContentScroll = 6311;
        public static final int ActionBar_homeAsUpIndicator = 6312;
        public static final int ActionBar_homeLayout = 6313;
        public static final int ActionBar_icon = 6314;
        public static final int ActionBar_indeterminateProgressStyle = 6315;
        public static final int ActionBar_itemPadding = 6316;
        public static final int ActionBar_logo = 6317;
        public static final int ActionBar_navigationMode = 6318;
        public static final int ActionBar_popupTheme = 6319;
        public static final int ActionBar_progressBarPadding = 6320;
        public static final int ActionBar_progressBarStyle = 6321;
        public static final int ActionBar_subtitle = 6322;
        public static final int ActionBar_subtitleTextStyle = 6323;
        public static final int ActionBar_title = 6324;
        public static final int ActionBar_titleTextStyle = 6325;
        /**
         * ActionBarLayout_android_layout_gravity = 6326 comes right after ActionBar_titleTextStyle
         * = 6325, so every ActionBar_ field is numbered before the ActionBarLayout_ group.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6326;
        public static final int ActionMenuItemView_android_minWidth = 6327;
        public static final int ActionMode_background = 6328;
        public static final int ActionMode_backgroundSplit = 6329;
        public static final int ActionMode_closeItemLayout = 6330;
        public static final int ActionMode_height = 6331;
        public static final int ActionMode_subtitleTextStyle = 6332;
        public static final int ActionMode_titleTextStyle = 6333;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6334;
        public static final int ActivityChooserView_initialActivityCount = 6335;
        public static final int AlertDialog_android_layout = 6336;
        public static final int AlertDialog_buttonIconDimen = 6337;
        public static final int AlertDialog_buttonPanelSideLayout = 6338;
        public static final int AlertDialog_listItemLayout = 6339;
        public static final int AlertDialog_listLayout = 6340;
        public static final int AlertDialog_multiChoiceItemLayout = 6341;
        public static final int AlertDialog_showTitle = 6342;
        public static final int AlertDialog_singleChoiceItemLayout = 6343;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6344;
        public static final int AnimatedStateListDrawableCompat_android_dither = 6345;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6346;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6347;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6348;
        public static final int AnimatedStateListDrawableCompat_android_visible = 6349;
        public static final int AnimatedStateListDrawableItem_android_drawable = 6350;
        public static final int AnimatedStateListDrawableItem_android_id = 6351;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 6352;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 6353;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 6354;
        public static final int AnimatedStateListDrawableTransition_android_toId = 6355;
        public static final int AppBarLayout_android_background = 6356;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 6357;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6358;
        public static final int AppBarLayout_elevation = 6359;
        public static final int AppBarLayout_expanded = 6360;
        public static final int AppBarLayout_liftOnScroll = 6361;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 6362;
        public static final int AppBarLayout_statusBarForeground = 6363;
        /**
         * The AppBarLayoutStates_ fields (6364 to 6367) sit between the AppBarLayout_ fields (6356
         * to 6363) and the AppBarLayout_Layout_ fields (6368, 6369). The Layout_ pair is therefore
         * numbered apart from the other AppBarLayout_ fields.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6364;
        public static final int AppBarLayoutStates_state_collapsible = 6365;
        public static final int AppBarLayoutStates_state_liftable = 6366;
        public static final int AppBarLayoutStates_state_lifted = 6367;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 6368;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6369;
        public static final int AppCompatImageView_android_src = 6370;
        public static final int AppCompatImageView_srcCompat = 6371;
        public static final int AppCompatImageView_tint = 6372;
        public static final int AppCompatImageView_tintMode = 6373;
        public static final int AppCompatSeekBar_android_thumb = 6374;
        public static final int AppCompatSeekBar_tickMark = 6375;
        public static final int AppCompatSeekBar_tickMarkTint = 6376;
        public static final int AppCompatSeekBar_tickMarkTintMode = 6377;
        public static final int AppCompatTextHelper_android_drawableBottom = 6378;
        public static final int AppCompatTextHelper_android_drawableEnd = 6379;
        public static final int AppCompatTextHelper_android_drawableLeft = 6380;
        public static final int AppCompatTextHelper_android_drawableRight = 6381;
        public static final int AppCompatTextHelper_android_drawableStart = 6382;
        public static final int AppCompatTextHelper_android_drawableTop = 6383;
        public static final int AppCompatTextHelper_android_textAppearance = 6384;
        public static final int AppCompatTextView_android_textAppearance = 6385;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 6386;
        public static final int AppCompatTextView_autoSizeMinTextSize = 6387;
        public static final int AppCompatTextView_autoSizePresetSizes = 6388;
        public static final int AppCompatTextView_autoSizeStepGranularity = 6389;
        public static final int AppCompatTextView_autoSizeTextType = 6390;
        public static final int AppCompatTextView_drawableBottomCompat = 6391;
        public static final int AppCompatTextView_drawableEndCompat = 6392;
        public static final int AppCompatTextView_drawableLeftCompat = 6393;
        public static final int AppCompatTextView_drawableRightCompat = 6394;
        public static final int AppCompatTextView_drawableStartCompat = 6395;
        public static final int AppCompatTextView_drawableTint = 6396;
        public static final int AppCompatTextView_drawableTintMode = 6397;
        public static final int AppCompatTextView_drawableTopCompat = 6398;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 6399;
        public static final int AppCompatTextView_fontFamily = 6400;
        public static final int AppCompatTextView_fontVariationSettings = 6401;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 6402;
        public static final int AppCompatTextView_lineHeight = 6403;
        public static final int AppCompatTextView_textAllCaps = 6404;
        public static final int AppCompatTextView_textLocale = 6405;
        /**
         * The AppCompatTheme_ fields, 6406 to 6532, reuse attribute names from attr under other
         * values: attr.actionBarDivider is 87, while AppCompatTheme_actionBarDivider is 6406.
         */
        public static final int AppCompatTheme_actionBarDivider = 6406;
        public static final int AppCompatTheme_actionBarItemBackground = 6407;
        public static final int AppCompatTheme_actionBarPopupTheme = 6408;
        public static final int AppCompatTheme_actionBarSize = 6409;
        public static final int AppCompatTheme_actionBarSplitStyle = 6410;
        public static final int AppCompatTheme_actionBarStyle = 6411;
        public static final int AppCompatTheme_actionBarTabBarStyle = 6412;
        public static final int AppCompatTheme_actionBarTabStyle = 6413;
        public static final int AppCompatTheme_actionBarTabTextStyle = 6414;
        public static final int AppCompatTheme_actionBarTheme = 6415;
        public static final int AppCompatTheme_actionBarWidgetTheme = 6416;
        public static final int AppCompatTheme_actionButtonStyle = 6417;
        public static final int AppCompatTheme_actionDropDownStyle = 6418;
        public static final int AppCompatTheme_actionMenuTextAppearance = 6419;
        public static final int AppCompatTheme_actionMenuTextColor = 6420;
        public static final int AppCompatTheme_actionModeBackground = 6421;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 6422;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 6423;
        public static final int AppCompatTheme_actionModeCloseDrawable = 6424;
        public static final int AppCompatTheme_actionModeCopyDrawable = 6425;
        public static final int AppCompatTheme_actionModeCutDrawable = 6426;
        public static final int AppCompatTheme_actionModeFindDrawable = 6427;
        public static final int AppCompatTheme_actionModePasteDrawable = 6428;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 6429;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 6430;
        public static final int AppCompatTheme_actionModeShareDrawable = 6431;
        public static final int AppCompatTheme_actionModeSplitBackground = 6432;
        public static final int AppCompatTheme_actionModeStyle = 6433;
        public static final int AppCompatTheme_actionModeTheme = 6434;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 6435;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 6436;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 6437;
        public static final int AppCompatTheme_activityChooserViewStyle = 6438;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6439;
        public static final int AppCompatTheme_alertDialogCenterButtons = 6440;
        public static final int AppCompatTheme_alertDialogStyle = 6441;
        public static final int AppCompatTheme_alertDialogTheme = 6442;
        public static final int AppCompatTheme_android_windowAnimationStyle = 6443;
        public static final int AppCompatTheme_android_windowIsFloating = 6444;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 6445;
        public static final int AppCompatTheme_borderlessButtonStyle = 6446;
        public static final int AppCompatTheme_buttonBarButtonStyle = 6447;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6448;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6449;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6450;
        public static final int AppCompatTheme_buttonBarStyle = 6451;
        public static final int AppCompatTheme_buttonStyle = 6452;
        public static final int AppCompatTheme_buttonStyleSmall = 6453;
        public static final int AppCompatTheme_checkboxStyle = 6454;
        public static final int AppCompatTheme_checkedTextViewStyle = 6455;
        public static final int AppCompatTheme_colorAccent = 6456;
        public static final int AppCompatTheme_colorBackgroundFloating = 6457;
        public static final int AppCompatTheme_colorButtonNormal = 6458;
        public static final int AppCompatTheme_colorControlActivated = 6459;
        public static final int AppCompatTheme_colorControlHighlight = 6460;
        public static final int AppCompatTheme_colorControlNormal = 6461;
        public static final int AppCompatTheme_colorError = 6462;
        public static final int AppCompatTheme_colorPrimary = 6463;
        public static final int AppCompatTheme_colorPrimaryDark = 6464;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 6465;
        public static final int AppCompatTheme_controlBackground = 6466;
        public static final int AppCompatTheme_dialogCornerRadius = 6467;
        public static final int AppCompatTheme_dialogPreferredPadding = 6468;
        public static final int AppCompatTheme_dialogTheme = 6469;
        public static final int AppCompatTheme_dividerHorizontal = 6470;
        public static final int AppCompatTheme_dividerVertical = 6471;
        public static final int AppCompatTheme_dropDownListViewStyle = 6472;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6473;
        public static final int AppCompatTheme_editTextBackground = 6474;
        public static final int AppCompatTheme_editTextColor = 6475;
        public static final int AppCompatTheme_editTextStyle = 6476;
        public static final int AppCompatTheme_homeAsUpIndicator = 6477;
        public static final int AppCompatTheme_imageButtonStyle = 6478;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6479;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6480;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6481;
        public static final int AppCompatTheme_listDividerAlertDialog = 6482;
        public static final int AppCompatTheme_listMenuViewStyle = 6483;
        public static final int AppCompatTheme_listPopupWindowStyle = 6484;
        public static final int AppCompatTheme_listPreferredItemHeight = 6485;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 6486;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 6487;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6488;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6489;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 6490;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 6491;
        public static final int AppCompatTheme_panelBackground = 6492;
        public static final int AppCompatTheme_panelMenuListTheme = 6493;
        public static final int AppCompatTheme_panelMenuListWidth = 6494;
        public static final int AppCompatTheme_popupMenuStyle = 6495;
        public static final int AppCompatTheme_popupWindowStyle = 6496;
        public static final int AppCompatTheme_radioButtonStyle = 6497;
        public static final int AppCompatTheme_ratingBarStyle = 6498;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 6499;
        public static final int AppCompatTheme_ratingBarStyleSmall = 6500;
        public static final int AppCompatTheme_searchViewStyle = 6501;
        public static final int AppCompatTheme_seekBarStyle = 6502;
        public static final int AppCompatTheme_selectableItemBackground = 6503;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6504;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 6505;
        public static final int AppCompatTheme_spinnerStyle = 6506;
        public static final int AppCompatTheme_switchStyle = 6507;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6508;
        public static final int AppCompatTheme_textAppearanceListItem = 6509;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 6510;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 6511;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6512;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6513;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6514;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6515;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 6516;
        public static final int AppCompatTheme_textColorSearchUrl = 6517;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6518;
        public static final int AppCompatTheme_toolbarStyle = 6519;
        public static final int AppCompatTheme_tooltipForegroundColor = 6520;
        public static final int AppCompatTheme_tooltipFrameBackground = 6521;
        public static final int AppCompatTheme_viewInflaterClass = 6522;
        public static final int AppCompatTheme_windowActionBar = 6523;
        public static final int AppCompatTheme_windowActionBarOverlay = 6524;
        public static final int AppCompatTheme_windowActionModeOverlay = 6525;
        public static final int AppCompatTheme_windowFixedHeightMajor = 6526;
        public static final int AppCompatTheme_windowFixedHeightMinor = 6527;
        public static final int AppCompatTheme_windowFixedWidthMajor = 6528;
        public static final int AppCompatTheme_windowFixedWidthMinor = 6529;
        public static final int AppCompatTheme_windowMinWidthMajor = 6530;
        public static final int AppCompatTheme_windowMinWidthMinor = 6531;
        public static final int AppCompatTheme_windowNoTitle = 6532;
        public static final int BackgroundStyle_android_selectableItemBackground = 6533;
        public static final int BackgroundStyle_selectableItemBackground = 6534;
        public static final int Badge_backgroundColor = 6535;
        public static final int Badge_badgeGravity = 6536;
        public static final int Badge_badgeTextColor = 6537;
        public static final int Badge_horizontalOffset = 6538;
        public static final int Badge_maxCharacterCount = 6539;
        public static final int Badge_number = 6540;
        public static final int Badge_verticalOffset = 6541;
        public static final int BottomAppBar_backgroundTint = 6542;
        public static final int BottomAppBar_elevation = 6543;
        public static final int BottomAppBar_fabAlignmentMode = 6544;
        public static final int BottomAppBar_fabAnimationMode = 6545;
        public static final int BottomAppBar_fabCradleMargin = 6546;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6547;
        public static final int BottomAppBar_fabCradleVerticalOffset = 6548;
        public static final int BottomAppBar_hideOnScroll = 6549;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6550;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6551;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 6552;
        public static final int BottomNavigationView_backgroundTint = 6553;
        public static final int BottomNavigationView_elevation = 6554;
        public static final int BottomNavigationView_itemBackground = 6555;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6556;
        public static final int BottomNavigationView_itemIconSize = 6557;
        public static final int BottomNavigationView_itemIconTint = 6558;
        public static final int BottomNavigationView_itemRippleColor = 6559;
        public static final int BottomNavigationView_itemTextAppearanceActive = 6560;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 6561;
        public static final int BottomNavigationView_itemTextColor = 6562;
        public static final int BottomNavigationView_labelVisibilityMode = 6563;
        public static final int BottomNavigationView_menu = 6564;
        public static final int BottomSheetBehavior_Layout_android_elevation = 6565;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 6566;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 6567;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6568;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6569;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6570;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6571;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6572;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6573;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6574;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6575;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6576;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6577;
        public static final int ButtonBarLayout_allowStacking = 6578;
        public static final int CameraView_captureMode = 6579;
        public static final int CameraView_flash = 6580;
        public static final int CameraView_lensFacing = 6581;
        public static final int CameraView_pinchToZoomEnabled = 6582;
        public static final int CameraView_scaleType = 6583;
        public static final int Capability_queryPatterns = 6584;
        public static final int Capability_shortcutMatchRequired = 6585;
        public static final int CardView_android_minHeight = 6586;
        public static final int CardView_android_minWidth = 6587;
        public static final int CardView_cardBackgroundColor = 6588;
        public static final int CardView_cardCornerRadius = 6589;
        public static final int CardView_cardElevation = 6590;
        public static final int CardView_cardMaxElevation = 6591;
        public static final int CardView_cardPreventCornerOverlap = 6592;
        public static final int CardView_cardUseCompatPadding = 6593;
        public static final int CardView_contentPadding = 6594;
        public static final int CardView_contentPaddingBottom = 6595;
        public static final int CardView_contentPaddingLeft = 6596;
        public static final int CardView_contentPaddingRight = 6597;
        public static final int CardView_contentPaddingTop = 6598;
        public static final int CharBackgroundView_charBackground = 6599;
        public static final int CharBackgroundView_charPadding = 6600;
        public static final int CharBackgroundView_text = 6601;
        public static final int CharBackgroundView_textColor = 6602;
        public static final int CharBackgroundView_textPadding = 6603;
        public static final int CharBackgroundView_textSize = 6604;
        public static final int CheckBoxPreference_android_disableDependentsState = 6605;
        /**
         * Where a group has an attribute both with and without the android_ part, the two are
         * separate constants: CheckBoxPreference_android_summaryOff is 6606, and
         * CheckBoxPreference_summaryOff is 6609.
         */
        public static final int CheckBoxPreference_android_summaryOff = 6606;
        public static final int CheckBoxPreference_android_summaryOn = 6607;
        public static final int CheckBoxPreference_disableDependentsState = 6608;
        public static final int CheckBoxPreference_summaryOff = 6609;
        public static final int CheckBoxPreference_summaryOn = 6610;
        public static final int Chip_android_checkable = 6611;
        public static final int Chip_android_ellipsize = 6612;
        public static final int Chip_android_maxWidth = 6613;
        public static final int Chip_android_text = 6614;
        public static final int Chip_android_textAppearance = 6615;
        public static final int Chip_android_textColor = 6616;
        public static final int Chip_checkedIcon = 6617;
        public static final int Chip_checkedIconEnabled = 6618;
        public static final int Chip_checkedIconTint = 6619;
        public static final int Chip_checkedIconVisible = 6620;
        public static final int Chip_chipBackgroundColor = 6621;
        public static final int Chip_chipCornerRadius = 6622;
        public static final int Chip_chipEndPadding = 6623;
        public static final int Chip_chipIcon = 6624;
        public static final int Chip_chipIconEnabled = 6625;
        public static final int Chip_chipIconSize = 6626;
        public static final int Chip_chipIconTint = 6627;
        public static final int Chip_chipIconVisible = 6628;
        /**
         * Values jump from Chip_chipIconVisible = 6628 to ChipGroup_checkedChip = 6652. The
         * ChipGroup_ fields then run without gaps to 6658.
         */
        public static final int ChipGroup_checkedChip = 6652;
        public static final int ChipGroup_chipSpacing = 6653;
        public static final int ChipGroup_chipSpacingHorizontal = 6654;
        public static final int ChipGroup_chipSpacingVertical = 6655;
        public static final int ChipGroup_selectionRequired = 6656;
        public static final int ChipGroup_singleLine = 6657;
        public static final int ChipGroup_singleSelection = 6658;
        /**
         * The next value jumps from 6658 to 7308. LinearLayoutCompat_ holds 7308 and 7309, and
         * after another jump ListPopupWindow_ resumes at 7314.
         */
        public static final int LinearLayoutCompat_measureWithLargestChild = 7308;
        public static final int LinearLayoutCompat_showDividers = 7309;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7314;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7315;
        public static final int ListPreference_android_entries = 7316;
        public static final int ListPreference_android_entryValues = 7317;
        public static final int ListPreference_entries = 7318;
        public static final int ListPreference_entryValues = 7319;
        /**
         * Declaration order breaks from value order here. The MaterialAlertDialogTheme_ fields are
         * declared first but hold 7324 to 7328, while the MaterialAlertDialog_ fields declared
         * after them hold 7320 to 7323. Declaration follows character codes, where T sorts before
         * the underscore, but the values put the shorter group name first.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7324;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7325;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7326;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7327;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7328;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7320;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7321;
        public static final int MaterialAlertDialog_backgroundInsetStart = 7322;
        public static final int MaterialAlertDialog_backgroundInsetTop = 7323;
        public static final int MaterialAutoCompleteTextView_android_inputType = 7329;
        /**
         * The same split recurs: MaterialButtonToggleGroup_ is declared first with 7351 to 7353,
         * and the MaterialButton_ fields below it hold the lower 7330 to 7350.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 7351;
        public static final int MaterialButtonToggleGroup_selectionRequired = 7352;
        public static final int MaterialButtonToggleGroup_singleSelection = 7353;
        public static final int MaterialButton_android_background = 7330;
        public static final int MaterialButton_android_checkable = 7331;
        public static final int MaterialButton_android_insetBottom = 7332;
        public static final int MaterialButton_android_insetLeft = 7333;
        public static final int MaterialButton_android_insetRight = 7334;
        public static final int MaterialButton_android_insetTop = 7335;
        public static final int MaterialButton_backgroundTint = 7336;
        public static final int MaterialButton_backgroundTintMode = 7337;
        public static final int MaterialButton_cornerRadius = 7338;
        public static final int MaterialButton_elevation = 7339;
        public static final int MaterialButton_icon = 7340;
        public static final int MaterialButton_iconGravity = 7341;
        public static final int MaterialButton_iconPadding = 7342;
        public static final int MaterialButton_iconSize = 7343;
        public static final int MaterialButton_iconTint = 7344;
        public static final int MaterialButton_iconTintMode = 7345;
        public static final int MaterialButton_rippleColor = 7346;
        public static final int MaterialButton_shapeAppearance = 7347;
        public static final int MaterialButton_shapeAppearanceOverlay = 7348;
        public static final int MaterialButton_strokeColor = 7349;
        public static final int MaterialButton_strokeWidth = 7350;
        /**
         * MaterialCalendarItem_ is declared before MaterialCalendar_ but holds 7363 to 7372, above
         * MaterialCalendar_'s 7354 to 7362.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 7363;
        public static final int MaterialCalendarItem_android_insetLeft = 7364;
        public static final int MaterialCalendarItem_android_insetRight = 7365;
        public static final int MaterialCalendarItem_android_insetTop = 7366;
        public static final int MaterialCalendarItem_itemFillColor = 7367;
        public static final int MaterialCalendarItem_itemShapeAppearance = 7368;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7369;
        public static final int MaterialCalendarItem_itemStrokeColor = 7370;
        public static final int MaterialCalendarItem_itemStrokeWidth = 7371;
        public static final int MaterialCalendarItem_itemTextColor = 7372;
        public static final int MaterialCalendar_android_windowFullscreen = 7354;
        public static final int MaterialCalendar_dayInvalidStyle = 7355;
        public static final int MaterialCalendar_daySelectedStyle = 7356;
        public static final int MaterialCalendar_dayStyle = 7357;
        public static final int MaterialCalendar_dayTodayStyle = 7358;
        public static final int MaterialCalendar_rangeFillColor = 7359;
        public static final int MaterialCalendar_yearSelectedStyle = 7360;
        public static final int MaterialCalendar_yearStyle = 7361;
        public static final int MaterialCalendar_yearTodayStyle = 7362;
        public static final int MaterialCardView_android_checkable = 7373;
        public static final int MaterialCardView_cardForegroundColor = 7374;
        public static final int MaterialCardView_checkedIcon = 7375;
        public static final int MaterialCardView_checkedIconTint = 7376;
        public static final int MaterialCardView_rippleColor = 7377;
        public static final int MaterialCardView_shapeAppearance = 7378;
        public static final int MaterialCardView_shapeAppearanceOverlay = 7379;
        public static final int MaterialCardView_state_dragged = 7380;
        public static final int MaterialCardView_strokeColor = 7381;
        public static final int MaterialCardView_strokeWidth = 7382;
        public static final int MaterialCheckBox_buttonTint = 7383;
        public static final int MaterialCheckBox_useMaterialThemeColors = 7384;
        public static final int MaterialRadioButton_buttonTint = 7385;
        public static final int MaterialRadioButton_useMaterialThemeColors = 7386;
        public static final int MaterialShape_shapeAppearance = 7387;
        public static final int MaterialShape_shapeAppearanceOverlay = 7388;
        public static final int MaterialTextAppearance_android_lineHeight = 7389;
        public static final int MaterialTextAppearance_lineHeight = 7390;
        public static final int MaterialTextView_android_lineHeight = 7391;
        public static final int MaterialTextView_android_textAppearance = 7392;
        public static final int MaterialTextView_lineHeight = 7393;
        public static final int MenuGroup_android_checkableBehavior = 7394;
        public static final int MenuGroup_android_enabled = 7395;
        public static final int MenuGroup_android_id = 7396;
        public static final int MenuGroup_android_menuCategory = 7397;
        public static final int MenuGroup_android_orderInCategory = 7398;
        public static final int MenuGroup_android_visible = 7399;
        public static final int MenuItem_actionLayout = 7400;
        public static final int MenuItem_actionProviderClass = 7401;
        public static final int MenuItem_actionViewClass = 7402;
        public static final int MenuItem_alphabeticModifiers = 7403;
        public static final int MenuItem_android_alphabeticShortcut = 7404;
        public static final int MenuItem_android_checkable = 7405;
        public static final int MenuItem_android_checked = 7406;
        public static final int MenuItem_android_enabled = 7407;
        public static final int MenuItem_android_icon = 7408;
        public static final int MenuItem_android_id = 7409;
        public static final int MenuItem_android_menuCategory = 7410;
        public static final int MenuItem_android_numericShortcut = 7411;
        public static final int MenuItem_android_onClick = 7412;
        public static final int MenuItem_android_orderInCategory = 7413;
        public static final int MenuItem_android_title = 7414;
        public static final int MenuItem_android_titleCondensed = 7415;
        public static final int MenuItem_android_visible = 7416;
        public static final int MenuItem_contentDescription = 7417;
        public static final int MenuItem_iconTint = 7418;
        public static final int MenuItem_iconTintMode = 7419;
        public static final int MenuItem_numericModifiers = 7420;
        public static final int MenuItem_showAsAction = 7421;
        public static final int MenuItem_tooltipText = 7422;
        public static final int MenuView_android_headerBackground = 7423;
        public static final int MenuView_android_horizontalDivider = 7424;
        public static final int MenuView_android_itemBackground = 7425;
        public static final int MenuView_android_itemIconDisabledAlpha = 7426;
        public static final int MenuView_android_itemTextAppearance = 7427;
        public static final int MenuView_android_verticalDivider = 7428;
        public static final int MenuView_android_windowAnimationStyle = 7429;
        public static final int MenuView_preserveIconSpacing = 7430;
        public static final int MenuView_subMenuArrow = 7431;
        public static final int MockView_mock_diagonalsColor = 7432;
        public static final int MockView_mock_label = 7433;
        public static final int MockView_mock_labelBackgroundColor = 7434;
        public static final int MockView_mock_labelColor = 7435;
        public static final int MockView_mock_showDiagonals = 7436;
        public static final int MockView_mock_showLabel = 7437;
        /**
         * MotionHelper_, MotionLayout_, MotionScene_ and MotionTelltales_ (7444 to 7456) are
         * declared before the Motion_ fields. Motion_ holds the lower 7438 to 7443.
         */
        public static final int MotionHelper_onHide = 7444;
        public static final int MotionHelper_onShow = 7445;
        public static final int MotionLayout_applyMotionScene = 7446;
        public static final int MotionLayout_currentState = 7447;
        public static final int MotionLayout_layoutDescription = 7448;
        public static final int MotionLayout_motionDebug = 7449;
        public static final int MotionLayout_motionProgress = 7450;
        public static final int MotionLayout_showPaths = 7451;
        public static final int MotionScene_defaultDuration = 7452;
        public static final int MotionScene_layoutDuringTransition = 7453;
        public static final int MotionTelltales_telltales_tailColor = 7454;
        public static final int MotionTelltales_telltales_tailScale = 7455;
        public static final int MotionTelltales_telltales_velocityMode = 7456;
        public static final int Motion_animate_relativeTo = 7438;
        public static final int Motion_drawPath = 7439;
        public static final int Motion_motionPathRotate = 7440;
        public static final int Motion_motionStagger = 7441;
        public static final int Motion_pathMotionArc = 7442;
        public static final int Motion_transitionEasing = 7443;
        public static final int MultiSelectListPreference_android_entries = 7457;
        public static final int MultiSelectListPreference_android_entryValues = 7458;
        public static final int MultiSelectListPreference_entries = 7459;
        public static final int MultiSelectListPreference_entryValues = 7460;
        public static final int NavigationView_android_background = 7461;
        public static final int NavigationView_android_fitsSystemWindows = 7462;
        public static final int NavigationView_android_maxWidth = 7463;
        public static final int NavigationView_elevation = 7464;
        public static final int NavigationView_headerLayout = 7465;
        public static final int NavigationView_itemBackground = 7466;
        public static final int NavigationView_itemHorizontalPadding = 7467;
        public static final int NavigationView_itemIconPadding = 7468;
        public static final int NavigationView_itemIconSize = 7469;
        public static final int NavigationView_itemIconTint = 7470;
        public static final int NavigationView_itemMaxLines = 7471;
        public static final int NavigationView_itemShapeAppearance = 7472;
        public static final int NavigationView_itemShapeAppearanceOverlay = 7473;
        public static final int NavigationView_itemShapeFillColor = 7474;
        public static final int NavigationView_itemShapeInsetBottom = 7475;
        public static final int NavigationView_itemShapeInsetEnd = 7476;
        public static final int NavigationView_itemShapeInsetStart = 7477;
        public static final int NavigationView_itemShapeInsetTop = 7478;
        public static final int NavigationView_itemTextAppearance = 7479;
        public static final int NavigationView_itemTextColor = 7480;
        public static final int NavigationView_menu = 7481;
        public static final int OnClick_clickAction = 7482;
        public static final int OnClick_targetId = 7483;
        public static final int OnSwipe_dragDirection = 7484;
        public static final int OnSwipe_dragScale = 7485;
        public static final int OnSwipe_dragThreshold = 7486;
        public static final int OnSwipe_limitBoundsTo = 7487;
        public static final int OnSwipe_maxAcceleration = 7488;
        public static final int OnSwipe_maxVelocity = 7489;
        public static final int OnSwipe_moveWhenScrollAtTop = 7490;
        public static final int OnSwipe_nestedScrollFlags = 7491;
        public static final int OnSwipe_onTouchUp = 7492;
        public static final int OnSwipe_touchAnchorId = 7493;
        public static final int OnSwipe_touchAnchorSide = 7494;
        public static final int OnSwipe_touchRegionId = 7495;
        public static final int PLVBlurView_blurOverlayColor = 7496;
        public static final int PLVDragScaleLayout_plvDrag = 7497;
        public static final int PLVDragScaleLayout_plvMaxX = 7498;
        public static final int PLVDragScaleLayout_plvMaxY = 7499;
        public static final int PLVDragScaleLayout_plvMinX = 7500;
        public static final int PLVDragScaleLayout_plvMinY = 7501;
        public static final int PLVDragScaleLayout_plvScale = 7502;
        public static final int PLVGradientView_plvGradientColors = 7503;
        public static final int PLVGradientView_plvGradientEndColor = 7504;
        public static final int PLVGradientView_plvGradientMiddleColor = 7505;
        public static final int PLVGradientView_plvGradientOrientation = 7506;
        public static final int PLVGradientView_plvGradientStartColor = 7507;
        public static final int PLVHorizontalExpandMenu_back_color = 7508;
        public static final int PLVHorizontalExpandMenu_button_icon_color = 7509;
        public static final int PLVHorizontalExpandMenu_button_icon_size = 7510;
        public static final int PLVHorizontalExpandMenu_button_icon_stroke_width = 7511;
        public static final int PLVHorizontalExpandMenu_button_style = 7512;
        public static final int PLVHorizontalExpandMenu_corner_radius = 7513;
        public static final int PLVHorizontalExpandMenu_expand_time = 7514;
        public static final int PLVHorizontalExpandMenu_left_icon_id = 7515;
        public static final int PLVHorizontalExpandMenu_stroke_color = 7516;
        public static final int PLVHorizontalExpandMenu_stroke_size = 7517;
        public static final int PLVLCLikeIconView_src_wh = 7518;
        public static final int PLVLSDocumentControllerExpandMenu_backgroundColor = 7519;
        public static final int PLVLSDocumentControllerExpandMenu_btnStyle = 7520;
        public static final int PLVLSDocumentControllerExpandMenu_buttonIconColor = 7521;
        public static final int PLVLSDocumentControllerExpandMenu_buttonIconSize = 7522;
        public static final int PLVLSDocumentControllerExpandMenu_buttonIconStrokeWidth = 7523;
        public static final int PLVLSDocumentControllerExpandMenu_cornerRadius = 7524;
        public static final int PLVLSDocumentControllerExpandMenu_expandTime = 7525;
        public static final int PLVLSDocumentControllerExpandMenu_leftIconExpandId = 7526;
        public static final int PLVLSDocumentControllerExpandMenu_leftIconId = 7527;
        public static final int PLVLSDocumentControllerExpandMenu_rightIconExpandId = 7528;
        public static final int PLVLSDocumentControllerExpandMenu_rightIconId = 7529;
        public static final int PLVLSDocumentControllerExpandMenu_strokeColor = 7530;
        public static final int PLVLSDocumentControllerExpandMenu_strokeSize = 7531;
        public static final int PLVMarqueeTextView_scroll_first_delay = 7532;
        public static final int PLVMarqueeTextView_scroll_interval = 7533;
        public static final int PLVMarqueeTextView_scroll_mode = 7534;
        public static final int PLVMenuDrawer_mdActiveIndicator = 7535;
        public static final int PLVMenuDrawer_mdAllowIndicatorAnimation = 7536;
        public static final int PLVMenuDrawer_mdContentBackground = 7537;
        public static final int PLVMenuDrawer_mdDrawOverlay = 7538;
        public static final int PLVMenuDrawer_mdDrawerClosedUpContentDescription = 7539;
        public static final int PLVMenuDrawer_mdDrawerOpenUpContentDescription = 7540;
        public static final int PLVMenuDrawer_mdDropShadow = 7541;
        public static final int PLVMenuDrawer_mdDropShadowColor = 7542;
        public static final int PLVMenuDrawer_mdDropShadowEnabled = 7543;
        public static final int PLVMenuDrawer_mdDropShadowSize = 7544;
        public static final int PLVMenuDrawer_mdMaxAnimationDuration = 7545;
        public static final int PLVMenuDrawer_mdMenuBackground = 7546;
        public static final int PLVMenuDrawer_mdMenuSize = 7547;
        public static final int PLVMenuDrawer_mdPosition = 7548;
        public static final int PLVMenuDrawer_mdSlideDrawable = 7549;
        public static final int PLVMenuDrawer_mdTouchBezelSize = 7550;
        public static final int PLVRoundBorderColorView_innerBorderColor = 7551;
        public static final int PLVRoundBorderColorView_innerBorderWidth = 7552;
        public static final int PLVRoundBorderColorView_mainColor = 7553;
        public static final int PLVRoundBorderColorView_outerBorderColor = 7554;
        public static final int PLVRoundBorderColorView_outerBorderWidth = 7555;
        public static final int PLVRoundBorderColorView_placeholder = 7556;
        public static final int PLVRoundColorView_plvBackgroundColor = 7557;
        public static final int PLVRoundColorView_plvMainColor = 7558;
        public static final int PLVRoundColorView_plvMainRadius = 7559;
        public static final int PLVRoundImageView_mode_iv = 7560;
        public static final int PLVRoundImageView_radius_iv = 7561;
        public static final int PLVRoundRectGradientTextView_plvBottomLeftRadius = 7562;
        public static final int PLVRoundRectGradientTextView_plvBottomRightRadius = 7563;
        public static final int PLVRoundRectGradientTextView_plvGradientColors = 7564;
        public static final int PLVRoundRectGradientTextView_plvGradientEndColor = 7565;
        public static final int PLVRoundRectGradientTextView_plvGradientMiddleColor = 7566;
        public static final int PLVRoundRectGradientTextView_plvGradientOrientation = 7567;
        public static final int PLVRoundRectGradientTextView_plvGradientStartColor = 7568;
        public static final int PLVRoundRectGradientTextView_plvRadius = 7569;
        public static final int PLVRoundRectGradientTextView_plvTopLeftRadius = 7570;
        public static final int PLVRoundRectGradientTextView_plvTopRightRadius = 7571;
        public static final int PLVRoundRectLayout_mode = 7572;
        public static final int PLVRoundRectLayout_radius = 7573;
        public static final int PLVSwipeLayout_bottomEdgeSwipeOffset = 7574;
        public static final int PLVSwipeLayout_clickToClose = 7575;
        public static final int PLVSwipeLayout_drag_edge = 7576;
        public static final int PLVSwipeLayout_leftEdgeSwipeOffset = 7577;
        public static final int PLVSwipeLayout_rightEdgeSwipeOffset = 7578;
        public static final int PLVSwipeLayout_show_mode = 7579;
        public static final int PLVSwipeLayout_topEdgeSwipeOffset = 7580;
        public static final int PLVTriangleIndicateLayout_indicateColor = 7581;
        public static final int PLVTriangleIndicateLayout_plvGradientColors = 7582;
        public static final int PLVTriangleIndicateLayout_plvGradientOrientation = 7583;
        public static final int PLVTriangleIndicateLayout_rectRadius = 7584;
        public static final int PLVTriangleIndicateLayout_triangleHeight = 7585;
        public static final int PLVTriangleIndicateLayout_triangleMargin = 7586;
        public static final int PLVTriangleIndicateLayout_triangleMarginType = 7587;
        public static final int PLVTriangleIndicateLayout_trianglePosition = 7588;
        public static final int PLVTriangleIndicateLayout_triangleWidth = 7589;
        public static final int PLVTriangleIndicateTextView_indicateColor = 7590;
        public static final int PLVTriangleIndicateTextView_rectRadius = 7591;
        public static final int PLVTriangleIndicateTextView_triangleHeight = 7592;
        public static final int PLVTriangleIndicateTextView_triangleMargin = 7593;
        public static final int PLVTriangleIndicateTextView_triangleMarginType = 7594;
        public static final int PLVTriangleIndicateTextView_trianglePosition = 7595;
        public static final int PLVTriangleIndicateTextView_triangleWidth = 7596;
        public static final int PictureLongScaleImageView_assetName = 7597;
        public static final int PictureLongScaleImageView_panEnabled = 7598;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 7599;
        public static final int PictureLongScaleImageView_src = 7600;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 7601;
        public static final int PictureLongScaleImageView_zoomEnabled = 7602;
        /**
         * PopupWindowBackgroundState_state_above_anchor = 7606 is declared before the PopupWindow_
         * fields, which hold 7603 to 7605.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 7606;
        public static final int PopupWindow_android_popupAnimationStyle = 7603;
        public static final int PopupWindow_android_popupBackground = 7604;
        public static final int PopupWindow_overlapAnchor = 7605;
        /**
         * PreferenceFragmentCompat_ holds 7646 to 7649 but is declared before PreferenceFragment_,
         * which holds 7642 to 7645.
         */
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 7646;
        public static final int PreferenceFragmentCompat_android_divider = 7647;
        public static final int PreferenceFragmentCompat_android_dividerHeight = 7648;
        public static final int PreferenceFragmentCompat_android_layout = 7649;
        public static final int PreferenceFragment_allowDividerAfterLastItem = 7642;
        public static final int PreferenceFragment_android_divider = 7643;
        public static final int PreferenceFragment_android_dividerHeight = 7644;
        public static final int PreferenceFragment_android_layout = 7645;
        public static final int PreferenceGroup_android_orderingFromXml = 7650;
        public static final int PreferenceGroup_initialExpandedChildrenCount = 7651;
        public static final int PreferenceGroup_orderingFromXml = 7652;
        public static final int PreferenceImageView_android_maxHeight = 7653;
        public static final int PreferenceImageView_android_maxWidth = 7654;
        public static final int PreferenceImageView_maxHeight = 7655;
        public static final int PreferenceImageView_maxWidth = 7656;
        /**
         * The PreferenceTheme_ fields (7657 to 7679) end the 7642 run, yet they are declared
         * before the Preference_ fields, which hold the lower 7607 to 7610.
         */
        public static final int PreferenceTheme_checkBoxPreferenceStyle = 7657;
        public static final int PreferenceTheme_dialogPreferenceStyle = 7658;
        public static final int PreferenceTheme_dropdownPreferenceStyle = 7659;
        public static final int PreferenceTheme_editTextPreferenceStyle = 7660;
        public static final int PreferenceTheme_preferenceActivityStyle = 7661;
        public static final int PreferenceTheme_preferenceCategoryStyle = 7662;
        public static final int PreferenceTheme_preferenceFragmentCompatStyle = 7663;
        public static final int PreferenceTheme_preferenceFragmentListStyle = 7664;
        public static final int PreferenceTheme_preferenceFragmentPaddingSide = 7665;
        public static final int PreferenceTheme_preferenceFragmentStyle = 7666;
        public static final int PreferenceTheme_preferenceHeaderPanelStyle = 7667;
        public static final int PreferenceTheme_preferenceInformationStyle = 7668;
        public static final int PreferenceTheme_preferenceLayoutChild = 7669;
        public static final int PreferenceTheme_preferenceListStyle = 7670;
        public static final int PreferenceTheme_preferencePanelStyle = 7671;
        public static final int PreferenceTheme_preferenceScreenStyle = 7672;
        public static final int PreferenceTheme_preferenceStyle = 7673;
        public static final int PreferenceTheme_preferenceTheme = 7674;
        public static final int PreferenceTheme_ringtonePreferenceStyle = 7675;
        public static final int PreferenceTheme_seekBarPreferenceStyle = 7676;
        public static final int PreferenceTheme_switchPreferenceCompatStyle = 7677;
        public static final int PreferenceTheme_switchPreferenceStyle = 7678;
        public static final int PreferenceTheme_yesNoPreferenceStyle = 7679;
        /**
         * The Preference_ fields hold 7607 to 7610, directly after PopupWindowBackgroundState's
         * 7606 and below every other Preference-prefixed group declared above them.
         */
        public static final int Preference_allowDividerAbove = 7607;
        public static final int Preference_allowDividerBelow = 7608;
        public static final int Preference_android_defaultValue = 7609;
        public static final int Preference_android_dependency = 7610;

        /**
         * The value jumps from Preference_android_dependency = 7610 to 8014. From here 71 fields,
         * each on its own line after a blank one, run from 8014 to 8084 in steps of one.
         */
        public static final int Tooltip_android_layout_margin = 8014;

        public static final int Tooltip_android_minHeight = 8015;

        public static final int Tooltip_android_minWidth = 8016;

        public static final int Tooltip_android_padding = 8017;

        public static final int Tooltip_android_text = 8018;

        public static final int Tooltip_android_textAppearance = 8019;

        public static final int Tooltip_backgroundTint = 8020;

        public static final int Transform_android_elevation = 8021;

        public static final int Transform_android_rotation = 8022;

        public static final int Transform_android_rotationX = 8023;

        public static final int Transform_android_rotationY = 8024;

        public static final int Transform_android_scaleX = 8025;

        public static final int Transform_android_scaleY = 8026;

        public static final int Transform_android_transformPivotX = 8027;

        public static final int Transform_android_transformPivotY = 8028;

        public static final int Transform_android_translationX = 8029;

        public static final int Transform_android_translationY = 8030;

        public static final int Transform_android_translationZ = 8031;

        public static final int Transition_android_id = 8032;

        public static final int Transition_autoTransition = 8033;

        public static final int Transition_constraintSetEnd = 8034;

        public static final int Transition_constraintSetStart = 8035;

        public static final int Transition_duration = 8036;

        public static final int Transition_layoutDuringTransition = 8037;

        public static final int Transition_motionInterpolator = 8038;

        public static final int Transition_pathMotionArc = 8039;

        public static final int Transition_staggered = 8040;

        public static final int Transition_transitionDisable = 8041;

        public static final int Transition_transitionFlags = 8042;

        public static final int Variant_constraints = 8043;

        public static final int Variant_region_heightLessThan = 8044;

        public static final int Variant_region_heightMoreThan = 8045;

        public static final int Variant_region_widthLessThan = 8046;

        public static final int Variant_region_widthMoreThan = 8047;

        /**
         * View_android_theme (8049) and View_theme (8052) are separate constants, like the other
         * android_ pairs in this class.
         */
        public static final int View_android_focusable = 8048;

        public static final int View_android_theme = 8049;

        public static final int View_paddingEnd = 8050;

        public static final int View_paddingStart = 8051;

        public static final int View_theme = 8052;

        public static final int ViewBackgroundHelper_android_background = 8053;

        public static final int ViewBackgroundHelper_backgroundTint = 8054;

        public static final int ViewBackgroundHelper_backgroundTintMode = 8055;

        public static final int ViewPager2_android_orientation = 8056;

        public static final int ViewStubCompat_android_id = 8057;

        public static final int ViewStubCompat_android_inflatedId = 8058;

        public static final int ViewStubCompat_android_layout = 8059;

        /**
         * The WaterMarkView_ fields 8060 to 8068 pair name for name with attr's water_mark_ fields
         * 1228 to 1236, but the values in each pair differ.
         */
        public static final int WaterMarkView_water_mark_align = 8060;

        public static final int WaterMarkView_water_mark_degree = 8061;

        public static final int WaterMarkView_water_mark_dx = 8062;

        public static final int WaterMarkView_water_mark_dy = 8063;

        public static final int WaterMarkView_water_mark_sync = 8064;

        public static final int WaterMarkView_water_mark_text = 8065;

        public static final int WaterMarkView_water_mark_textBold = 8066;

        public static final int WaterMarkView_water_mark_textColor = 8067;

        public static final int WaterMarkView_water_mark_textSize = 8068;

        /**
         * The ucrop_ groups start with a lowercase u, so they are declared after every uppercase
         * group. Their values, 8069 to 8084, follow WaterMarkView_'s last value of 8068.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 8069;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 8070;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 8071;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 8072;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 8073;

        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 8074;

        public static final int ucrop_UCropView_ucrop_dimmed_color = 8075;

        public static final int ucrop_UCropView_ucrop_frame_color = 8076;

        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 8077;

        public static final int ucrop_UCropView_ucrop_grid_color = 8078;

        public static final int ucrop_UCropView_ucrop_grid_column_count = 8079;

        public static final int ucrop_UCropView_ucrop_grid_row_count = 8080;

        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 8081;

        public static final int ucrop_UCropView_ucrop_show_frame = 8082;

        public static final int ucrop_UCropView_ucrop_show_grid = 8083;

        /**
         * ucrop_UCropView_ucrop_show_oval_crop_frame = 8084 is the highest value in R2.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 8084;
    }
}
