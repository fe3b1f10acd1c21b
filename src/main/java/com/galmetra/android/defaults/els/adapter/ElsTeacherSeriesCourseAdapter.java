/*
 * Shows a single row holding a horizontal scroll view of the first teacher's courses from the
 * given list. getItemCount returns 1 for a non-empty list and 0 otherwise, so only position 0 is
 * ever bound. Tapping a course passes its id and the fragment's activity to
 * ElsNativeUtil.checkUserCanLoadCourse.
 */
package com.galmetra.android.defaults.els.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.domain.TeacherListInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.view.TbcHorizontalScrollView;

import java.util.List;

/**
 * 不同讲师系列课接口返回的数据
 */
public class ElsTeacherSeriesCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment mFragment;
    List<TeacherListInfo> listInfo;

    /**
     * The teacher list is kept by reference, and the fragment supplies the context and activity
     * used later.
     */
    public ElsTeacherSeriesCourseAdapter(Fragment fragment, List<TeacherListInfo> teacherListInfo) {
        this.mFragment = fragment;
        this.listInfo = teacherListInfo;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's layout params are not taken from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.els_teacher_series_recycler_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first teacher is shown; other entries are never read.
        if (position == 0) {
            if (holder instanceof ViewHolder) {

                final TeacherListInfo teacherListInfo = listInfo.get(position);
                // A new scroll adapter over the teacher's course relations is built on each bind.
                ElsTeacherSeriesScrollAdapter mAdapter = new ElsTeacherSeriesScrollAdapter(mFragment.getContext(), teacherListInfo.getCourseInfoRels());
                ((ViewHolder) holder).scrollView.initDatas(mAdapter);
                ((ViewHolder) holder).scrollView.setOnItemClickListener(new TbcHorizontalScrollView.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int pos) {
                        // pos indexes the same getCourseInfoRels list given to the scroll adapter.
                        // Each element is cast to ElsCourseInfo to read its id.
                        ElsNativeUtil.checkUserCanLoadCourse(((ElsCourseInfo) teacherListInfo.getCourseInfoRels().get(pos)).getId(), mFragment.getActivity());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list counts as no items, so get(0) is only reached when a teacher exists.
        if (listInfo == null || listInfo.isEmpty()) {
            count = 0;
        } else {
            count = 1;
        }
        return count;
    }

    /**
     * Finds the horizontal scroll view once per created holder.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TbcHorizontalScrollView scrollView;


        public ViewHolder(View itemView) {
            super(itemView);
            scrollView = (TbcHorizontalScrollView) itemView.findViewById(R.id.els_teacher_series_item_horizontal_scroll);
        }

    }
}
