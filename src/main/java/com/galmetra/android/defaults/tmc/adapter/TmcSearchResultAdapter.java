/*
 * Shows paged keyword-search results for timed micro courses in a TbcListView. setKeyword stores
 * the query, and each later loadData call sends it with the page and the scope "ALL" to
 * TmcService.listTmCourseByConditionNew. Rows reuse the optional-course list item layout.
 * getItemView inflates or recycles a row, initViewHolder caches its child views, and setItemView
 * binds one TimeMicroCourse and marks recommended courses. Cover images go through ImageLoader
 * with the context given to the constructor.
 */
package com.galmetra.android.defaults.tmc.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.live.view.TagCloudView;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TmcSearchResultAdapter extends BaseListViewAdapter<TimeMicroCourse> {
    /**
     * Read on every load; until setKeyword is called it is null and is sent that way.
     */
    private String mKeyword;
    private Context mContext;
    private LayoutInflater mInflater;

    public TmcSearchResultAdapter(TbcListView tbcListView,Context contxt) {
        super(tbcListView);
        mContext = contxt;
        mInflater = LayoutInflater.from(contxt);
    }

    @Override
    public Page<TimeMicroCourse> loadData(Page<TimeMicroCourse> page) {
        Page<TimeMicroCourse> result = null;
        page.setRows(null);//send only the paging info, without the loaded rows
        try{
            //根据关键字搜索微课
            ResponseModel<Page<TimeMicroCourse>> respone = ServiceManager.getCallService(TmcService.class).listTmCourseByConditionNew(page,mKeyword,"ALL").execute().body();
            if (respone != null && respone.getCode() == AppErrorCode.SUCCESS) {
                result = respone.getResult();
            }
        }catch (Exception e){
            LogUtil.error("根据关键字搜索微课出错，接口为：listTmCourseByConditionNew",e);
        }
        return result;
    }

    /**
     * Takes effect on the next loadData call; this method does not clear pages already loaded.
     */
    public void setKeyword(String keyword){
        mKeyword = keyword;
    }
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // Passing parent with attachToRoot false keeps the root's layout_* attributes without
            // adding the row to the list.
            convertView = mInflater.inflate(R.layout.tmc_main_optional_fragment_list_item,parent,false);
            holder = initViewHolder(convertView);
            // The tag carries the holder so that recycled rows skip initViewHolder.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Bound on every call so that a recycled row drops the previous course's values.
        setItemView(position,holder);
        return convertView;
    }

    private void setItemView(int position, ViewHolder holder) {
        TimeMicroCourse tmcCourse = itemList.get(position);
        // The type text is only shown for MICROCOURSE; other courses clear it.
        if("MICROCOURSE".equals(tmcCourse.getCourseStandard())){
            holder.courseType.setText("微课");
        }else{
            holder.courseType.setText("");
        }
        holder.courseTitle.setText(tmcCourse.getCourseTitle());
        // ImageLoader receives the URL, the empty-cover drawable and the constructor's context.
        ImageLoader.setImageView(holder.courseCover,tmcCourse.getCoverImgUrl(),R.drawable.tmc_course_synopsis_empty,mContext);
        holder.courseIntro.setText(tmcCourse.getSummary());
        if(StringUtils.isBlank(tmcCourse.getTagName())){
            // INVISIBLE keeps the tag area's space in the layout.
            holder.courseTag.setVisibility(View.INVISIBLE);
        }else{
            holder.courseTag.setVisibility(View.VISIBLE);
            // At most three comma-separated tags are shown, so "a,b,c,d,e" keeps a, b and c.
            // String.split drops trailing empty strings, so "a,b," gives two tags.
            List<String> tagList = Arrays.asList(tmcCourse.getTagName().split(","));
            List<String> newTagList = new ArrayList<String>();
            if(tagList != null && tagList.size() > 3){
                for(int i = 0;i < 3;i++){
                    newTagList.add(tagList.get(i));
                }
                tagList = newTagList;
            }
            holder.courseTag.setTags(tagList);
        }
        holder.coursePeriod.setText("学时:"+tmcCourse.getCoursePeriod());
        holder.courseScore.setText("学分:"+tmcCourse.getScore());
        // The cycle label is the template id plus a day suffix, so 30 gives 周期:30天.
        holder.learnCycle.setText("周期:"+tmcCourse.getTemplateId()+"天");
        holder.learningCount.setText(tmcCourse.getSelectedCount()+"人在学");
        // A null Boolean counts as not recommended and is never unboxed.
        if(tmcCourse.getRecommend()!=null&&tmcCourse.getRecommend()){
            holder.learnState.setVisibility(View.VISIBLE);
            holder.learnState.setText("推荐");
        }else{
            holder.learnState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No messages are handled.
     */
    @Override
    protected void updateMainView(Message msg) {

    }
    /**
     * Looks up each child view once per inflated row. The ids must match
     * tmc_main_optional_fragment_list_item, which getItemView inflates.
     */
    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder;
        viewHolder = new ViewHolder();
        viewHolder.courseType = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_type);
        viewHolder.courseTitle = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_course_title);
        viewHolder.courseCover = (ImageView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_cover);
        viewHolder.courseIntro = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_intro);
        viewHolder.courseTag = (TagCloudView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_tag_group);
        viewHolder.coursePeriod = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_period);
        viewHolder.courseScore = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_score);
        viewHolder.learningCount = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_learning_count);
        viewHolder.learnState = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_course_learn_state);
        viewHolder.learnCycle = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_learning_cycle);
        return viewHolder;
    }
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it only caches
     * child views.
     */
    private class ViewHolder {
        ImageView courseCover;
        TextView courseTitle;
        TextView courseType;
        TextView courseIntro;
        TagCloudView courseTag;
        TextView coursePeriod;
        TextView courseScore;
        TextView learningCount;
        TextView learnState;
        TextView learnCycle;
    }
}
