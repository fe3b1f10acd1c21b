/*
 * Application class that runs startup initialization in onCreate and exposes its instance as a
 * global Context. The current user is stored as JSON in the currentUser preference. getUserInfo
 * parses that JSON again only when the stored string has changed, and setUserInfo updates the
 * preference, the GlobalData copy and both cached fields together. The session id and the ranking
 * flag are read straight from the preferences on every call.
 */
package com.galmetra.android.defaults;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.push.ctrl.UMHelper;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.net.exception.ExceptionCollector;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 应用：启动初始化；当前用户与会话从登录所写的偏好"tbc"读出
 */
public class MainApplication extends Application {

    /**
     * Set in onCreate; getInstance and getContext return null before that.
     */
    private static MainApplication instance;

    /**
     * 友盟推送的设备号
     */
    public static String device_token;

    public static String user_pelvador_id;

    /**
     * 启动广告图是否已下载
     */
    public static boolean isAdFileDownloadFinished;

    /**
     * Kept in step with userInfoJson so that getUserInfo can tell whether the preference has
     * changed since the last parse.
     */
    private static UserInfo userInfo;
    private static String userInfoJson;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContext already returns this instance while the init calls below
        // run.
        instance = this;
        InitCenter.initBeforeLogin(this);
        UMHelper.preInit(this);
        UMHelper.init(this);
        new ExceptionCollector();
        QbSdk.initX5Environment(this, null);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 当前用户；偏好CURRENTUSER未变时返回同一对象
     */
    public static UserInfo getUserInfo() {
        String json = TbcSPUtils.getSP().getString(TbcSPUtils.Constant.currentUser, "");
        // An empty string means no user is stored. Callers then get null, which the getters below
        // turn into empty strings.
        if (json.isEmpty()) {
            return null;
        }
        // While the preference holds the same JSON, repeated calls return the same UserInfo
        // object. After new JSON is written, the next call parses it and replaces both cached
        // fields.
        if (!json.equals(userInfoJson)) {
            userInfo = GsonUtils.fromJson(json, UserInfo.class);
            userInfoJson = json;
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        // The JSON is parsed again as UserInfoBean, so GlobalData gets its own object holding the
        // fields the two types share, not this instance.
        String json = GsonUtils.toJson(info);
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, json);
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson(json, UserInfoBean.class));
        userInfo = info;
        userInfoJson = json;
    }

    public static String getCurrentUserId() {
        // Each getUserInfo call reads the preference again. "" is returned only when no user is
        // stored; a stored user's null field comes back as null.
        return getUserInfo() == null ? "" : getUserInfo().getUserId();
    }

    public static String getUserName() {
        return getUserInfo() == null ? "" : getUserInfo().getUserName();
    }

    public static String getCorpCode() {
        return getUserInfo() == null ? "" : getUserInfo().getCorpCode();
    }

    public static String getFaceUrl() {
        return getUserInfo() == null ? "" : getUserInfo().getFaceUrl();
    }

    public static String getFrameUrl() {
        return getUserInfo() == null ? "" : getUserInfo().getFrameUrl();
    }

    public static String getSessionId() {
        // Returns an empty string when no session id is stored.
        return TbcSPUtils.getSP().getString(TbcSPUtils.Constant.sessionId, "");
    }

    public static boolean isShowRanking() {
        return TbcSPUtils.getSP().getBoolean(TbcSPUtils.Constant.isShowRank, false);
    }

    public static void setIsShowRanking(boolean isShowRanking) {
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.isShowRank, isShowRanking);
    }
}
