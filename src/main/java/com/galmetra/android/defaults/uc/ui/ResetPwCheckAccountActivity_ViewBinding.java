/*
 * Wires ResetPwCheckAccountActivity's annotated view fields to views looked up by id, and clears
 * those fields again on unbind. Each lookup fails at construction if a view is missing or has
 * another type, so the layout ids and the field types must stay in step.
 */
package com.galmetra.android.defaults.uc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;

public class ResetPwCheckAccountActivity_ViewBinding implements Unbinder {
  private ResetPwCheckAccountActivity target;

  public ResetPwCheckAccountActivity_ViewBinding(ResetPwCheckAccountActivity target) {
    // Without an explicit root, lookups run against the window's decor view, which holds the
    // content from setContentView. This binding must therefore be built after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwCheckAccountActivity_ViewBinding(ResetPwCheckAccountActivity target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.llResetCheckMain, "field 'mMainLayout'", LinearLayout.class);
    target.mCorpcodeEt = Utils.findRequiredViewAsType(source, R.id.reset_pw_check_account_corpcode_et, "field 'mCorpcodeEt'", EditTextWithClear.class);
    target.mLoginNameEt = Utils.findRequiredViewAsType(source, R.id.reset_pw_check_account_login_name_et, "field 'mLoginNameEt'", EditTextWithClear.class);
    target.mNextStepBtn = Utils.findRequiredViewAsType(source, R.id.reset_pw_check_account_next_step_btn, "field 'mNextStepBtn'", Button.class);
    target.tvResetPwdCheckAccountTips = Utils.findRequiredViewAsType(source, R.id.tvResetPwdCheckAccountTips, "field 'tvResetPwdCheckAccountTips'", TextView.class);
    target.mResetPwVerificationEdittext = Utils.findRequiredViewAsType(source, R.id.reset_pw_verification_edittext, "field 'mResetPwVerificationEdittext'", EditTextWithClear.class);
    target.mResetPwVerificationImg = Utils.findRequiredViewAsType(source, R.id.reset_pw_verification_img, "field 'mResetPwVerificationImg'", ImageView.class);
    target.mResetPwVerificationLayout = Utils.findRequiredViewAsType(source, R.id.reset_pw_verification_layout, "field 'mResetPwVerificationLayout'", RelativeLayout.class);
    target.mResetPwCheckAccountCorpcodeLl = Utils.findRequiredViewAsType(source, R.id.reset_pw_check_account_corpcode_ll, "field 'mResetPwCheckAccountCorpcodeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPwCheckAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above. The fields are then nulled
    // so the activity no longer holds its views.
    this.target = null;

    target.mMainLayout = null;
    target.mCorpcodeEt = null;
    target.mLoginNameEt = null;
    target.mNextStepBtn = null;
    target.tvResetPwdCheckAccountTips = null;
    target.mResetPwVerificationEdittext = null;
    target.mResetPwVerificationImg = null;
    target.mResetPwVerificationLayout = null;
    target.mResetPwCheckAccountCorpcodeLl = null;
  }
}
