package com.easefun.polyv.live;

/**
 * Holds only compile-time int constants. Code that reads a field gets the number copied into its
 * own class file when it is compiled, so changing a value here does nothing for callers until they
 * are recompiled too. The class is final and has nothing but the nested holder, so there is
 * nothing to subclass or instantiate for.
 */
public final class R2 {

    /**
     * Each field name joins a group name and an attribute name with an underscore, as in
     * MaterialButton_iconSize. Fields are declared in name order, not value order. Where one group
     * name is a prefix of another, such as MaterialAlertDialog and MaterialAlertDialogTheme, the
     * longer group sorts first because 'T' comes before '_'. The value order still runs the other
     * way, so never take a field's position in this list as its rank.
     */
    public final static class styleable {
        /**
         * Because these are static final ints with literal values, they can be used where Java
         * needs a constant expression, such as annotation arguments and switch case labels. Within
         * this class no two fields share a value. Keep it that way: two equal case labels in one
         * switch will not compile.
         */
        public static final int LinearLayoutCompat_measureWithLargestChild = 7308;
        public static final int LinearLayoutCompat_showDividers = 7309;
        /**
         * The values are not contiguous across the whole list. This field is 7314, while the one
         * above it is 7309. Never compute a field from its neighbour by adding one. Name the
         * constant you need.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7314;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7315;
        /**
         * A prefixed field and an unprefixed one can differ only by "android_", as with this one
         * (7316) and ListPreference_entries (7318). They are separate constants with separate
         * values, so using one never reads the other.
         */
        public static final int ListPreference_android_entries = 7316;
        public static final int ListPreference_android_entryValues = 7317;
        public static final int ListPreference_entries = 7318;
        public static final int ListPreference_entryValues = 7319;
        /**
         * This group holds 7324 to 7328, yet it is listed before MaterialAlertDialog_ at 7320 to
         * 7323. This is the first place where name order and value order split.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7324;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7325;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7326;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7327;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7328;
        /**
         * These four take the values just below the Theme group listed above them, 7320 up to
         * 7323.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7320;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7321;
        public static final int MaterialAlertDialog_backgroundInsetStart = 7322;
        public static final int MaterialAlertDialog_backgroundInsetTop = 7323;
        public static final int MaterialAutoCompleteTextView_android_inputType = 7329;
        /**
         * Listed before MaterialButton_ because of the name sort, but its values (7351 to 7353)
         * come after all of MaterialButton_ (7330 to 7350).
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 7351;
        public static final int MaterialButtonToggleGroup_selectionRequired = 7352;
        public static final int MaterialButtonToggleGroup_singleSelection = 7353;
        /**
         * The same attribute name under different groups gets different numbers. For example,
         * MaterialButton_rippleColor is 7346 and MaterialCardView_rippleColor is 7377, so a
         * constant from one group cannot stand in for another's.
         */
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
         * MaterialCalendarItem sorts ahead of MaterialCalendar_ but holds the higher range, 7363
         * to 7372. MaterialCalendar_ holds 7354 to 7362.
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
        /**
         * MaterialTextAppearance and MaterialTextView each have both lineHeight and
         * android_lineHeight. That gives four distinct values, 7389 to 7393, together with
         * android_textAppearance.
         */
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
         * MotionHelper, MotionLayout, MotionScene and MotionTelltales take 7444 to 7456. Motion_
         * sorts after them by name but takes the lower range, 7438 to 7443.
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
        /**
         * Starts the lower Motion range at 7438, although it appears after
         * MotionTelltales_telltales_velocityMode at 7456.
         */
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
        /**
         * From here to PLVTriangleIndicateTextView_triangleWidth, the values rise by one with each
         * line, from 7496 to 7596. Inserting a field inside this run means renumbering every later
         * one to keep the order.
         */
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
        /**
         * This group and PLVGradientView both have plvGradientColors and the related color and
         * orientation names. Each group has its own value for them (7503 against 7564 here), so
         * pick the constant for the group being read.
         */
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
        /**
         * PLVTriangleIndicateLayout has plvGradientColors and plvGradientOrientation, but the
         * TextView group below does not. It also has nine fields to the TextView's seven, so the
         * two groups cannot be treated as matching.
         */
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
         * The state_above_anchor group sorts before PopupWindow_ but holds 7606, one past
         * PopupWindow_overlapAnchor at 7605.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 7606;
        public static final int PopupWindow_android_popupAnimationStyle = 7603;
        public static final int PopupWindow_android_popupBackground = 7604;
        public static final int PopupWindow_overlapAnchor = 7605;
        /**
         * The Compat group is listed first but holds 7646 to 7649. PreferenceFragment_ below holds
         * 7642 to 7645. Both use the same four attribute names.
         */
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 7646;
        public static final int PreferenceFragmentCompat_android_divider = 7647;
        public static final int PreferenceFragmentCompat_android_dividerHeight = 7648;
        public static final int PreferenceFragmentCompat_android_layout = 7649;
        /**
         * Between PopupWindowBackgroundState_state_above_anchor (7606) and this field (7642), only
         * Preference_ fills values, starting at 7607. The rest of the span is not used by any
         * field here.
         */
        public static final int PreferenceFragment_allowDividerAfterLastItem = 7642;
        public static final int PreferenceFragment_android_divider = 7643;
        public static final int PreferenceFragment_android_dividerHeight = 7644;
        public static final int PreferenceFragment_android_layout = 7645;
        /**
         * PreferenceGroup has orderingFromXml both with and without the android_ prefix, at 7650
         * and 7652. That is the same split as the other paired attributes in this class.
         */
        public static final int PreferenceGroup_android_orderingFromXml = 7650;
        public static final int PreferenceGroup_initialExpandedChildrenCount = 7651;
        public static final int PreferenceGroup_orderingFromXml = 7652;
        public static final int PreferenceImageView_android_maxHeight = 7653;
        public static final int PreferenceImageView_android_maxWidth = 7654;
        public static final int PreferenceImageView_maxHeight = 7655;
        public static final int PreferenceImageView_maxWidth = 7656;
        /**
         * The PreferenceTheme run goes without a break from 7657 to 7679. It sorts before
         * Preference_, which starts lower at 7607.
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
         * Preference_ is listed last because "Preference_" sorts after every "PreferenceX" name,
         * yet its values begin at 7607, below every other Preference group.
         */
        public static final int Preference_allowDividerAbove = 7607;
        public static final int Preference_allowDividerBelow = 7608;
        public static final int Preference_android_defaultValue = 7609;
        public static final int Preference_android_dependency = 7610;
    }
}
