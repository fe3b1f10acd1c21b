package com.galmetra.android.defaults;

// Holds the nested style constants, which map theme and text appearance
// style names to resource IDs.
public final class R2 {

    /**
     * These are compile-time constants, so each value is copied into every class that reads it. A
     * changed number only reaches callers that are recompiled. Being constant expressions, they
     * can also serve as switch case labels and annotation arguments, which a non-final or computed
     * field could not.
     */
    public static final class style {
        /**
         * Lowest value in the class. The 293 constants take every int from 16857 to 17149 once,
         * with no gaps and no repeats. A lookup keyed on these ints can only tell two styles apart
         * if their numbers differ, so no value may be reused.
         */
        public static final int TextAppearance_AppCompat_Large_Inverse = 16857;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 16858;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 16859;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 16860;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 16861;

        public static final int TextAppearance_AppCompat_Medium = 16862;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 16863;

        public static final int TextAppearance_AppCompat_Menu = 16864;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 16865;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 16866;

        public static final int TextAppearance_AppCompat_Small = 16867;

        public static final int TextAppearance_AppCompat_Small_Inverse = 16868;

        public static final int TextAppearance_AppCompat_Subhead = 16869;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 16870;

        public static final int TextAppearance_AppCompat_Title = 16871;

        public static final int TextAppearance_AppCompat_Title_Inverse = 16872;

        public static final int TextAppearance_AppCompat_Tooltip = 16873;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 16874;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 16875;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 16876;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 16877;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 16878;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 16879;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 16880;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 16881;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 16882;

        public static final int TextAppearance_AppCompat_Widget_Button = 16883;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 16884;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 16885;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 16886;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 16887;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 16888;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 16889;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 16890;

        public static final int TextAppearance_AppCompat_Widget_Switch = 16891;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 16892;

        public static final int TextAppearance_Compat_Notification = 16893;

        public static final int TextAppearance_Compat_Notification_Info = 16894;

        public static final int TextAppearance_Compat_Notification_Info_Media = 16895;

        public static final int TextAppearance_Compat_Notification_Line2 = 16896;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 16897;

        public static final int TextAppearance_Compat_Notification_Media = 16898;

        public static final int TextAppearance_Compat_Notification_Time = 16899;

        public static final int TextAppearance_Compat_Notification_Time_Media = 16900;

        public static final int TextAppearance_Compat_Notification_Title = 16901;

        public static final int TextAppearance_Compat_Notification_Title_Media = 16902;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 16903;

        public static final int TextAppearance_Design_Counter = 16904;

        public static final int TextAppearance_Design_Counter_Overflow = 16905;

        public static final int TextAppearance_Design_Error = 16906;

        public static final int TextAppearance_Design_HelperText = 16907;

        public static final int TextAppearance_Design_Hint = 16908;

        public static final int TextAppearance_Design_Placeholder = 16909;

        public static final int TextAppearance_Design_Prefix = 16910;

        public static final int TextAppearance_Design_Snackbar_Message = 16911;

        public static final int TextAppearance_Design_Suffix = 16912;

        public static final int TextAppearance_Design_Tab = 16913;

        public static final int TextAppearance_MaterialComponents_Badge = 16914;

        public static final int TextAppearance_MaterialComponents_Body1 = 16915;

        public static final int TextAppearance_MaterialComponents_Body2 = 16916;

        public static final int TextAppearance_MaterialComponents_Button = 16917;

        public static final int TextAppearance_MaterialComponents_Caption = 16918;

        public static final int TextAppearance_MaterialComponents_Chip = 16919;

        public static final int TextAppearance_MaterialComponents_Headline1 = 16920;

        public static final int TextAppearance_MaterialComponents_Headline2 = 16921;

        public static final int TextAppearance_MaterialComponents_Headline3 = 16922;

        public static final int TextAppearance_MaterialComponents_Headline4 = 16923;

        public static final int TextAppearance_MaterialComponents_Headline5 = 16924;

        public static final int TextAppearance_MaterialComponents_Headline6 = 16925;

        public static final int TextAppearance_MaterialComponents_Overline = 16926;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 16927;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 16928;

        public static final int TextAppearance_MaterialComponents_Tooltip = 16929;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 16930;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 16931;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 16932;

        /**
         * Theme constants continue directly from the last TextAppearance value, 16932. All groups
         * here share one number sequence, so a new or removed name in an earlier group would shift
         * every value after it.
         */
        public static final int Theme_AppCompat = 16933;

        public static final int Theme_AppCompat_CompactMenu = 16934;

        public static final int Theme_AppCompat_DayNight = 16935;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 16936;

        public static final int Theme_AppCompat_DayNight_Dialog = 16937;

        /**
         * Numbering does not follow the order the names are listed in. DialogWhenLarge is listed
         * before Dialog_Alert (16938) and Dialog_MinWidth (16939), yet holds 16940. Never infer a
         * value from the line above or below it.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 16940;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 16938;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 16939;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 16941;

        public static final int Theme_AppCompat_Dialog = 16942;

        /**
         * Same ordering split as the DayNight set. Dialog is 16942, Dialog_Alert 16943 and
         * Dialog_MinWidth 16944 come next, and DialogWhenLarge follows at 16945.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 16945;

        public static final int Theme_AppCompat_Dialog_Alert = 16943;

        public static final int Theme_AppCompat_Dialog_MinWidth = 16944;

        public static final int Theme_AppCompat_Empty = 16946;

        public static final int Theme_AppCompat_Light = 16947;

        public static final int Theme_AppCompat_Light_DarkActionBar = 16948;

        public static final int Theme_AppCompat_Light_Dialog = 16949;

        /**
         * Light_Dialog takes 16949, its two suffixed variants take 16950 and 16951, and
         * Light_DialogWhenLarge comes after them at 16952.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 16952;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 16950;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 16951;

        public static final int Theme_AppCompat_Light_NoActionBar = 16953;

        public static final int Theme_AppCompat_NoActionBar = 16954;

        public static final int Theme_Cloudstudy = 16955;

        public static final int Theme_Design = 16956;

        public static final int Theme_Design_BottomSheetDialog = 16957;

        public static final int Theme_Design_Light = 16958;

        public static final int Theme_Design_Light_BottomSheetDialog = 16959;

        public static final int Theme_Design_Light_NoActionBar = 16960;

        public static final int Theme_Design_NoActionBar = 16961;

        public static final int Theme_MaterialComponents = 16962;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 16963;

        public static final int Theme_MaterialComponents_Bridge = 16964;

        public static final int Theme_MaterialComponents_CompactMenu = 16965;

        public static final int Theme_MaterialComponents_DayNight = 16966;

        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 16967;

        public static final int Theme_MaterialComponents_DayNight_Bridge = 16968;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 16969;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 16970;

        public static final int Theme_MaterialComponents_DayNight_Dialog = 16971;

        /**
         * DayNight_Dialog is 16971 and its seven underscore-suffixed variants fill 16972 to 16978.
         * That pushes DialogWhenLarge to 16979, eight above the plain Dialog entry, although it is
         * listed second.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 16979;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 16972;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 16973;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 16974;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 16975;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 16976;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 16977;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 16978;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 16980;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 16981;

        public static final int Theme_MaterialComponents_Dialog = 16982;

        /**
         * Dialog is 16982 with seven suffixed variants at 16983 to 16989, so DialogWhenLarge lands
         * at 16990.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 16990;

        public static final int Theme_MaterialComponents_Dialog_Alert = 16983;

        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 16984;

        public static final int Theme_MaterialComponents_Dialog_Bridge = 16985;

        public static final int Theme_MaterialComponents_Dialog_FixedSize = 16986;

        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 16987;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 16988;

        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 16989;

        public static final int Theme_MaterialComponents_Light = 16991;

        public static final int Theme_MaterialComponents_Light_BarSize = 16992;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 16993;

        public static final int Theme_MaterialComponents_Light_Bridge = 16994;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 16995;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 16996;

        public static final int Theme_MaterialComponents_Light_Dialog = 16997;

        /**
         * Light_Dialog is 16997 and its variants run 16998 to 17004. Light_DialogWhenLarge
         * therefore holds 17005, and Light_LargeTouch continues at 17006.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 17005;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 16998;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 16999;

        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 17000;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 17001;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 17002;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 17003;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 17004;

        public static final int Theme_MaterialComponents_Light_LargeTouch = 17006;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 17007;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 17008;

        public static final int Theme_MaterialComponents_NoActionBar = 17009;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 17010;

        public static final int Theme_UMDefault = 17011;

        /**
         * Listed first among the ThemeOverlay names but numbered last of them. Every ThemeOverlay_
         * entry falls within 17012 to 17058, and this one holds 17059, just before
         * Tips_award_dialog_bg at 17060.
         */
        public static final int ThemeOverlayColorAccentRed = 17059;

        public static final int ThemeOverlay_AppCompat = 17012;

        public static final int ThemeOverlay_AppCompat_ActionBar = 17013;

        public static final int ThemeOverlay_AppCompat_Dark = 17014;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 17015;

        public static final int ThemeOverlay_AppCompat_DayNight = 17016;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 17017;

        public static final int ThemeOverlay_AppCompat_Dialog = 17018;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 17019;

        public static final int ThemeOverlay_AppCompat_Light = 17020;

        public static final int ThemeOverlay_Design_TextInputEditText = 17021;

        public static final int ThemeOverlay_MaterialComponents = 17022;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 17023;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 17024;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 17025;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 17026;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 17027;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 17028;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 17029;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 17030;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 17031;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 17032;

        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 17033;

        public static final int ThemeOverlay_MaterialComponents_Dark = 17034;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 17035;

        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 17036;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 17037;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 17038;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 17039;

        public static final int ThemeOverlay_MaterialComponents_Light = 17040;

        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 17041;

        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 17042;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 17043;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 17044;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 17045;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 17046;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 17047;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 17048;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 17049;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 17050;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 17051;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 17052;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 17053;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 17054;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 17055;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 17056;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 17057;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 17058;

        /**
         * Mixed-case name kept exactly as it stands. Code refers to the field by this spelling, so
         * renaming it breaks every reference even though the value stays 17060.
         */
        public static final int Tips_award_dialog_bg = 17060;

        public static final int TopAnimation = 17061;

        public static final int Widget = 17062;

        public static final int Widget_AppCompat_ActionBar = 17063;

        public static final int Widget_AppCompat_ActionBar_Solid = 17064;

        public static final int Widget_AppCompat_ActionBar_TabBar = 17065;

        public static final int Widget_AppCompat_ActionBar_TabText = 17066;

        public static final int Widget_AppCompat_ActionBar_TabView = 17067;

        public static final int Widget_AppCompat_ActionButton = 17068;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 17069;

        public static final int Widget_AppCompat_ActionButton_Overflow = 17070;

        public static final int Widget_AppCompat_ActionMode = 17071;

        public static final int Widget_AppCompat_ActivityChooserView = 17072;

        public static final int Widget_AppCompat_AutoCompleteTextView = 17073;

        public static final int Widget_AppCompat_Button = 17074;

        /**
         * ButtonBar is listed after Button but numbered after all Button_ variants. Button is
         * 17074, Button_Borderless through Button_Small take 17075 to 17079, then ButtonBar is
         * 17080 and ButtonBar_AlertDialog 17081.
         */
        public static final int Widget_AppCompat_ButtonBar = 17080;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 17081;

        public static final int Widget_AppCompat_Button_Borderless = 17075;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 17076;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 17077;

        public static final int Widget_AppCompat_Button_Colored = 17078;

        public static final int Widget_AppCompat_Button_Small = 17079;

        /**
         * Numbering and listing agree again from here on. CompoundButton_CheckBox at 17082 follows
         * ButtonBar_AlertDialog at 17081.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 17082;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 17083;

        public static final int Widget_AppCompat_CompoundButton_Switch = 17084;

        public static final int Widget_AppCompat_DrawerArrowToggle = 17085;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 17086;

        public static final int Widget_AppCompat_EditText = 17087;

        public static final int Widget_AppCompat_ImageButton = 17088;

        public static final int Widget_AppCompat_Light_ActionBar = 17089;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 17090;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 17091;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 17092;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 17093;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 17094;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 17095;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 17096;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 17097;

        public static final int Widget_AppCompat_Light_ActionButton = 17098;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 17099;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 17100;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 17101;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 17102;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 17103;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 17104;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 17105;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 17106;

        public static final int Widget_AppCompat_Light_PopupMenu = 17107;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 17108;

        public static final int Widget_AppCompat_Light_SearchView = 17109;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 17110;

        public static final int Widget_AppCompat_ListMenuView = 17111;

        public static final int Widget_AppCompat_ListPopupWindow = 17112;

        public static final int Widget_AppCompat_ListView = 17113;

        public static final int Widget_AppCompat_ListView_DropDown = 17114;

        public static final int Widget_AppCompat_ListView_Menu = 17115;

        public static final int Widget_AppCompat_PopupMenu = 17116;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 17117;

        public static final int Widget_AppCompat_PopupWindow = 17118;

        public static final int Widget_AppCompat_ProgressBar = 17119;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 17120;

        public static final int Widget_AppCompat_RatingBar = 17121;

        public static final int Widget_AppCompat_RatingBar_Indicator = 17122;

        public static final int Widget_AppCompat_RatingBar_Small = 17123;

        public static final int Widget_AppCompat_SearchView = 17124;

        public static final int Widget_AppCompat_SearchView_ActionBar = 17125;

        public static final int Widget_AppCompat_SeekBar = 17126;

        public static final int Widget_AppCompat_SeekBar_Discrete = 17127;

        public static final int Widget_AppCompat_Spinner = 17128;

        public static final int Widget_AppCompat_Spinner_DropDown = 17129;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 17130;

        public static final int Widget_AppCompat_Spinner_Underlined = 17131;

        public static final int Widget_AppCompat_TextView = 17132;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 17133;

        public static final int Widget_AppCompat_Toolbar = 17134;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 17135;

        public static final int Widget_Compat_NotificationActionContainer = 17136;

        public static final int Widget_Compat_NotificationActionText = 17137;

        public static final int Widget_Design_AppBarLayout = 17138;

        public static final int Widget_Design_BottomNavigationView = 17139;

        public static final int Widget_Design_BottomSheet_Modal = 17140;

        public static final int Widget_Design_CollapsingToolbar = 17141;

        public static final int Widget_Design_FloatingActionButton = 17142;

        public static final int Widget_Design_NavigationView = 17143;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 17144;

        public static final int Widget_Design_Snackbar = 17145;

        public static final int Widget_Design_TabLayout = 17146;

        public static final int Widget_Design_TextInputEditText = 17147;

        public static final int Widget_Design_TextInputLayout = 17148;

        /**
         * Highest value in the class. With 16857 as the lowest, the span is 17149 - 16857 + 1 =
         * 293, which matches the number of constants and confirms the run has no holes.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 17149;

    }
}
