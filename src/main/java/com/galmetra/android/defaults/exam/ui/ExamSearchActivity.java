/*
 * Runs a search screen that looks up exams or exercises by keyword and keeps a short, persisted
 * list of past keywords. Typing swaps the screen to the history list, filtered by the typed text.
 * A search starts from the search bar, the keyboard search key, a tab click or a history tap, and
 * always goes through searchExamExer. That method updates and saves the history, then builds a
 * fresh paged adapter for the current tab. Exam rows open a detail screen directly, while exercise
 * rows ask the presenter for paper data, which it hands back through showEnterMyExercisePaper or
 * showExercisePaperErrorView.
 */
package com.galmetra.android.defaults.exam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.adapter.SearchHistoryListAdapter;
import com.galmetra.android.defaults.els.util.SearchUtil;
import com.galmetra.android.defaults.exam.adapter.ExamSearchListAdapter;
import com.galmetra.android.defaults.exam.adapter.ExerSearchListAdapter;
import com.galmetra.android.defaults.exam.api.ExamService;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.ExamOrTestBean;
import com.galmetra.android.defaults.exam.domain.ExamPagerBean;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.android.defaults.exam.presenter.ExamSearchPresenter;
import com.galmetra.android.defaults.exam.view.ExamSearchView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.constant.ExamBizConstant;
import com.galmetra.lib.base.net.BaseResponse;
import com.galmetra.lib.base.utils.WeakDataExtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * "考试搜索界面"
 */
public class ExamSearchActivity extends
    BaseMVPActivity<ExamSearchPresenter> implements ExamSearchView {


    /**
     * setComponents reads these views right after setContentView, so they must already be bound
     * from the layout by then; ExamSearchActivity_ViewBinding sets each one by id and nulls them
     * again on unbind.
     */
    @BindView(R.id.exam_search_et)
    EditText mExamSearchEt;
    @BindView(R.id.exam_search_ll)
    LinearLayout mExamSearchLl;
    @BindView(R.id.return_btn)
    TextView mReturnBtn;
    @BindView(R.id.search_exam_list_view)
    TbcListView mSearchExamListView;
    @BindView(R.id.search_exam_history_empty)
    TextView mSearchExamHistoryEmpty;
    @BindView(R.id.search_exam_main_history_listview)
    ListView mSearchExamMainHistoryListview;
    @BindView(R.id.search_exam_main_history_clear)
    TextView mSearchExamMainHistoryClear;
    @BindView(R.id.search_exam_history_ll)
    LinearLayout mSearchExamHistoryLl;
    @BindView(R.id.mExamSearchSelectExamText)
    TextView mExamSearchSelectExamText;
    @BindView(R.id.mExamSearchSelectExamCursor)
    ImageView mExamSearchSelectExamCursor;
    @BindView(R.id.mExamSearchSelectExamLl)
    LinearLayout mExamSearchSelectExamLl;
    @BindView(R.id.mExamSearchSelectExerText)
    TextView mExamSearchSelectExerText;
    @BindView(R.id.mExamSearchSelectExerCursor)
    ImageView mExamSearchSelectExerCursor;
    @BindView(R.id.mExamSearchSelectExerLl)
    LinearLayout mExamSearchSelectExerLl;
    @BindView(R.id.mExamSearchSelectLl)
    LinearLayout mExamSearchSelectLl;
    @BindView(R.id.mExamSearchLine)
    View mExamSearchLine;

    /**
     * Shows either the full mHistoryList or the subset that matches the typed text, depending on
     * which path last called updateData.
     */
    private SearchHistoryListAdapter mSearchHistoryListAdapter;
    /**
     * Each result adapter is created anew on every search of its kind, and the list view shows
     * whichever adapter was set last.
     */
    private ExamSearchListAdapter mExamSearchListAdapter;
    private ExerSearchListAdapter mExerSearchListAdapter;

    //0 考试搜索 -1 练习搜索
    private int searchType = 0;

    //历史记录key
    private static final String EXAM_SEARCH_HISTORY = "exam_search_history";
    //历史记录数组
    private List<String> mHistoryList = new ArrayList<>();

    /**
     * Both are set when an exercise row is tapped, before the presenter is called, and are read
     * back in showEnterMyExercisePaper; they stay null until an exercise is tapped.
     */
    private String exerciseId = null;
    private String exerName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_search_activity);
        setComponents();
    }

    @Override
    protected ExamSearchPresenter initPresenter() {
        return new ExamSearchPresenter(this);
    }

    /**
     * 初始化控件
     */
    private void setComponents() {
        initFinishBtn(mReturnBtn);
        initTitleLayout();
        // initHistoryListView must run before loadHistory, which pushes the stored list into the
        // adapter created here.
        initHistoryListView();
        loadHistory();
    }

    /**
     * 初始化标题搜索框，并绑定点击和处理事件
     */
    private void initTitleLayout() {
        //查询事件
        mExamSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                searchExamExer(searchType);
            }
        });
        mExamSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; returning false lets the editor
                // still apply its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchExamExer(searchType);
                }
                return false;
            }
        });
        //根据用户输入实时处理
        mExamSearchEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                int i2) {
            }

            // Every edit lands here, including setText from a history tap; the first edit after a
            // search hides the results and tabs and brings the history list back.
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //一有输入事件，就修改为显示搜索历史界面
                if (mSearchExamMainHistoryListview.getVisibility() != View.VISIBLE) {
                    mSearchExamMainHistoryListview.setVisibility(View.VISIBLE);
                    mSearchExamListView.setVisibility(View.GONE);
                    mExamSearchSelectLl.setVisibility(View.GONE);
                    mSearchExamHistoryEmpty.setVisibility(View.GONE);
                }
                //替换搜索历史列表
                List<String> filterHistoryList = SearchUtil
                    .filterHistoryData(charSequence.toString(), mHistoryList);
                // The filtered list, not the full history, decides whether the list and the clear
                // button stay visible.
                mSearchHistoryListAdapter.updateData(filterHistoryList);
                changeClearBtnState(filterHistoryList);
                // This runs after changeClearBtnState and overrides it, so while typing the
                // empty-history text stays hidden even when no entry matches.
                mSearchExamHistoryEmpty.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mExamSearchSelectExamLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExamSearchSelectExamCursor.setVisibility(View.VISIBLE);
                mExamSearchSelectExerCursor.setVisibility(View.INVISIBLE);
                mExamSearchSelectExerText.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
                mExamSearchSelectExamText.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
                // A tab click searches straight away with the text already in the box, so
                // switching tabs reruns the same keyword against the other kind.
                searchType = 0;
                searchExamExer(searchType);
            }
        });
        mExamSearchSelectExerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // searchExamExer treats any value other than 0 as an exercise search, so -1 takes
                // the else branch there.
                searchType = -1;
                mExamSearchSelectExamCursor.setVisibility(View.INVISIBLE);
                mExamSearchSelectExerCursor.setVisibility(View.VISIBLE);
                mExamSearchSelectExamText.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
                mExamSearchSelectExerText.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
                searchExamExer(searchType);
            }
        });
    }

    /**
     * 搜索考试练习
     */
    private void searchExamExer(int type){
        // The result views are shown before any request is made, so the list area switches at
        // once.
        KeyboardUtils.hideSoftInput(this);
        showresult();
        // The text is taken as is, without trimming, so an empty box is searched and stored in the
        // history too.
        String sKey = mExamSearchEt.getText().toString();

        // Moving a repeated keyword to the front keeps each keyword once. With ten entries and the
        // keyword at index 5, it is removed (nine) and reinserted at index 0 (ten), so nothing is
        // trimmed; a new keyword makes eleven and the last entry is dropped.
        if (mHistoryList.contains(sKey)) {
            mHistoryList.remove(sKey);
        }
        mHistoryList.add(0, sKey);
        // Only one entry is dropped per call, which keeps a list grown only by this method at ten
        // or fewer.
        if (mHistoryList.size() > 10) {
            mHistoryList.remove(mHistoryList.size() -1);
        }

        // The whole list is saved as a JSON array under EXAM_SEARCH_HISTORY on every search, and
        // loadHistory reads it back on the next start.
        TbcSharedpreferences.save(EXAM_SEARCH_HISTORY,
            (new Gson()).toJson(mHistoryList));
        if(type == 0){//考试搜索
            searchExam(sKey);
        }else {//练习搜索
            searchExer(sKey);
        }
    }

    /**
     * 搜索考试
     */
    private void searchExam(String Key) {
        // A new adapter and empty view replace whatever the list showed before, including earlier
        // exercise results.
        mExamSearchListAdapter = new ExamSearchListAdapter(mSearchExamListView,
            this);
        mSearchExamListView.setAdapter(mExamSearchListAdapter);
        View inflate = View.inflate(this,
            R.layout.native_course_search_empty_view, null);
        mSearchExamListView.setEmptyView(inflate);

        mExamSearchListAdapter.setOnLoadListener(new ExamSearchListAdapter.onLoadListener() {
            @Override
            public Page<ExamInfoNew> onLoad(Page<ExamInfoNew> page)
                throws Exception {
                // Rows are cleared first, so a null body, an error code, a missing list or an
                // exception all return the page with null rows rather than leftover ones.
                page.setRows(null);
                try {
                    // The request runs through execute() inside onLoad, so it blocks whichever
                    // thread the adapter calls onLoad on; it asks for page getPageNo() with 30
                    // rows of type "exam" for the keyword.
                    ResponseModel<ExamOrTestBean> body = (ResponseModel) ServiceManager
                        .getCallService(ExamService.class)
                        .searchExamOrTestList(-1,page.getPageNo(),30,"exam",Key)
                        .execute().body();
                    if (body != null) {
                        if (body.getCode() == AppErrorCode.SUCCESS) {
                            ExamOrTestBean bizResult = body.getResult();
                            if(bizResult!=null && bizResult.getExamInfoList() != null){
                                page.setRows(bizResult.getExamInfoList());
                            }
                        } else {
                            LogUtil.debug("获取考试列表失败，接口为：exam/searchExamOrTestList.do",body.getMsg());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.error("获取考试列表失败，接口为：exam/searchExamOrTestList.do", e);
                }
                return page;
            }
        });
        // updateData(true) is called only after the load listener is set, so the listener is in
        // place for any load it starts.
        mExamSearchListAdapter.updateData(true);

        // The item listener is replaced on each search, and its cast to ExamInfoNew matches the
        // exam adapter set earlier in this same call.
        mSearchExamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
                ExamInfoNew examInfoNew = (ExamInfoNew)parent.getItemAtPosition(position);
                Intent intent = new Intent(ExamSearchActivity.this, ExamDetailActivity.class);
                intent.putExtra("examId",examInfoNew.getExamId());
                startActivity(intent);
            }
        });
    }

    /**
     * 搜索练习
     */
    private void searchExer(String Key) {
        mExerSearchListAdapter = new ExerSearchListAdapter(mSearchExamListView,
            this);
        mSearchExamListView.setAdapter(mExerSearchListAdapter);
        View inflate = View.inflate(this,
            R.layout.native_course_search_empty_view, null);
        mSearchExamListView.setEmptyView(inflate);

        mExerSearchListAdapter.setOnLoadListener(new ExerSearchListAdapter.onLoadListener() {
            @Override
            public Page<Exercise> onLoad(Page<Exercise> page)
                throws Exception {
                // Failures are handled as in the exam search: the rows stay null unless a success
                // reply carries an exercise list.
                page.setRows(null);
                try {
                    // Paging is the same as for exams, but the type is "ex" and rows come from
                    // getExerInfoList instead of getExamInfoList.
                    ResponseModel<ExamOrTestBean> body = (ResponseModel) ServiceManager
                        .getCallService(ExamService.class)
                        .searchExamOrTestList(-1,page.getPageNo(),30,"ex",Key)
                        .execute().body();
                    if (body != null) {
                        if (body.getCode() == AppErrorCode.SUCCESS) {
                            ExamOrTestBean bizResult = body.getResult();
                            if(bizResult!=null && bizResult.getExerInfoList() != null){
                                page.setRows(bizResult.getExerInfoList());
                            }
                        } else {
                            LogUtil.debug("获取练习列表失败，接口为：exam/searchExamOrTestList.do",body.getMsg());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.error("获取练习列表失败，接口为：exam/searchExamOrTestList.do", e);
                }
                return page;
            }
        });
        mExerSearchListAdapter.updateData(true);

        mSearchExamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
                Exercise exerInfoNew = (Exercise)parent.getItemAtPosition(position);
                // Stored before the presenter call because the reply callbacks read the id and
                // name from these fields, not from the tapped row.
                exerciseId = exerInfoNew.getExerciseId();
                exerName = exerInfoNew.getExerciseName();
                // An error count above zero picks the error-view request; zero or less picks the
                // enter-paper request.
                if(exerInfoNew.getErrorCount() >0){
                    mPresenter.getExercisePaperErrorView(exerInfoNew.getExerciseId(),exerInfoNew.getVersion());
                }else{
                    mPresenter.getEnterMyExercisePaper(exerInfoNew.getExerciseId(),exerInfoNew.getVersion());
                }
            }
        });
    }

    /**
     * 展现结果
     */
    private void showresult() {
        //取消显示历史列表和清楚按钮，相应显示搜索结果listview
        mSearchExamListView.setVisibility(View.VISIBLE);
        // The tab bar is shown only together with results; the next edit in the text watcher hides
        // it again.
        mExamSearchSelectLl.setVisibility(View.VISIBLE);
        mSearchExamMainHistoryListview.setVisibility(View.GONE);
        mSearchExamMainHistoryClear.setVisibility(View.GONE);
        mSearchExamHistoryEmpty.setVisibility(View.GONE);
    }

    // 重新设置清除按钮的处理State
    private void changeClearBtnState(List<String> filterHistoryList) {
        // An empty list shows the empty-history text and hides the list and the clear button; a
        // non-empty list does the reverse.
        if (ListUtil.isEmptyList(filterHistoryList)) {
            mSearchExamMainHistoryListview.setVisibility(View.GONE);
            mSearchExamMainHistoryClear.setVisibility(View.GONE);
            mSearchExamHistoryEmpty.setVisibility(View.VISIBLE);
        } else {
            mSearchExamMainHistoryListview.setVisibility(View.VISIBLE);
            mSearchExamMainHistoryClear.setVisibility(View.VISIBLE);
            mSearchExamHistoryEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 历史listview
     */
    private void initHistoryListView() {
        mSearchHistoryListAdapter = new SearchHistoryListAdapter(this);
        mSearchExamMainHistoryListview.setAdapter(mSearchHistoryListAdapter);
        // 设置搜索历史点击监听并做处理
        mSearchHistoryListAdapter.setHistoryClickListener(new SearchHistoryListAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(String content) {
                // setText fires the text watcher, which switches back to the history view, so the
                // search must come after it for the screen to end on the results.
                mExamSearchEt.setText(content);
                //失去焦点，隐藏软键盘
                searchExamExer(searchType);
            }

            @Override
            public void onDeleteBtnClick(int position) {
                // The position comes from the adapter, which may show a filtered list, so the
                // entry is looked up in the shown list and removed from mHistoryList by value.
                String key = mExamSearchEt.getText().toString();
                List<String> shownList = key.isEmpty() ? mHistoryList
                    : SearchUtil.filterHistoryData(key, mHistoryList);
                mHistoryList.remove(shownList.get(position));
                TbcSharedpreferences
                    .save(EXAM_SEARCH_HISTORY, (new Gson()).toJson(mHistoryList));
                // After a delete, the adapter shows the full history again rather than the
                // filtered subset that was on screen.
                mSearchHistoryListAdapter.updateData(mHistoryList);
                changeClearBtnState(mHistoryList);
            }
        });
        // 清空历史的按钮
        mSearchExamMainHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing saves an empty JSON array rather than removing the key, so loadHistory
                // then parses an empty list.
                mHistoryList.clear();
                TbcSharedpreferences
                    .save(EXAM_SEARCH_HISTORY, (new Gson()).toJson(mHistoryList));
                mSearchHistoryListAdapter.updateData(mHistoryList);
                changeClearBtnState(mHistoryList);
            }
        });
    }

    /**
     * 加载历史搜索记录
     */
    private void loadHistory() {
        // A blank value, as on first start, keeps the empty list the field was created with;
        // anything else replaces the field with the parsed list.
        String json = TbcSharedpreferences.get(EXAM_SEARCH_HISTORY, "");
        if (!StringUtils.isBlank(json)) {
            mHistoryList = (new Gson()).fromJson(json,
                new TypeToken<List<String>>() {
                }.getType());
        }
        mSearchHistoryListAdapter.updateData(mHistoryList);
        changeClearBtnState(mHistoryList);
    }

    /**
     * 进入练习/考试
     */
    @Override
    public void showEnterMyExercisePaper(BaseResponse<Object> result) {
        // Nothing happens when the response or its business result is empty.
        if(!ObjectUtils.isEmpty(result) && !ObjectUtils.isEmpty(result.getBizResult())){
            // The whole response is handed over under a string key rather than in the bundle; the
            // bundle carries only the start type and the exercise id and title saved at tap time.
            WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data",result);
            Bundle bundle = new Bundle();
            bundle.putInt("exer_jsbridge_intent_data_type", ExamBizConstant.ExerJSBridgeType.EXER_START.getValue());
            bundle.putString("exer_jsbridge_intent_data_exer_id", exerciseId);
            bundle.putString("exer_jsbridge_intent_data_exer_title", exerName);
            ccIntent2ExamJSBridgeAct(bundle);
        }
    }

    /**
     * 提交和历史
     */
    @Override
    public void showExercisePaperErrorView(BaseResponse<Object> result) {
        if(!ObjectUtils.isEmpty(result) && !ObjectUtils.isEmpty(result.getBizResult())){
            // bizResult is typed Object, so it is written back to JSON and parsed as ExamPagerBean
            // to reach getExerciseVO.
            ExamPagerBean examPagerBean = GsonUtils.fromJson(GsonUtils.toJson(result.getBizResult()), ExamPagerBean.class);
            if(examPagerBean.getExerciseVO() != null){
                // The result screen opens only when the paper data holds an exercise; otherwise a
                // toast says the data is wrong and asks for a refresh.
                WeakDataExtKt.putWeakData("exer_submit_result_data",result);
                startActivity(new Intent(this, ExamExerResultActivity.class));
            }else {
                showToast("数据错误,请刷新重试");
            }
        }
    }

    /**
     * Opens the next screen through the CC component router by component and action name, passing
     * the bundle as a parameter, so no class of that screen is referenced here.
     */
    private void ccIntent2ExamJSBridgeAct(Bundle bundle) {
        CC.obtainBuilder("biz_exam")
                .setActionName("exer_intent_to_exer_js_bridge_activity")
                .setContext(mContext)
                .addParam("exer_jsbridge_intent_bundle_data", bundle)
                .build()
                .call();
    }
}
