/*
 * Fills the five view fields of UcVerificationCodePop.ViewHolder from a root view by their ids,
 * and clears them again on unbind. The holder's constructor triggers this binding through
 * ButterKnife.bind, so the fields are set before the popup wires any listeners.
 */
package com.galmetra.android.defaults.uc.weiget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;

public class UcVerificationCodePop$ViewHolder_ViewBinding implements Unbinder {
  private UcVerificationCodePop.ViewHolder target;

  public UcVerificationCodePop$ViewHolder_ViewBinding(UcVerificationCodePop.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted field name only labels that error message.
    target.mUcVerificationDialogEdittext = Utils.findRequiredViewAsType(source, R.id.uc_verification_pop_edittext, "field 'mUcVerificationDialogEdittext'", EditTextWithClear.class);
    target.mUcVerificationDialogImg = Utils.findRequiredViewAsType(source, R.id.uc_verification_pop_img, "field 'mUcVerificationDialogImg'", ImageView.class);
    target.mUcVerificationDialogLayout = Utils.findRequiredViewAsType(source, R.id.uc_verification_pop_layout, "field 'mUcVerificationDialogLayout'", LinearLayout.class);
    target.mUcVerificationDialogCancel = Utils.findRequiredViewAsType(source, R.id.uc_verification_pop_cancel, "field 'mUcVerificationDialogCancel'", TextView.class);
    target.mUcVerificationDialogSure = Utils.findRequiredViewAsType(source, R.id.uc_verification_pop_sure, "field 'mUcVerificationDialogSure'", TextView.class);
  }

  @Override
  public void unbind() {
    UcVerificationCodePop.ViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the holder, even while its
    // fields are being nulled.
    this.target = null;

    target.mUcVerificationDialogEdittext = null;
    target.mUcVerificationDialogImg = null;
    target.mUcVerificationDialogLayout = null;
    target.mUcVerificationDialogCancel = null;
    target.mUcVerificationDialogSure = null;
  }
}
