/*
 * Connects each annotated view field of ExamSearchActivity to the view with the same id in a given
 * view tree, checking the type as it goes. unbind clears those fields again. The binding holds the
 * activity only between construction and unbind, and unbind can succeed only once.
 */
package com.galmetra.android.defaults.exam.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * Holds the activity until unbind so that unbind can null the same fields the constructor filled.
 */
public class ExamSearchActivity_ViewBinding implements Unbinder {
  private ExamSearchActivity target;

  /**
   * Uses the window's decor view as the root, so it must be created after setContentView or the
   * ids will not be found.
   */
  public ExamSearchActivity_ViewBinding(ExamSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing under
   * source or the view is not of the given class, and the field name string goes into that error
   * message.
   */
  public ExamSearchActivity_ViewBinding(ExamSearchActivity target, View source) {
    this.target = target;

    target.mExamSearchEt = Utils.findRequiredViewAsType(source, R.id.exam_search_et, "field 'mExamSearchEt'", EditText.class);
    target.mExamSearchLl = Utils.findRequiredViewAsType(source, R.id.exam_search_ll, "field 'mExamSearchLl'", LinearLayout.class);
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", TextView.class);
    target.mSearchExamListView = Utils.findRequiredViewAsType(source, R.id.search_exam_list_view, "field 'mSearchExamListView'", TbcListView.class);
    target.mSearchExamHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.search_exam_history_empty, "field 'mSearchExamHistoryEmpty'", TextView.class);
    target.mSearchExamMainHistoryListview = Utils.findRequiredViewAsType(source, R.id.search_exam_main_history_listview, "field 'mSearchExamMainHistoryListview'", ListView.class);
    target.mSearchExamMainHistoryClear = Utils.findRequiredViewAsType(source, R.id.search_exam_main_history_clear, "field 'mSearchExamMainHistoryClear'", TextView.class);
    target.mSearchExamHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_exam_history_ll, "field 'mSearchExamHistoryLl'", LinearLayout.class);
    target.mExamSearchSelectExamText = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectExamText, "field 'mExamSearchSelectExamText'", TextView.class);
    target.mExamSearchSelectExamCursor = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectExamCursor, "field 'mExamSearchSelectExamCursor'", ImageView.class);
    target.mExamSearchSelectExamLl = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectExamLl, "field 'mExamSearchSelectExamLl'", LinearLayout.class);
    target.mExamSearchSelectExerText = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectExerText, "field 'mExamSearchSelectExerText'", TextView.class);
    target.mExamSearchSelectExerCursor = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectExerCursor, "field 'mExamSearchSelectExerCursor'", ImageView.class);
    target.mExamSearchSelectExerLl = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectExerLl, "field 'mExamSearchSelectExerLl'", LinearLayout.class);
    target.mExamSearchSelectLl = Utils.findRequiredViewAsType(source, R.id.mExamSearchSelectLl, "field 'mExamSearchSelectLl'", LinearLayout.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.mExamSearchLine = Utils.findRequiredView(source, R.id.mExamSearchLine, "field 'mExamSearchLine'");
  }

  @Override
  public void unbind() {
    ExamSearchActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference is what makes the check above fail on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree; code that reads them
    // afterwards gets null.
    target.mExamSearchEt = null;
    target.mExamSearchLl = null;
    target.mReturnBtn = null;
    target.mSearchExamListView = null;
    target.mSearchExamHistoryEmpty = null;
    target.mSearchExamMainHistoryListview = null;
    target.mSearchExamMainHistoryClear = null;
    target.mSearchExamHistoryLl = null;
    target.mExamSearchSelectExamText = null;
    target.mExamSearchSelectExamCursor = null;
    target.mExamSearchSelectExamLl = null;
    target.mExamSearchSelectExerText = null;
    target.mExamSearchSelectExerCursor = null;
    target.mExamSearchSelectExerLl = null;
    target.mExamSearchSelectLl = null;
    target.mExamSearchLine = null;
  }
}
