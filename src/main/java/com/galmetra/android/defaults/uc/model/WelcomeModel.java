/*
 * Model behind the welcome screen: it performs account login, SSO login and the post-login data
 * loads, and reports every outcome through IWelcomePresenter. Account login routes error codes to
 * different presenter actions. SSO login chains a host lookup, a session request and a user-info
 * request. loadNecessaryData runs the startup-ad, cloud-setting and post-login-info requests in
 * order, while loadUnnecessaryData starts three separate requests. The SSO chain is held in a
 * static field and the app-list request in an instance field, and close() cancels both. The ad
 * fields filled during loadNecessaryData are read when it reports success.
 */
package com.galmetra.android.defaults.uc.model;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.constants.AppEnvConstants;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.NetUtil;
import com.galmetra.android.defaults.app.core.engine.util.SessionUtil;
import com.galmetra.android.defaults.app.core.engine.util.SsoSessionUtil;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.biz.login.utils.NcUtil;
import com.galmetra.android.defaults.square.api.SquareService;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.defaults.uc.domain.FunctionSetting;
import com.galmetra.android.defaults.uc.domain.MobileAppRel;
import com.galmetra.android.defaults.uc.presenter.IWelcomePresenter;
import com.galmetra.android.defaults.wxapi.domain.WxLoginUserInfo;
import com.galmetra.android.defaults.wxapi.util.WxLoginUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.TbcAESUtil;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class WelcomeModel {
    private  IWelcomePresenter mIWelcomePresenter;
    /**
     * Set from the first startup-page entry in loadNecessaryData and handed to
     * loadNecessaryDataSuccess. They stay empty when no entry arrives.
     */
    private  String AD_IMG_URL ="";//启动页广告图
    private  String AD_CONTENT_URL = "";
    private  String AD_CONTENT_TITLE = "";

    /**
     * Static, so every WelcomeModel shares it. A new SSO login replaces the reference, and close()
     * on any instance cancels whichever chain was stored last.
     */
    private static Subscription mSubscription;

    public WelcomeModel(IWelcomePresenter mIWelcomePresenter){
        // The presenter is the only receiver of results and failures.
        this.mIWelcomePresenter = mIWelcomePresenter;
    }

    /**
     * Cancels only the SSO chain and the app-list request. Other requests started here are not
     * tracked and run to completion.
     */
    public void close(){
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        if(mMobileAppSubscription != null && !mMobileAppSubscription.isUnsubscribed()){
            mMobileAppSubscription.unsubscribe();
        }
    }

    //账号登录
    public void baseLogin(final String corpCode, String userId, String password, String captcha,
                          boolean isRemberPassword, WxLoginUserInfo wxLoginUserInfo, Activity activity) {
        // Subscribes here instead of returning the Observable. activity is used only on the WeChat
        // binding path.
        SessionUtil.baseLogin(corpCode, userId, password, captcha, wxLoginUserInfo).compose(RxJavaUtil.<String>applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        // String.valueOf(20001) gives "20001", which asks for a password change
                        // and passes the entered credentials on. "NOT_RELATED" opens WeChat
                        // account binding, and every other code goes to loginFailure.
                        if (String.valueOf(20001).equals(appErrorInfo.getErrorCode())) {
                                mIWelcomePresenter.needModifyPwd(corpCode, userId, password, appErrorInfo.getCause());
                        }else if ("NOT_RELATED".equals(appErrorInfo.getErrorCode())){
                            new WxLoginUtil(activity).navigateToBindWxAccountActivity(wxLoginUserInfo, corpCode, userId);
                        } else {
                            String cause = appErrorInfo.getCause();
                            String str = "";
                            // The cause is decoded only when it is non-empty, a hex string and
                            // longer than four characters. Otherwise data is set to an empty
                            // string. Example: a four-character hex cause fails the length test,
                            // so data becomes empty.
                            if (StringUtils.isNotEmpty(cause) && StringUtils.isHexString(cause) && cause.length()>4){
                                str = TbcAESUtil.INSTANCE.decode(cause);
                            }
                            appErrorInfo.setData(str);
                            mIWelcomePresenter.loginFailure(appErrorInfo);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The remember-password choice is saved only after a successful login,
                        // never on error.
                        TbcSPUtils.getSP().put("remember_password", isRemberPassword);
                        // The match ignores case, so "Speeding" also leads to onLoginOverride
                        // instead of loginSuccess.
                        if("speeding".equalsIgnoreCase(s)){
                           mIWelcomePresenter.onLoginOverride();
                        } else {
                           mIWelcomePresenter.loginSuccess();
                        }
                    }
                });
    }

    //获取sso用户信息
    public void getSsoUserInfo(final String sso_url, final String userId, final String password, Long timestamp){
        //获取sessionId
        mSubscription  = NetUtil.getHostNameByCorpcode(sso_url).compose(RxJavaUtil.<String>applySchedulers())
                .flatMap(s -> SsoSessionUtil.getSessionId(sso_url, userId, password, timestamp))
                .flatMap(s -> ServiceManager.getService(UcService.class).getUserInfo()
                        .compose(RxJavaUtil.<UserInfo>applySchedulersAndHandleError()))
                .compose(RxJavaUtil.<UserInfo>applySchedulers())
                .subscribe(new Observer<UserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure in the host lookup, the session request or the user-info request ends
                // here as a single loginFailure.
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mIWelcomePresenter.loginFailure(appErrorInfo);
            }

            @Override
            public void onNext(UserInfo userInfo) {
                // Reached only after the host lookup and the session request have both emitted.
                // Their values are ignored by the following flatMaps, which use only the captured
                // sso_url, credentials and timestamp. Auto login is turned on and the login time
                // is stamped with the current clock before the user is stored.
                TbcSPUtils.getSP().put("auto_login", true);
                userInfo.setLastLoginTime(System.currentTimeMillis());
                MainApplication.setUserInfo(userInfo);
                mIWelcomePresenter.loginSuccess();
            }
        });

    }

    /**
     * 注册手机与应用关系
     */
    private void registerMobileAppRel() {
        // The result and any error are ignored, so registration never reaches the presenter.
        MobileAppRel mobileInfo = setMobileInfo();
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
     * Fills the body from MainApplication's current user, corp code and push token, plus the
     * device id and the fixed app id and OS flag.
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

    /**
     * 获取容器应用列表的订阅
     */
    private Subscription mMobileAppSubscription;

    private void getMobileAppList() {
        // Stored so close() can cancel it. A second call overwrites the reference, and only the
        // newer request can then be cancelled.
        mMobileAppSubscription = ServiceManager.getService(SquareService.class)
                .listMobileAppByConditionNew("ALL", "android", AppInfoUtil.getVersionName())
                .compose(RxJavaUtil.<List<MobileApp>>applySchedulersAndHandleError())
                .flatMap(newMobileApps -> {
                    // Both saves run before onNext, so an empty list is stored locally and only
                    // then reported as a failure.
                    MobileAppUtil.saveMaterialInfo(newMobileApps);
                    MobileAppLocalDataSource.saveMobileAppList(newMobileApps);
                    return Observable.just(newMobileApps);
                })
                .compose(RxJavaUtil.<List<MobileApp>>applySchedulers())
                .subscribe(new Observer<List<MobileApp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo error = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mIWelcomePresenter.loadUnnecessaryDataFailed(error);
                    }

                    @Override
                    public void onNext(List<MobileApp> newMobileApps) {
                        // An empty list counts as a failure with code "data is null", even though
                        // the request succeeded.
                        if (ListUtil.isEmptyList(newMobileApps)) {
                            AppErrorInfo error = new AppErrorInfo();
                            error.setErrorCode("data is null");
                            error.setCause("应用列表数据为空");
                            mIWelcomePresenter.loadUnnecessaryDataFailed(error);
                        }
                    }

                });
    }

    private void loadFunctionSettings() {
        ServiceManager.getService(UcService.class).loadFunctionSetting()
                .compose(RxJavaUtil.<FunctionSetting>applySchedulersAndHandleError())
                .subscribe(new Observer<FunctionSetting>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load forces ranking off until a later load succeeds.
                        MainApplication.setIsShowRanking(false);
                        AppErrorInfo error = ThrowableUtil.throwableToAppErrorInfo(e);
                        mIWelcomePresenter.loadUnnecessaryDataFailed(error);
                    }

                    @Override
                    public void onNext(FunctionSetting aBoolean) {
                        // A null setting leaves the current ranking flag untouched.
                        if (aBoolean != null) {
                            MainApplication.setIsShowRanking(aBoolean.isEnableAppRank());
                        }
                    }
                });
    }

    public void loadNecessaryData() {
        // Runs startup ads, then cloud settings, then post-login info, in strict order. Each
        // flatMap waits for the previous emission, and any error skips the remaining steps.
        UcService ucService = ServiceManager.getService(UcService.class);

        ucService.listEnabledInfoByType("STARTUP_PAGE")
                .compose(RxJavaUtil.<List<CloudSettingBean.PopularizeBean>>applySchedulersAndHandleError())
                .map(popularizeBeans -> {
                    // Only the first entry counts. Example: image path "img/ad" and sub file name
                    // "x.jpg" give "img/ad/x.jpg", which is then downloaded. A null or empty list
                    // starts no download.
                    if(popularizeBeans!=null && popularizeBeans.size()>0){
                        CloudSettingBean.PopularizeBean bean = popularizeBeans.get(0);
                        AD_IMG_URL = bean.getImagePath()+"/"+bean.getSubFileName2();
                        AD_CONTENT_URL = bean.getLinkUrl();
                        AD_CONTENT_TITLE = bean.getLinkTitle();
                        downloadStartUpImage(AD_IMG_URL);
                    }

                    // The null only triggers the next flatMap, which ignores it.
                    return null;
                })
                .flatMap(s -> ucService.loadCloudSetting(AppInfoUtil.getVersionName(), "android").compose(RxJavaUtil.<CloudSettingBean>applySchedulersAndHandleError()))
                .flatMap(cloudSettingBean -> {
                    if (cloudSettingBean != null) {
                        //settingId为空时，就把当前登录用户作为超级管理员
                        if (cloudSettingBean.getSettingId() == null) {
                            cloudSettingBean.setSettingId(MainApplication.getCurrentUserId());
                        }
                    }
                    // The setting is saved even when the response was null, before the post-login
                    // request starts.
                    GlobalData.getInstance().saveCloudSetting(GsonUtils.toJson(cloudSettingBean));
                    //获取未读通知数据
                    Map<String, List<String>> map = new HashMap<>();
                    // The request body has a single key, appCodes, with the notice app codes from
                    // NcUtil.
                    map.put("appCodes", NcUtil.getNoticeAppCodes());

                    return ucService.loadInfoAfterLogin("android","app",MainApplication.getCurrentUserId(),map).compose(RxJavaUtil.<AppBaseInfoBean>applySchedulersAndHandleError());
                })
                .compose(RxJavaUtil.<AppBaseInfoBean>applySchedulers())
                .subscribe(new Observer<AppBaseInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        // Any failure of the three chained requests arrives here as one
                        // AppErrorInfo.
                        mIWelcomePresenter.loadNecessaryDataFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(AppBaseInfoBean appBaseInfoBean) {
                        // A null result triggers neither success nor failure, so the presenter
                        // hears nothing.
                        if(appBaseInfoBean!=null){
                            GlobalData.getInstance().saveAppBaseInfo(appBaseInfoBean);
                            String webBaseUrl = "http";
                            if ("https".equals(appBaseInfoBean.getH5Protocol())) {
                                webBaseUrl += "s";
                            }
                            webBaseUrl += "://" + AppEnvConstants.host;
                            UrlConstant.INSTANCE.setWEB_BASE_URL(webBaseUrl);
                            // Reported after the app info and the web base URL are stored, so both
                            // are ready when the presenter reacts.
                            mIWelcomePresenter.loadNecessaryDataSuccess(AD_IMG_URL,AD_CONTENT_URL, AD_CONTENT_TITLE);
                        }
                    }
                });
    }

    /**
     * 注册手机与应用关系
     * 获取容器应用列表
     * 获取功能设置
     */
    public void loadUnnecessaryData() {
        // The three requests start independently, so one of them failing does not stop the others.
        registerMobileAppRel();
        getMobileAppList();
        loadFunctionSettings();
    }

    private void downloadStartUpImage(String imageUrl) {
        // Cleared before the download and set to the copy result once the file is ready. With no
        // load-failure callback overridden, a failed download leaves it false.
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
}
