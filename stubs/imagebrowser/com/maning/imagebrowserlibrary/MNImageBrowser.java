// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), a library no registry serves.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/** Builder of a full-screen image browser, shown as a dialog: swipe between images, tap closes. */
public class MNImageBrowser {
    private final Context context;
    private int currentPosition;
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private OnLongClickListener onLongClickListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public void show() {
        // This stub shows the browser in a full-screen Dialog over the caller, while
        // MNImageBrowser opens its own browser activity.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // This is null unless the context given to with() is a FragmentActivity, whereas the
        // library hands the listener its browser activity.
        final FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(context);
                final ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(imageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ProgressBar progressView = new ProgressBar(context);
                progressView.setVisibility(View.GONE);
                page.addView(progressView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                final String url = imageList.get(position);
                if (imageEngine != null) imageEngine.loadImage(context, url, imageView, progressView, null);
                imageView.setOnClickListener(v -> dialog.dismiss());
                imageView.setOnLongClickListener(v -> {
                    if (onLongClickListener != null) onLongClickListener.onLongClick(activity, imageView, position, url);
                    return true;
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(currentPosition, false);
        dialog.setContentView(pager);
        dialog.show();
    }
}
