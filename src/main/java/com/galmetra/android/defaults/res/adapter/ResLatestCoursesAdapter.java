/*
 * Adapts a list of latest courses to RecyclerView rows, each showing a cover, a title, credits,
 * study hours and a badge. A list that replaces the current one is handed over through a worker
 * thread to homeHandler. homeHandler swaps the list and refreshes every row on the looper of the
 * thread that built the adapter. Tapping a row logs an event and asks ElsNativeUtil to check
 * whether the user may open the course.
 */
package com.galmetra.android.defaults.res.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.List;

/**
 * 最新课程适配器
 *
 */
public class ResLatestCoursesAdapter extends RecyclerView.Adapter<ResLatestCoursesAdapter.LatestCoursesViewHolder> {

    private Fragment mFragment;
    private List<LatestCourseInfo> mLatestCourses;

    public ResLatestCoursesAdapter(List<LatestCourseInfo> latestCourseList, Fragment fragment) {
        mFragment = fragment;
        this.mLatestCourses = latestCourseList;

    }

    /**
     * The new list is not in place when this method returns. It takes effect only once homeHandler
     * has processed the message.
     */
    public void updateData(final List<LatestCourseInfo> latestCourseList) {
        new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                message.obj = latestCourseList;
                homeHandler.sendMessage(message);
            }
        }).start();

    }

    @Override
    public LatestCoursesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item layout's own root layout parameters are not
        // applied against the RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.res_index_latset_course_item, null);
        return new LatestCoursesViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mLatestCourses == null ? 0 : mLatestCourses.size();
    }

    @Override
    public void onBindViewHolder(LatestCoursesViewHolder viewHolder, int position) {
        final LatestCourseInfo courseInfo = mLatestCourses.get(position);
        //设置封面图片
        ImageLoader.setRoundCornerCoverImage(viewHolder.cover, courseInfo.getCoverImgUrl(), R.drawable.default_cover_s);
        //设置封面文字
        viewHolder.title.setText(courseInfo.getCourseTitle());
        //设置学分
        if (courseInfo != null && courseInfo.getScore() != null) {
            // A missing score puts the els_teacher_null text into the same credit format, and
            // missing hours are handled the same way below.
            viewHolder.credit.setText(ResourcesUtils.getString(R.string.els_course_detail_credit, String.valueOf(courseInfo.getScore())));
        } else {
            viewHolder.credit.setText(ResourcesUtils.getString(R.string.els_course_detail_credit, ResourcesUtils.getString(R.string.els_teacher_null)));
        }
        //设置学时
        if (courseInfo != null && courseInfo.getCoursePeriod() != null) {
            viewHolder.period.setText(ResourcesUtils.getString(R.string.els_course_detail_learning_time, String.valueOf(courseInfo.getCoursePeriod())));

        } else {
            viewHolder.period.setText(ResourcesUtils.getString(R.string.els_course_detail_learning_time, ResourcesUtils.getString(R.string.els_teacher_null)));
        }
        //判断显示角标
        if (StringUtils.isEmpty(courseInfo.getTerminal()) || !courseInfo.getTerminal().contains("ANDROID")) {
            viewHolder.courseTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.courseTip.setVisibility(View.GONE);
        }
        //监听
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A repeated tap within TbcFastClickUtil's interval is ignored, so the course
                // check runs only once per quick double tap.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                CkEventCollectionUtil.ResNewCourseLoading();
                // getActivity() may be null if the fragment is detached when the tap
                // arrives.
                ElsNativeUtil.checkUserCanLoadCourse(courseInfo.getId(), mFragment.getActivity());
            }
        });
    }

    /**
     * Holds the views of one row, looked up once when the holder is created.
     */
    public class LatestCoursesViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView period;
        TextView credit;
        RelativeLayout itemLayout;
        TextView courseTip;

        public LatestCoursesViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.res_latest_course_cover);
            title = itemView.findViewById(R.id.res_latest_course_title);
            period = itemView.findViewById(R.id.res_latest_course_item_period);
            credit = itemView.findViewById(R.id.res_latest_course_item_credit);
            itemLayout = itemView.findViewById(R.id.res_latest_course_list_item_layout);
            courseTip = itemView.findViewById(R.id.res_course_tip);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the adapter. It stores the list reference it receives and redraws every row.
     */
    private Handler homeHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            mLatestCourses = (List<LatestCourseInfo>) msg.obj;
            notifyDataSetChanged();
        }
    };
}
