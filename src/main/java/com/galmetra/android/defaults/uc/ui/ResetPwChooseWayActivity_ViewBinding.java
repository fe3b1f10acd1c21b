/*
 * Binds ResetPwChooseWayActivity's two option buttons by id and clears them on unbind. A missing
 * view, or a view of another type, fails at construction.
 */
package com.galmetra.android.defaults.uc.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class ResetPwChooseWayActivity_ViewBinding implements Unbinder {
  private ResetPwChooseWayActivity target;

  public ResetPwChooseWayActivity_ViewBinding(ResetPwChooseWayActivity target) {
    // Looks up views in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwChooseWayActivity_ViewBinding(ResetPwChooseWayActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the lookup fails.
    target.mByPhoneBtn = Utils.findRequiredViewAsType(source, R.id.reset_pw_choose_way_phone_btn, "field 'mByPhoneBtn'", RelativeLayout.class);
    target.mByEmailBtn = Utils.findRequiredViewAsType(source, R.id.reset_pw_choose_way_email_btn, "field 'mByEmailBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResetPwChooseWayActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mByPhoneBtn = null;
    target.mByEmailBtn = null;
  }
}
