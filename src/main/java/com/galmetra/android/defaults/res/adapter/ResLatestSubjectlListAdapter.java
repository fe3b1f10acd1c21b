/*
 * Shows CourseSubjectInfo records as rows with a name, a course count, a view count and a small
 * cover. Tapping a row records an event and opens the subject's detail page in the in-app web
 * view. The list lives in one field read by getItemCount and onBindViewHolder. updateData swaps it
 * through homeHandler, which replaces the reference and calls notifyDataSetChanged on the
 * Handler's looper thread.
 */
package com.galmetra.android.defaults.res.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.live.util.RoundImageView;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;

import java.util.List;

/**
 * 
 * <p>首页最新专题列表</p>
 */
public class ResLatestSubjectlListAdapter extends
        RecyclerView.Adapter<ResLatestSubjectlListAdapter.ResLatestSubjectlListViewHolder> {

    /**
     * A null list means zero rows. It is replaced by reference, not copied.
     */
    private List<CourseSubjectInfo> mLatestSubjectList;

    private Fragment mFragment;

    /**
     * Being static, holders keep no reference to the adapter. They only cache the row's child
     * views.
     */
    static class ResLatestSubjectlListViewHolder extends RecyclerView.ViewHolder {
        RoundImageView cover;
        TextView name;
        TextView count;
        //学习人数
        TextView personCount;
        LinearLayout itemLayout;

        ResLatestSubjectlListViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.res_latest_subject_list_item_cover);
            name = itemView.findViewById(R.id.res_latest_subject_list_item_title);
            personCount = itemView.findViewById(R.id.res_latest_courses_list_item_person_count);
            count = itemView.findViewById(R.id.res_latest_courses_list_item_count);
            itemLayout = itemView.findViewById(R.id.res_latest_subject_list_item_layout);
        }
    }

    public ResLatestSubjectlListAdapter(List<CourseSubjectInfo> latestCourseSubjectInfos, Fragment fragment){
        this.mFragment = fragment;
        this.mLatestSubjectList = latestCourseSubjectInfos;
    }

    /**
     * Bound to the looper of the thread that creates the adapter. It takes message.obj as the
     * complete new list, so a null obj empties the list.
     */
    private Handler homeHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }

            mLatestSubjectList = (List<CourseSubjectInfo>) message.obj;
            notifyDataSetChanged();
        }

        ;
    };


    /**
     * The swap is asynchronous. The new list is visible only after homeHandler handles the
     * message, not when this method returns.
     */
    public void updateData(final List<CourseSubjectInfo> latestCourseSubjectInfos) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = latestCourseSubjectInfos;
                homeHandler.sendMessage(message);
            }
        }).start();
    }


    @Override
    public ResLatestSubjectlListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.res_index_latest_subject_item, null);
        return new ResLatestSubjectlListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResLatestSubjectlListViewHolder holder, int position) {

        final CourseSubjectInfo courseInfo = mLatestSubjectList.get(position);
        holder.name.setText(courseInfo.getSubjectName());
        // Fills the course count into the els_course_subject format string as its argument.
        holder.count.setText(ResourcesUtils.getString(R.string.els_course_subject,
                courseInfo.getCourseCount()));
        // getViewCount returns an object, since toString is called on it, and it must be non-null
        // here. Its text passes through StringUtils.strDelPoint before display.
        holder.personCount.setText(StringUtils.strDelPoint(courseInfo.getViewCount().toString()));
        ImageLoader.setImageView(holder.cover,courseInfo.getCoverImgSmallUrl(), R.drawable.default_cover_s, mFragment);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap before navigating, so the event is logged even if opening the
                // page fails.
                CkEventCollectionUtil.ResNewSubjectLoading();
                String appDefaultName = MobileAppUtil.getAppDefaultName("els_subject_manage", null);
                // Builds the detail link for the "els_subject_manage" model from this subject's
                // id, then formats it with the "STUDY" marker. The page title is that model's
                // default name, with null as the fallback name.
                String finalLink = LinkUtil.getFormatLink(MobileAppUtil.getModelDetailLink("els_subject_manage", courseInfo.getSubjectId()), "STUDY");
                // requireActivity throws IllegalStateException if the Fragment is no longer
                // attached when the tap arrives.
                ExtensionsKt.intent2TbcWeb(mFragment.requireActivity(),
                        appDefaultName,
                        finalLink,
                        null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mLatestSubjectList==null?0:mLatestSubjectList.size();
    }

}
