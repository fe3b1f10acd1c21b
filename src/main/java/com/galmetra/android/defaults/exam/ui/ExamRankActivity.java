/*
 * Shows the ranking board for one exam: onCreate reads the exam id from the launching intent, sets
 * up the list adapter and the title-bar scroll effect, and then asks the presenter for rank data.
 * The presenter answers through the three ExamRankView callbacks, which fill the current user's
 * row, the exam summary (participant count and full mark) and the ranking list. While the page
 * scrolls, the title bar goes from transparent with white text to an opaque white bar with black
 * text over a distance equal to its own height, and the status bar switches to match.
 */
package com.galmetra.android.defaults.exam.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.exam.adapter.ExamRankAdapter;
import com.galmetra.android.defaults.exam.domain.ExamRankResultInfo;
import com.galmetra.android.defaults.exam.domain.ExamRankingsInfo;
import com.galmetra.android.defaults.exam.presenter.ExamRankPresenter;
import com.galmetra.android.defaults.exam.util.ExamUtil;
import com.galmetra.android.defaults.exam.view.ExamRankView;
import com.galmetra.android.mc.comp.scrollview.HomeScrollViewExtend;
import com.galmetra.android.mc.comp.scrollview.NestListView;

import java.util.List;

/**
 * 考试排行榜页面.
 */
public class ExamRankActivity extends BaseMVPActivity<ExamRankPresenter>  implements ExamRankView {
    @BindView(R.id.exam_rank_user_rank_tv)
    TextView mUserRankTv;
    @BindView(R.id.exam_rank_user_face_iv)
    ImageView mUserFaceIv;
    @BindView(R.id.exam_rank_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.exam_rank_user_score_tv)
    TextView mUserScoreTv;
    @BindView(R.id.exam_rank_participations_count_tv)
    TextView mParticipationsCountTv;
    @BindView(R.id.exam_rank_full_mark_tv)
    TextView mFullMarkTv;
    @BindView(R.id.exam_rank_listview)
    NestListView mListview;
    @BindView(R.id.exam_rank_scrollview_layout)
    HomeScrollViewExtend mScrollviewLayout;
    @BindView(R.id.exam_rank_title_rl)
    RelativeLayout mTitleLayout;
    @BindView(R.id.exam_rank_tilte_tv)
    TextView mTitleTv;
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    private ExamRankAdapter mRankAdapter;
    private String examId;

    /** 标题栏布局高度. */
    private int titleRlHeight;

    @Override
    protected ExamRankPresenter initPresenter() {
        return new ExamRankPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_rank_activity);
        // Order matters: the adapter must exist before loadData, because the presenter's callbacks
        // write into mRankAdapter.
        initData();
        initComponents();
        loadData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    private void initData() {
        // Null if the intent carries no "examId" extra; the value is passed to the presenter as
        // is.
        examId = getIntent().getStringExtra("examId");
    }

    private void initComponents() {
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs only once: the listener removes itself so the height is read from
                        // the first real layout. Only then is the scroll listener installed, so
                        // titleRlHeight is always measured before any scroll callback uses it.
                        mTitleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        titleRlHeight = mTitleLayout.getHeight();

                        mScrollviewLayout.setScrollViewListener(
                                new HomeScrollViewExtend.ScrollViewListener() {
                                    @Override
                                    public void onScrollChanged(HomeScrollViewExtend scrollView,
                                            int x,
                                            int y, int oldx, int oldy) {
                                        ResourcesUtils.getColor(R.color.themeColor);
                                        // At the top (y <= 0) the bar has no background and uses a
                                        // white title and back icon; the status bar goes
                                        // transparent.
                                        if (y <= 0) {
                                            mTitleLayout.setBackgroundDrawable(null);
                                            mTitleLayout.setAlpha(1);
                                            setStatusBarWithScroll(0);
                                            mTitleTv.setTextColor(ResourcesUtils.getColor(R.color.white));
                                            mReturnBtn.setImageResource(R.drawable.app_return_btn_white);
                                        } else if (y > 0 && y <= titleRlHeight) {
                                            float p =  y / (float) titleRlHeight;
                                            float alpha = p * 255;
                                            setStatusBarWithScroll((int) alpha);
                                            mTitleLayout
                                                    .setBackgroundColor(
                                                            ResourcesUtils.getColor(R.color.white));
                                            mTitleLayout.setAlpha(p);
                                            mTitleTv.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
                                            mReturnBtn.setImageResource(R.drawable.app_return_btn_black);
                                        } else {
                                            setStatusBarWithScroll(255);
                                            mTitleLayout.setAlpha(1);
                                            mTitleLayout.setBackgroundColor(
                                                    (ResourcesUtils
                                                            .getColor(R.color.white)));
                                            mTitleTv.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
                                            mReturnBtn.setImageResource(R.drawable.app_return_btn_black);
                                        }

                                    }
                                });
                    }
                });

        initFinishBtn(mReturnBtn);
        mListview.setFocusable(false);
        mRankAdapter = new ExamRankAdapter(this);
        mListview.setAdapter(mRankAdapter);
    }

    private void loadData() {
        mPresenter.getRankInfo(examId);
    }

    @Override
    public void showCurrentUserRankInfo(ExamRankResultInfo rankResultInfo) {
        int currentUserRank = rankResultInfo.getCurrentUserRank();
        // A rank of 0 means no rank, and the placeholder string is shown instead of "0".
        if (currentUserRank == 0) {
            mUserRankTv.setText(R.string.exam_rank_no_value);
        } else {
            mUserRankTv.setText(String.valueOf(currentUserRank));
        }

        // Null means the user has no score, and the placeholder is shown.
        Double currentUserMark = rankResultInfo.getCurrentUserMark();
        if (null == currentUserMark) {
            mUserScoreTv.setText(R.string.exam_rank_no_value);
        } else {
            mUserScoreTv.setText(ResourcesUtils.getString(R.string.exam_rank_score_value,
                    ExamUtil.formatScore(currentUserMark)));
        }

        // Name and avatar come from the application's logged-in user, not from the rank response.
        mUserNameTv.setText(MainApplication.getUserName());
        ImageLoader.setHeadRoundImageView(mUserFaceIv, MainApplication.getFaceUrl(), this);
    }

    @Override
    public void showExamInfo(ExamRankResultInfo rankResultInfo) {
        mParticipationsCountTv.setText(ResourcesUtils.getString(R.string.exam_participations_count,
                rankResultInfo.getJoinCount()));
        // A missing full mark is shown as 0.
        final Double totalMake = rankResultInfo.getTotalMake();
        mFullMarkTv.setText(ResourcesUtils.getString(R.string.exam_full_marks,
                ExamUtil.formatScore(totalMake != null ? totalMake : 0)));
    }

    @Override
    public void showRankList(List<ExamRankingsInfo> rankingLisInfo) {
        // Hands the whole list to the adapter, which replaces what the list shows.
        mRankAdapter.updateData(rankingLisInfo);
    }

    /**
    * @Description :根据滚动情况需改状态栏
    */
    public void setStatusBarWithScroll(int alpha) {
        if (alpha == 0) {
            // The transparent style is posted to this thread's looper, so it is applied after the
            // current callback returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtil.setTransparentForImageViewInFragment(ExamRankActivity.this,
                            null);

                }
            });
        } else {
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        }

    }
}
