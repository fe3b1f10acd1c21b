/*
 * Shows the result of a submitted exercise: a score arc, the pass state, the time limit and two
 * grids of question numbers split into wrong and right answers. onCreate sets the layout, then
 * initData reads the submission response left in weak data by key, converts its business result
 * into ExamPagerBean and fills the screen through changeUI; initComponents then wires the buttons.
 * The answer-analysis button reuses the stored response, while try-again asks the presenter for a
 * paper whose reply comes back in showEnterMyExercisePaper. Both paths store a response under a
 * shared weak-data key, open the exercise bridge screen through a CC component call and close this
 * activity.
 */
package com.galmetra.android.defaults.exam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.widget.ArcProgress;
import com.galmetra.android.defaults.exam.adapter.ExerResultItemAdapter;
import com.galmetra.android.defaults.exam.domain.ErrorExercise;
import com.galmetra.android.defaults.exam.domain.ExamPagerBean;
import com.galmetra.android.defaults.exam.domain.IntentFromEvent;
import com.galmetra.android.defaults.exam.presenter.ExamExerResultPresenter;
import com.galmetra.android.defaults.exam.view.ExamExerResultView;
import com.galmetra.lib.base.constant.ExamBizConstant;
import com.galmetra.lib.base.net.BaseResponse;
import com.galmetra.lib.base.utils.WeakDataExtKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExamExerResultActivity extends BaseMVPActivity<ExamExerResultPresenter> implements ExamExerResultView {


    @BindView(R.id.exam_exer_result_progress) ArcProgress mExamExerResultProgress;
    @BindView(R.id.exam_exer_result_limit_time_tv) TextView mExamExerResultLimitTimeTv;
    @BindView(R.id.exam_exer_result_totalscore_tv) TextView mExamExerResultTotalscoreTv;
    @BindView(R.id.exam_exer_result_wrong_tv) TextView mExamExerResultWrongTv;
    @BindView(R.id.exam_exer_result_right_tv) TextView mExamExerResultRightTv;
    @BindView(R.id.exam_exer_result_wrong_rl) RecyclerView mExamExerResultWrongRl;
    @BindView(R.id.exam_exer_result_right_rl) RecyclerView mExamExerResultRightRl;
    @BindView(R.id.exam_exer_result_answer_analysis_tv) TextView mExamExerResultAnswerAnalysisTv;
    @BindView(R.id.exam_exer_result_tryagain_tv) TextView mExamExerResultTryagainTv;
    @BindView(R.id.exam_exer_result_wrong_line) View mExamExerResultWrongLine;
    @BindView(R.id.exam_exer_result_wrong_ll) LinearLayout mExamExerResultWrongLl;


    /**
     * Raw paper items as parsed from JSON. changeUI reads each item's itemId back by serializing
     * the item to JSON again.
     */
    private List<Object> mExamQuestionItems;
    private List<ErrorExercise> mErrorExercises;

    /**
     * Backing lists for the two grids. The adapters hold these same instances, so the lists are
     * cleared and refilled in place and then followed by notifyDataSetChanged.
     */
    private List<ExerResultItemAdapter.ExerResultItemData> wrongList;
    private List<ExerResultItemAdapter.ExerResultItemData> rightList;
    private ExerResultItemAdapter wrongAdapter;
    private ExerResultItemAdapter rightAdapter;

    private ExamPagerBean mExamPagerBean;
    /**
     * Submission response kept so the answer-analysis button can pass it on unchanged.
     */
    private BaseResponse<Object> baseResponse;

    /**
     * Stays 0.0 when the exercise total mark is not positive, so the arc shows empty instead of
     * dividing by zero.
     */
    private double percentageMark = 0.0;

    private String exerciseId = null;
    private String exerName = null;


    @Override
    protected ExamExerResultPresenter initPresenter() {
        return new ExamExerResultPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exam_exer_result_activity);

        initData();
        initComponents();

    }

    private void initData() {
        // Any value under this key that is not a BaseResponse leaves mExamPagerBean null, and the
        // check below then closes the screen.
        Object object = WeakDataExtKt.getWeakData("exer_submit_result_data", "");
        if (object instanceof BaseResponse) {
            baseResponse = (BaseResponse<Object>) object;
            // Serializes the untyped business result back to JSON and parses it as ExamPagerBean,
            // turning a generic structure into the typed bean.
            mExamPagerBean = GsonUtils.fromJson(GsonUtils.toJson(baseResponse.getBizResult()), ExamPagerBean.class);
        }

        // finish only schedules closing; onCreate still goes on to initComponents after this
        // return.
        if (mExamPagerBean == null || mExamPagerBean.getExerciseVO() == null) {
            finish();
            return;
        }

        mExamQuestionItems = new ArrayList<>();
        mErrorExercises = new ArrayList<>();


        wrongList = new ArrayList<>();
        wrongAdapter = new ExerResultItemAdapter(wrongList);
        // Each question-number grid shows five columns per row.
        mExamExerResultWrongRl.setLayoutManager(new GridLayoutManager(mContext, 5));
        mExamExerResultWrongRl.setAdapter(wrongAdapter);

        rightList = new ArrayList<>();
        rightAdapter = new ExerResultItemAdapter(rightList);
        mExamExerResultRightRl.setLayoutManager(new GridLayoutManager(mContext, 5));
        mExamExerResultRightRl.setAdapter(rightAdapter);


        exerciseId = mExamPagerBean.getExerciseVO().getExerciseId();
        exerName = mExamPagerBean.getExerciseVO().getExerciseName();

        changeUI();
    }

    private void changeUI() {

        // A length of zero or below counts as no time limit and shows a fixed label instead of the
        // formatted string.
        if (mExamPagerBean.getExerciseVO().getExerciseTimeLength() > 0) {
            mExamExerResultLimitTimeTv.setText(ResourcesUtils.getString(R.string.exam_result_limit_time, mExamPagerBean.getExerciseVO().getExerciseTimeLength()));
        } else {
            mExamExerResultLimitTimeTv.setText("不限时");
        }
        mExamExerResultTotalscoreTv.setText(String.valueOf(mExamPagerBean.getExerciseVO().getTotalMark()));

        // Pass styling needs the exact lowercase string "true"; null, "false" or any other text
        // gets the not-passed color and label.
        if (mExamPagerBean.getIsPassExercise() != null && mExamPagerBean.getIsPassExercise().compareTo("true") == 0) {
            mExamExerResultProgress.setFinishedStrokeColor(ResourcesUtils.getColor(R.color.green_remind));
            mExamExerResultProgress.setBottomText(ResourcesUtils.getString(R.string.exam_state_pass));
        } else {
            mExamExerResultProgress.setFinishedStrokeColor(ResourcesUtils.getColor(R.color.red_remind));
            mExamExerResultProgress.setBottomText(ResourcesUtils.getString(R.string.exam_state_not_pass));
        }

        // The arc's progress is the mark as a percentage of the total, while its text shows the
        // raw mark. For example, a mark of 45 out of 60 gives progress 75.0 and text 45.
        double examMark = mExamPagerBean.getExamMark();
        double exerciseTotalMark = mExamPagerBean.getExerciseVO().getTotalMark();
        if (exerciseTotalMark > 0d) {
            percentageMark = (examMark / exerciseTotalMark) * 100;
        }
        mExamExerResultProgress.setProgress((float) percentageMark);
        mExamExerResultProgress.setTextProgress((float) examMark);

        mExamQuestionItems = mExamPagerBean.getExamPaperItem();
        mErrorExercises = mExamPagerBean.getUserErrorExercise();

        // Maps each item's itemId to its position in the paper. Items lacking an itemId share one
        // default key, and items with the same key keep only the last index, so they count once.
        Map<String, ExerResultItemAdapter.ExerResultItemData> map = new HashMap<>();
        int examQuestionItemsSize = mExamQuestionItems.size();
        for(int i = 0; i < examQuestionItemsSize; ++i) {
            map.put(JsonUtils.getString(GsonUtils.toJson(mExamQuestionItems.get(i)), "itemId", ""), new ExerResultItemAdapter.ExerResultItemData(i));
        }

        wrongList.clear();
        if (mErrorExercises != null) {
            for (ErrorExercise errorExercise : mErrorExercises) {
                // Removing rather than reading puts each item into at most one list. An error id
                // that is not in the paper is skipped, and a repeated error id finds nothing the
                // second time.
                ExerResultItemAdapter.ExerResultItemData data = map.remove(errorExercise.getItemId());
                if (data != null) {
                    wrongList.add(data);
                }
            }
        }
        // Sorted by ExerResultItemData's own compareTo, so the grid order does not follow the
        // order of the error list.
        Collections.sort(wrongList);
        wrongAdapter.notifyDataSetChanged();

        rightList.clear();
        // Whatever is left in the map counts as right, so every paper item not matched by an error
        // lands here. HashMap iteration order is arbitrary, which is why the list is sorted next.
        for (ExerResultItemAdapter.ExerResultItemData data : map.values()) {
            if (data != null) {
                rightList.add(data);
            }
        }
        Collections.sort(rightList);
        rightAdapter.notifyDataSetChanged();

        mExamExerResultWrongTv.setText(ResourcesUtils.getString(R.string.exam_result_wrong, wrongList.size()));
        mExamExerResultRightTv.setText(ResourcesUtils.getString(R.string.exam_result_right, rightList.size()));

        // Empty groups hide their grid and heading; only the wrong group also has a divider line
        // to hide.
        if (wrongList.isEmpty()) {
            mExamExerResultWrongRl.setVisibility(View.GONE);
            mExamExerResultWrongLl.setVisibility(View.GONE);
            mExamExerResultWrongLine.setVisibility(View.GONE); //小灰条
        }
        if (rightList.isEmpty()) {
            mExamExerResultRightRl.setVisibility(View.GONE);
            mExamExerResultRightTv.setVisibility(View.GONE);
        }

    }

    private void initComponents() {
        ImageView returnBtn = findViewById(R.id.return_btn);
        // The layout may not contain return_btn, so the listener is attached only when the view is
        // found.
        if (returnBtn != null) {
            returnBtn.setOnClickListener(v -> onBackPressedSupport());
        }

        mExamExerResultAnswerAnalysisTv.setOnClickListener(v -> {
            showExercisePaperErrorView(baseResponse);
        });

        mExamExerResultTryagainTv.setOnClickListener(v -> {
            // The presenter's reply arrives in showEnterMyExercisePaper, which stores it and opens
            // the bridge screen.
            mPresenter.getEnterMyExercisePaper(exerciseId, "-1");
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Posts an IntentFromEvent tagged "exer" on the default bus so that subscribers can react
        // before this screen closes.
        EventBus.getDefault().post(new IntentFromEvent("exer"));
        finish();
    }

    @Override
    public void showEnterMyExercisePaper(BaseResponse<Object> baseResponse) {
        // An empty response or business result leaves the screen as it is, with no navigation.
        if (ObjectUtils.isEmpty(baseResponse) || ObjectUtils.isEmpty(baseResponse.getBizResult())) {
            return;
        }
        // The paper response travels by weak-data key rather than in the bundle; the bundle
        // carries only the mode, the exercise id and the title.
        WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data", baseResponse);

        Bundle bundle = new Bundle();
        // The mode constant is the only difference from showExercisePaperErrorView, which sends
        // EXER_ANSWER with the submitted response instead of the freshly fetched one.
        bundle.putInt("exer_jsbridge_intent_data_type", ExamBizConstant.ExerJSBridgeType.EXER_START.getValue());
        bundle.putString("exer_jsbridge_intent_data_exer_id", exerciseId);
        bundle.putString("exer_jsbridge_intent_data_exer_title", exerName);
        ccIntent2ExamJSBridgeAct(bundle);
    }

    /*解析试卷错误view*/
    private void showExercisePaperErrorView(BaseResponse<Object> baseResponse) {
        // Applies the same guard as showEnterMyExercisePaper to the submission response kept from
        // initData; it is null if the stored data was not a BaseResponse.
        if (ObjectUtils.isEmpty(baseResponse) || ObjectUtils.isEmpty(baseResponse.getBizResult())) {
            return;
        }
        WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data", baseResponse);

        Bundle bundle = new Bundle();
        bundle.putInt("exer_jsbridge_intent_data_type", ExamBizConstant.ExerJSBridgeType.EXER_ANSWER.getValue());
        bundle.putString("exer_jsbridge_intent_data_exer_id", exerciseId);
        bundle.putString("exer_jsbridge_intent_data_exer_title", exerName);
        ccIntent2ExamJSBridgeAct(bundle);
    }

    private void ccIntent2ExamJSBridgeAct(Bundle bundle) {
        // Routes by component name biz_exam and action name, so no activity class is referenced
        // here; the whole bundle is passed as a single parameter.
        CC.obtainBuilder("biz_exam")
                .setActionName("exer_intent_to_exer_js_bridge_activity")
                .setContext(mContext)
                .addParam("exer_jsbridge_intent_bundle_data", bundle)
                .build()
                .call();
        // Closes the result screen after the call so that navigating back from the bridge screen
        // does not return here.
        finish();
    }

}
