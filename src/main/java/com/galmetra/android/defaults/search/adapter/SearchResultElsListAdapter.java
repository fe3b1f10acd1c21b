/*
 * Lists course search results for a fixed keyword, loaded page by page. updateData prepares the
 * list on the calling thread and then fetches on a background thread through loadData. It posts
 * the page to the base adapter's load handler, tagged as a reload or a next-page load. getItemView
 * renders each course with its credit, period, cover, a "selected" marker and a platform tip. A
 * tap on a row passes the ElsCourseInfo to the registered listener.
 */
package com.galmetra.android.defaults.search.adapter;

import android.app.Activity;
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
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.search.api.SearchService;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class SearchResultElsListAdapter extends BaseListViewAdapter<ElsCourseInfo> {

    private LayoutInflater mInflater;
    /**
     * The search term is fixed at construction and sent with every page request.
     */
    private String keyword;

    public SearchResultElsListAdapter(TbcListView listView, String keyword, Activity activity) {
        super(listView);
        // The activity is used only to get the inflater; it is not kept.
        this.mInflater = LayoutInflater.from(activity);
        this.keyword = keyword;
    }

    @Override
    public void updateData(final boolean reload) {
        // A reload removes any footer and sets the LOADING state before the background fetch
        // begins. A next-page load skips both steps.
        if (reload) {
            if (this.listView.getFooterViewsCount() > 0) {
                this.listView.removeFooterView(this.listView.footerView);
            }

            this.listView.updateState(TbcListView.State.LOADING);
        }

        (new Thread(() -> {
            // The blocking call runs on a new thread, and its result returns only through
            // getLoadDataHandler.
            Page<ElsCourseInfo> page = SearchResultElsListAdapter.this.loadData(SearchResultElsListAdapter.this.getPage(reload));
            // This makes the handler receive either null or a page with at least one row.
            if (page == null || page.getRows() == null || page.getRows().size() <= 0) {
                page = null;
            }

            Message msg = Message.obtain();
            msg.obj = page;
            // 1 marks a reload and 0 a next-page load, e.g. updateData(false) posts what=0.
            msg.what = reload ? 1 : 0;
            SearchResultElsListAdapter.this.getLoadDataHandler().sendMessage(msg);
        })).start();
    }

    @Override
    public Page<ElsCourseInfo> loadData(Page<ElsCourseInfo> page) {
        // Clears rows on the caller's page object before it is sent.
        page.setRows(null);
        Page<ElsCourseInfo> result = null;
        try {
            ResponseModel<Page<ElsCourseInfo>> responseModel = ServiceManager.getCallService(SearchService.class).searchCourseInfoByKeyword(page, this.keyword).execute().body();

            if (responseModel != null) {
                if (responseModel.getCode() == AppErrorCode.SUCCESS) {
                    result = responseModel.getResult();
                    // A success with a null result, null rows or zero rows returns null; for
                    // example, a page with 5 rows is returned as it is.
                    return result != null && result.getRows() != null && result.getRows().size() > 0 ? result : null;
                }

                // A non-success code logs the server message and returns null. A null body or any
                // exception also ends in the final return null.
                LogUtil.debug("搜索课程失败：searchCourseInfoByKeyword", responseModel.getMsg());
                return null;
            }
        } catch (Exception e) {
            LogUtil.error("搜索课程失败：searchCourseInfoByKeyword", e);
        }

        return null;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ModelViewHolder viewHolder;
        // A new row is inflated once and its holder stored in the tag. A recycled row gets the
        // holder back, and both are rebound below.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.els_courses_item_last, parent, false);
            viewHolder = this.createViewlHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        this.onBindViewHolder(viewHolder, position);
        return convertView;
    }

    private ModelViewHolder createViewlHolder(View convertView) {
        ModelViewHolder viewHolder = new ModelViewHolder();
        viewHolder.courseName = (TextView) convertView.findViewById(R.id.native_course_name);
        viewHolder.coursePeriod = (TextView) convertView.findViewById(R.id.native_course_item_period);
        viewHolder.courseCredit = (TextView) convertView.findViewById(R.id.native_course_item_credit);
        viewHolder.courseCover = (ImageView) convertView.findViewById(R.id.native_course_cover);
        viewHolder.courseTip = (RelativeLayout) convertView.findViewById(R.id.els_course_tip);
        viewHolder.selectText = (TextView) convertView.findViewById(R.id.els_have_select_text);
        viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.native_course_item_layout);
        return viewHolder;
    }

    private void onBindViewHolder(ModelViewHolder viewHolder, int position) {
        // position indexes the inherited itemList and must be within its bounds.
        ElsCourseInfo elsCourseInfo = this.itemList.get(position);
        viewHolder.courseName.setText(elsCourseInfo.getCourseTitle());
        // Both the credit and the period are formatted into string resources. A null value uses
        // the shared placeholder string as the argument instead of a number.
        if (elsCourseInfo.getScore() != null) {
            viewHolder.courseCredit.setText(ResourcesUtils.getString(R.string.els_course_list_credit, String.valueOf(elsCourseInfo.getScore())));
        } else {
            viewHolder.courseCredit.setText(ResourcesUtils.getString(R.string.els_course_list_credit, ResourcesUtils.getString(R.string.els_teacher_null)));
        }

        if (elsCourseInfo.getCoursePeriod() != null) {
            viewHolder.coursePeriod.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time, String.valueOf(elsCourseInfo.getCoursePeriod())));
        } else {
            viewHolder.coursePeriod.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time, ResourcesUtils.getString(R.string.els_teacher_null)));
        }

        // The cover is loaded with rounded corners, and els_cover_default_transverse_img is the
        // fallback drawable.
        ImageLoader.setRoundCornerCoverImage(viewHolder.courseCover, elsCourseInfo.getCoverImgUrl(), R.drawable.els_cover_default_transverse_img);
        // The "selected" marker is shown only for these three status strings; the comparison is
        // exact and case-sensitive, and a null status shows no marker.
        if (!"SELECTED".equals(elsCourseInfo.getCourseStatus()) && !"FINISHED".equals(elsCourseInfo.getCourseStatus()) && !"IN_PROGESS".equals(elsCourseInfo.getCourseStatus())) {
            viewHolder.selectText.setVisibility(View.GONE);
        } else {
            viewHolder.selectText.setVisibility(View.VISIBLE);
        }

        // The tip is hidden only when terminal is non-empty and contains "ANDROID" as an exact,
        // case-sensitive substring. For example, "PC,ANDROID" hides it, while "pc,android", empty
        // or null shows it.
        if (!StringUtils.isEmpty(elsCourseInfo.getTerminal()) && elsCourseInfo.getTerminal().contains("ANDROID")) {
            viewHolder.courseTip.setVisibility(View.GONE);
        } else {
            viewHolder.courseTip.setVisibility(View.VISIBLE);
        }

        // The lambda captures this row's course. Because the listener is replaced on each bind, a
        // recycled row reports its current item.
        viewHolder.itemLayout.setOnClickListener(v -> {
            if (SearchResultElsListAdapter.this.mOnItemClickListener != null) {
                SearchResultElsListAdapter.this.mOnItemClickListener.onItemClick(elsCourseInfo);
            }

        });
    }

    @Override
    protected void updateMainView(Message msg) {
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ElsCourseInfo elsCourseInfo);
    }

    /**
     * Holds the row's child views so findViewById runs only once per inflated row.
     */
    private static class ModelViewHolder {
        TextView courseName;
        TextView courseCredit;
        TextView coursePeriod;
        ImageView courseCover;
        RelativeLayout courseTip;
        TextView selectText;
        LinearLayout itemLayout;
    }
}
