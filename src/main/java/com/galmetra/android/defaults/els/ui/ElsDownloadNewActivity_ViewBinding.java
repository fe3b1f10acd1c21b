/*
 * Connects the download list activity to the views of its layout and releases them on unbind. Each
 * view is looked up by id and assigned to the activity's field, and unbind clears the fields and
 * the stored activity reference, so it can run only once.
 */
package com.galmetra.android.defaults.els.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.CustomExpandableListView;

public class ElsDownloadNewActivity_ViewBinding implements Unbinder {
  private ElsDownloadNewActivity target;

  /**
   * The root view defaults to the window's decor view, so the activity's content view must be set
   * before this constructor runs.
   */
  public ElsDownloadNewActivity_ViewBinding(ElsDownloadNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElsDownloadNewActivity_ViewBinding(ElsDownloadNewActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws an IllegalStateException that names the quoted
    // field.
    target.mReturnBtn = Utils
        .findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mTitleLayout = Utils
        .findRequiredViewAsType(source, R.id.els_download_title_layout, "field 'mTitleLayout'",
            RelativeLayout.class);
    target.mListview = Utils
        .findRequiredViewAsType(source, R.id.els_download_listview, "field 'mListview'",
            CustomExpandableListView.class);
    target.mDownloadAllBtn = Utils
        .findRequiredViewAsType(source, R.id.els_download_all, "field 'mDownloadAllBtn'",
            TextView.class);
    target.mNewsBadgeTv = Utils
        .findRequiredViewAsType(source, R.id.els_news_badge_tv, "field 'mNewsBadgeTv'",
            TextView.class);
    // The field mSeeDownloadBtn is bound to the id els_search_answer; the field and id names
    // differ.
    target.mSeeDownloadBtn = Utils
        .findRequiredViewAsType(source, R.id.els_search_answer, "field 'mSeeDownloadBtn'",
            LinearLayout.class);
    target.mMemorySize = Utils
        .findRequiredViewAsType(source, R.id.memorySize, "field 'mMemorySize'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.els_downloaded_bottom_layout,
        "field 'mBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second call finds null and throws, and the target reference is cleared before the fields
    // are nulled.
    ElsDownloadNewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mReturnBtn = null;
    target.mTitleLayout = null;
    target.mListview = null;
    target.mDownloadAllBtn = null;
    target.mNewsBadgeTv = null;
    target.mSeeDownloadBtn = null;
    target.mMemorySize = null;
    target.mBottomLayout = null;
  }
}
