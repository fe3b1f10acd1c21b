/*
 * Lists road-map projects and leads either to search or to one project's map. After the layout is
 * set, setComponents wires the return button, the search field, the list adapter with its empty
 * view, and item clicks. Tapping the search field opens MapSearchActivity rather than editing in
 * place. Tapping a row navigates with that row's project id. The adapter reloads its data on
 * creation and again on each resume.
 */
package com.galmetra.android.defaults.map.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.map.adapter.MapIndexListAdapter;
import com.galmetra.android.defaults.map.domain.RoadMapProjectInfo;
import com.galmetra.android.defaults.map.presenter.MapIndexPresenter;
import com.galmetra.android.defaults.map.util.MapUtil;
import com.galmetra.android.defaults.map.view.MapIndexView;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class MapIndexActivity extends BaseMVPActivity<MapIndexPresenter> implements MapIndexView {

    @BindView(R.id.map_index_search_et)
    EditText mSearchEt;

    @BindView(R.id.map_index_listview)
    TbcListView mListview;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    private MapIndexListAdapter mAdapter;

    @Override
    protected MapIndexPresenter initPresenter() {
        return new MapIndexPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setComponents touches the views.
        setContentView(R.layout.map_index_activity);
        setComponents();
    }

    private void setComponents(){
        initFinishBtn(mReturnBtn);
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MapIndexActivity.this,MapSearchActivity.class);
                startActivity(intent);
            }
        });
        mAdapter = new MapIndexListAdapter(mListview,MapIndexActivity.this);
        mListview.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.exam_empty_view, null);
        // The empty view is set before the first updateData, so the list has an empty state from
        // its first load.
        mListview.setEmptyView(emptyView);
        mAdapter.updateData(true);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               RoadMapProjectInfo roadMapProjectInfo = (RoadMapProjectInfo) adapterView.getItemAtPosition(i);
               MapUtil.navigateToMapDetail(roadMapProjectInfo.getProjectId(),MapIndexActivity.this.mContext);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each return here picks up changes made in pages opened from this list; the
        // null check covers a resume before the adapter has been created.
        if(mAdapter != null){
            mAdapter.updateData(true);
        }
    }
}
