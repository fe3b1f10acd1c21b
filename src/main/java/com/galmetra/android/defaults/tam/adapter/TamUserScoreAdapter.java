/*
 * Pages through one user's score records for one activity and shows each record as a row with its
 * points, time and reason. The base list adapter asks loadData for a page, and loadData calls the
 * userScorePage service with the stored activity and user ids. It returns either the server's page
 * or null. getItemView then builds each row from itemList and reuses recycled views through a
 * ViewHolder kept in each view's tag. The header view passed to the constructor is attached to the
 * list once, when the adapter is built.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.UserScoreItem;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的积分-Adapter
 * @see BaseListViewAdapter
 */
public class TamUserScoreAdapter extends BaseListViewAdapter<UserScoreItem> {
    private String activityId;
    private String userId;
    LayoutInflater mLayoutInflater;

	public TamUserScoreAdapter(Activity context, TbcListView listView, View listHead, String activityId, String userId) {
		super(listView);
		this.activityId = activityId;
		this.userId = userId;
		mLayoutInflater = LayoutInflater.from(context);
		addHeadView(listView,listHead);
	}
	private void addHeadView(TbcListView listView, View listHead){
		listView.addHeaderView(listHead);
	}

	@Override
	public Page<UserScoreItem> loadData(Page<UserScoreItem> page) { 
		// Rows are cleared before the request, so the page object sent to the service does not
		// carry the rows of an earlier load.
		page.setRows(null);
		try {
			Call<ResponseModel<Page<UserScoreItem>>> call = ServiceManager.getCallService(TamService.class).userScorePage(page,activityId,userId);
	    	// execute runs the Retrofit call synchronously, so this method blocks its thread until
	    	// a response or an error arrives.
	    	Response<ResponseModel<Page<UserScoreItem>>> response = call.execute();
	    	ResponseModel<Page<UserScoreItem>> responseModel = response.body();
	    	
	    	// Any result other than a body whose code equals AppErrorCode.SUCCESS yields null, and
	    	// that includes an empty body.
	    	if(responseModel != null && responseModel.getCode() == AppErrorCode.SUCCESS){
	    	   page = responseModel.getResult();
	    	}else{
	  		   page = null;
	  	    }
	    	
		} catch (Exception e) {
			  // Any exception, whether from the network or from parsing, is logged with the
			  // credit-named score label and also yields null.
			  LogUtil.error("获取" + ResUtils.INSTANCE.getString(R.string.tam_score_detail, GlobalData.getInstance().getCredit()) + "失败，接口为：userScorePage", e);
		      page = null;
		}
		
		return page;
	}
	
	private class ViewHolder{
		TextView score;//积分
		TextView date;//获得积分时间
		TextView reason;//获得积分原因
	}
	
	@Override
	protected void updateMainView(Message msg) {

	}
	
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null){
			convertView = mLayoutInflater.inflate(R.layout.tam_user_score_list_item, parent, false);
			viewHolder = initViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		setItemComponent(position, viewHolder);

		return convertView;
	}

	private void setItemComponent(int position, ViewHolder viewHolder) {
		UserScoreItem record = itemList.get(position);
		if(record != null){
			Long createTime = record.getScoreTime();
			Float score = record.getScore();
			// A score of 12.7 is shown as 12 because intValue drops the fraction, and a null score
			// skips setting the text.
			if(score != null){
			       viewHolder.score.setText(score.intValue()+"");
			}
			viewHolder.reason.setText(record.getRemark());
		    // A record without a score time shows an empty date.
		    viewHolder.date.setText(createTime == null ? "" : DateUtil.formatDate(new Date(createTime) , "MM-dd HH:mm"));
		}
	}
	
	/**
	 * Looks up the three text views once per inflated row; getItemView then stores the holder as
	 * the view's tag.
	 */
	private ViewHolder initViewHolder(View convertView){
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.date = (TextView) convertView.findViewById(R.id.tam_my_score_addscore_time);
		viewHolder.score = (TextView) convertView.findViewById(R.id.tam_my_score);
		viewHolder.reason = (TextView) convertView.findViewById(R.id.tam_my_score_addscore_reason);

		return viewHolder;
	}
}
