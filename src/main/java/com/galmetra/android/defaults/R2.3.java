package com.galmetra.android.defaults;

/**
 * Holder of int constants only, reached as R2.styleable.NAME. Each field is a static final int set
 * from a literal, so Java treats it as a compile-time constant. Classes that read one copy the
 * number into their own bytecode, and a changed value here reaches them only once they are
 * rebuilt. The same property lets these names appear in switch labels and annotation arguments,
 * where a non-constant field could not go.
 */
public final class R2 {
    /**
     * Names follow the pattern Group_attribute. Across the whole class the values run from 18390
     * to 18755 with no gap and no repeat: 366 names for 366 numbers. A new entry given a number
     * already listed would make two names compare equal.
     */
    public static final class styleable {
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
    }
}
