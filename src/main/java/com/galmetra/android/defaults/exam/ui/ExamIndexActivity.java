/*
 * Shows two tabs, exams and exercises, in one RecyclerView inside one SmartRefreshLayout;
 * switching tabs swaps the adapter and shows or hides the completion filter row. The refresh and
 * load-more callbacks read that row's visibility to decide which presenter request to send. The
 * presenter answers through the ExamIndexView methods, which use the separate page counters to
 * either replace or extend the lists that the adapters hold by reference. Tapping an exercise asks
 * for either its error view or its paper; the response is stored with putWeakData before the
 * result screen or the CC component is opened. EventBus events can switch tabs; the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.galmetra.android.defaults.exam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.SpacesItemDecoration;
import com.galmetra.android.defaults.exam.adapter.ExamIndexAdapter;
import com.galmetra.android.defaults.exam.adapter.ExerIndexAdapter;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.ExamPagerBean;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.android.defaults.exam.domain.IntentFromEvent;
import com.galmetra.android.defaults.exam.presenter.ExamIndexPresenter;
import com.galmetra.android.defaults.exam.view.ExamIndexView;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.lib.base.constant.ExamBizConstant;
import com.galmetra.lib.base.net.BaseResponse;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WeakDataExtKt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ExamIndexView so the presenter built in initPresenter can call back the show and
 * isEmpty methods below.
 */
public class ExamIndexActivity extends BaseMVPActivity<ExamIndexPresenter> implements ExamIndexView{

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.mExamIndexSearchEt)
    EditText mExamIndexSearchEt;
    @BindView(R.id.mExamIndexSelectExamText)
    TextView mExamIndexSelectExamText;
    @BindView(R.id.mExamIndexSelectExamCursor)
    ImageView mExamIndexSelectExamCursor;
    @BindView(R.id.mExamIndexSelectExamLl)
    LinearLayout mExamIndexSelectExamLl;
    @BindView(R.id.mExamIndexSelectPracticeText)
    TextView mExamIndexSelectPracticeText;
    @BindView(R.id.mExamIndexSelectPracticeCursor)
    ImageView mExamIndexSelectPracticeCursor;
    @BindView(R.id.mExamIndexSelectPracticeLl)
    LinearLayout mExamIndexSelectPracticeLl;
    @BindView(R.id.mExamIndexSelectLl)
    LinearLayout mExamIndexSelectLl;
    @BindView(R.id.mExamIndexCompleteNotAccomplishText)
    TextView mExamIndexCompleteNotAccomplishText;
    @BindView(R.id.mExamIndexCompleteAccomplishText)
    TextView mExamIndexCompleteAccomplishText;
    @BindView(R.id.mExamIndexCompleteLl)
    LinearLayout mExamIndexCompleteLl;
    @BindView(R.id.ExamIndexRL)
    RecyclerView mExamIndexRL;
    @BindView(R.id.ExamIndexRefresh)
    SmartRefreshLayout mExamIndexRefresh;
    @BindView(R.id.llWrongTopicNotebook)
    LinearLayoutCompat mWrongTopicNotebookLinearLayout;

    private int type = 0; //完成状态 0 未完成 1 已完成
    /**
     * One-based page index for the exam list; showMyExamList reads it to choose between replacing
     * and appending, so it must hold the page just requested.
     */
    private int pageNo = 1;
    /**
     * Separate page index for the exercise list, so paging through one tab does not shift the
     * other's position.
     */
    private int pageExerNo = 1;

    /**
     * Saved when an exercise is tapped and read only later in showEnterMyExercisePaper, once the
     * response arrives; the next tap overwrites them.
     */
    private String exerciseId = null;
    private String exerName = null;

    private ExamIndexAdapter mExamIndexAdapter;
    private ExerIndexAdapter mExerIndexAdapter;
    /**
     * These are the same list instances handed to the adapters in initData, so they are changed in
     * place with clear and addAll and never reassigned.
     */
    private List<ExamInfoNew> mExamInfoNewList;
    private List<Exercise> mExerciseList;


    @Override
    protected ExamIndexPresenter initPresenter() {
        return new ExamIndexPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initComponents, because initComponents calls doExam, which
        // installs mExamIndexAdapter on the RecyclerView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_index_activity);
        //注册Eventbus
        EventBus.getDefault().register(this);
        initData();
        initComponents();

    }

    /**
     * Runs on the main thread because it touches views; "exer" opens the exercise tab and "exam"
     * opens the exam tab, while any other value, null included, is ignored since equals is called
     * on the literal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntentFromEvent intentFromEvent){
        if ("exer".equals(intentFromEvent.getFromEvent())){
            doExer();
        }else if ("exam".equals(intentFromEvent.getFromEvent())){
            doExam();
        }
    }

    /**
     * Each adapter wraps its list, so later notifyDataSetChanged calls show whatever the list
     * holds at that moment.
     */
    private void initData() {
        mExamInfoNewList = new ArrayList<>();
        mExamIndexAdapter = new ExamIndexAdapter(mExamInfoNewList);
        mExerciseList = new ArrayList<>();
        mExerIndexAdapter = new ExerIndexAdapter(mExerciseList);
    }

    private void initComponents(){

        initFinishBtn(R.id.return_btn);


        // The search field acts as a button that opens the search screen; this activity reads no
        // typed text from it.
        mExamIndexSearchEt.setOnClickListener( (View v)-> {
            Intent intent = new Intent();
            intent.setClass(ExamIndexActivity.this, ExamSearchActivity.class);
            startActivity(intent);
        });

        mExamIndexSelectExamLl.setOnClickListener( v -> doExam());

        mExamIndexSelectPracticeLl.setOnClickListener( v -> doExer());

        //默认选择考试状态
        doExam();

        //下拉刷新
        mExamIndexRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // The completion row is visible only on the exam tab (doExam shows it, doExer hides
            // it), so visibility selects the request; the active tab's page is reset to 1 and ten
            // items are asked for.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mExamIndexCompleteLl.getVisibility() == View.VISIBLE) {
                    pageNo = 1;
                    mPresenter.getMyExamList(type, pageNo, 10);
                } else {
                    pageExerNo = 1;
                    mPresenter.getMyExerList(pageExerNo,10);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mExamIndexCompleteLl.getVisibility() == View.VISIBLE) {
                    pageNo++;
                    mPresenter.getMyExamList(type, pageNo, 10);
                } else {
                    pageExerNo++;
                    mPresenter.getMyExerList(pageExerNo,10);
                }
            }
        });

        //选择未完成
        mExamIndexCompleteNotAccomplishText.setOnClickListener( (view -> {
            // Selects the unfinished filter: type 0 is sent, the two labels swap styles, and the
            // page resets to 1 so the answer replaces the current list.
            type = 0;
            mExamIndexCompleteNotAccomplishText.setBackground(ResUtils.INSTANCE.getDrawable(R.drawable.exam_index_complete_shape_disable));
            mExamIndexCompleteNotAccomplishText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_text_black));
            mExamIndexCompleteAccomplishText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_hint_text_color));
            mExamIndexCompleteAccomplishText.setBackground(ResUtils.INSTANCE.getDrawable(R.color.white));
            pageNo = 1;
            mPresenter.getMyExamList(type,pageNo, 10);
        }) );


        //选择已完成
        mExamIndexCompleteAccomplishText.setOnClickListener( (view -> {
            // Mirror of the unfinished filter with type 1; the page again resets to 1 so finished
            // exams replace the list.
            mExamIndexCompleteAccomplishText.setBackground(ResUtils.INSTANCE.getDrawable(R.drawable.exam_index_complete_shape_disable));
            mExamIndexCompleteAccomplishText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_text_black));
            mExamIndexCompleteNotAccomplishText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_hint_text_color));
            mExamIndexCompleteNotAccomplishText.setBackground(ResUtils.INSTANCE.getDrawable(R.color.white));
            type = 1;
            pageNo = 1;
            mPresenter.getMyExamList(type,pageNo, 10);
        }) );


        //初始化列表
        mExamIndexRL.setLayoutManager(new LinearLayoutManager(this));
        // Adds a one-dp spacing decoration between rows; it is added once and applies to both
        // adapters, since they share the RecyclerView.
        mExamIndexRL.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(1),this));
        // Both adapters use the same empty layout, shown when their list has no items.
        mExamIndexAdapter.setEmptyView(R.layout.exam_empty_view);
        mExerIndexAdapter.setEmptyView(R.layout.exam_empty_view);

        // Position i indexes mExamInfoNewList directly, because that list is what the exam adapter
        // displays.
        mExamIndexAdapter.setOnItemClickListener(((adapter, view, i) -> {
            Intent intent = new Intent(ExamIndexActivity.this,ExamDetailActivity.class);
            intent.putExtra("examId",mExamInfoNewList.get(i).getExamId());
            startActivity(intent);
        }));

        mExerIndexAdapter.setOnItemClickListener( (((adapter, view, i) -> {
            Exercise exercise = mExerciseList.get(i);
            exerciseId = exercise.getExerciseId();
            exerName = exercise.getExerciseName();

            // An exercise with errors (errorCount above 0) asks for its error view, which leads to
            // the result screen; otherwise its paper is requested, which leads to the CC bridge
            // call.
            if (mExerciseList.get(i).getErrorCount() > 0){
                mPresenter.getExercisePaperErrorView(exerciseId,exercise.getVersion());
            }else {
                mPresenter.getEnterMyExercisePaper(exerciseId,exercise.getVersion());
            }

        }) ));

        //我的错题本入口
        if (FunctionReleaseUtils.INSTANCE.hasMobileApp("my_error_book")) {
            // The error book entry is shown only when hasMobileApp returns true for the
            // "my_error_book" key and is hidden otherwise.
            mWrongTopicNotebookLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mWrongTopicNotebookLinearLayout.setVisibility(View.GONE);
        }

        mWrongTopicNotebookLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the error book through MobileAppUtil with the same key, a title from the
                // string resources and an empty final argument.
                MobileAppUtil.openDefaultApp(ExamIndexActivity.this, "my_error_book", getString(R.string.my_error_book), "");
            }
        });
    }

    /**
     * Hiding the completion row also switches the refresh listener into exercise mode; autoRefresh
     * then starts a refresh that loads the first exercise page.
     */
    private void doExer(){
        mExamIndexRL.setAdapter(mExerIndexAdapter);
        mExamIndexCompleteLl.setVisibility(View.GONE);
        mExamIndexSelectExamCursor.setVisibility(View.INVISIBLE);
        mExamIndexSelectExamText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_hint_text_color));
        mExamIndexSelectPracticeCursor.setVisibility(View.VISIBLE);
        mExamIndexSelectPracticeText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_text_black));
        mExamIndexRefresh.autoRefresh();
    }

    /**
     * Showing the completion row switches the refresh listener back to exam mode; the current type
     * filter is kept, and autoRefresh reloads the first page.
     */
    private void doExam(){
        mExamIndexRL.setAdapter(mExamIndexAdapter);
        mExamIndexCompleteLl.setVisibility(View.VISIBLE);
        mExamIndexSelectExamCursor.setVisibility(View.VISIBLE);
        mExamIndexSelectExamText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_text_black));
        mExamIndexSelectPracticeCursor.setVisibility(View.INVISIBLE);
        mExamIndexSelectPracticeText.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_hint_text_color));
        mExamIndexRefresh.autoRefresh();
    }

    @Override
    public void showMyExamList(List<ExamInfoNew> examInfoNews) {

        // Page 1 means a fresh load: the old items are dropped and the refresh animation ends; for
        // any later page only the load-more animation ends.
        if (pageNo == 1) {
            mExamInfoNewList.clear();
            mExamIndexRefresh.finishRefresh();
        } else {
            mExamIndexRefresh.finishLoadMore();
        }

        // The threshold matches the page size of 10 in the requests: a full page leaves load-more
        // enabled, while a short page, e.g. 7 items, marks that no more data remains.
        if (examInfoNews.size() >= 10) {
            mExamIndexRefresh.setNoMoreData(false);
        } else {
            mExamIndexRefresh.setNoMoreData(true);
        }

        // New items are appended after any clear, and the whole adapter is told to redraw.
        mExamInfoNewList.addAll(examInfoNews);
        mExamIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMyExerList(List<Exercise> exerciseList) {

        // Same replace-or-append rule as the exam list, driven by pageExerNo.
        if (pageExerNo == 1){
            mExerciseList.clear();
            mExamIndexRefresh.finishRefresh();
        }else {
            mExamIndexRefresh.finishLoadMore();
        }

        if (exerciseList.size() >= 10) {
            mExamIndexRefresh.setNoMoreData(false);
        } else {
            mExamIndexRefresh.setNoMoreData(true);
        }

        mExerciseList.addAll(exerciseList);
        mExerIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEnterMyExercisePaper(BaseResponse<Object> result) {
        // Returns without any feedback when the response or its bizResult is empty, so nothing is
        // stored and no screen opens.
        if (ObjectUtils.isEmpty(result)) {
            return;
        }

        if (ObjectUtils.isEmpty(result.getBizResult())) {
            return;
        }

        //练习历史作答
        WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data", result);

        // The whole response was stored under the paper-info key just above, for the bridged
        // screen; the bundle adds the start type with the id and title saved at tap time.
        Bundle bundle = new Bundle();
        bundle.putInt("exer_jsbridge_intent_data_type", ExamBizConstant.ExerJSBridgeType.EXER_START.getValue());
        bundle.putString("exer_jsbridge_intent_data_exer_id", exerciseId);
        bundle.putString("exer_jsbridge_intent_data_exer_title", exerName);
        ccIntent2ExamJSBridgeAct(bundle);
    }

    @Override
    public void showExercisePaperErrorView(BaseResponse<Object> result) {
        if (ObjectUtils.isEmpty(result)) {
            return;
        }

        if (ObjectUtils.isEmpty(result.getBizResult())) {
            return;
        }

        // bizResult is an Object, so it is written to JSON and read back as ExamPagerBean; only
        // the presence of exerciseVO is checked, and when it is absent a toast is shown and
        // nothing else happens.
        ExamPagerBean examPagerBean = GsonUtils.fromJson(GsonUtils.toJson(result.getBizResult()), ExamPagerBean.class);
        if (examPagerBean.getExerciseVO() == null) {
            showToast("数据错误,请刷新重试");
            return;
        }


        //练习历史答案数据
        WeakDataExtKt.putWeakData("exer_submit_result_data", result);
        // The result data is stored under its key before the result activity starts, so that
        // screen can pick it up.
        startActivity(new Intent(this,ExamExerResultActivity.class));
    }


    @Override
    public void isEmpty(boolean isExam) {
        mExamIndexRefresh.finishRefresh();
        if (isExam) {
            mExamInfoNewList.clear();
            mExamIndexAdapter.notifyDataSetChanged();
        } else {
            mExerciseList.clear();
            mExerIndexAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Calls the "biz_exam" component action through CC, passing the bundle under a fixed key and
     * this activity's context.
     */
    private void ccIntent2ExamJSBridgeAct(Bundle bundle) {
        CC.obtainBuilder("biz_exam")
                .setActionName("exer_intent_to_exer_js_bridge_activity")
                .setContext(mContext)
                .addParam("exer_jsbridge_intent_bundle_data", bundle)
                .build()
                .call();
    }

    @Override
    protected void onResume() {
        // Every return to the foreground reloads the first page of whichever tab is shown, e.g.
        // after leaving an exercise.
        super.onResume();
        mExamIndexRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, so EventBus is not asked to unregister an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
