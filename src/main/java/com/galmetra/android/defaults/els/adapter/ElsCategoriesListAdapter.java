/*
 * Pages through the courses the user can select from a remote service and binds each course to a
 * list row. updateData starts a load: on refresh it removes any footer view and shows the loading
 * state, then runs loadData on a new thread. The resulting page, or null when it has no rows, goes
 * in a Message to the handler from getLoadDataHandler. loadData reads the shared categoryId,
 * keyWords and type fields on that worker thread, so changeCategoryId and searchKeyWords set them
 * before starting a refresh. getItemView inflates or reuses a row and fillHolderWithData fills it
 * from one course.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.QueryCondition;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class ElsCategoriesListAdapter extends BaseListViewAdapter<ElsCourseInfo> {
  private LayoutInflater mInflater;
  /**
   * Null until searchKeyWords is called, and passed to the service as it is.
   */
  private String         keyWords;
  private String         categoryId;
  private String         type;

  /**
   * 课程列表框架
   */
  public ElsCategoriesListAdapter(TbcListView listView, Context context, String type,
      String categoryId) {
    super(listView);
    mInflater = LayoutInflater.from(context);
    this.type = type;
    this.categoryId = categoryId;
  }

  /**
   * Replaces only the category; a keyword set earlier by searchKeyWords stays in keyWords and
   * still filters the refreshed query.
   */
  public void changeCategoryId(String categoryId) {
    this.categoryId = categoryId;
    updateData(true);
  }

  public void searchKeyWords(String keyWords, String categoryId) {
    this.keyWords = keyWords;
    this.categoryId = categoryId;
    updateData(true);
  }

  @Override
  public void updateData(final boolean needRefresh) {
    // Only a refresh resets the list state; a next-page load keeps the current footer and rows.
    if (needRefresh) {
      // 重置尾部FooterView
      if (listView.getFooterViewsCount() > 0) {
        listView.removeFooterView(listView.footerView);
      }
      // 显示Loading视图
      listView.updateState(TbcListView.State.LOADING);
    }

    // The request is synchronous, so it runs on its own thread and the result goes back through
    // the load handler instead of touching views here.
    new Thread(() -> {
      Page<ElsCourseInfo> page = loadData(getPage(needRefresh));
      // Repeats the empty check so that a page with zero rows is always sent as a null obj, which
      // the handler receives as no data.
      Page resultPage =
          page == null || page.getRows() == null || page.getRows().size() <= 0 ? null : page;
      Message message = Message.obtain();
      message.obj = resultPage;
      // 1 marks a refresh and 0 a next-page load, for the handler to tell them apart.
      message.what = needRefresh ? 1 : 0;
      getLoadDataHandler().sendMessage(message);
    }).start();
  }

  @Override
  public Page<ElsCourseInfo> loadData(Page<ElsCourseInfo> curPage) {
    // Each request asks for 10 rows. The rows are cleared so the request page carries no earlier
    // items, and the constructor's type is sent as the sort name.
    curPage.setPageSize(10);
    Page<ElsCourseInfo> retPage = null;
    curPage.setRows(null);
    curPage.setSortName(type);
    QueryCondition condition = new QueryCondition();
    condition.setCategoryId(categoryId);
    try {
      // execute() blocks until the response arrives, so this method must be called off the main
      // thread, as updateData does.
      ResponseModel<Page<ElsCourseInfo>> responseModel = ServiceManager
          .getCallService(ElsService.class)
          .listMyCanSelectCourse(curPage, condition, keyWords).execute().body();
      if (responseModel != null) {
        // Only a SUCCESS code with at least one row yields a page; any other code is only logged,
        // and a null body also returns null.
        if (responseModel.getCode() == AppErrorCode.SUCCESS) {
          retPage = responseModel.getResult();
          boolean isEmpty =
              retPage == null || retPage.getRows() == null || retPage.getRows().size() <= 0;
          if (isEmpty) {
            retPage = null;
          }
        } else {
          LogUtil.debug("查询课程中心最新课程，接口为：course/listMyCanSelectCourse",
              responseModel.getMsg());
        }
      }
    } catch (Exception e) {
      // An exception is swallowed and the method returns null, which the caller cannot tell apart
      // from an empty result.
      e.printStackTrace();
    }
    return retPage;
  }

  @Override
  protected View getItemView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // ======== 步骤1：加载View =========
    if (convertView == null) {
      // Inflation and the findViewById lookups run only for a new row view; a recycled view reuses
      // the holder stored in its tag.
      convertView = mInflater.inflate(R.layout.els_courses_item_last, parent, false);

      // ======== 步骤2：获得各View组件的缓存 =========
      holder = new ViewHolder();
      holder.els_course_tip = (RelativeLayout) convertView.findViewById(R.id.els_course_tip);
      holder.els_course_name = (TextView) convertView.findViewById(R.id.native_course_name);
      holder.els_course_item_period = (TextView) convertView
          .findViewById(R.id.native_course_item_period);
      holder.els_course_item_credit = (TextView) convertView
          .findViewById(R.id.native_course_item_credit);
      holder.els_course_img = (ImageView) convertView.findViewById(R.id.native_course_cover);
      holder.els_training_address = (TextView) convertView.findViewById(R.id.els_have_select_text);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    ElsCourseInfo itemInfo = itemList.get(position);
    // ======== 步骤3：设置组件的值 =========
    fillHolderWithData(holder, itemInfo);
    return convertView;
  }

  /**
   * [总结]：设置组件的值
   */
  private void fillHolderWithData(ViewHolder holder, ElsCourseInfo itemInfo) {
    // 设置名称
    holder.els_course_name.setText(itemInfo.getCourseTitle());
    // 设置学分
    if (itemInfo.getScore() != null) {
      // For example, a score of 2 is formatted as "2" into the credit string; a null score puts
      // the els_teacher_null text in its place.
      holder.els_course_item_credit.setText(ResourcesUtils.getString(R.string.els_course_list_credit,
          String.valueOf(itemInfo.getScore())));
    } else {
      holder.els_course_item_credit.setText(ResourcesUtils.getString(R.string.els_course_list_credit,
              ResourcesUtils.getString(R.string.els_teacher_null)));
    }
    // 学时
    if (itemInfo.getCoursePeriod() != null) {
      // The period uses the same rule as the credit: the value as text, or the els_teacher_null
      // text when it is null.
      holder.els_course_item_period.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time,
          String.valueOf(itemInfo.getCoursePeriod())));
    } else {
      holder.els_course_item_period.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time,
              ResourcesUtils.getString(R.string.els_teacher_null)));
    }
    //封面
    ImageLoader.setRoundCornerCoverImage(holder.els_course_img,
        itemInfo.getCoverImgUrl(),
        R.drawable.els_cover_default_transverse_img);
    //选课状态
    if ("SELECTED".equals(itemInfo.getCourseStatus())
        || "FINISHED".equals(itemInfo.getCourseStatus())
        || "IN_PROGESS".equals(itemInfo.getCourseStatus())) {
      // The marker shows only for the three status strings compared above; any other status, or
      // null, hides it. Both branches set visibility because row views are recycled.
      holder.els_training_address.setVisibility(View.VISIBLE);
    } else {
      holder.els_training_address.setVisibility(View.GONE);
    }

    // The tip is hidden only when the terminal string contains ANDROID; for example, "PC,ANDROID"
    // hides it, while "PC" or an empty or null value shows it.
    if (!StringUtils.isEmpty(itemInfo.getTerminal()) && itemInfo
        .getTerminal()
        .contains("ANDROID")) {
      holder.els_course_tip.setVisibility(View.GONE);
    } else {
      holder.els_course_tip.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void updateMainView(Message message) {

  }

  /**
   * [ 类功能说明 ] 内部View组件缓存类
   */
  private static class ViewHolder {
    private RelativeLayout els_course_tip;
    private ImageView      els_course_img;
    private TextView       els_course_name;
    private TextView       els_course_item_credit;
    private TextView       els_course_item_period;
    private TextView       els_training_address;
  }
}
