/*
 * Read-only pair of a prepay id and an out trade number string, exposed through getters only.
 */
package com.galmetra.android.defaults.wxapi.domain;

/**
 * 页面调起微信支付的参数
 */
public class WxPayPayJSParam {
    private String prepayid;
    private String outTradeNoStr;

    public String getPrepayid() { return prepayid; }
    public String getOutTradeNoStr() { return outTradeNoStr; }
}
