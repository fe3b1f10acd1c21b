/*
 * Lists the members of one activity and lets the user award them points. On create the presenter
 * is asked for the member list. Its showMemberList callback both fills the adapter and stores the
 * list as the full set that the search box filters. Tapping a row's add-score button opens
 * TamLiveShowAddScoreActivity with the member's details. Tapping the credit label opens the
 * scoreboard. onDestroy detaches this view from the presenter.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.tam.adapter.TamLiveShowListAdapter;
import com.galmetra.android.defaults.tam.presenter.TamLiveShowPresenter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamLiveShowView;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 现场秀成员列表
 */
public class TamLiveShowActivity extends BaseAppCompatActivity implements TamLiveShowView {

    private Context mContext;
    private TbcProgressBar progressBar;

    /**
     * 活动id
     */
    private String mActivityId;
    private TamLiveShowPresenter mLiveShowPresenter;
    /**
     * 成员listView
     */
    private ListView memberListview;
    /**
     * 成员适配器
     */
    private TamLiveShowListAdapter mMemberListAdapter;
    private List<EimContacts> mEimContactsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_live_show);
        // The order matters: loadData runs last so the presenter and adapter already exist when
        // showMemberList is called back.
        initData();
        initComponents();
        loadData();
    }

    private void initData() {
        mContext = this;
        mActivityId = getIntent().getStringExtra("activityId");
        mLiveShowPresenter = new TamLiveShowPresenter(this);
        // Starting with an empty list means a search typed before the data arrives filters an
        // empty list rather than a null one.
        mEimContactsList = new ArrayList<>();
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        /*
          学分排名
         */
        TextView creditRanking = findViewById(R.id.tvTamLiveShowCreditRanking);
        // The label shows the global credit value and, when tapped, opens the scoreboard for this
        // activity.
        creditRanking.setText(ResUtils.INSTANCE.getString(R.string.tam_score_board, GlobalData.getInstance().getCredit()));
        creditRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TamUtil.navigateToScoreBoard(mActivityId,mContext);
            }
        });


        memberListview = findViewById(R.id.tam_live_show_listview);
        // The adapter is attached before the list arrives, so the list view shows no members until
        // showMemberList supplies them.
        mMemberListAdapter = new TamLiveShowListAdapter(mContext);
        memberListview.setAdapter(mMemberListAdapter);
        mMemberListAdapter.setItemClickListener(new TamLiveShowListAdapter.OnMemberItemClickListener() {
            @Override
            public void onAddScoreBtnClick(String userId, String userName, String faceUrl) {
                // The extra keys match exactly what TamLiveShowAddScoreActivity reads in its
                // initData. It is started without expecting a result, so this list is not reloaded
                // when the user comes back.
                Intent addPointIntent = new Intent(mContext, TamLiveShowAddScoreActivity.class);
                addPointIntent.putExtra("activityId", mActivityId);
                addPointIntent.putExtra("userId", userId);
                addPointIntent.putExtra("userName", userName);
                addPointIntent.putExtra("faceUrl", faceUrl);
                startActivity(addPointIntent);
            }
        });

        EditText searchContactView = findViewById(R.id.tam_search_et);
        if (searchContactView != null) {
            searchContactView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The search covers only the members loaded for this activity, by name or
                    // pinyin initials; an empty query shows the loaded members again. Results
                    // replace the list shown, but mEimContactsList is left unchanged.
                    String inputNameOrNo = s.toString();
                    if (inputNameOrNo.isEmpty()) {
                        mMemberListAdapter.setListData(mEimContactsList);
                        return;
                    }
                    List<EimContacts> eimContacts = TamUtil.filterContactsData(inputNameOrNo, mEimContactsList);
                    mMemberListAdapter.setListData(eimContacts);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    private void loadData() {
        mLiveShowPresenter.getMemberList(mActivityId);
    }

    @Override
    public void showMemberList(List<EimContacts> eimContacts) {
        // A query already typed in the search box is ignored here: the full list is shown until
        // the text next changes. The list is also stored as the set that later searches filter.
        mMemberListAdapter.setListData(eimContacts);
        mEimContactsList = eimContacts;
    }

    @Override
    public void showProgress() {
        // A new bar is built per call and replaces the field, so hideProgress dismisses only the
        // latest one.
        progressBar = new TbcProgressBar.Builder().
                createOn(mContext).
                build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any showProgress.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // Errors from the presenter are shown only as a short toast of their cause; the list keeps
        // whatever it last showed.
        ActivityUtils.showShortToast(mContext, appErrorInfo.getCause());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen detaches itself from the presenter on destroy; the sign-in and add-score
        // screens shown here do not call detachView.
        mLiveShowPresenter.detachView();
    }

}
