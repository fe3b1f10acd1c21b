/*
 * Feeds a headline list view with pages of DailyHeadline items fetched synchronously from
 * HeadlineService, and draws each item as either an answer row or a news row. loadData picks its
 * request by channel: "main_news" takes the latest-content list and ranks it with setPriority,
 * while any other channel asks for a page of its authorised contents. getItemView picks a layout
 * through getItemViewType, reuses holders stored as view tags, and hands off to the matching
 * setItemComponent overload. That overload reads mChannelId again to choose between showing the
 * channel name or the release date.
 */
package com.galmetra.android.defaults.headline.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.headline.api.HeadlineService;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.text.SimpleDateFormat;
import java.util.List;

public class HeadlineNewsListAdapter extends BaseListViewAdapter<DailyHeadline> {

	private LayoutInflater mInflater;
	private String mChannelId;

	/**
	 * View type codes returned by getItemViewType; an item is the answer type only when its type
	 * string equals "ANSWER_TYPE".
	 */
	private final int ANSWER_TYPE = 0;
	private final int NEWS_TYPE = 1;
	
	/**
	 * Display cap for news-row comment counts: any count of 999 or more is shown as 999.
	 */
	private int maxCommentCount = 999;
	
	/**
	 * Display cap for news-row view counts, applied the same way as maxCommentCount.
	 */
	private int maxViewCount = 999;

	/**
	 * channelId decides both the request made in loadData and how news rows are drawn in
	 * setItemComponent.
	 */
	public HeadlineNewsListAdapter(String channelId, TbcListView listView, Context context) {
		super(listView);
		mInflater = LayoutInflater.from(context);
		mChannelId = channelId;
	}

	@Override
	public Page<DailyHeadline> loadData(Page<DailyHeadline> next) {
		Page<DailyHeadline> page = next;
		HeadlineService headlineService = ServiceManager.getCallService(HeadlineService.class);
		if("main_news".equals(mChannelId)) {
			try {
				// A null result list makes setPriority throw inside this try, so the catch leaves
				// the page's rows as they were.
				ResponseModel<List<DailyHeadline>> responseModel = headlineService.listLatestInfoContentCall().execute().body();
				if(responseModel != null) {
			        if(responseModel.getCode() == AppErrorCode.SUCCESS){
			        	List<DailyHeadline> dailyHeadlineList = responseModel.getResult();
			        	setPriority(dailyHeadlineList);
			        	page.setRows(dailyHeadlineList);
			        } else {
			        	LogUtil.debug("获取今日任务列表失败，接口为：listLatestInfoContent", responseModel.getMsg());
			        }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Rows are cleared before the request, so a failed or empty response returns the
			// caller's page with no rows rather than its previous ones.
			page.setRows(null);
			try {
				ResponseModel<Page<DailyHeadline>> responseModel = headlineService.getAvailableContents(page,mChannelId).execute().body();
				if(responseModel != null) {
			        if(responseModel.getCode() == AppErrorCode.SUCCESS){
			        	Page<DailyHeadline> headLineTemp = responseModel.getResult();
			        	// The server page replaces the caller's only when it carries at least one
			        	// row; a response with zero rows keeps the cleared page.
			        	if(headLineTemp != null && headLineTemp.getRows() != null && headLineTemp.getRows().size() >0){
			        		page = headLineTemp;
			        	}
			        } else {
			        	LogUtil.debug("获取获取栏目下授权的内容失败，接口为:"+"getAvailableContents", responseModel.getMsg());
			        }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return page;
	}
	
	private List<DailyHeadline> getListWithDailyAnswer(List<DailyHeadline> dailyHeadlineList) {
		DailyHeadline answer = new DailyHeadline();
		answer.setType("ANSWER_TYPE");
		dailyHeadlineList.add(0,answer);
		return dailyHeadlineList;
	}

	/**
	 * Gives the first item priority 2 and the third priority 3, leaving the others untouched; a
	 * two-item list gets only the first mark, and an empty list none.
	 */
	private void setPriority(List<DailyHeadline> dailyHeadlineList) {
		for(int i =0;i< dailyHeadlineList.size();i++){
			DailyHeadline dailyHeadline = dailyHeadlineList.get(i);
			if( i == 0){
				dailyHeadline.setPriority(2);
			}else if( i == 2){
				dailyHeadline.setPriority(3);
			}
		}
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		// The layout follows the item's own type field, not the position, so a position can change
		// layout when the data changes.
		int itemType = getItemViewType(itemList.get(position));
		if(itemType == ANSWER_TYPE){
			AnswerViewHolder answerViewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.headline_answer_item_layout, null);
				answerViewHolder = initAnswerViewHolder(convertView);
				convertView.setTag(answerViewHolder);
			} else {
				// A recycled view carries the holder set as its tag when it was inflated, which
				// avoids repeated findViewById lookups.
				answerViewHolder = (AnswerViewHolder) convertView.getTag();
			}
			setItemComponent(position, answerViewHolder);
		}else{
			NewsViewHolder newsViewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.headline_news_item_layout, null);
				newsViewHolder = initNewsViewHolder(convertView);
				convertView.setTag(newsViewHolder);
			} else {
				newsViewHolder = (NewsViewHolder) convertView.getTag();
			}
			setItemComponent(position, newsViewHolder);
		}
		return convertView;
	}
	
	public int getItemViewType(DailyHeadline item) {
		int type = NEWS_TYPE;
		if("ANSWER_TYPE".equals(item.getType())){
			type = ANSWER_TYPE;
		}else{
			type = NEWS_TYPE;
		}
		return type;
	}

	private void setItemComponent(int position, AnswerViewHolder answerViewHolder) {
		DailyHeadline dailyHeadline = itemList.get(position);
		// Answer rows print the raw counts, with no cap.
		answerViewHolder.commentCountTv.setText(String.valueOf(dailyHeadline.getCommentCount()));
		answerViewHolder.scanCountTv.setText(String.valueOf(dailyHeadline.getViewCount()));
	}

	@SuppressLint("SimpleDateFormat")
	private void setItemComponent(int position, NewsViewHolder newsViewHolder) {
		DailyHeadline dailyHeadline = itemList.get(position);
		// Priority icons are drawn only outside main_news: 2 gets the essence icon, 3 the top
		// icon, and any other value plain text.
		if(!"main_news".equals(mChannelId)) {
			int priority =  dailyHeadline.getPriority();
			if (2 == priority) {
				setEssenceTitleAndIcon(newsViewHolder.titleTv, R.drawable.headline_essence_icon,dailyHeadline.getTitle());
			} else if (3 == priority) {
				setEssenceTitleAndIcon(newsViewHolder.titleTv, R.drawable.headline_top_icon,dailyHeadline.getTitle());
			} else {
				newsViewHolder.titleTv.setText(dailyHeadline.getTitle());
			}
		}else{
			newsViewHolder.titleTv.setText(dailyHeadline.getTitle());
		}
		// main_news rows show each item's channel name; other channels hide it and show the
		// release date as year-month-day.
		if("main_news".equals(mChannelId)) {
			newsViewHolder.timeTv.setVisibility(View.GONE);
			newsViewHolder.channelNameTv.setVisibility(View.VISIBLE);
			newsViewHolder.channelNameTv.setText(dailyHeadline.getChannelName());
		}else{
			newsViewHolder.channelNameTv.setVisibility(View.GONE);
			newsViewHolder.timeTv.setVisibility(View.VISIBLE);
			// A new formatter on each bind means no SimpleDateFormat state is shared between rows.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
			String dateStr = formatter.format(dailyHeadline.getReleaseDate());
			newsViewHolder.timeTv.setText(dateStr);
		}
		final int cc = dailyHeadline.getCommentCount();
		// Example: 1500 comments shows "999" and 42 shows "42"; exactly 999 takes the capped
		// branch but prints the same text.
		if(cc < maxCommentCount) {
			newsViewHolder.commentCountTv.setText(String.valueOf(cc));
		}else {
			newsViewHolder.commentCountTv.setText(String.valueOf(maxCommentCount));
		}
		final int vc = dailyHeadline.getViewCount();
		if(vc < maxViewCount) {
			newsViewHolder.scanCountTv.setText(String.valueOf(vc));
		} else {
			newsViewHolder.scanCountTv.setText(String.valueOf(maxViewCount));
		}
	}
	
	private void setEssenceTitleAndIcon(TextView titleTv,int iconDrawableId,String titleStr) {
		// The placeholder is the five characters "/icon" plus a tab, so the span ending at offset
		// 5 covers exactly the text the icon replaces.
		String TITLE_PLACEHOLDER = "/icon" + "\t";
		String icon = TITLE_PLACEHOLDER + titleStr;
		SpannableString spannableString = new SpannableString(icon);
		Drawable drawable = ResourcesUtils.getDrawable(iconDrawableId);
		// ImageSpan sizes and draws the image by its drawable's bounds, so they are set to the
		// intrinsic size first.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		// the icon replaces "/icon" only; the tab stays as a gap before the title
		spannableString.setSpan(span,0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		titleTv.setText(spannableString);
	}

	/**
	 * Looks up the answer row's two count views once, right after inflation.
	 */
	private AnswerViewHolder initAnswerViewHolder(View convertView) {
		AnswerViewHolder answerViewHolder = new AnswerViewHolder();
		answerViewHolder.commentCountTv = (TextView) convertView.findViewById(R.id.headline_answer_item_comment_tv);
		answerViewHolder.scanCountTv = (TextView) convertView.findViewById(R.id.headline_answer_item_scan_tv);
		return answerViewHolder;
	}
	
	/**
	 * Looks up every news-row view once, right after inflation, so later binds only read fields.
	 */
	private NewsViewHolder initNewsViewHolder(View convertView) {
		NewsViewHolder newsViewHolder = new NewsViewHolder();
		newsViewHolder.titleTv = (TextView) convertView.findViewById(R.id.headline_news_item_title_tv);
		newsViewHolder.timeTv = (TextView) convertView.findViewById(R.id.headline_news_item_time_tv);
		newsViewHolder.channelNameTv = (TextView) convertView.findViewById(R.id.headline_news_item_channel_tv);
		newsViewHolder.commentCountTv = (TextView) convertView.findViewById(R.id.headline_news_item_comment_tv);
		newsViewHolder.scanCountTv = (TextView) convertView.findViewById(R.id.headline_news_item_scan_tv);
		newsViewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.headline_news_item_layout);
		
		return newsViewHolder;
	}

	/**
	 * Holds one news row's views, set as the row view's tag for reuse.
	 */
	private class NewsViewHolder {
		LinearLayout itemLayout;
		TextView titleTv;
		TextView timeTv;
		TextView channelNameTv;
		TextView commentCountTv;
		TextView scanCountTv;
	}
	
	/**
	 * Holds one answer row's count views, set as its tag the same way.
	 */
	private class AnswerViewHolder {
		TextView commentCountTv;
		TextView scanCountTv;
	}

	/**
	 * Messages from the base adapter are left unhandled here.
	 */
	@Override
	protected void updateMainView(Message msg) {
	}

}
