package com.easefun.polyv.live;

/**
 * Every field below is a static final int set from a literal, which makes it a compile-time
 * constant. The Java compiler copies the number into each class that reads it. Changing a value
 * here has no effect on already-compiled callers until they are rebuilt as well.
 */
public final class R2 {
    /**
     * Each constant is named as the styleable group, an underscore, then the attribute. Constants
     * are ordered by group name and then by attribute name, both compared character by character.
     * Values rise by exactly one per entry within each consecutive run. Inserting an entry mid-run
     * while keeping the run consecutive means renumbering every later constant, and every caller
     * that inlined one.
     */
    public static final class styleable {

        /**
         * This is the lowest value in the class, 6296. Each following line is one higher until the
         * jump at ChipGroup_checkedChip. For example, ActionBar_background is 6296 + 1 = 6297. All
         * values lie between 6296 and 6658 and are pairwise distinct. Any of them can therefore
         * appear together as case labels of one switch, or as annotation arguments, without a
         * duplicate-label compile error.
         */
        public static final int AbsClassicRefreshView_sr_style = 6296;
        /**
         * The ActionBar group runs from 6297 to 6325, which is 29 consecutive values. Its first
         * attribute, background, sorts before backgroundSplit because a shorter name that is a
         * prefix of a longer one comes first.
         */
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
         * ActionBarLayout comes after every ActionBar_ entry because groups are sorted by their
         * own name. ActionBar is a prefix of ActionBarLayout, so it sorts first. A plain
         * comparison of the full constant names would not give this order, because 'L' sorts
         * before '_'.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6326;
        public static final int ActionMenuItemView_android_minWidth = 6327;
        /**
         * The same attribute name under a different group gets its own value. ActionBar_background
         * is 6297 and ActionMode_background is 6328. Compare constants only within one group;
         * never compare across groups because the suffixes match.
         */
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
         * AppBarLayoutStates sits between AppBarLayout and AppBarLayout_Layout because 'S' sorts
         * before '_'. New AppBarLayout groups must follow the same rule to keep the numbering in
         * order.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6364;
        public static final int AppBarLayoutStates_state_collapsible = 6365;
        public static final int AppBarLayoutStates_state_liftable = 6366;
        public static final int AppBarLayoutStates_state_lifted = 6367;
        /**
         * AppBarLayout_Layout holds two entries, 6368 and 6369. It is a separate group from
         * AppBarLayout even though its constant names begin with the same text.
         */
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
        /**
         * AppCompatTextHelper_android_textAppearance (6384) and
         * AppCompatTextView_android_textAppearance (6385) share an attribute name but are separate
         * constants. Passing one where the other is expected compiles without complaint.
         */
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
         * AppCompatTheme is the largest group, with 127 consecutive values from 6406 to 6532. A
         * new theme attribute placed inside it would push every later group, from BackgroundStyle
         * on, up by one if the numbering is kept consecutive.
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
        /**
         * Attributes with the android_ prefix are sorted by their full name, prefix included. That
         * is why this pair falls between alertDialogTheme (6442) and autoCompleteTextViewStyle
         * (6445) rather than at the start of the group.
         */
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
        /**
         * dropDownListViewStyle (6472) precedes dropdownListPreferredItemHeight (6473). The
         * comparison is case-sensitive, and upper-case 'D' sorts before lower-case 'd'.
         */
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
        /**
         * The android_ and non-prefixed forms of selectableItemBackground are two distinct
         * entries, 6533 and 6534. Code that reads one does not read the other.
         */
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
        /**
         * The CameraView group spans 6579 to 6583, five entries in attribute-name order.
         */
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
        /**
         * The android_-prefixed and plain forms of the same three attributes are listed
         * separately. android_disableDependentsState is 6605 and disableDependentsState is 6608,
         * three apart, because all android_ names sort before the plain ones.
         */
        public static final int CheckBoxPreference_android_disableDependentsState = 6605;
        public static final int CheckBoxPreference_android_summaryOff = 6606;
        public static final int CheckBoxPreference_android_summaryOn = 6607;
        public static final int CheckBoxPreference_disableDependentsState = 6608;
        public static final int CheckBoxPreference_summaryOff = 6609;
        public static final int CheckBoxPreference_summaryOn = 6610;
        /**
         * The Chip group starts at 6611. Its android_ entries take 6611 to 6616, ahead of
         * checkedIcon at 6617.
         */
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
         * The numbering jumps here from 6628 (Chip_chipIconVisible) to 6652, a gap of 24. Values
         * are therefore not contiguous across the class. Never derive one constant from another by
         * adding an offset; refer to each by name.
         */
        public static final int ChipGroup_checkedChip = 6652;
        public static final int ChipGroup_chipSpacing = 6653;
        public static final int ChipGroup_chipSpacingHorizontal = 6654;
        public static final int ChipGroup_chipSpacingVertical = 6655;
        public static final int ChipGroup_selectionRequired = 6656;
        public static final int ChipGroup_singleLine = 6657;
        /**
         * This is the highest value in the class, 6658.
         */
        public static final int ChipGroup_singleSelection = 6658;
    }
}
