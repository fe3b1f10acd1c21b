/*
 * Butter Knife binding for ResetPwSendEmailActivity: it assigns the return button and the tip text
 * view from a root view, and unbind sets them back to null.
 */
package com.galmetra.android.defaults.uc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class ResetPwSendEmailActivity_ViewBinding implements Unbinder {
  private ResetPwSendEmailActivity target;

  public ResetPwSendEmailActivity_ViewBinding(
      ResetPwSendEmailActivity target) {
    // When only the activity is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwSendEmailActivity_ViewBinding(ResetPwSendEmailActivity target,
      View source) {
    this.target = target;

    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.reset_pw_send_email_tip_tv, "field 'mTipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPwSendEmailActivity target = this.target;
    // Throws on a second unbind, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mTipTv = null;
  }
}
