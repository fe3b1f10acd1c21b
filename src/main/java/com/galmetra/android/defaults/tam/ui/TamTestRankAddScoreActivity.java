/*
 * Lets a user pick people from a ranked list and give them all the score chosen on a scale seek
 * bar. The adapter reports each selection change. The activity keeps the selected user ids in one
 * list, and the confirm button's label and enabled state follow that list's size. Tapping confirm
 * passes the activity id, actMatId, seek bar value and the list to the presenter. The presenter
 * calls back through the view methods to show progress, a success toast or an error, reload the
 * list and clear the selection.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.adapter.TamTestRankAddScoreAdapter;
import com.galmetra.android.defaults.tam.presenter.TamTestRankAddScorePresenter;
import com.galmetra.android.defaults.tam.util.TbcScaleSeekbar;
import com.galmetra.android.defaults.tam.view.TamTestRankAddScoreView;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.List;

public class TamTestRankAddScoreActivity extends BaseAppCompatActivity implements TamTestRankAddScoreView {

    private TamTestRankAddScorePresenter mPresenter;
    private TextView okBtn;
    private String mActivityId;
    private String mMaterialId;
    private String mActMatId;
    private TamTestRankAddScoreAdapter addScoreAdapter;
    private TbcProgressBar progressBar;
    private Context mContext;
    private TbcScaleSeekbar mScaleSeekbar;
    /**
     * Holds the selected user ids. Selecting appends even if the id is already present, and
     * deselecting removes only the first matching entry.
     */
    private List<String> mSelectedUserList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_test_bonus_point);
        // initData must run first, because initComponents uses the selection list, the ids and the
        // presenter it creates in the adapter and its listeners.
        initData();
        initComponents();
    }

    private void initData() {
        this.mContext = this;
        Intent getIntent = this.getIntent();
        this.mActivityId = getIntent.getStringExtra("activityId");
        this.mMaterialId = getIntent.getStringExtra("materialId");
        this.mActMatId = getIntent.getStringExtra("actMatId");
        mSelectedUserList = new ArrayList<>();
        mPresenter = new TamTestRankAddScorePresenter(this);
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);

        mScaleSeekbar = (TbcScaleSeekbar) this.findViewById(R.id.tam_test_rank_add_score_seek);

        TbcListView addScoreList = this.findViewById(R.id.tam_test_rank_add_score_listview);
        this.addScoreAdapter = new TamTestRankAddScoreAdapter(addScoreList, this.mActivityId, this.mMaterialId, this.mActMatId, this.mContext);
        addScoreAdapter.setOnUserSelectedChangeListener(new TamTestRankAddScoreAdapter.OnUserSelectedChangeListener() {
            @Override
            public void onUserSelectedChanged(boolean isSelected, String userId, Integer attemptId) {
                if (isSelected)
                    mSelectedUserList.add(userId);
                else if (mSelectedUserList.contains(userId))
                    mSelectedUserList.remove(userId);
                // For example, selecting two users makes the size 2, so the button shows the count
                // label and is enabled. Deselecting both brings the size back to 0 and disables
                // it.
                setOkBtn(mSelectedUserList);
            }
        });

        if (addScoreList != null) {
            addScoreList.setAdapter(this.addScoreAdapter);
            // Asks the adapter for its data right after the adapter is attached to the list.
            addScoreAdapter.updateData(true);
        }

        okBtn = findViewById(R.id.right_btn);
        if (okBtn != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The seek bar value is read at tap time, so the score sent is whatever the
                    // bar shows at that moment.
                    mPresenter.addScore(mActivityId, mActMatId, mScaleSeekbar.getCurrentValue(), mSelectedUserList);
                }
            });
        }
    }

    private void setOkBtn(List<String> mSelectedUserList) {
        // A non-empty selection formats its count into the label and enables the button. An empty
        // one restores the plain label and disables the button, so no request can be sent with
        // nobody chosen.
        if (mSelectedUserList.size() != 0) {
            okBtn.setText(ResourcesUtils.getString(R.string.tam_add_score_confirm_count, mSelectedUserList.size()));
            okBtn.setEnabled(true);
        } else {
            okBtn.setText(R.string.tam_add_score_confirm);
            okBtn.setEnabled(false);
        }
    }

    @Override
    public void showSuccessTip() {
        ActivityUtils.showMiddleShortToast(mContext, R.string.tam_add_score_success_tip);

    }

    @Override
    public void updateAddScoreBtnState() {
        // The presenter calls this to reload the list with the same adapter call used for the
        // first load.
        addScoreAdapter.updateData(true);
    }

    @Override
    public void resetOkBtn() {
        // Clearing the list and refreshing the button together keeps the label, the enabled state
        // and the selection in step.
        mSelectedUserList.clear();
        setOkBtn(mSelectedUserList);
    }

    @Override
    public void showProgress() {
        // Each call builds a new progress bar and overwrites the field, so hideProgress dismisses
        // only the most recently shown one.
        progressBar = new TbcProgressBar.Builder().createOn(this.mContext).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (this.progressBar != null && this.progressBar.isShowing()) {
            this.progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
        ActivityUtils.showShortToast(mContext, errorInfo.getCause());
    }


}
