/*
 * Receives WeChat payment results and returns each one to the caller waiting on the static callId.
 * handleIntent passes the SDK's response to onResp, for both a new and a reused activity. onResp
 * sends success or the error code as the result for that id, clears the id, and closes the
 * activity.
 */
package com.galmetra.android.defaults.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：把结果交回发起支付的 CC 调用（callId）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static and shared, so only one payment can be pending at a time, and setting it again
     * overwrites the earlier id.
     */
    public static String callId;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when the activity is reused, so the new intent is stored and handled as
        // well.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 支付成功，-1 错误，-2 用户取消
     */
    @Override
    public void onResp(BaseResp resp) {
        if (callId != null) {
            // Only ERR_OK counts as success. A cancel or any other code goes back as an error
            // whose message is the code as text.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                CC.sendCCResult(callId, CCResult.successWithNoKey(resp.errCode));
            } else {
                CC.sendCCResult(callId, CCResult.error(String.valueOf(resp.errCode)));
            }
            // Cleared after one result, so a later response cannot answer the same call twice.
            callId = null;
        }
        // Runs even when callId is null, so the activity never stays open.
        finish();
    }
}
