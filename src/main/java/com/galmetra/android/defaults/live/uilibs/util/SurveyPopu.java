/*
 * Builds a full-screen survey popup from a Survey. setSurvey turns each question into a prompt
 * label plus an answer view (a text field, a radio group or a column of checkboxes) and records
 * the answer views in question order. On submit, getResult walks those views in the same order and
 * pairs each one with the id of the question at that index. The listener then receives the survey
 * with that JSON text before the popup closes. The close button dismisses without calling the
 * listener.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.pelvador.business.data.Survey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷弹窗：题型 0 单选、1 多选、2 问答；提交结果为 [{"id":题目id,"value":答案}]
 */
public class SurveyPopu extends PopupWindow {
    private final Context context;
    private final LinearLayout questionsLayout;
    private final TextView tvTitle;
    /**
     * One answer view per question, in the same order as survey.questions; getResult relies on
     * index i matching in both lists.
     */
    private final List<View> answerViews = new ArrayList<>();
    private Survey survey;
    private OnSubmitClickListener onSubmitClickListener;

    public interface OnSubmitClickListener {
        void onSubmitClick(Survey survey, String result);
    }

    public SurveyPopu(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.live_survey_popu, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        tvTitle = view.findViewById(R.id.live_survey_title);
        questionsLayout = view.findViewById(R.id.live_survey_questions);
        view.findViewById(R.id.live_survey_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.live_survey_submit).setOnClickListener(v -> {
            // The listener is skipped when no survey was set, but the popup is dismissed either
            // way.
            if (onSubmitClickListener != null && survey != null) {
                onSubmitClickListener.onSubmitClick(survey, getResult());
            }
            dismiss();
        });
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.onSubmitClickListener = listener;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
        // Old questions are cleared first, so a second setSurvey replaces rather than appends;
        // with a null survey the previous title stays on screen.
        questionsLayout.removeAllViews();
        answerViews.clear();
        if (survey == null) return;
        tvTitle.setText(survey.title);
        if (survey.questions == null) return;
        for (Survey.Question question : survey.questions) {
            TextView tvQuestion = new TextView(context);
            tvQuestion.setText(question.content);
            questionsLayout.addView(tvQuestion);
            View answer;
            // Type 2 is free text, and type 0 gets a RadioGroup so only one option can be checked;
            // any other type falls through to checkboxes.
            if (question.type == 2) {
                answer = new EditText(context);
            } else {
                ViewGroup group = question.type == 0 ? new RadioGroup(context) : new LinearLayout(context);
                // RadioGroup is itself a LinearLayout, so this sets vertical orientation for both
                // kinds of group.
                if (group instanceof LinearLayout) ((LinearLayout) group).setOrientation(LinearLayout.VERTICAL);
                // With no options the empty group is still added, so the answer list stays aligned
                // with the questions and that question's value is empty.
                if (question.options != null) {
                    for (String option : question.options) {
                        CompoundButton button = question.type == 0 ? new RadioButton(context) : new CheckBox(context);
                        button.setText(option);
                        group.addView(button);
                    }
                }
                answer = group;
            }
            questionsLayout.addView(answer);
            answerViews.add(answer);
        }
    }

    private String getResult() {
        JSONArray result = new JSONArray();
        try {
            for (int i = 0; i < answerViews.size(); i++) {
                View answer = answerViews.get(i);
                String value;
                if (answer instanceof EditText) {
                    value = ((EditText) answer).getText().toString();
                } else {
                    List<String> checked = new ArrayList<>();
                    ViewGroup group = (ViewGroup) answer;
                    for (int j = 0; j < group.getChildCount(); j++) {
                        CompoundButton button = (CompoundButton) group.getChildAt(j);
                        if (button.isChecked()) checked.add(button.getText().toString());
                    }
                    // Checked option texts are joined in display order: checking the first and
                    // third of A, B, C gives "A,C", and nothing checked gives an empty string.
                    value = TextUtils.join(",", checked);
                }
                result.put(new JSONObject().put("id", survey.questions.get(i).id).put("value", value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public void show(View parent) {
        // Centers the popup over the window that holds parent; with match-parent size it covers
        // that whole window.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
