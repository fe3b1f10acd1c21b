/*
 * Entry page with four tiles. The photo wall, alumni and review tiles open their screens with a
 * copy of the intent that opened this page, so all its extras carry over. The score board tile
 * goes through TamUtil.navigateToScoreBoard with only the activity id.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.tam.util.TamUtil;

/**
 * 我的活动：学员在活动群聊中打开的入口页（照片墙、校友录、积分排行、活动回顾）
 */
public class TamMyActionActivity extends BaseAppCompatActivity {

	private String mActivityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tam_my_action);
		initFinishBtn(R.id.return_btn);
		// This is null if the caller did not supply it. It is used only by the score board tile.
		mActivityId = getIntent().getStringExtra("activityId");

		// 照片墙
		findViewById(R.id.tam_my_action_photo_wall_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(withExtras(TamPhotoWallActivity.class));
			}
		});
		// 校友录
		findViewById(R.id.tam_my_action_alumni_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(withExtras(TamAlumniActivity.class));
			}
		});
		// 积分排行
		findViewById(R.id.tam_my_action_score_board_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the id is passed here, not the other extras that withExtras would copy.
				TamUtil.navigateToScoreBoard(mActivityId, TamMyActionActivity.this);
			}
		});
		// 活动回顾
		findViewById(R.id.tam_my_action_review_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(withExtras(TamActionReviewActivity.class));
			}
		});
	}

	/** 带上群聊传来的活动信息（活动ID、名称、组织人、群组、状态）打开页面 */
	private Intent withExtras(Class<?> target) {
		// new Intent(getIntent()) copies the action, data, categories, flags and extras of the
		// intent that opened this page. setClass then makes it explicit for target.
		Intent intent = new Intent(getIntent());
		intent.setClass(this, target);
		return intent;
	}
}
