/*
 * Shows the novice task list and its progress. The views and the banner click are set up in
 * onCreate, while task data is requested from MeMyTaskPresenter on every onResume. The presenter
 * answers through loadMyTaskInfoSuccess, which fills the progress text, sets the banner visibility
 * and loads the adapter. The banner opens a web page built from the function configuration.
 */
package com.galmetra.android.defaults.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.me.adapter.MeMyTaskAdapter;
import com.galmetra.android.defaults.me.presenter.MeMyTaskPresenter;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.defaults.me.view.MeMyTaskView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

import java.util.List;

public class MeMyTaskActivity extends BaseMVPActivity<MeMyTaskPresenter> implements MeMyTaskView {

    private RecyclerView mRecycler;
    private MeMyTaskAdapter mAdapter;
    private ImageView mBanner;
    private TextView novice_task_rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_my_task);
        initView();
        initData();
    }

    private void initView() {
        initFinishBtn(R.id.return_btn);
        novice_task_rate = findViewById(R.id.novice_task_rate);
        mBanner = findViewById(R.id.novice_task_banner);
        mRecycler = findViewById(R.id.novice_task_recycler);
        // Nested scrolling is off and the list is not focusable, so it does not take scroll
        // gestures or focus from the surrounding layout.
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MeMyTaskAdapter();
        mRecycler.setAdapter(mAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusable(false);
    }

    private void initData() {
        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The link and title both come from the guang_hua_fulishe function entry; the link
                // is formatted with NOVICE before the page is opened.
                String welfareUrl = LinkUtil.getFormatLink(MeUtil.getFunctionLink("guang_hua_fulishe"),
                        "NOVICE");
                String welfareTitle = MeUtil.getFunctionTitle("guang_hua_fulishe");
                ExtensionsKt.intent2TbcWeb(mContext, welfareTitle, welfareUrl, null);
            }
        });
    }

    @Override
    protected MeMyTaskPresenter initPresenter() {
        return new MeMyTaskPresenter(this);
    }

    @Override
    public void loadMyTaskInfoSuccess(List<NoviceTask> tasks) {
        // The banner shows only when the WELFARE function is released, and this is checked again
        // on every load.
        mBanner.setVisibility(FunctionReleaseUtils.isReleaseFunction(FunctionName.WELFARE) ?
                View.VISIBLE : View.GONE);
        // The counts are held as double but cast back to int for the text; for example, 3 done of
        // 5 tasks fills novice_progress with 3 and 5, and an empty list gives 0 and 0.
        double doneCount = NoviceTaskUtil.getDoneTaskCount(tasks);
        double totalCount = tasks.size();
        String rate = getString(R.string.novice_progress, (int)doneCount, (int)totalCount);
        novice_task_rate.setText(rate);
        mAdapter.setData(tasks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes progress each time the screen returns to
        // the foreground, including the first time after onCreate.
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }
}
