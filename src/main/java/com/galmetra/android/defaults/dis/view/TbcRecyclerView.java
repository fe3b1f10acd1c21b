/*
 * Wraps a RecyclerView inside a swipe-refresh layout and adds load-more. A scroll listener watches
 * how close the last visible row is to the end and, once within the threshold, shows a progress
 * view and asks the more-listener for data once. isLoadingMore blocks further requests until
 * hideMoreProgress or setRefreshing(false) clears it, so one of these must be called after every
 * load, whether or not it succeeds.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.api.OnMoreListener;

/**
 * 带下拉刷新与滚到底部加载更多的列表
 */
public class TbcRecyclerView extends FrameLayout {

    private final RecyclerView recycler;
    private final TbcSwipeRefreshLayout swipeToRefresh;
    private final View moreProgress;
    private OnMoreListener onMoreListener;
    private int itemLeftMoreToLoad;
    private boolean isLoadingMore;

    public TbcRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dis_tbc_recycler_view, this);
        swipeToRefresh = (TbcSwipeRefreshLayout) findViewById(R.id.ptr_layout);
        // Pull-to-refresh stays disabled until setRefreshListener supplies a listener.
        swipeToRefresh.setEnabled(false);
        recycler = (RecyclerView) findViewById(R.id.dis_tbc_list);
        moreProgress = findViewById(R.id.dis_tbc_more_progress);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager lm = recycler.getLayoutManager();
                // Load-more only works with a LinearLayoutManager or a subclass, since that type
                // exposes the last visible position.
                if (onMoreListener == null || isLoadingMore || !(lm instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                int total = lm.getItemCount();
                // Example: with 20 items, last visible index 17 and a threshold of 3, 20 - 17 = 3
                // triggers a request. An empty list gives a last position of -1, so 0 - (-1) = 1
                // already triggers when the threshold is at least 1.
                if (total - last <= itemLeftMoreToLoad) {
                    isLoadingMore = true;
                    moreProgress.setVisibility(View.VISIBLE);
                    onMoreListener.onMoreAsked(total, itemLeftMoreToLoad, last);
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recycler.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recycler.setItemAnimator(animator);
    }

    /**
     * Adds rather than replaces, so the built-in load-more listener keeps running alongside the
     * caller's.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Touches are tracked on the inner list, not on this frame.
        recycler.setOnTouchListener(listener);
    }

    public void setRefreshListener(TbcSwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setEnabled(true);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
        if (!refreshing) {
            hideMoreProgress();
        }
    }

    public void setupMoreListener(OnMoreListener listener, int max) {
        onMoreListener = listener;
        itemLeftMoreToLoad = max;
    }

    /**
     * Leaves isLoadingMore and the progress view as they are.
     */
    public void removeMoreListener() {
        onMoreListener = null;
    }

    public void hideMoreProgress() {
        isLoadingMore = false;
        moreProgress.setVisibility(View.GONE);
    }

    public View getMoreProgressView() {
        return moreProgress;
    }

    public TbcSwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }
}
