/*
 * Feeds a paged list of selectable timed micro courses into a TbcListView, fetched through
 * TmcService.listTmCourseByCondition without a condition. loadData supplies each page to the base
 * adapter, and getItemView inflates or reuses a row, caching its views in a ViewHolder kept as the
 * row's tag. fillHolderWithData then copies one TimeMicroCourse into those views. The fragment
 * passed in gives the inflater its activity and ties Glide cover loads to its lifecycle. Here the
 * state label marks recommended courses, not learning progress.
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

public class TmcMainOptionalFragmentListAdapter extends BaseListViewAdapter<TimeMicroCourse> {
    private Fragment mFragment;
    private LayoutInflater mLayoutInflater;
    public TmcMainOptionalFragmentListAdapter(TbcListView listView,Fragment fragment) {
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
            // Inflated only when there is no recycled view; the null parent means the XML root's
            // layout_* attributes are not applied.
            convertView = mLayoutInflater.inflate(
                    R.layout.tmc_main_optional_fragment_list_item, null);
            holder = new ViewHolder();
            holder.courseType = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_type);
            holder.courseTitle = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_course_title);
            holder.courseCover = (ImageView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_cover);
            holder.courseIntro = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_intro);
            holder.courseTag = (TagCloudView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_tag_group);
            holder.coursePeriod = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_period);
            holder.courseScore = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_micro_course_score);
            holder.learningCount = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_learning_count);
            holder.learnState = (TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_course_learn_state);
            holder.learnCycle=(TextView) convertView.findViewById(R.id.tmc_main_optional_fragment_list_item_learning_cycle);
            // The holder rides on the view's tag so that recycled rows reuse the cached lookups.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows and overwrites the previous course's values.
        fillHolderWithData(holder ,itemList.get(position));
        return convertView;
    }

    private void fillHolderWithData(ViewHolder holder, TimeMicroCourse tmcCourse) {
        // The type text is only shown for MICROCOURSE; other courses clear it.
        if("MICROCOURSE".equals(tmcCourse.getCourseStandard())){
            holder.courseType.setText("微课");
        }else{
            holder.courseType.setText("");
        }
        holder.courseTitle.setText(tmcCourse.getCourseTitle());
        // The same empty-cover drawable serves as placeholder and error image, so it shows while
        // loading and when the URL fails.
        Glide.with(mFragment).load(tmcCourse.getCoverImgUrl())
                .apply(new RequestOptions().error(R.drawable.tmc_course_synopsis_empty).placeholder(R.drawable.tmc_course_synopsis_empty))
                .into(holder.courseCover);
        holder.courseIntro.setText(tmcCourse.getSummary());

        if(StringUtils.isBlank(tmcCourse.getTagName())){
            // INVISIBLE keeps the tag area's space in the layout.
            holder.courseTag.setVisibility(View.INVISIBLE);
        }else{
            holder.courseTag.setVisibility(View.VISIBLE);
            // Only the first three comma-separated tags are kept: "java,android,ui,test" becomes
            // [java, android, ui], while two tags pass unchanged. Arrays.asList gives a fixed-size
            // list, so a new list is built rather than trimming it.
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
        // The cycle label appends the template id and a day suffix, so 14 gives 周期:14天.
        holder.learnCycle.setText("周期:"+tmcCourse.getTemplateId()+"天");
        holder.learningCount.setText(tmcCourse.getSelectedCount()+"人在学");
        // getRecommend is a Boolean; the null check treats a missing flag as not recommended and
        // avoids unboxing null.
        if(tmcCourse.getRecommend()!=null&&tmcCourse.getRecommend()){
            holder.learnState.setVisibility(View.VISIBLE);
            holder.learnState.setText("推荐");
        }else{
            // Rows that are not recommended hide the label but keep its space.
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
     * Caches a row's child views, with one instance per inflated row.
     */
    private static class ViewHolder{
        ImageView courseCover;
        TextView  courseTitle;
        TextView  courseType;
        TextView  courseIntro;
        TagCloudView courseTag;
        TextView  coursePeriod;
        TextView  courseScore;
        TextView  learningCount;
        TextView  learnState;
        TextView learnCycle;//周期
    }

    @Override
    public Page<TimeMicroCourse> loadData(Page<TimeMicroCourse> page) {
        Page<TimeMicroCourse> result = null;
        page.setRows(null);//send only the paging info, without the loaded rows
        try{
            // Executed in place, with its body read directly.
            ResponseModel<Page<TimeMicroCourse>> respone = ServiceManager.getCallService(TmcService.class).listTmCourseByCondition(page,null).execute().body();
            if (respone != null && respone.getCode() == AppErrorCode.SUCCESS) {

                result=respone.getResult();

            }
        }catch(Exception e){
            // Failures are only printed, and the null result is returned.
            e.printStackTrace();

        }
        return result;
    }
}
