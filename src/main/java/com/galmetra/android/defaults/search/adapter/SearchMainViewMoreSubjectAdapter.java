/*
 * Shows course subject search results for a fixed keyword in a paged list. loadData fetches one
 * page through SearchService and returns null unless the page holds at least one row. getItemView
 * inflates or reuses a row and fills in the name, course count, view count and cover image. A tap
 * on a row forwards its CourseSubjectInfo to the registered listener. mActivity is used only as
 * the image loader's context.
 */
package com.galmetra.android.defaults.search.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.live.util.RoundImageView;
import com.galmetra.android.defaults.search.api.SearchService;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class SearchMainViewMoreSubjectAdapter extends BaseListViewAdapter<CourseSubjectInfo> {
	
	private LayoutInflater mInflater;
	private Activity       mActivity;
	private String         keyword;

	public SearchMainViewMoreSubjectAdapter(TbcListView listView,Activity activity,String keyword){
		super(listView);
		mInflater   = LayoutInflater.from(activity);
		mActivity   = activity;
		this.keyword= keyword;

	}
	
	@Override
	protected void updateMainView(Message msg) {
		
	}

	@Override
	public Page<CourseSubjectInfo> loadData(Page<CourseSubjectInfo> page){
		// Clears the rows on the caller's page before the request; the same object is sent.
		page.setRows(null);
		Page<CourseSubjectInfo> result = null;
		try {
			ResponseModel<Page<CourseSubjectInfo>> responseModel = ServiceManager.
					getCallService(SearchService.class).searchSubjectByKeyword(page,keyword).execute().body();
			if (responseModel != null) {
                if (responseModel.getCode() == AppErrorCode.SUCCESS) {
					result = responseModel.getResult();
					// A success code with a null result, null rows or zero rows returns null, so
					// only non-empty pages reach the caller.
					if (result != null && result.getRows() != null && result.getRows().size() > 0) {
						return result;
					}
					return null;
                } else {
                    // A non-success code logs the server message and returns null. A null body and
                    // any exception also end in null.
                    LogUtil.debug("搜索课程失败：searchCourseInfoByKeyword",responseModel.getMsg());
					return null;
                } 
			}
		} catch (Exception e) {
			LogUtil.error("搜索课程失败：searchCourseInfoByKeyword", e);
		}
		return null;
	}   
	
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewlHolder viewHolder;
		// A new row stores its holder in the tag. A recycled row reuses that holder, and both are
		// rebound to the current position.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.search_subject_list_item, parent, false);
			viewHolder = createViewlHolder(convertView);		
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewlHolder)convertView.getTag();
		}	
		bindViewlHolder(viewHolder,position);
		return convertView;
	}

	private ViewlHolder createViewlHolder(View itemView) {
		ViewlHolder viewHolder = new ViewlHolder();
		viewHolder.cover        = (RoundImageView)itemView.findViewById(R.id.res_latest_subject_list_item_cover);
		viewHolder.name         = (TextView)itemView.findViewById(R.id.res_latest_subject_list_item_title);
		viewHolder.personCount  = (TextView) itemView.findViewById(R.id.res_latest_courses_list_item_person_count);
		viewHolder.count        = (TextView) itemView.findViewById(R.id.res_latest_courses_list_item_count);
		viewHolder.itemLayout   = (ConstraintLayout) itemView.findViewById(R.id.res_latest_subject_list_item_layout);
		return viewHolder;
	}

	private void bindViewlHolder(ViewlHolder holder, int position){
		final CourseSubjectInfo subjectInfo = itemList.get(position);
		holder.name.setText(subjectInfo.getSubjectName());
		// The course count is passed as a format argument to the els_course_subject string
		// resource, not shown as a bare number.
		holder.count.setText(ResourcesUtils.getString(R.string.els_course_subject,subjectInfo.getCourseCount()));
		// The view count is converted to text and passed through StringUtils.strDelPoint before
		// display.
		holder.personCount.setText(StringUtils.strDelPoint(subjectInfo.getViewCount().toString()));

		// Loads the small cover into the rounded image view, with default_cover_km as the fallback
		// drawable and mActivity as the loader context.
		ImageLoader.setImageView(holder.cover,subjectInfo.getCoverImgSmallUrl(), R.drawable.default_cover_km, mActivity);

		// The listener is replaced on every bind, so a recycled row reports the subject now at its
		// position.
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener!=null){
					mOnItemClickListener.onItemClick(subjectInfo);
				}
			}
		});
	}

	/**
	 * 视图缓存 
	 */
	private static class ViewlHolder{
		private ConstraintLayout itemLayout;
		private RoundImageView cover;
		private TextView name;
		private TextView count;
		private TextView personCount;
	}

	/**
	 * Null until setOnItemClickListener is called; taps are ignored while it is null.
	 */
	private OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener{
		void onItemClick(CourseSubjectInfo subjectInfo);
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.mOnItemClickListener = onItemClickListener;
	}
}
