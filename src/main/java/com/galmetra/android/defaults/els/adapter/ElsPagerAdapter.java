/*
 * Shows one ViewPager page per question, inflating each page with its type label, number, text and
 * answer options. Every tap on an option edits answerItems, a single list shared by all pages, and
 * then passes it to presenter.changeAnswers with the question and page index. For multiple-choice
 * questions a tap toggles that option. For every other type a tap replaces the question's earlier
 * answer and moves the highlight. setDatas supplies the question list that getCount and
 * instantiateItem read.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestionItem;
import com.galmetra.android.defaults.els.presenter.ElsBeforeCoursePresenter;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.widget.AnswerListView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ElsPagerAdapter extends PagerAdapter {
    private Context mContext;
    private ElsBeforeCoursePresenter presenter;
    private List<OpenCourseQuestion> datas;
    /**
     * Holds the chosen answers for all questions. A multiple-choice question may have several
     * entries; other types keep at most one each. The same list instance goes to the presenter
     * after each tap.
     */
    private List<OpenCourseAnswerItem> answerItems = new ArrayList<>();

    public ElsPagerAdapter(Context mContext, ElsBeforeCoursePresenter presenter) {
        this.mContext = mContext;
        this.presenter = presenter;
    }

    /**
     * A null list is ignored and the previous questions stay.
     */
    public void setDatas(List<OpenCourseQuestion> datas, String examUserId, String courseId, String types) {
        if (datas != null) {
            this.datas = datas;
        }
    }

    @Override
    public int getCount() {
        // isEmpty also treats null as empty, so the count is 0 before any data arrives.
        return ObjectUtils.isEmpty(datas) ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned from instantiateItem.
        return view == object;
    }

    /**
     * Inflates the page for position circlePosition. The question's type code chooses its label,
     * and the click handler is closed over this question.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int circlePosition) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.els_pager_item, container, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        final OpenCourseQuestion question = datas.get(circlePosition);
        // Types 1 (QUESTION_ANSWER) and 0 (unknown) leave the type label as it is in the layout.
        final int type = getItemType(question);
        if (type == 2)
            viewHolder.tvCourseQuestionType.setText(ResourcesUtils.getString(R.string.single_exam));
        else if (type == 3)
            viewHolder.tvCourseQuestionType.setText(ResourcesUtils.getString(R.string.multi_exam));
        else if (type == 4)
            viewHolder.tvCourseQuestionType.setText(ResourcesUtils.getString(R.string.true_false_exam));
        // Positions start at zero, so page 0 is shown as question 1.
        viewHolder.tvCourseQuestionNumber.setText(ResUtils.INSTANCE.getString(R.string.question_number, circlePosition + 1));
        viewHolder.tvCourseQuestionContent.setText(question.getContent());
        viewHolder.lvCourseQuestionAnswer.setDatas(question.getQuestionItems());
        viewHolder.lvCourseQuestionAnswer.setOnItemClickListener(new AnswerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String optionLetter) {
                List<OpenCourseQuestionItem> items = question.getQuestionItems();
                //判断多选
                final TextView tvOption = view.findViewById(R.id.els_evaluate_choice_item_index_tv);
                final OpenCourseAnswerItem answerItem = new OpenCourseAnswerItem();
                answerItem.setQuestionId(question.getQuestionId());

                // Multiple choice: the tapped option is first shown as selected. If an answer with
                // the same question id and letter already exists, it is removed and the highlight
                // is undone.
                if (type == 3) {
                    Boolean isRemove = false;
                    ElsNativeUtil.checkElsEvaluateChoiceBg(tvOption, true);
                    tvOption.setBackgroundResource(R.drawable.bg_red_circle);
                    //判断是否存在
                    if (ListUtil.isNotEmptyList(answerItems)) {
                        // Only the first match is removed, because of the break.
                        for (int i = 0; i < answerItems.size(); i++) {
                            if (answerItems.get(i).getQuestionId().equals(question.getQuestionId())) {
                                if (answerItems.get(i).getIndentify().equals(optionLetter)) {
                                    ElsNativeUtil.checkElsEvaluateChoiceBg(tvOption, false);
                                    answerItems.remove(i);
                                    isRemove = true;
                                    break;
                                }
                            }
                        }
                    }

                    // A new answer stores the option's right-answer flag, item id and letter, and
                    // the item is marked selected. A removed answer sets the item's selected flag
                    // back to null.
                    if (!isRemove) {
                        answerItem.setIstrue(items.get(position).getRightAnswer());
                        answerItem.setAnswer(items.get(position).getItemId());
                        answerItem.setIndentify(optionLetter);
                        items.get(position).setSelected(true);
                        answerItems.add(answerItem);
                    } else {
                        items.get(position).setSelected(null);
                    }
                    presenter.changeAnswers(answerItems, question, circlePosition);
                } else {
                    // Single choice or true/false: the earlier answer for this question is found
                    // and its letter turned into a child index. 'a' (97) gives 0 and 'c' gives 2.
                    // That child's highlight is cleared and the answer removed, so at most one
                    // answer per question remains.
                    if (ListUtil.isNotEmptyList(answerItems)) {
                        for (int i = 0; i < answerItems.size(); i++) {
                            if (answerItems.get(i).getQuestionId().equals(question.getQuestionId())) {
                                char option = answerItems.get(i).getIndentify().charAt(0);
                                int c = (int) option - 97;
                                View optionView = viewHolder.lvCourseQuestionAnswer.getChildAt(c);
                                ElsNativeUtil.checkElsEvaluateChoiceBg(optionView.findViewById(R.id.els_evaluate_choice_item_index_tv), false);
                                answerItems.remove(i);
                                break;
                            }
                        }
                    }
                    ElsNativeUtil.checkElsEvaluateChoiceBg(tvOption, true);
                    tvOption.setBackgroundResource(R.drawable.bg_red_circle);
                    answerItem.setIstrue(items.get(position).getRightAnswer());
                    answerItem.setAnswer(items.get(position).getItemId());
                    answerItem.setIndentify(optionLetter);
                    // All items of the question are cleared first, so only the tapped item stays
                    // selected.
                    for (OpenCourseQuestionItem item : items) {
                        item.setSelected(null);
                    }
                    items.get(position).setSelected(true);
                    answerItems.add(answerItem);
                    presenter.changeAnswers(answerItems, question, circlePosition);
                }
            }
        });
        // Pages are added to the container here and removed again in destroyItem.
        container.addView(view, 0);
        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * ElsPagerAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tvCourseQuestionType)
        TextView tvCourseQuestionType;
        @BindView(R.id.tvCourseQuestionNumber)
        TextView tvCourseQuestionNumber;
        @BindView(R.id.tvCourseQuestionContent)
        TextView tvCourseQuestionContent;
        @BindView(R.id.lvCourseQuestionAnswer)
        AnswerListView lvCourseQuestionAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //QUESTION_ANSWER：问答题
    //SINGLE：单选题
    //MULTIPLE：多选题
    //TRUE_FALSE：判断题
    private int getItemType(OpenCourseQuestion question) {
        // Maps the server type text to the codes used above. Any other string gives 0. A null type
        // makes the String switch throw NullPointerException.
        String questionType = question.getItemType();
        switch (questionType) {
            case "QUESTION_ANSWER":
                return 1;
            case "SINGLE":
                return 2;
            case "MULTIPLE": //多选
                return 3;
            case "TRUE_FALSE":
                return 4;
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, using the view that instantiateItem
        // returned as its key.
        container.removeView((View) object);
    }

}
