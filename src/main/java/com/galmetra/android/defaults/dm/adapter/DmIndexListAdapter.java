/*
 * Lists downloaded items, each either a whole course or a knowledge item, with name and size text
 * and an edit mode for multi-select. The document's type string picks both the row text and which
 * click callback runs. Selection is a set of document ids that setEditMode and the selection
 * methods change without refreshing rows.
 */
package com.galmetra.android.defaults.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.util.DmCourseUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 已下载列表：课程与知识
 */
public class DmIndexListAdapter extends RecyclerView.Adapter<DmListItemHolder> {

    public interface OnItemClickListener {
        void onCourseClick(String courseId);

        void onKmClick(KnowledgeInfo kminfo);

        void onItemSelected(boolean hasSelected, DmDocument dmdocument);
    }

    private final Context mContext;
    private final List<DmDocument> mList = new ArrayList<>();
    private final Set<String> mSelectedIds = new HashSet<>();
    private boolean mEditMode;
    private OnItemClickListener mListener;

    public DmIndexListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void updateData(List<DmDocument> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // Leaving edit mode clears all selected ids, while entering it keeps any already chosen.
        mEditMode = editMode;
        if (!editMode) mSelectedIds.clear();
    }

    public void setSelectedById(String id) {
        mSelectedIds.add(id);
    }

    public void removeSelectedById(String id) {
        mSelectedIds.remove(id);
    }

    public void setAllSelected() {
        for (DmDocument doc : mList) mSelectedIds.add(doc.getId());
    }

    public void removeAllSelected() {
        mSelectedIds.clear();
    }

    @Override public DmListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DmListItemHolder(LayoutInflater.from(mContext).inflate(R.layout.dm_list_item, parent, false));
    }

    @Override public void onBindViewHolder(DmListItemHolder holder, int position) {
        final DmDocument doc = mList.get(position);
        // Only the exact type "course" is treated as a course; any other type, including null, is
        // read as a knowledge item.
        if ("course".equals(doc.getType())) {
            DmCourse course = doc.getCourseInfo();
            holder.nameTv.setText(course.getCourseName());
            // Course rows show the file count followed by the total downloaded size, with a
            // missing size counted as 0.
            long size = course.getDownloadTotalSize() == null ? 0 : course.getDownloadTotalSize();
            holder.infoTv.setText(doc.getChildCount() + "个文件  " + DmCourseUtil.bytes2mb(size));
        } else {
            KnowledgeInfo km = doc.getKmInfo();
            holder.nameTv.setText(km.getKnowledgeName());
            // Knowledge rows show only the file size, or 0 when it is missing.
            holder.infoTv.setText(DmCourseUtil.bytes2mb(km.getFileSize() == null ? 0 : km.getFileSize()));
        }
        holder.progressBar.setVisibility(View.GONE);
        // selected is captured at bind time, so an edit-mode tap reports the state from the last
        // bind.
        final boolean selected = mSelectedIds.contains(doc.getId());
        holder.showCheck(mEditMode, selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener == null) return;
                // Edit mode takes priority over the type; outside it, courses report the document
                // id and knowledge items pass their whole info object.
                if (mEditMode) {
                    mListener.onItemSelected(selected, doc);
                } else if ("course".equals(doc.getType())) {
                    mListener.onCourseClick(doc.getId());
                } else {
                    mListener.onKmClick(doc.getKmInfo());
                }
            }
        });
    }

    @Override public int getItemCount() {
        return mList.size();
    }
}
