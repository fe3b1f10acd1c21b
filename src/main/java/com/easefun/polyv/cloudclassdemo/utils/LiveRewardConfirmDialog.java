/*
 * Shows the chosen reward amount for a final check, then either performs the reward or closes. The
 * constructor only stores the sender, recipient, activity, amount and corp code. onCreate inflates
 * the layout and fills the amount and coin-name labels. Confirm passes all stored values to the
 * hosting activity's updateTBCCoinNumAndRewardLive and dismisses; cancel only dismisses.
 */
package com.easefun.polyv.cloudclassdemo.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.easefun.polyv.commonui.bean.OpenVHallUser;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class LiveRewardConfirmDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView live_reward_confirm_cancel;
    private TextView live_red_packet_confirm_coin_num;
    private Button live_reward_confirm;
    private int amount;//金额
    private String fromUserId;//来自user Id
    private String toUserId;//打赏给user Id
    private String toUserName;//主持人username
    private String fromUserName;//用户username
    private String activityId;//活动Id
    private String corpCode;
    private List<OpenVHallUser> openPelvaDorUsers;
    private TextView tvLiveRewardComfirmTbcCoinName;

    /**
     * Arguments come in this order: sender id, recipient id, activity, amount, corp code, sender
     * name, recipient name. Swapping the two ids or the two names would swap sender and recipient.
     */
    public LiveRewardConfirmDialog(Context context, String formUserId, String tUserId, String activityId, int amount, String corpCode, String fromUserName, String toUserName) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.fromUserId = formUserId;
        this.toUserId = tUserId;
        this.activityId = activityId;
        this.amount = amount;
        this.corpCode = corpCode;
        this.fromUserName = fromUserName;
        this.toUserName = toUserName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_reward_comfirm);
        initView();
    }

    private void initView() {
        tvLiveRewardComfirmTbcCoinName = findViewById(R.id.tvLiveRewardComfirmTbcCoinName);
        tvLiveRewardComfirmTbcCoinName.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin_new, GlobalData.getInstance().getCoinName()));
        live_reward_confirm_cancel = findViewById(R.id.live_reward_confirm_cancel);
        live_red_packet_confirm_coin_num = findViewById(R.id.live_red_packet_confirm_coin_num);
        live_reward_confirm = findViewById(R.id.live_reward_confirm);
        live_reward_confirm.setOnClickListener(this);
        live_reward_confirm_cancel.setOnClickListener(this);

        // The amount is shown as given; this dialog does no limit check, so the caller must
        // already have bounded it.
        live_red_packet_confirm_coin_num.setText("" + amount);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.live_reward_confirm) {
            ((PolyvCloudClassHomeActivity) mContext).updateTBCCoinNumAndRewardLive(fromUserId, toUserId, activityId, amount, corpCode, fromUserName, toUserName);
            dismiss();
        } else if (id == R.id.live_reward_confirm_cancel) {
            dismiss();
        }
    }
}
