/*
 * Lists TopQuality entries, binding each entry's quality name into the text view of the
 * els_capability_item layout.
 */
package com.galmetra.android.defaults.els.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.TopQuality;

import java.util.List;

public class ElsCapabilityAdapter extends BaseQuickAdapter<TopQuality, BaseViewHolder> {
    public ElsCapabilityAdapter(List<TopQuality> qualityVOS) {
        // The given list becomes the adapter's data, and each row inflates the capability item
        // layout.
        super(R.layout.els_capability_item, qualityVOS);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopQuality qualityVO) {
        baseViewHolder.setText(R.id.els_capability_item_name_tv, qualityVO.getQualityName());
    }
}
