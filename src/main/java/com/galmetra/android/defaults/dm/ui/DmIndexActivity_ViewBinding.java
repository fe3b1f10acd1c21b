/*
 * Fills the fields of DmIndexActivity with views found by id: the list, the edit and select
 * controls, and a summary row for the first downloading task showing its count, name, progress
 * bar, progress text and state, plus the empty view. unbind nulls them all again. Every lookup is
 * required, so the activity's layout must contain every one of these ids.
 */
package com.galmetra.android.defaults.dm.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class DmIndexActivity_ViewBinding implements Unbinder {
  private DmIndexActivity target;

  /**
   * Uses the whole window's decor view as the search root, so title-bar ids such as right_btn are
   * found along with those in the content.
   */
  public DmIndexActivity_ViewBinding(DmIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DmIndexActivity_ViewBinding(DmIndexActivity target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.dm_main_listview, "field 'mListview'", RecyclerView.class);
    target.mSelectBottomLayout = Utils.findRequiredViewAsType(source, R.id.dm_main_select_bottom_layout, "field 'mSelectBottomLayout'", RelativeLayout.class);
    // The edit button comes from the generic right_btn id, so the window must contain a TextView
    // with that id.
    target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mEditBtn'", TextView.class);
    // A single ImageView is bound from this id, and the lookup takes the first view in the tree
    // that carries it.
    target.mDownloadingItemCheckBtn = Utils.findRequiredViewAsType(source, R.id.dm_index_list_item_check_btn, "field 'mDownloadingItemCheckBtn'", ImageView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.dm_index_delete_btn, "field 'mDeleteBtn'", TextView.class);
    target.mAllSelectBtn = Utils.findRequiredViewAsType(source, R.id.dm_index_all_select_btn, "field 'mAllSelectBtn'", TextView.class);
    target.mDownloadingLayout = Utils.findRequiredViewAsType(source, R.id.dm_index_list_downloading_layout, "field 'mDownloadingLayout'", LinearLayout.class);
    // The type check uses TextView.class, so the view with this id must be a TextView or the
    // lookup throws.
    target.mDownloadingTaskCountTv = Utils.findRequiredViewAsType(source, R.id.dm_index_list_item_downloading_count_iv, "field 'mDownloadingTaskCountTv'", TextView.class);
    target.mFirstDownloadingTaskNameTv = Utils.findRequiredViewAsType(source, R.id.dm_index_list_item_downloading_name_tv, "field 'mFirstDownloadingTaskNameTv'", TextView.class);
    target.mDownloadingTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.dm_index_list_item_downloading_progressbar, "field 'mDownloadingTaskProgressBar'", ProgressBar.class);
    target.mDownloadingTaskProgressTv = Utils.findRequiredViewAsType(source, R.id.dm_index_list_item_progress_tv, "field 'mDownloadingTaskProgressTv'", TextView.class);
    target.mDownloadingTaskStateTv = Utils.findRequiredViewAsType(source, R.id.dm_index_list_item_downloading_state_tv, "field 'mDownloadingTaskStateTv'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.dm_index_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Binding is single-use: a second unbind finds target already null and throws
    // IllegalStateException.
    DmIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, each of these thirteen fields is null, so the activity must not touch them
    // again.
    target.mListview = null;
    target.mSelectBottomLayout = null;
    target.mEditBtn = null;
    target.mDownloadingItemCheckBtn = null;
    target.mDeleteBtn = null;
    target.mAllSelectBtn = null;
    target.mDownloadingLayout = null;
    target.mDownloadingTaskCountTv = null;
    target.mFirstDownloadingTaskNameTv = null;
    target.mDownloadingTaskProgressBar = null;
    target.mDownloadingTaskProgressTv = null;
    target.mDownloadingTaskStateTv = null;
    target.mEmptyView = null;
  }
}
