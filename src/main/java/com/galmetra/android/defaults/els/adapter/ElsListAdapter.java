/*
 * Shows a paged course list in a TbcListView. updateData loads a page on a background thread and
 * posts the result to the base class's handler. Loading itself is delegated to an onLoadListener
 * set by the caller; while none is set, each load yields no page. getItemView fills each row with
 * title, credit, period and cover. It also shows or hides a selected mark by course status and a
 * tip by terminal.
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
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class ElsListAdapter extends BaseListViewAdapter<ElsCourseInfo> {
    private LayoutInflater mInflater;

    /**
     * Source of pages; stays null until setOnLoadListener is called.
     */
    private onLoadListener onLoadListener;

    public ElsListAdapter(TbcListView listView, Context context) {
        super(listView);
        mInflater = LayoutInflater.from(context);

    }
    @Override
    public void updateData(final boolean reload) {
        // On reload, the footer is removed and the list enters the loading state on the calling
        // thread, before the worker starts.
        if (reload) {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }
        // The load runs on a new thread, and the result returns only through the handler message
        // below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Page<ElsCourseInfo> page = loadData(getPage(reload));
                // A null page, null rows or zero rows are all turned into a null page, so the
                // handler sees a single no-data case.
                if (page == null || page.getRows() == null || page.getRows().size() <= 0) {
                    page = null;
                }
                Message msg = Message.obtain();
                msg.obj = page;
                // what is 1 for a reload and 0 for loading a further page.
                msg.what = reload ? 1 : 0;
                getLoadDataHandler().sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void updateMainView(Message msg) {
    }

    /**
     * 加载数据的方法，加载方内部处理
     * 
     */
    @Override
    public Page<ElsCourseInfo> loadData(Page<ElsCourseInfo> page){
        Page<ElsCourseInfo> courseList = null;
        // Any exception from the listener is logged and turned into null, so the worker thread
        // still posts its message.
        try {
            if(onLoadListener == null)
                return null;
            courseList = onLoadListener.onLoad(page);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("获取最新课程列表失败，接口为：listMyCanSelectCourse",e);
        }
        return courseList;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A fresh row is inflated only when there is no row to reuse; otherwise the holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.els_courses_item_last, parent, false);
            holder = new ViewHolder();

            holder.courseTip = (RelativeLayout) convertView.findViewById(R.id.els_course_tip);
            holder.courseName = (TextView) convertView.findViewById(R.id.native_course_name);
            holder.coursePeriod = (TextView) convertView.findViewById(R.id.native_course_item_period);
            holder.courseCredit = (TextView) convertView.findViewById(R.id.native_course_item_credit);
            holder.courseCover = (ImageView) convertView.findViewById(R.id.native_course_cover);
            holder.selectText = (TextView) convertView.findViewById(R.id.els_have_select_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // itemList is the data list held by the base adapter, indexed by the same position.
        fillHolderWithData(holder, itemList.get(position));

        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout courseTip;
        TextView courseName, coursePeriod, courseCredit, selectText;
        ImageView courseCover;
    }

    private void fillHolderWithData(final ViewHolder viewHolder, ElsCourseInfo elsCourseInfo) {
        // 课程名
        viewHolder.courseName.setText(elsCourseInfo.getCourseTitle());
        // A missing score still fills the credit template, using the els_teacher_null string in
        // its place. The period line below falls back the same way.
        if (elsCourseInfo != null && elsCourseInfo.getScore() != null){
            viewHolder.courseCredit.setText(ResourcesUtils.getString(R.string.els_course_list_credit, String.valueOf(elsCourseInfo.getScore())));
        }else {
            viewHolder.courseCredit.setText(ResourcesUtils.getString(R.string.els_course_list_credit, ResourcesUtils.getString(R.string.els_teacher_null)));

        }

        if (elsCourseInfo != null && elsCourseInfo.getCoursePeriod() != null) {
            viewHolder.coursePeriod.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time, String.valueOf(elsCourseInfo.getCoursePeriod())));
        }else {
            viewHolder.coursePeriod.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time, ResourcesUtils.getString(R.string.els_teacher_null)));

        }
        ImageLoader.setRoundCornerCoverImage(viewHolder.courseCover, elsCourseInfo.getCoverImgUrl(), R.drawable.els_cover_default_transverse_img);
        // A null course status shows no mark. The "already selected" mark shows for these three
        // status strings only, spelled as they are compared.
        if("SELECTED".equals(elsCourseInfo.getCourseStatus()) || "FINISHED".equals(elsCourseInfo.getCourseStatus()) || "IN_PROGESS".equals(elsCourseInfo.getCourseStatus())){
            viewHolder.selectText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.selectText.setVisibility(View.GONE);
        }
        // The tip is hidden only when the terminal string contains ANDROID; a null or empty
        // terminal shows it. Example: "PC,ANDROID" hides the tip, while "PC" shows it.
        if(!StringUtils.isEmpty(elsCourseInfo.getTerminal()) && elsCourseInfo.getTerminal().contains("ANDROID")){
            viewHolder.courseTip.setVisibility(View.GONE);
        }else{
            viewHolder.courseTip.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 数据加载监听器
     */
    public interface onLoadListener {
        /**
         * May throw; loadData catches any Exception, logs it and returns null.
         */
        Page<ElsCourseInfo> onLoad(Page<ElsCourseInfo> page) throws Exception;
    }

    public void setOnLoadListener(onLoadListener onLoadListener) {
        // A load that reaches loadData while this is still null returns no page.
        this.onLoadListener = onLoadListener;
    }
}
