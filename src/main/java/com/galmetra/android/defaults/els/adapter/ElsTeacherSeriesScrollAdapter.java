/*
 * Turns a list of course infos into one row view per course, for a horizontal strip of a teacher's
 * series courses. It extends no adapter base class, so whatever shows it must call getCount and
 * getView itself. Each getView call inflates a new row, loads the rounded cover image and the
 * title, and shows the left divider only on the first row and the right divider only on the last.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;

import java.util.List;

/** 
 * @Description: 教师介绍--系列课程列表适配器  
 */
public class ElsTeacherSeriesScrollAdapter {
	
	private Context      mContext;
	private LayoutInflater mInflater;
	private List<ElsCourseInfo> courseInfos;
	
	/**
	 * Keeps the given list by reference, so getCount and getView read whatever the list holds at
	 * call time.
	 */
	public ElsTeacherSeriesScrollAdapter(Context ctx, List<ElsCourseInfo> infos) {
		mContext = ctx;
		courseInfos = infos;
        mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
        // A null list passed to the constructor makes this throw.
        return courseInfos.size();
    }

	public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is never set as the view's tag and convertView is overwritten, so every call
        // inflates a new row.
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.els_teacher_series_course_list_item, parent, false);
        holder.courseCoverImg = (ImageView) convertView.findViewById(R.id.els_teacher_series_img);
        holder.courseNameText = (TextView) convertView.findViewById
        		(R.id.els_teacher_series_course_name);
        holder.leftBorder = convertView.findViewById(R.id.els_teacher_series_course_list_left_border);
        holder.rigthBorder = convertView.findViewById(R.id.els_teacher_series_course_list_right_border);
        
        ImageLoader.setRoundCornerCoverImage(holder.courseCoverImg,
                	courseInfos.get(position).getCoverImgUrl(),
                	R.drawable.els_cover_default_transverse_img);
        
        holder.courseNameText.setText(courseInfos.get(position).getCourseTitle());
        
        // 设置最左边的item的左边分割线显示
        if (position == 0) {
        	holder.leftBorder.setVisibility(View.VISIBLE);
        } else {
        	holder.leftBorder.setVisibility(View.GONE);
        }
        
        // 设置最后边的item的右边分割线显示
        if (position == courseInfos.size() - 1) {
        	holder.rigthBorder.setVisibility(View.VISIBLE);
        } else {
        	holder.rigthBorder.setVisibility(View.GONE);
        }

        return convertView;
    }
    
    private class ViewHolder {
        ImageView courseCoverImg;
        TextView  courseNameText;
        View      leftBorder;
        View      rigthBorder;
    }
}
