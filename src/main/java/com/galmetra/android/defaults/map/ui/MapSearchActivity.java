/*
 * Lets the user search learning-map projects by keyword and keeps a short search history. Typing
 * filters the stored keywords shown in the history list. Submitting, from the keyboard's search
 * action or a tap on the search bar, hides the keyboard, moves the keyword to the head of the
 * history, saves the history as JSON in shared preferences and builds a paged result list whose
 * loader queries the map service with that keyword. Picking a result opens its map detail by
 * project id. mHistoryList is shared by filtering, deletion, clearing and search, and
 * initHistoryListView must run before loadHistory, which uses its adapter.
 */
package com.galmetra.android.defaults.map.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.els.adapter.SearchHistoryListAdapter;
import com.galmetra.android.defaults.els.util.SearchUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.map.adapter.MapSearchListAdapter;
import com.galmetra.android.defaults.map.api.MapService;
import com.galmetra.android.defaults.map.domain.RoadMapProjectInfo;
import com.galmetra.android.defaults.map.presenter.MapSearchPresenter;
import com.galmetra.android.defaults.map.util.MapUtil;
import com.galmetra.android.defaults.map.view.MapSearchView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MapSearchActivity extends BaseMVPActivity<MapSearchPresenter> implements MapSearchView {

    /**
     * Replaced with a new adapter on every search, so each query starts from a fresh paged list.
     */
    private MapSearchListAdapter mAdapter;

    /**
     * Shared-preferences key under which the history is stored as a JSON array of keywords.
     */
    private static final String MAP_SEARCH_HISTORY = "map_search_history";

    @BindView(R.id.map_search_et)
    EditText mMapSearchEt;
    @BindView(R.id.return_btn)
    TextView mReturnBtn;
    @BindView(R.id.search_map_list_view)
    TbcListView mSearchMapListView;

    @BindView(R.id.map_search_ll)
    LinearLayout mMapSearchLl;

    @BindView(R.id.search_map_history_empty)
    TextView mSearchMapHistoryEmpty;

    @BindView(R.id.search_map_main_history_listview)
    ListView mSearchMapMainHistoryListview;
    @BindView(R.id.search_map_main_history_clear)
    TextView mSearchMainHistoryClear;
    @BindView(R.id.search_map_history_ll)
    LinearLayout mSearchHistoryLl;

    /**
     * Search keywords, newest first. It starts empty, is replaced by the stored list in
     * loadHistory, and is trimmed back to 10 entries whenever a search adds to it.
     */
    private List<String> mHistoryList = new ArrayList<>();

    /**
     * Created in initHistoryListView and fed either a filtered list or mHistoryList itself.
     */
    private SearchHistoryListAdapter mSearchHistoryListAdapter;


    @Override
    protected MapSearchPresenter initPresenter() {
        return new MapSearchPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_search_activity);
        setComponents();
    }

    /**
     * Order matters: the history adapter must exist before loadHistory pushes the saved keywords
     * into it.
     */
    private void setComponents() {
        initFinishBtn(mReturnBtn);
        initTitleLayout();
        initHistoryListView();
        loadHistory();
    }

    private void initTitleLayout() {
        mMapSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchMap();
            }
        });
        mMapSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search IME action triggers a search. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchMap();
                }
                return false;
            }
        });
        mMapSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit switches back from results to the history view if results were showing.
                if (mSearchMapMainHistoryListview.getVisibility() != View.VISIBLE) {
                    mSearchMapMainHistoryListview.setVisibility(View.VISIBLE);
                    mSearchMapListView.setVisibility(View.GONE);
                    mSearchMapHistoryEmpty.setVisibility(View.GONE);
                }
                // While typing, the history shown is narrowed to what SearchUtil.filterHistoryData
                // returns for the current text.
                List<String> list = SearchUtil.filterHistoryData(charSequence.toString(), mHistoryList);
                mSearchHistoryListAdapter.updateData(list);
                changeClearBtnState(list);
                // This overrides the empty hint that changeClearBtnState shows for an empty match,
                // so no hint appears while typing; only the list and clear button follow the match
                // count.
                mSearchMapHistoryEmpty.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void searchMap() {
        KeyboardUtils.hideSoftInput(this);
        Editable editable = mMapSearchEt.getText();
        // The result list is shown before the keyword is checked, so even a blank search leaves
        // the history hidden.
        showresult();

        if (editable == null || StringUtils.isBlank(editable.toString())) {
            ActivityUtils.showShortToast(this, getString(R.string.key_not_null));
        } else {
            // Captured as final so every page the loader fetches for this search uses this
            // keyword, even if the box is edited later.
            final String keyword = mMapSearchEt.getText().toString();
            //保存历史记录
            if (mHistoryList.contains(keyword)) {
                mHistoryList.remove(keyword);
            }
            mHistoryList.add(0, keyword);
            if (mHistoryList.size() > 10) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
            // Persisted on every search so the history outlives the activity.
            TbcSharedpreferences.save(MAP_SEARCH_HISTORY, new Gson().toJson(mHistoryList));

            mAdapter = new MapSearchListAdapter(mSearchMapListView, this);
            mSearchMapListView.setAdapter(mAdapter);
            mSearchMapListView.setEmptyView(View.inflate(this, R.layout.native_course_search_empty_view, null));
            mAdapter.setOnLoadListener(new MapSearchListAdapter.onLoadListener() {
                @Override
                public Page<RoadMapProjectInfo> onLoad(Page<RoadMapProjectInfo> page) throws Exception {
                    // Rows are cleared first so every failure path (null response or body, a
                    // non-success code, or an exception) returns the page with no rows instead of
                    // stale ones.
                    page.setRows(null);
                    try {
                        // execute() runs the request synchronously, blocking the calling thread
                        // until the response arrives.
                        Response<ResponseModel<List<RoadMapProjectInfo>>> response = ServiceManager.getCallService(MapService.class)
                                .listMyLeanRoadMapByCondition(page.getPageNo(), page.getPageSize(), keyword).execute();
                        if (response != null) {
                            ResponseModel<List<RoadMapProjectInfo>> responseModel = response.body();
                            if (responseModel != null) {
                                if (responseModel.getCode() == AppErrorCode.SUCCESS) {
                                    List<RoadMapProjectInfo> data = responseModel.getResult();
                                    if (data != null) {
                                        page.setRows(data);
                                    }
                                } else {
                                    LogUtil.debug("获取学习地图列表失败，接口为：listMyLeanRoadMapByCondition", responseModel.getMsg());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors are logged and swallowed, so onLoad does not actually throw
                        // despite its signature.
                        LogUtil.error("获取学习地图列表失败，接口为：listMyLeanRoadMapByCondition", e);
                    }
                    return page;
                }
            });
            mAdapter.updateData(true);
            mSearchMapListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked item is cast to RoadMapProjectInfo, the type the loader puts
                    // into each page.
                    RoadMapProjectInfo roadMapProjectInfo = (RoadMapProjectInfo) adapterView.getItemAtPosition(i);
                    MapUtil.navigateToMapDetail(roadMapProjectInfo.getProjectId(), mContext);
                }
            });
        }
    }

    /**
     * Results mode hides the whole history UI, including the empty hint.
     */
    private void showresult() {
        mSearchMapListView.setVisibility(View.VISIBLE);
        mSearchMapMainHistoryListview.setVisibility(View.GONE);
        mSearchMainHistoryClear.setVisibility(View.GONE);
        mSearchMapHistoryEmpty.setVisibility(View.GONE);
    }

    /**
     * Toggles the history UI by whether ListUtil.isEmptyList reports the list empty. With no
     * entries, the list and clear button are hidden and the empty hint is shown; otherwise the
     * reverse.
     */
    private void changeClearBtnState(List<String> filterHistoryList) {
        if (ListUtil.isEmptyList(filterHistoryList)) {
            mSearchMapMainHistoryListview.setVisibility(View.GONE);
            mSearchMainHistoryClear.setVisibility(View.GONE);
            mSearchMapHistoryEmpty.setVisibility(View.VISIBLE);
        } else {
            mSearchMapMainHistoryListview.setVisibility(View.VISIBLE);
            mSearchMainHistoryClear.setVisibility(View.VISIBLE);
            mSearchMapHistoryEmpty.setVisibility(View.GONE);
        }
    }

    private void initHistoryListView() {
        mSearchHistoryListAdapter = new SearchHistoryListAdapter(this);
        mSearchMapMainHistoryListview.setAdapter(mSearchHistoryListAdapter);
        mSearchHistoryListAdapter.setHistoryClickListener(new SearchHistoryListAdapter.OnHistoryClickListener() {

            @Override
            public void onHistoryClick(String historyKey) {
                // Filling the box first fires onTextChanged, which re-filters the history, and
                // searchMap then switches to results.
                mMapSearchEt.setText(historyKey);
                searchMap();
            }

            @Override
            public void onDeleteBtnClick(int position) {
                // Position indexes the list the adapter currently shows, which may be filtered,
                // so the entry is looked up there and removed from the full history by value.
                String historyKey = SearchUtil.filterHistoryData(mMapSearchEt.getText().toString(),
                        mHistoryList).get(position);
                // Removal by value drops the first matching entry; duplicates do not build up
                // because each search removes an existing copy before inserting.
                mHistoryList.remove(historyKey);
                TbcSharedpreferences.save(MAP_SEARCH_HISTORY, new Gson().toJson(mHistoryList));
                // After a deletion the adapter is given the full history rather than the filtered
                // view, and the empty hint follows the full list.
                mSearchHistoryListAdapter.updateData(mHistoryList);
                changeClearBtnState(mHistoryList);
            }
        });
        mSearchMainHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears in place, keeping the same list object that the text watcher filters.
                mHistoryList.clear();
                TbcSharedpreferences.save(MAP_SEARCH_HISTORY, new Gson().toJson(mHistoryList));
                mSearchHistoryListAdapter.updateData(mHistoryList);
                changeClearBtnState(mHistoryList);
            }
        });
    }

    private void loadHistory() {
        // The empty default makes a never-saved history count as blank, leaving mHistoryList as
        // the empty list it started with.
        String historyJson = TbcSharedpreferences.get(MAP_SEARCH_HISTORY, "");
        if (!StringUtils.isBlank(historyJson)) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic List<String> type so Gson builds a list of strings.
            mHistoryList = gson.fromJson(historyJson, new TypeToken<List<String>>() {
            }.getType());
        }
        mSearchHistoryListAdapter.updateData(mHistoryList);
        // Sets the initial history UI, showing the empty hint when nothing was saved.
        changeClearBtnState(mHistoryList);
    }

}
