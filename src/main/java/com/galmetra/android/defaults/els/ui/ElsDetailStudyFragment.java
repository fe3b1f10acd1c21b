/*
 * Shows a course's study steps (pre-test, chapter study, evaluation, post-test) as rows with lock
 * or done icons and an expandable list of chapters and their items, and opens the screen for the
 * step the user taps or for the first unfinished one. loadData asks the presenter for chapter
 * data, and the ElsDetailStudyView callbacks showChapterList and checkIfAllCompleted apply it: the
 * first draws the rows, the second builds an ElsCourseStatus and hands it to the host activity
 * through StudyFragmentListener. Each step2 method sets currentStep before it launches anything,
 * so later status checks know which step was entered. The selected group and child positions are
 * kept so that playCourse and the completion check can find the current item. Test and evaluation
 * screens start for result with request code 510, and the micro-course screen with 511.
 */
package com.galmetra.android.defaults.els.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.adapter.ElsChapterExpandableListAdapter;
import com.galmetra.android.defaults.els.constants.ElsCourseStatus;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.defaults.els.domain.ElsCourseStep;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.presenter.ElsDetailStudyPresenter;
import com.galmetra.android.defaults.els.ui.detail.ElsAfterCourseActivity;
import com.galmetra.android.defaults.els.ui.detail.ElsBeforeCourseActivity;
import com.galmetra.android.defaults.els.ui.detail.ElsExamResultActivity;
import com.galmetra.android.defaults.els.ui.detail.index.ElsEvaluateActivity;
import com.galmetra.android.defaults.els.ui.detail.index.ElsMicroActivity;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.defaults.els.view.ElsDetailStudyView;
import com.galmetra.android.defaults.els.widget.CustomExpandableListView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ElsDetailStudyFragment extends BaseMVPFragment<ElsDetailStudyPresenter>
                                    implements ElsDetailStudyView {

    //字段常量
    public static String COURSE_ID = "courseId";
    /**
     * These keys, together with COURSE_ID, are the extra names showMicroCourse puts on the
     * micro-course intent.
     */
    public static String SCO_ID = "scoId";
    public static String CREATE_CORPCODE = "createCorpCode";
    public static String RESOURCE_TYPE = "resourceType";
    public static String LAUNCHFILE_ID = "launchFileId";
    public static String RESOURCE_TITLE = "resourceTitle";

    //课程信息
    private ElsCourseInfo mCourseInfo;

    //fragment根布局
    private View mFragmentView;

    /**
     * Each of the four step rows has a layout, a status image and an arrow, with ids named
     * els_detail_study_<name>_layout and els_detail_study_<name>_status_img;
     * setStepsLockAndFinishStatus builds these names and looks the ids up by reflection, so a
     * renamed id breaks that lookup.
     */
    @BindView(R.id.els_detail_study_pretest_layout)
    LinearLayout mPretestLayout;
    @BindView(R.id.els_detail_study_pretest_status_img)
    ImageView mPretestStatusImg;
    @BindView(R.id.els_detail_study_pretest_arrow)
    ImageView mPretestArrow;
    @BindView(R.id.els_detail_study_course_study_layout)
    LinearLayout mCourseStudyLayout;
    @BindView(R.id.els_detail_study_course_study_status_img)
    ImageView mCourseStudyStatusImg;
    @BindView(R.id.els_detail_study_course_study_arrow)
    ImageView mCourseStudyArrow;
    @BindView(R.id.els_detail_study_course_evaluate_layout)
    LinearLayout mCourseEvaluateLayout;
    @BindView(R.id.els_detail_study_course_evaluate_status_img)
    ImageView mCourseEvaluateStatusImg;
    @BindView(R.id.els_detail_study_course_evaluate_arrow)
    ImageView mCourseEvaluateArrow;
    @BindView(R.id.els_detail_study_posttest_layout)
    LinearLayout mPosttestLayout;
    @BindView(R.id.els_detail_study_posttest_status_img)
    ImageView mPosttestStatusImg;
    @BindView(R.id.els_detail_study_posttest_arrow)
    ImageView mPosttestArrow;
    /**
     * Hidden or shown by a tap on the course-study row and by showChapterList; it holds one group
     * per chapter and one child per playable item.
     */
    @BindView(R.id.els_detail_study_course_study_chapter_expandable_list)
    CustomExpandableListView mChapterExpandableLv;
    /**
     * Created in initComponents; setSelected on it marks the highlighted item, with (-1, -1)
     * meaning none.
     */
    private ElsChapterExpandableListAdapter mChapterListAdapter;

    /**
     * Empty string when no course info was supplied; it is sent to the presenter and added to
     * every step intent.
     */
    private String mCourseId;
    private String mCourseStandard;
    /**
     * The chapter data from the most recent showChapterList; step2CourseStudy reads its current
     * study time, so it must be set before an item is opened.
     */
    private ElsCourseChapter courseChapter;
    //找出没有完成的sco的父类的position和子类的position
    private int mUncompleteScoGroupPosition;
    private int mUncompleteScoChildPosition;
    //保存当前点击的课程章节小节的资源的position和groupposition
    //查看是否有选中过数据
    private int mCurrentSelectChildPosition;
    /**
     * -1 in both means nothing is selected (see clearSelectChapterPostion); as int fields they
     * hold 0, the first item of the first group, until a click or a clear sets them.
     */
    private int mCurrentSelectGroupPosition;
    /**
     * Groups of the chapter list; each group's getChildren holds the items that can be played.
     */
    private List<ElsCourseChapterItem> mChapterItemList;
    /**
     * True unless the course-study step reports NOT_START, so a null status also counts as opened.
     */
    private boolean mIsCourstudyOpened;

    //0123对应着步骤的顺序
    private List<ElsCourseStep> mStepList;
    /**
     * False locks every step row in setStepsLockAndFinishStatus.
     */
    private boolean mIsCourseSelected;
    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * StudyFragmentListener.
     */
    private StudyFragmentListener mStudyFragmentListener;
    private boolean mIsVideo;
    //是否完成章节学习
    private boolean mIsCourstudyFinished;
    /**
     * These three come from the item last opened in step2CourseStudy and are passed on by
     * showMicroCourse.
     */
    private String resourceType;
    private String launchFileId;
    private String resourceTitle;
    /**当前step状态（直接进入的step）*/
    private String currentStep = "";
    
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected ElsDetailStudyPresenter initPresenter() {
        return new ElsDetailStudyPresenter(this);
    }

    /**
     * The course info travels as a Serializable under "courseInfo", which onCreate reads back; a
     * fragment built without this method has no arguments and onCreate cannot read them.
     */
    public static ElsDetailStudyFragment newInstance(ElsCourseInfo info) {
        ElsDetailStudyFragment fragment = new ElsDetailStudyFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseInfo", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCourseInfo = (ElsCourseInfo) getArguments().getSerializable("courseInfo");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mStudyFragmentListener = (StudyFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: views are bound before initComponents uses them, initData sets
        // mCourseStandard before the adapter is built with it, and the first load is not a direct
        // start.
        mFragmentView = inflater.inflate(R.layout.els_detail_study_fragment, container, false);
        unbinder = ButterKnife.bind(this, mFragmentView);
        initData();
        initComponents();
        loadData(false, true);
        return mFragmentView;
    }

    private void initData() {
        // Example: a course whose status is "UNCHECKED", or empty, gets mIsCourseSelected false,
        // so all its steps show as locked.
        mCourseId = mCourseInfo!=null? mCourseInfo.getId():"";
        mIsCourseSelected = mCourseInfo!= null
                            && StringUtils.isNotEmpty(mCourseInfo.getCourseStatus())
                            && !mCourseInfo.getCourseStatus().equals("UNCHECKED");
        mCourseStandard = mCourseInfo!=null?mCourseInfo.getCourseStandard():"";
        mStepList = new ArrayList<>();
    }

    private void initComponents() {
        // The video flag depends only on whether a video URL is present, and it is fixed when the
        // adapter is created.
        mIsVideo = mCourseInfo.getVideoUrl()!= null?true:false;
        mChapterListAdapter = new ElsChapterExpandableListAdapter(mCourseStandard,mIsVideo,this);
        mChapterExpandableLv.setAdapter(mChapterListAdapter);

        mPretestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast double taps are ignored so that one tap does not start the test screen
                // twice.
                if (!TbcFastClickUtil.isFastDoubleClick()){
                    step2Pretest();
                }
            }
        });

        mCourseStudyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course-study row only folds or unfolds the chapter list; it opens nothing
                // and has no double-tap guard.
                mChapterExpandableLv.setVisibility(
                        mChapterExpandableLv.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
            }
        });

        mCourseEvaluateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TbcFastClickUtil.isFastDoubleClick()){
                    step2Evaluate();
                }
            }
        });

        mPosttestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TbcFastClickUtil.isFastDoubleClick()){
                    step2Exam();
                }
            }
        });

        mChapterListAdapter.setOnScoItemClickListener(new ElsChapterExpandableListAdapter.OnScoItemClickListener() {
            @Override
            public void onScoClick(ElsCourseChapterItem scoInfo,
                                   int childPosition,
                                   int groupPosition) {
                // The double-tap guard comes first, so an ignored tap neither writes a quit log
                // nor changes the selection.
                if (TbcFastClickUtil.isFastDoubleClick()){
                    return;
                }
                //之前已有选中的小节时,先记录退出小节日志
                if(mCurrentSelectGroupPosition >= 0 && mCurrentSelectChildPosition>= 0){
                    StudyLogUtils.saveStudyLog("QUIT_COURSE_ITEM");
                }
                step2CourseStudy(scoInfo, childPosition, groupPosition);
            }
        });

        // Returning true consumes group taps, so the groups stay expanded as showChapterList left
        // them.
        mChapterExpandableLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView,
                                        View view,
                                        int i,
                                        long l) {
                return true;
            }
        });

    }

    /**
     * Does nothing until the presenter exists; both flags go to the presenter unchanged, and
     * isDirectStart comes back to checkIfAllCompleted, where it triggers startCurrentStep.
     */
    private void loadData(boolean isDirectStart,boolean isFinish) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getChapterListData(mCourseInfo, isDirectStart,isFinish);
    }

    /**
     * initData clears mStepList to an empty list, so until the new chapter data arrives, step
     * lookups see no steps.
     */
    public void updateStepsAndItems(ElsCourseInfo courseInfo, boolean isDirectStart,boolean isFinish) {
        //固定好mCourseInfo
        mCourseInfo = courseInfo;
        //重新配置默认数据
        initData();
        //重新加载并跟新数据
        loadData(isDirectStart,isFinish);
    }

    public boolean isChapterFinished() {
        return mIsCourstudyFinished;
    }

    public boolean isChapterOpened() {
        return mIsCourstudyOpened;
    }

    @Override
    public void showChapterList(ElsCourseChapter info, String courseStandard) {
        courseChapter = info;
        mStepList = info.getStep();
        mChapterItemList = info.getItems();
        mChapterListAdapter.updateData(mChapterItemList);
        //设置全部展开
        if (mChapterItemList != null) {
            for (int i = 0; i < mChapterItemList.size(); i++) {
                mChapterExpandableLv.expandGroup(i);
            }
        }
        // Computed only for SCORM courses and stays true otherwise or with no items; example:
        // groups [[COMPLETED], [COMPLETED, DOING]] stop at the DOING child, the outer loop breaks
        // too, and the result is false. Items are compared with "COMPLETED", while steps use
        // "COMPLETE".
        boolean hasAllStudy = true;
        List<ElsCourseChapterItem> temp;
        if (mChapterItemList!= null && courseStandard.contains("SCORM")){
            for (int i = 0; i < mChapterItemList.size(); i++) {
                temp = mChapterItemList.get(i).getChildren();
                for (int k = 0; temp != null && k < temp.size(); k++) {
                    String finishType = temp.get(k).getFinishStatus();
                    if (!"COMPLETED".equals(finishType)) {
                        hasAllStudy = false;
                        break;
                    }
                }
                if (!hasAllStudy){
                    break;
                }
            }
        }

        // Rows are only made visible here, never hidden, so a row stays as the layout or an
        // earlier call left it when its step is missing.
        for (int i = 0; i < mStepList.size(); i++) {
            ElsCourseStep step = mStepList.get(i);
            String stepType = step.getAppType();
            String finishStatus = step.getFinishStatus();

            if ("COURSE_PRETEST".equals(stepType)) {
                mPretestLayout.setVisibility(View.VISIBLE);
            } else if ("COURSE_COURSE_STUDY".equals(stepType)) {
                mCourseStudyLayout.setVisibility(View.VISIBLE);

                // The chapter list opens when the step is in progress or the user has just entered
                // course study; in any other state it is hidden.
                if (!"DOING".equals(finishStatus)
                        && !"COURSE_COURSE_STUDY".equals(currentStep)) {
                    mChapterExpandableLv.setVisibility(View.GONE);
                } else {
                    mChapterExpandableLv.setVisibility(View.VISIBLE);
                }
                // Only "COMPLETE" counts as finished, while any status other than NOT_START,
                // including null, counts as opened.
                mIsCourstudyFinished = "COMPLETE".equals(finishStatus);
                mIsCourstudyOpened = !"NOT_START".equals(finishStatus);
            } else if ("COURSE_EVALUATE".equals(stepType)) {
                mCourseEvaluateLayout.setVisibility(View.VISIBLE);
            } else if ("COURSE_EXAM".equals(stepType)) {
                mPosttestLayout.setVisibility(View.VISIBLE);
            }

            // The flag passed in is true for the first step in the list, whatever its type, so the
            // first step is never locked for being unstarted.
            setStepsLockAndFinishStatus(stepType,
                                        finishStatus,
                                        i == 0,
                hasAllStudy,
                courseStandard);
        }
    }

    @Override
    public void checkIfAllCompleted(List<ElsCourseStep> stepList, boolean isDirectStart) {

        //第一个步骤是否尚未开始
        boolean isCourseNotStart =
                stepList.get(0) != null
                && ("NOT_START".equals(stepList.get(0).getFinishStatus())
                || stepList.get(0).getFinishStatus() == null);

        // Must not be null, because equals is called on it for every step.
        String stepToGetScore = mCourseInfo.getStepToGetScore();
        boolean isCourseFinished = false;
        boolean isAllStepsComplete = true;
        boolean isCurrentStepComplete = false;//默认当前step没完成
        String incompleteTypeStep = "";//默认都完成了
        boolean isCurrentCourseComplete = false;//默认当前章节没完成
        boolean isCourseStudyLastItem = false;

        String stepType, finishStatus;
        for (ElsCourseStep step : mStepList) {
            stepType = step.getAppType();
            finishStatus = step.getFinishStatus();

            //如果找到DOING的step 就记录下来 并认定 学习没有全部完成
            if ("DOING".equals(finishStatus)) {
                // When several steps are DOING, the last one in the list is reported.
                incompleteTypeStep = stepType;
                isAllStepsComplete = false;
            }

            //记录当前step的完成状态
            if (currentStep.equals(stepType)) {
                // Stays false when no step has been entered, since currentStep is then "" and
                // matches no type.
                isCurrentStepComplete = "COMPLETE".equals(finishStatus);
            }

            //当前选中的小节是否完成,以及是否为最后一个小节
            if ("COURSE_COURSE_STUDY".equals(stepType)){
                if (mChapterItemList != null && mChapterItemList.size()> 0
                        && mCurrentSelectChildPosition>-1
                        && mCurrentSelectGroupPosition>-1){
                    // Requires the saved positions to be inside the current list; the -1 guard
                    // above covers only the cleared state.
                    List<ElsCourseChapterItem> children = mChapterItemList.get(mCurrentSelectGroupPosition).getChildren();
                    if (children!= null){
                        String finishFlag = children.get(mCurrentSelectChildPosition).getFinishStatus();
                        isCurrentCourseComplete = finishFlag != null && finishFlag.equals("COMPLETED");
                        // Example: with 3 groups and 4 items in the last group, only group 2,
                        // child 3 counts as the last item.
                        isCourseStudyLastItem = mCurrentSelectGroupPosition == mChapterListAdapter.getGroupCount() - 1
                                && mCurrentSelectChildPosition == mChapterListAdapter.getChildrenCount(mCurrentSelectGroupPosition) - 1;
                    }
                }
            }

            // The course counts as finished only when the step named by stepToGetScore is
            // COMPLETE, whatever the other steps are.
            if (stepToGetScore.equals(stepType)
                    && "COMPLETE".equals(finishStatus)) {
                isCourseFinished = true;
            }
        }

        if (mStudyFragmentListener != null) {
            ElsCourseStatus courseStatus = new ElsCourseStatus();
            courseStatus.setCurrentStep(currentStep);
            courseStatus.setCurrentStepComplete(isCurrentStepComplete);
            courseStatus.setDoingStep(incompleteTypeStep);
            courseStatus.setCourseFinished(isCourseFinished);
            courseStatus.setAllStepComplete(isAllStepsComplete);
            courseStatus.setCurrentCourseComplete(isCurrentCourseComplete);
            courseStatus.setCourseStudyLast(isCourseStudyLastItem);
            mStudyFragmentListener.onCourseCompleted(courseStatus,isCourseNotStart);
        }
        
        //直接开始
        if (isDirectStart) {
            // Runs after the status report, so the host has the new status before a step screen
            // opens.
            startCurrentStep();
        }
    }

    /**
     * Walks the steps in list order and opens the first one that is not COMPLETE; example:
     * pre-test COMPLETE and course study DOING opens the first item not COMPLETED.
     */
    public void startCurrentStep() {
        if (mStepList == null) {
            return;
        }

        // The sign-in and enter logs are written once per host activity, and its isStudySignIn
        // flag stops repeats.
        if(getActivity() instanceof ElsDetailNewActivity){
            ElsDetailNewActivity elsDetailNewActivity = (ElsDetailNewActivity) getActivity();
            //记录签到和进入学习日志
            if(!elsDetailNewActivity.isStudySignIn){
                StudyLogUtils.saveStudyLog("COURSE_SIGN_IN");
                StudyLogUtils.saveStudyLog("ENTER_STUDY");
                elsDetailNewActivity.isStudySignIn = true;
            }
        }


        String stepType, finishStatus;
        ElsCourseChapterItem item;
        for (ElsCourseStep step : mStepList) {
            stepType = step.getAppType();
            finishStatus = step.getFinishStatus();
            if ("COURSE_PRETEST".equals(stepType)) {
                if (!"COMPLETE".equals(finishStatus)) {
                    step2Pretest();
                    break;
                }
            } else if ("COURSE_COURSE_STUDY".equals(stepType)) {
                if (!"COMPLETE".equals(finishStatus)) {
                    // When course study is unfinished but every item is COMPLETED, nothing opens
                    // and the loop still stops, so later steps are not reached.
                    item = checkUnCompleteSco();
                    if (item != null) {
                        step2CourseStudy(item, mUncompleteScoChildPosition, mUncompleteScoGroupPosition);
                    }
                    break;
                }
            } else if ("COURSE_EVALUATE".equals(stepType)) {
                if (!"COMPLETE".equals(finishStatus)) {
                    step2Evaluate();
                    break;
                }
            } else if ("COURSE_EXAM".equals(stepType)) {
                if (!"COMPLETE".equals(finishStatus)) {
                    step2Exam();
                    break;
                }
            }
        }
    }

    /**
     * 课前测试
     */
    public void step2Pretest() {
        // The presenter answers with loadPretestData, or with showNoExamDialog when there is no
        // test.
        currentStep = "COURSE_PRETEST";
        mPresenter.loadPretestData(mCourseId);
    }

    /**
     * 课程学习
     */
    public void step2CourseStudy(ElsCourseChapterItem scoInfo, int listPosition, int groupPosition) {
        // Highlights the item, saves its position for playCourse and checkIfAllCompleted, keeps
        // its resource fields for showMicroCourse and asks the host to play it.
        currentStep = "COURSE_COURSE_STUDY";
        //设置选中位置,并且刷新数据
        mChapterListAdapter.setSelected(listPosition,groupPosition);
        mChapterListAdapter.notifyDataSetChanged();
        //保存数据(便于更新课程学习页面的状态)
        saveCurrentSelectChapterPosition(listPosition,groupPosition);

        resourceType = scoInfo.getResourceType();
        launchFileId = scoInfo.getLaunchFileId();
        resourceTitle = scoInfo.getResourceTitle();

        if (mStudyFragmentListener!= null){
            //通知进入章节学习,并传入当前学习时长
            mStudyFragmentListener.onItemStepClick();
            // courseChapter must already be set by showChapterList here, since its study time is
            // read.
            mStudyFragmentListener.onScoClick(scoInfo.getResourceId(),
                    scoInfo.getLaunch(),
                    courseChapter.getCurrentStudyTime());
        }
    }

    /**
     * 评估
     */
    public void step2Evaluate() {
        currentStep = "COURSE_EVALUATE";

        if (mStudyFragmentListener!= null){
            mStudyFragmentListener.onItemStepClick();
        }
        // The full course info is attached only when the evaluation is the step that gives the
        // score.
        Intent intent = new Intent(getActivity(), ElsEvaluateActivity.class);
        intent.putExtra("courseId", mCourseId);

        if(mCourseInfo.getStepToGetScore().equals("COURSE_EVALUATE")) {
            intent.putExtra("COURSE_EVALUATE", mCourseInfo);
        }

        startActivityForResult(intent, 510);
    }

    /**
     * 课后考试
     */
    public void step2Exam() {
        currentStep = "COURSE_EXAM";

        if (mStudyFragmentListener!= null){
            mStudyFragmentListener.onItemStepClick();
        }
        // The presenter answers with loadPosttestData.
        mPresenter.loadPosttestData(mCourseId);
    }

    //播放对应的课程 type==1为当前小节,type==2为下一小节,其他为第一个小节
    public void playCourse(int type) {
        // Types other than 1 and 2 play group 0, item 0; type 1 needs a valid saved selection.
        int groupPosition, listPosition;
        groupPosition = 0;
        listPosition = 0;
        if (mChapterItemList != null) {

            if (type == 1) {
                groupPosition = mCurrentSelectGroupPosition;
                listPosition = mCurrentSelectChildPosition;
            }else if(type == 2) {
                // 选择下一个
                List<ElsCourseChapterItem> temps = mChapterItemList.get(mCurrentSelectGroupPosition).getChildren();
                if (mCurrentSelectChildPosition < temps.size() - 1){
                    groupPosition = mCurrentSelectGroupPosition;
                    listPosition = mCurrentSelectChildPosition + 1;
                }else if(mCurrentSelectGroupPosition < mChapterItemList.size() -1){
                    groupPosition = mCurrentSelectGroupPosition + 1;
                    listPosition = 0;
                }else {
                    groupPosition = mCurrentSelectGroupPosition;
                    listPosition = mCurrentSelectChildPosition;
                }
            }
            List<ElsCourseChapterItem> temps = mChapterItemList.get(groupPosition).getChildren();
            if (temps != null) {
                // Playing forces the chapter list open even if the user had folded it.
                mChapterExpandableLv.setVisibility(View.VISIBLE);
                step2CourseStudy(temps.get(listPosition), listPosition, groupPosition);
            }
        }
    }

    //检查没完成的资源,如果都完成了就返回null
    private ElsCourseChapterItem checkUnCompleteSco() {
        // Scans groups and then items in order and stops at the first item not COMPLETED; when
        // none is found, the saved unfinished positions keep their old values.
        ElsCourseChapterItem result = null;
        String finishType;
        List<ElsCourseChapterItem> temp;
        if (mChapterItemList != null) {
            for (int i = 0; i < mChapterItemList.size(); i++) {
                temp = mChapterItemList.get(i).getChildren();
                if (temp != null) {
                    for (int k = 0; k < temp.size(); k++) {
                        finishType = temp.get(k).getFinishStatus();
                        if (!"COMPLETED".equals(finishType)) {
                            mUncompleteScoGroupPosition = i;
                            mUncompleteScoChildPosition = k;
                            result = temp.get(k);
                            break;
                        }
                    }
                }
                if (result != null) {
                    break;
                }
            }
        }
        return result;
    }


    //保存当前点击的课程章节小节的资源的position和groupposition
    private void saveCurrentSelectChapterPosition(int childChapterPosition, int groupChapterPosition) {
        // Child comes first in the parameters, the reverse of the adapter's group-and-child order
        // in the click callback.
        mCurrentSelectChildPosition = childChapterPosition;
        mCurrentSelectGroupPosition = groupChapterPosition;
    }

    public void clearSelectChapterPostion() {
        //清空保存变量
        mCurrentSelectChildPosition = -1;
        mCurrentSelectGroupPosition = -1;
        //adapter可能尚未创建
        if (mChapterListAdapter != null){
            mChapterListAdapter.setSelected(-1, -1);
            mChapterListAdapter.notifyDataSetChanged();
        }
    }

    //获取到pretest数据
    @Override
    public void loadPretestData(OpenCoursePaper result) {
        // Already answered opens the result screen in look mode; otherwise the pre-test screen
        // opens.
        StudyLogUtils.saveStudyLog("ENTER_COURSE_PRETEST");
        if (result.getHasAnswers()) {
            Intent intent = new Intent(getActivity(), ElsExamResultActivity.class);
            intent.putExtra("openCoursePaper", result);
            intent.putExtra("isBefore", true);
            intent.putExtra("lookExamResult", true);
            intent.putExtra("courseId", mCourseId);
            startActivityForResult(intent, 510);
        } else {
            Intent intent = new Intent(getActivity(), ElsBeforeCourseActivity.class);
            intent.putExtra("openCoursePaper", result);
            intent.putExtra("courseId", mCourseId);
            startActivityForResult(intent, 510);
        }
    }

    @Override
    public void showNoExamDialog() {
        // Reloads without direct start, then opens the next step when the user confirms; if that
        // happens before showChapterList has replaced mStepList, the list is the empty one from
        // initData and nothing opens.
        updateStepsAndItems(mCourseInfo, false,true);
        new TbcDialog.Builder().context(getActivity())
                               .setContent(R.string.els_no_pretest_hint)
                               .setBtnList(new String[]{getString(R.string.ok)})
                               .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                                   @Override
                                   public void itemSelected(String btnText, int index, Dialog dialog) {
                                       if (index == 0) {
                                           dialog.dismiss();
                                           startCurrentStep();
                                       }
                                   }
                               })
                               .build()
                               .show();
    }

    //获取到loadPosttestData数据
    @Override
    public void loadPosttestData(OpenCoursePaper result) {
        StudyLogUtils.saveStudyLog("ENTER_COURSE_EXAM");
        //已作答则显示考试结果
        if (result.getHasAnswers()) {
            Intent intent = new Intent(getActivity(), ElsExamResultActivity.class);
            intent.putExtra("openCoursePaper", result);
            intent.putExtra("isBefore", false);
            // Whether the result may be viewed comes from the paper here, while the pre-test
            // always passes true.
            intent.putExtra("lookExamResult", result.getLookExamResult());
            intent.putExtra("courseId", mCourseId);

            if(mCourseInfo.getStepToGetScore().equals("COURSE_EXAM")) {
                intent.putExtra("COURSE_EXAM", mCourseInfo.getStepToGetScore());
            }
            // The score is attached in both branches; the scoring-step extra is added only when
            // the exam gives the score.
            intent.putExtra("score", mCourseInfo.getScore());

            startActivityForResult(intent, 510);
        } else {
            //跳转到课后考试页
            Intent intent = new Intent(getActivity(), ElsAfterCourseActivity.class);
            intent.putExtra("courseId", mCourseId);

            if(mCourseInfo.getStepToGetScore().equals("COURSE_EXAM")) {
                intent.putExtra("COURSE_EXAM", mCourseInfo.getStepToGetScore());
            }
            intent.putExtra("score", mCourseInfo.getScore());

            intent.putExtra("openCoursePaper", result);
            startActivityForResult(intent, 510);
        }
    }


    /**
     * 显示微课
     */
    public void showMicroCourse(ElsPlayerResult result){
        // Title, type and launch file come from the item last opened in step2CourseStudy; course
        // and SCO ids come from the player result.
        Intent intent = new Intent(getActivity(), ElsMicroActivity.class);
        intent.putExtra(RESOURCE_TITLE, resourceTitle);
        intent.putExtra(COURSE_ID, result.getElsCourseInfo().getId());
        intent.putExtra(SCO_ID, result.getElsScoInfo().getScoId());
        intent.putExtra(CREATE_CORPCODE, result.getElsCourseInfo().getCreateCorpCode());
        intent.putExtra(RESOURCE_TYPE, resourceType);
        intent.putExtra(LAUNCHFILE_ID, launchFileId);
        startActivityForResult(intent, 511);
    }

    /**
     * Builds id names from the step type, e.g. "COURSE_EXAM" becomes "posttest", giving
     * els_detail_study_posttest_status_img and els_detail_study_posttest_layout, then sets the
     * icon and clickability for the lock state.
     */
    private void setStepsLockAndFinishStatus(String stepType,
                                             String finishStatus,
                                             boolean isPretest,
            boolean hasAllStudy,
            String courseStandard) {
        try {
            String stepName = getViewType(stepType);
            String statusImgStr = "els_detail_study_" + stepName + "_status_img";
            int statusImgId = R.id.class.getField(statusImgStr).getInt(null);
            ImageView statusImg = (ImageView) mFragmentView.findViewById(statusImgId);
            String layoutStr = "els_detail_study_" + stepName + "_layout";
            int layoutId = R.id.class.getField(layoutStr).getInt(null);
            LinearLayout layout = (LinearLayout) mFragmentView.findViewById(layoutId);
            // A course that is not selected is locked in every step, whatever the step's status.
            if (!mIsCourseSelected) {
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setBackground(getResources().getDrawable(R.drawable.els_lock));
                layout.setClickable(false);
            } else {
                if ("COMPLETE".equals(finishStatus)) {
                    // The host is told only when the course-study icon was not yet visible, so the
                    // callback fires as the row turns done rather than on every refresh.
                    if ("COURSE_COURSE_STUDY".equals(stepType)
                            && hasAllStudy
                            && statusImg.getVisibility()!= View.VISIBLE){
                        mStudyFragmentListener.onStatusImgChangeToElsOk();
                    }
                    //如果完成了,就显示完成了并且可以点击
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setBackground(getResources().getDrawable(R.drawable.els_ok));
                    layout.setClickable(true);
                } else if ("DOING".equals(finishStatus)) {
                    // An open step shows no icon and can be tapped.
                    statusImg.setVisibility(View.GONE);
                    layout.setClickable(true);
                } else if (("NOT_START".equals(finishStatus)
                        || (finishStatus == null)) && !isPretest) {
                    //scorm标准下章节全部学完时,评估可直接进入
                    if (courseStandard.contains("SCORM")
                            && hasAllStudy
                            && "COURSE_EVALUATE".equals(stepType)){
                        statusImg.setVisibility(View.GONE);
                        layout.setClickable(true);
                        for (ElsCourseStep step :mStepList){
                            if ("COURSE_COURSE_STUDY".equals(step.getAppType())){
                            }
                        }
                    }else {
                        statusImg.setVisibility(View.VISIBLE);
                        statusImg.setBackground(getResources().getDrawable(R.drawable.els_lock));
                        layout.setClickable(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unknown type gives "", and a null type makes the string switch throw, which the caller's
     * catch absorbs.
     */
    private String getViewType(String step) {
        String result = "";
        switch (step) {
            case "COURSE_PRETEST":
                result = "pretest";
                break;
            case "COURSE_COURSE_STUDY":
                result = "course_study";
                break;
            case "COURSE_EVALUATE":
                result = "course_evaluate";
                break;
            case "COURSE_EXAM":
                result = "posttest";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * The host activity must implement this, because onAttach casts the context to it.
     */
    public interface StudyFragmentListener {
        /**
         * 1:点击章节进入学习/ 2: 点击评估或课后考试
         */
        void onItemStepClick();

        /**
         * 点击章节
         */
        void onScoClick(String resourceId, String launch, Double studyTime);

        /**
         * 回调课程各步骤的完成状态
         *
         * @param courseStatus 课程状态
         * @param isCourseNotStart 第一个步骤是否尚未开始
         */
        void onCourseCompleted(ElsCourseStatus courseStatus, boolean isCourseNotStart);

        /**
         * 图标状态变成elsok
         */
        void onStatusImgChangeToElsOk();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are released, so view work must not run until the view
        // is created again.
        unbinder.unbind();
    }
}
