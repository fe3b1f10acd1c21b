/*
 * Loads the user's studied courses page by page into a TbcListView and draws one row per course.
 * updateData runs loadData on a background thread and passes the resulting page, or null when it
 * has no rows, to the base adapter's handler as either a reload or an append message. loadData
 * sends the sort, status and acquisition filters given to the constructor to the remote course
 * list call. getItemView inflates or reuses a row, and fillHolderWithData writes the cover,
 * progress, finish condition, valid hours, terminal tip and course type badge into it. The private
 * filter fields have no setters here, so a new filter set needs a new adapter instance.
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
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.me.api.MeService;
import com.galmetra.android.defaults.me.constants.MeQueryCondition;
import com.galmetra.android.defaults.me.domain.MyCourseStudy;
import com.galmetra.android.defaults.me.util.MeCourseUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.utils.ResUtils;

public class MeLastStudyAdapter extends BaseListViewAdapter<MyCourseStudy> {

    /**
     * Kept so rows can be inflated later without needing the Context again.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Sent as the page's sort name in loadData, for example "STUDYTIME".
     */
    private String studyType;
    /**
     * Sent as the query's course status.
     */
    private String studySchedule;
    /**
     * Sent as the query's get way. It does not affect the badge, which comes from each item's own
     * type.
     */
    private String courseStudyType;
    public MeLastStudyAdapter(TbcListView listView, Context context, String studyType, String studySchedule, String courseStudyType) {
        super(listView);
        mLayoutInflater = LayoutInflater.from(context);
        this.studyType      = studyType;
        this.studySchedule  = studySchedule;
        this.courseStudyType= courseStudyType;
    }


    @Override
    public void updateData(boolean isRefresh) {

        // A refresh removes any footer and sets the list to LOADING before the request starts. A
        // plain page append leaves the footer and state as they are.
        if (isRefresh) {
            //刷新时移除尾页
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }

        // loadData makes a blocking network call, so it runs on its own thread. Only the Message
        // is handed back, through the base adapter's handler.
        new Thread(() -> {
            Page<MyCourseStudy> convertData = loadData(getPage(isRefresh));
            // Folds a null page, null rows and an empty row list into a single null result. The
            // handler then has one "no data" case to handle.
            if (convertData == null || convertData.getRows() == null || convertData.getRows().size() <= 0) {
                convertData = null;
            }
            Message msg = Message.obtain();
            msg.obj     = convertData;
            // The refresh flag picks the message type, so the same result either replaces the list
            // (reloadData) or is added to its end (appendData).
            msg.what    = isRefresh ? reloadData : appendData;
            getLoadDataHandler().sendMessage(msg);
        }).start();

    }

    @Override
    protected void updateMainView(Message msg) {
    }

    /**
     * 加载数据
     * @return Page<MyCourseStudy>
     */
    @Override
    public Page<MyCourseStudy> loadData(Page<MyCourseStudy> page) {

        // Each request asks for 10 rows, whatever size the caller's page had. The page object
        // itself is sent as the request, so its old rows are cleared first.
        page.setPageSize(10);
        page.setRows(null);

        page.setSortName(studyType);//排序
        MeQueryCondition meQueryCondition = new MeQueryCondition();
        meQueryCondition.setCourseStatus(studySchedule);
        meQueryCondition.setGetWay(courseStudyType);
        // Stays null for a null body, a non-success code, an empty result or an exception. Only a
        // page with at least one row is returned.
        Page<MyCourseStudy> rt = null;
        try {
            // execute() is synchronous and returns the parsed body. That is why this method must
            // only be called off the UI thread, as updateData does.
            ResponseModel<Page<MyCourseStudy>> responseModel = ServiceManager.getCallService(MeService.class).myStudyCourseList(page, meQueryCondition, "").execute().body();
            if (responseModel != null) {
                if (responseModel.getCode() == AppErrorCode.SUCCESS) {
                    Page<MyCourseStudy> responseData = responseModel.getResult();
                    if (responseData != null && responseData.getRows() != null && responseData.getRows().size() > 0) {
                        rt = responseData;
                    }
                } else {
                    // A server-side failure is logged with the response message, and null is still
                    // returned.
                    LogUtil.debug("获取我的学习课程列表失败，接口为：" + "myStudyCourseList", responseModel.getMsg());
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取我的学习课程列表失败，接口为：" + "myStudyCourseList", e);
            // rt is only set after the call succeeds, so this path always returns null.
            return rt;
        }

        return rt;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewholder;
        // View holder pattern: the child views are looked up once per inflated row and cached in
        // the view's tag. Recycled rows then skip findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.els_my_courses_item, parent, false);
            viewholder = new ViewHolder();

            viewholder.courseTip = (TextView) convertView.findViewById(R.id.els_course_tip);

            viewholder.courseName   = (TextView) convertView.findViewById(R.id.native_course_name);
            viewholder.courseCover  = (ImageView) convertView.findViewById(R.id.native_course_cover);
            viewholder.selectText   = (TextView) convertView.findViewById(R.id.els_have_select_text);
            viewholder.currentStep  = (TextView) convertView.findViewById(R.id.els_course_step);
            viewholder.finishCondition=(TextView) convertView.findViewById(R.id.els_course_condition);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // itemList is the base adapter's list, filled by the reload and append messages.
        MyCourseStudy item = itemList.get(position);
        fillHolderWithData(viewholder, item);

        return convertView;
    }

    private void fillHolderWithData(ViewHolder viewholder, MyCourseStudy item){
        viewholder.courseName.setText(item.getCourseName());
        //加载封面图
        ImageLoader.setRoundCornerCoverImage(viewholder.courseCover, item.getCouserImage(), R.drawable.els_cover_default_transverse_img);
        // When course info is null, only the name and cover are set, and the progress, condition,
        // tip and badge are cleared so a recycled row shows nothing from an earlier course.
        if(item.getCourseInfo()==null){
            viewholder.currentStep.setText("");
            viewholder.finishCondition.setText("");
            viewholder.courseTip.setVisibility(View.GONE);
            viewholder.selectText.setText("");
            viewholder.selectText.setBackgroundResource(0);
            return;
        }

        //当前进度
        Long scoreTime = item.getGetScoreTime();

        // A non-null score time means the course is finished, so the step text shows the
        // "complete" string. Otherwise it shows the current step plus a study description.
        if(scoreTime != null){
            viewholder.currentStep.setText(
                    ResUtils.INSTANCE.getString(R.string.els_course_step,
                            ResUtils.INSTANCE.getString(R.string.my_course_complete)));
        }else {
            // SpanUtils applies setForegroundColor to the most recently appended span. Only the
            // step description turns red; the "current step" prefix keeps the default color.
            SpannableStringBuilder build = new SpanUtils()
                    .append(ResUtils.INSTANCE.getString(R.string.els_course_step
                                    , MeCourseUtil.getCourseStep(String.valueOf(item.getCurrentStep()))))
                    .append(MeCourseUtil.getCourseStudyDesc(item.getCurrentStep(), item.getCurrentStepRate()))
                    .setForegroundColor(Color.parseColor("#FF504A"))
                    .create();

            viewholder.currentStep.setText(build);

        }
        //完成条件
        viewholder.finishCondition.setText(ResUtils.INSTANCE.getString(R.string.els_complete_condition,
                MeCourseUtil.getCourseStep(String.valueOf(item.getFinishCondition()))));
        // Builds the full condition line. For example, a valid time of 3 gives the condition text
        // followed by " 有效学时：3".
        StringBuilder courseCondition = new StringBuilder();
        courseCondition.append(ResUtils.INSTANCE.getString(R.string.els_complete_condition,
                MeCourseUtil.getCourseStep(String.valueOf(item.getFinishCondition()))));
        // -1 marks hours still awaiting a check and appends the pending text. Zero or more appends
        // the number. Any other negative value appends nothing.
        if (item.getValidTime().intValue() == -1) {
            courseCondition.append(" 有效学时：待校验");
        } else if (item.getValidTime().intValue() >= 0) {
            courseCondition.append(" 有效学时：");
            courseCondition.append(item.getValidTime());
        }
        viewholder.finishCondition.setText(courseCondition);

        // The tip is shown when the course's terminal list is empty or does not include "ANDROID".
        // For example, "PC,ANDROID" hides it and "PC" shows it.
        if (StringUtils.isEmpty(item.getTerminal()) || !item.getTerminal().contains("ANDROID")) {
            viewholder.courseTip.setVisibility(View.VISIBLE);
        } else {
            viewholder.courseTip.setVisibility(View.GONE);
        }

        //设置属性
        String courseStudyType = item.getCourseStudyType();
        // Picks badge background and label by the item's study type. Any value other than MUST,
        // SELF and SELECTIVE reuses the selective background with the "selected" label.
        switch (courseStudyType){
            case "MUST":
                viewholder.selectText.setBackgroundResource(R.drawable.els_course_must_selected_bg);
                viewholder.selectText.setText(ResUtils.INSTANCE.getString(R.string.els_course_required));
                break;
            case "SELF":
                viewholder.selectText.setBackgroundResource(R.drawable.els_course_self_selected_bg);
                viewholder.selectText.setText(ResUtils.INSTANCE.getString(R.string.els_course_optional));
                break;
            case "SELECTIVE":
                viewholder.selectText.setBackgroundResource(R.drawable.els_course_selective_selected_bg);
                viewholder.selectText.setText(ResUtils.INSTANCE.getString(R.string.els_course_elective));
                break;
            default:
                viewholder.selectText.setBackgroundResource(R.drawable.els_course_selective_selected_bg);
                viewholder.selectText.setText(ResUtils.INSTANCE.getString(R.string.els_course_selected));
                break;
        }

    }

    /**
     * Stored in each row view's tag by getItemView and read back when that view is recycled.
     */
    private static class ViewHolder {
        TextView courseName;//课程标题
        ImageView courseCover;//课程封面
        TextView selectText;//必学、自选、选学
        TextView currentStep;//当前进度
        TextView finishCondition;//完成条件
        TextView courseTip;
    }
}
