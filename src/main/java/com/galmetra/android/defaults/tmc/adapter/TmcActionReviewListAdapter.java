/*
 * Loads a course's review history, flattens it into one row per child item and draws each row as
 * part of a vertical timeline. loadData fetches parent entries synchronously. getChildTaskList
 * copies parent fields onto every child and sets the position flags that setStyle reads to pick
 * lines and backgrounds. It also recomputes two completion flags. updateMainView reports one of
 * them to the handler, and row clicks pass the other, or the cover URL, to the
 * OnScoItemClickListener. The fields written while loading are later read by click handlers and
 * updateMainView. The listener has no null check, so it must be set before any row is clicked.
 */
package com.galmetra.android.defaults.tmc.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.constants.TmcConstants;
import com.galmetra.android.defaults.tmc.domain.TmcCourseSco;
import com.galmetra.android.defaults.tmc.domain.TmcMaterialInfo;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TmcActionReviewListAdapter extends BaseListViewAdapter<TmcCourseSco> {
    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Public copy of the last flattened list. It starts empty, and after a load whose response had
     * no parents it becomes null.
     */
    public List<TmcCourseSco> itemLists = new ArrayList<>();

    /**
     * Last non-empty parent title seen during flattening; a later parent with a non-empty title
     * overwrites it.
     */
    private String courseTitle;

    /**
     * Last non-empty parent cover URL seen during flattening; it is passed to onUnLockedItemClick.
     */
    private String mCourseCoverUrl;

    /**
     * Receives the REVIEW_LOAD_COMPLETED message built in updateMainView.
     */
    private Handler mHandler;

    //当前所有课程是否全部完成
    private boolean isCurrentCoursesAllCompleted;
    //最后一项课程是否已完成
    private boolean isTotalCourseCompleted;

    /**
     * 标志位，标志是否点击过已解锁的项
     */
    public boolean mIsOperated = false;

    /**
     * While true, loadData refreshes resourceId before each flattening. This class never clears
     * it.
     */
    public boolean mIsFirst = true;

    /**
     * Set by getTodayResourceId to the second flattened row's resource id once the list has three
     * or more rows.
     */
    private String resourceId;

    /**
     * Course id sent with every history request.
     */
    private String mCourseId;

    private OnScoItemClickListener mOnScoItemClickListener;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public List<TmcCourseSco> getItemLists() {
        return itemLists;
    }

    /**
     * The handler and context are used later, so a caller must supply both non-null.
     */
    public TmcActionReviewListAdapter(TbcListView listView, String courseId, Handler handler, Context context) {
        super(listView);
        mContext = context;
        mCourseId = courseId;
        mHandler = handler;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Runs the request with execute, which blocks the calling thread until the response arrives.
     * Any exception is only logged, and so is a non-success code; either way the list stays null
     * and the page gets null rows.
     */
    @Override
    public Page<TmcCourseSco> loadData(Page<TmcCourseSco> page) {

        // 清除列表缓存
        page.setRows(null);

        List<TmcCourseSco> tmcCourseScos = null;
        try {
            Call<ResponseModel<List<TmcCourseSco>>> call = ServiceManager.getCallService(TmcService.class)
                    .listNewVersionHistoryItems(mCourseId);
            Response<ResponseModel<List<TmcCourseSco>>> respose = call.execute();
            ResponseModel<List<TmcCourseSco>> resp = respose.body();
            if (resp != null && resp.getCode() == AppErrorCode.SUCCESS) {
                tmcCourseScos = resp.getResult();
            }
        } catch (Exception e) {
            LogUtil.error("根据关键字搜索微课出错，接口为：listTmCourseByConditionNew", e);
        }

        // This runs before getChildTaskList, so it reads the list from the previous load; on the
        // first load itemLists is still the empty initial list and resourceId is left alone.
        if (mIsFirst) {
            getTodayResourceId();
        }
        page.setRows(getChildTaskList(tmcCourseScos));
        return page;
    }

    /**
     * Needs at least three rows and always takes index 1. For example, with rows a0, a1, b0 it
     * stores a1's resource id.
     */
    private void getTodayResourceId(){
        List<TmcCourseSco> scoLists = getItemLists();
        if (ListUtil.isNotEmptyList(scoLists)) {
            if (scoLists.size() > 2) {
                String resourceId = scoLists.get(1).getResourceId();
                setResourceId(resourceId);
            }
        }
    }

    /**
     * Builds one flat row list from parents and their children. It mutates the child objects in
     * place and sets the flags that setStyle uses for layout. For example, take parents A (LOCKED,
     * children a0, a1, a2) and B (b0). A yields only a0, flagged first but not last, because its
     * children count is 3. B yields b0, flagged first, last, totalLast, childrenSingle and
     * lastChildren.
     */
    private List<TmcCourseSco> getChildTaskList(List<TmcCourseSco> tmcCourseScos) {
        List<TmcCourseSco> children = null;
        if (ListUtil.isNotEmptyList(tmcCourseScos)) {
            children = new ArrayList<>();
            for (int i = 0; i < tmcCourseScos.size(); i++) {
                TmcCourseSco taskStudy = tmcCourseScos.get(i);
                List<TmcCourseSco> tmcCourseScoChildren = taskStudy.getChildren();
                for (int j = 0; j < tmcCourseScoChildren.size(); j++) {
                    TmcCourseSco child = tmcCourseScoChildren.get(j);
                    child.setParentCompletedState(taskStudy.getCompletedStatus());
                    child.setParentTaskId(taskStudy.getResourceId());
                    child.setParentUnlockCredit(taskStudy.getUnlockCredit());
                    // Completion date and time come from the parent, so every child of one parent
                    // shows the same date in setTime.
                    child.setCompletedDate(taskStudy.getCompletedDate());
                    child.setCompletedTime(taskStudy.getCompletedTime());
                    child.setCourseTitle(taskStudy.getCourseTitle());
                    child.setCoverImgUrl(taskStudy.getCoverImgUrl());
                    child.setRemark(taskStudy.getRemark());
                    child.setLastItem(taskStudy.getLastItem());
                    child.setItemPosition(j);
                    if (StringUtils.isNotEmpty(taskStudy.getCourseTitle())){
                        this.courseTitle = taskStudy.getCourseTitle();
                    }
                    if (StringUtils.isNotEmpty(taskStudy.getCoverImgUrl())){
                        this.mCourseCoverUrl = taskStudy.getCoverImgUrl();
                    }
                    if (tmcCourseScos.size() == 1) {
                        child.setParentSingle(true);
                    } else {
                        child.setParentSingle(false);
                    }
                    if (tmcCourseScoChildren.size() == 1) {
                        child.setChildrenSingle(true);
                    } else {
                        child.setChildrenSingle(false);
                    }
                    if (i == 0 && j == 0) {
                        child.setTotalFirst(true);
                    } else {
                        child.setTotalFirst(false);
                    }
                    // Uses the full child count of the last parent. If that parent is LOCKED with
                    // more than one child, no emitted row gets totalLast.
                    if (i == tmcCourseScos.size() - 1 && j == tmcCourseScoChildren.size() - 1) {
                        child.setTotalLast(true);
                    } else {
                        child.setTotalLast(false);
                    }
                    // 父节点的第一个
                    if (j == 0) {
                        child.setFirst(true);
                    } else {
                        child.setFirst(false);
                    }
                    // 父节点的最后一个
                    if (j == tmcCourseScoChildren.size() - 1) {
                        child.setLast(true);
                    } else {
                        child.setLast(false);
                    }
                    // Set only when a row is neither first nor last, so with a single child first
                    // and last are both true and middle is false.
                    if (j != 0 && j != tmcCourseScoChildren.size() - 1) {
                        child.setMiddle(true);
                    } else {
                        child.setMiddle(false);
                    }
                    // Every child of the final parent gets this flag, not only one row.
                    if (i == tmcCourseScos.size() - 1) {
                        child.setLastChildren(true);
                    } else {
                        child.setLastChildren(false);
                    }
                    children.add(child);

                    // 父节点锁住时只加入第一个子项
                    if ("LOCKED".equals(taskStudy.getCompletedStatus())) {
                        break;
                    }
                }
            }

            // 判断当前的课程是否全部完成
            getCurrentCoursesAllCompleted(tmcCourseScos);

            // 判断标记为最后一项的课程是否已完成
            getTotalCoursesAllCompleted(tmcCourseScos);
        }
        // Stored even when null, which makes getTodayResourceId skip on the next load or click.
        itemLists = children;
        return children;
    }

    /**
     * Ignores msg and sends a new message carrying only isTotalCourseCompleted, so listeners learn
     * of load completion through REVIEW_LOAD_COMPLETED.
     */
    @Override
    protected void updateMainView(Message msg) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TmcConstants.REVIEW_ISTOTALCOURSEALLCOMPLETED, isTotalCourseCompleted);
        message.setData(bundle);
        message.what = TmcConstants.REVIEW_LOAD_COMPLETED;
        mHandler.sendMessage(message);
    }

    /**
     * Recycled views keep their last state, so setItemView and its helpers set visibility in both
     * branches of each check.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        Viewholder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tmc_action_review_list_item,
                    parent, false);
            viewHolder = initViewholder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Viewholder) convertView.getTag();
        }
        // 设置每一项的数据
        setItemView(position, viewHolder);
        return convertView;
    }

    private void setItemView(int position, Viewholder viewHolder) {

        // Reads the base class's itemList rather than this adapter's itemLists field.
        TmcCourseSco courseItem = itemList.get(position);
        TmcMaterialInfo materialInfo = courseItem.getMaterialInfo();
        // When materialInfo is null the type labels, title and cover icon are not touched, so a
        // recycled view keeps the previous row's values.
        if (materialInfo != null) {
            String sourceType = materialInfo.getSourceType();
            if ("COURSE_EVALUATE".equals(sourceType) || "summary".equals(sourceType)) {
                viewHolder.specialTypeTv.setVisibility(View.VISIBLE);
                viewHolder.typeTv.setVisibility(View.GONE);
                // COURSE_EVALUATE and summary rows use the separate special label view; every
                // type's label comes from TmcUtil's map keyed by sourceType.
                viewHolder.specialTypeTv.setText(TmcUtil.getTmcCourseType().get(sourceType));
            } else {
                viewHolder.specialTypeTv.setVisibility(View.GONE);
                viewHolder.typeTv.setVisibility(View.VISIBLE);
                viewHolder.typeTv.setText(TmcUtil.getTmcCourseType().get(sourceType));
            }

            viewHolder.titleTv.setText(materialInfo.getMaterialTitle());
            TmcUtil.setTmcCourseIcon(viewHolder.coverIv, materialInfo.getSourceType());
        }

        if ("LOCKED".equals(courseItem.getParentCompletedState())) {// 由父类的状态决定
            viewHolder.childLockIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.childLockIcon.setVisibility(View.INVISIBLE);
        }

        // The child's own status is matched as lowercase "completed", while the parent's state
        // below is matched as "COMPLETED"; both comparisons are exact and case-sensitive.
        if ("completed".equals(courseItem.getCompletedStatus())) {// 由当前课程的状态决定
            viewHolder.childCompleteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.childCompleteIcon.setVisibility(View.INVISIBLE);
        }

        TmcMaterialInfo courseItemMaterialInfo = courseItem.getMaterialInfo();
        String sourceType = courseItemMaterialInfo != null ? courseItemMaterialInfo.getSourceType() : null;
        // A summary row always gets the summary image, even when its parent is completed.
        if ("summary".equals(sourceType)) {
            viewHolder.completeCheckBox.setImageResource(R.drawable.tmc_review_complete_summary);
        } else if ("COMPLETED".equals(courseItem.getParentCompletedState())) {// 由父类的状态决定
            viewHolder.completeCheckBox.setImageResource(R.drawable.tmc_review_complete_checked);
        } else {
            viewHolder.completeCheckBox.setImageResource(R.drawable.tmc_review_complete_normal);
        }

        // setStyle runs after setTime because it may hide timeTv for rows that are not first in
        // their group.
        setTime(courseItem, viewHolder);
        setStyle(courseItem, viewHolder);
        setItemClick(courseItem, viewHolder);
    }

    /**
     * Precedence: summary, then COURSE_EVALUATE, then a completedTime of "TODAY" in any case, then
     * the completion date as MM/dd. Without a date, a LOCKED parent shows tomorrow's date, and any
     * other state shows an empty string.
     */
    private void setTime(TmcCourseSco item, Viewholder viewHolder) {
        TmcMaterialInfo materialInfo = item.getMaterialInfo();
        String sourceType = materialInfo != null ? materialInfo.getSourceType() : null;
        String time = "";
        if ("summary".equals(sourceType)) {// 开始标记，显示“开始”
            time = ResourcesUtils.getString(R.string.tmc_review_start);
        } else if ("COURSE_EVALUATE".equals(sourceType)) {// 微课评价
            time = ResourcesUtils.getString(R.string.tmc_review_course_evaluate);
        } else if ("TODAY".equalsIgnoreCase(item.getCompletedTime())) {// 今日为完成时间
            time = ResourcesUtils.getString(R.string.tmc_review_today);
        } else {
            Long realCompleteTime = item.getCompletedDate();    //实际完成时间
            String pattern = "MM/dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            if (realCompleteTime == null) {//还未完成
                String completeStage = item.getParentCompletedState();
                if ("LOCKED".equals(completeStage)) {//如果处于锁住状态，则显示明天的日期
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    time = sdf.format(calendar.getTime());
                }
            } else {
                time = sdf.format(realCompleteTime);
            }
        }

        viewHolder.timeTv.setText(time);
    }

    /**
     * Later checks override earlier ones. For a parent's first row that is not the overall first,
     * the upper line is shown twice over. In the final group the down line is always hidden, and
     * the upper line stays only on the first row, while the tiny lines keep their earlier state.
     */
    private void setStyle(TmcCourseSco item, Viewholder viewHolder) {
        // 最上面item隐藏上线，最下面隐藏下线
        if (item.isFirst()) {// 父类显示
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.completeCheckBox.setVisibility(View.VISIBLE);
            viewHolder.upEmptyLayout.setVisibility(View.VISIBLE);
        } else {// 父类隐藏
            viewHolder.timeTv.setVisibility(View.INVISIBLE);
            viewHolder.completeCheckBox.setVisibility(View.GONE);
            viewHolder.upEmptyLayout.setVisibility(View.GONE);
        }
        if (item.isLast()) {// 父类的最后一个
            viewHolder.downEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.downEmptyLayout.setVisibility(View.GONE);
        }
        // 上下面是否需要显示上下线
        if (item.isParentSingle() || item.isTotalFirst()) {// 只有一个课程的板块，或总的第一项
            viewHolder.upline.setVisibility(View.INVISIBLE);
            viewHolder.uplineTiny.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.upline.setVisibility(View.VISIBLE);
            viewHolder.uplineTiny.setVisibility(View.VISIBLE);
        }

        if (item.isParentSingle() || item.isTotalLast()) {// 只有一个课程的板块，或总的最后一项
            viewHolder.downLine.setVisibility(View.INVISIBLE);
            viewHolder.downLineTiny.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.downLine.setVisibility(View.VISIBLE);
            viewHolder.downLineTiny.setVisibility(View.VISIBLE);
        }

        // One of these four branches always applies, because middle is set exactly when a row is
        // neither first nor last. Single-child and first rows get a circle icon; middle and last
        // rows get a square one.
        if (item.isChildrenSingle()) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.tmc_review_item_full_bg);
            viewHolder.childCompleteIcon.setImageResource(R.drawable.tmc_review_item_child_complete_circle_icon);
        } else if (item.isFirst()) {// 父节点的第一个
            viewHolder.itemLayout.setBackgroundResource(R.drawable.tmc_review_item_up_bg);
            viewHolder.childCompleteIcon.setImageResource(R.drawable.tmc_review_item_child_complete_circle_icon);
        } else if (item.isMiddle()) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.tmc_review_item_middle_bg);
            viewHolder.childCompleteIcon.setImageResource(R.drawable.tmc_review_item_child_complete_square_icon);
        } else if (item.isLast()) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.tmc_review_item_down_bg);
            viewHolder.childCompleteIcon.setImageResource(R.drawable.tmc_review_item_child_complete_square_icon);
        }
        // 最后一组课程不显示下线
        if (item.isLastChildren()) {
            if (item.isFirst() && !item.isTotalFirst()) {
                viewHolder.upline.setVisibility(View.VISIBLE);
            } else {
                viewHolder.upline.setVisibility(View.INVISIBLE);
            }
            viewHolder.downLine.setVisibility(View.INVISIBLE);
        }
    }

    //获取当天或者对应时间下解锁的课程是否全部完成了
    private void getCurrentCoursesAllCompleted(List<TmcCourseSco> tmcCourseScos) {
        for (int i = 0; i < tmcCourseScos.size(); i++) {
            TmcCourseSco child = tmcCourseScos.get(i);
            String completedStatus = child.getCompletedStatus();
            if ("INCOMPLETE".equals(completedStatus)
                    || "ONGOING".equals(completedStatus)
                    || "NOT_START".equals(completedStatus)) {
                isCurrentCoursesAllCompleted = false;
                break;
            }
            isCurrentCoursesAllCompleted = true;
        }
    }

    // 判断标记为最后一项的课程是否已完成
    private void getTotalCoursesAllCompleted(List<TmcCourseSco> tmcCourseScos) {
        TmcCourseSco item = null;
        for (int i = 0; i < tmcCourseScos.size(); i++) {
            item = tmcCourseScos.get(i);
            if (item.getLastItem() != null && item.getLastItem()) {
                break;
            }
            item = null;
        }
        if (item != null && "COMPLETED".equals(item.getCompletedStatus())) {
            isTotalCourseCompleted = true;
        } else {
            isTotalCourseCompleted = false;
        }
    }

    /**
     * The listener is set again on every bind, so it always captures the row that is shown now. A
     * click first refreshes resourceId from the current itemLists. It then sends locked rows to
     * onLockedItemClick with the all-completed flag, and marks mIsOperated for any other row.
     */
    private void setItemClick(final TmcCourseSco tmcCourseSco, Viewholder viewHolder){
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTodayResourceId();
                if ("LOCKED".equals(tmcCourseSco.getParentCompletedState())) {
                    mOnScoItemClickListener.onLockedItemClick(isCurrentCoursesAllCompleted, tmcCourseSco);
                } else {
                    mIsOperated = true;
                    mOnScoItemClickListener.onUnLockedItemClick(tmcCourseSco, mCourseCoverUrl);
                }
            }
        });
    }

    public void setOnScoItemClickListener(OnScoItemClickListener onScoItemClickListener){
        this.mOnScoItemClickListener = onScoItemClickListener;
    }

    public interface OnScoItemClickListener{
        void onLockedItemClick(boolean isCurrentCoursesAllCompleted, TmcCourseSco tmcCourseSco);
        void onUnLockedItemClick(TmcCourseSco tmcCourseSco, String mCourseCoverUrl);
    }

    /**
     * Each cast must match the view type declared in tmc_action_review_list_item, or it fails at
     * runtime.
     */
    private Viewholder initViewholder(View view) {
        Viewholder viewholder = new Viewholder();
        viewholder.timeTv = (TextView) view.findViewById(R.id.tmc_review_time_tv);
        viewholder.upline = (ImageView) view.findViewById(R.id.tmc_review_upline_image);
        viewholder.uplineTiny = (ImageView) view.findViewById(R.id.tmc_review_upline_image_tiny);
        viewholder.downLine = (ImageView) view.findViewById(R.id.tmc_review_downline_image);
        viewholder.downLineTiny = (ImageView) view.findViewById(R.id.tmc_review_downline_image_tiny);
        viewholder.completeCheckBox = (ImageView) view.findViewById(R.id.tmc_review_item_complete_checkbox);
        viewholder.itemLayout = (RelativeLayout) view.findViewById(R.id.tmc_review_item_layout);
        viewholder.coverIv = (ImageView) view.findViewById(R.id.tmc_review_item_cover);
        viewholder.typeTv = (TextView) view.findViewById(R.id.tmc_review_item_type);
        viewholder.specialTypeTv = (TextView) view.findViewById(R.id.tmc_review_item_special_type);
        viewholder.titleTv = (TextView) view.findViewById(R.id.tmc_review_item_title);
        viewholder.childCompleteIcon = (ImageView) view.findViewById(R.id.tmc_review_item_child_complete_img);
        viewholder.childLockIcon = (ImageView) view.findViewById(R.id.tmc_review_item_child_lock_img);
        viewholder.upEmptyLayout = (LinearLayout) view.findViewById(R.id.tmc_review_up_empty_view);
        viewholder.downEmptyLayout = (LinearLayout) view.findViewById(R.id.tmc_review_down_empty_view);
        return viewholder;
    }

    /**
     * Caches one row's view lookups so a recycled view skips findViewById.
     */
    private class Viewholder {
        LinearLayout upEmptyLayout;
        ImageView upline;
        ImageView uplineTiny;
        TextView timeTv;
        ImageView completeCheckBox;
        ImageView downLine;
        ImageView downLineTiny;
        LinearLayout downEmptyLayout;
        RelativeLayout itemLayout;
        ImageView coverIv;
        TextView typeTv;
        TextView specialTypeTv;
        TextView titleTv;
        ImageView childLockIcon;
        ImageView childCompleteIcon;
    }
}
