/*
 * Shared string keys for the user-center screens: each constant's value is the key text, so
 * whatever writes and reads a value must use the same constant. Most values repeat their own
 * names, while the WeChat entries use lowercase keys such as openid and unionid, and envConfigKey
 * maps to ipconfig.
 */
package com.galmetra.android.defaults.uc.constants;

/**
 * 用户中心常量字段
 */
public class UcConstants {
    //邮箱地址
    public static final String EMAIL_ADDRESS = "EMAIL_ADDRESS";
    //账号,get到的用户输入内容，没有加密
    public static final String LOGIN_NAME = "LOGIN_NAME";
    //企业ID
    public static final String CORPCODE = "CORPCODE";
    //手机号码
    public static final String PHONE_NUM = "PHONE_NUM";
    //密码验证码
    public static final String VALIDATE_CODE = "VALIDATE_CODE";
    //登陆方式：账号密码/微信
    public static String LOGIN_METHOD = "LOGIN_METHOD";
    //广告图片地址
    public static String AD_IMG_URL = "AD_IMG_URL";
    //广告内容标题
    public static final String AD_CONTENT_TITLE = "AD_CONTENT_TITLE";
    //广告内容地址
    public static final String AD_CONTENT_URL = "AD_CONTENT_URL";
    //微信登录
    public static String WX_LOGIN = "WX_LOGIN";
    //已绑定微信回调
    public static final String WX_CALLBACK_ONBIND = "WX_CALLBACK_ONBIND";
    //未绑定微信回调
    public static final String WX_CALLBACK_NOTBIND = "WX_CALLBACK_NOTBIND";
    //微信的openid
    public static  String WX_OPENID = "openid";
    //微信的unionid
    public static  String WX_UNIONID = "unionid";
    //微信的nickname
    public static  String WX_NICKNAME = "nickname";
    //微信的headimgurl
    public static  String WX_HEADIMGURL = "headimgurl";

    //切换环境访问的配置信息
    public static final String envConfigKey = "ipconfig";
    /**
     * Request code for the environment-switch step; the code that starts it and the code that
     * handles its result must use this same value.
     */
    public static final int switchEnv_requestcode = 1234;
    public static final String hasShowAnnouncement = "hasShowAnnouncement";
}
