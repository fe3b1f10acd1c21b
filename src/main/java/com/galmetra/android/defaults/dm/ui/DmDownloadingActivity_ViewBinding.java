/*
 * Finds the eight views of the downloading screen by id and stores them in the matching fields of
 * DmDownloadingActivity, then nulls them again on unbind. Every lookup is required, so this must
 * run after the activity's layout has been set.
 */
package com.galmetra.android.defaults.dm.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class DmDownloadingActivity_ViewBinding implements Unbinder {
  private DmDownloadingActivity target;

  /**
   * Searches from the window's decor view, so an id anywhere in the window's view tree matches.
   */
  public DmDownloadingActivity_ViewBinding(DmDownloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DmDownloadingActivity_ViewBinding(DmDownloadingActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, throws an error whose message includes the
    // quoted field name. The lookups stop at the first failure.
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mManageBtn = Utils.findRequiredViewAsType(source, R.id.dm_downloading_manage_btn, "field 'mManageBtn'", TextView.class);
    target.mPauseAllBtn = Utils.findRequiredViewAsType(source, R.id.dm_downloading_pause_all_btn, "field 'mPauseAllBtn'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.dm_downloading_listview, "field 'mListview'", RecyclerView.class);
    target.mAllSelectBtn = Utils.findRequiredViewAsType(source, R.id.dm_downloading_select_btn, "field 'mAllSelectBtn'", TextView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.dm_index_delete_btn, "field 'mDeleteBtn'", TextView.class);
    target.mSelectBottomLayout = Utils.findRequiredViewAsType(source, R.id.dm_downloading_select_bottom_layout, "field 'mSelectBottomLayout'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.dm_downloading_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw IllegalStateException. The fields are
    // then nulled through the local copy.
    DmDownloadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mManageBtn = null;
    target.mPauseAllBtn = null;
    target.mListview = null;
    target.mAllSelectBtn = null;
    target.mDeleteBtn = null;
    target.mSelectBottomLayout = null;
    target.mEmptyView = null;
  }
}
