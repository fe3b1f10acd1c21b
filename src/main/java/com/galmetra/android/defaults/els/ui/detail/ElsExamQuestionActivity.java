/*
 * Shows a submitted paper's questions one per swipeable page, starting at the index in the
 * intent's pos extra, or at the first question if that extra is absent. The paper must be in the
 * intent, because its questions are read without a null check.
 */
package com.galmetra.android.defaults.els.ui.detail;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.els.adapter.ElsExamPagerAdapter;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;

/**
 * 查看答案：逐题显示试卷作答情况，从指定题目开始
 */
public class ElsExamQuestionActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_exam_question_activity);
        initFinishBtn(R.id.els_exam_question_back);
        OpenCoursePaper paper = (OpenCoursePaper) getIntent().getSerializableExtra("openCoursePaper");
        ElsExamPagerAdapter adapter = new ElsExamPagerAdapter(this,
                paper.getStandardAnswer() != null && paper.getStandardAnswer());
        adapter.setDatas(paper.getQuestions());
        ViewPager viewPager = findViewById(R.id.els_exam_question_pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
