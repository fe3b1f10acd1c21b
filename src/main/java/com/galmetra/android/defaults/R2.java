package com.galmetra.android.defaults;

/**
 * Every field in this class is a public static final int with a literal initializer, so each is a
 * compile-time constant. Java copies such values into every class that reads them. If a number
 * changes here, any class compiled against the old table keeps using the old number until it is
 * recompiled too.
 */
public final class R2 {
    /**
     * This nested class holds only constants. It needs no instance and no setup before use. Since
     * the values are constant expressions, they can be used where Java demands one, such as switch
     * case labels and annotation element values. A plain static field or one set at run time would
     * not compile there.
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
    }
}
