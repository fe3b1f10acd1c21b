/*
 * Exposes host-app services to other components through the CC component bus under the name
 * returned by getName. onCall reads the action name and context from the CC call, then routes to
 * one helper per action: event logging, app existence check, logout, WeChat login and binding,
 * mini-program launch, sharing dialogs, emoji text, image viewer and password reset. Most helpers
 * send their CCResult before onCall returns, so onCall returns false. The WeChat user-info and
 * WeChat-binding actions send their result later from a callback, so those cases return true
 * instead. Actions that open a dialog or page cast the context to Activity.
 */
package com.galmetra.android.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EventCollection;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.els.widget.ElsShareDialog;
import com.galmetra.android.defaults.live.uilibs.util.emoji.EmojiUtils;
import com.galmetra.android.defaults.live.util.LiveShare;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.tam.ui.CommonShowImageActivity;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.defaults.uc.ui.ResetPwCheckAccountActivity;
import com.galmetra.lib.base.bean.ShareDataBean;
import com.galmetra.lib.base.bean.WXMiniProgramJSBridgeDataBean;
import com.galmetra.lib.base.utils.CCUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * @Package: com.galmetra.android.component
 * @Description: 基座的一些面向子应用的服务提供（组件名child_provide）
 * 异步发送结果的action需要返回true
 */
public class ChildProvideComponent implements IComponent {

    /**
     *    child_provide组件的所有面向组件的操作入口,所有的操作以CC进行
     *    @param cc
     */
    @Override
    public boolean onCall(CC cc) {
    // The action name picks the case below. A name that matches no case falls to the default
    // branch and gets an unsupported-action error.
    String actionName = cc.getActionName();
    Context context = cc.getContext();
        switch (actionName) {
            /** 保存事件统计
             *
             */
            case "child_event_statistics_provide":
                eventStatistics(cc);
                break;
            /**
             *  根据应用编码判断应用是否存在
             *
             */
            case "child_check_app_exist_provide":
                // The call's unkeyed parameter is passed as the app code, and the boolean is
                // returned as an unkeyed success value.
                boolean appIsExist = MobileAppUtil.appIsExistByAppCode(cc.getParamItemWithNoKey(""));
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(appIsExist));
                break;
            /**
             *  退出登录并跳转登录页面
             */
            case "child_intent_login_provide":
                intentLoginActivity(cc,context);
                break;
            /** 获取微信授权用户信息
             */
            case "provide_action_child_platform_info_wechat":
                getPlatformInfoWeChat(cc,context);
                // Returns true rather than breaking, because the result is only sent when the
                // Umeng authorization callback fires.
                return true;
            /** 向其他组件提供的三方原生微信小程序的唤起服务
             *
             */
            case "provide_action_open_wx_mini_program":
                openWXMiniProgram(cc,context);
                break;
            /** 向其他组件提供的分享服务的粘合service服务名
             *
             */
            case "child_share_socialize_provide":
                shareSocialize(cc,context);
                break;
            /** 向其他组件提供的绑定微信服务的粘合service服务名
             *
             */
            case "provide_action_child_bind_wechat":
                bindWeChat(cc);
                // Returns true because bindWeChat sends its result from the network subscriber,
                // after onCall has finished.
                return true;
            /** 将消息文本转换为emoji表情文本
             *
             */
            case "mine_function_get_emjo_text":
                // The "msg" parameter is cast directly, so callers must pass a
                // SpannableStringBuilder; any other type throws ClassCastException here. The
                // converted text goes back under the same "msg" key.
                Spannable spannable = EmojiUtils.getEmojiText(context, (SpannableStringBuilder)cc.getParamItem("msg"));
                CC.sendCCResult(cc.getCallId(),CCResult.success("msg",spannable));
                break;
            /** 处理查看大图的粘合service服务名
             *
             */
            case "child_event_view_big_picture_provide":
                viewBigPicture(cc,context);
                break;
            /**
             * 直播或回放分享
             */
            case "child_share_live_or_palyback": {
                shareLiveOrPlayback(cc, context);
                // Success is sent as soon as the dialog is shown, not when the user picks a
                // target, so the caller learns nothing about the user's choice.
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            }

            /**
             * 跳转忘记/重置密码页面
             */
            case "child_intent_reset_pw_check_account_provide":{
                intent2ResetPwCheckAccountActivity(cc,context);
                break;
            }

            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;

        }
        // Reached by every case that breaks, including the default branch, because their results
        // have already been sent.
        return false;

    }

    /**
     * Reads the share fields from keyed parameters and shows a three-target share dialog. The
     * context is cast to Activity without a check, so this action needs an Activity context.
     */
    private void shareLiveOrPlayback(CC cc, Context context) {
        LiveShare liveShare = new LiveShare((Activity) context);
        String activityId = (String) cc.getParamItem("activityId");
        String title = (String) cc.getParamItem("title");
        String desc = (String) cc.getParamItem("desc");
        String posterUrl = (String) cc.getParamItem("posterUrl");
        String liveShareURL = (String) cc.getParamItem("liveShareURL");
        // The listener runs only after the user taps an item: index 0 shares to WeChat friends, 1
        // to WeChat Moments and 2 to the in-app circle with resource type "live_mobile". Any other
        // index does nothing.
        ElsShareDialog elsShareDialog = new ElsShareDialog((Activity) context, new ElsShareDialog.ItemSelectedListener() {
            @Override
            public void itemSelected(int index) {
                //分享到微信好友
                if (index == 0) {
                    liveShare.wxFriendShare(title, desc, posterUrl, liveShareURL);
                    //分享到微信朋友圈
                } else if (index == 1) {
                    liveShare.wxCircleShare(title, desc, posterUrl, liveShareURL);
                    // 分享到易加共学
                } else if (index == 2) {
                    liveShare.tsCircleShare(activityId, posterUrl, title, liveShareURL, desc, "live_mobile");
                }
            }
        });
        elsShareDialog.show();
    }

    /** 退出登录并跳转登录页面
     *
     * @param cc
     * @param context
     */
    private void intentLoginActivity(CC cc, Context context){
        // When this check returns true, the method returns before logging out and sends no result
        // itself.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return;
        AppCommonUtil.logoutApp(context);
        CC.sendCCResult(cc.getCallId(),CCResult.success());
    }

    /**
     * 获取微信授权用户信息
     * @param cc
     * @param context
     */
    private void getPlatformInfoWeChat(CC cc,Context context){
        if (CCUtils.checkContextInstanceOfActivity(cc)) return;
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        // Asks Umeng to authorize while fetching the user's info, so the WeChat profile comes from
        // a fresh authorization.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        // Exactly one result is sent per call, from onComplete, onError or onCancel. onStart sends
        // nothing.
        umShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String,
                    String> data) {
                // The user-info map is serialized to a JSON string and returned with no key, so
                // callers must parse it themselves.
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(GsonUtils.toJson(data)));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                CC.sendCCResult(cc.getCallId(), CCResult.error("授权失败"));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                CC.sendCCResult(cc.getCallId(), CCResult.error("授权取消"));
            }
        });
    }

    /**
     * 绑定微信服务的粘合service服务名
     * @param cc
     */
    private void bindWeChat(CC cc) {
        // Each field defaults to "" when the caller omits it, so the request is always built with
        // four non-null strings.
        String openId = cc.getParamItem("openId", "");;
        String unionId = cc.getParamItem("unionId", "");;
        String nickname = cc.getParamItem("nickname", "");;
        String headImgUrl = cc.getParamItem("headImgUrl", "");;
        // The request goes through the shared scheduler and error-handling transformer before the
        // subscriber sees it.
        ServiceManager.getService(UcService.class)
                .relatedWx(openId, unionId, nickname, headImgUrl).compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text sent back is taken from the app error info that
                        // ThrowableUtil builds from the throwable.
                        CC.sendCCResult(cc.getCallId(), CCResult.error(ThrowableUtil.throwableToAppErrorInfo(e).getCause()));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Success returns the nickname the caller passed in, not data from the
                        // response. A result is sent only when onNext fires; onCompleted sends
                        // nothing.
                        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(nickname));
                    }
                });
    }

    /**
     * 分享服务的粘合service服务名
     * @param cc
     * @param context
     */
    private void shareSocialize(CC cc,Context context){
        if (CCUtils.checkContextInstanceOfActivity(cc)) return;
        Activity activity = (Activity) context;
        // The unkeyed parameter must be JSON for ShareDataBean. socialType chooses the target and
        // type chooses image-only (0) or a rich link share (any other value).
        ShareDataBean shareDataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), ShareDataBean.class);

        LiveShare liveShare = new LiveShare(activity);
        // socialType 0 lets the user pick the target in a dialog, while 1 to 4 share straight to a
        // fixed target without a dialog.
        if (shareDataBean.getSocialType() == 0) {
            ElsShareDialog elsShareDialog = new ElsShareDialog(activity, index -> {
                //微信好友分享
                if (index == 0) {
                    if (shareDataBean.getType() == 0) {
                        liveShare.wxFriendShareImage(shareDataBean.getImage());
                    } else {
                        // For WeChat friends, a rich share becomes a mini-program card only when
                        // both the path and the user name are non-empty; otherwise it falls back
                        // to a normal link share. Moments and the in-app circle always use the
                        // link form.
                        if (!StringUtils.isEmpty(shareDataBean.getMiniProgramPath()) && !StringUtils.isEmpty(shareDataBean.getMiniProgramUserName())) {
                            liveShare.wxMiniProgramShare(shareDataBean.getTitle(),
                                    shareDataBean.getDesc(),
                                    shareDataBean.getImage(),
                                    shareDataBean.getDetailUrl(),
                                    shareDataBean.getTbcResType(),
                                    shareDataBean.getMiniProgramPath(),
                                    shareDataBean.getMiniProgramUserName());
                        } else {
                            liveShare.wxFriendShare(shareDataBean.getTitle(),
                                    shareDataBean.getDesc(),
                                    shareDataBean.getImage(),
                                    shareDataBean.getDetailUrl(),
                                    shareDataBean.getTbcResType());
                        }
                    }
                    //微信朋友圈分享
                } else if (index == 1) {
                    if (shareDataBean.getType() == 0) {
                        liveShare.wxCircleShareImage(shareDataBean.getImage());
                    } else {
                        liveShare.wxCircleShare(shareDataBean.getTitle(),
                                shareDataBean.getDesc(),
                                shareDataBean.getImage(),
                                shareDataBean.getDetailUrl(),
                                shareDataBean.getTbcResType());
                    }
                    // 分享到易加共学
                } else if (index == 2) {
                    if (shareDataBean.getType() == 0) {
                        liveShare.tsCircleShareImage(shareDataBean.getImage());
                    } else {
                        liveShare.tsCircleShare(shareDataBean.getTbcResId(),
                                shareDataBean.getImage(),
                                shareDataBean.getTitle(),
                                shareDataBean.getDetailUrl(),
                                shareDataBean.getDesc(),
                                shareDataBean.getTbcResType());
                    }
                }
            });
            elsShareDialog.show();
        } else if (shareDataBean.getSocialType() == 1) {
            // socialType 1 shares directly to the in-app circle, using the same two forms as
            // dialog index 2.
            if (shareDataBean.getType() == 0) {
                liveShare.tsCircleShareImage(shareDataBean.getImage());
            } else {
                liveShare.tsCircleShare(shareDataBean.getTbcResId(),
                        shareDataBean.getImage(),
                        shareDataBean.getTitle(),
                        shareDataBean.getDetailUrl(),
                        shareDataBean.getDesc(),
                        shareDataBean.getTbcResType());
            }
        } else if (shareDataBean.getSocialType() == 2) {
            // socialType 2 shares directly to WeChat friends, and never as a mini-program card
            // even when path and user name are set.
            if (shareDataBean.getType() == 0) {
                liveShare.wxFriendShareImage(shareDataBean.getImage());
            } else {
                liveShare.wxFriendShare(shareDataBean.getTitle(),
                        shareDataBean.getDesc(),
                        shareDataBean.getImage(),
                        shareDataBean.getDetailUrl(),
                        shareDataBean.getTbcResType());
            }
        } else if (shareDataBean.getSocialType() == 3) {
            // socialType 3 shares directly to WeChat Moments.
            if (shareDataBean.getType() == 0) {
                liveShare.wxCircleShareImage(shareDataBean.getImage());
            } else {
                liveShare.wxCircleShare(shareDataBean.getTitle(),
                        shareDataBean.getDesc(),
                        shareDataBean.getImage(),
                        shareDataBean.getDetailUrl(),
                        shareDataBean.getTbcResType());
            }
        } else if (shareDataBean.getSocialType() == 4) {
            // socialType 4 shares only a mini-program card, and only when type is 1 and both
            // mini-program fields are non-empty. Otherwise nothing is shared, as with any
            // socialType above 4.
            if (shareDataBean.getType() == 1 && !StringUtils.isEmpty(shareDataBean.getMiniProgramPath())
                    && !StringUtils.isEmpty(shareDataBean.getMiniProgramUserName())) {
                liveShare.wxMiniProgramShare(shareDataBean.getTitle(),
                        shareDataBean.getDesc(),
                        shareDataBean.getImage(),
                        shareDataBean.getDetailUrl(),
                        shareDataBean.getTbcResType(),
                        shareDataBean.getMiniProgramPath(),
                        shareDataBean.getMiniProgramUserName());
            }
        }
        // Success is sent on every path that gets past the Activity check, whether something was
        // shared, a dialog is still waiting, or nothing matched.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /** 向其他组件提供的三方原生微信小程序的唤起服务
     *
     * @param cc
     * @param context
     */
    private void openWXMiniProgram(CC cc,Context context){
        if (CCUtils.checkContextInstanceOfActivity(cc)) return;
        // User name, path and mini-program type all come from the caller's JSON and are copied
        // unchanged into the launch request.
        WXMiniProgramJSBridgeDataBean dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), WXMiniProgramJSBridgeDataBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = dataBean.getUserName(); // 填小程序原始id
        req.path = dataBean.getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = dataBean.getMiniprogramType();// 可选打开 开发版，体验版和正式版
        // The result does not depend on the return value of sendReq, so a failed launch is still
        // reported as success.
        api.sendReq(req);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /** 保存事件统计
     *
     * @param cc
     */
    private void eventStatistics(CC cc){
        // A null parse result is skipped, so nothing is saved, but the caller still gets success.
        EventCollection eventCollection = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), EventCollection.class);
        if (eventCollection != null) {
            CkEventCollectionUtil.saveEventCollection(eventCollection);
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /** 查看大图
     *
     * @param cc
     */
    private void viewBigPicture(CC cc,Context context){
        if (CCUtils.checkContextInstanceOfActivity(cc)) return;
        // The JSON keys must match the field names of ViewBigPictureData. A missing canSave is
        // read as false and a missing position as 0.
        ViewBigPictureData dataBean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), ViewBigPictureData.class);
        Intent intent = new Intent(context, CommonShowImageActivity.class);
        // Gson fills List fields with an ArrayList by default, which is what makes this cast work
        // for the extra the viewer reads under "url".
        intent.putStringArrayListExtra("url", (ArrayList<String>) dataBean.images);
        intent.putExtra("save_img", dataBean.canSave);
        intent.putExtra("position", dataBean.position);
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * 跳转重置密码校验账号页面
     * @param cc
     */
    private void intent2ResetPwCheckAccountActivity(CC cc, Context context){
        if (CCUtils.checkContextInstanceOfActivity(cc)) return;
        // The caller must supply a Bundle under this key; a null bundle fails at the next line.
        // Missing entries inside it become "".
        Bundle bundle = cc.getParamItem("login_intent_pwd_data");

        String corpCode = bundle.getString("data_name_modify_pwd_corp_code", "");
        String loginName = bundle.getString("data_name_modify_pwd_login_name", "");

        Intent intent = new Intent(context, ResetPwCheckAccountActivity.class);
        // The corp code and login name are passed under the extra keys that
        // ResetPwCheckAccountActivity is started with here.
        intent.putExtra("CORPCODE", corpCode);
        intent.putExtra("LOGIN_NAME", loginName);

        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    /**
     * Gson fills this holder by reflection from the big-picture JSON. images is the image list,
     * canSave sets the save flag and position is the starting index.
     */
    private static class ViewBigPictureData {
        List<String> images;
        boolean canSave;
        int position;
    }

    @Override
    public String getName() {
        // Callers must address this exact name for their calls to reach onCall.
        return "child_provide";
    }

}
