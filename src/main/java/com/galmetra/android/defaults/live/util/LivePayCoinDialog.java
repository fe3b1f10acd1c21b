/*
 * Shows the coin price of a live activity next to the user's available balance and asks the user
 * to confirm payment. The price is copied from the activity info and the balance string is kept as
 * given, and both are formatted into string resources together with the coin name from GlobalData
 * while the constructor runs. Confirm closes the dialog and calls the listener. No balance check
 * and no payment happen here, so both are up to the listener.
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
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.mc.util.DensityUtils;
import com.galmetra.lib.base.GlobalData;

/**
 * @description:付款界面
 */
public class LivePayCoinDialog extends Dialog {


    private OnSureBtnClickListener mListener;
    private View dialogView;
    private Context mContext;
    /**
     * Copied from getAmount() once, so later changes to the info object are not reflected in the
     * shown text.
     */
    private long payCoin;
    /**
     * Shown exactly as passed; a null value is shown as 0 instead.
     */
    private String ownCoin;

    public void setOnSureBtnClickListener(OnSureBtnClickListener l) {
        mListener = l;
    }

    public LivePayCoinDialog(Context context, PelvaDorActivityInfo pelvaDorActivityInfo, String ownCoin) {
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        payCoin = pelvaDorActivityInfo.getAmount();
        this.ownCoin = ownCoin;
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_detail_coin_pay, null);
        initComponents();
    }

    private void initComponents() {
        ImageView cancelBtn = (ImageView) dialogView.findViewById(R.id.live_detail_coin_pay_cancel);
        TextView career = (TextView) dialogView.findViewById(R.id.live_detail_coin_pay_tv);
        // The arguments are amount and then coin name; the balance text below takes them in the
        // opposite order, name and then balance, so each must match its resource's placeholders.
        career.setText(ResourcesUtils.getString(R.string.live_detail_pay_coin, payCoin, GlobalData.getInstance().getCoinName()));
        TextView other = (TextView) dialogView.findViewById(R.id.live_detail_coin_own);
        if (ownCoin != null) {
            other.setText(ResourcesUtils.getString(R.string.live_detail_can_use_coin, GlobalData.getInstance().getCoinName(), ownCoin));
        } else {
            // This placeholder receives a String on one path and the int 0 on this one, so its
            // format must accept both, for example %s.
            other.setText(ResourcesUtils.getString(R.string.live_detail_can_use_coin, GlobalData.getInstance().getCoinName(), 0));
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sureBtn = (Button) dialogView.findViewById(R.id.live_detail_coin_pay_button);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // mListener must be set before the user can confirm; it runs after the dialog is
                // closed.
                mListener.onClick();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width; the "/ 1" changes nothing, so 1080 px stays 1080 px.
        lp.width = DensityUtils.getScreenWidth(mContext) / 1;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSureBtnClickListener {
        void onClick();
    }
}
