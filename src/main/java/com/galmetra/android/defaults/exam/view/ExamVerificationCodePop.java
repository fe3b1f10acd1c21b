/*
 * A popup that collects an exam verification code. It shows the user's mobile number with its
 * middle digits masked. Tapping the request button starts a 60-second countdown and asks the
 * listener to send a code. Confirming stops the countdown; if the input is non-empty it passes the
 * code to the listener and dismisses the popup, otherwise it shows a toast. The countdown runs on
 * mTimerHandler through delayed TIMER_START messages, and TIMER_STOP removes any that are still
 * pending. setListener must be called before either button is tapped, because both handlers call
 * the listener directly.
 */
package com.galmetra.android.defaults.exam.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.mc.character.StringUtils;

import razerdp.basepopup.BasePopupWindow;

public class ExamVerificationCodePop extends BasePopupWindow {

    public String mobile;

    /**
     * Filled only when the mobile number has exactly 11 characters.
     */
    public String mobileNew;

    public String mVerificationCode;

    /**
     * Seconds left in the countdown. startTimer sets it to 60 and each TIMER_START tick lowers it
     * by one.
     */
    public  int mTimerCurrentTime = 60;

    /**
     * The two message codes that mTimerHandler handles.
     */
    public static final int TIMER_START = 200;

    public static final int TIMER_STOP = 400;

    public Context context;

    /**
     * Receives the request-code and check-code actions. It is set only through setListener.
     */
    private ExamVerificationCodeListener listener ;

    private ViewHolder holder;

    public ExamVerificationCodeListener getListener() {
        return listener;
    }

    public void setListener(ExamVerificationCodeListener listener) {
        this.listener = listener;
    }

    public ExamVerificationCodePop(Context context) {
        super(context);
        setContentView(R.layout.exam_verification_code_pop);
        this.context = context;
        init();
    }

       private void init() {
           mobile = MainApplication.getUserInfo().getMobile();
           // 11位手机号中间四位打码显示
           if (mobile.length() == 11) {
               // Keeps the first three and last four characters, so 12345678901 is shown as
               // 123****8901.
               mobileNew = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
           }
           // Binds against the inflated content view, so setContentView must run before init; the
           // constructor does these in that order.
           holder = new ViewHolder(getContentView());
           holder.mTvExamVerificationCodeNumber.setText(ResourcesUtils.getString(R.string.exam_detail_pop_mobile, mobileNew));

           holder.mTvExamVerificationCode.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   startTimer();
                   // The countdown starts and the request button is swapped for the timer before
                   // the listener is asked for a code.
                   listener.getExamVerificationCode();
               }
           });
           holder.mTvExamVerificationCheck.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The countdown stops on every confirm tap, even when the input is empty and
                   // the popup stays open.
                   stopTimer();
                   mVerificationCode = holder.mEtExamVerificationCode.getText().toString();
                   if(StringUtils.isNotEmpty(mVerificationCode)) {
                       listener.checkExamVerificationCode(mVerificationCode);
                       // The popup closes only after a non-empty code has been handed to the
                       // listener.
                       dismiss();
                   }else {
                       Toast.makeText(context, ResourcesUtils.getString(R.string.login_text_verification_hint), Toast.LENGTH_SHORT).show();
                   }
               }
           });
           holder.mTvExamVerificationCancel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   dismiss();
               }
           });

       }

    /**
     * Drives the countdown. The first tick shows 60 and lowers it to 59; ticks continue each
     * second down to showing 1. The next tick finds 0 and calls stopTimer.
     */
    Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMER_STOP) {
                // Removing pending ticks keeps a stopped countdown from continuing to update the
                // label.
                if (hasMessages(TIMER_START)) {
                    removeMessages(TIMER_START);
                }
            } else if (msg.what == TIMER_START) {
                if (mTimerCurrentTime > 0) {
                    holder.mTvExamVerificationCodeTimer.setText(
                            ResourcesUtils.getString(R.string.reset_password_seccode_remain_time, mTimerCurrentTime));
                    mTimerCurrentTime--;
                    sendEmptyMessageDelayed(TIMER_START, 1000);
                } else {
                    stopTimer();
                }

            }
            super.handleMessage(msg);
        }
    };

    public void startTimer(){
        // Each start resets the count to 60 and schedules the first tick one second later. The
        // label shows 60 right away.
        mTimerCurrentTime = 60;
        mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
        holder.mLlExamVerificationCode.setBackgroundResource(R.drawable.exam_btn_gray_shape_4);
        holder.mTvExamVerificationCode.setVisibility(View.GONE);
        holder.mTvExamVerificationCodeTimer.setVisibility(View.VISIBLE);
        holder.mTvExamVerificationCodeTimer.setText(ResourcesUtils.getString(R.string.reset_password_seccode_remain_time, mTimerCurrentTime));
    }

    public void stopTimer(){
        // The stop goes through the message queue, so pending ticks are removed when it is handled
        // rather than at once. The buttons switch back right away.
        mTimerHandler.sendEmptyMessage(TIMER_STOP);
        holder.mTvExamVerificationCode.setVisibility(View.VISIBLE);
        holder.mTvExamVerificationCodeTimer.setVisibility(View.GONE);
        holder.mLlExamVerificationCode.setBackgroundResource(R.drawable.exam_btn_red_shape);
    }

    /**
     * Clears only the typed code. The countdown and the button states are left as they are.
     */
    public void reset(){
        holder.mEtExamVerificationCode.setText("");
    }

    /**
     * getExamVerificationCode is called when a code is requested; checkExamVerificationCode
     * receives the non-empty code the user typed.
     */
    public interface ExamVerificationCodeListener{
        void getExamVerificationCode();
        void checkExamVerificationCode(String code);
    }

    /**
     * Its annotated fields are filled when ButterKnife.bind runs in the constructor and stay set
     * for the popup's lifetime, since unbind is never called here.
     */
    static class ViewHolder {

        @BindView(R.id.tvExamVerificationCodeNumber)
        TextView mTvExamVerificationCodeNumber;

        @BindView(R.id.etExamVerificationCode)
        EditText mEtExamVerificationCode;

        @BindView(R.id.tvExamVerificationCode)
        TextView mTvExamVerificationCode;

        @BindView(R.id.tvExamVerificationCodeTimer)
        TextView mTvExamVerificationCodeTimer;

        @BindView(R.id.llExamVerificationCode)
        LinearLayout mLlExamVerificationCode;

        @BindView(R.id.tvExamVerificationCancel)
        TextView mTvExamVerificationCancel;

        @BindView(R.id.tvExamVerificationCheck)
        TextView mTvExamVerificationCheck;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
