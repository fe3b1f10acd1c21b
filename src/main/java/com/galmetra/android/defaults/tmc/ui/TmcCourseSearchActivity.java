/*
 * Course search screen: it shows hot and history keyword tags until a search runs, then switches
 * to a result list. The presenter loads hot tags at start and calls back setHotTagList and
 * setRefreshBtn; tapped tags come back through onClickText. A search from the keyboard or from a
 * tag hides the panel, hands the keyword to the result adapter to reload, and records it at the
 * front of the history. The history is read from shared preferences under "HISTORYTABS" at start
 * and written back on every pause. mIsInKeywordsLayout tracks which view is visible and decides
 * what return does.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tmc.adapter.TmcSearchResultAdapter;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.presenter.TmcCourseSearchPresenter;
import com.galmetra.android.defaults.tmc.util.DynamicArrangeLayout;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.android.defaults.tmc.view.TmcCourseSearchView;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class TmcCourseSearchActivity extends BaseMVPActivity<TmcCourseSearchPresenter> implements TmcCourseSearchView, DynamicArrangeLayout.OnClickTabListener {

    private LinearLayout mKeywordsLayout;
    private TbcListView mResultListview;
    private Context mContext;
    private EditText mSearchEt;
    private TmcSearchResultAdapter mResultAdapter;
    private DynamicArrangeLayout mTagsArrangeAdapter;
    private LinearLayout mHotTagsBar;
    private LinearLayout mHistoryTagsLayout;
    private LinearLayout mHistoryTagsBar;
    /**
     * The last list from the presenter; it is null until setHotTagList is first called.
     */
    private List<String> mHotTagList;
    /**
     * Loaded in initData from the stored string; searches and the delete button change it in
     * place.
     */
    private List<String> mHistoryTagList;
    /**
     * True while the keyword panel is visible; return closes the screen only in this state.
     */
    private boolean mIsInKeywordsLayout = true;
    private InputMethodManager mInputMethodManager;
    private TextView mRefreshBtn;

    @Override
    protected TmcCourseSearchPresenter initPresenter() {
        return new TmcCourseSearchPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmc_course_search);
        initData();
        initComponents();
        // Called after the components exist, since its callbacks write to the tag bar and the
        // refresh button.
        mPresenter.getHotTags();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mContext = this;
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mTagsArrangeAdapter = new DynamicArrangeLayout(this);
        // The stored string is turned into a list by TmcUtil, with "" read when nothing was saved
        // yet.
        mHistoryTagList = TmcUtil.stringToList(TbcSharedpreferences.get("HISTORYTABS", ""));
    }

    /**
     * 初始化组件
     */
    private void initComponents() {
        mKeywordsLayout = (LinearLayout) findViewById(R.id.tmc_search_keywords_layout);
        mResultListview = (TbcListView) findViewById(R.id.tmc_search_result_listview);
        mResultAdapter = new TmcSearchResultAdapter(mResultListview, mContext);
        mResultListview.setAdapter(mResultAdapter);
        mResultListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped course's H5 detail page in the in-app web view; the URL joins
                // the protocol, the environment host, the current session id and the course id as
                // the route fragment.
                TimeMicroCourse model = (TimeMicroCourse) parent.getItemAtPosition(position);
                String title = ResUtils.INSTANCE.getString(R.string.tmc_course_detail_title);
                String url =GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/mobile/html/mobile/tmCourse.index.do?eln_session_id=" +
                        MainApplication.getSessionId() + "#/sgwk/viewDetails/" + model.getId();
                ExtensionsKt.intent2TbcWeb(mContext, title, url, null);
            }
        });

        mSearchEt = (EditText) findViewById(R.id.tmc_search_edit);
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field while results are shown brings back the keyword panel but
                // keeps the typed text.
                if (!mIsInKeywordsLayout) {
                    showKeywordLayout();
                }
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action runs a search with the current text, empty text included,
                // and the event is consumed.
                String text = mSearchEt.getText().toString();
                handleSearchByKey(text);
                return true;
            }
        });

        TextView returnBtn = (TextView) findViewById(R.id.tmc_search_return);
        if (returnBtn != null) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleReturn();
                }
            });
        }

        mHotTagsBar = (LinearLayout) findViewById(R.id.tmc_search_hot_tags_bar);
        mHistoryTagsLayout = (LinearLayout) findViewById(R.id.tmc_search_history_tags_layout);
        // This only sets the history panel's visibility; the tags themselves are arranged by
        // showHistoryTags.
        setHistoryTagsLayout();
        mHistoryTagsBar = (LinearLayout) findViewById(R.id.tmc_search_history_tags_bar);

        mRefreshBtn = (TextView) findViewById(R.id.tmc_search_refresh_btn);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh re-arranges the stored hot list through DynamicArrangeLayout; before the
                // presenter has delivered a list, a toast is shown instead.
                if (mHotTagList == null) {
                    showToast("热门标签为空");
                } else {
                    setHotTagList(mHotTagList);
                }
            }
        });

        TextView deleteHistoryBtn = (TextView) findViewById(R.id.tmc_search_delete_history_btn);
        if (deleteHistoryBtn != null) {
            deleteHistoryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empties the history in memory and hides its panel; the empty list reaches
                    // storage in onPause.
                    mHistoryTagList.clear();
                    setHistoryTagsLayout();
                }
            });
        }
    }

    private void handleSearchByKey(String text) {
        // Switches to the results and hides the keyboard first, echoes the text into the field
        // (tag taps arrive here too), gives the adapter the keyword and reloads, then records it
        // and redraws the history.
        showSearchResult();
        mSearchEt.setText(text);
        mResultAdapter.setKeyword(text);
        mResultAdapter.updateData(true);
        saveKeywordToHistory(text);
        showHistoryTags();
    }

    private void handleReturn() {
        // From the results, return goes back to the keyword panel and clears the field; only from
        // the panel does it close the screen.
        if (mIsInKeywordsLayout) {
            finish();
        } else {
            showKeywordLayout();
            mSearchEt.setText("");
        }
    }

    private void hideSoftKeyboard(EditText ediText) {
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(ediText.getWindowToken(), 0);
        }
    }

    private void showKeywordLayout() {
        mKeywordsLayout.setVisibility(View.VISIBLE);
        mResultListview.setVisibility(View.GONE);
        mIsInKeywordsLayout = true;
    }

    private void showSearchResult() {
        mResultListview.setVisibility(View.VISIBLE);
        mKeywordsLayout.setVisibility(View.GONE);
        mIsInKeywordsLayout = false;
        hideSoftKeyboard(mSearchEt);
    }

    /**
     * A new keyword goes to the front, and a repeated one is neither moved nor duplicated: for
     * history [a, b], searching b leaves it unchanged, while searching c gives [c, a, b]. The list
     * has no size cap here.
     */
    private void saveKeywordToHistory(String text) {
        if (mHistoryTagList != null) {
            if (!mHistoryTagList.contains(text)) {
                mHistoryTagList.add(0, text);
            }
        }
    }

    /*************** 标签数据加载 ****************/
    @Override
    public void setHotTagList(List<String> hotTagList) {
        mHotTagList = hotTagList;
        // The list is kept so the refresh button can arrange it again.
        mTagsArrangeAdapter.arrangeL(mTagsArrangeAdapter.HOT_TAGS, hotTagList, mHotTagsBar);
    }

    private void setHistoryTagsLayout() {
        if (ListUtil.isEmptyList(mHistoryTagList)) {
            mHistoryTagsLayout.setVisibility(View.GONE);
        } else {
            mHistoryTagsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示历史标签数据
     */
    @Override
    public void showHistoryTags() {
        setHistoryTagsLayout();
        mTagsArrangeAdapter.arrangeL(mTagsArrangeAdapter.HISTORY_TAG, mHistoryTagList, mHistoryTagsBar);
    }

    @Override
    public void setRefreshBtn(List<String> mHotTagList) {
        // The refresh button only shows with more than 10 hot tags: 10 hides it, 11 shows it.
        if (mHotTagList.size() <= 10) {
            mRefreshBtn.setVisibility(View.GONE);
        } else {
            mRefreshBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClickText(String text) {
        handleSearchByKey(text);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so the history survives the screen being closed or killed.
        TbcSharedpreferences.save("HISTORYTABS", TmcUtil.listToString(mHistoryTagList));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is routed through handleReturn, just like the on-screen return button, and
        // is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            handleReturn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
