/*
 * Lists the sign-ins launched for one activity, identified by the "activityId" extra, through
 * TamSignManageAdapter. Tapping a row opens TamSignManageDetailActivity and passes the sign's id,
 * status, effective time and formatted creation time as extras. Each return to this screen reloads
 * the list, so changes made on later screens appear.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.tam.adapter.TamSignManageAdapter;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

public class TamSignManageActivity extends BaseAppCompatActivity {

  private Context mContext;

  private TamSignManageAdapter mSignManageAdapter;

  private String mActivityId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.tam_sign_manage);

    initData();

    initComponents();
  }

  private void initData() {
    mContext = this;
    mActivityId = getIntent().getStringExtra("activityId");
  }

  private void initComponents() {
    initFinishBtn(R.id.return_btn);

    TbcListView signManageListView = findViewById(R.id.tam_sign_manage_listview);
    // The adapter is built even if the list view is missing, so onResume always has an adapter to
    // refresh.
    mSignManageAdapter = new TamSignManageAdapter(signManageListView, mActivityId, mContext);
    if (signManageListView != null) {
      signManageListView.setAdapter(mSignManageAdapter);
      // 点击进入签到管理详情
      signManageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Subtracts one so that the list's first position, taken as a leading non-data row, maps
          // past it and the next row becomes adapter index 0.
          LaunchSignInfo launchSignInfo = (LaunchSignInfo) mSignManageAdapter.getItem(position - 1);
          Intent intent = new Intent(mContext, TamSignManageDetailActivity.class);
          intent.putExtra("activityId", mActivityId);
          intent.putExtra("signStatus", launchSignInfo.getStatus());
          intent.putExtra("signId", launchSignInfo.getSignId());
          // TamUtil computes the effective time from the sign info; the detail screen reads it
          // back with a default of 0.
          intent.putExtra("signEffectTime",
              TamUtil.getSignEffectiveTime(launchSignInfo));
          // The key "SignCreateTime" starts with a capital S and must match the detail screen's
          // lookup exactly.
          intent.putExtra("SignCreateTime",
              DateUtil.formatDate(launchSignInfo.getCreateTime(), "MM-dd HH:mm"));
          startActivity(intent);
        }
      });
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (null != mSignManageAdapter) {
      // Reloads every time the screen returns, including after a postponement or an archive on
      // later screens.
      mSignManageAdapter.updateData(true);
    }
  }
}
