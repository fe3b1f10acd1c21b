/*
 * Shows the today task list and opens the matching screen when a task is tapped. initComponent
 * binds a TaskListAdapter to the list view along with a click listener that branches on the task
 * type, sending micro courses through TaskMainPresenter, whose results come back through the two
 * navigation methods of TaskMainView. onResume asks the adapter to update its data each time the
 * activity comes to the foreground, which includes the first start after onCreate.
 */
package com.galmetra.android.defaults.tdlist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.tdlist.adapter.TaskListAdapter;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tdlist.presenter.TaskMainPresenter;
import com.galmetra.android.defaults.tdlist.util.TaskUtil;
import com.galmetra.android.defaults.tdlist.view.TaskMainView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.ui.TmcActionReviewActivity;
import com.galmetra.android.defaults.tmc.ui.TmcCourseMultitaskAndDetailsActivity;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class TaskMainActivity extends BaseMVPActivity<TaskMainPresenter> implements TaskMainView {
    private ElsCourseInfo mElsCourseInfo;
    private TaskListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_main_activity);
        initComponent();
    }

    private void initComponent() {

        this.initFinishBtn(R.id.return_btn);

        //课程列表
        TbcListView taskListView = (TbcListView) findViewById(R.id.task_main_listview);
        // If the list view is missing, mAdapter stays null, which is why onResume checks it.
        if (taskListView != null) {
            mAdapter = new TaskListAdapter(taskListView, TaskMainActivity.this);
            taskListView.setAdapter(mAdapter);

            taskListView.setOnItemClickListener(new TbcFastClickUtil() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                    TodayTaskInfo info = (TodayTaskInfo) parent.getItemAtPosition(position);
                    // getItemAtPosition reads the adapter's getItem, which returns null for the
                    // footer row, so tapping the footer does nothing.
                    if (info == null) {
                        return;
                    }
                    //微课程时间
                    if ("ELS_MICRO_COURSE".equals(info.getTaskType())) {
                        mPresenter.getMultitaskCourseInfo(info.getTaskId());
                    } else if ("ELS_COURSE".equals(info.getTaskType())) {
                        ElsNativeUtil.checkUserCanLoadCourse(info.getTaskId(), TaskMainActivity.this);
                    } else {//其它课程
                        // Any other task type goes to TaskUtil, with the fixed string "TASK"
                        // passed alongside the task's type, id and name.
                        TaskUtil.navigateToTaskDetail(info.getTaskType(),
                            info.getTaskId(), "TASK", info.getTaskName(),
                            TaskMainActivity.this);
                    }
                }

            });
        }
    }

    @Override
    protected TaskMainPresenter initPresenter() {
        return new TaskMainPresenter(this);
    }

    @Override
    public void navigationToTmcActionReviewActivity(TimeMicroCourse timeMicroCourse) {
        Intent intentTmcActionReviewActivity = new Intent(TaskMainActivity.this, TmcActionReviewActivity.class);
        // Only the title and id are passed, under the keys courseName and courseId.
        intentTmcActionReviewActivity.putExtra("courseName", timeMicroCourse.getCourseTitle());
        intentTmcActionReviewActivity.putExtra("courseId", timeMicroCourse.getId());
        startActivity(intentTmcActionReviewActivity);
    }

    @Override
    public void navigationToTmcCourseMultitaskAndDetailsActivity(TimeMicroCourse timeMicroCourse) {
        Intent intentTmcCourseMultitaskAndDetailsActivity = new Intent();
        intentTmcCourseMultitaskAndDetailsActivity.setClass(TaskMainActivity.this, TmcCourseMultitaskAndDetailsActivity.class);
        intentTmcCourseMultitaskAndDetailsActivity.putExtra("TimeMicroCourse", timeMicroCourse);
        // The whole course object travels under the key TimeMicroCourse; with
        // FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is reused and the
        // activities above it are closed.
        intentTmcCourseMultitaskAndDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentTmcCourseMultitaskAndDetailsActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a task screen refreshes the list.
        if (null!= mAdapter) {
            mAdapter.updateData(true);
        }
    }
}
