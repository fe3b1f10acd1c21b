/*
 * Model behind the login presenter: it runs the network work around sign-in and reports results
 * through LoginPresenter callbacks. Login and captcha refresh return Observables for the caller to
 * subscribe to. loadNecessaryData chains the startup-ad lookup, the cloud settings and the
 * post-login info into one sequence that ends in a single success or failure callback.
 * loadUnnecessaryData starts three separate requests, two of which report failures. The three ad
 * fields are written inside the necessary-data chain and read when it reports success, and only
 * the app-list subscription is kept so detachModel can cancel it.
 */
package com.galmetra.android.defaults.uc.model;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.constants.AppEnvConstants;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.SessionUtil;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.biz.login.utils.NcUtil;
import com.galmetra.android.defaults.square.api.SquareService;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.defaults.uc.domain.FunctionSetting;
import com.galmetra.android.defaults.uc.domain.MobileAppRel;
import com.galmetra.android.defaults.uc.presenter.LoginPresenter;
import com.galmetra.android.defaults.wxapi.domain.WxLoginUserInfo;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class LoginModel extends BaseMVPModel {

    private LoginPresenter mLoginPresenter;
    /**
     * Set from the first startup-page entry in loadNecessaryData and passed to
     * loadNecessaryDataSuccess. They stay empty when no entry came back, so success can report
     * empty strings.
     */
    private String AD_IMG_URL = "";//启动页广告图
    private String AD_CONTENT_URL = "";
    private String AD_CONTENT_TITLE="";

    /**
     * The presenter receives every success and failure callback from this model.
     */
    public LoginModel(LoginPresenter mLoginPresenter) {
        this.mLoginPresenter = mLoginPresenter;
    }

    //账号登录
    public Observable<String> baseLogin(final String corpCode, String userId, String password, String captcha, WxLoginUserInfo wxLoginUserInfo) {
       // Delegates to SessionUtil, and nothing runs until the caller subscribes.
       return SessionUtil.baseLogin(corpCode, userId, password, captcha, wxLoginUserInfo);
    }

    public Observable<ResponseModel<String>> refreshValidateCode(String corpCode) {
        // The service call is returned without scheduler or error composition, so the caller
        // chooses the threading and the error handling.
        return ServiceManager.getService(UcService.class).refreshValidateCode(corpCode);
    }

    /**
     * Runs three requests in strict order: startup-page ads, then cloud settings, then post-login
     * info. Each flatMap starts the next request only after the previous one emits, and an error
     * at any step skips the rest and ends in onError.
     */
    public void loadNecessaryData() {
        UcService ucService = ServiceManager.getService(UcService.class);

        ucService.listEnabledInfoByType("STARTUP_PAGE")
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .map(popularizeBeans -> {
                    // Only the first entry is used, and a null or empty list leaves the ad fields
                    // unchanged and starts no download. Example: image path "img/ad" and sub file
                    // name "x.jpg" give AD_IMG_URL "img/ad/x.jpg".
                    if (popularizeBeans != null && popularizeBeans.size() > 0) {
                        CloudSettingBean.PopularizeBean bean = popularizeBeans.get(0);
                        AD_IMG_URL = bean.getImagePath() + "/" + bean.getSubFileName2();
                        AD_CONTENT_URL = bean.getLinkUrl();
                        AD_CONTENT_TITLE=bean.getLinkTitle();
                        downloadStartUpImage(AD_IMG_URL);
                    }

                    // The null result only triggers the next step, because the following flatMap
                    // ignores its argument.
                    return null;
                })
                .flatMap(s -> ucService.loadCloudSetting(AppInfoUtil.getVersionName(), "android").compose(RxJavaUtil.applySchedulersAndHandleError()))
                .flatMap(cloudSettingBean -> {
                    if (cloudSettingBean != null) {
                        //settingId为空时，就把当前登录用户作为超级管理员
                        if (cloudSettingBean.getSettingId() == null) {
                            cloudSettingBean.setSettingId(MainApplication.getCurrentUserId());
                        }
                    }
                    // The setting is saved as JSON even when the response was null, and this
                    // happens before the post-login request starts.
                    GlobalData.getInstance().saveCloudSetting(GsonUtils.toJson(cloudSettingBean));
                    //获取未读通知数据
                    Map<String, List<String>> map = new HashMap<>();
                    // The request body carries one key, appCodes, holding the notice app codes
                    // from NcUtil.
                    map.put("appCodes", NcUtil.getNoticeAppCodes());

                    return ucService.loadInfoAfterLogin("android", "app", MainApplication.getCurrentUserId(), map).compose(RxJavaUtil.applySchedulersAndHandleError());
                })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<AppBaseInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure in any of the three chained requests arrives here as one
                        // AppErrorInfo.
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mLoginPresenter.loadNecessaryDataFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(AppBaseInfoBean appBaseInfoBean) {
                        // A null result calls neither success nor failure, so in that case the
                        // presenter gets no callback at all.
                        if (appBaseInfoBean != null) {
                            GlobalData.getInstance().saveAppBaseInfo(appBaseInfoBean);
                            String webBaseUrl = "http";
                            if ("https".equals(appBaseInfoBean.getH5Protocol())) {
                                webBaseUrl += "s";
                            }
                            webBaseUrl += "://" + AppEnvConstants.host;
                            UrlConstant.INSTANCE.setWEB_BASE_URL(webBaseUrl);
                            // Success is reported last, after the app info and the web base URL
                            // are stored, so the presenter can rely on both.
                            mLoginPresenter.loadNecessaryDataSuccess(AD_IMG_URL,AD_CONTENT_URL,AD_CONTENT_TITLE);
                        }
                    }
                });
    }

    private void downloadStartUpImage(String imageUrl) {
        // The flag is cleared before the download and set to the result of the file copy when the
        // file is ready. No load-failure callback is overridden, so a failed download leaves it
        // false.
        MainApplication.isAdFileDownloadFinished = false;
        ImageLoaderUtils.INSTANCE.downLoadImageFile(Utils.getApp(), imageUrl, new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                //将下载的启动页图片文件从临时文件拷贝到图片目录下
                MainApplication.isAdFileDownloadFinished = FileUtils.copy(resource, new File(CommonConstant.INSTANCE.getTBC_IMG_DIR(), "tbc_welcome.jpg"));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * 注册手机与应用关系
     * 获取容器应用列表
     * 获取功能设置
     */
    public void loadUnnecessaryData() {
        // The three calls are not chained, so one of them failing does not stop the others.
        registerMobileAppRel();
        getMobileAppList();
        loadFunctionSettings();
    }

    /**
     * This is the only request handle kept, so detachModel can cancel the app-list request. The
     * other requests run until they finish.
     */
    private Subscription mMobileAppSubscription;

    @Override
    protected void detachModel() {
        // The base detach runs first, then the app-list request is cancelled if it is still
        // active.
        super.detachModel();

        if (mMobileAppSubscription != null && !mMobileAppSubscription.isUnsubscribed()) {
            mMobileAppSubscription.unsubscribe();
        }
    }

    private void registerMobileAppRel() {

        MobileAppRel mobileInfo = setMobileInfo();
        // The result and any error are both ignored, so registration never reaches the presenter.
        ServiceManager.getService(UcService.class).registerMobileAppRel(mobileInfo)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }


    /**
     * Builds the registration body from the current user, corp code, device id and push token held
     * in MainApplication, plus the fixed app id and OS flag.
     */
    private MobileAppRel setMobileInfo() {
        MobileAppRel mobileAppRel = new MobileAppRel();
        mobileAppRel.setAppId("hrbj");
        mobileAppRel.setUserId(MainApplication.getCurrentUserId());
        mobileAppRel.setOsFlag("and");
        mobileAppRel.setDeviceId(DeviceUtils.getUniqueDeviceId());
        mobileAppRel.setToken(MainApplication.device_token);
        mobileAppRel.setCorpCode(MainApplication.getCorpCode());

        return mobileAppRel;
    }

    private void getMobileAppList() {
        mMobileAppSubscription = ServiceManager.getService(SquareService.class)
                .listMobileAppByConditionNew("ALL", "android", AppInfoUtil.getVersionName())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap(newMobileApps -> {
                    // Both saves happen before the list reaches onNext, so an empty list is still
                    // stored locally before it is reported as a failure.
                    MobileAppUtil.saveMaterialInfo(newMobileApps);
                    MobileAppLocalDataSource.saveMobileAppList(newMobileApps);
                    return Observable.just(newMobileApps);
                })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<List<MobileApp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo error = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mLoginPresenter.loadUnnecessaryDataFailed(error);
                    }

                    @Override
                    public void onNext(List<MobileApp> newMobileApps) {
                        // An empty result is reported as a failure with code "data is null", even
                        // though the request itself succeeded.
                        if (ListUtil.isEmptyList(newMobileApps)) {
                            AppErrorInfo error = new AppErrorInfo();
                            error.setErrorCode("data is null");
                            error.setCause("应用列表数据为空");
                            mLoginPresenter.loadUnnecessaryDataFailed(error);
                        }
                    }
                });
    }

    private void loadFunctionSettings() {
        ServiceManager.getService(UcService.class).loadFunctionSetting()
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<FunctionSetting>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the ranking flag is forced off, so ranking stays hidden until
                        // a later load succeeds.
                        MainApplication.setIsShowRanking(false);
                        AppErrorInfo error = ThrowableUtil.throwableToAppErrorInfo(e);
                        mLoginPresenter.loadUnnecessaryDataFailed(error);
                    }

                    @Override
                    public void onNext(FunctionSetting aBoolean) {
                        // A null setting leaves the ranking flag as it was.
                        if (aBoolean != null) {
                            MainApplication.setIsShowRanking(aBoolean.isEnableAppRank());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 绑定微信
     * @param wxLoginUserInfo 微信用户信息
     */
    public void bindWxAccount(WxLoginUserInfo wxLoginUserInfo) {
        // wxLoginUserInfo must not be null, because its fields are read before the request is
        // built.
        ServiceManager.getService(UcService.class).relatedWx(wxLoginUserInfo.getOpenid(), wxLoginUserInfo.getUnionid(), wxLoginUserInfo.getNickname(), wxLoginUserInfo.getHeadimgurl())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo error = ThrowableUtil.throwableToAppErrorInfo(e);
                        // Binding failures are reported through loadUnnecessaryDataFailed.
                        mLoginPresenter.loadUnnecessaryDataFailed(error);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The four WeChat values are written only after the server accepts the
                        // binding.
                        TbcSPUtils.getSP().put("wechat_open_id", wxLoginUserInfo.getOpenid());  //保存open_id
                        TbcSPUtils.getSP().put("wechat_union_id", wxLoginUserInfo.getUnionid());  //保存unionid
                        TbcSPUtils.getSP().put("wechat_nickname", wxLoginUserInfo.getNickname());  //记录微信用户昵称
                        TbcSPUtils.getSP().put("wechat_head_img_url", wxLoginUserInfo.getHeadimgurl());  //记录微信用户头像
                    }
                });
    }

    /**
     * 绑定微信
     * @param wxLoginUserInfo 微信用户信息
     */
    public Observable<Void> relatedWx(WxLoginUserInfo wxLoginUserInfo) {
        // Sends the same request as bindWxAccount but returns it to the caller, and writes nothing
        // to preferences.
        return ServiceManager.getService(UcService.class).relatedWx(wxLoginUserInfo.getOpenid(), wxLoginUserInfo.getUnionid(), wxLoginUserInfo.getNickname(), wxLoginUserInfo.getHeadimgurl())
                .compose(RxJavaUtil.applySchedulersAndHandleError());
    }
}
