/*
 * Shows a modal sign-in prompt with a countdown. Callers set the id, the countdown length and a
 * listener with a type, then call show, which starts a one-second CountDownTimer. Tapping the
 * button passes the stored id to the listener's signIn and does not close the dialog itself. When
 * the countdown runs out, the dialog closes and calls autoDismiss. dismiss always stops the timer
 * first.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * 直播签到弹框：倒计时内点击签到；type 0 主持人发起的签到，1 防挂机随机签到
 */
public class SignInDialog extends Dialog {
    /**
     * Kept only to measure the screen width when the window is sized in onCreate.
     */
    private Context mContext;
    /**
     * Inflated in the constructor rather than in onCreate, so the title and countdown views can be
     * filled in before the dialog is first shown.
     */
    private View dialogView;
    private TextView tvTitle, tvCountDown;
    private String signInId;
    /**
     * Seconds. It is read only when show starts the timer, so a change while shown takes effect on
     * the next show.
     */
    private int countDownTime;
    /**
     * Non-null only while a countdown runs; show replaces it, and dismiss cancels and clears it.
     */
    private CountDownTimer timer;
    private OnSignInClickListener mListener;

    public interface OnSignInClickListener {
        void signIn(String signInId);

        void autoDismiss();
    }

    public SignInDialog(Context context) {
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_sign_in_dialog, null);
        tvTitle = dialogView.findViewById(R.id.live_sign_in_title);
        tvCountDown = dialogView.findViewById(R.id.live_sign_in_count_down);
        dialogView.findViewById(R.id.live_sign_in_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.signIn(signInId);
            }
        });
    }

    public void setSignInId(String signInId) {
        this.signInId = signInId;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setOnSignInClickListener(OnSignInClickListener listener, int type) {
        mListener = listener;
        // Type 1 selects the idle-check title; every other value, including 0, gets the regular
        // sign-in title.
        tvTitle.setText(type == 1 ? R.string.live_sign_in_afk_title : R.string.live_sign_in_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dividing by 1.25 makes the dialog 80% of the screen width; for example, 1080 px becomes
        // 864 px.
        lp.width = (int) (DensityUtils.getScreenWidth(mContext) / 1.25);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        // Cancelling any earlier timer keeps a repeated show from running two countdowns that
        // would both call autoDismiss.
        if (timer != null) timer.cancel();
        tvCountDown.setText(String.valueOf(countDownTime));
        // A countDownTime of 0 gives a zero-length timer that finishes at once, closing the dialog
        // and calling autoDismiss.
        timer = new CountDownTimer(countDownTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 2,400 ms left shows 3 and the label
                // reaches 1 rather than 0 in the last second.
                tvCountDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Dismissing first means the listener sees the dialog already closed and its timer
                // cleared.
                dismiss();
                if (mListener != null) mListener.autoDismiss();
            }
        }.start();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }
}
