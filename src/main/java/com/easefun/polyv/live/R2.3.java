package com.easefun.polyv.live;

/**
 * Holds only int constants grouped by nested class, with no state or behaviour. Each field is a
 * static final int set from a literal, so Java treats it as a constant variable and fixes its
 * number into any code that reads it at build time. Changing a value here therefore reaches that
 * code only after it is rebuilt.
 */
public final class R2 {

    /**
     * Values in this class run without a gap from 8014 to 8084, which is 8084 - 8014 + 1 = 71
     * entries, one per field. No two fields share a number, so code that compares or switches on
     * these values can tell every entry apart. A new field needs a number outside that run, or two
     * names become indistinguishable by value.
     */
    public static final class styleable {

        /**
         * Each name joins a group prefix and an attribute, so this is the layout_margin entry of
         * the Tooltip group. Callers refer to the field by this exact name, so renaming it breaks
         * every such reference even though the number stays the same.
         */
        public static final int Tooltip_android_layout_margin = 8014;

        public static final int Tooltip_android_minHeight = 8015;

        public static final int Tooltip_android_minWidth = 8016;

        public static final int Tooltip_android_padding = 8017;

        public static final int Tooltip_android_text = 8018;

        public static final int Tooltip_android_textAppearance = 8019;

        public static final int Tooltip_backgroundTint = 8020;

        /**
         * A new group starts here, but numbering simply continues from the last Tooltip entry at
         * 8020. Group boundaries are marked only by the name prefix, never by a jump in value.
         */
        public static final int Transform_android_elevation = 8021;

        public static final int Transform_android_rotation = 8022;

        public static final int Transform_android_rotationX = 8023;

        public static final int Transform_android_rotationY = 8024;

        public static final int Transform_android_scaleX = 8025;

        public static final int Transform_android_scaleY = 8026;

        public static final int Transform_android_transformPivotX = 8027;

        public static final int Transform_android_transformPivotY = 8028;

        public static final int Transform_android_translationX = 8029;

        public static final int Transform_android_translationY = 8030;

        public static final int Transform_android_translationZ = 8031;

        public static final int Transition_android_id = 8032;

        public static final int Transition_autoTransition = 8033;

        public static final int Transition_constraintSetEnd = 8034;

        public static final int Transition_constraintSetStart = 8035;

        public static final int Transition_duration = 8036;

        public static final int Transition_layoutDuringTransition = 8037;

        public static final int Transition_motionInterpolator = 8038;

        public static final int Transition_pathMotionArc = 8039;

        public static final int Transition_staggered = 8040;

        public static final int Transition_transitionDisable = 8041;

        public static final int Transition_transitionFlags = 8042;

        public static final int Variant_constraints = 8043;

        public static final int Variant_region_heightLessThan = 8044;

        public static final int Variant_region_heightMoreThan = 8045;

        public static final int Variant_region_widthLessThan = 8046;

        public static final int Variant_region_widthMoreThan = 8047;

        public static final int View_android_focusable = 8048;

        public static final int View_android_theme = 8049;

        public static final int View_paddingEnd = 8050;

        public static final int View_paddingStart = 8051;

        public static final int View_theme = 8052;

        public static final int ViewBackgroundHelper_android_background = 8053;

        public static final int ViewBackgroundHelper_backgroundTint = 8054;

        public static final int ViewBackgroundHelper_backgroundTintMode = 8055;

        public static final int ViewPager2_android_orientation = 8056;

        public static final int ViewStubCompat_android_id = 8057;

        public static final int ViewStubCompat_android_inflatedId = 8058;

        public static final int ViewStubCompat_android_layout = 8059;

        public static final int WaterMarkView_water_mark_align = 8060;

        public static final int WaterMarkView_water_mark_degree = 8061;

        public static final int WaterMarkView_water_mark_dx = 8062;

        public static final int WaterMarkView_water_mark_dy = 8063;

        public static final int WaterMarkView_water_mark_sync = 8064;

        public static final int WaterMarkView_water_mark_text = 8065;

        public static final int WaterMarkView_water_mark_textBold = 8066;

        public static final int WaterMarkView_water_mark_textColor = 8067;

        public static final int WaterMarkView_water_mark_textSize = 8068;

        /**
         * From here the prefix starts with a lowercase letter, yet the same single run of numbers
         * continues. The prefix is part of the field name, so every caller must spell it exactly
         * this way.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 8069;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 8070;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 8071;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 8072;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 8073;

        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 8074;

        public static final int ucrop_UCropView_ucrop_dimmed_color = 8075;

        public static final int ucrop_UCropView_ucrop_frame_color = 8076;

        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 8077;

        public static final int ucrop_UCropView_ucrop_grid_color = 8078;

        public static final int ucrop_UCropView_ucrop_grid_column_count = 8079;

        public static final int ucrop_UCropView_ucrop_grid_row_count = 8080;

        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 8081;

        public static final int ucrop_UCropView_ucrop_show_frame = 8082;

        public static final int ucrop_UCropView_ucrop_show_grid = 8083;

        /**
         * This is the highest value in the class, 8084. A field added after it that keeps the run
         * unbroken would take 8085.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 8084;
    }

    /**
     * Values here run without a gap from 5514 to 5745, giving 5745 - 5514 + 1 = 232 entries. This
     * range lies wholly below the 8014 to 8084 range of the other nested class, so no number
     * appears in both. A bare int from one class therefore cannot be mistaken for one from the
     * other by value alone, and that holds only while the two ranges stay apart.
     */
    public static final class style {

        /**
         * Because these fields are constant variables, they can serve as case labels in a switch
         * and as annotation element values. Plain static fields, or values computed at run time,
         * could not be used in those places.
         */
        public static final int ActivityTranslucent = 5514;

        public static final int AlertDialog_AppCompat = 5515;

        public static final int AlertDialog_AppCompat_Light = 5516;

        public static final int AndroidThemeColorAccentYellow = 5517;

        public static final int Animation_AppCompat_Dialog = 5518;

        public static final int Animation_AppCompat_DropDownUp = 5519;

        public static final int Animation_AppCompat_Tooltip = 5520;

        public static final int Animation_Design_BottomSheetDialog = 5521;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 5522;

        public static final int AppTheme = 5523;

        public static final int AppTheme_StatusTranslate = 5524;

        public static final int AppTheme_Translate = 5525;

        public static final int AppTheme_Translucent = 5526;

        public static final int Base_AlertDialog_AppCompat = 5527;

        public static final int Base_AlertDialog_AppCompat_Light = 5528;

        public static final int Base_Animation_AppCompat_Dialog = 5529;

        public static final int Base_Animation_AppCompat_DropDownUp = 5530;

        public static final int Base_Animation_AppCompat_Tooltip = 5531;

        public static final int Base_CardView = 5532;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 5533;

        public static final int Base_DialogWindowTitle_AppCompat = 5534;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5535;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5536;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5537;

        public static final int Base_TextAppearance_AppCompat = 5538;

        public static final int Base_TextAppearance_AppCompat_Body1 = 5539;

        public static final int Base_TextAppearance_AppCompat_Body2 = 5540;

        public static final int Base_TextAppearance_AppCompat_Button = 5541;

        public static final int Base_TextAppearance_AppCompat_Caption = 5542;

        public static final int Base_TextAppearance_AppCompat_Display1 = 5543;

        public static final int Base_TextAppearance_AppCompat_Display2 = 5544;

        public static final int Base_TextAppearance_AppCompat_Display3 = 5545;

        public static final int Base_TextAppearance_AppCompat_Display4 = 5546;

        public static final int Base_TextAppearance_AppCompat_Headline = 5547;

        public static final int Base_TextAppearance_AppCompat_Inverse = 5548;

        public static final int Base_TextAppearance_AppCompat_Large = 5549;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5550;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5551;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5552;

        public static final int Base_TextAppearance_AppCompat_Medium = 5553;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5554;

        public static final int Base_TextAppearance_AppCompat_Menu = 5555;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 5556;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5557;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5558;

        public static final int Base_TextAppearance_AppCompat_Small = 5559;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5560;

        public static final int Base_TextAppearance_AppCompat_Subhead = 5561;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5562;

        public static final int Base_TextAppearance_AppCompat_Title = 5563;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5564;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 5565;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5566;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5567;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5568;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5569;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5570;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5571;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5572;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5573;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5574;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5575;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5576;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5577;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5578;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5579;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5580;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5581;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5582;

        public static final int Base_TextAppearance_MaterialComponents_Badge = 5583;

        public static final int Base_TextAppearance_MaterialComponents_Button = 5584;

        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5585;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5586;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5587;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5588;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5589;

        public static final int Base_ThemeOverlay_AppCompat = 5590;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5591;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 5592;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5593;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5594;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5595;

        public static final int Base_ThemeOverlay_AppCompat_Light = 5596;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5597;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5598;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5599;

        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5600;

        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5601;

        public static final int Base_Theme_AppCompat = 5602;

        public static final int Base_Theme_AppCompat_CompactMenu = 5603;

        public static final int Base_Theme_AppCompat_Dialog = 5604;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5605;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 5606;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5607;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5608;

        public static final int Base_Theme_AppCompat_Light = 5609;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5610;

        public static final int Base_Theme_AppCompat_Light_Dialog = 5611;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5612;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5613;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5614;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5615;

        public static final int Base_Theme_MaterialComponents = 5616;

        public static final int Base_Theme_MaterialComponents_Bridge = 5617;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 5618;

        public static final int Base_Theme_MaterialComponents_Dialog = 5619;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5620;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5621;

        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5622;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5623;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5624;

        public static final int Base_Theme_MaterialComponents_Light = 5625;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5626;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5627;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5628;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5629;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5630;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5631;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5632;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5633;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5634;

        public static final int Base_Theme_NoActionBar = 5635;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5636;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5637;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5638;

        public static final int Base_V14_Theme_MaterialComponents = 5639;

        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5640;

        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5641;

        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5642;

        public static final int Base_V14_Theme_MaterialComponents_Light = 5643;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5644;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5645;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5646;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5647;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5648;

        /**
         * Names that differ only by an added segment such as V21 are separate fields with separate
         * numbers. Here that is 5649, against 5602 for Base_Theme_AppCompat. Code that wants one
         * of them must name it explicitly, since nothing here links the two.
         */
        public static final int Base_V21_Theme_AppCompat = 5649;

        public static final int Base_V21_Theme_AppCompat_Dialog = 5650;

        public static final int Base_V21_Theme_AppCompat_Light = 5651;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5652;

        public static final int Base_V21_Theme_MaterialComponents = 5653;

        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5654;

        public static final int Base_V21_Theme_MaterialComponents_Light = 5655;

        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5656;

        public static final int Base_V22_Theme_AppCompat = 5657;

        public static final int Base_V22_Theme_AppCompat_Light = 5658;

        public static final int Base_V23_Theme_AppCompat = 5659;

        public static final int Base_V23_Theme_AppCompat_Light = 5660;

        public static final int Base_V26_Theme_AppCompat = 5661;

        public static final int Base_V26_Theme_AppCompat_Light = 5662;

        public static final int Base_V26_Widget_AppCompat_Toolbar = 5663;

        public static final int Base_V28_Theme_AppCompat = 5664;

        public static final int Base_V28_Theme_AppCompat_Light = 5665;

        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5666;

        public static final int Base_V7_Theme_AppCompat = 5667;

        public static final int Base_V7_Theme_AppCompat_Dialog = 5668;

        public static final int Base_V7_Theme_AppCompat_Light = 5669;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5670;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5671;

        public static final int Base_V7_Widget_AppCompat_EditText = 5672;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 5673;

        public static final int Base_Widget_AppCompat_ActionBar = 5674;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5675;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5676;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5677;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5678;

        public static final int Base_Widget_AppCompat_ActionButton = 5679;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5680;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5681;

        public static final int Base_Widget_AppCompat_ActionMode = 5682;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 5683;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5684;

        public static final int Base_Widget_AppCompat_Button = 5685;

        public static final int Base_Widget_AppCompat_ButtonBar = 5686;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5687;

        public static final int Base_Widget_AppCompat_Button_Borderless = 5688;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5689;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5690;

        public static final int Base_Widget_AppCompat_Button_Colored = 5691;

        public static final int Base_Widget_AppCompat_Button_Small = 5692;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5693;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5694;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5695;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5696;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5697;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5698;

        public static final int Base_Widget_AppCompat_EditText = 5699;

        public static final int Base_Widget_AppCompat_ImageButton = 5700;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 5701;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5702;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5703;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5704;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5705;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5706;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5707;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5708;

        public static final int Base_Widget_AppCompat_ListMenuView = 5709;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 5710;

        public static final int Base_Widget_AppCompat_ListView = 5711;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 5712;

        public static final int Base_Widget_AppCompat_ListView_Menu = 5713;

        public static final int Base_Widget_AppCompat_PopupMenu = 5714;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5715;

        public static final int Base_Widget_AppCompat_PopupWindow = 5716;

        public static final int Base_Widget_AppCompat_ProgressBar = 5717;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5718;

        public static final int Base_Widget_AppCompat_RatingBar = 5719;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5720;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 5721;

        public static final int Base_Widget_AppCompat_SearchView = 5722;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5723;

        public static final int Base_Widget_AppCompat_SeekBar = 5724;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5725;

        public static final int Base_Widget_AppCompat_Spinner = 5726;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5727;

        public static final int Base_Widget_AppCompat_TextView = 5728;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5729;

        public static final int Base_Widget_AppCompat_Toolbar = 5730;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5731;

        public static final int Base_Widget_Design_TabLayout = 5732;

        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 5733;

        public static final int Base_Widget_MaterialComponents_CheckedTextView = 5734;

        public static final int Base_Widget_MaterialComponents_Chip = 5735;

        public static final int Base_Widget_MaterialComponents_PopupMenu = 5736;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 5737;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5738;

        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 5739;

        public static final int Base_Widget_MaterialComponents_Slider = 5740;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5741;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5742;

        public static final int Base_Widget_MaterialComponents_TextView = 5743;

        /**
         * CardView and CardView_Dark are distinct fields with adjacent values, 5744 and 5745. A
         * suffixed name never shares the number of its shorter counterpart.
         */
        public static final int CardView = 5744;

        /**
         * This is the highest value in the class, 5745. A field added after it that keeps the run
         * unbroken would take 5746, well clear of the other nested class starting at 8014.
         */
        public static final int CardView_Dark = 5745;
    }
}
