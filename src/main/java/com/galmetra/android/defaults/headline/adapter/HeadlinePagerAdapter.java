/*
 * Turns a list of HeadlineChannel entries into tabbed pages. The page count is the list size, and
 * each position gets that channel's name as its title and a HeadlineNewsFragment built from the
 * same channel.
 */
package com.galmetra.android.defaults.headline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galmetra.android.defaults.headline.domain.HeadlineChannel;
import com.galmetra.android.defaults.headline.ui.HeadlineNewsFragment;

import java.util.List;

public class HeadlinePagerAdapter extends FragmentPagerAdapter {

	
	/**
	 * Kept as the caller's reference, so positions index straight into the caller's list.
	 */
	private List<HeadlineChannel> mCategoryList;
	
    public HeadlinePagerAdapter(List<HeadlineChannel> categoryList, FragmentManager fm) {
        super(fm);
        mCategoryList = categoryList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList.get(position).getChannelName();
    }

    @Override
    public Fragment getItem(int position) {
        return HeadlineNewsFragment.newInstance(mCategoryList.get(position));
    }
    
    @Override  
    public int getCount() {  
        return mCategoryList.size();  
    }  
}
