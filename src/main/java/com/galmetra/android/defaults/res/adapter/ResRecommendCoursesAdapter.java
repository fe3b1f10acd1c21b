/*
 * Shows LatestCourseInfo records as rows with a rounded cover, a title, a learning period, a
 * credit, a divider and a terminal tip. A missing period or credit shows a placeholder text in the
 * same format. A tap, unless it is a fast repeat, records an event and passes the course id to
 * ElsNativeUtil.checkUserCanLoadCourse. updateData replaces the list through homeHandler, which
 * swaps the reference and refreshes all rows on the Handler's looper thread.
 */
package com.galmetra.android.defaults.res.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.List;

/**
 * 
 * <p>首页推荐课程列表</p>
 */
public class ResRecommendCoursesAdapter extends
        RecyclerView.Adapter<ResRecommendCoursesAdapter.RecommendCoursesViewHolder> {

    /**
     * Backs every row, and also decides which row hides its divider. Null means zero rows.
     */
    private List<LatestCourseInfo> mLatestCourseList;

    private Fragment mFragment;

    /**
     * Caches the row's child views, including the divider and tip layout that binding toggles,
     * once per inflated row.
     */
    public class RecommendCoursesViewHolder extends RecyclerView.ViewHolder {
        View dividerLine;
        ImageView cover;
        TextView title;
        TextView period;
        TextView credit;
        RelativeLayout itemLayout;
        //课程终端属性提示
        RelativeLayout courseTip;

        public RecommendCoursesViewHolder(View itemView) {
            super(itemView);
            dividerLine = itemView.findViewById(R.id.res_recommend_courese_item_divider);
            cover = itemView.findViewById(R.id.res_recommend_courese_item_img);
            title = itemView.findViewById(R.id.res_recommend_courese_item_title);
            period = itemView.findViewById(R.id.res_recommend_courese_item_period);
            credit = itemView.findViewById(R.id.res_recommend_courese_item_credit);
            courseTip = itemView.findViewById(R.id.res_recommend_courese_tip);
            itemLayout = itemView.findViewById(R.id.res_index_recommend_course_item);
        }
    }
    public ResRecommendCoursesAdapter(List<LatestCourseInfo> latestCourseList, Fragment fragment) {
        this.mFragment = fragment;
        this.mLatestCourseList = latestCourseList;
    }
    /**
     * Bound to the looper of the thread that builds the adapter. It takes message.obj as the
     * complete new list.
     */
    private Handler homeHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }

            mLatestCourseList=(List<LatestCourseInfo>)message.obj;
            notifyDataSetChanged();
        };
    };


    /**
     * Asynchronous: getItemCount still reports the old list until homeHandler has run.
     */
    public void updateData(final List<LatestCourseInfo> latestCourseList) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj=latestCourseList;
                homeHandler.sendMessage(message);
            }
        }).start();
    }
    @Override
    public RecommendCoursesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_index_recommend_course_item, null);

        return new RecommendCoursesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mLatestCourseList==null?0:mLatestCourseList.size();
    }

    @Override
    public void onBindViewHolder(final RecommendCoursesViewHolder holder, int position) {

        final LatestCourseInfo courseInfo = mLatestCourseList.get(position);
        // Loads the cover with rounded corners and without a Fragment, unlike the other lists.
        // default_cover_s is the placeholder image.
        ImageLoader.setRoundCornerCoverImage(holder.cover,courseInfo.getCoverImgUrl(), R.drawable.default_cover_s);
        holder.title.setText(courseInfo.getCourseTitle());
        
        // A null period still uses the learning-time format, with the els_teacher_null text filled
        // in. The row always shows the same layout.
        if (courseInfo != null && courseInfo.getCoursePeriod() != null) {
            holder.period.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time,
                    String.valueOf(courseInfo.getCoursePeriod())));
        } else {
            holder.period.setText(ResourcesUtils.getString(R.string.els_course_list_learning_time,
                    ResourcesUtils.getString(R.string.els_teacher_null)));
        }
        // Same rule for the credit: a null score shows the placeholder text inside the credit
        // format.
        if (courseInfo != null && courseInfo.getScore() != null) {
            holder.credit.setText(ResourcesUtils.getString(R.string.els_course_list_credit,
                    String.valueOf(courseInfo.getScore())));
        }else{
            holder.credit.setText(ResourcesUtils.getString(R.string.els_course_list_credit,
                    ResourcesUtils.getString(R.string.els_teacher_null)));
        }
        // Only the last row hides its divider. With 3 rows, positions 0 and 1 show it and position
        // 2 hides it. The else branch is needed because a recycled holder that was last may be
        // bound to a middle row.
        if (position == mLatestCourseList.size() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        }else{
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a too-quick second tap, so one tap starts one course check.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                CkEventCollectionUtil.ResRecommandLoading();
                // Only the course id and the host activity are passed on. Deciding whether the
                // course can open is left to ElsNativeUtil.
                ElsNativeUtil.checkUserCanLoadCourse(courseInfo.getId(),
                        mFragment.getActivity());
            }
        });
        // The tip is hidden only when the terminal text contains "ANDROID", matched
        // case-sensitively. For example "PC,ANDROID" hides it, while "PC" or an empty terminal
        // shows it.
        if(!StringUtils.isEmpty(courseInfo.getTerminal())&&courseInfo.getTerminal().contains("ANDROID")){
            holder.courseTip.setVisibility(View.GONE);
        }else{
            holder.courseTip.setVisibility(View.VISIBLE);
        }


    }


}
