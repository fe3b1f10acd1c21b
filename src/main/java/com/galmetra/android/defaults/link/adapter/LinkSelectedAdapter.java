/*
 * RecyclerView adapter that shows the avatars of already selected contacts and reports taps on
 * them. The adapter itself is the click listener on every item. Each bind stores the item's
 * position as the view's tag, and onClick reads that tag back to find which contact to hand to
 * onItemClickListener.
 */
package com.galmetra.android.defaults.link.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选人员adapter
 */
public class LinkSelectedAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts as an empty list so getItemCount works before setData; setData replaces the reference
     * rather than copying.
     */
    private List<EimContacts> data;

    private onItemClickListener mOnItemClickListener;

    protected Context mContext;

    public LinkSelectedAdapter(Context context) {
        this.mContext = context;
        this.data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root does not get layout params from the
        // RecyclerView at inflate time.
        View view = View.inflate(parent.getContext(), R.layout.link_selected_list_item, null);
        view.setOnClickListener(this);
        return new LinkSelectedAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            ((Holder) holder).bind(data.get(position));
            // The position tag is refreshed on each bind so recycled views report their current
            // contact when clicked.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class Holder extends RecyclerView.ViewHolder {

        private ImageView link_contacts_headImg;

        public Holder(View itemView) {
            super(itemView);
            link_contacts_headImg = itemView.findViewById(R.id.link_contacts_headImg);
        }

        public void bind(EimContacts eimContacts) {
            String headImgUrl = eimContacts.getFaceUrl();
            ImageLoader.setRoundImageView(link_contacts_headImg, headImgUrl, R.drawable.link_terminal, mContext);
        }
    }

    /**
     * 设置数据源
     */
    public void setData(List<EimContacts> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (mOnItemClickListener != null) {
            int position = (Integer) v.getTag();
            mOnItemClickListener.onClick(data.get(position));
        }
    }

    public interface onItemClickListener {
        /**
         * 点击item回调
         */
        void onClick(EimContacts eimContacts);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
