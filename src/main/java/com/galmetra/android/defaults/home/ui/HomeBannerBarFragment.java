/*
 * One page of the home promotion banner: a single image whose click opens the promoted target.
 * newInstance packs six strings into the arguments bundle. onCreateView reads them back to load
 * the image and, on click, passes type, link, title, promotion id and resource id to
 * ExtendBarUtils.
 */
package com.galmetra.android.defaults.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.home.util.ExtendBarUtils;

/**
 * 首页推广栏的一页
 */
public class HomeBannerBarFragment extends Fragment {

    /**
     * Use this factory instead of the constructor. Fragment arguments survive re-creation by the
     * system, while constructor fields would not.
     */
    public static HomeBannerBarFragment newInstance(String type, String title, String imgUrl, String resourceId,
                                                    String linkUrl, String popularizeId) {
        HomeBannerBarFragment fragment = new HomeBannerBarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("resourceId", resourceId);
        bundle.putString("linkUrl", linkUrl);
        bundle.putString("popularizeId", popularizeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // The inflated root is cast straight to ImageView, so the layout's root must be an
        // ImageView or this throws ClassCastException.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.home_banner_bar_fragment, container, false);
        // home_banner_default is passed to ImageLoader as the fallback image, and this fragment is
        // passed as the lifecycle owner of the load.
        ImageLoader.setImageView(imageView, args.getString("imgUrl"), R.drawable.home_banner_default, this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order differs from newInstance: the link comes before the title,
                // and popularizeId before resourceId. Keep that order when changing either side.
                ExtendBarUtils.intentExtendBarDetail(getActivity(), args.getString("type"), args.getString("linkUrl"),
                        args.getString("title"), args.getString("popularizeId"), args.getString("resourceId"));
            }
        });
        return imageView;
    }
}
