/*
 * Holds the views of one evaluation question row: question text, answer list, free-text input and
 * its container, question type label and an input text view. It looks them up once by id in the
 * constructor. It also carries two plain ints, showOrder and minimum, which start at 0 and are
 * never set here, so the binding code must fill them.
 */
package com.galmetra.android.defaults.els.adapter.viewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.AnswerListView;

public class ElsEvaluateViewHolder extends RecyclerView.ViewHolder{


	public TextView els_evaluate_question;
	public AnswerListView els_evaluate_answer;
	public EditText els_evaluate_edit_text;
	public TextView els_evaluate_question_type;
	public TextView els_evaluate_id_tv_input;
	/**
	 * Both ints keep their default of 0 until the binding code assigns them.
	 */
	public int showOrder;//排序
	public int minimum;//最小限定字数
	public LinearLayout els_evaluate_ll_edit_text_parent;

	public ElsEvaluateViewHolder(View itemView) {
        super(itemView);
		els_evaluate_question = (TextView) itemView.findViewById(R.id.els_evaluate_question);
		els_evaluate_answer = (AnswerListView) itemView.findViewById(R.id.els_evaluate_answer);
		els_evaluate_edit_text = (EditText) itemView.findViewById(R.id.els_evaluate_edit_text);
		els_evaluate_question_type = (TextView) itemView.findViewById(R.id.els_evaluate_question_type_tv);
		els_evaluate_id_tv_input = (TextView) itemView.findViewById(R.id.id_tv_input);
		els_evaluate_ll_edit_text_parent = (LinearLayout) itemView.findViewById(R.id.els_evaluate_ll_edit_text_parent);
	}

}
