/*
 * Lists the user's courses in a paged TbcListView. Pages come from a pluggable onLoadListener,
 * which is called on a background thread. The result is posted to the base adapter's handler as a
 * reload or an append message. Each row shows the course name and cover. When course info exists,
 * a row also shows its step, finish condition, an Android support tip and a study-type badge.
 */
package com.galmetra.android.defaults.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.domain.MyCourseStudy;
import com.galmetra.android.defaults.me.util.MeCourseUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.utils.ResUtils;

public class MyElsListAdapter extends BaseListViewAdapter<MyCourseStudy> {

    /**
     * Supplies one page of courses for the requested page. Exceptions it throws are caught and
     * logged in loadData.
     */
    public interface onLoadListener {
        Page<MyCourseStudy> onLoad(Page<MyCourseStudy> page) throws Exception;
    }

    private onLoadListener onLoadListener;
    private LayoutInflater mInflater;


    public MyElsListAdapter(TbcListView listView, Context context) {
        super(listView);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A first load removes any footer and switches the list to LOADING on the calling thread
     * before the background thread starts. The message code then tells the handler whether to
     * replace the items or append to them.
     */
    @Override
    public void updateData(final boolean isFirst) {
        if (isFirst) {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Page<MyCourseStudy> page = loadData(getPage(isFirst));
                // A null page, null rows or an empty row list are all sent as a null page, so a
                // page with 0 rows gives msg.obj == null.
                page = page == null || page.getRows() == null || page.getRows().size() <= 0 ? null : page;
                Message msg = Message.obtain();
                msg.obj = page;
                msg.what = isFirst ? reloadData : appendData;
                getLoadDataHandler().sendMessage(msg);
            }
        }).start();
    }

    @Override
    public Page<MyCourseStudy> loadData(Page<MyCourseStudy> page) {
        try {
            return onLoadListener == null ? null : onLoadListener.onLoad(page);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("获取最新课程列表失败，接口为：listMyCanSelectCourse", e);
        }
        return null;
    }


    @Override
    protected void updateMainView(Message msg) {

    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its views in a tag. A recycled row reuses the
        // cached holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.els_my_courses_item, parent, false);
            holder = new ViewHolder();
            holder.courseTip = (TextView) convertView.findViewById(R.id.els_course_tip);
            holder.courseName = (TextView) convertView.findViewById(R.id.native_course_name);
            holder.courseCover = (ImageView) convertView.findViewById(R.id.native_course_cover);
            holder.selectText = (TextView) convertView.findViewById(R.id.els_have_select_text);
            holder.currentStep = (TextView) convertView.findViewById(R.id.els_course_step);
            holder.finishCondition = (TextView) convertView.findViewById(R.id.els_course_condition);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyCourseStudy myCourseStudy = itemList.get(position);
        fillHolderWithData(holder, myCourseStudy);
        return convertView;
    }


    private void fillHolderWithData(final ViewHolder viewHolder, final MyCourseStudy myCourseStudy) {
        viewHolder.courseName.setText(myCourseStudy.getCourseName());
        ImageLoader.setRoundCornerCoverImage(viewHolder.courseCover, myCourseStudy.getCouserImage(), R.drawable.els_cover_default_transverse_img);

        // With no course info only the name and cover are shown, so the step, condition, tip and
        // type views are cleared of the values of a previously bound recycled row.
        if (myCourseStudy.getCourseInfo() == null) {
            viewHolder.currentStep.setText("");
            viewHolder.finishCondition.setText("");
            viewHolder.courseTip.setVisibility(View.GONE);
            viewHolder.selectText.setBackgroundResource(0);
            viewHolder.selectText.setText("");
            return;
        }

        // A non-null score time marks the course as complete. Otherwise the step label is built
        // from the current step number plus a study description for that step and its rate.
        if (myCourseStudy.getGetScoreTime() != null) {
            viewHolder.currentStep.setText(ResourcesUtils.getString(R.string.els_course_step, ResourcesUtils.getString(R.string.my_course_complete)));
        } else {
            SpannableStringBuilder sb = new SpanUtils()
                    .append(ResUtils.INSTANCE.getString(R.string.els_course_step, MeCourseUtil.getCourseStep(myCourseStudy.getCurrentStep() + "")))
                    .append(MeCourseUtil.getCourseStudyDesc(myCourseStudy.getCurrentStep(), myCourseStudy.getCurrentStepRate()))
                    .setForegroundColor(Color.parseColor("#FF504A"))
                    .create();

            viewHolder.currentStep.setText(sb);
        }
        viewHolder.finishCondition.setText(ResourcesUtils.getString(R.string.els_complete_condition, MeCourseUtil.getCourseStep(myCourseStudy.getFinishCondition() + "")));
        // The tip is shown when the terminal list is empty or lacks "ANDROID". For example,
        // "PC,IOS" shows it and "PC,ANDROID" hides it.
        if (StringUtils.isEmpty(myCourseStudy.getTerminal()) || !myCourseStudy.getTerminal().contains("ANDROID")) {
            viewHolder.courseTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.courseTip.setVisibility(View.GONE);
        }
        // The study type must be non-null, because a Java switch on a null string throws
        // NullPointerException.
        switch (myCourseStudy.getCourseStudyType()) {
            case "MUST":
                //必修
                viewHolder.selectText.setBackgroundResource(R.drawable.els_course_must_selected_bg);
                viewHolder.selectText.setText(ResourcesUtils.getString(R.string.els_course_required));
                break;
            case "SELF":
                //自选
                viewHolder.selectText.setBackgroundResource(R.drawable.els_course_self_selected_bg);
                viewHolder.selectText.setText(ResourcesUtils.getString(R.string.els_course_optional));
                break;
            case "SELECTIVE":
                //多选一
                viewHolder.selectText.setBackgroundResource(R.drawable.els_course_selective_selected_bg);
                viewHolder.selectText.setText(ResourcesUtils.getString(R.string.els_course_elective));
                break;
            // Unknown types share the selective badge background but get a generic "selected"
            // label.
            default:
                //未知
                viewHolder.selectText.setBackgroundResource(R.drawable.els_course_selective_selected_bg);
                viewHolder.selectText.setText(ResourcesUtils.getString(R.string.els_course_selected));
                break;
        }

    }

    /**
     * Must be set before updateData runs; otherwise every load yields a null page.
     */
    public void setOnLoadListener(onLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    private static class ViewHolder {
        TextView courseName;
        TextView courseTip;
        ImageView courseCover;
        TextView selectText;
        TextView currentStep;
        TextView finishCondition;
    }

}
