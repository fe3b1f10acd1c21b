package com.galmetra.android.defaults;

/**
 * Holds only nested classes of int constants and has no members of its own. Being final, it cannot
 * be subclassed to add or shadow constants.
 */
public final class R2 {
  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. It can
   * appear in switch case labels and annotation arguments, which a non-final or computed field
   * could not. Java copies such values into every class that reads them. After a value here
   * changes, every user must be recompiled, or it keeps using the old number.
   */
  public static final class attr {
    /**
     * The values run from 911 to 1398 with no gaps and no repeats, one number per name across all
     * 488 fields. Code that tells attributes apart by value relies on this. When adding or
     * changing an entry, pick a number outside the range already in use rather than reusing one.
     */
    public static final int listPreferredItemPaddingLeft=911;
    public static final int listPreferredItemPaddingRight=912;
    public static final int listPreferredItemPaddingStart=913;
    public static final int listView_arrowDownImg=914;
    public static final int listView_arrowUpImg=915;
    public static final int listView_emptyView=916;
    public static final int listView_loadingImg=917;
    public static final int listView_pageSize=918;
    public static final int listView_pullDownMaxHeight=919;
    public static final int logo=920;
    public static final int logoDescription=921;
    public static final int loopCount=922;
    public static final int mainColor=923;
    public static final int mainLayoutId=924;
    public static final int matchDeviation=925;
    public static final int materialAlertDialogBodyTextStyle=926;
    public static final int materialAlertDialogTheme=927;
    public static final int materialAlertDialogTitleIconStyle=928;
    public static final int materialAlertDialogTitlePanelStyle=929;
    public static final int materialAlertDialogTitleTextStyle=930;
    public static final int materialButtonOutlinedStyle=931;
    public static final int materialButtonStyle=932;
    public static final int materialButtonToggleGroupStyle=933;
    public static final int materialCalendarDay=934;
    public static final int materialCalendarFullscreenTheme=935;
    public static final int materialCalendarHeaderConfirmButton=936;
    public static final int materialCalendarHeaderDivider=937;
    public static final int materialCalendarHeaderLayout=938;
    public static final int materialCalendarHeaderSelection=939;
    public static final int materialCalendarHeaderTitle=940;
    public static final int materialCalendarHeaderToggleButton=941;
    public static final int materialCalendarStyle=942;
    public static final int materialCalendarTheme=943;
    public static final int materialCardViewStyle=944;
    public static final int materialThemeOverlay=945;
    public static final int maxAcceleration=946;
    public static final int maxActionInlineWidth=947;
    public static final int maxButtonHeight=948;
    public static final int maxCharacterCount=949;
    public static final int maxHeight=950;
    public static final int maxImageSize=951;
    public static final int maxLines=952;
    public static final int maxProgress=953;
    public static final int maxVelocity=954;
    public static final int maxWidth=955;
    public static final int mdActiveIndicator=956;
    public static final int mdAllowIndicatorAnimation=957;
    public static final int mdContentBackground=958;
    public static final int mdDrawOverlay=959;
    public static final int mdDrawerClosedUpContentDescription=960;
    public static final int mdDrawerOpenUpContentDescription=961;
    public static final int mdDropShadow=962;
    public static final int mdDropShadowColor=963;
    public static final int mdDropShadowEnabled=964;
    public static final int mdDropShadowSize=965;
    public static final int mdMaxAnimationDuration=966;
    public static final int mdMenuBackground=967;
    public static final int mdMenuSize=968;
    public static final int mdPosition=969;
    public static final int mdSlideDrawable=970;
    public static final int mdTouchBezelSize=971;
    public static final int md_background_color=972;
    public static final int md_button_casing=973;
    public static final int md_button_selector=974;
    public static final int md_color_button_text=975;
    public static final int md_color_content=976;
    public static final int md_color_hint=977;
    public static final int md_color_title=978;
    public static final int md_color_widget=979;
    public static final int md_color_widget_unchecked=980;
    public static final int md_corner_radius=981;
    public static final int md_divider_color=982;
    public static final int md_font_body=983;
    public static final int md_font_button=984;
    public static final int md_font_title=985;
    public static final int md_item_selector=986;
    public static final int md_line_spacing_body=987;
    public static final int md_ripple_color=988;
    public static final int mdtp_theme_dark=989;
    public static final int measureWithLargestChild=990;
    public static final int menu=991;
    public static final int menuDrawerStyle=992;
    public static final int middlePadding=993;
    public static final int min=994;
    public static final int minHeight=995;
    public static final int minRippleWidth=996;
    public static final int minSweepAngle=997;
    public static final int minTextSize=998;
    public static final int minTouchTargetSize=999;
    /**
     * 1000 is just one more value in the sequence, after minTouchTargetSize at 999. It has no
     * special meaning as a boundary.
     */
    public static final int minWidth=1000;
    public static final int ml_border_color=1001;
    public static final int ml_border_width=1002;
    public static final int ml_press_alpha=1003;
    public static final int ml_press_color=1004;
    public static final int ml_radius=1005;
    public static final int ml_shape_type=1006;
    public static final int mock_diagonalsColor=1007;
    public static final int mock_label=1008;
    public static final int mock_labelBackgroundColor=1009;
    public static final int mock_labelColor=1010;
    public static final int mock_showDiagonals=1011;
    public static final int mock_showLabel=1012;
    public static final int mode=1013;
    public static final int mode_iv=1014;
    public static final int motionDebug=1015;
    public static final int motionInterpolator=1016;
    public static final int motionPathRotate=1017;
    public static final int motionProgress=1018;
    public static final int motionStagger=1019;
    public static final int motionTarget=1020;
    public static final int motion_postLayoutCollision=1021;
    public static final int motion_triggerOnCollision=1022;
    public static final int moveWhenScrollAtTop=1023;
    public static final int multiChoiceItemLayout=1024;
    public static final int musicBackgroundColor=1025;
    public static final int musicBackgroundHeight=1026;
    public static final int musicBackgroundWidth=1027;
    public static final int musicProgressColor=1028;
    public static final int musicProgressThickness=1029;
    public static final int musicProgressThicknessColor=1030;
    public static final int musicProgressWidth=1031;
    public static final int navigationContentDescription=1032;
    public static final int navigationIcon=1033;
    public static final int navigationMode=1034;
    public static final int navigationViewStyle=1035;
    public static final int negativeButtonText=1036;
    public static final int nestedScrollFlags=1037;
    public static final int nestedScrollViewStyle=1038;
    /**
     * The name is used exactly as spelled. Any reference to this constant must match it character
     * for character, since renaming the field breaks every class that refers to it.
     */
    public static final int noremal_backgournd_pressed=1039;
    public static final int number=1040;
    public static final int numericModifiers=1041;
    public static final int onCross=1042;
    public static final int onHide=1043;
    public static final int onNegativeCross=1044;
    public static final int onPositiveCross=1045;
    public static final int onShow=1046;
    public static final int onTouchUp=1047;
    public static final int onlyHalfStar=1048;
    public static final int order=1049;
    public static final int orderingFromXml=1050;
    public static final int outAlpha=1051;
    public static final int outBackgroundColor=1052;
    public static final int outDirection=1053;
    public static final int outRadius=1054;
    public static final int outerBorderColor=1055;
    public static final int outerBorderWidth=1056;
    public static final int overlapAnchor=1057;
    public static final int overlay=1058;
    public static final int paddingBottomNoButtons=1059;
    public static final int paddingBottomSystemWindowInsets=1060;
    public static final int paddingEnd=1061;
    public static final int paddingLeftSystemWindowInsets=1062;
    public static final int paddingRightSystemWindowInsets=1063;
    public static final int paddingStart=1064;
    public static final int paddingTopNoTitle=1065;
    public static final int panEnabled=1066;
    public static final int panelBackground=1067;
    public static final int panelMenuListTheme=1068;
    public static final int panelMenuListWidth=1069;
    public static final int passwordToggleContentDescription=1070;
    public static final int passwordToggleDrawable=1071;
    public static final int passwordToggleEnabled=1072;
    public static final int passwordToggleTint=1073;
    public static final int passwordToggleTintMode=1074;
    public static final int pathMotionArc=1075;
    public static final int path_percent=1076;
    public static final int percentHeight=1077;
    public static final int percentWidth=1078;
    public static final int percentX=1079;
    public static final int percentY=1080;
    public static final int perpendicularPath_percent=1081;
    public static final int persistent=1082;
    public static final int picture_ac_preview_bottom_bg=1083;
    public static final int picture_ac_preview_complete_textColor=1084;
    public static final int picture_ac_preview_title_bg=1085;
    public static final int picture_ac_preview_title_textColor=1086;
    public static final int picture_arrow_down_icon=1087;
    public static final int picture_arrow_up_icon=1088;
    public static final int picture_bottom_bg=1089;
    public static final int picture_checked_style=1090;
    public static final int picture_complete_textColor=1091;
    public static final int picture_container_backgroundColor=1092;
    public static final int picture_crop_status_color=1093;
    public static final int picture_crop_title_color=1094;
    public static final int picture_crop_toolbar_bg=1095;
    /**
     * Declaration order is by name, not by value. This field holds 1098, while the two fields
     * below it hold 1096 and 1097. Code must not assume that a later field has a larger value, or
     * derive one constant from another by adding an offset.
     */
    public static final int picture_folder_checked_dot=1098;
    /**
     * 1096 is declared after 1098, so the numbers are not monotonic across this group. Sorting
     * these fields by name does not sort them by value.
     */
    public static final int picture_folder_textColor=1096;
    public static final int picture_folder_textSize=1097;
    public static final int picture_leftBack_icon=1099;
    public static final int picture_num_style=1100;
    public static final int picture_original_check_style=1101;
    public static final int picture_original_text_color=1102;
    public static final int picture_preview_leftBack_icon=1103;
    public static final int picture_preview_textColor=1104;
    public static final int picture_right_textColor=1105;
    /**
     * The same inversion occurs here: 1107 comes before 1106, because the field names sort by
     * character, not by the words they contain. The numbers are still unique, so nothing shares a
     * value.
     */
    public static final int picture_statusFontColor=1107;
    /**
     * Together with the field above, this fills 1106 and 1107, so the range stays without gaps
     * despite the swapped order.
     */
    public static final int picture_status_color=1106;
    public static final int picture_style_checkNumMode=1108;
    public static final int picture_style_numComplete=1109;
    public static final int picture_title_textColor=1110;
    public static final int picture_titleBar_height=1111;
    public static final int picture_titleRightArrow_LeftPadding=1112;
    public static final int pinchToZoomEnabled=1113;
    public static final int pivotAnchor=1114;
    public static final int placeholder=1115;
    public static final int placeholderText=1116;
    public static final int placeholderTextAppearance=1117;
    public static final int placeholderTextColor=1118;
    public static final int placeholder_emptyVisibility=1119;
    public static final int played_ad_marker_color=1120;
    public static final int played_color=1121;
    public static final int player_layout_id=1122;
    public static final int plvBackgroundColor=1123;
    public static final int plvBottomLeftRadius=1124;
    public static final int plvBottomRightRadius=1125;
    public static final int plvDrag=1126;
    public static final int plvGradientColors=1127;
    public static final int plvGradientEndColor=1128;
    public static final int plvGradientMiddleColor=1129;
    public static final int plvGradientOrientation=1130;
    public static final int plvGradientStartColor=1131;
    public static final int plvMainColor=1132;
    public static final int plvMainRadius=1133;
    public static final int plvMaxX=1134;
    public static final int plvMaxY=1135;
    public static final int plvMinX=1136;
    public static final int plvMinY=1137;
    public static final int plvRadius=1138;
    public static final int plvScale=1139;
    public static final int plvTopLeftRadius=1140;
    public static final int plvTopRightRadius=1141;
    public static final int popupMenuBackground=1142;
    public static final int popupMenuStyle=1143;
    public static final int popupTheme=1144;
    public static final int popupWindowStyle=1145;
    public static final int positiveButtonText=1146;
    public static final int precision=1147;
    public static final int preferenceActivityStyle=1148;
    public static final int preferenceCategoryStyle=1149;
    public static final int preferenceFragmentCompatStyle=1150;
    public static final int preferenceFragmentListStyle=1151;
    public static final int preferenceFragmentPaddingSide=1152;
    public static final int preferenceFragmentStyle=1153;
    public static final int preferenceHeaderPanelStyle=1154;
    public static final int preferenceInformationStyle=1155;
    public static final int preferenceLayoutChild=1156;
    public static final int preferenceListStyle=1157;
    public static final int preferencePanelStyle=1158;
    public static final int preferenceScreenStyle=1159;
    public static final int preferenceStyle=1160;
    public static final int preferenceTheme=1161;
    public static final int prefixText=1162;
    public static final int prefixTextAppearance=1163;
    public static final int prefixTextColor=1164;
    public static final int preserveIconSpacing=1165;
    public static final int pressedTranslationZ=1166;
    public static final int progress=1167;
    /**
     * The spelling of this name is part of its identity as a field. The related
     * progressBarBankgroundStyle below uses the same spelling, and both must be referenced as
     * written.
     */
    public static final int progressBankgroundColor=1168;
    public static final int progressBarBankgroundStyle=1169;
    public static final int progressBarFrameHeight=1170;
    public static final int progressBarPadding=1171;
    public static final int progressBarStyle=1172;
    public static final int progressColor=1173;
    public static final int progressLayout=1174;
    public static final int progressStyle=1175;
    public static final int progressTextColor=1176;
    public static final int progressTextSize=1177;
    public static final int progress_color=1178;
    public static final int progressedWidth=1179;
    public static final int psb_backgroundColor=1180;
    public static final int psb_max=1181;
    public static final int psb_progress=1182;
    public static final int psb_progressColor=1183;
    public static final int psb_progressHeight=1184;
    public static final int psb_thumbBackground=1185;
    public static final int pstsDividerColor=1186;
    public static final int pstsDividerPadding=1187;
    public static final int pstsIndicatorColor=1188;
    public static final int pstsIndicatorHeight=1189;
    public static final int pstsIndicatorPadding=1190;
    public static final int pstsScrollOffset=1191;
    public static final int pstsShouldExpand=1192;
    public static final int pstsTabBackground=1193;
    public static final int pstsTabPaddingLeftRight=1194;
    public static final int pstsTextAllCaps=1195;
    public static final int pstsUnderlineColor=1196;
    public static final int pstsUnderlineHeight=1197;
    public static final int queryBackground=1198;
    public static final int queryHint=1199;
    public static final int queryPatterns=1200;
    public static final int quickScaleEnabled=1201;
    public static final int qusnap_back_icon=1202;
    public static final int qusnap_back_icon_disable=1203;
    public static final int qusnap_background_color=1204;
    public static final int qusnap_beauty_icon=1205;
    public static final int qusnap_beauty_icon_visibility=1206;
    public static final int qusnap_complete_icon=1207;
    public static final int qusnap_complete_icon_visibility=1208;
    public static final int qusnap_crop_icon_transform=1209;
    public static final int qusnap_crop_icon_transform_visibility=1210;
    public static final int qusnap_crop_seek_frame=1211;
    public static final int qusnap_crop_seek_padding_color=1212;
    public static final int qusnap_crop_sweep_left=1213;
    public static final int qusnap_crop_sweep_right=1214;
    public static final int qusnap_crop_time_txt_color=1215;
    public static final int qusnap_crop_time_txt_size=1216;
    public static final int qusnap_crop_txt_visibility=1217;
    public static final int qusnap_delete_icon=1218;
    public static final int qusnap_delete_icon_visibility=1219;
    public static final int qusnap_gallery_icon=1220;
    public static final int qusnap_gallery_icon_disable=1221;
    public static final int qusnap_gallery_icon_visibility=1222;
    public static final int qusnap_record_icon=1223;
    public static final int qusnap_record_icon_visibility=1224;
    public static final int qusnap_switch_camera_icon=1225;
    public static final int qusnap_switch_camera_icon_visibility=1226;
    public static final int qusnap_switch_light_icon=1227;
    public static final int qusnap_switch_light_icon_disable=1228;
    public static final int qusnap_switch_light_icon_visibility=1229;
    public static final int qusnap_time_line_pos_y=1230;
    public static final int qusnap_time_txt_color=1231;
    public static final int qusnap_time_txt_size=1232;
    public static final int qusnap_time_txt_visibility=1233;
    public static final int qusnap_timeline_backgound_color=1234;
    public static final int qusnap_timeline_del_backgound_color=1235;
    public static final int qusnap_tint_color=1236;
    public static final int radioButtonStyle=1237;
    public static final int radioButton_check_text_color=1238;
    public static final int radioButton_checkedDisabledImg=1239;
    public static final int radioButton_checkedEnabledImg=1240;
    public static final int radioButton_disable_text_color=1241;
    public static final int radioButton_locationImg=1242;
    public static final int radioButton_text_color=1243;
    public static final int radioButton_uncheckedDisnableImg=1244;
    public static final int radioButton_uncheckedEnabledImg=1245;
    /**
     * radiu and radius are two separate fields, 1246 and 1247. A reference to one never resolves
     * to the other.
     */
    public static final int radiu=1246;
    public static final int radius=1247;
    public static final int radius_iv=1248;
    public static final int rangeFillColor=1249;
    public static final int rating=1250;
    public static final int ratingBarStyle=1251;
    public static final int ratingBarStyleIndicator=1252;
    public static final int ratingBarStyleSmall=1253;
    public static final int ratio=1254;
    public static final int rectRadius=1255;
    public static final int rectwidth=1256;
    public static final int recyclerClipToPadding=1257;
    public static final int recyclerPadding=1258;
    public static final int recyclerPaddingBottom=1259;
    public static final int recyclerPaddingLeft=1260;
    public static final int recyclerPaddingRight=1261;
    public static final int recyclerPaddingTop=1262;
    public static final int recyclerViewStyle=1263;
    public static final int region_heightLessThan=1264;
    public static final int region_heightMoreThan=1265;
    public static final int region_widthLessThan=1266;
    public static final int region_widthMoreThan=1267;
    public static final int repeat_toggle_modes=1268;
    public static final int resize_mode=1269;
    public static final int reverseLayout=1270;
    public static final int rewind_increment=1271;
    public static final int rightEdgeSwipeOffset=1272;
    public static final int rightIconExpandId=1273;
    public static final int rightIconId=1274;
    public static final int rightViewId=1275;
    public static final int ringtonePreferenceStyle=1276;
    public static final int rippleColor=1277;
    public static final int round=1278;
    public static final int roundColor=1279;
    public static final int roundHeight=1280;
    public static final int roundPercent=1281;
    public static final int roundProgressColor=1282;
    public static final int roundWidth=1283;
    public static final int round_as_circle=1284;
    public static final int round_corner=1285;
    public static final int round_corner_bottom_left=1286;
    public static final int round_corner_bottom_right=1287;
    public static final int round_corner_top_left=1288;
    public static final int round_corner_top_right=1289;
    public static final int saturation=1290;
    public static final int scaleType=1291;
    public static final int scopeUris=1292;
    public static final int scrimAnimationDuration=1293;
    public static final int scrimBackground=1294;
    public static final int scrimVisibleHeightTrigger=1295;
    public static final int scrollOffset=1296;
    public static final int scroll_first_delay=1297;
    public static final int scroll_interval=1298;
    public static final int scroll_mode=1299;
    public static final int scrollbarStyle=1300;
    public static final int scrubber_color=1301;
    public static final int scrubber_disabled_size=1302;
    public static final int scrubber_dragged_size=1303;
    public static final int scrubber_drawable=1304;
    public static final int scrubber_enabled_size=1305;
    public static final int searchHintIcon=1306;
    public static final int searchIcon=1307;
    public static final int searchViewStyle=1308;
    public static final int seekBarIncrement=1309;
    public static final int seekBarPreferenceStyle=1310;
    public static final int seekBarStyle=1311;
    public static final int selectable=1312;
    public static final int selectableItemBackground=1313;
    public static final int selectableItemBackgroundBorderless=1314;
    public static final int selectionRequired=1315;
    public static final int shapeAppearance=1316;
    public static final int shapeAppearanceLargeComponent=1317;
    public static final int shapeAppearanceMediumComponent=1318;
    public static final int shapeAppearanceOverlay=1319;
    public static final int shapeAppearanceSmallComponent=1320;
    public static final int shortcutMatchRequired=1321;
    public static final int shouldDisableView=1322;
    public static final int shouldExpand=1323;
    public static final int showAsAction=1324;
    public static final int showDividers=1325;
    public static final int showLines=1326;
    public static final int showMotionSpec=1327;
    public static final int showPaths=1328;
    public static final int showSeekBarValue=1329;
    public static final int showText=1330;
    public static final int showTitle=1331;
    public static final int show_buffering=1332;
    public static final int show_mode=1333;
    public static final int show_shuffle_button=1334;
    public static final int show_timeout=1335;
    public static final int shrinkMotionSpec=1336;
    public static final int shutter_background_color=1337;
    public static final int signbackColor=1338;
    public static final int signpenColor=1339;
    public static final int signpenWidth=1340;
    public static final int singleChoiceItemLayout=1341;
    public static final int singleLine=1342;
    public static final int singleLineTitle=1343;
    public static final int singleSelection=1344;
    public static final int sizePercent=1345;
    public static final int sizeToFit=1346;
    public static final int sliderStyle=1347;
    public static final int snackbarButtonStyle=1348;
    public static final int snackbarStyle=1349;
    public static final int snackbarTextViewStyle=1350;
    public static final int spanCount=1351;
    public static final int spinBars=1352;
    public static final int spinnerDropDownItemStyle=1353;
    public static final int spinnerStyle=1354;
    public static final int splitTrack=1355;
    public static final int sr_backToKeepDuration=1356;
    public static final int sr_backToKeepFooterDuration=1357;
    public static final int sr_backToKeepHeaderDuration=1358;
    public static final int sr_closeDuration=1359;
    public static final int sr_closeFooterDuration=1360;
    public static final int sr_closeHeaderDuration=1361;
    public static final int sr_content=1362;
    public static final int sr_customLayout=1363;
    public static final int sr_emptyLayout=1364;
    public static final int sr_enableKeep=1365;
    public static final int sr_enableLoadMore=1366;
    public static final int sr_enableOverScroll=1367;
    public static final int sr_enablePinContent=1368;
    public static final int sr_enablePullToRefresh=1369;
    public static final int sr_enableRefresh=1370;
    public static final int sr_errorLayout=1371;
    public static final int sr_footerBackgroundColor=1372;
    public static final int sr_headerBackgroundColor=1373;
    public static final int sr_maxMoveRatio=1374;
    public static final int sr_maxMoveRatioOfFooter=1375;
    public static final int sr_maxMoveRatioOfHeader=1376;
    public static final int sr_mode=1377;
    public static final int sr_ratioOfFooterToRefresh=1378;
    public static final int sr_ratioOfHeaderToRefresh=1379;
    public static final int sr_ratioToKeep=1380;
    public static final int sr_ratioToKeepFooter=1381;
    public static final int sr_ratioToKeepHeader=1382;
    public static final int sr_ratioToRefresh=1383;
    public static final int sr_resistance=1384;
    public static final int sr_resistanceOfFooter=1385;
    public static final int sr_resistanceOfHeader=1386;
    public static final int sr_stickyFooter=1387;
    public static final int sr_stickyHeader=1388;
    public static final int sr_style=1389;
    public static final int src=1390;
    public static final int srcCompat=1391;
    public static final int src_wh=1392;
    public static final int srlAccentColor=1393;
    public static final int srlClassicsSpinnerStyle=1394;
    public static final int srlDisableContentWhenLoading=1395;
    public static final int srlDisableContentWhenRefresh=1396;
    public static final int srlDragRate=1397;
    /**
     * This is the highest value in the class. A new attribute added after it in name order would
     * continue from 1399, keeping the range unbroken.
     */
    public static final int srlDrawableArrow=1398;
  }

}
