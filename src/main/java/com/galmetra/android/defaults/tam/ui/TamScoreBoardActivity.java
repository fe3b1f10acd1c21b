/*
 * Shows the score ranking for one activity and opens a user's score detail when a row is tapped.
 * The title is formatted from the tam_score_board string with the credit value from GlobalData.
 * initData must run before initComponents, since the adapter is built with mActivityId and
 * mContext. Each row tap from position 2 on reads a UserScoreInfo and forwards its user id and
 * face URL.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.tam.adapter.TamScoreBoardAdapter;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

public class TamScoreBoardActivity extends BaseAppCompatActivity {

  private String mActivityId;

  /**
   * Views are set by ButterKnife binding, not by findViewById in this class; initComponents
   * null-checks the list before using it.
   */
  @BindView(R.id.tam_score_board_listview)
  TbcListView tamScoreBoardListView;

  @BindView(R.id.tvTamScoreBoardTitle)
  TextView tvTamScoreBoardTitle;

  private Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tam_score_board);
    initData();
    initComponents();
  }

  private void initData() {
    mContext = this;
    mActivityId = getIntent().getStringExtra("activityId");
  }

  private void initComponents() {
    initFinishBtn(R.id.return_btn);
    tvTamScoreBoardTitle.setText(ResUtils.INSTANCE.getString(R.string.tam_score_board, GlobalData.getInstance().getCredit()));
    // When the list is null, neither the adapter nor the click listener is set up, and only the
    // title and return button work.
    if (tamScoreBoardListView != null) {
      TamScoreBoardAdapter adapter = new TamScoreBoardAdapter(tamScoreBoardListView, mActivityId,
        mContext);
      tamScoreBoardListView.setAdapter(adapter);
      adapter.updateData(true);
      tamScoreBoardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Taps at positions 0 and 1 are ignored; from position 2 on, the row item is cast to
          // UserScoreInfo.
          if (position > 1) {
            UserScoreInfo userInfo = (UserScoreInfo) parent.getItemAtPosition(position);
            navigateToUserScoreActivity(userInfo.getUserId(), userInfo.getFaceUrl());
          }
        }
      });
    }
  }


  /**
   * Sends activityId, the tapped user's id and face URL, and always isManager true to
   * TamUserScoreAcitvity.
   */
  private void navigateToUserScoreActivity(String fromUserId, String avatarurl) {

      Intent intent = new Intent(mContext, TamUserScoreAcitvity.class);
      intent.putExtra("activityId", mActivityId);
      intent.putExtra("userId", fromUserId);
      intent.putExtra("faceUrl", avatarurl);
      intent.putExtra("isManager", true);
      startActivity(intent);
  }
}
