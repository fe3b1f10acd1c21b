/*
 * Holds URL path pieces and route names used to build web links. Values beginning with a slash are
 * paths. Bare words such as myCourse or myExam are route names. Several values end in =, / or a
 * hash route, which is where a concatenated value would follow directly.
 */
package com.galmetra.android.defaults.square.constants;

public class ModelLink {

	/**默认的网关地址*/
    public static final String DEFAULT_COMPANY_BODY ="/wx/a/b";
    public static final String INDEX_BODY ="/index.do";
	public static final String WX_Main_BODY = "/wx/html/front";
	public static final String IMALL_BODY = "/imall/html/user/mobile";
	public static final String Race_Main_BODY = "/race-mobile/mobile";
	public static final String Study_Mall_Body = "/xmall/mobile/index";
	public static final String IS_NEIGOU_USER = "/is/html/neigou/neigou.user.do";

	/**定义Web连接*/
	public static final String ELS_LEARNING_MAP = "/elsMap/selectMap.do";
	/**
	 * INDEX_BODY followed by the hash route #/subjectDetail/, ending in a slash.
	 */
	public static final String SUBJECT_DETAIL = "/index.do#/subjectDetail/";
	/**
	 * Ends at the query key, so appending 42 gives /elsMap/difStage.do?rmProjectId=42.
	 */
	public static final String MAP_DETAIL = "/elsMap/difStage.do?rmProjectId=";
	public static final String MAP = "myLeanRoadMap";
	public static final String SUBJECT = "mySubject";
	public static final String QUICKMYSUBJECT = "quickMySubject";
	public static final String IM = "myMsg";
	public static final String ELS = "myCourse";
	public static final String QA = "myQa";
	public static final String EMS = "myExam";
	public static final String EMSJ = "myJudge";
    /**
     * Shares the /index.do#/ prefix with AF_DETAIL and EMSJ_DETAIL.
     */
    public static final String EMS_DETAIL_HTLJ = "/index.do#/myExam/examTrans/";
	public static final String OEM = "myOem";
	public static final String CMS = "myNews";
	public static final String WB = "myWb";
	public static final String QSM = "myQuestionnaire";
	public static final String IS = "myIsStore";
	public static final String AF = "myAf";
	public static final String MY_TMS = "myTms";
	public static final String KM = "myKm";
    public static final String MY_STUDY_MALL = "/index.html";

    public static final String MY_ERM="myErm";
    public static final String mySign = "mySign";
    public static final String GIFT_CARDS = "/mobileCards.do";
    public static final String DISCOUNT_COUPONS = "/mobileCouponList.do";
    public static final String myShipping_address = "/cardAddress.do";

    /**
     * Unlike AF_DETAIL and EMSJ_DETAIL, this starts at the hash with no /index.do in front, as
     * QA_WENDA_DETAIL and ELS_DETAIL also do.
     */
    public static final String QSM_DETAIL = "#/qsmInfo/";
    public static final String AF_DETAIL = "/index.do#/myAf/";
    public static final String OEM_DETAIL = "/oem/objectList.do?projectId=";
	public static final String EMSJ_DETAIL = "/index.do#/toMarking/";

    /**
     * Only a query key with its equals sign, with no path or question mark.
     */
    public static final String RACE = "titleName=";

    public static final String QA_WENDA_DETAIL = "#/toQuestionDetail/";

    /**
     * Ends at the elsSign= key, so anything concatenated after it becomes that parameter's value.
     */
    public static final String OA_BODY = "/oa/html/workflowInstanceMobile/workflowInstanceMobile.toBudgetab.do?elsSign=";

    public static final String ELS_DETAIL = "#/courseInfo/";
}
