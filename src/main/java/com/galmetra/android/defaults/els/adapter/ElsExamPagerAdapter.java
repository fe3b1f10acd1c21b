/*
 * Feeds a ViewPager with one page per exam question. Each page is inflated, bound through
 * ViewHolder, filled from the OpenCourseQuestion at its position, and added to the container;
 * destroyItem removes it again. setDatas supplies the question list and getCount reports its size.
 * The standardAnswer flag is fixed at construction and is passed to the answer list view. It also
 * decides whether the correct-answer and analysis rows are shown.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.widget.PagerAnswerListView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class ElsExamPagerAdapter extends PagerAdapter {
	/**
	 * Stays null until setDatas receives a non-null list; getCount reports 0 meanwhile.
	 */
	private List<OpenCourseQuestion> datas;
	private Context context;
	private boolean standardAnswer;

	public void setDatas(List<OpenCourseQuestion> datas) {
		// A null argument is ignored, so the previous list stays in place.
		if (null != datas) {
			this.datas = datas;
		}
	}

	public ElsExamPagerAdapter(Context context, boolean standardAnswer) {
		this.context = context;
		this.standardAnswer = standardAnswer;
	}

	@Override
	public int getCount() {
		return null == datas ? 0 : datas.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// instantiateItem returns the inflated view itself as the page object, so identity
		// comparison is enough to match them.
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.els_exam_pager_item, container, false);
		ViewHolder holder = new ViewHolder(view);

		// Read without a null check; the pager asks only for positions below getCount, which is 0
		// while datas is null.
		final OpenCourseQuestion question = datas.get(position);
		// Codes 1 (QUESTION_ANSWER) and 0 (unknown type) match no case, so the type label keeps
		// its inflated text.
		switch (getItemType(question)) {
		case 2:
			holder.tvCourseQuestionType.setText(ResourcesUtils.getString(R.string.single_exam));
			break;
		case 3:

			holder.tvCourseQuestionType.setText(ResourcesUtils.getString(R.string.multi_exam));
			break;
		case 4:

			holder.tvCourseQuestionType.setText(ResourcesUtils.getString(R.string.true_false_exam));
			break;
		}

		// Question numbers are 1-based: position 0 shows question 1.
		holder.tvCourseQuestionNumber.setText(ResUtils.INSTANCE.getString(R.string.question_number, position+1));
		// A null correctness flag is treated as wrong; the null test comes first so the Boolean is
		// never unboxed while null.
		if (null != question.getCorrect() && question.getCorrect()) {
			holder.tvCourseQuestionIsRight.setText(R.string.answer_right_2);
			holder.tvCourseQuestionIsRight.setTextColor(ResUtils.INSTANCE.getColor(R.color.green_remind));
			holder.tvCourseQuestionIsRight.setBackgroundResource(R.drawable.border_green_circle);
		} else {
			holder.tvCourseQuestionIsRight.setText(R.string.answer_wrong_2);
			holder.tvCourseQuestionIsRight.setTextColor(ResUtils.INSTANCE.getColor(R.color.red_remind));
			holder.tvCourseQuestionIsRight.setBackgroundResource(R.drawable.border_red_circle);
		}
		holder.tvCourseQuestionContent.setText(question.getContent());
		holder.lvCourseQuestionAnswer.setDatas(question.getQuestionItems(), question.getCorrect(), standardAnswer);

		if(standardAnswer) {
			holder.tvCourseQuestionRightAnswer.setVisibility(View.VISIBLE);
			holder.tvCourseQuestionAnswerAnalysis.setVisibility(View.VISIBLE);
			StringBuilder str = new StringBuilder(ResUtils.INSTANCE.getString(R.string.els_true_answer));
			// trueAnswers is read from the answer list view, so this loop must run after its
			// setDatas call above. Entries are appended with no separator directly after the
			// label.
			for (int i=0; i<holder.lvCourseQuestionAnswer.trueAnswers.size(); i++){
				str.append(holder.lvCourseQuestionAnswer.trueAnswers.get(i));
			}
			holder.tvCourseQuestionRightAnswer.setText(str.toString());
			// With no analysis text, the analysis row stays visible but keeps whatever text the
			// layout gave it.
			if(StringUtils.isNotEmpty(question.getQuestionAnalysis())) {
				// Builds one string with two spans: the label in a fixed green, then the analysis
				// text in gray.
				SpannableStringBuilder sp = new SpanUtils()
						.append(ResUtils.INSTANCE.getString(R.string.question_answer_analysis)).setForegroundColor(Color.parseColor("#1DBB22"))
						.append(question.getQuestionAnalysis()).setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_3))
						.create();
				holder.tvCourseQuestionAnswerAnalysis.setText(sp);
			}
		} else {
			holder.tvCourseQuestionRightAnswer.setVisibility(View.GONE);
			holder.tvCourseQuestionAnswerAnalysis.setVisibility(View.GONE);
		}

		// Index 0 places the new page first among the container's children.
		container.addView(view, 0);
		return view;
	}

	/**
	 * Pages are removed from the container when the pager destroys them.
	 */
	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	static class ViewHolder {
		@BindView(R.id.tvCourseQuestionType)//题型
		TextView tvCourseQuestionType;
		@BindView(R.id.tvCourseQuestionNumber)//第几题
		TextView tvCourseQuestionNumber;
		@BindView(R.id.tvCourseQuestionIsRight)//是否正确
		TextView tvCourseQuestionIsRight;
		@BindView(R.id.tvCourseQuestionContent)//问题内容
		TextView tvCourseQuestionContent;
		@BindView(R.id.lvCourseQuestionAnswer)//选项listview
		PagerAnswerListView	lvCourseQuestionAnswer;
		@BindView(R.id.tvCourseQuestionRightAnswer)
		TextView tvCourseQuestionRightAnswer;//正确答案
		@BindView(R.id.tvCourseQuestionAnswerAnalysis)//答案解析
		TextView tvCourseQuestionAnswerAnalysis;

		ViewHolder(View view) {
			// Fills the annotated fields from the inflated page; each id must exist in
			// els_exam_pager_item or binding throws.
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 获取题目类型
	 *
	 * @return 类型
	 */
	private int getItemType(OpenCourseQuestion openCourseQuestion) {
		// Maps the question's type string to the code switched on in instantiateItem, with 0 for
		// any other string. Example: "MULTIPLE" gives 3, which shows the multi_exam label.
		// Switching on a null string throws NullPointerException.
		switch (openCourseQuestion.getItemType()) {
		case "QUESTION_ANSWER":
			return 1;
		case "SINGLE":
			return 2;
		case "MULTIPLE":
			return 3;
		case "TRUE_FALSE":
			return 4;
		default:
			return 0;
		}
	}
}
