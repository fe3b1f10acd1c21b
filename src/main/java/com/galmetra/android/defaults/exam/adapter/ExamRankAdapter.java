/*
 * Feeds an exam ranking list to a classic ListView. updateData swaps in a whole list and asks the
 * view to redraw, getView inflates or reuses a row, and fillHolderWithData writes one ranking
 * entry into it. The first three places show a medal image instead of the number, and later places
 * show the number as text. Row views are reused through a holder stored as each view's tag.
 */
package com.galmetra.android.defaults.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.exam.domain.ExamRankingsInfo;
import com.galmetra.android.defaults.exam.util.ExamUtil;

import java.util.List;

/** 考试排行榜列表的适配器 */
public class ExamRankAdapter extends BaseAdapter {

	private LayoutInflater mLayoutInflater;
	private List<ExamRankingsInfo> rankList;
	private Context context;

	/**
	 * The adapter starts with no data, so the list stays empty until updateData is called.
	 */
	public ExamRankAdapter(Context mContext) {
		mLayoutInflater = LayoutInflater.from(mContext);
		this.context = mContext;
	}

	/**
	 * This replaces the list reference outright instead of merging, and passing null empties the
	 * list.
	 */
	public void updateData(List<ExamRankingsInfo> rankList) {
		this.rankList = rankList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so no rows are requested before data arrives.
		return rankList != null ? rankList.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return rankList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// Only a freshly inflated row runs the findViewById calls, and a reused row reads the
		// holder back from its tag.
		if (view == null) {
			view = mLayoutInflater.inflate(R.layout.exam_rank_list_item,
					viewGroup, false);
			holder = new ViewHolder();
			holder.winnerMedalIv = (ImageView) view
					.findViewById(R.id.exam_rank_list_item_winner_medal_iv);
			holder.rankTv = (TextView) view
					.findViewById(R.id.exam_rank_list_item_rank_num_iv);
			holder.faceIv = (ImageView) view
					.findViewById(R.id.exam_rank_list_item_face_iv);
			holder.userNameTv = (TextView) view
					.findViewById(R.id.exam_rank_list_item_user_name_tv);
			holder.scoreTv = (TextView) view
					.findViewById(R.id.exam_rank_list_item_score_tv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		fillHolderWithData(holder, rankList.get(i));
		return view;
	}

	private void fillHolderWithData(ViewHolder viewHolder,
			ExamRankingsInfo rankingInfo) {
		// Every branch sets both the medal and the number visibility, because a reused row may
		// carry the other state. For example, rank 4 hides the medal and shows "4".
		if (rankingInfo.getRank() == 1) {
			viewHolder.rankTv.setVisibility(View.INVISIBLE);
			viewHolder.winnerMedalIv.setVisibility(View.VISIBLE);
			viewHolder.winnerMedalIv.setImageResource(R.drawable.exam_rank_1_icon);
		} else if(rankingInfo.getRank() == 2){
			viewHolder.rankTv.setVisibility(View.INVISIBLE);
			viewHolder.winnerMedalIv.setVisibility(View.VISIBLE);
			viewHolder.winnerMedalIv.setImageResource(R.drawable.exam_rank_2_icon);
		} else if(rankingInfo.getRank() == 3){
			viewHolder.rankTv.setVisibility(View.INVISIBLE);
			viewHolder.winnerMedalIv.setVisibility(View.VISIBLE);
			viewHolder.winnerMedalIv.setImageResource(R.drawable.exam_rank_3_icon);
		} else {
			viewHolder.winnerMedalIv.setVisibility(View.INVISIBLE);
			viewHolder.rankTv.setVisibility(View.VISIBLE);
			viewHolder.rankTv.setText(String.valueOf(rankingInfo.getRank()));
		}

		ImageLoader.setHeadRoundImageView(viewHolder.faceIv,
				rankingInfo.getFaceUrl(), context);

		viewHolder.userNameTv.setText(rankingInfo.getUserName());
		Double doubleMark = rankingInfo.getDoubleMark();
		// A missing mark is formatted as zero.
		viewHolder.scoreTv.setText(ExamUtil
				.formatScore(doubleMark != null ? doubleMark : 0d));
	}

	private static class ViewHolder {
		ImageView winnerMedalIv;
		ImageView faceIv;
		TextView rankTv;
		TextView userNameTv;
		TextView scoreTv;
	}
}
