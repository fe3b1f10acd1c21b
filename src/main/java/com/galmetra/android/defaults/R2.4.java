package com.galmetra.android.defaults;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels, and javac copies the number
 * into every class that uses it. A changed value only reaches those classes once they are
 * recompiled.
 */
public final class R2 {

/**
 * The values in this class run without gaps from 19091 to 19426, one per field, and no two fields
 * share a value. Keep them distinct: equal values used as case labels in one switch do not
 * compile, and a lookup keyed by the number could not tell the two names apart.
 */
public static final class styleable {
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
};

}
