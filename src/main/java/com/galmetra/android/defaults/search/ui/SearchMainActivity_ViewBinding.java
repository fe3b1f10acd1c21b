package com.galmetra.android.defaults.search.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class SearchMainActivity_ViewBinding implements Unbinder {
  private SearchMainActivity target;

  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    // Binds against the window's decor view, so the views in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMainActivity_ViewBinding(SearchMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.search_main_history_result_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mTabsListView = Utils.findRequiredViewAsType(source, R.id.search_main_tabs_listview, "field 'mTabsListView'", GridView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_main_history_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.search_main_search_empty_textview, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultLayout = null;
    target.mTabsListView = null;
    target.mViewPager = null;
    target.mEmptyView = null;
  }
}
