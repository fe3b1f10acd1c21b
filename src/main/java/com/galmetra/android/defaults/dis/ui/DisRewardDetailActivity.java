/*
 * Shows the reward list for one colleague-circle message: the MESSAGE_ID extra goes straight to
 * CircleRewardDetailAdapter, which fills the list view, and updateData(true) runs once the adapter
 * is attached.
 */
package com.galmetra.android.defaults.dis.ui;

import android.os.Bundle;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.dis.adapter.CircleRewardDetailAdapter;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * 同事圈动态的打赏详情列表（MESSAGE_ID）
 */
public class DisRewardDetailActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_reward_detail);
        initFinishBtn(R.id.return_btn);
        TbcListView listView = findViewById(R.id.dis_reward_detail_list_view);
        CircleRewardDetailAdapter adapter = new CircleRewardDetailAdapter(listView, this,
                getIntent().getStringExtra("MESSAGE_ID"));
        listView.setAdapter(adapter);
        adapter.updateData(true);
    }
}
