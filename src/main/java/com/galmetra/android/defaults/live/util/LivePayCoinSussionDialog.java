/*
 * Reports the result of a coin payment, with one of two fixed texts chosen by the flag given to
 * the constructor. The layout is inflated, the buttons are wired and the text is set all in the
 * constructor, and onCreate only installs the view at full screen width. Confirm closes the dialog
 * and calls the listener in both outcomes, so the caller has to remember which result it showed if
 * the next step differs.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * @description:付款结果弹窗
 */
public class LivePayCoinSussionDialog extends Dialog {


    /**
     * Fixed at construction and read only once, when the text is set.
     */
    private boolean isSuccess;
    /**
     * Called by the confirm button on success and on failure alike; must be set before that button
     * can be pressed.
     */
    private OnSureBtnClickListener mListener;
    private View dialogView;
    private Context mContext;

    public void setOnSureBtnClickListener(OnSureBtnClickListener l) {
        mListener = l;
    }

    public LivePayCoinSussionDialog(Context context, boolean isSuccess) {
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        this.isSuccess = isSuccess;
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_detail_coin_pay_success, null);
        initComponents();
    }

    private void initComponents() {
        ImageView cancelBtn = (ImageView) dialogView.findViewById(R.id.live_detail_coin_pay_success_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sureBtn = (Button) dialogView.findViewById(R.id.live_detail_coin_pay_success_config);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback takes no arguments, so it does not carry the success flag.
                mListener.onClick();
            }
        });
        TextView res = dialogView.findViewById(R.id.live_detail_coin_pay_success_text);
        // The success text is shown for true and the failure text for false.
        if (isSuccess) {
            res.setText("支付成功");
        } else {
            res.setText("支付失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dividing by 1 keeps the full width, for example 720 px.
        lp.width = DensityUtils.getScreenWidth(mContext) / 1;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSureBtnClickListener {
        void onClick();
    }
}
