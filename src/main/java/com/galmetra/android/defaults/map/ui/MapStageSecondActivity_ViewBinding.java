/*
 * Binds the stage list activity's recycler view, container layout and return button by id into its
 * fields, and nulls them once on unbind; a missing or mistyped view fails as soon as the binder is
 * built.
 */
package com.galmetra.android.defaults.map.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;

public class MapStageSecondActivity_ViewBinding implements Unbinder {
  private MapStageSecondActivity target;

  public MapStageSecondActivity_ViewBinding(MapStageSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapStageSecondActivity_ViewBinding(MapStageSecondActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is absent under source or
    // has another type.
    target.mMapStageRl = Utils.findRequiredViewAsType(source, R.id.map_stage_rl, "field 'mMapStageRl'", TbcRecyclerView.class);
    target.mMapStageLl = Utils.findRequiredViewAsType(source, R.id.map_stage_ll, "field 'mMapStageLl'", LinearLayout.class);
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapStageSecondActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapStageRl = null;
    target.mMapStageLl = null;
    target.mReturnBtn = null;
  }
}
