/*
 * Shows the learner's courses in a list and, on a tap, asks the presenter to load the chosen
 * course by its id. The presenter then calls one of the two navigation methods, which open the
 * review screen or the multitask and details screen. Neither navigation method finishes the host
 * activity.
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

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.tmc.adapter.TmcMainLearningFragmentListAdapter;
import com.galmetra.android.defaults.tmc.constants.TmcConstants;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.presenter.TmcMainLearningPresenter;
import com.galmetra.android.defaults.tmc.view.TmcMainLearningView;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class TmcMainLearningFragment extends BaseMVPFragment<TmcMainLearningPresenter>
        implements TmcMainLearningView{

    public static TmcMainLearningFragment newInstance() {
        return new TmcMainLearningFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TmcMainLearningPresenter initPresenter() {
        return new TmcMainLearningPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tmc_main_learning_fragment,container,false);

        TbcListView tbcListView = rootView.findViewById(R.id.tmc_main_learning_fragment_listview);

        // The adapter is given both the list view and this fragment, and updateData(true) runs
        // once it is attached.
        TmcMainLearningFragmentListAdapter adapter = new TmcMainLearningFragmentListAdapter(tbcListView, TmcMainLearningFragment.this);

        tbcListView.setAdapter(adapter);

        adapter.updateData(true);

        tbcListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the static field that TmcMainActivity reads as its intent-extra key, so
                // later launches of that activity use "course_centre" as the key.
                TmcConstants.ENTRANCE_TYPE = "course_centre";
                // Items must be TimeMicroCourse objects; any other item makes this cast throw
                // ClassCastException.
                TimeMicroCourse timeMicroCourse = (TimeMicroCourse) parent.getItemAtPosition
                        (position);

                mPresenter.loadData(timeMicroCourse.getId());
            }
        });

        return rootView;
    }

    @Override
    public void navigationToTmcActionReviewActivity(TimeMicroCourse timeMicroCourse) {
        // The review screen receives only the course title and id.
        Intent intent = new Intent(getActivity(), TmcActionReviewActivity.class);
        intent.putExtra("courseName", timeMicroCourse.getCourseTitle());
        intent.putExtra("courseId", timeMicroCourse.getId());
        startActivity(intent);
    }

    @Override
    public void navigationToTmcCourseMultitaskAndDetailsActivity(TimeMicroCourse timeMicroCourse) {
        //更多内容
        Intent intent = new Intent();
        intent.setClass(getActivity(), TmcCourseMultitaskAndDetailsActivity.class);
        // Passes the whole course object; putExtra accepts it only because TimeMicroCourse is
        // Serializable or Parcelable. CLEAR_TOP reuses an existing instance of that screen in the
        // task.
        intent.putExtra("TimeMicroCourse", timeMicroCourse);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
