/*
 * Lets a learner rate a course as useful or useless and, once rated, shows how all ratings split.
 * onCreate reads the course id, name and cover URL from the intent, finds the fixed views, then
 * asks the presenter whether this user has already rated the course. The presenter replies through
 * the view methods. The operate pair shows the cover and two radio buttons that submit a rating.
 * The statistics pair shows the prompt, percentages and two progress bars that a Handler fills
 * step by step. Each show method hides the other layout, so only one is visible at a time.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tmc.domain.UserPraiseRecord;
import com.galmetra.android.defaults.tmc.presenter.TmcEvaluatePresenter;
import com.galmetra.android.defaults.tmc.view.TmcEvaluateView;

/**
 * 课程评价
 */
public class TmcEvaluateActivity extends BaseMVPActivity<TmcEvaluatePresenter>
implements TmcEvaluateView{
	private LinearLayout mOperateLayout;
	private LinearLayout mStatisticsLayout;
	private TextView mTitleTv;
	
	private Context mContext;
	private String mCourseId;
	private String mCourseName;
	private String mCourseCoverUrl;
	
	private RadioButton mAgreeRbt;
	private RadioButton mDisagreeRbt;
	private ProgressBar mUsefulProgressBar;
	private ProgressBar mUselessProgressBar;
	/**
	 * Whole-number percentages computed in setStatisticsInfo; they are the targets that the
	 * progress animation counts up to.
	 */
	private int mUsefulProportionNum;
    private int mUselessProportionNum;

	private ProgressAnimHandler mHandler;
	/**
	 * Message codes that only tell the two bar animations apart on the shared Handler.
	 */
	private final int USEFUL_PROGRESS_FLAG = 100;
    private final int USELESS_PROGRESS_FLAG = 200;
	/**
	 * Current animated value of each bar; starts at 0 and is only ever raised by the handler, one
	 * per step.
	 */
	private int usefulProgressStart = 0;
	private int uselessProgressStart = 0;
	
	@Override
	protected TmcEvaluatePresenter initPresenter() {
		return new TmcEvaluatePresenter(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmc_course_evaluate);
		initData();
		initComponents();
		// Comes after initData and initComponents because the presenter's reply lands in view
		// methods that use mCourseId and the found views.
		mPresenter.getUserIsEvaluated(mCourseId);
	}

	private void initData() {
		mContext = this;
		Intent intent = getIntent();
		mCourseId = intent.getStringExtra("courseId");
		mCourseName = intent.getStringExtra("courseName");
		mCourseCoverUrl = intent.getStringExtra("coverImgUrl");
		// Created on the main thread during onCreate, so its messages are handled there and can
		// update views.
		mHandler = new ProgressAnimHandler();
	}
	
	private void initComponents() {
		initFinishBtn(R.id.return_btn);
		mTitleTv = (TextView) findViewById(R.id.tmc_evaluate_title_tv);
		mOperateLayout = (LinearLayout) findViewById(R.id.tmc_evaluate_operate_layout);
		mStatisticsLayout = (LinearLayout) findViewById(R.id.tmc_evaluate_statistics_layout);
	}

	@Override
	public void showOperateLayout() {
		mOperateLayout.setVisibility(View.VISIBLE);
		mStatisticsLayout.setVisibility(View.GONE);
	}

	@Override
	public void showStatisticsLayout() {
		mStatisticsLayout.setVisibility(View.VISIBLE);
		mOperateLayout.setVisibility(View.GONE);
	}

	@Override
	public void setStatisticsInfo(UserPraiseRecord userPraiseRecord) {
		String status = userPraiseRecord.getStatus();
		mTitleTv.setText(ResourcesUtils.getString(R.string.tmc_course_evaluate_statistics));
		
		//设置提示语
		TextView promptView = (TextView) findViewById(R.id.tmc_evaluate_statistics_prompt);
		if (promptView != null) {
			if ("USEFUL".equals(status)) {
				// The prompt follows the user's own verdict: USEFUL uses the praise count and any
				// other status uses the unpraise count. Each count is shown minus one, so a praise
				// count of 5 appears as 4.
				String promptStr = ResourcesUtils.getString(R.string.tmc_evaluate_statistics_usable_prompt, userPraiseRecord.getPraiseCount()-1);
				promptView.setText(promptStr);
			} else {
				String promptStr = ResourcesUtils.getString(R.string.tmc_evaluate_statistics_useless_prompt, userPraiseRecord.getUnPraiseCount()-1);
				promptView.setText(promptStr);
			}
		}
		
		//换成百分数
		int total = userPraiseRecord.getPraiseCount().intValue() + userPraiseRecord.getUnPraiseCount().intValue();
		// Each share is rounded on its own: 3 useful and 1 useless give 75 and 25, but 1 and 7
		// give 13 and 88. With no ratings at all, 0.0 / 0 is NaN and Math.round turns NaN into 0,
		// so both shares show 0.
		mUsefulProportionNum = (int) Math.round((double) userPraiseRecord.getPraiseCount() / total * 100);
		//设置有用比
		TextView usefulValueView = (TextView) findViewById(R.id.tmc_evaluate_statistics_usable_value);
		if (usefulValueView != null) {
			usefulValueView.setText(ResourcesUtils.getString(R.string.tmc_evaluate_statistics_num, mUsefulProportionNum));
		}
		// The bars are found here and not in initComponents, so the handler can only draw them
		// after this method has run.
		mUsefulProgressBar = (ProgressBar) findViewById(R.id.tmc_evaluate_statistics_usable_seekbar);
		
		//设置无用比
		mUselessProportionNum = (int) Math.round((double) userPraiseRecord.getUnPraiseCount() / total * 100);
		TextView uselessValueView = (TextView) findViewById(R.id.tmc_evaluate_statistics_useless_value);
		if (uselessValueView != null) {
			uselessValueView.setText(ResourcesUtils.getString(R.string.tmc_evaluate_statistics_num, mUselessProportionNum));
		}
		mUselessProgressBar = (ProgressBar) findViewById(R.id.tmc_evaluate_statistics_useless_seekbar);
		
		// Started last because the handler reads both targets and both bars set above.
		showProportionAnim();
	}
	
	private void showProportionAnim() {
		// Both animations are queued on the same Handler and advance interleaved, each one
		// reposting itself.
		mHandler.sendEmptyMessage(USEFUL_PROGRESS_FLAG);
		mHandler.sendEmptyMessage(USELESS_PROGRESS_FLAG);
	}
	
	/**
	 * Non-static inner class so it can read and update the activity's bars, targets and counters.
	 */
	@SuppressLint("HandlerLeak")
    private class ProgressAnimHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == USEFUL_PROGRESS_FLAG) {
				// Each step draws the current value and, if it is below the target, adds one and
				// reposts after 15 ms. A target of 73 therefore takes 74 draws (0 through 73),
				// about 1.1 s. Once the target is reached, any message still queued for this bar
				// is dropped.
				mUsefulProgressBar.setProgress(usefulProgressStart);
                if (usefulProgressStart < mUsefulProportionNum) {
                    usefulProgressStart++;
                    mHandler.sendEmptyMessageDelayed(USEFUL_PROGRESS_FLAG, 15);
                } else {
                    mHandler.removeMessages(USEFUL_PROGRESS_FLAG);
                }
			} else if (msg.what == USELESS_PROGRESS_FLAG) {
				// Same stepping for the useless bar, using its own counter and target.
				mUselessProgressBar.setProgress(uselessProgressStart);
                if (uselessProgressStart < mUselessProportionNum) {
                    uselessProgressStart++;
                    mHandler.sendEmptyMessageDelayed(USELESS_PROGRESS_FLAG, 15);
                } else {
                    mHandler.removeMessages(USELESS_PROGRESS_FLAG);
                }
			}
		}
	}

	@Override
	public void setOperateInfo(final UserPraiseRecord userPraiseRecord) {
		mTitleTv.setText(mCourseName);
		ImageView imageView = (ImageView) findViewById(R.id.tmc_evaluate_operate_cover_image);
		if (imageView != null) {
			ImageLoader.setImageView(imageView, mCourseCoverUrl, R.drawable.tmc_course_synopsis_empty, mContext);
		}
		
		mAgreeRbt = (RadioButton) findViewById(R.id.tmc_evaluate_operate_agree_btn);
		// Only a change to checked submits; the listener also fires on unchecking, and that call
		// is ignored. Both buttons edit and submit the same record object passed in. Each sets the
		// course id and a status of USEFUL or USELESS, the same string setStatisticsInfo tests
		// for.
		mAgreeRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					userPraiseRecord.setCourseId(mCourseId);
					userPraiseRecord.setStatus("USEFUL");
					mPresenter.evaluateCourse(userPraiseRecord);
				}
			}
		});
		
		mDisagreeRbt = (RadioButton) findViewById(R.id.tmc_evaluate_operate_disagree_btn);
		mDisagreeRbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					userPraiseRecord.setCourseId(mCourseId);
					userPraiseRecord.setStatus("USELESS");
					mPresenter.evaluateCourse(userPraiseRecord);
				}
			}
		});
	}
}
