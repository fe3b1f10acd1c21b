/*
 * Shows the user's groups in a RecyclerView, each row with a fixed group icon and the group name,
 * and reports a tap with the group's id and name to an OnGroupClickListener set by the host. The
 * list starts empty and is swapped wholesale through updateData, which triggers a full rebind.
 */
package com.galmetra.android.defaults.eim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.eim.domain.EimGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组适配器
 */
public class EimGroupListAdapter extends RecyclerView.Adapter<EimGroupListAdapter.GroupViewHolder> {
    private List<EimGroup> mEimGroups;
    private OnGroupClickListener mOnGroupClickListener;

    public EimGroupListAdapter() {
        mEimGroups = new ArrayList<>();
    }

    @Override
    public EimGroupListAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the layout parameters from
        // the item layout's root.
        View convertView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.eim_group_list_item, null);
        return new GroupViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        // A null list passed to updateData is treated as empty.
        return mEimGroups == null ? 0 : mEimGroups.size();
    }

    /**
     * 更新群数据
     *
     * @param eimGroupList 群组列表数据
     */
    public void updateData(List<EimGroup> eimGroupList) {
        mEimGroups = eimGroupList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final EimGroup group = mEimGroups.get(position);
        // Every group gets the same drawable; only the name varies.
        holder.icon.setImageResource(R.drawable.eim_group_bg);
        holder.name.setText(group.getGroupName());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnGroupClickListener before any tap, because
                // it is called without a null check.
                mOnGroupClickListener.onGroupItemlick(group.getGroupId(), group.getGroupName());
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        mOnGroupClickListener = onGroupClickListener;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        RelativeLayout itemLayout;

        public GroupViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.eim_group_item_icon_iv);
            name = view.findViewById(R.id.eim_group_item_name_tv);
            itemLayout = view.findViewById(R.id.eim_group_item_layout);
        }
    }

    public interface OnGroupClickListener {
        void onGroupItemlick(String groupId, String groupName);
    }
}
