/*
 * Binds LinkConnectionActivity's five views by id. The constructor finds each one in the source
 * view and casts it to its field type, and unbind nulls those fields and the stored target.
 */
package com.galmetra.android.defaults.link.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class LinkConnectionActivity_ViewBinding implements Unbinder {
  private LinkConnectionActivity target;

  public LinkConnectionActivity_ViewBinding(LinkConnectionActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LinkConnectionActivity_ViewBinding(LinkConnectionActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mLinkTitle = Utils.findRequiredViewAsType(source, R.id.link_title, "field 'mLinkTitle'", RelativeLayout.class);
    target.mLinkConnectionEt = Utils.findRequiredViewAsType(source, R.id.link_connection_et, "field 'mLinkConnectionEt'", EditText.class);
    target.mLinkConnectionTv = Utils.findRequiredViewAsType(source, R.id.link_connection_tv, "field 'mLinkConnectionTv'", TextView.class);
    target.mLinkConnectionFl = Utils.findRequiredViewAsType(source, R.id.link_connection_fl, "field 'mLinkConnectionFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LinkConnectionActivity target = this.target;
    // The first unbind clears target, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mLinkTitle = null;
    target.mLinkConnectionEt = null;
    target.mLinkConnectionTv = null;
    target.mLinkConnectionFl = null;
  }
}
