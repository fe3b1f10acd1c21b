/*
 * Shows one sign-in's users with checkboxes, lets the organizer change who counts as signed, and
 * offers postpone or archive depending on the sign's status. Extras from the list screen fill the
 * fields, and a static instance reference lets the extension screen close this one too. Each
 * checkbox toggle updates the user's stored status and a list of changed users. Leaving with
 * pending changes asks whether to save them, and archiving sends them along. The presenter reports
 * back through the view callbacks, which hide the right button, reload the list as archived, clear
 * pending changes or close the screen.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.adapter.TamSignManageDetailAdapter;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.presenter.TamSignManageDetailPresenter;
import com.galmetra.android.defaults.tam.view.TamSignManageDetailView;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.List;

public class TamSignManageDetailActivity extends BaseMVPActivity<TamSignManageDetailPresenter>
    implements TamSignManageDetailView {

  /**
   * Set in initData and read by TamSignExtensionActivity to finish this screen after a
   * postponement; it holds the most recently created instance.
   */
  public static Activity instance;

  private Context mContext;

  private String mActivityId;

  private String mSignId; // 签到Id

  private String mSignStatus; // 签到状态

  private String mSignCreateTime; // 创建时间

  /**
   * Defaults to 0 when the extra is missing, and is forwarded unchanged to the extension screen.
   */
  private Integer mSignEffectiveTime; // 签到有效期

  private TamSignManageDetailAdapter mSignUsersAdapter;

  private TextView mRightBtn;

  /**
   * Pending edits: a non-empty list means unsaved changes, which both back navigation and
   * archiving act on.
   */
  private List<UserSignInfo> mBeChangedUserSignInfoList; // 修改的签到人员列表


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.tam_sign_manage_details);

    initData();

    initComponents();
  }

  private void initData() {
    mContext = this;
    instance = this;
    Intent intent = getIntent();
    mActivityId = intent.getStringExtra("activityId");
    mSignId = intent.getStringExtra("signId");
    mSignStatus = intent.getStringExtra("signStatus");
    mSignCreateTime = intent.getStringExtra("SignCreateTime");
    mSignEffectiveTime = intent.getIntExtra("signEffectTime", 0);
    mBeChangedUserSignInfoList = new ArrayList<>();
  }

  private void initComponents() {

    ImageView finishBtn = findViewById(R.id.return_btn);
    if (finishBtn != null) {
      finishBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Routes the return button through handleBack, so unsaved edits prompt before the screen
          // closes.
          handleBack();
        }
      });
    }

    initFinishBtn(R.id.return_btn);

    TextView dateInfo = findViewById(R.id.tam_sign_manage_detail_sign_name_tv);
    if (null != dateInfo) {
      dateInfo.setText(mSignCreateTime);
    }

    mRightBtn = findViewById(R.id.right_btn);
    if (null != mRightBtn) {
      setRightBtn();
      mRightBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Only SIGN_ING and SIGN_END make this button visible, so the else branch runs for
          // SIGN_END.
          if ("SIGN_ING".equals(mSignStatus)) {
            // 跳转到签到推迟
            Intent intent = new Intent(mContext, TamSignExtensionActivity.class);
            intent.putExtra("signId", mSignId);
            intent.putExtra("signEffectTime", mSignEffectiveTime);
            startActivity(intent);
          } else {
            showFiledConfirmDialog();
          }
        }
      });
    }

    //签到用户列表
    TbcListView signUserListView = findViewById(R.id.tam_sign_manage_detail_user_listview);
    if (null != signUserListView) {
      mSignUsersAdapter = new TamSignManageDetailAdapter(signUserListView, mActivityId, mSignStatus,
          mSignId,
          mContext);
      signUserListView.setAdapter(mSignUsersAdapter);
      // Loads the users right away, before the checkbox listener is attached.
      mSignUsersAdapter.updateData(true);
      mSignUsersAdapter
          .setOnSignCheckboxChangedListener(
              new TamSignManageDetailAdapter.OnSignCheckboxChangedListener() {
                @Override
                public void OnSignCheckboxChanged(boolean isCheck, UserSignInfo userSignInfo) {
                  // A null sign-in result is treated as not signed.
                  boolean currentSignStatus = Boolean.FALSE;
                  if (userSignInfo.getSignSuccess() != null) {
                    currentSignStatus = userSignInfo.getSignSuccess();
                  }
                  // A user is tracked only while the box differs from the original status; toggling
                  // back removes the user again. The stored status is overwritten below, so each
                  // real toggle flips whether the user is tracked.
                  if (currentSignStatus != isCheck) {
                    // contains and remove match by UserSignInfo.equals, so the same user object,
                    // or an equal one, is found.
                    if (mBeChangedUserSignInfoList.contains(userSignInfo)) {
                      mBeChangedUserSignInfoList.remove(userSignInfo);
                    } else {
                      mBeChangedUserSignInfoList.add(userSignInfo);
                    }
                  }

                  // Stores the new state so the next toggle compares against it, then redraws the
                  // rows.
                  userSignInfo.setSignSuccess(isCheck);
                  mSignUsersAdapter.notifyDataSetChanged();
                }
              });
    }
  }

  private void handleBack() {
    // Any pending change triggers the save prompt; otherwise the screen just closes.
    if (ListUtil.isNotEmptyList(mBeChangedUserSignInfoList)) {
      showUpdateSignStatusConfirmDialog();
    } else {
      backToTamSignManage();
    }
  }

  private void setRightBtn() {
    if ("SIGN_ING".equals(mSignStatus)) {
      mRightBtn.setVisibility(View.VISIBLE);
      mRightBtn.setText(ResourcesUtils.getString(R.string.tam_sign_postpone));
    } else if ("SIGN_END".equals(mSignStatus)) {
      mRightBtn.setVisibility(View.VISIBLE);
      mRightBtn.setText(ResourcesUtils.getString(R.string.tam_activity_archive));
    } else {
      mRightBtn.setVisibility(View.GONE);
    }
  }


  //弹出提示弹框
  private void showFiledConfirmDialog() {
    new TbcDialog.Builder()
        .context(mContext)
        .setTitle(R.string.tam_archive_sign_dialog_title)
        .setContent(R.string.tam_archive_sign_dialog_content)
        .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok})
        .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
          @Override
          public void itemSelected(String content, int position, Dialog dialog) {
            // Index 1 is app_ok. With no pending edits only the archive is requested; otherwise
            // the edits and the archive go together in one call.
            if (position == 1) {
              if (0 == mBeChangedUserSignInfoList.size()) {
                mPresenter.filedSign(mSignId);
              } else {
                mPresenter.updateAndFiled(mSignId, mBeChangedUserSignInfoList);
              }
            }
            dialog.dismiss();
          }
        }).setShadow(true)
        .build().show();
  }

  /**
   * 返回前提示是否保存修改的签到状态
   */
  private void showUpdateSignStatusConfirmDialog() {
        new TbcDialog.Builder()
        .context(mContext)
        .setTitle(R.string.tam_batch_save_dialog_content)
        .setBtnList(new int[]{R.string.app_no_save,R.string.app_save})
        .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
          @Override
          public void itemSelected(String content, int position, Dialog dialog) {
            // Saving does not close the screen in this branch; any other button closes it and
            // drops the edits.
            if(position==1){//保存
              mPresenter.updateSignStatus(mBeChangedUserSignInfoList);
            }else{
              backToTamSignManage();
            }
            dialog.dismiss();
          }


        }).setShadow(true)
        .build().show();
  }

  @Override
  protected TamSignManageDetailPresenter initPresenter() {
    return new TamSignManageDetailPresenter(this);
  }

  @Override
  public void hideRightBtn() {
    mRightBtn.setVisibility(View.GONE);
  }

  @Override
  public void updateListViewAfterFiled() {
    // Passes the archived state to the adapter before reloading its rows.
    mSignUsersAdapter.setCurrentSignState("SIGN_FILED");
    mSignUsersAdapter.updateData(true);
  }

  @Override
  public void clearUpdateSignInfoList(){
    // Emptying the list means a later back press closes without prompting.
    mBeChangedUserSignInfoList.clear();
  }

  @Override
  public void backToTamSignManage() {
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Handles only the key-down of Back and consumes it, so the default back action never runs for
    // that event.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      handleBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
