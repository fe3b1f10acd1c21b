/*
 * Lists question search results for a fixed keyword, one page at a time. updateData starts a
 * background thread that calls loadData and posts the page to the base adapter's load handler,
 * marked as either a reload or a next-page load. Rows come from getItemView with holder reuse. A
 * tap on a row passes its QuestionVO to the registered listener.
 */
package com.galmetra.android.defaults.search.adapter;

import android.app.Activity;
import android.os.Message;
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
import com.galmetra.android.defaults.search.api.SearchService;
import com.galmetra.android.defaults.search.domain.QuestionVO;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class SearchMainViewMoreQuestionAdapter extends BaseListViewAdapter<QuestionVO> {
	
	private LayoutInflater mInflater;
	private Activity mActivity;
	private String keyword;

	public SearchMainViewMoreQuestionAdapter(TbcListView listView,Activity activity,String keyword){
		super(listView);
		mInflater = LayoutInflater.from(activity);
		mActivity = activity;
		this.keyword = keyword;
	}
	
	@Override
	protected void updateMainView(Message msg) {
		
	}

	@Override
	public void updateData(final boolean reload) {
		// On a reload, the footer is removed and the list is set to LOADING on the calling thread,
		// before the fetch starts. A next-page load leaves both unchanged.
		if (reload){
			if(listView.getFooterViewsCount() > 0){
				listView.removeFooterView(listView.footerView);
			}
			listView.updateState(TbcListView.State.LOADING);
		}
		// The blocking network call runs on a new thread. Only the resulting Message goes back,
		// through getLoadDataHandler, so this thread never touches the list itself.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Page<QuestionVO> page = loadData(getPage(reload));
				// This guarantees the handler receives either null or a page with at least one
				// row.
				if(page == null || page.getRows() == null || page.getRows().size() <=0){
					page = null;
				}
				Message msg = Message.obtain();
				msg.obj = page;
				// what is 1 for a reload and 0 for the next page. For example, updateData(true)
				// posts what=1.
				msg.what = reload ? 1 : 0;//更新还是加载
				getLoadDataHandler().sendMessage(msg);
			}
		}).start();
	}

	@Override
	public Page<QuestionVO> loadData(Page<QuestionVO> page){
		// Clears rows on the caller's page object itself before it is sent with the request.
		page.setRows(null);
		Page<QuestionVO> result = null;
		try {
			ResponseModel<Page<QuestionVO>> responseModel = ServiceManager.
					getCallService(SearchService.class).searchQuestionInfoByKeyword(page, keyword).execute().body();
			if (responseModel != null) {
				if (responseModel.getCode() == AppErrorCode.SUCCESS) {
					result = responseModel.getResult(); 
				} else {
					LogUtil.debug("搜索课程失败：searchCourseInfoByKeyword",responseModel.getMsg());
				}
			}
		} catch (Exception e) {
			LogUtil.error("搜索课程失败：searchCourseInfoByKeyword", e);
		}
		// Every outcome reaches this point: a null body, a non-success code (message logged), an
		// exception (logged) or an empty row list each give null.
		if(result == null || result.getRows() == null || result.getRows().size() <=0){
			result = null;
		}
		return result;
	}   
	
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewlHolder viewHolder;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.search_main_recycler_view_item_question, parent, false);
			viewHolder = createViewlHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewlHolder)convertView.getTag();
		}	
		bindViewlHolder(viewHolder,position);
		return convertView;
	}

	private ViewlHolder createViewlHolder(View convertView) {
		ViewlHolder viewHolder = new ViewlHolder();
		viewHolder.mCount = (TextView)convertView.findViewById(R.id.search_main_recycler_view_item_question_count);
		viewHolder.mCreatby = (TextView)convertView.findViewById(R.id.search_main_recycler_view_item_question_creatby);
		viewHolder.mTitle = (TextView)convertView.findViewById(R.id.search_main_recycler_view_item_question_title);
		viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.search_main_recycler_view_item_layout);
		return viewHolder;
	}

	private void bindViewlHolder(ViewlHolder viewHolder, int position){
		// position indexes the inherited itemList. The item is captured as final so the click
		// handler reports it.
		final QuestionVO question = itemList.get(position);
		viewHolder.mTitle.setText(question.getTitle());
		viewHolder.mCount.setText(String.valueOf(question.getAnswerCount()));
		viewHolder.mCreatby.setText(String.valueOf(question.getNickName()));
		// The listener is replaced on every bind, so a recycled row reports its current question.
		// Taps before a listener is set do nothing.
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener!=null){
					mOnItemClickListener.onItemClick(question);
				}
			}
		});
		
	}

	/**
	 * 视图缓存 
	 */
	private static class ViewlHolder{
		LinearLayout itemLayout;
		TextView mTitle;
		TextView mCreatby;
		TextView mCount;
	}

	/**
	 * Null until setOnItemClickListener is called.
	 */
	private OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener{
		void onItemClick(QuestionVO questionVO);
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.mOnItemClickListener = onItemClickListener;
	}
}
