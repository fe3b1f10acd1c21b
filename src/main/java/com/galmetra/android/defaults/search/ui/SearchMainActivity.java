/*
 * Search screen. Pressing search on the keyboard records the keyword in a history of up to ten
 * entries, stored as JSON in shared preferences, and asks the presenter to search. Tapping a
 * history tag searches for that keyword directly. When a result arrives, one tab and one fragment
 * are built per non-empty result category, and the tab grid and ViewPager are kept in step through
 * a shared position. Tab taps move the pager, and page changes move the tab highlight.
 */
package com.galmetra.android.defaults.search.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.els.adapter.ElsDetailPagerAdapter;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.view.TagCloudView;
import com.galmetra.android.defaults.search.adapter.SearchResultTabListAdapter;
import com.galmetra.android.defaults.search.domain.SearchResult;
import com.galmetra.android.defaults.search.domain.TabInfo;
import com.galmetra.android.defaults.search.presenter.SearchMainPresenter;
import com.galmetra.android.defaults.search.view.SearchMainView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends BaseMVPActivity<SearchMainPresenter> implements SearchMainView {

    /**
     * Shared-preferences key under which the history list is kept as a JSON string.
     */
    private static final String SEARCH_MAIN_HISTORY = "search_main_history";

    @BindView(R.id.search_main_history_result_layout)
    LinearLayout mResultLayout;

    @BindView(R.id.search_main_tabs_listview)
    GridView mTabsListView;

    @BindView(R.id.search_main_history_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.search_main_search_empty_textview)
    TextView mEmptyView;

    private EditText mKeywordEditText;
    private TextView mCancelBtn;

    private TagCloudView historyTag;
    private LinearLayout tagLinearLayout;
    /**
     * Starts empty and is replaced by the stored list when one exists. Index 0 is the most recent
     * search.
     */
    private List<String> mTagList = new ArrayList<>();

    private SearchResultTabListAdapter mTabListAdapter;
    private List<TabInfo> mTabInfos;
    private ArrayList<Fragment> mFragmentList;

    /**
     * Read from the "isfromres" intent extra and only passed on to the search event log.
     */
    private boolean isFromRes = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up views in it.
        setContentView(R.layout.search_main);
        initData();
        initViews();
    }

    private void initData(){

        isFromRes = getIntent().getBooleanExtra("isfromres", false);
    }

    private void initViews() {
        mKeywordEditText = findViewById(R.id.search_main_keyword_edittext);
        mKeywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v);
                    search();
                }
                // Returning false lets the editor's default handling run after the search starts.
                return false;
            }
        });

        mCancelBtn = findViewById(R.id.search_main_cancel_btn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        historyTag = findViewById(R.id.search_main_history_tag);
        String history = TbcSPUtils.getSP().getString(SEARCH_MAIN_HISTORY,"");
        if (!StringUtils.isBlank(history)) {
            // Gson rebuilds a List<String> from the JSON written by search().
            mTagList = new Gson().fromJson(history, new TypeToken<List<String>>(){}.getType());
        }
        historyTag.setTags(mTagList);
        historyTag.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Searches the stored keyword directly, without going through search(), so history
                // order does not change.
                String keyword = mTagList.get(position);
                mKeywordEditText.setText(keyword);
                mPresenter.loadData(keyword);
            }
        });
        tagLinearLayout = findViewById(R.id.search_main_history_tag_ll);

        mTabsListView.setFocusable(false);
        mTabListAdapter = new SearchResultTabListAdapter(this);
        mTabListAdapter.setOnTabClickListener(new SearchResultTabListAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Only the pager is moved here. Its onPageSelected below then updates the tab
                // highlight, so tapping and swiping take the same path.
                mViewPager.setCurrentItem(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabListAdapter.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void search(){
        Editable editable = mKeywordEditText.getText();
        // A null or blank entry shows a toast instead of searching.
        if (editable != null && !StringUtils.isBlank(editable.toString())) {
            String keyword = editable.toString();
            // A keyword already in the history stays where it is and is not saved again.
            if (!mTagList.contains(keyword)) {
                // Keeps the history at ten entries at most. With 10 entries, the last one is
                // removed, leaving 9, and the new keyword goes to the front, giving 10 again.
                if (mTagList.size() > 9) {
                    mTagList.remove(mTagList.size()-1);
                }
                mTagList.add(0, keyword);
                TbcSPUtils.getSP().put(SEARCH_MAIN_HISTORY, new Gson().toJson(mTagList));
            }
            mPresenter.loadData(keyword);
        } else {
            ActivityUtils.showShortToast(this, "关键词不能为空");
        }
    }

    @Override
    protected SearchMainPresenter initPresenter() {
        return new SearchMainPresenter(this);
    }

    @Override
    public void showSeacrchResultList(SearchResult searchResult, String keyword) {

        // The history area is hidden as soon as any result arrives, even an empty one.
        tagLinearLayout.setVisibility(View.GONE);

        List<TabInfo> tabInfos = getTabAndFragmentList(searchResult, keyword);
        if (tabInfos.size() > 0) {
            mResultLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            // One column per tab keeps all tabs in a single row. mTabInfos was just filled by
            // getTabAndFragmentList, so it is the same list as tabInfos.
            mTabsListView.setNumColumns(mTabInfos.size());
            // updateData marks tab 0 selected. setAdapter then draws the grid, and the new pager
            // adapter starts on page 0, so the highlight matches the page shown.
            mTabListAdapter.updateData(mTabInfos);
            mTabsListView.setAdapter(mTabListAdapter);

            ElsDetailPagerAdapter adapter = new ElsDetailPagerAdapter(getSupportFragmentManager(), mFragmentList);
            mViewPager.setAdapter(adapter);

            // Logs the keyword with the number of non-empty categories; the empty case below logs
            // 0.
            CkEventCollectionUtil.searchLoading(keyword, mFragmentList.size(), isFromRes);
        } else {
            mResultLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);

            CkEventCollectionUtil.searchLoading(keyword, 0L, isFromRes);
        }
    }

    /**
     * Rebuilds both lists from scratch on every result, adding a tab and its fragment together so
     * index i in one matches index i in the other. The order is course, knowledge, question,
     * subject. For example, a result with only courses and questions gives tabs [course, QA] at
     * positions 0 and 1, backed by SearchCourseFragment and SearchQaFragment.
     */
    private List<TabInfo> getTabAndFragmentList(SearchResult searchResult, String keyword){

        mTabInfos = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        if (ListUtil.isNotEmptyList(searchResult.getCourseInfoList())) {
            mTabInfos.add(new TabInfo("RESULT_COURSE", ResourcesUtils.getString(R.string.dm_course)));
            mFragmentList.add(SearchCourseFragment.newInstance(keyword));
        }

        if (ListUtil.isNotEmptyList(searchResult.getKnowledgeList())) {
            mTabInfos.add(new TabInfo("RESULT_KM", ResourcesUtils.getString(R.string.dm_data)));
            mFragmentList.add(SearchKmFragment.newInstance(keyword));
        }

        if (ListUtil.isNotEmptyList(searchResult.getQuestionList())) {
            mTabInfos.add(new TabInfo("RESULT_QA", ResourcesUtils.getString(R.string.home_common_model_qa)));
            mFragmentList.add(SearchQaFragment.newInstance(keyword));
        }

        if (ListUtil.isNotEmptyList(searchResult.getSubjectList())) {
            mTabInfos.add(new TabInfo("RESULT_SUBJECT", ResourcesUtils.getString(R.string.res_index_topics)));
            mFragmentList.add(SearchSubjectFragment.newInstance(keyword));
        }

        return mTabInfos;
    }
}
