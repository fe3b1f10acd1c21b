/*
 * A CC component named "biz_mine_provide" serves the "mine" page actions. Most actions log an
 * analytics point and then open a target: a native activity, a web page through intent2TbcWeb, or
 * an app module through MobileAppUtil. These actions send success synchronously, so onCall returns
 * false for them. The face upload and unread notice count actions run Rx requests and report from
 * observer callbacks, so their cases return true to keep the CC call open. The remaining actions
 * parse the unnamed JSON parameter: one stores it as the current user, and the others open the
 * detail page for a collected course, knowledge item or Q&A entry.
 */
package com.galmetra.android.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.dm.ui.DmIndexActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.me.ui.MeChangeLanguageActivity;
import com.galmetra.android.defaults.me.ui.MeDetailInfoActivity;
import com.galmetra.android.defaults.me.ui.MeMyTaskActivity;
import com.galmetra.android.defaults.me.ui.MeSettingActivity;
import com.galmetra.android.defaults.me.ui.MyStudyWalletActivity;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.nc.api.NcService;
import com.galmetra.android.defaults.nc.ui.NoticeCenterActivity;
import com.galmetra.biz.login.utils.NcUtil;
import com.galmetra.android.defaults.search.domain.Knowledge;
import com.galmetra.android.defaults.search.domain.QuestionVO;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.hrbj.R;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.CCUtils;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class BizMineProvideComponent implements IComponent {

    @Override
    public String getName() {
        return "biz_mine_provide";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        Context context = cc.getContext();

        switch (actionName) {
            case "mine_update_user_info_provide":
                updateUserInfo(cc);
                break;
            case "mine_face_info_upload_provide":
                uploadFaceInfo(cc);
                // Returning true keeps the CC call waiting, because the upload result is sent
                // later from the observer's onNext or onError.
                return true;
            case "mine_sso_login_provide":
                ssoLogin(cc, context);
                break;

            case "mine_click_user_info_provide":
                clickUserInfoEvent(cc, context);
                break;
            case "mine_click_tbc_points_detail_provide":
                clickPointsDetailEvent(cc, context);
                break;
            case "mine_click_tbc_coin_provide":
                clickTbcCoinEvent(cc, context);
                break;
            case "mine_click_my_collection_provide":
                clickMyCollectionEvent(cc, context);
                break;
            case "mine_click_offline_download_provide":
                clickOfflineDownloadEvent(cc, context);
                break;
            case "mine_click_my_release_tag_provide":
                clickMyReleaseEvent(cc, context);
                break;
            case "mine_click_my_reply_tag_provide":
                clickMyReplyEvent(cc, context);
                break;
            case "mine_click_my_purchases_provide":
                clickMyPurchasesEvent(cc, context);
                break;
            case "mine_click_notice_provide":
                // This action name is handled by clickSignInEvent, which opens the sign center
                // module. It does not open the message notice screen.
                clickSignInEvent(cc, context);
                break;
            case "mine_click_novice_task_provide":
                clickNoviceTaskEvent(cc, context);
                break;
            case "mine_click_learning_files_provide":
                clickLearningFilesEvent(cc, context);
                break;
            case "mine_click_system_settings_provide":
                clickSystemSettingsEvent(cc, context);
                break;
            case "mine_click_msg_notice_provide":
                clickMsgNoticeEvent(cc, context);
                break;
            case "mine_click_change_language_provide":
                clickChangeLanguageEvent(cc, context);
                break;
            case "mine_open_collected_course_detail_provide":
                clickCourseDetailEvent(cc, context);
                break;
            case "mine_open_collected_km_detail_provide":
                clickKmDetailEvent(cc, context);
                break;
            case "mine_open_collected_qa_detail_provide":
                clickQaDetailEvent(cc, context);
                break;
            case "mine_unread_app_notice_count_provide":
                getUnreadAppNoticeCount(cc);
                // This case returns true for the same reason as the upload case: the count arrives
                // later from the network observer.
                return true;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        // False here means each synchronous handler has already sent its result, or has returned
        // early after the activity check.
        return false;
    }

    /**
     * 获取未读公告数量
     */
    private void getUnreadAppNoticeCount(CC cc) {

        NcService ncService = ServiceManager.getService(NcService.class);
        // The request body has one key, "appCodes", whose value is the list of notice app codes
        // from NcUtil.
        Map<String, List<String>> params = new HashMap<>();

        params.put("appCodes", NcUtil.getNoticeAppCodes());

        ncService.loadReminderByAppCode(params).compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Map<String, Long>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors are turned into an AppErrorInfo, and only its cause text reaches
                        // the caller as the error message.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(error);
                        CC.sendCCResult(cc.getCallId(), CCResult.error(errorInfo.getCause()));
                    }

                    @Override
                    public void onNext(Map<String, Long> noticeInfo) {
                        // The server's map of counts is passed through unchanged as the result's
                        // unnamed value.
                        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(noticeInfo));
                    }
                });
    }

    /**
     * 消息公告
     */
    private void clickMsgNoticeEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // When the base info says to ignore the notice center, the "im_information_center" mobile
        // app is opened instead of NoticeCenterActivity. The (Activity) cast throws
        // ClassCastException if the context is any other kind of Context.
        if (GlobalData.getInstance().getAppBaseInfo().getIgnoreNoticeCenter()) {
            MobileAppUtil.openDefaultApp((Activity) context, "im_information_center",
                    MobileAppLocalDataSource.getMobileAppName("im_information_center"),
                    "NEWS_CENTER");
        } else {
            Intent intent = new Intent(context, NoticeCenterActivity.class);
            context.startActivity(intent);
        }


        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 用户信息
     */
    private void clickUserInfoEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // The analytics point is pushed before the corp-code check, so it is logged whether or not
        // the page opens.
        CkEventCollectionUtil.pushMeInfoPoint();
        // For these two corp codes the detail page stays closed and the caller gets an error
        // result instead of success.
        if ("fotonglobal".equals(MainApplication.getCorpCode())
                || "globalfoton".equals(MainApplication.getCorpCode())) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("示例客户“个人信息”不可点击"));
        } else {
            Intent intent = new Intent(context, MeDetailInfoActivity.class);
            context.startActivity(intent);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }


    }

    /**
     * 签到积分
     */
    private void clickSignInEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeSignPoint();
        // The module is opened under the key "sign_center" with "ME" as its source tag.
        MobileAppUtil.openUserCenterModule(
                "sign_center", "ME",
                (Activity) context);

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 光华币
     */
    private void clickTbcCoinEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeCoins();

        // The page title is filled with the configured coin name. The URL is coinDetailUrl
        // formatted with the corp code, session id and app version name, with false passed as the
        // second argument.
        ExtensionsKt.intent2TbcWeb(context,
                ResUtils.INSTANCE.getString(R.string.me_main_guang_hua_coin_detail,
                        GlobalData.getInstance().getCoinName()),
                GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.coinDetailUrl, false,
                        MainApplication.getCorpCode(),
                        MainApplication.getSessionId(), AppInfoUtil.getVersionName()), null);

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 积分详情
     */
    private void clickPointsDetailEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // This uses the same URL pattern as the coin page, but with pointDetailUrl and a fixed
        // title, and it pushes no analytics point.
        ExtensionsKt.intent2TbcWeb(context, ResUtils.INSTANCE.getString(R.string.me_main_points_deail),
                GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.pointDetailUrl, false,
                        MainApplication.getCorpCode(),
                        MainApplication.getSessionId(), AppInfoUtil.getVersionName()), null);

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 我的档案
     */
    private void clickLearningFilesEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMePortfolioPoint();
        // MeUtil supplies both the title and the raw link for the key "my_learning_file", and
        // LinkUtil formats that link with the "ME" source tag. The collection, publish and comment
        // handlers follow the same pattern with their own keys.
        ExtensionsKt.intent2TbcWeb(context,MeUtil.getFunctionTitle("my_learning_file"),
                LinkUtil.getFormatLink(MeUtil.getFunctionLink("my_learning_file"),
                        "ME"), null);

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 我的收藏
     */
    private void clickMyCollectionEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeMyCollectPoint();
        ExtensionsKt.intent2TbcWeb(context, MeUtil.getFunctionTitle("my_collection"),
                LinkUtil.getFormatLink(MeUtil.getFunctionLink("my_collection"),
                        "ME"), null);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 我的收藏（仅埋点）
     */
    private void clickMyCollectionEventOnlyAnalytics(CC cc, Context context) {
        // It only pushes the collection analytics point and reports success, with no activity
        // check and no navigation.
        CkEventCollectionUtil.pushMeMyCollectPoint();
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 下载离线内容
     */
    private void clickOfflineDownloadEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeOfflineDwPoint();
        Intent intent = new Intent(context, DmIndexActivity.class);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }



    /**
     * 我发布的
     */
    private void clickMyReleaseEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // Unlike the collection and learning-file handlers, this one and the reply handler push no
        // analytics point before opening the page.
        ExtensionsKt.intent2TbcWeb(context, MeUtil.getFunctionTitle("my_publish"),
                LinkUtil.getFormatLink(MeUtil.getFunctionLink("my_publish"),
                        "ME"), null);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 我的跟帖
     */
    private void clickMyReplyEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        ExtensionsKt.intent2TbcWeb(context, MeUtil.getFunctionTitle("my_comment"),
                LinkUtil.getFormatLink(MeUtil.getFunctionLink("my_comment"),
                        "ME"), null);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 我的购买
     */
    private void clickMyPurchasesEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeMyPurchasePoint();
        Intent intent = new Intent(context, MyStudyWalletActivity.class);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 入门任务
     */
    private void clickNoviceTaskEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeNoviceTaskPoint();
        Intent intent = new Intent(context, MeMyTaskActivity.class);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 系统设置
     */
    private void clickSystemSettingsEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        CkEventCollectionUtil.pushMeSystemSettingPoint();
        Intent intent = new Intent(context, MeSettingActivity.class);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());

    }

    /**
     * 点击切换语言
     */
    private void clickChangeLanguageEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        Intent intent = new Intent(context, MeChangeLanguageActivity.class);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }


    /**
     * 更新用户信息
     */
    private void updateUserInfo(CC cc) {

        // The unnamed parameter has to be UserInfo JSON. The parsed object gets the password
        // stored under "plaintext_password" before it replaces the application's current user
        // info.
        UserInfo userInfo = GsonUtils
                .fromJson(cc.getParamItemWithNoKey(""), UserInfo.class);
        userInfo.setPassword(TbcSPUtils.getSP().getString("plaintext_password"));
        MainApplication.setUserInfo(userInfo);
        CC.sendCCResult(cc.getCallId(), CCResult.success());

    }

    /**
     * 课程详情
     */
    private void clickCourseDetailEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // The unnamed parameter is parsed as course JSON. For a plain object, ObjectUtils.isEmpty
        // is true when the parse yields null.
        ElsCourseInfo courseInfo = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), ElsCourseInfo.class);
        if (ObjectUtils.isEmpty(courseInfo)) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("缺少传参 - 课程详情"));
        } else {
            // Only the course id is used. ElsNativeUtil decides from that id, with the activity,
            // whether the course can be loaded.
            ElsNativeUtil
                    .checkUserCanLoadCourse(courseInfo.getId(),
                            (Activity) context);
        }

        CC.sendCCResult(cc.getCallId(), CCResult.success());

    }

    /**
     * 资料详情
     */
    private void clickKmDetailEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // A knowledge item opens the knowledge detail URL built from its id, titled with the
        // default name of the "km_user" app.
        Knowledge knowledge = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), Knowledge.class);
        if (ObjectUtils.isEmpty(knowledge)) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("缺少传参 - 资料详情"));
        } else {
            ExtensionsKt.intent2TbcWeb(context, MobileAppUtil.getAppDefaultName(
                    "km_user", null),
                    WebUrlUtils.INSTANCE.getKnowledgeDetailURL(knowledge.getKnowledgeId()), null);
        }

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 问答详情
     */
    private void clickQaDetailEvent(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        QuestionVO questionVO = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), QuestionVO.class);
        if (ObjectUtils.isEmpty(questionVO)) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("缺少传参 - 问答详情"));
        } else {
            // The ENABLE_NEW_QA release flag picks the URL. When it is released, the URL is
            // getQADetailUrl(questionId). Otherwise it is getModelDetailLink("qa_wenda",
            // questionId) formatted by LinkUtil with the "ME" source tag.
            ExtensionsKt.intent2TbcWeb(context,
                    MobileAppUtil.getAppDefaultName("qa_wenda", null),
                    FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA) ?
                            WebUrlUtils.INSTANCE.getQADetailUrl(questionVO.getQuestionId()) :
                            LinkUtil.getFormatLink(MobileAppUtil.getModelDetailLink(
                                    "qa_wenda",
                                    questionVO.getQuestionId()),
                                    "ME")
                    , null);
        }

        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 头像上传
     */
    private void uploadFaceInfo(CC cc) {
        // The unnamed parameter is passed as the file to upload, with false as the second
        // argument, and applySchedulers sets the threads the observer runs on.
        FileUploadUtil.uploadFileAndGetResult(cc.getParamItemWithNoKey(""), false).compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<FileUploadResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(error);
                        CC.sendCCResult(cc.getCallId(), CCResult.error(errorInfo.getCause()));
                    }

                    @Override
                    public void onNext(FileUploadResult bean) {
                        // Only the stored file id is returned, as the result's unnamed value.
                        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(bean.getStoredFileId()));
                    }
                });

    }

    /**
     * 单点登录
     */
    private void ssoLogin(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // The unnamed parameter is the URI to view; a null value would make Uri.parse throw
        // NullPointerException.
        String uri = cc.getParamItemWithNoKey("");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the matching activity is brought
        // forward, clearing any activities above it, instead of a new copy being stacked. The
        // "restart" extra is set to true for the receiving activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("restart", true);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }


}
