/*
 * Read-only unified-order request fields named as in the WeChat Pay API, with snake_case getters
 * to match.
 */
package com.galmetra.android.defaults.wxapi.domain;

/**
 * 页面传来的微信统一下单参数
 */
public class WxPayReqData {
    private String attach;
    private String body;
    private String detail;
    private String notify_url;
    private String out_trade_no;
    private String spbill_create_ip;
    /**
     * An int, because WeChat Pay gives amounts in the smallest currency unit (fen). For example, 1
     * yuan is 100.
     */
    private int total_fee;

    public String getAttach() { return attach; }
    public String getBody() { return body; }
    public String getDetail() { return detail; }
    public String getNotify_url() { return notify_url; }
    public String getOut_trade_no() { return out_trade_no; }
    public String getSpbill_create_ip() { return spbill_create_ip; }
    public int getTotal_fee() { return total_fee; }
}
