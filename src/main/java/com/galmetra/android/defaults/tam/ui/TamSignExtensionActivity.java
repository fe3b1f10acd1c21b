/*
 * Lets the user pick how far to postpone a running sign-in and sends that choice to the presenter.
 * The remaining allowed postponement is the fixed maximum minus the sign's current effective time,
 * both taken from the launching intent. A cyclic wheel supplies the chosen minutes, which
 * gainValidTime copies into mExtensionTime at setup and on each selection. Pressing OK either
 * submits the choice directly or, when it exceeds the remainder, asks whether to cap it. The
 * backToSignManage callback closes both this screen and the detail screen that opened it.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.adapter.TamWheelViewAdapter;
import com.galmetra.android.defaults.tam.presenter.TamSignExtensionPresenter;
import com.galmetra.android.defaults.tam.util.wheel.TextWheelView;
import com.galmetra.android.defaults.tam.util.wheel.TosAdapterView;
import com.galmetra.android.defaults.tam.view.TamSignExtensionView;
import com.galmetra.android.mc.util.DateUtil;

public class TamSignExtensionActivity extends BaseMVPActivity<TamSignExtensionPresenter>
    implements TamSignExtensionView {

  private Context mContext;

  private String mSignId;

  private TamWheelViewAdapter wheelViewAdapter;

  /**
   * Becomes 0 when the intent carries no "signEffectTime" extra.
   */
  private Integer mSignEffectiveTime; // 签到有效时间

  /**
   * Minutes picked on the wheel; stays 0 until gainValidTime finds a matching position.
   */
  private int mExtensionTime; // 签到延时时间

  private int mMaxExtensionTimeRemain; // 签到剩余可延时间

  /**
   * Counted in minutes: the remainder is multiplied by 60 to get seconds for display.
   */
  private static final int SIGN_MAX_TIME = 1440; // 签到延时最大时间

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.tam_sign_extension);

    initData();

    initComponents();
  }

  private void initData() {
    mContext = this;
    Intent intent = getIntent();
    mSignId = intent.getStringExtra("signId");
    mSignEffectiveTime = intent.getIntExtra("signEffectTime", 0);
    // For example, an effective time of 30 leaves 1440 - 30 = 1410 minutes, which the label
    // formats from 84600 seconds.
    mMaxExtensionTimeRemain = SIGN_MAX_TIME - mSignEffectiveTime;
  }

  private void initComponents() {
    initFinishBtn(R.id.return_btn);
    TextView tvSignExtension = findViewById(R.id.tam_sign_extension_max_remain);
    if (tvSignExtension != null) {
      tvSignExtension.setText(
          ResourcesUtils.getString(R.string.tam_exiten_sign_maximum_time,
              DateUtil.getFormatTimeFromSecond(mMaxExtensionTimeRemain * 60)));
    }
    final TextWheelView extensionTimeWheel = findViewById(
        R.id.tam_sign_extentsion_wheelView);
    if (extensionTimeWheel != null) {
      extensionTimeWheel.setScrollCycle(true);
      wheelViewAdapter = new TamWheelViewAdapter(mContext, extensionTimeWheel,
          "int");
      extensionTimeWheel.setAdapter(wheelViewAdapter);
      extensionTimeWheel.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
          gainValidTime(extensionTimeWheel);
        }

        @Override
        public void onNothingSelected(TosAdapterView<?> parent) {

        }
      });
      // Read the initial selection once, so OK sends a real value even if the wheel is never
      // scrolled.
      gainValidTime(extensionTimeWheel);
    }
    Button okBtn = findViewById(R.id.tam_sign_extension_ok_btn);
    if (okBtn != null) {
      okBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A choice over the limit is not sent; the dialog offers to send the remainder instead.
          if (mExtensionTime > mMaxExtensionTimeRemain) {
            showConfirmDialog();
          } else {
            mPresenter.extensionSign(mSignId, mExtensionTime);
          }
        }
      });
    }
  }

  //弹出提示弹框
  private void showConfirmDialog(){
    new TbcDialog.Builder()
        .context(mContext)
        .setContent(
            ResourcesUtils.getString(R.string.tam_exiten_sign_maximum_time_diolog_content, mMaxExtensionTimeRemain ))
        .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok})
        .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
          @Override
          public void itemSelected(String content, int position, Dialog dialog) {
            // Index 1 is the second button, app_ok. Cancel only dismisses and leaves the chosen
            // value unchanged.
            if (position == 1) {
              mExtensionTime = mMaxExtensionTimeRemain;
              mPresenter.extensionSign(mSignId, mExtensionTime);
            }
            dialog.dismiss();
          }
        }).setShadow(true)
        .build().show();
  }

  /**
   * 获取有效的延时时间
   */
  private void gainValidTime(final TextWheelView extensionTimeWheel) {
    // Only a position inside the chooseTime array updates mExtensionTime; any other position keeps
    // the previous value.
    int selectedItemPosition = extensionTimeWheel.getSelectedItemPosition();
    wheelViewAdapter.notifyDataSetChanged();
    int[] chooseTime = wheelViewAdapter.getChooseTime();
    for (int i = 0; i < chooseTime.length; i++) {
      if (selectedItemPosition == i) {
        mExtensionTime = chooseTime[i];
      }
    }
  }

  @Override
  protected TamSignExtensionPresenter initPresenter() {
    return new TamSignExtensionPresenter(this);
  }

  @Override
  public void backToSignManage() {
    // Finishes the detail screen through its static reference, so closing this screen skips past
    // it as well.
    if (TamSignManageDetailActivity.instance != null) {
      TamSignManageDetailActivity.instance.finish();
    }
    finish();
  }
}
