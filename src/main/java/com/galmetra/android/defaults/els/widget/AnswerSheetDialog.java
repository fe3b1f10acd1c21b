/*
 * Full-screen popup answer sheet that lays out the questions in a grid through AnswerSheetAdapter.
 * The first constructor takes answers, a presenter and the course and user ids for submitting; the
 * second takes only questions and a ChangePagerListener. The presence of that listener decides
 * which adapter variant is used. Both constructors assign their fields before calling
 * initPopupWindow, which reads them. On submit, any unanswered question shows a tip dialog;
 * otherwise the presenter submits a before-course or after-course paper, depending on type.
 */
package com.galmetra.android.defaults.els.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.adapter.AnswerSheetAdapter;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.presenter.ElsBeforeCoursePresenter;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.List;

/**
 * 答题卡
 */
public class AnswerSheetDialog extends PopupWindow {
	private Activity activity;
	private String type;
	/**
	 * Answers to submit. This is null when the second constructor is used, so every question then
	 * counts as unanswered.
	 */
	private List<OpenCourseAnswerItem> list;
	private ElsBeforeCoursePresenter presenter;
	private View contentView;
	private int width;
	private String courseId;
	private String userId;
	private List<OpenCourseQuestion> questions;
	/**
	 * Set only by the second constructor. When it is non-null, initPopupWindow picks the adapter
	 * variant that changes pages instead of submitting.
	 */
	private AnswerSheetAdapter.ChangePagerListener changePagerListener;

	public AnswerSheetDialog(Activity activity, List<OpenCourseAnswerItem> list,
							 ElsBeforeCoursePresenter elsBeforeCoursePresenter,
							 List<OpenCourseQuestion> questions, String courseId, String userId, String type) {
		super(activity);
		this.activity = activity;
		this.list = list;
		this.presenter=elsBeforeCoursePresenter;
		this.questions = questions;
		this.courseId = courseId;
		this.userId = userId;
		this.type = type;
		// Must run last, because it reads type, list, presenter and changePagerListener.
		initPopupWindow();
	}
	public AnswerSheetDialog(Activity activity, List<OpenCourseQuestion> questions,
							 String type, AnswerSheetAdapter.ChangePagerListener changePagerListener) {
		super(activity);
		this.activity = activity;
		this.questions = questions;
		this.type = type;
		this.changePagerListener = changePagerListener;
		initPopupWindow();
	}


	private void initPopupWindow() {
		LayoutInflater layoutInflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root layout params are dropped; the window size is set
		// explicitly below.
		this.contentView=layoutInflater.inflate(R.layout.els_answer_sheet,null);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setTouchable(true);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.AnimationPreview);
		// A translucent black background drawn behind the sheet content.
		ColorDrawable dw=new ColorDrawable(0x4f000000);
		this.setBackgroundDrawable(dw);
		mandatoryDraw();
		ImageView returnIv=(ImageView) contentView.findViewById(R.id.return_btn);
		returnIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		GridView gridView=(GridView) contentView.findViewById(R.id.answer_sheet_grid);
		TextView submitTv=(TextView) contentView.findViewById(R.id.answer_sheet_submit);
		View emptyView = contentView.findViewById(R.id.view_empty_in);
		// A null listener means the submission form of the adapter, built from the answers and the
		// presenter.
		if (changePagerListener == null) {
			gridView.setAdapter(new AnswerSheetAdapter(activity, list, questions, presenter, this));
		} else {
			gridView.setAdapter(new AnswerSheetAdapter(activity, questions, this, changePagerListener));
		}

		submitTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: 5 questions with answers for 3 distinct question ids gives 2
				// unanswered, which shows the tip instead of submitting.
				int unanswered = getLastQuestion();
				if(unanswered != 0){
					String name = ResourcesUtils.getString(R.string.els_test_submit_tip);
					final TbcShowDialog tbcShowDialog = new TbcShowDialog(activity, name, ResourcesUtils.getString(R.string.ok));
					tbcShowDialog.show();
					tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							tbcShowDialog.dismiss();
						}
					});
					tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							tbcShowDialog.dismiss();
						}
					});
				}else{
					//防止点击过快
					if (TbcFastClickUtil.isFastDoubleClick()) {
						return;
					}
					// Any type other than "BEFORE", including null, takes the after-course path
					// with userId. With no presenter, as in the second constructor, nothing is
					// submitted.
					if("BEFORE".equals(type)){
						if(presenter != null) presenter.submitBeforePager(courseId, list);
					}else{
						if(presenter != null) presenter.submitAfterPager(courseId, userId, list);
					}
				}
			}
		});

		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// In "ANSWER" mode the sheet only lets the user review answers, so the submit button is
		// removed.
		if("ANSWER".equals(this.type)){
			submitTv.setVisibility(View.GONE);
		}
	}


	//获取未答题个数
	private int getLastQuestion() {
		// Starts from the total number of questions and subtracts one for each question that has
		// at least one matching answer.
		int number = questions.size();
		if (list == null) {
			return number;
		}
		for (OpenCourseQuestion question : questions) {
			int matched = 0;
			for (OpenCourseAnswerItem answerItem : list) {
				// The matched flag makes duplicate answers for one question subtract only once;
				// without it, two answers for the same question would hide a question that has no
				// answer.
				if(question.getQuestionId().equals(answerItem.getQuestionId()) && matched == 0){
					number --;
					matched++;
				}
			}
		}
		return number;
	}

	private void mandatoryDraw() {
		// Measuring with spec 0 (UNSPECIFIED) in both dimensions gives the content's natural size
		// before the window is shown.
		this.contentView.measure(0, 0);
		this.width = this.contentView.getMeasuredWidth();
	}

	public void close() {
		dismiss();
	}

	public void show(View v) {
		// Offsets 0,0 with NO_GRAVITY anchor the popup at the top-left of the window that v
		// belongs to; the match-parent size then covers that window.
		this.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
	}
}
