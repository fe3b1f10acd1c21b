/*
 * Mutable holder of a unified-order response: sign, appid, merchant id, nonce, prepay id, return
 * message, trade type, and the result and return codes. It can be built empty and filled by
 * setters, or built in one go through the nine-argument constructor. It has no getters.
 */
package com.galmetra.android.defaults.wxapi.domain;

/**
 * 微信统一下单接口的返回
 */
public class WxPayUnifiedorderResData {
    private String sign;
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String return_msg;
    private String trade_type;
    /**
     * In WeChat Pay, return_code reports whether the call itself went through, while result_code
     * reports the business outcome, so both are kept.
     */
    private String result_code;
    private String return_code;

    /**
     * Allows an empty instance that the setters then fill.
     */
    public WxPayUnifiedorderResData() {
    }

    /**
     * The arguments are positional and all are Strings, so swapping two of them still compiles.
     * Callers must keep this exact order.
     */
    public WxPayUnifiedorderResData(String sign, String appid, String mch_id, String nonce_str, String prepay_id,
                                    String return_msg, String trade_type, String result_code, String return_code) {
        this.sign = sign;
        this.appid = appid;
        this.mch_id = mch_id;
        this.nonce_str = nonce_str;
        this.prepay_id = prepay_id;
        this.return_msg = return_msg;
        this.trade_type = trade_type;
        this.result_code = result_code;
        this.return_code = return_code;
    }

    public void setSign(String sign) { this.sign = sign; }
    public void setAppid(String appid) { this.appid = appid; }
    public void setMch_id(String mch_id) { this.mch_id = mch_id; }
    public void setNonce_str(String nonce_str) { this.nonce_str = nonce_str; }
    public void setPrepay_id(String prepay_id) { this.prepay_id = prepay_id; }
    public void setReturn_msg(String return_msg) { this.return_msg = return_msg; }
    public void setTrade_type(String trade_type) { this.trade_type = trade_type; }
    public void setResult_code(String result_code) { this.result_code = result_code; }
    public void setReturn_code(String return_code) { this.return_code = return_code; }
}
