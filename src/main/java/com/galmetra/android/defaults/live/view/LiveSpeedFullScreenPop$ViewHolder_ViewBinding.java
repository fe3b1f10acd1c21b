/*
 * Binds the full-screen speed popup's holder to its seven views on construction and nulls them
 * again on unbind.
 */
package com.galmetra.android.defaults.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class LiveSpeedFullScreenPop$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state makes a second unbind throw IllegalStateException.
   */
  private LiveSpeedFullScreenPop.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, so the full-screen
   * layout must hold all seven ids.
   */
  public LiveSpeedFullScreenPop$ViewHolder_ViewBinding(
      LiveSpeedFullScreenPop.ViewHolder target, View source) {
    this.target = target;

    target.mLiveHalf = Utils.findRequiredViewAsType(source, R.id.live_half, "field 'mLiveHalf'", RadioButton.class);
    target.mLiveNormal = Utils.findRequiredViewAsType(source, R.id.live_normal, "field 'mLiveNormal'", RadioButton.class);
    target.mLiveOneQuartern = Utils.findRequiredViewAsType(source, R.id.live_one_quartern, "field 'mLiveOneQuartern'", RadioButton.class);
    target.mLiveOneHalf = Utils.findRequiredViewAsType(source, R.id.live_one_half, "field 'mLiveOneHalf'", RadioButton.class);
    target.mLiveTwo = Utils.findRequiredViewAsType(source, R.id.live_two, "field 'mLiveTwo'", RadioButton.class);
    // The group is bound alongside its five buttons; the popup listens on the group, not on each
    // button.
    target.mLiveSpeedGroup = Utils.findRequiredViewAsType(source, R.id.live_speed_group, "field 'mLiveSpeedGroup'", RadioGroup.class);
    target.mLiveSpeedView = Utils.findRequiredViewAsType(source, R.id.live_speed_view, "field 'mLiveSpeedView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are nulled, so after this returns the holder's fields
    // hold no views.
    LiveSpeedFullScreenPop.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveHalf = null;
    target.mLiveNormal = null;
    target.mLiveOneQuartern = null;
    target.mLiveOneHalf = null;
    target.mLiveTwo = null;
    target.mLiveSpeedGroup = null;
    target.mLiveSpeedView = null;
  }
}
