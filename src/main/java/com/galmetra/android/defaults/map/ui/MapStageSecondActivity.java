/*
 * Shows the stages of one project as a vertical list and opens a stage's detail screen when it is
 * tapped. onCreate sets the layout, reads the project id from the launching intent and makes the
 * return button close the screen. Each onResume asks the presenter for the stage list, and the
 * presenter answers through getMapStageList, which sizes the container, installs a fresh adapter
 * and registers the tap handler. A tapped stage's project id, stage id and progress are forwarded
 * to MapStageDetailActivity.
 */
package com.galmetra.android.defaults.map.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.dis.api.RecycleViewItemListener;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.map.adapter.MapStageSecondAdapter;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.presenter.MapStagePresenter;
import com.galmetra.android.defaults.map.view.MapStageView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DensityUtils;

import java.util.List;

public class MapStageSecondActivity extends BaseMVPActivity<MapStagePresenter> implements
		MapStageView {

	/**
	 * Replaced by a new instance on every list callback, so it always holds the latest data set.
	 */
	private MapStageSecondAdapter mMapStageSecondAdapter;

	/**
	 * Stays null when the intent carries no PROJECT_ID extra; onResume then never requests stages
	 * and the list remains empty.
	 */
	private String projectId;

	@BindView(R.id.map_stage_ll)
	LinearLayout mMapStageLl;
	@BindView(R.id.map_stage_rl)
	TbcRecyclerView mMapStageRl;
	@BindView(R.id.return_btn)
	LinearLayout mReturnBtn;

	private LinearLayoutManager layoutManager;

	@Override
	protected MapStagePresenter initPresenter() {
		return new MapStagePresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because the return button field refers to a view
		// inside it.
		setContentView(R.layout.map_stage_second_activity);
		getData();
		initView();
	}

	private void initView(){
		mReturnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MapStageSecondActivity.this.finish();
			}
		});
	}

	private void getData() {
		projectId = this.getIntent().getStringExtra("PROJECT_ID");
	}

	@Override
	public void getMapStageList(List<MapStageDetail> mapStages) {
		// Width always matches the screen. Fewer than four stages get 200dp each (three stages
		// give a height of 600dp in pixels, zero stages give zero), and four or more take the full
		// screen height.
		if(mMapStageLl!=null) {
			ViewGroup.LayoutParams layoutParams = mMapStageLl.getLayoutParams();
			layoutParams.width = getResources().getDisplayMetrics().widthPixels;
			if(mapStages.size() < 4) {
				layoutParams.height = mapStages.size() * DensityUtils.dpToPx(this, 200);
			}else{
				layoutParams.height = getResources().getDisplayMetrics().heightPixels;
			}
			mMapStageLl.setLayoutParams(layoutParams);
		}
		// A new layout manager and adapter are created on each call, so reloading on resume
		// replaces the list instead of appending to it.
		layoutManager = new LinearLayoutManager(this);
		mMapStageRl.setLayoutManager(layoutManager);
		mMapStageSecondAdapter = new MapStageSecondAdapter(this);
		mMapStageSecondAdapter.setDatas(mapStages);
		mMapStageRl.setAdapter(mMapStageSecondAdapter);

		mMapStageSecondAdapter.setItemListener(new RecycleViewItemListener() {

			@Override
			public boolean onItemLongClick(int position) {
                // Returning false leaves the long press unconsumed, so it has no effect here.
                return false;
			}

			@Override
			public void onItemClick(int position) {
				// Taps that arrive too soon after the previous one are dropped, so a double tap
				// cannot open the detail screen twice.
				if (TbcFastClickUtil.isFastDoubleClick()) {
					return;
				}
				// The item is read from the adapter's current data by position, so it matches what
				// the list is showing.
				MapStageDetail mapStageDetail = mMapStageSecondAdapter.getDatas().get(position);
				if (mapStageDetail != null) {
					toMapStageDetailActivity(mapStageDetail);
				}
			}
		});
	}

	private void toMapStageDetailActivity(MapStageDetail mapStageDetail) {
		Intent intent = new Intent(this, MapStageDetailActivity.class);
		intent.putExtra("PROJECT_ID", mapStageDetail.getRmProjectId());
		intent.putExtra("STAGE_ID", mapStageDetail.getStageId());
		intent.putExtra("PROCESS", mapStageDetail.getProcess());
		// The template value is fixed for every stage opened from this screen.
		intent.putExtra("MOBILE_MAP_TEMPLATE", "pac_man");
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display and again each time the user returns, for example from the detail
		// screen, so the list is fetched afresh each time.
		if (projectId != null) {
			mPresenter.getMapStageList(projectId);
		}
	}


}
