/*
 * Runs the app's startup steps in two phases. initBeforeLogin sets up the preferences store, then
 * reads the saved environment to fix the host and the base API URL, and deletes AR files.
 * initAfterLogin starts a background service and the session-keeping coroutine. It then uses the
 * cloud settings held in GlobalData to decode third-party keys and starts the Pelvador and Nemo
 * SDKs when their keys are present.
 */
package com.galmetra.android.defaults.app.business.init;

import android.content.Context;
import android.os.Build;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.NemoSDKInitCallBack;
import com.ainemo.sdk.otf.Settings;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.galmetra.android.defaults.app.business.constants.AppSharedPreferenceKeyConstants;
import com.galmetra.android.defaults.app.business.domain.AppEnv;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.ry.service.RyServiceCtrl;
import com.galmetra.android.defaults.see.util.SeeUtil;
import com.galmetra.android.defaults.uc.service.MaintainSessionCoroutine;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.TbcEncryptUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.pelvador.business.PelvadorSDK;

/**
 * @描述 初始化总控制器
 */
public class InitCenter {

    /**
     * 登录前需要初始化的内容
     */
    public static void initBeforeLogin(Context context) {
        // Comes before initEnvConfig, which reads the stored environment from preferences.
        initSharedPreference(context);
        initEnvConfig();
        SeeUtil.deleteARFile();
    }

    /**
     * 登陆后，项目所必须的基本数据
     */
    public static void initAfterLogin(Context context) {
        RyServiceCtrl.startService(context);
        MaintainSessionCoroutine.start();
        // Expects GlobalData to already hold the cloud setting, because the result of
        // getCloudSetting is dereferenced without a null check. A null thirdProductVO skips both
        // SDKs.
        CloudSettingBean.ThirdProductBean thirdProductVO = GlobalData.getInstance().getCloudSetting().getThirdProductVO();
        if (thirdProductVO != null) {
            // Both key and secret are needed; if either is absent the Pelvador SDK is left
            // uninitialized.
            if (thirdProductVO.getPelvadorAppKey() != null && thirdProductVO.getPelvadorAppSecretKey() != null) {
                // The keys arrive encoded and are decoded with TbcEncryptUtils before they are
                // handed to the SDK.
                String vhAppKey = TbcEncryptUtils.INSTANCE.decode(thirdProductVO.getPelvadorAppKey());
                String vhSecretKey = TbcEncryptUtils.INSTANCE.decode(thirdProductVO.getPelvadorAppSecretKey());
                Logger.t("InitCenter").d("初始化微吼");
                // SDK logging follows the app's debug mode.
                PelvadorSDK.setLogEnable(CommonConstant.getDebugMode());
                PelvadorSDK.init(context, vhAppKey, vhSecretKey);
                Logger.t("InitCenter").d("初始化微吼 over");
            }
            //初始化小鱼易连 SDK，Android 5.x (API 21/22) 上跳过
            if (thirdProductVO.getNemoAppKey() != null &&
                    Build.VERSION.SDK_INT != 21 && Build.VERSION.SDK_INT != 22) {
                // Any exception thrown while building settings or starting the SDK is caught and
                // printed, so a Nemo failure does not stop the rest of login setup. Failures
                // reported through the callback are only logged.
                try {
                    Settings settings =
                            new Settings(TbcEncryptUtils.INSTANCE.decode(thirdProductVO.getNemoAppKey()));
                    // The SDK is pointed at a fixed cloud address rather than one taken from the
                    // cloud settings.
                    settings.setPrivateCloudAddress("cloud.xylink.com");
                    NemoSDK.getInstance().init(context, settings, new NemoSDKInitCallBack() {
                        @Override
                        public void nemoSdkInitSuccess() {
                            LogUtil.warn("xylink init success");
                        }

                        @Override
                        public void nemoSdkInitFail(String errorCode, String errMsg) {
                            LogUtil.warn("xylink init failed");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void initSharedPreference(Context context) {
        TbcSharedpreferences.init(context);
    }

    /**
     * 读取保存的环境配置，设置主机和接口基础地址
     */
    private static void initEnvConfig() {
        //固化环境;
        String currentEnvStr = TbcSPUtils.getSP().getString(AppSharedPreferenceKeyConstants.CURRENTENV,"");
        // An absent or empty stored value falls back to the default host.
        if(StringUtils.isEmpty(currentEnvStr)) {
            AppEnvConstants.INSTANCE.setHost("study.example");
        } else{
            // A stored JSON literal null yields null and takes the default branch below. Malformed
            // JSON makes Gson throw, and nothing here catches it.
            AppEnv appEnv = new Gson().fromJson(currentEnvStr,AppEnv.class);
            if(appEnv !=null) {
                AppEnvConstants.INSTANCE.setHost(appEnv.getHost());
            } else {
                AppEnvConstants.INSTANCE.setHost("study.example");
            }
        }
        UrlConstant.INSTANCE.setBASE_URL("https://"+AppEnvConstants.INSTANCE.getHost());
    }
}
