/*
 * Pages the user's activities and binds each one to a row that shows a cover, an optional type
 * icon, the name, a date range and a stage label. The base list adapter calls loadData to fetch
 * one page synchronously and holds the rows in itemList. For each position it calls getItemView,
 * which inflates a row, collects its views into a holder and passes the holder to setItemComponent
 * to fill it. The activity from the constructor is the context for both inflation and cover
 * loading.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.util.DiscoverUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>Title:小活动主界面的微活动列表.</p>
 */
public class TamMainListAdapter extends BaseListViewAdapter<ActInfo> {

	private LayoutInflater mInflater;
	/**
	 * Passed to ImageLoader along with each cover path.
	 */
	private Activity       mActivity;

	public TamMainListAdapter(TbcListView listView, Activity activity) {
		super(listView);
		mInflater = LayoutInflater.from(activity);
		this.mActivity = activity;
	}

	@Override
	public Page<ActInfo> loadData(Page<ActInfo> page) {
		// Stays null unless the call returns a non-null body whose code is SUCCESS; an exception
		// is logged and also leaves it null.
		Page<ActInfo> pageModel = null;
		// Clears the rows held on the page object before it is passed into the request.
		page.setRows(null);
		try {
			Call<ResponseModel<Page<ActInfo>>> call = ServiceManager.getCallService(TamService.class).loadMyActivities(page);
			// execute() blocks the calling thread, so loadData has to run off the main thread.
			Response<ResponseModel<Page<ActInfo>>> response = call.execute();
			ResponseModel<Page<ActInfo>> responseModel = response.body();
			if (responseModel != null && responseModel.getCode() == AppErrorCode.SUCCESS) {
				pageModel = responseModel.getResult();
			}
		} catch (Exception e) {
			LogUtil.error("获取所有线下活动失败，接口为：loadMyActivities", e);
		}
		return pageModel;
	}

	@Override
	protected void updateMainView(Message msg) {
		//不用实现
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup viewGroup) {
		// Each call builds a new holder and a new row view; the holder is not stored on the view.
		ViewHolder viewHolder = new ViewHolder();
		View layoutView = mInflater.inflate(R.layout.discover_list_item, null);

		viewHolder.coverIv = layoutView.findViewById(R.id.discover_list_item_cover);
		viewHolder.stageTv = layoutView.findViewById(R.id.discover_list_item_stage);
		viewHolder.typeIv = layoutView.findViewById(R.id.discover_list_item_type_icon);
		viewHolder.titleTv = layoutView.findViewById(R.id.discover_list_item_title);
		viewHolder.timeTv = layoutView.findViewById(R.id.discover_list_item_time);
		viewHolder.itemLayout = layoutView.findViewById(R.id.discover_list_item_layout);
		setItemComponent(position, viewHolder);
		return layoutView;
	}

	private void setItemComponent(final int position, ViewHolder viewHolder) {
		ActInfo actInfo = itemList.get(position);
		// 活动图片
		ImageLoader.setImageView(viewHolder.coverIv, actInfo.getCoverPath(), R.drawable.discover_list_item_default_cover,  mActivity);
		//活动类型
		String actType = actInfo.getActType();
		// Shows the type icon only for the literal type "act_operational"; calling equals on the
		// constant makes a null type hide the icon.
		viewHolder.typeIv.setVisibility("act_operational".equals(actType)? View.VISIBLE : View.GONE);
		// 活动名称
		viewHolder.titleTv.setText(actInfo.getActivityName());
		// 时间
		Long startTime = actInfo.getStartTime();
		Long endTime = actInfo.getEndTime();
		// Shows the date range only when both ends are present, as two yyyy.MM.dd dates joined by
		// a dash; if either end is missing, the time line is hidden.
		if(startTime != null && endTime != null) {
			viewHolder.timeTv.setVisibility(View.VISIBLE);
			// The Long values are passed to Date as epoch milliseconds.
			String startText = DateUtil.formatDate(new Date(startTime), "yyyy.MM.dd");
			String endText = DateUtil.formatDate(new Date(endTime), "yyyy.MM.dd");
			viewHolder.timeTv.setText(startText + "—" + endText);
		} else {
			viewHolder.timeTv.setVisibility(View.GONE);
		}
		//活动阶段
		String stage = DiscoverUtil.getActStageText(actInfo.getStatus());
		// Hides the stage label when DiscoverUtil returns no text for the status.
		if(StringUtils.isNotEmpty(stage)) {
			viewHolder.stageTv.setVisibility(View.VISIBLE);
			viewHolder.stageTv.setText(stage);
		} else {
			viewHolder.stageTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Being a static nested class, the holder keeps no reference to the adapter.
	 */
	private static class ViewHolder {
		ImageView coverIv;
		TextView  stageTv;
		ImageView typeIv;
		TextView  titleTv;
		TextView  timeTv;
		LinearLayout itemLayout;
	}
}
