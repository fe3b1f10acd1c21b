/*
 * Vertical list of a question's choices. setDatas builds one row per item and labels the rows A,
 * B, C in order. It marks each row's selection state through ElsNativeUtil and collects the
 * letters of the correct choices into trueAnswers for the caller to read.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestionItem;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试结果页的试题选项：标出用户所选，并收集正确答案的选项字母
 */
public class PagerAnswerListView extends LinearLayout {

    /**
     * Refilled on every setDatas call; it is left empty when items is null.
     */
    public List<String> trueAnswers = new ArrayList<>();

    public PagerAnswerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<OpenCourseQuestionItem> items, Boolean correct, boolean standardAnswer) {
        removeAllViews();
        trueAnswers.clear();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            OpenCourseQuestionItem item = items.get(i);
            View view = inflater.inflate(R.layout.els_evaluation_choice_item, this, false);
            TextView indexTv = view.findViewById(R.id.els_evaluate_choice_item_index_tv);
            // Letters follow list position, so the third item gets C.
            String letter = String.valueOf((char) ('A' + i));
            indexTv.setText(letter);
            ((TextView) view.findViewById(R.id.commentTv)).setText(item.getContent());
            // A null selected flag counts as not selected, and a null right-answer flag likewise
            // counts as not correct.
            ElsNativeUtil.checkElsEvaluateChoiceBg(indexTv, item.getSelected() != null && item.getSelected());
            if (item.getRightAnswer() != null && item.getRightAnswer()) {
                trueAnswers.add(letter);
            }
            addView(view);
        }
    }
}
