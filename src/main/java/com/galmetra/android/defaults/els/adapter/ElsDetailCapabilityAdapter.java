/*
 * Binds each map item to a row with a heading and a wrapping group of label chips. The map key
 * becomes the heading, followed by a colon. Each string in that key's list becomes a TextView chip
 * added to the row's FlowLayout.
 */
package com.galmetra.android.defaults.els.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.util.FlowLayout;
import com.galmetra.android.mc.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ElsDetailCapabilityAdapter extends BaseQuickAdapter<Map<String,List<String>>, BaseViewHolder> {

    public ElsDetailCapabilityAdapter(List<Map<String,List<String>>> qualityVOS) {
        super(R.layout.els_intro_fragment_new2_capability_item_view, qualityVOS);
    }

    /**
     * Chips use 12sp text and 6dp horizontal padding, converted to pixels for the current screen,
     * on a shaped background.
     */
    private TextView buildLabel(String labelStr) {
        TextView label = new TextView(getContext());
        label.setText(labelStr);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setPadding(DensityUtils.dpToPx(getContext(),6f), 0, DensityUtils.dpToPx(getContext(),6f), 0);
        label.setBackgroundResource(R.drawable.els_detail_capability_item_shape);
        return label;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,List<String>> item) {
        List<String> data=new ArrayList<>();
        // If a map holds several keys, each pass overwrites both the heading and data, so the last
        // key in iteration order wins. An empty map leaves the heading as it was and adds no
        // chips.
        Object[] objects = item.keySet().toArray();
        for (Object o:objects){
            helper.setText(R.id.textView2,o.toString()+":");
            data= item.get(o.toString());
        }

        ((FlowLayout) helper.itemView.findViewById(R.id.flow)).removeAllViews();
        if (data!=null){
            // The FlowLayout is cleared first, so a recycled item view drops the chips from
            // earlier binds.
            for (String lablStr:data){
                FlowLayout flowLayout =helper.itemView.findViewById(R.id.flow);
                flowLayout.addView(buildLabel(lablStr));
            }
        }


    }

}
