/*
 * Holds the check button, name, info text and progress bar of one download-manager row; the three
 * download adapters fill these directly through package-level fields.
 */
package com.galmetra.android.defaults.dm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;

/**
 * 下载管理列表的一行（dm_list_item）
 */
public class DmListItemHolder extends RecyclerView.ViewHolder {
    final ImageView checkBtn;
    final TextView nameTv;
    final TextView infoTv;
    final ProgressBar progressBar;

    DmListItemHolder(View itemView) {
        super(itemView);
        checkBtn = itemView.findViewById(R.id.dm_list_item_check_btn);
        nameTv = itemView.findViewById(R.id.dm_list_item_name_tv);
        infoTv = itemView.findViewById(R.id.dm_list_item_info_tv);
        progressBar = itemView.findViewById(R.id.dm_list_item_progressbar);
    }

    void showCheck(boolean editMode, boolean selected) {
        // The check image is set even while hidden, so it is already correct when edit mode shows
        // the button.
        checkBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBtn.setImageResource(selected ? R.drawable.ic_check_selected : R.drawable.ic_check_unselected);
    }
}
