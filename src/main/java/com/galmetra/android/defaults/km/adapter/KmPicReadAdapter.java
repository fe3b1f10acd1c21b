/*
 * Shows a list of image files from local paths, loading each one with Glide into the item's image
 * and labelling it with its 1-based place and the item count.
 */
package com.galmetra.android.defaults.km.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;

import java.io.File;
import java.util.ArrayList;

public class KmPicReadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity mActivity;

    public KmPicReadAdapter(Activity activity, ArrayList<String> data) {
        super(R.layout.km_pic_read_adapter_item, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        Glide.with(mActivity).load(new File(s)).into((ImageView) baseViewHolder.getView(R.id.ivKmPicItem));
        // Position plus one over the total, so the third of five images reads "3/5".
        baseViewHolder.setText(R.id.tvKmPicItem,(baseViewHolder.getAdapterPosition() + 1) + "/" + getItemCount());
    }
}
