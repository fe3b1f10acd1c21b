/*
 * Binds the seven view fields of an ElsExamPagerAdapter.ViewHolder to views looked up by id in a
 * source view, and clears them again in unbind. The constructor fills every field at once. unbind
 * then nulls each field and drops the holder reference, so the binding can be cleared only once.
 */
package com.galmetra.android.defaults.els.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.PagerAnswerListView;

public class ElsExamPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElsExamPagerAdapter.ViewHolder target;

  public ElsExamPagerAdapter$ViewHolder_ViewBinding(ElsExamPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing
    // from the source view or the view has another type. The quoted field name is used in that
    // error message.
    target.tvCourseQuestionType = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionType, "field 'tvCourseQuestionType'", TextView.class);
    target.tvCourseQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionNumber, "field 'tvCourseQuestionNumber'", TextView.class);
    target.tvCourseQuestionIsRight = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionIsRight, "field 'tvCourseQuestionIsRight'", TextView.class);
    target.tvCourseQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionContent, "field 'tvCourseQuestionContent'", TextView.class);
    target.lvCourseQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.lvCourseQuestionAnswer, "field 'lvCourseQuestionAnswer'", PagerAnswerListView.class);
    target.tvCourseQuestionRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionRightAnswer, "field 'tvCourseQuestionRightAnswer'", TextView.class);
    target.tvCourseQuestionAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionAnswerAnalysis, "field 'tvCourseQuestionAnswerAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    ElsExamPagerAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding no longer
    // keeps the holder alive.
    this.target = null;

    target.tvCourseQuestionType = null;
    target.tvCourseQuestionNumber = null;
    target.tvCourseQuestionIsRight = null;
    target.tvCourseQuestionContent = null;
    target.lvCourseQuestionAnswer = null;
    target.tvCourseQuestionRightAnswer = null;
    target.tvCourseQuestionAnswerAnalysis = null;
  }
}
