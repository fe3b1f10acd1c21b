/*
 * Shows the user's training activities in a TbcListView backed by TamMainListAdapter. A tapped row
 * is handed to TamUtil.openActivityByState, which picks the screen to open from the activity's
 * state. Loading starts at the end of onCreate, once the adapter and click listener are in place.
 */
package com.galmetra.android.defaults.tam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.tam.adapter.TamMainListAdapter;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * 我的培训活动列表（调用方按 Activity 启动）；点击按活动状态打开详情、班级群聊或回顾
 */
public class TamMainFragment extends BaseAppCompatActivity {

    private TamMainListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_main_activity);
        initFinishBtn(R.id.return_btn);
        TbcListView listView = findViewById(R.id.tam_main_list_view);
        mAdapter = new TamMainListAdapter(listView, this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose item is not an ActInfo are ignored, so only activity rows navigate.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ActInfo) {
                    TamUtil.openActivityByState((ActInfo) item, TamMainFragment.this);
                }
            }
        });
        // This is the only load call in the shown code, made once per creation after everything is
        // wired up.
        mAdapter.updateData(true);
    }
}
