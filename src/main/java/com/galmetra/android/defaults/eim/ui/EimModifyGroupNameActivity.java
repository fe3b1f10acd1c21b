/*
 * Edits a group name and hands it back to the caller as an activity result. The field starts with
 * the GROUP_NAME extra. The right button returns RESULT_OK with the new name only when it differs
 * from the old one after trimming; otherwise it finishes with no result set. The return button
 * just finishes.
 */
package com.galmetra.android.defaults.eim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;

/**
 * 修改群名称页面
 *
 */
public class EimModifyGroupNameActivity extends BaseAppCompatActivity{

	private String mOldName;//原有群名称

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eim_modify_groupname);
		initData();
		initComponents();
	}

	private void initData(){
		Intent intent = getIntent();
		mOldName = intent.getStringExtra("GROUP_NAME");
	}
	
	private void initComponents(){
		final EditText editText = (EditText)findViewById(R.id.eim_modify_group_name_edit_et);
		if(editText != null){
			editText.setText(mOldName);
		}
		
		TextView returnBtn = (TextView)findViewById(R.id.return_btn);
		if(returnBtn != null){
			returnBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EimModifyGroupNameActivity.this.finish();
				}
			});
		}
		
		TextView finishBtn = (TextView)findViewById(R.id.right_btn);
		if(finishBtn != null){
			finishBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(editText != null){
						String inputContent = editText.getText().toString();
						// Both sides are trimmed for the comparison, but the untrimmed input is
						// returned. For example, old "Team" and input " Team " returns nothing,
						// while "Team2 " returns "Team2 ". mOldName must be non-null here, so the
						// GROUP_NAME extra is required.
						if(!inputContent.trim().equals(mOldName.trim())){
							handleBack(inputContent);
						}
						EimModifyGroupNameActivity.this.finish();
					}
				}
			});
		}
	}
	
	private void handleBack(String newName){
		// setResult carries only the extras back to the caller; the class set on the intent plays
		// no part in delivering the result.
		Intent intent = new Intent(this, EimChatSettingActivity.class);
		intent.putExtra("GROUP_NAME", newName);
		setResult(RESULT_OK, intent);
	}
}
