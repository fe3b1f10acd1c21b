/*
 * Fills a course summary screen from a serialized course record passed in the fragment arguments.
 * newInstance stores the record and onCreate reads it back. onCreateView binds the views and hands
 * control to initComponents, which writes the text rows, hides rows whose data is absent, loads
 * the rich-text sections into web views and builds the teacher and capability lists. The title row
 * toggles between a collapsed and an expanded state. The flag mIntroduceExpanded is shared by
 * initComponents and the click handler, and the first toggle during setup leaves the screen
 * collapsed.
 */
package com.galmetra.android.defaults.els.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.app.business.comp.TbcRatingBar;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.QualityRel;
import com.galmetra.android.defaults.app.mapper.SkillRel;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.view.FullyLinearLayoutManager;
import com.galmetra.android.defaults.els.adapter.ElsCapabilityAdapter;
import com.galmetra.android.defaults.els.adapter.ElsDetailCapabilityAdapter;
import com.galmetra.android.defaults.els.adapter.ElsTeacherSeriesCourseAdapter;
import com.galmetra.android.defaults.els.domain.TeacherListInfo;
import com.galmetra.android.defaults.els.presenter.ElsDetailSummaryPresenter;
import com.galmetra.biz.task.utils.FlowLayoutManager;
import com.galmetra.android.defaults.els.view.ElsDetailSummaryView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.utils.ResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情介绍Fragment
 */

public class ElsDetailSummaryFragment extends BaseMVPFragment<ElsDetailSummaryPresenter> implements
    ElsDetailSummaryView {

    @BindView(R.id.els_introduce_teacher)
    TextView mTeacherTv;
    @BindView(R.id.els_introduce_learn_time)
    TextView mLearnTimeTv;
    @BindView(R.id.els_introduce_study_number)
    TextView mStudyNumberTv;
    @BindView(R.id.els_introduce_credit)
    TextView mCreditTv;
    @BindView(R.id.els_introduce_term_of_praise_count)
    TextView mPraiseCountTv;
    @BindView(R.id.els_introduce_term_of_completion)
    TextView mCompletionTv;
    @BindView(R.id.els_introduce_course_name)
    TextView mCourseNameTv;
    @BindView(R.id.els_introduce_evaluated_score_tv)
    TextView mEvaluateScoreTv;
    @BindView(R.id.els_introduce_teacher_courses_layout)
    LinearLayout mTeacherCoursesLayout;
    @BindView(R.id.els_introduce_lecturer_series_recyclerView)
    RecyclerView mTeacherSeriesRecyclerView;
    @BindView(R.id.els_introduce_expand_icon_iv)
    ImageView mExpandIcon;
    @BindView(R.id.els_introduce_course_ratingBar)
    TbcRatingBar mRatingBar;

    /**
     * Each of the four rich-text sections pairs a web view with its enclosing layout. The layout
     * is hidden when the matching course field is empty, so a web view is loaded only when there
     * is content for it.
     */
    @BindView(R.id.els_introduce_course_sense_web_view)
    BridgeWebView mCourseSenseWebView;
    @BindView(R.id.els_intro_course_sense_layout)
    LinearLayout mCourseSenseLayout;

    @BindView(R.id.els_introduce_course_object_web_view)
    BridgeWebView mCourseObjectWebView;
    @BindView(R.id.els_intro_course_object_layout)
    LinearLayout mCourseObjectLayout;

    @BindView(R.id.els_introduce_course_target_web_view)
    BridgeWebView mCourseTargetWebView;
    @BindView(R.id.els_intro_course_target_layout)
    LinearLayout mCourseTargetLayout;

    @BindView(R.id.els_introduce_course_outline_web_view)
    BridgeWebView mCourseOutlineWebView;
    @BindView(R.id.els_intro_course_outline_layout)
    LinearLayout mCourseOutlineLayout;

    /**
     * Compact chip list of top qualities, shown while the summary is collapsed. When top qualities
     * exist, the detail list below takes its place once the summary is expanded.
     */
    @BindView(R.id.els_intro_capability_rc)
    RecyclerView mCapabilityRc;
    @BindView(R.id.els_intro_introduction_layout)
    LinearLayout mIntroductionLayout;

    @BindView(R.id.els_introduce_name_layout)
    RelativeLayout mNameLayout;

    @BindView(R.id.tvElsIntroCourseFee)
    TextView tvElsIntroCourseFee;

    @BindView(R.id.tvElsIntroCourseType)
    TextView tvElsIntroCourseType;

    /**
     * Detail list of skill and quality groups. It gets an adapter only when at least one group has
     * entries.
     */
    @BindView(R.id.els_detail_intro_capability_rc)
    RecyclerView mCapabilityDetailRc;

    /**
     * Set inside the runnable posted by measureLineCount: 2 when the title wraps past one line, 1
     * otherwise. It is read only within that runnable.
     */
    private int mCourseNameTvHeight = 0;

    /**
     * Root of the inflated layout. It is the binding target and the view returned to the
     * framework.
     */
    private View mFragmentView;

    @BindView(R.id.tvElsIntroCourseDuration)
    TextView tvElsIntroCourseDuration;
    @BindView(R.id.tvElsIntroCourseCodeVersion)
    TextView tvElsIntroCourseCodeVersion;
    @BindView(R.id.tvElsIntroCourseInteraction)
    TextView tvElsIntroCourseInteraction;
    @BindView(R.id.tvElsIntroCourseLanguage)
    TextView tvElsIntroCourseLanguage;
    @BindView(R.id.tvElsIntroCourseCategory)
    TextView tvElsIntroCourseCategory;
    @BindView(R.id.tvElsPublishDate)
    TextView tvElsPublishDateCourse;

    //课程基本信息
    private ElsCourseInfo mCourseInfo;
    //老师列表数据
    private List<TeacherListInfo> mTeacherListInfo;
    //老师列表适配器
    private ElsTeacherSeriesCourseAdapter mTeacherCourseAdapter;
    //是否点击展开更多
    private boolean mIntroduceExpanded = true;

    /**
     * Kept from the bind call in onCreateView so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;

    /**
     * The base class calls this hook to create the presenter, which receives this fragment as its
     * view.
     */
    @Override
    protected ElsDetailSummaryPresenter initPresenter() {
        return new ElsDetailSummaryPresenter(this);
    }

    /**
     * Puts the record in the arguments bundle under the same key that onCreate reads, so it
     * survives the system recreating the fragment. The record must be Serializable for
     * putSerializable to accept it.
     */
    public static ElsDetailSummaryFragment newInstance(ElsCourseInfo elsCourseInfo) {

        ElsDetailSummaryFragment fragment = new ElsDetailSummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseInfo", elsCourseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built with newInstance: without an arguments bundle,
        // getArguments returns null and the next line throws. A null course inside the bundle is
        // tolerated, since initComponents checks mCourseInfo before every read.
        Bundle arguments = getArguments();
        mCourseInfo = (ElsCourseInfo) arguments.getSerializable("courseInfo");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.els_intro_fragment_new2, container, false);
        // Binding must come before initComponents, because that method writes to the bound fields
        // straight away.
        unbinder = ButterKnife.bind(this, mFragmentView);
        initComponents();
        return mFragmentView;
    }


    private void initComponents() {

        // With no title, the text view keeps whatever text the layout gives it.
        if (mCourseInfo != null && StringUtils.isNotEmpty(mCourseInfo.getCourseTitle())) {
            mCourseNameTv.setText(mCourseInfo.getCourseTitle());
        }

        // The whole title row acts as the expand/collapse toggle.
        mNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntroduceExpandState();
            }
        });

        // 课程感
        String courseSense = "";
        if (mCourseInfo != null && StringUtils.isNotEmpty(mCourseInfo.getMeaning())) {
            courseSense = mCourseInfo.getMeaning();
        }
        // The section is shown only for a non-empty meaning. The same show-or-hide pattern follows
        // for audience, objectives and outline.
        if (StringUtils.isNotEmpty(courseSense)) {
            mCourseSenseLayout.setVisibility(View.VISIBLE);
            setupBridgeWebView(mCourseSenseWebView, courseSense);
        } else {
            mCourseSenseLayout.setVisibility(View.GONE);
        }

        // 课程对象
        String courseObject = mCourseInfo != null ? mCourseInfo.getOrientObj() : "";
        if (StringUtils.isNotEmpty(courseObject)) {
            mCourseObjectLayout.setVisibility(View.VISIBLE);
            setupBridgeWebView(mCourseObjectWebView, courseObject);
        } else {
            mCourseObjectLayout.setVisibility(View.GONE);
        }

        // 课程目标
        String courseTarget = mCourseInfo != null ? mCourseInfo.getObjectives() : "";
        if (StringUtils.isNotEmpty(courseTarget)) {
            mCourseTargetLayout.setVisibility(View.VISIBLE);
            setupBridgeWebView(mCourseTargetWebView, courseTarget);
        } else {
            mCourseTargetLayout.setVisibility(View.GONE);
        }

        // 课程提要
        String courseOutline = mCourseInfo != null ? mCourseInfo.getOutline() : "";
        if (StringUtils.isNotEmpty(courseOutline)) {
            mCourseOutlineLayout.setVisibility(View.VISIBLE);
            setupBridgeWebView(mCourseOutlineWebView, courseOutline);
        } else {
            mCourseOutlineLayout.setVisibility(View.GONE);
        }

        // 评分
        if (mCourseInfo != null && mCourseInfo.getAvgPoint() != null) {
            // Scores above 5 are clamped so the bar and the label agree. For example, 6.3 becomes
            // 5.0 and the label reads "5.0", while 4.5 is shown as is. A missing score gives an
            // empty bar and "0".
            Float avgPoint = mCourseInfo.getAvgPoint();
            if (avgPoint > 5.0f) {
                avgPoint = 5.0f;
            }
            mRatingBar.setRating(avgPoint);
            mEvaluateScoreTv.setText(String.valueOf(avgPoint));
        } else {
            mRatingBar.setRating(0f);
            mEvaluateScoreTv.setText("0");
        }

        // 主讲老师
        if (mCourseInfo != null && StringUtils.isNotEmpty(mCourseInfo.getTeacher())) {
            // A missing value here falls back to the els_teacher_null string inside the same
            // template, so the row stays visible. Teacher, learning time, credit and completion
            // condition all follow this rule.
            mTeacherTv.setText(ResourcesUtils
                .getString(R.string.els_lecturer, mCourseInfo.getTeacher()));
        } else {
            mTeacherTv.setText(ResourcesUtils
                .getString(R.string.els_lecturer,
                    getString(R.string.els_teacher_null)));
        }

        // 学习时长
        if (mCourseInfo != null && mCourseInfo.getCoursePeriod() != null) {
            // The period is turned into plain text before formatting, so a period of 30 fills the
            // template with "30".
            mLearnTimeTv.setText(getString(R.string.els_course_detail_learning_time,
                String.valueOf(mCourseInfo.getCoursePeriod())));
        } else {
            mLearnTimeTv.setText(getString(R.string.els_course_detail_learning_time,
                getString(R.string.els_teacher_null)));
        }

        // 学习人数
        if (mCourseInfo != null && mCourseInfo.getSelectCount() != 0) {
            // A count of zero and a missing course both show "0".
            mStudyNumberTv.setText(String.valueOf(mCourseInfo.getSelectCount()));
        } else {
            mStudyNumberTv.setText("0");
        }

        // 学分
        if (mCourseInfo != null && mCourseInfo.getScore() != null) {
            mCreditTv.setText(getString(R.string.els_course_detail_credit,
                String.valueOf(mCourseInfo.getScore())));
        } else {
            mCreditTv.setText(getString(R.string.els_course_detail_credit,
                getString(R.string.els_teacher_null)));
        }

        // 点赞数
        if (mCourseInfo != null && mCourseInfo.getPraiseCount() != null) {
            mPraiseCountTv.setText(String.valueOf(mCourseInfo.getPraiseCount()));
        } else {
            mPraiseCountTv.setText("0");
        }

        // 完成条件
        if (mCourseInfo != null && StringUtils.isNotEmpty(mCourseInfo.getStepToGetScore())) {
            // Known step codes map to localized labels. Any other non-empty code is placed raw in
            // the template, so a code "X" appears as "X".
            if ("COURSE_COURSE_STUDY".equals(mCourseInfo.getStepToGetScore())) {
                mCompletionTv.setText(ResourcesUtils
                    .getString(R.string.els_complete_condition, getString(R.string.course_study)));
            } else if ("COURSE_EVALUATE".equals(mCourseInfo.getStepToGetScore())) {
                mCompletionTv.setText(ResourcesUtils
                    .getString(R.string.els_complete_condition, getString(R.string.course_evaluate)));
            } else if ("COURSE_EXAM".equals(mCourseInfo.getStepToGetScore())) {
                mCompletionTv.setText(ResourcesUtils
                    .getString(R.string.els_complete_condition, getString(R.string.test_after_class)));
            } else {
                mCompletionTv.setText(ResourcesUtils
                    .getString(R.string.els_complete_condition, mCourseInfo.getStepToGetScore()));
            }
        } else {
            mCompletionTv.setText(ResourcesUtils
                .getString(R.string.els_complete_condition, getString(R.string.els_teacher_null)));
        }

        // From here on, a row is hidden entirely when its value is missing, unlike the rows above
        // that show a placeholder.
        if (mCourseInfo != null && StringUtils.isNotEmpty(mCourseInfo.getCourseDuration())) {
            tvElsIntroCourseDuration.setText(ResUtils.INSTANCE
                    .getString(R.string.els_course_duration,mCourseInfo.getCourseDuration()));
            tvElsIntroCourseDuration.setVisibility(View.VISIBLE);
        }else {
            tvElsIntroCourseDuration.setVisibility(View.GONE);
        }

        if (mCourseInfo != null && mCourseInfo.getCourseDetail() != null && StringUtils.isNotEmpty(mCourseInfo.getCourseDetail().getLanguage())){
            // Only "CHINESE" maps to 中文. Any other non-empty language code is shown as 英文.
            tvElsIntroCourseLanguage.setText(
                    ResUtils.INSTANCE.getString(R.string.els_course_language,
                            "CHINESE".equals(mCourseInfo.getCourseDetail().getLanguage())?"中文":"英文"));
            tvElsIntroCourseLanguage.setVisibility(View.VISIBLE);
        }else{
            tvElsIntroCourseLanguage.setVisibility(View.GONE);
        }

        // Only a null price hides this row. A zero price is still formatted and shown.
        if (mCourseInfo != null && mCourseInfo.getCourseDetail() != null && mCourseInfo.getCourseDetail().getPrice() != null){
            tvElsIntroCourseFee.setText(
                    ResUtils.INSTANCE.getString(R.string.els_course_fee,mCourseInfo.getCourseDetail().getPrice()));
            tvElsIntroCourseFee.setVisibility(View.VISIBLE);
        }else{
            tvElsIntroCourseFee.setVisibility(View.GONE);
        }

        if (mCourseInfo != null && mCourseInfo.getCourseDetail() != null && StringUtils.isNotEmpty(mCourseInfo.getCourseDetail().getCourseType())){
            String courseType = mCourseInfo.getCourseDetail().getCourseType();
            String courseTypeName = "";
            // An unrecognised type falls to the default branch and leaves the name empty. The row
            // is still shown, with an empty value.
            switch (courseType){
                case "AUDIO":
                    courseTypeName = "音频";
                    break;
                case "VIDEO":
                    courseTypeName = "视频";
                    break;
                case "DOCUMENTS":
                    courseTypeName = "文档";
                    break;
                case "FLASH":
                    courseTypeName = "FLASH";
                    break;
                default:
                    break;
            }
            tvElsIntroCourseType.setText(ResUtils.INSTANCE.getString(R.string.els_course_type,courseTypeName));
            tvElsIntroCourseType.setVisibility(View.VISIBLE);
        } else {
            tvElsIntroCourseType.setVisibility(View.GONE);
        }

        if (mCourseInfo != null && mCourseInfo.getCourseDetail() != null && StringUtils.isNotEmpty(mCourseInfo.getCourseDetail().getVersionCode())){
            tvElsIntroCourseCodeVersion.setText(ResUtils.INSTANCE.getString(R.string.els_course_code_version, mCourseInfo.getCourseDetail().getVersionCode()));
            tvElsIntroCourseCodeVersion.setVisibility(View.VISIBLE);
        } else {
            tvElsIntroCourseCodeVersion.setVisibility(View.GONE);
        }

        // An interactivity of 0 hides the row. Any other value, including a negative one, is
        // formatted into it.
        if (mCourseInfo != null && mCourseInfo.getCourseDetail() != null && mCourseInfo.getCourseDetail().getInteractivity() != 0){
            tvElsIntroCourseInteraction.setText(ResUtils.INSTANCE.getString(R.string.els_course_interaction, mCourseInfo.getCourseDetail().getInteractivity()));
            tvElsIntroCourseInteraction.setVisibility(View.VISIBLE);
        } else {
            tvElsIntroCourseInteraction.setVisibility(View.GONE);
        }

        if (mCourseInfo != null && StringUtils.isNotEmpty(mCourseInfo.getCategoryName())){
            tvElsIntroCourseCategory.setText(ResUtils.INSTANCE.getString(R.string.els_course_category, mCourseInfo.getCategoryName()));
            tvElsIntroCourseCategory.setVisibility(View.VISIBLE);
        } else {
            tvElsIntroCourseCategory.setVisibility(View.GONE);
        }

        // Skipped when there is no course info. The publish date is formatted as
        // year-month-day, e.g. 2023-05-07 for a millis value on that day in the device time zone.
        if (mCourseInfo != null) {
            tvElsPublishDateCourse.setText(ResUtils.INSTANCE.getString(R.string.els_course_publish_date, TimeUtils.millis2String(mCourseInfo.getPublishDate(), new SimpleDateFormat("yyyy-MM-dd"))));
        }

        // The teacher section is only ever made visible here. When the list is null or empty, it
        // keeps the visibility its layout defines.
        if (mCourseInfo != null && mCourseInfo.getTeacherList() != null && mCourseInfo.getTeacherList().size() > 0) {
            mTeacherCoursesLayout.setVisibility(View.VISIBLE);
            mTeacherListInfo = mCourseInfo.getTeacherList();
            mTeacherSeriesRecyclerView.setFocusable(false);

            LinearLayoutManager teacherLayoutManager = new FullyLinearLayoutManager(getActivity());
            mTeacherSeriesRecyclerView.setLayoutManager(teacherLayoutManager);
            // The adapter receives this fragment along with the teacher list.
            mTeacherCourseAdapter = new ElsTeacherSeriesCourseAdapter(this, mTeacherListInfo);
            mTeacherSeriesRecyclerView.setAdapter(mTeacherCourseAdapter);
        }
        // This runs while mIntroduceExpanded is still true, so it takes the collapse branch: a
        // one-line title and a down arrow. The flag then becomes false, so the first tap expands.
        setIntroduceExpandState();

        //技能与素质
        List<Map<String,List<String>>> listData = new ArrayList<>();
        if (mCourseInfo != null&& mCourseInfo.getDescListVO()!=null ){
            // Each group becomes a one-entry map from the group name to the names of its items.
            // Skills are added before qualities, so listData holds at most two maps. For example,
            // two skill items and no quality items give a single map from the skill name to a
            // two-element list.
            if (mCourseInfo.getDescListVO().getSkillRel()!=null && mCourseInfo.getDescListVO().getSkillRel().size() >0){
                Map<String,List<String>> map3 = new HashMap<>();
                List<String> childList3 = new ArrayList<>();
                for (SkillRel item : mCourseInfo.getDescListVO().getSkillRel()) {
                    childList3.add(item.getQualityName());
                }
                map3.put(mCourseInfo.getDescListVO().getSkillName(),childList3);
                listData.add(map3);
            }


            if (mCourseInfo.getDescListVO().getQualityRel()!=null && mCourseInfo.getDescListVO().getQualityRel().size() >0){
                Map<String,List<String>> map2 = new HashMap<>();
                List<String> childList2 = new ArrayList<>();
                for (QualityRel item : mCourseInfo.getDescListVO().getQualityRel()) {
                    childList2.add(item.getQualityName());
                }
                map2.put(mCourseInfo.getDescListVO().getQualityName(),childList2);
                listData.add(map2);
            }

            //胜任力
            if(mCourseInfo.getDescListVO().getTopQualities()!=null && mCourseInfo.getDescListVO().getTopQualities().size() >0){
                // This runs after setIntroduceExpandState, so on first display with top qualities
                // this list ends visible, matching the collapsed state.
                ElsCapabilityAdapter capabilityAdapter = new ElsCapabilityAdapter(mCourseInfo.getDescListVO().getTopQualities());
                mCapabilityRc.setLayoutManager(new FlowLayoutManager());
                mCapabilityRc.setAdapter(capabilityAdapter);
                mCapabilityRc.setVisibility(View.VISIBLE);
            } else {
                mCapabilityRc.setVisibility(View.GONE);
            }

        }

        if (!listData.isEmpty()){
            // Called with hasNotIntroduce false, so the expand icon is made visible whatever the
            // title's line count.
            measureLineCount(mCourseNameTv, false);
            mCapabilityDetailRc.setLayoutManager(new LinearLayoutManager(mContext));
            ElsDetailCapabilityAdapter courseDetailCapabilityAdapter= new ElsDetailCapabilityAdapter( listData);
            mCapabilityDetailRc.setAdapter(courseDetailCapabilityAdapter);
        }

    }

    /**
     * Loads one HTML fragment into the given web view and sends any link the user follows to
     * intent2TbcWeb.
     */
    private void setupBridgeWebView(BridgeWebView bridgeWebView, String str) {
        // Content is loaded as inline UTF-8 HTML.
        bridgeWebView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL has been handled, so the inline HTML
                // stays on screen. The link itself opens through intent2TbcWeb with the current
                // context.
                ExtensionsKt.intent2TbcWeb(mContext, null, url, null);
                return true;
            }
        });
    }


    /**
     * 适时更新课程标题textView的字数校验
     * @param content
     * @param hasNotIntroduce 是否没有课程简介
     */
    private void measureLineCount(final TextView content, final boolean hasNotIntroduce) {
        // run is use to set visibility, because view must measure
        content.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getLineCount returns 0 until the TextView has a layout, which is why the
                    // check waits for the posted run. A title on two or more lines counts as 2.
                    // The icon is hidden only for a single-line title when hasNotIntroduce is
                    // true. Any exception is printed and dropped, leaving the icon as it was.
                    if (content.getLineCount() > 1) {
                        mCourseNameTvHeight = 2;
                    } else {
                        mCourseNameTvHeight = 1;
                    }
                    if (mCourseNameTvHeight == 1 && hasNotIntroduce) {
                        mExpandIcon.setVisibility(View.GONE);
                    } else {
                        mExpandIcon.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //点击介绍的整个块切换介绍详情
    //设置介绍详情按钮的展开和收起
    private void setIntroduceExpandState() {
        // The flag records the state the view is in when the call starts; false means collapsed,
        // so this branch expands. The capability lists are swapped only when top qualities exist.
        // Otherwise only the title and the icon change.
        if (!mIntroduceExpanded) {

            if (mCourseInfo!=null && mCourseInfo.getDescListVO()!=null&&mCourseInfo.getDescListVO().getTopQualities()!=null && mCourseInfo.getDescListVO().getTopQualities().size() >0){
                mCapabilityRc.setVisibility(View.GONE);
                mCapabilityDetailRc.setVisibility(View.VISIBLE);
            }
            // Integer.MAX_VALUE lifts the line limit so the full title can wrap.
            mCourseNameTv.setMaxLines(Integer.MAX_VALUE);
            mExpandIcon.setImageResource(R.drawable.els_introduce_expand_icon_up);

        } else {
            if (mCourseInfo!=null &&mCourseInfo.getDescListVO()!=null && mCourseInfo.getDescListVO().getTopQualities()!=null && mCourseInfo.getDescListVO().getTopQualities().size() >0){
                mCapabilityRc.setVisibility(View.VISIBLE);
                mCapabilityDetailRc.setVisibility(View.GONE);
            }
            mCourseNameTv.setMaxLines(1);
            mExpandIcon.setImageResource(R.drawable.els_introduce_expand_icon_down);
        }
        // Flipping the flag last makes each call a toggle: true collapses and leaves false, and
        // false expands and leaves true.
        mIntroduceExpanded = !mIntroduceExpanded;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The fragment's view fields must not be used again until
        // onCreateView binds them anew.
        unbinder.unbind();
    }

}
