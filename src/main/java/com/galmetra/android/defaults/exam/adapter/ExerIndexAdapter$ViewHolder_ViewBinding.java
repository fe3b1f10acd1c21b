/*
 * Binds the three annotated fields of ExerIndexAdapter.ViewHolder to views in a row and clears
 * them again on unbind. The constructor fails if a required view is missing or has another type.
 * unbind may run once, and a second call throws because target is already null.
 */
package com.galmetra.android.defaults.exam.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class ExerIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerIndexAdapter.ViewHolder target;

  public ExerIndexAdapter$ViewHolder_ViewBinding(ExerIndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when that id is absent or of the
    // wrong type.
    target.mExamIndexExerListItemnameTv = Utils.findRequiredViewAsType(source, R.id.exam_index_exer_list_itemname_tv, "field 'mExamIndexExerListItemnameTv'", TextView.class);
    target.mExamIndexExerListTipTv = Utils.findRequiredViewAsType(source, R.id.exam_index_exer_list_tip_tv, "field 'mExamIndexExerListTipTv'", TextView.class);
    target.mExamIndexExerListItem = Utils.findRequiredViewAsType(source, R.id.exam_index_exer_list_item, "field 'mExamIndexExerListItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExerIndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind hits the null check and throws.
    this.target = null;

    target.mExamIndexExerListItemnameTv = null;
    target.mExamIndexExerListTipTv = null;
    target.mExamIndexExerListItem = null;
  }
}
