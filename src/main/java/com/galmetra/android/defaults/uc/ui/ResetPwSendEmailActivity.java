/*
 * Confirmation screen shown after a password-reset email is sent; it shows a tip with the masked
 * address from the EMAIL_ADDRESS intent extra. The on-screen return button and the hardware back
 * key both lead to the biz_login component's login action instead of simply closing the screen.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.uc.presenter.ResetPwSendEmailPresenter;
import com.galmetra.android.defaults.uc.view.ResetPwSendEmailView;

/**
 * 发送重置密码邮件视图
 *
 */
public class ResetPwSendEmailActivity extends BaseMVPActivity<ResetPwSendEmailPresenter> implements ResetPwSendEmailView{

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.reset_pw_send_email_tip_tv)
    TextView  mTipTv;

    private String mEmailAddr;

    @Override
    protected ResetPwSendEmailPresenter initPresenter() {
        return new ResetPwSendEmailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pw_send_email_activity);

        initData();
        initComponents();
    }


    private void initData() {
        Intent intent = getIntent();
        mEmailAddr = intent.getStringExtra("EMAIL_ADDRESS");
    }

    private void initComponents() {
        mReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        mTipTv.setText(ResourcesUtils.getString(R.string.reset_pw_email_send_tip, hideEmail(mEmailAddr)));
    }

    private String hideEmail(String email) {
        String emailRex = "(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)";
        return email.replaceAll(emailRex, "$1****$3$4");
    }

    private void handleBack(){
        // Shared by the return button and the back key, so both lead to the same login action.
        CC.obtainBuilder("biz_login").setActionName("action_login_intent_login").setContext(mContext).build().call();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, which skips the default handling that would
        // finish this activity; other keys go on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
