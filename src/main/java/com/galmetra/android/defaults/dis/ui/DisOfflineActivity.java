/*
 * Lists offline activities through a DiscoverListAdapter bound to the list view. Tapping a row
 * looks up the item at that position and opens it with TamUtil.openActivityByState only when it is
 * an ActInfo; any other row does nothing.
 */
package com.galmetra.android.defaults.dis.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.dis.adapter.DiscoverListAdapter;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * 发现-线下活动：运营活动与我的线下活动列表，点击按活动状态打开
 */
public class DisOfflineActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_offline);
        initFinishBtn(R.id.return_btn);
        TbcListView listView = findViewById(R.id.dis_offline_list_view);
        DiscoverListAdapter adapter = new DiscoverListAdapter(listView, this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ActInfo) {
                    TamUtil.openActivityByState((ActInfo) item, DisOfflineActivity.this);
                }
            }
        });
        // updateData(true) is called only after the adapter and the click listener are attached.
        adapter.updateData(true);
    }
}
