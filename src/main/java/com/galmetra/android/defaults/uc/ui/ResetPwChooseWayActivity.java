/*
 * Lets the user choose how to reset a password after the account check: by phone through the bound
 * number, or by email after a verification code popup. The account values and the earlier code
 * arrive as extras. ResetPwChooseWayPresenter answers through setPhoneSellectionState,
 * showVerifyCode, onEmailSendSuccess and onGetBindPhoneNumSuccess; each one either opens the next
 * screen or updates the popup. initData must run before initComponents, which uses the extras to
 * build the popup and request a code.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.uc.presenter.ResetPwChooseWayPresenter;
import com.galmetra.android.defaults.uc.view.ResetPwChooseWayView;
import com.galmetra.android.defaults.uc.weiget.UcVerificationCodePop;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.TbcEncryptUtils;

/**
 * 重置密码-选择方式Activity
 */
public class ResetPwChooseWayActivity extends BaseMVPActivity<ResetPwChooseWayPresenter> implements ResetPwChooseWayView{

    // 手机按钮
    @BindView(R.id.reset_pw_choose_way_phone_btn)
    RelativeLayout mByPhoneBtn;

    // 邮箱按钮
    @BindView(R.id.reset_pw_choose_way_email_btn)
    RelativeLayout mByEmailBtn;

    private String mCorpCode;

    private String mLoginName;

    /**
     * Code forwarded by the previous screen as VALIDATE_CODE; it is only used to seed the popup.
     */
    private String validateCode;

    /**
     * A single popup shared by every email click; showVerifyCode updates its code.
     */
    private UcVerificationCodePop mUcVerificationCodePop;

    @Override protected ResetPwChooseWayPresenter initPresenter() {
        return new ResetPwChooseWayPresenter(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pw_choose_way_activity);
        initData();
        initComponents();
        loadData();
    }

    private void initData() {
        Intent intent = getIntent();
        mCorpCode = intent.getStringExtra("CORPCODE");
        mLoginName = intent.getStringExtra("LOGIN_NAME");
        validateCode = intent.getStringExtra("VALIDATE_CODE");
    }

    private void initComponents() {
        mUcVerificationCodePop = new UcVerificationCodePop(this,validateCode);
        // Requests a code as soon as the screen opens, so the popup can be updated before the
        // first email click.
        mPresenter.getVerifyCode(mCorpCode,mLoginName);

        initFinishBtn(R.id.return_btn);

        // 使用手机找回密码的时候，需要先获取绑定的手机号
        mByPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The phone flow goes through the presenter first. The next screen opens only in
                // onGetBindPhoneNumSuccess, with the returned number.
                mPresenter.getBindPhoneNum(mCorpCode, mLoginName);
            }
        });

        mByEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mUcVerificationCodePop.showPopupWindow();
                // The listener is set again on each click, replacing the previous one. Refresh
                // requests a new code, and confirm sends the email with the typed code.
                mUcVerificationCodePop.setListener(new UcVerificationCodePop.UCVerificationCodeListener() {
                    @Override public void getUCVerificationCode() {
                        mPresenter.getVerifyCode(mCorpCode, mLoginName);
                    }

                    @Override public void checkUCVerificationCode(String verificationCode) {
                        mPresenter.sendEmail(mCorpCode, mLoginName, verificationCode);
                    }

                });
            }
        });
    }

    private void loadData() {
        // Until the presenter answers, the phone button keeps the visibility given in the layout.
        mPresenter.checkAllowResetPwByPhone(mCorpCode);
    }

    @Override public void setPhoneSellectionState(Boolean phoneNumSellState) {
        // A null Boolean counts as false, so a missing answer hides the phone option instead of
        // throwing on unboxing.
        if(phoneNumSellState != null && phoneNumSellState == true){
            mByPhoneBtn.setVisibility(View.VISIBLE);
        }else{
            mByPhoneBtn.setVisibility(View.GONE);
        }
    }

    //发送邮箱成功，直接跳转到下一页
    @Override public void onEmailSendSuccess(String emailAddr) {
        // 跳转到发送邮件界面
        Intent intent = new Intent(this, ResetPwSendEmailActivity.class);
        intent.putExtra("EMAIL_ADDRESS", emailAddr);
        startActivity(intent);
    }

    //设置验证码, 解码
    @Override public void showVerifyCode(String verifyCode) {
        // Empty or null codes are ignored, and the popup keeps its current code.
        if (StringUtils.isNotEmpty(verifyCode)) {
            // The received value is decoded with TbcEncryptUtils before the popup gets it.
            String decodeCode = TbcEncryptUtils.INSTANCE.decode(verifyCode);
            mUcVerificationCodePop.setVerificationCode(decodeCode);
        }
    }

    @Override public void onGetBindPhoneNumSuccess(String phoneNum) {
        // 跳转到手机找回密码输入验证码界面
        Intent intent = new Intent(this, ResetPwPhoneSeccodeActivity.class);
        // The phone screen gets the account values plus the number, whereas the email screen above
        // gets only the address.
        intent.putExtra("CORPCODE", mCorpCode);
        intent.putExtra("LOGIN_NAME", mLoginName);
        intent.putExtra("PHONE_NUM", phoneNum);
        startActivity(intent);
    }
}
