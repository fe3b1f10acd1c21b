/*
 * Copies the verification popup's seven views from a given root view into the ViewHolder's
 * annotated fields and sets them back to null on unbind. There is no single-argument constructor,
 * so a caller must always supply the root view.
 */
package com.galmetra.android.defaults.exam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

/**
 * ButterKnife.bind(this, view) in ExamVerificationCodePop.ViewHolder resolves to this class.
 */
public class ExamVerificationCodePop$ViewHolder_ViewBinding implements Unbinder {
  private ExamVerificationCodePop.ViewHolder target;

  public ExamVerificationCodePop$ViewHolder_ViewBinding(ExamVerificationCodePop.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or the wrong view class throws. The quoted field
    // description names the field in that error.
    target.mTvExamVerificationCodeNumber = Utils.findRequiredViewAsType(source, R.id.tvExamVerificationCodeNumber, "field 'mTvExamVerificationCodeNumber'", TextView.class);
    target.mEtExamVerificationCode = Utils.findRequiredViewAsType(source, R.id.etExamVerificationCode, "field 'mEtExamVerificationCode'", EditText.class);
    target.mTvExamVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvExamVerificationCode, "field 'mTvExamVerificationCode'", TextView.class);
    target.mTvExamVerificationCodeTimer = Utils.findRequiredViewAsType(source, R.id.tvExamVerificationCodeTimer, "field 'mTvExamVerificationCodeTimer'", TextView.class);
    target.mLlExamVerificationCode = Utils.findRequiredViewAsType(source, R.id.llExamVerificationCode, "field 'mLlExamVerificationCode'", LinearLayout.class);
    target.mTvExamVerificationCancel = Utils.findRequiredViewAsType(source, R.id.tvExamVerificationCancel, "field 'mTvExamVerificationCancel'", TextView.class);
    target.mTvExamVerificationCheck = Utils.findRequiredViewAsType(source, R.id.tvExamVerificationCheck, "field 'mTvExamVerificationCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamVerificationCodePop.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled.
    this.target = null;

    target.mTvExamVerificationCodeNumber = null;
    target.mEtExamVerificationCode = null;
    target.mTvExamVerificationCode = null;
    target.mTvExamVerificationCodeTimer = null;
    target.mLlExamVerificationCode = null;
    target.mTvExamVerificationCancel = null;
    target.mTvExamVerificationCheck = null;
  }
}
