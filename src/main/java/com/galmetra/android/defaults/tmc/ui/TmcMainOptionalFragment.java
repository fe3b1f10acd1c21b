/*
 * Fragment for the optional course tab. It inflates a list, attaches an adapter that loads the
 * courses, and opens TmcCourseSummaryActivity with the clicked course's id.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.tmc.adapter.TmcMainOptionalFragmentListAdapter;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * 微课中心：可选微课，点击进入微课简介
 */
public class TmcMainOptionalFragment extends Fragment {

    /**
     * Takes no arguments, so the fragment needs no Bundle setup.
     */
    public static TmcMainOptionalFragment newInstance() {
        return new TmcMainOptionalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.tmc_main_optional_fragment, container, false);
        TbcListView tbcListView = rootView.findViewById(R.id.tmc_main_optional_fragment_listview);
        // The adapter is given the list view and this fragment.
        TmcMainOptionalFragmentListAdapter adapter = new TmcMainOptionalFragmentListAdapter(tbcListView, this);
        tbcListView.setAdapter(adapter);
        // Starts the first load as soon as the view is created.
        adapter.updateData(true);
        tbcListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes that every clickable row is a TimeMicroCourse.
                TimeMicroCourse timeMicroCourse = (TimeMicroCourse) parent.getItemAtPosition(position);
                // getActivity() supplies the context while the fragment is attached and handling
                // clicks.
                Intent intent = new Intent(getActivity(), TmcCourseSummaryActivity.class);
                // The key "courseId" must match the key the summary activity reads.
                intent.putExtra("courseId", timeMicroCourse.getId());
                startActivity(intent);
            }
        });
        return rootView;
    }
}
