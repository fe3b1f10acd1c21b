/*
 * Butter Knife binding for MeSettingActivity: it looks up the three annotated TextViews in a
 * source view and stores them in the activity's fields, and unbind sets them back to null.
 */
package com.galmetra.android.defaults.me.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class MeSettingActivity_ViewBinding implements Unbinder {
  private MeSettingActivity target;

  public MeSettingActivity_ViewBinding(MeSettingActivity target) {
    // With no source view given, the lookup uses the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeSettingActivity_ViewBinding(MeSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // the wrong type.
    target.tvSettingPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvSettingPrivacyPolicy, "field 'tvSettingPrivacyPolicy'", TextView.class);
    target.tvDebugGenerateApkTime = Utils.findRequiredViewAsType(source, R.id.tvDebugGenerateApkTime, "field 'tvDebugGenerateApkTime'", TextView.class);
    target.tvSettingDebugInvisible = Utils.findRequiredViewAsType(source, R.id.tvSettingDebugInvisible, "field 'tvSettingDebugInvisible'", TextView.class);
  }

  @Override
  public void unbind() {
    MeSettingActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingPrivacyPolicy = null;
    target.tvDebugGenerateApkTime = null;
    target.tvSettingDebugInvisible = null;
  }
}
