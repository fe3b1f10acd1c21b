/*
 * Butter Knife binding for ResetPwPhoneSeccodeActivity: it finds the six annotated views under a
 * root view and assigns them to the activity's fields, and unbind clears those fields again.
 */
package com.galmetra.android.defaults.uc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;

public class ResetPwPhoneSeccodeActivity_ViewBinding implements Unbinder {
  private ResetPwPhoneSeccodeActivity target;

  public ResetPwPhoneSeccodeActivity_ViewBinding(
      ResetPwPhoneSeccodeActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched for
    // the views.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwPhoneSeccodeActivity_ViewBinding(ResetPwPhoneSeccodeActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // appears in the error raised when the view is missing or of another type.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.reset_pw_phone_seccode_main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.reset_pw_phone_seccode_phone_num_tv, "field 'mPhoneNumTv'", TextView.class);
    target.mSeccodeEt = Utils.findRequiredViewAsType(source, R.id.reset_pw_phone_seccode_et, "field 'mSeccodeEt'", EditTextWithClear.class);
    target.mNextStepBtn = Utils.findRequiredViewAsType(source, R.id.reset_pw_phone_seccode_next_step_btn, "field 'mNextStepBtn'", Button.class);
    target.mResentTv = Utils.findRequiredViewAsType(source, R.id.reset_pw_phone_seccode_resent_tv, "field 'mResentTv'", TextView.class);
    target.mTimerTv = Utils.findRequiredViewAsType(source, R.id.reset_pw_phone_seccode_timer, "field 'mTimerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPwPhoneSeccodeActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;
    target.mPhoneNumTv = null;
    target.mSeccodeEt = null;
    target.mNextStepBtn = null;
    target.mResentTv = null;
    target.mTimerTv = null;
  }
}
