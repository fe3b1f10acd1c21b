/*
 * Shows the locally recorded knowledge downloads whose status is -3, the code FileDownloadManager
 * writes when a download completes, in a vertical RecyclerView, or an empty-state text when there
 * are none. The records are read once, when the view is created, so the list reflects that moment
 * and this fragment never refreshes it.
 */
package com.galmetra.android.defaults.dm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.km.adapter.KmDownloadFragmentAdapter;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;

import java.util.ArrayList;
import java.util.List;

public class DocumentDownloadFragment extends BaseAppFragment {



    public static DocumentDownloadFragment newInstance() {
        DocumentDownloadFragment fragment = new DocumentDownloadFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContainer = inflater.inflate(R.layout.document_download_fragment, container, false);
        initRecyclerView(mContainer);
        return mContainer;
    }

    private void initRecyclerView(View parent) {
        RecyclerView recyclerView = (RecyclerView) parent.findViewById(R.id.document_download_fragment_recyclerview);
        TextView emptyTextView = (TextView) parent.findViewById(R.id.document_download_fragment_empty);
        // The result may be null; both later steps check for that rather than assuming an empty
        // list.
        List<KnowledgeInfo> knowledgeInfos = KmLocalDataSource.getAllDownloadKm();

        //只保留已下载完成的文件
        List<KnowledgeInfo> canceledList = new ArrayList<>();
        if (knowledgeInfos != null) {
            for (int i = 0; i < knowledgeInfos.size(); i++) {
                KnowledgeInfo info = knowledgeInfos.get(i);
                // Any status other than -3 is dropped, including waiting (3), downloading (4),
                // paused (-2) and failed (-1).
                if (info.getStatus().byteValue() != (byte) -3)
                    canceledList.add(info);
            }
            // Entries are collected during the index loop and removed afterwards, so the loop
            // never shifts indices under itself; removeAll matches entries by equals.
            knowledgeInfos.removeAll(canceledList);
        }

        // Null and an empty list are treated the same: only the empty text is shown.
        if (knowledgeInfos == null || knowledgeInfos.size() < 1) {
            emptyTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The adapter is built and attached even when the list is null or empty, so the
        // RecyclerView is always fully set up and only its visibility changes.
        KmDownloadFragmentAdapter mAdapter = new KmDownloadFragmentAdapter(this);
        mAdapter.setmKnowledgeInfos(knowledgeInfos);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }



}
