package com.galmetra.android.defaults.uc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * @Description: 重置密码验证账户表现层
 */
public interface ResetCheckAccountView extends BaseMVPView {

    /**
     * 显示验证码
     * @param verificationCode 图片验证码
     */
    void needShowCode(String verificationCode, boolean isNeedCode,
        boolean isVerifyPass, String validateCodeSuffix);

    /**
     * 跳转到下一步
     */
    void toNextStep(final String validateCode);
}
