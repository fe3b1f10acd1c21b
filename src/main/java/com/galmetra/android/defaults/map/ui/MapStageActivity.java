/*
 * Shows the stages of one learning-map project as a vertical list, alongside views whose
 * visibility depends on the stage count. onCreate reads the project id from the PROJECT_ID extra.
 * Each onResume, when an id is present, asks the presenter to load stages. The list arrives in
 * getMapStageList, which sizes the container, toggles those views by stage count and rebuilds the
 * adapter. Tapping a stage opens its detail screen with the project id, stage id, process value
 * and a fixed template name.
 */
package com.galmetra.android.defaults.map.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.dis.api.RecycleViewItemListener;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.map.adapter.MapStageAdapter;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.presenter.MapStagePresenter;
import com.galmetra.android.defaults.map.view.MapStageView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DensityUtils;

import java.util.List;

public class MapStageActivity extends BaseMVPActivity<MapStagePresenter> implements MapStageView {

    @BindView(R.id.map_stage_rl)
    TbcRecyclerView mMapStageRl;
    @BindView(R.id.map_two)
    View mMapTwo;
    @BindView(R.id.map_three)
    View mMapThree;
    @BindView(R.id.map_four)
    View mMapFour;
    @BindView(R.id.map_add)
    RelativeLayout mMapAdd;

    @BindView(R.id.map_stage_ll)
    LinearLayout mMapStageLl;
    @BindView(R.id.return_btn)
    LinearLayout mReturnBtn;

    @BindView(R.id.map_stage_activity)
    RelativeLayout mMapStageActivity;

    @BindView(R.id.map_stage_star)
    View mMapStageStar;

    /**
     * Null when the launching intent carries no PROJECT_ID; in that case nothing is ever loaded.
     */
    private String projectId;

    private MapStageAdapter mMapStageAdapter;

    private LinearLayoutManager layoutManager;


    @Override
    protected MapStagePresenter initPresenter() {
        return new MapStagePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_stage_activity);
        // getData runs before any onResume, so projectId is set by the time the first load is
        // requested.
        getData();
        initView();

    }

    private void initView() {
        mReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        projectId = getIntent().getStringExtra("PROJECT_ID");
    }

    @Override
    public void getMapStageList(final List<MapStageDetail> data) {
        if (mMapStageLl != null) {
            ViewGroup.LayoutParams layoutParams = mMapStageLl.getLayoutParams();
            // Width always spans the screen. Height grows by 200dp per stage for fewer than 4
            // stages (for example, 3 stages give 600dp converted to pixels), while 4 or more take
            // the full screen height. An empty list gives height 0.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            if (data.size() < 4) {
                layoutParams.height = data.size() * DensityUtils.dpToPx(this, 200f);
            } else {
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            }
            mMapStageLl.setLayoutParams(layoutParams);
        }

        // Fewer stages show more of these views: 1 shows mMapTwo, mMapThree and mMapFour; 2 hides
        // mMapTwo; 3 hides mMapTwo and mMapThree. For 0 or 4+ stages only mMapAdd is hidden, and
        // the other three keep whatever state they had.
        if (data.size() == 1) {
            mMapAdd.setVisibility(View.VISIBLE);
            mMapTwo.setVisibility(View.VISIBLE);
            mMapThree.setVisibility(View.VISIBLE);
            mMapFour.setVisibility(View.VISIBLE);
        } else if (data.size() == 2) {
            mMapAdd.setVisibility(View.VISIBLE);
            mMapTwo.setVisibility(View.GONE);
            mMapThree.setVisibility(View.VISIBLE);
            mMapFour.setVisibility(View.VISIBLE);

        } else if (data.size() == 3) {
            mMapAdd.setVisibility(View.VISIBLE);
            mMapTwo.setVisibility(View.GONE);
            mMapThree.setVisibility(View.GONE);
            mMapFour.setVisibility(View.VISIBLE);
        } else {
            mMapAdd.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are built on each call, so every reload replaces the
        // list wholesale.
        layoutManager = new LinearLayoutManager(this);
        mMapStageRl.setLayoutManager(layoutManager);
        mMapStageAdapter = new MapStageAdapter(this);
        mMapStageAdapter.setDatas(data);
        mMapStageRl.setAdapter(mMapStageAdapter);
        mMapStageAdapter.setItemListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // Taps that TbcFastClickUtil flags as a quick repeat are ignored, so a double tap
                // opens one detail screen.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                MapStageDetail mapStageDetail = mMapStageAdapter.getDatas().get(position);
                if (null != mapStageDetail) {
                    toMapStageDetailActivity(mapStageDetail);
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    private void toMapStageDetailActivity(MapStageDetail mapStageDetail) {
        Intent intent;

        intent = new Intent(this,MapStageDetailActivity.class);

        // The template name is a constant; only the ids and process value come from the clicked
        // stage.
        intent.putExtra("PROJECT_ID", mapStageDetail.getRmProjectId());
        intent.putExtra("STAGE_ID", mapStageDetail.getStageId());
        intent.putExtra("PROCESS", mapStageDetail.getProcess());
        intent.putExtra("MOBILE_MAP_TEMPLATE", "space_walk");

        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the stages each time the screen
        // returns to the foreground, such as after leaving a stage detail.
        if (projectId != null) {
            mPresenter.getMapStageList(projectId);
        }
    }

}
