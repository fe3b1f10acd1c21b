/*
 * Binds the search screen's views for Butter Knife. The constructor looks up each view by id in
 * the given root and assigns it to the matching field of the activity, and unbind sets those
 * fields back to null. A binding serves one activity; after unbind it holds no target and cannot
 * be used again.
 */
package com.galmetra.android.defaults.map.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // With no root given, lookups run on the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchActivity_ViewBinding(MapSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is absent from the layout or the view
    // is not of the stated class, naming the field from the description string.
    target.mMapSearchEt = Utils.findRequiredViewAsType(source, R.id.map_search_et, "field 'mMapSearchEt'", EditText.class);
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", TextView.class);
    target.mSearchMapListView = Utils.findRequiredViewAsType(source, R.id.search_map_list_view, "field 'mSearchMapListView'", TbcListView.class);
    target.mMapSearchLl = Utils.findRequiredViewAsType(source, R.id.map_search_ll, "field 'mMapSearchLl'", LinearLayout.class);
    target.mSearchMapHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.search_map_history_empty, "field 'mSearchMapHistoryEmpty'", TextView.class);
    target.mSearchMapMainHistoryListview = Utils.findRequiredViewAsType(source, R.id.search_map_main_history_listview, "field 'mSearchMapMainHistoryListview'", ListView.class);
    target.mSearchMainHistoryClear = Utils.findRequiredViewAsType(source, R.id.search_map_main_history_clear, "field 'mSearchMainHistoryClear'", TextView.class);
    target.mSearchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_map_history_ll, "field 'mSearchHistoryLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer references the
    // activity.
    this.target = null;

    target.mMapSearchEt = null;
    target.mReturnBtn = null;
    target.mSearchMapListView = null;
    target.mMapSearchLl = null;
    target.mSearchMapHistoryEmpty = null;
    target.mSearchMapMainHistoryListview = null;
    target.mSearchMainHistoryClear = null;
    target.mSearchHistoryLl = null;
  }
}
