/*
 * List adapter for an answer-sheet dialog. It shows one numbered cell per question, and tapping a
 * cell jumps to that question and closes the dialog. The two constructors give two modes. With a
 * ChangePagerListener, every cell gets true passed to ElsNativeUtil.checkElsEvaluateChoiceBg, and
 * clicks go to the listener. With an answer list and a presenter, a cell gets true only when some
 * answer item carries that question's id, and clicks go to the presenter.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.presenter.ElsBeforeCoursePresenter;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.widget.AnswerSheetDialog;

import java.util.List;

/**
 * 答题卡adapter.
 */

public class AnswerSheetAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<OpenCourseQuestion> questions;
  private AnswerSheetDialog answerSheetDialog;
  /**
   * Answers given so far; only the second constructor sets it, so in listener mode the answered
   * check is skipped.
   */
  private List<OpenCourseAnswerItem> list;
  private ElsBeforeCoursePresenter presenter;
  /**
   * Set only by the first constructor, while presenter is set only by the second, so each mode
   * normally has one click target.
   */
  private ChangePagerListener changePagerListener;

  /**
   * ChangePagerListener.
   */
  public interface ChangePagerListener {
    void changePager(int position);
  }

  /**
   * AnswerSheetAdapter.
   *
   * @param context context
   * @param questions questions
   * @param answerSheetDialog answerSheetDialog
   * @param changePagerListener changePagerListener
   */
  public AnswerSheetAdapter(Context context, List<OpenCourseQuestion> questions,
                            AnswerSheetDialog answerSheetDialog,
                            ChangePagerListener changePagerListener) {
    inflater = LayoutInflater.from(context);
    this.questions = questions;
    this.answerSheetDialog = answerSheetDialog;
    this.changePagerListener = changePagerListener;
  }

  /**
   * AnswerSheetAdapter.
   *
   * @param context context
   * @param list list
   * @param questions questions
   * @param presenter presenter
   * @param answerSheetDialog answerSheetDialog
   */
  public AnswerSheetAdapter(Context context, List<OpenCourseAnswerItem> list,
                            List<OpenCourseQuestion> questions, ElsBeforeCoursePresenter presenter,
                            AnswerSheetDialog answerSheetDialog) {
    inflater = LayoutInflater.from(context);
    this.list = list;
    this.presenter = presenter;
    this.questions = questions;
    this.answerSheetDialog = answerSheetDialog;
  }

  @Override
  public int getCount() {
    // A null question list shows no cells.
    return questions != null ? questions.size() : 0;
  }

  @Override
  public Object getItem(int i) {
    return questions.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  static class ViewHolder {
    TextView textView;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    // Inflates a new cell only when no recycled view is given; a recycled view carries its
    // ViewHolder in its tag, which avoids repeated findViewById calls.
    if (view == null) {
      view = inflater.inflate(R.layout.els_answer_sheet_item, viewGroup, false);
      viewHolder = new ViewHolder();
      viewHolder.textView = view.findViewById(R.id.answer_sheet_text);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    // Labels are 1-based, so position 0 shows "1".
    viewHolder.textView.setText(String.valueOf(position + 1));
    // When the answer list is null or empty, the background call is left out here entirely.
    if (ObjectUtils.isNotEmpty(list)) {
      boolean isAnswer = false;
      for (OpenCourseAnswerItem item : list) {
        // Linear scan for each cell, comparing ids with equals, so each answer item's questionId
        // must be non-null.
        if (item.getQuestionId().equals(questions.get(position).getQuestionId())) {
          isAnswer = true;
          break;
        }
      }
      ElsNativeUtil.checkElsEvaluateChoiceBg(viewHolder.textView, isAnswer);
    }
    // In listener mode every cell is passed true, which overrides any result from the check above.
    if (changePagerListener != null) {
      ElsNativeUtil.checkElsEvaluateChoiceBg(viewHolder.textView, true);
    }
    // A new listener is set on every bind, so the captured position matches the current row after
    // recycling.
    viewHolder.textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (changePagerListener != null) {
          changePagerListener.changePager(position);
        }
        if (presenter != null) {
          presenter.changePager(position);
        }
        // The dialog closes after either callback, so answerSheetDialog must be non-null in both
        // modes.
        answerSheetDialog.dismiss();
      }
    });
    return view;
  }
}
