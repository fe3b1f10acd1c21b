/*
 * A reward-success dialog in the comment dialog style that shows its layout and closes when the
 * dis_reward_success_cancel image is tapped; it holds no other state.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;

public class DisRedPacketSuccessDialog extends Dialog {

    ImageView rewardSuccessImg;

    public DisRedPacketSuccessDialog(Context context) {
        super(context, R.style.comment_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dis_work_reward_success_layout);
        // The image is looked up after setContentView, since findViewById needs the inflated
        // layout to find it.
        rewardSuccessImg = (ImageView) findViewById(R.id.dis_reward_success_cancel);
        rewardSuccessImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
