/*
 * Binds the views of the exercise result layout to eleven fields of ExamExerResultActivity and
 * later clears them. A binding is made with the activity and the root view to search, either given
 * or taken from the window's decor view. Each field is filled by looking up its id under that
 * root. unbind() nulls every field and then refuses to run a second time, so construction and
 * unbinding must happen once each, in that order.
 */
package com.galmetra.android.defaults.exam.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.ArcProgress;

public class ExamExerResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null here marks the bindings as cleared, and a later
   * unbind() then throws.
   */
  private ExamExerResultActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the content view must already be set or the lookups cannot find the ids.
   */
  public ExamExerResultActivity_ViewBinding(ExamExerResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the stated class; a missing id
   * or a wrong view type makes construction fail with an exception whose message names the field
   * from the description string.
   */
  public ExamExerResultActivity_ViewBinding(ExamExerResultActivity target, View source) {
    this.target = target;

    target.mExamExerResultProgress = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_progress, "field 'mExamExerResultProgress'", ArcProgress.class);
    target.mExamExerResultLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_limit_time_tv, "field 'mExamExerResultLimitTimeTv'", TextView.class);
    target.mExamExerResultTotalscoreTv = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_totalscore_tv, "field 'mExamExerResultTotalscoreTv'", TextView.class);
    target.mExamExerResultWrongTv = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_wrong_tv, "field 'mExamExerResultWrongTv'", TextView.class);
    target.mExamExerResultWrongRl = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_wrong_rl, "field 'mExamExerResultWrongRl'", RecyclerView.class);
    // This field is looked up without a class argument, so it is assigned as a plain View and no
    // type is checked.
    target.mExamExerResultWrongLine = Utils.findRequiredView(source, R.id.exam_exer_result_wrong_line, "field 'mExamExerResultWrongLine'");
    target.mExamExerResultRightTv = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_right_tv, "field 'mExamExerResultRightTv'", TextView.class);
    target.mExamExerResultRightRl = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_right_rl, "field 'mExamExerResultRightRl'", RecyclerView.class);
    target.mExamExerResultWrongLl = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_wrong_ll, "field 'mExamExerResultWrongLl'", LinearLayout.class);
    target.mExamExerResultAnswerAnalysisTv = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_answer_analysis_tv, "field 'mExamExerResultAnswerAnalysisTv'", TextView.class);
    target.mExamExerResultTryagainTv = Utils.findRequiredViewAsType(source, R.id.exam_exer_result_tryagain_tv, "field 'mExamExerResultTryagainTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so any later call
    // sees null and hits the guard instead of clearing twice.
    ExamExerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamExerResultProgress = null;
    target.mExamExerResultLimitTimeTv = null;
    target.mExamExerResultTotalscoreTv = null;
    target.mExamExerResultWrongTv = null;
    target.mExamExerResultWrongRl = null;
    target.mExamExerResultWrongLine = null;
    target.mExamExerResultRightTv = null;
    target.mExamExerResultRightRl = null;
    target.mExamExerResultWrongLl = null;
    target.mExamExerResultAnswerAnalysisTv = null;
    target.mExamExerResultTryagainTv = null;
  }
}
