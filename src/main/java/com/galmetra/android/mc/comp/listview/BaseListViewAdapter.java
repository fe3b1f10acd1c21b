/*
 * Base adapter that pages data into a TbcListView. A pull-down refresh, scrolling to rest on the
 * last row, or a tap on the footer calls updateData, which runs loadData on a new thread with the
 * shared page object and posts the result to loadDataHandler. On the handler's thread,
 * updateItemData replaces or appends rows, updateMainView lets the subclass react, and then the
 * footer, the list state and the loading flag are reset. While itemList is empty the adapter
 * reports a single placeholder row, drawn as the list's empty view. Subclasses supply loadData,
 * updateMainView and getItemView.
 */
package com.galmetra.android.mc.comp.listview;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.galmetra.android.hrbj.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListViewAdapter<T> extends BaseAdapter {
	/**
	 * Message.what codes that tell updateItemData whether to append the loaded rows or to clear
	 * itemList first.
	 */
	public static final int appendData = 0;
	public static final int reloadData = 1;
	Handler loadDataHandler = null;
	public TbcListView listView;
	protected List<T> itemList;
	private Page<T> page;
	/**
	 * Written by the worker thread when loadData throws and by the handler, and read on the UI
	 * thread, hence volatile; it blocks overlapping next-page loads.
	 */
	private volatile boolean loading = false;
	Resources mResources;
	
	public List<T> getData() {
		return itemList;
	}
	
	/**
	 * Clears and then appends, so the list object handed out by getData stays the same; it does
	 * not call notifyDataSetChanged.
	 */
	public void setData(List<T> data) {
		if(itemList != null && itemList.size()>0){
			itemList.clear();
		}		
		itemList.addAll(data);
	}
	
	public BaseListViewAdapter(TbcListView list){
		this.listView = list;
		this.itemList = new ArrayList<T>();
		mResources = list.getResources();
		
		this.initListener();
		this.initHandler();
	}
	
	private void initListener(){
		// A pull-down refresh that reaches LOADING restarts from page 1.
		this.listView.setOnStateChangeListener(new TbcListView.OnStateChangeListener() {
			//向listview中添加数据
			public void stateChanged(TbcListView listView, TbcListView.State newState) {
				if(newState == TbcListView.State.LOADING){
					BaseListViewAdapter.this.updateData(true);
				}
			}
		});
		
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView v, int scrollState) {				
				// Acts only when scrolling stops with the last position visible; when there is no
				// further page, the footer is removed instead of loading.
				if (scrollState == SCROLL_STATE_IDLE && v.getLastVisiblePosition() == v.getCount() -1){
					if (BaseListViewAdapter.this.page != null && BaseListViewAdapter.this.page.isHasNext()){
						BaseListViewAdapter.this.listView.updateFooter(mResources.getString(R.string.listview_loading),false);					
						BaseListViewAdapter.this.updateData(false);						
					}else
						BaseListViewAdapter.this.listView.updateFooter(mResources.getString(R.string.listview_load_more),true);
				}
			}
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
			}
		});
		
		this.listView.footerView.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				BaseListViewAdapter.this.listView.updateFooter(mResources.getString(R.string.listview_loading),false);					
				BaseListViewAdapter.this.updateData(false);
			}
		});
	}
	
	private void initHandler(){
		// Handler() binds to the Looper of the thread running the constructor, so the adapter must
		// be created on the UI thread for handleMessage to touch views.
		this.loadDataHandler = new Handler(){
	 		@Override
	 		public void handleMessage(Message msg) {
	 			// Errors from the subclass are logged, not rethrown, so the finally block still
	 			// resets the footer, the state and the loading flag.
	 			try{
	 				updateItemData(msg);
	 				updateMainView(msg);
	 			}catch(Exception e){
	 				Log.e(this.getClass().getName(),"",e);
	 			}finally{
	 				// The footer shows the load-more text and is kept while the page reports a
	 				// next one, and is removed otherwise; it is left alone when loadData returned
	 				// null.
	 				if (BaseListViewAdapter.this.page != null){
	 					if (BaseListViewAdapter.this.page.isHasNext())
	 						BaseListViewAdapter.this.listView.updateFooter(mResources.getString(R.string.listview_load_more),false);
	 					else
	 						BaseListViewAdapter.this.listView.updateFooter(mResources.getString(R.string.listview_load_more),true);
	 				}
	 				BaseListViewAdapter.this.listView.updateState(TbcListView.State.DONE);
	 				BaseListViewAdapter.this.loading = false;
	 			}
	 		}
	 	 };
	}
	
	public abstract Page<T> loadData(Page<T> page);
	
	/**
	 * reload=true resets to page 1 and hides the footer. false asks for the next page. The load
	 * runs on a new thread and its result goes back through loadDataHandler. A request for the next
	 * page made while a load is still running is ignored.
	 */
	public void updateData(final boolean reload){
		if(!reload && this.loading){
			return;
		}
		this.loading = true;
		if(reload){
			if(this.listView.getFooterViewsCount()>0){
				this.listView.removeFooterView(this.listView.footerView);
			}
			this.listView.updateState(TbcListView.State.LOADING);
		}
		new Thread(new Runnable() {
        	public void run() {
        		try{
        		// getPage runs here on the worker thread and changes the shared page before
        		// loadData sees it.
        		Page<T> p = BaseListViewAdapter.this.loadData(BaseListViewAdapter.this.getPage(reload));
        		Message m = Message.obtain();
        		m.obj = p;
        		m.what = reload?BaseListViewAdapter.reloadData:BaseListViewAdapter.appendData;
        		BaseListViewAdapter.this.loadDataHandler.sendMessage(m);
        		}catch(RuntimeException e){
        			BaseListViewAdapter.this.loading = false;
        			throw e;
        		}
        	}
        }).start();
	}
	
	public Handler getLoadDataHandler() {
		return loadDataHandler;
	}

	protected void updateItemData(Message msg) {
		// The returned page replaces the shared one, so its pageNo and hasNext drive the next
		// getPage call and the footer; a null result appends nothing.
		this.page = (Page<T>)msg.obj;
		if(msg.what ==reloadData){
			this.itemList.clear();
		}
		if(this.page != null){
			List<T> tmpList = this.page.getRows();
			if(tmpList != null){
				this.itemList.addAll(tmpList);
			}
		}		
		this.notifyDataSetChanged();
	}

	protected abstract void updateMainView(Message msg);

	protected abstract View getItemView(int position, View convertView,ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		// With no data, the single placeholder row fills the whole list, and the footer and
		// dividers are hidden; the default empty view is used while a refresh is loading, and the
		// configured empty view otherwise.
		if(this.itemList.size() == 0){
			if(this.listView.getFooterViewsCount()>0){
				this.listView.removeFooterView(this.listView.footerView);
			}
			this.listView.setDivider(null);
			this.listView.setFooterDividersEnabled(false);
			View defalutEmptyView = this.listView.getDefalutEmptyView();
			View emptyView = this.listView.getEmptyView();
			if(this.listView.currentState == TbcListView.State.LOADING && defalutEmptyView != null){
				defalutEmptyView.setClickable(false);
				defalutEmptyView.setLayoutParams(new AbsListView.LayoutParams(this.listView.getWidth(),this.listView.getHeight()));
				return defalutEmptyView;
			}
			emptyView.setClickable(false);
			emptyView.setLayoutParams(new AbsListView.LayoutParams(this.listView.getWidth(),this.listView.getHeight()));
			return emptyView;
		}
		// A recycled placeholder must not reach getItemView, which would otherwise receive a view
		// it did not build.
		if(convertView == this.listView.getEmptyView() || convertView == this.listView.getDefalutEmptyView()){
			convertView = null;
		}
		this.listView.setFooterDividersEnabled(true);
		return this.getItemView(position, convertView, parent);
	}
	
	@Override
	public boolean isEnabled(int position){
		if(this.itemList.size() == 0){
			return false;
		}
		return super.isEnabled(position);
	}

	/**
	 * Creates the page lazily with the list's page size. Example: after page 3 has loaded,
	 * reload=false asks for page 4 and reload=true asks for page 1.
	 */
	public Page<T> getPage(boolean reload) {
		if(this.page == null){
			this.page = new Page<T>();
			this.page.setPageSize(this.listView.getPageSize());
		}
		if(reload){
			this.page.setPageNo(1);
		}else{
			this.page.setPageNo(this.page.getPageNo()+1);
		}
		return this.page;
	}
	
	@Override
	public int getCount() {
		// Reports one row when empty so that getView can draw the placeholder.
		if(this.itemList.size() == 0){
			return 1;
		}
		return this.itemList.size();
	}
	@Override
	public Object getItem(int position) {
		if(this.itemList.size() == 0){
			return null;
		}
		return this.itemList.get(position);
	}
	@Override
	public long getItemId(int position) {
		if(this.itemList.size() == 0){
			return 1;
		}
		return position;
	}

	public void setPage(Page<T> page) {
		this.page = page;
	}
	
}
