/*
 * Shows a timeline of an activity's published items. loadData fetches the items by activityId in
 * one blocking service call, then records every index where the publish day changes. getItemView
 * binds each row through a recycled ViewHolder, and binding uses those indices to show a date
 * header at the first row of each later day and to break the connecting lines between days and at
 * both list ends. Each row's source type picks its label, icon and click action: most actions open
 * a web page built from the activity, material and relation ids, sign-in rows open a sign-in
 * review, and set-type rows depend on the micro-set flag. loadData must run before rows are bound,
 * because binding reads the day-change indices and the list size that loadData leaves behind.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.eim.util.EimPopupActUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.util.TamActivitySignCtrl;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.ResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 行动回顾列表适配器
 */
public class TamActionReviewListAdapter extends BaseListViewAdapter<ActMatRel> {

	private LayoutInflater mLayoutInflater;
	/**
	 * Replaced only when the call succeeds with a SUCCESS code; otherwise it keeps its earlier
	 * value, which is null before the first successful load.
	 */
	private List<ActMatRel> infolist;//获取微活动列表的数据
	/**
	 * Holds ascending indices i where rows i and i+1 fall on different days, so each entry marks
	 * the last row of a day and entry+1 marks the first row of the next; for days D1, D1, D2, D3
	 * it holds [1, 2].
	 */
	private List<Integer> timelistList;//用于记录日期的变化引起的列表一端变化的计算
	private Activity activity;//当前Activity的对象
	private String activityId;//微活动的Id,用于请求接口使用
	private String activityName;//微活动的名称,用于打卡页面的显示
	/**
	 * Read only for MICRO_SITE_SET rows, where it is unboxed, so it must be non-null for such rows
	 * to bind.
	 */
	private Boolean mircoSet;//用于表明当前视图是否是列表形式的包含一个集合微活动
		
	public TamActionReviewListAdapter(TbcListView listView,String id,String name,Boolean micro, Activity ac) {
		super(listView);
		this.mircoSet=micro;
		this.activity=ac;
		activityId=id;
		activityName=name;
		// Built once from the given activity and reused for every row that has to be inflated.
		mLayoutInflater = LayoutInflater.from(activity);
	}
		
	/**
	 * Messages sent to the base adapter change nothing here; rows are drawn only through
	 * getItemView.
	 */
	@Override
	protected void updateMainView(Message msg) {

	}
		
	/**
	 * 通过接口对列表数据进行加载
	 */
	@Override
	public Page<ActMatRel> loadData(Page<ActMatRel> page) {
		try{
			TamService tamService = ServiceManager.getCallService(TamService.class);
		    Call<ResponseModel<List<ActMatRel>>> responseModelCall = tamService.loadPublishedMicroActivitiesCall(activityId);
		    // execute() is Retrofit's synchronous call, so this blocks the calling thread until a
		    // response arrives or an error is thrown, which the catch below logs.
		    Response<ResponseModel<List<ActMatRel>>> responseModel =  responseModelCall.execute();
		    ResponseModel<List<ActMatRel>> body = responseModel.body();		    
		    // A missing body or any code other than SUCCESS leaves infolist as it was.
		    if(body!= null && body.getCode() == AppErrorCode.SUCCESS){
		    	infolist = body.getResult();
		    	
		    }
		}catch(Exception e){
			LogUtil.error("获取微活动失败，接口为：loadPublishedMicroActivities", e);
		}
		/*
		 * 加载出数据后，根据日期变化，利用数组存储日期变化的位置
		 */
		if(infolist!=null){
			timelistList=new ArrayList<Integer>();
			// The loop stops at size-2 because each row is compared with the next one; a list of
			// zero or one row yields an empty index list, so no date header is shown.
			for (int i=0;i<infolist.size()-1;i++){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String datae=sdf.format(infolist.get(i).getPublishTime());
				// Rows are compared by their formatted day string in the default time zone, so two
				// items at different times on the same day stay in one group.
				if(!datae.equals(sdf.format(infolist.get(i+1).getPublishTime()))){
					timelistList.add(i);
				}
			}
		}
		
		// The page receives infolist itself, which is null if no load has ever succeeded.
		page.setRows(infolist);
		return page;
	}
		
	@Override
	protected View getItemView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A recycled row already carries its ViewHolder as its tag; only newly inflated rows look
		// up their child views.
		if(convertView != null) {
			viewHolder = (ViewHolder)convertView.getTag();
		}else {
			convertView = mLayoutInflater.inflate(R.layout.tam_action_review_list_item, null);
		    viewHolder = initViewHolder(convertView);
		    convertView.setTag(viewHolder);
		}
		// Binding runs on every call, recycled or not, so the row's views are set again for this
		// position.
		setItemComponent(position, viewHolder);
		return convertView;
	}

	/*
	 * 当前方法用于对列表的视图进行加载
	 */
	private void setItemComponent(final int position, ViewHolder viewHolder){
		// The row comes from the base adapter's itemList, while the last-row checks below use
		// infolist, so both must describe the same rows.
		final ActMatRel tamInfo = itemList.get(position);
		// This value is unboxed by new Date below, so every row needs a non-null publish time.
		Long publishTime = tamInfo.getPublishTime();
		final String materialId = tamInfo.getMaterialId();
		final String actMatId =  tamInfo.getActMatId();
		final String actionType = tamInfo.getSourceType();
		if(tamInfo!= null){

			viewHolder.dateText.setText(DateUtil.formatDate(new Date(publishTime), "yyyy-MM-dd"));
			// 设置标記
			if ("COMPLETE".equals(tamInfo.getAttendStatusStr())) {
				viewHolder.unreadMark.setVisibility(View.INVISIBLE);
				viewHolder.readMark.setVisibility(View.VISIBLE);
				viewHolder.invalid.setVisibility(View.INVISIBLE);
			} else if ("UNCOMPLETED".equals(tamInfo.getAttendStatusStr())){
				viewHolder.unreadMark.setVisibility(View.VISIBLE);
				viewHolder.readMark.setVisibility(View.INVISIBLE);
				viewHolder.invalid.setVisibility(View.INVISIBLE);
			} else if ("INVALID".equals(tamInfo.getAttendStatusStr())) {
				viewHolder.invalid.setVisibility(View.VISIBLE);
				viewHolder.readMark.setVisibility(View.INVISIBLE);
				viewHolder.unreadMark.setVisibility(View.INVISIBLE);
			}

		    // 是否显示重要性标识
			if ("IMPORTANT".equals(tamInfo.getLevelType())) {
				viewHolder.showStar.setVisibility(View.VISIBLE);
			} else {
				viewHolder.showStar.setVisibility(View.INVISIBLE);
			}
			
			/*
			 * 当日期发生变化时，对列表两端的line进行不同的设置
			 */
			if(timelistList.size()>0){
				// The line is set visible on each miss, and the loop stops at a hit, so the line
				// ends up hidden only when position is the last row of a day.
				for(int j=0;j<timelistList.size();j++){
					if(timelistList.get(j)==position){
						viewHolder.downLine.setVisibility(View.INVISIBLE);
						break;
					}else{
						viewHolder.downLine.setVisibility(View.VISIBLE);
					}
				}
				
				// A position equal to entry+1 is the first row of a later day; the first day never
				// gets a header because position 0 can never match.
				for(int j=0;j<timelistList.size();j++){
					if(timelistList.get(j)+1==position){
						viewHolder.topdate.setVisibility(View.VISIBLE);
						viewHolder.dateText.setText(DateUtil.formatDate(new Date(publishTime), "yyyy-MM-dd"));
						break;
					}else{
						viewHolder.topdate.setVisibility(View.GONE);
					}
				}
				
				for(int j=0;j<timelistList.size();j++){
					if(timelistList.get(j)+1==position){
						viewHolder.upLine.setVisibility(View.INVISIBLE);
						break;
					}else{
						viewHolder.upLine.setVisibility(View.VISIBLE);
					}
				}
				
				// These end checks run after the loops, so the list's first and last rows always
				// lose their outer line, whatever the loops set.
				if(position==0){
					viewHolder.upLine.setVisibility(View.INVISIBLE);
				}
				if(infolist.size()-1==position){
					viewHolder.downLine.setVisibility(View.INVISIBLE);
				}
				
			}else{
				viewHolder.topdate.setVisibility(View.GONE);
				if (position == 0) {
					viewHolder.upLine.setVisibility(View.INVISIBLE);
				}else{
					viewHolder.upLine.setVisibility(View.VISIBLE);
				}
				
				if (infolist.size() - 1 == position) {
					viewHolder.downLine.setVisibility(View.INVISIBLE);
				}else{
					viewHolder.downLine.setVisibility(View.VISIBLE);
				}
	
			}
		    // The time of day is shown on every row, while the date appears only in a day header.
		    viewHolder.timeText.setText(DateUtil.formatDate(new Date(publishTime), "HH:mm"));		
			
		    //根据不同类型的微活动区分不同的新闻图标
			if(tamInfo.getSourceType().equals("SIGN_IN")){
				viewHolder.actionDetail.setText(R.string.sign_in);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_sign);
				
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					
					@Override
					public void onClick(View v) {
						// The status is read at click time from the captured row object, not at
						// bind time.
						if("INVALID".equals(tamInfo.getAttendStatusStr())){
							ActivityUtils.showShortToast(activity, "签到已过期");
						}else {
							// A valid sign-in opens the sign-in review for this activity, this
							// material and the current user, labelled with the activity name.
							new TamActivitySignCtrl(activity, activityName).goToReViewSign(activityId, materialId, MainApplication.getCurrentUserId());
						}
						
					}
					
				});
			} else if(tamInfo.getSourceType().equals("QUICK_VOTE")){
				viewHolder.actionDetail.setText(R.string.quick_vote);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_vote);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// The link is built from the row's source type plus the activity, material
						// and relation ids, then formatted and opened with no page title.
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
					}
				});

			}else if(tamInfo.getSourceType().equals("MICRO_COURSE")){
				viewHolder.actionDetail.setText(R.string.micro_course);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_tiny_course);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Stores this row's relation id in a shared static field before the page
						// opens, where other code can read it.
						EimPopupActUtil.finishedMaterialId = actMatId;
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
					}
				});
			}else if(tamInfo.getSourceType().equals("QUESTIONNAIRE")){
				viewHolder.actionDetail.setText(R.string.questionnaire);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_survey);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
					}
				});
			}else if(tamInfo.getSourceType().equals("MICRO_WEBSITE")){
				viewHolder.actionDetail.setText(R.string.micro_website);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_website);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Records the relation id as micro courses do, but unlike the other types
						// it passes the material title as the page title.
						EimPopupActUtil.finishedMaterialId = actMatId;
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						String title=tamInfo.getMaterialTitle();
						ExtensionsKt.intent2TbcWeb(activity, title, LinkUtil.getFormatLink(content),null);
					}
				});
			}else if(tamInfo.getSourceType().equals("EVALUATION")){
				viewHolder.actionDetail.setText(R.string.evaluation);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_evaluate);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
					}
				});
			}else if(tamInfo.getSourceType().equals("EXAM")){
				viewHolder.actionDetail.setText(R.string.exam);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_exam);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
					}
				});
			}else if(tamInfo.getSourceType().equals("MICRO_SITE_SET")){
				viewHolder.actionDetail.setText(R.string.site);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_website);
				// A set shown in list form opens the material's own link; otherwise the click
				// opens the whole activity's detail page.
				if(mircoSet){
					viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
							ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
						}
					});
				}else{
					viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							String title = ResUtils.INSTANCE.getString(R.string.tam_action_detail);
							// The URL is assembled from the configured protocol and host, then the
							// current session id and activityId are appended.
							String roomActivityUrl = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() + "#/activity_detail/" + activityId;
							ExtensionsKt.intent2TbcWeb(activity, title, roomActivityUrl,null);
						}
					});
				}
			}else if(tamInfo.getSourceType().equals("PUBLIC_NOTICE")){
				viewHolder.actionDetail.setText(R.string.public_notice);
				viewHolder.detailExplain.setText(tamInfo.getMaterialTitle());
				viewHolder.newsImage.setImageResource(R.drawable.tam_action_public_notice);
				viewHolder.reviewItemLayout.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						String content = TamUtil.getMircoActivityLink(actionType, activityId, materialId, actMatId);
						ExtensionsKt.intent2TbcWeb(activity, null, LinkUtil.getFormatLink(content),null);
					}
			         
				});
			}
		}
	}

	/**
	 * 当前方法用于加载条目中的视图控件
	 */
	private ViewHolder initViewHolder(View convertView) {
		// Runs once per inflated row; the holder caches each child view so later binds of a
		// recycled row skip the lookups.
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.readMark = (ImageView) convertView.findViewById(R.id.tam_action_review_attended);
		viewHolder.unreadMark = (ImageView) convertView.findViewById(R.id.tam_action_review_unattended);
		viewHolder.invalid = (ImageView) convertView.findViewById(R.id.tam_action_review_invalid);
		viewHolder.newsImage = (ImageView) convertView.findViewById(R.id.tam_action_news_image);
		viewHolder.timeText = (TextView) convertView.findViewById(R.id.tam_action_review_time_text);
		viewHolder.actionDetail = (TextView) convertView.findViewById(R.id.tam_action_detail);
		viewHolder.detailExplain = (TextView) convertView.findViewById(R.id.tam_action_detail_explain);
		viewHolder.upLine = (ImageView) convertView.findViewById(R.id.tam_action_review_upline_image);
		viewHolder.downLine = (ImageView) convertView.findViewById(R.id.tam_action_review_downline_image);
		viewHolder.dateText = (TextView) convertView.findViewById(R.id.tam_action_review_show_date);
		viewHolder.topdate = (RelativeLayout) convertView.findViewById(R.id.tam_action_review_top_date);
		viewHolder.showStar = (ImageView) convertView.findViewById(R.id.tam_action_review_student_star);
		viewHolder.reviewItemLayout = (RelativeLayout) convertView.findViewById(R.id.tam_action_review_itemlayout);
		return viewHolder;
	}
	
	/**
	 * Holds one row's child views, stored by getItemView as the row view's tag.
	 */
	private class ViewHolder {
		ImageView readMark;//已完成的标识
		ImageView unreadMark;//未完成的标识
		ImageView invalid;//微活动过期的标识
		ImageView newsImage;//新闻的图标
		ImageView upLine;//用于在日期变化时的列表上方的竖线显示或隐藏
		ImageView downLine;//用于在日期变化时的列表下方的竖线显示或隐藏
		ImageView showStar;//用于显示重要性的小星星
		TextView dateText;//日期变化时显示具体的日期
		TextView timeText;//列表中显示的具体时间
		TextView actionDetail;//微活动内容——微课程，快投票等
		TextView detailExplain;//微活动标题，点击条目进入微活动页面
		RelativeLayout topdate;//日期显示的布局
		RelativeLayout reviewItemLayout;//条目整体布局
	}

}
