/*
 * Binds a list of MapStageDetail rows into a RecyclerView, alternating two layouts by position:
 * positions 0, 2, 4… use the jishu layout and holder, and positions 1, 3, 5… use the oushu one.
 * getItemViewType picks the type and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills each holder from the inherited datas list with the stage name, a deadline
 * text, the shared user avatar, a 1-based level label, a level icon looked up by name and a star
 * rating. Row clicks go to the inherited itemListener with the bound position.
 */
package com.galmetra.android.defaults.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcRatingBar;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.BaseRecycleViewAdapter;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.presenter.MapStagePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 按等级区分不同的图标
 */
public class MapStageAdapter extends BaseRecycleViewAdapter<MapStageDetail, RecyclerView.ViewHolder> {
	/**
	 * View-type codes from getItemViewType: JISHU_ITEM is given to even positions (0, 2, 4…),
	 * which are the first, third and fifth rows on screen, and OUSHU_ITEM to odd positions.
	 */
	public static final int JISHU_ITEM = 1;//奇数Item
	public static final int OUSHU_ITEM = 2;//偶数Item
	private MapStagePresenter mMapStagePresenter;
	/**
	 * Used to inflate rows, to load the avatar, and to look up level icon drawables by name at run
	 * time.
	 */
	private Context mContext;

	public MapStageAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public int getItemViewType(int position) {
		// Parity decides the layout, e.g. position 3 gives 3 % 2 = 1 and so OUSHU_ITEM.
		if (position % 2 == 0)
			return JISHU_ITEM;
		else
			return OUSHU_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Any view type other than JISHU_ITEM falls through to the oushu layout.
		if (JISHU_ITEM == viewType) {
			View jishuView = inflater.inflate(R.layout.map_stage_item_jishu_activity, parent, false);
			viewHolder = new JiShuViewHolder(jishuView);
		} else {
			View oushuView = inflater.inflate(R.layout.map_stage_item_oushu_activity, parent, false);
			viewHolder = new OuShuViewHolder(oushuView);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Branches on the holder's class rather than on the view type; both branches apply the
		// same rules to their own view references.
		if (!(holder instanceof JiShuViewHolder)) {
			// The deadline text is written only when endDate is positive; with an endDate of 0 or
			// less the finish-time view is not touched during this bind.
			if (datas.get(position) != null && datas.get(position).getEndDate() > 0) {
				// For the CURRENT stage the end date is shown as yyyy/MM/dd via stampToDate, and
				// for any other process the completion time value is shown instead; in both cases
				// isForceTime chooses the must string over the recommend string.
				if (datas.get(position).getProcess().compareTo("CURRENT") == 0) {
					String time = stampToDate(datas.get(position).getEndDate());
					if (datas.get(position).isForceTime()) {
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_must_date, time));
					} else {
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_recommend_date, time));
					}
				} else {
					if (datas.get(position).isForceTime()) {
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_must_day, datas.get(position).getCompletionTime()));
					} else {
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_recommend_day, datas.get(position).getCompletionTime()));
					}
				}
			}
			((OuShuViewHolder) holder).map_stage_name_oushu.setText(datas.get(position).getStageName());
			// Every row loads the same avatar from MainApplication.getFaceUrl(), with
			// map_person_bg as placeholder; the level label that follows is 1-based, so position 0
			// reads "Level 1".
			ImageLoader.setRoundImageView(((OuShuViewHolder) holder).map_stage_user_img_oushu, MainApplication.getFaceUrl(), R.drawable.map_person_bg, mContext);
			((OuShuViewHolder) holder).map_level_img_oushu.setText("Level " + (position + 1));
			if (datas.get(position).getProcess() != null) {
				// The user marker is shown on the CURRENT stage and on the last stage once it is
				// FINISH, and is hidden on every other stage.
				if (datas.get(position).getProcess().compareTo("CURRENT") == 0 || (datas.get(position).getProcess().compareTo("FINISH") == 0 && datas.get(position).isLastStage())) {
					((OuShuViewHolder) holder).map_stage_user_rl.setVisibility(View.VISIBLE);
				} else {
					((OuShuViewHolder) holder).map_stage_user_rl.setVisibility(View.GONE);
				}
				int iconId;
				// The drawable name is built from the position, e.g. position 2 gives
				// map_icon_level3, which becomes map_icon_level3_normal when FINISH or CURRENT and
				// map_icon_level3_grey otherwise; the last stage always uses map_icon_level10, and
				// position 0 always gets _normal.
				String iconName = "map_icon_level" + (position + 1);
				if (datas.get(position).isLastStage())
					iconName = "map_icon_level10";
				if (datas.get(position).getProcess().compareTo("FINISH") == 0 || position == 0 || datas.get(position).getProcess().compareTo("CURRENT") == 0)
					iconName += "_normal";
				else
					iconName += "_grey";

				// getIdentifier resolves the composed name at run time and returns 0 when no such
				// drawable exists, and getDrawable then throws, so a drawable must exist for each
				// name that can be composed.
				iconId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
				((OuShuViewHolder) holder).map_level_icon_oushu.setBackground(mContext.getResources().getDrawable(iconId));

			}

			// The rating bar is set only when the stage has stars: setStarNum receives totalStar
			// and setRating receives the gained count.
			if (datas.get(position).getTotalStar() > 0) {
				((OuShuViewHolder) holder).map_oushu_ratingBar.setStarNum(datas.get(position).getTotalStar());
				if (datas == null || datas.get(position) == null) {
					((OuShuViewHolder) holder).map_oushu_ratingBar.setRating(0);
				} else {
					((OuShuViewHolder) holder).map_oushu_ratingBar.setRating(datas.get(position).getGainStar());
				}
			}
			((OuShuViewHolder) holder).map_oushu_rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the value captured at bind time, so the listener receives the
					// index the row had when it was last bound.
					itemListener.onItemClick(position);
				}
			});
		} else {
			((JiShuViewHolder) holder).map_stage_name_jishu.setText(datas.get(position).getStageName());
			// Same deadline rules as the oushu branch: a positive endDate is required, CURRENT
			// shows the date, and other processes show the completion time.
			if (datas.get(position) != null && datas.get(position).getEndDate() > 0) {
				if (datas.get(position).getProcess().compareTo("CURRENT") == 0) {
					String time = stampToDate(datas.get(position).getEndDate());
					if (datas.get(position).isForceTime()) {
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_must_date, time));
					} else {
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_recommend_date, time));
					}
				} else {
					if (datas.get(position).isForceTime()) {
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_must_day, datas.get(position).getCompletionTime()));
					} else {
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_recommend_day, datas.get(position).getCompletionTime()));
					}
				}
			}
			ImageLoader.setRoundImageView(((JiShuViewHolder) holder).map_stage_user_img_jishu, MainApplication.getFaceUrl(), R.drawable.map_person_bg, mContext);
			((JiShuViewHolder) holder).map_level_img_jishu.setText("Level " + (position + 1));
			if (datas.get(position).getProcess() != null) {
				// Same icon naming as the oushu branch: a 1-based level number, map_icon_level10
				// for the last stage, and _normal for FINISH, CURRENT or position 0, otherwise
				// _grey.
				String iconName = "map_icon_level" + (position + 1);
				if (datas.get(position).isLastStage())
					iconName = "map_icon_level10";
				if (datas.get(position).getProcess().compareTo("FINISH") == 0 || position == 0 || datas.get(position).getProcess().compareTo("CURRENT") == 0)
					iconName += "_normal";
				else
					iconName += "_grey";

				int iconId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
				((JiShuViewHolder) holder).map_level_icon_jishu.setBackground(mContext.getResources().getDrawable(iconId));
				// Same marker rule as the oushu branch: visible for CURRENT or for a FINISH last
				// stage.
				if (datas.get(position).getProcess().compareTo("CURRENT") == 0 || (datas.get(position).getProcess().compareTo("FINISH") == 0 && datas.get(position).isLastStage())) {
					((JiShuViewHolder) holder).map_stage_user_rl.setVisibility(View.VISIBLE);
				} else {
					((JiShuViewHolder) holder).map_stage_user_rl.setVisibility(View.GONE);
				}
			}

			if (datas.get(position).getTotalStar() > 0) {
				((JiShuViewHolder) holder).map_jishu_ratingBar.setStarNum(datas.get(position).getTotalStar());
				if (datas == null || datas.get(position) == null) {
					((JiShuViewHolder) holder).map_jishu_ratingBar.setRating(0);
				} else {
					((JiShuViewHolder) holder).map_jishu_ratingBar.setRating(datas.get(position).getGainStar());
				}
			}
			((JiShuViewHolder) holder).map_jishu_rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemListener.onItemClick(position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView shows no rows.
		if (datas == null) {
			return 0;
		}
		return datas.size();
	}

	/**
	 * 奇数节点
	 */
	class JiShuViewHolder extends RecyclerView.ViewHolder {
		TbcRatingBar map_jishu_ratingBar;
		ImageView map_level_icon_jishu;
		TextView map_level_img_jishu;
		RelativeLayout map_stage_user_rl;
		ImageView map_stage_user_img_jishu;
		TextView map_stage_name_jishu;
		TextView map_finishtime_jishu;
		RelativeLayout map_jishu_rl;

		public JiShuViewHolder(View itemView) {
			super(itemView);
			// Looks up the jishu layout's views once per holder so each bind reuses these
			// references; map_stage_user_rl has the same id as in the oushu layout.
			map_jishu_rl = itemView.findViewById(R.id.map_jishu_rl);
			map_jishu_ratingBar = itemView.findViewById(R.id.map_jishu_ratingBar);
			map_stage_user_rl = itemView.findViewById(R.id.map_stage_user_rl);
			map_stage_user_img_jishu = itemView.findViewById(R.id.map_stage_user_img_jishu);
			map_level_icon_jishu = itemView.findViewById(R.id.map_level_icon_jishu);
			map_level_img_jishu = itemView.findViewById(R.id.map_level_img_jishu);
			map_stage_name_jishu = itemView.findViewById(R.id.map_stage_name_jishu);
			map_finishtime_jishu = itemView.findViewById(R.id.map_finishtime_jishu);
		}
	}

	/**
	 * 偶数节点
	 */
	class OuShuViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout map_oushu_rl;
		TbcRatingBar map_oushu_ratingBar;
		RelativeLayout map_stage_user_rl;
		ImageView map_stage_user_img_oushu;
		ImageView map_level_icon_oushu;
		TextView map_level_img_oushu;
		TextView map_stage_name_oushu;
		TextView map_finishtime_oushu;

		public OuShuViewHolder(View itemView) {
			super(itemView);
			// The oushu layout uses plain ids such as map_level_icon and map_stage_name, while its
			// container and rating bar ids name oushu.
			map_oushu_rl = itemView.findViewById(R.id.map_oushu_rl);
			map_oushu_ratingBar = itemView.findViewById(R.id.map_oushu_ratingBar);
			map_stage_user_rl = itemView.findViewById(R.id.map_stage_user_rl);
			map_stage_user_img_oushu = itemView.findViewById(R.id.map_stage_user_img);
			map_level_icon_oushu = itemView.findViewById(R.id.map_level_icon);
			map_level_img_oushu = itemView.findViewById(R.id.map_level_img);
			map_stage_name_oushu = itemView.findViewById(R.id.map_stage_name);
			map_finishtime_oushu = itemView.findViewById(R.id.map_finishtime);
		}
	}

	/**
	 * Formats epoch milliseconds as yyyy/MM/dd in the device's default time zone, e.g. 86400000
	 * gives 1970/01/02 in UTC; a new SimpleDateFormat is built on each call, and a null argument
	 * throws NullPointerException when unboxed.
	 */
	public static String stampToDate(Long s) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(s);
		res = simpleDateFormat.format(date);
		return res;
	}
}
