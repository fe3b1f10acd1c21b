/*
 * Adds nothing of its own: one page per fragment in the given list, in list order, exactly as the
 * parent adapter does.
 */
package com.galmetra.android.defaults.els.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** The course detail's and the search's pager: the same fragment list as {@link ElsViewPagerAdapter}. */
public class ElsDetailPagerAdapter extends ElsViewPagerAdapter {

    public ElsDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
