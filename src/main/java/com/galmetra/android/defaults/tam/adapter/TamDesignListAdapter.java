/*
 * Shows a course design in an expandable list, with its stages as groups and each stage's linked
 * micro activities as children. The stage list given to the constructor is read in place. A group
 * row shows the stage name and an expand indicator. A child row shows a publish check box, the
 * activity type, its title and its remark. Tapping a child row sends its ActMatRel to the
 * published or the unpublished callback, chosen by whether the row has a publish time.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.domain.ActStage;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:课程设计界面数据适配器.</p>
 */
public class TamDesignListAdapter extends BaseExpandableListAdapter {

	/**
	 * 适配器自定义接口，定义点击事件
	 *
	 */
	public interface DesignItemClickListener {
		/**
		 * Raised for a tapped child whose publish time is non-null.
		 */
		void onPublishedActClick(ActMatRel actMatRel);

		/**
		 * Raised for a tapped child whose publish time is null.
		 */
		void onUnPublishedActiClick(ActMatRel actMatRel);
	}

	private Context            mContext;
	private List<ActStage>     stageList;
	private LayoutInflater     mLayoutInflater;
	/**
	 * Dereferenced on every child tap, so the constructor needs a non-null listener.
	 */
	private DesignItemClickListener mDesignItemClickListener;

	public TamDesignListAdapter(List<ActStage> list, Context context,
			DesignItemClickListener designItemClickListener) {
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(context);
		this.stageList = list;
		this.mDesignItemClickListener = designItemClickListener;
	}

	public int getGroupCount() {
		// A null stage list gives zero groups.
		return stageList != null? stageList.size() : 0;
	}

	public int getChildrenCount(int groupPosition) {
		// A stage whose relation list is null gets zero children.
		List<ActMatRel> childList = stageList.get(groupPosition).getActMatRelList();
		return childList != null? childList.size() : 0;
	}

	public Object getGroup(int groupPosition) {
		return null;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so they are not stable and hasStableIds returns false.
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Each call inflates a new stage row without a parent and fills it from the stage at
	 * groupPosition.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		// 加载阶段项布局
		View view = mLayoutInflater.inflate(R.layout.tam_design_stage_list_item, null);

		String stageName = stageList.get(groupPosition).getStageName();

		TextView dateText = view.findViewById(R.id.tam_design_stage_name);
		// A blank stage name is shown as the default stage name string instead.
		if (StringUtils.isBlank(stageName)) {
			dateText.setText(ResourcesUtils.getString(R.string.tam_design_default_stage_name));
		} else {
			dateText.setText(stageName);
		}

		ImageView indicator = view.findViewById(R.id.tam_design_stage_indicator);
		// Picks the expanded or the normal indicator drawable from the isExpanded flag the list
		// passes in.
		if (isExpanded) {
			indicator.setImageResource(R.drawable.tam_design_action_stage_expanded);
		} else {
			indicator.setImageResource(R.drawable.tam_design_action_stage_normal);
		}
		return view;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// 加载微活动项布局
		View view = mLayoutInflater.inflate(R.layout.tam_design_content_list_item, null);

		List<ActMatRel> actMatRels = stageList.get(groupPosition).getActMatRelList();
		// Binds the child only when the stage has a relation list; otherwise the inflated row is
		// returned unfilled.
		if (actMatRels != null) {
			setComponents(view, actMatRels.get(childPosition));
		}
		
		return view;
	}
	
	private void setComponents(View view, final ActMatRel actMatRel) {
		// An activity counts as published when its publish time is non-null.
		final boolean isPublished = actMatRel.getPublishTime() != null? true : false;
		CheckBox checkBox = view.findViewById(R.id.tam_design_check_btn);
		checkBox.setChecked(isPublished);
		// A published row shows a checked, disabled box, and an unpublished row shows an
		// unchecked, enabled box.
		checkBox.setEnabled(!checkBox.isChecked());

		LinearLayout layout = view.findViewById(R.id.tam_design_layout);
		// isPublished is captured when the row is bound, so a tap is routed by the state the row
		// had at bind time.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isPublished) {
					mDesignItemClickListener.onPublishedActClick(actMatRel);
				} else {
					mDesignItemClickListener.onUnPublishedActiClick(actMatRel);
				}
			}
		});
		
		//页面显示微活动类型
		TextView typeTv = view.findViewById(R.id.tam_design_micro_action_type);
		Map<String,String> microTypeMap = TamUtil.getMicroActionsName();
		// Looks up the type's display name by sourceType and appends a full-width colon.
		String microType = microTypeMap.get(actMatRel.getSourceType()) + "：";
		typeTv.setText(microType);

		//页面显示微活动名称
		TextView nameTv = view.findViewById(R.id.tam_design_micro_action_name);
		nameTv.setText(actMatRel.getMaterialTitle());

		//页面显示微活动的简介
		TextView remarkTv = view.findViewById(R.id.tam_design_remark);
		// A blank remark is replaced by the no-remark string.
		if (!StringUtils.isBlank(actMatRel.getRemark())) {
			remarkTv.setText(actMatRel.getRemark());
		} else {
			remarkTv.setText(ResourcesUtils.getString(R.string.tam_design_no_remark));
		}
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
