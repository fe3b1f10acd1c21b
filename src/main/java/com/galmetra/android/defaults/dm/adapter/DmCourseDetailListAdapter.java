/*
 * Lists the sco chapters of one downloaded course as rows showing name and size, with an edit mode
 * for multi-select. Selection is a set of sco ids kept apart from the row list, so it survives
 * updateData for ids still present. setEditMode and the selection methods only change state; the
 * caller has to refresh rows to show the change.
 */
package com.galmetra.android.defaults.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.dm.util.DmCourseUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 已下载课程的章节列表
 */
public class DmCourseDetailListAdapter extends RecyclerView.Adapter<DmListItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(String scoId);

        void onItemSelect(boolean selected, DmSco sco);
    }

    private final Context mContext;
    private final List<DmSco> mList = new ArrayList<>();
    private final Set<String> mSelectedIds = new HashSet<>();
    private boolean mEditMode;
    private OnItemClickListener mListener;

    public DmCourseDetailListAdapter(List<DmSco> list, Context context) {
        mContext = context;
        // The given list is copied into the adapter's own list, and null starts it empty;
        // updateData, by contrast, requires a non-null list.
        if (list != null) mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void updateData(List<DmSco> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Leaving edit mode drops every selection.
        if (!editMode) mSelectedIds.clear();
    }

    public void setSelectedById(String id) {
        mSelectedIds.add(id);
    }

    public void removeSelectedById(String id) {
        mSelectedIds.remove(id);
    }

    public void setAllSelected() {
        for (DmSco sco : mList) mSelectedIds.add(sco.getScoId());
    }

    public void removeAllSelected() {
        mSelectedIds.clear();
    }

    @Override public DmListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DmListItemHolder(LayoutInflater.from(mContext).inflate(R.layout.dm_list_item, parent, false));
    }

    @Override public void onBindViewHolder(DmListItemHolder holder, int position) {
        final DmSco sco = mList.get(position);
        holder.nameTv.setText(sco.getScoName());
        // A missing total size is shown as 0 bytes.
        holder.infoTv.setText(DmCourseUtil.bytes2mb(sco.getTotal() == null ? 0 : sco.getTotal()));
        holder.progressBar.setVisibility(View.GONE);
        // The selected flag is captured at bind time, so a click reports the state from the last
        // bind; the row shows a new state only after it is bound again.
        final boolean selected = mSelectedIds.contains(sco.getScoId());
        holder.showCheck(mEditMode, selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener == null) return;
                if (mEditMode) {
                    // In edit mode a tap reports the selection state instead of opening the
                    // chapter.
                    mListener.onItemSelect(selected, sco);
                } else {
                    mListener.onItemClick(sco.getScoId());
                }
            }
        });
    }

    @Override public int getItemCount() {
        return mList.size();
    }
}
