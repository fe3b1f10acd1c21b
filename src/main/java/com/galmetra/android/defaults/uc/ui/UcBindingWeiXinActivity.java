/*
 * Lets a user arriving from a WeChat sign-in bind that WeChat identity to an account by entering a
 * corp code, login name, password and, when the server asks for one, a captcha. initData reads the
 * WeChat user info and the prefilled name and corp code from the launching intent, then initView
 * fills the fields and attaches the listeners. Every text change re-checks whether the bind button
 * is enabled. Pressing the button checks the fields and asks LoginPresenter to log in and bind.
 * The presenter answers through the LoginView callbacks: an error, a new captcha, or one of
 * several navigation targets, and each of those navigations finishes this screen.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.SessionUtil;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.util.DensityUtil;
import com.galmetra.android.defaults.els.widget.TbcShowDialog;
import com.galmetra.android.defaults.index.ui.FastModeIndexActivity;
import com.galmetra.android.defaults.index.ui.LoginOverrideActivity;
import com.galmetra.android.defaults.uc.constants.UcConstants;
import com.galmetra.android.defaults.uc.presenter.LoginPresenter;
import com.galmetra.biz.login.utils.VerificationUtil;
import com.galmetra.android.defaults.uc.view.LoginView;
import com.galmetra.android.defaults.wxapi.domain.WxLoginUserInfo;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.lib.base.constant.LoginBizConstant;
import com.galmetra.lib.base.utils.TbcAESUtil;

/**
 * UcBindingWeiXinActivity 微信绑定账户页面
 */

public class UcBindingWeiXinActivity extends BaseMVPActivity<LoginPresenter> implements LoginView {
    /**
     * Hidden until a captcha string arrives; while it is visible, the captcha field also counts
     * toward enabling the bind button.
     */
    @BindView(R.id.uc_binding_weixin_verification_layout)
    LinearLayout mVerificationLayout;
    @BindView(R.id.login_verification_img)
    ImageView mVerificationImg;
    @BindView(R.id.uc_binding_weixin_verification_edittext)
    EditTextWithClear mVerificationEdittext;
    @BindView(R.id.uc_binding_weixin_btn)
    Button mUcBindingWeixinBtn;
    @BindView(R.id.uc_binding_weixin_password_edittext)
    EditTextWithClear mPasswordEdittext;
    @BindView(R.id.uc_binding_weixin_username_edittext)
    EditTextWithClear mUsernameEdittext;
    @BindView(R.id.uc_binding_weixin_corpcode_edittext)
    EditTextWithClear mCorpcodeEdittext;
    @BindView(R.id.uc_binding_weixin_tips)
    TextView mUcBindingWeixinTips;
    @BindView(R.id.uc_binding_weixin_corpcode_ll)
    LinearLayout mUcBindingWeixinCorpcodeLl;
    @BindView(R.id.uc_binding_weixin_activity)
    LinearLayout mUcBindingWeixinActivity;
    /**
     * Prefill values read from the intent; initData then overwrites mCorpCode.
     */
    private String mLoginName;
    private String mCorpCode;
    private String accessLoginId;
    private VerificationUtil verificationUtil;
    /**
     * WeChat profile read from the wxLoginUserInfo extra and passed unchanged to loginForBindWx;
     * it is null if the extra is absent.
     */
    WxLoginUserInfo wxLoginUserInfo;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_binding_wei_xin_activity);
        // initData must run first, since it sets the mCorpCode and mLoginName values that initView
        // writes into the fields.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        wxLoginUserInfo = (WxLoginUserInfo) intent.getParcelableExtra("wxLoginUserInfo");
        mLoginName = intent.getStringExtra("LOGIN_NAME");
        mCorpCode = intent.getStringExtra("CORPCODE");
        String tipsStr = ResourcesUtils.getString(R.string.wechat_bind_account_tips, ResourcesUtils.getString(R.string.app_name));
        mUcBindingWeixinTips.setText(tipsStr);
        // The check is on a constant non-empty literal, so this branch runs on every launch: the
        // corp code row is hidden and any corp code from the intent is replaced by that literal.
        if (!StringUtils.isEmpty("hrbj")) {
            mUcBindingWeixinCorpcodeLl.setVisibility(View.GONE);
            mCorpCode = "hrbj";
        }
    }

    private void initView() {
        initFinishBtn(R.id.return_btn);
        // The watcher is attached after setText, so prefilling does not run the enable check; the
        // button keeps its layout state until the first edit.
        mCorpcodeEdittext.setText(mCorpCode);
        mCorpcodeEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mUsernameEdittext.setText(mLoginName);
        mUsernameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mVerificationEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captcha edits rerun the same three-field check; the captcha itself is checked
                // inside it through mVerificationLayout's visibility.
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mUcBindingWeixinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });
        mVerificationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a new captcha for the session's access login id; the reply comes back
                // through refreshValidateCode.
                mPresenter.refreshValidateCode(SessionUtil.getAccessLoginId());
            }
        });
    }

    /*校验并登录*/
    private void goToLogin() {
        // Unlike the button-state check, this ignores the captcha and toasts the content
        // description of the first blank field.
        if (isInfoNotEmpty(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext)) {
            handleLogin();
        }
    }

    /*处理登录逻辑*/
    private void handleLogin() {
        // With no connection nothing happens and no message is shown.
        if (NetworkUtils.isConnected()) {
            // The captcha text is sent even when its row is hidden, in which case it is whatever
            // the field still holds.
            mPresenter.loginForBindWx(mCorpcodeEdittext.getText().toString(),
                    mUsernameEdittext.getText().toString(),
                    mPasswordEdittext.getText().toString(),
                    mVerificationEdittext.getText().toString(),
                    false, wxLoginUserInfo);
        }
    }

    /*登录失败处理*/
    @Override
    public void handleLoginError(AppErrorInfo errorInfo) {
        if (errorInfo != null) {
            // Error code 20002 opens a modal with only a confirm button; every other code goes to
            // showErrorMessage.
            if (String.valueOf(20002).equals(errorInfo.getErrorCode())) {
                TbcShowDialog dialog = new TbcShowDialog(UcBindingWeiXinActivity.this, ResourcesUtils.getString(R.string.login_forbidden_for_binding), "确定");
                dialog.show();
                // The dialog's child views are adjusted after show(), and the confirm click is set
                // to only dismiss the dialog.
                dialog.canDialog.setVisibility(View.GONE);//不显示取消按钮
                dialog.deleteTv.setBackground(getResources().getDrawable(R.drawable.dis_shape_reward_btn));
                // Sets dip2px(40f) padding on the left and right and none on the top and bottom.
                dialog.disContentI.setPadding(DensityUtil.dip2px(UcBindingWeiXinActivity.this, 40f), 0, DensityUtil.dip2px(UcBindingWeiXinActivity.this, 40f), 0);
                dialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                showErrorMessage(errorInfo);
            }
            // This runs whichever message was shown: an error that carries a captcha string shows
            // the captcha. The string is decoded with TbcAESUtil first, while refreshValidateCode
            // passes its value straight through.
            if (!StringUtils.isEmpty(errorInfo.getVerifyCode())) {
                randomVerificationImg(TbcAESUtil.INSTANCE.decode(errorInfo.getVerifyCode()));
            }
        }
    }

    /*跳转下一页面*/
    @Override
    public void navigationToNextPage(String contentImgUrl, String contentURL, String contentTitle) {
        // A non-empty image URL leads to AdActivity with the image, link and title. Otherwise the
        // index activity class is fetched from the biz_index component through CC.
        if (!StringUtils.isEmpty(contentImgUrl)) {
            Intent adIntent = new Intent();
            adIntent.setClass(this, AdActivity.class);
            adIntent.putExtra(UcConstants.AD_IMG_URL, contentImgUrl);
            adIntent.putExtra("AD_CONTENT_URL", contentURL);
            adIntent.putExtra("AD_CONTENT_TITLE", contentTitle);
            startActivity(adIntent);
        } else {
            Intent intent = new Intent();
            CC cc = CC.obtainBuilder("biz_index")
                    .setActionName("index_intent_index_tab_activity")
                    .build();
            CCResult result = cc.call();
            // The component's unnamed data item must be a Class; any other type makes this cast
            // throw.
            Class indexActivity = (Class) result
                    .getDataItemWithNoKey();
            intent.setClass(mContext, indexActivity);
            startActivity(intent);
        }
        // Finishes in both branches, so pressing back does not return to the binding form.
        this.finish();
    }

    /*登录参数不为空*/
    public boolean isInfoNotEmpty(EditText... infos) {
        for (EditText info : infos) {
            // isSpace treats null, empty and whitespace-only text as blank, so a field holding
            // only spaces fails.
            if (StringUtils.isSpace(info.getText().toString())) {
                ActivityUtils.showShortToast(this, info.getContentDescription().toString());
                return false;
            }
        }
        return true;
    }

    /*登录按钮状态更新*/
    public void checkInfoNotEmptyAndUpdateBtnState(EditText... infos) {
        // Both flags start true and are cleared by blank input; with corp code and name filled but
        // the password blank, isAllFillIn becomes false and the button is disabled.
        boolean isAllFillIn = true;
        boolean isAllFillInTheVerification = true;
        for (EditText info : infos) {
            if (StringUtils.isSpace(info.getText().toString())) {
                isAllFillIn = false;
                break;
            }
        }
        // The captcha counts only while its row is visible, so a hidden captcha never blocks the
        // button.
        if (mVerificationLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isSpace(mVerificationEdittext.getText().toString())) {
                isAllFillInTheVerification = false;
            }
        }
        if (isAllFillIn && isAllFillInTheVerification) {// 所有必须登录数据输入完毕
            mUcBindingWeixinBtn.setEnabled(true);
        } else {
            mUcBindingWeixinBtn.setEnabled(false);
        }
    }

    /*验证码更新*/
    @Override
    public void refreshValidateCode(String verifyCode) {
        randomVerificationImg(verifyCode);
    }

    /*显示验证码图片*/
    private void randomVerificationImg(String verifyCode) {
        // The literal text null is treated like an empty code and hides the captcha row.
        if (!StringUtils.isEmpty(verifyCode) && !"null".equals(verifyCode)) {
            verificationUtil = VerificationUtil.getInstance();
            // The bitmap comes from the VerificationUtil singleton, which is also cached in
            // verificationUtil.
            Bitmap bitmap = verificationUtil.createOpenBitmap(verifyCode);
            mVerificationImg.setImageBitmap(bitmap);
            mVerificationLayout.setVisibility(View.VISIBLE);
        } else {
            mVerificationLayout.setVisibility(View.GONE);
        }
    }

    /*跳转修改密码页面*/
    @Override
    public void navigationToFirstModifyPwdActivity(String corpCode, String loginName, String defaultPwd, String lockTime) {
        // A non-empty lockTime is shown as a toast; the password screen opens either way.
        if (!StringUtils.isEmpty(lockTime)) {
            showToast(lockTime);
        }
        Bundle pwdData = new Bundle();
        // The reset type, corp code, login name and default password go in one bundle, sent under
        // login_intent_pwd_data to the biz_login component's modify-password action.
        pwdData.putInt("data_name_modify_pwd_type", LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.getValue());
        pwdData.putString("data_name_modify_pwd_corp_code", corpCode);
        pwdData.putString("data_name_modify_pwd_login_name", loginName);
        pwdData.putString("data_name_modify_pwd_old_pwd", defaultPwd);
        CC.obtainBuilder("biz_login")
                .setActionName("login_intent_modify_password")
                .setContext(mContext)
                .addParam("login_intent_pwd_data", pwdData)
                .build()
                .call();
        // Closes this screen after the CC call returns, so the binding form is not left behind the
        // password screen.
        finish();

    }

    @Override
    public void navigateToLoginOverrideActivity() {
        Intent overrideIntent = new Intent();
        overrideIntent.setClass(this, LoginOverrideActivity.class);
        startActivity(overrideIntent);
        finish();
    }

    @Override
    public void navigateToFastLoginActivity(int loginCheckType) {
        Intent fastLoginIntent = new Intent();
        fastLoginIntent.setClass(this, FastModeIndexActivity.class);
        // loginCheckType is passed on unchanged under the LoginCheckType extra.
        fastLoginIntent.putExtra("LoginCheckType", loginCheckType);
        startActivity(fastLoginIntent);
        finish();
    }

}
