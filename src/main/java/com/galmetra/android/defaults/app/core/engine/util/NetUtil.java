/*
 * Asks the login model for a company's custom domain. When a non-empty domain comes back, it
 * switches the shared host and base URL to it.
 */
package com.galmetra.android.defaults.app.core.engine.util;

import com.galmetra.biz.login.mvp.model.LoginModel;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.constant.AppEnvConstants;

import rx.Observable;

/**
 * 按企业编号取得自定义域名并切换主机
 */
public class NetUtil {

    public static Observable<String> getHostNameByCorpcode(String corpCode) {
        return SessionUtil.toV1(new LoginModel().checkCustomCorp(corpCode).map(result -> {
            if (result.getValue() != null && result.getValue().getDomainName() != null
                    && !result.getValue().getDomainName().isEmpty()) {
                AppEnvConstants.INSTANCE.setHost(result.getValue().getDomainName());
                UrlConstant.INSTANCE.setBASE_URL("https://" + AppEnvConstants.INSTANCE.getHost());
            }
            // Emits the current host either way, so a company without a custom domain gets the
            // previous host.
            return AppEnvConstants.INSTANCE.getHost();
        }));
    }
}
