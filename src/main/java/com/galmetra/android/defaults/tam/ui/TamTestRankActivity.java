/*
 * Lists the test materials of one activity and lets the user open a score entry screen for any of
 * them. The presenter loads the list through getTestList. showTestList both displays it and keeps
 * it as the source for the search box, which filters by title on every keystroke. The right button
 * shows the user's credit from GlobalData and opens the score board. The presenter's progress and
 * error callbacks show a progress bar and a short toast.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.tam.adapter.TamTestRankListAdapter;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.presenter.TamTestRankPresenter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamTestRankView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TamTestRankActivity extends BaseMVPActivity<TamTestRankPresenter>
    implements TamTestRankView {

  private Context mContext;

  private TamTestRankListAdapter listAdapter;

  private TbcProgressBar progressBar;

  private String mActivityId;

  /**
   * Full unfiltered list. It stays empty until showTestList runs, so searching before the load
   * shows nothing.
   */
  private List<ActMatRel> mActMatRelList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tam_test_rank);
    initData();
    initComponents();
    loadData();
  }

  @Override
  protected TamTestRankPresenter initPresenter() {
    return new TamTestRankPresenter(this);
  }

  private void initData() {
    mContext = this;
    mActivityId = getIntent().getStringExtra("activityId");
    mActMatRelList = new ArrayList<>();
  }

  private void initComponents() {
    initFinishBtn(R.id.return_btn);
    final ListView testListview = findViewById(R.id.tam_test_rank_listview);
    listAdapter = new TamTestRankListAdapter(mContext);
    if (testListview != null) {
      testListview.setAdapter(listAdapter);
      testListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          ActMatRel actMatRel = (ActMatRel) listAdapter
              .getItem(position - testListview.getHeaderViewsCount());
          Intent intent = new Intent(mContext, TamTestRankAddScoreActivity.class);
          intent.putExtra("activityId", mActivityId);
          intent.putExtra("materialId", actMatRel.getMaterialId());
          intent.putExtra("actMatId", actMatRel.getActMatId());
          startActivity(intent);
        }
      });
    }

    TextView creditBtn = findViewById(R.id.right_btn);
    if(null != creditBtn ){
      // The credit value is formatted into the button label once, when the screen is created.
      creditBtn.setText(ResUtils.INSTANCE.getString(R.string.tam_score_board, GlobalData.getInstance().getCredit()));
      creditBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          TamUtil.navigateToScoreBoard(mActivityId, mContext);
        }
      });
    }

    // 搜索框
    EditText searchET = findViewById(R.id.tam_search_et);
    if (null != searchET) {
      searchET.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Filters on every change, always starting from the full list rather than the one
          // currently shown.
          listAdapter.setListData(filterData(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });
    }
  }

  /**
   * Returns the full list for a blank query. Otherwise it keeps items whose non-blank title
   * contains the query, with case mattering: for titles "Unit Test 1" and "Final", "Test" keeps
   * the first and "test" keeps neither.
   */
  private List<ActMatRel> filterData(String filterStr) {
    List<ActMatRel> filterDataList = new ArrayList<>();
    if (StringUtils.isBlank(filterStr)) {
      filterDataList = mActMatRelList;
    } else {
      filterDataList.clear();
      for (ActMatRel actMatRel : mActMatRelList) {
        String title = actMatRel.getMaterialTitle();
        // Items with a null or blank title never match a non-blank query.
        if (StringUtils.isNotBlank(title)) {
          if (title.contains(filterStr)) {
            filterDataList.add(actMatRel);
          }
        }
      }
    }
    return filterDataList;
  }

  private void loadData() {
    // Results arrive later through showTestList, which replaces both the shown list and the
    // searchable list.
    mPresenter.getTestList(mActivityId);
  }

  @Override
  public void showTestList(List<ActMatRel> testList) {
    listAdapter.setListData(testList);
    mActMatRelList = testList;
  }

  @Override
  public void showProgress() {
    // Creates a new bar each time; hideProgress dismisses only the last one created.
    progressBar = new TbcProgressBar.Builder().createOn(mContext).build();
    progressBar.show();
  }

  @Override
  public void hideProgress() {
    if (progressBar != null && progressBar.isShowing()) {
      progressBar.dismiss();
    }
  }

  @Override
  public void showErrorMessage(AppErrorInfo appErrorInfo) {
    // Shows the error's cause text as a short toast.
    ActivityUtils.showShortToast(mContext, appErrorInfo.getCause());
  }
}
