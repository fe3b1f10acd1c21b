/*
 * Live main screen pager adapter; it adds nothing to ElsViewPagerAdapter, passing the fragment
 * manager and fragment list straight through.
 */
package com.galmetra.android.defaults.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galmetra.android.defaults.els.adapter.ElsViewPagerAdapter;

import java.util.List;

public class LiveMainViewPagerAdapter extends ElsViewPagerAdapter {

    public LiveMainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
