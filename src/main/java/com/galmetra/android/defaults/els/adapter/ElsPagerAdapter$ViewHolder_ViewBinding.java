/*
 * Binds the four question-page views of an ElsPagerAdapter.ViewHolder to their layout ids and
 * clears them again on unbind.
 */
package com.galmetra.android.defaults.els.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.AnswerListView;

public class ElsPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElsPagerAdapter.ViewHolder target;

  public ElsPagerAdapter$ViewHolder_ViewBinding(ElsPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name appears in its error message.
    target.tvCourseQuestionType = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionType, "field 'tvCourseQuestionType'", TextView.class);
    target.tvCourseQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionNumber, "field 'tvCourseQuestionNumber'", TextView.class);
    target.tvCourseQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvCourseQuestionContent, "field 'tvCourseQuestionContent'", TextView.class);
    target.lvCourseQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.lvCourseQuestionAnswer, "field 'lvCourseQuestionAnswer'", AnswerListView.class);
  }

  @Override
  public void unbind() {
    ElsPagerAdapter.ViewHolder target = this.target;
    // Unbinding works only once. A second call throws, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseQuestionType = null;
    target.tvCourseQuestionNumber = null;
    target.tvCourseQuestionContent = null;
    target.lvCourseQuestionAnswer = null;
  }
}
