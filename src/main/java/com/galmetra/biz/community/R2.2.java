package com.galmetra.biz.community;

/**
 * Holds nothing but compile-time int constants, and the class is final so it cannot be subclassed.
 * Each field is public static final with a literal initializer, so javac copies the value into
 * every class that reads it. Changing a number here leaves the old number inside any
 * already-compiled caller until that caller is recompiled.
 */
public final class R2 {
    /**
     * Every field in this nested class is a constant expression, so any of them can appear as a
     * switch case label or an annotation element value. That only works while the initializers
     * stay literals; replacing one with a method call or a non-final field would break those uses
     * at compile time.
     */
    public static final class styleable {

        /**
         * The values run without a gap from 5578 here to 5902 on the last field, 325 constants in
         * all, and no two are equal. A switch that uses two of these fields as case labels
         * compiles only while they differ, so an added or edited entry must not reuse any number
         * already in that range.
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
         * Numbering does not restart for a new prefix. KeyTimeCycle begins at 5588, one past
         * KeyPosition_transitionEasing at 5587, so a field's value alone does not give its
         * position within its own prefix group. For example, KeyTimeCycle_curveFit is the eleventh
         * KeyTimeCycle entry, yet its value is 5598.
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
         * The same attribute name under different prefixes gets a different number.
         * KeyPosition_framePosition is 5578, KeyTimeCycle_framePosition is 5599 and
         * KeyTrigger_framePosition is 5608. Code must pick the field whose prefix matches the
         * group it is handling; the three are not interchangeable.
         */
        public static final int KeyTimeCycle_framePosition = 5599;

        public static final int KeyTimeCycle_motionProgress = 5600;

        public static final int KeyTimeCycle_motionTarget = 5601;

        public static final int KeyTimeCycle_transitionEasing = 5602;

        public static final int KeyTimeCycle_transitionPathRotate = 5603;

        public static final int KeyTimeCycle_waveDecay = 5604;

        public static final int KeyTimeCycle_waveOffset = 5605;

        public static final int KeyTimeCycle_wavePeriod = 5606;

        public static final int KeyTimeCycle_waveShape = 5607;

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
         * The android_ fields within a prefix are separate constants from the unprefixed ones.
         * Layout_android_layout_width is 5625, while Layout_layout_constraintWidth_default is
         * 5670, so matching on the part after the prefix is not enough.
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

        public static final int Layout_maxHeight = 5682;

        public static final int Layout_maxWidth = 5683;

        public static final int Layout_minHeight = 5684;

        public static final int Layout_minWidth = 5685;

        /**
         * Entries within a prefix are listed with the android_ names first, followed by the
         * remaining names. LinearLayoutCompat runs from 5686 to 5694 before the separate
         * LinearLayoutCompat_Layout prefix starts.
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

        /**
         * LinearLayoutCompat_Layout is its own prefix, not part of LinearLayoutCompat. Its four
         * fields take 5695 to 5698, directly after LinearLayoutCompat_showDividers at 5694.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5695;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 5696;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5697;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 5698;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5699;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5700;

        /**
         * MBaseCircleIndicator comes before every Material prefix. Its nine fields take 5701 to
         * 5709, and MaterialAlertDialog starts at 5710.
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

        public static final int MaterialAlertDialog_backgroundInsetBottom = 5710;

        public static final int MaterialAlertDialog_backgroundInsetEnd = 5711;

        public static final int MaterialAlertDialog_backgroundInsetStart = 5712;

        public static final int MaterialAlertDialog_backgroundInsetTop = 5713;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5714;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5715;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5716;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5717;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5718;

        public static final int MaterialAutoCompleteTextView_android_inputType = 5719;

        /**
         * MaterialButton holds 21 fields, 5720 to 5740. Several of its names also appear under
         * other prefixes with different values.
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

        /**
         * MaterialButton_rippleColor is 5736, while MaterialCardView_rippleColor further down is
         * 5767. Passing one where the other is expected yields a different attribute slot, not an
         * error.
         */
        public static final int MaterialButton_rippleColor = 5736;

        /**
         * MaterialButton_shapeAppearance is 5737, MaterialCardView_shapeAppearance is 5768 and
         * MaterialShape_shapeAppearance is 5777. Each belongs only to its own prefix.
         */
        public static final int MaterialButton_shapeAppearance = 5737;

        public static final int MaterialButton_shapeAppearanceOverlay = 5738;

        public static final int MaterialButton_strokeColor = 5739;

        public static final int MaterialButton_strokeWidth = 5740;

        public static final int MaterialButtonToggleGroup_checkedButton = 5741;

        public static final int MaterialButtonToggleGroup_selectionRequired = 5742;

        public static final int MaterialButtonToggleGroup_singleSelection = 5743;

        public static final int MaterialCalendar_android_windowFullscreen = 5744;

        public static final int MaterialCalendar_dayInvalidStyle = 5745;

        public static final int MaterialCalendar_daySelectedStyle = 5746;

        public static final int MaterialCalendar_dayStyle = 5747;

        public static final int MaterialCalendar_dayTodayStyle = 5748;

        public static final int MaterialCalendar_rangeFillColor = 5749;

        public static final int MaterialCalendar_yearSelectedStyle = 5750;

        public static final int MaterialCalendar_yearStyle = 5751;

        public static final int MaterialCalendar_yearTodayStyle = 5752;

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

        public static final int MaterialCheckBox_buttonTint = 5773;

        public static final int MaterialCheckBox_useMaterialThemeColors = 5774;

        public static final int MaterialRadioButton_buttonTint = 5775;

        public static final int MaterialRadioButton_useMaterialThemeColors = 5776;

        public static final int MaterialShape_shapeAppearance = 5777;

        public static final int MaterialShape_shapeAppearanceOverlay = 5778;

        /**
         * MaterialTextAppearance has both an android_ and a plain lineHeight, at 5779 and 5780.
         * MaterialTextView repeats the pair at 5781 and 5783, with android_textAppearance between
         * them at 5782. The android_ part is what tells the two apart.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 5779;

        public static final int MaterialTextAppearance_lineHeight = 5780;

        public static final int MaterialTextView_android_lineHeight = 5781;

        public static final int MaterialTextView_android_textAppearance = 5782;

        public static final int MaterialTextView_lineHeight = 5783;

        public static final int MenuGroup_android_checkableBehavior = 5784;

        public static final int MenuGroup_android_enabled = 5785;

        public static final int MenuGroup_android_id = 5786;

        public static final int MenuGroup_android_menuCategory = 5787;

        public static final int MenuGroup_android_orderInCategory = 5788;

        public static final int MenuGroup_android_visible = 5789;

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

        /**
         * MenuItem_iconTint is 5808 and MaterialButton_iconTint is 5734. The shared suffix does
         * not make them equal.
         */
        public static final int MenuItem_iconTint = 5808;

        public static final int MenuItem_iconTintMode = 5809;

        public static final int MenuItem_numericModifiers = 5810;

        public static final int MenuItem_showAsAction = 5811;

        public static final int MenuItem_tooltipText = 5812;

        public static final int MenuView_android_headerBackground = 5813;

        public static final int MenuView_android_horizontalDivider = 5814;

        public static final int MenuView_android_itemBackground = 5815;

        public static final int MenuView_android_itemIconDisabledAlpha = 5816;

        public static final int MenuView_android_itemTextAppearance = 5817;

        public static final int MenuView_android_verticalDivider = 5818;

        public static final int MenuView_android_windowAnimationStyle = 5819;

        public static final int MenuView_preserveIconSpacing = 5820;

        public static final int MenuView_subMenuArrow = 5821;

        public static final int MockView_mock_diagonalsColor = 5822;

        public static final int MockView_mock_label = 5823;

        public static final int MockView_mock_labelBackgroundColor = 5824;

        public static final int MockView_mock_labelColor = 5825;

        public static final int MockView_mock_showDiagonals = 5826;

        public static final int MockView_mock_showLabel = 5827;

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
         * NavigationView_android_background is 5847, MaterialButton_android_background is 5720.
         * Even fields with an identical android_ suffix differ between prefixes.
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

        public static final int PictureLongScaleImageView_assetName = 5882;

        public static final int PictureLongScaleImageView_panEnabled = 5883;

        public static final int PictureLongScaleImageView_quickScaleEnabled = 5884;

        public static final int PictureLongScaleImageView_src = 5885;

        public static final int PictureLongScaleImageView_tileBackgroundColor = 5886;

        public static final int PictureLongScaleImageView_zoomEnabled = 5887;

        public static final int PopupWindow_android_popupAnimationStyle = 5888;

        public static final int PopupWindow_android_popupBackground = 5889;

        public static final int PopupWindow_overlapAnchor = 5890;

        public static final int PopupWindowBackgroundState_state_above_anchor = 5891;

        public static final int PreviewView_implementationMode = 5892;

        public static final int PreviewView_scaleType = 5893;

        /**
         * PropertySet_android_alpha is 5894 and KeyTimeCycle_android_alpha is 5588, another pair
         * with the same suffix and different values.
         */
        public static final int PropertySet_android_alpha = 5894;

        public static final int PropertySet_android_visibility = 5895;

        public static final int PropertySet_layout_constraintTag = 5896;

        public static final int PropertySet_motionProgress = 5897;

        public static final int PropertySet_visibilityMode = 5898;

        public static final int RangeSlider_values = 5899;

        public static final int RecycleListView_paddingBottomNoButtons = 5900;

        public static final int RecycleListView_paddingTopNoTitle = 5901;

        /**
         * This last field is 5902, the top of the range in use. Any new entry has to stay clear of
         * 5578 through 5902 to keep every value distinct.
         */
        public static final int RecyclerView_android_clipToPadding = 5902;

    }
}
