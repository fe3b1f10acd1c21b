/*
 * Lets the viewer pick a recipient from a horizontal list and set a coin amount, then hands both
 * to LiveRewardConfirmDialog. onCreate first sizes the window as a full-width bottom sheet, then
 * wires the views in initView. The amount lives in input_coin_num and is changed by the minus and
 * plus buttons or by typing. Every change reaches the text watcher, which caps the value at
 * totalCoin and recolours the buttons. Submit reads the text back, builds the confirm dialog from
 * GlobalData's user info and the last selected host, and then dismisses this dialog.
 */
package com.easefun.polyv.cloudclassdemo.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.commonui.bean.OpenVHallUser;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.math.BigInteger;
import java.util.List;

/**
 * Bottom-sheet dialog for picking one host from openPelvaDorUsers and an amount of coins, from 0 up
 * to totalCoin, before opening the confirm dialog.
 */
public class LiveRewardAnotherDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Hosts shown in the picker. The click listener reads this list by position, so positions
     * match the adapter built from the same list.
     */
    private List<OpenVHallUser> openPelvaDorUsers;
    private HorizontalScrollViewAdapter mAdapter;
    private LinearLayout live_reward_select_another_ll;
    private LinearLayout live_reward_submit;
    private EditText live_another_coin_input;
    private ImageView live_another_coin_minus_img;
    private ImageView live_another_coin_plus_img;
    private LinearLayout live_another_coin_ll;
    private TextView live_reward_surplus_coin;

    /**
     * Amount being chosen. It starts at 1, is capped at totalCoin by the text watcher and is
     * floored at 0 by the minus button.
     */
    private int input_coin_num = 1;
    /**
     * Re-entry guard for afterTextChanged. A value of 0 means the change came from the user. A
     * value of 1 means the watcher's own setText is about to re-enter; that nested call only
     * resets the guard to 0 and does not parse again.
     */
    private int count = 0;

    private String activityId;
    private OpenVHallUser openPelvaDorUser;
    private TbcHorizontalScrollView live_reward_select_scrollView;
    /**
     * Upper bound for the amount, also shown as the remaining coins.
     */
    private int totalCoin;
    private TextView tvLiveRewardAnotherDialogTbcCoinName;

    /**
     * openPelvaDorUsers must hold at least one entry, because initView preselects index 0.
     * tbcCoinQuantity is the upper limit on the amount.
     */
    public LiveRewardAnotherDialog(Context context, List<OpenVHallUser> openPelvaDorUsers, String activityId, int tbcCoinQuantity) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.openPelvaDorUsers = openPelvaDorUsers;
        this.activityId = activityId;
        this.totalCoin = tbcCoinQuantity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_live_reward_another_dialog);
        initWindowParams();
        initView();
    }

    /**
     * 设置窗体的参数
     */
    private void initWindowParams() {
        // Only the width is overridden, to the display width; the height stays as the layout and
        // style give it.
        Window dialogWindow = getWindow();
        //获取屏幕宽、高用
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {
        tvLiveRewardAnotherDialogTbcCoinName = findViewById(R.id.tvLiveRewardAnotherDialogTbcCoinName);
        // Fills the live_can_use_coin format with the coin name held by GlobalData.
        tvLiveRewardAnotherDialogTbcCoinName.setText(ResUtils.INSTANCE.getString(R.string.live_can_use_coin, GlobalData.getInstance().getCoinName()));
        mAdapter = new HorizontalScrollViewAdapter(mContext, openPelvaDorUsers);
        live_another_coin_input = findViewById(R.id.live_another_coin_input);
        live_another_coin_minus_img = findViewById(R.id.live_another_coin_minus_img);
        live_another_coin_plus_img = findViewById(R.id.live_another_coin_plus_img);
        live_reward_submit = findViewById(R.id.live_reward_submit);
        live_another_coin_ll = findViewById(R.id.live_another_coin_ll);
        live_reward_surplus_coin = findViewById(R.id.live_reward_surplus_coin);
        live_reward_select_another_ll = findViewById(R.id.live_reward_select_another_ll);
        live_reward_select_scrollView = findViewById(R.id.biz_live_reward_select_scrollView);
        
        // Clicks only recolour the tapped item. Earlier selections keep their highlight, but
        // openPelvaDorUser always tracks the last tap.
        live_reward_select_scrollView.setOnItemClickListener(new TbcHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                RoundImageView anchor_face = view.findViewById(R.id.live_anchor_face);
                TextView anchor_name = view.findViewById(R.id.live_anchor_name);
                //更改选择之后的主播名字颜色和头像边框颜色
                anchor_name.setTextColor(mContext.getResources().getColor(R.color.color_FD3259));
                anchor_face.setBorderColor(mContext.getResources().getColor(R.color.color_FD3259));
                openPelvaDorUser = new OpenVHallUser();
                openPelvaDorUser = openPelvaDorUsers.get(position);
            }
        });
        // Preselects the first host so that submit has a recipient even when nothing is tapped.
        openPelvaDorUser = new OpenVHallUser();
        openPelvaDorUser = openPelvaDorUsers.get(0);
        live_reward_select_scrollView.initDatas(mAdapter);

        live_reward_submit.setOnClickListener(this);
        live_another_coin_input.setOnClickListener(this);
        live_another_coin_minus_img.setOnClickListener(this);
        live_another_coin_plus_img.setOnClickListener(this);
        live_another_coin_ll.setOnClickListener(this);

        //初始打赏数量不能超过当前可用的金额
        if (input_coin_num > totalCoin) {
            input_coin_num = totalCoin;
        } else {
            live_another_coin_minus_img.setImageResource(R.drawable.dis_reward_another_coin_minus);
        }
        live_reward_surplus_coin.setText("" + totalCoin);
        //设置当前打赏的金额，当前可用的金额
        live_another_coin_input.setText(String.valueOf(input_coin_num));
        live_another_coin_input.setCursorVisible(false);

        live_another_coin_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isTrimEmpty(s.toString())) {
                    String incomeMoney = s.toString();
                    // Drops one leading zero, so "07" becomes "7"; a lone "0" is left as it is.
                    if (incomeMoney.startsWith("0") && incomeMoney.length() > 1) {
                        incomeMoney = incomeMoney.substring(1, incomeMoney.length());
                    }
                    //这里设置打赏的虎符判断是否大于总的虎符数量
                    if (count == 0) {
                        // BigInteger accepts digit strings of any length, but throws on
                        // non-digits if the input type allows them.
                        if (new BigInteger(incomeMoney).compareTo(BigInteger.valueOf(totalCoin)) > 0) {
                            // Example with totalCoin 3: typing 5 sets count to 1 and the text to
                            // 3. That setText re-enters this method, which sees count 1, resets it
                            // to 0 and only refreshes the icons.
                            count++;
                            input_coin_num = totalCoin;
                            live_another_coin_input.setText(String.valueOf(input_coin_num));
                            live_another_coin_input.setSelection(String.valueOf(input_coin_num).length());
                        } else {
                            count++;
                            // Parsing happens only after the BigInteger check, so the value is at
                            // most totalCoin and fits in an int.
                            input_coin_num = Integer.parseInt(incomeMoney);
                            live_another_coin_input.setText(incomeMoney);
                            live_another_coin_input.setSelection(String.valueOf(input_coin_num).length());
                        }
                    } else {
                        //如果说已经找到了为不大于当前可用虎符的值之后就不在接下去循环了
                        count = 0;
                    }

                    //根据当前输入的数量更新减少、增加按钮的状态
                    if (input_coin_num == 0) {
                        live_another_coin_minus_img.setImageResource(R.drawable.dis_reward_another_coin_minus_gray);
                    } else {
                        live_another_coin_minus_img.setImageResource(R.drawable.dis_reward_another_coin_minus);
                    }

                    // Runs in both the outer call and the re-entered call, so the icons match the
                    // final value either way.
                    if (input_coin_num == totalCoin) {
                        live_another_coin_plus_img.setImageResource(R.drawable.dis_reward_another_coin_plus_gray);
                    } else {
                        live_another_coin_plus_img.setImageResource(R.drawable.dis_reward_another_coin_plus);
                    }
                } else {
                    // An emptied field is written back as 0. count is raised so that the call
                    // re-entered by setText does not parse again.
                    input_coin_num = 0;
                    count++;
                    live_another_coin_input.setText(String.valueOf(input_coin_num));
                    live_another_coin_input.setSelection(String.valueOf(input_coin_num).length());
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.live_another_coin_ll) {
            live_another_coin_input.setCursorVisible(true);
            // Places the caret after the current digits before the keyboard is shown.
            live_another_coin_input.setSelection(String.valueOf(input_coin_num).length());
            CommonUtils.showSoftInput(live_another_coin_input.getContext(), live_another_coin_input);
            //打开软键盘
        } else if (id == R.id.live_another_coin_minus_img) {
            CommonUtils.hideSoftInput(live_another_coin_input.getContext(), live_another_coin_input);
            live_another_coin_input.setCursorVisible(false);
            //如果减小到0就不需要再减小了
            input_coin_num = input_coin_num - 1;
            // Floors the decrement at 0. The setText below also runs the watcher, which refreshes
            // both icons, so stepping down from the maximum re-enables plus.
            if (input_coin_num < 0) {
                input_coin_num = 0;
            }
            live_another_coin_input.setText(String.valueOf(input_coin_num));
            if (input_coin_num == 0) {
                live_another_coin_minus_img.setImageResource(R.drawable.dis_reward_another_coin_minus_gray);
            }
        } else if (id == R.id.live_another_coin_plus_img) {
            CommonUtils.hideSoftInput(live_another_coin_input.getContext(), live_another_coin_input);
            live_another_coin_input.setCursorVisible(false);
            //如果等于当前可用的虎符值就不可以继续增加了
            input_coin_num = input_coin_num + 1;
            // There is no upper check before setText because the watcher caps an overshoot. For
            // example, with totalCoin 3 and amount 3, plus gives 4, which the watcher writes back
            // as 3.
            live_another_coin_input.setText(String.valueOf(input_coin_num));
            if (input_coin_num >= totalCoin) {
                live_another_coin_plus_img.setImageResource(R.drawable.dis_reward_another_coin_plus_gray);
            }
        } else if (id == R.id.live_reward_submit) {
            //当输入框没有内容时不跳转
            if (!StringUtils.isTrimEmpty(live_another_coin_input.getText().toString()) && input_coin_num != 0) {
                // The text is parsed again here; the guard above has already ruled out empty text
                // and a zero amount.
                input_coin_num = Integer.parseInt(live_another_coin_input.getText().toString());
                // Sender id, corp code and sender name come from GlobalData's current user.
                // Recipient id and name come from openPelvaDorUser, which is the first host unless
                // another host was tapped.
                LiveRewardConfirmDialog anotherConfirm = new LiveRewardConfirmDialog(mContext, GlobalData.getInstance().getUserInfo().getUserId(), openPelvaDorUser.getUserId(), activityId, input_coin_num, GlobalData.getInstance().getUserInfo().getCorpCode(), GlobalData.getInstance().getUserInfo().getUserName(), openPelvaDorUser.getName());
                anotherConfirm.show();
                // This dialog closes once the confirm dialog is shown; cancelling in the confirm
                // dialog only dismisses it and does not reopen this one.
                dismiss();
            } else {
                ToastUtils.showShort(R.string.dis_reward_input_coin_null);
            }
        }
    }

}
