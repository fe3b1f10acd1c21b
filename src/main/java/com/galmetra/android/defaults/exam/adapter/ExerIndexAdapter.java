/*
 * Binds exercise records to rows of exam_index_exer_list_item through a quick adapter, with each
 * row's views injected by ButterKnife when its holder is built. Each row shows the exercise name
 * and a tip line built from the exercise explanation.
 */
package com.galmetra.android.defaults.exam.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;

public class ExerIndexAdapter extends
		BaseQuickAdapter<Exercise, ExerIndexAdapter.ViewHolder> {

	public ExerIndexAdapter(List<Exercise> data) {
		super(R.layout.exam_index_exer_list_item, data);
	}

	@Override
	protected void convert(ViewHolder helper, Exercise item) {
		// A null record sets nothing, so a recycled row keeps its earlier text.
		if (item != null) {

			helper.mExamIndexExerListItemnameTv.setText(item.getExerciseName());

			helper.mExamIndexExerListTipTv.setText(item.getExerciseExplain());

			// A null or empty explanation is replaced by the exam_rank_no_value text inside the
			// same exam_exer_tips format, so the tip line always carries that format.
			if (StringUtils.isNotEmpty(item.getExerciseExplain())) {
				helper.mExamIndexExerListTipTv.setText(ResourcesUtils.getString(
						R.string.exam_exer_tips, item.getExerciseExplain()));
			} else {
				helper.mExamIndexExerListTipTv.setText(ResourcesUtils.getString(
						R.string.exam_exer_tips, ResourcesUtils.getString(R.string.exam_rank_no_value)));
			}
		}

	}

	static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.exam_index_exer_list_itemname_tv)
		TextView mExamIndexExerListItemnameTv;
		@BindView(R.id.exam_index_exer_list_tip_tv)
		TextView mExamIndexExerListTipTv;
		@BindView(R.id.exam_index_exer_list_item)
		LinearLayout mExamIndexExerListItem;

		ViewHolder(View view) {
			super(view);
			// bind fills the three @BindView fields through
			// ExerIndexAdapter$ViewHolder_ViewBinding and fails if the row lacks any of those ids.
			ButterKnife.bind(this, view);
		}
	}
}
