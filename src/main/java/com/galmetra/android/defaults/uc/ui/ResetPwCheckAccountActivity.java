/*
 * Runs the first step of password reset: it collects a company code, a login name and a
 * verification code, shows a verification image, and hands the account check to
 * ResetCheckAccountPresenter. The presenter answers through needShowCode, which stores the code
 * and suffix and redraws the image. It also answers through toNextStep, which opens
 * ResetPwChooseWayActivity with the account values. Text watchers on all three fields keep the
 * next-step button enabled only while none of them is blank. The layout must be set before
 * initData and initComponents, because both touch bound views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.uc.presenter.ResetCheckAccountPresenter;
import com.galmetra.biz.login.utils.VerificationUtil;
import com.galmetra.android.defaults.uc.view.ResetCheckAccountView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;

/**
 * 找回密码check account activity
 */
public class ResetPwCheckAccountActivity extends BaseMVPActivity<ResetCheckAccountPresenter>
        implements ResetCheckAccountView {

    private boolean isNeedAjustWindow = true;

    /**
     * Company code, first read from the CORPCODE extra and overwritten with the field's text on
     * every next-step click, so toNextStep forwards what was actually submitted.
     */
    private String mCorpcode;

    /**
     * Login name, read from the LOGIN_NAME extra and likewise refreshed from the field before
     * checkAccount runs.
     */
    private String mLoginName;

    //主布局
    @BindView(R.id.llResetCheckMain)
    LinearLayout mMainLayout;

    //公司代号
    @BindView(R.id.reset_pw_check_account_corpcode_et)
    EditTextWithClear mCorpcodeEt;

    //用户名
    @BindView(R.id.reset_pw_check_account_login_name_et)
    EditTextWithClear mLoginNameEt;

    //验证码
    @BindView(R.id.reset_pw_verification_edittext)
    EditTextWithClear mResetPwVerificationEdittext;

    //下一步按钮
    @BindView(R.id.reset_pw_check_account_next_step_btn)
    Button mNextStepBtn;

    //corpcode
    @BindView(R.id.reset_pw_check_account_corpcode_ll)
    LinearLayout mResetPwCheckAccountCorpcodeLl;

    //异常提示
    @BindView(R.id.tvResetPwdCheckAccountTips)
    TextView tvResetPwdCheckAccountTips;

    //验证码mLayout
    @BindView(R.id.reset_pw_verification_layout)
    RelativeLayout mResetPwVerificationLayout;

    //验证码图片
    @BindView(R.id.reset_pw_verification_img)
    ImageView mResetPwVerificationImg;

    private VerificationUtil verificationUtil;

    /**
     * Last code delivered by needShowCode. It may be null, and then the local mismatch check in
     * the click handler is skipped.
     */
    private String validateCode;

    /**
     * Suffix delivered together with the code and passed unchanged to checkAccount.
     */
    private String validateCodeSuffix;

    @Override protected ResetCheckAccountPresenter initPresenter() {
        return new ResetCheckAccountPresenter(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_check_account_activity);
        initData();
        initComponents();
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, and setText(null) later leaves the
        // field empty.
        mCorpcode = intent.getStringExtra("CORPCODE");
        mLoginName = intent.getStringExtra("LOGIN_NAME");
        if (StringUtils.isNotEmpty("hrbj")) {
            mResetPwCheckAccountCorpcodeLl.setVisibility(View.GONE);
            tvResetPwdCheckAccountTips.setVisibility(View.GONE);
        }
        // Requests the first verification code; the answer arrives through needShowCode.
        mPresenter.getVerifyCode();
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);

        //公司代号Et初始化
        mCorpcodeEt.setText(mCorpcode);
        mCorpcodeEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查输入并更新下一步按钮状态
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEt, mLoginNameEt,
                        mResetPwVerificationEdittext);
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        //用户名Et初始化
        mLoginNameEt.setText(mLoginName);
        mLoginNameEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查输入并更新下一步按钮状态
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEt, mLoginNameEt,
                        mResetPwVerificationEdittext);
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        //验证码Et初始化
        mResetPwVerificationEdittext.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查输入并更新下一步按钮状态
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEt, mLoginNameEt,
                        mResetPwVerificationEdittext);

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        //设置下一步按钮的状态
        checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEt, mLoginNameEt, mResetPwVerificationEdittext);

        mNextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Compares case-insensitively, so typing "aB3" for "Ab3" passes. The check applies
                // only while the verification layout is visible and a code has been received.
                if (mResetPwVerificationLayout.getVisibility() == View.VISIBLE && validateCode != null
                            && mResetPwVerificationEdittext.getText() != null && !validateCode.toLowerCase()
                        .equals(mResetPwVerificationEdittext.getText().toString().toLowerCase())) {
                    showToast("验证码错误，请重新输入");
                    return;
                }
                //下一步
                mCorpcode = mCorpcodeEt.getText().toString();
                mLoginName = mLoginNameEt.getText().toString();
                // Sends the stored code and suffix rather than the typed text, so the typed value
                // only gates the local check above.
                mPresenter.checkAccount(mCorpcode, mLoginName, validateCode, validateCodeSuffix);
            }
        });

        //换一个验证码
        mResetPwVerificationImg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //换验证码
                mPresenter.getVerifyCode();
            }
        });
    }

    public void checkInfoNotEmptyAndUpdateBtnState(EditText... et) {
        // Scans the fields in order and stops at the first blank one. For example, corpcode "a",
        // login name "  " and code "x" disable the button at the second field. With no fields
        // passed, the button is enabled.
        boolean allDataLegal = true;
        for (EditText oneEt : et) {
            if (StringUtils.isBlank(oneEt.getText().toString())) {
                allDataLegal = false;
                break;
            }
        }
        if (allDataLegal) {
            mNextStepBtn.setEnabled(true);
        } else {
            mNextStepBtn.setEnabled(false);
        }
    }

    //进入下一个界面
    @Override public void toNextStep(String validateCode) {
        // mCorpcode and mLoginName hold the values captured on the last next-step click, while the
        // code comes from the presenter's callback argument.
        Intent intent = new Intent(this, ResetPwChooseWayActivity.class);
        intent.putExtra("CORPCODE", mCorpcode);
        intent.putExtra("LOGIN_NAME", mLoginName);
        intent.putExtra("VALIDATE_CODE", validateCode);
        startActivity(intent);
    }

    @Override public void needShowCode(String mValidateCode, boolean isIsNeedCode,
            boolean isVerifyPass, String mValidateCodeSuffix) {
        // Code and suffix are replaced on every call, even with null, so a later click compares
        // against and submits the latest values.
        validateCode = mValidateCode;
        validateCodeSuffix = mValidateCodeSuffix;
        // The image is redrawn only when a code is both required and present; otherwise the
        // previous bitmap stays.
        if (isIsNeedCode && mValidateCode != null) {
            verificationUtil = VerificationUtil.getInstance();
            Bitmap original = verificationUtil.createOpenBitmap(mValidateCode);
            mResetPwVerificationImg.setImageBitmap(original);
        }
        if (!isVerifyPass) {
            // A failed verification immediately requests a fresh code.
            mPresenter.getVerifyCode();
        }
    }
}
