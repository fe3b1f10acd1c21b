/*
 * Shows one course's detail screen: a cover that gives way to a video player, a pager of summary,
 * study, comment and optional material pages, and an action button that either selects the course
 * or starts the current study step. onCreate wires the tabs, the button and the menu, then asks
 * ElsDetailNewPresenter for the course. The presenter answers through the ElsDetailNewView
 * callbacks, which cache the latest ElsCourseInfo and the select state in fields. Clicks in the
 * study fragment reach onScoClick, whose play data comes back through playSco or one of the other
 * play callbacks. finish reports the course id and the select state to the caller.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.els.adapter.ElsDetailPagerAdapter;
import com.galmetra.android.defaults.els.constants.ElsCourseStatus;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.presenter.ElsDetailNewPresenter;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.lib.base.dao.CourseStudyLogBean;
import com.galmetra.android.defaults.els.view.ElsDetailNewView;
import com.galmetra.android.defaults.els.widget.ElsMoreMenu;
import com.galmetra.android.defaults.els.widget.ElsSeekBar;
import com.galmetra.android.mc.character.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 选修课程详情：封面与播放器、简介/章节/评论/资料四个页签、选课或学习按钮
 */
public class ElsDetailNewActivity extends BaseMVPActivity<ElsDetailNewPresenter>
        implements ElsDetailNewView, ElsDetailStudyFragment.StudyFragmentListener {

    LinearLayout mRootLayout;
    AliyunVodPlayerView mAliyunVodPlayerView;
    TextView mPlayerLoadingView;
    ImageView mCourseCoverImg;
    ImageView mBackBtn;
    TextView mLookHandout;
    RelativeLayout mLookHandoutLayout;
    ImageView mMenuBtn;
    RelativeLayout mHeadLayout;
    TextView mIntroduceTitle;
    ImageView mIntroduceCursor;
    LinearLayout mIntroduceLayout;
    TextView mChapterTitle;
    ImageView mChapterCursor;
    LinearLayout mChapterLayout;
    TextView mDiscussTitle;
    LinearLayout llElsDetailDataParent;
    TextView tvElsDetailDataTitle;
    ImageView tvElsDetailDataCursor;
    ImageView mDiscussCursor;
    LinearLayout mCommentLayout;
    LinearLayout mIntroduceLl;
    LinearLayout mTabLayout;
    TextView mLectureTitle;
    LinearLayout mLectureLl;
    X5WebView mLectureWebview;
    ViewPager mViewPager;
    LinearLayout mFragmentContentLayout;
    RelativeLayout mActionLayout;
    Button mActionBtn;
    Button mActionExtraBtn;
    RelativeLayout mAudioLayout;
    ImageView mAudioAnimIv;
    LinearLayout mAudioControlLayout;
    ImageView mAudioPlayBtn;
    TextView mAudioCurrentTimeTv;
    TextView mAudioTotalTimeTv;
    ElsSeekBar mAudioSeekBar;
    LinearLayout mElsDetailActionPortView;

    /** 本次进入详情是否已记录签到与进入学习 */
    public boolean isStudySignIn;

    private String mCourseId;
    /**
     * Latest course data. It is replaced by showFragments, showCourseBaseInfo and a non-null
     * updateCourseInfo, and is null before the first of these, which the action button and the
     * collect menu entry check for.
     */
    private ElsCourseInfo mCourseInfo;
    /**
     * True while the course is unselected. It is set only by updateSelectState and read by the
     * action button and by finish.
     */
    private boolean mUnselected;
    private boolean mNeedApproval;
    /**
     * Study page kept so the action button and presenter callbacks can reach it; null until
     * showFragments runs.
     */
    private ElsDetailStudyFragment mStudyFragment;

    @Override
    protected ElsDetailNewPresenter initPresenter() {
        return new ElsDetailNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_detail_new_activity);
        ButterKnife.bind(this);
        initFinishBtn(mBackBtn);
        // Every presenter call below uses this id; a missing extra leaves it null.
        mCourseId = getIntent().getStringExtra("courseId");
        // Tab order must match the fragment order in showFragments, because each tab's index is
        // used as the pager page. The fourth tab maps to page 3, which exists only when reference
        // material is present.
        LinearLayout[] tabs = {mIntroduceLayout, mChapterLayout, mCommentLayout, llElsDetailDataParent};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> mViewPager.setCurrentItem(index));
        }
        mActionBtn.setOnClickListener(v -> {
            if (mCourseInfo == null) {
                return;
            }
            // An unselected course goes to the presenter's limit check together with the approval
            // flag. A selected one switches to page 1, the study fragment, and starts its current
            // step.
            if (mUnselected) {
                mPresenter.checkCourseIfLimited(mCourseId, mNeedApproval);
            } else if (mStudyFragment != null) {
                mViewPager.setCurrentItem(1);
                mStudyFragment.startCurrentStep();
            }
        });
        mMenuBtn.setOnClickListener(v -> new ElsMoreMenu(this, type -> {
            if (type == ElsMoreMenu.COLLECT && mCourseInfo != null) {
                // A null hasCollect counts as not collected, so the request sends COLLECTION; a
                // true value sends CANCEL.
                boolean collected = mCourseInfo.getHasCollect() != null && mCourseInfo.getHasCollect();
                mPresenter.collectionOrCancelCourse(mCourseId, collected ? "CANCEL" : "COLLECTION");
            } else if (type == ElsMoreMenu.LIKE) {
                mPresenter.praisedOrCancelCourse(mCourseId);
            } else if (type == ElsMoreMenu.REMOVE) {
                mPresenter.removeSelectedCourse(mCourseId);
            } else if (type == ElsMoreMenu.DOWNLOAD) {
                startActivity(new Intent(this, ElsDownloadNewActivity.class).putExtra("courseInfo", mCourseInfo)
                        .putExtra("courseId", mCourseId).putExtra("from", "ELS_DETAIL"));
            }
        }).show());
        mPresenter.getCourseInfo(mCourseId);
    }

    @Override
    public void showFragments(ElsCourseInfo courseInfo) {
        mCourseInfo = courseInfo;
        List<Fragment> fragments = new ArrayList<>();
        // Pages 0 to 2 are always summary, study and comments, in the same order as the tabs.
        fragments.add(ElsDetailSummaryFragment.newInstance(courseInfo));
        mStudyFragment = ElsDetailStudyFragment.newInstance(courseInfo);
        fragments.add(mStudyFragment);
        fragments.add(ElsDetailCommentFragment.newInstance(mCourseId, true));
        // The material page and its tab appear only for a non-empty reference list; with none, the
        // pager has three pages.
        if (courseInfo.getCourseReferenceList() != null && !courseInfo.getCourseReferenceList().isEmpty()) {
            fragments.add(new ElsDetailDataFragment(courseInfo.getCourseReferenceList()));
            llElsDetailDataParent.setVisibility(View.VISIBLE);
        } else {
            llElsDetailDataParent.setVisibility(View.GONE);
        }
        // A limit equal to the page count (4 with materials, 3 without) keeps every page alive, so
        // the study fragment held in mStudyFragment is never torn down while the pager scrolls.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new ElsDetailPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void showCourseBaseInfo(ElsCourseInfo courseInfo) {
        mCourseInfo = courseInfo;
        // Builds a study log record and stores it in the static StudyLogUtils.logBean, replacing
        // any earlier one, so code outside this activity can read it.
        CourseStudyLogBean logBean = new CourseStudyLogBean();
        logBean.setCourseId(courseInfo.getId());
        logBean.setCourseCode(courseInfo.getCourseCode());
        logBean.setCourseTitle(courseInfo.getCourseTitle());
        logBean.setCourseStandard(courseInfo.getCourseStandard());
        StudyLogUtils.logBean = logBean;
        ImageLoader.setImageView(mCourseCoverImg, courseInfo.getCoverImgUrl(), R.drawable.els_cover_default_transverse_img, this);
    }

    @Override
    public void updateCourseInfo(ElsCourseInfo courseInfo) {
        // A null update is ignored and the previous course info is kept.
        if (courseInfo != null) {
            mCourseInfo = courseInfo;
        }
    }

    @Override
    public void updateSelectState(boolean isUnselected, boolean needApproval, String applyStatus) {
        mUnselected = isUnselected;
        mNeedApproval = needApproval;
        // Unselected shows the apply label when approval is needed and the select label otherwise.
        // Selected shows the pending label only when applyStatus is APPLYING, and the start label
        // in every other case; for example, false with a null applyStatus gives the start label.
        if (isUnselected) {
            mActionBtn.setText(needApproval ? "申请学习" : "选课");
        } else if ("APPLYING".equals(applyStatus)) {
            mActionBtn.setText("审批中");
        } else {
            mActionBtn.setText("开始学习");
        }
    }

    @Override
    public void updateStudyFragment(boolean isStudyStarted, boolean isTaskCompleted) {
        // Does nothing until showFragments has created the study fragment and course info exists.
        if (mStudyFragment != null && mCourseInfo != null) {
            mStudyFragment.updateStepsAndItems(mCourseInfo, isStudyStarted, isTaskCompleted);
        }
    }

    @Override
    public void playSco(ElsPlayerResult playerInfo) {
        // The Sco URL is used whenever Sco info is present, even if that URL is null; the course
        // URL is used only when Sco info is null.
        String url = playerInfo.getElsScoInfo() != null ? playerInfo.getElsScoInfo().getVideoUrl()
                : playerInfo.getElsCourseInfo().getVideoUrl();
        mCourseCoverImg.setVisibility(View.GONE);
        mAliyunVodPlayerView.setVisibility(View.VISIBLE);
        mAliyunVodPlayerView.setVideoUrl(url);
        mAliyunVodPlayerView.start();
    }

    @Override
    public void showMicroCourse(ElsPlayerResult playerResult) {
        // Micro courses are shown by the study fragment rather than the player, and the call is
        // dropped if that fragment does not exist yet.
        if (mStudyFragment != null) {
            mStudyFragment.showMicroCourse(playerResult);
        }
    }

    @Override
    public void playNoVideoUrlCourse(ElsPlayerResult playResult, Double duarationTime) {
        // Both no-URL cases only show a toast; the result and duration arguments are unused.
        ToastUtils.showShort(R.string.els_url_isnull);
    }

    @Override
    public void playNoVideoUrlScoCourse(ElsPlayerResult playResult) {
        ToastUtils.showShort(R.string.els_url_isnull);
    }

    @Override
    public void playAudioCourse(ElsPlayerResult playResult) {
        mAudioLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSourseUrl(String playAddress) {
    }

    @Override
    public void collectionOrCancelCourse(Boolean isCollection) {
        // Stores the new state so the next COLLECT choice sends the opposite request.
        mCourseInfo.setHasCollect(isCollection);
    }

    @Override
    public void collectionOrCancelCourseSuccess(String successDialog) {
        if (StringUtils.isNotEmpty(successDialog)) {
            ToastUtils.showShort(successDialog);
        }
    }

    @Override
    public void praisedOrCancelCourseSuccess(Boolean isPraise) {
        mCourseInfo.setHasPraised(isPraise);
    }

    @Override
    public void changeChapterView(boolean isPrevious, boolean isNext) {
    }

    @Override
    public void showApplyCourseTip(ElsCourseInfo courseInfo) {
        ToastUtils.showShort("已提交申请");
    }

    @Override
    public void showSelectCourseTip(ElsCourseInfo courseInfo) {
        ToastUtils.showShort("选课成功");
    }

    @Override
    public void showRemoveCourseTip(ElsCourseInfo courseInfo) {
        ToastUtils.showShort("已移除课程");
    }

    @Override
    public void showAbortRecommendResult(boolean success) {
    }

    @Override
    public void showRecommendResult(boolean success) {
    }

    @Override
    public void completeNewbieTask() {
    }

    @Override
    public void onItemStepClick() {
    }

    @Override
    public void onScoClick(String resourceId, String launch, Double studyTime) {
        // Sends the resource id and study time with this course's id and standard; launch is
        // unused.
        mPresenter.loadCoursePlayData(mCourseId, resourceId, studyTime, mCourseInfo.getCourseStandard());
    }

    @Override
    public void onCourseCompleted(ElsCourseStatus courseStatus, boolean isCourseNotStart) {
    }

    @Override
    public void onStatusImgChangeToElsOk() {
    }

    @Override
    public void finish() {
        // Sets result code 513 with the course id and hasSelectCourse, the negation of
        // mUnselected, before super.finish so the caller receives them. A course never reported as
        // unselected returns true.
        setResult(513, new Intent().putExtra("courseId", mCourseId).putExtra("hasSelectCourse", !mUnselected));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }
}
