/*
 * Shows the latest courses in a RecyclerView. Each row loads a rounded cover image, title and
 * category, and a tap checks whether the user can load that course. New data arrives through
 * updateData, which passes the list from a short-lived worker thread to homeHandler. The handler
 * swaps in the list and calls notifyDataSetChanged on its own thread.
 */
package com.galmetra.android.defaults.home.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.List;

public class HomeLatestCoursesAdapter extends RecyclerView.Adapter<HomeLatestCoursesAdapter.LatestCoursesViewHolder> {
    private List<LatestCourseInfo> mLatestCourseList;
    private Fragment mFragment;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the adapter, and the list replacement and notification happen there.
     */
    private Handler homeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            // The reference is replaced, not copied, so later changes the caller makes to that
            // list show up on the next bind.
            mLatestCourseList=(List<LatestCourseInfo>)msg.obj;
            notifyDataSetChanged();
        }
    };

    public HomeLatestCoursesAdapter(List<LatestCourseInfo> latestCourseList, Fragment fragment) {
        this.mFragment = fragment;
        mLatestCourseList = latestCourseList;
    }

    /**
     * Returns immediately and applies the list only when the handler processes the message. Until
     * then, getItemCount still reflects the old list.
     */
    public void updateData(final List<LatestCourseInfo> homeMenuList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj=homeMenuList;
                homeHandler.sendMessage(msg);
            }
        }).start();
    }


    @Override
    public LatestCoursesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params declared on the item's root in XML are not
        // applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_latest_course_item_new, null);
        return new LatestCoursesViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return mLatestCourseList == null ? 0 : mLatestCourseList.size();
    }

    @Override
    public void onBindViewHolder(LatestCoursesViewHolder holder, int position) {
        final LatestCourseInfo courseInfo = mLatestCourseList.get(position);
        // Requests the cover at the 165dp by 90dp dimension resources and passes the transverse
        // default cover drawable to ImageLoader.
        ImageLoader.setRoundCornerCoverImage(holder.cover, courseInfo.getCoverImgUrl(),
                R.drawable.els_cover_default_transverse_img,
                ResourcesUtils.getDimen(R.dimen.mc_dp_165),
                ResourcesUtils.getDimen(R.dimen.mc_dp_90), 0);
        holder.name.setText(courseInfo.getCourseTitle());
        holder.category.setText(courseInfo.getCategoryName());
        holder.verticalCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that TbcFastClickUtil reports as a fast double click, so the course
                // check is not started twice.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                ElsNativeUtil.checkUserCanLoadCourse(
                        courseInfo.getId(), mFragment.getActivity());

            }
        });
    }

    public class LatestCoursesViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        LinearLayout verticalCoverLayout;
        TextView name;
        TextView category;

        public LatestCoursesViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.home_latest_courses_list_item_cover_new);
            verticalCoverLayout = itemView.findViewById(R.id.home_latest_courses_list_item_vertical_cover_layout);
            name = itemView.findViewById(R.id.home_latest_courses_list_item_name_new);
            category = itemView.findViewById(R.id.home_latest_courses_list_item_category_new);
        }
    }
}
