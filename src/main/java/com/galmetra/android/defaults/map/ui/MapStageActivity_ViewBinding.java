/*
 * Binds the stage screen's views for Butter Knife. The constructor resolves each id in the given
 * root into the activity's fields, and unbind sets them back to null, after which the binding
 * cannot be used again.
 */
package com.galmetra.android.defaults.map.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;

public class MapStageActivity_ViewBinding implements Unbinder {
  private MapStageActivity target;

  public MapStageActivity_ViewBinding(MapStageActivity target) {
    // Defaults the lookup root to the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MapStageActivity_ViewBinding(MapStageActivity target, View source) {
    this.target = target;

    target.mMapStageRl = Utils.findRequiredViewAsType(source, R.id.map_stage_rl, "field 'mMapStageRl'", TbcRecyclerView.class);
    // These three views, and mMapStageStar, are bound as plain View with no class check, matching
    // their View-typed fields.
    target.mMapTwo = Utils.findRequiredView(source, R.id.map_two, "field 'mMapTwo'");
    target.mMapThree = Utils.findRequiredView(source, R.id.map_three, "field 'mMapThree'");
    target.mMapFour = Utils.findRequiredView(source, R.id.map_four, "field 'mMapFour'");
    target.mMapAdd = Utils.findRequiredViewAsType(source, R.id.map_add, "field 'mMapAdd'", RelativeLayout.class);
    target.mMapStageLl = Utils.findRequiredViewAsType(source, R.id.map_stage_ll, "field 'mMapStageLl'", LinearLayout.class);
    // The return control is bound here as a LinearLayout, unlike the TextView used on the search
    // screen, so this layout's return_btn must be of that class.
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", LinearLayout.class);
    target.mMapStageActivity = Utils.findRequiredViewAsType(source, R.id.map_stage_activity, "field 'mMapStageActivity'", RelativeLayout.class);
    target.mMapStageStar = Utils.findRequiredView(source, R.id.map_stage_star, "field 'mMapStageStar'");
  }

  @Override
  public void unbind() {
    MapStageActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapStageRl = null;
    target.mMapTwo = null;
    target.mMapThree = null;
    target.mMapFour = null;
    target.mMapAdd = null;
    target.mMapStageLl = null;
    target.mReturnBtn = null;
    target.mMapStageActivity = null;
    target.mMapStageStar = null;
  }
}
