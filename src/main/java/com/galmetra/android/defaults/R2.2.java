package com.galmetra.android.defaults;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. The value is copied into each class that reads it, and a changed value only reaches
 * callers once they are recompiled. The constants can also serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {
    /**
     * Fields are declared in name order, not value order. Position in this listing says nothing
     * about which value comes next. Among the values shown, no two constants share a value.
     */
    public static final class styleable {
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
    }
}
