/*
 * Builds the H5 page URLs the app loads. A path constant is joined to wxProtocol, the current host
 * from AppEnvConstants and a query template, then filled in with String.format. wxProtocol is
 * computed once, when the class loads, from the H5 protocol in GlobalData's app base info. A later
 * change to that setting is not picked up unless the field is reassigned. setWebViewClient gives
 * an X5WebView a client that cancels loading on SSL errors.
 */
package com.galmetra.android.defaults.app.business.constants;

import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @apiNote h5链接统一配置类
 */
public class GlobalH5UrlDefine {
    public static String http = "http://";
    public static String protocol = http;
    //false:http  true:https
    public static String wxProtocol = "https".equals(GlobalData.getInstance().getAppBaseInfo().getH5Protocol()) ? "https://" : http;
    //在线课堂
    public static String microUrl = "/mobile/html/mobile/mobileMicroCourse.index.do";
    //获取H5链接基础参数
    public static String baseParamUrl = "?mobileType=android&corpCode=%s&eln_session_id=%s&cloud_version=%s";
    /**
     * Adds a fourth placeholder to baseParamUrl, so a URL built from this template needs four
     * format arguments.
     */
    public static String fromTypeParamUrl = baseParamUrl + "&fromType=%s";
    //我的智币历史记录
    public static String coinDetailUrl = "/imall/html/user/mobile/accountCoinDetails.do";
    //智币规则
    public static String coinRuleUrl = "/imall/html/user/mobile/coinRule.do";
    //智向排行榜
    public static String rankActiveUrl = "/wx/html/front/colleague/rankWeekActive.do";
    //学霸排行榜
    public static String awardRankUrl = "/wx/html/front/colleague/rankActive.do";
    //去申请
    public static String wxBaseUrl = "/wx/html/front/index.do";
    //未报名的赛事  #/toApplyTransfer/activity/:raceId
    public static String tamNotJoinUrl = "#/toApplyTransfer/activity/%s";
    //转岗申请赛事详情  #/transferApply/activity/:raceId
    public static String tamTransferApplyUrl = "#/transferApply/activity/%s";
    //赛事详情
    public static String raceDetailUrl = "/race-mobile/mobile/raceDetail.do";
    //积分详情
    public static String pointDetailUrl = "/wxIndex/#/profile/pointsDetails";

    /**
     * 拼接完整的H5地址，params 依次为 corpCode、eln_session_id、cloud_version，needFromType 时再加 fromType
     */
    public static String formatH5Url(String h5Url, boolean needFromType, String... params) {
        // Rejects a blank path or fewer than three params. Without fromType, String.format ignores
        // any params after the third.
        if (StringUtils.isBlank(h5Url) || params == null || params.length < 3) {
            throw new IllegalArgumentException("please checkout your parameter!");
        }
        // With fromType the count must be exactly four. Without it, any count of three or more
        // passes.
        if (needFromType && 4 != params.length) {
            throw new IllegalArgumentException("please input enough params!");
        }
        String baseUrl = baseParamUrl;
        if (needFromType) {
            baseUrl = fromTypeParamUrl;
            //拼接最终要格式化的的地址
            h5Url = wxProtocol + AppEnvConstants.INSTANCE.getHost() + h5Url + baseUrl;
            return String.format(h5Url, params[0], params[1], params[2], params[3]);
        } else {
            h5Url = wxProtocol + AppEnvConstants.INSTANCE.getHost() + h5Url + baseUrl;
            return String.format(h5Url, params[0], params[1], params[2]);
        }
    }

    /**
     * Replaces whatever WebViewClient the view had before. The new client overrides only
     * onReceivedSslError, so every other callback uses the default behaviour.
     */
    public static void setWebViewClient(X5WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时中止加载
                sslErrorHandler.cancel();
            }
        });
    }
}
