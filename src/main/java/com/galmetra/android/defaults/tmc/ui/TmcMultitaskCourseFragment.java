/*
 * Shows the action items of one TimeMicroCourse as a list and, when a row is tapped, swaps in the
 * detail fragment for that item. newInstance stores the course in the arguments bundle under the
 * key "TimeMicroCourse", and onCreateView reads it back under the same key. The adapter and the
 * detail fragment both receive that same course instance. The detail goes onto the parent fragment
 * manager's back stack, so Back brings the list back.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.tmc.adapter.TmcMultitaskCourseAdapter;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;

/**
 * 微课的多个行动项列表，点击某项进入其详情
 */
public class TmcMultitaskCourseFragment extends Fragment {

    /**
     * Use this factory rather than the constructor, because onCreateView calls requireArguments,
     * which throws when no arguments bundle was set.
     */
    public static TmcMultitaskCourseFragment newInstance(TimeMicroCourse timeMicroCourse) {
        TmcMultitaskCourseFragment fragment = new TmcMultitaskCourseFragment();
        Bundle args = new Bundle();
        args.putParcelable("TimeMicroCourse", timeMicroCourse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final TimeMicroCourse timeMicroCourse = requireArguments().getParcelable("TimeMicroCourse");
        View rootView = inflater.inflate(R.layout.tmc_multitask_course_fragment, container, false);
        ListView listView = rootView.findViewById(R.id.tmc_multitask_course_listview);
        listView.setAdapter(new TmcMultitaskCourseAdapter(timeMicroCourse, getActivity()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // The tapped row's position is passed unchanged to TmcCourseDetailFragment along
                // with the course, and the detail replaces whatever currently fills
                // tmc_course_frame in the parent's layout.
                transaction.replace(R.id.tmc_course_frame, TmcCourseDetailFragment.newInstance(timeMicroCourse, position));
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // A null back stack name is enough here, since nothing pops this entry by name.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        return rootView;
    }
}
