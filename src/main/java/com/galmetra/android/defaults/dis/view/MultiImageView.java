/*
 * Lays out photos as a grid of vertical rows, each holding up to three square cells, and loads
 * every image with Glide. setList rebuilds the whole grid on each call. setIcon must come before
 * setList because the overlay icon is only added while building. Cell clicks report the cell's
 * index in the list to whatever listener is set at click time.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.dis.domain.PhotoInfo;

import java.util.List;

/**
 * 九宫格图片：每行三张，第一张可叠加图标（如视频播放）
 */
public class MultiImageView extends LinearLayout {

    private static final int COLUMNS = 3;
    private int iconRes;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<PhotoInfo> list) {
        removeAllViews();
        // Cell side is 90 density-independent pixels converted to device pixels; at density 3.0
        // that is 270 px.
        int size = (int) (getResources().getDisplayMetrics().density * 90);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on, so seven photos give rows of 3, 3 and
            // 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            Glide.with(getContext()).load(list.get(i).url).into(image);
            // Zero means no icon was set; when one is set, it covers only the first cell at full
            // cell size.
            if (i == 0 && iconRes != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(iconRes);
                cell.addView(icon, new FrameLayout.LayoutParams(size, size));
            }
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            // The right and bottom margins are 8 raw pixels, not scaled by density.
            lp.setMargins(0, 0, 8, 8);
            row.addView(cell, lp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
