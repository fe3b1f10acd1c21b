/*
 * Connects MapIndexActivity's view fields to the views in its layout by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. Each lookup fails if the view is missing or has
 * another type.
 */
package com.galmetra.android.defaults.map.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class MapIndexActivity_ViewBinding implements Unbinder {
  private MapIndexActivity target;

  public MapIndexActivity_ViewBinding(MapIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapIndexActivity_ViewBinding(MapIndexActivity target, View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.map_index_search_et, "field 'mSearchEt'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.map_index_listview, "field 'mListview'", TbcListView.class);
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapIndexActivity target = this.target;
    // A second unbind throws, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mListview = null;
    target.mReturnBtn = null;
  }
}
