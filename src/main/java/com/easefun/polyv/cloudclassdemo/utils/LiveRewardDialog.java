/*
 * Shows a bottom sheet where the user picks a recipient and a preset coin amount, then hands off
 * to a confirmation dialog or to a custom-amount dialog. onCreate inflates the layout, stretches
 * the window to the display width and routes every amount tile and the submit button to this
 * class's onClick. The chosen amount lives in coin and the chosen recipient in openPelvaDorUser,
 * starting at 1 and the first list entry. Each amount tap repaints the six preset tiles,
 * highlights the tapped one and greys the submit button when totalCoin is below the amount. Submit
 * and the custom tile each dismiss this dialog after showing the next one, when their balance
 * check passes.
 */
package com.easefun.polyv.cloudclassdemo.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.commonui.bean.OpenVHallUser;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

/**
 * Bottom-anchored, full-width dialog for picking a recipient from openPelvaDorUsers and a fixed
 * reward amount (1, 2, 5, 8, 10 or 12 coins), or opening LiveRewardAnotherDialog for another
 * amount. totalCoin is the balance passed in at construction and is never updated here.
 */
public class LiveRewardDialog extends Dialog implements View.OnClickListener {

    /**
     * Recipient candidates, shared with the scroll view adapter and passed on to every
     * LiveRewardAnotherDialog created here.
     */
    private List<OpenVHallUser> openPelvaDorUsers;
    /**
     * Not read here except to pass unchanged to the confirm dialog and to each custom-amount
     * dialog.
     */
    private String sessionId;
    /**
     * Recipient whose id and name submit sends; set to the first list entry in initView and
     * replaced on each scroll-view tap.
     */
    private OpenVHallUser openPelvaDorUser;
    private HorizontalScrollViewAdapter mAdapter;
    private TbcHorizontalScrollView live_reward_select_scrollView;
    private TextView live_reward_surplus_coin;
    private LinearLayout live_reward_submit;
    private TextView tvLiveRewardDialogTbcCoinName;

    private LinearLayout live_reward_select_one;
    private LinearLayout live_reward_select_two;
    private LinearLayout live_reward_select_five;
    private LinearLayout live_reward_select_eight;
    private LinearLayout live_reward_select_ten;
    private LinearLayout live_reward_select_twelve;
    private LinearLayout live_reward_select_another;
    private TextView live_reward_select_one_tv;
    private TextView live_reward_select_two_tv;
    private TextView live_reward_select_five_tv;
    private TextView live_reward_select_eight_tv;
    private TextView live_reward_select_ten_tv;
    private TextView live_reward_select_twelve_tv;
    private TextView live_reward_select_one_text;
    private TextView live_reward_select_two_text;
    private TextView live_reward_select_five_text;
    private TextView live_reward_select_eight_text;
    private TextView live_reward_select_ten_text;
    private TextView live_reward_select_twelve_text;
    private Thread thread;

    /**
     * Starts at 1, so the submit check in initView and a submit with no amount tapped both use 1
     * coin.
     */
    private int coin = 1;
    private int totalCoin = 0;

    /**
     * Returns the latest custom-amount dialog, or null if the custom tile has never opened one.
     */
    public LiveRewardAnotherDialog getLiveRewardAnotherDialog() {
        return liveRewardAnotherDialog;
    }

    private Context mContext;
    /**
     * Assigned only when the custom tile opens a dialog, and replaced by
     * dismissLiveRewardAnotherDialog.
     */
    private LiveRewardAnotherDialog liveRewardAnotherDialog;

    /**
     * openPelvaDorUsers must hold at least one entry, because initView reads index 0 as the default
     * recipient. totalCoin is only compared against amounts, never deducted in this class.
     */
    public LiveRewardDialog(Context context, List<OpenVHallUser> openPelvaDorUsers, String sessionId, int totalCoin) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.openPelvaDorUsers = openPelvaDorUsers;
        this.sessionId = sessionId;
        this.totalCoin = totalCoin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because every findViewById there searches
        // this layout.
        setContentView(R.layout.biz_live_reward_dialog);
        initWindowParams();
        initView();
    }

    /**
     * Makes the window as wide as the display in pixels and anchors it to the bottom edge;
     * setAttributes is what applies the changed width to the window.
     */
    private void initWindowParams() {
        //设置弹出动画
        getWindow().setWindowAnimations(R.style.app_menu_bottom_enter_anim);
        final Window window = getWindow();
        //获取屏幕宽度
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
    }

    private void initView() {
        openPelvaDorUser = new OpenVHallUser();
        // Index 0 becomes the default recipient, so submit works even if no avatar is tapped.
        openPelvaDorUser = openPelvaDorUsers.get(0);
        mAdapter = new HorizontalScrollViewAdapter(mContext, openPelvaDorUsers);
        live_reward_select_scrollView = (TbcHorizontalScrollView) findViewById(R.id.biz_live_reward_select_scrollView);
        // Colours the tapped item's name and avatar border and makes it the recipient; pos indexes
        // openPelvaDorUsers directly, which matches because the adapter is built from the same
        // list.
        live_reward_select_scrollView.setOnItemClickListener(new TbcHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                RoundImageView anchor_face = (RoundImageView) view.findViewById(R.id.live_anchor_face);
                TextView anchor_name = (TextView) view.findViewById(R.id.live_anchor_name);
                anchor_name.setTextColor(mContext.getResources().getColor(R.color.color_FD3259));
                anchor_face.setBorderColor(mContext.getResources().getColor(R.color.color_FD3259));
                openPelvaDorUser = openPelvaDorUsers.get(pos);
            }

        });
        // The adapter's items are bound after the click listener is attached.
        live_reward_select_scrollView.initDatas(mAdapter);

        live_reward_surplus_coin = (TextView) findViewById(R.id.live_reward_surplus_coin);
        live_reward_submit = (LinearLayout) findViewById(R.id.live_reward_submit);
        tvLiveRewardDialogTbcCoinName = (TextView) findViewById(R.id.tvLiveRewardDialogTbcCoinName);
        // The coin name from GlobalData is substituted into the label's format string.
        tvLiveRewardDialogTbcCoinName.setText(ResUtils.INSTANCE.getString(R.string.live_can_use_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_one = (LinearLayout) findViewById(R.id.live_reward_select_one);
        live_reward_select_two = (LinearLayout) findViewById(R.id.live_reward_select_two);
        live_reward_select_five = (LinearLayout) findViewById(R.id.live_reward_select_five);
        live_reward_select_eight = (LinearLayout) findViewById(R.id.live_reward_select_eight);
        live_reward_select_ten = (LinearLayout) findViewById(R.id.live_reward_select_ten);
        live_reward_select_twelve = (LinearLayout) findViewById(R.id.live_reward_select_twelve);
        live_reward_select_another = (LinearLayout) findViewById(R.id.live_reward_select_another);
        live_reward_select_one_tv = (TextView) findViewById(R.id.live_reward_select_one_tv);
        live_reward_select_two_tv = (TextView) findViewById(R.id.live_reward_select_two_tv);
        live_reward_select_five_tv = (TextView) findViewById(R.id.live_reward_select_five_tv);
        live_reward_select_eight_tv = (TextView) findViewById(R.id.live_reward_select_eight_tv);
        live_reward_select_ten_tv = (TextView) findViewById(R.id.live_reward_select_ten_tv);
        live_reward_select_twelve_tv = (TextView) findViewById(R.id.live_reward_select_twelve_tv);

        live_reward_select_one_text = (TextView) findViewById(R.id.live_reward_select_one_text);
        live_reward_select_two_text = (TextView) findViewById(R.id.live_reward_select_two_text);
        live_reward_select_five_text = (TextView) findViewById(R.id.live_reward_select_five_text);
        live_reward_select_eight_text = (TextView) findViewById(R.id.live_reward_select_eight_text);
        live_reward_select_ten_text = (TextView) findViewById(R.id.live_reward_select_ten_text);
        live_reward_select_twelve_text = (TextView) findViewById(R.id.live_reward_select_twelve_text);

        // All six preset tiles share one caption built from the same format string and coin name.
        live_reward_select_one_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_two_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_five_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_eight_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_ten_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_twelve_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));

        // All eight views dispatch through onClick by view id.
        live_reward_select_one.setOnClickListener(this);
        live_reward_select_two.setOnClickListener(this);
        live_reward_select_five.setOnClickListener(this);
        live_reward_select_eight.setOnClickListener(this);
        live_reward_select_ten.setOnClickListener(this);
        live_reward_select_twelve.setOnClickListener(this);
        live_reward_select_another.setOnClickListener(this);
        live_reward_submit.setOnClickListener(this);

        // Shows the balance as decimal text; concatenation with an empty string turns the int into
        // a String.
        live_reward_surplus_coin.setText(totalCoin + "");
        // Example: totalCoin 0 and coin 1 make compareCoin false, so a toast appears as the dialog
        // opens and submit is grey.
        setRewardBtnBg(coin);
    }

    /**
     * Changes only the toast and the submit background; the submit branch of onClick checks the
     * balance again on its own.
     */
    private void setRewardBtnBg(int comparisonCoin) {
        if (!compareCoin(comparisonCoin)) {
            // The coin name is passed twice because the format string takes two arguments.
            ToastUtils.showShort(mContext.getString(R.string.live_coin_insufficient,GlobalData.getInstance().getCoinName(),GlobalData.getInstance().getCoinName()));
            live_reward_submit.setBackground(mContext.getResources().getDrawable(R.drawable.dis_work_red_packet_reward_btn_gray_item_bg));
        } else {
            live_reward_submit.setBackground(mContext.getResources().getDrawable(R.drawable.dis_shape_reward_btn));
        }
    }

    /**
     * Returns true when the balance covers the amount, equality included: totalCoin 5 covers 5 but
     * not 8.
     */
    private boolean compareCoin(int comparisonCoin) {
        if (totalCoin >= comparisonCoin) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets the six preset tiles to the unselected background and grey text; the custom tile is
     * not touched.
     */
    private void initBgColor() {
        live_reward_select_one.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward));
        live_reward_select_two.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward));
        live_reward_select_five.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward));
        live_reward_select_eight.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward));
        live_reward_select_ten.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward));
        live_reward_select_twelve.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward));
        live_reward_select_one_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_two_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_five_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_eight_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_ten_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_twelve_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_one_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_two_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_five_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_eight_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_ten_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        live_reward_select_twelve_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));

    }

    /**
     * Resets every tile before highlighting the tapped one, so one preset tile is highlighted at a
     * time. coin is updated before setRewardBtnBg so the check uses the new amount. Example:
     * totalCoin 6, tap 8: coin becomes 8, a toast shows, submit turns grey, and the 8 tile is
     * still highlighted.
     */
    private void setUpBgColor(LinearLayout ll, TextView number, TextView text,int reward) {
        initBgColor();
        coin = reward;
        setRewardBtnBg(coin);
        ll.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward_yes));
        number.setTextColor(mContext.getResources().getColor(R.color.white));
        text.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    public void dismiss() {
        // Adds nothing beyond the base dismiss.
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each preset tile passes its own tile, number view, caption view and fixed amount to
        // setUpBgColor.
        if (v.getId() == R.id.live_reward_select_one) {
            setUpBgColor(live_reward_select_one, live_reward_select_one_tv, live_reward_select_one_text, 1);
        } else if (v.getId() == R.id.live_reward_select_two) {
            setUpBgColor(live_reward_select_two, live_reward_select_two_tv, live_reward_select_two_text, 2);
        } else if (v.getId() == R.id.live_reward_select_five) {
            setUpBgColor(live_reward_select_five, live_reward_select_five_tv, live_reward_select_five_text, 5);
        } else if (v.getId() == R.id.live_reward_select_eight) {
            setUpBgColor(live_reward_select_eight, live_reward_select_eight_tv, live_reward_select_eight_text, 8);
        } else if (v.getId() == R.id.live_reward_select_ten) {
            setUpBgColor(live_reward_select_ten, live_reward_select_ten_tv, live_reward_select_ten_text, 10);
        } else if (v.getId() == R.id.live_reward_select_twelve) {
            setUpBgColor(live_reward_select_twelve, live_reward_select_twelve_tv, live_reward_select_twelve_text, 12);
        } else if (v.getId() == R.id.live_reward_select_another) {
            // Only a zero balance is refused here; any positive balance opens the custom-amount
            // dialog with the same recipients, session and balance.
            if(totalCoin==0) {
                ToastUtils.showShort(mContext.getString(R.string.live_coin_insufficient,GlobalData.getInstance().getCoinName(),GlobalData.getInstance().getCoinName()));
            }else {
                liveRewardAnotherDialog = new LiveRewardAnotherDialog(mContext, openPelvaDorUsers, sessionId,totalCoin);
                liveRewardAnotherDialog.show();
                // This dialog closes, but the reference kept in liveRewardAnotherDialog lets the
                // getter and dismissLiveRewardAnotherDialog still reach the new one.
                dismiss();
            }
        } else if (v.getId() == R.id.live_reward_submit) {
            // When coin exceeds totalCoin a submit tap does nothing, even though the button stays
            // clickable. Otherwise the confirm dialog gets the sender's id, corp code and name
            // from GlobalData's user info, the recipient's id and name, the session and the
            // amount.
            if(totalCoin>=coin) {
                LiveRewardConfirmDialog rc = new LiveRewardConfirmDialog(mContext, GlobalData.getInstance().getUserInfo().getUserId(), openPelvaDorUser.getUserId(), sessionId, coin, GlobalData.getInstance().getUserInfo().getCorpCode(),GlobalData.getInstance().getUserInfo().getUserName(),openPelvaDorUser.getName());
                rc.show();
                dismiss();
            }
        }
    }

    /**
     * Closes the current custom-amount dialog and shows a new one built with the same arguments,
     * so the replacement starts from its constructor state; does nothing if the custom tile never
     * opened one.
     */
    public void dismissLiveRewardAnotherDialog() {
        if (liveRewardAnotherDialog != null) {
            liveRewardAnotherDialog.dismiss();
            liveRewardAnotherDialog = new LiveRewardAnotherDialog(mContext, openPelvaDorUsers,sessionId,totalCoin);
            liveRewardAnotherDialog.show();
        }
    }
}
