package com.galmetra.biz.community;

/**
 * Every field is a public static final int set from a literal, so each is a compile-time constant
 * that javac copies into the classes that read it. Changing a value here does not reach callers
 * compiled earlier until they are rebuilt as well. Because they are constant expressions, they may
 * also be used as annotation arguments and as switch case labels.
 */
public final class R2 {

    /**
     * The lowercase nested class name is part of every reference path, as in
     * R2.styleable.Chip_chipIcon. Renaming it or moving a field to another nested class breaks
     * every use of that path.
     */
    public static final class styleable {
        /**
         * Values are distinct and rise by one from field to field, apart from the single jump
         * further down. That is what keeps a switch naming several of them legal, since duplicate
         * case labels would not compile. A new entry must take a value no other field uses.
         */
        public static final int CardView_contentPaddingTop = 4975;
        public static final int CharBackgroundView_charBackground = 4976;
        public static final int CharBackgroundView_charPadding = 4977;
        public static final int CharBackgroundView_text = 4978;
        public static final int CharBackgroundView_textColor = 4979;
        public static final int CharBackgroundView_textPadding = 4980;
        public static final int CharBackgroundView_textSize = 4981;
        /**
         * A name with android_ after the group prefix follows the Android convention for a
         * platform attribute of the same name, so Chip_android_text corresponds to android:text.
         * Chip_checkedIcon and the other names without that segment are a different kind of entry.
         */
        public static final int Chip_android_checkable = 4982;
        public static final int Chip_android_ellipsize = 4983;
        public static final int Chip_android_maxWidth = 4984;
        public static final int Chip_android_text = 4985;
        public static final int Chip_android_textAppearance = 4986;
        public static final int Chip_android_textColor = 4987;
        public static final int Chip_checkedIcon = 4988;
        public static final int Chip_checkedIconEnabled = 4989;
        public static final int Chip_checkedIconTint = 4990;
        public static final int Chip_checkedIconVisible = 4991;
        public static final int Chip_chipBackgroundColor = 4992;
        public static final int Chip_chipCornerRadius = 4993;
        public static final int Chip_chipEndPadding = 4994;
        public static final int Chip_chipIcon = 4995;
        public static final int Chip_chipIconEnabled = 4996;
        public static final int Chip_chipIconSize = 4997;
        public static final int Chip_chipIconTint = 4998;
        public static final int Chip_chipIconVisible = 4999;
        public static final int Chip_chipMinHeight = 5000;
        public static final int Chip_chipMinTouchTargetSize = 5001;
        public static final int Chip_chipStartPadding = 5002;
        public static final int Chip_chipStrokeColor = 5003;
        public static final int Chip_chipStrokeWidth = 5004;
        public static final int Chip_chipSurfaceColor = 5005;
        public static final int Chip_closeIcon = 5006;
        public static final int Chip_closeIconEnabled = 5007;
        public static final int Chip_closeIconEndPadding = 5008;
        public static final int Chip_closeIconSize = 5009;
        public static final int Chip_closeIconStartPadding = 5010;
        public static final int Chip_closeIconTint = 5011;
        public static final int Chip_closeIconVisible = 5012;
        public static final int Chip_ensureMinTouchTargetSize = 5013;
        public static final int Chip_hideMotionSpec = 5014;
        public static final int Chip_iconEndPadding = 5015;
        public static final int Chip_iconStartPadding = 5016;
        public static final int Chip_rippleColor = 5017;
        public static final int Chip_shapeAppearance = 5018;
        public static final int Chip_shapeAppearanceOverlay = 5019;
        public static final int Chip_showMotionSpec = 5020;
        public static final int Chip_textEndPadding = 5021;
        public static final int Chip_textStartPadding = 5022;
        /**
         * Only the text before the first underscore separates ChipGroup entries from Chip entries.
         * For example, Chip_checkedIcon is 4988 and ChipGroup_checkedChip is 5023, so a search on
         * the Chip prefix alone returns both groups.
         */
        public static final int ChipGroup_checkedChip = 5023;
        public static final int ChipGroup_chipSpacing = 5024;
        public static final int ChipGroup_chipSpacingHorizontal = 5025;
        public static final int ChipGroup_chipSpacingVertical = 5026;
        public static final int ChipGroup_selectionRequired = 5027;
        public static final int ChipGroup_singleLine = 5028;
        public static final int ChipGroup_singleSelection = 5029;
        public static final int CircleProgressBar_maxProgress = 5030;
        public static final int CircleProgressBar_progressStyle = 5031;
        public static final int CircleProgressBar_progressTextColor = 5032;
        public static final int CircleProgressBar_progressTextSize = 5033;
        public static final int CircleProgressBar_roundColor = 5034;
        public static final int CircleProgressBar_roundProgressColor = 5035;
        public static final int CircleProgressBar_roundWidth = 5036;
        public static final int CircleProgressBar_textIsDisplayable = 5037;
        public static final int ClassicsFooter_srlAccentColor = 5038;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 5039;
        public static final int ClassicsFooter_srlDrawableArrow = 5040;
        public static final int ClassicsFooter_srlDrawableArrowSize = 5041;
        public static final int ClassicsFooter_srlDrawableMarginRight = 5042;
        public static final int ClassicsFooter_srlDrawableProgress = 5043;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5044;
        public static final int ClassicsFooter_srlDrawableSize = 5045;
        public static final int ClassicsFooter_srlFinishDuration = 5046;
        public static final int ClassicsFooter_srlPrimaryColor = 5047;
        public static final int ClassicsFooter_srlTextFailed = 5048;
        public static final int ClassicsFooter_srlTextFinish = 5049;
        public static final int ClassicsFooter_srlTextLoading = 5050;
        public static final int ClassicsFooter_srlTextNothing = 5051;
        public static final int ClassicsFooter_srlTextPulling = 5052;
        public static final int ClassicsFooter_srlTextRefreshing = 5053;
        public static final int ClassicsFooter_srlTextRelease = 5054;
        public static final int ClassicsFooter_srlTextSizeTitle = 5055;
        /**
         * These reuse the ClassicsFooter attribute names but have their own values.
         * ClassicsFooter_srlAccentColor is 5038 and ClassicsHeader_srlAccentColor is 5056, which
         * is 18 apart, the number of footer entries. Passing a footer constant where a header one
         * is meant still compiles but names a different entry. The two sets also differ: only the
         * header has srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop
         * and srlTextUpdate, and only the footer has srlTextNothing.
         */
        public static final int ClassicsHeader_srlAccentColor = 5056;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5057;
        public static final int ClassicsHeader_srlDrawableArrow = 5058;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5059;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5060;
        public static final int ClassicsHeader_srlDrawableProgress = 5061;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5062;
        public static final int ClassicsHeader_srlDrawableSize = 5063;
        public static final int ClassicsHeader_srlEnableLastTime = 5064;
        public static final int ClassicsHeader_srlFinishDuration = 5065;
        public static final int ClassicsHeader_srlPrimaryColor = 5066;
        public static final int ClassicsHeader_srlTextFailed = 5067;
        public static final int ClassicsHeader_srlTextFinish = 5068;
        public static final int ClassicsHeader_srlTextLoading = 5069;
        public static final int ClassicsHeader_srlTextPulling = 5070;
        public static final int ClassicsHeader_srlTextRefreshing = 5071;
        public static final int ClassicsHeader_srlTextRelease = 5072;
        public static final int ClassicsHeader_srlTextSecondary = 5073;
        public static final int ClassicsHeader_srlTextSizeTime = 5074;
        public static final int ClassicsHeader_srlTextSizeTitle = 5075;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5076;
        public static final int ClassicsHeader_srlTextUpdate = 5077;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5078;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5079;
        public static final int CollapsingToolbarLayout_contentScrim = 5080;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5081;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5082;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5083;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5084;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5085;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5086;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5087;
        public static final int CollapsingToolbarLayout_maxLines = 5088;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5089;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5090;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5091;
        public static final int CollapsingToolbarLayout_title = 5092;
        public static final int CollapsingToolbarLayout_titleEnabled = 5093;
        public static final int CollapsingToolbarLayout_toolbarId = 5094;
        /**
         * The extra _Layout segment makes this a group of its own, separate from the
         * CollapsingToolbarLayout names above it. Constants from the two groups are not
         * interchangeable even though they share a prefix.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5095;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5096;
        public static final int ColorStateListItem_alpha = 5097;
        public static final int ColorStateListItem_android_alpha = 5098;
        public static final int ColorStateListItem_android_color = 5099;
        public static final int CompoundButton_android_button = 5100;
        public static final int CompoundButton_buttonCompat = 5101;
        public static final int CompoundButton_buttonTint = 5102;
        public static final int CompoundButton_buttonTintMode = 5103;
        /**
         * The numbering jumps here from 5103 to 5214, so the values are two runs, not one. The
         * first run, 4975 to 5103, holds 129 names; this one, 5214 to 5371, holds 158. A range or
         * count check that spans both has to treat them as separate spans, because 5371 - 4975 + 1
         * = 397 overstates the 287 names actually declared.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 5214;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5215;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5216;
        public static final int ConstraintLayout_Layout_android_minHeight = 5217;
        public static final int ConstraintLayout_Layout_android_minWidth = 5218;
        public static final int ConstraintLayout_Layout_android_orientation = 5219;
        public static final int ConstraintLayout_Layout_android_padding = 5220;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 5221;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 5222;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 5223;
        public static final int ConstraintLayout_Layout_android_paddingRight = 5224;
        public static final int ConstraintLayout_Layout_android_paddingStart = 5225;
        public static final int ConstraintLayout_Layout_android_paddingTop = 5226;
        public static final int ConstraintLayout_Layout_android_visibility = 5227;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5228;
        public static final int ConstraintLayout_Layout_barrierDirection = 5229;
        public static final int ConstraintLayout_Layout_barrierMargin = 5230;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5231;
        public static final int ConstraintLayout_Layout_constraintSet = 5232;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5233;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 5234;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5235;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5236;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5237;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5238;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5239;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 5240;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 5241;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5242;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5243;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5244;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5245;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5246;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5247;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 5248;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 5249;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 5250;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 5251;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 5252;
        public static final int ConstraintLayout_Layout_layoutDescription = 5253;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5254;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5255;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5256;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5257;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5258;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5259;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5260;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5261;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5262;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5263;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5264;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5265;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5266;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5267;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5268;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5269;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5270;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5271;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5272;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5273;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5274;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5275;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5276;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5277;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5278;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5279;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5280;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5281;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5282;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5283;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5284;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 5285;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5286;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5287;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5288;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5289;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5290;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5291;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5292;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5293;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5294;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5295;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5296;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5297;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5298;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5299;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5300;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5301;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5302;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5303;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5304;
        public static final int ConstraintLayout_placeholder_content = 5305;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5306;
        /**
         * ConstraintSet repeats many ConstraintLayout_Layout attribute names under its own values.
         * For example, barrierDirection is 5229 in the ConstraintLayout_Layout group and 5338
         * here, so the group prefix has to match the code that reads it.
         */
        public static final int ConstraintSet_android_alpha = 5307;
        public static final int ConstraintSet_android_elevation = 5308;
        public static final int ConstraintSet_android_id = 5309;
        public static final int ConstraintSet_android_layout_height = 5310;
        public static final int ConstraintSet_android_layout_marginBottom = 5311;
        public static final int ConstraintSet_android_layout_marginEnd = 5312;
        public static final int ConstraintSet_android_layout_marginLeft = 5313;
        public static final int ConstraintSet_android_layout_marginRight = 5314;
        public static final int ConstraintSet_android_layout_marginStart = 5315;
        public static final int ConstraintSet_android_layout_marginTop = 5316;
        public static final int ConstraintSet_android_layout_width = 5317;
        public static final int ConstraintSet_android_maxHeight = 5318;
        public static final int ConstraintSet_android_maxWidth = 5319;
        public static final int ConstraintSet_android_minHeight = 5320;
        public static final int ConstraintSet_android_minWidth = 5321;
        public static final int ConstraintSet_android_orientation = 5322;
        public static final int ConstraintSet_android_pivotX = 5323;
        public static final int ConstraintSet_android_pivotY = 5324;
        public static final int ConstraintSet_android_rotation = 5325;
        public static final int ConstraintSet_android_rotationX = 5326;
        public static final int ConstraintSet_android_rotationY = 5327;
        public static final int ConstraintSet_android_scaleX = 5328;
        public static final int ConstraintSet_android_scaleY = 5329;
        public static final int ConstraintSet_android_transformPivotX = 5330;
        public static final int ConstraintSet_android_transformPivotY = 5331;
        public static final int ConstraintSet_android_translationX = 5332;
        public static final int ConstraintSet_android_translationY = 5333;
        public static final int ConstraintSet_android_translationZ = 5334;
        public static final int ConstraintSet_android_visibility = 5335;
        public static final int ConstraintSet_animate_relativeTo = 5336;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5337;
        public static final int ConstraintSet_barrierDirection = 5338;
        public static final int ConstraintSet_barrierMargin = 5339;
        public static final int ConstraintSet_chainUseRtl = 5340;
        public static final int ConstraintSet_constraint_referenced_ids = 5341;
        public static final int ConstraintSet_constraint_referenced_tags = 5342;
        public static final int ConstraintSet_deriveConstraintsFrom = 5343;
        public static final int ConstraintSet_drawPath = 5344;
        public static final int ConstraintSet_flow_firstHorizontalBias = 5345;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5346;
        public static final int ConstraintSet_flow_firstVerticalBias = 5347;
        public static final int ConstraintSet_flow_firstVerticalStyle = 5348;
        public static final int ConstraintSet_flow_horizontalAlign = 5349;
        public static final int ConstraintSet_flow_horizontalBias = 5350;
        public static final int ConstraintSet_flow_horizontalGap = 5351;
        public static final int ConstraintSet_flow_horizontalStyle = 5352;
        public static final int ConstraintSet_flow_lastHorizontalBias = 5353;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5354;
        public static final int ConstraintSet_flow_lastVerticalBias = 5355;
        public static final int ConstraintSet_flow_lastVerticalStyle = 5356;
        public static final int ConstraintSet_flow_maxElementsWrap = 5357;
        public static final int ConstraintSet_flow_verticalAlign = 5358;
        public static final int ConstraintSet_flow_verticalBias = 5359;
        public static final int ConstraintSet_flow_verticalGap = 5360;
        public static final int ConstraintSet_flow_verticalStyle = 5361;
        public static final int ConstraintSet_flow_wrapMode = 5362;
        public static final int ConstraintSet_layout_constrainedHeight = 5363;
        public static final int ConstraintSet_layout_constrainedWidth = 5364;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5365;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5366;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5367;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5368;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5369;
        public static final int ConstraintSet_layout_constraintCircle = 5370;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5371;
    }
}
