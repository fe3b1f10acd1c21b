/*
 * Sets up and launches a sign-in for one activity. A cyclic wheel gives the effective time, cached
 * in mEffectiveTime on every selection change, and the checkbox keeps mEnablePic in step as it is
 * toggled. The score comes from the scale seekbar and is read only when the user confirms. The
 * right button opens a confirm dialog whose OK passes the activity id, time, score and picture
 * flag to the presenter. The presenter reports back through the view callbacks: progress, failure
 * dialog, error toast, or backToTamChat, which returns the new sign id and time to the caller and
 * closes the screen.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.eim.ui.EimChatActivity;
import com.galmetra.android.defaults.tam.adapter.TamWheelViewAdapter;
import com.galmetra.android.defaults.tam.presenter.TamLaunchSignPresenter;
import com.galmetra.android.defaults.tam.util.TbcScaleSeekbar;
import com.galmetra.android.defaults.tam.util.wheel.TextWheelView;
import com.galmetra.android.defaults.tam.util.wheel.TosAdapterView;
import com.galmetra.android.defaults.tam.view.TamLaunchSignView;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

/**
 * <p>
 * 发起签到
 */
public class TamLaunchSignActivity extends BaseAppCompatActivity implements TamLaunchSignView {
    private Context mContext;
    private TbcProgressBar progressBar;

    /**
     * 活动id
     */
    private String mActivityId;
    /**
     * 签到规则 presenter
     */
    private TamLaunchSignPresenter mLaunchSignPresenter;
    /**
     * 签到规则时长 适配器
     */
    private TamWheelViewAdapter wheelViewAdapter;

    /**
     * 签到滚动条控件
     */
    private TbcScaleSeekbar scaleSeekbar;

    /**
     * 签到有效时长
     */
    private int mEffectiveTime = 1;
    /**
     * 是否使用图片
     */
    private boolean mEnablePic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_launch_sign);
        // initData must run first: it sets mContext and the presenter, which the listeners wired
        // in initComponents use later.
        initData();
        initComponents();
    }


    private void initData() {
        mContext = this;
        // The id is read once from the launching intent and passed unchanged to the presenter; a
        // missing extra leaves it null.
        mActivityId = getIntent().getStringExtra("activityId");
        // The presenter receives this activity as its view and calls back into the methods below.
        mLaunchSignPresenter = new TamLaunchSignPresenter(this);
    }


    private void initComponents() {
        /**
         * 显示个人积分
         */
        TextView provideCredit = findViewById(R.id.tvTamLaunchSignProvideCredit);
        // The current credit from GlobalData is formatted into the string resource and shown once;
        // it is not refreshed while the screen is open.
        provideCredit.setText(ResUtils.INSTANCE.getString(R.string.tam_launch_sign_provide_score, GlobalData.getInstance().getCredit()));

        initFinishBtn(R.id.return_btn);
        // Declared final because the anonymous selection listener below captures it.
        final TextWheelView effectiveTimeWheel = findViewById(R.id.tam_launch_sign_wheelView);
        if (effectiveTimeWheel != null) {
            effectiveTimeWheel.setScrollCycle(true);
            // The "int" mode pairs with getChooseTime, which gainValidTime reads; the add-score
            // screen uses "String" and getChooseReason instead.
            wheelViewAdapter = new TamWheelViewAdapter(this, effectiveTimeWheel, "int");
            effectiveTimeWheel.setAdapter(wheelViewAdapter);
            effectiveTimeWheel.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                    gainValidTime(effectiveTimeWheel);
                }

                @Override
                public void onNothingSelected(TosAdapterView<?> parent) {

                }
            });
            // Reads the starting selection once, so mEffectiveTime matches what the wheel shows
            // before any scroll; otherwise it keeps its default of 1 until a selection event
            // fires.
            gainValidTime(effectiveTimeWheel);
        }

        scaleSeekbar = findViewById(R.id.tam_launch_sign_score_seek);
        CheckBox checkBox = findViewById(R.id.tam_launch_sign_checkbox);
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only changes are recorded, so the flag stays false unless the user ticks the
                    // box.
                    mEnablePic = isChecked;
                }
            });
        }

        TextView rightBtn = findViewById(R.id.right_btn);
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //上传签到信息
                    showReleaseConfirmDialog();
                }
            });
        }
    }

    /**
     * 显示确认发布签到的提示框
     */
    private void showReleaseConfirmDialog() {
        TbcDialog.Builder builder = new TbcDialog.Builder();
        TbcDialog tbcDialog = builder.context(mContext)
                .setTitle(R.string.tam_whether_submit_dialog_text)
                .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok}).
                setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String selectItemText, int position, Dialog dialog) {
                        // Positions follow the setBtnList order: 0 is cancel, 1 is OK.
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                // The effective time is the cached wheel value, while the score is
                                // taken from the seekbar at this moment.
                                mLaunchSignPresenter.launchSign(
                                        mActivityId,
                                        mEffectiveTime,
                                        scaleSeekbar.getCurrentValue(),
                                        mEnablePic);
                                break;
                        }
                        // The dialog closes on either button, after the launch request has been
                        // handed to the presenter.
                        dialog.dismiss();
                    }
                }).setShadow(true).build();
        tbcDialog.show();
    }

    /**
     * 当前签到时长事件定义
     */
    private void gainValidTime(TextWheelView effectiveTimeWheel) {
        // The loop copies the array entry whose index equals the wheel position; for a position
        // outside the array, mEffectiveTime keeps its previous value. For example, if
        // getChooseTime returned {5, 10, 15} and position 1 were selected, mEffectiveTime would
        // become 10.
        int selectedItemPosition = effectiveTimeWheel.getSelectedItemPosition();
        wheelViewAdapter.notifyDataSetChanged();
        int[] validTimeArray = wheelViewAdapter.getChooseTime();
        for (int i = 0; i < validTimeArray.length; i++) {
            if (selectedItemPosition == i) {
                mEffectiveTime = validTimeArray[i];
            }
        }

    }

    @Override
    public void showProgress() {
        // Each call builds a new bar and overwrites the field, so hideProgress can only dismiss
        // the most recent one.
        progressBar = new TbcProgressBar.Builder().
                createOn(mContext).
                build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers a hideProgress call that arrives before any showProgress.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void backToTamChat(String signId, int effectiveTime) {
        // The intent only carries result data back to the caller; the keys "materialId" and
        // "signEffectTime" are what the caller reads from it.
        Intent intent = new Intent(mContext, EimChatActivity.class);
        intent.putExtra("materialId", signId);
        intent.putExtra("signEffectTime", effectiveTime);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showFailedTipDialog(String errorMessage) {
        TbcDialog.Builder builder = new TbcDialog.Builder();
        // The failure dialog has a single OK button and no select listener, and it leaves the
        // screen open for another try.
        TbcDialog tbcDialog = builder.context(mContext)
                .setTitle(errorMessage)
                .setBtnList(new int[]{R.string.app_ok})
                .setShadow(false)
                .build();
        tbcDialog.show();
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        ActivityUtils.showShortToast(mContext, appErrorInfo.getCause());
    }
}
