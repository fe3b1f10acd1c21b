/*
 * Binds the fifteen views of the exam index layout to ExamIndexActivity's fields and clears them
 * again. A binding is made with the activity and a root view, by default the window's decor view.
 * Each field is filled by an id lookup under that root. unbind() nulls every field once and throws
 * on any later call.
 */
package com.galmetra.android.defaults.exam.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmetra.android.defaults.R;

public class ExamIndexActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(); null means the bindings are already cleared.
   */
  private ExamIndexActivity target;

  public ExamIndexActivity_ViewBinding(ExamIndexActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must be set
    // before this runs, or the ids are absent.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is resolved by id under source and cast to its declared class; a missing view or a
   * type mismatch aborts the binding with an exception that names the field.
   */
  public ExamIndexActivity_ViewBinding(ExamIndexActivity target, View source) {
    this.target = target;

    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mExamIndexSearchEt = Utils.findRequiredViewAsType(source, R.id.mExamIndexSearchEt, "field 'mExamIndexSearchEt'", EditText.class);
    target.mExamIndexSelectExamText = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectExamText, "field 'mExamIndexSelectExamText'", TextView.class);
    target.mExamIndexSelectExamCursor = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectExamCursor, "field 'mExamIndexSelectExamCursor'", ImageView.class);
    target.mExamIndexSelectExamLl = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectExamLl, "field 'mExamIndexSelectExamLl'", LinearLayout.class);
    target.mExamIndexSelectPracticeText = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectPracticeText, "field 'mExamIndexSelectPracticeText'", TextView.class);
    target.mExamIndexSelectPracticeCursor = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectPracticeCursor, "field 'mExamIndexSelectPracticeCursor'", ImageView.class);
    target.mExamIndexSelectPracticeLl = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectPracticeLl, "field 'mExamIndexSelectPracticeLl'", LinearLayout.class);
    target.mExamIndexSelectLl = Utils.findRequiredViewAsType(source, R.id.mExamIndexSelectLl, "field 'mExamIndexSelectLl'", LinearLayout.class);
    target.mExamIndexCompleteNotAccomplishText = Utils.findRequiredViewAsType(source, R.id.mExamIndexCompleteNotAccomplishText, "field 'mExamIndexCompleteNotAccomplishText'", TextView.class);
    target.mExamIndexCompleteAccomplishText = Utils.findRequiredViewAsType(source, R.id.mExamIndexCompleteAccomplishText, "field 'mExamIndexCompleteAccomplishText'", TextView.class);
    target.mExamIndexCompleteLl = Utils.findRequiredViewAsType(source, R.id.mExamIndexCompleteLl, "field 'mExamIndexCompleteLl'", LinearLayout.class);
    // The ids ExamIndexRL and ExamIndexRefresh differ from their field names, so a rename in the
    // layout must be matched here.
    target.mExamIndexRL = Utils.findRequiredViewAsType(source, R.id.ExamIndexRL, "field 'mExamIndexRL'", RecyclerView.class);
    target.mExamIndexRefresh = Utils.findRequiredViewAsType(source, R.id.ExamIndexRefresh, "field 'mExamIndexRefresh'", SmartRefreshLayout.class);
    // The error book entry is typed as LinearLayoutCompat, matching the field; a plain
    // LinearLayout in the layout would fail the cast.
    target.mWrongTopicNotebookLinearLayout = Utils.findRequiredViewAsType(source, R.id.llWrongTopicNotebook, "field 'mWrongTopicNotebookLinearLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // Reads and nulls the target first, so a repeated unbind() reaches the guard and throws
    // instead of clearing again.
    ExamIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mExamIndexSearchEt = null;
    target.mExamIndexSelectExamText = null;
    target.mExamIndexSelectExamCursor = null;
    target.mExamIndexSelectExamLl = null;
    target.mExamIndexSelectPracticeText = null;
    target.mExamIndexSelectPracticeCursor = null;
    target.mExamIndexSelectPracticeLl = null;
    target.mExamIndexSelectLl = null;
    target.mExamIndexCompleteNotAccomplishText = null;
    target.mExamIndexCompleteAccomplishText = null;
    target.mExamIndexCompleteLl = null;
    target.mExamIndexRL = null;
    target.mExamIndexRefresh = null;
    target.mWrongTopicNotebookLinearLayout = null;
  }
}
