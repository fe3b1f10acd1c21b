/*
 * Copies the result screen's views into the activity's annotated fields and sets them back to null
 * on unbind. A view that is missing or has the wrong type stops the binding. unbind may be called
 * only once per binding.
 */
package com.galmetra.android.defaults.exam.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class ExamSubmitResultActivity_ViewBinding implements Unbinder {
  private ExamSubmitResultActivity target;

  public ExamSubmitResultActivity_ViewBinding(ExamSubmitResultActivity target) {
    // Looks views up in the window's decor view, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or the wrong view class throws. The quoted field
   * description names the field in that error.
   */
  public ExamSubmitResultActivity_ViewBinding(ExamSubmitResultActivity target, View source) {
    this.target = target;

    // Each of these seven assignments fills one @BindView field of ExamSubmitResultActivity.
    target.mJudgingLayout = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_judging_layout, "field 'mJudgingLayout'", RelativeLayout.class);
    target.mPassedScoreTv = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_passed_score_tv, "field 'mPassedScoreTv'", TextView.class);
    target.mPassedLayout = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_passed_layout, "field 'mPassedLayout'", RelativeLayout.class);
    target.mNotPassScoreTv = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_not_pass_score_tv, "field 'mNotPassScoreTv'", TextView.class);
    target.mNotPassMakeupHint = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_not_pass_makeup_hint, "field 'mNotPassMakeupHint'", TextView.class);
    target.mNotPassMakeupBtn = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_not_pass_makeup_btn, "field 'mNotPassMakeupBtn'", Button.class);
    target.mNotPassLayout = Utils.findRequiredViewAsType(source, R.id.exam_submit_result_not_pass_layout, "field 'mNotPassLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamSubmitResultActivity target = this.target;
    // A second call finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mJudgingLayout = null;
    target.mPassedScoreTv = null;
    target.mPassedLayout = null;
    target.mNotPassScoreTv = null;
    target.mNotPassMakeupHint = null;
    target.mNotPassMakeupBtn = null;
    target.mNotPassLayout = null;
  }
}
