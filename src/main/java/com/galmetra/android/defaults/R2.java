package com.galmetra.android.defaults;

/**
 * Every field in this class is a public static final int with a literal initializer, so each is a
 * compile-time constant. Java copies such values into every class that reads them. If a number
 * changes here, any class compiled against the old table keeps using the old number until it is
 * recompiled too.
 */

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. The value is copied into each class that reads it, and a changed value only reaches
 * callers once they are recompiled. The constants can also serve as switch case labels and
 * annotation arguments.
 */

/**
 * Holder of int constants only, reached as R2.styleable.NAME. Each field is a static final int set
 * from a literal, so Java treats it as a compile-time constant. Classes that read one copy the
 * number into their own bytecode, and a changed value here reaches them only once they are
 * rebuilt. The same property lets these names appear in switch labels and annotation arguments,
 * where a non-constant field could not go.
 */

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels, and javac copies the number
 * into every class that uses it. A changed value only reaches those classes once they are
 * recompiled.
 */

// Holds the nested style constants, which map theme and text appearance
// style names to resource IDs.

/**
 * Constant ids for resources, grouped by resource type.
 */

/**
 * Holds int ids only, with no instance state or methods. It is final, so it cannot be subclassed.
 * It still has the implicit public constructor, but every member is static, so callers never need
 * an instance. Fields are read as R2.string.name.
 */

/**
 * Holds integer constants grouped by resource kind in nested classes. Every field is static final
 * with a literal initialiser, so each is a compile-time constant. That lets it serve as a switch
 * case label or an annotation element value, where a plain runtime lookup could not. Because the
 * compiler copies such constants into the classes that use them, a changed value reaches a caller
 * only after that caller is recompiled.
 */

/**
 * Holds int resource identifiers grouped by resource type, one nested class per type. Every field
 * is a static final int with a literal value, so each is a compile-time constant. javac copies
 * such values into every class that references them. After any value here changes, each
 * referencing class must be recompiled, or it keeps the old number. Being constants, the fields
 * can also appear as switch case labels and annotation arguments, which a non-final or computed
 * field could not.
 */

/**
 * Holds only nested groups of int constants and has no members of its own. Being final, it cannot
 * be subclassed, so each constant is reached only through its own nested class, as in
 * R2.id.rc_txt.
 */

/**
 * Every field below is a static final int with a constant initializer, so each is a compile-time
 * constant. javac copies the number into every class that reads it, so changing a value here
 * reaches those classes only once they are recompiled too. Because the fields are constants, they
 * can also serve as switch case labels and as annotation element values.
 */

/**
 * Holds only nested classes of int constants and no behaviour. Every field is static final with a
 * literal initializer, so each is a compile-time constant. Java allows such fields in case labels
 * and annotation arguments, where a non-final field would not compile. Javac also copies the
 * literal into every class that reads it, so a class compiled against an older value keeps that
 * old number until it is recompiled too.
 */

/**
 * resource id 常量类
 */

/**
 * Holds only nested classes of int constants and has no members of its own. Being final, it cannot
 * be subclassed to add or shadow constants.
 */
public final class R2 {
    /**
     * This group has 274 entries, from 125 to 398. The RC-prefixed names come first because
     * upper-case letters sort before lower-case ones in ASCII.
     */

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. It can
     * appear in switch case labels and annotation arguments, which a non-final or computed field
     * could not. Java copies such values into every class that reads them. After a value here
     * changes, every user must be recompiled, or it keeps using the old number.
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
        /**
         * The values run from 911 to 1398 with no gaps and no repeats, one number per name across all
         * 488 fields. Code that tells attributes apart by value relies on this. When adding or
         * changing an entry, pick a number outside the range already in use rather than reusing one.
         */
        public static final int listPreferredItemPaddingLeft=911;
        public static final int listPreferredItemPaddingRight=912;
        public static final int listPreferredItemPaddingStart=913;
        public static final int listView_arrowDownImg=914;
        public static final int listView_arrowUpImg=915;
        public static final int listView_emptyView=916;
        public static final int listView_loadingImg=917;
        public static final int listView_pageSize=918;
        public static final int listView_pullDownMaxHeight=919;
        public static final int logo=920;
        public static final int logoDescription=921;
        public static final int loopCount=922;
        public static final int mainColor=923;
        public static final int mainLayoutId=924;
        public static final int matchDeviation=925;
        public static final int materialAlertDialogBodyTextStyle=926;
        public static final int materialAlertDialogTheme=927;
        public static final int materialAlertDialogTitleIconStyle=928;
        public static final int materialAlertDialogTitlePanelStyle=929;
        public static final int materialAlertDialogTitleTextStyle=930;
        public static final int materialButtonOutlinedStyle=931;
        public static final int materialButtonStyle=932;
        public static final int materialButtonToggleGroupStyle=933;
        public static final int materialCalendarDay=934;
        public static final int materialCalendarFullscreenTheme=935;
        public static final int materialCalendarHeaderConfirmButton=936;
        public static final int materialCalendarHeaderDivider=937;
        public static final int materialCalendarHeaderLayout=938;
        public static final int materialCalendarHeaderSelection=939;
        public static final int materialCalendarHeaderTitle=940;
        public static final int materialCalendarHeaderToggleButton=941;
        public static final int materialCalendarStyle=942;
        public static final int materialCalendarTheme=943;
        public static final int materialCardViewStyle=944;
        public static final int materialThemeOverlay=945;
        public static final int maxAcceleration=946;
        public static final int maxActionInlineWidth=947;
        public static final int maxButtonHeight=948;
        public static final int maxCharacterCount=949;
        public static final int maxHeight=950;
        public static final int maxImageSize=951;
        public static final int maxLines=952;
        public static final int maxProgress=953;
        public static final int maxVelocity=954;
        public static final int maxWidth=955;
        public static final int mdActiveIndicator=956;
        public static final int mdAllowIndicatorAnimation=957;
        public static final int mdContentBackground=958;
        public static final int mdDrawOverlay=959;
        public static final int mdDrawerClosedUpContentDescription=960;
        public static final int mdDrawerOpenUpContentDescription=961;
        public static final int mdDropShadow=962;
        public static final int mdDropShadowColor=963;
        public static final int mdDropShadowEnabled=964;
        public static final int mdDropShadowSize=965;
        public static final int mdMaxAnimationDuration=966;
        public static final int mdMenuBackground=967;
        public static final int mdMenuSize=968;
        public static final int mdPosition=969;
        public static final int mdSlideDrawable=970;
        public static final int mdTouchBezelSize=971;
        public static final int md_background_color=972;
        public static final int md_button_casing=973;
        public static final int md_button_selector=974;
        public static final int md_color_button_text=975;
        public static final int md_color_content=976;
        public static final int md_color_hint=977;
        public static final int md_color_title=978;
        public static final int md_color_widget=979;
        public static final int md_color_widget_unchecked=980;
        public static final int md_corner_radius=981;
        public static final int md_divider_color=982;
        public static final int md_font_body=983;
        public static final int md_font_button=984;
        public static final int md_font_title=985;
        public static final int md_item_selector=986;
        public static final int md_line_spacing_body=987;
        public static final int md_ripple_color=988;
        public static final int mdtp_theme_dark=989;
        public static final int measureWithLargestChild=990;
        public static final int menu=991;
        public static final int menuDrawerStyle=992;
        public static final int middlePadding=993;
        public static final int min=994;
        public static final int minHeight=995;
        public static final int minRippleWidth=996;
        public static final int minSweepAngle=997;
        public static final int minTextSize=998;
        public static final int minTouchTargetSize=999;
        /**
         * 1000 is just one more value in the sequence, after minTouchTargetSize at 999. It has no
         * special meaning as a boundary.
         */
        public static final int minWidth=1000;
        public static final int ml_border_color=1001;
        public static final int ml_border_width=1002;
        public static final int ml_press_alpha=1003;
        public static final int ml_press_color=1004;
        public static final int ml_radius=1005;
        public static final int ml_shape_type=1006;
        public static final int mock_diagonalsColor=1007;
        public static final int mock_label=1008;
        public static final int mock_labelBackgroundColor=1009;
        public static final int mock_labelColor=1010;
        public static final int mock_showDiagonals=1011;
        public static final int mock_showLabel=1012;
        public static final int mode=1013;
        public static final int mode_iv=1014;
        public static final int motionDebug=1015;
        public static final int motionInterpolator=1016;
        public static final int motionPathRotate=1017;
        public static final int motionProgress=1018;
        public static final int motionStagger=1019;
        public static final int motionTarget=1020;
        public static final int motion_postLayoutCollision=1021;
        public static final int motion_triggerOnCollision=1022;
        public static final int moveWhenScrollAtTop=1023;
        public static final int multiChoiceItemLayout=1024;
        public static final int musicBackgroundColor=1025;
        public static final int musicBackgroundHeight=1026;
        public static final int musicBackgroundWidth=1027;
        public static final int musicProgressColor=1028;
        public static final int musicProgressThickness=1029;
        public static final int musicProgressThicknessColor=1030;
        public static final int musicProgressWidth=1031;
        public static final int navigationContentDescription=1032;
        public static final int navigationIcon=1033;
        public static final int navigationMode=1034;
        public static final int navigationViewStyle=1035;
        public static final int negativeButtonText=1036;
        public static final int nestedScrollFlags=1037;
        public static final int nestedScrollViewStyle=1038;
        /**
         * The name is used exactly as spelled. Any reference to this constant must match it character
         * for character, since renaming the field breaks every class that refers to it.
         */
        public static final int noremal_backgournd_pressed=1039;
        public static final int number=1040;
        public static final int numericModifiers=1041;
        public static final int onCross=1042;
        public static final int onHide=1043;
        public static final int onNegativeCross=1044;
        public static final int onPositiveCross=1045;
        public static final int onShow=1046;
        public static final int onTouchUp=1047;
        public static final int onlyHalfStar=1048;
        public static final int order=1049;
        public static final int orderingFromXml=1050;
        public static final int outAlpha=1051;
        public static final int outBackgroundColor=1052;
        public static final int outDirection=1053;
        public static final int outRadius=1054;
        public static final int outerBorderColor=1055;
        public static final int outerBorderWidth=1056;
        public static final int overlapAnchor=1057;
        public static final int overlay=1058;
        public static final int paddingBottomNoButtons=1059;
        public static final int paddingBottomSystemWindowInsets=1060;
        public static final int paddingEnd=1061;
        public static final int paddingLeftSystemWindowInsets=1062;
        public static final int paddingRightSystemWindowInsets=1063;
        public static final int paddingStart=1064;
        public static final int paddingTopNoTitle=1065;
        public static final int panEnabled=1066;
        public static final int panelBackground=1067;
        public static final int panelMenuListTheme=1068;
        public static final int panelMenuListWidth=1069;
        public static final int passwordToggleContentDescription=1070;
        public static final int passwordToggleDrawable=1071;
        public static final int passwordToggleEnabled=1072;
        public static final int passwordToggleTint=1073;
        public static final int passwordToggleTintMode=1074;
        public static final int pathMotionArc=1075;
        public static final int path_percent=1076;
        public static final int percentHeight=1077;
        public static final int percentWidth=1078;
        public static final int percentX=1079;
        public static final int percentY=1080;
        public static final int perpendicularPath_percent=1081;
        public static final int persistent=1082;
        public static final int picture_ac_preview_bottom_bg=1083;
        public static final int picture_ac_preview_complete_textColor=1084;
        public static final int picture_ac_preview_title_bg=1085;
        public static final int picture_ac_preview_title_textColor=1086;
        public static final int picture_arrow_down_icon=1087;
        public static final int picture_arrow_up_icon=1088;
        public static final int picture_bottom_bg=1089;
        public static final int picture_checked_style=1090;
        public static final int picture_complete_textColor=1091;
        public static final int picture_container_backgroundColor=1092;
        public static final int picture_crop_status_color=1093;
        public static final int picture_crop_title_color=1094;
        public static final int picture_crop_toolbar_bg=1095;
        /**
         * Declaration order is by name, not by value. This field holds 1098, while the two fields
         * below it hold 1096 and 1097. Code must not assume that a later field has a larger value, or
         * derive one constant from another by adding an offset.
         */
        public static final int picture_folder_checked_dot=1098;
        /**
         * 1096 is declared after 1098, so the numbers are not monotonic across this group. Sorting
         * these fields by name does not sort them by value.
         */
        public static final int picture_folder_textColor=1096;
        public static final int picture_folder_textSize=1097;
        public static final int picture_leftBack_icon=1099;
        public static final int picture_num_style=1100;
        public static final int picture_original_check_style=1101;
        public static final int picture_original_text_color=1102;
        public static final int picture_preview_leftBack_icon=1103;
        public static final int picture_preview_textColor=1104;
        public static final int picture_right_textColor=1105;
        /**
         * The same inversion occurs here: 1107 comes before 1106, because the field names sort by
         * character, not by the words they contain. The numbers are still unique, so nothing shares a
         * value.
         */
        public static final int picture_statusFontColor=1107;
        /**
         * Together with the field above, this fills 1106 and 1107, so the range stays without gaps
         * despite the swapped order.
         */
        public static final int picture_status_color=1106;
        public static final int picture_style_checkNumMode=1108;
        public static final int picture_style_numComplete=1109;
        public static final int picture_title_textColor=1110;
        public static final int picture_titleBar_height=1111;
        public static final int picture_titleRightArrow_LeftPadding=1112;
        public static final int pinchToZoomEnabled=1113;
        public static final int pivotAnchor=1114;
        public static final int placeholder=1115;
        public static final int placeholderText=1116;
        public static final int placeholderTextAppearance=1117;
        public static final int placeholderTextColor=1118;
        public static final int placeholder_emptyVisibility=1119;
        public static final int played_ad_marker_color=1120;
        public static final int played_color=1121;
        public static final int player_layout_id=1122;
        public static final int plvBackgroundColor=1123;
        public static final int plvBottomLeftRadius=1124;
        public static final int plvBottomRightRadius=1125;
        public static final int plvDrag=1126;
        public static final int plvGradientColors=1127;
        public static final int plvGradientEndColor=1128;
        public static final int plvGradientMiddleColor=1129;
        public static final int plvGradientOrientation=1130;
        public static final int plvGradientStartColor=1131;
        public static final int plvMainColor=1132;
        public static final int plvMainRadius=1133;
        public static final int plvMaxX=1134;
        public static final int plvMaxY=1135;
        public static final int plvMinX=1136;
        public static final int plvMinY=1137;
        public static final int plvRadius=1138;
        public static final int plvScale=1139;
        public static final int plvTopLeftRadius=1140;
        public static final int plvTopRightRadius=1141;
        public static final int popupMenuBackground=1142;
        public static final int popupMenuStyle=1143;
        public static final int popupTheme=1144;
        public static final int popupWindowStyle=1145;
        public static final int positiveButtonText=1146;
        public static final int precision=1147;
        public static final int preferenceActivityStyle=1148;
        public static final int preferenceCategoryStyle=1149;
        public static final int preferenceFragmentCompatStyle=1150;
        public static final int preferenceFragmentListStyle=1151;
        public static final int preferenceFragmentPaddingSide=1152;
        public static final int preferenceFragmentStyle=1153;
        public static final int preferenceHeaderPanelStyle=1154;
        public static final int preferenceInformationStyle=1155;
        public static final int preferenceLayoutChild=1156;
        public static final int preferenceListStyle=1157;
        public static final int preferencePanelStyle=1158;
        public static final int preferenceScreenStyle=1159;
        public static final int preferenceStyle=1160;
        public static final int preferenceTheme=1161;
        public static final int prefixText=1162;
        public static final int prefixTextAppearance=1163;
        public static final int prefixTextColor=1164;
        public static final int preserveIconSpacing=1165;
        public static final int pressedTranslationZ=1166;
        public static final int progress=1167;
        /**
         * The spelling of this name is part of its identity as a field. The related
         * progressBarBankgroundStyle below uses the same spelling, and both must be referenced as
         * written.
         */
        public static final int progressBankgroundColor=1168;
        public static final int progressBarBankgroundStyle=1169;
        public static final int progressBarFrameHeight=1170;
        public static final int progressBarPadding=1171;
        public static final int progressBarStyle=1172;
        public static final int progressColor=1173;
        public static final int progressLayout=1174;
        public static final int progressStyle=1175;
        public static final int progressTextColor=1176;
        public static final int progressTextSize=1177;
        public static final int progress_color=1178;
        public static final int progressedWidth=1179;
        public static final int psb_backgroundColor=1180;
        public static final int psb_max=1181;
        public static final int psb_progress=1182;
        public static final int psb_progressColor=1183;
        public static final int psb_progressHeight=1184;
        public static final int psb_thumbBackground=1185;
        public static final int pstsDividerColor=1186;
        public static final int pstsDividerPadding=1187;
        public static final int pstsIndicatorColor=1188;
        public static final int pstsIndicatorHeight=1189;
        public static final int pstsIndicatorPadding=1190;
        public static final int pstsScrollOffset=1191;
        public static final int pstsShouldExpand=1192;
        public static final int pstsTabBackground=1193;
        public static final int pstsTabPaddingLeftRight=1194;
        public static final int pstsTextAllCaps=1195;
        public static final int pstsUnderlineColor=1196;
        public static final int pstsUnderlineHeight=1197;
        public static final int queryBackground=1198;
        public static final int queryHint=1199;
        public static final int queryPatterns=1200;
        public static final int quickScaleEnabled=1201;
        public static final int qusnap_back_icon=1202;
        public static final int qusnap_back_icon_disable=1203;
        public static final int qusnap_background_color=1204;
        public static final int qusnap_beauty_icon=1205;
        public static final int qusnap_beauty_icon_visibility=1206;
        public static final int qusnap_complete_icon=1207;
        public static final int qusnap_complete_icon_visibility=1208;
        public static final int qusnap_crop_icon_transform=1209;
        public static final int qusnap_crop_icon_transform_visibility=1210;
        public static final int qusnap_crop_seek_frame=1211;
        public static final int qusnap_crop_seek_padding_color=1212;
        public static final int qusnap_crop_sweep_left=1213;
        public static final int qusnap_crop_sweep_right=1214;
        public static final int qusnap_crop_time_txt_color=1215;
        public static final int qusnap_crop_time_txt_size=1216;
        public static final int qusnap_crop_txt_visibility=1217;
        public static final int qusnap_delete_icon=1218;
        public static final int qusnap_delete_icon_visibility=1219;
        public static final int qusnap_gallery_icon=1220;
        public static final int qusnap_gallery_icon_disable=1221;
        public static final int qusnap_gallery_icon_visibility=1222;
        public static final int qusnap_record_icon=1223;
        public static final int qusnap_record_icon_visibility=1224;
        public static final int qusnap_switch_camera_icon=1225;
        public static final int qusnap_switch_camera_icon_visibility=1226;
        public static final int qusnap_switch_light_icon=1227;
        public static final int qusnap_switch_light_icon_disable=1228;
        public static final int qusnap_switch_light_icon_visibility=1229;
        public static final int qusnap_time_line_pos_y=1230;
        public static final int qusnap_time_txt_color=1231;
        public static final int qusnap_time_txt_size=1232;
        public static final int qusnap_time_txt_visibility=1233;
        public static final int qusnap_timeline_backgound_color=1234;
        public static final int qusnap_timeline_del_backgound_color=1235;
        public static final int qusnap_tint_color=1236;
        public static final int radioButtonStyle=1237;
        public static final int radioButton_check_text_color=1238;
        public static final int radioButton_checkedDisabledImg=1239;
        public static final int radioButton_checkedEnabledImg=1240;
        public static final int radioButton_disable_text_color=1241;
        public static final int radioButton_locationImg=1242;
        public static final int radioButton_text_color=1243;
        public static final int radioButton_uncheckedDisnableImg=1244;
        public static final int radioButton_uncheckedEnabledImg=1245;
        /**
         * radiu and radius are two separate fields, 1246 and 1247. A reference to one never resolves
         * to the other.
         */
        public static final int radiu=1246;
        public static final int radius=1247;
        public static final int radius_iv=1248;
        public static final int rangeFillColor=1249;
        public static final int rating=1250;
        public static final int ratingBarStyle=1251;
        public static final int ratingBarStyleIndicator=1252;
        public static final int ratingBarStyleSmall=1253;
        public static final int ratio=1254;
        public static final int rectRadius=1255;
        public static final int rectwidth=1256;
        public static final int recyclerClipToPadding=1257;
        public static final int recyclerPadding=1258;
        public static final int recyclerPaddingBottom=1259;
        public static final int recyclerPaddingLeft=1260;
        public static final int recyclerPaddingRight=1261;
        public static final int recyclerPaddingTop=1262;
        public static final int recyclerViewStyle=1263;
        public static final int region_heightLessThan=1264;
        public static final int region_heightMoreThan=1265;
        public static final int region_widthLessThan=1266;
        public static final int region_widthMoreThan=1267;
        public static final int repeat_toggle_modes=1268;
        public static final int resize_mode=1269;
        public static final int reverseLayout=1270;
        public static final int rewind_increment=1271;
        public static final int rightEdgeSwipeOffset=1272;
        public static final int rightIconExpandId=1273;
        public static final int rightIconId=1274;
        public static final int rightViewId=1275;
        public static final int ringtonePreferenceStyle=1276;
        public static final int rippleColor=1277;
        public static final int round=1278;
        public static final int roundColor=1279;
        public static final int roundHeight=1280;
        public static final int roundPercent=1281;
        public static final int roundProgressColor=1282;
        public static final int roundWidth=1283;
        public static final int round_as_circle=1284;
        public static final int round_corner=1285;
        public static final int round_corner_bottom_left=1286;
        public static final int round_corner_bottom_right=1287;
        public static final int round_corner_top_left=1288;
        public static final int round_corner_top_right=1289;
        public static final int saturation=1290;
        public static final int scaleType=1291;
        public static final int scopeUris=1292;
        public static final int scrimAnimationDuration=1293;
        public static final int scrimBackground=1294;
        public static final int scrimVisibleHeightTrigger=1295;
        public static final int scrollOffset=1296;
        public static final int scroll_first_delay=1297;
        public static final int scroll_interval=1298;
        public static final int scroll_mode=1299;
        public static final int scrollbarStyle=1300;
        public static final int scrubber_color=1301;
        public static final int scrubber_disabled_size=1302;
        public static final int scrubber_dragged_size=1303;
        public static final int scrubber_drawable=1304;
        public static final int scrubber_enabled_size=1305;
        public static final int searchHintIcon=1306;
        public static final int searchIcon=1307;
        public static final int searchViewStyle=1308;
        public static final int seekBarIncrement=1309;
        public static final int seekBarPreferenceStyle=1310;
        public static final int seekBarStyle=1311;
        public static final int selectable=1312;
        public static final int selectableItemBackground=1313;
        public static final int selectableItemBackgroundBorderless=1314;
        public static final int selectionRequired=1315;
        public static final int shapeAppearance=1316;
        public static final int shapeAppearanceLargeComponent=1317;
        public static final int shapeAppearanceMediumComponent=1318;
        public static final int shapeAppearanceOverlay=1319;
        public static final int shapeAppearanceSmallComponent=1320;
        public static final int shortcutMatchRequired=1321;
        public static final int shouldDisableView=1322;
        public static final int shouldExpand=1323;
        public static final int showAsAction=1324;
        public static final int showDividers=1325;
        public static final int showLines=1326;
        public static final int showMotionSpec=1327;
        public static final int showPaths=1328;
        public static final int showSeekBarValue=1329;
        public static final int showText=1330;
        public static final int showTitle=1331;
        public static final int show_buffering=1332;
        public static final int show_mode=1333;
        public static final int show_shuffle_button=1334;
        public static final int show_timeout=1335;
        public static final int shrinkMotionSpec=1336;
        public static final int shutter_background_color=1337;
        public static final int signbackColor=1338;
        public static final int signpenColor=1339;
        public static final int signpenWidth=1340;
        public static final int singleChoiceItemLayout=1341;
        public static final int singleLine=1342;
        public static final int singleLineTitle=1343;
        public static final int singleSelection=1344;
        public static final int sizePercent=1345;
        public static final int sizeToFit=1346;
        public static final int sliderStyle=1347;
        public static final int snackbarButtonStyle=1348;
        public static final int snackbarStyle=1349;
        public static final int snackbarTextViewStyle=1350;
        public static final int spanCount=1351;
        public static final int spinBars=1352;
        public static final int spinnerDropDownItemStyle=1353;
        public static final int spinnerStyle=1354;
        public static final int splitTrack=1355;
        public static final int sr_backToKeepDuration=1356;
        public static final int sr_backToKeepFooterDuration=1357;
        public static final int sr_backToKeepHeaderDuration=1358;
        public static final int sr_closeDuration=1359;
        public static final int sr_closeFooterDuration=1360;
        public static final int sr_closeHeaderDuration=1361;
        public static final int sr_content=1362;
        public static final int sr_customLayout=1363;
        public static final int sr_emptyLayout=1364;
        public static final int sr_enableKeep=1365;
        public static final int sr_enableLoadMore=1366;
        public static final int sr_enableOverScroll=1367;
        public static final int sr_enablePinContent=1368;
        public static final int sr_enablePullToRefresh=1369;
        public static final int sr_enableRefresh=1370;
        public static final int sr_errorLayout=1371;
        public static final int sr_footerBackgroundColor=1372;
        public static final int sr_headerBackgroundColor=1373;
        public static final int sr_maxMoveRatio=1374;
        public static final int sr_maxMoveRatioOfFooter=1375;
        public static final int sr_maxMoveRatioOfHeader=1376;
        public static final int sr_mode=1377;
        public static final int sr_ratioOfFooterToRefresh=1378;
        public static final int sr_ratioOfHeaderToRefresh=1379;
        public static final int sr_ratioToKeep=1380;
        public static final int sr_ratioToKeepFooter=1381;
        public static final int sr_ratioToKeepHeader=1382;
        public static final int sr_ratioToRefresh=1383;
        public static final int sr_resistance=1384;
        public static final int sr_resistanceOfFooter=1385;
        public static final int sr_resistanceOfHeader=1386;
        public static final int sr_stickyFooter=1387;
        public static final int sr_stickyHeader=1388;
        public static final int sr_style=1389;
        public static final int src=1390;
        public static final int srcCompat=1391;
        public static final int src_wh=1392;
        public static final int srlAccentColor=1393;
        public static final int srlClassicsSpinnerStyle=1394;
        public static final int srlDisableContentWhenLoading=1395;
        public static final int srlDisableContentWhenRefresh=1396;
        public static final int srlDragRate=1397;
        /**
         * This is the highest value in the class. A new attribute added after it in name order would
         * continue from 1399, keeping the range unbroken.
         */
        public static final int srlDrawableArrow=1398;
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
     * The nested class is static, so fields are read as R2.drawable.name with no R2 instance.
     * Values are distinct and run one per line from 0x00001001 (4097) to 0x000011BF (4543), 447
     * entries in all, with fields in ascending name order. Uniqueness matters to any switch over
     * these fields: two equal case labels do not compile, and two names sharing a value could not
     * be told apart.
     */

    /**
     * Drawable names, one int per name. The values run without a gap from 5002 to 5377, one per
     * line, in the same order as the names sorted by character. That gives 376 entries, and the
     * count can be checked as 5377 - 5002 + 1 = 376. Every value in this class must stay distinct.
     * If two constants shared a value, a switch using both as case labels would fail to compile
     * with a duplicate label, and any lookup keyed by the value could not tell them apart.
     */
    public static final class drawable {
        /**
         * Numbering starts at 0x00001001. Within this class, 0x00001000 is held by no field.
         */
        public static final int create_live_password_switch_off= 0x00001001;
        public static final int create_live_password_switch_on= 0x00001002;
        public static final int create_live_permission_finish_btn_able_bg= 0x00001003;
        public static final int create_live_permission_finish_btn_enabled_bg= 0x00001004;
        public static final int create_live_permission_item_normal= 0x00001005;
        public static final int create_live_permission_item_selected= 0x00001006;
        public static final int create_live_poster_black_icon= 0x00001007;
        public static final int create_live_poster_white_icon= 0x00001008;
        public static final int decorate_face= 0x00001009;
        public static final int def_gif_bg= 0x0000100A;
        public static final int default_cover_km= 0x0000100B;
        public static final int default_cover_l= 0x0000100C;
        public static final int default_cover_s= 0x0000100D;
        public static final int design_bottom_navigation_item_background= 0x0000100E;
        public static final int design_fab_background= 0x0000100F;
        /**
         * The count is hexadecimal, so 0x0000100F (4111) is followed by 0x00001010 (4112). It is
         * one step, not a skip.
         */
        public static final int design_ic_visibility= 0x00001010;
        public static final int design_ic_visibility_off= 0x00001011;
        public static final int design_password_eye= 0x00001012;
        public static final int design_snackbar_background= 0x00001013;
        public static final int dialog_bg= 0x00001014;
        public static final int dialog_btn_normal= 0x00001015;
        public static final int dialog_btn_pressed= 0x00001016;
        public static final int dialog_divider= 0x00001017;
        public static final int dialog_gray_btn_normal= 0x00001018;
        public static final int dialog_gray_btn_pressed= 0x00001019;
        public static final int dis_add_topic_default= 0x0000101A;
        public static final int dis_cancel= 0x0000101B;
        public static final int dis_comment= 0x0000101C;
        public static final int dis_detail_list_selector= 0x0000101D;
        public static final int dis_edit_main_shape= 0x0000101E;
        public static final int dis_enter= 0x0000101F;
        public static final int dis_history_item_type_ugc= 0x00001020;
        public static final int dis_history_item_type_white= 0x00001021;
        public static final int dis_history_item_ugc_dialog= 0x00001022;
        public static final int dis_index_endless_icon= 0x00001023;
        public static final int dis_index_fragment_leaderboard_item_blue_shape= 0x00001024;
        public static final int dis_index_fragment_leaderboard_item_red_shape= 0x00001025;
        public static final int dis_index_fragment_leaderboard_item_yellow_shape= 0x00001026;
        public static final int dis_index_fragment_reward_img= 0x00001027;
        public static final int dis_index_fragment_trophy_img= 0x00001028;
        public static final int dis_index_fulishe_icon= 0x00001029;
        public static final int dis_index_live_icon= 0x0000102A;
        public static final int dis_index_mrtj_listen_icon= 0x0000102B;
        public static final int dis_index_offline_icon= 0x0000102C;
        public static final int dis_index_see_icon= 0x0000102D;
        public static final int dis_index_time_light_listen_icon= 0x0000102E;
        public static final int dis_index_workmate_icon= 0x0000102F;
        public static final int dis_loading= 0x00001030;
        public static final int dis_main_custom_cover= 0x00001031;
        public static final int dis_message_default_course_img= 0x00001032;
        public static final int dis_message_default_km_img= 0x00001033;
        public static final int dis_message_default_qa_img= 0x00001034;
        public static final int dis_more= 0x00001035;
        public static final int dis_more_white= 0x00001036;
        public static final int dis_offline_selector_icon= 0x00001037;
        public static final int dis_photo_cancel= 0x00001038;
        public static final int dis_praise= 0x00001039;
        public static final int dis_praise_blue= 0x0000103A;
        public static final int dis_praise_blue_2= 0x0000103B;
        public static final int dis_reward_another_coin_minus= 0x0000103C;
        public static final int dis_reward_another_coin_minus_gray= 0x0000103D;
        public static final int dis_reward_another_coin_plus= 0x0000103E;
        public static final int dis_reward_another_coin_plus_gray= 0x0000103F;
        public static final int dis_send_colleague_topic_pic= 0x00001040;
        public static final int dis_send_colleague_topic_pic_color= 0x00001041;
        public static final int dis_shape_comment= 0x00001042;
        public static final int dis_shape_delete_dialog= 0x00001043;
        public static final int dis_shape_edit= 0x00001044;
        public static final int dis_shape_edit_text= 0x00001045;
        public static final int dis_shape_edit_text_in= 0x00001046;
        public static final int dis_shape_edit_text_in_novice= 0x00001047;
        public static final int dis_shape_reward_btn= 0x00001048;
        public static final int dis_shape_reward_btn_vertical= 0x00001049;
        public static final int dis_shape_sns_pop= 0x0000104A;
        public static final int dis_topic_detail_layout_bg= 0x0000104B;
        public static final int dis_work_circle_comment= 0x0000104C;
        public static final int dis_work_circle_dynamic_icon= 0x0000104D;
        public static final int dis_work_circle_like_normal= 0x0000104E;
        public static final int dis_work_circle_like_select= 0x0000104F;
        public static final int dis_work_circle_like_small= 0x00001050;
        public static final int dis_work_circle_menu_shape= 0x00001051;
        public static final int dis_work_circle_red_packet= 0x00001052;
        public static final int dis_work_circle_small_packet= 0x00001053;
        public static final int dis_work_circle_ugc_icon= 0x00001054;
        public static final int dis_work_circle_video_icon= 0x00001055;
        public static final int dis_work_red_packet_item_bg= 0x00001056;
        public static final int dis_work_red_packet_item_pressed_bg= 0x00001057;
        public static final int dis_work_red_packet_reward_btn_gray_item_bg= 0x00001058;
        public static final int dis_work_red_packet_reward_btn_gray_item_bg_new= 0x00001059;
        public static final int dis_work_red_packet_reward_btn_item_bg= 0x0000105A;
        public static final int dis_work_reward_success= 0x0000105B;
        public static final int dis_work_share_default_img= 0x0000105C;
        public static final int discover_item_stage_bg_shape= 0x0000105D;
        public static final int discover_list_item_default_cover= 0x0000105E;
        public static final int discover_oactivity_type_icon= 0x0000105F;
        public static final int discover_workmate_edit= 0x00001060;
        public static final int dm_download_status_delete= 0x00001061;
        public static final int dm_download_status_pause= 0x00001062;
        public static final int dm_download_status_start= 0x00001063;
        public static final int dm_download_status_wait= 0x00001064;
        public static final int dm_downloading_task_cover= 0x00001065;
        public static final int dm_pause_all_btn_shape= 0x00001066;
        public static final int dm_pause_icon= 0x00001067;
        public static final int dm_progressbar= 0x00001068;
        public static final int dm_progressbar_red= 0x00001069;
        public static final int dm_start_icon= 0x0000106A;
        public static final int download_more_icon= 0x0000106B;
        public static final int edit_clear_normal= 0x0000106C;
        public static final int edit_clear_pressed= 0x0000106D;
        public static final int edit_search= 0x0000106E;
        public static final int eim_chat_content_bottom_bg= 0x0000106F;
        public static final int eim_chat_edit_bg= 0x00001070;
        public static final int eim_chat_setting_add_user= 0x00001071;
        public static final int eim_chat_setting_remove_member_icon= 0x00001072;
        public static final int eim_chat_setting_remove_user= 0x00001073;
        public static final int eim_contact_info_chat_btn_normal= 0x00001074;
        public static final int eim_contacts_check_bg= 0x00001075;
        public static final int eim_contacts_check_checked= 0x00001076;
        public static final int eim_contacts_check_enable= 0x00001077;
        public static final int eim_contacts_check_nor= 0x00001078;
        public static final int eim_group_bg= 0x00001079;
        public static final int eim_group_info_btn_bg= 0x0000107A;
        public static final int eim_letter_toast_bg= 0x0000107B;
        public static final int eim_location_icon= 0x0000107C;
        public static final int eim_location_select_icon= 0x0000107D;
        public static final int eim_main_add_chat_btn_normal= 0x0000107E;
        public static final int eim_personal_info_btn_bg= 0x0000107F;
        public static final int eim_search_inputbox= 0x00001080;
        public static final int eim_search_small_icon= 0x00001081;
        public static final int eim_send_btn_disable_bg= 0x00001082;
        public static final int eim_send_btn_nor_bg= 0x00001083;
        public static final int eim_send_btn_pre_bg= 0x00001084;
        public static final int eim_send_msg_btn_bg= 0x00001085;
        /**
         * The six numbered entries hold adjacent values 0x00001086 through 0x0000108B, so
         * els_audio_anim1 + 5 == els_audio_anim6. That arithmetic holds only while no field is
         * given a value between them.
         */
        public static final int els_audio_anim1= 0x00001086;
        public static final int els_audio_anim2= 0x00001087;
        public static final int els_audio_anim3= 0x00001088;
        public static final int els_audio_anim4= 0x00001089;
        public static final int els_audio_anim5= 0x0000108A;
        public static final int els_audio_anim6= 0x0000108B;
        public static final int els_audio_play_anim_list= 0x0000108C;
        public static final int els_audio_play_bg= 0x0000108D;
        public static final int els_capability_item_shape= 0x0000108E;
        public static final int els_cert_btn_known_bg= 0x0000108F;
        public static final int els_chapter_play= 0x00001090;
        public static final int els_comment_dialog= 0x00001091;
        public static final int els_comment_send_btn_selector= 0x00001092;
        public static final int els_congratulations= 0x00001093;
        public static final int els_course_category_button_state= 0x00001094;
        public static final int els_course_category_expand_selected_shape= 0x00001095;
        public static final int els_course_category_normal_shape= 0x00001096;
        public static final int els_course_category_text_color_state= 0x00001097;
        public static final int els_course_cover_default_new= 0x00001098;
        public static final int els_course_item_pressed= 0x00001099;
        public static final int els_course_lecture_bg= 0x0000109A;
        public static final int els_course_must_selected_bg= 0x0000109B;
        public static final int els_course_selective_selected_bg= 0x0000109C;
        public static final int els_course_self_selected_bg= 0x0000109D;
        public static final int els_cover_default_img= 0x0000109E;
        public static final int els_cover_default_transverse_img= 0x0000109F;
        public static final int els_detail_capability_item_shape= 0x000010A0;
        public static final int els_detail_course_cover= 0x000010A1;
        public static final int els_detail_edittext_shape= 0x000010A2;
        public static final int els_detail_menu_btn_white= 0x000010A3;
        public static final int els_detail_video_back= 0x000010A4;
        public static final int els_down= 0x000010A5;
        public static final int els_download_success= 0x000010A6;
        public static final int els_downloading= 0x000010A7;
        public static final int els_enter= 0x000010A8;
        public static final int els_evaluate_choice_normal= 0x000010A9;
        public static final int els_evaluate_choice_selected= 0x000010AA;
        public static final int els_evaluate_question_edittext_bg_shape= 0x000010AB;
        public static final int els_evaluate_question_type_shape= 0x000010AC;
        public static final int els_expandable_child_chapter_doc_select= 0x000010AD;
        public static final int els_expandable_child_chapter_doc_unselect= 0x000010AE;
        public static final int els_expandable_child_chapter_handout_select= 0x000010AF;
        public static final int els_expandable_child_chapter_handout_unselect= 0x000010B0;
        public static final int els_expandable_child_chapter_music_select= 0x000010B1;
        public static final int els_expandable_child_chapter_music_unselect= 0x000010B2;
        public static final int els_expandable_child_chapter_url_select= 0x000010B3;
        public static final int els_expandable_child_chapter_url_unselect= 0x000010B4;
        public static final int els_expandable_child_chapter_video_select= 0x000010B5;
        public static final int els_expandable_child_chapter_video_unselect= 0x000010B6;
        public static final int els_filtrate= 0x000010B7;
        public static final int els_full_screen_cancel_btn= 0x000010B8;
        public static final int els_ic_checkmark= 0x000010B9;
        public static final int els_ic_cross= 0x000010BA;
        public static final int els_index_tips_imageview= 0x000010BB;
        public static final int els_introduce_expand_icon_down= 0x000010BC;
        public static final int els_introduce_expand_icon_up= 0x000010BD;
        public static final int els_like_count_icon= 0x000010BE;
        public static final int els_lock= 0x000010BF;
        public static final int els_menu_collect_btn_normal= 0x000010C0;
        public static final int els_menu_collect_btn_selected= 0x000010C1;
        public static final int els_menu_delete_btn= 0x000010C2;
        public static final int els_menu_download_btn= 0x000010C3;
        public static final int els_menu_download_disabled_btn= 0x000010C4;
        public static final int els_menu_like_btn_normal= 0x000010C5;
        public static final int els_menu_like_btn_selected= 0x000010C6;
        public static final int els_micro_right= 0x000010C7;
        public static final int els_moments= 0x000010C8;
        public static final int els_ok= 0x000010C9;
        public static final int els_pager_right= 0x000010CA;
        public static final int els_pager_wrong= 0x000010CB;
        public static final int els_play_next_land= 0x000010CC;
        public static final int els_play_next_land_enable= 0x000010CD;
        public static final int els_play_next_white= 0x000010CE;
        public static final int els_play_re_land= 0x000010CF;
        public static final int els_praise= 0x000010D0;
        public static final int els_recommend= 0x000010D1;
        public static final int els_rellow_white_shape= 0x000010D2;
        public static final int els_round_corner_bg= 0x000010D3;
        public static final int els_search_edittext_bg= 0x000010D4;
        public static final int els_select_course_btn_shape= 0x000010D5;
        public static final int els_select_course_btn_shape_disable= 0x000010D6;
        public static final int els_select_course_btn_shape_restart= 0x000010D7;
        public static final int els_shape_choice= 0x000010D8;
        public static final int els_shape_choice_down= 0x000010D9;
        public static final int els_sheet_complete= 0x000010DA;
        public static final int els_sheet_wrong= 0x000010DB;
        public static final int els_sign_bg_full= 0x000010DC;
        public static final int els_sign_bg_small= 0x000010DD;
        public static final int els_sort_not_select= 0x000010DE;
        public static final int els_sort_not_select_new= 0x000010DF;
        public static final int els_sort_selected= 0x000010E0;
        public static final int els_study_count_img= 0x000010E1;
        public static final int els_submit_default_shape= 0x000010E2;
        public static final int els_submit_shape= 0x000010E3;
        public static final int els_tbc_list_view_empty= 0x000010E4;
        public static final int els_teacher_img= 0x000010E5;
        public static final int els_test_in_course_passed= 0x000010E6;
        public static final int els_test_next_ques_btn_bg_disable= 0x000010E7;
        public static final int els_test_next_ques_btn_bg_normal= 0x000010E8;
        public static final int els_tests_close= 0x000010E9;
        public static final int els_tests_in_course_unpass= 0x000010EA;
        public static final int els_tests_pass_or_not_bg= 0x000010EB;
        public static final int els_video_full_screen_btn= 0x000010EC;
        public static final int els_video_player_back_icon= 0x000010ED;
        public static final int els_video_player_pause_btn_icon= 0x000010EE;
        public static final int els_video_player_play_btn_icon= 0x000010EF;
        public static final int els_video_player_progress_seekbar_slice= 0x000010F0;
        public static final int els_video_player_seekbar_selector= 0x000010F1;
        public static final int els_wechat= 0x000010F2;
        public static final int els_white_frame= 0x000010F3;
        public static final int els_workcircle= 0x000010F4;
        public static final int els_wrong_topic_notebook= 0x000010F5;
        /**
         * Name order here is by character code. '_' (0x5F) sorts before 'c' (0x63), so every
         * "els_" name comes before elscategory_text_bg, and that name takes the next value after
         * the last "els_" entry.
         */
        public static final int elscategory_text_bg= 0x000010F6;
        public static final int ems_index_empty_icon= 0x000010F7;
        public static final int endless_bg= 0x000010F8;
        public static final int exam_attachment_audio_icon= 0x000010F9;
        public static final int exam_attachment_audio_icon_bg= 0x000010FA;
        public static final int exam_btn_black_middle_stroke= 0x000010FB;
        public static final int exam_btn_gray_left_stroke= 0x000010FC;
        public static final int exam_btn_gray_shape= 0x000010FD;
        public static final int exam_btn_gray_shape_4= 0x000010FE;
        public static final int exam_btn_red_right_stroke= 0x000010FF;
        /**
         * Another hexadecimal carry: 0x000010FF (4351) is followed by 0x00001100 (4352). The
         * values stay contiguous.
         */
        public static final int exam_btn_red_shape= 0x00001100;
        public static final int exam_enter_makeup_btn_disable_shape= 0x00001101;
        public static final int exam_enter_makeup_btn_normal_shape= 0x00001102;
        public static final int exam_enter_makeup_btn_selector= 0x00001103;
        public static final int exam_index_complete_shape_disable= 0x00001104;
        public static final int exam_index_item_face_shape= 0x00001105;
        public static final int exam_index_list_item_face= 0x00001106;
        public static final int exam_rank_1_icon= 0x00001107;
        public static final int exam_rank_2_icon= 0x00001108;
        public static final int exam_rank_3_icon= 0x00001109;
        public static final int exam_rank_head_layout_bg= 0x0000110A;
        public static final int exam_submit_result_judging_ic= 0x0000110B;
        public static final int exam_submit_result_not_pass_ic= 0x0000110C;
        public static final int exam_submit_result_passed_ic= 0x0000110D;
        public static final int exo_controls_fastforward= 0x0000110E;
        public static final int exo_controls_fullscreen_enter= 0x0000110F;
        public static final int exo_controls_fullscreen_exit= 0x00001110;
        public static final int exo_controls_next= 0x00001111;
        public static final int exo_controls_pause= 0x00001112;
        public static final int exo_controls_play= 0x00001113;
        public static final int exo_controls_previous= 0x00001114;
        public static final int exo_controls_repeat_all= 0x00001115;
        public static final int exo_controls_repeat_off= 0x00001116;
        public static final int exo_controls_repeat_one= 0x00001117;
        public static final int exo_controls_rewind= 0x00001118;
        public static final int exo_controls_shuffle= 0x00001119;
        public static final int exo_edit_mode_logo= 0x0000111A;
        public static final int exo_icon_fastforward= 0x0000111B;
        public static final int exo_icon_next= 0x0000111C;
        public static final int exo_icon_pause= 0x0000111D;
        public static final int exo_icon_play= 0x0000111E;
        public static final int exo_icon_previous= 0x0000111F;
        public static final int exo_icon_rewind= 0x00001120;
        public static final int exo_icon_stop= 0x00001121;
        public static final int exo_notification_fastforward= 0x00001122;
        public static final int exo_notification_next= 0x00001123;
        public static final int exo_notification_pause= 0x00001124;
        public static final int exo_notification_play= 0x00001125;
        public static final int exo_notification_previous= 0x00001126;
        public static final int exo_notification_rewind= 0x00001127;
        public static final int exo_notification_small_icon= 0x00001128;
        public static final int exo_notification_stop= 0x00001129;
        public static final int fabiao= 0x0000112A;
        public static final int fabu_3= 0x0000112B;
        public static final int fast_login_cover_img= 0x0000112C;
        public static final int fast_login_exam_icon= 0x0000112D;
        public static final int fast_login_live_icon= 0x0000112E;
        public static final int fast_login_msg_popwindow_bg= 0x0000112F;
        public static final int fast_login_quick_my_subject_icon= 0x00001130;
        public static final int fast_login_race_icon= 0x00001131;
        public static final int fast_login_tip_icon= 0x00001132;
        public static final int fit_default= 0x00001133;
        public static final int fmp_edit_clear_normal= 0x00001134;
        public static final int fragmentation_help= 0x00001135;
        public static final int fragmentation_ic_expandable= 0x00001136;
        public static final int fragmentation_ic_right= 0x00001137;
        public static final int fragmentation_ic_stack= 0x00001138;
        public static final int gl_indicator_autocrop= 0x00001139;
        public static final int gl_indicator_autocrop2= 0x0000113A;
        public static final int global_arrow_n= 0x0000113B;
        public static final int global_search_icon= 0x0000113C;
        public static final int googleg_disabled_color_18= 0x0000113D;
        public static final int googleg_standard_color_18= 0x0000113E;
        public static final int graph_cover_default_img= 0x0000113F;
        public static final int gray_cover_track= 0x00001140;
        public static final int gray_star= 0x00001141;
        public static final int half_round_white_bg= 0x00001142;
        public static final int headline_answer_default_cover= 0x00001143;
        public static final int headline_essence_icon= 0x00001144;
        public static final int headline_news_item_comment_icon= 0x00001145;
        public static final int headline_news_item_scan_icon= 0x00001146;
        public static final int headline_news_item_type_bg_shape= 0x00001147;
        public static final int headline_top_icon= 0x00001148;
        public static final int help_go_btn= 0x00001149;
        public static final int help_slide_point_normal= 0x0000114A;
        public static final int help_slide_point_selected= 0x0000114B;
        public static final int home_custom_rank_under_construction= 0x0000114C;
        public static final int home_extension_pot_normal= 0x0000114D;
        public static final int home_extension_pot_selected= 0x0000114E;
        public static final int home_function_menu_bg= 0x0000114F;
        public static final int home_hollow_circle= 0x00001150;
        public static final int home_hollow_not_exist_circle= 0x00001151;
        public static final int home_imperial_crown= 0x00001152;
        public static final int home_imperial_crown_gray= 0x00001153;
        public static final int home_latest_course_default_cover= 0x00001154;
        public static final int home_menu_chat_icon= 0x00001155;
        public static final int home_menu_scan_icon= 0x00001156;
        public static final int home_menu_see_icon= 0x00001157;
        public static final int home_menu_shake_icon= 0x00001158;
        public static final int home_menu_sign_icon= 0x00001159;
        public static final int home_menu_sign_icon_disable= 0x0000115A;
        public static final int home_rank_list_default= 0x0000115B;
        public static final int home_ranking_board_champion_icon= 0x0000115C;
        public static final int home_ranking_item_bg_shape= 0x0000115D;
        public static final int home_ranking_list= 0x0000115E;
        public static final int home_shadow_layout_bg_shape= 0x0000115F;
        public static final int home_sign_icon_selector= 0x00001160;
        public static final int home_sign_text_color_selector= 0x00001161;
        public static final int home_today_task_check_icon= 0x00001162;
        public static final int home_today_task_course_icon= 0x00001163;
        public static final int home_today_task_default_cover= 0x00001164;
        public static final int home_today_task_ems_default_cover= 0x00001165;
        public static final int home_today_task_evalucation_icon= 0x00001166;
        public static final int home_today_task_exam_icon= 0x00001167;
        public static final int home_today_task_making_icon= 0x00001168;
        public static final int home_today_task_map_icon= 0x00001169;
        public static final int home_today_task_micro_icon= 0x0000116A;
        public static final int home_today_task_oem_default_cover= 0x0000116B;
        public static final int home_today_task_qsm_default_cover= 0x0000116C;
        public static final int home_today_task_survey_icon= 0x0000116D;
        public static final int ic_action_delete= 0x0000116E;
        public static final int ic_action_search= 0x0000116F;
        public static final int ic_answer_error= 0x00001170;
        public static final int ic_answer_right= 0x00001171;
        public static final int ic_answer_sheet= 0x00001172;
        public static final int ic_answer_tip= 0x00001173;
        public static final int ic_arrow_blue_open= 0x00001174;
        public static final int ic_arrow_blue_retract= 0x00001175;
        public static final int ic_arrow_down_24dp= 0x00001176;
        public static final int ic_arrow_left_black= 0x00001177;
        public static final int ic_arrow_left_shadow= 0x00001178;
        public static final int ic_arrow_left_white= 0x00001179;
        public static final int ic_arrow_right= 0x0000117A;
        public static final int ic_auth_center= 0x0000117B;
        public static final int ic_avatar_default= 0x0000117C;
        public static final int ic_back= 0x0000117D;
        public static final int ic_cannot_see_test_result= 0x0000117E;
        public static final int ic_check_selected= 0x0000117F;
        public static final int ic_check_unselected= 0x00001180;
        public static final int ic_check_unselected_shadow= 0x00001181;
        public static final int ic_circle_video_play_big= 0x00001182;
        public static final int ic_close= 0x00001183;
        public static final int ic_close_black= 0x00001184;
        public static final int ic_close_small= 0x00001185;
        public static final int ic_comment_count= 0x00001186;
        public static final int ic_comment_small= 0x00001187;
        public static final int ic_endless_circle_preview= 0x00001188;
        public static final int ic_expression= 0x00001189;
        public static final int ic_img_icon= 0x0000118A;
        public static final int ic_km_audio= 0x0000118B;
        public static final int ic_km_download_count= 0x0000118C;
        public static final int ic_km_h5= 0x0000118D;
        public static final int ic_km_mark= 0x0000118E;
        public static final int ic_km_pdf= 0x0000118F;
        public static final int ic_km_ppt= 0x00001190;
        public static final int ic_km_save_black= 0x00001191;
        public static final int ic_km_save_withe= 0x00001192;
        public static final int ic_km_unknown= 0x00001193;
        public static final int ic_km_video= 0x00001194;
        public static final int ic_km_view_count= 0x00001195;
        public static final int ic_km_word= 0x00001196;
        public static final int ic_km_zip= 0x00001197;
        public static final int ic_launcher= 0x00001198;
        public static final int ic_light_max= 0x00001199;
        public static final int ic_light_min= 0x0000119A;
        public static final int ic_like_count= 0x0000119B;
        public static final int ic_map_stage_detail_location= 0x0000119C;
        public static final int ic_messege_xitong= 0x0000119D;
        public static final int ic_messege_xitong_big= 0x0000119E;
        public static final int ic_mtrl_checked_circle= 0x0000119F;
        public static final int ic_mtrl_chip_checked_black= 0x000011A0;
        public static final int ic_mtrl_chip_checked_circle= 0x000011A1;
        public static final int ic_mtrl_chip_close_circle= 0x000011A2;
        public static final int ic_music_close= 0x000011A3;
        public static final int ic_music_open= 0x000011A4;
        public static final int ic_person_small= 0x000011A5;
        public static final int ic_question_mark= 0x000011A6;
        public static final int ic_question_mark_gray= 0x000011A7;
        public static final int ic_release= 0x000011A8;
        public static final int ic_replay= 0x000011A9;
        public static final int ic_share_black= 0x000011AA;
        public static final int ic_video_play_logo= 0x000011AB;
        public static final int ic_vod_snapshot_normal= 0x000011AC;
        public static final int ic_volume_max= 0x000011AD;
        public static final int ic_volume_min= 0x000011AE;
        public static final int ic_work_center= 0x000011AF;
        public static final int icon_audio_close= 0x000011B0;
        public static final int icon_audio_open= 0x000011B1;
        public static final int icon_donwload= 0x000011B2;
        public static final int icon_eraser_gray= 0x000011B3;
        public static final int icon_pause_bro= 0x000011B4;
        public static final int icon_resize_full= 0x000011B5;
        public static final int icon_resize_small= 0x000011B6;
        public static final int icon_round_back= 0x000011B7;
        public static final int icon_round_fullscreen= 0x000011B8;
        public static final int icon_round_unfull= 0x000011B9;
        public static final int icon_seek_thumb= 0x000011BA;
        public static final int icon_start_bro= 0x000011BB;
        public static final int icon_video_close= 0x000011BC;
        public static final int icon_video_open= 0x000011BD;
        public static final int icon_weixin= 0x000011BE;
        /**
         * This is the highest value in the class. A field added after it takes 0x000011C0 (4544)
         * to keep values unique. Slotting a new name into its alphabetical place instead would
         * mean shifting every later value up by one, and each shifted constant has already been
         * copied into the classes compiled against it.
         */
        public static final int im_pub_no_image= 0x000011BF;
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

    /**
     * Each field here is a static final int set from a literal, which makes it a compile-time
     * constant. That lets it appear in annotation element values and in switch case labels. The
     * compiler also copies the number into every class that uses it, so changing a value only
     * takes effect in callers once they are recompiled.
     */
    public static final class id {
        /**
         * The values form one unbroken run, each name one higher than the one before it. It starts
         * at 10154 here and ends at 10620 for study_head_title, so it covers 10620 - 10154 + 1 =
         * 467 names, none of them sharing a number. Keep them distinct: two equal values used as
         * case labels in the same switch will not compile.
         */
        public static final int rc_toolbar_hide = 10154;
        public static final int rc_tv_search_no_results = 10155;
        public static final int rc_txt = 10156;
        public static final int rc_unread_message = 10157;
        public static final int rc_unread_message_count = 10158;
        public static final int rc_unread_message_icon = 10159;
        public static final int rc_unread_message_icon_right = 10160;
        public static final int rc_unread_message_layout = 10161;
        public static final int rc_unread_message_right = 10162;
        public static final int rc_unread_view_left = 10163;
        public static final int rc_unread_view_right = 10164;
        public static final int rc_user_icons = 10165;
        public static final int rc_user_name = 10166;
        public static final int rc_user_portrait = 10167;
        public static final int rc_user_text = 10168;
        public static final int rc_view_pager = 10169;
        public static final int rc_voice_download_error = 10170;
        public static final int rc_voice_toggle = 10171;
        public static final int rc_voice_unread = 10172;
        public static final int rc_warning = 10173;
        public static final int rc_web_progressbar = 10174;
        public static final int rc_webview = 10175;
        public static final int rc_wi_ad_iv_file_check_state = 10176;
        public static final int rc_wi_ad_iv_file_icon = 10177;
        public static final int rc_wi_ad_tv_file_details = 10178;
        public static final int rc_wi_ad_tv_file_name = 10179;
        public static final int real_time_location_bar = 10180;
        public static final int real_time_location_text = 10181;
        public static final int rectangle = 10182;
        public static final int rectangles = 10183;
        public static final int recycler_view = 10184;
        /**
         * refreshCommunity (10185) comes before refresh_loading_indicator (10197) because 'C'
         * sorts before '_'. This is the same ordering rule that applies throughout the list.
         */
        public static final int refreshCommunity = 10185;
        public static final int refreshCommunityReward = 10186;
        public static final int refreshCourseIndexFragment = 10187;
        public static final int refreshCourseMyFragment = 10188;
        public static final int refreshEndlessComment = 10189;
        public static final int refreshEndlessCommentReply = 10190;
        public static final int refreshEndlessUserVideoPager = 10191;
        public static final int refreshLive = 10192;
        public static final int refreshMineCollectionListLayout = 10193;
        public static final int refreshTaskHeadlineList = 10194;
        public static final int refreshTaskIndexLayout = 10195;
        public static final int refreshTaskIssuedCoursesLayout = 10196;
        public static final int refresh_loading_indicator = 10197;
        public static final int rel_group_intro = 10198;
        public static final int relative_child_categories_classification = 10199;
        public static final int relative_child_categories_update = 10200;
        public static final int relative_classification_course = 10201;
        public static final int relative_excellent_course = 10202;
        public static final int relative_my_recent_study = 10203;
        public static final int relative_newest_course = 10204;
        public static final int relative_study_schedule = 10205;
        public static final int relative_topranking_course = 10206;
        public static final int remote_video_view = 10207;
        public static final int replay = 10208;
        public static final int res_course_tip = 10209;
        public static final int res_extend_bar_sliding_pot_layout = 10210;
        public static final int res_index_bar_pager = 10211;
        public static final int res_index_latest_courses = 10212;
        public static final int res_index_latest_courses_more = 10213;
        public static final int res_index_latest_courses_subject = 10214;
        public static final int res_index_latest_courses_subject_more = 10215;
        public static final int res_index_latest_km = 10216;
        public static final int res_index_latest_km_more = 10217;
        public static final int res_index_latest_live = 10218;
        public static final int res_index_latest_live_more = 10219;
        public static final int res_index_latset_live_item = 10220;
        public static final int res_index_live_date = 10221;
        public static final int res_index_live_img = 10222;
        public static final int res_index_live_img_fl = 10223;
        public static final int res_index_live_text = 10224;
        public static final int res_index_live_title = 10225;
        public static final int res_index_mobile_app = 10226;
        public static final int res_index_mobile_app_img = 10227;
        public static final int res_index_mobile_app_name = 10228;
        public static final int res_index_mobile_app_rl = 10229;
        public static final int res_index_recommend_course = 10230;
        public static final int res_index_recommend_course_item = 10231;
        public static final int res_index_recommend_course_more = 10232;
        public static final int res_index_recommend_course_rl = 10233;
        public static final int res_index_res_ll = 10234;
        public static final int res_index_text_title = 10235;
        public static final int res_latest_course_cover = 10236;
        public static final int res_latest_course_cover_rl = 10237;
        public static final int res_latest_course_item_credit = 10238;
        public static final int res_latest_course_item_period = 10239;
        public static final int res_latest_course_list_item_layout = 10240;
        public static final int res_latest_course_title = 10241;
        public static final int res_latest_courses_list_item_count = 10242;
        public static final int res_latest_courses_list_item_person_count = 10243;
        public static final int res_latest_courses_list_item_see_img = 10244;
        public static final int res_latest_courses_rl = 10245;
        public static final int res_latest_courses_subject_rl = 10246;
        public static final int res_latest_km_count = 10247;
        public static final int res_latest_km_cover = 10248;
        public static final int res_latest_km_data_rl = 10249;
        public static final int res_latest_km_date = 10250;
        public static final int res_latest_km_list_item_layout = 10251;
        public static final int res_latest_km_see_img = 10252;
        public static final int res_latest_km_title = 10253;
        public static final int res_latest_live_rl = 10254;
        public static final int res_latest_subject_list_item_cover = 10255;
        public static final int res_latest_subject_list_item_layout = 10256;
        public static final int res_latest_subject_list_item_title = 10257;
        public static final int res_recommend_courese_item_credit = 10258;
        public static final int res_recommend_courese_item_divider = 10259;
        public static final int res_recommend_courese_item_img = 10260;
        public static final int res_recommend_courese_item_period = 10261;
        public static final int res_recommend_courese_item_title = 10262;
        public static final int res_recommend_courese_tip = 10263;
        public static final int reset_pw_check_account_corpcode_et = 10264;
        public static final int reset_pw_check_account_corpcode_ll = 10265;
        public static final int reset_pw_check_account_login_name_et = 10266;
        public static final int reset_pw_check_account_main_layout = 10267;
        public static final int reset_pw_check_account_next_step_btn = 10268;
        public static final int reset_pw_check_account_title_layout = 10269;
        public static final int reset_pw_choose_way_email_btn = 10270;
        public static final int reset_pw_choose_way_email_enter_icon = 10271;
        public static final int reset_pw_choose_way_email_icon = 10272;
        public static final int reset_pw_choose_way_phone_btn = 10273;
        public static final int reset_pw_choose_way_phone_enter_icon = 10274;
        public static final int reset_pw_choose_way_phone_icon = 10275;
        public static final int reset_pw_choose_way_title_layout = 10276;
        public static final int reset_pw_phone_seccode_et = 10277;
        public static final int reset_pw_phone_seccode_main_layout = 10278;
        public static final int reset_pw_phone_seccode_next_step_btn = 10279;
        public static final int reset_pw_phone_seccode_phone_num_tv = 10280;
        public static final int reset_pw_phone_seccode_resend_layout = 10281;
        public static final int reset_pw_phone_seccode_resent_tv = 10282;
        public static final int reset_pw_phone_seccode_timer = 10283;
        public static final int reset_pw_phone_seccode_title_layout = 10284;
        public static final int reset_pw_send_email_tip_tv = 10285;
        public static final int reset_pw_verification_edittext = 10286;
        public static final int reset_pw_verification_img = 10287;
        public static final int reset_pw_verification_layout = 10288;
        public static final int resource_image = 10289;
        public static final int resource_image_view = 10290;
        public static final int resource_name = 10291;
        public static final int restart_preview = 10292;
        public static final int retry = 10293;
        public static final int retry_btn = 10294;
        public static final int return_btn = 10295;
        public static final int return_scan_result = 10296;
        public static final int reverseSawtooth = 10297;
        public static final int reward_bg_v = 10298;
        public static final int reward_gift_name_tv = 10299;
        public static final int reward_gift_pic_iv = 10300;
        public static final int reward_iv = 10301;
        public static final int reward_land_iv = 10302;
        public static final int reward_ly = 10303;
        public static final int reward_tv = 10304;
        public static final int reward_user_name_tv = 10305;
        public static final int rgGroup = 10306;
        public static final int rgMyGroup = 10307;
        public static final int right = 10308;
        public static final int rightLeft = 10309;
        public static final int right_btn = 10310;
        public static final int right_icon = 10311;
        public static final int right_ly = 10312;
        public static final int right_side = 10313;
        public static final int right_text = 10314;
        /**
         * The rl names in camel case, 10315 to 10352, all come before the rl_ names, 10353 to
         * 10366, because upper-case letters sort before '_'.
         */
        public static final int rlAlbum = 10315;
        public static final int rlAlbumScanBottomLayout = 10316;
        public static final int rlAllLiveMapLabel = 10317;
        public static final int rlCircleProgressBarParent = 10318;
        public static final int rlCommunityReleaseMicroAudioLayout = 10319;
        public static final int rlCommunityReleaseShortVideoLayout = 10320;
        public static final int rlCommunityRewardRoot = 10321;
        public static final int rlCommunityVoiceAutoPlay = 10322;
        public static final int rlCommunityVoiceList = 10323;
        public static final int rlCommunityVoiceNext = 10324;
        public static final int rlCommunityVoicePrevious = 10325;
        public static final int rlCourseIndexClassify = 10326;
        public static final int rlCourseIndexSortClose = 10327;
        public static final int rlCourseMyMapLabel = 10328;
        public static final int rlCourseSortMineTagRoot = 10329;
        public static final int rlDisLeaderboard = 10330;
        public static final int rlDisLombard = 10331;
        public static final int rlDisSuperScholar = 10332;
        public static final int rlElsNewTitleBar = 10333;
        public static final int rlExamDetailControl = 10334;
        public static final int rlHistoryItemContentSelf = 10335;
        public static final int rlIndexAddPopupRoot = 10336;
        public static final int rlIndexBadgeHomeFragment = 10337;
        public static final int rlLargeSeekbarTags = 10338;
        public static final int rlMeDetailFaceChooseTypeAvatar = 10339;
        public static final int rlMeDetailFaceChooseTypeAvatarHeader = 10340;
        public static final int rlMeDetailFaceDetectorInfo = 10341;
        public static final int rlMineCollectionEditBottom = 10342;
        public static final int rlMineIndexAvatar = 10343;
        public static final int rlRelative = 10344;
        public static final int rlSVideoCropTitleLayout = 10345;
        public static final int rlSeekBar = 10346;
        public static final int rlSmallSeekbarTags = 10347;
        public static final int rlVideoPlayAutoPlay = 10348;
        public static final int rlVideoPlayNext = 10349;
        public static final int rlVideoPlayPlayList = 10350;
        public static final int rlVideoPlayPrevious = 10351;
        public static final int rlWatchLiveFragmentParent = 10352;
        public static final int rl_actions_bottom = 10353;
        public static final int rl_black_bg = 10354;
        public static final int rl_bot = 10355;
        public static final int rl_bottom = 10356;
        public static final int rl_close_survey = 10357;
        public static final int rl_confirm = 10358;
        public static final int rl_container = 10359;
        public static final int rl_doc_container = 10360;
        public static final int rl_indicator = 10361;
        public static final int rl_parent = 10362;
        public static final int rl_popup_dialog_prompt_message = 10363;
        public static final int rl_popup_dialog_title = 10364;
        public static final int rl_top = 10365;
        public static final int rl_video_view = 10366;
        public static final int rong_conversation_list_content = 10367;
        public static final int root = 10368;
        public static final int rootView = 10369;
        public static final int rootViewBg = 10370;
        public static final int rotate_scroll_wheel = 10371;
        public static final int round = 10372;
        public static final int rounded = 10373;
        public static final int row_index_key = 10374;
        /**
         * The same split appears here. The camel-case rv names, 10375 to 10406, come before the
         * rv_ names, 10407 to 10414.
         */
        public static final int rvAnchorList = 10375;
        public static final int rvAppSquare = 10376;
        public static final int rvBizMineIndexFragment = 10377;
        public static final int rvBottomActionSheet = 10378;
        public static final int rvCategoryVerticalList = 10379;
        public static final int rvChoice = 10380;
        public static final int rvCommunity = 10381;
        public static final int rvCommunityDetail = 10382;
        public static final int rvCommunityListItemComment = 10383;
        public static final int rvCommunityListItemContentImages = 10384;
        public static final int rvCourseTestResultRightList = 10385;
        public static final int rvCourseTestResultWrongList = 10386;
        public static final int rvDebugNetworkLocalLog = 10387;
        public static final int rvElsDetailDataFragment = 10388;
        public static final int rvEndlessComment = 10389;
        public static final int rvEndlessCommentItemReply = 10390;
        public static final int rvEndlessCommentReply = 10391;
        public static final int rvEndlessUserVideoPagerList = 10392;
        public static final int rvEndlessVideoList = 10393;
        public static final int rvHeadCategoryList = 10394;
        public static final int rvHistoryItemContentImages = 10395;
        public static final int rvLoginModifyPwdFilter = 10396;
        public static final int rvMeDetailFaceChooseTypeAvatarList = 10397;
        public static final int rvMineCollectionList = 10398;
        public static final int rvMineCollectionTabList = 10399;
        public static final int rvQuestions = 10400;
        public static final int rvTaskIndexTaskList = 10401;
        public static final int rvTaskIssuedCoursesList = 10402;
        public static final int rvTaskModuleItemList = 10403;
        public static final int rvTests = 10404;
        public static final int rvUsers = 10405;
        public static final int rvVerifyActivity = 10406;
        public static final int rv_account_list = 10407;
        public static final int rv_avatar = 10408;
        public static final int rv_chat = 10409;
        public static final int rv_departments_structure_container = 10410;
        public static final int rv_gallery = 10411;
        public static final int rv_manager_search_result = 10412;
        public static final int rv_more_speed = 10413;
        public static final int rv_my_department_container = 10414;
        /**
         * sLayout_content sits before save_non_transition_alpha because 'L' sorts before 'a'.
         * Names starting with 's' followed by an upper-case letter come ahead of every 'sa' name.
         */
        public static final int sLayout_content = 10415;
        public static final int save_non_transition_alpha = 10416;
        public static final int save_overlay_view = 10417;
        public static final int sawtooth = 10418;
        public static final int sbCaptchaSeek = 10419;
        public static final int scale = 10420;
        public static final int scale_scroll_wheel = 10421;
        public static final int sclCaptchaImg = 10422;
        public static final int screen = 10423;
        public static final int screenshot_iv = 10424;
        public static final int scroll = 10425;
        public static final int scrollIndicatorDown = 10426;
        public static final int scrollIndicatorUp = 10427;
        public static final int scrollView = 10428;
        public static final int scroll_layout = 10429;
        public static final int scroll_view = 10430;
        public static final int scrollable = 10431;
        public static final int search_badge = 10432;
        public static final int search_bar = 10433;
        public static final int search_button = 10434;
        public static final int search_cancel_btn = 10435;
        public static final int search_close_btn = 10436;
        public static final int search_course_keyword_edittext = 10437;
        public static final int search_course_list_view = 10438;
        public static final int search_edit_frame = 10439;
        public static final int search_exam_history_empty = 10440;
        public static final int search_exam_history_ll = 10441;
        public static final int search_exam_list_view = 10442;
        public static final int search_exam_main_history_clear = 10443;
        public static final int search_exam_main_history_listview = 10444;
        public static final int search_go_btn = 10445;
        public static final int search_history_empty = 10446;
        public static final int search_history_ll = 10447;
        public static final int search_img = 10448;
        public static final int search_km_list_item_collect_count_tv = 10449;
        public static final int search_km_list_item_creatby = 10450;
        public static final int search_km_list_item_download_count = 10451;
        public static final int search_km_list_item_layout = 10452;
        public static final int search_km_list_item_title = 10453;
        public static final int search_km_list_item_type_icon = 10454;
        public static final int search_km_list_item_view_count = 10455;
        public static final int search_layout_container = 10456;
        public static final int search_mag_icon = 10457;
        public static final int search_main_cancel_btn = 10458;
        public static final int search_main_history_clear = 10459;
        public static final int search_main_history_icon = 10460;
        public static final int search_main_history_item_content = 10461;
        public static final int search_main_history_item_delete_btn = 10462;
        public static final int search_main_history_listview = 10463;
        public static final int search_main_history_result_layout = 10464;
        public static final int search_main_history_tag = 10465;
        public static final int search_main_history_tag_ll = 10466;
        public static final int search_main_history_view_pager = 10467;
        public static final int search_main_keyword_edittext = 10468;
        public static final int search_main_recycler_view_item_course_category = 10469;
        public static final int search_main_recycler_view_item_course_cover = 10470;
        public static final int search_main_recycler_view_item_course_name = 10471;
        public static final int search_main_recycler_view_item_course_teacher = 10472;
        public static final int search_main_recycler_view_item_course_vertical_cover = 10473;
        public static final int search_main_recycler_view_item_knowledge_author = 10474;
        public static final int search_main_recycler_view_item_knowledge_category = 10475;
        public static final int search_main_recycler_view_item_knowledge_cover = 10476;
        public static final int search_main_recycler_view_item_knowledge_grade = 10477;
        public static final int search_main_recycler_view_item_knowledge_name = 10478;
        public static final int search_main_recycler_view_item_layout = 10479;
        public static final int search_main_recycler_view_item_micro_course_cover = 10480;
        public static final int search_main_recycler_view_item_micro_course_name = 10481;
        public static final int search_main_recycler_view_item_micro_course_period = 10482;
        public static final int search_main_recycler_view_item_micro_course_score = 10483;
        public static final int search_main_recycler_view_item_more_look_more = 10484;
        public static final int search_main_recycler_view_item_question_count = 10485;
        public static final int search_main_recycler_view_item_question_creatby = 10486;
        public static final int search_main_recycler_view_item_question_title = 10487;
        public static final int search_main_recycler_view_item_subject_access_number = 10488;
        public static final int search_main_recycler_view_item_subject_course_count = 10489;
        public static final int search_main_recycler_view_item_subject_cover = 10490;
        public static final int search_main_recycler_view_item_subject_name = 10491;
        public static final int search_main_recycler_view_item_title_content = 10492;
        public static final int search_main_search_empty_textview = 10493;
        public static final int search_main_tabs_listview = 10494;
        public static final int search_main_view_more_list_view = 10495;
        public static final int search_main_view_more_type_name = 10496;
        public static final int search_map_history_empty = 10497;
        public static final int search_map_history_ll = 10498;
        public static final int search_map_list_view = 10499;
        public static final int search_map_main_history_clear = 10500;
        public static final int search_map_main_history_listview = 10501;
        public static final int search_plate = 10502;
        public static final int search_result_fragment_listview = 10503;
        public static final int search_src_text = 10504;
        public static final int search_voice_btn = 10505;
        public static final int see_cloud_start_recgonize_btn = 10506;
        public static final int see_cloud_stop_recgonize_btn = 10507;
        public static final int see_first_guide_dialog_start_btn = 10508;
        public static final int see_main_help_btn = 10509;
        public static final int see_main_loading_view = 10510;
        public static final int see_main_no_result_layout = 10511;
        public static final int see_main_preview = 10512;
        public static final int see_main_preview_layout = 10513;
        public static final int see_main_retry_btn = 10514;
        public static final int see_main_scan_grid_anim_iv = 10515;
        public static final int see_video_player_control_top = 10516;
        public static final int see_video_player_ctrl_bottom = 10517;
        public static final int see_video_player_fullscreen_btn = 10518;
        public static final int see_video_player_loading_view = 10519;
        public static final int see_video_player_play_btn = 10520;
        public static final int see_video_player_play_time = 10521;
        public static final int see_video_player_progress_seekbar = 10522;
        public static final int see_video_player_time_layout = 10523;
        public static final int see_video_player_total_time = 10524;
        public static final int see_video_player_videoview = 10525;
        public static final int seekbar = 10526;
        public static final int seekbar_value = 10527;
        public static final int select_bar_layout = 10528;
        public static final int select_check = 10529;
        public static final int select_dialog_listview = 10530;
        public static final int selected = 10531;
        public static final int send = 10532;
        public static final int sendIv = 10533;
        public static final int send_img_ly = 10534;
        public static final int send_max_text = 10535;
        public static final int send_msg_tv = 10536;
        public static final int shortcut = 10537;
        public static final int showCustom = 10538;
        public static final int showHome = 10539;
        public static final int showTitle = 10540;
        public static final int show_bulletin_ly = 10541;
        public static final int signatureview = 10542;
        public static final int simple_chinese = 10543;
        public static final int simple_chinese_img = 10544;
        public static final int simplethumblinebar = 10545;
        public static final int sin = 10546;
        public static final int size_layout = 10547;
        public static final int skCommunityVoice = 10548;
        public static final int skipCollapsed = 10549;
        public static final int slide = 10550;
        public static final int slide_indicator_point = 10551;
        public static final int smallLabel = 10552;
        public static final int smart_refresh_layout = 10553;
        public static final int snackbar_action = 10554;
        public static final int snackbar_text = 10555;
        public static final int snap = 10556;
        public static final int snapMargins = 10557;
        public static final int socialize_image_view = 10558;
        public static final int socialize_text_view = 10559;
        public static final int solid_view = 10560;
        public static final int spacer = 10561;
        public static final int special_effects_controller_view_tag = 10562;
        public static final int speed_group = 10563;
        public static final int speed_tips_container_ly = 10564;
        public static final int speed_tips_tv = 10565;
        public static final int speed_view = 10566;
        public static final int spherical_view = 10567;
        public static final int spinner = 10568;
        public static final int spline = 10569;
        public static final int split_action_bar = 10570;
        public static final int split_view = 10571;
        public static final int spread = 10572;
        public static final int spread_inside = 10573;
        public static final int square = 10574;
        public static final int square_app_listview = 10575;
        public static final int sr_classic_arrow = 10576;
        public static final int sr_classic_last_update = 10577;
        public static final int sr_classic_progress = 10578;
        public static final int sr_classic_text_container = 10579;
        public static final int sr_classic_title = 10580;
        public static final int src_atop = 10581;
        public static final int src_in = 10582;
        public static final int src_over = 10583;
        public static final int srlDepartmentList = 10584;
        public static final int srlLiveCategoryList = 10585;
        public static final int srl_account_list = 10586;
        public static final int srl_classics_arrow = 10587;
        public static final int srl_classics_center = 10588;
        public static final int srl_classics_progress = 10589;
        public static final int srl_classics_title = 10590;
        public static final int srl_classics_update = 10591;
        public static final int srl_search_result = 10592;
        public static final int srl_tag = 10593;
        public static final int standard = 10594;
        /**
         * The five star_border names take the consecutive values 10595 to 10599, in the order of
         * their numeric suffix. Code that steps through them by adding an offset to star_border01
         * relies on this run staying unbroken.
         */
        public static final int star_border01 = 10595;
        public static final int star_border02 = 10596;
        public static final int star_border03 = 10597;
        public static final int star_border04 = 10598;
        public static final int star_border05 = 10599;
        public static final int start = 10600;
        public static final int startHorizontal = 10601;
        public static final int startVertical = 10602;
        public static final int start_link = 10603;
        public static final int start_link_fl = 10604;
        public static final int start_send_message_land_tv = 10605;
        public static final int start_time_tv = 10606;
        public static final int state_aspect_ratio = 10607;
        public static final int state_rotate = 10608;
        public static final int state_scale = 10609;
        public static final int staticLayout = 10610;
        public static final int staticPostLayout = 10611;
        public static final int status_bar_latest_event_content = 10612;
        public static final int status_tv = 10613;
        public static final int stop = 10614;
        public static final int stop_play = 10615;
        public static final int stop_stream_ly = 10616;
        public static final int stretch = 10617;
        public static final int study_common_model_listview = 10618;
        public static final int study_head_bg = 10619;
        /**
         * Last value in the run. A name sorting after study_head_title would take 10621 if the run
         * is extended without gaps.
         */
        public static final int study_head_title = 10620;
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

    /**
     * Every field below is a static final int set from a literal, so each one is a compile-time
     * constant. javac copies the number into every class that reads it. That is what lets these
     * ids serve as switch case labels and annotation arguments. It also means an edited value here
     * reaches another class only after that class is recompiled too. Fields are read as
     * R2.string.NAME. The lower-case class name does not collide with java.lang.String because
     * Java names are case-sensitive.
     */

    /**
     * The lowercase nested name makes references read R2.string.x, following the Android R.string
     * naming. Each field is static, final and set from a literal, so it can serve as a case label
     * or an annotation argument. A plain static int would not compile in those places.
     */

    /**
     * Lower-case nested name kept as is. Java is case-sensitive, so inside this file it does not
     * clash with java.lang.String. Callers refer to entries as R2.string.name.
     */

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
        /**
         * Every value here is a compile-time constant, so javac copies the number into each class
         * that reads it rather than loading the field at run time. A changed number reaches a
         * caller only when that caller is rebuilt. Until then the caller keeps the old number and
         * gets whatever entry now holds that id. The values also form one unbroken run in name
         * order, each one higher than the last. This one is 0x37cf (14287) and the last is 0x39a9
         * (14761). That is 474 steps, which matches 475 fields. Because the run strictly
         * increases, no two fields share a value, so any of them can sit together as case labels
         * in one switch without a duplicate-label compile error. A field added by hand must keep
         * both the order and the uniqueness, or every later number has to be shifted.
         */
        public static final int eim_chat_setting_default_group_name = 0x37cf;
        public static final int eim_chat_setting_exit_group = 0x37d0;
        public static final int eim_chat_setting_exit_group_confirm_tip = 0x37d1;
        public static final int eim_chat_setting_group_name = 0x37d2;
        public static final int eim_chat_setting_group_title = 0x37d3;
        public static final int eim_chat_setting_nodisturb_message = 0x37d4;
        public static final int eim_chat_setting_private_title = 0x37d5;
        public static final int eim_chat_setting_top_message = 0x37d6;
        public static final int eim_create_discussion_failed = 0x37d7;
        public static final int eim_discussion_default_name = 0x37d8;
        public static final int eim_get_member_info_empty = 0x37d9;
        public static final int eim_location_title = 0x37da;
        public static final int eim_model_default_name = 0x37db;
        public static final int eim_modify_group_name_activity_edit_hint = 0x37dc;
        public static final int eim_modify_group_name_activity_title = 0x37dd;
        public static final int eim_select_contacts = 0x37de;
        public static final int eim_select_contacts_group = 0x37df;
        public static final int eim_select_contacts_ok = 0x37e0;
        public static final int eim_select_group = 0x37e1;
        public static final int eim_start_chat = 0x37e2;
        public static final int el_cancel_recommend = 0x37e3;
        public static final int elink_not_support_5 = 0x37e4;
        public static final int els_abort_recommend_failed = 0x37e5;
        public static final int els_abort_recommend_success = 0x37e6;
        public static final int els_aim = 0x37e7;
        public static final int els_all_subordinate = 0x37e8;
        public static final int els_all_title = 0x37e9;
        public static final int els_already_passed = 0x37ea;
        public static final int els_already_recommend = 0x37eb;
        public static final int els_analysis = 0x37ec;
        public static final int els_answer_sheet_tip = 0x37ed;
        public static final int els_apply_study_apply_failed = 0x37ee;
        public static final int els_apply_study_apply_refused = 0x37ef;
        public static final int els_apply_study_apply_success = 0x37f0;
        public static final int els_apply_study_apply_success_pending = 0x37f1;
        public static final int els_apply_study_applying = 0x37f2;
        public static final int els_audit_opinion = 0x37f3;
        public static final int els_audit_time = 0x37f4;
        public static final int els_auditor = 0x37f5;
        public static final int els_can_not_download = 0x37f6;
        public static final int els_check_tests_paper = 0x37f7;
        public static final int els_classification = 0x37f8;
        public static final int els_close_test_papaer_dialog_tips = 0x37f9;
        public static final int els_close_tests_paper_dialog_title = 0x37fa;
        public static final int els_comment_closed = 0x37fb;
        public static final int els_comment_delete_comment = 0x37fc;
        public static final int els_comment_delete_confirm = 0x37fd;
        public static final int els_comment_detail = 0x37fe;
        public static final int els_comment_et_hints = 0x37ff;
        public static final int els_comment_et_reply_hints = 0x3800;
        public static final int els_comment_remain_input_count = 0x3801;
        public static final int els_comment_sure_delete = 0x3802;
        public static final int els_complete_condition = 0x3803;
        public static final int els_continue_study = 0x3804;
        public static final int els_course_category = 0x3805;
        public static final int els_course_category_title = 0x3806;
        public static final int els_course_code_version = 0x3807;
        public static final int els_course_detail_collect = 0x3808;
        public static final int els_course_detail_credit = 0x3809;
        public static final int els_course_detail_credit_old = 0x380a;
        public static final int els_course_detail_data_fragment_title_size = 0x380b;
        public static final int els_course_detail_learning_time = 0x380c;
        public static final int els_course_detail_learning_time_old = 0x380d;
        public static final int els_course_detail_send_comment = 0x380e;
        public static final int els_course_duration = 0x380f;
        public static final int els_course_elective = 0x3810;
        public static final int els_course_fee = 0x3811;
        public static final int els_course_finish_course_with_tests = 0x3812;
        public static final int els_course_interaction = 0x3813;
        public static final int els_course_language = 0x3814;
        public static final int els_course_list_credit = 0x3815;
        public static final int els_course_list_learning_time = 0x3816;
        public static final int els_course_object = 0x3817;
        public static final int els_course_optional = 0x3818;
        public static final int els_course_optional_title = 0x3819;
        public static final int els_course_outline = 0x381a;
        public static final int els_course_publish_date = 0x381b;
        public static final int els_course_required = 0x381c;
        public static final int els_course_reset = 0x381d;
        public static final int els_course_search_course = 0x381e;
        public static final int els_course_selected = 0x381f;
        public static final int els_course_significance = 0x3820;
        public static final int els_course_step = 0x3821;
        public static final int els_course_step_new = 0x3822;
        public static final int els_course_study_duration = 0x3823;
        public static final int els_course_subject = 0x3824;
        public static final int els_course_tip = 0x3825;
        public static final int els_course_type = 0x3826;
        public static final int els_course_un_arrive_tests_time = 0x3827;
        public static final int els_course_upload_photo_success = 0x3828;
        public static final int els_detail_action_share = 0x3829;
        public static final int els_detail_action_study = 0x382a;
        public static final int els_detail_ali_title = 0x382b;
        public static final int els_detail_capability = 0x382c;
        public static final int els_detail_new_activity_data_tab_title = 0x382d;
        public static final int els_direct_subordinate = 0x382e;
        /**
         * Callers use each field by its exact declared name, spelling included. Renaming a field
         * breaks every reference at compile time, even though its number stays the same.
         */
        public static final int els_edit_hink = 0x382f;
        public static final int els_edit_minimum_text = 0x3830;
        public static final int els_edit_minimum_text_limit = 0x3831;
        public static final int els_evaluate_answer = 0x3832;
        public static final int els_evaluate_type_answer = 0x3833;
        public static final int els_finished = 0x3834;
        public static final int els_good_reputation = 0x3835;
        public static final int els_have_must_answer = 0x3836;
        public static final int els_i_know = 0x3837;
        public static final int els_judgement = 0x3838;
        public static final int els_lecture_title = 0x3839;
        public static final int els_lecturer = 0x383a;
        public static final int els_lick_cancel = 0x383b;
        public static final int els_like_success = 0x383c;
        public static final int els_locked_click = 0x383d;
        public static final int els_look_for_notes = 0x383e;
        public static final int els_main_title = 0x383f;
        public static final int els_make_up_exam = 0x3840;
        public static final int els_most_study = 0x3841;
        public static final int els_multiple_choice = 0x3842;
        public static final int els_next_section = 0x3843;
        public static final int els_no_answer_objective = 0x3844;
        public static final int els_no_answer_subjective = 0x3845;
        public static final int els_no_pretest_hint = 0x3846;
        public static final int els_pls_choose_recommend_scope = 0x3847;
        public static final int els_re_exam = 0x3848;
        public static final int els_re_study = 0x3849;
        public static final int els_recent_update = 0x384a;
        public static final int els_recommend = 0x384b;
        public static final int els_recommend_failed = 0x384c;
        public static final int els_recommend_success = 0x384d;
        public static final int els_resit_exam = 0x384e;
        public static final int els_return_content = 0x384f;
        public static final int els_right_answer = 0x3850;
        public static final int els_sco_play_data_error = 0x3851;
        public static final int els_sco_play_loading_tip = 0x3852;
        public static final int els_search_hint = 0x3853;
        public static final int els_share_to = 0x3854;
        public static final int els_single_choice = 0x3855;
        public static final int els_skip_temporarily = 0x3856;
        public static final int els_study_mall = 0x3857;
        public static final int els_subject_manage = 0x3858;
        public static final int els_submit_content = 0x3859;
        public static final int els_success = 0x385a;
        public static final int els_teacher_courses = 0x385b;
        public static final int els_teacher_null = 0x385c;
        public static final int els_test_submit_tip = 0x385d;
        public static final int els_tests_continue_to_study = 0x385e;
        public static final int els_tests_in_course_passed_msg = 0x385f;
        public static final int els_tests_in_course_tips1 = 0x3860;
        public static final int els_tests_in_course_tips2 = 0x3861;
        public static final int els_tests_in_course_un_passed_msg = 0x3862;
        public static final int els_tests_in_course_un_passed_msg2 = 0x3863;
        public static final int els_tests_un_finished_tips = 0x3864;
        public static final int els_topic_express = 0x3865;
        public static final int els_true_answer = 0x3866;
        public static final int els_un_passed = 0x3867;
        public static final int els_url_isnull = 0x3868;
        public static final int els_zero = 0x3869;
        public static final int empty = 0x386a;
        public static final int encrypted = 0x386b;
        public static final int encrypted_no = 0x386c;
        public static final int end_speech = 0x386d;
        public static final int endless_onpause = 0x386e;
        public static final int endless_onresume = 0x386f;
        public static final int enterprise_wechat_bind_account_remove = 0x3870;
        public static final int error = 0x3871;
        public static final int error_chat_forbid = 0x3872;
        public static final int error_chat_forbid_open = 0x3873;
        public static final int error_chat_length = 0x3874;
        public static final int error_chat_often = 0x3875;
        public static final int error_icon_content_description = 0x3876;
        public static final int error_msg_init = 0x3877;
        public static final int error_room_info_init = 0x3878;
        public static final int error_sdk_init = 0x3879;
        public static final int error_video_info_init = 0x387a;
        public static final int error_video_msg_init = 0x387b;
        public static final int evaluation = 0x387c;
        public static final int evaluation_exit_tips = 0x387d;
        public static final int event_init_play_success = 0x387e;
        public static final int exam = 0x387f;
        public static final int exam_administrator_forced_submission_tips = 0x3880;
        public static final int exam_award_cert = 0x3881;
        public static final int exam_back_submit_tips = 0x3882;
        public static final int exam_cancel_elec_photo_take = 0x3883;
        public static final int exam_center = 0x3884;
        public static final int exam_clear = 0x3885;
        public static final int exam_detail = 0x3886;
        public static final int exam_detail_allow_use_phone = 0x3887;
        public static final int exam_detail_allowed_to_go_back_to_review_previous_questions_and_modify_answers_during_the_exam = 0x3888;
        public static final int exam_detail_allowed_to_review_incorrect_questions_with_correct_answers = 0x3889;
        public static final int exam_detail_allowed_to_review_incorrect_questions_with_correct_answers_tips = 0x388a;
        public static final int exam_detail_allowed_to_review_incorrect_questions_without_correct_answers = 0x388b;
        public static final int exam_detail_allowed_to_review_incorrect_questions_without_correct_answers_tips = 0x388c;
        public static final int exam_detail_answer_mode = 0x388d;
        public static final int exam_detail_answer_mode_allow_back = 0x388e;
        public static final int exam_detail_answer_mode_not_allow_back = 0x388f;
        public static final int exam_detail_bind_phone_number_tips = 0x3890;
        public static final int exam_detail_can_makeup = 0x3891;
        public static final int exam_detail_can_not_makeup = 0x3892;
        public static final int exam_detail_certificate = 0x3893;
        public static final int exam_detail_check_answer = 0x3894;
        public static final int exam_detail_credit = 0x3895;
        public static final int exam_detail_duration = 0x3896;
        public static final int exam_detail_duration_minimum = 0x3897;
        public static final int exam_detail_end_time = 0x3898;
        public static final int exam_detail_explanation = 0x3899;
        public static final int exam_detail_face_verification_turned_on = 0x389a;
        public static final int exam_detail_hand_in_time = 0x389b;
        public static final int exam_detail_initiator = 0x389c;
        public static final int exam_detail_manual = 0x389d;
        public static final int exam_detail_marking = 0x389e;
        public static final int exam_detail_multiple_choice_national = 0x389f;
        public static final int exam_detail_multiple_choice_none = 0x38a0;
        public static final int exam_detail_multiple_choice_percent = 0x38a1;
        public static final int exam_detail_must_enter_verification_code = 0x38a2;
        public static final int exam_detail_not_allow_use_phone = 0x38a3;
        public static final int exam_detail_not_allowed_to_go_back_to_review_previous_questions_and_modify_answers_during_the_exam = 0x38a4;
        public static final int exam_detail_not_duration = 0x38a5;
        public static final int exam_detail_not_review_answer_sheet = 0x38a6;
        public static final int exam_detail_not_start = 0x38a7;
        public static final int exam_detail_pass_line = 0x38a8;
        public static final int exam_detail_pass_line_total = 0x38a9;
        public static final int exam_detail_pop_mobile = 0x38aa;
        public static final int exam_detail_prevent_screen_capture = 0x38ab;
        public static final int exam_detail_prevent_switching_screens = 0x38ac;
        public static final int exam_detail_rank = 0x38ad;
        public static final int exam_detail_rank_btn = 0x38ae;
        public static final int exam_detail_review_answer_sheet_and_check_correct_answer = 0x38af;
        public static final int exam_detail_review_answer_sheet_and_check_correct_answer_tips = 0x38b0;
        public static final int exam_detail_review_answer_sheet_not_check_correct_answer = 0x38b1;
        public static final int exam_detail_review_answer_sheet_not_check_correct_answer_tips = 0x38b2;
        public static final int exam_detail_right_bottom = 0x38b3;
        public static final int exam_detail_rule = 0x38b4;
        public static final int exam_detail_rule_unified_filing = 0x38b5;
        public static final int exam_detail_start_exam = 0x38b6;
        public static final int exam_detail_start_time = 0x38b7;
        public static final int exam_detail_terminal_support = 0x38b8;
        public static final int exam_detail_unified_filing = 0x38b9;
        public static final int exam_detail_unlimited_makeup = 0x38ba;
        public static final int exam_duration_time = 0x38bb;
        public static final int exam_electronic_sign = 0x38bc;
        public static final int exam_electronic_sign_tips_row1 = 0x38bd;
        public static final int exam_electronic_sign_tips_row2 = 0x38be;
        public static final int exam_exer = 0x38bf;
        public static final int exam_exer_again = 0x38c0;
        public static final int exam_exer_quit_tips = 0x38c1;
        public static final int exam_exer_result_limit_time_tips = 0x38c2;
        public static final int exam_exer_result_title = 0x38c3;
        public static final int exam_exer_result_totalscore_tips = 0x38c4;
        public static final int exam_exer_tips = 0x38c5;
        public static final int exam_full_marks = 0x38c6;
        public static final int exam_have_chance = 0x38c7;
        public static final int exam_index_item_face = 0x38c8;
        public static final int exam_more_attachment = 0x38c9;
        public static final int exam_no_data = 0x38ca;
        public static final int exam_not_allow_retreat_to_previous_question = 0x38cb;
        public static final int exam_not_passed = 0x38cc;
        public static final int exam_participations_count = 0x38cd;
        public static final int exam_pass = 0x38ce;
        public static final int exam_rank_first_score = 0x38cf;
        public static final int exam_rank_no_value = 0x38d0;
        public static final int exam_rank_score_value = 0x38d1;
        public static final int exam_ranking_activity_title = 0x38d2;
        public static final int exam_ranking_current_user_ranking = 0x38d3;
        public static final int exam_resit_score_is_not_included_in_rankings = 0x38d4;
        public static final int exam_result = 0x38d5;
        public static final int exam_result_limit_time = 0x38d6;
        public static final int exam_result_right = 0x38d7;
        public static final int exam_result_wrong = 0x38d8;
        public static final int exam_score_unit = 0x38d9;
        public static final int exam_search_hint = 0x38da;
        public static final int exam_state_judging = 0x38db;
        public static final int exam_state_not_pass = 0x38dc;
        public static final int exam_state_pass = 0x38dd;
        public static final int exam_submit_result_hint_judging = 0x38de;
        public static final int exam_submit_result_hint_not_pass = 0x38df;
        public static final int exam_submit_result_hint_passed = 0x38e0;
        public static final int exam_submit_result_judging_tips = 0x38e1;
        public static final int exam_submit_result_title = 0x38e2;
        public static final int exam_time = 0x38e3;
        public static final int exam_to_make_up_and_times = 0x38e4;
        public static final int exam_to_make_up_and_times_no_chance = 0x38e5;
        public static final int exam_to_make_up_no_limit = 0x38e6;
        public static final int exam_too_many_screen_cuts_tips = 0x38e7;
        public static final int exit = 0x38e8;
        public static final int exit_full_screen = 0x38e9;
        public static final int exo_controls_fastforward_description = 0x38ea;
        public static final int exo_controls_fullscreen_description = 0x38eb;
        public static final int exo_controls_next_description = 0x38ec;
        public static final int exo_controls_pause_description = 0x38ed;
        public static final int exo_controls_play_description = 0x38ee;
        public static final int exo_controls_previous_description = 0x38ef;
        public static final int exo_controls_repeat_all_description = 0x38f0;
        public static final int exo_controls_repeat_off_description = 0x38f1;
        public static final int exo_controls_repeat_one_description = 0x38f2;
        public static final int exo_controls_rewind_description = 0x38f3;
        public static final int exo_controls_shuffle_description = 0x38f4;
        public static final int exo_controls_stop_description = 0x38f5;
        public static final int exo_download_completed = 0x38f6;
        public static final int exo_download_description = 0x38f7;
        public static final int exo_download_downloading = 0x38f8;
        public static final int exo_download_failed = 0x38f9;
        public static final int exo_download_notification_channel_name = 0x38fa;
        public static final int exo_download_removing = 0x38fb;
        public static final int exo_item_list = 0x38fc;
        public static final int exo_track_bitrate = 0x38fd;
        public static final int exo_track_mono = 0x38fe;
        public static final int exo_track_resolution = 0x38ff;
        public static final int exo_track_selection_auto = 0x3900;
        public static final int exo_track_selection_none = 0x3901;
        public static final int exo_track_selection_title_audio = 0x3902;
        public static final int exo_track_selection_title_text = 0x3903;
        public static final int exo_track_selection_title_video = 0x3904;
        public static final int exo_track_stereo = 0x3905;
        public static final int exo_track_surround = 0x3906;
        public static final int exo_track_surround_5_point_1 = 0x3907;
        public static final int exo_track_surround_7_point_1 = 0x3908;
        public static final int exo_track_unknown = 0x3909;
        public static final int expand_button_title = 0x390a;
        public static final int experts_around_me = 0x390b;
        public static final int exposed_dropdown_menu_content_description = 0x390c;
        public static final int fab_transformation_scrim_behavior = 0x390d;
        public static final int fab_transformation_sheet_behavior = 0x390e;
        public static final int failed = 0x390f;
        public static final int fast_login_msg_content = 0x3910;
        public static final int fast_login_msg_title = 0x3911;
        public static final int fast_logout = 0x3912;
        public static final int finish = 0x3913;
        public static final int first_to_choose_a_course = 0x3914;
        public static final int fps = 0x3915;
        public static final int fragmentation_stack_help = 0x3916;
        public static final int fragmentation_stack_view = 0x3917;
        public static final int full_screen = 0x3918;
        public static final int generate_apk_time = 0x3919;
        public static final int get_score = 0x391a;
        public static final int global_credit_text = 0x391b;
        public static final int global_tbc_coin_text = 0x391c;
        public static final int go_to_score_board = 0x391d;
        public static final int grading_center = 0x391e;
        public static final int hand_down = 0x391f;
        public static final int hand_up = 0x3920;
        public static final int has_error = 0x3921;
        public static final int has_evaluated_count = 0x3922;
        public static final int have_no_permission = 0x3923;
        public static final int headline_daily_answer = 0x3924;
        public static final int headline_daily_answer_title = 0x3925;
        public static final int headline_daily_empty_tip = 0x3926;
        public static final int headline_main_news = 0x3927;
        public static final int headline_model_default_name = 0x3928;
        public static final int hello = 0x3929;
        public static final int help_blank = 0x392a;
        public static final int help_go = 0x392b;
        public static final int hide_bottom_view_on_scroll_behavior = 0x392c;
        public static final int hms_abort = 0x392d;
        public static final int hms_abort_message = 0x392e;
        public static final int hms_bindfaildlg_message = 0x392f;
        public static final int hms_bindfaildlg_title = 0x3930;
        public static final int hms_cancel = 0x3931;
        public static final int hms_check_failure = 0x3932;
        public static final int hms_checking = 0x3933;
        public static final int hms_confirm = 0x3934;
        public static final int hms_download_failure = 0x3935;
        public static final int hms_download_no_space = 0x3936;
        public static final int hms_download_retry = 0x3937;
        public static final int hms_downloading_loading = 0x3938;
        public static final int hms_install = 0x3939;
        public static final int hms_install_message = 0x393a;
        public static final int hms_is_spoof = 0x393b;
        public static final int hms_push_channel = 0x393c;
        public static final int hms_push_google = 0x393d;
        public static final int hms_push_vmall = 0x393e;
        public static final int hms_retry = 0x393f;
        public static final int hms_spoof_hints = 0x3940;
        public static final int hms_update = 0x3941;
        public static final int hms_update_continue = 0x3942;
        public static final int hms_update_message = 0x3943;
        public static final int hms_update_message_new = 0x3944;
        public static final int hms_update_nettype = 0x3945;
        public static final int hms_update_title = 0x3946;
        public static final int home = 0x3947;
        public static final int home_all_app = 0x3948;
        public static final int home_all_model = 0x3949;
        public static final int home_blank = 0x394a;
        public static final int home_chat = 0x394b;
        public static final int home_common_model_els = 0x394c;
        public static final int home_common_model_qa = 0x394d;
        public static final int home_headline_text = 0x394e;
        public static final int home_latest_courses = 0x394f;
        public static final int home_no_userId = 0x3950;
        public static final int home_scan = 0x3951;
        public static final int home_shake = 0x3952;
        public static final int home_sign_success_text = 0x3953;
        public static final int home_task_default_type = 0x3954;
        public static final int home_task_evaluate = 0x3955;
        public static final int home_task_exam = 0x3956;
        public static final int home_task_micro = 0x3957;
        public static final int home_task_mooc = 0x3958;
        public static final int home_task_qsm = 0x3959;
        public static final int home_task_race = 0x395a;
        public static final int home_task_scan_more = 0x395b;
        public static final int home_today_task = 0x395c;
        public static final int hot_degree = 0x395d;
        public static final int hours_later = 0x395e;
        public static final int i_know_that = 0x395f;
        public static final int i_know_that_2 = 0x3960;
        public static final int i_known = 0x3961;
        public static final int i_want_apply_study = 0x3962;
        public static final int i_want_study = 0x3963;
        public static final int icon_content_description = 0x3964;
        public static final int idp_h5 = 0x3965;
        public static final int ijkplayer_dummy = 0x3966;
        public static final int images = 0x3967;
        public static final int index_ad_pop_tips = 0x3968;
        public static final int index_tab_discover = 0x3969;
        public static final int index_tab_home = 0x396a;
        public static final int index_tab_mine = 0x396b;
        public static final int index_tab_resources = 0x396c;
        public static final int index_tab_task = 0x396d;
        public static final int indicator_color_error = 0x396e;
        public static final int indicator_null_error = 0x396f;
        public static final int inout_accesskeyid_here = 0x3970;
        public static final int input_accesskeysecret_here = 0x3971;
        public static final int input_again = 0x3972;
        public static final int input_query = 0x3973;
        public static final int input_securitytoken_here = 0x3974;
        public static final int input_url_here = 0x3975;
        public static final int input_vid_here = 0x3976;
        public static final int into_make_up = 0x3977;
        public static final int introduce = 0x3978;
        public static final int invalid_qr_code = 0x3979;
        public static final int investigation_center = 0x397a;
        public static final int item_view_role_description = 0x397b;
        public static final int just_soon = 0x397c;
        public static final int key_not_null = 0x397d;
        public static final int kick_by_pc_tip = 0x397e;
        public static final int kick_by_phone_tip = 0x397f;
        public static final int kickalert = 0x3980;
        public static final int kickbt = 0x3981;
        public static final int km_pic_save_complete = 0x3982;
        public static final int km_pic_save_progress = 0x3983;
        public static final int km_pic_save_progress_percentage = 0x3984;
        public static final int km_pic_save_title = 0x3985;
        public static final int km_pic_save_to_local = 0x3986;
        public static final int know = 0x3987;
        public static final int latest_course = 0x3988;
        public static final int learn_clock = 0x3989;
        public static final int learning_map = 0x398a;
        public static final int learning_stage = 0x398b;
        public static final int lib_base_live_points = 0x398c;
        public static final int lib_base_live_reward_msg = 0x398d;
        public static final int lib_base_tips_can_not_be_zero = 0x398e;
        public static final int lib_base_tips_please_enter_tips_amount = 0x398f;
        public static final int lib_svideo_shoot_limit_time = 0x3990;
        public static final int lib_widget_choose_anchor = 0x3991;
        public static final int lib_widget_custom = 0x3992;
        public static final int lib_widget_reward = 0x3993;
        public static final int link_call_end = 0x3994;
        public static final int link_calling = 0x3995;
        public static final int link_connect_detail_number = 0x3996;
        public static final int link_connect_number = 0x3997;
        public static final int link_connection_hint = 0x3998;
        public static final int link_connection_title = 0x3999;
        public static final int link_contact_search_hint = 0x399a;
        public static final int link_contact_title = 0x399b;
        public static final int link_contacts = 0x399c;
        public static final int link_is_busy = 0x399d;
        public static final int link_is_outed = 0x399e;
        public static final int link_join_call = 0x399f;
        public static final int link_no_experts = 0x39a0;
        public static final int link_other_busy = 0x39a1;
        public static final int link_search_null = 0x39a2;
        public static final int linknumber_not_null = 0x39a3;
        public static final int list_more = 0x39a4;
        public static final int listview_lastSyncTime = 0x39a5;
        public static final int listview_lastSyncTime_default = 0x39a6;
        public static final int listview_load_more = 0x39a7;
        public static final int listview_loading = 0x39a8;
        /**
         * This is the last field of the run. The next value in the sequence would be 0x39aa.
         * Appending a field with that value after this line keeps the order and uniqueness without
         * renumbering anything above.
         */
        public static final int listview_pull_down_refresh = 0x39a9;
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
     * These are compile-time constants, so each value is copied into every class that reads it. A
     * changed number only reaches callers that are recompiled. Being constant expressions, they
     * can also serve as switch case labels and annotation arguments, which a non-final or computed
     * field could not.
     */

    /**
     * Style ids are plain ints, just like the string ids. The compiler therefore does not stop a
     * style id from being passed where a string id is expected. At run time, the only thing that
     * tells the two apart is which range the number falls in.
     */
    public static final class style {
        /**
         * Lowest value in the class. The 293 constants take every int from 16857 to 17149 once,
         * with no gaps and no repeats. A lookup keyed on these ints can only tell two styles apart
         * if their numbers differ, so no value may be reused.
         */
        public static final int TextAppearance_AppCompat_Large_Inverse = 16857;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 16858;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 16859;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 16860;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 16861;

        public static final int TextAppearance_AppCompat_Medium = 16862;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 16863;

        public static final int TextAppearance_AppCompat_Menu = 16864;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 16865;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 16866;

        public static final int TextAppearance_AppCompat_Small = 16867;

        public static final int TextAppearance_AppCompat_Small_Inverse = 16868;

        public static final int TextAppearance_AppCompat_Subhead = 16869;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 16870;

        public static final int TextAppearance_AppCompat_Title = 16871;

        public static final int TextAppearance_AppCompat_Title_Inverse = 16872;

        public static final int TextAppearance_AppCompat_Tooltip = 16873;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 16874;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 16875;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 16876;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 16877;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 16878;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 16879;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 16880;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 16881;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 16882;

        public static final int TextAppearance_AppCompat_Widget_Button = 16883;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 16884;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 16885;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 16886;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 16887;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 16888;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 16889;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 16890;

        public static final int TextAppearance_AppCompat_Widget_Switch = 16891;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 16892;

        public static final int TextAppearance_Compat_Notification = 16893;

        public static final int TextAppearance_Compat_Notification_Info = 16894;

        public static final int TextAppearance_Compat_Notification_Info_Media = 16895;

        public static final int TextAppearance_Compat_Notification_Line2 = 16896;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 16897;

        public static final int TextAppearance_Compat_Notification_Media = 16898;

        public static final int TextAppearance_Compat_Notification_Time = 16899;

        public static final int TextAppearance_Compat_Notification_Time_Media = 16900;

        public static final int TextAppearance_Compat_Notification_Title = 16901;

        public static final int TextAppearance_Compat_Notification_Title_Media = 16902;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 16903;

        public static final int TextAppearance_Design_Counter = 16904;

        public static final int TextAppearance_Design_Counter_Overflow = 16905;

        public static final int TextAppearance_Design_Error = 16906;

        public static final int TextAppearance_Design_HelperText = 16907;

        public static final int TextAppearance_Design_Hint = 16908;

        public static final int TextAppearance_Design_Placeholder = 16909;

        public static final int TextAppearance_Design_Prefix = 16910;

        public static final int TextAppearance_Design_Snackbar_Message = 16911;

        public static final int TextAppearance_Design_Suffix = 16912;

        public static final int TextAppearance_Design_Tab = 16913;

        public static final int TextAppearance_MaterialComponents_Badge = 16914;

        public static final int TextAppearance_MaterialComponents_Body1 = 16915;

        public static final int TextAppearance_MaterialComponents_Body2 = 16916;

        public static final int TextAppearance_MaterialComponents_Button = 16917;

        public static final int TextAppearance_MaterialComponents_Caption = 16918;

        public static final int TextAppearance_MaterialComponents_Chip = 16919;

        public static final int TextAppearance_MaterialComponents_Headline1 = 16920;

        public static final int TextAppearance_MaterialComponents_Headline2 = 16921;

        public static final int TextAppearance_MaterialComponents_Headline3 = 16922;

        public static final int TextAppearance_MaterialComponents_Headline4 = 16923;

        public static final int TextAppearance_MaterialComponents_Headline5 = 16924;

        public static final int TextAppearance_MaterialComponents_Headline6 = 16925;

        public static final int TextAppearance_MaterialComponents_Overline = 16926;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 16927;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 16928;

        public static final int TextAppearance_MaterialComponents_Tooltip = 16929;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 16930;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 16931;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 16932;

        /**
         * Theme constants continue directly from the last TextAppearance value, 16932. All groups
         * here share one number sequence, so a new or removed name in an earlier group would shift
         * every value after it.
         */
        public static final int Theme_AppCompat = 16933;

        public static final int Theme_AppCompat_CompactMenu = 16934;

        public static final int Theme_AppCompat_DayNight = 16935;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 16936;

        public static final int Theme_AppCompat_DayNight_Dialog = 16937;

        /**
         * Numbering does not follow the order the names are listed in. DialogWhenLarge is listed
         * before Dialog_Alert (16938) and Dialog_MinWidth (16939), yet holds 16940. Never infer a
         * value from the line above or below it.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 16940;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 16938;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 16939;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 16941;

        public static final int Theme_AppCompat_Dialog = 16942;

        /**
         * Same ordering split as the DayNight set. Dialog is 16942, Dialog_Alert 16943 and
         * Dialog_MinWidth 16944 come next, and DialogWhenLarge follows at 16945.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 16945;

        public static final int Theme_AppCompat_Dialog_Alert = 16943;

        public static final int Theme_AppCompat_Dialog_MinWidth = 16944;

        public static final int Theme_AppCompat_Empty = 16946;

        public static final int Theme_AppCompat_Light = 16947;

        public static final int Theme_AppCompat_Light_DarkActionBar = 16948;

        public static final int Theme_AppCompat_Light_Dialog = 16949;

        /**
         * Light_Dialog takes 16949, its two suffixed variants take 16950 and 16951, and
         * Light_DialogWhenLarge comes after them at 16952.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 16952;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 16950;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 16951;

        public static final int Theme_AppCompat_Light_NoActionBar = 16953;

        public static final int Theme_AppCompat_NoActionBar = 16954;

        public static final int Theme_Cloudstudy = 16955;

        public static final int Theme_Design = 16956;

        public static final int Theme_Design_BottomSheetDialog = 16957;

        public static final int Theme_Design_Light = 16958;

        public static final int Theme_Design_Light_BottomSheetDialog = 16959;

        public static final int Theme_Design_Light_NoActionBar = 16960;

        public static final int Theme_Design_NoActionBar = 16961;

        public static final int Theme_MaterialComponents = 16962;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 16963;

        public static final int Theme_MaterialComponents_Bridge = 16964;

        public static final int Theme_MaterialComponents_CompactMenu = 16965;

        public static final int Theme_MaterialComponents_DayNight = 16966;

        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 16967;

        public static final int Theme_MaterialComponents_DayNight_Bridge = 16968;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 16969;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 16970;

        public static final int Theme_MaterialComponents_DayNight_Dialog = 16971;

        /**
         * DayNight_Dialog is 16971 and its seven underscore-suffixed variants fill 16972 to 16978.
         * That pushes DialogWhenLarge to 16979, eight above the plain Dialog entry, although it is
         * listed second.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 16979;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 16972;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 16973;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 16974;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 16975;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 16976;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 16977;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 16978;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 16980;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 16981;

        public static final int Theme_MaterialComponents_Dialog = 16982;

        /**
         * Dialog is 16982 with seven suffixed variants at 16983 to 16989, so DialogWhenLarge lands
         * at 16990.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 16990;

        public static final int Theme_MaterialComponents_Dialog_Alert = 16983;

        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 16984;

        public static final int Theme_MaterialComponents_Dialog_Bridge = 16985;

        public static final int Theme_MaterialComponents_Dialog_FixedSize = 16986;

        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 16987;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 16988;

        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 16989;

        public static final int Theme_MaterialComponents_Light = 16991;

        public static final int Theme_MaterialComponents_Light_BarSize = 16992;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 16993;

        public static final int Theme_MaterialComponents_Light_Bridge = 16994;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 16995;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 16996;

        public static final int Theme_MaterialComponents_Light_Dialog = 16997;

        /**
         * Light_Dialog is 16997 and its variants run 16998 to 17004. Light_DialogWhenLarge
         * therefore holds 17005, and Light_LargeTouch continues at 17006.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 17005;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 16998;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 16999;

        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 17000;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 17001;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 17002;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 17003;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 17004;

        public static final int Theme_MaterialComponents_Light_LargeTouch = 17006;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 17007;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 17008;

        public static final int Theme_MaterialComponents_NoActionBar = 17009;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 17010;

        public static final int Theme_UMDefault = 17011;

        /**
         * Listed first among the ThemeOverlay names but numbered last of them. Every ThemeOverlay_
         * entry falls within 17012 to 17058, and this one holds 17059, just before
         * Tips_award_dialog_bg at 17060.
         */
        public static final int ThemeOverlayColorAccentRed = 17059;

        public static final int ThemeOverlay_AppCompat = 17012;

        public static final int ThemeOverlay_AppCompat_ActionBar = 17013;

        public static final int ThemeOverlay_AppCompat_Dark = 17014;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 17015;

        public static final int ThemeOverlay_AppCompat_DayNight = 17016;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 17017;

        public static final int ThemeOverlay_AppCompat_Dialog = 17018;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 17019;

        public static final int ThemeOverlay_AppCompat_Light = 17020;

        public static final int ThemeOverlay_Design_TextInputEditText = 17021;

        public static final int ThemeOverlay_MaterialComponents = 17022;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 17023;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 17024;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 17025;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 17026;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 17027;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 17028;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 17029;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 17030;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 17031;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 17032;

        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 17033;

        public static final int ThemeOverlay_MaterialComponents_Dark = 17034;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 17035;

        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 17036;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 17037;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 17038;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 17039;

        public static final int ThemeOverlay_MaterialComponents_Light = 17040;

        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 17041;

        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 17042;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 17043;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 17044;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 17045;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 17046;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 17047;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 17048;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 17049;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 17050;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 17051;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 17052;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 17053;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 17054;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 17055;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 17056;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 17057;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 17058;

        /**
         * Mixed-case name kept exactly as it stands. Code refers to the field by this spelling, so
         * renaming it breaks every reference even though the value stays 17060.
         */
        public static final int Tips_award_dialog_bg = 17060;

        public static final int TopAnimation = 17061;

        public static final int Widget = 17062;

        public static final int Widget_AppCompat_ActionBar = 17063;

        public static final int Widget_AppCompat_ActionBar_Solid = 17064;

        public static final int Widget_AppCompat_ActionBar_TabBar = 17065;

        public static final int Widget_AppCompat_ActionBar_TabText = 17066;

        public static final int Widget_AppCompat_ActionBar_TabView = 17067;

        public static final int Widget_AppCompat_ActionButton = 17068;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 17069;

        public static final int Widget_AppCompat_ActionButton_Overflow = 17070;

        public static final int Widget_AppCompat_ActionMode = 17071;

        public static final int Widget_AppCompat_ActivityChooserView = 17072;

        public static final int Widget_AppCompat_AutoCompleteTextView = 17073;

        public static final int Widget_AppCompat_Button = 17074;

        /**
         * ButtonBar is listed after Button but numbered after all Button_ variants. Button is
         * 17074, Button_Borderless through Button_Small take 17075 to 17079, then ButtonBar is
         * 17080 and ButtonBar_AlertDialog 17081.
         */
        public static final int Widget_AppCompat_ButtonBar = 17080;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 17081;

        public static final int Widget_AppCompat_Button_Borderless = 17075;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 17076;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 17077;

        public static final int Widget_AppCompat_Button_Colored = 17078;

        public static final int Widget_AppCompat_Button_Small = 17079;

        /**
         * Numbering and listing agree again from here on. CompoundButton_CheckBox at 17082 follows
         * ButtonBar_AlertDialog at 17081.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 17082;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 17083;

        public static final int Widget_AppCompat_CompoundButton_Switch = 17084;

        public static final int Widget_AppCompat_DrawerArrowToggle = 17085;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 17086;

        public static final int Widget_AppCompat_EditText = 17087;

        public static final int Widget_AppCompat_ImageButton = 17088;

        public static final int Widget_AppCompat_Light_ActionBar = 17089;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 17090;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 17091;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 17092;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 17093;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 17094;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 17095;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 17096;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 17097;

        public static final int Widget_AppCompat_Light_ActionButton = 17098;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 17099;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 17100;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 17101;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 17102;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 17103;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 17104;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 17105;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 17106;

        public static final int Widget_AppCompat_Light_PopupMenu = 17107;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 17108;

        public static final int Widget_AppCompat_Light_SearchView = 17109;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 17110;

        public static final int Widget_AppCompat_ListMenuView = 17111;

        public static final int Widget_AppCompat_ListPopupWindow = 17112;

        public static final int Widget_AppCompat_ListView = 17113;

        public static final int Widget_AppCompat_ListView_DropDown = 17114;

        public static final int Widget_AppCompat_ListView_Menu = 17115;

        public static final int Widget_AppCompat_PopupMenu = 17116;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 17117;

        public static final int Widget_AppCompat_PopupWindow = 17118;

        public static final int Widget_AppCompat_ProgressBar = 17119;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 17120;

        public static final int Widget_AppCompat_RatingBar = 17121;

        public static final int Widget_AppCompat_RatingBar_Indicator = 17122;

        public static final int Widget_AppCompat_RatingBar_Small = 17123;

        public static final int Widget_AppCompat_SearchView = 17124;

        public static final int Widget_AppCompat_SearchView_ActionBar = 17125;

        public static final int Widget_AppCompat_SeekBar = 17126;

        public static final int Widget_AppCompat_SeekBar_Discrete = 17127;

        public static final int Widget_AppCompat_Spinner = 17128;

        public static final int Widget_AppCompat_Spinner_DropDown = 17129;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 17130;

        public static final int Widget_AppCompat_Spinner_Underlined = 17131;

        public static final int Widget_AppCompat_TextView = 17132;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 17133;

        public static final int Widget_AppCompat_Toolbar = 17134;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 17135;

        public static final int Widget_Compat_NotificationActionContainer = 17136;

        public static final int Widget_Compat_NotificationActionText = 17137;

        public static final int Widget_Design_AppBarLayout = 17138;

        public static final int Widget_Design_BottomNavigationView = 17139;

        public static final int Widget_Design_BottomSheet_Modal = 17140;

        public static final int Widget_Design_CollapsingToolbar = 17141;

        public static final int Widget_Design_FloatingActionButton = 17142;

        public static final int Widget_Design_NavigationView = 17143;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 17144;

        public static final int Widget_Design_Snackbar = 17145;

        public static final int Widget_Design_TabLayout = 17146;

        public static final int Widget_Design_TextInputEditText = 17147;

        public static final int Widget_Design_TextInputLayout = 17148;

        /**
         * Highest value in the class. With 16857 as the lowest, the span is 17149 - 16857 + 1 =
         * 293, which matches the number of constants and confirms the run has no holes.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 17149;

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

    /**
     * This nested class holds only constants. It needs no instance and no setup before use. Since
     * the values are constant expressions, they can be used where Java demands one, such as switch
     * case labels and annotation element values. A plain static field or one set at run time would
     * not compile there.
     */

    /**
     * Fields are declared in name order, not value order. Position in this listing says nothing
     * about which value comes next. Among the values shown, no two constants share a value.
     */

    /**
     * Names follow the pattern Group_attribute. Across the whole class the values run from 18390
     * to 18755 with no gap and no repeat: 366 names for 366 numbers. A new entry given a number
     * already listed would make two names compare equal.
     */

    /**
     * The values in this class run without gaps from 19091 to 19426, one per field, and no two fields
     * share a value. Keep them distinct: equal values used as case labels in one switch do not
     * compile, and a lookup keyed by the number could not tell the two names apart.
     */
    public static final class styleable {
        /**
         * The values run from 17377 here to 17710 on the last line. That is 334 numbers for 334
         * fields, with no gaps or repeats. A new entry needs a number outside that run or a shift
         * of later entries. Shifting also changes every field after the insertion point, and with
         * it every class that inlined those fields.
         */
        public static final int AbsClassicRefreshView_sr_style = 17377;
        public static final int ActionBar_background = 17378;
        public static final int ActionBar_backgroundSplit = 17379;
        public static final int ActionBar_backgroundStacked = 17380;
        public static final int ActionBar_contentInsetEnd = 17381;
        public static final int ActionBar_contentInsetEndWithActions = 17382;
        public static final int ActionBar_contentInsetLeft = 17383;
        public static final int ActionBar_contentInsetRight = 17384;
        public static final int ActionBar_contentInsetStart = 17385;
        public static final int ActionBar_contentInsetStartWithNavigation = 17386;
        public static final int ActionBar_customNavigationLayout = 17387;
        public static final int ActionBar_displayOptions = 17388;
        public static final int ActionBar_divider = 17389;
        public static final int ActionBar_elevation = 17390;
        public static final int ActionBar_height = 17391;
        public static final int ActionBar_hideOnContentScroll = 17392;
        public static final int ActionBar_homeAsUpIndicator = 17393;
        public static final int ActionBar_homeLayout = 17394;
        public static final int ActionBar_icon = 17395;
        public static final int ActionBar_indeterminateProgressStyle = 17396;
        public static final int ActionBar_itemPadding = 17397;
        public static final int ActionBar_logo = 17398;
        public static final int ActionBar_navigationMode = 17399;
        public static final int ActionBar_popupTheme = 17400;
        public static final int ActionBar_progressBarPadding = 17401;
        public static final int ActionBar_progressBarStyle = 17402;
        public static final int ActionBar_subtitle = 17403;
        public static final int ActionBar_subtitleTextStyle = 17404;
        public static final int ActionBar_title = 17405;
        public static final int ActionBar_titleTextStyle = 17406;
        /**
         * Each block of names shares the prefix before its attribute part and covers one unbroken
         * run of numbers. This block has one field, so its run is the single value 17407. The
         * block before it ends at 17406 and the next starts at 17408.
         */
        public static final int ActionBarLayout_android_layout_gravity = 17407;
        public static final int ActionMenuItemView_android_minWidth = 17408;
        public static final int ActionMode_background = 17409;
        public static final int ActionMode_backgroundSplit = 17410;
        public static final int ActionMode_closeItemLayout = 17411;
        public static final int ActionMode_height = 17412;
        public static final int ActionMode_subtitleTextStyle = 17413;
        public static final int ActionMode_titleTextStyle = 17414;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 17415;
        public static final int ActivityChooserView_initialActivityCount = 17416;
        public static final int AlertDialog_android_layout = 17417;
        public static final int AlertDialog_buttonIconDimen = 17418;
        public static final int AlertDialog_buttonPanelSideLayout = 17419;
        public static final int AlertDialog_listItemLayout = 17420;
        public static final int AlertDialog_listLayout = 17421;
        public static final int AlertDialog_multiChoiceItemLayout = 17422;
        public static final int AlertDialog_showTitle = 17423;
        public static final int AlertDialog_singleChoiceItemLayout = 17424;
        /**
         * Declaration order here is alphabetical, but numeric order is not. This block is numbered
         * dither 17425, visible 17426, variablePadding 17427, constantSize 17428,
         * enterFadeDuration 17429, exitFadeDuration 17430. Re-sorting by name must not renumber
         * the fields, or every lookup by these numbers would point at a different attribute.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 17428;
        public static final int AnimatedStateListDrawableCompat_android_dither = 17425;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 17429;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 17430;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 17427;
        public static final int AnimatedStateListDrawableCompat_android_visible = 17426;
        /**
         * The android_id entry takes the lower value, 17431, though android_drawable is declared
         * first. A name's position in the list does not give its number.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 17432;
        public static final int AnimatedStateListDrawableItem_android_id = 17431;
        /**
         * The numbers run drawable 17433, toId 17434, fromId 17435, reversible 17436. This differs
         * from both the alphabetical declaration order and the order in which the names appear in
         * this comment's neighbours.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 17433;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 17435;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 17436;
        public static final int AnimatedStateListDrawableTransition_android_toId = 17434;
        /**
         * These four blocks are numbered in a different sequence from their declaration.
         * AppBarLayout takes 17437 to 17444, AppBarLayoutStates 17445 to 17448, and
         * AppBarLayout_Layout 17449 to 17450. Yet the States and Layout blocks are listed first.
         * Anything that walks the fields in source order will not see ascending numbers.
         */
        public static final int AppBarLayoutStates_state_collapsed = 17445;
        public static final int AppBarLayoutStates_state_collapsible = 17446;
        public static final int AppBarLayoutStates_state_liftable = 17447;
        public static final int AppBarLayoutStates_state_lifted = 17448;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 17449;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 17450;
        /**
         * Within a block, every name with the android_ part gets the lowest numbers, ahead of the
         * block's other names. Here that is 17437 to 17439, and elevation starts at 17440. The
         * same holds in AppCompatTextView, AppCompatTheme, BackgroundStyle and
         * BottomSheetBehavior_Layout.
         */
        public static final int AppBarLayout_android_background = 17437;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 17439;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 17438;
        public static final int AppBarLayout_elevation = 17440;
        public static final int AppBarLayout_expanded = 17441;
        public static final int AppBarLayout_liftOnScroll = 17442;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 17443;
        public static final int AppBarLayout_statusBarForeground = 17444;
        public static final int AppCompatImageView_android_src = 17451;
        public static final int AppCompatImageView_srcCompat = 17452;
        public static final int AppCompatImageView_tint = 17453;
        public static final int AppCompatImageView_tintMode = 17454;
        public static final int AppCompatSeekBar_android_thumb = 17455;
        public static final int AppCompatSeekBar_tickMark = 17456;
        public static final int AppCompatSeekBar_tickMarkTint = 17457;
        public static final int AppCompatSeekBar_tickMarkTintMode = 17458;
        /**
         * This block has only android_ names, numbered 17459 to 17465. Its order is textAppearance
         * first, then top, bottom, left, right, start and end. It does not follow the alphabetical
         * order used for the declarations.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 17461;
        public static final int AppCompatTextHelper_android_drawableEnd = 17465;
        public static final int AppCompatTextHelper_android_drawableLeft = 17462;
        public static final int AppCompatTextHelper_android_drawableRight = 17463;
        public static final int AppCompatTextHelper_android_drawableStart = 17464;
        public static final int AppCompatTextHelper_android_drawableTop = 17460;
        /**
         * This is the lowest value in the AppCompatTextHelper block, 17459, though it is declared
         * last.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 17459;
        public static final int AppCompatTextView_android_textAppearance = 17466;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 17467;
        public static final int AppCompatTextView_autoSizeMinTextSize = 17468;
        public static final int AppCompatTextView_autoSizePresetSizes = 17469;
        public static final int AppCompatTextView_autoSizeStepGranularity = 17470;
        public static final int AppCompatTextView_autoSizeTextType = 17471;
        public static final int AppCompatTextView_drawableBottomCompat = 17472;
        public static final int AppCompatTextView_drawableEndCompat = 17473;
        public static final int AppCompatTextView_drawableLeftCompat = 17474;
        public static final int AppCompatTextView_drawableRightCompat = 17475;
        public static final int AppCompatTextView_drawableStartCompat = 17476;
        public static final int AppCompatTextView_drawableTint = 17477;
        public static final int AppCompatTextView_drawableTintMode = 17478;
        public static final int AppCompatTextView_drawableTopCompat = 17479;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 17480;
        public static final int AppCompatTextView_fontFamily = 17481;
        public static final int AppCompatTextView_fontVariationSettings = 17482;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 17483;
        public static final int AppCompatTextView_lineHeight = 17484;
        public static final int AppCompatTextView_textAllCaps = 17485;
        public static final int AppCompatTextView_textLocale = 17486;
        /**
         * The AppCompatTheme block spans 17487 to 17613, which is 127 values for 127 names. Its
         * two android_ names are declared in the middle of the list but hold the first two values,
         * 17487 and 17488. actionBarDivider therefore starts at 17489.
         */
        public static final int AppCompatTheme_actionBarDivider = 17489;
        public static final int AppCompatTheme_actionBarItemBackground = 17490;
        public static final int AppCompatTheme_actionBarPopupTheme = 17491;
        public static final int AppCompatTheme_actionBarSize = 17492;
        public static final int AppCompatTheme_actionBarSplitStyle = 17493;
        public static final int AppCompatTheme_actionBarStyle = 17494;
        public static final int AppCompatTheme_actionBarTabBarStyle = 17495;
        public static final int AppCompatTheme_actionBarTabStyle = 17496;
        public static final int AppCompatTheme_actionBarTabTextStyle = 17497;
        public static final int AppCompatTheme_actionBarTheme = 17498;
        public static final int AppCompatTheme_actionBarWidgetTheme = 17499;
        public static final int AppCompatTheme_actionButtonStyle = 17500;
        public static final int AppCompatTheme_actionDropDownStyle = 17501;
        public static final int AppCompatTheme_actionMenuTextAppearance = 17502;
        public static final int AppCompatTheme_actionMenuTextColor = 17503;
        public static final int AppCompatTheme_actionModeBackground = 17504;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 17505;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 17506;
        public static final int AppCompatTheme_actionModeCloseDrawable = 17507;
        public static final int AppCompatTheme_actionModeCopyDrawable = 17508;
        public static final int AppCompatTheme_actionModeCutDrawable = 17509;
        public static final int AppCompatTheme_actionModeFindDrawable = 17510;
        public static final int AppCompatTheme_actionModePasteDrawable = 17511;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 17512;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 17513;
        public static final int AppCompatTheme_actionModeShareDrawable = 17514;
        public static final int AppCompatTheme_actionModeSplitBackground = 17515;
        public static final int AppCompatTheme_actionModeStyle = 17516;
        public static final int AppCompatTheme_actionModeTheme = 17517;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 17518;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 17519;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 17520;
        public static final int AppCompatTheme_activityChooserViewStyle = 17521;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 17522;
        public static final int AppCompatTheme_alertDialogCenterButtons = 17523;
        public static final int AppCompatTheme_alertDialogStyle = 17524;
        public static final int AppCompatTheme_alertDialogTheme = 17525;
        /**
         * This value sits below every other AppCompatTheme entry declared above it. Moving the
         * line does not change the number, and changing the number does not move the line.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 17488;
        /**
         * This is the lowest number in the AppCompatTheme block, 17487, one above the last
         * AppCompatTextView value, 17486.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 17487;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 17526;
        public static final int AppCompatTheme_borderlessButtonStyle = 17527;
        public static final int AppCompatTheme_buttonBarButtonStyle = 17528;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 17529;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 17530;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 17531;
        public static final int AppCompatTheme_buttonBarStyle = 17532;
        public static final int AppCompatTheme_buttonStyle = 17533;
        public static final int AppCompatTheme_buttonStyleSmall = 17534;
        public static final int AppCompatTheme_checkboxStyle = 17535;
        public static final int AppCompatTheme_checkedTextViewStyle = 17536;
        public static final int AppCompatTheme_colorAccent = 17537;
        public static final int AppCompatTheme_colorBackgroundFloating = 17538;
        public static final int AppCompatTheme_colorButtonNormal = 17539;
        public static final int AppCompatTheme_colorControlActivated = 17540;
        public static final int AppCompatTheme_colorControlHighlight = 17541;
        public static final int AppCompatTheme_colorControlNormal = 17542;
        public static final int AppCompatTheme_colorError = 17543;
        public static final int AppCompatTheme_colorPrimary = 17544;
        public static final int AppCompatTheme_colorPrimaryDark = 17545;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 17546;
        public static final int AppCompatTheme_controlBackground = 17547;
        public static final int AppCompatTheme_dialogCornerRadius = 17548;
        public static final int AppCompatTheme_dialogPreferredPadding = 17549;
        public static final int AppCompatTheme_dialogTheme = 17550;
        public static final int AppCompatTheme_dividerHorizontal = 17551;
        public static final int AppCompatTheme_dividerVertical = 17552;
        public static final int AppCompatTheme_dropDownListViewStyle = 17553;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 17554;
        public static final int AppCompatTheme_editTextBackground = 17555;
        public static final int AppCompatTheme_editTextColor = 17556;
        public static final int AppCompatTheme_editTextStyle = 17557;
        public static final int AppCompatTheme_homeAsUpIndicator = 17558;
        public static final int AppCompatTheme_imageButtonStyle = 17559;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 17560;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 17561;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 17562;
        public static final int AppCompatTheme_listDividerAlertDialog = 17563;
        public static final int AppCompatTheme_listMenuViewStyle = 17564;
        public static final int AppCompatTheme_listPopupWindowStyle = 17565;
        public static final int AppCompatTheme_listPreferredItemHeight = 17566;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 17567;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 17568;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 17569;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 17570;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 17571;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 17572;
        public static final int AppCompatTheme_panelBackground = 17573;
        public static final int AppCompatTheme_panelMenuListTheme = 17574;
        public static final int AppCompatTheme_panelMenuListWidth = 17575;
        public static final int AppCompatTheme_popupMenuStyle = 17576;
        public static final int AppCompatTheme_popupWindowStyle = 17577;
        public static final int AppCompatTheme_radioButtonStyle = 17578;
        public static final int AppCompatTheme_ratingBarStyle = 17579;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 17580;
        public static final int AppCompatTheme_ratingBarStyleSmall = 17581;
        public static final int AppCompatTheme_searchViewStyle = 17582;
        public static final int AppCompatTheme_seekBarStyle = 17583;
        public static final int AppCompatTheme_selectableItemBackground = 17584;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 17585;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 17586;
        public static final int AppCompatTheme_spinnerStyle = 17587;
        public static final int AppCompatTheme_switchStyle = 17588;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 17589;
        public static final int AppCompatTheme_textAppearanceListItem = 17590;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 17591;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 17592;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 17593;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 17594;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 17595;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 17596;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 17597;
        public static final int AppCompatTheme_textColorSearchUrl = 17598;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 17599;
        public static final int AppCompatTheme_toolbarStyle = 17600;
        public static final int AppCompatTheme_tooltipForegroundColor = 17601;
        public static final int AppCompatTheme_tooltipFrameBackground = 17602;
        public static final int AppCompatTheme_viewInflaterClass = 17603;
        public static final int AppCompatTheme_windowActionBar = 17604;
        public static final int AppCompatTheme_windowActionBarOverlay = 17605;
        public static final int AppCompatTheme_windowActionModeOverlay = 17606;
        public static final int AppCompatTheme_windowFixedHeightMajor = 17607;
        public static final int AppCompatTheme_windowFixedHeightMinor = 17608;
        public static final int AppCompatTheme_windowFixedWidthMajor = 17609;
        public static final int AppCompatTheme_windowFixedWidthMinor = 17610;
        public static final int AppCompatTheme_windowMinWidthMajor = 17611;
        public static final int AppCompatTheme_windowMinWidthMinor = 17612;
        public static final int AppCompatTheme_windowNoTitle = 17613;
        /**
         * Here numeric and alphabetical order agree. The 13 names run from 17614 to 17626, so the
         * last value equals the first plus the count minus one: 17614 + 13 − 1 = 17626.
         */
        public static final int ArcProgress_arc_angle = 17614;
        public static final int ArcProgress_arc_bottom_text = 17615;
        public static final int ArcProgress_arc_bottom_text_size = 17616;
        public static final int ArcProgress_arc_finished_color = 17617;
        public static final int ArcProgress_arc_max = 17618;
        public static final int ArcProgress_arc_progress = 17619;
        public static final int ArcProgress_arc_stroke_width = 17620;
        public static final int ArcProgress_arc_suffix_text = 17621;
        public static final int ArcProgress_arc_suffix_text_padding = 17622;
        public static final int ArcProgress_arc_suffix_text_size = 17623;
        public static final int ArcProgress_arc_text_color = 17624;
        public static final int ArcProgress_arc_text_size = 17625;
        public static final int ArcProgress_arc_unfinished_color = 17626;
        public static final int AspectRatioFrameLayout_resize_mode = 17627;
        public static final int AsyncImageView_RCCornerRadius = 17628;
        public static final int AsyncImageView_RCDefDrawable = 17629;
        public static final int AsyncImageView_RCMask = 17630;
        public static final int AsyncImageView_RCMinShortSideSize = 17631;
        public static final int AsyncImageView_RCShape = 17632;
        public static final int AutoLinkTextView_RCMaxWidth = 17633;
        public static final int AutofitTextView_minTextSize = 17634;
        public static final int AutofitTextView_precision = 17635;
        public static final int AutofitTextView_sizeToFit = 17636;
        /**
         * The two names differ only in the android_ part. They are distinct fields with distinct
         * values, 17637 and 17638. Code reading one does not read the other.
         */
        public static final int BackgroundStyle_android_selectableItemBackground = 17637;
        public static final int BackgroundStyle_selectableItemBackground = 17638;
        public static final int Badge_backgroundColor = 17639;
        public static final int Badge_badgeGravity = 17640;
        public static final int Badge_badgeTextColor = 17641;
        public static final int Badge_horizontalOffset = 17642;
        public static final int Badge_maxCharacterCount = 17643;
        public static final int Badge_number = 17644;
        public static final int Badge_verticalOffset = 17645;
        public static final int Banner_banner_auto_loop = 17646;
        public static final int Banner_banner_indicator_gravity = 17647;
        public static final int Banner_banner_indicator_height = 17648;
        public static final int Banner_banner_indicator_margin = 17649;
        public static final int Banner_banner_indicator_marginBottom = 17650;
        public static final int Banner_banner_indicator_marginLeft = 17651;
        public static final int Banner_banner_indicator_marginRight = 17652;
        public static final int Banner_banner_indicator_marginTop = 17653;
        public static final int Banner_banner_indicator_normal_color = 17654;
        public static final int Banner_banner_indicator_normal_width = 17655;
        public static final int Banner_banner_indicator_radius = 17656;
        public static final int Banner_banner_indicator_selected_color = 17657;
        public static final int Banner_banner_indicator_selected_width = 17658;
        public static final int Banner_banner_indicator_space = 17659;
        public static final int Banner_banner_infinite_loop = 17660;
        public static final int Banner_banner_loop_time = 17661;
        public static final int Banner_banner_orientation = 17662;
        public static final int Banner_banner_radius = 17663;
        /**
         * The names in this block are used as they stand, including their spelling. A renamed
         * field is a different constant as far as callers are concerned, and every reference must
         * change with it.
         */
        public static final int BeforeCourseProgressBar_progress = 17664;
        public static final int BeforeCourseProgressBar_progressBankgroundColor = 17665;
        public static final int BeforeCourseProgressBar_progressBarBankgroundStyle = 17666;
        public static final int BeforeCourseProgressBar_progressBarFrameHeight = 17667;
        public static final int BeforeCourseProgressBar_progressColor = 17668;
        public static final int BeforeCourseProgressBar_totalProgress = 17669;
        public static final int BizCourseCircleProgressBar_biz_course_maxProgress = 17670;
        public static final int BizCourseCircleProgressBar_biz_course_progressStyle = 17671;
        public static final int BizCourseCircleProgressBar_biz_course_progressTextColor = 17672;
        public static final int BizCourseCircleProgressBar_biz_course_progressTextSize = 17673;
        public static final int BizCourseCircleProgressBar_biz_course_roundColor = 17674;
        public static final int BizCourseCircleProgressBar_biz_course_roundProgressColor = 17675;
        public static final int BizCourseCircleProgressBar_biz_course_roundWidth = 17676;
        public static final int BizCourseCircleProgressBar_biz_course_textIsDisplayable = 17677;
        public static final int BottomAppBar_backgroundTint = 17678;
        public static final int BottomAppBar_elevation = 17679;
        public static final int BottomAppBar_fabAlignmentMode = 17680;
        public static final int BottomAppBar_fabAnimationMode = 17681;
        public static final int BottomAppBar_fabCradleMargin = 17682;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 17683;
        public static final int BottomAppBar_fabCradleVerticalOffset = 17684;
        public static final int BottomAppBar_hideOnScroll = 17685;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 17686;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 17687;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 17688;
        public static final int BottomNavigationView_backgroundTint = 17689;
        public static final int BottomNavigationView_elevation = 17690;
        public static final int BottomNavigationView_itemBackground = 17691;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 17692;
        public static final int BottomNavigationView_itemIconSize = 17693;
        public static final int BottomNavigationView_itemIconTint = 17694;
        public static final int BottomNavigationView_itemRippleColor = 17695;
        public static final int BottomNavigationView_itemTextAppearanceActive = 17696;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 17697;
        public static final int BottomNavigationView_itemTextColor = 17698;
        public static final int BottomNavigationView_labelVisibilityMode = 17699;
        public static final int BottomNavigationView_menu = 17700;
        /**
         * The android_ name again holds the block's first value, 17701. The behavior_ names follow
         * from 17703 to 17710.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 17701;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 17702;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 17703;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 17704;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 17705;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 17706;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 17707;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 17708;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 17709;
        /**
         * This is the highest value in the table. A block appended after it would start at 17711
         * to keep the run unbroken.
         */
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 17710;
        /**
         * This ConstraintSet_ run is contiguous from 0x46E8 to 0x4731: 0x4731 - 0x46E8 = 0x49,
         * plus one gives 74 values for 74 fields. An entry added or removed in the middle would
         * leave either a gap or a clash with the group's neighbours.
         */
        public static final int ConstraintSet_flow_firstHorizontalBias = 0x46E8;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 0x46E9;
        public static final int ConstraintSet_flow_firstVerticalBias = 0x46EA;
        public static final int ConstraintSet_flow_firstVerticalStyle = 0x46EB;
        public static final int ConstraintSet_flow_horizontalAlign = 0x46EC;
        public static final int ConstraintSet_flow_horizontalBias = 0x46ED;
        public static final int ConstraintSet_flow_horizontalGap = 0x46EE;
        public static final int ConstraintSet_flow_horizontalStyle = 0x46EF;
        public static final int ConstraintSet_flow_lastHorizontalBias = 0x46F0;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 0x46F1;
        public static final int ConstraintSet_flow_lastVerticalBias = 0x46F2;
        public static final int ConstraintSet_flow_lastVerticalStyle = 0x46F3;
        public static final int ConstraintSet_flow_maxElementsWrap = 0x46F4;
        public static final int ConstraintSet_flow_verticalAlign = 0x46F5;
        public static final int ConstraintSet_flow_verticalBias = 0x46F6;
        public static final int ConstraintSet_flow_verticalGap = 0x46F7;
        public static final int ConstraintSet_flow_verticalStyle = 0x46F8;
        public static final int ConstraintSet_flow_wrapMode = 0x46F9;
        public static final int ConstraintSet_layout_constrainedHeight = 0x46FA;
        public static final int ConstraintSet_layout_constrainedWidth = 0x46FB;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x46FC;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x46FD;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x46FE;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x46FF;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x4700;
        public static final int ConstraintSet_layout_constraintCircle = 0x4701;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x4702;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x4703;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x4704;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x4705;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x4706;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x4707;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x4708;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x4709;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x470A;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x470B;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x470C;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x470D;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x470E;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x470F;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x4710;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x4711;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x4712;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x4713;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x4714;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x4715;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x4716;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x4717;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x4718;
        public static final int ConstraintSet_layout_constraintTag = 0x4719;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x471A;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x471B;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x471C;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x471D;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x471E;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x471F;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x4720;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x4721;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x4722;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x4723;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x4724;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x4725;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x4726;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x4727;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x4728;
        public static final int ConstraintSet_layout_goneMarginRight = 0x4729;
        public static final int ConstraintSet_layout_goneMarginStart = 0x472A;
        public static final int ConstraintSet_layout_goneMarginTop = 0x472B;
        public static final int ConstraintSet_motionProgress = 0x472C;
        public static final int ConstraintSet_motionStagger = 0x472D;
        public static final int ConstraintSet_pathMotionArc = 0x472E;
        public static final int ConstraintSet_pivotAnchor = 0x472F;
        public static final int ConstraintSet_transitionEasing = 0x4730;
        public static final int ConstraintSet_transitionPathRotate = 0x4731;
        /**
         * The Constraint_ constants are declared after the ConstraintSet_ ones but hold lower
         * values. They run without a gap from 0x45F7 to 0x4664, which is 0x6D + 1 = 110 values for
         * 110 fields.
         */
        public static final int Constraint_android_alpha = 0x4604;
        public static final int Constraint_android_elevation = 0x4611;
        public static final int Constraint_android_id = 0x45F8;
        public static final int Constraint_android_layout_height = 0x45FB;
        public static final int Constraint_android_layout_marginBottom = 0x45FF;
        public static final int Constraint_android_layout_marginEnd = 0x460F;
        public static final int Constraint_android_layout_marginLeft = 0x45FC;
        public static final int Constraint_android_layout_marginRight = 0x45FE;
        public static final int Constraint_android_layout_marginStart = 0x460E;
        public static final int Constraint_android_layout_marginTop = 0x45FD;
        public static final int Constraint_android_layout_width = 0x45FA;
        public static final int Constraint_android_maxHeight = 0x4601;
        public static final int Constraint_android_maxWidth = 0x4600;
        public static final int Constraint_android_minHeight = 0x4603;
        public static final int Constraint_android_minWidth = 0x4602;
        /**
         * Within Constraint_, the android_ values are not in name order. orientation holds the
         * lowest value (0x45F7), ahead of id (0x45F8), visibility (0x45F9) and layout_width
         * (0x45FA).
         */
        public static final int Constraint_android_orientation = 0x45F7;
        public static final int Constraint_android_rotation = 0x460B;
        public static final int Constraint_android_rotationX = 0x460C;
        public static final int Constraint_android_rotationY = 0x460D;
        public static final int Constraint_android_scaleX = 0x4609;
        public static final int Constraint_android_scaleY = 0x460A;
        public static final int Constraint_android_transformPivotX = 0x4605;
        public static final int Constraint_android_transformPivotY = 0x4606;
        public static final int Constraint_android_translationX = 0x4607;
        public static final int Constraint_android_translationY = 0x4608;
        public static final int Constraint_android_translationZ = 0x4610;
        public static final int Constraint_android_visibility = 0x45F9;
        /**
         * The first non-android_ Constraint_ value (0x4612) follows the last android_ one,
         * elevation at 0x4611. All android_ values in this group are below all the others.
         */
        public static final int Constraint_animate_relativeTo = 0x4612;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x4613;
        public static final int Constraint_barrierDirection = 0x4614;
        public static final int Constraint_barrierMargin = 0x4615;
        public static final int Constraint_chainUseRtl = 0x4616;
        public static final int Constraint_constraint_referenced_ids = 0x4617;
        public static final int Constraint_constraint_referenced_tags = 0x4618;
        public static final int Constraint_drawPath = 0x4619;
        /**
         * The same attribute name gets a different value in each group.
         * Constraint_flow_firstHorizontalBias is 0x461A, while
         * ConstraintSet_flow_firstHorizontalBias is 0x46E8. A constant from one group cannot stand
         * in for the same-named one of another.
         */
        public static final int Constraint_flow_firstHorizontalBias = 0x461A;
        public static final int Constraint_flow_firstHorizontalStyle = 0x461B;
        public static final int Constraint_flow_firstVerticalBias = 0x461C;
        public static final int Constraint_flow_firstVerticalStyle = 0x461D;
        public static final int Constraint_flow_horizontalAlign = 0x461E;
        public static final int Constraint_flow_horizontalBias = 0x461F;
        public static final int Constraint_flow_horizontalGap = 0x4620;
        public static final int Constraint_flow_horizontalStyle = 0x4621;
        public static final int Constraint_flow_lastHorizontalBias = 0x4622;
        public static final int Constraint_flow_lastHorizontalStyle = 0x4623;
        public static final int Constraint_flow_lastVerticalBias = 0x4624;
        public static final int Constraint_flow_lastVerticalStyle = 0x4625;
        public static final int Constraint_flow_maxElementsWrap = 0x4626;
        public static final int Constraint_flow_verticalAlign = 0x4627;
        public static final int Constraint_flow_verticalBias = 0x4628;
        public static final int Constraint_flow_verticalGap = 0x4629;
        public static final int Constraint_flow_verticalStyle = 0x462A;
        public static final int Constraint_flow_wrapMode = 0x462B;
        public static final int Constraint_layout_constrainedHeight = 0x462C;
        public static final int Constraint_layout_constrainedWidth = 0x462D;
        public static final int Constraint_layout_constraintBaseline_creator = 0x462E;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x462F;
        public static final int Constraint_layout_constraintBottom_creator = 0x4630;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x4631;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x4632;
        public static final int Constraint_layout_constraintCircle = 0x4633;
        public static final int Constraint_layout_constraintCircleAngle = 0x4634;
        public static final int Constraint_layout_constraintCircleRadius = 0x4635;
        public static final int Constraint_layout_constraintDimensionRatio = 0x4636;
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x4637;
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x4638;
        public static final int Constraint_layout_constraintGuide_begin = 0x4639;
        public static final int Constraint_layout_constraintGuide_end = 0x463A;
        public static final int Constraint_layout_constraintGuide_percent = 0x463B;
        public static final int Constraint_layout_constraintHeight_default = 0x463C;
        public static final int Constraint_layout_constraintHeight_max = 0x463D;
        public static final int Constraint_layout_constraintHeight_min = 0x463E;
        public static final int Constraint_layout_constraintHeight_percent = 0x463F;
        public static final int Constraint_layout_constraintHorizontal_bias = 0x4640;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x4641;
        public static final int Constraint_layout_constraintHorizontal_weight = 0x4642;
        public static final int Constraint_layout_constraintLeft_creator = 0x4643;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x4644;
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x4645;
        public static final int Constraint_layout_constraintRight_creator = 0x4646;
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x4647;
        public static final int Constraint_layout_constraintRight_toRightOf = 0x4648;
        public static final int Constraint_layout_constraintStart_toEndOf = 0x4649;
        public static final int Constraint_layout_constraintStart_toStartOf = 0x464A;
        public static final int Constraint_layout_constraintTag = 0x464B;
        public static final int Constraint_layout_constraintTop_creator = 0x464C;
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x464D;
        public static final int Constraint_layout_constraintTop_toTopOf = 0x464E;
        public static final int Constraint_layout_constraintVertical_bias = 0x464F;
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x4650;
        public static final int Constraint_layout_constraintVertical_weight = 0x4651;
        public static final int Constraint_layout_constraintWidth_default = 0x4652;
        public static final int Constraint_layout_constraintWidth_max = 0x4653;
        public static final int Constraint_layout_constraintWidth_min = 0x4654;
        public static final int Constraint_layout_constraintWidth_percent = 0x4655;
        public static final int Constraint_layout_editor_absoluteX = 0x4656;
        public static final int Constraint_layout_editor_absoluteY = 0x4657;
        public static final int Constraint_layout_goneMarginBottom = 0x4658;
        public static final int Constraint_layout_goneMarginEnd = 0x4659;
        public static final int Constraint_layout_goneMarginLeft = 0x465A;
        public static final int Constraint_layout_goneMarginRight = 0x465B;
        public static final int Constraint_layout_goneMarginStart = 0x465C;
        public static final int Constraint_layout_goneMarginTop = 0x465D;
        public static final int Constraint_motionProgress = 0x465E;
        public static final int Constraint_motionStagger = 0x465F;
        public static final int Constraint_pathMotionArc = 0x4660;
        public static final int Constraint_pivotAnchor = 0x4661;
        public static final int Constraint_transitionEasing = 0x4662;
        public static final int Constraint_transitionPathRotate = 0x4663;
        public static final int Constraint_visibilityMode = 0x4664;
        /**
         * These CoordinatorLayout_Layout_ fields are declared before CoordinatorLayout_keylines
         * and statusBarBackground but hold higher values. They run 0x4734 to 0x473A, after
         * keylines 0x4732 and statusBarBackground 0x4733.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x4734;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x4735;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x4736;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x4737;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x4738;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x4739;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x473A;
        /**
         * keylines (0x4732) directly follows the last ConstraintSet_ value 0x4731, so this group
         * continues that run.
         */
        public static final int CoordinatorLayout_keylines = 0x4732;
        public static final int CoordinatorLayout_statusBarBackground = 0x4733;
        public static final int CustomAttribute_attributeName = 0x473B;
        public static final int CustomAttribute_customBoolean = 0x473C;
        public static final int CustomAttribute_customColorDrawableValue = 0x473D;
        public static final int CustomAttribute_customColorValue = 0x473E;
        public static final int CustomAttribute_customDimension = 0x473F;
        public static final int CustomAttribute_customFloatValue = 0x4740;
        public static final int CustomAttribute_customIntegerValue = 0x4741;
        public static final int CustomAttribute_customPixelDimension = 0x4742;
        public static final int CustomAttribute_customStringValue = 0x4743;
        public static final int CustomRatingBar_clickable = 0x4744;
        public static final int CustomRatingBar_starCount = 0x4745;
        public static final int CustomRatingBar_starEmpty = 0x4746;
        public static final int CustomRatingBar_starFill = 0x4747;
        public static final int CustomRatingBar_starHalf = 0x4748;
        public static final int CustomRatingBar_starImageSize = 0x4749;
        public static final int CustomRatingBar_starPadding = 0x474A;
        public static final int CustomRatingBar_starStep = 0x474B;
        public static final int CustomRatingBar_stepSize = 0x474C;
        public static final int DefaultTimeBar_ad_marker_color = 0x474D;
        public static final int DefaultTimeBar_ad_marker_width = 0x474E;
        public static final int DefaultTimeBar_bar_height = 0x474F;
        public static final int DefaultTimeBar_buffered_color = 0x4750;
        public static final int DefaultTimeBar_played_ad_marker_color = 0x4751;
        public static final int DefaultTimeBar_played_color = 0x4752;
        public static final int DefaultTimeBar_scrubber_color = 0x4753;
        public static final int DefaultTimeBar_scrubber_disabled_size = 0x4754;
        public static final int DefaultTimeBar_scrubber_dragged_size = 0x4755;
        public static final int DefaultTimeBar_scrubber_drawable = 0x4756;
        public static final int DefaultTimeBar_scrubber_enabled_size = 0x4757;
        public static final int DefaultTimeBar_touch_target_height = 0x4758;
        public static final int DefaultTimeBar_unplayed_color = 0x4759;
        /**
         * The android_ dialog constants (0x475A to 0x475F) and the plain ones (0x4760 to 0x4765)
         * are separate fields with separate values. dialogTitle, for instance, is 0x475A with the
         * prefix and 0x4763 without, so the two are not interchangeable.
         */
        public static final int DialogPreference_android_dialogIcon = 0x475C;
        public static final int DialogPreference_android_dialogLayout = 0x475F;
        public static final int DialogPreference_android_dialogMessage = 0x475B;
        public static final int DialogPreference_android_dialogTitle = 0x475A;
        public static final int DialogPreference_android_negativeButtonText = 0x475E;
        public static final int DialogPreference_android_positiveButtonText = 0x475D;
        /**
         * The plain DialogPreference_ values begin right after the highest android_ one, 0x475F.
         * The android_ fields all sit below them, as in the other groups here.
         */
        public static final int DialogPreference_dialogIcon = 0x4760;
        public static final int DialogPreference_dialogLayout = 0x4761;
        public static final int DialogPreference_dialogMessage = 0x4762;
        public static final int DialogPreference_dialogTitle = 0x4763;
        public static final int DialogPreference_negativeButtonText = 0x4764;
        public static final int DialogPreference_positiveButtonText = 0x4765;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x4766;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x4767;
        public static final int DrawerArrowToggle_barLength = 0x4768;
        public static final int DrawerArrowToggle_color = 0x4769;
        public static final int DrawerArrowToggle_drawableSize = 0x476A;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x476B;
        public static final int DrawerArrowToggle_spinBars = 0x476C;
        public static final int DrawerArrowToggle_thickness = 0x476D;
        public static final int ElsTbcListView_els_listView_arrowDownImg = 0x476E;
        public static final int ElsTbcListView_els_listView_arrowUpImg = 0x476F;
        public static final int ElsTbcListView_els_listView_emptyView = 0x4770;
        public static final int ElsTbcListView_els_listView_loadingImg = 0x4771;
        public static final int ElsTbcListView_els_listView_pageSize = 0x4772;
        public static final int ElsTbcListView_els_listView_pullDownMaxHeight = 0x4773;
        /**
         * ExpandTextView_ has a single field, 0x4774. It sits between ElsTbcListView_ (ending
         * 0x4773) and ExpandableTextView_ (starting 0x4775), so these three groups are one
         * unbroken run.
         */
        public static final int ExpandTextView_showLines = 0x4774;
        public static final int ExpandableTextView_animDuration = 0x4775;
        public static final int ExpandableTextView_contentMaxLine = 0x4776;
        public static final int ExpandableTextView_contentText = 0x4777;
        public static final int ExpandableTextView_contentTextColor = 0x4778;
        public static final int ExpandableTextView_contentTextSize = 0x4779;
        public static final int ExpandableTextView_labelCollapseDrawable = 0x477A;
        public static final int ExpandableTextView_labelCollapseText = 0x477B;
        public static final int ExpandableTextView_labelDrawablePosition = 0x477C;
        public static final int ExpandableTextView_labelExpandDrawable = 0x477D;
        public static final int ExpandableTextView_labelExpandText = 0x477E;
        public static final int ExpandableTextView_labelTextColor = 0x477F;
        public static final int ExpandableTextView_labelTextSize = 0x4780;
        public static final int ExpandableTextView_middlePadding = 0x4781;
        /**
         * The two Behavior_Layout_ fields are declared first but hold the two highest values in
         * this group, 0x4787 and 0x4788. They come after shrinkMotionSpec at 0x4786.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x4787;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x4788;
        /**
         * ExtendedFloatingActionButton_elevation (0x4782) and FloatingActionButton_elevation
         * (0x478D) share a name but differ in value.
         */
        public static final int ExtendedFloatingActionButton_elevation = 0x4782;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x4783;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x4784;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x4785;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x4786;
        /**
         * Same pattern as the extended button: Behavior_Layout_behavior_autoHide is declared first
         * yet holds 0x479A. That is one above useCompatPadding at 0x4799.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x479A;
        /**
         * android_enabled holds the lowest FloatingActionButton_ value, 0x4789, ahead of every
         * attribute without the android_ prefix.
         */
        public static final int FloatingActionButton_android_enabled = 0x4789;
        public static final int FloatingActionButton_backgroundTint = 0x478A;
        public static final int FloatingActionButton_backgroundTintMode = 0x478B;
        public static final int FloatingActionButton_borderWidth = 0x478C;
        public static final int FloatingActionButton_elevation = 0x478D;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x478E;
        public static final int FloatingActionButton_fabCustomSize = 0x478F;
        public static final int FloatingActionButton_fabSize = 0x4790;
        public static final int FloatingActionButton_hideMotionSpec = 0x4791;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x4792;
        public static final int FloatingActionButton_maxImageSize = 0x4793;
        public static final int FloatingActionButton_pressedTranslationZ = 0x4794;
        public static final int FloatingActionButton_rippleColor = 0x4795;
        public static final int FloatingActionButton_shapeAppearance = 0x4796;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x4797;
        public static final int FloatingActionButton_showMotionSpec = 0x4798;
        public static final int FloatingActionButton_useCompatPadding = 0x4799;
        public static final int FlowLayout_android_gravity = 0x479B;
        public static final int FlowLayout_flChildSpacing = 0x479C;
        public static final int FlowLayout_flChildSpacingForLastRow = 0x479D;
        public static final int FlowLayout_flFlow = 0x479E;
        public static final int FlowLayout_flMaxRows = 0x479F;
        public static final int FlowLayout_flMinChildSpacing = 0x47A0;
        public static final int FlowLayout_flRowSpacing = 0x47A1;
        public static final int FlowLayout_flRowVerticalGravity = 0x47A2;
        public static final int FlowLayout_flRtl = 0x47A3;
        public static final int FlowLayout_itemSpacing = 0x47A4;
        public static final int FlowLayout_lineSpacing = 0x47A5;
        /**
         * FontFamilyFont_ is declared before FontFamily_ but its values are higher: 0x47AD to
         * 0x47B6 against 0x47A6 to 0x47AC. The android_ values here are also out of name order:
         * font 0x47AD, fontWeight 0x47AE, fontStyle 0x47AF, ttcIndex 0x47B0, fontVariationSettings
         * 0x47B1.
         */
        public static final int FontFamilyFont_android_font = 0x47AD;
        public static final int FontFamilyFont_android_fontStyle = 0x47AF;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x47B1;
        public static final int FontFamilyFont_android_fontWeight = 0x47AE;
        public static final int FontFamilyFont_android_ttcIndex = 0x47B0;
        /**
         * Each plain FontFamilyFont_ constant has an android_-prefixed namesake with a different
         * value. font is 0x47B2 here and 0x47AD with the prefix.
         */
        public static final int FontFamilyFont_font = 0x47B2;
        public static final int FontFamilyFont_fontStyle = 0x47B3;
        public static final int FontFamilyFont_fontVariationSettings = 0x47B4;
        public static final int FontFamilyFont_fontWeight = 0x47B5;
        public static final int FontFamilyFont_ttcIndex = 0x47B6;
        public static final int FontFamily_fontProviderAuthority = 0x47A6;
        public static final int FontFamily_fontProviderCerts = 0x47A7;
        public static final int FontFamily_fontProviderFetchStrategy = 0x47A8;
        public static final int FontFamily_fontProviderFetchTimeout = 0x47A9;
        public static final int FontFamily_fontProviderPackage = 0x47AA;
        public static final int FontFamily_fontProviderQuery = 0x47AB;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x47AC;
        public static final int ForegroundLinearLayout_android_foreground = 0x47B7;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x47B8;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x47B9;
        /**
         * FragmentContainerView_ sorts before Fragment_ by name but holds higher values (0x47BD
         * and 0x47BE). Fragment_ runs 0x47BA to 0x47BC.
         */
        public static final int FragmentContainerView_android_name = 0x47BD;
        public static final int FragmentContainerView_android_tag = 0x47BE;
        /**
         * Fragment_ values run name 0x47BA, id 0x47BB, tag 0x47BC, which is not the alphabetical
         * order of the fields.
         */
        public static final int Fragment_android_id = 0x47BB;
        public static final int Fragment_android_name = 0x47BA;
        public static final int Fragment_android_tag = 0x47BC;
        public static final int GifTextureView_gifSource = 0x47BF;
        public static final int GifTextureView_isOpaque = 0x47C0;
        public static final int GifView_freezesAnimation = 0x47C1;
        public static final int GifView_loopCount = 0x47C2;
        /**
         * GradientColorItem_ is declared before GradientColor_ but follows it in value: 0x47CF and
         * 0x47D0 come after GradientColor_'s last value, 0x47CE.
         */
        public static final int GradientColorItem_android_color = 0x47CF;
        public static final int GradientColorItem_android_offset = 0x47D0;
        /**
         * GradientColor_ values start at startColor 0x47C3 and end at endY 0x47CE. Their order
         * differs from the declaration order, which is by name.
         */
        public static final int GradientColor_android_centerColor = 0x47CA;
        public static final int GradientColor_android_centerX = 0x47C6;
        public static final int GradientColor_android_centerY = 0x47C7;
        public static final int GradientColor_android_endColor = 0x47C4;
        public static final int GradientColor_android_endX = 0x47CD;
        public static final int GradientColor_android_endY = 0x47CE;
        public static final int GradientColor_android_gradientRadius = 0x47C8;
        public static final int GradientColor_android_startColor = 0x47C3;
        public static final int GradientColor_android_startX = 0x47CB;
        public static final int GradientColor_android_startY = 0x47CC;
        public static final int GradientColor_android_tileMode = 0x47C9;
        public static final int GradientColor_android_type = 0x47C5;
        /**
         * IRefreshView_sr_style is the only field in its group, at 0x47D1. It is directly followed
         * by ImageFilterView_altSrc at 0x47D2.
         */
        public static final int IRefreshView_sr_style = 0x47D1;
        public static final int ImageFilterView_altSrc = 0x47D2;
        public static final int ImageFilterView_brightness = 0x47D3;
        public static final int ImageFilterView_contrast = 0x47D4;
        public static final int ImageFilterView_crossfade = 0x47D5;
        /**
         * The ImageFilterView group starts the run at 18390. Each later group begins one above the
         * highest value of the group before it; for example, Insets ends at 18398 and KeyAttribute
         * begins at 18399.
         */
        public static final int ImageFilterView_overlay = 18390;
        public static final int ImageFilterView_round = 18391;
        public static final int ImageFilterView_roundPercent = 18392;
        public static final int ImageFilterView_saturation = 18393;
        public static final int ImageFilterView_warmth = 18394;
        public static final int ImageLoadView_imageView_imageUrl = 18395;
        public static final int Insets_paddingBottomSystemWindowInsets = 18396;
        public static final int Insets_paddingLeftSystemWindowInsets = 18397;
        public static final int Insets_paddingRightSystemWindowInsets = 18398;
        /**
         * Declaration order is not value order in this group. The android_ entries of KeyAttribute
         * hold 18399 to 18410 in an order of their own: alpha 18399, transformPivotX 18400,
         * translationX 18402, elevation 18410. The remaining entries follow in name order from
         * 18411. Moving lines around changes nothing, but sorting or renumbering the values does.
         */
        public static final int KeyAttribute_android_alpha = 18399;
        public static final int KeyAttribute_android_elevation = 18410;
        public static final int KeyAttribute_android_rotation = 18406;
        public static final int KeyAttribute_android_rotationX = 18407;
        public static final int KeyAttribute_android_rotationY = 18408;
        public static final int KeyAttribute_android_scaleX = 18404;
        public static final int KeyAttribute_android_scaleY = 18405;
        public static final int KeyAttribute_android_transformPivotX = 18400;
        public static final int KeyAttribute_android_transformPivotY = 18401;
        public static final int KeyAttribute_android_translationX = 18402;
        public static final int KeyAttribute_android_translationY = 18403;
        public static final int KeyAttribute_android_translationZ = 18409;
        /**
         * First entry of the group without the android_ prefix, one above the largest android_
         * value, 18410.
         */
        public static final int KeyAttribute_curveFit = 18411;
        public static final int KeyAttribute_framePosition = 18412;
        public static final int KeyAttribute_motionProgress = 18413;
        public static final int KeyAttribute_motionTarget = 18414;
        public static final int KeyAttribute_transitionEasing = 18415;
        public static final int KeyAttribute_transitionPathRotate = 18416;
        /**
         * KeyCycle has no transformPivot entries, so its android_ block is ten values, 18417 to
         * 18426. They are ordered alpha, translationX, translationY, scaleX, scaleY, rotation,
         * rotationX, rotationY, translationZ, elevation, which is not the order the lines are
         * listed in.
         */
        public static final int KeyCycle_android_alpha = 18417;
        public static final int KeyCycle_android_elevation = 18426;
        public static final int KeyCycle_android_rotation = 18422;
        public static final int KeyCycle_android_rotationX = 18423;
        public static final int KeyCycle_android_rotationY = 18424;
        public static final int KeyCycle_android_scaleX = 18420;
        public static final int KeyCycle_android_scaleY = 18421;
        public static final int KeyCycle_android_translationX = 18418;
        public static final int KeyCycle_android_translationY = 18419;
        public static final int KeyCycle_android_translationZ = 18425;
        public static final int KeyCycle_curveFit = 18427;
        public static final int KeyCycle_framePosition = 18428;
        public static final int KeyCycle_motionProgress = 18429;
        public static final int KeyCycle_motionTarget = 18430;
        public static final int KeyCycle_transitionEasing = 18431;
        public static final int KeyCycle_transitionPathRotate = 18432;
        /**
         * The wave entries close the group at 18436; KeyPosition picks up at 18437.
         */
        public static final int KeyCycle_waveOffset = 18433;
        public static final int KeyCycle_wavePeriod = 18434;
        public static final int KeyCycle_waveShape = 18435;
        public static final int KeyCycle_waveVariesBy = 18436;
        public static final int KeyPosition_curveFit = 18437;
        public static final int KeyPosition_drawPath = 18438;
        public static final int KeyPosition_framePosition = 18439;
        public static final int KeyPosition_keyPositionType = 18440;
        public static final int KeyPosition_motionTarget = 18441;
        public static final int KeyPosition_pathMotionArc = 18442;
        public static final int KeyPosition_percentHeight = 18443;
        public static final int KeyPosition_percentWidth = 18444;
        public static final int KeyPosition_percentX = 18445;
        public static final int KeyPosition_percentY = 18446;
        public static final int KeyPosition_sizePercent = 18447;
        public static final int KeyPosition_transitionEasing = 18448;
        /**
         * KeyTimeCycle uses the same ten android_ names in the same relative order as KeyCycle, at
         * 18449 to 18458. For example, alpha is the lowest in both and elevation the highest.
         */
        public static final int KeyTimeCycle_android_alpha = 18449;
        public static final int KeyTimeCycle_android_elevation = 18458;
        public static final int KeyTimeCycle_android_rotation = 18454;
        public static final int KeyTimeCycle_android_rotationX = 18455;
        public static final int KeyTimeCycle_android_rotationY = 18456;
        public static final int KeyTimeCycle_android_scaleX = 18452;
        public static final int KeyTimeCycle_android_scaleY = 18453;
        public static final int KeyTimeCycle_android_translationX = 18450;
        public static final int KeyTimeCycle_android_translationY = 18451;
        public static final int KeyTimeCycle_android_translationZ = 18457;
        public static final int KeyTimeCycle_curveFit = 18459;
        public static final int KeyTimeCycle_framePosition = 18460;
        public static final int KeyTimeCycle_motionProgress = 18461;
        public static final int KeyTimeCycle_motionTarget = 18462;
        public static final int KeyTimeCycle_transitionEasing = 18463;
        public static final int KeyTimeCycle_transitionPathRotate = 18464;
        /**
         * waveDecay is the one wave entry with no KeyCycle counterpart, and KeyCycle_waveVariesBy
         * has none here, so the two groups differ in size after the android_ block.
         */
        public static final int KeyTimeCycle_waveDecay = 18465;
        public static final int KeyTimeCycle_waveOffset = 18466;
        public static final int KeyTimeCycle_wavePeriod = 18467;
        public static final int KeyTimeCycle_waveShape = 18468;
        public static final int KeyTrigger_framePosition = 18469;
        public static final int KeyTrigger_motionTarget = 18470;
        public static final int KeyTrigger_motion_postLayoutCollision = 18471;
        public static final int KeyTrigger_motion_triggerOnCollision = 18472;
        public static final int KeyTrigger_onCross = 18473;
        public static final int KeyTrigger_onNegativeCross = 18474;
        public static final int KeyTrigger_onPositiveCross = 18475;
        public static final int KeyTrigger_triggerId = 18476;
        public static final int KeyTrigger_triggerReceiver = 18477;
        public static final int KeyTrigger_triggerSlack = 18478;
        /**
         * Layout's android_ block is 18479 to 18487. orientation holds the smallest value, 18479,
         * then width 18480, height 18481, and the margins up to marginEnd 18487. The lines are
         * listed with height first, so the group's lowest value sits further down.
         */
        public static final int Layout_android_layout_height = 18481;
        public static final int Layout_android_layout_marginBottom = 18485;
        public static final int Layout_android_layout_marginEnd = 18487;
        public static final int Layout_android_layout_marginLeft = 18482;
        public static final int Layout_android_layout_marginRight = 18484;
        public static final int Layout_android_layout_marginStart = 18486;
        public static final int Layout_android_layout_marginTop = 18483;
        public static final int Layout_android_layout_width = 18480;
        public static final int Layout_android_orientation = 18479;
        /**
         * From here to the end of the group, Layout values follow name order, 18488 to 18546.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 18488;
        public static final int Layout_barrierDirection = 18489;
        public static final int Layout_barrierMargin = 18490;
        public static final int Layout_chainUseRtl = 18491;
        public static final int Layout_constraint_referenced_ids = 18492;
        public static final int Layout_constraint_referenced_tags = 18493;
        public static final int Layout_layout_constrainedHeight = 18494;
        public static final int Layout_layout_constrainedWidth = 18495;
        public static final int Layout_layout_constraintBaseline_creator = 18496;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 18497;
        public static final int Layout_layout_constraintBottom_creator = 18498;
        public static final int Layout_layout_constraintBottom_toBottomOf = 18499;
        public static final int Layout_layout_constraintBottom_toTopOf = 18500;
        public static final int Layout_layout_constraintCircle = 18501;
        public static final int Layout_layout_constraintCircleAngle = 18502;
        public static final int Layout_layout_constraintCircleRadius = 18503;
        public static final int Layout_layout_constraintDimensionRatio = 18504;
        public static final int Layout_layout_constraintEnd_toEndOf = 18505;
        public static final int Layout_layout_constraintEnd_toStartOf = 18506;
        public static final int Layout_layout_constraintGuide_begin = 18507;
        public static final int Layout_layout_constraintGuide_end = 18508;
        public static final int Layout_layout_constraintGuide_percent = 18509;
        public static final int Layout_layout_constraintHeight_default = 18510;
        public static final int Layout_layout_constraintHeight_max = 18511;
        public static final int Layout_layout_constraintHeight_min = 18512;
        public static final int Layout_layout_constraintHeight_percent = 18513;
        public static final int Layout_layout_constraintHorizontal_bias = 18514;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 18515;
        public static final int Layout_layout_constraintHorizontal_weight = 18516;
        public static final int Layout_layout_constraintLeft_creator = 18517;
        public static final int Layout_layout_constraintLeft_toLeftOf = 18518;
        public static final int Layout_layout_constraintLeft_toRightOf = 18519;
        public static final int Layout_layout_constraintRight_creator = 18520;
        public static final int Layout_layout_constraintRight_toLeftOf = 18521;
        public static final int Layout_layout_constraintRight_toRightOf = 18522;
        public static final int Layout_layout_constraintStart_toEndOf = 18523;
        public static final int Layout_layout_constraintStart_toStartOf = 18524;
        public static final int Layout_layout_constraintTop_creator = 18525;
        public static final int Layout_layout_constraintTop_toBottomOf = 18526;
        public static final int Layout_layout_constraintTop_toTopOf = 18527;
        public static final int Layout_layout_constraintVertical_bias = 18528;
        public static final int Layout_layout_constraintVertical_chainStyle = 18529;
        public static final int Layout_layout_constraintVertical_weight = 18530;
        public static final int Layout_layout_constraintWidth_default = 18531;
        public static final int Layout_layout_constraintWidth_max = 18532;
        public static final int Layout_layout_constraintWidth_min = 18533;
        public static final int Layout_layout_constraintWidth_percent = 18534;
        public static final int Layout_layout_editor_absoluteX = 18535;
        public static final int Layout_layout_editor_absoluteY = 18536;
        public static final int Layout_layout_goneMarginBottom = 18537;
        public static final int Layout_layout_goneMarginEnd = 18538;
        public static final int Layout_layout_goneMarginLeft = 18539;
        public static final int Layout_layout_goneMarginRight = 18540;
        public static final int Layout_layout_goneMarginStart = 18541;
        public static final int Layout_layout_goneMarginTop = 18542;
        public static final int Layout_maxHeight = 18543;
        public static final int Layout_maxWidth = 18544;
        public static final int Layout_minHeight = 18545;
        public static final int Layout_minWidth = 18546;
        public static final int LinearLayoutCompat_android_gravity = 18547;
        public static final int LinearLayoutCompat_android_orientation = 18548;
        public static final int LinearLayoutCompat_android_baselineAligned = 18549;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 18550;
        public static final int LinearLayoutCompat_android_weightSum = 18551;
        public static final int LinearLayoutCompat_divider = 18552;
        public static final int LinearLayoutCompat_dividerPadding = 18553;
        public static final int LinearLayoutCompat_measureWithLargestChild = 18554;
        public static final int LinearLayoutCompat_showDividers = 18555;
        /**
         * LinearLayoutCompat_Layout is a separate group from LinearLayoutCompat, numbered 18556 to
         * 18559, even though its names start with the same prefix. Its android_layout_width is not
         * the same constant as Layout_android_layout_width (18480).
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 18556;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 18557;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 18558;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 18559;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 18560;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 18561;
        /**
         * android_entries (18562) and entries (18564) are separate constants that differ only by
         * prefix. The same holds for entryValues, and for the MultiSelectListPreference group
         * further down.
         */
        public static final int ListPreference_android_entries = 18562;
        public static final int ListPreference_android_entryValues = 18563;
        public static final int ListPreference_entries = 18564;
        public static final int ListPreference_entryValues = 18565;
        /**
         * LoadButton and LoginLoadButton, which starts at 18590, declare the same ten attribute
         * suffixes under different numbers. A suffix shared across groups never shares a value, so
         * a constant from one group cannot stand in for the other's. rippleColor shows the same:
         * 18580 in LoadingRippleView, 18635 in MaterialButton, 18666 in MaterialCardView.
         */
        public static final int LoadButton_android_textSize = 18566;
        public static final int LoadButton_android_text = 18567;
        public static final int LoadButton_backColor = 18568;
        public static final int LoadButton_contentPaddingLR = 18569;
        public static final int LoadButton_contentPaddingTB = 18570;
        public static final int LoadButton_content_color = 18571;
        public static final int LoadButton_progressedWidth = 18572;
        public static final int LoadButton_radiu = 18573;
        public static final int LoadButton_rectwidth = 18574;
        public static final int LoadButton_stroke_load_color = 18575;
        public static final int LoadingImageView_circleCrop = 18576;
        public static final int LoadingImageView_imageAspectRatio = 18577;
        public static final int LoadingImageView_imageAspectRatioAdjust = 18578;
        public static final int LoadingRippleView_minRippleWidth = 18579;
        public static final int LoadingRippleView_rippleColor = 18580;
        /**
         * The three android_ entries of LoginEditText take 18581 to 18583, ahead of the biz_login_
         * entries at 18584 to 18589.
         */
        public static final int LoginEditText_android_maxLength = 18581;
        public static final int LoginEditText_android_inputType = 18582;
        public static final int LoginEditText_android_imeOptions = 18583;
        public static final int LoginEditText_biz_login_let_content_des = 18584;
        public static final int LoginEditText_biz_login_let_hint = 18585;
        public static final int LoginEditText_biz_login_let_icon = 18586;
        public static final int LoginEditText_biz_login_let_icon_enable = 18587;
        public static final int LoginEditText_biz_login_let_pw_visibility = 18588;
        public static final int LoginEditText_biz_login_let_verify_visibility = 18589;
        public static final int LoginLoadButton_android_textSize = 18590;
        public static final int LoginLoadButton_android_text = 18591;
        public static final int LoginLoadButton_backColor = 18592;
        public static final int LoginLoadButton_contentPaddingLR = 18593;
        public static final int LoginLoadButton_contentPaddingTB = 18594;
        public static final int LoginLoadButton_content_color = 18595;
        public static final int LoginLoadButton_progressedWidth = 18596;
        public static final int LoginLoadButton_radiu = 18597;
        public static final int LoginLoadButton_rectwidth = 18598;
        public static final int LoginLoadButton_stroke_load_color = 18599;
        public static final int MBaseCircleIndicator_ci_animator = 18600;
        public static final int MBaseCircleIndicator_ci_animator_reverse = 18601;
        public static final int MBaseCircleIndicator_ci_drawable = 18602;
        public static final int MBaseCircleIndicator_ci_drawable_unselected = 18603;
        public static final int MBaseCircleIndicator_ci_gravity = 18604;
        public static final int MBaseCircleIndicator_ci_height = 18605;
        public static final int MBaseCircleIndicator_ci_margin = 18606;
        public static final int MBaseCircleIndicator_ci_orientation = 18607;
        public static final int MBaseCircleIndicator_ci_width = 18608;
        /**
         * MaterialAlertDialog and MaterialAlertDialogTheme are distinct groups with adjacent
         * ranges, 18609 to 18612 and 18613 to 18617.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 18609;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 18610;
        public static final int MaterialAlertDialog_backgroundInsetStart = 18611;
        public static final int MaterialAlertDialog_backgroundInsetTop = 18612;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 18613;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 18614;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 18615;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 18616;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 18617;
        public static final int MaterialAutoCompleteTextView_android_inputType = 18618;
        /**
         * The android_ entries of MaterialButton hold 18619 to 18624 in the listed order, which is
         * not name order; backgroundTint at 18625 starts the name-ordered rest.
         */
        public static final int MaterialButton_android_background = 18619;
        public static final int MaterialButton_android_insetLeft = 18620;
        public static final int MaterialButton_android_insetRight = 18621;
        public static final int MaterialButton_android_insetTop = 18622;
        public static final int MaterialButton_android_insetBottom = 18623;
        public static final int MaterialButton_android_checkable = 18624;
        public static final int MaterialButton_backgroundTint = 18625;
        public static final int MaterialButton_backgroundTintMode = 18626;
        public static final int MaterialButton_cornerRadius = 18627;
        public static final int MaterialButton_elevation = 18628;
        public static final int MaterialButton_icon = 18629;
        public static final int MaterialButton_iconGravity = 18630;
        public static final int MaterialButton_iconPadding = 18631;
        public static final int MaterialButton_iconSize = 18632;
        public static final int MaterialButton_iconTint = 18633;
        public static final int MaterialButton_iconTintMode = 18634;
        public static final int MaterialButton_rippleColor = 18635;
        public static final int MaterialButton_shapeAppearance = 18636;
        public static final int MaterialButton_shapeAppearanceOverlay = 18637;
        public static final int MaterialButton_strokeColor = 18638;
        public static final int MaterialButton_strokeWidth = 18639;
        public static final int MaterialButtonToggleGroup_checkedButton = 18640;
        public static final int MaterialButtonToggleGroup_selectionRequired = 18641;
        public static final int MaterialButtonToggleGroup_singleSelection = 18642;
        public static final int MaterialCalendar_android_windowFullscreen = 18643;
        public static final int MaterialCalendar_dayInvalidStyle = 18644;
        public static final int MaterialCalendar_daySelectedStyle = 18645;
        public static final int MaterialCalendar_dayStyle = 18646;
        public static final int MaterialCalendar_dayTodayStyle = 18647;
        public static final int MaterialCalendar_rangeFillColor = 18648;
        public static final int MaterialCalendar_yearSelectedStyle = 18649;
        public static final int MaterialCalendar_yearStyle = 18650;
        public static final int MaterialCalendar_yearTodayStyle = 18651;
        public static final int MaterialCalendarItem_android_insetLeft = 18652;
        public static final int MaterialCalendarItem_android_insetRight = 18653;
        public static final int MaterialCalendarItem_android_insetTop = 18654;
        public static final int MaterialCalendarItem_android_insetBottom = 18655;
        public static final int MaterialCalendarItem_itemFillColor = 18656;
        public static final int MaterialCalendarItem_itemShapeAppearance = 18657;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 18658;
        public static final int MaterialCalendarItem_itemStrokeColor = 18659;
        public static final int MaterialCalendarItem_itemStrokeWidth = 18660;
        public static final int MaterialCalendarItem_itemTextColor = 18661;
        public static final int MaterialCardView_android_checkable = 18662;
        public static final int MaterialCardView_cardForegroundColor = 18663;
        public static final int MaterialCardView_checkedIcon = 18664;
        public static final int MaterialCardView_checkedIconTint = 18665;
        public static final int MaterialCardView_rippleColor = 18666;
        public static final int MaterialCardView_shapeAppearance = 18667;
        public static final int MaterialCardView_shapeAppearanceOverlay = 18668;
        public static final int MaterialCardView_state_dragged = 18669;
        public static final int MaterialCardView_strokeColor = 18670;
        public static final int MaterialCardView_strokeWidth = 18671;
        public static final int MaterialCheckBox_buttonTint = 18672;
        public static final int MaterialCheckBox_useMaterialThemeColors = 18673;
        public static final int MaterialRadioButton_buttonTint = 18674;
        public static final int MaterialRadioButton_useMaterialThemeColors = 18675;
        public static final int MaterialShape_shapeAppearance = 18676;
        public static final int MaterialShape_shapeAppearanceOverlay = 18677;
        public static final int MaterialTextAppearance_android_lineHeight = 18678;
        public static final int MaterialTextAppearance_lineHeight = 18679;
        public static final int MaterialTextView_android_textAppearance = 18680;
        public static final int MaterialTextView_android_lineHeight = 18681;
        public static final int MaterialTextView_lineHeight = 18682;
        public static final int MenuGroup_android_enabled = 18683;
        public static final int MenuGroup_android_id = 18684;
        public static final int MenuGroup_android_visible = 18685;
        public static final int MenuGroup_android_menuCategory = 18686;
        public static final int MenuGroup_android_orderInCategory = 18687;
        public static final int MenuGroup_android_checkableBehavior = 18688;
        public static final int MenuItem_android_icon = 18689;
        public static final int MenuItem_android_enabled = 18690;
        public static final int MenuItem_android_id = 18691;
        public static final int MenuItem_android_checked = 18692;
        public static final int MenuItem_android_visible = 18693;
        public static final int MenuItem_android_menuCategory = 18694;
        public static final int MenuItem_android_orderInCategory = 18695;
        public static final int MenuItem_android_title = 18696;
        public static final int MenuItem_android_titleCondensed = 18697;
        public static final int MenuItem_android_alphabeticShortcut = 18698;
        public static final int MenuItem_android_numericShortcut = 18699;
        public static final int MenuItem_android_checkable = 18700;
        /**
         * MenuItem_android_onClick is listed below but holds 18701, between android_checkable at
         * 18700 and actionLayout at 18702. That keeps every android_ entry of MenuItem below the
         * entries without the prefix, as in the other groups.
         */
        public static final int MenuItem_actionLayout = 18702;
        public static final int MenuItem_actionProviderClass = 18703;
        public static final int MenuItem_actionViewClass = 18704;
        public static final int MenuItem_alphabeticModifiers = 18705;
        public static final int MenuItem_android_onClick = 18701;
        public static final int MenuItem_contentDescription = 18706;
        public static final int MenuItem_iconTint = 18707;
        public static final int MenuItem_iconTintMode = 18708;
        public static final int MenuItem_numericModifiers = 18709;
        public static final int MenuItem_showAsAction = 18710;
        public static final int MenuItem_tooltipText = 18711;
        public static final int MenuView_android_windowAnimationStyle = 18712;
        public static final int MenuView_android_itemTextAppearance = 18713;
        public static final int MenuView_android_horizontalDivider = 18714;
        public static final int MenuView_android_verticalDivider = 18715;
        public static final int MenuView_android_headerBackground = 18716;
        public static final int MenuView_android_itemBackground = 18717;
        public static final int MenuView_android_itemIconDisabledAlpha = 18718;
        public static final int MenuView_preserveIconSpacing = 18719;
        public static final int MenuView_subMenuArrow = 18720;
        public static final int MockView_mock_diagonalsColor = 18721;
        public static final int MockView_mock_label = 18722;
        public static final int MockView_mock_labelBackgroundColor = 18723;
        public static final int MockView_mock_labelColor = 18724;
        public static final int MockView_mock_showDiagonals = 18725;
        public static final int MockView_mock_showLabel = 18726;
        public static final int Motion_animate_relativeTo = 18727;
        public static final int Motion_drawPath = 18728;
        public static final int Motion_motionPathRotate = 18729;
        public static final int Motion_motionStagger = 18730;
        public static final int Motion_pathMotionArc = 18731;
        public static final int Motion_transitionEasing = 18732;
        public static final int MotionHelper_onHide = 18733;
        public static final int MotionHelper_onShow = 18734;
        public static final int MotionLayout_applyMotionScene = 18735;
        public static final int MotionLayout_currentState = 18736;
        public static final int MotionLayout_layoutDescription = 18737;
        public static final int MotionLayout_motionDebug = 18738;
        public static final int MotionLayout_motionProgress = 18739;
        public static final int MotionLayout_showPaths = 18740;
        public static final int MotionScene_defaultDuration = 18741;
        public static final int MotionScene_layoutDuringTransition = 18742;
        public static final int MotionTelltales_telltales_tailColor = 18743;
        public static final int MotionTelltales_telltales_tailScale = 18744;
        public static final int MotionTelltales_telltales_velocityMode = 18745;
        public static final int MultiSelectListPreference_android_entries = 18746;
        public static final int MultiSelectListPreference_android_entryValues = 18747;
        public static final int MultiSelectListPreference_entries = 18748;
        public static final int MultiSelectListPreference_entryValues = 18749;
        public static final int MusicCircleProgressBar_musicBackgroundColor = 18750;
        public static final int MusicCircleProgressBar_musicBackgroundHeight = 18751;
        public static final int MusicCircleProgressBar_musicBackgroundWidth = 18752;
        public static final int MusicCircleProgressBar_musicProgressColor = 18753;
        public static final int MusicCircleProgressBar_musicProgressThickness = 18754;
        /**
         * Highest value in the class, 18755, which closes the MusicCircleProgressBar group that
         * starts at 18750.
         */
        public static final int MusicCircleProgressBar_musicProgressThicknessColor = 18755;
        /**
         * Within each prefix the values rise with declaration order, except where noted on the android_
         * entries below. These first three are 19091, 19092 and 19093.
         */
        public static final int QuViewPagerSlidingTabStrip_pstsTextAllCaps = 19091;
        public static final int QuViewPagerSlidingTabStrip_pstsUnderlineColor = 19092;
        public static final int QuViewPagerSlidingTabStrip_pstsUnderlineHeight = 19093;
        /**
         * All prefixes share one numbering sequence rather than each starting again.
         * QuViewRoundAngleImageView_ begins at 19094, right after the last QuViewPagerSlidingTabStrip_
         * entry at 19093.
         */
        public static final int QuViewRoundAngleImageView_roundHeight = 19094;
        public static final int QuViewRoundAngleImageView_roundWidth = 19095;
        public static final int RCRelativeLayout_clip_background = 19096;
        public static final int RCRelativeLayout_round_as_circle = 19097;
        public static final int RCRelativeLayout_round_corner = 19098;
        public static final int RCRelativeLayout_round_corner_bottom_left = 19099;
        public static final int RCRelativeLayout_round_corner_bottom_right = 19100;
        public static final int RCRelativeLayout_round_corner_top_left = 19101;
        public static final int RCRelativeLayout_round_corner_top_right = 19102;
        public static final int RCRelativeLayout_stroke_color = 19103;
        public static final int RCRelativeLayout_stroke_width = 19104;
        public static final int RangeSlider_values = 19105;
        public static final int RatioImageView_ratio = 19106;
        public static final int RecycleListView_paddingBottomNoButtons = 19107;
        public static final int RecycleListView_paddingTopNoTitle = 19108;
        /**
         * Declaration order is not value order in this group. android_orientation is declared third but
         * holds the lowest value, 19109, ahead of clipToPadding at 19110 and descendantFocusability at
         * 19111. Code that assumes the next field holds the next number gets the wrong entry here.
         */
        public static final int RecyclerView_android_clipToPadding = 19110;
        public static final int RecyclerView_android_descendantFocusability = 19111;
        public static final int RecyclerView_android_orientation = 19109;
        /**
         * After its android_ entries, the group rises by one per line, from fastScrollEnabled at 19112 to
         * stackFromEnd at 19120.
         */
        public static final int RecyclerView_fastScrollEnabled = 19112;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 19113;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 19114;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 19115;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 19116;
        public static final int RecyclerView_layoutManager = 19117;
        public static final int RecyclerView_reverseLayout = 19118;
        public static final int RecyclerView_spanCount = 19119;
        public static final int RecyclerView_stackFromEnd = 19120;
        public static final int RongExtension_RCStyle = 19121;
        public static final int RoundImageView_ml_border_color = 19122;
        public static final int RoundImageView_ml_border_width = 19123;
        public static final int RoundImageView_ml_press_alpha = 19124;
        public static final int RoundImageView_ml_press_color = 19125;
        public static final int RoundImageView_ml_radius = 19126;
        public static final int RoundImageView_ml_shape_type = 19127;
        public static final int ScrimInsetsFrameLayout_insetForeground = 19128;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 19129;
        /**
         * The android_ entries of this group are also out of step with their declaration order: focusable
         * is 19130, maxWidth 19131, inputType 19132 and imeOptions 19133. The rest of the group starts at
         * closeIcon, 19134.
         */
        public static final int SearchView_android_focusable = 19130;
        public static final int SearchView_android_imeOptions = 19133;
        public static final int SearchView_android_inputType = 19132;
        public static final int SearchView_android_maxWidth = 19131;
        public static final int SearchView_closeIcon = 19134;
        public static final int SearchView_commitIcon = 19135;
        public static final int SearchView_defaultQueryHint = 19136;
        public static final int SearchView_goIcon = 19137;
        public static final int SearchView_iconifiedByDefault = 19138;
        public static final int SearchView_layout = 19139;
        public static final int SearchView_queryBackground = 19140;
        public static final int SearchView_queryHint = 19141;
        public static final int SearchView_searchHintIcon = 19142;
        public static final int SearchView_searchIcon = 19143;
        public static final int SearchView_submitBackground = 19144;
        public static final int SearchView_suggestionRowLayout = 19145;
        public static final int SearchView_voiceIcon = 19146;
        /**
         * As in the other groups that have them, the android_ entries take the lowest values of their
         * prefix, 19147 and 19148, and the plain entries follow from 19149.
         */
        public static final int SeekBarPreference_android_layout = 19147;
        public static final int SeekBarPreference_android_max = 19148;
        public static final int SeekBarPreference_adjustable = 19149;
        public static final int SeekBarPreference_min = 19150;
        public static final int SeekBarPreference_seekBarIncrement = 19151;
        public static final int SeekBarPreference_showSeekBarValue = 19152;
        public static final int ShapeAppearance_cornerFamily = 19153;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 19154;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 19155;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 19156;
        public static final int ShapeAppearance_cornerFamilyTopRight = 19157;
        public static final int ShapeAppearance_cornerSize = 19158;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 19159;
        public static final int ShapeAppearance_cornerSizeBottomRight = 19160;
        public static final int ShapeAppearance_cornerSizeTopLeft = 19161;
        public static final int ShapeAppearance_cornerSizeTopRight = 19162;
        public static final int ShapeableImageView_shapeAppearance = 19163;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 19164;
        public static final int ShapeableImageView_strokeColor = 19165;
        public static final int ShapeableImageView_strokeWidth = 19166;
        public static final int SignInButton_buttonSize = 19167;
        public static final int SignInButton_colorScheme = 19168;
        public static final int SignInButton_scopeUris = 19169;
        public static final int SignatureView_signbackColor = 19170;
        public static final int SignatureView_signpenColor = 19171;
        public static final int SignatureView_signpenWidth = 19172;
        /**
         * By value, android_value (19174) falls between enabled (19173) and stepSize (19175), one line
         * later than its declaration suggests. valueFrom and valueTo continue at 19176 and 19177.
         */
        public static final int Slider_android_enabled = 19173;
        public static final int Slider_android_stepSize = 19175;
        public static final int Slider_android_value = 19174;
        public static final int Slider_android_valueFrom = 19176;
        public static final int Slider_android_valueTo = 19177;
        public static final int Slider_haloColor = 19178;
        public static final int Slider_haloRadius = 19179;
        public static final int Slider_labelBehavior = 19180;
        public static final int Slider_labelStyle = 19181;
        public static final int Slider_thumbColor = 19182;
        public static final int Slider_thumbElevation = 19183;
        public static final int Slider_thumbRadius = 19184;
        public static final int Slider_tickColor = 19185;
        public static final int Slider_tickColorActive = 19186;
        public static final int Slider_tickColorInactive = 19187;
        public static final int Slider_trackColor = 19188;
        public static final int Slider_trackColorActive = 19189;
        public static final int Slider_trackColorInactive = 19190;
        public static final int Slider_trackHeight = 19191;
        public static final int SmartRefreshLayout_android_clipChildren = 19192;
        public static final int SmartRefreshLayout_android_clipToPadding = 19193;
        public static final int SmartRefreshLayout_srlAccentColor = 19194;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 19195;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 19196;
        public static final int SmartRefreshLayout_srlDragRate = 19197;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 19198;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 19199;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 19200;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 19201;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 19202;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 19203;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 19204;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 19205;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 19206;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 19207;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 19208;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 19209;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 19210;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 19211;
        public static final int SmartRefreshLayout_srlEnableRefresh = 19212;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 19213;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 19214;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 19215;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 19216;
        public static final int SmartRefreshLayout_srlFooterHeight = 19217;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 19218;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 19219;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 19220;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 19221;
        public static final int SmartRefreshLayout_srlHeaderHeight = 19222;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 19223;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 19224;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 19225;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 19226;
        public static final int SmartRefreshLayout_srlPrimaryColor = 19227;
        public static final int SmartRefreshLayout_srlReboundDuration = 19228;
        /**
         * SmartRefreshLayout_Layout_ is a separate prefix from SmartRefreshLayout_ and continues directly
         * after it at 19229 and 19230. A search by the shorter prefix also matches these two.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 19229;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 19230;
        public static final int SmoothRefreshLayout_sr_backToKeepDuration = 19231;
        public static final int SmoothRefreshLayout_sr_backToKeepFooterDuration = 19232;
        public static final int SmoothRefreshLayout_sr_backToKeepHeaderDuration = 19233;
        public static final int SmoothRefreshLayout_sr_closeDuration = 19234;
        public static final int SmoothRefreshLayout_sr_closeFooterDuration = 19235;
        public static final int SmoothRefreshLayout_sr_closeHeaderDuration = 19236;
        public static final int SmoothRefreshLayout_sr_content = 19237;
        public static final int SmoothRefreshLayout_sr_customLayout = 19238;
        public static final int SmoothRefreshLayout_sr_emptyLayout = 19239;
        public static final int SmoothRefreshLayout_sr_enableKeep = 19240;
        public static final int SmoothRefreshLayout_sr_enableLoadMore = 19241;
        public static final int SmoothRefreshLayout_sr_enableOverScroll = 19242;
        public static final int SmoothRefreshLayout_sr_enablePinContent = 19243;
        public static final int SmoothRefreshLayout_sr_enablePullToRefresh = 19244;
        public static final int SmoothRefreshLayout_sr_enableRefresh = 19245;
        public static final int SmoothRefreshLayout_sr_errorLayout = 19246;
        public static final int SmoothRefreshLayout_sr_footerBackgroundColor = 19247;
        public static final int SmoothRefreshLayout_sr_headerBackgroundColor = 19248;
        public static final int SmoothRefreshLayout_sr_maxMoveRatio = 19249;
        public static final int SmoothRefreshLayout_sr_maxMoveRatioOfFooter = 19250;
        public static final int SmoothRefreshLayout_sr_maxMoveRatioOfHeader = 19251;
        public static final int SmoothRefreshLayout_sr_mode = 19252;
        public static final int SmoothRefreshLayout_sr_ratioOfFooterToRefresh = 19253;
        public static final int SmoothRefreshLayout_sr_ratioOfHeaderToRefresh = 19254;
        public static final int SmoothRefreshLayout_sr_ratioToKeep = 19255;
        public static final int SmoothRefreshLayout_sr_ratioToKeepFooter = 19256;
        public static final int SmoothRefreshLayout_sr_ratioToKeepHeader = 19257;
        public static final int SmoothRefreshLayout_sr_ratioToRefresh = 19258;
        public static final int SmoothRefreshLayout_sr_resistance = 19259;
        public static final int SmoothRefreshLayout_sr_resistanceOfFooter = 19260;
        public static final int SmoothRefreshLayout_sr_resistanceOfHeader = 19261;
        public static final int SmoothRefreshLayout_sr_stickyFooter = 19262;
        public static final int SmoothRefreshLayout_sr_stickyHeader = 19263;
        public static final int Snackbar_snackbarButtonStyle = 19264;
        public static final int Snackbar_snackbarStyle = 19265;
        public static final int Snackbar_snackbarTextViewStyle = 19266;
        public static final int SnackbarLayout_android_maxWidth = 19267;
        public static final int SnackbarLayout_actionTextColorAlpha = 19268;
        public static final int SnackbarLayout_animationMode = 19269;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 19270;
        public static final int SnackbarLayout_backgroundTint = 19271;
        public static final int SnackbarLayout_backgroundTintMode = 19272;
        public static final int SnackbarLayout_elevation = 19273;
        public static final int SnackbarLayout_maxActionInlineWidth = 19274;
        public static final int Spinner_android_entries = 19275;
        public static final int Spinner_android_popupBackground = 19276;
        public static final int Spinner_android_prompt = 19277;
        public static final int Spinner_android_dropDownWidth = 19278;
        public static final int Spinner_popupTheme = 19279;
        public static final int State_android_id = 19280;
        public static final int State_constraints = 19281;
        public static final int StateListDrawable_android_dither = 19282;
        public static final int StateListDrawable_android_visible = 19283;
        public static final int StateListDrawable_android_variablePadding = 19284;
        public static final int StateListDrawable_android_constantSize = 19285;
        public static final int StateListDrawable_android_enterFadeDuration = 19286;
        public static final int StateListDrawable_android_exitFadeDuration = 19287;
        public static final int StateListDrawableItem_android_drawable = 19288;
        public static final int StateSet_defaultState = 19289;
        public static final int SwipeCaptchaView_captchaHeight = 19290;
        public static final int SwipeCaptchaView_captchaWidth = 19291;
        public static final int SwipeCaptchaView_matchDeviation = 19292;
        public static final int SwipeMenuLayout_contentViewId = 19293;
        public static final int SwipeMenuLayout_ios = 19294;
        public static final int SwipeMenuLayout_leftSwipe = 19295;
        public static final int SwipeMenuLayout_leftViewId = 19296;
        public static final int SwipeMenuLayout_rightViewId = 19297;
        public static final int SwipeMenuLayout_swipeEnable = 19298;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 19299;
        public static final int SwitchCompat_android_textOn = 19300;
        public static final int SwitchCompat_android_textOff = 19301;
        public static final int SwitchCompat_android_thumb = 19302;
        public static final int SwitchCompat_showText = 19303;
        public static final int SwitchCompat_splitTrack = 19304;
        public static final int SwitchCompat_switchMinWidth = 19305;
        public static final int SwitchCompat_switchPadding = 19306;
        public static final int SwitchCompat_switchTextAppearance = 19307;
        public static final int SwitchCompat_thumbTextPadding = 19308;
        public static final int SwitchCompat_thumbTint = 19309;
        public static final int SwitchCompat_thumbTintMode = 19310;
        public static final int SwitchCompat_track = 19311;
        public static final int SwitchCompat_trackTint = 19312;
        public static final int SwitchCompat_trackTintMode = 19313;
        public static final int SwitchMaterial_useMaterialThemeColors = 19314;
        /**
         * SwitchPreference has both an android_ form and a plain form of summaryOn, summaryOff,
         * disableDependentsState, switchTextOn and switchTextOff, and each form has its own value. For
         * example, summaryOn is 19315 in the android_ form and 19322 in the plain form, so picking the
         * wrong form yields the other number.
         */
        public static final int SwitchPreference_android_summaryOn = 19315;
        public static final int SwitchPreference_android_summaryOff = 19316;
        public static final int SwitchPreference_android_disableDependentsState = 19317;
        public static final int SwitchPreference_android_switchTextOn = 19318;
        public static final int SwitchPreference_android_switchTextOff = 19319;
        public static final int SwitchPreference_disableDependentsState = 19320;
        public static final int SwitchPreference_summaryOff = 19321;
        public static final int SwitchPreference_summaryOn = 19322;
        public static final int SwitchPreference_switchTextOff = 19323;
        public static final int SwitchPreference_switchTextOn = 19324;
        /**
         * SwitchPreferenceCompat repeats the same ten names as SwitchPreference, and every value is
         * shifted by exactly 10: android_summaryOn is 19325 here against 19315 there, and switchTextOn is
         * 19334 against 19324.
         */
        public static final int SwitchPreferenceCompat_android_summaryOn = 19325;
        public static final int SwitchPreferenceCompat_android_summaryOff = 19326;
        public static final int SwitchPreferenceCompat_android_disableDependentsState = 19327;
        public static final int SwitchPreferenceCompat_android_switchTextOn = 19328;
        public static final int SwitchPreferenceCompat_android_switchTextOff = 19329;
        public static final int SwitchPreferenceCompat_disableDependentsState = 19330;
        public static final int SwitchPreferenceCompat_summaryOff = 19331;
        public static final int SwitchPreferenceCompat_summaryOn = 19332;
        public static final int SwitchPreferenceCompat_switchTextOff = 19333;
        public static final int SwitchPreferenceCompat_switchTextOn = 19334;
        public static final int TCPointSeekBar_psb_backgroundColor = 19335;
        public static final int TCPointSeekBar_psb_max = 19336;
        public static final int TCPointSeekBar_psb_progress = 19337;
        public static final int TCPointSeekBar_psb_progressColor = 19338;
        public static final int TCPointSeekBar_psb_progressHeight = 19339;
        public static final int TCPointSeekBar_psb_thumbBackground = 19340;
        public static final int TabItem_android_icon = 19341;
        public static final int TabItem_android_layout = 19342;
        public static final int TabItem_android_text = 19343;
        public static final int TabLayout_tabBackground = 19344;
        public static final int TabLayout_tabContentStart = 19345;
        public static final int TabLayout_tabGravity = 19346;
        public static final int TabLayout_tabIconTint = 19347;
        public static final int TabLayout_tabIconTintMode = 19348;
        public static final int TabLayout_tabIndicator = 19349;
        public static final int TabLayout_tabIndicatorAnimationDuration = 19350;
        public static final int TabLayout_tabIndicatorColor = 19351;
        public static final int TabLayout_tabIndicatorFullWidth = 19352;
        public static final int TabLayout_tabIndicatorGravity = 19353;
        public static final int TabLayout_tabIndicatorHeight = 19354;
        public static final int TabLayout_tabInlineLabel = 19355;
        public static final int TabLayout_tabMaxWidth = 19356;
        public static final int TabLayout_tabMinWidth = 19357;
        public static final int TabLayout_tabMode = 19358;
        public static final int TabLayout_tabPadding = 19359;
        public static final int TabLayout_tabPaddingBottom = 19360;
        public static final int TabLayout_tabPaddingEnd = 19361;
        public static final int TabLayout_tabPaddingStart = 19362;
        public static final int TabLayout_tabPaddingTop = 19363;
        public static final int TabLayout_tabRippleColor = 19364;
        public static final int TabLayout_tabSelectedTextColor = 19365;
        public static final int TabLayout_tabTextAppearance = 19366;
        public static final int TabLayout_tabTextColor = 19367;
        public static final int TabLayout_tabUnboundedRipple = 19368;
        public static final int TagCloudView_tcvBackground = 19369;
        public static final int TagCloudView_tcvBorder = 19370;
        public static final int TagCloudView_tcvBorderItem = 19371;
        public static final int TagCloudView_tcvCanTagClick = 19372;
        public static final int TagCloudView_tcvItemBorderHorizontal = 19373;
        public static final int TagCloudView_tcvItemBorderVertical = 19374;
        public static final int TagCloudView_tcvSingleLine = 19375;
        public static final int TagCloudView_tcvTagResId = 19376;
        public static final int TagCloudView_tcvTextColor = 19377;
        public static final int TagCloudView_tcvTextSize = 19378;
        public static final int TbcButton_button_disnabledBackground = 19379;
        public static final int TbcButton_button_pressedBackground = 19380;
        public static final int TbcCheckBox_checkBox_checkedEnabledImg = 19381;
        public static final int TbcCheckBox_checkbox_checkedDisabledImg = 19382;
        public static final int TbcCheckBox_checkbox_uncheckedDisnableImg = 19383;
        public static final int TbcDrawableTextView_drawableTextView_drawableBottom = 19384;
        public static final int TbcDrawableTextView_drawableTextView_drawableLeft = 19385;
        public static final int TbcDrawableTextView_drawableTextView_drawableRight = 19386;
        public static final int TbcDrawableTextView_drawableTextView_drawableTop = 19387;
        public static final int TbcDrawableTextView_drawableTextView_pressedDrawableBottom = 19388;
        public static final int TbcDrawableTextView_drawableTextView_pressedDrawableLeft = 19389;
        public static final int TbcDrawableTextView_drawableTextView_pressedDrawableRight = 19390;
        public static final int TbcDrawableTextView_drawableTextView_pressedDrawableTop = 19391;
        public static final int TbcDrawableTextView_drawableTextView_touchColor = 19392;
        public static final int TbcImgButton_imgBtn_background = 19393;
        public static final int TbcImgButton_imgBtn_disnabledBg = 19394;
        public static final int TbcImgButton_imgBtn_touchBg = 19395;
        public static final int TbcListView_listView_arrowDownImg = 19396;
        public static final int TbcListView_listView_arrowUpImg = 19397;
        public static final int TbcListView_listView_emptyView = 19398;
        public static final int TbcListView_listView_loadingImg = 19399;
        public static final int TbcListView_listView_pageSize = 19400;
        public static final int TbcListView_listView_pullDownMaxHeight = 19401;
        public static final int TbcRadioButton_radioButton_check_text_color = 19402;
        public static final int TbcRadioButton_radioButton_checkedDisabledImg = 19403;
        public static final int TbcRadioButton_radioButton_checkedEnabledImg = 19404;
        public static final int TbcRadioButton_radioButton_disable_text_color = 19405;
        public static final int TbcRadioButton_radioButton_locationImg = 19406;
        public static final int TbcRadioButton_radioButton_text_color = 19407;
        public static final int TbcRadioButton_radioButton_uncheckedDisnableImg = 19408;
        public static final int TbcRadioButton_radioButton_uncheckedEnabledImg = 19409;
        public static final int TbcRatingBar_cornerRadiusFD = 19410;
        public static final int TbcRatingBar_drawStrokeForEmptyStar = 19411;
        public static final int TbcRatingBar_drawStrokeForFullStar = 19412;
        public static final int TbcRatingBar_drawStrokeForHalfStar = 19413;
        public static final int TbcRatingBar_enableSelectRating = 19414;
        public static final int TbcRatingBar_onlyHalfStar = 19415;
        public static final int TbcRatingBar_rating = 19416;
        public static final int TbcRatingBar_starBackgroundColor = 19417;
        public static final int TbcRatingBar_starForegroundColor = 19418;
        public static final int TbcRatingBar_starMargin = 19419;
        public static final int TbcRatingBar_starNum = 19420;
        public static final int TbcRatingBar_starThickness = 19421;
        public static final int TbcRatingBar_strokeColor = 19422;
        public static final int TbcRatingBar_strokeWidthFD = 19423;
        public static final int TbcRecyclerView_layout_empty = 19424;
        public static final int TbcRecyclerView_layout_moreProgress = 19425;
        /**
         * This is the last and highest value in the class. 19426 - 19091 + 1 = 336, which equals the
         * number of fields, so that sum rechecks the no-gap, no-duplicate rule after an edit.
         */
        public static final int TbcRecyclerView_mainLayoutId = 19426;
    }
}
