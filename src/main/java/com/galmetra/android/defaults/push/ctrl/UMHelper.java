/*
 * Sets up the Umeng SDK and its push service in order. preInit runs first. init then configures
 * the ACCS channel, initializes Umeng, installs the message and click handlers, and registers for
 * a device token. Vendor push channels are registered only in the main process. initUMengPushAlias
 * binds a user id to the device once the agent exists.
 */
package com.galmetra.android.defaults.push.ctrl;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.galmetra.android.defaults.MainApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UMHelper {
    private static final String TAG = "UMHelper";

    /**
     * 预初始化 友盟SDK
     */
    public static void preInit(Context context) {
        // Must run before init. It only prepares the SDK and does not start push.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "release");
    }

    /**
     * 初始化 友盟SDK
     */
    public static void init(Context context) {
        // The "default" tag set on the builder must match the tag passed to setAccsConfigTag. Any
        // exception is caught, so a failed ACCS setup still lets Umeng init continue.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + "YOUR_UMENG_APP_KEY");
            builder.setAppSecret("YOUR_UMENG_APP_SECRET");
            builder.setTag("default");
            ACCSClient.init(context, builder.build());

            TaobaoRegister.setAccsConfigTag(context, "default");

        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "release", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_SECRET");
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //消息推送功能的高级功能
        pushAdvancedFunction(context);
        mPushAgent.setResourcePackageName("com.galmetra.android.defaults");
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                MainApplication.device_token = deviceToken;
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "register failure：--> " + "code:" + errCode + ",desc:" + errDesc);
            }
        });

        // Vendor channels are registered once, in the main process, rather than in each process
        // that runs init.
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    public static void initUMengPushAlias(Context context, String userId) {
        // 添加别名
        PushAgent.getInstance(context).addAlias(userId, "USER", (isSuccess, message) -> {
            Logger.t("mPushAgent.addAlias").i("isSuccess:" + isSuccess + "," + message);
            if (isSuccess) {
                Logger.t("mPushAgent.addAlias").i("alias was set successfully.");
            }
        });
    }


    /**
     * 注册各大厂商的通道
     */
    private static void registerDeviceChannel(Context context) {
        MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        // Huawei registration needs the Application, obtained by casting the application context.
        HuaWeiRegister.register((Application) context.getApplicationContext());
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        VivoRegister.register(context);
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * 消息推送高级功能
     */
    private static void pushAdvancedFunction(Context context) {
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //设置状态栏推送消息显示的个数
        mPushAgent.setDisplayNotificationNumber(0);

        //透传消息回调处理
        mPushAgent.setMessageHandler(new PushMsgUnClickHandle());

        //通知栏点击回调处理
        mPushAgent.setNotificationClickHandler(new PushMsgHandler());
    }

}
