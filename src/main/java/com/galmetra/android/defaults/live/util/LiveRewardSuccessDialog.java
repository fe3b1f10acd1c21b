/*
 * Shows a short notice that a reward succeeded, using the comment_dialog style. onCreate sets the
 * layout and makes its one button dismiss the dialog. There is no listener, so callers react only
 * through Dialog's own dismiss callbacks.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * 打赏成功时候提示框
 */
public class LiveRewardSuccessDialog extends Dialog {
    /**
     * Assigned in onCreate; null before the dialog is first shown.
     */
    TextView rewardSuccessText;

    public LiveRewardSuccessDialog(Context context) {
        super(context, R.style.comment_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is this dialog's own layout, so the same view id as in the fail dialog
        // refers to a different view here.
        setContentView(R.layout.live_reward_success_dialog);
        rewardSuccessText = (TextView) findViewById(R.id.live_reward_success_submit);
        rewardSuccessText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
