/*
 * Pager adapter that serves fragments from the list given at construction. The page count is the
 * list size, so there are exactly as many pages as fragments passed in.
 */
package com.galmetra.android.defaults.dis.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 话题详情的四个标签页
 */
public class DisTopicViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public DisTopicViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
