/*
 * Shows one stage of a learning map and lets the user act on it. The launching intent supplies the
 * project id, the stage id and a process flag; a "NOT_START" flag turns on a read-only preview.
 * Stage detail is reloaded through the presenter on every onResume. The view callbacks then fill
 * the header, the evaluation entry, four collapsible lists (required courses, electives, exams,
 * knowledge items) and the action button from a MapStageDetail. State shared across these methods
 * includes the last loaded detail, the current and next stage ids, the preview flag and the
 * "finish required courses first" flag, and the click handlers read all of it only when a tap
 * happens. The action button's tag, set by showActionBtnByStatus, decides whether a tap applies
 * for promotion, loads the next stage or does nothing.
 */
package com.galmetra.android.defaults.map.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.exam.domain.ExamInfo;
import com.galmetra.android.defaults.exam.ui.ExamDetailActivity;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.map.adapter.MapStageElectiveCourseListAdapter;
import com.galmetra.android.defaults.map.adapter.MapStageExamListAdapter;
import com.galmetra.android.defaults.map.adapter.MapStageKnowledgeListAdapter;
import com.galmetra.android.defaults.map.adapter.MapStageRequiredCourseListAdapter;
import com.galmetra.android.defaults.map.domain.CertAndMedalBean;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.domain.RmCourseInfo;
import com.galmetra.android.defaults.map.presenter.MapStageDetailPresenter;
import com.galmetra.android.defaults.map.ui.dialog.MapStageCertAndMedalDialog;
import com.galmetra.android.defaults.map.ui.dialog.MapStageGraduatedDialog;
import com.galmetra.android.defaults.map.ui.dialog.MapStageMyProgressDialog;
import com.galmetra.android.defaults.map.ui.dialog.MapStageStrategyDialog;
import com.galmetra.android.defaults.map.ui.dialog.MapStageUpgradedDialog;
import com.galmetra.android.defaults.map.view.MapStageDetailView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import java.util.List;

public class MapStageDetailActivity extends BaseMVPActivity<MapStageDetailPresenter> implements MapStageDetailView {

    @BindView(R.id.map_stage_detail_required_course_layout)
    LinearLayout mRequiredCourseLayout;
    @BindView(R.id.map_stage_detail_required_course_title_layout)
    LinearLayout mRequiredCourseTitleLayout;
    @BindView(R.id.map_stage_detail_required_course_listview)
    ListView mRequiredCourseLv;
    @BindView(R.id.map_stage_detail_required_course_arrow)
    ImageView mRequiredCourseArrow;
    @BindView(R.id.map_stage_detail_elective_course_layout)
    LinearLayout mElectiveCourseLayout;
    @BindView(R.id.map_stage_detail_elective_course_title_layout)
    LinearLayout mElectiveCourseTitleLayout;
    @BindView(R.id.map_stage_detail_elective_course_listview)
    ListView mElectiveCourseLv;
    @BindView(R.id.map_stage_detail_elective_course_arrow)
    ImageView mElectiveCourseArrow;
    @BindView(R.id.map_stage_detail_elective_course_status_img)
    ImageView mElectiveCourseStatusImg;
    @BindView(R.id.map_stage_detail_exam_layout)
    LinearLayout mExamLayout;
    @BindView(R.id.map_stage_detail_exam_title_layout)
    LinearLayout mExamTitleLayout;
    @BindView(R.id.map_stage_detail_exam_listview)
    ListView mExamLv;
    @BindView(R.id.map_stage_detail_exam_arrow)
    ImageView mExamArrow;
    @BindView(R.id.map_stage_detail_exam_status_img)
    ImageView mExamStatusImg;
    @BindView(R.id.map_stage_detail_knowledge_layout)
    LinearLayout mKnowledgeLayout;
    @BindView(R.id.map_stage_detail_knowledge_title_layout)
    LinearLayout mKnowledgeTitleLayout;
    @BindView(R.id.map_stage_detail_knowledge_resource_listview)
    ListView mKnowledgeResourceLv;
    @BindView(R.id.map_stage_detail_knowledge_arrow)
    ImageView mKnowledgeArrow;
    @BindView(R.id.map_stage_detail_knowledge_status_img)
    ImageView mKnowledgeStatusImg;
    @BindView(R.id.map_stage_detail_action_btn)
    Button mActionBtn;
    @BindView(R.id.map_stage_detail_strategy_btn)
    TextView mStrategyBtn;
    @BindView(R.id.map_stage_detail_my_progress_btn)
    TextView mMyProgressBtn;
    @BindView(R.id.mStageNameTv)
    TextView mStageNameTv;
    @BindView(R.id.mFinishTimeTv)
    TextView mFinishTimeTv;
    @BindView(R.id.map_stage_detail_evaluate_layout)
    LinearLayout llMapStageDetailEvaluateLayout;
    @BindView(R.id.map_stage_detail_evaluate_title_layout)
    LinearLayout mEvaluateLayout;
    @BindView(R.id.flEvaluateProject)
    FrameLayout flEvaluateProject;
    @BindView(R.id.tvEvaluateProject)
    TextView tvEvaluateProject;
    @BindView(R.id.ivEvaluateCompleteStatus)
    ImageView ivEvaluateCompleteStatus;
    @BindView(R.id.map_stage_detail_evaluate_arrow)
    ImageView mEvaluateArrow;

    /**
     * One adapter per section, created once in initComponents and refilled by showSteps on every
     * load; the click handlers and the evaluation gate also read the required-course adapter.
     */
    private MapStageRequiredCourseListAdapter mRequiredCourseListAdapter;
    private MapStageElectiveCourseListAdapter mElectiveCourseListAdapter;
    private MapStageExamListAdapter mExamListAdapter;
    private MapStageKnowledgeListAdapter mKnowledgeListAdapter;
    private String mProjectId;
    /**
     * Starts as the intent extra but is overwritten by showStageBaseInfo with the id of whatever
     * stage was last loaded, so after a next-stage load the reloads and promotion calls target
     * that stage.
     */
    private String mStageId;
    //mNextStageId 用于升级到下一个阶段时使用
    private String mNextStageId;
    /**
     * Null until the first showStageBaseInfo call; the strategy and progress dialogs return early
     * while it is null.
     */
    private MapStageDetail mMapStageDetail;
    // 学习地图未开始阶段 只能看，点不动
    private boolean isPreview = false;
    /**
     * Copied from the loaded detail in showSteps; when true, exam and evaluation taps are refused
     * until the required-course adapter reports every course finished.
     */
    private boolean isFinishMustCourseToExam = false;

    @Override
    protected MapStageDetailPresenter initPresenter() {
        return new MapStageDetailPresenter(this);
    }

    /**
     * No data is requested here; the first load comes from onResume, which the lifecycle runs
     * after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_stage_detail_activity);
        ImmersionBar.with(this).titleBar(R.id.flTitleBarLayout).init();
        initData();
        initComponents();
    }

    /**
     * equalsIgnoreCase is called on the literal, so a missing PROCESS extra simply leaves
     * isPreview false instead of throwing.
     */
    private void initData() {
        Intent intent = getIntent();
        mProjectId = intent.getStringExtra("PROJECT_ID");
        mStageId = intent.getStringExtra("STAGE_ID");
        if ("NOT_START".equalsIgnoreCase(intent.getStringExtra("PROCESS"))) {
            isPreview = true;
        }
    }

    /**
     * Registers every click handler and adapter once; each handler reads isPreview,
     * mMapStageDetail and the other fields when tapped, not when registered.
     */
    private void initComponents() {
        //标题栏初始化
        initFinishBtn(R.id.return_btn);
        //升级按钮初始化
        mActionBtn.setOnClickListener(view -> {
            // Every click handler in this screen is wrapped in this guard so that a rapid second
            // tap doesn't fire the action twice.
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                if ("APPLY_UPGRADE".equals(mActionBtn.getTag())
                        || "APPLY_GRADUATE".equals(mActionBtn.getTag())) {
                    mPresenter.applyPromotion(mProjectId, mStageId);
                } else if ("NEXT_STAGE".equals(mActionBtn.getTag())) {
                    loadNextStage();
                }
            }
        });
        //策略按钮初始化
        mStrategyBtn.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                showStrategyDialog();
            }
        });

        //我的进度按钮初始化
        mMyProgressBtn.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                showMyProgressDialog();
            }
        });

        //初始化必修区域
        mRequiredCourseTitleLayout.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                if (mRequiredCourseLv.getVisibility() == View.GONE) {
                    mRequiredCourseLv.setVisibility(View.VISIBLE);
                    mRequiredCourseArrow.setBackgroundResource(R.drawable.els_down);
                } else {
                    mRequiredCourseLv.setVisibility(View.GONE);
                    mRequiredCourseArrow.setBackgroundResource(R.drawable.els_enter);
                }
            }
        });

        mRequiredCourseListAdapter = new MapStageRequiredCourseListAdapter(this);
        mRequiredCourseLv.setAdapter(mRequiredCourseListAdapter);
        mRequiredCourseListAdapter.setOnItemClickListener(new MapStageRequiredCourseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(String courseId) {
                // In preview (not-started stage) the rows are shown but taps do nothing, as the
                // field comment on isPreview says.
                if (!isPreview) {
                    //处理必修选修课程
                    ElsNativeUtil.checkUserCanLoadCourse(courseId, MapStageDetailActivity.this);
                }
            }

            @Override
            public void onExpiredItemClicked() {
                // Rows the adapter treats as expired report through this callback, so the user
                // gets a toast instead of the course.
                if (!isPreview) {
                    showToast(ResUtils.INSTANCE.getString(R.string.map_stage_expired_tip));
                }
            }
        });

        //初始化选修区域
        mElectiveCourseTitleLayout.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                if (mElectiveCourseLv.getVisibility() == View.GONE) {
                    mElectiveCourseLv.setVisibility(View.VISIBLE);
                    mElectiveCourseArrow.setBackgroundResource(R.drawable.els_down);
                } else {
                    mElectiveCourseLv.setVisibility(View.GONE);
                    mElectiveCourseArrow.setBackgroundResource(R.drawable.els_enter);
                }
            }
        });

        mElectiveCourseListAdapter = new MapStageElectiveCourseListAdapter(this);
        mElectiveCourseLv.setAdapter(mElectiveCourseListAdapter);
        mElectiveCourseListAdapter.setOnItemClickListener(new MapStageElectiveCourseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(String courseId) {
                // Electives follow the same rules as required courses: preview blocks the tap,
                // otherwise the check goes through ElsNativeUtil.
                if (!isPreview) {
                    ElsNativeUtil.checkUserCanLoadCourse(courseId, MapStageDetailActivity.this);
                }
            }

            @Override
            public void onExpiredItemClicked() {
                if (!isPreview) {
                    showToast(ResUtils.INSTANCE.getString(R.string.map_stage_expired_tip));
                }
            }
        });

        //初始化考试区域
        mExamTitleLayout.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                if (mExamLv.getVisibility() == View.GONE) {
                    mExamLv.setVisibility(View.VISIBLE);
                    mExamArrow.setBackgroundResource(R.drawable.els_down);
                } else {
                    mExamLv.setVisibility(View.GONE);
                    mExamArrow.setBackgroundResource(R.drawable.els_enter);
                }
            }
        });

        //评估
        mEvaluateLayout.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                if (flEvaluateProject.getVisibility() == View.GONE) {
                    flEvaluateProject.setVisibility(View.VISIBLE);
                    mEvaluateArrow.setBackgroundResource(R.drawable.els_down);
                } else {
                    flEvaluateProject.setVisibility(View.GONE);
                    mEvaluateArrow.setBackgroundResource(R.drawable.els_enter);
                }
            }
        });

        //评估去完成
        tvEvaluateProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same gate as exams: if the stage requires finished required courses and
                // the required adapter reports any unfinished, a toast is shown and nothing opens.
                if (isFinishMustCourseToExam && !mRequiredCourseListAdapter.checkAllCourseFinish()) {
                    showToast(ResUtils.INSTANCE.getString(R.string.course_map_evaluate_condition_tips));
                    return;
                }
                // Opens the web evaluation for the first assessment's estimation project id;
                // showStageBaseInfo makes the evaluation section visible only when that first
                // assessment has a non-empty id.
                ExtensionsKt.intent2TbcWeb(MapStageDetailActivity.this, "评估", WebUrlUtils.INSTANCE.getEvaluateUrl(
                        mMapStageDetail.getStageAssessList().get(0).getEstimationProjectId()), null);
            }
        });

        mExamListAdapter = new MapStageExamListAdapter(this);
        mExamLv.setAdapter(mExamListAdapter);
        mExamListAdapter.setOnItemClickListener(new MapStageExamListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(String examId) {
                if (!isPreview) {
                    //必修课程未学完 不能考试
                    if (isFinishMustCourseToExam && !mRequiredCourseListAdapter.checkAllCourseFinish()) {
                        showToast(ResUtils.INSTANCE.getString(R.string.map_stage_exam_not_all_must_course_finish));
                        return;
                    }
                    // The exam is opened in ExamDetailActivity with the id under the "examId"
                    // extra; returning from it triggers onResume and a reload.
                    Intent intent = new Intent(MapStageDetailActivity.this, ExamDetailActivity.class);
                    intent.putExtra("examId", examId);
                    startActivity(intent);
                }
            }

            @Override
            public void onExpiredItemClicked() {
                if (!isPreview) {
                    showToast(ResUtils.INSTANCE.getString(R.string.map_stage_exam_expired_tip));
                }
            }
        });

        //初始化阶段知识地图
        mKnowledgeTitleLayout.setOnClickListener(view -> {
            if (!TbcFastClickUtil.isFastDoubleClick()) {
                if (mKnowledgeResourceLv.getVisibility() == View.GONE) {
                    mKnowledgeResourceLv.setVisibility(View.VISIBLE);
                    mKnowledgeArrow.setBackgroundResource(R.drawable.els_down);
                } else {
                    mKnowledgeResourceLv.setVisibility(View.GONE);
                    mKnowledgeArrow.setBackgroundResource(R.drawable.els_enter);
                }
            }
        });

        mKnowledgeListAdapter = new MapStageKnowledgeListAdapter(this);
        mKnowledgeResourceLv.setAdapter(mKnowledgeListAdapter);
        // Opens a knowledge item as a web page. For non-admin users whose app info has a
        // snapshot-forbid map with km_user set, the page is opened with the ANTI_SCREENCAST web
        // type. Admins, or a null map, leave webType null.
        mKnowledgeListAdapter.setOnItemClickListener((knowledgeId, fileSuffix) -> {
            if (!isPreview) {
                String stageDetailURL = WebUrlUtils.INSTANCE.getKnowledgeDetailURL(knowledgeId);
                WebBizConstant.WebType webType = null;
                if (!GlobalData.getInstance().isAdminRole()) {
                    AppBaseInfoBean.SnapshotForbidMapBean snapshotForbidMap = GlobalData.getInstance().getAppBaseInfo().getSnapshotForbidMap();
                    if (snapshotForbidMap != null && snapshotForbidMap.getKm_user()) {
                        webType = WebBizConstant.WebType.ANTI_SCREENCAST;
                    }
                }
                ExtensionsKt.intent2TbcWeb(mContext, null, stageDetailURL, webType);
            }
        });
    }

    /**
     * 加载当前阶段
     */
    private void loadCurrentStage() {
        // Reloads whatever mStageId currently holds, which may be a stage reached through
        // loadNextStage rather than the one in the intent.
        mPresenter.loadRoadMapStageDetail(mProjectId, mStageId);
    }

    /**
     * 加载下一阶段
     */
    private void loadNextStage() {
        // mNextStageId comes from the last loaded detail, so this is only meaningful after at
        // least one showStageBaseInfo call.
        mPresenter.loadRoadMapStageDetail(mProjectId, mNextStageId);
    }

    @Override
    public void showStageBaseInfo(MapStageDetail mapStageDetail) {
        // Compares the previous load with the new one. Example: the old status was IS_APPLYING and
        // the new one is NO_APPLY, so the application has resolved between loads and
        // autoApplyPromotion runs for the stage still in mStageId. On the first load
        // mMapStageDetail is null and this is skipped.
        if (mMapStageDetail != null && !mMapStageDetail.getApplyStatus().equals("NO_APPLY")
                && !mMapStageDetail.getApplyStatus().equals("CAN_LEVEL_UP")
                && mapStageDetail.getApplyStatus().equals("NO_APPLY")) {
            mPresenter.autoApplyPromotion(mProjectId, mStageId, mapStageDetail.isLastStage());
        }
        // The fields are replaced only after the comparison above, because that check needs the
        // old detail and the old stage id.
        mMapStageDetail = mapStageDetail;
        mStageId = mapStageDetail.getStageId();
        mNextStageId = mapStageDetail.getNextStageId();
        mStageNameTv.setText(mapStageDetail.getStageName());

        // The current stage shows its end date formatted yyyy/MM/dd. Other stages show
        // getCompletionTime through the day strings instead. isForceTime picks the "must" wording
        // over the "recommend" wording in both cases.
        if ("CURRENT".equals(mapStageDetail.getProcess())) {
            String endDate = DateUtil.formatDate(mapStageDetail.getEndDate(), "yyyy/MM/dd");
            if (mapStageDetail.isForceTime()) {
                mFinishTimeTv.setText(ResUtils.INSTANCE.getString(R.string.map_must_date, endDate));
            } else {
                mFinishTimeTv.setText(ResUtils.INSTANCE.getString(R.string.map_recommend_date, endDate));
            }
        } else {
            if (mapStageDetail.isForceTime()) {
                mFinishTimeTv.setText(ResUtils.INSTANCE.getString(R.string.map_must_day, mapStageDetail.getCompletionTime()));
            } else {
                mFinishTimeTv.setText(ResUtils.INSTANCE.getString(R.string.map_recommend_day, mapStageDetail.getCompletionTime()));
            }
        }

        //控制阶段评估 没有评估时布局全部隐藏
        llMapStageDetailEvaluateLayout.setVisibility(View.GONE);
        ivEvaluateCompleteStatus.setVisibility(View.GONE);
        if (mapStageDetail.getStageAssessList() != null && mapStageDetail.getStageAssessList().size() > 0) {
            if (!TextUtils.isEmpty(mapStageDetail.getStageAssessList().get(0).getEstimationProjectId())) {
                llMapStageDetailEvaluateLayout.setVisibility(View.VISIBLE);
                //设置评估的名字
                tvEvaluateProject.setText(mapStageDetail.getStageAssessList().get(0).getStageAssessName());
            }
            //设置完成状态的icon
            if (mapStageDetail.getStageAssessList().get(0).getAssessCompletion()) {
                ivEvaluateCompleteStatus.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Maps (last stage?, apply status) to the button's text, colours and tag. Example: a non-last
     * stage with CAN_APPLY gets the red "apply upgrade" button tagged APPLY_UPGRADE. A last stage
     * with NO_APPLY gets a grey "graduated" button tagged GRADUATED, which the click handler
     * ignores. Any other status, such as CAN_LEVEL_UP, hides the button.
     */
    @Override
    public void showActionBtnByStatus(MapStageDetail mapStageDetail) {
        // Preview hides the button before the status is read, so a not-started stage never offers
        // promotion.
        if (isPreview) { // 未开始阶段
            mActionBtn.setVisibility(View.GONE);
            return;
        }
        // Statuses are matched case-insensitively here, while the tags are fixed literals that the
        // click handler compares exactly.
        String applyStatus = mapStageDetail.getApplyStatus();
        if (!mapStageDetail.isLastStage()) {
            if ("CAN_APPLY".equalsIgnoreCase(applyStatus)) {
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setText(R.string.map_stage_apply_upgrade);
                mActionBtn.setBackgroundResource(R.color.red_remind);
                mActionBtn.setTextColor(ResUtils.INSTANCE.getColor(R.color.white));
                mActionBtn.setTag("APPLY_UPGRADE");
            } else if ("IS_APPLYING".equalsIgnoreCase(applyStatus)) {
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setText(R.string.map_stage_in_audit);
                mActionBtn.setBackgroundResource(R.color.gray_c);
                mActionBtn.setTextColor(ResUtils.INSTANCE.getColor(R.color.gray_9));
                mActionBtn.setTag("IS_APPLYING");
            } else if ("NO_APPLY".equalsIgnoreCase(applyStatus)) {
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setText(R.string.map_stage_next_step);
                mActionBtn.setBackgroundResource(R.color.red_remind);
                mActionBtn.setTextColor(ResUtils.INSTANCE.getColor(R.color.white));
                mActionBtn.setTag("NEXT_STAGE");
            } else {
                mActionBtn.setVisibility(View.GONE);
            }
        } else {
            if ("CAN_APPLY".equalsIgnoreCase(applyStatus)) {
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setText(R.string.map_stage_apply_graduate);
                mActionBtn.setBackgroundResource(R.color.red_remind);
                mActionBtn.setTextColor(ResUtils.INSTANCE.getColor(R.color.white));
                mActionBtn.setTag("APPLY_GRADUATE");
            } else if ("IS_APPLYING".equalsIgnoreCase(applyStatus)) {
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setText(R.string.map_stage_in_audit);
                mActionBtn.setBackgroundResource(R.color.gray_c);
                mActionBtn.setTextColor(ResUtils.INSTANCE.getColor(R.color.gray_9));
                mActionBtn.setTag("IS_APPLYING");
            } else if ("NO_APPLY".equalsIgnoreCase(applyStatus)) {
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setText(R.string.map_stage_graduated);
                mActionBtn.setBackgroundResource(R.color.gray_c);
                mActionBtn.setTextColor(ResUtils.INSTANCE.getColor(R.color.gray_9));
                mActionBtn.setTag("GRADUATED");
            } else {
                mActionBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSteps(MapStageDetail mapStageDetail) {
        // A stage counts as overdue if the server flags it expired, or if it has a forced deadline
        // and isAfterNow is false. Example: isExpire false, isForceTime true, isAfterNow false
        // gives isOverdue true.
        boolean isOverdue = mapStageDetail.isExpire() || (mapStageDetail.isForceTime() && !mapStageDetail.isAfterNow());
        isFinishMustCourseToExam = mapStageDetail.isFinishMustCourseToExam();
        List<RmCourseInfo> stageMustCourseList = mapStageDetail.getStageMustCourseList();
        // Only the required-course adapter also receives isForceOrder. The knowledge adapter below
        // gets no overdue flag.
        mRequiredCourseListAdapter.updateData(stageMustCourseList, mapStageDetail.isForceOrder(), isOverdue, isPreview);
        // Each section's outer layout is hidden when its list has no items, so empty categories
        // take no space.
        if (ListUtil.isNotEmptyList(stageMustCourseList)) {
            mRequiredCourseLayout.setVisibility(View.VISIBLE);
        } else {
            mRequiredCourseLayout.setVisibility(View.GONE);
        }

        List<RmCourseInfo> stageSelectiveCourseList = mapStageDetail.getStageSelectiveCourseList();
        mElectiveCourseListAdapter.updateData(stageSelectiveCourseList, isOverdue, isPreview);
        if (ListUtil.isNotEmptyList(stageSelectiveCourseList)) {
            mElectiveCourseLayout.setVisibility(View.VISIBLE);
        } else {
            mElectiveCourseLayout.setVisibility(View.GONE);
        }

        List<ExamInfo> stageExamList = mapStageDetail.getStageExamList();
        mExamListAdapter.updateData(stageExamList, isOverdue, isPreview);
        if (ListUtil.isNotEmptyList(stageExamList)) {
            mExamLayout.setVisibility(View.VISIBLE);
        } else {
            mExamLayout.setVisibility(View.GONE);
        }

        List<KmKnowledgeDetail> stageKnowledgeList = mapStageDetail.getStageKnowledgeList();
        mKnowledgeListAdapter.updateData(stageKnowledgeList, isPreview);
        if (ListUtil.isNotEmptyList(stageKnowledgeList)) {
            mKnowledgeLayout.setVisibility(View.VISIBLE);
        } else {
            mKnowledgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * CAN_LEVEL_UP triggers promotion without a tap, using the stage id stored by
     * showStageBaseInfo and the detail's last-stage flag.
     */
    @Override
    public void checkAutoPromotion(MapStageDetail mapStageDetail) {
        if ("CAN_LEVEL_UP".equalsIgnoreCase(mapStageDetail.getApplyStatus())) {
            mPresenter.autoApplyPromotion(mProjectId, mStageId, mapStageDetail.isLastStage());
        }
    }

    /**
     * Reloads the stage in mStageId; onResume, the graduation dialog's dismissal and the upgrade
     * dialog's cancel button all route through here.
     */
    @Override
    public void refreshData() {
        loadCurrentStage();
    }

    @Override
    public void showGraduationDialog() {
        MapStageGraduatedDialog mapStageGraduatedDialog = new MapStageGraduatedDialog(this);
        mapStageGraduatedDialog.show();
        // The dismiss listener is attached after show(), which still works because it only fires
        // when the dialog later closes; the reload then brings the button and lists up to date.
        mapStageGraduatedDialog.setOnDismissListener(dialogInterface -> refreshData());
    }

    @Override
    public void showUpgradeDialog() {
        MapStageUpgradedDialog mapStageUpgradedDialog = new MapStageUpgradedDialog(this);
        mapStageUpgradedDialog.show();
        // Confirm moves to the next stage via mNextStageId; cancel stays on the current stage and
        // reloads it.
        mapStageUpgradedDialog.setOnConfirmBtnClick(new MapStageUpgradedDialog.OnConfirmBtnClick() {
            @Override
            public void onConfirmBtnClick() {
                loadNextStage();
            }

            @Override
            public void onCancelsBtnClick() {
                refreshData();
            }
        });
    }

    @Override
    public void showCertAndeMedalDialog(CertAndMedalBean certAndMedalBean) {
        MapStageCertAndMedalDialog mMapCertAndMedalDlg = new MapStageCertAndMedalDialog(this, certAndMedalBean, mProjectId);
        // The owner activity is set explicitly, giving the dialog a reference to this screen
        // alongside the bean and the project id.
        mMapCertAndMedalDlg.setOwnerActivity(this);
        mMapCertAndMedalDlg.show();
    }

    private void showMyProgressDialog() {
        // The dialog needs a loaded detail, so a tap before the first load does nothing.
        if (mMapStageDetail == null) {
            return;
        }
        MapStageMyProgressDialog mapStageMyProgressDialog = new MapStageMyProgressDialog(this);
        mapStageMyProgressDialog.show();
        // setData is called after show(), and the dialog receives the shared mMapStageDetail,
        // which is replaced rather than modified on the next load.
        mapStageMyProgressDialog.setData(mMapStageDetail);
    }

    private void showStrategyDialog() {
        // Same early return as the progress dialog: with no detail loaded yet there is nothing to
        // show.
        if (mMapStageDetail == null) {
            return;
        }
        MapStageStrategyDialog mapStageStrategyDialog = new MapStageStrategyDialog(this);
        mapStageStrategyDialog.show();
        mapStageStrategyDialog.setData(mMapStageDetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so that after a course, an exam
        // or an evaluation page the stage status, button and lists are fetched again.
        refreshData();
    }
}
