/*
 * Routes the six "endless" feed actions that other modules send over CC to UI or network work, and
 * reports each outcome back under the call id. onCall maps the action name to an index and hands
 * the CC and its Context to one private handler. Most handlers read their parameters, start a
 * screen or web page, and send a success result before returning. The share menu and the
 * course-permission check instead send their result later, from a dismiss listener or an Rx
 * observer, so onCall returns true for them to keep the call open.
 */
package com.galmetra.android.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IMainThread;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseVerification;
import com.galmetra.android.defaults.els.ui.ElsDetailNewActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.widget.ElsMoreMenu;
import com.galmetra.android.defaults.live.util.LiveShare;
import com.galmetra.android.defaults.uc.domain.AppClientInfo;
import com.galmetra.android.hrbj.R;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.CCUtils;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Implements IMainThread only so that the share action, which builds a dialog, can be placed on
 * the main thread.
 */
public class BizEndlessProvideComponent implements IComponent, IMainThread {
    public BizEndlessProvideComponent() {
    }

    /**
     * The return value tells CC whether the result comes later: true only for the share menu and
     * the permission check, whose results are sent from callbacks; every other path has already
     * sent its result.
     */
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        Context context = cc.getContext();
        byte actionIndex = -1;
        // The hash code only narrows the candidates and equals confirms the name, so an unknown
        // name or a hash collision leaves actionIndex at -1 and falls to the unsupported-action
        // error.
        switch (actionName.hashCode()) {
            case -1947282890:
                if (actionName.equals("endless_share_provide")) {
                    actionIndex = 0;
                }
                break;
            case -1900430872:
                if (actionName.equals("endless_intent_knowledge_provide")) {
                    actionIndex = 1;
                }
                break;
            case -2119873163:
                if (actionName.equals("endless_intent_course_provide")) {
                    actionIndex = 2;
                }
                break;
            case -562557967:
                if (actionName.equals("endless_check_course_has_auth_provide")) {
                    actionIndex = 3;
                }
                break;
            case -944882190:
                if (actionName.equals("provide_action_endless_share_from_self_feed")) {
                    actionIndex = 4;
                }
                break;
            case 1020734548:
                if (actionName.equals("endless_intent_link_provide")) {
                    actionIndex = 5;
                }
        }

        switch (actionIndex) {
            case 0:
                this.endlessShare(cc, context);
                return true;
            case 1:
                this.intent2Knowledge(cc, context);
                break;
            case 2:
                this.intent2Course(cc, context);
                break;
            case 3:
                this.checkCourseHasAuth(cc);
                return true;
            case 4:
                this.intent2ShareCommunitySendActivity(cc, context);
                break;
            case 5:
                this.intent2Link(cc, context);
                break;
            default:
                // An unrecognised action name is answered at once with CC's unsupported-action
                // error, so the caller is not left waiting.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }

        return false;
    }

    /**
     * Opens the colleague-circle share for a feed message; the video fields, message id, content
     * and publish type are passed straight through, with an empty string in the second slot.
     */
    private void intent2ShareCommunitySendActivity(CC cc, Context context) {
        // Work happens only when the check returns false; nothing in this method sends a result
        // otherwise.
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String videoId = (String) cc.getParamItem("endless_share_videoId");
            String videoName = (String) cc.getParamItem("endless_share_videoName");
            String videoUrl = (String) cc.getParamItem("endless_share_videoUrl");
            String videoType = (String) cc.getParamItem("endless_share_videoType");
            String description = (String) cc.getParamItem("endless_share_description");
            String messageId = (String) cc.getParamItem("messageId");
            String messageContent = (String) cc.getParamItem("messageContent");
            String publishType = (String) cc.getParamItem("publishType");
            // The context is cast to Activity, so it must be an Activity here.
            LiveShare liveShare = new LiveShare((Activity) context);
            liveShare.tsCircleShareMessageContent(videoId, "", videoName, videoUrl, description, videoType, messageId, messageContent, publishType);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Shows the more-menu for an endless video and reports the final like and collect states when
     * the menu closes, not when it opens.
     */
    private void endlessShare(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            final String endlessShareVideoId = (String) cc.getParamItem("endless_share_videoId");
            final String endlessShareVideoName = (String) cc.getParamItem("endless_share_videoName");
            final String endlessShareVideoUrl = (String) cc.getParamItem("endless_share_videoUrl");
            final String endlessShareVideoType = (String) cc.getParamItem("endless_share_videoType");
            final String endlessShareDescription = (String) cc.getParamItem("endless_share_description");
            // Both flags must be passed as Boolean; a missing one throws when it is unboxed.
            final boolean endlessShareIsCollection = ((Boolean) cc.getParamItem("endless_share_isCollection")).booleanValue();
            boolean endlessShareIsAgree = ((Boolean) cc.getParamItem("endless_share_isAgree")).booleanValue();
            final ElsMoreMenu mMoreMenu = new ElsMoreMenu(context);
            mMoreMenu.showByEndless();
            // The listener keeps its own copies of the two flags, seeded from the parameters in
            // its initializer, and mirrors every toggle onto the menu buttons.
            mMoreMenu.setItemSelectedListener(new ElsMoreMenu.ItemSelectedListener() {
                private LiveShare liveShare = new LiveShare((Activity) context);
                boolean isCollection;
                boolean isAgree;

                {
                    this.isCollection = endlessShareIsCollection;
                    this.isAgree = endlessShareIsAgree;
                }

                public void itemSelected(int position) {
                    switch (position) {
                        // Position 2 shares to the colleague circle only when the COMMUNITY
                        // function is released; otherwise it only shows a toast and the menu state
                        // is unchanged.
                        case 2:
                            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
                                this.liveShare.tsCircleShare(endlessShareVideoId, "", endlessShareVideoName, endlessShareVideoUrl, endlessShareDescription, endlessShareVideoType);
                            } else {
                                ToastUtils.showShort(R.string.colleague_circle_unopened);
                            }
                            break;
                        // Each tap flips the stored flag: starting from true, two taps on position
                        // 3 leave the collect button selected again.
                        case 3:
                            this.isCollection = !this.isCollection;
                            mMoreMenu.setCollectBtnSelected(this.isCollection);
                            break;
                        case 4:
                            this.isAgree = !this.isAgree;
                            mMoreMenu.setLikeBtnSelected(this.isAgree);
                    }

                }
            });
            // Dismissal is the only place this action sends its result, so the caller waits until
            // the menu closes; the values are read back from the menu buttons, not from the
            // listener's fields.
            mMoreMenu.setOnDismissListener((dialogInterface) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("AGREE", mMoreMenu.getLikeIsSelected());
                map.put("COLLECTION", mMoreMenu.getCollectIsSelected());
                CC.sendCCResult(cc.getCallId(), CCResult.success(map));
                Logger.t("EndlessVideoItemViewHolder").e("------   onDismissListener   ------\n" + GsonUtils.toJson(map));
            });
            // The buttons are set to the incoming states after both listeners are attached, so an
            // untouched menu reports the same values it was given.
            mMoreMenu.setCollectBtnSelected(endlessShareIsCollection);
            mMoreMenu.setLikeBtnSelected(endlessShareIsAgree);
        }
    }

    /**
     * Asks the server whether the user may load the course and always answers with a success
     * result holding a map, so callers must inspect the keys to tell a permission answer from an
     * error.
     */
    private void checkCourseHasAuth(final CC cc) {
        String resourceId = (String) cc.getParamItem("endless_course_resourceId");
        AppClientInfo appClientInfo = new AppClientInfo();
        appClientInfo.setClientVersion(AppUtils.getAppVersionName());
        // The client version and the "and" OS flag go with the request along with the resource id.
        appClientInfo.setOsFlag("and");
        ServiceManager.getService(ElsService.class).checkUserCanLoadCourseForMobile(resourceId, appClientInfo).compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<ElsCourseVerification>() {
            public void onCompleted() {
            }

            // A failure is turned into an AppErrorInfo and still sent as success, carrying only
            // the error code and cause keys.
            public void onError(Throwable e) {
                AppErrorInfo error = ThrowableUtil.throwableToAppErrorInfo(e);
                Map<String, Object> map = new HashMap<>();
                map.put("checkCourseHasAuth_errorCode", error.getErrorCode());
                map.put("checkCourseHasAuth_authCause", error.getCause());
                CC.sendCCResult(cc.getCallId(), CCResult.success(map));
            }

            public void onNext(ElsCourseVerification elsCourseVerification) {
                // A missing hasAuth is reported as false, so the map always holds a non-null
                // Boolean under checkCourseHasAuth_hasAuth.
                Boolean hasAuth = elsCourseVerification.getHasAuth() == null ? false : elsCourseVerification.getHasAuth();
                String resourceProtocol = elsCourseVerification.getResourceProtocol();
                String courseStandard = elsCourseVerification.getCourseStandard();
                Map<String, Object> map = new HashMap<>();
                map.put("checkCourseHasAuth_courseStandard", courseStandard);
                map.put("checkCourseHasAuth_hasAuth", hasAuth);
                map.put("checkCourseHasAuth_protocol", resourceProtocol);
                CC.sendCCResult(cc.getCallId(), CCResult.success(map));
            }
        });
    }

    /**
     * Opens a course either through the native Els flow or the course detail screen, then reports
     * success.
     */
    private void intent2Course(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String resourceId = (String) cc.getParamItem("endless_course_resourceId");
            String protocol = (String) cc.getParamItem("endless_course_protocol");
            // Reads the same key that checkCourseHasAuth writes, so a caller can pass that
            // result's value straight through.
            String courseStandard = (String) cc.getParamItem("checkCourseHasAuth_courseStandard");
            ElsCourseInfo elsCourseInfo = new ElsCourseInfo();
            elsCourseInfo.setId(resourceId);
            // The native flow is used only when isZoDZCorp is true and the standard is not
            // "ONLINEVIDEOCOURSE"; a null standard also takes it, while "ONLINEVIDEOCOURSE" always
            // goes to ElsDetailNewActivity with just the course id.
            if (GlobalData.getInstance().getAppBaseInfo().isZoDZCorp() && !"ONLINEVIDEOCOURSE".equals(courseStandard)) {
                ElsNativeUtil.openElsMainActivity((Activity) context, elsCourseInfo, protocol);
            } else {
                Intent intent = new Intent(context, ElsDetailNewActivity.class);
                intent.putExtra("courseId", elsCourseInfo.getId());
                context.startActivity(intent);
            }

            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Builds the knowledge detail URL from the resource id and opens it in the web screen titled
     * with the resource name.
     */
    private void intent2Knowledge(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String resourceId = (String) cc.getParamItem("endless_knowledge_resourceId");
            String resourceName = (String) cc.getParamItem("endless_knowledge_resourceName");
            String url = WebUrlUtils.INSTANCE.getKnowledgeDetailURL(resourceId);
            ExtensionsKt.intent2TbcWeb(context, resourceName, url, null);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Opens the given link URL as-is in the web screen, titled with the passed resource name.
     */
    private void intent2Link(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String linkUrl = (String) cc.getParamItem("endless_link_linkUrl");
            String linkName = (String) cc.getParamItem("endless_link_resourceName");
            ExtensionsKt.intent2TbcWeb(context, linkName, linkUrl, null);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    /**
     * Only the share action is forced onto the main thread; null leaves every other action to CC's
     * default thread choice.
     */
    public Boolean shouldActionRunOnMainThread(String actionName, CC cc) {
        return "endless_share_provide".equals(actionName) ? true : null;
    }

    public String getName() {
        return "biz_endless_provide";
    }
}
