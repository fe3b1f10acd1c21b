/*
 * Wires the playback speed popup's holder to its seven views when built and detaches them on
 * unbind.
 */
package com.galmetra.android.defaults.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class LiveSpeedPop$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private LiveSpeedPop.ViewHolder target;

  /**
   * Each required lookup fails with an exception if the id is missing from source or names a view
   * of a different type.
   */
  public LiveSpeedPop$ViewHolder_ViewBinding(LiveSpeedPop.ViewHolder target, View source) {
    this.target = target;

    target.mLiveHalf = Utils.findRequiredViewAsType(source, R.id.live_half, "field 'mLiveHalf'", RadioButton.class);
    target.mLiveNormal = Utils.findRequiredViewAsType(source, R.id.live_normal, "field 'mLiveNormal'", RadioButton.class);
    target.mLiveOneQuartern = Utils.findRequiredViewAsType(source, R.id.live_one_quartern, "field 'mLiveOneQuartern'", RadioButton.class);
    target.mLiveOneHalf = Utils.findRequiredViewAsType(source, R.id.live_one_half, "field 'mLiveOneHalf'", RadioButton.class);
    target.mLiveTwo = Utils.findRequiredViewAsType(source, R.id.live_two, "field 'mLiveTwo'", RadioButton.class);
    // The RadioGroup is what the popup attaches its change listener to.
    target.mLiveSpeedGroup = Utils.findRequiredViewAsType(source, R.id.live_speed_group, "field 'mLiveSpeedGroup'", RadioGroup.class);
    target.mLiveSpeedView = Utils.findRequiredViewAsType(source, R.id.live_speed_view, "field 'mLiveSpeedView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field first makes a repeated unbind throw rather than
    // clear the holder twice.
    LiveSpeedPop.ViewHolder target = this.target;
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
