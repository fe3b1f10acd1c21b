package com.easefun.polyv.live;

/**
 * Holder of plain int constants grouped by nested class; it has no state and no behaviour. Every
 * field is static final with a literal initializer, so each is a compile-time constant. Java
 * copies the number into every class that reads it, so a changed value reaches other classes only
 * once they are recompiled as well. Because they are constant expressions, these fields can also
 * be used as switch case labels and annotation element values.
 */
public final class R2 {

    /**
     * The values here run from 87 to 593, one apart, with no gaps and no repeats: 507 names for
     * 507 numbers. They rise in code-point order of the names, which puts '_' after upper-case and
     * before lower-case letters. For example, expandTime = 456, expand_time = 457, expanded = 458.
     * Keep each value unique, since callers that switch over these constants would otherwise hit
     * duplicate case labels.
     */
    public static final class attr {

        /**
         * The lowest value in this group; the highest is labelBehavior = 593, which still sits
         * below the first value in bool (1258). The two groups therefore never share a number.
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
         * back_color comes before background because '_' sorts before 'g'. It is a separate entry
         * with its own value and is not an alias of background or backgroundColor.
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
        /**
         * bar_width follows barLength ('L' before '_') and precedes barrierAllowsGoneWidgets ('_'
         * before 'r'). It is an entry of its own.
         */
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
         * The snake_case button_icon_* names (221 to 223) are separate from buttonIconColor,
         * buttonIconSize and buttonIconStrokeWidth (212, 214, 215). Each pair has two distinct
         * values, so reading one of a pair never yields the other.
         */
        public static final int button_icon_color = 221;
        public static final int button_icon_size = 222;
        public static final int button_icon_stroke_width = 223;
        /**
         * button_style (224) is separate from buttonStyle (217) and btnStyle (204). The three are
         * not interchangeable.
         */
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
        /**
         * constraint_referenced_ids and constraint_referenced_tags fall between constraintSetStart
         * and constraints because '_' sorts between 'S' and 's'.
         */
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
        /**
         * corner_radius (345) is a different constant from cornerRadius (339). It sits after the
         * cornerSize* group because '_' sorts after upper-case letters.
         */
        public static final int corner_radius = 345;
        public static final int counterEnabled = 346;
        public static final int counterMaxLength = 347;
        public static final int counterOverflowTextAppearance = 348;
        public static final int counterOverflowTextColor = 349;
        public static final int counterTextAppearance = 350;
        public static final int counterTextColor = 351;
        /**
         * The cpv_ entries form a contiguous block from 352 to 371, in name order.
         */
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
        /**
         * drag_edge (413) comes after dragThreshold and before drawPath in code-point order. It is
         * an entry of its own.
         */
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
         * expandTime (456) and expand_time (457) are two separate constants with adjacent values.
         * Code reading one does not see the other.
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
    }

    /**
     * bool is an ordinary identifier in Java, not a keyword, so the nested class name is legal.
     * Its fields are ints, not booleans. The values run from 1258 to 1265, one apart and in name
     * order, above every value in attr.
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
}
