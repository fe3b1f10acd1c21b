/*
 * Base paging adapter for ElsTbcListView. Subclasses supply loadData, which runs on a background
 * thread, plus item views and a post-load hook. A reload starts when the list enters the LOADING
 * state. An append starts when scrolling stops on the last row and the current page reports more
 * data, or when the footer is tapped. Each load takes the shared Page from getPage. Its result
 * comes back through loadDataHandler, which drops stale results by sequence number, merges rows
 * into itemList and refreshes the footer. When itemList is empty, a single placeholder row shows
 * an empty view.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.ElsTbcListView;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseElsListViewAdapter<T> extends BaseAdapter {
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that builds the adapter; that thread must be the UI thread.
	 */
	Handler loadDataHandler = null;

	/**
	 * Updated on the UI thread, via getPage and the UI handler; the loader thread only reads it.
	 */
	private Page<T> page;
	/**
	 * True from the start of a load until its matching result is handled; it blocks appends but
	 * not reloads.
	 */
	private boolean loading;
	/**
	 * Increases with each load, and a result is applied only if its seq still matches. For
	 * example, a reload started while load 3 runs becomes 4, and the result of load 3 is dropped.
	 */
	private int loadSeq;
	public ElsTbcListView listView;

	Resources mResources;
	/**
	 * Values of msg.what: appendData adds rows after the existing ones, and reloadData clears
	 * itemList first.
	 */
	public static final int appendData = 0;
	public static final int reloadData = 1;
	protected List<T> itemList;

	abstract protected View getItemView(int position, View convertView,
			ViewGroup parent);

	abstract public Page<T> loadData(Page<T> queryPage);

	public BaseElsListViewAdapter(ElsTbcListView lv) {
		this.listView = lv;
		itemList = new ArrayList<T>();
		mResources = listView.getResources();
		// Listeners and the handler are set up during construction, so listView and its footerView
		// must already exist.
		initListener();
		initHandler();
	}

	public List<T> getData() {
		return itemList;

	}

	public void setData(List<T> list) {
		// list must be non-null; this replaces the rows but does not call notifyDataSetChanged.
		if (itemList != null && itemList.size() > 0) {
			itemList.clear();
		}
		itemList.addAll(list);
	}

	private void initListener() {
		listView.setOnStateChangeListener(new ElsTbcListView.OnStateChangeListener() {

			@Override
			public void stateChanged(ElsTbcListView lv, ElsTbcListView.State newState) {

				if (newState == ElsTbcListView.State.LOADING) {
					updateData(true);
				}
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Acts only after scrolling stops with the last row visible.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					// 如果总数据量大于已加载的数据量，更新footer状态
					if (page != null && page.isHasNext()) {
						listView.updateFooter(
								mResources
										.getString(R.string.listview_loading),
								false);
						// page is the result of the last applied load, so hasNext reflects the
						// most recent response.
						updateData(false);
					} else {
						listView.updateFooter(
								mResources
										.getString(R.string.listview_load_more),
								true);
					}
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		listView.footerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listView.updateFooter(
						mResources.getString(R.string.listview_loading), false);
				// A footer tap requests an append without checking hasNext; updateData still
				// ignores it while a load is running.
				updateData(false);
			}
		});
	}

	private void initHandler() {
		loadDataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// arg1 of 0 marks a message not sent by updateData, whose sequence numbers start
				// at 1. Such a message is applied without the staleness check and leaves loading
				// unchanged.
				if (msg.arg1 != 0) {
					if (msg.arg1 != loadSeq) {
						return;
					}
					loading = false;
				}
				// Exceptions from the subclass hooks are logged, and the finally block still
				// refreshes the footer and sets the list state to DONE.
				try {
					updateItemData(msg);
					updateMainView(msg);
				} catch (Exception e) {
					Log.e(getClass().getName(), "", e);
				} finally {
					if (page != null) {
						// Both branches show the load-more text; only the boolean differs,
						// depending on whether more pages exist.
						if (page.isHasNext()) {
							listView.updateFooter(
									mResources
											.getString(R.string.listview_load_more),
									false);
						} else {
							listView.updateFooter(
									mResources
											.getString(R.string.listview_load_more),
									true);
						}
					}
					listView.updateState(ElsTbcListView.State.DONE);
				}
			}
		};
	}

	public void updateData(final boolean isReload) {

		if (!isReload && loading) {
			return;
		}
		if (isReload) {
			// A reload removes the footer and puts the list into LOADING, which getView uses to
			// pick the placeholder view.
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(listView.footerView);
			}
			listView.updateState(ElsTbcListView.State.LOADING);
		}
		// An append is skipped while a load runs; results of superseded loads are ignored.
		loading = true;
		// seq is captured for the worker thread so its message can later be matched against
		// loadSeq.
		final int seq = ++loadSeq;
		final Page<T> queryPage = getPage(isReload);
		Thread t = new Thread(new Runnable() {
			public void run() {
				// This local shadows the field. loadData may return a different object or null,
				// and updateItemData stores whatever arrives as the new page.
				Page<T> page = loadData(queryPage);
				Message message = Message.obtain();
				message.obj = page;
				message.arg1 = seq;
				// what tells updateItemData whether to clear the existing rows before adding the
				// new ones.
				message.what = (isReload) ? reloadData : appendData;
				loadDataHandler.sendMessage(message);
			}
		});
		t.start();
	}

	public Handler getLoadDataHandler() {

		return loadDataHandler;
	}

	protected void updateItemData(Message msg) {
		// A null result clears page, so the next getPage call creates a new Page, and the finally
		// block in the handler skips the footer update.
		page = (Page<T>) msg.obj;
		if (msg.what == reloadData) {
			itemList.clear();
		}
		if (page != null) {
			List<T> listdata = page.getRows();
			if (listdata != null) {
				itemList.addAll(listdata);
			}
		}
		notifyDataSetChanged();
	}

	abstract protected void updateMainView(Message msg);

	@Override
	public int getCount() {
		// An empty list still reports one row, so the list view asks for a view and getView can
		// return the placeholder.
		if (itemList.size() == 0) {
			return 1;
		}
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		if (itemList.size() == 0) {
			return null;
		}
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (itemList.size() == 0) {
			return 1;
		}
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (itemList.size() == 0) {
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(listView.footerView);
			}
			listView.setDivider(null);
			listView.setFooterDividersEnabled(false);
			View emptyRslt = listView.getDefalutEmptyView();
			View normalRslt = listView.getEmptyView();
			// During a reload the default empty view is shown if one exists; otherwise the list's
			// empty view is used, and it must be non-null.
			if (listView.currentState == ElsTbcListView.State.LOADING && emptyRslt != null) {
				emptyRslt.setClickable(false);
				return emptyRslt;
			} else {
			    normalRslt.setClickable(false);
				return normalRslt;
			}
		}
		// A recycled placeholder is never passed to getItemView, so subclasses only get their own
		// row views to reuse.
		convertView = convertView == listView.getEmptyView()
				|| convertView == listView.getDefalutEmptyView() ? null
				: convertView;
		listView.setFooterDividersEnabled(true);
		return getItemView(position, convertView, parent);
	}

	@Override
	public boolean isEnabled(int position) {
		// The placeholder row cannot be selected as a list item.
		if (itemList.size() == 0) {
			return false;
		}

		return super.isEnabled(position);
	}

	public Page<T> getPage(boolean isReload) {
		if (page == null) {
			page = new Page<T>();
			// The page size is read from the list view only when the page is first created.
			page.setPageSize(listView.getPageSize());
		}
		if (isReload) {
			page.setPageNo(1);
		} else {
			// For example, after page 2 has loaded, an append requests page 3. The number advances
			// before the load, even if that load's result is later dropped as stale.
			page.setPageNo(page.getPageNo() + 1);
		}

		return page;
	}

	public void setPage(Page<T> page) {
		this.page = page;

	}
}
