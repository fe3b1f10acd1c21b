package com.easefun.polyv.live;

/*
 * Resource identifier constants; this part declares the nested style identifiers.
 */
public final class R2 {

    /**
     * Each value is exactly one more than the one before, in name order, so the nested class holds
     * one unbroken run from 0x1672 to 0x179c. That is 0x179c - 0x1672 = 0x12a = 298 steps, so
     * there are 299 distinct identifiers and no two names share a value. Names are sorted by
     * character code, not dictionary order. An underscore (0x5f) sorts after every letter and
     * digit, so "Foo_Bar" comes after "FooBar" and "FooX". Every field is a static final int set
     * from a literal, which makes it a constant expression. javac copies its value into each class
     * that reads it, so a class compiled against an older list keeps the old number until it is
     * rebuilt. Being constant expressions, the fields can also serve as switch case labels and
     * annotation values, which a non-final field could not.
     */
    public static final class style {
        /**
         * This is the lowest value of the run. Every later field equals this value plus its
         * position in the list, counting from zero here. For example, the 17th entry (index 16) is
         * 0x1672 + 0x10 = 0x1682.
         */
        public static final int CardView_Light = 0x1672;
        public static final int EmptyTheme = 0x1673;
        public static final int MD_ActionButton = 0x1674;
        public static final int MD_Dark = 0x1675;
        public static final int MD_Dialog_CheckPrompt = 0x1676;
        public static final int MD_Dialog_Icon = 0x1677;
        public static final int MD_Dialog_Message = 0x1678;
        public static final int MD_Dialog_ScrollView_FrameContent = 0x1679;
        public static final int MD_Dialog_Title_Text = 0x167a;
        public static final int MD_Light = 0x167b;
        public static final int MD_ListItem = 0x167c;
        public static final int MD_ListItemText = 0x167d;
        public static final int MD_ListItemText_Choice = 0x167e;
        public static final int MD_ListItem_Choice = 0x167f;
        public static final int MD_ListItem_Control = 0x1680;
        public static final int MD_WindowAnimation = 0x1681;
        public static final int MaterialAlertDialog_MaterialComponents = 0x1682;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x1683;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x1684;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x1685;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1686;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x1687;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1688;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x1689;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x168a;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x168b;
        public static final int PLVEC_Playback_Them_Dialog_Fragment = 0x168c;
        public static final int PictureThemeDialogFragmentAnim = 0x168d;
        public static final int PictureThemeDialogWindowStyle = 0x168e;
        public static final int PictureThemeWindowStyle = 0x168f;
        public static final int Picture_Theme_AlertDialog = 0x1690;
        public static final int Picture_Theme_Dialog = 0x1691;
        public static final int Picture_Theme_Dialog_AudioStyle = 0x1692;
        public static final int Picture_Theme_Translucent = 0x1693;
        public static final int Platform_AppCompat = 0x1694;
        public static final int Platform_AppCompat_Light = 0x1695;
        public static final int Platform_MaterialComponents = 0x1696;
        public static final int Platform_MaterialComponents_Dialog = 0x1697;
        public static final int Platform_MaterialComponents_Light = 0x1698;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x1699;
        public static final int Platform_ThemeOverlay_AppCompat = 0x169a;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x169b;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x169c;
        public static final int Platform_V21_AppCompat = 0x169d;
        public static final int Platform_V21_AppCompat_Light = 0x169e;
        public static final int Platform_V25_AppCompat = 0x169f;
        public static final int Platform_V25_AppCompat_Light = 0x16a0;
        public static final int Platform_Widget_AppCompat_Spinner = 0x16a1;
        public static final int Preference = 0x16a2;
        /**
         * PreferenceFragmentList comes before PreferenceFragment_Material because 'L' (0x4c) sorts
         * below '_' (0x5f). The order follows raw characters, not where the words break.
         */
        public static final int PreferenceFragment = 0x16a3;
        public static final int PreferenceFragmentList = 0x16a4;
        public static final int PreferenceFragmentList_Material = 0x16a5;
        public static final int PreferenceFragment_Material = 0x16a6;
        /**
         * The plain name comes first, then its suffixed forms in character order. Here "_v14"
         * follows, and "_v14_Material" comes after that.
         */
        public static final int PreferenceThemeOverlay = 0x16a7;
        public static final int PreferenceThemeOverlay_v14 = 0x16a8;
        public static final int PreferenceThemeOverlay_v14_Material = 0x16a9;
        public static final int Preference_Category = 0x16aa;
        public static final int Preference_Category_Material = 0x16ab;
        public static final int Preference_CheckBoxPreference = 0x16ac;
        public static final int Preference_CheckBoxPreference_Material = 0x16ad;
        public static final int Preference_DialogPreference = 0x16ae;
        public static final int Preference_DialogPreference_EditTextPreference = 0x16af;
        public static final int Preference_DialogPreference_EditTextPreference_Material = 0x16b0;
        public static final int Preference_DialogPreference_Material = 0x16b1;
        public static final int Preference_DropDown = 0x16b2;
        public static final int Preference_DropDown_Material = 0x16b3;
        public static final int Preference_Information = 0x16b4;
        public static final int Preference_Information_Material = 0x16b5;
        public static final int Preference_Material = 0x16b6;
        public static final int Preference_PreferenceScreen = 0x16b7;
        public static final int Preference_PreferenceScreen_Material = 0x16b8;
        public static final int Preference_SeekBarPreference = 0x16b9;
        public static final int Preference_SeekBarPreference_Material = 0x16ba;
        public static final int Preference_SwitchPreference = 0x16bb;
        public static final int Preference_SwitchPreferenceCompat = 0x16bc;
        public static final int Preference_SwitchPreferenceCompat_Material = 0x16bd;
        public static final int Preference_SwitchPreference_Material = 0x16be;
        public static final int Preference_TextAppearanceMaterialBody2 = 0x16bf;
        public static final int Preference_TextAppearanceMaterialSubhead = 0x16c0;
        /**
         * RtlOverlay entries sort before RtlUnderlay because 'O' is less than 'U'. Within the
         * group, "SearchView" sorts ahead of "Search_DropDown" because 'V' is below '_'.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x16c1;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x16c2;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x16c3;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x16c4;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x16c5;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x16c6;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x16c7;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x16c8;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x16c9;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x16ca;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x16cb;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x16cc;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x16cd;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x16ce;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x16cf;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x16d0;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x16d1;
        public static final int ShapeAppearanceOverlay = 0x16d2;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x16d3;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x16d4;
        public static final int ShapeAppearanceOverlay_Cut = 0x16d5;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x16d6;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x16d7;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x16d8;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x16d9;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x16da;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x16db;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x16dc;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x16dd;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x16de;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x16df;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x16e0;
        public static final int ShapeAppearance_MaterialComponents = 0x16e1;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x16e2;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x16e3;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x16e4;
        public static final int ShapeAppearance_MaterialComponents_Test = 0x16e5;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x16e6;
        /**
         * Tbc_AppTheme sits between the ShapeAppearance and Test groups purely through character
         * order. 'T','b' follows "Sh..." and comes before "Te..." because lowercase 'b' (0x62) is
         * below 'e' (0x65).
         */
        public static final int Tbc_AppTheme = 0x16e7;
        public static final int Tbc_AppTheme_DarkBackground = 0x16e8;
        public static final int TestStyleWithLineHeight = 0x16e9;
        public static final int TestStyleWithLineHeightAppearance = 0x16ea;
        public static final int TestStyleWithThemeLineHeightAttribute = 0x16eb;
        public static final int TestStyleWithoutLineHeight = 0x16ec;
        public static final int TestThemeWithLineHeight = 0x16ed;
        public static final int TestThemeWithLineHeightDisabled = 0x16ee;
        /**
         * The Test_ names follow every TestStyle and TestTheme name, because the underscore after
         * "Test" is greater than 'S' and 'T'.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x16ef;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x16f0;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x16f1;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x16f2;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x16f3;
        public static final int TextAppearance_AppCompat = 0x16f4;
        public static final int TextAppearance_AppCompat_Body1 = 0x16f5;
        public static final int TextAppearance_AppCompat_Body2 = 0x16f6;
        public static final int TextAppearance_AppCompat_Button = 0x16f7;
        public static final int TextAppearance_AppCompat_Caption = 0x16f8;
        public static final int TextAppearance_AppCompat_Display1 = 0x16f9;
        public static final int TextAppearance_AppCompat_Display2 = 0x16fa;
        public static final int TextAppearance_AppCompat_Display3 = 0x16fb;
        public static final int TextAppearance_AppCompat_Display4 = 0x16fc;
        public static final int TextAppearance_AppCompat_Headline = 0x16fd;
        public static final int TextAppearance_AppCompat_Inverse = 0x16fe;
        public static final int TextAppearance_AppCompat_Large = 0x16ff;
        /**
         * The count carries from 0x16ff to 0x1700 here with no gap. Values stay consecutive across
         * the hex digit boundary.
         */
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x1700;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x1701;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x1702;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1703;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1704;
        public static final int TextAppearance_AppCompat_Medium = 0x1705;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x1706;
        public static final int TextAppearance_AppCompat_Menu = 0x1707;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x1708;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x1709;
        public static final int TextAppearance_AppCompat_Small = 0x170a;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x170b;
        public static final int TextAppearance_AppCompat_Subhead = 0x170c;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x170d;
        public static final int TextAppearance_AppCompat_Title = 0x170e;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x170f;
        public static final int TextAppearance_AppCompat_Tooltip = 0x1710;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1711;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1712;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1713;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1714;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x1715;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x1716;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x1717;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x1718;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x1719;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x171a;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x171b;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x171c;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x171d;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x171e;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x171f;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1720;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1721;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x1722;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1723;
        /**
         * TextAppearance_Compat follows every TextAppearance_AppCompat name because 'C' (0x43) is
         * greater than 'A' (0x41).
         */
        public static final int TextAppearance_Compat_Notification = 0x1724;
        public static final int TextAppearance_Compat_Notification_Info = 0x1725;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x1726;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x1727;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x1728;
        public static final int TextAppearance_Compat_Notification_Media = 0x1729;
        public static final int TextAppearance_Compat_Notification_Time = 0x172a;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x172b;
        public static final int TextAppearance_Compat_Notification_Title = 0x172c;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x172d;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x172e;
        public static final int TextAppearance_Design_Counter = 0x172f;
        public static final int TextAppearance_Design_Counter_Overflow = 0x1730;
        public static final int TextAppearance_Design_Error = 0x1731;
        public static final int TextAppearance_Design_HelperText = 0x1732;
        public static final int TextAppearance_Design_Hint = 0x1733;
        public static final int TextAppearance_Design_Placeholder = 0x1734;
        public static final int TextAppearance_Design_Prefix = 0x1735;
        public static final int TextAppearance_Design_Snackbar_Message = 0x1736;
        public static final int TextAppearance_Design_Suffix = 0x1737;
        public static final int TextAppearance_Design_Tab = 0x1738;
        public static final int TextAppearance_MaterialComponents_Badge = 0x1739;
        public static final int TextAppearance_MaterialComponents_Body1 = 0x173a;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x173b;
        public static final int TextAppearance_MaterialComponents_Button = 0x173c;
        public static final int TextAppearance_MaterialComponents_Caption = 0x173d;
        public static final int TextAppearance_MaterialComponents_Chip = 0x173e;
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x173f;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x1740;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x1741;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x1742;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x1743;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x1744;
        public static final int TextAppearance_MaterialComponents_Overline = 0x1745;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x1746;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x1747;
        public static final int TextAppearance_MaterialComponents_Tooltip = 0x1748;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1749;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x174a;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x174b;
        /**
         * ThemeOverlayColorAccentRed comes before all ThemeOverlay_ names because 'C' sorts below
         * '_'. The same rule puts ThemeOverlay ahead of Theme_ further down.
         */
        public static final int ThemeOverlayColorAccentRed = 0x174c;
        public static final int ThemeOverlay_AppCompat = 0x174d;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x174e;
        public static final int ThemeOverlay_AppCompat_Dark = 0x174f;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x1750;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x1751;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x1752;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x1753;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x1754;
        public static final int ThemeOverlay_AppCompat_Light = 0x1755;
        public static final int ThemeOverlay_Design_TextInputEditText = 0x1756;
        public static final int ThemeOverlay_MaterialComponents = 0x1757;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1758;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x1759;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x175a;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x175b;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x175c;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x175d;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x175e;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x175f;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x1760;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x1761;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x1762;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x1763;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x1764;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x1765;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x1766;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1767;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x1768;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x1769;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x176a;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x176b;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x176c;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x176d;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x176e;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x176f;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x1770;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x1771;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x1772;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x1773;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x1774;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x1775;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x1776;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1777;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x1778;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x1779;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x177a;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x177b;
        /**
         * Theme_ names start only after the whole ThemeOverlay group. "ThemeO..." compares 'O'
         * (0x4f) against '_' (0x5f), so "Theme_" sorts later.
         */
        public static final int Theme_AppCompat = 0x177c;
        public static final int Theme_AppCompat_CompactMenu = 0x177d;
        public static final int Theme_AppCompat_DayNight = 0x177e;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x177f;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x1780;
        /**
         * DialogWhenLarge sorts before Dialog_Alert and Dialog_MinWidth because 'W' is below '_'.
         * The same pattern repeats for the plain and Light Dialog variants below.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x1781;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x1782;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x1783;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x1784;
        public static final int Theme_AppCompat_Dialog = 0x1785;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x1786;
        public static final int Theme_AppCompat_Dialog_Alert = 0x1787;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x1788;
        public static final int Theme_AppCompat_Empty = 0x1789;
        public static final int Theme_AppCompat_Light = 0x178a;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x178b;
        public static final int Theme_AppCompat_Light_Dialog = 0x178c;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x178d;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x178e;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x178f;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x1790;
        public static final int Theme_AppCompat_NoActionBar = 0x1791;
        /**
         * Theme_Cloudstudy sorts between Theme_AppCompat_* and Theme_Design by its second
         * character after the underscore. 'l' is lowercase and compares above 'A' in "AppCompat".
         * 'C' compares below 'D' in "Design".
         */
        public static final int Theme_Cloudstudy = 0x1792;
        public static final int Theme_Design = 0x1793;
        public static final int Theme_Design_BottomSheetDialog = 0x1794;
        public static final int Theme_Design_Light = 0x1795;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x1796;
        public static final int Theme_Design_Light_NoActionBar = 0x1797;
        public static final int Theme_Design_NoActionBar = 0x1798;
        public static final int Theme_MaterialComponents = 0x1799;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x179a;
        public static final int Theme_MaterialComponents_Bridge = 0x179b;
        /**
         * This is the highest value of the run, 0x1672 + 298. If a name is inserted at its sorted
         * place and the run stays gapless, every value after it moves up by one. So the number
         * held by a given name can change whenever the list changes, and code should refer to the
         * field, not the number.
         */
        public static final int Theme_MaterialComponents_CompactMenu = 0x179c;
    }
}
