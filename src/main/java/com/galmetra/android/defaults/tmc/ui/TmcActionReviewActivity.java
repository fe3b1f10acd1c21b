/*
 * Review screen for a micro course. It lists the course's items through TmcActionReviewListAdapter
 * and handles what happens when one is tapped. Tapping an unlocked item opens an evaluation screen
 * or a web page, chosen by its source type. Tapping a locked item shows either an unlock dialog or
 * a dialog explaining why it cannot be unlocked. Unlocking, fetching the score and deleting the
 * course go through TmcActionReviewPresenter, which reports back through the TmcActionReviewView
 * methods. The adapter reports load completion through ReviewHandler, and that message turns the
 * delete button on or off.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.tmc.adapter.TmcActionReviewListAdapter;
import com.galmetra.android.defaults.tmc.constants.TmcConstants;
import com.galmetra.android.defaults.tmc.domain.TmcCourseSco;
import com.galmetra.android.defaults.tmc.presenter.TmcActionReviewPresenter;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.android.defaults.tmc.view.TmcActionReviewView;
import com.galmetra.android.mc.comp.image.LoadingView;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.num.RoundTool;
import com.galmetra.android.mc.util.DensityUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.ResUtils;

import java.math.BigDecimal;

public class TmcActionReviewActivity extends BaseMVPActivity<TmcActionReviewPresenter> implements
        TmcActionReviewView {

    /**
     * Both are read from the launching Intent and are null if the caller left out the "courseId"
     * or "courseName" extra.
     */
    private String mMicroCourseId, mMicroCourseName;
    private TmcActionReviewListAdapter mReviewListAdapter;
    private Context mContext;
    /**
     * mCurrentScore is filled in by showUnlockDialog and stays null until an unlock dialog has
     * been shown.
     */
    private TextView mDeleteBtn, mCurrentScore;
    private ReviewHandler mHandler;
    /**
     * These point at views inside the unlock dialog shown most recently, so the presenter's score
     * callbacks update that dialog. They stay null until the first unlock dialog is shown.
     */
    private LoadingView mUnlockDialogLoadingView;
    private Button mUnlockOkBtn;

    @Override
    protected TmcActionReviewPresenter initPresenter() {
        return new TmcActionReviewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmc_action_review);
        // initData must run first, because initComponents passes the course id, name and handler
        // into the title and the adapter.
        initData();
        initComponents();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        mMicroCourseName = intent.getStringExtra("courseName");
        mMicroCourseId = intent.getStringExtra("courseId");

        // Built on the main thread inside onCreate, so the no-argument Handler uses the main
        // looper and handleMessage can touch views safely.
        mHandler = new ReviewHandler();
    }

    private void initComponents() {
        ImageView return_btn = (ImageView) findViewById(R.id.return_btn);
        if (return_btn != null) {
            return_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        TextView titleTv = (TextView) findViewById(R.id.tmc_review_title_tv);
        if (titleTv != null) {
            titleTv.setText(mMicroCourseName);
        }

        // Unlike the other views, this one is not null-checked, so the layout must contain
        // right_btn.
        mDeleteBtn = (TextView) findViewById(R.id.right_btn);
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteCourseDialog();
            }
        });

        TbcListView listView = (TbcListView) findViewById(R.id.tmc_review_listview);
        if (listView != null) {
            mReviewListAdapter = new TmcActionReviewListAdapter(listView, mMicroCourseId, mHandler,
                    mContext);
            //获得数据
            listView.setAdapter(mReviewListAdapter);
            // Starts the first load. The adapter later reports completion through mHandler.
            mReviewListAdapter.updateData(true);
            mReviewListAdapter.setOnScoItemClickListener(new TmcActionReviewListAdapter.OnScoItemClickListener() {
                @Override
                public void onLockedItemClick(boolean isTotalCourseAllCompleted,
                        TmcCourseSco courseSco) {
                    // A locked item can be unlocked only after the whole course is complete and
                    // the item has an unlock credit. A missing credit means the item cannot be
                    // unlocked by design. An incomplete course shows the task-uncompleted dialog
                    // instead.
                    if (isTotalCourseAllCompleted) {
                        if (courseSco.getParentUnlockCredit() == null) {
                            showUnlockUnAvailableDialog(UnlockUnavailableReason.SYSTEM_DESIGN);
                        } else {
                            // The dialog must be shown before the score is requested, because it
                            // sets mCurrentScore and mUnlockDialogLoadingView, and the score
                            // callbacks write into those fields.
                            showUnlockDialog(courseSco);
                            mPresenter.getUserAvailableScore();
                        }
                    } else {
                        showUnlockUnAvailableDialog(UnlockUnavailableReason.TASK_UNCOMPLETED);
                    }
                }

                @Override
                public void onUnLockedItemClick(TmcCourseSco courseSco, String courseCoverUrl) {
                    // Items without material info are ignored. So is any source type not matched
                    // below.
                    if (courseSco.getMaterialInfo() == null) {
                        return;
                    }
                    String sourceType = courseSco.getMaterialInfo().getSourceType();
                    if ("COURSE_EVALUATE".equals(sourceType)) {
                        // 课程评价, sourceType = COURSE_EVALUATE;
                        Intent intent = new Intent(mContext, TmcEvaluateActivity.class);
                        intent.putExtra("courseId", mMicroCourseId);
                        intent.putExtra("courseName", mMicroCourseName);
                        intent.putExtra("coverImgUrl", courseCoverUrl);
                        startActivity(intent);
                    } else if ("summary".equals(sourceType)) {
                        // 课程简介，sourceType = summary
                        String title = ResUtils.INSTANCE
                                .getString(R.string.tmc_course_detail_title);
                        // The course summary is a web page. Its link is the protocol plus the
                        // current environment host, followed by a path that carries the session id
                        // and the course id.
                        String host = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost();
                        String params = "/mobile/html/mobile/tmCourse.index.do?eln_session_id="
                                + MainApplication.getSessionId() + "#/sgwk/viewDetails/" + mMicroCourseId;
                        String link = host + params;
                        ExtensionsKt.intent2TbcWeb(mContext, title, link, null);
                    } else if ("EVALUATION".equals(sourceType)
                            || "QUESTIONNAIRE".equals(sourceType)
                            || "EXAM".equals(sourceType)
                            || "MICRO_COURSE".equals(sourceType)) {
                        // sourceType = EVALUATION||QUESTIONNAIRE||EXAM||MICRO_COURSE
                        String title = mMicroCourseName;
                        // These four types share the link builder in TmcUtil and use the course
                        // name as the page title.
                        String link = TmcUtil
                                .getTmcLink(sourceType, mMicroCourseId, courseSco.getParentTaskId(),
                                        courseSco.getResourceId(),
                                        courseSco.getMaterialInfo().getMaterialId());
                        ExtensionsKt.intent2TbcWeb(mContext, title, link, null);
                    } else if ("MICRO_WEBSITE".equals(sourceType)) {
                        String link = TmcUtil
                                .getTmcLink(sourceType, mMicroCourseId, courseSco.getParentTaskId(),
                                        courseSco.getResourceId(),
                                        courseSco.getMaterialInfo().getMaterialId());
                        // Unlike the four types above, the micro-website page gets no title.
                        ExtensionsKt.intent2TbcWeb(mContext, null, link, null);
                    }
                }
            });
        }
    }

    /**
     * Explains why a locked item cannot be unlocked. The reason picks the background image and
     * which of the two OK buttons is visible.
     */
    private void showUnlockUnAvailableDialog(final UnlockUnavailableReason reason) {
        final UnlockUnavailableDialog unavailableDialog = new UnlockUnavailableDialog(mContext,
                R.style.app_dialog_with_shadow_theme);
        // show() must come first, because the dialog's layout is set in its onCreate, which show()
        // triggers. Before that, findViewById would find nothing.
        unavailableDialog.show();
        RelativeLayout dialogLayout = (RelativeLayout) unavailableDialog
                .findViewById(R.id.tmc_review_unlock_unavailable_dialog_layout);
        int dialogWidth = DensityUtils.getScreenWidth(mContext);
        // Height is width divided by 1.4. For example, a 1080 px wide screen gives round(771.43) =
        // 771.
        int dialogHeight = (int) Math.round((dialogWidth / 1.4));
        dialogLayout
                .setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth, dialogHeight));
        ImageView bgIv = (ImageView) unavailableDialog
                .findViewById(R.id.tmc_review_unlock_unavailable_dialog_bg_iv);
        if (UnlockUnavailableReason.TASK_UNCOMPLETED.equals(reason)) {
            bgIv.setImageResource(R.drawable.tmc_unavailable_lock_uncompleted_dialog_bg);
        } else {
            bgIv.setImageResource(R.drawable.tmc_unavailable_lock_sys_dialog_bg);
        }

        // One third of the dialog width, with a height of width / 4.5. For 1080 px this gives 360
        // by 80. The bottom margin is round(771 / 6.0) = round(128.5) = 129.
        int okBtnWidth = (int) Math.round((dialogWidth / 3.0));
        int okBtnHeight = (int) Math.round((okBtnWidth / 4.5));
        final Button tmcUnlockSysDialogOkBtn = (Button) unavailableDialog
                .findViewById(R.id.tmc_review_unlock_sys_dialog_ok_btn);
        final Button tmcUnlockUncompleteDialogOkBtn = (Button) unavailableDialog
                .findViewById(R.id.tmc_review_unlock_uncompleted_dialog_ok_btn);

        if (UnlockUnavailableReason.TASK_UNCOMPLETED.equals(reason)) {
            tmcUnlockSysDialogOkBtn.setVisibility(View.GONE);
            tmcUnlockUncompleteDialogOkBtn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams okBtnParam = (RelativeLayout.LayoutParams) tmcUnlockUncompleteDialogOkBtn
                    .getLayoutParams();
            okBtnParam.width = okBtnWidth;
            okBtnParam.height = okBtnHeight;
            okBtnParam.bottomMargin = (int) Math.round((dialogHeight / 6.0));
            tmcUnlockUncompleteDialogOkBtn.setLayoutParams(okBtnParam);
        } else {
            tmcUnlockUncompleteDialogOkBtn.setVisibility(View.GONE);
            tmcUnlockSysDialogOkBtn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams okBtnParam = (RelativeLayout.LayoutParams) tmcUnlockSysDialogOkBtn
                    .getLayoutParams();
            okBtnParam.width = okBtnWidth;
            okBtnParam.height = okBtnHeight;
            okBtnParam.bottomMargin = (int) Math.round((dialogHeight / 6.0));
            tmcUnlockSysDialogOkBtn.setLayoutParams(okBtnParam);
        }

        // Both buttons get a dismiss listener, but only the one made visible above can be tapped.
        tmcUnlockSysDialogOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unavailableDialog.dismiss();
            }
        });

        tmcUnlockUncompleteDialogOkBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        unavailableDialog.dismiss();
                    }
                });

    }

    /**
     * Asks the user to spend credit on unlocking an item. It is only reached when
     * getParentUnlockCredit is non-null, which the doubleValue call below depends on.
     */
    public void showUnlockDialog(final TmcCourseSco tmcCourseSco) {
        final UnlockDialog unlockDialog = new UnlockDialog(mContext,
                R.style.app_dialog_with_shadow_theme);
        unlockDialog.show();
        ImageView userIv = (ImageView) unlockDialog.findViewById(R.id.tmc_unlock_dialog_user_head);
        String userHeadUrl = MainApplication.getFaceUrl();
        ImageLoader.setHeadRoundImageView(userIv, userHeadUrl, mContext);
        mUnlockDialogLoadingView = (LoadingView) unlockDialog
                .findViewById(R.id.tmc_unlock_dialog_loading_view);

        mCurrentScore = (TextView) unlockDialog.findViewById(R.id.tmc_unlock_dialog_current_score);

        TextView unlockScore = (TextView) unlockDialog
                .findViewById(R.id.tmc_unlock_dialog_unlock_score);
        // The cost is shown as a whole number rounded to the nearest integer. For example, 12.5
        // becomes 13.
        unlockScore.setText("" + Math.round(tmcCourseSco.getParentUnlockCredit().doubleValue()));

        // Kept in a field so that setUnlockOkBtnEnable can enable it once the presenter allows it.
        mUnlockOkBtn = (Button) unlockDialog.findViewById(R.id.tmc_unlock_dialog_ok_btn);
        mUnlockOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request, so the presenter's later hint or list
                // update appears on the review screen itself.
                unlockDialog.dismiss();
                mPresenter
                        .unlockCourseItem(mMicroCourseId, tmcCourseSco.getParentUnlockCredit(),
                                tmcCourseSco.getParentTaskId());
            }
        });

        Button cancelBtn = (Button) unlockDialog.findViewById(R.id.tmc_unlock_dialog_cancel_btn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unlockDialog.dismiss();
            }
        });

        View closeBtn = unlockDialog.findViewById(R.id.tmc_unlock_dialog_dismiss_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unlockDialog.dismiss();
            }
        });

    }

    public void showDeleteCourseDialog() {
        final DeleteCourseDialog deleteCourseDialog = new DeleteCourseDialog(mContext,
                R.style.app_dialog_with_shadow_theme);
        deleteCourseDialog.show();
        RelativeLayout dialogLayout = (RelativeLayout) deleteCourseDialog
                .findViewById(R.id.tmc_review_delete_course_dialog_layout);
        int dialogWidth = DensityUtils.getScreenWidth(mContext);
        // Same sizing as the unlock-unavailable dialog. The button row is width / 12 high, which
        // is 90 px at 1080. Its bottom margin is round(771 / 4.5) = 171.
        int dialogHeight = (int) Math.round((dialogWidth / 1.4));
        dialogLayout
                .setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth, dialogHeight));

        LinearLayout btnLayout = (LinearLayout) deleteCourseDialog
                .findViewById(R.id.tmc_delete_course_btn_layout);
        RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams) btnLayout
                .getLayoutParams();
        int btnLayoutHeight = (int) Math.round((dialogWidth / 12.0));
        btnLayoutParams.width = dialogWidth;
        btnLayoutParams.height = btnLayoutHeight;
        btnLayoutParams.bottomMargin = (int) Math.round((dialogHeight / 4.5));
        btnLayout.setLayoutParams(btnLayoutParams);

        Button okBtn = (Button) deleteCourseDialog.findViewById(R.id.tmc_delete_course_ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCourseDialog.dismiss();
                // Deletion is delegated to the presenter. Leaving the screen after success happens
                // through backToOptionalCourseActivity.
                mPresenter.removeSelectMicroCourse(mMicroCourseId);
            }
        });

        Button cancelBtn = (Button) deleteCourseDialog
                .findViewById(R.id.tmc_delete_course_cancel_btn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCourseDialog.dismiss();
            }
        });

    }

    /**
     * Receives load-completion messages from the adapter. Any other message code, or a message
     * without a data bundle, is ignored.
     */
    private class ReviewHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TmcConstants.REVIEW_LOAD_COMPLETED) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    // A missing flag reads as false, which leaves the delete button enabled. A
                    // course that is entirely complete cannot be deleted.
                    boolean isTotalCourseAllCompleted = bundle
                            .getBoolean(TmcConstants.REVIEW_ISTOTALCOURSEALLCOMPLETED);
                    if (isTotalCourseAllCompleted) {
                        mDeleteBtn.setEnabled(false);
                    } else {
                        mDeleteBtn.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public void backToOptionalCourseActivity() {

        Intent intent = new Intent();
        intent.setClass(this, TmcMainActivity.class);
        // If TmcMainActivity is already in the back stack, CLEAR_TOP finishes the activities above
        // it and brings it to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The task and detail screen is reached through its static instance field and finished if
        // one is set, so that it is not left behind this one.
        if (TmcCourseMultitaskAndDetailsActivity.instance != null) {
            TmcCourseMultitaskAndDetailsActivity.instance.finish();
        }
        finish();
    }

    @Override
    public void showGetScoreLodingView() {
        // These score callbacks may arrive when no unlock dialog has been shown yet, so the null
        // checks skip them in that case.
        if (mUnlockDialogLoadingView != null) {
            mUnlockDialogLoadingView.show();
        }
    }

    @Override
    public void hideGetScoreLodingView() {
        if (mUnlockDialogLoadingView != null) {
            mUnlockDialogLoadingView.dismiss();
        }
    }

    @Override
    public void setUnlockOkBtnEnable() {
        if (mUnlockOkBtn != null) {
            mUnlockOkBtn.setEnabled(true);
        }
    }

    @Override
    public void showAvailableScore(double credit) {
        if (mCurrentScore != null) {
            // Passes RoundTool a scale of 2 and half-up rounding before the score is displayed.
            double score = RoundTool.roundDouble(credit, 2, BigDecimal.ROUND_HALF_UP);
            mCurrentScore.setText(String.valueOf(score));
        }
    }

    @Override
    public void updateList() {
        if (mReviewListAdapter != null) {
            mReviewListAdapter.updateData(true);
        }
    }

    @Override
    public void showUnlockSuccessHints(String errorMsg) {
        ActivityUtils.showMiddleShortToast(mContext, errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list is requested again each time the
        // screen returns to the foreground, and it picks up changes made in the screens it opened.
        if (mReviewListAdapter != null) {
            mReviewListAdapter.updateData(true);
        }
    }

    /**
     * Picks the background image and the OK button in showUnlockUnAvailableDialog.
     */
    private enum UnlockUnavailableReason {
        TASK_UNCOMPLETED,
        SYSTEM_DESIGN
    }

    /**
     * Its layout is set only in onCreate, so its views exist only after show().
     */
    private class UnlockUnavailableDialog extends Dialog {

        Context context = null;

        public UnlockUnavailableDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.tmc_review_unlock_unavailable_dialog);
        }
    }

    private class UnlockDialog extends Dialog {

        Context context = null;

        public UnlockDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.tmc_review_unlock_dialog);
            // Fills the available-score text with the credit from GlobalData when the dialog is
            // first created. The presenter's later showAvailableScore updates a separate view.
            TextView tvScoreAvailable = (TextView) findViewById(R.id.tmc_unlock_dialog_score_text);
            if (tvScoreAvailable != null) {
                tvScoreAvailable.setText(ResUtils.INSTANCE
                        .getString(R.string.tmc_unlock_score_available,
                                GlobalData.getInstance().getCredit()));
            }
        }
    }

    private class DeleteCourseDialog extends Dialog {

        Context context = null;

        public DeleteCourseDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.tmc_review_delete_course_dialog);
        }
    }
}
