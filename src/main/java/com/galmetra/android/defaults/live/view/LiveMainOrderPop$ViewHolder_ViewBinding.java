/*
 * Binds and releases the eight views of the sort popup's holder: the constructor looks up each
 * required view by id in the source tree and stores it on the holder, and unbind nulls those
 * fields once.
 */
package com.galmetra.android.defaults.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class LiveMainOrderPop$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is what marks the bindings as cleared.
   */
  private LiveMainOrderPop.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested type,
   * so the layout must contain all eight ids.
   */
  public LiveMainOrderPop$ViewHolder_ViewBinding(LiveMainOrderPop.ViewHolder target,
      View source) {
    this.target = target;

    target.mLiveMainOrderNear2farTv = Utils.findRequiredViewAsType(source, R.id.live_main_order_near2far_tv, "field 'mLiveMainOrderNear2farTv'", TextView.class);
    target.mLiveMainOrderNear2far = Utils.findRequiredViewAsType(source, R.id.live_main_order_near2far, "field 'mLiveMainOrderNear2far'", RelativeLayout.class);
    target.mLiveMainOrderFar2nearTv = Utils.findRequiredViewAsType(source, R.id.live_main_order_far2near_tv, "field 'mLiveMainOrderFar2nearTv'", TextView.class);
    target.mLiveMainOrderFar2near = Utils.findRequiredViewAsType(source, R.id.live_main_order_far2near, "field 'mLiveMainOrderFar2near'", RelativeLayout.class);
    target.mLiveMainOrderHot2coldTv = Utils.findRequiredViewAsType(source, R.id.live_main_order_hot2cold_tv, "field 'mLiveMainOrderHot2coldTv'", TextView.class);
    target.mLiveMainOrderHot2cold = Utils.findRequiredViewAsType(source, R.id.live_main_order_hot2cold, "field 'mLiveMainOrderHot2cold'", RelativeLayout.class);
    target.mLiveMainOrderCold2hotTv = Utils.findRequiredViewAsType(source, R.id.live_main_order_cold2hot_tv, "field 'mLiveMainOrderCold2hotTv'", TextView.class);
    target.mLiveMainOrderCold2hot = Utils.findRequiredViewAsType(source, R.id.live_main_order_cold2hot, "field 'mLiveMainOrderCold2hot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copy to a local and clear the field before nulling views, so a second unbind call hits the
    // null check and throws instead of running again.
    LiveMainOrderPop.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveMainOrderNear2farTv = null;
    target.mLiveMainOrderNear2far = null;
    target.mLiveMainOrderFar2nearTv = null;
    target.mLiveMainOrderFar2near = null;
    target.mLiveMainOrderHot2coldTv = null;
    target.mLiveMainOrderHot2cold = null;
    target.mLiveMainOrderCold2hotTv = null;
    target.mLiveMainOrderCold2hot = null;
  }
}
