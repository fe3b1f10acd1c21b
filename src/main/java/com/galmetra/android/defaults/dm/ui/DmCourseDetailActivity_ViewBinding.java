/*
 * Looks up each view the course detail screen needs and stores it in the matching field of a
 * DmCourseDetailActivity, then clears those fields again on unbind. All binding happens once, in
 * the constructor. After unbind the object no longer holds its target, so it cannot be used again.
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

public class DmCourseDetailActivity_ViewBinding implements Unbinder {
  private DmCourseDetailActivity target;

  /**
   * Uses the window's decor view as the root for every lookup. The activity must therefore have
   * set its content view before this runs, or the required lookups below fail.
   */
  public DmCourseDetailActivity_ViewBinding(DmCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DmCourseDetailActivity_ViewBinding(DmCourseDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source or the view is not
    // of the given class. The quoted text names the field in that error. The first failing lookup
    // ends the constructor, and the fields after it stay unset.
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_title_tv, "field 'mTitleTv'", TextView.class);
    target.mManageBtn = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_manage_btn, "field 'mManageBtn'", TextView.class);
    target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_cover, "field 'mCourseCover'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_name, "field 'mCourseName'", TextView.class);
    target.mScoTotalCount = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_sco_total_count, "field 'mScoTotalCount'", TextView.class);
    target.mScoDownloadedCount = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_sco_downloaded_count, "field 'mScoDownloadedCount'", TextView.class);
    target.mDownloadMoreBtn = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_download_more_btn, "field 'mDownloadMoreBtn'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mAllSelectBtn = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_all_select_btn, "field 'mAllSelectBtn'", TextView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_delete_btn, "field 'mDeleteBtn'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dm_course_detail_course_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the views below can still be
    // nulled through it. The null check makes a second unbind throw IllegalStateException instead
    // of passing silently.
    DmCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled the activity no longer references its views, so any code that reads
    // these fields after unbind gets null.
    target.mReturnBtn = null;
    target.mTitleTv = null;
    target.mManageBtn = null;
    target.mCourseCover = null;
    target.mCourseName = null;
    target.mScoTotalCount = null;
    target.mScoDownloadedCount = null;
    target.mDownloadMoreBtn = null;
    target.mRecyclerview = null;
    target.mAllSelectBtn = null;
    target.mDeleteBtn = null;
    target.mBottomLayout = null;
  }
}
