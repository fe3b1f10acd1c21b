/*
 * Handles the home screen's requests to open modules, banners and URLs that arrive over CC. onCall
 * matches the action name to an index and calls one handler with the CC and its Context. Each
 * handler builds a URL or target from its parameters, opens a web page, native module or activity,
 * and sends a success result before it returns. Handlers work only when the Activity check on the
 * CC returns false.
 */
package com.galmetra.android.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.home.util.ExtendBarUtils;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.square.ui.AppSquareActivity;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.CCUtils;

public class BizHomeProvideComponent implements IComponent {
    public BizHomeProvideComponent() {
    }

    /**
     * Index numbers do not follow the order of the hash cases; they only need to match the second
     * switch, and an unmatched name keeps -1 and gets the unsupported-action error.
     */
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        Context context = cc.getContext();
        byte actionIndex = -1;
        switch (actionName.hashCode()) {
            case -1094323169:
                if (actionName.equals("home_open_other_app_module_banner_provide")) {
                    actionIndex = 1;
                }
                break;
            case -1641159662:
                if (actionName.equals("home_open_other_app_module_all_provide")) {
                    actionIndex = 0;
                }
                break;
            case 510745328:
                if (actionName.equals("home_open_other_app_module_race_detail_provide")) {
                    actionIndex = 4;
                }
                break;
            case 422347053:
                if (actionName.equals("home_open_other_app_module_study_subject_detail_provide")) {
                    actionIndex = 3;
                }
                break;
            case 1657551903:
                if (actionName.equals("home_open_default_app_module_provide")) {
                    actionIndex = 5;
                }
                break;
            case 162048188:
                if (actionName.equals("home_open_url_provide")) {
                    actionIndex = 2;
                }
        }

        switch(actionIndex) {
            case 0:
                this.openOtherAppModuleAll(cc, context);
                break;
            case 1:
                this.openOtherAppModuleBanner(cc, context);
                break;
            case 2:
                this.openUrl(cc, context);
                break;
            case 3:
                this.openOtherAppModuleStudySubjectDetail(cc, context);
                break;
            case 4:
                this.openOtherAppModuleRaceDetail(cc, context);
                break;
            case 5:
                this.openDefaultAppModule(cc, context);
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }

        // Every handler sends its result before returning, so onCall always returns false.
        return false;
    }

    /**
     * A missing title or URL falls back to an empty string rather than null.
     */
    private void openUrl(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String moduleTitle = (String)cc.getParamItem("module_title", "");
            String moduleUrl = (String)cc.getParamItem("module_url", "");
            ExtensionsKt.intent2TbcWeb(context, moduleTitle, moduleUrl, null);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * The module name is passed both as the app key and, through getAppName, as the display name.
     */
    private void openDefaultAppModule(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String moduleName = (String)cc.getParamItem("module_name", "");
            // The context is cast to Activity here.
            MobileAppUtil.openDefaultApp((Activity)context, moduleName, MobileAppUtil.getAppName(moduleName), "");
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Builds the race detail page URL from fixed constants, the current host, the session id, app
     * version and race id.
     */
    private void openOtherAppModuleRaceDetail(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String detailId = (String)cc.getParamItem("module_detailId", "");
            // For detailId "42" the query reads
            // eln_session_id=…&cloud_version=…&raceId=42&mobileType=android, then the language
            // cookie part; a missing id gives an empty raceId.
            String url = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + GlobalH5UrlDefine.raceDetailUrl + "?eln_session_id=" + MainApplication.getSessionId() + "&cloud_version=" + AppInfoUtil.getVersionName() + "&raceId=" + detailId + "&mobileType=android" + MeUtil.appendLanguageCookie();
            ExtensionsKt.intent2TbcWeb(context, null, url, null);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Records a subject-loading event before opening the subject management detail link, formatted
     * for "STUDY".
     */
    private void openOtherAppModuleStudySubjectDetail(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String detailId = (String)cc.getParamItem("module_detailId", "");
            CkEventCollectionUtil.ResNewSubjectLoading();
            String url = LinkUtil.getFormatLink(MobileAppUtil.getModelDetailLink("els_subject_manage", detailId), "STUDY");
            // The page title comes from the default name of "els_subject_manage", not from a
            // parameter.
            ExtensionsKt.intent2TbcWeb(context, MobileAppUtil.getAppDefaultName("els_subject_manage", null),url, null);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Opens AppSquareActivity with no extras.
     */
    private void openOtherAppModuleAll(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            Intent intent = new Intent(context, AppSquareActivity.class);
            context.startActivity(intent);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * The unkeyed parameter must be a JSON PopularizeBean; its link title is logged as a banner
     * event, then source type, URL, title, popularize id and resource id go to the extend-bar
     * detail.
     */
    private void openOtherAppModuleBanner(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            CloudSettingBean.PopularizeBean popularizeBean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), CloudSettingBean.PopularizeBean.class);
            CkEventCollectionUtil.pushEntranceBannerData(popularizeBean.getLinkTitle());
            ExtendBarUtils.intentExtendBarDetail(context, popularizeBean.getSourceType(), popularizeBean.getLinkUrl(), popularizeBean.getLinkTitle(), popularizeBean.getPopularizeId(), popularizeBean.getResourceId());
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    public String getName() {
        return "biz_home_provide";
    }
}
