/*
 * Drives a live-session search screen that switches between a keyword layout (history tags and a
 * hot list) and a results layout with a paged RecyclerView. A search can start from the keyboard
 * search action, a history tag tap, pull-to-refresh or load-more. Each path sets the page number
 * in the shared searchPage, then asks LiveSearchPresenter to search, and the presenter answers
 * through showSearchLiveResult. History is kept in shared preferences as a JSON list of strings
 * under a key per user id. getTags loads it, search rewrites it and the clear icon empties it.
 * mIsInKeywordsLayout records which layout is showing, so a tap on the keyword box can switch
 * back.
 */
package com.galmetra.android.defaults.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.adapter.LiveHotLiveAdapter;
import com.galmetra.android.defaults.live.adapter.LiveSearchRecyclerViewAdapter;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.presenter.LiveSearchPresenter;
import com.galmetra.android.defaults.live.util.CircleToLiveUtil;
import com.galmetra.android.defaults.live.view.LiveSearchView;
import com.galmetra.android.defaults.live.view.TagCloudView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播搜索页
 *
 */

public class LiveSearchAcitivity extends BaseMVPActivity<LiveSearchPresenter> implements LiveSearchView, View.OnClickListener {

    /**
     * Prefix only; the current user id is appended at each use, so every user has a separate
     * history.
     */
    private static final String LIVE_SEARCH_HISTORY = "live_search_history";

    /**
     * Newest keyword first. getTags replaces this list with the stored one, and the tag cloud
     * indexes into it.
     */
    private List<String> mTagLiveList = new ArrayList<>();

    @Override
    protected LiveSearchPresenter initPresenter() {
        // Called by the base MVP activity to create mPresenter, which this screen uses for every
        // search.
        return new LiveSearchPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_search);
        initFinishBtn(R.id.return_btn);
        initViews();
    }

    private RecyclerView resultsRecyclerView;
    private LiveSearchRecyclerViewAdapter searchAdapter;
    private LinearLayout mainSourceLiveLinearLayout;
    private LinearLayout tagLiveLinearLayout;
    private LinearLayout hotLiveLinearLayout;
    private RelativeLayout resultsLiveLinearLayout;
    private TbcListView hotListView;
    private TextView mLiveSearchNoresult;
    private LiveHotLiveAdapter mLiveHotLiveAdapter;
    private TagCloudView liveHistoryTag;
    private ImageView mLiveSearchHistoryancelImg;
    private EditTextWithClear mKeywordEditText;
    private TextView mCancelBtn;
    private SmartRefreshLayout searchRefresh;

    private void initViews() {
        resultsRecyclerView = this.findViewById(R.id.live_results_list_view);
        mainSourceLiveLinearLayout = this.findViewById(R.id.live_main_source_ll);
        tagLiveLinearLayout = this.findViewById(R.id.live_search_history_tag_ll);
        hotLiveLinearLayout = this.findViewById(R.id.live_hot_ll);
        resultsLiveLinearLayout = this.findViewById(R.id.live_results_ll);
        searchRefresh = this.findViewById(R.id.live_search_refresh);

        hotListView = this.findViewById(R.id.live_hot_list_view);
        mLiveSearchNoresult = this.findViewById(R.id.live_search_noresult);
        liveHistoryTag = this.findViewById(R.id.live_search_history_tag);
        mLiveSearchHistoryancelImg = this.findViewById(R.id.live_search_history_cancel_img);
        // Both the clear icon and the keyword box go to this activity's onClick, which tells them
        // apart by view id.
        mLiveSearchHistoryancelImg.setOnClickListener(this);
        mKeywordEditText = this.findViewById(R.id.live_search_keyword_edittext);
        mKeywordEditText.setOnClickListener(this);

        //设置监听确定键-搜索
        mKeywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; every other action is passed on by
                // returning false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v);
                    search();
                    return false;
                }
                return false;
            }
        });



        //读取sp标签内容
        getTags();

        //设置标签监听事件
        liveHistoryTag.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int index) {
                //将标签内容显示在搜索框中，并开始搜索
                searchKeyword = mTagLiveList.get(index);
                // Puts the tag into the box, so a later keyboard search or refresh uses the same
                // keyword.
                mKeywordEditText.setText(searchKeyword);
                // Tag searches start again from page 1 and are not moved to the front of the
                // history.
                searchPage.setPageNo(1);
                mPresenter.searchLive(searchKeyword, searchPage);
            }
        });

        mLiveHotLiveAdapter = new LiveHotLiveAdapter(hotListView, LiveSearchAcitivity.this);
        hotListView.setAdapter(mLiveHotLiveAdapter);
        hotListView.setPullDownRefreshAble(false);
        hotListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Quick repeated taps are dropped, so at most one detail screen opens.
            if (TbcFastClickUtil.isFastDoubleClick()) {
                return;
            }
            // A null item shows an error toast instead of opening the detail screen.
            PelvaDorActivityInfo infoItem = (PelvaDorActivityInfo) parent.getItemAtPosition(position);
            if (infoItem != null) {
                CircleToLiveUtil.enterLiveDetailActivity(infoItem.getActivityId(), LiveSearchAcitivity.this);
            } else {
                ActivityUtils.showShortToast(LiveSearchAcitivity.this, "数据源错误");
            }

        });
        // Loads the hot list once, when the screen opens.
        mLiveHotLiveAdapter.updateData(true);

        searchAdapter = new LiveSearchRecyclerViewAdapter(this);

        resultsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultsRecyclerView.setAdapter(searchAdapter);

        // Ten rows per page, starting at page 1. Every search path sets the page number on this
        // one object before calling the presenter.
        searchPage = new Page<>();
        searchPage.setPageSize(10);
        searchPage.setPageNo(1);

        // A null info shows a no-permission toast; otherwise the item's gain flag and the whole
        // item go to LiveDetailActivity.
        searchAdapter.setOnItemClickListener(info -> {
            if (info != null) {
                Intent intent = new Intent();
                intent.setClass(LiveSearchAcitivity.this, LiveDetailActivity.class);
                intent.putExtra("enableGain", info.getEnableGain());
                intent.putExtra("PelvaDorActivityInfo", info);
                startActivity(intent);
            } else {
                ActivityUtils.showShortToast(LiveSearchAcitivity.this, "暂无权限");
            }
        });

        searchRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves ahead one page before the request. If the request returns null,
                // showSearchLiveResult steps the page back.
                searchPage.setPageNo(searchPage.getPageNo() + 1);
                mPresenter.searchLive(searchKeyword, searchPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the current keyword from page 1.
                searchPage.setPageNo(1);
                mPresenter.searchLive(searchKeyword, searchPage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_search_keyword_edittext) {
            // Tapping the box returns from results to the keyword layout and reloads the tags, so
            // newly saved keywords show up.
            if (!mIsInKeywordsLayout) {
                mainSourceLiveLinearLayout.setVisibility(View.VISIBLE);
                resultsLiveLinearLayout.setVisibility(View.GONE);
                mIsInKeywordsLayout = true;
            }
            getTags();
        } else if (id == R.id.live_search_history_cancel_img) {
            //清除sp中的标签
            TbcSharedpreferences.save(LIVE_SEARCH_HISTORY + MainApplication.getCurrentUserId(), "");
            mTagLiveList.clear();
            tagLiveLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索关键字
     */
    private String searchKeyword;

    /**
     * 搜索分页信息
     */
    private Page<PelvaDorActivityInfo> searchPage;

    /**
     * 是否处于输入关键字的搜索阶段（还没有显示以结果为主的列表）
     */
    private boolean mIsInKeywordsLayout = true;

    /**
     * 方法描述：根据输入框当前内容搜索
     */

    private void search() {
        Editable editable = mKeywordEditText.getText();
        String content;
        // A null or whitespace-only box shows a toast and sends no request.
        if (editable == null || StringUtils.isBlank(content = editable.toString())) {
            ActivityUtils.showShortToast(LiveSearchAcitivity.this, "关键词不能为空");
            return;
        }

        // Removes every space, e.g. "live show" becomes "liveshow"; the history check and the
        // request both use this form.
        searchKeyword = content.toString().replace(" ", "");

        //判断标签表中是否已有该关键字
        if (!mTagLiveList.contains(searchKeyword)) {
            //如果没有，则将关键字加入历史
            if (mTagLiveList.size() > 9) {
                mTagLiveList.remove(mTagLiveList.size() - 1);
            }
            mTagLiveList.add(0, searchKeyword);
            // Saves the whole list as JSON under the per-user key; a keyword already in the list
            // is neither saved again nor moved.
            TbcSharedpreferences.save(LIVE_SEARCH_HISTORY + MainApplication.getCurrentUserId(), new Gson().toJson(mTagLiveList));
        }


        // search() resets searchPage to page 1, so a new keyword starts from its first page.
        searchPage.setPageNo(1);
        mPresenter.searchLive(searchKeyword, searchPage);

    }

    /**
     * 从SP中读取标签的内容
     */
    private void getTags() {
        // Returns an empty string when nothing is saved for this user.
        String historyStr = TbcSharedpreferences.get(LIVE_SEARCH_HISTORY + MainApplication.getCurrentUserId(), "");


        // When the stored value is blank, mTagLiveList is not reassigned and only the section is
        // hidden.
        if (!StringUtils.isBlank(historyStr)) {
            // Parses the JSON into a new list and shows it as tags; tag indices refer to this
            // list.
            mTagLiveList = new Gson().fromJson(historyStr, new TypeToken<List<String>>() {
            }.getType());
            liveHistoryTag.setTags(mTagLiveList);
            tagLiveLinearLayout.setVisibility(View.VISIBLE);
        } else {
            tagLiveLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSearchLiveResult(Page<PelvaDorActivityInfo> list) {
        // Any response, even an empty one, switches to the results layout.
        mIsInKeywordsLayout = false;
        resultsLiveLinearLayout.setVisibility(View.VISIBLE);
        mainSourceLiveLinearLayout.setVisibility(View.GONE);
        if (list == null) {
            searchRefresh.finishRefresh();
            searchRefresh.finishLoadMore();
            // A failed load-more rolls the page back, e.g. 3 → 2, so the next load-more asks for
            // page 3 again; the current rows stay on screen.
            if (searchPage.getPageNo() > 1) {
                searchPage.setPageNo(searchPage.getPageNo() - 1);
                return;
            }
            // A null result on page 1 hides the list and shows the no-result view.
            resultsRecyclerView.setVisibility(View.GONE);
            mLiveSearchNoresult.setVisibility(View.VISIBLE);
            return;
        }
        resultsRecyclerView.setVisibility(View.VISIBLE);
        mLiveSearchNoresult.setVisibility(View.GONE);
        // Takes the page number the server reports, so later load-more steps start from it.
        searchPage.setPageNo(list.getPageNo()); //设置分页器当前页码
        List<PelvaDorActivityInfo> infoList = list.getRows();
        if (ListUtil.isNotEmptyList(infoList)) {
            // Page 1 replaces the adapter's rows and clears any earlier no-more-data state. Later
            // pages append to the rows.
            if (list.getPageNo() == 1) {
                searchRefresh.finishRefresh();
                searchRefresh.resetNoMoreData();
                searchAdapter.refreshData(infoList);
            } else {
                searchRefresh.finishLoadMore();
                searchAdapter.loadMoreData(infoList);
            }
            // Turns load-more off when the server says there is no next page.
            searchRefresh.setNoMoreData(!list.isHasNext());
        } else {
            // An empty first page shows the no-result view; an empty later page keeps the rows
            // loaded earlier and ends load-more.
            searchRefresh.finishRefresh();
            if (list.getPageNo() == 1) {
                resultsRecyclerView.setVisibility(View.GONE);
                mLiveSearchNoresult.setVisibility(View.VISIBLE);
            } else {
                searchRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }


}
