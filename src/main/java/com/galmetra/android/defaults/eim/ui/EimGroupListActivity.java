/*
 * Lists the user's groups with a live search filter. onCreate builds the search box and
 * RecyclerView, then asks the presenter for the groups; showGroupListView keeps the full list and
 * shows it. Each change in the search box replaces the adapter data with TamUtil's filtered view
 * of that kept list. Tapping a group sends its id and name to the presenter's getActInfo, which
 * reaches one of the two navigate callbacks: the activity chat finishes this screen, while the
 * group chat leaves it on the stack.
 */
package com.galmetra.android.defaults.eim.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.eim.adapter.EimGroupListAdapter;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.eim.presenter.EimGroupListPresenter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.eim.view.EimGroupListView;
import com.galmetra.android.defaults.tam.util.TamUtil;

import java.util.List;

/**
 * 群列表页面
 *
 */
public class EimGroupListActivity extends BaseMVPActivity<EimGroupListPresenter> implements
		EimGroupListView {

	/**
	 * The full, unfiltered list; every search filters from this rather than from the adapter's
	 * current contents, so deleting characters widens the results again. It is null until
	 * showGroupListView runs.
	 */
	private List<EimGroup> mEimGroupList;
	private EimGroupListAdapter mGroupListAdapter;

	@Override
	protected EimGroupListPresenter initPresenter() {
		return new EimGroupListPresenter(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eim_group_list_activity);
		initComponents();
		loadData();
	}

	private void initComponents() {
        initFinishBtn(R.id.return_btn);
		// The search listener is attached before the adapter exists, but it reads
		// mGroupListAdapter only when text changes. If the RecyclerView is missing, the adapter
		// stays null.
		initSearchBar();
		RecyclerView groupListView = (RecyclerView) findViewById(R.id.eim_group_listview);
		
		if(groupListView != null){
			groupListView.setFocusable(false);
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			groupListView.setLayoutManager(layoutManager);
			mGroupListAdapter = new EimGroupListAdapter();
			groupListView.setAdapter(mGroupListAdapter);
			mGroupListAdapter.setOnGroupClickListener(new EimGroupListAdapter.OnGroupClickListener() {
				@Override
				public void onGroupItemlick(final String groupId, final String groupName) {
					mPresenter.getActInfo(groupId, groupName);
				}
			});
		}
	}

	private void initSearchBar(){
		EditText searchEt = (EditText)findViewById(R.id.tam_search_et);
		if(searchEt != null){
			searchEt.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// The whole current query is re-filtered on each keystroke, so the result
					// never depends on the previous filter.
					mGroupListAdapter.updateData(TamUtil.filterGroupData(s.toString(), mEimGroupList));
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
		}
	}
	
	private void loadData() {
		mPresenter.getGroupList();
	}

	@Override
	public void showGroupListView(List<EimGroup> groupList) {
		mEimGroupList = groupList;
		mGroupListAdapter.updateData(groupList);
	}

	@Override
	public void navigateToActChatActivity(String groupId, String activityId, String activityName, String chargePersonid, String status, Boolean mircoSet) {
		
		// A null mircoSet is passed on as false, because the helper takes a primitive boolean.
		TamUtil.navigateToChatActivity(this, groupId, activityId, activityName, chargePersonid, status, mircoSet == null ? false : mircoSet);
		// Finishing here means back from the activity chat skips this list;
		// navigateToGroupChatActivity does not finish.
		EimGroupListActivity.this.finish();
	}

	@Override
	public void navigateToGroupChatActivity(String targetId, String groupName) {
		EimUtil.navigateToGroupChatActivity(this, targetId, groupName);
	}
}
