/*
 * Shows a static "lottery in progress" layout, 80 percent of the screen wide. It has no buttons,
 * listener or result, so whatever code holds the dialog decides when to dismiss it. As in the
 * other dialogs, the layout is inflated in the constructor and placed in the window in onCreate.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * @description:直播正在进行抽奖弹窗
 */
public class LiveLotteryDoingDialog extends Dialog {

    private View dialogView;
    private Context mContext;

    public LiveLotteryDoingDialog(Context context){
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        // Inflated once per instance, so showing the same dialog again reuses this view.
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_lottery_doing, null);
        initComponents();
    }

    private void initComponents(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1440 px screen gives (int)(1440 / 1.25) = 1152 px.
        lp.width = (int)(DensityUtils.getScreenWidth(mContext)/1.25);
        dialogWindow.setAttributes(lp);
    }
}
