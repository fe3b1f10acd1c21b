/*
 * Builds a centred privacy prompt with two tappable links and two buttons. The text is one spanned
 * string made of the intro sentence with the app name, the privacy policy title, a joining phrase,
 * and the user agreement title. Each title opens a simple web page titled with it, at a URL chosen
 * by the app name. Agree only dismisses the popup, while Disagree exits the whole app.
 */
package com.galmetra.android.defaults.uc.ui.popup;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.utils.WebUrlUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 隐私政策弹窗：提示阅读《隐私政策》和《用户协议》，同意后关闭，不同意退出应用
 */
public class PrivacyPolicyPopup extends BasePopupWindow {

    public PrivacyPolicyPopup(Context context) {
        super(context);
        setContentView(R.layout.uc_privacy_policy_popup);
        setPopupGravity(Gravity.CENTER);
        // Neither an outside tap nor Back (next line) closes the popup, so the user has to pick
        // one of the two buttons.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        String appName = context.getString(R.string.app_name);
        String privacyPolicy = context.getString(R.string.biz_login_privacy_policy);
        String userAgreement = context.getString(R.string.biz_login_user_agreement);
        int linkColor = context.getResources().getColor(R.color.blue_link);
        TextView content = findViewById(R.id.tvPrivacyPolicyContent);
        // Without LinkMovementMethod the click spans would still be drawn but would ignore taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // SpanUtils applies setClickSpan to the segment appended just before it, so each title's
        // append must stay directly above its click span. The false argument leaves both links
        // without underline, in the shared link colour.
        content.setText(new SpanUtils()
                .append(context.getString(R.string.uc_privacy_policy_content, appName))
                .append(privacyPolicy)
                .setClickSpan(linkColor, false, v -> ExtensionsKt.intent2SimpleWeb(context, privacyPolicy,
                        WebUrlUtils.INSTANCE.getPrivacyPolicyURL(appName)))
                .append(context.getString(R.string.biz_login_by_login_for_agree_and))
                .append(userAgreement)
                .setClickSpan(linkColor, false, v -> ExtensionsKt.intent2SimpleWeb(context, userAgreement,
                        WebUrlUtils.INSTANCE.getUserAgreementURL(appName)))
                .create());
        findViewById(R.id.tvPrivacyPolicyAgree).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvPrivacyPolicyDisagree).setOnClickListener(v -> AppUtils.exitApp());
    }
}
