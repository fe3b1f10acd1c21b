/*
 * Feeds a ViewPager one full-size image page per AudioMicroRel. Each page is a fresh ImageView,
 * and Glide loads the page's imgUrl into it. updateData keeps the caller's list itself rather than
 * a copy, then notifies the pager.
 */
package com.galmetra.android.defaults.ugc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;

import java.util.ArrayList;
import java.util.List;

/**
 * 制作页大图适配器：每页显示一张图片
 */
public class UgcMakePicViewpagerAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<AudioMicroRel> mAudioMicroRels = new ArrayList<>();

    public UgcMakePicViewpagerAdapter(Activity activity) {
        mActivity = activity;
    }

    public void updateData(List<AudioMicroRel> audioMicroRels) {
        mAudioMicroRels = audioMicroRels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mAudioMicroRels == null ? 0 : mAudioMicroRels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(mActivity) ties the load to the activity's lifecycle.
        Glide.with(mActivity).load(mAudioMicroRels.get(position).getImgUrl()).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so new images replace stale ones.
        return POSITION_NONE;
    }
}
