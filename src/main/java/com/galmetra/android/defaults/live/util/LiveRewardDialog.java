/*
 * Shows a full-width bottom dialog where the viewer picks a recipient from a horizontal list and a
 * coin amount from six preset tiles, then hands both to a confirmation dialog or opens a separate
 * dialog for another amount. The balance comes either straight from the first constructor or from
 * whichever presenter the second constructor received. initView reads that presenter's balance,
 * and a background thread checks it once more a second later. A change reaches the Handler, which
 * stores the new balance, shows it and rechecks the chosen amount. Tile taps go through onClick to
 * setUpBgColor, which updates the selection and the submit button.
 */
package com.galmetra.android.defaults.live.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.live.adapter.HorizontalScrollViewAdapter;
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.galmetra.android.defaults.live.uilibs.watch.WatchLivePresenter;
import com.galmetra.android.defaults.live.uilibs.watch.WatchPlaybackPresenter;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class LiveRewardDialog extends Dialog implements View.OnClickListener {
    /**
     * Amount that submit will send. It starts at 1, so submit works without a tile tap, yet no
     * tile is highlighted at first because only setUpBgColor highlights one.
     */
    private int coin = 1;
    private Context mContext;
    private TextView live_reward_surplus_coin;
    private LinearLayout live_reward_select_one;
    private LinearLayout live_reward_select_two;
    private LinearLayout live_reward_select_five;
    private LinearLayout live_reward_select_eight;
    private LinearLayout live_reward_select_ten;
    private LinearLayout live_reward_select_twelve;
    /**
     * Recipient strip. Its click positions index openPelvaDorUsers, the same list passed to its
     * adapter.
     */
    private TbcHorizontalScrollView live_reward_select_scrollView;
    private LinearLayout live_reward_submit;
    private LinearLayout live_reward_select_another;
    private TextView live_reward_select_one_tv, live_reward_select_two_tv,
            live_reward_select_five_tv, live_reward_select_eight_tv,
            live_reward_select_ten_tv, live_reward_select_twelve_tv;
    private TextView live_reward_select_one_text, live_reward_select_two_text,
            live_reward_select_five_text, live_reward_select_eight_text,
            live_reward_select_ten_text, live_reward_select_twelve_text;
    private TextView tvLiveRewardDialogTbcCoinName;
    private HorizontalScrollViewAdapter mAdapter;
    private String id;
    private List<OpenPelvaDorUser> openPelvaDorUsers;
    /**
     * Recipient that submit will use. initView sets it to the first list entry and the strip's
     * click listener replaces it.
     */
    private OpenPelvaDorUser openPelvaDorUser;
    /**
     * Balance checked against coin. It is written by the first constructor, by initView from a
     * presenter, by the one-shot background thread and by the Handler.
     */
    private int totalCoin = 0;
    /**
     * When this is non-null the dialog is in live mode and the playback presenter is ignored, even
     * if both were passed.
     */
    private WatchLivePresenter mWatchLivePresenter;
    private WatchPlaybackPresenter watchPlaybackPresenter;
    /**
     * Started once in initView. It makes a single delayed check and does not loop.
     */
    private Thread thread;


    /**
     * With this constructor both presenters stay null, so initView reads no presenter and the
     * background thread sends nothing; the passed balance is the one shown.
     */
    public LiveRewardDialog(Context mContext, List<OpenPelvaDorUser> openPelvaDorUsers, String id, int totalCoin) {
        super(mContext, R.style.comment_dialog);
        this.mContext = mContext;
        this.openPelvaDorUsers = openPelvaDorUsers;
        this.id = id;
        this.totalCoin = totalCoin;
    }

    /**
     * Here totalCoin stays 0 until initView reads it from a presenter, so that read decides the
     * first balance shown.
     */
    public LiveRewardDialog(Context mContext, List<OpenPelvaDorUser> openPelvaDorUsers, String id, WatchLivePresenter mWatchLivePresenter, WatchPlaybackPresenter watchPlaybackPresenter) {
        super(mContext, R.style.comment_dialog);
        this.mContext = mContext;
        this.openPelvaDorUsers = openPelvaDorUsers;
        this.id = id;
        this.mWatchLivePresenter = mWatchLivePresenter;
        this.watchPlaybackPresenter = watchPlaybackPresenter;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads views
        // from this layout.
        setContentView(R.layout.live_reward_dialog);
        initWindowParams();
        initView();
    }

    /**
     * Makes the window as wide as the default display in pixels, pins it to the bottom and gives
     * it the bottom-entry animation.
     */
    private void initWindowParams() {
        Window window = getWindow();
        Display display = ((WindowManager) mContext.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);//设置显示在底部
        window.setAttributes(params);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    /**
     * Live mode depends only on the live presenter being non-null.
     */
    private boolean isWatchLive() {
        return mWatchLivePresenter != null;
    }


    /**
     * Reads the balance right after getCoinAmount(). If that request finishes later, this read
     * returns the old value, and getCoinAmount hands the answered balance to the handler.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        if (isWatchLive()) {
            mWatchLivePresenter.getCoinAmount(handler);
            totalCoin = mWatchLivePresenter.totalCoin;
        } else {
            if (watchPlaybackPresenter != null) {
                watchPlaybackPresenter.getCoinAmount(handler);
                totalCoin = watchPlaybackPresenter.totalCoin;
            }
        }
        openPelvaDorUser = new OpenPelvaDorUser();
        // openPelvaDorUsers must be non-empty: get(0) throws on an empty list. The first entry is
        // therefore the default recipient if the viewer never taps the strip.
        openPelvaDorUser = openPelvaDorUsers.get(0);
        mAdapter = new HorizontalScrollViewAdapter(mContext, openPelvaDorUsers);
        live_reward_select_scrollView = (TbcHorizontalScrollView) findViewById(R.id.live_reward_select_scrollView);
        // Only the tapped item is recolored here. The position picks the matching entry of the
        // same list, so the recipient follows the tap.
        live_reward_select_scrollView.setOnItemClickListener(new TbcHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                RoundImageView live_anchor_face = view.findViewById(R.id.live_anchor_face);
                TextView live_anchor_name = view.findViewById(R.id.live_anchor_name);
                live_anchor_name.setTextColor(mContext.getResources().getColor(R.color.color_FD3259));
                live_anchor_face.setBorderColor(mContext.getResources().getColor(R.color.color_FD3259));
                openPelvaDorUser = openPelvaDorUsers.get(position);
            }
        });
        // The click listener is attached before the data is bound.
        live_reward_select_scrollView.initDatas(mAdapter);
        live_reward_surplus_coin = (TextView) findViewById(R.id.live_reward_surplus_coin);
        live_reward_submit = (LinearLayout) findViewById(R.id.live_reward_submit);
        tvLiveRewardDialogTbcCoinName = (TextView) findViewById(R.id.tvLiveRewardDialogTbcCoinName);
        // The coin name from GlobalData fills the format string, so this label and the six tile
        // labels below follow the configured currency name.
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
        live_reward_select_one_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_two_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_five_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_eight_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_ten_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));
        live_reward_select_twelve_text.setText(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin, GlobalData.getInstance().getCoinName()));

        live_reward_select_one.setOnClickListener(this);
        live_reward_select_two.setOnClickListener(this);
        live_reward_select_five.setOnClickListener(this);
        live_reward_select_eight.setOnClickListener(this);
        live_reward_select_ten.setOnClickListener(this);
        live_reward_select_twelve.setOnClickListener(this);
        live_reward_select_another.setOnClickListener(this);
        live_reward_submit.setOnClickListener(this);
        // Shows the balance read just above. If the presenter's request has not finished yet, this
        // value can be stale until the thread or Handler updates it.
        live_reward_surplus_coin.setText(totalCoin + "");
        // Checks the default amount of 1 at once, so the submit background is correct from the
        // start. With a balance of 0 this also shows the insufficient-coin toast as soon as the
        // dialog opens.
        setRewardBtnBg(this.coin);
        // Waits one second and then compares the presenter balance with totalCoin a single time.
        // For example, if initView read 0 and the presenter now holds 30, totalCoin becomes 30 and
        // a message with what = 30 goes to the Handler. If the value is unchanged, nothing is
        // sent.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    if (isWatchLive()) {
                        if (totalCoin != mWatchLivePresenter.totalCoin) {
                            totalCoin = mWatchLivePresenter.totalCoin;
                            Message message = new Message();
                            // Message.what carries the balance itself as an int rather than a
                            // message type, and the Handler reads it back that way.
                            message.what = totalCoin;
                            handler.sendMessage(message);
                        }
                    } else {
                        if (watchPlaybackPresenter != null) {
                            if (totalCoin != watchPlaybackPresenter.totalCoin) {
                                totalCoin = watchPlaybackPresenter.totalCoin;
                                Message message = new Message();
                                message.what = totalCoin;
                                handler.sendMessage(message);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the thread without any balance update.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Runs on the looper of the thread that built the dialog, normally the main thread, so the
     * view updates here are on the UI thread. It takes and redraws the balance and revalidates the current
     * amount.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Whatever the sender puts in what is taken as the new balance, whether it comes from
            // this thread or from the presenter's getCoinAmount.
            totalCoin = msg.what;
            live_reward_surplus_coin.setText(msg.what + "");
            // Rechecks the currently chosen amount against the new balance, which may flip the
            // submit background and may show the toast again.
            setRewardBtnBg(coin);
        }
    };

    /**
     * Sets the submit background by the result of compareCoin. The insufficient branch toasts
     * every time it runs, so a low balance gives a toast on each tile tap and on each Handler
     * message.
     */
    private void setRewardBtnBg(int coin) {
        if (compareCoin(coin)) {
            //足够
            live_reward_submit.setBackground(mContext.getResources().getDrawable(R.drawable.dis_shape_reward_btn));
        } else {
            //不够
            ActivityUtils.showShortToast(mContext,mContext.getString(R.string.live_coin_insufficient, GlobalData.getInstance().getCoinName(), GlobalData.getInstance().getCoinName()));
            live_reward_submit.setBackground(mContext.getResources().getDrawable(R.drawable.dis_work_red_packet_reward_btn_gray_item_bg));
        }
    }

    /**
     * The amount is allowed when it is at most the balance. With a balance of 5, amount 5 gives
     * true and amount 8 gives false.
     */
    private boolean compareCoin(int reward_coin) {
        boolean result = false;
        if (totalCoin >= reward_coin) {
            result = true;
        }
        return result;
    }

    /**
     * Resets all six preset tiles and their two labels to the unselected look. The "another" tile
     * is not touched, so it never shows a selected state here.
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
     * First resets every tile, then stores and validates the new amount, and only then highlights
     * the tapped tile. Because of this order, exactly one preset looks selected after each tap.
     */
    private void setUpBgColor(LinearLayout linearLayout, TextView textview1, TextView textview2, int coin) {
        initBgColor();
        this.coin = coin;
        setRewardBtnBg(this.coin);
        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_reward_yes));
        textview1.setTextColor(mContext.getResources().getColor(R.color.white));
        textview2.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each preset id maps to a fixed amount: 1, 2, 5, 8, 10 or 12. The tile views passed along
        // are the ones that get highlighted.
        switch (v.getId()) {
            case R.id.live_reward_select_one:
                setUpBgColor(live_reward_select_one, live_reward_select_one_tv, live_reward_select_one_text, 1);
                break;
            case R.id.live_reward_select_two:
                setUpBgColor(live_reward_select_two, live_reward_select_two_tv, live_reward_select_two_text, 2);
                break;
            case R.id.live_reward_select_five:
                setUpBgColor(live_reward_select_five, live_reward_select_five_tv, live_reward_select_five_text, 5);
                break;
            case R.id.live_reward_select_eight:
                setUpBgColor(live_reward_select_eight, live_reward_select_eight_tv, live_reward_select_eight_text, 8);
                break;
            case R.id.live_reward_select_ten:
                setUpBgColor(live_reward_select_ten, live_reward_select_ten_tv, live_reward_select_ten_text, 10);
                break;
            case R.id.live_reward_select_twelve:
                setUpBgColor(live_reward_select_twelve, live_reward_select_twelve_tv, live_reward_select_twelve_text, 12);
                break;
            case R.id.live_reward_select_another:
                // Only a balance of exactly 0 blocks this path. Any positive balance opens
                // LiveRewardAnotherDialog with the same presenters, recipient list and id, and
                // this dialog closes, so the recipient chosen here is not passed on.
                if (totalCoin == 0) {
                    ActivityUtils.showShortToast(getContext(),mContext.getString(R.string.live_coin_insufficient, GlobalData.getInstance().getCoinName(), GlobalData.getInstance().getCoinName()));
                } else {
                    new LiveRewardAnotherDialog(watchPlaybackPresenter,mWatchLivePresenter,mContext, openPelvaDorUsers, id).show();
                    dismiss();
                }
                break;
            case R.id.live_reward_submit:
                // With too few coins, a submit tap does nothing, because the toast was already
                // shown when the amount was chosen. Otherwise the confirm dialog gets the current
                // user, the chosen recipient, id, the amount, the corp code and both display
                // names.
                if (compareCoin(coin)) {
                    new LiveRewardConfirmDialog(watchPlaybackPresenter,mWatchLivePresenter,mContext,
                            MainApplication.getUserInfo().getUserId(),openPelvaDorUser.getUserId(),
                            id, coin, MainApplication.getCorpCode(), MainApplication.getUserInfo().getUserName(),
                            openPelvaDorUser.getName()).show();
                    // This dialog closes after the confirmation dialog is shown, so only the
                    // confirmation dialog stays open.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
