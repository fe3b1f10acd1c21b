/*
 * Shows a full-width bottom dialog for gifting coins: the user picks a recipient from a horizontal
 * avatar list and an amount, either one of five preset buttons or a typed number, then confirms.
 * The chosen recipient lives in openPelvaDorUser and the amount in coin; the presets, the text
 * watcher and the field's focus listener all write coin, and tapping a preset empties the field.
 * Views exist only after onCreate runs. Submit checks coin against zero and totalCoin before
 * passing the gift to the listener, which must be set through setILiveRewardListener before
 * submit.
 */
package com.easefun.polyv.livecommon.ui.widget.rewardView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser;
import com.galmetra.biz.widget.R;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.adapter.UsernamAndAvator;
import com.galmetra.lib.base.bean.AnchorsInfo;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRewardDialogNewLive extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout live_reward_submit;
    private TextView live_reward_select_one_tv, live_reward_select_10_tv, live_reward_select_66_tv;
    private TextView live_reward_select_99_tv;
    private TextView live_reward_select_5_tv;
    private TextView live_reward_surplus_coin;//币的名称
    private TextView tvLiveRewardDialogTbcCoinName;
    private RecyclerView rvUsers;

    private List<OpenPelvaDorUser> openPelvaDorUsers;
    /**
     * Current recipient; starts as the first list entry and follows taps in the avatar list.
     */
    private OpenPelvaDorUser openPelvaDorUser;
    /**
     * Amount to send; 0 means nothing chosen, and it is written by the presets, the typed text and
     * the field's focus reset.
     */
    private int coin = 0;//TBC币个数
    private String activityId;
    private String title;

    /**
     * Balance given to the constructor; nothing in this dialog lowers it after a gift.
     */
    private int totalCoin = 0;//拥有的币的个数

    private UsernamAndAvator mAdapter;

    /**
     * The five preset views, kept together so one loop can clear their selection.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Maps each preset's view id to its amount, so onClick can look the amount up from v.getId().
     */
    private Map<Integer, Integer> viewToCoins = new HashMap<>();

    private ILiveRewardListener liveRewardListener;
    private EditText etCustomCoins;

    //回调,在跳转的界面实现这个方法
    public void setILiveRewardListener(ILiveRewardListener liveRewardListener) {
        this.liveRewardListener = liveRewardListener;
    }

    /**
     * 打赏控件
     */
    public LiveRewardDialogNewLive(Context context, String title, List<OpenPelvaDorUser> openPelvaDorUsers, String activityId, int totalCoin) {
        super(context, R.style.comment_dialog);
        mContext = context;
        // Only stores the arguments; views are built in onCreate, and initView reads element 0, so
        // the list must not be empty.
        this.openPelvaDorUsers = openPelvaDorUsers;
        this.activityId = activityId;
        this.totalCoin = totalCoin;
        this.title = title;
    }

    /**
     * 设置布局、窗口参数并初始化视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because every findViewById there reads this
        // layout.
        setContentView(R.layout.biz_live_reward_dialog_newlive);

        initWindowParams();
        initView();
    }


    /**
     * Stretches the window to the display width, docks it at the bottom and applies the
     * bottom-enter animation style; the height is left as the layout sets it.
     */
    private void initWindowParams() {
        Window window = getWindow();
        // 获取屏幕尺寸
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();// 设置宽度
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {

        // With a null title, the layout's own title text stays.
        if(title != null) {
            TextView titleTextView = findViewById(R.id.title);
            titleTextView.setText(title);
        }
        // An empty list throws IndexOutOfBoundsException here.
        openPelvaDorUser = openPelvaDorUsers.get(0);
        rvUsers = findViewById(R.id.rvUsers);
        List<AnchorsInfo> anchorsInfos = new ArrayList<>();
        // OpenPelvaDorUser is added straight into a List<AnchorsInfo>, so it must be an AnchorsInfo.
        anchorsInfos.addAll(openPelvaDorUsers);
        mAdapter = new UsernamAndAvator(anchorsInfos);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The full notifyDataSetChanged below redraws every item, so both the old and the
                // new selection refresh.
                mAdapter.setSelectedIndex(position);
                // Positions in the adapter and in openPelvaDorUsers match, because the adapter list
                // was copied in the same order.
                openPelvaDorUser = openPelvaDorUsers.get(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvUsers.setAdapter(mAdapter);
        rvUsers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        live_reward_surplus_coin = findViewById(R.id.live_reward_surplus_coin);
        live_reward_submit = findViewById(R.id.live_reward_submit);
        tvLiveRewardDialogTbcCoinName = findViewById(R.id.tvLiveRewardDialogTbcCoinName);

        //打赏，数量选择
        live_reward_select_one_tv = findViewById(R.id.live_reward_select_one_tv);
        live_reward_select_5_tv = findViewById(R.id.live_reward_select_5_tv);
        live_reward_select_10_tv = findViewById(R.id.live_reward_select_10_tv);
        live_reward_select_66_tv = findViewById(R.id.live_reward_select_66_tv);
        live_reward_select_99_tv = findViewById(R.id.live_reward_select_99_tv);

        views.add(live_reward_select_one_tv);
        views.add(live_reward_select_5_tv);
        views.add(live_reward_select_10_tv);
        views.add(live_reward_select_66_tv);
        views.add(live_reward_select_99_tv);

        viewToCoins.put(R.id.live_reward_select_one_tv, 1);
        viewToCoins.put(R.id.live_reward_select_5_tv, 5);
        viewToCoins.put(R.id.live_reward_select_10_tv, 10);
        viewToCoins.put(R.id.live_reward_select_66_tv, 66);
        viewToCoins.put(R.id.live_reward_select_99_tv, 99);

        etCustomCoins = findViewById(R.id.etCustomCoins);
        etCustomCoins.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus deselects every preset and sets coin to 0, so from then on the
                // amount comes only from what is typed.
                if (hasFocus) {
                    for (int i = 0; i < views.size(); i++) {
                        TextView textView = (TextView) views.get(i);
                        textView.setSelected(false);
                        textView.setTextColor(ResUtils.INSTANCE.getColor(R.color.gray_3));
                    }
                    coin = 0;
                }
            }
        });
        etCustomCoins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                //监听自定义数量的输入变化
                if (!TextUtils.isEmpty(etCustomCoins.getText())) {
                    try {
                        coin = Integer.parseInt(etCustomCoins.getText().toString());
                    } catch (NumberFormatException e) {
                        // More digits than fit in an int: more than any balance.
                        coin = Integer.MAX_VALUE;
                    }
                } else {
                    coin = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Shows the balance passed in, through the live_coin_own format string.
        tvLiveRewardDialogTbcCoinName.setText(ResUtils.INSTANCE.getString(R.string.live_coin_own, totalCoin));

        //打赏金额选择
        live_reward_select_one_tv.setOnClickListener(this);
        live_reward_select_5_tv.setOnClickListener(this);
        live_reward_select_10_tv.setOnClickListener(this);
        live_reward_select_66_tv.setOnClickListener(this);
        live_reward_select_99_tv.setOnClickListener(this);

        live_reward_submit.setOnClickListener(this);


        live_reward_surplus_coin.setText("" + GlobalData.getInstance().getCoinName());

        //重新设置按钮的背景
        setRewardBtnBg(coin);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    //重新设置按钮的背景，coin_count大于拥有的币数时置灰并提示币数不足，否则为红色
    private void setRewardBtnBg(int coin_count) {
        // compareCoin is false when the amount exceeds the balance, e.g. 10 against 5 gives the
        // toast and the gray button, while 5 against 5 stays red.
        if (compareCoin(coin_count) == false) {
            //弹吐司提示，剩余币数不足
            ToastUtils.showShort(mContext.getString(R.string.live_coin_insufficient, GlobalData.getInstance().getCoinName(), GlobalData.getInstance().getCoinName()));
            live_reward_submit.setBackground(mContext.getResources().getDrawable(R.drawable.dis_work_red_packet_reward_btn_gray_item_bg_new));
        } else {
            live_reward_submit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tips_submit_btn_bg));
        }
    }


    //coinCount的参数为点击打赏按钮选择打赏的币的数量
    private boolean compareCoin(int coinCount) {
        // Equal values pass, so a user can spend the whole balance.
        if (totalCoin >= coinCount) {
            return true;
        }

        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_reward_select_one_tv
                || id == R.id.live_reward_select_5_tv
                || id == R.id.live_reward_select_10_tv
                || id == R.id.live_reward_select_66_tv
                || id == R.id.live_reward_select_99_tv) {
            // Clears all presets first, so exactly one ends up selected and red.
            for (int i = 0; i < views.size(); i++) {
                TextView textView = (TextView) views.get(i);
                textView.setSelected(false);
                textView.setTextColor(ResUtils.INSTANCE.getColor(R.color.gray_3));
            }
            // The text is cleared before coin is set, so its listener does not overwrite the
            // preset.
            etCustomCoins.setText("");
            // id is always one of the five keys put in initView, so the Integer returned here is
            // never null.
            coin = viewToCoins.get(id);
            v.setSelected(true);
            ((TextView) v).setTextColor(ResUtils.INSTANCE.getColor(R.color.red_remind));
            // Dropping focus means the next tap into the field gains focus again and repeats the
            // preset reset.
            etCustomCoins.clearFocus();
        } else if (id == R.id.live_reward_submit) {
            // Zero is checked before the balance, so an empty choice gets its own message; e.g. 66
            // against a balance of 50 shows the not-enough toast and keeps the dialog open.
            if (coin == 0) {
                ToastUtils.showShort(R.string.biz_live_reward_amount_can_not_be_zero);
            } else if (totalCoin < coin) {
                ToastUtils.showShort(R.string.biz_live_coin_not_enough);
            } else {
                //点击确认打赏
                liveRewardListener.onRewardConfirm(GlobalData.getInstance().getUserInfo().getUserId(), openPelvaDorUser.getUserId(), activityId, coin, GlobalData.getInstance().getUserInfo().getCorpCode(), GlobalData.getInstance().getUserInfo().getUserName(), openPelvaDorUser.getName());
                // The listener received the sender id, the recipient id, activityId as the room
                // id, the amount, the corp code as the account flag, and then both names; the
                // dialog closes only after that call.
                dismiss();

            }
        }
    }
}
