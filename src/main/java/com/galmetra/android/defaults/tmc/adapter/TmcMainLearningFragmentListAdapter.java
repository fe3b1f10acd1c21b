/*
 * Feeds a paged list of the user's own timed micro courses into a TbcListView. The base adapter
 * calls loadData to fetch one page from TmcService.listAllMyTmCourse and keeps the rows in
 * itemList. getItemView turns each row into a list item, caching its child views in a ViewHolder
 * stored as the row's tag. fillHolderWithData then writes one TimeMicroCourse into those views,
 * with a state label that reflects learning progress. The fragment given to the constructor
 * supplies both the inflater's activity and the lifecycle for Glide cover loads.
 */
package com.galmetra.android.defaults.tmc.adapter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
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

public class TmcMainLearningFragmentListAdapter extends BaseListViewAdapter<TimeMicroCourse>{
    /**
     * Passed to Glide so that cover loads follow this fragment's lifecycle.
     */
    private Fragment mFragment;
    private LayoutInflater mLayoutInflater;

    public TmcMainLearningFragmentListAdapter(TbcListView listView,Fragment fragment) {
        super(listView);
        // fragment.getActivity() must be non-null here, so the adapter has to be built while the
        // fragment is attached.
        mLayoutInflater = LayoutInflater.from(fragment.getActivity());
        mFragment = fragment;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // A new row is inflated only when no recycled view is offered; with a null parent, the
            // XML root's layout_* attributes are not applied.
            convertView = mLayoutInflater.inflate(
                    R.layout.tmc_main_learning_fragment_list_item, null);
            holder = new ViewHolder();
            holder.courseType = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_micro_course_type);
            holder.courseTitle = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_course_title);
            holder.courseCover = (ImageView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_micro_course_cover);
            holder.courseIntro = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_micro_course_intro);
            holder.courseTag = (TagCloudView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_micro_tag_group);
            holder.coursePeriod = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_micro_course_period);
            holder.courseScore = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_micro_course_score);
            holder.learningCount = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_learning_count);
            holder.learnState = (TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_course_learn_state);
            holder.learnCycle=(TextView) convertView.findViewById(R.id.tmc_main_learning_fragment_list_item_learning_cycle);
            // Storing the holder as the tag lets the else branch skip the findViewById lookups for
            // recycled rows.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Data is bound on every call, for new and recycled rows alike.
        fillHolderWithData(holder ,itemList.get(position));
        return convertView;
    }

    private void fillHolderWithData(ViewHolder holder, TimeMicroCourse tmcCourse) {
        if("MICROCOURSE".equals(tmcCourse.getCourseStandard())){
            holder.courseType.setText("微课");
        }
        holder.courseTitle.setText(tmcCourse.getCourseTitle());
        // The error and placeholder images are the same empty-cover drawable, so it shows while
        // loading and when the URL is missing or fails.
        Glide.with(mFragment).load(tmcCourse.getCoverImgUrl())
                .apply(new RequestOptions().error(R.drawable.tmc_course_synopsis_empty).placeholder(R.drawable.tmc_course_synopsis_empty))
                .into(holder.courseCover);
        holder.courseIntro.setText(tmcCourse.getSummary());
        if(StringUtils.isBlank(tmcCourse.getTagName())){
            // INVISIBLE keeps the tag area's space in the layout.
            holder.courseTag.setVisibility(View.INVISIBLE);
        }else{
            holder.courseTag.setVisibility(View.VISIBLE);
            // Tags arrive as one comma-separated string and at most the first three are shown. For
            // "a,b,c,d" the split gives four entries and the loop keeps a, b and c, while "a,b"
            // passes through unchanged. A trailing comma adds no empty tag, because String.split
            // drops trailing empty strings.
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
        // The cycle label shows the template id with a day suffix, so a template id of 7 gives
        // 周期:7天.
        holder.learnCycle.setText("周期:"+tmcCourse.getTemplateId()+"天");
        holder.learningCount.setText(tmcCourse.getSelectedCount()+"人在学");
        // The status is matched exactly against IN_PROGESS. An in-progress course shows its
        // current item title, with the finished background when finishStatus is TRUE and the doing
        // background otherwise, including when it is null.
        if("IN_PROGESS".equals(tmcCourse.getCourseStatus())){
            holder.learnState.setVisibility(View.VISIBLE);
            holder.learnState.setText(tmcCourse.getCurrentItemTitle());
            // The null check keeps a missing finish flag from being unboxed.
            if(tmcCourse.getFinishStatus() != null && tmcCourse.getFinishStatus()){
                holder.learnState.setBackgroundResource(R.drawable.tmc_main_learning_fragment_list_item_course_finished_state);
            }else{
                holder.learnState.setBackgroundResource(R.drawable.tmc_main_learning_fragment_list_item_course_doing_state);
            }
        }else if("FINISHED".equals(tmcCourse.getCourseStatus())){
            holder.learnState.setVisibility(View.VISIBLE);
            holder.learnState.setText("已完成");
            holder.learnState.setBackgroundResource(R.drawable.tmc_main_learning_fragment_list_item_course_finished_state);
        }else{
            holder.learnState.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Holds a row's child views so they are looked up only once per inflated row.
     */
    private static class ViewHolder{
        ImageView courseCover;
        TextView  courseTitle;
        TextView  courseType;
        TextView  courseIntro;
        TagCloudView  courseTag;
        TextView  coursePeriod;
        TextView  courseScore;
        TextView  learningCount;
        TextView  learnState;
        TextView learnCycle;
    }

    /**
     * Messages passed to this hook are ignored.
     */
    @Override
    protected void updateMainView(Message msg) {

    }

    @Override
    public Page<TimeMicroCourse> loadData(Page<TimeMicroCourse> page) {
        Page<TimeMicroCourse> result = null;
        page.setRows(null);//send only the paging info, without the loaded rows
        try{
            // The request is executed in place and its body is read directly; a null body falls
            // through to the null result.
            ResponseModel<Page<TimeMicroCourse>> respone = ServiceManager.getCallService(TmcService.class).listAllMyTmCourse(page).execute().body();
            if (respone != null && respone.getCode() == AppErrorCode.SUCCESS) {
                result = respone.getResult();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }
}
