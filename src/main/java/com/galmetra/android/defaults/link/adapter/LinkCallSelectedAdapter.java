/*
 * Shows the selected contacts as a row of rounded-corner avatars and reports which one is tapped.
 * The adapter itself is the click listener for every inflated item, and onBindViewHolder stores
 * the bound position in the item's tag so onClick can find the contact again. setData replaces the
 * whole list and redraws every item.
 */
package com.galmetra.android.defaults.link.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkCallSelectedAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty so getItemCount works before setData is first called.
     */
    private List<EimContacts> data = new ArrayList<>();

    private onItemClickListener mOnItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the item's root in XML are not applied
        // against the RecyclerView.
        View inflate = View.inflate(parent.getContext(), R.layout.link_selected_list_item, null);
        inflate.setOnClickListener(this);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            ((Holder) holder).bind(data.get(position));
            // The tag is reset on every bind, so a recycled view always maps to the position it
            // currently shows.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<EimContacts> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Relies on the Integer position tag from onBindViewHolder; taps do nothing when no
            // listener is set.
            int index = (Integer) v.getTag();
            mOnItemClickListener.onClick(data.get(index));
        }
    }


    private class Holder extends RecyclerView.ViewHolder {

        private ImageView link_contacts_headImg;

        public Holder(View itemView) {
            super(itemView);
            link_contacts_headImg = (ImageView) itemView.findViewById(R.id.link_contacts_headImg);
        }

        public void bind(EimContacts eimContacts) {
            String faceUrl = eimContacts.getFaceUrl();
            // Loads the face URL into a square sized by mc_dp_38 with corner radius mc_dp_2, using
            // link_terminal as the fallback image.
            ImageLoader.setRoundCornerCoverImage(link_contacts_headImg, faceUrl, R.drawable.link_terminal,
                    ResourcesUtils.getDimen(R.dimen.mc_dp_38), ResourcesUtils.getDimen(R.dimen.mc_dp_38), ResourcesUtils.getDimen(R.dimen.mc_dp_2));
        }
    }

    public interface onItemClickListener {
        void onClick(EimContacts eimContacts);
    }


}
