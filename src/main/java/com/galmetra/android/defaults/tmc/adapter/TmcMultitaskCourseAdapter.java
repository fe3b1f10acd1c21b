/*
 * Lists the items of one timed micro course in a plain BaseAdapter. The item list is taken from
 * the course's getCourseItems at construction, and it backs the count, item and view lookups.
 * getView builds the first item as a large cover header and each later item as a compact row. Rows
 * show the material title and cover and, where the status is COMPLETED, a completion mark.
 */
package com.galmetra.android.defaults.tmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.domain.TmcCourseSco;
import com.galmetra.android.defaults.tmc.domain.TmcMaterialInfo;

import java.util.List;

public class TmcMultitaskCourseAdapter extends  BaseAdapter{

	private Activity mActivity;
	/**
	 * size() is read on this list, so the course must have a non-null item list.
	 */
	private List<TmcCourseSco> tmcCourseScos;

	public TmcMultitaskCourseAdapter(TimeMicroCourse timeMicroCourse, Activity activity){
	  tmcCourseScos = timeMicroCourse.getCourseItems();
	  mActivity = activity;
	}

	@Override
	public int getCount() {
		return tmcCourseScos.size();
	}

	@Override
	public Object getItem(int position) {
		return tmcCourseScos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TmcCourseSco tmcCourseSco = tmcCourseScos.get(position);

		TmcMaterialInfo materialInfo = tmcCourseSco.getMaterialInfo();
		View rootView = null;
		View topView = null;
		// Position 0 gets the header layout with the large cover, and all other positions use the
		// row layout.
		if(position==0){
			topView = LayoutInflater.from(mActivity).inflate(R.layout.tmc_multitask_course_top_cover, null);
			ImageView topCover = (ImageView) topView.findViewById(R.id.tmc_multitask_course_cover);
			ImageView isComplete = (ImageView) topView.findViewById(R.id.tmc_multitask_is_complete);
			TextView tmcItemName = (TextView) topView.findViewById(R.id.tmc_course_itme_name);
			rootView = topView;
			// With no material info, the header keeps the layout's own cover and title.
			if(materialInfo != null){
				Glide.with(mActivity).load(materialInfo.getCoverImageUrl())
					.apply(new RequestOptions().placeholder(R.drawable.graph_cover_default_img)).into(topCover);
				tmcItemName.setText(materialInfo.getMaterialTitle());
				
			}
			// COMPLETED shows the check image; any other status removes it with GONE.
			if(tmcCourseSco.getCompletedStatus().equals("COMPLETED")){
				isComplete.setVisibility(View.VISIBLE);
			}else{
				isComplete.setVisibility(View.GONE);	
			}
			
		}else{
			topView = LayoutInflater.from(mActivity).inflate(R.layout.tmc_multitask_course_listview_item, null);
			TextView tmcItemName = (TextView) topView.findViewById(R.id.tmc_multitask_course_name);
			ImageView materialCoverImage = (ImageView) topView.findViewById(R.id.tmc_multitask_course_item_cover_image);
			ImageView isCompleted = (ImageView) topView.findViewById(R.id.tmc_multitask_course_item_is_cover_image);
			rootView = topView;
			if(materialInfo!=null){
				tmcItemName.setText(materialInfo.getMaterialTitle());
				
			}
			// The last item, when titled 课程评估, gets a fixed evaluation icon instead of a loaded
			// cover, and its completion mark is left as the layout sets it. With three items, only
			// position 2 can match.
			if(position==tmcCourseScos.size()-1&&materialInfo!=null&&"课程评估".equals(materialInfo.getMaterialTitle())){
				materialCoverImage.setImageResource(R.drawable.tmc_course_evaluate);
			}else {
				if(materialInfo !=null){
					Glide.with(mActivity).load(materialInfo.getCoverImageUrl())
					.apply(new RequestOptions().placeholder(R.drawable.graph_cover_default_img)).into(materialCoverImage);
				}
				if(tmcCourseSco.getCompletedStatus().equals("COMPLETED")){
					isCompleted.setVisibility(View.VISIBLE);
				}else{
					isCompleted.setVisibility(View.GONE);
					
				}
			}


		}
		return rootView;
	}

}
