/*
 * Routes taps on app tiles to the right screen or web page, and builds the names, icons and links
 * those tiles show. openApp reads an app's type and hands off to openDefaultApp for built-in
 * modules, to a launch of an installed package or a download prompt, to a light-app URL that may
 * first be fetched from the server for single sign-on, or to a material page. Built-in modules
 * start an Activity, fire a CC component call, or open the in-app web view with a URL from the
 * link builders further down. Display names come from getAppDefaultName, which swaps an unchanged
 * default Chinese name for a localized string resource. The class has no fields; its methods read
 * host, session, corp code, role and credit data from global singletons each time they are called.
 */
package com.galmetra.android.defaults.square.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.StringUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ApplicationUtil;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.util.QtkRouter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.els.ui.ElsClassifyActivity;
import com.galmetra.android.defaults.exam.ui.ExamIndexActivity;
import com.galmetra.android.defaults.link.ui.LinkMainActivity;
import com.galmetra.android.defaults.live.ui.LiveMainActivity;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.see.ui.SeeMainActivity;
import com.galmetra.android.defaults.square.api.SquareService;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;
import com.galmetra.android.defaults.tam.ui.TamMainFragment;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tmc.ui.TmcMainActivity;
import com.galmetra.android.defaults.vip.VipCourseListActivity;
import com.galmetra.android.defaults.vm.ui.VmActivity;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import java.util.List;

import rx.Observer;

/**
 * With no fields, each result depends only on the arguments and on the global singletons read
 * during the call, so the methods can be called in any order.
 */
public class MobileAppUtil {

    /**
     * Uses an explicit intent and adds no new-task flag, so the context passed in must be one that
     * can start an Activity directly, such as an Activity.
     */
    public static void openExamModule(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ExamIndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * Dispatches on appType, compared case-sensitively; a type other than the six listed,
     * including a null type, matches no branch and nothing opens.
     */
    public static void openApp(Activity activity, MobileApp app, String fromWhere) {
        String type = app.getAppType();
        if ("DEFAULT".equals(type)) {
            // For built-in modules the title goes through getAppDefaultName first, so an unchanged
            // default name is swapped for the localized one; e.g. code "up_my_course" with name
            // "课程中心" is shown with the course_center string, while a renamed tile keeps its own
            // name.
            openDefaultApp(activity, app.getAppCode(), getAppDefaultName(app.getAppCode(), app.getAppName()), fromWhere);
        } else if ("OTHER".equals(type)) {
            openOtherApp(activity, app);
        } else if ("LIGHT_APP".equals(type)) {
            openLightApp(activity, app);
        } else if ("MATERIAL".equals(type)) {//素材
            openMaterialApp(activity, app);
        } else if ("ALL".equals(type)) {
            // The all-apps tile asks the CC component "biz_discover" to run
            // "discover_intent_activity", so the screen is opened by whichever component registers
            // under that name, not by an Activity class here.
            CC.obtainBuilder("biz_discover")
                    .setActionName("discover_intent_activity")
                    .setContext(activity)
                    .build()
                    .call();
        } else if ("DEFAULT_MOBILE".equals(type)) { // "默认的公司APP"
            // For this type apkDownloadUrl holds a path, not a download link:
            // getDeaultCompanyAppLink puts protocol and host in front and the language cookie text
            // after it, then getFormatLink adds the fromWhere source.
            String url = LinkUtil.getFormatLink(getDeaultCompanyAppLink(app.getApkDownloadUrl()), fromWhere);
            // The finished company URL is written to the log only when debug mode is on.
            if (CommonConstant.getDebugMode()) {
                Log.d("MobileAppUtil", "default company url:" + url);
            }
            // The web type is null here, so no special page mode such as the anti-screencast mode
            // used for km_user is requested.
            ExtensionsKt.intent2TbcWeb(activity, getAppDefaultName(app.getAppCode(), app.getAppName()), url, null);

        }

    }

    /**
     * Maps a module code to one of three kinds of target: an Activity class set on the shared
     * intent and started at the end, a CC component call, or the in-app web view through
     * intent2TbcWeb. Branches that finish their own navigation return early; only those that set a
     * class fall through to startActivity. Codes up to "els_study_mall" match ignoring case, those
     * from "ems_my_exam" on need the exact case. appName is used as the web page title, though
     * several branches look their title up in the local data source instead.
     */
    public static void openDefaultApp(Activity activity, String appCode, String appName, String fromWhere) {
        // Created before the chain so each Activity branch only sets its class and extras;
        // branches that return early leave it unused.
        Intent intent = new Intent();
        if ("im_information_manager".equalsIgnoreCase(appCode)) {//impaas沟通
            // EimUtil opens the chat list itself, so the method returns before startActivity.
            EimUtil.navigateToChatListActivity(activity);
            return;
        } else if ("tam_activity_manage".equalsIgnoreCase(appCode)) {//招生
            intent.setClass(activity, TamMainFragment.class);
        } else if ("els_course_center".equalsIgnoreCase(appCode)) { //微课
            intent.setClass(activity, TmcMainActivity.class);
        } else if ("els_study_subject".equalsIgnoreCase(appCode)   //学习专题
                || "els_subject_manage".equalsIgnoreCase(appCode)   //专题管理
                || "quick_my_subject".equalsIgnoreCase(appCode)) {   //速记我的专题
            // Three topic codes share this branch; getModelLink gives els_study_subject and
            // els_subject_manage the "mySubject" route and quick_my_subject the "quickMySubject"
            // route, and getFormatLink then adds fromWhere.
            ExtensionsKt.intent2TbcWeb(activity, appName, LinkUtil.getFormatLink(
                    getModelLink(appCode), fromWhere), null);
            return;
        } else if ("els_my_road_map".equalsIgnoreCase(appCode)) {   //学习地图
            // Same CC component and action as the "els_mobile_my_course" branch below; the two
            // calls differ only by the unnamed parameter 1 added here.
            CC.obtainBuilder("name_course")
                    .setActionName("action_course_intent_my_course_activity")
                    .setContext(activity)
                    .setParamWithNoKey(1)
                    .build()
                    .call();
            return;
        } else if ("up_my_course".equalsIgnoreCase(appCode)) {   //课程中心
            CC.obtainBuilder("name_course")
                    .setActionName("action_course_intent_index_activity")
                    .setContext(activity)
                    .build()
                    .call();
            return;
        } else if ("ems_race_manage".equalsIgnoreCase(appCode)){ //竞赛
            // The race page takes the display name as its titleName query value, so here the name,
            // not the code, feeds the link.
            ExtensionsKt.intent2TbcWeb(activity, appName, LinkUtil.getFormatLink(getRaceModelLink(appName), fromWhere), null);
            return;
        } else if ("vm_user".equalsIgnoreCase(appCode)) { //视频直播
            intent.setClass(activity, VmActivity.class);
        } else if ("wb_user".equalsIgnoreCase(appCode)) {
            ExtensionsKt.intent2TbcWeb(activity, appName, LinkUtil.getFormatLink(getModelLink(appCode), fromWhere), null);
            return;
        } else if ("live_user".equalsIgnoreCase(appCode)) {
            intent.setClass(activity, LiveMainActivity.class);
            // The live screen receives its title through the "model_name" extra rather than a web
            // title argument.
            intent.putExtra("model_name", appName);
        } else if ( "new_live".equalsIgnoreCase(appCode)){
            CC.obtainBuilder("biz_newilve")
                    .setActionName("action_newlive_entrance")
                    .setContext(activity)
                    .build()
                    .call();
            return;
        } else if ("els_mobile_my_course".equalsIgnoreCase(appCode)) {
            CC.obtainBuilder("name_course")
                    .setActionName("action_course_intent_my_course_activity")
                    .setContext(activity)
                    .build()
                    .call();
            return;
        } else if ("erm_my_erm".equalsIgnoreCase(appCode)) {
            ExtensionsKt.intent2TbcWeb(activity, appName, LinkUtil.getFormatLink(getModelLink(appCode), fromWhere), null);
            return;
        } else if ("els_vip_course".equalsIgnoreCase(appCode)) {
            intent.setClass(activity, VipCourseListActivity.class);
        } else if ("els_study_mall".equalsIgnoreCase(appCode)) {
            ExtensionsKt.intent2TbcWeb(activity, appName, LinkUtil.getFormatLink(getModelLink(appCode), fromWhere), null);
            return;
        } else if ("ems_my_exam".equals(appCode)) {
            openExamModule(activity);
            return;
        } else if ("link_link".equals(appCode)) {
            // 易见模块
            if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.LINK)) {
                ActivityUtils.showCenterShortToast(activity, "请在pc端激活时光易见");
                return;
            } else {
                intent.setClass(activity, LinkMainActivity.class);
            }
        } else if ("qtk".equals(appCode) || "micro_listen".equals(appCode)) { // 时光轻听
            // Both "qtk" and "micro_listen" land here; QtkRouter fetches its own link and
            // navigates, so no intent is started by this method.
            QtkRouter.getLinkAndNavigate(activity);
            return;
        } else if ("els_course_classification".equals(appCode)) {// 课程分类
            intent.setClass(activity, ElsClassifyActivity.class);
        } else if ("qlf_manage".equals(appCode)) {// 证件管理
            // The title comes from the locally stored name for "qlf_manage" rather than from
            // appName, so the caller's name is not shown; mix_h5, cmg_user, cmc_integral and
            // cpm_manage do the same with their own codes.
            ExtensionsKt.intent2TbcWeb(activity, MobileAppLocalDataSource.getMobileAppName("qlf_manage"), WebUrlUtils.INSTANCE.getAuthCenterURL(), null);
            return;
        } else if ("asm_manage".equals(appCode)) {    // 作业中心
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getWorkCenterURL(), null);
            return;
        } else if ("svm_manage".equals(appCode)) {    // 刷刷
            CC.obtainBuilder("biz_endless")
                    .setActionName("endless_intent_endless_video")
                    .setContext(activity)
                    .build()
                    .call();
            return;
        } else if ("im_colleague_manage".equals(appCode)) {  // 同事圈
            CC.obtainBuilder("biz_community")
                    .setActionName("community_intent_activity")
                    .setContext(activity)
                    .build()
                    .call();
            return;
        } else if ("imall_user".equals(appCode)) {  // 福利社
            // The welfare-shop URL is built inline from the protocol, the current host and a fixed
            // path with channel=FIND; fromWhere is not added to it.
            ExtensionsKt.intent2TbcWeb(activity, appName, GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/imall/html/user/mobile/mobileIndex.do?channel=FIND", null);
            return;
        } else if ("mix_h5".equals(appCode)) {   // 时光易培
            ExtensionsKt.intent2TbcWeb(activity, MobileAppLocalDataSource.getMobileAppName("mix_h5"), WebUrlUtils.INSTANCE.getMixH5Url(), null);
            return;
        } else if ("cmg_user".equals(appCode)) {   // 打卡学习
            ExtensionsKt.intent2TbcWeb(activity, MobileAppLocalDataSource.getMobileAppName("cmg_user"), WebUrlUtils.INSTANCE.getLearnClockUrl(), null);
            return;
        } else if ("cmc_integral".equals(appCode)) {   // 职业生涯
            ExtensionsKt.intent2TbcWeb(activity, MobileAppLocalDataSource.getMobileAppName("cmc_integral"), WebUrlUtils.INSTANCE.getCareerURL(), null);
            return;
        } else if ("km_user".equals(appCode)) {   // 资料中心
            // Materials center page; unlike the others its web type depends on the user's role and
            // a per-module flag.
            String kmUrl = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/wxKnowledge/#/";
            WebBizConstant.WebType webType = null;
            // Admins skip the check and keep a null web type; for everyone else the snapshot
            // forbid map in the app base info decides.
            if(!GlobalData.getInstance().isAdminRole()) {
                AppBaseInfoBean.SnapshotForbidMapBean forbidMapBean = GlobalData.getInstance().getAppBaseInfo().getSnapshotForbidMap();
                // Only when the map exists and its km_user flag is set does the page open in
                // ANTI_SCREENCAST mode; a missing map leaves webType null.
                if (forbidMapBean != null && forbidMapBean.getKm_user()) {
                    webType = WebBizConstant.WebType.ANTI_SCREENCAST;
                }
            }
            ExtensionsKt.intent2TbcWeb(activity, appName, kmUrl, webType);
            return;
        } else if ("cpm_manage".equals(appCode)) {   // 人岗画像
            ExtensionsKt.intent2TbcWeb(activity, MobileAppLocalDataSource.getMobileAppName("cpm_manage"), WebUrlUtils.INSTANCE.getPeopleIcon(), null);
            return;
        } else if ("qsm_user".equals(appCode)) {
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getSurveyURL(), null);
            return;
        } else if ("anywhere".equals(appCode)) {   // 看见
            intent.setClass(activity, SeeMainActivity.class);
            // The See screen is told through "enter_from" that it was opened from the all-apps
            // page.
            intent.putExtra("enter_from", "ALL_DEFAULT_APP_PAGE");
        } else if ("ccp_circle_study".equals(appCode)) {   // 循环学习
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getCircularLearningURL(), null);
            return;
        } else if ("wx_jd_read".equals(appCode)) {   // 易企悦读
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getEasyReadingURL(), null);
            return;
        } else if ("els_topic_express".equals(appCode)) {   // 专题速递
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getElsTopicExpressURL(), null);
            return;
        } else if ("idp_H5".equals(appCode)) {   // 发展计划
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getPersonalDevelopmentPlanURL(), null);
            return;
        } else if ("my_error_book".equals(appCode)){//错题本
            ExtensionsKt.intent2TbcWeb(activity, appName, WebUrlUtils.INSTANCE.getMyErrorBookURL(), null);
            return;
        } else {
            // 问答在启用新版时打开新版地址，其余模块打开通用模块链接
            ExtensionsKt.intent2TbcWeb(activity, appName, "qa_wenda".equals(appCode) && FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA) ? WebUrlUtils.INSTANCE.getQAUrl() : LinkUtil.getFormatLink(
                    getModelLink(appCode), fromWhere), null);
            // Every code without its own branch ends in the call above: "qa_wenda" goes to the new
            // QA URL when ENABLE_NEW_QA is released, with no fromWhere added, while any other
            // code, and qa_wenda with the flag off, gets getModelLink formatted with fromWhere.
            // For a code getModelLink does not know, that link is only protocol and host.
            return;
        }

        // Reached only by the branches that set a class: TamMainFragment, TmcMainActivity,
        // VmActivity, LiveMainActivity, VipCourseListActivity, LinkMainActivity when released,
        // ElsClassifyActivity and SeeMainActivity.
        activity.startActivity(intent);
    }

    /**
     * Uses apkId as the identifier ApplicationUtil checks for an installed app; if one is found it
     * is launched, otherwise the user is asked whether to download it.
     */
    private static void openOtherApp(final Activity activity, final MobileApp app) {
        if (ApplicationUtil.isExistApp(app.getApkId(), activity)) {
            ApplicationUtil.openApp(app.getApkId(), activity);
        } else {
            // Buttons are listed cancel then ok, so position 0 is cancel and position 1 is ok in
            // the listener below.
            new TbcDialog.Builder().context(activity).setTitle("提示").setContent("您还没有安装该应用，是否下载？").setBtnList(new int[] {
                    R.string.app_cancel, R.string.app_ok }).setBtnSelectListener(
                    new TbcDialog.BtnSelectListener() {

                        @Override
                        public void itemSelected(String id, int position, Dialog dialog) {
                            // Only ok starts the download from apkDownloadUrl; the dialog is
                            // dismissed after either button.
                            if (position == 1) {
                                ActivityUtils.downloadFile(activity, app.getApkDownloadUrl());
                            }
                            dialog.dismiss();
                        }
                    }).setShadow(true).build().show();
        }
    }

    /**
     * Resolves the URL through getLigthUrl and opens it when the callback fires: within this call
     * for plain links, after the server replies for single-sign-on apps.
     */
    private static void openLightApp(final Activity activity, final MobileApp mobileApp) {
        getLigthUrl(mobileApp, new GetUrlComplete() {

            @Override
            public void onComplete(String url) {
                // A null or empty URL opens nothing, so the callback tolerates an app with no link
                // stored.
                if (!StringUtils.isEmpty(url)) {
                    // Plain links get the "SQUARE" source added by getFormatLink; URLs returned by
                    // the sign-on service are opened as received.
                    if (!mobileApp.getSingleSignOn()) {
                        url = LinkUtil.getFormatLink(url, "SQUARE");
                    }
                    ExtensionsKt.intent2TbcWeb(activity, mobileApp.getAppName(), url, null);
                }

            }
        });
    }

    /**
     * Two ways to a URL: without single sign-on the stored apkDownloadUrl is passed back at once;
     * with it, the server is asked for a signed URL by appId and the callback runs from onNext.
     */
    private static void getLigthUrl(final MobileApp mobileApp, final GetUrlComplete getUrlComplete) {
        if (!mobileApp.getSingleSignOn()) {
            String url = mobileApp.getApkDownloadUrl();
            // urlType 1 marks a relative path that gets the web base URL in front; e.g.
            // "/app/index" becomes the base URL followed by "/app/index". Any other urlType is
            // used exactly as stored.
            if (mobileApp.getUrlType() == 1) {
                url = UrlConstant.INSTANCE.getWEB_BASE_URL() + url;
            }
            getUrlComplete.onComplete(url);
            return;
        }
        // The request passes through RxJavaUtil's scheduler and error transformer before the
        // observer below subscribes.
        ServiceManager.getService(SquareService.class).singleSignUrl(mobileApp.getAppId())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String url) {
                        // Each emitted URL goes straight to the callback; onNext is the only place
                        // that reaches it on the sign-on path.
                        getUrlComplete.onComplete(url);
                    }
                });
    }

    /**
     * Callback for getLigthUrl carrying the resolved URL; openLightApp checks it for emptiness
     * before using it.
     */
    public interface GetUrlComplete {

        void onComplete(String url);
    }

    /**
     * Top-level sourceType and materialId win; MaterialInfo fills in only those that are empty.
     * E.g. an empty sourceType with info type "X" uses "X", while a set materialId keeps its own
     * value.
     */
    private static void openMaterialApp(Activity activity, MobileApp app) {
        String type = app.getSourceType();
        String id = app.getMaterialId();
        MaterialInfo info = app.getMaterialInfo();
        if (info != null) {
            if (StringUtils.isEmpty(type)) {
                type = info.getSourceType();
            }
            if (StringUtils.isEmpty(id)) {
                id = info.getMaterialId();
            }
        }
        // TamUtil builds the activity link from type and id, with null for its other two
        // arguments.
        String url = TamUtil.getMircoActivityLink(type, null, id, null);
        ExtensionsKt.intent2TbcWeb(activity, app.getAppName(), url, null);
    }

    /**
     * User-center pages take their link from getUserCenterModuleLink, formatted with fromWhere,
     * and their title from getMeFunctionTitle. The two lookups know different codes, "sign_center"
     * being in both, so a code known to only one gets a host-only link or an empty title.
     */
    public static void openUserCenterModule(String moduleName, String fromWhere, Activity activity) {
        String url = LinkUtil.getFormatLink(getUserCenterModuleLink(moduleName), fromWhere);
        ExtensionsKt.intent2TbcWeb(activity, getMeFunctionTitle(moduleName), url, null);
    }

    /**
     * Matches the code ignoring case against a fixed list of drawables; an unknown or null code
     * gets app_default_normal. "qtk" and "micro_listen" open the same screen but have separate
     * icons.
     */
    public static int getAppDefaultIcon(String appCode) {
        if ("up_my_course".equalsIgnoreCase(appCode)) {
            return R.drawable.new_course_center;
        } else if ("ems_my_exam".equalsIgnoreCase(appCode)) {
            return R.drawable.app_ems_normal;
        } else if ("qsm_user".equalsIgnoreCase(appCode)) { // "调查中心"
            return R.drawable.app_qsm_normal;
        } else if ("wb_user".equalsIgnoreCase(appCode)) { // "微博"
            return R.drawable.app_wb_normal;
        } else if ("qa_wenda".equalsIgnoreCase(appCode)) {
            return R.drawable.app_qa_normal;
        } else if ("im_information_center".equalsIgnoreCase(appCode)) {
            return R.drawable.app_nc_normal;
        } else if ("uc_personal_manage".equalsIgnoreCase(appCode)) {
            return R.drawable.app_shp_normal;
        } else if ("km_user".equalsIgnoreCase(appCode)) {
            return R.drawable.app_km_normal;
        } else if ("els_subject_manage".equalsIgnoreCase(appCode)) {//专题管理
            return R.drawable.app_els_subject_normal;
        } else if ("ems_race_manage".equalsIgnoreCase(appCode)) {//竞赛
            return R.drawable.app_ems_race_normal;
        } else if ("im_information_manager".equalsIgnoreCase(appCode)) {//impaas沟通
            return R.drawable.app_im_manager_normal;
        } else if ("tam_activity_manage".equalsIgnoreCase(appCode)) {//招生
            return R.drawable.app_tam_activity_normal;
        } else if ("els_course_center".equalsIgnoreCase(appCode)) { //微课
            return R.drawable.app_micro_course_center_normal;
        } else if ("wp_oa".equalsIgnoreCase(appCode)) { //我的OA
            return R.drawable.app_oa_normal;
        } else if ("els_my_road_map".equalsIgnoreCase(appCode)) { //学习地图
            return R.drawable.app_map_normal;
        } else if ("oem_user".equalsIgnoreCase(appCode)) {  //我的评估
            return R.drawable.app_oem_normal;
        } else if ("cmsinner_user".equalsIgnoreCase(appCode)) {  //我的资讯
            return R.drawable.app_cms_normal;
        } else if ("ems_marking_center".equalsIgnoreCase(appCode)) { //评卷中心
            return R.drawable.app_ems_judge_normal;
        } else if ("af_my_approveflow".equalsIgnoreCase(appCode)) {  //审核中心
            return R.drawable.app_af_normal;
        } else if ("is_store_user".equalsIgnoreCase(appCode)) { //积分商城
            return R.drawable.app_is_normal;
        } else if ("vm_user".equalsIgnoreCase(appCode)) { //视频直播
            return R.drawable.app_vm_normal;
        } else if ("ALL".equalsIgnoreCase(appCode)) {//全部应用
            return R.drawable.app_square_normal_new;
        } else if ("live_user".equalsIgnoreCase(appCode)) { //我的直播
            return R.drawable.app_live_normal;
        } else if ("els_mobile_my_course".equalsIgnoreCase(appCode)) { //我的课程
            return R.drawable.me_main_app_my_course;
        } else if ("tms_my_tms".equalsIgnoreCase(appCode)) {  //我的面授
            return R.drawable.app_my_tms;
        } else if ("erm_my_erm".equalsIgnoreCase(appCode)) {//报名中心
            return R.drawable.app_my_erm;
        } else if ("els_vip_course".equalsIgnoreCase(appCode)) {//新课速递
            return R.drawable.app_vip_course;
        } else if ("els_study_mall".equalsIgnoreCase(appCode)) {//学习商城
            return R.drawable.app_study_mall;
        } else if ("link_link".equalsIgnoreCase(appCode)) {//易见
            return R.drawable.my_link;
        } else if ("is_neigou_user".equalsIgnoreCase(appCode)) {
            return R.drawable.is_neigou_user;
        } else if ("qtk".equalsIgnoreCase(appCode)) {
            return R.drawable.time_light_listen_img;
        } else if ("qlf_manage".equalsIgnoreCase(appCode)) {// 证件管理
            return R.drawable.ic_auth_center;
        } else if ("asm_manage".equalsIgnoreCase(appCode)) {// 作业中心
            return R.drawable.ic_work_center;
        } else if ("els_course_classification".equalsIgnoreCase(appCode)) {// 课程分类
            return R.drawable.app_els_course_classification;
        } else if ("imall_user".equalsIgnoreCase(appCode)) {   // 福利社
            return R.drawable.app_square_imall_user;
        } else if ("im_colleague_manage".equalsIgnoreCase(appCode)) {
            return R.drawable.app_square_im_colleague_manage;  // 同事圈
        } else if ("svm_manage".equalsIgnoreCase(appCode)) {   // 刷刷
            return R.drawable.app_square_svm_manage;
        } else if ("micro_listen".equalsIgnoreCase(appCode)) {  // 时光轻听
            return R.drawable.app_square_micro_listen;
        } else if ("mix_h5".equalsIgnoreCase(appCode)) {   // 时光易培
            return R.drawable.app_square_mix_h5;
        } else if ("cmg_user".equalsIgnoreCase(appCode)) {   // 打卡学习
            return R.drawable.app_square_learn_clock;
        } else if ("cpm_manage".equalsIgnoreCase(appCode)) {   // 人岗画像
            return R.drawable.app_square_cpm_manage;
        } else if ("cmc_integral".equalsIgnoreCase(appCode)) {   // 职业生涯
            return R.drawable.app_career;
        } else if ("anywhere".equalsIgnoreCase(appCode)) {  // 看见
            return R.drawable.app_anywhere;
        }else if ("ccp_circle_study".equalsIgnoreCase(appCode)) {  // 循环学习
            return R.drawable.app_ccp_circle_study;
        }else if ("wx_jd_read".equalsIgnoreCase(appCode)) {  // 易企悦读
            return R.drawable.app_wd_jx_read;
        } else if ("els_topic_express".equalsIgnoreCase(appCode)) {  // 专题速递
            return R.drawable.app_els_topic_express;
        }else if ("idp_H5".equalsIgnoreCase(appCode)) {  // 发展计划
            return R.drawable.app_idp_h5;
        } else if ("my_error_book".equalsIgnoreCase(appCode)) {//错题本
            return R.drawable.app_my_error_book;
        }
        return R.drawable.app_default_normal;
    }

    /**
     * 获取模块的链接地址
     */
    public static String getModelLink(String code) {
        // Builds the mobile page URL for a module code; most codes share the
        // "/wx/html/front/index.do" page and differ only in the "#/" route after it.
        StringBuilder url = new StringBuilder();
        if ("wp_oa".equals(code)) {
            url.append("https://").append(
                    AppEnvConstants.INSTANCE.getHost())
                    .append("/oa/html/workflowInstanceMobile/workflowInstanceMobile.toBudgetab.do?elsSign=")
                    .append(MainApplication.getSessionId());
            return url.toString();
        } else {
            url.delete(0, url.length());
            // All other codes start from the configured protocol and the current host; a code with
            // no branch below stops here and returns a host-only URL.
            url.append(GlobalH5UrlDefine.wxProtocol);
            url.append(AppEnvConstants.INSTANCE.getHost());
            // qa_wenda, km_user, im_information_center, oem_user and ems_my_exam put the language
            // cookie text between "?" and "#/"; the rest have no query. E.g. qa_wenda gives
            // protocol, host, "/wx/html/front/index.do?", the cookie text, then "#/myQa".
            if ("qa_wenda".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("?");
                url.append(MeUtil.appendLanguageCookie());
                url.append("#/");
                url.append("myQa");
            } else if ("km_user".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("?");
                url.append(MeUtil.appendLanguageCookie());
                url.append("#/");
                url.append("myKm");
            }
            // 消息中心带上当前语言
            else if ("im_information_center".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("?");
                url.append(MeUtil.appendLanguageCookie());
                url.append("#/");
                url.append("myMsg");
            } else if ("els_my_road_map".equals(code)) {
                url.append("/wx/html/front");
                url.append("/elsMap/selectMap.do");
                url.append("#/");
                url.append("myLeanRoadMap");
            } else if ("oem_user".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("?");
                url.append(MeUtil.appendLanguageCookie());
                url.append("#/");
                url.append("myOem");
            } else if ("els_study_subject".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("mySubject");
            }
            else if ("cmsinner_user".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myNews");
            } else if ("af_my_approveflow".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myAf");
            } else if ("ems_marking_center".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myJudge");
            } else if ("is_store_user".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myIsStore");
            } else if ("wb_user".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myWb");
            } else if ("up_my_course".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myCourse");
            } else if ("ems_my_exam".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("?");
                url.append(MeUtil.appendLanguageCookie());
                url.append("#/");
                url.append("myExam");
            } else if ("els_subject_manage".equals(code)) {
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("mySubject");
            } else if ("quick_my_subject".equals(code)){
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("quickMySubject");
            } else if ("ems_race_manage".equals(code)) {   // 竞赛
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("mySubject");
            } else if ("tms_my_tms".equals(code)) {    // 我的面授
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myTms");
            } else if ("erm_my_erm".equals(code)) {    // 报名中心
                url.append("/wx/html/front");
                url.append("/index.do");
                url.append("#/");
                url.append("myErm");
            }
            // 学习商城
            else if ("els_study_mall".equals(code)) {
                // The study mall points at a separate static index page and returns early, so it
                // skips the debug log.
                url.append("/xmall/mobile/index");
                url.append("/index.html");
                return url.toString();
            } else if ("is_neigou_user".equals(code)) {    // 内购商城
                // The internal shop passes session id, corp code, app version name and platform as
                // query parameters, read at call time.
                url.append("/is/html/neigou/neigou.user.do");
                url.append("?eln_session_id=" + MainApplication.getSessionId());
                url.append("&corp_code=" + MainApplication.getCorpCode());
                url.append("&cloud_version=" + AppInfoUtil.getVersionName());
                url.append("&mobileType=android");
            }
        }
        // Logs every URL built here except the two that return early.
        LogUtil.debug("okhttpUrl==", url.toString());
        return url.toString();
    }

    /**
     * Joins protocol, host, the caller's path and the language cookie text in that order with no
     * separator added, so the path is placed right after the host as given.
     */
    public static String getDeaultCompanyAppLink(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(GlobalH5UrlDefine.wxProtocol);
        sb.append(AppEnvConstants.INSTANCE.getHost());
        sb.append(url);
        sb.append(MeUtil.appendLanguageCookie());
        if (CommonConstant.getDebugMode()) {
            Log.d("MobileAppUtil", "getDefaultCompanyAppLinkurl:" + sb.toString());
        }
        return sb.toString();
    }

    /**
     * Puts the name straight into the titleName query value and appends the language cookie text
     * after it.
     */
    public static String getRaceModelLink(String name) {
        return GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/race-mobile/mobile/index.do?titleName=" + name + MeUtil.appendLanguageCookie();
    }
    /**
     * Builds a detail-page URL from a code and an optional target id; only args[0] is read, and
     * with no args the id is the empty string.
     */
    public static String getModelDetailLink(String code, String... args) {
        String targetId = args.length > 0 ? args[0] : "";
        // Surveys: an empty id gives the survey list URL, any other id the detail URL for that id.
        if ("qsm_user".equals(code)) {
            if (StringUtils.isEmpty(targetId))
            return WebUrlUtils.INSTANCE.getSurveyURL();
            else
                return WebUrlUtils.INSTANCE.getSurveyDetailURL(targetId);
        } else {
            // All other codes share protocol, host and "/wx/html/front", then add a code-specific
            // tail; a code with no branch returns just that prefix.
            StringBuilder url = new StringBuilder();
            url.append(GlobalH5UrlDefine.wxProtocol);
            url.append(AppEnvConstants.INSTANCE.getHost());
            url.append("/wx/html/front");
            // E.g. qa_wenda with id "42" gives the prefix, "/index.do?", the cookie text, then
            // "#/toQuestionDetail/42".
            if ("qa_wenda".equals(code)) {
                url.append("/index.do");
                url.append("?");
                url.append(MeUtil.appendLanguageCookie());
                url.append("#/");
                url.append("toQuestionDetail/");
                url.append(targetId);
            } else if ("im_information_center".equals(code)) {
                url.append("myMsg");
            } else if ("els_my_road_map".equals(code)) {
                url.append("/elsMap/difStage.do?rmProjectId=");
                url.append(targetId);
                // The road map reads the stored "languageCookie" preference, falling back to
                // "zh_CN", and sends it as local_; with id "7" and nothing stored the tail is
                // "/elsMap/difStage.do?rmProjectId=7&local_=zh_CN".
                String language = TbcSharedpreferences.get("languageCookie", "zh_CN");
                url.append("&");
                url.append("local_=");
                url.append(language);
            } else if ("oem_user".equals(code)) {
                url.append("/oem/objectList.do?projectId=");
                url.append(targetId);
                url.append(MeUtil.appendLanguageCookie());

            } else if ("els_study_subject".equals(code)) {
                url.append("/index.do#/subjectDetail/");
                url.append(targetId);
            } else if ("cmsinner_user".equals(code)) {
                url.append("myNews");
            } else if ("af_my_approveflow".equals(code)) {
                url.append("/index.do#/myAf/");
                url.append(targetId);
            } else if ("ems_marking_center".equals(code)) {
                url.append("/index.do#/toMarking/");
                url.append(targetId);
            } else if ("is_store_user".equals(code)) {
                url.append("myIsStore");
            } else if ("wb_user".equals(code)) {
                url.append("myWb");
            } else if ("up_my_course".equals(code)) {
                // Course detail carries the corp code as a query parameter before the
                // "#/courseInfo/" route and the id.
                url.append("/index.do?");
                url.append("corpCode=");
                url.append(MainApplication.getCorpCode());
                url.append("#/");
                url.append("courseInfo/");
                url.append(targetId);
            } else if ("ems_my_exam".equals(code)) {
                // For exams the language cookie text follows the target id, inside the fragment
                // part.
                url.append("/index.do#/myExam/examTrans/");
                url.append(targetId);
                url.append(MeUtil.appendLanguageCookie());
            } else if ("els_subject_manage".equals(code)) {
                url.append("/index.do#/subjectDetail/");
                url.append(targetId);
            } else if ("ems_race_manage".equals(code)) {   // 竞赛
                url.append("mySubject");
            } else if ("tms_my_tms".equals(code)) {    // 我的面授
                url.append("myTms");
            } else if ("erm_my_erm".equals(code)) {    // 报名中心
                url.append("myErm");
            } else if ("is_neigou_user".equals(code)) {    // 内购商城
                url.append(MeUtil.appendLanguageCookie());
                url.append("/is/html/neigou/neigou.user.do");
            }
            return url.toString();
        }
    }

    /**
     * 我的中心其他功能模块链接 签到/我的卡券/我的优惠券/ 收货地址
     */
    public static String getUserCenterModuleLink(String code) {
        StringBuilder url = new StringBuilder();
        url.append("https://");
        url.append(AppEnvConstants.INSTANCE.getHost());
        String args = "";
        if ("sign_center".equals(code)) {
            url.append("/wx/html/front");
            url.append("/index.do");
            // The "?" carries no parameters, so the sign page ends up as
            // "/wx/html/front/index.do?#/mySign".
            url.append("?");
            url.append("#/");
            args = "mySign";
        } else if ("mobileCards".equals(code)) {
            url.append("/imall/html/user/mobile");
            url.append("/mobileCards.do");
        } else if ("mobileCouponList".equals(code)) {
            url.append("/imall/html/user/mobile");
            url.append("/mobileCouponList.do");
        } else if ("shipping_address".equals(code)) {
            url.append("/imall/html/user/mobile");
            url.append("/cardAddress.do");
        }
        url.append(args);
        return url.toString();
    }

    /**
     * Prefers the name stored locally for the code; if that is null or empty it falls back to
     * getAppDefaultName with the empty name, which yields the localized title, or an empty string
     * for an unknown code.
     */
    public static String getAppName(String appCode) {
        String appName = MobileAppLocalDataSource.getMobileAppName(appCode);
        if (StringUtils.isEmpty(appName)) {
            return getAppDefaultName(appCode, appName);
        }
        return appName;
    }

    /**
     * Chooses between the name from the server and the localized title. E.g. appName "课程中心" equals
     * the default and becomes the course_center string, appName "我的学习" is kept, and an empty
     * appName also gives the localized title.
     */
    private static String getAppDefaultNameChange(String appName, String appDefaultName, String nameOnSquare) {
        if (!StringUtils.isEmpty(appName)) {
            // 名称仍是默认名称时使用本地化名称，否则保留自定义名称
            if (appName.equals(appDefaultName)) {
                return nameOnSquare;
            } else {
                return appName;
            }
        }
        return nameOnSquare;
    }

    // 模块编号对应的默认名称
    public static String getAppDefaultName(String appCode) {
        String moduleName = "";
        if ("up_my_course".equals(appCode)) {
            moduleName = "课程中心";
        } else if ("ems_my_exam".equals(appCode)) {
            moduleName = "考试中心";
        } else if ("qsm_user".equals(appCode)) {
            moduleName = "调查中心";
        } else if ("wb_user".equals(appCode)) {
            moduleName = "微博";
        } else if ("qa_wenda".equals(appCode)) {
            moduleName = "问答";
        } else if ("vm_user".equals(appCode)) {
            moduleName = "视频直播";
        }
        else if ("im_information_center".equals(appCode)) {
            moduleName = "消息中心";
        } else if ("uc_personal_manage".equals(appCode)) {
            moduleName = "寻求帮助";
        } else if ("km_user".equals(appCode)) {
            moduleName = "资料中心";
        } else if ("els_subject_manage".equals(appCode) || "els_study_subject".equals(appCode)) {
            moduleName = "学习专题";
        } else if ("ems_race_manage".equals(appCode)) {
            moduleName = "竞赛";
        }
        else if ("im_information_manager".equals(appCode)) {
            moduleName = "沟通";
        } else if ("tam_activity_manage".equals(appCode)) {//招生
            moduleName = "线下活动";
        } else if ("els_course_center".equals(appCode)) { //微课
            moduleName = "微课";
        } else if ("wp_oa".equals(appCode)) {  //我的OA
            moduleName = "我的OA";
        } else if ("ALL".equals(appCode)) {//全部应用
            moduleName = "全部应用";
        } else if ("ems_marking_center".equals(appCode)) {   //评卷中心
            moduleName = "评卷中心";
        } else if ("els_my_road_map".equals(appCode)) {   //学习地图
            moduleName = "学习地图";
        } else if ("oem_user".equals(appCode)) {   //我的评估
            moduleName = "我的评估";
        } else if ("cmsinner_user".equals(appCode)) {  //我的资讯
            moduleName = "我的资讯";
        } else if ("af_my_approveflow".equals(appCode)) {   //审核中心
            moduleName = "审核中心";
        } else if ("is_store_user".equals(appCode)) { //积分商城
            moduleName = ResUtils.INSTANCE.getString(R.string.conversion_mall, GlobalData.getInstance().getCredit());
        } else if ("live_user".equals(appCode)) { //我的直播
            moduleName = "我的直播";
        } else if ("els_mobile_my_course".equals(appCode)) {//我的课程
            moduleName = "我的课程";
        } else if ("tms_my_tms".equals(appCode)) {    //我的面授
            moduleName = "我的面授";
        } else if ("erm_my_erm".equals(appCode)) {  //报名中心
            moduleName = "报名中心";
        } else if ("els_vip_course".equals(appCode)) {  //新课速递
            moduleName = "新课速递";
        } else if ("els_study_mall".equals(appCode)) {  //学习商城
            moduleName = "学习商城";
        } else if ("link_link".equals(appCode)) {  //易见
            moduleName = "易见";
        } else if ("is_neigou_user".equals(appCode)) {  //内购商城
            moduleName = "光华商城";
        } else if ("qtk".equals(appCode)) {  //时光轻听
            moduleName = "时光轻听";
        }
        return moduleName;
    }

    /**
     * 模块名称，和模块编号不一致进行处理
     */
    public static String getAppDefaultName(String appCode, String appName) {

        String moduleName = "";

        if ("up_my_course".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName,"课程中心",ResourcesUtils.getString(R.string.course_center));
        } else if ("ems_my_exam".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName,"考试中心",ResourcesUtils.getString(R.string.exam_center));
        } else if ("qsm_user".equals(appCode)) {//"调查中心"
            moduleName = getAppDefaultNameChange(appName, "调查中心",ResourcesUtils.getString(R.string.investigation_center));
        } else if ("wb_user".equals(appCode)) {//"微博"
            moduleName = getAppDefaultNameChange(appName, "微博",ResourcesUtils.getString(R.string.weibo));
        } else if ("qa_wenda".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "问答",ResourcesUtils.getString(R.string.home_common_model_qa));
        } else if ("vm_user".equals(appCode)) {
            // vm_user and is_neigou_user use a fixed Chinese text as the localized title, so that
            // title is the same in every language.
            moduleName = getAppDefaultNameChange(appName, "视频直播","视频直播");
        }
        else if ("im_information_center".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "消息中心",ResourcesUtils.getString(R.string.message_center));
        } else if ("uc_personal_manage".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "寻求帮助",ResUtils.INSTANCE.getString(R.string.ask_for_help));
        } else if ("km_user".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "资料中心",ResourcesUtils.getString(R.string.reference_center));
        } else if ("els_subject_manage".equals(appCode) || "els_study_subject".equals(appCode) || "quick_my_subject".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "学习专题", ResourcesUtils.getString(R.string.res_index_topics));
        } else if ("ems_race_manage".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "竞赛", ResourcesUtils.getString(R.string.home_task_race));
        }
        else if ("im_information_manager".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "沟通",
                    ResourcesUtils.getString(R.string.eim_model_default_name));
        } else if ("tam_activity_manage".equals(appCode)) {//招生
            moduleName = getAppDefaultNameChange(appName, "线下活动", ResourcesUtils.getString(R.string.tam_main_title_text));
        } else if ("els_course_center".equals(appCode)) { //微课
            moduleName = getAppDefaultNameChange(appName, "微课", ResourcesUtils.getString(R.string.home_task_micro));
        } else if ("wp_oa".equals(appCode)) {  //我的OA
            moduleName = getAppDefaultNameChange(appName, "我的OA", ResourcesUtils.getString(R.string.my_oa));
        } else if ("ALL".equals(appCode)) {//全部应用
            moduleName = getAppDefaultNameChange(appName, "全部应用",ResourcesUtils.getString(R.string.home_all_app));
        } else if ("ems_marking_center".equals(appCode)) {   //评卷中心
            moduleName = getAppDefaultNameChange(appName, "评卷中心",ResourcesUtils.getString(R.string.grading_center));
        } else if ("els_my_road_map".equals(appCode)) {   //学习地图
            moduleName = getAppDefaultNameChange(appName, "学习地图",ResourcesUtils.getString(R.string.learning_map));
        } else if ("oem_user".equals(appCode)) {   //我的评估
            moduleName = getAppDefaultNameChange(appName, "我的评估",ResourcesUtils.getString(R.string.my_evaluation));
        } else if ("cmsinner_user".equals(appCode)) {  //我的资讯
            moduleName = getAppDefaultNameChange(appName, "我的资讯",ResourcesUtils.getString(R.string.my_information));
        } else if ("af_my_approveflow".equals(appCode)) {   //审核中心
            moduleName = getAppDefaultNameChange(appName, "审核中心",ResourcesUtils.getString(R.string.verifying_center));
        } else if ("is_store_user".equals(appCode)) { //积分商城
            // The localized title is formatted with the user's credit, so it is computed again on
            // each call.
            moduleName = getAppDefaultNameChange(appName, "积分商城", ResourcesUtils.getString(R.string.conversion_mall, GlobalData.getInstance().getCredit()));
        } else if ("live_user".equals(appCode)) { //我的直播
            moduleName = getAppDefaultNameChange(appName, "我的直播",ResourcesUtils.getString(R.string.my_live));
        } else if ("els_mobile_my_course".equals(appCode)) { //我的课程
            moduleName = getAppDefaultNameChange(appName, "我的课程",ResourcesUtils.getString(R.string.els_main_title));
        } else if ("tms_my_tms".equals(appCode)) {    //我的面授
            moduleName = getAppDefaultNameChange(appName, "我的面授",ResourcesUtils.getString(R.string.offline_courses));
        } else if ("erm_my_erm".equals(appCode)) {    //报名中心
            moduleName = getAppDefaultNameChange(appName, "报名中心", ResourcesUtils.getString(R.string.my_erm));
        } else if ("els_vip_course".equals(appCode)) {    //新课速递
            moduleName = getAppDefaultNameChange(appName, "新课速递",ResourcesUtils.getString(R.string.vip_course));
        } else if ("els_study_mall".equals(appCode)) {    //学习商城
            moduleName = getAppDefaultNameChange(appName, "学习商城",ResourcesUtils.getString(R.string.els_study_mall));
        } else if ("link_link".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "易见",ResourcesUtils.getString(R.string.tbc_link));
        } else if ("is_neigou_user".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "光华商城","光华商城");
        } else if ("qtk".equals(appCode)) {
            moduleName = getAppDefaultNameChange(appName, "时光轻听", ResourcesUtils.getString(R.string.res_index_time_light_listen));
        } else if ("els_course_classification".equals(appCode)) { //课程分类
            moduleName = getAppDefaultNameChange(appName, "课程分类",ResourcesUtils.getString(R.string.course_classification));
        }
        else if ("imall_user".equals(appCode)) {   // 福利社
            moduleName = getAppDefaultNameChange(appName, "福利社", ResUtils.INSTANCE.getString(R.string.discover_guanghua_fuli));
        } else if ("im_colleague_manage".equals(appCode)) {   // 同事圈
            moduleName = getAppDefaultNameChange(appName, "同事圈", ResUtils.INSTANCE.getString(R.string.discover_circle_workmate));
        } else if ("svm_manage".equals(appCode)) {      // 刷刷
            // The default compared for svm_manage is "刷课", so a server name of "刷刷" counts as
            // customized and is kept.
            moduleName = getAppDefaultNameChange(appName, "刷课", ResUtils.INSTANCE.getString(R.string.discover_endless));
        }
        else if ("micro_listen".equals(appCode)) {   // 时光轻听
            moduleName = getAppDefaultNameChange(appName, "时光轻听", ResUtils.INSTANCE.getString(R.string.qtk_index_title));
        }
        else if ("mix_h5".equals(appCode)) {   // 时光易培
            moduleName = getAppDefaultNameChange(appName, "时光易培", ResUtils.INSTANCE.getString(R.string.mix_h5));
        }
        else if ("cmg_user".equals(appCode)) {   // 打卡学习
            moduleName = getAppDefaultNameChange(appName, "打卡学习", ResUtils.INSTANCE.getString(R.string.learn_clock));
        }
        else if ("cpm_manage".equals(appCode)) {   // 人岗画像
            moduleName = getAppDefaultNameChange(appName, "人岗画像", ResUtils.INSTANCE.getString(R.string.people_icon));
        }
        else if ("cmc_integral".equals(appCode)) {   // 职业生涯
            moduleName = getAppDefaultNameChange(appName, "职业生涯", ResUtils.INSTANCE.getString(R.string.app_career));
        }
        else if ("ccp_circle_study".equals(appCode)) {   // 循环学习
            moduleName = getAppDefaultNameChange(appName, "循环学习", ResUtils.INSTANCE.getString(R.string.ccp_circle_study));
        }
        else if ("wx_jd_read".equals(appCode)) {   // 易企悦读
            moduleName = getAppDefaultNameChange(appName, "易企悦读", ResUtils.INSTANCE.getString(R.string.wx_jd_read));
        }
        else if ("els_topic_express".equals(appCode)) {   // 专题速递
            moduleName = getAppDefaultNameChange(appName, "专题速递", ResUtils.INSTANCE.getString(R.string.els_topic_express));
        }
        else if ("idp_H5".equals(appCode)) {   // 发展计划
            // idp_H5's default is "个人发展计划"; a shorter server name is treated as customized.
            moduleName = getAppDefaultNameChange(appName, "个人发展计划", ResUtils.INSTANCE.getString(R.string.idp_h5));
        }

        else if ("anywhere".equals(appCode)) {   // 看见
            moduleName = getAppDefaultNameChange(appName, "看见", ResUtils.INSTANCE.getString(R.string.discover_see));
        }
        else if ("asm_manage".equals(appCode)) {   // 作业中心
            moduleName = getAppDefaultNameChange(appName, "作业中心", ResUtils.INSTANCE.getString(R.string.assignment_center));
        }
        else if ("my_error_book".equals(appCode)) {//错题本
            moduleName = getAppDefaultNameChange(appName, "错题本", ResUtils.INSTANCE.getString(R.string.my_error_book));
        }

        return moduleName;
    }

    /**
     * Maps user-center function codes to localized titles; an unknown or null code returns an
     * empty string.
     */
    public static String getMeFunctionTitle(String functionCode) {
        String functionName = "";
        if ("sign_center".equals(functionCode)) {//签到
            functionName = ResourcesUtils.getString(R.string.me_main_function_sign);
        } else if ("my_card".equals(functionCode)) {//我的卡券
            functionName = ResourcesUtils.getString(R.string.me_main_function_card);
        } else if ("my_level".equals(functionCode)) {//我的等级
            functionName = ResourcesUtils.getString(R.string.me_main_function_level);
        } else if ("imall_exchange_record".equals(functionCode)) {   //兑换记录
            functionName = ResourcesUtils.getString(R.string.me_main_function_exchange_record);
        } else if ("my_cos".equals(functionCode)) {   //我的客服
            functionName = ResourcesUtils.getString(R.string.me_main_function_service);
        } else if ("my_collection".equals(functionCode)) {   //我的收藏
            functionName = ResourcesUtils.getString(R.string.me_main_function_my_collection);
        } else if ("my_publish".equals(functionCode)) {   //我的发布
            functionName = ResourcesUtils.getString(R.string.me_main_function_my_publish);
        } else if ("my_comment".equals(functionCode)) {   //我的评论
            functionName = ResourcesUtils.getString(R.string.me_main_function_my_comment);
        } else if ("guang_hua_fulishe".equals(functionCode)) {   //福利社
            functionName = ResourcesUtils.getString(R.string.me_main_function_fulishe);
        } else if ("my_learning_file".equals(functionCode)) {   //学习档案
            functionName = ResourcesUtils.getString(R.string.me_main_function_learning_file);
        }
        return functionName;
    }

    /**
     * True when the local data source returns a record for the code, false when it returns null.
     */
    public static boolean appIsExistByAppCode(String appCode) {
        MobileApp mobileApp = MobileAppLocalDataSource.getMobileAppByAppCode(appCode);
        return mobileApp != null;
    }

    /**
     * Copies each app's MaterialInfo source type and material id onto the app itself, in place,
     * overwriting any top-level values; a null list is ignored and apps without MaterialInfo are
     * left as they are, so openMaterialApp then finds the ids on the app.
     */
    public static void saveMaterialInfo(List<MobileApp> mobileAppList) {
        if (mobileAppList != null) {
            for (int i = 0; i < mobileAppList.size(); i++) {
                MobileApp app = mobileAppList.get(i);
                if (app.getMaterialInfo() != null) {
                    app.setSourceType(app.getMaterialInfo().getSourceType());
                    app.setMaterialId(app.getMaterialInfo().getMaterialId());
                }
            }
        }
    }


}
