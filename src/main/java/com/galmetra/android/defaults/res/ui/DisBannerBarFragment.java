/*
 * One page of a promotion banner: shows the image from imageUrl and on tap opens the promotion
 * detail through ExtendBarUtils. All six values travel in the fragment arguments, written by
 * newInstance and read back in onCreateView, so the fragment must be created through newInstance
 * or getArguments is null.
 */
package com.galmetra.android.defaults.res.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.home.util.ExtendBarUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

/**
 * 推广栏的一页：显示推广图片，点击按推广类型打开详情
 */
public class DisBannerBarFragment extends Fragment {

    public static DisBannerBarFragment newInstance(String sourceType, String linkTitle, String imageUrl,
            String resourceId, String linkUrl, String popularizeId) {
        DisBannerBarFragment fragment = new DisBannerBarFragment();
        Bundle args = new Bundle();
        args.putString("sourceType", sourceType);
        args.putString("linkTitle", linkTitle);
        args.putString("imageUrl", imageUrl);
        args.putString("resourceId", resourceId);
        args.putString("linkUrl", linkUrl);
        args.putString("popularizeId", popularizeId);
        // The framework keeps arguments when it recreates the fragment, so values stored here
        // survive that, while plain fields would not.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        View view = inflater.inflate(R.layout.dis_banner_bar_fragment, container, false);
        ImageView image = view.findViewById(R.id.dis_banner_bar_image);
        ImageLoader.setImageView(image, args.getString("imageUrl"), R.drawable.default_cover_s, this);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps the guard reports as fast repeats are ignored.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The order here differs from newInstance: sourceType, linkUrl, linkTitle,
                // popularizeId, resourceId.
                ExtendBarUtils.intentExtendBarDetail(getActivity(), args.getString("sourceType"),
                        args.getString("linkUrl"), args.getString("linkTitle"),
                        args.getString("popularizeId"), args.getString("resourceId"));
            }
        });
        return view;
    }
}
