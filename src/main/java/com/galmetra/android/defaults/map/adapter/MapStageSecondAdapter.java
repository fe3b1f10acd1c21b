/*
 * Draws a map's stages as a vertical path whose rows alternate between two layouts by position:
 * even positions use the JISHU_ITEM layout and odd positions use the OUSHU_ITEM layout.
 * onCreateViewHolder inflates the layout for the type that getItemViewType picks, and
 * onBindViewHolder fills either holder from the inherited datas list. Each row gets the stage
 * name, its connector lines, a date or day-count text, and a level icon that is looked up by name.
 * Tapping a row reports its position to the inherited itemListener, and stampToDate turns a
 * stage's end time into a date string.
 */
package com.galmetra.android.defaults.map.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.BaseRecycleViewAdapter;
import com.galmetra.android.defaults.map.domain.MapStageDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * recycle 二级 stageAdapter
 * 
 */
public class MapStageSecondAdapter extends BaseRecycleViewAdapter<MapStageDetail, RecyclerView.ViewHolder> {
	
	/**
	 * 奇数显示item
	 */
	public static final int JISHU_ITEM=1;
	
	/**
	 * 偶数显示item
	 */
	public static final int OUSHU_ITEM=2;
	
	/**
	 * Used both to inflate the row layouts and to resolve level icons by name at bind time.
	 */
	private Context mContext;
	
	public MapStageSecondAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//通过LayoutInflater实例化布局
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View mView;
		RecyclerView.ViewHolder holder = null;
		
		// Every view type other than JISHU_ITEM gets the OUSHU layout and holder, which keeps the
		// instanceof split in onBindViewHolder in step with getItemViewType.
		if (JISHU_ITEM==viewType) {
			mView = mInflater.inflate(
					R.layout.map_stage_item_jishu_second, parent, false);
			holder= new JiShuViewHolder(mView);
		}else{
			mView = mInflater.inflate(
					R.layout.map_stage_item_oushu_second, parent, false);
			holder= new OuShuViewHolder(mView);
		}
		
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// 绑定数据
		if(holder instanceof JiShuViewHolder){
			/**
			 * 展示第一个的时候，隐藏掉第一个的顶部的线段
			 * 最后一个的时候，隐藏掉最后一个的底部的线段
			 */
			if(position==0){
				((JiShuViewHolder) holder).map_stage_line_jishu_top.setVisibility(View.INVISIBLE);
			}else{
				((JiShuViewHolder) holder).map_stage_line_jishu_top.setVisibility(View.VISIBLE);
			}
			// The bottom line is hidden for a stage flagged as last, not by comparing position
			// with the item count.
			if((datas.get(position)).isLastStage()){
				((JiShuViewHolder) holder).map_stage_line_jishu_bottom.setVisibility(View.INVISIBLE);
			}else{
				((JiShuViewHolder) holder).map_stage_line_jishu_bottom.setVisibility(View.VISIBLE);
			}
			
			// 奇数
			((JiShuViewHolder) holder).map_stage_name_jishu
					.setText((datas.get(position)).getStageName());
			
			// 结束日期格式化
			if (null != datas.get(position) && datas.get(position).getEndDate()>0) {
				// Only the current stage shows a calendar end date. Other stages show a completion
				// time in days, and both texts depend on whether the time is forced. A stage with
				// no process value shows the completion time in days.
				if ("CURRENT".equals(datas.get(position).getProcess())) {
					String s = stampToDate(datas.get(position).getEndDate());
					// The forced flag selects the must-by wording and otherwise the recommended
					// wording; both take the same formatted date.
					if(datas.get(position).isForceTime()){
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_must_date,s));

					}else{
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_recommend_date,s));
					}

				} else {
					
					// getCompletionTime is passed as the format argument of the day strings; rows
					// whose end date is zero or less get no time text set at all.
					if(datas.get(position).isForceTime()){
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_must_day,datas.get(position).getCompletionTime()));
					}else{
						((JiShuViewHolder) holder).map_finishtime_jishu.setText(ResourcesUtils.getString(R.string.map_recommend_day, datas.get(position).getCompletionTime()));
					}

				}
			}
			// 图标
			if ((datas.get(position)).getProcess() != null) {
				// The icon name joins a level number and a state suffix. For example, a finished
				// stage at position 2 that is not last resolves to map_second_level3_normal, an
				// unstarted last stage always uses level 10 and so resolves to
				// map_second_level10_grey, and the current stage uses map_second_now at any
				// position.
				String name = "map_second_now";
				String name1 = "map_second_level10";
				if(!(datas.get(position)).isLastStage()){
					name1 ="map_second_level"+(position+1);
				}
				
				// Every process value other than FINISH and CURRENT falls through to the grey
				// icon, while a null process skips setting the icon.
				if ((datas.get(position)).getProcess().compareTo("FINISH") == 0) {
					name = name1+"_normal";
				} else if ((datas.get(position)).getProcess().compareTo(
						"CURRENT") == 0) {
					name = "map_second_now";
				}else{
					name = name1+"_grey";
				}
				
				// getIdentifier resolves the drawable at run time, so a drawable with the built
				// name must exist in the app package for every position that can be shown.
				int id = mContext.getResources().getIdentifier(name, "drawable",
						mContext.getPackageName());

				((JiShuViewHolder) holder).map_level_icon_jishu
						.setBackground(mContext.getResources().getDrawable(id));
				
			}
			
			// 绑定各种监听
			((JiShuViewHolder) holder).map_jishu_rl
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Reports the position this row was bound with.
							itemListener.onItemClick(position);
						}
					});

		}else {
			/**
			 * 最后一个的时候，隐藏掉最后一个的底部的线段
			 */
			if((datas.get(position)).isLastStage()){
				((OuShuViewHolder) holder).map_stage_line_oushu_bottom.setVisibility(View.INVISIBLE);
			}else{
				((OuShuViewHolder) holder).map_stage_line_oushu_bottom.setVisibility(View.VISIBLE);
			}
			
			// 偶数
			((OuShuViewHolder) holder).map_stage_name
					.setText((datas.get(position)).getStageName());
			
			// 结束日期格式化
			if(null != datas.get(position) && datas.get(position).getEndDate()>0){
				// Uses the same date and day-count rules as the JISHU branch.
				if ("CURRENT".equals(datas.get(position).getProcess())) {
					String s = stampToDate(datas.get(position).getEndDate());
					if(datas.get(position).isForceTime()){
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_must_date,s));
					}else{
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_recommend_date,s));
					}

				} else {
					
					if(datas.get(position).isForceTime()){
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_must_day,datas.get(position).getCompletionTime()));
					}else{
						((OuShuViewHolder) holder).map_finishtime_oushu.setText(ResourcesUtils.getString(R.string.map_recommend_day, datas.get(position).getCompletionTime()));
					}

				}
			}
			// 图标
			if ((datas.get(position)).getProcess() != null) {
				// Uses the same icon-name rules as the JISHU branch; this layout has no top line
				// to hide.
				String name = "map_second_now";
				String name1 = "map_second_level10";
				if(!(datas.get(position)).isLastStage()){
					name1 ="map_second_level"+(position+1);
				}
				if ((datas.get(position)).getProcess().compareTo("FINISH") == 0) {
					name = name1+"_normal";
				} else if ((datas.get(position)).getProcess().compareTo(
						"CURRENT") == 0) {
					name = "map_second_now";
				}else{
					name = name1+"_grey";
				}
				int id = mContext.getResources().getIdentifier(name, "drawable",
						mContext.getPackageName());

				((OuShuViewHolder) holder).map_level_icon_oushu
						.setBackground(mContext.getResources().getDrawable(id));
			}

			// 绑定各种监听
			
			((OuShuViewHolder) holder).map_oushu_rl
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							itemListener.onItemClick(position);
						}
					});

		}
		

	}
	
	/** 
	 * 将时间戳格式化为 yyyy/MM/dd
	 * */  
	public static String stampToDate(Long s){  
	    // Reads s as milliseconds since the epoch and formats it in the device's default time
	    // zone; s must not be null, because it is unboxed for the Date constructor.
	    String res;    
	    //设置时间模式   
	    @SuppressLint("SimpleDateFormat")
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");     
	    Date date = new Date(s);    
	    res = simpleDateFormat.format(date);    
	    return res;    
	}  

	@Override
	public int getItemCount() {
		// Reports zero rows until data is set.
		if(datas==null){
			return 0;
		}
		return datas.size();
	}


	@Override
	public int getItemViewType(int position) {
		// Position 0 and every even position map to JISHU_ITEM, and odd positions map to
		// OUSHU_ITEM. Only the JISHU branch hides a top line, so the first row has to be a JISHU
		// row.
		if(position%2==0){
			return JISHU_ITEM;
		}else{
			return OUSHU_ITEM;
		}

	}

	/**
	 * 分阶段-ITEMVIEW：奇数行
	 * 
	 */
	class JiShuViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Takes the click listener for the whole row.
		 */
		RelativeLayout map_jishu_rl;
		ImageView map_level_icon_jishu;
		TextView map_stage_name_jishu;
		TextView map_finishtime_jishu;
		/**
		 * The top line is hidden only at position 0, and the bottom line only on the last stage.
		 */
		ImageView map_stage_line_jishu_top;
		ImageView map_stage_line_jishu_bottom;

		public JiShuViewHolder(View itemView) {
			super(itemView);
			map_jishu_rl = (RelativeLayout) itemView.findViewById(R.id.map_jishu_rl);
			map_level_icon_jishu = (ImageView) itemView.findViewById(R.id.map_level_icon_jishu);
			map_stage_name_jishu = (TextView) itemView.findViewById(R.id.map_stage_name_jishu);
			map_finishtime_jishu = (TextView) itemView.findViewById(R.id.map_finishtime_jishu);
			map_stage_line_jishu_top = (ImageView) itemView.findViewById(R.id.map_stage_line_jishu_top);
			map_stage_line_jishu_bottom = (ImageView) itemView.findViewById(R.id.map_stage_line_jishu_bottom);

		}

	}
	
	
	
	/**
	 * 分阶段-ITEMVIEW：偶数行
	 * 
	 */
	class OuShuViewHolder extends RecyclerView.ViewHolder {
		/**
		 * In the OUSHU layout the ids for the name, finish time and icon have no suffix, and the
		 * top line is looked up but never changed during binding.
		 */
		RelativeLayout map_oushu_rl;
		TextView map_stage_name;
		TextView map_finishtime_oushu;
		ImageView map_level_icon_oushu;
		ImageView map_stage_line_oushu_top;
		ImageView map_stage_line_oushu_bottom;

		public OuShuViewHolder(View itemView) {
			super(itemView);
			map_oushu_rl = (RelativeLayout) itemView.findViewById(R.id.map_oushu_rl);
			map_stage_name = (TextView) itemView.findViewById(R.id.map_stage_name);
			map_finishtime_oushu = (TextView) itemView.findViewById(R.id.map_finishtime);
			map_level_icon_oushu = (ImageView) itemView.findViewById(R.id.map_level_icon);
			map_stage_line_oushu_top = (ImageView) itemView.findViewById(R.id.map_stage_line_oushu_top);
			map_stage_line_oushu_bottom = (ImageView) itemView.findViewById(R.id.map_stage_line_oushu_bottom);

		}

	}
	

	
	

}
