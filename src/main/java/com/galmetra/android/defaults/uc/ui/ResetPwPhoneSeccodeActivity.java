/*
 * Second step of a phone-based password reset: it shows the masked phone number, lets the user
 * request a verification code and type it in, and runs a resend countdown. Account data arrives as
 * intent extras and goes to the presenter together with the typed code. The view callbacks
 * onMessageSendSuccess and onSeccodeCheckSuccess start the countdown and open the biz_login
 * component's modify-password action. The countdown state lives in mTimerCurrentTime and is driven
 * by mTimerHandler messages, while startTimer and stopTimer swap the resend link and the timer
 * text.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.uc.presenter.ResetPwPhoneSeccodePresenter;
import com.galmetra.android.defaults.uc.view.ResetPwPhoneSeccodeView;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.android.mc.util.DensityUtils;
import com.galmetra.lib.base.constant.LoginBizConstant;

/**
 * 验证码验证
 *
 */

public class ResetPwPhoneSeccodeActivity extends BaseMVPActivity<ResetPwPhoneSeccodePresenter> implements ResetPwPhoneSeccodeView{

    @BindView(R.id.reset_pw_phone_seccode_main_layout)
    RelativeLayout           mMainLayout;
    @BindView(R.id.reset_pw_phone_seccode_phone_num_tv)
    TextView                 mPhoneNumTv;
    @BindView(R.id.reset_pw_phone_seccode_et)
    EditTextWithClear        mSeccodeEt;
    @BindView(R.id.reset_pw_phone_seccode_next_step_btn)
    Button                   mNextStepBtn;
    @BindView(R.id.reset_pw_phone_seccode_resent_tv)
    TextView                 mResentTv;
    @BindView(R.id.reset_pw_phone_seccode_timer)
    TextView                 mTimerTv;

    /**
     * Account identity read from the launching intent, sent with every presenter request and
     * forwarded to the modify-password action.
     */
    private String              mCorpCode;
    private String              mLoginName;
    private String              mPhoneNum;
    /**
     * Code as read when Next was tapped; onSeccodeCheckSuccess forwards this value, not whatever
     * the field holds later.
     */
    private String              mSeccode;

    /**
     * Seconds left in the resend countdown; startTimer resets it to 60 and each TIMER_START tick
     * lowers it by one.
     */
    public int mTimerCurrentTime = 60;
    /**
     * Message codes for mTimerHandler: TIMER_START drives one tick, and TIMER_STOP removes any
     * pending tick.
     */
    public static final int     TIMER_START = 200;
    public static final int     TIMER_STOP  = 400;
    /**
     * Limits the keyboard scroll to one adjustment per keyboard opening; it is cleared after
     * scrolling and set again when the layout returns to full height.
     */
    private            boolean isNeedAjustWindow = true;

    @Override
    protected ResetPwPhoneSeccodePresenter initPresenter() {
        return new ResetPwPhoneSeccodePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pw_phone_seccode_activity);

        // initData must run first, because initComponents masks mPhoneNum and the click handlers
        // read the corp code and login name.
        initData();
        initComponents();

    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, and a missing PHONE_NUM makes
        // hideMidPhoneNum throw NullPointerException.
        mCorpCode = intent.getStringExtra("CORPCODE");
        mLoginName = intent.getStringExtra("LOGIN_NAME");
        mPhoneNum = intent.getStringExtra("PHONE_NUM");
    }

    private void initComponents() {
        //返回
        initFinishBtn(R.id.return_btn);
        //显示密文
        mPhoneNumTv.setText(hideMidPhoneNum(mPhoneNum));

        mSeccodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //修改按钮enable
                if (s.length() > 0) {
                    mNextStepBtn.setEnabled(true);
                } else {
                    mNextStepBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mResentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown does not start on the tap itself; it starts only when
                // onMessageSendSuccess is called.
                mPresenter.sendSeccodeMessage(mCorpCode, mLoginName);
            }
        });

        // Tapping Next cancels the countdown and brings back the resend link before the code is
        // checked, so resend stays available if the check fails.
        mNextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止计时
                stopTimer();

                //校验验证码
                mSeccode = mSeccodeEt.getText().toString();
                mPresenter.checkSeccode(mCorpCode, mLoginName, mSeccode);
            }
        });
        addLayoutListener(mMainLayout, mNextStepBtn);
    }

    /**
     * Masks the middle four digits of each run of 11 digits, e.g. 13812345678 becomes 138****5678;
     * a string without such a run comes back unchanged.
     */
    private String hideMidPhoneNum(String phoneNum){
        String phoneRex = "(\\d{3})\\d{4}(\\d{4})";
        return phoneNum.replaceAll(phoneRex, "$1****$2");
    }

    /**
     * 键盘遮挡问题
     */
    public void addLayoutListener(final View mainView, final View targetView) {
        // Every global layout pass checks again whether the soft keyboard covers targetView,
        // scrolling mainView up while it does and back to the top once it closes.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        mainView.getWindowVisibleDisplayFrame(rect);
                        // Part of the root height beyond the screen height reported by
                        // DensityUtils; it is subtracted so that it is not counted as keyboard
                        // height.
                        int mainInvisibleHeight = mainView.getRootView()
                                .getHeight()
                                - DensityUtils.getScreenHeight(ResetPwPhoneSeccodeActivity.this);
                        int heightDifference = mainView.getRootView()
                                .getHeight()
                                - (rect.bottom + mainInvisibleHeight);
                        // A gap of more than 100 pixels below the visible frame is taken as an
                        // open keyboard, and a smaller gap as a closed one.
                        if (heightDifference > 100) {
                            int[] location = new int[2];
                            targetView.getLocationInWindow(location);
                            // How far the target's bottom lies below the visible frame, e.g. a
                            // button at y 1500 that is 120 high, with a visible bottom of 1200,
                            // gives a scroll of 420.
                            int scrollHeight = location[1]
                                    + targetView.getHeight() - rect.bottom;
                            // Global layout can fire many times while the keyboard stays open, so
                            // only the first pass after it opens scrolls.
                            if (isNeedAjustWindow) {
                                mainView.scrollTo(0, scrollHeight);
                                isNeedAjustWindow = false;
                            }
                        } else {
                            mainView.scrollTo(0, 0);
                            isNeedAjustWindow = true;
                        }
                    }
                });
    }

    @Override
    public void onMessageSendSuccess() {
        startTimer();
    }

    @Override
    public void onSeccodeCheckSuccess() {
        //修改密码
        Bundle bundle = new Bundle();
        // Request for the forgot-password type of password change, carrying the account and the
        // code that passed the check.
        bundle.putInt("data_name_modify_pwd_type", LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_FORGET.getValue());
        bundle.putString("data_name_modify_pwd_corp_code",mCorpCode);
        bundle.putString("data_name_modify_pwd_login_name",mLoginName);
        bundle.putString("data_name_modify_pwd_validate_code",mSeccode);
        CC.obtainBuilder("biz_login").setActionName("login_intent_modify_password")
                .setContext(mContext).addParam("login_intent_pwd_data", bundle).build().call();
    }

    public void startTimer(){
        // Shows 60 at once and posts the first tick one second later; the resend link stays hidden
        // until the countdown stops.
        mTimerCurrentTime = 60;
        mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
        mResentTv.setVisibility(View.GONE);
        mTimerTv.setVisibility(View.VISIBLE);
        mTimerTv.setText(ResourcesUtils.getString(R.string.reset_password_seccode_remain_time, mTimerCurrentTime));
    }

    public void stopTimer() {
        // The stop is queued rather than handled directly, so pending ticks are removed when the
        // handler reaches it, while the views swap back at once.
        mTimerHandler.sendEmptyMessage(TIMER_STOP);
        mTimerTv.setVisibility(View.GONE);
        mResentTv.setVisibility(View.VISIBLE);
    }
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity and can update its views.
     */
    Handler mTimerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMER_STOP) {
                if (this.hasMessages(TIMER_START)) {
                    this.removeMessages(TIMER_START);
                }

            } else if (msg.what == TIMER_START) {
                // Each tick shows the current value, lowers it by one and posts the next tick one
                // second later; at zero the next tick calls stopTimer, which cancels further ticks
                // and brings back the resend link.
                if (mTimerCurrentTime > 0) {
                    mTimerTv.setText(ResourcesUtils.getString(R.string.reset_password_seccode_remain_time, mTimerCurrentTime));
                    mTimerCurrentTime--;
                    this.sendEmptyMessageDelayed(TIMER_START, 1000);
                } else {
                    stopTimer();
                }
            }
            super.handleMessage(msg);
        }
    };
}
