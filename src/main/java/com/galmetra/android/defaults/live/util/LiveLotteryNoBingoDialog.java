/*
 * Tells the user they did not win the lottery; its single button closes the dialog. The
 * constructor inflates the layout and wires the button, and onCreate puts that view in the window
 * at 80 percent of the screen width. There is no listener, so a caller who needs to react can only
 * use Dialog's own cancel or dismiss listeners.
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

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * @description:直播抽奖未中奖弹窗
 */
public class LiveLotteryNoBingoDialog extends Dialog {
    private View dialogView;
    private Context mContext;

    public LiveLotteryNoBingoDialog(Context context){
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_lottery_no_bingo, null);
        // Inflated without a parent; the width comes only from onCreate.
        initComponents();
    }

    private void initComponents(){
        Button button = dialogView.findViewById(R.id.live_lottery_no_bingo_partake);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so any OnCancelListener set on the dialog also
                // fires before the dismiss listener.
                cancel();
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
        // The cast truncates toward zero: 1080 px gives 864 px.
        lp.width = (int)(DensityUtils.getScreenWidth(mContext)/1.25);
        dialogWindow.setAttributes(lp);
    }
}
