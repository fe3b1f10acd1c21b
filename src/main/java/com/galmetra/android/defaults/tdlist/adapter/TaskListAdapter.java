/*
 * Supplies the task list screen with the user's today tasks, ten per page, fetched from
 * TaskService inside loadData. When the server reports no further page, isEnding becomes true and
 * the adapter grows by one extra row of type END that shows a "no more" footer instead of a task.
 * getCount, getItemViewType, getItem and getItemView all read isEnding, so they must agree on
 * where that footer sits. Ordinary rows are bound through a ViewHolder kept in each row view's
 * tag.
 */
package com.galmetra.android.defaults.tdlist.adapter;

import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.tdlist.api.TaskService;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tdlist.util.TaskUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import retrofit2.Response;

public  class TaskListAdapter extends BaseListViewAdapter<TodayTaskInfo> {

  /**
   * View type of the footer row; getItemView compares getItemViewType against it.
   */
  private final int END = 10010;
  /**
   * True once the last non-empty page reported no next page; only loadData changes it.
   */
  private boolean isEnding = false;
  private Context mContext;
  private LayoutInflater mLayoutInflater;


  public TaskListAdapter(TbcListView listView, Context context) {
    super(listView);
    mContext = context;
    mLayoutInflater = LayoutInflater.from(mContext);
  }

  @Override
  public Page<TodayTaskInfo> loadData(Page<TodayTaskInfo> page) {
    // Rows are cleared and the page size fixed at 10 before the page object is sent as the query.
    page.setRows(null);
    page.setPageSize(10);
    Page<TodayTaskInfo> newPage = null;
    TaskService service = ServiceManager.getCallService(TaskService.class);
    try {
      // execute() runs the call on the current thread and blocks until the response arrives.
      Response<ResponseModel<Page<TodayTaskInfo>>> response = service
          .searchMyTodayTaskPageCall(page, null)
          .execute();
      ResponseModel<Page<TodayTaskInfo>> responseModel = response.body();
      // A null body, a non-success code, empty rows or an exception all yield null, and in those
      // cases isEnding keeps its previous value.
      if (null == responseModel) {
        return newPage;
      }
      if (responseModel.getCode() != AppErrorCode.SUCCESS) {
        LogUtil.debug("根据条件查询我的今日任务失败，接口为：searchMyTodayTaskPage", responseModel.getMsg());
        return newPage;
      }
      newPage = responseModel.getResult();
      if (newPage == null || newPage.getRows() == null || newPage.getRows().size() <= 0) {
        return null;
      }
      // Example: hasNext false sets isEnding true, which adds the footer row on the next getCount.
      isEnding = !newPage.getHasNext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return newPage;
  }


  /**
   * Example: five tasks with isEnding true give getCount 6, so position 5 is END; positions 0 and
   * 1 are never END.
   */
  @Override
  public int getItemViewType(int position) {
    // 在加载引起"加载更多"的倒数第二条下发出现一条提示"已经加载全部"
    if (position > 1 && position == (getCount() - 1) && isEnding) {
      return END;
    }
    return super.getItemViewType(position);
  }

  @Override
  public int getCount() {
    int count = super.getCount();

    // The footer is added only when more than one task is loaded, so a single-task list shows no
    // footer.
    if (count > 1 && isEnding) {
      return count + 1;
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    // The footer position lies past the loaded tasks and returns null, which callers must handle.
    if (position >= itemList.size() && isEnding) {
      return null;
    }

    return super.getItem(position);
  }

  @Override
  protected View getItemView(int position, View convertView, ViewGroup parent) {

    if (getItemViewType(position) == END) {    //最后一个加载全部的布局
      // The footer view is inflated fresh and given no tag, so if it is later recycled for a task
      // row the tag check below inflates a new row layout instead of casting a missing holder.
      convertView = mLayoutInflater.inflate(R.layout.tbc_list_view_footer, null);
      TextView alreadyLoading = (TextView) convertView
          .findViewById(R.id.list_view_footer_more);
      alreadyLoading.setText("没有更多了~");
      alreadyLoading.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          mContext.getResources().getDimension(R.dimen.mc_dp_12));
      alreadyLoading.setTextColor(
          MainApplication.getContext().getResources().getColor(R.color.praise_item));
      return convertView;
    }
    ViewHolder viewHolder;
    if (convertView == null || convertView.getTag() == null) {
      convertView = mLayoutInflater.inflate(R.layout.home_today_task_item_new, null);
      viewHolder = initViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    setItemComponent(position, viewHolder);
    return convertView;
  }

  private void setItemComponent(final int position, ViewHolder viewHolder) {

    // position is below itemList.size() here because the footer position returns earlier in
    // getItemView.
    TodayTaskInfo item = itemList.get(position);
    if (item == null) {
      return;
    }
    //设置封面
    TaskUtil.setCover(item.getTaskType(), viewHolder.cover);
    viewHolder.name.setText(item.getTaskName());
    viewHolder.desc.setText(TaskUtil.getTaskDuration(item.getStartTime(), item.getEndTime()));
  }

  private ViewHolder initViewHolder(View convertView) {
    ViewHolder viewHolder = new ViewHolder();
    viewHolder.cover = (ImageView) convertView.findViewById(R.id.home_task_item_cover);
    viewHolder.name = (TextView) convertView.findViewById(R.id.home_task_item_name);
    viewHolder.desc = (TextView) convertView.findViewById(R.id.home_task_item_time_or_introduce);
    viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.home_today_task_item_layout);
    return viewHolder;
  }

  /**
   * Does nothing; messages passed here are ignored.
   */
  @Override
  protected void updateMainView(Message msg) {

  }

  private class ViewHolder {

    ImageView cover;
    TextView name;
    TextView desc;
    RelativeLayout itemLayout;
  }
}
