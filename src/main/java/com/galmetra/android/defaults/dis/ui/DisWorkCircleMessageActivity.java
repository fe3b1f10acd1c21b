/*
 * Shows the colleague-circle message list, unread or read depending on the launch intent, in a
 * swipe-to-refresh RecyclerView with paging. Each refresh or load-more runs loadDataForPage on a
 * new background thread, using the shared page cursor from getPage, then sends the result through
 * loadDateHandler, which hands it to the presenter on the main thread. update2loadData replaces
 * the adapter data on refresh or appends to it on load-more. It installs a load-more listener only
 * while the returned page reports more rows. pageTotal, written by the background load, drives the
 * end-of-list toast in the scroll listener.
 */
package com.galmetra.android.defaults.dis.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.adapter.CircleMessageAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.api.OnMoreListener;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.view.DisCircleContract;
import com.galmetra.android.defaults.dis.view.DisSwipeMessageLayout;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.dis.view.TbcSwipeRefreshLayout;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;

public class DisWorkCircleMessageActivity extends BaseAppCompatActivity implements DisCircleContract.View<ColleagueComment> {

    /**
     * Load types travel as booleans: true means reload from page one, false means fetch the next
     * page and append.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;

    /**
     * Chosen once in onCreate; it selects the query filters in loadDataForPage and is also passed
     * to the adapter.
     */
    private boolean isRead;
    private TextView mTvSideBarHint;
    private CirclePresenter<ColleagueComment> presenter;

    private CircleMessageAdapter mCircleMessageAdapter;
    private LinearLayoutManager layoutManager;
    private Page<ColleagueComment> workPages;
    public static TextView deleteAll;
    private ImageView closeBtn;
    private Context mContext;

    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private TbcRecyclerView recyclerView;

    /**
     * Total row count from the last successful non-empty load; it stays at its old value when a
     * load fails or comes back empty.
     */
    public long pageTotal = 0;

    /**
     * The handler is created with the activity on the main thread, so results built on background
     * threads are handed to the presenter on the UI thread.
     */
    private Handler loadDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what is 1 for a pull refresh and 0 for load-more, matching the senders in onRefresh
            // and onMoreAsked.
            boolean loadType = msg.what == 1 ? TYPE_PULLREFRESH : TYPE_UPLOADREFRESH;
            Page newMessages = (Page) msg.obj;
            presenter.loadData(newMessages, loadType);
        }
    };

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_dis_message);
        presenter = new CirclePresenter<>(this);
        // isRead is true when the "isRead" extra is missing or blank, and false when it holds any
        // non-blank text.
        isRead = StringUtils.isNotBlank(getIntent().getStringExtra("isRead")) ? false : true;
        mContext = getApplicationContext();
        initView();
        initCloseBtn();

        // Posting to the swipe view waits until layout has run. The first page is then loaded by
        // calling the refresh listener directly, not by a user gesture.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
                refreshListener.onRefresh();
            }
        });
    }

    /***
     * 关闭按钮
     */
    private void initCloseBtn() {
        closeBtn = (ImageView) findViewById(R.id.return_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initView() {
        recyclerView = (TbcRecyclerView) findViewById(R.id.dis_message_recycleView);
        deleteAll = (TextView) findViewById(R.id.right_btn);
        swipeRefreshLayout = (TbcSwipeRefreshLayout) findViewById(R.id.ptr_layout);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The request blocks, so it runs on a fresh thread and only the finished page crosses back
        // through the handler with what set to 1.
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        message.what = 1;
                        loadDateHandler.sendMessage(message);
                    }
                }.start();
            }
        };
        // When a finger lifts anywhere on the list, any swipe row left open is closed. Returning
        // false lets the RecyclerView still handle the touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        DisSwipeMessageLayout viewCache = DisSwipeMessageLayout.getViewCache();
                        if (viewCache != null) {
                            viewCache.smoothClose();
                        }
                }
                return false;
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的itemposition
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // The toast shows when the last fully visible position is the final row; for
                    // example, with pageTotal 25 it fires when position 24 is fully visible.
                    if (pageTotal == lastItemPosition + 1) {
                        showToast("到底了，没有更多了");
                    }
                }

                // Glide requests are resumed on every scroll-state change, but only when the
                // callback is on the main thread.
                if (Util.isOnMainThread()) {
                    Glide.with(getApplicationContext()).resumeRequests();
                }
            }
        });

        // The adapter receives the read flag and the presenter before being attached, so its rows
        // can call back into the presenter.
        mCircleMessageAdapter = new CircleMessageAdapter(this);
        mCircleMessageAdapter.setRead(isRead);
        mCircleMessageAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(mCircleMessageAdapter);
    }

    @Override
    public void update2DeleteCircle(String circleId) {

        List<ColleagueComment> datas = mCircleMessageAdapter.getDatas();
        LogUtil.debug("circleId", circleId);
        // The id "all" clears the whole list; any other id removes only the first row whose
        // comment id matches.
        if (circleId.equals("all")) {
            mCircleMessageAdapter.setDatas(null);
            mCircleMessageAdapter.notifyDataSetChanged();
            return;
        }
        // The loop stops after the first removal, so duplicate ids leave later matches in place.
        // An empty list leaves the view unchanged.
        for (int i = 0; i < datas.size(); i++) {
            String commentId = datas.get(i).getCommentId();
            if (circleId.equals(commentId)) {
                datas.remove(i);
                mCircleMessageAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void update2AddComment(int circlePosition, ColleagueComment addItem) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition) {

    }

    @Override
    public void update2loadData(boolean loadType, Page<ColleagueComment> pages) {
        // Rows are logged one by one for debugging only; the list is used unchanged below.
        List<ColleagueComment> newDatas = pages.getRows();
        if (newDatas.size() != 0) {
            for (ColleagueComment user : newDatas) {
                LogUtil.debug("ColleagueComment", user.toString());
            }
        }
        // On refresh, the spinner is stopped and the adapter list is replaced by the new rows.
        if (loadType == TYPE_PULLREFRESH) {
            recyclerView.setRefreshing(false);
            mCircleMessageAdapter.setDatas(newDatas);
        } else {
            // On load-more, the new rows are appended in place to the adapter's existing list.
            List<ColleagueComment> adapterDatas = mCircleMessageAdapter.getDatas();
            adapterDatas.addAll(newDatas);
        }
        mCircleMessageAdapter.notifyDataSetChanged();

        // The load-more listener is reinstalled after every load that reports a next page. Each
        // trigger starts its own background fetch and sends the result with what set to 0.
        if (pages.isHasNext()) {
            //显示加载更多
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    new Thread() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            message.what = 0;
                            loadDateHandler.sendMessage(message);
                        }
                    }.start();
                }
            }, 1);
        } else {
            // With no further page, load-more is switched off and its progress view hidden, so
            // scrolling to the end fetches nothing more.
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public void updateBackgroundBg(String imgUrl) {

    }

    @Override
    public void updateReward(int rewardCount, int rewardCoinCount, int position) {

    }

    @Override
    public void update2MessageUserDetail(UserInfo userInfo) {

    }

    @Override
    public void updateUnRead(ColleagueComment colleagueComment) {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
    }

    @Override
    public Page<ColleagueComment> loadDataForPage(Page<ColleagueComment> mPage) {
        // An empty Page is returned on every failure path, so callers never receive null from this
        // method.
        Page<ColleagueComment> result = new Page<>();
        ColleagueComment cq = new ColleagueComment();
        // Unread mode asks only for unread rows. Read mode asks for history rows instead. Both
        // modes ask the server to update the read state.
        if (!isRead) {//判断是未读还是已读消息
            cq.setRead(false);
            cq.setNeedUpdateRead(true);
        } else {
            cq.setNeedUpdateRead(true);
            cq.setShowInHistory(true);
        }
        cq.setShowOtherInfo(false);
        // The page size sent is 10 here, whatever size getPage set, and rows and sort name are
        // cleared before the cursor is sent.
        mPage.setPageSize(10);
        mPage.setRows(null);
        mPage.setSortName(null);
        try {
            // The Retrofit call is executed synchronously, which is why every caller runs this on
            // a background thread.
            ResponseModel<Page<ColleagueComment>> response = ServiceManager.getCallService(DiscoverService.class).searchImColleagueCommentPage(cq, mPage).execute().body();
            if (response == null) {
                return result;
            }
            // A non-success code is logged with the server message, and the empty result is
            // returned.
            if (response.getCode() != AppErrorCode.SUCCESS) {
                LogUtil.debug("获取同事圈消息列表数据失败：searchImColleagueCommentPage", response.getMsg());
                return result;
            }
            Page<ColleagueComment> loaded = response.getResult();
            // A page with null or zero rows counts as no data, so pageTotal keeps its previous
            // value.
            if (loaded == null || loaded.getRows() == null) {
                return result;
            }
            if (loaded.getRows().size() <= 0) {
                return result;
            }
            result = loaded;

            pageTotal = result.getTotal();

        } catch (Exception ex) {
            // Any exception during the call is logged. Whatever result held at that point is
            // returned, which is the empty page unless the exception came after the assignment.
            LogUtil.error("获取同事圈消息列表数据失败：searchImColleagueCommentPage", ex);
        }
        return result;
    }

    //获取页面参数
    public Page<ColleagueComment> getPage(boolean refreshType) {
        // The cursor is created lazily once and then shared by refresh and load-more threads.
        if (workPages == null) {
            workPages = new Page<>();
            workPages.setPageSize(20);
        }
        // Refresh always restarts at page 1.
        if (refreshType == TYPE_PULLREFRESH) {
            workPages.setPageNo(1);
        } else {
            // Load-more advances the stored page number by one; for example, after a refresh at
            // page 1 the first load-more requests page 2.
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }
}
