/*
 * Lists the comments for one activity and, when enabled, offers a button into the activity's group
 * chat. The fields are filled from the Intent extras first. The list adapter is then built from
 * them and asked to load, and the right-hand button is shown or hidden by the normalChatEnable
 * flag. Loading and showing the entries is handled by TamActionReviewListAdapter on the
 * TbcListView.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.tam.adapter.TamActionReviewListAdapter;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * 
 * 
 * 活动评论
 *
 */
public class TamActionReviewActivity extends BaseAppCompatActivity {
	
	private TbcListView tamListView;
	private String activityId;
	private String groupId;
	private String activityName;
	private String activityManageIds;
	private String activityState;
	/**
	 * Filled from the extra key "mircoSet", spelled that way, with a default of false.
	 * getBooleanExtra returns a primitive, so the autoboxed value is never null when it is passed
	 * to the adapter.
	 */
	private Boolean mHasMicroSet;
	 //普通群聊是否开启
    private boolean normalChatEnable;

	private TamActionReviewListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tam_action_review);
		
		init();
	}
	
	/**
	 * 功能描述：组件初始化
	 */
	private void init(){
		// initDatas has to come first, because the list adapter and the chat button both read the
		// fields it fills.
		initDatas();
		initTamActionReviewListView();
		returnBtn();
        initRightBtn();
	}
	
	/**
	 * 返回按钮
	 */
	private void returnBtn() {
		initFinishBtn(R.id.return_btn);
	}

	/**
     * 初始化聊天室按钮
     */
    private void initRightBtn() {
        TextView rightBtn = findViewById(R.id.right_btn);
        // The flag defaults to false when the extra is missing, so the chat button stays hidden
        // unless the launcher sets it.
        if(!normalChatEnable){
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the group chat using the group id and activity name taken from the
                    // extras. Either one may be null if the launcher omitted it.
                    EimUtil.navigateToGroupChatActivity(
                            com.galmetra.android.defaults.tam.ui.TamActionReviewActivity.this, groupId, activityName);
                }
            });
        }
    }
	
	/**
	 * 初始化传过来的数据
	 */
	private void initDatas() {
		Intent intent = getIntent();
		activityId = intent.getStringExtra("activityId");
		groupId = intent.getStringExtra("activity_group_id");
		activityName = intent.getStringExtra("activityName");
		activityManageIds = intent.getStringExtra("activity_charge_preson_id");
		activityState = intent.getStringExtra("activityState");
		mHasMicroSet = intent.getBooleanExtra("mircoSet",false);
		normalChatEnable = intent.getBooleanExtra("normalChatEnable", false);
	}

	/**
	 * 初始化评论的listView
	 */
	private void initTamActionReviewListView() {
		tamListView = (TbcListView) findViewById(R.id.tam_action_detail_listview);
		
		// The adapter gets the list view, the ids, the micro-set flag and this activity. It is
		// attached to the list before updateData starts the first load.
		adapter = new TamActionReviewListAdapter(tamListView, activityId, activityName, mHasMicroSet, this);
		tamListView.setAdapter(adapter);
		adapter.updateData(true);
	}
	
	
}
