/*
 * Screen that shows headline channels as swipeable pages with a tab strip above them. onCreate
 * inflates the layout, finds the strip and the pager, then asks the presenter to load the
 * channels. The presenter calls back showKategoryBar, which wraps the list in a
 * HeadlinePagerAdapter and binds the strip to the pager.
 */
package com.galmetra.android.defaults.headline.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.headline.adapter.HeadlinePagerAdapter;
import com.galmetra.android.defaults.headline.domain.HeadlineChannel;
import com.galmetra.android.defaults.headline.presenter.HeadlineIndexPresenter;
import com.galmetra.android.defaults.headline.util.CategoryTabStrip;
import com.galmetra.android.defaults.headline.view.HeadlineIndexView;

import java.util.List;

public class HeadlineIndexActivity extends BaseMVPActivity<HeadlineIndexPresenter> implements HeadlineIndexView {
	
	private CategoryTabStrip mCategoryTabStrip;
	private ViewPager mViewPager;
	
	@Override
	protected HeadlineIndexPresenter initPresenter() {
		return new HeadlineIndexPresenter(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headline_index);
		
		// The views must be found before loadData, because the presenter's callback writes into
		// mViewPager and mCategoryTabStrip.
		initComponents();
		loadData();
	}

	private void initComponents() {
		initFinishBtn(R.id.return_btn);
		mCategoryTabStrip = (CategoryTabStrip)findViewById(R.id.hl_index_top_bar_tab);
		mViewPager = (ViewPager)findViewById(R.id.hl_index_viewpager);
	}
	
	private void loadData() {
		mPresenter.getHeadlineCategorys();
	}

	@Override
	public void showKategoryBar(List<HeadlineChannel> categoryList) {
		HeadlinePagerAdapter adapter = new HeadlinePagerAdapter(categoryList, getSupportFragmentManager());
		// The adapter must be set before setViewPager, which throws IllegalStateException when the
		// pager has no adapter. It also reads the adapter's page count and titles to build the
		// tabs.
		mViewPager.setAdapter(adapter);
		mCategoryTabStrip.setViewPager(mViewPager);
	}
}
