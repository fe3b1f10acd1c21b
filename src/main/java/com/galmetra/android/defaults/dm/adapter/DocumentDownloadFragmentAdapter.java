/*
 * Supplies rows to a RecyclerView for a document download list: each row is inflated from the
 * download item layout, and its cover image, name, category, progress bar and download button
 * views are looked up once and kept in a ViewHolder. The adapter keeps the LayoutInflater and
 * Context taken at construction and uses the inflater to build every row.
 */
package com.galmetra.android.defaults.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;

public class DocumentDownloadFragmentAdapter extends RecyclerView.Adapter<DocumentDownloadFragmentAdapter.ViewHolder>{
    LayoutInflater mLayoutInflater;
    Context mContext;

    public DocumentDownloadFragmentAdapter(Context context) {
        super();
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the inflated root its layout parameters, and false leaves it to the
        // RecyclerView to attach the row.
        final View view = mLayoutInflater.inflate(R.layout.document_download_fragment_item, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Finds each child view once when the row is created, so binding a reused row does not search
     * the view tree again. Each cast must match the view type declared for that id in the item
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImageView;
        private TextView nameTextView;
        private TextView categoryTextView;
        private TextView downloadBtn;
        private ProgressBar mProgressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImageView = (ImageView) itemView.findViewById(R.id.document_download_fragment_doc_cover);
            nameTextView = (TextView) itemView.findViewById(R.id.document_download_fragment_doc_name);
            categoryTextView = (TextView) itemView.findViewById(R.id.document_download_fragment_doc_category);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.document_download_fragment_download_progress);
            downloadBtn = (TextView) itemView.findViewById(R.id.document_download_fragment_download_btn);

        }
    }
}
