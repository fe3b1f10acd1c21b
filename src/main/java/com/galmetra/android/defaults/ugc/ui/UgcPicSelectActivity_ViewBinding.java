/*
 * Binds five views of UgcPicSelectActivity from a root view into its fields and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * fails when an id is missing or the view has another type. unbind nulls the target first, so a
 * second call throws instead of running again. No listeners are set here; the activity attaches
 * its own in initComponents.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.scrollview.NestGridView;

/**
 * @description: 图片选择页面控件
 */
public class UgcPicSelectActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks the binding as released.
   */
  private UgcPicSelectActivity target;

  public UgcPicSelectActivity_ViewBinding(UgcPicSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UgcPicSelectActivity_ViewBinding(UgcPicSelectActivity target, View source) {
    this.target = target;

    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mNextStepBtn = Utils.findRequiredViewAsType(source, R.id.ugc_pic_select_next_btn, "field 'mNextStepBtn'", TextView.class);
    target.mAlbumGridView = Utils.findRequiredViewAsType(source, R.id.ugc_all_pic_gridview, "field 'mAlbumGridView'", NestGridView.class);
    target.mAllPicMainLl = Utils.findRequiredViewAsType(source, R.id.ugc_all_pic_main_ll, "field 'mAllPicMainLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ugc_all_pic_scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UgcPicSelectActivity target = this.target;
    // A second unbind call fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mNextStepBtn = null;
    target.mAlbumGridView = null;
    target.mAllPicMainLl = null;
    target.mScrollView = null;
  }
}
