/*
 * Starts a WeChat authorization request from the given Activity through the OpenSDK. The result is
 * not returned here: it arrives later through the SDK's callback, carrying back the state string
 * passed in. The client is created and registered with the app id on every call, so no IWXAPI
 * instance is kept between calls.
 */
package com.galmetra.android.defaults.wxapi.util;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录：向微信发起授权请求，结果由 WXEntryActivity 回调
 */
public class WxLoginUtil {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private final Activity activity;

    public WxLoginUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param state 回调时原样带回，区分登录（third_login_state）与绑定（related_wx_state）
     */
    public void wxLogin(String state) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // When the WeChat client is missing, no request is sent, and the caller sees only the
        // toast, never a callback.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }
}
