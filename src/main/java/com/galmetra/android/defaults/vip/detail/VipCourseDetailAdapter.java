/*
 * A RecyclerView adapter for the courses inside a VIP package; one layout is used, and the adapter
 * itself is the click listener for every row. onBindViewHolder stores the row position in the item
 * view's tag, and onClick reads that tag back to find the bound course and pass it to the
 * registered OnItemClickListener. addItems replaces the whole list and redraws every row.
 */
package com.galmetra.android.defaults.vip.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class VipCourseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<VipCourseDetailInfo.CourseListBean>   data     = new ArrayList<>();
    private OnItemClickListener<VipCourseDetailInfo.CourseListBean> listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_course_detail_item,null,false);
        // One listener, the adapter itself, is shared by all rows; it tells rows apart by the
        // position tag set in onBindViewHolder.
        item.setOnClickListener(this);
        return new DetailViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled view reports the position it now
        // shows.
        holder.itemView.setTag(position);
        ((DetailViewHolder) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public VipCourseDetailAdapter() {
    }

    public void setOnItemClickListener(OnItemClickListener<VipCourseDetailInfo.CourseListBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast relies on the Integer tag set in onBindViewHolder; clicks do nothing until
            // setOnItemClickListener has been called.
            int pos = (int) v.getTag();
            listener.onClick(v, data.get(pos));
        }
    }

    /**
     * 往列表中添加数据
     */
    public void addItems(List<VipCourseDetailInfo.CourseListBean> list) {
        // The list is replaced rather than appended to, so repeated loads from onResume do not add
        // duplicate rows; list must be non-null.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onClick(View view, T data);
    }

    private static class DetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * These four step codes are compared case-insensitively in getCurrentRate.
         */
        private final String COURSE_PRETEST        = "COURSE_PRETEST";// 课前测试
        private final String COURSE_COURSE_STUDY   = "COURSE_COURSE_STUDY";// 课程学习
        private final String COURSE_EVALUATE       = "COURSE_EVALUATE";// 课程评估
        private final String COURSE_EXAM           = "COURSE_EXAM";// 课后测试
        private       TextView vip_course_detail_item_title;
        private TextView  vip_course_detail_item_author;
        private TextView  vip_course_detail_item_rate;
        private ImageView vip_course_detail_item_img;

        public DetailViewHolder(View itemView) {
            super(itemView);
            vip_course_detail_item_title = itemView.findViewById(R.id.vip_course_detail_item_title);
            vip_course_detail_item_author = itemView.findViewById(R.id.vip_course_detail_item_author);
            vip_course_detail_item_rate = itemView.findViewById(R.id.vip_course_detail_item_rate);
            vip_course_detail_item_img = itemView.findViewById(R.id.vip_course_detail_item_img);
        }

        /**
         * 绑定数据
         */
        public void bind(VipCourseDetailInfo.CourseListBean bean) {
            // trim() expects the course title to be non-null.
            vip_course_detail_item_title.setText(bean.getCourseTitle().trim());
            // An empty or missing teacher name is shown as "暂无".
            vip_course_detail_item_author.setText(String.format("讲师：%s", TextUtils.isEmpty(bean.getTeachersName()) ?
                    "暂无" : bean.getTeachersName()));
            vip_course_detail_item_rate.setText(getCurrentRate(bean.getCurrentStep()));
            ImageLoader.setRoundCornerCoverImage(vip_course_detail_item_img, bean.getCoverImgUrl(), R.drawable
                    .els_cover_default_transverse_img);
        }

        /**
         * 获取学习进度
         */
        private String getCurrentRate(String currentStep) {
            // For example, "course_exam" matches COURSE_EXAM and gives "学习进度：课后测试"; a null or
            // empty step gives "学习进度：未学习"; an unknown code gives "学习进度：" with nothing after it.
            return String.format("学习进度：%s",
                    TextUtils.isEmpty(currentStep) ? "未学习" :
                            COURSE_PRETEST.equalsIgnoreCase(currentStep) ? "课前测试" :
                                    COURSE_COURSE_STUDY.equalsIgnoreCase(currentStep) ? "课程学习" :
                                            COURSE_EVALUATE.equalsIgnoreCase(currentStep) ? "课程评估" :
                                                    COURSE_EXAM.equalsIgnoreCase(currentStep) ? "课后测试" : "");
        }
    }
}
