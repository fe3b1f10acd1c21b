/*
 * Lists knowledge items in a RecyclerView inside a fragment, showing a cover chosen by file type,
 * the item name, and a category label followed by the file type. The list comes in through
 * setmKnowledgeInfos; the adapter only stores the reference and triggers no refresh itself.
 * Binding stores each item's knowledge id as the row view's tag, and the click listener set once
 * per created row reads that tag to start KnowledgeDownloadActivity with it as the knowledgeId
 * extra.
 */
package com.galmetra.android.defaults.km.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.km.ui.KnowledgeDownloadActivity;
import com.galmetra.android.defaults.km.util.KmUtil;

import java.util.List;

/**
 * 课件下载页面 课件显示Adapter
 */
public class KmDownloadFragmentAdapter extends
        RecyclerView.Adapter<KmDownloadFragmentAdapter.ViewHolder> {

    private List<KnowledgeInfo> mKnowledgeInfos;
    Fragment mFragment;
    LayoutInflater mLayoutInflater;
    public void setmKnowledgeInfos(List<KnowledgeInfo> mKnowledgeInfos) {
        this.mKnowledgeInfos = mKnowledgeInfos;
    }

    public KmDownloadFragmentAdapter(Fragment fragment) {
        // Uses getActivity at construction, so the fragment must already be attached when the
        // adapter is built.
        mLayoutInflater = LayoutInflater.from(fragment.getActivity());
        mFragment = fragment;
    }

    @Override
    public KmDownloadFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.course_download_fragment_item, parent, false);
        KmDownloadFragmentAdapter.ViewHolder holder = new KmDownloadFragmentAdapter.ViewHolder(view);
        // One listener per created view; because holders are reused for other positions, it reads
        // the id from the tag at click time instead of capturing an item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                String knowledgeId = (String) clickedView.getTag();
                Intent intent = new Intent();
                intent.setClass(mFragment.getActivity(), KnowledgeDownloadActivity.class);
                intent.putExtra("knowledgeId", knowledgeId);
                mFragment.getActivity().startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(KmDownloadFragmentAdapter.ViewHolder holder, int position) {
        // Called only for positions below getItemCount, which is 0 while the list is null, so no
        // get happens on a null list.
        KnowledgeInfo courseDownloadInfo = mKnowledgeInfos.get(position);
        holder.itemView.setTag(courseDownloadInfo.getKnowledgeId());
        String fileType = courseDownloadInfo.getFileType();
        holder.coverImageView.setImageResource(KmUtil.getFileTypeCover(fileType));
        holder.nameTextView.setText(courseDownloadInfo.getKnowledgeName());
        // For example, a file type of pdf displays as the category string with pdf appended
        // directly, with no separator added.
        holder.fileTypeView.setText(this.mFragment.getString(R.string.dm_status_category) + courseDownloadInfo.getFileType());
    }

    @Override
    public int getItemCount() {
        // A null list, before setmKnowledgeInfos is called, counts as empty.
        return this.mKnowledgeInfos != null ? this.mKnowledgeInfos.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImageView;
        private TextView fileTypeView;
        private TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.coverImageView = ((ImageView) itemView.findViewById(R.id.course_download_fragment_course_cover));
            this.nameTextView = ((TextView) itemView.findViewById(R.id.course_download_fragment_course_name));
            this.fileTypeView = ((TextView) itemView.findViewById(R.id.course_download_fragment_course_sco_sum));
        }
    }
}
