/*
 * Collects a name and phone number from a lottery winner and passes both to a listener. The input
 * fields and the finish button are found once, in the constructor; each click reads the current
 * text and forwards it. The dialog does not validate, trim or close itself on submit, so the
 * caller decides whether the input is good enough and when to dismiss. onCreate sets the width to
 * 80 percent of the screen.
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
import android.widget.EditText;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * @description:直播抽奖中奖弹窗，填写姓名和手机号
 */
public class LiveLotteryBingoDialog extends Dialog {
    private View dialogView;
    private Context mContext;
    /**
     * Must be set before the finish button is pressed, because the click handler calls it without
     * a check.
     */
    private OnSubmitClickListener mListener;
    public void setOnSubmitClickListener(OnSubmitClickListener l){
        mListener = l;
    }

    public LiveLotteryBingoDialog(Context context){
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_lottery_bingo, null);
        initComponents();
    }

    private void initComponents(){
        // final is needed so the click listener's anonymous class can capture these fields.
        final EditText submitNickname = dialogView.findViewById(R.id.live_lottery_bingo_name);
        final EditText submitPhone = dialogView.findViewById(R.id.live_lottery_bingo_mobile);
        Button button = dialogView.findViewById(R.id.live_lottery_bingo_finish);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String nick = submitNickname.getText().toString();
               String phone = submitPhone.getText().toString();
               // Empty fields reach the listener as empty strings, and the dialog stays open
               // afterwards.
               mListener.onClick(nick,phone);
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
        // The cast truncates: 1080 / 1.25 = 864 px, and 1000 / 1.25 = 800 px.
        lp.width = (int)(DensityUtils.getScreenWidth(mContext)/1.25);
        dialogWindow.setAttributes(lp);
    }

    public interface OnSubmitClickListener {
        void onClick(String nickName,String phone);
    }
}
