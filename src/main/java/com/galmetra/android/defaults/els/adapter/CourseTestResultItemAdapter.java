/*
 * Binds a list of CourseTestResultItemData to rows of course_test_result_item_layout, and each row
 * shows its 1-based question number.
 */
package com.galmetra.android.defaults.els.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;

import java.util.List;

public class CourseTestResultItemAdapter extends
		BaseQuickAdapter<CourseTestResultItemAdapter.CourseTestResultItemData, BaseViewHolder> {
	public CourseTestResultItemAdapter(List<CourseTestResultItemData> datas) {
		super(R.layout.course_test_result_item_layout, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, CourseTestResultItemData item) {
		// index is zero-based, so index 0 displays "1".
		helper.setText(R.id.tvCourseTestResultItem,
				String.valueOf(item.index + 1));
	}

	/**
	 * Pairs a question with its position in the result list; both fields are public and can be
	 * changed.
	 */
	public static class CourseTestResultItemData {
		public int index;
		public OpenCourseQuestion info;

		public CourseTestResultItemData(int index, OpenCourseQuestion info) {
			super();
			this.index = index;
			this.info = info;
		}

	}
}
