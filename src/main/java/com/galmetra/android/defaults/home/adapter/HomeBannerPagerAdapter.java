/*
 * Serves a fixed list of HomeBannerBarFragment pages to a ViewPager. The list is held by
 * reference, a null list gives zero pages, and each page's title is its one-based position.
 */
package com.galmetra.android.defaults.home.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galmetra.android.defaults.home.ui.HomeBannerBarFragment;

import java.util.ArrayList;

public class HomeBannerPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<HomeBannerBarFragment> list;

    public HomeBannerPagerAdapter(FragmentManager fm, ArrayList<HomeBannerBarFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public HomeBannerBarFragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the title "1", and position 2 gets "3".
        return (position + 1) + "";
    }
}
