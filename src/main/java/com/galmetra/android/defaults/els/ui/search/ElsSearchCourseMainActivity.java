/*
 * Searches the courses the user can select. Past keywords are stored per user as a JSON list in
 * shared preferences and shown in a history list. Tapping a history entry runs it again, and
 * deleting one rewrites storage. A search cleans the keyword, puts it at the front of the history,
 * swaps the history list for the result list and reloads results. The load listener then fetches
 * pages of ten for the current keyword, and tapping a result hands its course id to
 * ElsNativeUtil.checkUserCanLoadCourse.
 */
package com.galmetra.android.defaults.els.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.els.adapter.ElsListAdapter;
import com.galmetra.android.defaults.els.adapter.SearchHistoryListAdapter;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.util.SearchUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程搜索：搜索历史（最多10条，按用户保存）与按关键词查询的可选课程
 */
public class ElsSearchCourseMainActivity extends BaseAppCompatActivity {

    /**
     * Prefix of the preference key; the current user id is appended so each user keeps a separate
     * history.
     */
    private static final String ELS_SEARCH_HISTORY = "els_search_history";

    /**
     * The full history, newest first, kept to at most ten entries by search(); it is replaced by
     * the stored list when one exists.
     */
    private List<String> mHistoryList = new ArrayList<>();
    /**
     * What the history list displays; it starts as the same list object as mHistoryList and is
     * replaced by a filtered list after a deletion.
     */
    private List<String> mShownHistoryList;
    private SearchHistoryListAdapter mHistoryAdapter;
    private ElsListAdapter mResultAdapter;
    private EditText mKeywordEditText;
    private ListView mHistoryListView;
    private TbcListView mResultListView;
    /**
     * Keyword of the last search with spaces removed; the load listener reads it for every page.
     */
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_search_course_main_activity);
        initFinishBtn(R.id.els_search_cancel_btn);
        mKeywordEditText = findViewById(R.id.els_search_keyword_edittext);
        mHistoryListView = findViewById(R.id.els_search_history_list);
        mResultListView = findViewById(R.id.els_search_result_list);

        String historyStr = TbcSharedpreferences.get(ELS_SEARCH_HISTORY + MainApplication.getCurrentUserId(), "");
        if (!StringUtils.isBlank(historyStr)) {
            // If the stored string is blank the empty list stays; otherwise Gson rebuilds the
            // saved List<String>.
            mHistoryList = new Gson().fromJson(historyStr, new TypeToken<List<String>>() {
            }.getType());
        }
        mHistoryAdapter = new SearchHistoryListAdapter(this);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mShownHistoryList = mHistoryList;
        mHistoryAdapter.updateData(mShownHistoryList);
        mHistoryAdapter.setHistoryClickListener(new SearchHistoryListAdapter.OnHistoryClickListener() {
            @Override
            public void onDeleteBtnClick(int position) {
                // Removes by value taken from the shown list, because a position in the filtered
                // list need not match the same position in the full history.
                mHistoryList.remove(mShownHistoryList.get(position));
                saveHistory();
                // Rebuilds the shown list from the updated history and the current edit-box text
                // through SearchUtil.
                mShownHistoryList = SearchUtil.filterHistoryData(mKeywordEditText.getText().toString(), mHistoryList);
                mHistoryAdapter.updateData(mShownHistoryList);
            }

            @Override
            public void onHistoryClick(String content) {
                mKeywordEditText.setText(content);
                search();
            }
        });

        mResultAdapter = new ElsListAdapter(mResultListView, this);
        mResultListView.setAdapter(mResultAdapter);
        mResultAdapter.setOnLoadListener(page -> {
            page.setPageSize(10);
            // execute() runs the request synchronously, so this listener blocks until the response
            // arrives.
            ResponseModel<Page<ElsCourseInfo>> model = ServiceManager.getCallService(ElsService.class)
                    .listMyCanSelectCourse(page, null, mKeyword).execute().body();
            // A null body or any code other than success yields null instead of a page.
            if (model != null && model.getCode() == AppErrorCode.SUCCESS) {
                return model.getResult();
            }
            return null;
        });
        mResultListView.setOnItemClickListener(new TbcFastClickUtil() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                ElsCourseInfo courseInfo = (ElsCourseInfo) parent.getItemAtPosition(position);
                // Rows that return no course item are ignored.
                if (courseInfo != null) {
                    ElsNativeUtil.checkUserCanLoadCourse(courseInfo.getId(), ElsSearchCourseMainActivity.this);
                }
            }
        });

        mKeywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                search();
            }
            // Returning false lets the editor's default handling of the action continue.
            return false;
        });
    }

    private void search() {
        String content = mKeywordEditText.getText().toString();
        // Blank input stops here with a toast and leaves the history untouched.
        if (StringUtils.isBlank(content)) {
            ActivityUtils.showShortToast(this, "关键词不能为空");
            return;
        }
        // Only plain spaces are removed, so "java  basics" is searched and stored as "javabasics".
        mKeyword = content.replace(" ", "");
        // A keyword already in the history keeps its old place. A new one goes to the front, and
        // when the list already holds ten, the last (oldest) entry is dropped first, so the list
        // stays at ten.
        if (!mHistoryList.contains(mKeyword)) {
            if (mHistoryList.size() > 9) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
            mHistoryList.add(0, mKeyword);
            saveHistory();
        }
        mHistoryListView.setVisibility(View.GONE);
        mResultListView.setVisibility(View.VISIBLE);
        // Called after mKeyword is set, so any page the load listener fetches uses the new
        // keyword.
        mResultAdapter.updateData(true);
    }

    private void saveHistory() {
        // Writes the whole list each time, replacing the previous value under this user's key.
        TbcSharedpreferences.save(ELS_SEARCH_HISTORY + MainApplication.getCurrentUserId(), new Gson().toJson(mHistoryList));
    }
}
