/*
 * Shows the organizer's management menu for one activity. onCreate first reads the activity id,
 * group id and manager ids from the launching Intent and creates the presenter. It then wires each
 * menu row to a target, and finally asks the presenter for the current user's profile. Native rows
 * start an activity with the activity id in the extras. Four rows instead build a link through
 * TamUtil, keyed by a type string, format it with LinkUtil and open it in the in-app web page. The
 * presenter answers through the TamActionManageView callbacks for profile, error and progress.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.tam.presenter.TamActionManagePresenter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamActionManageView;
import com.galmetra.lib.base.ExtensionsKt;

/**
 * 
 * 
 * 活动管理页
 *
 */
public class TamActionManageActivity extends BaseAppCompatActivity
		implements TamActionManageView {
	
	/**
	 * Set to this activity in initData. The click listeners, Glide and the toast use it as their
	 * Context.
	 */
	private Context mContext;
	private TamActionManagePresenter mActionManagePresenter;
	
	private String mActivityName; // 活动名称
	private String mManagerIds; // 活动组织人ID
	private String mGroupId; // 活动群组ID
	/**
	 * Read from the "activityId" extra. If the launcher left it out, getStringExtra gives null,
	 * and that null is forwarded to every target screen and link.
	 */
	private String mActivityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tam_action_manage);
		
		// initData has to run before loadData, because it creates the presenter that loadData
		// calls. It also fills the id fields that the listeners read at click time.
		initData();
		initComponents();
		loadData();
	}
	
	private void initData() {
		mContext = this;
		
		mActionManagePresenter = new TamActionManagePresenter(this);
		
		Intent intent = getIntent();
		mActivityId = intent.getStringExtra("activityId");
		mActivityName = intent.getStringExtra("activityName");
		// The extra key is spelled "preson". Senders must use this exact spelling, and the alumni
		// row forwards the value under the same key.
		mManagerIds = intent.getStringExtra("activity_charge_preson_id");
		mGroupId = intent.getStringExtra("activity_group_id");
	}
	
	private void initComponents() {
		initFinishBtn(R.id.return_btn);
		
		// 照片墙
		RelativeLayout action_photo_wall = (RelativeLayout) findViewById(R.id.tam_action_manage_photo_wall_layout);
		// Each row is optional. If the inflated layout has no such id, findViewById returns null
		// and the row gets no listener instead of throwing.
		if(action_photo_wall != null) {
			action_photo_wall.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, TamPhotoWallActivity.class);
					intent.putExtra("activityId", mActivityId);
					startActivity(intent);
				}
			});
		}
		
		// 校友录管理
		final RelativeLayout action_alumni_manage = (RelativeLayout) findViewById(R.id.tam_action_manage_alumni_manage_layout);
		if(action_alumni_manage != null) {
			action_alumni_manage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, TamAlumniActivity.class);
					intent.putExtra("activityId", mActivityId);
					intent.putExtra("activity_charge_preson_id", mManagerIds);
					// Besides the ids, the alumni screen gets a true flag under
					// "isManagerToTamAlumniActivity", along with the manager ids and group id.
					intent.putExtra("isManagerToTamAlumniActivity", true);
					intent.putExtra("activity_group_id", mGroupId);
					startActivity(intent);
				}
			});
		}
		
		// 活动点评管理
		final RelativeLayout action_review_manage = (RelativeLayout) findViewById(R.id.tam_action_manage_review_manage_layout);
		if(action_review_manage != null) {
			action_review_manage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, TamActionReviewManageActivity.class);
					intent.putExtra("activityId", mActivityId);
					startActivity(intent);
				}
			});
		}
		
		// 现场直播
		RelativeLayout live_show = (RelativeLayout) findViewById(R.id.tam_action_manage_live_show_layout);
		if(live_show != null) {
			live_show.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, TamLiveShowActivity.class);
					intent.putExtra("activityId", mActivityId);
					startActivity(intent);
				}
			});
		}
		
		// 积分排名
		RelativeLayout test_rank = (RelativeLayout) findViewById(R.id.tam_action_manage_test_rank_layout);
		if(test_rank != null) {
			test_rank.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, TamTestRankActivity.class);
					intent.putExtra("activityId", mActivityId);
					startActivity(intent);
				}
			});
		}
		
		// 快速投票
		RelativeLayout quick_vote = (RelativeLayout) findViewById(R.id.tam_action_manage_quick_vote_manager_layout);
		if(quick_vote != null) {
			quick_vote.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The type string picks which management link TamUtil builds. The test, survey
					// and evaluation rows pass "EXAM", "QUESTIONNAIRE" and "EVALUATION" through
					// this same path.
					openTamWebViewActivity("QUICK_VOTE");
				}
			});
		}
		
		// 签到管理
		RelativeLayout sign_manage = (RelativeLayout) findViewById(R.id.tam_action_manage_sign_manage_layout);
		if(sign_manage != null) {
			sign_manage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, TamSignManageActivity.class);
					intent.putExtra("activityId", mActivityId);
					startActivity(intent);
				}
			});
		}

		// 测试管理
		RelativeLayout test = (RelativeLayout) findViewById(R.id.tam_action_manage_test_layout);
		
		if(test != null) {
			test.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					openTamWebViewActivity("EXAM");
				}
			});
		}
		
		// 问卷管理
		RelativeLayout survey = (RelativeLayout) findViewById(R.id.tam_action_manage_survey_layout);
		if(survey != null) {
			survey.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					openTamWebViewActivity("QUESTIONNAIRE");
				}
			});
		}
		
		// 评估
		RelativeLayout evaluate = (RelativeLayout) findViewById(R.id.ttam_action_manage_evaluate_layout);
		if(evaluate != null) {
			evaluate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					openTamWebViewActivity("EVALUATION");
				}
			});
		}
		
	}
	
	/**
	 * Builds the link for the given type and the current activity id, formats it with LinkUtil,
	 * and opens it in the in-app web page with a null title.
	 */
	private void openTamWebViewActivity(String tamCumulativeType) {
		String actionManageLink = TamUtil.getActionManageLink(tamCumulativeType, mActivityId);

		actionManageLink = LinkUtil.getFormatLink(actionManageLink);


		ExtensionsKt.intent2TbcWeb(mContext, null, actionManageLink, null);

	}
	
	private void loadData() {
		mActionManagePresenter.getUserInfo();
	}
	
	/**
	 * Called by the presenter once the profile is loaded. Each target view is null-checked, so a
	 * layout that lacks one of them still shows the rest.
	 */
	@Override
	public void showUserInfo(String faceName, String faceImageUrl,
			String orgName) {
		
		// 用户名
		TextView name = (TextView) findViewById(R.id.tam_action_manage_username);
		if(name != null) {
			name.setText(faceName);
		}
		
		// 组织架构
		TextView organize = (TextView) findViewById(R.id.tam_action_manage_organizename);
		if(organize != null) {
			organize.setText(orgName);
		}
		
		// 用户头像
		final ImageView head_show = (ImageView) findViewById(R.id.tam_action_manage_head_show_image);
		
		if(head_show != null) {
			RequestOptions options = new RequestOptions()
					.centerCrop()
					.error(R.drawable.user_head_img_default_cover)
					.placeholder(R.drawable.user_head_img_default_cover);
			
			// The image is loaded as a Bitmap so that the custom target can wrap it in a rounded
			// drawable. The default cover image appears while loading and also replaces the image
			// if the load fails.
			Glide.with(mContext).asBitmap().load(faceImageUrl)
					.apply(options).into(new BitmapImageViewTarget(head_show){
						@Override
						protected void setResource(Bitmap resource) {
							RoundedBitmapDrawable circularBitmapDrawable =
									RoundedBitmapDrawableFactory.create(mContext.getResources(),resource);
							// setCircular crops the bitmap to a circle before it is put into the
							// ImageView, which replaces the square image the default target would
							// set.
							circularBitmapDrawable.setCircular(true);
							head_show.setImageDrawable(circularBitmapDrawable);
						}
					});
		}
	}
	
	@Override
	public void showErrorMessage(AppErrorInfo errorInfo) {
		// errorInfo must not be null. Its cause text is shown as a short toast.
		ActivityUtils.showShortToast(mContext, errorInfo.getCause());
	}
	
	/**
	 * Holds only the most recent bar. Each showProgress call builds a new one and overwrites this
	 * field.
	 */
	private TbcProgressBar progressBar;
	@Override
	public void showProgress() {
		progressBar = new TbcProgressBar.Builder().createOn(mContext).build();
		progressBar.show();
	}
	
	@Override
	public void hideProgress() {
		// These checks let hideProgress run before any showProgress, or after the bar has already
		// been dismissed, without error.
		if(progressBar != null) {
			if(progressBar.isShowing()) {
				progressBar.dismiss();
			}
		}
	}
	

}
