/*
 * A reward dialog where the user picks a coin amount from five fixed tiles (1, 6, 8, 11, 50) or a
 * custom field, sees their usable balance, and submits a reward through the presenter. onCreate
 * asks the presenter for score info, binds the views, marks the 1-coin tile as the default, and
 * fills in the balance, which a background thread may refresh through the handler. Tile clicks
 * reset every tile's style and then highlight one, keeping coinCount and isCustomItemSelected in
 * step with the highlighted tile. Submitting checks the balance, closes this dialog and opens a
 * confirmation whose OK button calls presenter.imReward.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.dis.domain.RewardInfo;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;

public class DisRedPacketDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String circleId;
    private String fromUserId;
    private String toUserId;
    private CirclePresenter presenter;
    private EditText etDisRewardDialogCustomAmount;
    private int coinCount = 1;// 当前选中的打赏币个数
    /**
     * True while the custom tile is highlighted; only setCustomAmountItemSelected sets it, and
     * rewardSubmit reads it to decide whether to re-read the typed amount.
     */
    private boolean isCustomItemSelected = false;
    private LinearLayout llDisRewardDialogAmountOne;
    private TextView tvDisRewardDialogAmountOne;
    private TextView tvDisRewardDialogAmountOneUnit;
    private LinearLayout llDisRewardDialogAmountSix;
    private TextView tvDisRewardDialogAmountSix;
    private TextView tvDisRewardDialogAmountSixUnit;
    private LinearLayout llDisRewardDialogAmountEight;
    private TextView tvDisRewardDialogAmountEight;
    private TextView tvDisRewardDialogAmountEightUnit;
    private LinearLayout llDisRewardDialogAmountEleven;
    private TextView tvDisRewardDialogAmountEleven;
    private TextView tvDisRewardDialogAmountElevenUnit;
    private LinearLayout llDisRewardDialogAmountFifty;
    private TextView tvDisRewardDialogAmountFifty;
    private TextView tvDisRewardDialogAmountFiftyUnit;
    private LinearLayout llDisRewardDialogCustomAmount;
    private TextView tvDisRewardDialogCustomAmountText;
    private TextView tvDisRewardDialogCustomAmountUnit;
    private TextView tvDisRewardDialogBalanceNum;
    /**
     * Index passed back to presenter.imReward; it stays 0 when the constructor skipped storing it.
     */
    private int position;

    public DisRedPacketDialog(Context context, String circleId,
                              CirclePresenter presenter, String fromUserId,
                              String toUserId, int position) {
        // Uses the shadow dialog theme; the constructor only stores references, and no views exist
        // until onCreate.
        super(context, R.style.app_dialog_with_shadow_theme);
        this.context = context;
        // The presenter is always kept, as onCreate and the balance checks use it. circleId and
        // position are stored only when circleId is not blank and presenter is non-null;
        // otherwise no confirmation is offered and nothing is sent.
        this.presenter = presenter;
        if (StringUtils.isNotBlank(circleId) && presenter != null) {
            this.circleId = circleId;
            this.position = position;
        }
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }


    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the dialog and runs handleMessage there; msg.what is taken as the balance to show, so a
     * message whose what is 25 sets the balance text to the formatted string for 25.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tvDisRewardDialogBalanceNum.setText(
                    ResourcesUtils.getString(
                            R.string.reword_dialog_balance_amount_text,
                            msg.what));
        }
    };

    /**
     * Last usable balance read from the presenter; the refresh thread in getBalanceNum compares
     * against it to decide whether to query again.
     */
    private int totalCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is dereferenced here before anything else, so the dialog must be built
        // with a non-null presenter even though the constructor accepts null.
        presenter.getUserScoreInfo();
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must hold.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dis_reward_dialog_layout);
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.dis_reward_appear_anim);
        dialogWindow.setGravity(Gravity.CENTER);
        // initView must run first, because setDefaultItem and getBalanceNum use the views it looks
        // up.
        initView();
        setDefaultItem();
        getBalanceNum();
    }

    /**
     * Looks up each tile's container, amount and unit views, registers this dialog as the click
     * listener on the tiles, the cancel icon, the reward button and the balance text, and labels
     * each unit with the coin name from GlobalData.
     */
    private void initView() {
        // The close icon dismisses the dialog without sending anything.
        ImageView ivDisRewardDialogCancel = (ImageView) findViewById(R.id.ivDisRewardDialogCancel);
        ivDisRewardDialogCancel.setOnClickListener(this);

        llDisRewardDialogAmountOne = (LinearLayout) findViewById(R.id.llDisRewardDialogAmountOne);
        llDisRewardDialogAmountOne.setOnClickListener(this);
        tvDisRewardDialogAmountOne = (TextView) findViewById(R.id.tvDisRewardDialogAmountOne);
        tvDisRewardDialogAmountOneUnit = (TextView) findViewById(R.id.tvDisRewardDialogAmountOneUnit);

        llDisRewardDialogAmountSix = (LinearLayout) findViewById(R.id.llDisRewardDialogAmountSix);
        llDisRewardDialogAmountSix.setOnClickListener(this);
        tvDisRewardDialogAmountSix = (TextView) findViewById(R.id.tvDisRewardDialogAmountSix);
        tvDisRewardDialogAmountSixUnit = (TextView) findViewById(R.id.tvDisRewardDialogAmountSixUnit);

        llDisRewardDialogAmountEight = (LinearLayout) findViewById(R.id.llDisRewardDialogAmountEight);
        llDisRewardDialogAmountEight.setOnClickListener(this);
        tvDisRewardDialogAmountEight = (TextView) findViewById(R.id.tvDisRewardDialogAmountEight);
        tvDisRewardDialogAmountEightUnit = (TextView) findViewById(R.id.tvDisRewardDialogAmountEightUnit);

        llDisRewardDialogAmountEleven = (LinearLayout) findViewById(R.id.llDisRewardDialogAmountEleven);
        llDisRewardDialogAmountEleven.setOnClickListener(this);
        tvDisRewardDialogAmountEleven = (TextView) findViewById(R.id.tvDisRewardDialogAmountEleven);
        tvDisRewardDialogAmountElevenUnit = (TextView) findViewById(R.id.tvDisRewardDialogAmountElevenUnit);

        llDisRewardDialogAmountFifty = (LinearLayout) findViewById(R.id.llDisRewardDialogAmountFifty);
        llDisRewardDialogAmountFifty.setOnClickListener(this);
        tvDisRewardDialogAmountFifty = (TextView) findViewById(R.id.tvDisRewardDialogAmountFifty);
        tvDisRewardDialogAmountFiftyUnit = (TextView) findViewById(R.id.tvDisRewardDialogAmountFiftyUnit);

        llDisRewardDialogCustomAmount = (LinearLayout) findViewById(R.id.llDisRewardDialogCustomAmount);
        llDisRewardDialogCustomAmount.setOnClickListener(this);
        tvDisRewardDialogCustomAmountText = (TextView) findViewById(R.id.tvDisRewardDialogCustomAmountText);
        etDisRewardDialogCustomAmount = (EditText) findViewById(R.id.etDisRewardDialogCustomAmount);
        tvDisRewardDialogCustomAmountUnit = (TextView) findViewById(R.id.tvDisRewardDialogCustomAmountUnit);

        // All six unit labels use the same coin-name string, so a change to the coin name shows on
        // every tile.
        tvDisRewardDialogAmountOneUnit
                .setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                        GlobalData.getInstance().getCoinName()));
        tvDisRewardDialogAmountSixUnit
                .setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                        GlobalData.getInstance().getCoinName()));
        tvDisRewardDialogAmountEightUnit
                .setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                        GlobalData.getInstance().getCoinName()));
        tvDisRewardDialogAmountElevenUnit
                .setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                        GlobalData.getInstance().getCoinName()));
        tvDisRewardDialogAmountFiftyUnit
                .setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                        GlobalData.getInstance().getCoinName()));
        tvDisRewardDialogCustomAmountUnit
                .setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                        GlobalData.getInstance().getCoinName()));

        Button btnDisRewardDialogReward = (Button) findViewById(R.id.btnDisRewardDialogReward);
        btnDisRewardDialogReward.setOnClickListener(this);
        tvDisRewardDialogBalanceNum = (TextView) findViewById(R.id.tvDisRewardDialogBalanceNum);
        tvDisRewardDialogBalanceNum.setOnClickListener(this);
    }

    /**
     * Puts all six tiles into the unselected look; callers run it before highlighting one tile so
     * that only one appears selected. As a side effect it clears isCustomItemSelected through
     * setCustomAmountItemSelected.
     */
    private void initAmountItemStyle() {
        setAmountItemSelected(tvDisRewardDialogAmountOne,
                tvDisRewardDialogAmountOneUnit, llDisRewardDialogAmountOne,
                false);
        setAmountItemSelected(tvDisRewardDialogAmountSix,
                tvDisRewardDialogAmountSixUnit, llDisRewardDialogAmountSix,
                false);
        setAmountItemSelected(tvDisRewardDialogAmountEight,
                tvDisRewardDialogAmountEightUnit,
                llDisRewardDialogAmountEight, false);
        setAmountItemSelected(tvDisRewardDialogAmountEleven,
                tvDisRewardDialogAmountElevenUnit,
                llDisRewardDialogAmountEleven, false);
        setAmountItemSelected(tvDisRewardDialogAmountFifty,
                tvDisRewardDialogAmountFiftyUnit,
                llDisRewardDialogAmountFifty, false);
        setCustomAmountItemSelected(
                tvDisRewardDialogCustomAmountText,
                etDisRewardDialogCustomAmount,
                tvDisRewardDialogCustomAmountUnit,
                llDisRewardDialogCustomAmount, false);
    }

    /**
     * Highlights the 1-coin tile to match the initial coinCount of 1.
     */
    private void setDefaultItem() {
        initAmountItemStyle();
        setAmountItemSelected(tvDisRewardDialogAmountOne,
                tvDisRewardDialogAmountOneUnit, llDisRewardDialogAmountOne,
                true);
    }

    /**
     * Shows the balance read synchronously, then starts a background thread that queries again
     * through the handler-taking overload unless the balance is unchanged and non-zero; for
     * example, a totalCoin of 0 always triggers the second query, while a totalCoin of 5 with a
     * fresh read of 5 skips it.
     */
    private void getBalanceNum() {
        totalCoin = presenter.getCanUseCoinAmount();
        int amount = totalCoin;
        tvDisRewardDialogBalanceNum.setText(
                ResourcesUtils.getString(
                        R.string.reword_dialog_balance_amount_text, amount));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The presenter is read again here on the background thread; the result of the
                // handler-taking call replaces totalCoin, while the displayed text changes only
                // when a message reaches handler.
                if (!(totalCoin == presenter.getCanUseCoinAmount() && totalCoin != 0)) {
                    totalCoin = presenter
                            .getCanUseCoinAmount(handler);
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Each tile case resets every tile, highlights the clicked one and records its coin count;
        // the reward button only submits, and other ids, such as the balance text, fall to
        // default.
        switch (v.getId()) {
            case R.id.ivDisRewardDialogCancel:
                dismiss();
                break;
            case R.id.llDisRewardDialogAmountOne:
                initAmountItemStyle();
                setAmountItemSelected(tvDisRewardDialogAmountOne,
                        tvDisRewardDialogAmountOneUnit, llDisRewardDialogAmountOne,
                        true);
                coinCount = 1;
                break;
            case R.id.llDisRewardDialogAmountSix:
                initAmountItemStyle();
                setAmountItemSelected(tvDisRewardDialogAmountSix,
                        tvDisRewardDialogAmountSixUnit, llDisRewardDialogAmountSix,
                        true);
                coinCount = 6;
                break;
            case R.id.llDisRewardDialogAmountEight:
                initAmountItemStyle();
                setAmountItemSelected(tvDisRewardDialogAmountEight,
                        tvDisRewardDialogAmountEightUnit,
                        llDisRewardDialogAmountEight, true);
                coinCount = 8;
                break;
            case R.id.llDisRewardDialogAmountEleven:
                initAmountItemStyle();
                setAmountItemSelected(tvDisRewardDialogAmountEleven,
                        tvDisRewardDialogAmountElevenUnit,
                        llDisRewardDialogAmountEleven, true);
                coinCount = 11;
                break;
            case R.id.llDisRewardDialogAmountFifty:
                initAmountItemStyle();
                setAmountItemSelected(tvDisRewardDialogAmountFifty,
                        tvDisRewardDialogAmountFiftyUnit,
                        llDisRewardDialogAmountFifty, true);
                coinCount = 50;
                break;
            case R.id.llDisRewardDialogCustomAmount:
                initAmountItemStyle();
                setCustomAmountItemSelected(
                        tvDisRewardDialogCustomAmountText,
                        etDisRewardDialogCustomAmount,
                        tvDisRewardDialogCustomAmountUnit,
                        llDisRewardDialogCustomAmount, true);
                // Takes whatever is typed at the moment of the click, or 0 if the field is empty
                // or not a number; rewardSubmit reads the field again, so later edits still count.
                coinCount = getCustomAmountInteger(etDisRewardDialogCustomAmount);
                break;
            case R.id.btnDisRewardDialogReward:
                rewardSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * True when the presenter's usable balance covers coin_count; with a balance of 10, a count of
     * 10 passes and 11 fails.
     */
    private boolean compareCoin(int coin_count) {
        if (presenter.getCanUseCoinAmount() >= coin_count) {
            return true;
        }
        return false;
    }

    // set选取状态
    private void setAmountItemSelected(TextView tvAmount, TextView tvUnit,
                                       LinearLayout layout, boolean isSeleced) {
        // Selected tiles use the selected text colour and the pressed background; unselected ones
        // use white text and the plain item background.
        if (isSeleced) {
            tvAmount.setTextColor(context.getResources().getColor(R.color.dis_reword_dialog_amount_text_selected_color));
            tvUnit.setTextColor(context.getResources().getColor(R.color.dis_reword_dialog_amount_text_selected_color));
            layout.setBackground(context.getResources().getDrawable(R.drawable.dis_work_red_packet_item_pressed_bg));
        } else {
            tvAmount.setTextColor(context.getResources().getColor(
                    R.color.white));
            tvUnit.setTextColor(context.getResources().getColor(
                    R.color.white));
            layout.setBackground(context.getResources().getDrawable(R.drawable.dis_work_red_packet_item_bg));
        }
    }

    // set选取状态
    private void setCustomAmountItemSelected(TextView amountTitle,
                                             EditText amount, TextView amountUnit, LinearLayout layout,
                                             boolean isSeleced) {
        // Selecting swaps the placeholder title for the editable field and its unit, and moves
        // focus into the field.
        if (isSeleced) {
            amountTitle.setVisibility(View.GONE);
            amount.setVisibility(View.VISIBLE);
            amountUnit.setVisibility(View.VISIBLE);
            layout.setBackground(context.getResources().getDrawable(R.drawable.dis_work_red_packet_item_pressed_bg));
            amount.setFocusable(true);
            amount.setFocusableInTouchMode(true);
            amount.requestFocus();
        } else {
            // When deselected, a field holding a positive number stays visible so the typed amount
            // remains on screen; otherwise the placeholder title returns. Focus is turned off
            // either way, so the field cannot be edited while another tile is selected.
            if (getCustomAmountInteger(amount) > 0) {
                amountTitle.setVisibility(View.GONE);
                amount.setVisibility(View.VISIBLE);
                amountUnit.setVisibility(View.VISIBLE);
            } else {
                amountTitle.setVisibility(View.VISIBLE);
                amount.setVisibility(View.GONE);
                amountUnit.setVisibility(View.GONE);
            }
            layout.setBackground(context.getResources().getDrawable(R.drawable.dis_work_red_packet_item_bg));
            amount.setFocusable(false);
            amount.setFocusableInTouchMode(false);
        }
        this.isCustomItemSelected = isSeleced;
    }

    /**
     * Parses the whole text with Integer.valueOf; empty text, non-digits or values beyond int
     * range throw and yield 0, so "" gives 0, "12" gives 12 and "-3" gives -3.
     */
    private int getCustomAmountInteger(EditText etAmount) {
        String amount = etAmount.getText().toString();
        try {
            int coinCount = Integer.valueOf(amount);
            return coinCount;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    private void rewardSubmit() {
        // Records the custom-amount event, then re-reads the field so coinCount follows the latest
        // input; a value of 0 only shows the invalid-input toast.
        if (isCustomItemSelected) {
            CkEventCollectionUtil.pushAnotherCoinReward(circleId,
                    null, toUserId);

            int coinCount = getCustomAmountInteger(etDisRewardDialogCustomAmount);
            if (coinCount == 0) {
                ActivityUtils.showMiddleShortToast(context,
                        R.string.reword_dialog_valid_balance_input_tips);

            } else {
                this.coinCount = coinCount;
            }
        }
        // The balance check covers both preset and custom amounts; failing it shows the
        // lack-of-balance toast with the coin name.
        if (compareCoin(coinCount)) {
            // Declared final because the confirmation callback below captures it.
            final RewardInfo rewardInfo = new RewardInfo();
            rewardInfo.setFromUserId(fromUserId);
            rewardInfo.setReferId(circleId);
            rewardInfo.setToUserId(toUserId);
            rewardInfo.setRewardAmount(coinCount);
            // The reward also carries the balance as read at submit time.
            rewardInfo.setCoinAmount(presenter.getCanUseCoinAmount());
            // Confirmation is offered only when referId is non-empty, which needs the constructor
            // to have stored circleId, and the amount is non-zero; otherwise nothing further
            // happens.
            if (StringUtils.isNotEmpty(rewardInfo.getReferId()) && rewardInfo.getRewardAmount() != 0) {
                // This dialog closes before the confirmation opens; the message shows the confirm
                // text in gray, the amount in red, then the coin unit in gray.
                dismiss();
                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_confirm_reward_btn))
                        .setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_3))
                        .append(String.valueOf(rewardInfo.getRewardAmount()))
                        .setForegroundColor(ResUtils.INSTANCE.getColor(R.color.red_remind))
                        .append(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin_new, GlobalData.getInstance().getCoinName()))
                        .setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_3))
                        .create();
                new MaterialDialogUtils(context).message(spannableStringBuilder).positiveButton(
                        StringFormatUtils.formatColorCharSequence(R.string.app_ok,
                                R.color.red_remind),
                        new MaterialDialogUtils.DialogCallback4Java() {
                            @Override
                            public void invoke(MaterialDialog materialDialog) {
                                // Only the positive button sends the reward, passing the stored
                                // position; the negative button just closes the confirmation.
                                presenter.imReward(rewardInfo, position);
                            }
                        }.createDialogCallback())
                        .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.app_cancel, R.color.gray_9))
                        .show();
            }
        } else {
            ActivityUtils.showMiddleShortToast(context,
                    ResUtils.INSTANCE.getString(R.string.reword_dialog_lack_of_balance_tips,
                            GlobalData.getInstance().getCoinName()));
        }
    }
}
