/*
 * Bridges this app's login calls to the login module, so both share its LoginModel and access
 * login id. baseLogin converts the WeChat user info to the module's own bean, runs a password
 * login, and turns the RxJava 3 result into an RxJava 1 Observable through toV1.
 */
package com.galmetra.android.defaults.app.core.engine.util;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.wxapi.domain.WxLoginUserInfo;
import com.galmetra.biz.login.mvp.model.LoginModel;
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * 会话：登录并保存SESSIONID/SECRETKEY（与新登录共用LoginModel和accessLoginId）
 */
public class SessionUtil {

    /**
     * Delegates to the singleton INSTANCE of the login module's SessionUtil, which shares this
     * class's simple name but lives in another package.
     */
    public static String getAccessLoginId() {
        return com.galmetra.biz.login.utils.SessionUtil.INSTANCE.getAccessLoginId();
    }

    /**
     * 账号登录，成功时发出登录特殊码（如"speeding"）
     */
    public static Observable<String> baseLogin(String corpCode, String loginName, String password, String captcha,
                                               WxLoginUserInfo wxLoginUserInfo) {
        // Converts between the two WeChat bean types with a Gson round trip, so fields carry over
        // wherever their JSON names match; a null argument stays null.
        com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo wxInfo = wxLoginUserInfo == null ? null
                : GsonUtils.fromJson(GsonUtils.toJson(wxLoginUserInfo), com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo.class);
        return toV1(new LoginModel().baseLogin(corpCode, loginName, password, captcha, wxInfo,
                false, RequestLoginV4Bean.LoginType.LOGIN_TYPE_PASSWORD, "", ""));
    }

    /**
     * Each RxJava 1 subscription subscribes to the RxJava 3 source anew and forwards next, error
     * and completion. Unsubscribing disposes that source subscription.
     */
    static <T> Observable<T> toV1(io.reactivex.rxjava3.core.Observable<T> source) {
        return Observable.create(subscriber -> subscriber.add(Subscriptions.create(
                source.subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted)::dispose)));
    }
}
