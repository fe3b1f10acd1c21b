/*
 * Serves a caller-supplied list of fragments to a ViewPager, which updateData can replace.
 */
package com.galmetra.android.defaults.uc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HelpViewPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> list;

	public HelpViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm);
		this.list = list;
	}

	public HelpViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void updateData(ArrayList<Fragment> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		// A null list, as left by the one-argument constructor, reports zero pages, so getItem is
		// not reached.
		return list == null ? 0 : list.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are 1-based: position 0 shows "1".
		return position+1+"";
	}
}
