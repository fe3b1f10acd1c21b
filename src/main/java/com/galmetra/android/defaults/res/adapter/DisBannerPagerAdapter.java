/*
 * Serves a fixed list of banner fragments to a ViewPager, with pages titled by their 1-based
 * position.
 */
package com.galmetra.android.defaults.res.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 课程推荐bannerBar页面的ViewPagerAdapter
 *
 */
public class DisBannerPagerAdapter extends FragmentPagerAdapter {

	private List<? extends Fragment> list;
 
	public DisBannerPagerAdapter(FragmentManager fm,
							   List<? extends Fragment> list) {
		super(fm);
		this.list = list;
	}

	/**
	 * 获取item
	 * @param position 位置
	 * @return 返回
	 */
	@Override
	public Fragment getItem(int position) {
		return list.get(position); 
	}

	/**
	 * 获取视图个数
	 * @return 返回
	 */
	@Override
	public int getCount() { 
		// A null list counts as zero pages, but getItem has no such guard.
		return list == null ? 0 : list.size();
	}

	/**
	 * 获得pageTitle
	 * @param position 位置
	 * @return 返回
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 gives the title "1", and position 4 gives "5".
		return "" + (position + 1);
	}

}
