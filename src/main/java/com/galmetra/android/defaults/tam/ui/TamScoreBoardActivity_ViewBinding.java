/*
 * Connects a TamScoreBoardActivity's title text view and score list view to views found under a
 * root view, and releases them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required and typed, so a missing or wrong-typed
 * view fails construction.
 */
package com.galmetra.android.defaults.tam.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class TamScoreBoardActivity_ViewBinding implements Unbinder {
  private TamScoreBoardActivity target;

  public TamScoreBoardActivity_ViewBinding(TamScoreBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TamScoreBoardActivity_ViewBinding(TamScoreBoardActivity target, View source) {
    this.target = target;

    target.tvTamScoreBoardTitle = Utils.findRequiredViewAsType(source, R.id.tvTamScoreBoardTitle, "field 'tvTamScoreBoardTitle'", TextView.class);
    target.tamScoreBoardListView = Utils.findRequiredViewAsType(source, R.id.tam_score_board_listview, "field 'tamScoreBoardListView'", TbcListView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes any second unbind throw instead of running
    // twice.
    TamScoreBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTamScoreBoardTitle = null;
    target.tamScoreBoardListView = null;
  }
}
