/*
 * Lists today's tasks in a RecyclerView and routes taps on them to an OnTaskClickListener supplied
 * by the host. Binding sets a type-specific cover through TaskUtil, the task name, and a duration
 * text built from the start and end times. The click handler picks one of four listener callbacks
 * by task type. updateData swaps the list by reference and rebinds all rows.
 */
package com.galmetra.android.defaults.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tdlist.util.TaskUtil;

import java.util.List;

public class HomeTodayTaskAdapter extends RecyclerView.Adapter<HomeTodayTaskAdapter.TaskViewHolder> {
    private List<TodayTaskInfo> mTaskList;
    private Fragment mFragment;

    /**
     * Must be set through setOnTaskClickListener before any row is tapped, because onClick calls
     * it without a null check.
     */
    private OnTaskClickListener mOnTaskClickListener;

    public HomeTodayTaskAdapter(List<TodayTaskInfo> pageTaskList, Fragment fragment) {
        this.mFragment = fragment;
        mTaskList = pageTaskList;
    }

    /**
     * Accepts null, which makes getItemCount return 0. notifyDataSetChanged rebinds every visible
     * row, since no finer-grained change is reported.
     */
    public void updateData(List<TodayTaskInfo> pageTaskList) {
        this.mTaskList = pageTaskList;
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_today_task_item_new, null);
        return new TaskViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return mTaskList == null ? 0 : mTaskList.size();
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        final TodayTaskInfo todayTaskInfo = mTaskList.get(position);
        // A null entry clears the recycled row's previous content and click listener.
        if (todayTaskInfo == null) {
            holder.cover.setImageDrawable(null);
            holder.name.setText("");
            holder.desc.setText("");
            holder.itemLayout.setOnClickListener(null);
            return ;
        }
        TaskUtil.setCover(todayTaskInfo.getTaskType(), holder.cover);
        holder.name.setText(todayTaskInfo.getTaskName());
        String time = TaskUtil.getTaskDuration(todayTaskInfo.getStartTime(), todayTaskInfo.getEndTime());
        holder.desc.setText(time);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type strings are compared case-sensitively. Course and micro-course tasks pass
                // only the id and activity, and road-map tasks pass name and id with no context.
                // Every other type, including a null type, goes to onModelTaskClick with type,
                // name, id and activity.
                if ("ELS_MICRO_COURSE".equals(todayTaskInfo.getTaskType())) {
                    // getActivity() is read at click time, so it gives the activity hosting the
                    // fragment when the row is tapped, or null if the fragment is detached.
                    mOnTaskClickListener.onMicroTaskClick(todayTaskInfo.getTaskId(), mFragment.getActivity());
                } else if ("ELS_COURSE".equals(todayTaskInfo.getTaskType())) {
                    mOnTaskClickListener.onCourseTaskClick(todayTaskInfo.getTaskId(), mFragment.getActivity());
                } else if ("ELS_ROAD_MAP".equals(todayTaskInfo.getTaskType())) {
                    mOnTaskClickListener.onRoadMapTaskClick(todayTaskInfo.getTaskName(), todayTaskInfo.getTaskId());
                } else {
                    mOnTaskClickListener.onModelTaskClick(todayTaskInfo.getTaskType(),
                            todayTaskInfo.getTaskName(), todayTaskInfo.getTaskId(), mFragment.getActivity());
                }

            }
        });
        // Hidden on every non-null bind, so no row shows a divider; the null-entry branch leaves
        // its visibility as it was.
        holder.divider.setVisibility(View.GONE);
    }

    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        this.mOnTaskClickListener = onTaskClickListener;
    }

    /**
     * Host-supplied handlers, one per task-type branch in onClick. onCourseTaskClick receives an
     * Activity, while the micro-course and model callbacks accept any Context.
     */
    public interface OnTaskClickListener {
        void onCourseTaskClick(String taskId, Activity activity);
        void onMicroTaskClick(String taskId, Context context);
        void onModelTaskClick(String taskType, String name, String taskId, Context context);
        void onRoadMapTaskClick(String name, String taskId);
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView desc;
        RelativeLayout itemLayout;
        View divider;

        public TaskViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.home_task_item_cover);
            name = itemView.findViewById(R.id.home_task_item_name);
            desc = itemView.findViewById(R.id.home_task_item_time_or_introduce);
            itemLayout = itemView.findViewById(R.id.home_today_task_item_layout);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
