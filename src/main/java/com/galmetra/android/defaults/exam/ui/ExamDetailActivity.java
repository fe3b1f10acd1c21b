/*
 * Shows one exam's detail and post-exam review page, and drives the steps to start, resume or
 * review that exam. onResume asks the presenter for the exam using the id from the intent. The
 * presenter calls back showExamDetail, which fills the info rows and derives isHasMark and
 * viewAnswer; mBottomShowStatus then builds the bottom buttons from those two values. Starting
 * runs a fixed chain: startExam, checkIfFaceDetection, checkIfSmsVerify, checkIfElectroincSign and
 * finally the presenter's enterMyExamPaper, whose reply arrives in enterMyExamPaperResult. Both
 * paper replies pass through checkExamPagerResult, are stored as weak data under one shared key,
 * and are handed to the exam web page through a component call with a bundle.
 */
package com.galmetra.android.defaults.exam.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.ExamPagerBean;
import com.galmetra.android.defaults.exam.domain.IntentFromEvent;
import com.galmetra.android.defaults.exam.presenter.ExamDetailPresenter;
import com.galmetra.android.defaults.exam.util.ExamUtil;
import com.galmetra.android.defaults.exam.view.ExamDetailView;
import com.galmetra.android.defaults.exam.view.ExamVerificationCodePop;
import com.galmetra.android.defaults.exam.view.SignatureView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.bean.FaceRecognitionType;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.constant.ExamBizConstant;
import com.galmetra.lib.base.net.BaseResponse;
import com.galmetra.lib.base.utils.DateUtils;
import com.galmetra.lib.base.utils.FaceVerificationUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WeakDataExtKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 考试详情/考后回顾整页
 */
public class ExamDetailActivity extends BaseMVPActivity<ExamDetailPresenter> implements ExamDetailView {

    private static final String TAG = "ExamDetailActivity";

    /**
     * Holds the four tip rows (prevent capture, prevent switch, verify code, verify face);
     * showExamDetail hides the whole block when all four rows are gone.
     */
    @BindView(R.id.llExamDetailTips)
    LinearLayout mExamDetailTipsLayout;

    /**
     * Switches the signature panel between the small portrait layout and the full-screen landscape
     * layout, depending on the current orientation.
     */
    @BindView(R.id.ivResize)
    ImageView mIvResize;
    /**
     * Background of the signature panel; the two resize methods swap its drawable.
     */
    @BindView(R.id.flSignViewBg)
    FrameLayout mSignBgView;
    /**
     * This icon and the clear text below are shown only while the pad holds a stroke, as reported
     * by the pad's status listener; both wipe the pad.
     */
    @BindView(R.id.ivClear)
    ImageView mIvClear;
    @BindView(R.id.tvClear)
    TextView mTvClear;
    /**
     * Clears the pad, hides the panel and, when in landscape, goes back to portrait with the small
     * layout.
     */
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    /**
     * Confirm button. Its text colour shows whether a stroke exists, and its click listener is set
     * only when checkIfElectroincSign opens the panel.
     */
    @BindView(R.id.tvOk)
    TextView mTvOk;


    /**
     * Last detail passed to showExamDetail. The start chain and both paper-result callbacks read
     * flags from it, so they rely on a detail having arrived first.
     */
    private ExamInfoNew examInfoNew;
    /**
     * Exam id from the intent extra examId; when it is empty, onResume sends no request and the
     * page stays unfilled.
     */
    private String examID;

    //是否展开折叠
    private boolean mIntroduceExpanded = true;

    //查看答案权限
    private String viewAnswer = "";
    /**
     * True when a score is shown. showExamDetail sets it before calling mBottomShowStatus, which
     * reads it for the review, rank, start and make-up buttons.
     */
    private boolean isHasMark = false;
    @BindView(R.id.tvExamDetailName)
    TextView mTvExamDetailName;
    @BindView(R.id.tvExamDetailProgress)
    TextView mTvExamDetailProgress;
    @BindView(R.id.tvExamDetailPoints)
    TextView mTvExamDetailPoints;
    @BindView(R.id.tvExamDetailStartTime)
    TextView mTvExamDetailStartTime;
    @BindView(R.id.tvExamDetailEndTime)
    TextView mTvExamDetailLatestTime;
    /**
     * Stays in its layout state unless the detail carries a hand-in time, in which case
     * showExamDetail fills it and makes it visible.
     */
    @BindView(R.id.tvExamDetailHandInTime)
    TextView mTvExamDetailHandInTime;
    @BindView(R.id.tvExamDetailDuration)
    TextView mTvExamDetailDuration;
    @BindView(R.id.tvExamDetailPassLine)
    TextView mTvExamDetailPassLine;
    @BindView(R.id.tvExamDetailSupport)
    TextView mTvExamDetailSupport;
    @BindView(R.id.tvExamAnswerMode)
    TextView mTvExamDetailAnswerMode;
    @BindView(R.id.tvExamMultipleChoice)
    TextView mTvExamDetailMultipleChoice;
    @BindView(R.id.tvExamDetailCanMakeUp)
    TextView mTvExamDetailCanMakeUp;
    @BindView(R.id.tvExamDetailCheckAnswer)
    TextView mTvExamDetailCheckAnswer;
    @BindView(R.id.tvExamDetailCredit)
    TextView mTvExamDetailCredit;
    @BindView(R.id.tvExamDetailCertificate)
    TextView mTvExamDetailCertificate;
    @BindView(R.id.tvExamDetailInitiator)
    TextView mTvExamDetailInitiator;
    @BindView(R.id.tvExamDetailExplanation)
    TextView mTvExamDetailExplanation;
    @BindView(R.id.tvExamDetailPreventSwitch)
    TextView mTvExamDetailPreventSwitch;
    @BindView(R.id.tvExamDetailPreventCapture)
    TextView mTvExamDetailPreventCapture;
    @BindView(R.id.tvExamDetailVerifyCode)
    TextView mTvExamDetailVerifyCode;
    @BindView(R.id.tvExamDetailVerifyFace)
    TextView mTvExamDetailVerifyFace;
    @BindView(R.id.imgExamDetailControl)
    ImageView mImgExamDetailControl;
    @BindView(R.id.tvExamDetailControl)
    TextView mTvExamDetailControl;
    @BindView(R.id.rlExamDetailControl)
    LinearLayout mRlExamDetailControl;
    /**
     * Notice area; its folded part below is what setIntroduceExpandState shows or hides.
     */
    @BindView(R.id.llExamDetailNotice)
    LinearLayout mLlExamDetailNotice;
    @BindView(R.id.llExamDetailNoticeHide)
    LinearLayout mLlExamDetailNoticeHide;
    /**
     * Bottom-left button that requests the paper for answer review.
     */
    @BindView(R.id.tvExamDetailLeftBottom)
    TextView mTvExamDetailLeftBottom;
    /**
     * Bottom-middle button that opens the rank page.
     */
    @BindView(R.id.tvExamDetailMiddleBottom)
    TextView mTvExamDetailMiddleBottom;
    /**
     * Small counter under the right button that shows remaining make-up tries as (left/limit).
     */
    @BindView(R.id.tvExamDetailRightBottom)
    TextView mTvExamDetailRightBottom;
    @BindView(R.id.tvExamDetailRight)
    TextView mTvExamDetailRight;
    /**
     * Right action button for starting, make-up or the judging placeholder; mTvExamDetailRight
     * carries its label.
     */
    @BindView(R.id.llExamDetailRight)
    LinearLayout mLlExamDetailRight;
    @BindView(R.id.llExamDetailBottom)
    LinearLayout mLlExamDetailBottom;

    //电子签名控件
    @BindView(R.id.flSinviewContainer)
    FrameLayout mFlSignviewContainer;
    /**
     * Drawing pad; beginSign, getBitmap and clear are used when the signature is confirmed.
     */
    @BindView(R.id.signatureview)
    SignatureView mSignatureView;
    /**
     * Signature panel. The resize methods cast its params to FrameLayout params, so its parent
     * must be a FrameLayout.
     */
    @BindView(R.id.clElecSign)
    ConstraintLayout mSignConstraintLayout;

    /**
     * Divider shown only when both the left and the middle bottom buttons are visible.
     */
    @BindView(R.id.tvExamDetailBottomLine)
    View mTvExamDetailBottomLine;

    /**
     * Set from the detail's needValidate and only ever set to true here. Once set, each later
     * start on this screen asks for an SMS code.
     */
    private boolean isNeedValidate = false;
    /**
     * Built lazily on the first SMS check and reused afterwards; its listener is registered only
     * once, at creation.
     */
    private ExamVerificationCodePop mExamVerificationCodePop;
    /**
     * Photo url kept in a field so that the code popup's listener, registered once, reads the url
     * from the latest start attempt rather than the first.
     */
    private String mCameraPhotoUrl = "";


    @Override
    protected ExamDetailPresenter initPresenter() {
        // The base activity keeps this as mPresenter; the presenter reports back through the
        // ExamDetailView methods implemented here.
        return new ExamDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_detail_activity);
        // initData must run before the first onResume, because onResume decides whether to fetch
        // based on examID.
        initData();
        // initComponents uses the bound views, so it runs only after the layout has been set.
        initComponents();
    }

    private void initData() {
        examID = getIntent().getStringExtra("examId");
    }

    private void initComponents() {
        ImageView return_btn = findViewById(R.id.return_btn);
        // The back button is looked up directly and may be absent from the layout, hence the null
        // check.
        if (null != return_btn) {
            return_btn.setOnClickListener(view -> onBackPressedSupport());
        }
        mRlExamDetailControl.setOnClickListener(view -> setIntroduceExpandState());
        // Called once at startup. The flag starts true, so this first call collapses the notice
        // and flips the flag to false.
        setIntroduceExpandState();
    }

    @Override
    public void onBackPressedSupport() {
        // Posts an IntentFromEvent tagged exam before closing, so subscribers elsewhere learn that
        // the user left this page.
        EventBus.getDefault().post(new IntentFromEvent("exam"));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail on every resume, so returning from the exam page or a verification
        // screen shows fresh status; showExamDetail then runs again on the same views.
        if (!StringUtils.isEmpty(examID)) {
            mPresenter.getViewExam(examID);
        }
    }

    /**
     * The branch tests the state before the call, and the last line flips it, so after each call
     * the flag matches whether the folded notice is visible. Starting from true, the first call
     * hides the notice and sets false; a click then shows it and sets true.
     */
    private void setIntroduceExpandState() {
        if (!mIntroduceExpanded) {
            mLlExamDetailNoticeHide.setVisibility(View.VISIBLE);
            mImgExamDetailControl.setImageResource(R.drawable.els_introduce_expand_icon_up);
            mTvExamDetailControl.setText(ResourcesUtils.getString(R.string.comment_hide));
        } else {
            mLlExamDetailNoticeHide.setVisibility(View.GONE);
            mImgExamDetailControl.setImageResource(R.drawable.els_introduce_expand_icon_down);
            mTvExamDetailControl.setText(ResourcesUtils.getString(R.string.comment_extends));
        }
        mIntroduceExpanded = !mIntroduceExpanded;
    }


    @Override
    public void showExamDetail(ExamInfoNew detail) {
        // Kept for the start and review flows, which read flags from this object after the user
        // taps a button.
        this.examInfoNew = detail;
        mTvExamDetailName.setText(detail.getExamName());
        String examStatus = detail.getExamStatus();
        mTvExamDetailProgress.setText(ExamUtil.getStateName(examStatus));
        // In-progress and judging states colour the status green, and the score too when it is
        // above zero.
        if ("enterexam".equals(examStatus) || "ongoing".equals(examStatus) || "judging".equals(examStatus)) {
            mTvExamDetailProgress.setTextColor(ResourcesUtils.getColor(R.color.exam_green_color));
            if (detail.getMark() > 0) {
                mTvExamDetailPoints.setTextColor(ResourcesUtils.getColor(R.color.exam_green_color));
            }
        } else if ("pass".equals(examStatus)) {
            // With the pass condition hidden, the pass or fail label is removed and the score is
            // drawn in neutral black, so colour does not reveal the result.
            if (null != detail.getHiddenPassCondition() && detail.getHiddenPassCondition()) {
                mTvExamDetailProgress.setVisibility(View.GONE);
                mTvExamDetailPoints.setTextColor(ResourcesUtils.getColor(R.color.black));
            } else {
                mTvExamDetailProgress.setTextColor(ResourcesUtils.getColor(R.color.exam_green_color));
                mTvExamDetailPoints.setTextColor(ResourcesUtils.getColor(R.color.exam_green_color));
            }
        } else if ("notpass".equals(examStatus) || "nopass".equals(examStatus)) {
            if (null != detail.getHiddenPassCondition() && detail.getHiddenPassCondition()) {
                mTvExamDetailProgress.setVisibility(View.GONE);
                mTvExamDetailPoints.setTextColor(ResourcesUtils.getColor(R.color.black));
            } else {
                mTvExamDetailProgress.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
                mTvExamDetailPoints.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
            }
        } else if ("notstart".equals(examStatus)) {
            mTvExamDetailProgress.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
        } else {
            mTvExamDetailProgress.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
        }
        // A score shows when it is above zero and the paper is not being judged, or when it is
        // exactly zero on a notpass result. For example, mark 0 with status pass shows no score,
        // while mark 0 with notpass shows 0.
        if ((detail.getMark() > 0 && !("judging".equals(detail.getExamStatus())))
                || (detail.getMark() == 0 && "notpass".equals(detail.getExamStatus()))) {
            isHasMark = true;
            mTvExamDetailPoints.setVisibility(View.VISIBLE);
            // The number is drawn at size 25 and the unit at size 12, both with SpanUtils' dp flag
            // set to true.
            SpannableStringBuilder spannableString = new SpanUtils()
                    .append(String.valueOf(detail.getMark())).setFontSize(25, true)
                    .append(ResUtils.INSTANCE.getString(R.string.exam_score_unit)).setFontSize(12, true)
                    .create();
            mTvExamDetailPoints.setText(spannableString);
        } else {
            mTvExamDetailPoints.setVisibility(View.GONE);
        }

        // Start and end times are epoch millis, formatted as year-month-day hour:minute.
        String start = DateUtils.transferLongToDate("yyyy-MM-dd HH:mm", detail.getStartTime());
        mTvExamDetailStartTime.setText(ResourcesUtils.getString(R.string.exam_detail_start_time, start));

        String end = DateUtils.transferLongToDate("yyyy-MM-dd HH:mm", detail.getEndTime());
        mTvExamDetailLatestTime.setText(ResourcesUtils.getString(R.string.exam_detail_end_time, end));

        if (null != detail.getHandInTime()) {
            String handInTime = DateUtils.transferLongToDate("yyyy-MM-dd HH:mm", detail.getHandInTime());
            SpannableString text = new SpannableString(ResourcesUtils.getString(R.string.exam_detail_hand_in_time, handInTime));
            // The colour span covers only the last 6 characters of the formatted string, counted
            // from its end, so the highlight depends on how the translated text ends.
            text.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.exam_detail_tip)), text.length() - 6, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvExamDetailHandInTime.setText(text);
            mTvExamDetailHandInTime.setVisibility(View.VISIBLE);
        }

        // A null default length hides the row. Zero means no time limit, and any other value is
        // filled into the duration text.
        if (null != detail.getDefaultExamTimeLength()) {
            StringBuilder duration = new StringBuilder();
            if (detail.getDefaultExamTimeLength() == 0) {
                duration.append(ResourcesUtils.getString(R.string.exam_detail_not_duration));
            } else {
                duration.append(ResourcesUtils.getString(R.string.exam_detail_duration, detail.getDefaultExamTimeLength()));
            }
            // The minimum submission time is appended after a full-width comma only when the flag
            // is on and the time is above zero. For example, 60 and 10 give the 60-minute text, a
            // comma, then the 10-minute minimum text.
            if (null != detail.getEnableMinimumSubmissionTime() && detail.getEnableMinimumSubmissionTime()
                    && detail.getMinimumSubmissionTime() > 0) {
                duration.append("，")
                        .append(ResourcesUtils.getString(R.string.exam_detail_duration_minimum, detail.getMinimumSubmissionTime()));
            }
            mTvExamDetailDuration.setText(duration.toString());
        } else {
            mTvExamDetailDuration.setVisibility(View.GONE);
        }

        if (null != detail.getTotalMarkFin()) {
            // The pass line is shown only when the pass rate is positive and the pass condition is
            // not hidden; otherwise only the total score is shown.
            if (null != detail.getPassRate() && detail.getPassRate().intValue() > 0 && !Boolean.TRUE.equals(detail.getHiddenPassCondition())) {
                // The product is divided by 100.0 and then cast, so the pass mark is truncated.
                // Rate 60 of 150 gives 90; rate 65 of 99 gives 64.35 and shows 64.
                int passMark = (int) ((detail.getPassRate().intValue() * detail.getTotalMarkFin()) / 100.0);
                mTvExamDetailPassLine.setText(ResourcesUtils.getString(R.string.exam_detail_pass_line, passMark, detail.getTotalMarkFin().intValue()));
            } else {
                mTvExamDetailPassLine.setText(ResourcesUtils.getString(R.string.exam_detail_pass_line_total, detail.getTotalMarkFin().intValue()));
            }
        } else {
            mTvExamDetailPassLine.setVisibility(View.GONE);
        }

        // A null allowUsePhone hides the terminal row; true and false choose between the two
        // phrasings.
        if (null != detail.getAllowUsePhone()) {
            mTvExamDetailSupport.setText(ResourcesUtils.getString(R.string.exam_detail_terminal_support,
                    ResourcesUtils.getString(detail.getAllowUsePhone() ? R.string.exam_detail_allow_use_phone : R.string.exam_detail_not_allow_use_phone)));
        } else {
            mTvExamDetailSupport.setVisibility(View.GONE);
        }

        SpannableString answerMode;
        // Back navigation counts as allowed when isAllowBack is the string true or the exam mode
        // is all. The highlighted tail is the last 10 characters in that case and the last 6
        // otherwise.
        if ((null != detail.getIsAllowBack() && detail.getIsAllowBack().equals("true")) || detail.getExamMode().equals("all")) {
            answerMode = new SpannableString(ResourcesUtils.getString(R.string.exam_detail_answer_mode,
                    ResourcesUtils.getString(R.string.exam_detail_answer_mode_allow_back)));
            answerMode.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.exam_detail_tip)), answerMode.length() - 10, answerMode.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            answerMode = new SpannableString(ResourcesUtils.getString(R.string.exam_detail_answer_mode,
                    ResourcesUtils.getString(R.string.exam_detail_answer_mode_not_allow_back)));
            answerMode.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.exam_detail_tip)), answerMode.length() - 6, answerMode.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTvExamDetailAnswerMode.setText(answerMode);

        // The percentage scoring mechanism is checked before the national standard, so it wins
        // when both are set.
        if (null != detail.getMultipleScoreMechanism() && detail.getMultipleScoreMechanism()) {
            mTvExamDetailMultipleChoice.setText(ResourcesUtils.getString(R.string.exam_detail_multiple_choice_percent));
        } else if (detail.getMultipleNationalStandard()) {
            mTvExamDetailMultipleChoice.setText(ResourcesUtils.getString(R.string.exam_detail_multiple_choice_national));
        } else {
            mTvExamDetailMultipleChoice.setText(ResourcesUtils.getString(R.string.exam_detail_multiple_choice_none));
        }

        // AUTO with a take limit of 0 means unlimited make-ups, and NO means none. Any other type,
        // null included, shows the manual wording.
        if (null != detail.getMakeupType() && "AUTO".equals(detail.getMakeupType())) {
            if (detail.getTakeLimit() == 0) {
                mTvExamDetailCanMakeUp.setText(ResourcesUtils.getString(R.string.exam_detail_unlimited_makeup));
            } else {
                mTvExamDetailCanMakeUp.setText(ResourcesUtils.getString(R.string.exam_detail_can_makeup, detail.getTakeLimit()));
            }
        } else if (null != detail.getMakeupType() && "NO".equals(detail.getMakeupType())) {
            mTvExamDetailCanMakeUp.setText(ResourcesUtils.getString(R.string.exam_detail_can_not_makeup));
        } else {
            mTvExamDetailCanMakeUp.setText(ResourcesUtils.getString(R.string.exam_detail_manual));
        }

        // viewAnswer is overwritten only by a non-empty value. An empty value leaves the previous
        // one, or the initial empty string, in place, and the row keeps its layout text.
        if (!StringUtils.isEmpty(detail.getViewAnswer())) {
            viewAnswer = detail.getViewAnswer();
            String answerOrRight;
            switch (viewAnswer) {
                case "no":
                    answerOrRight = ResourcesUtils.getString(R.string.exam_detail_not_review_answer_sheet);
                    break;
                case "allowSome":
                    answerOrRight = ResourcesUtils.getString(R.string.exam_detail_review_answer_sheet_not_check_correct_answer);
                    break;
                case "allowAll":
                    answerOrRight = ResourcesUtils.getString(R.string.exam_detail_review_answer_sheet_and_check_correct_answer);
                    break;
                case "noRight":
                    answerOrRight = ResourcesUtils.getString(R.string.exam_detail_allowed_to_review_incorrect_questions_without_correct_answers);
                    break;
                case "showRight":
                    answerOrRight = ResourcesUtils.getString(R.string.exam_detail_allowed_to_review_incorrect_questions_with_correct_answers);
                    break;
                // An unrecognised value falls back to the same text as showRight.
                default:
                    answerOrRight = ResourcesUtils.getString(R.string.exam_detail_allowed_to_review_incorrect_questions_with_correct_answers);
            }
            mTvExamDetailCheckAnswer.setText(ResourcesUtils.getString(R.string.exam_detail_check_answer, answerOrRight));
        }

        // Credit must be above zero to show and is truncated by intValue, so 2.5 shows as 2.
        if (null != detail.getCredit() && detail.getCredit() > 0) {
            mTvExamDetailCredit.setText(ResourcesUtils.getString(R.string.exam_detail_credit, detail.getCredit().intValue()));
        } else {
            mTvExamDetailCredit.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detail.getCertName())) {
            mTvExamDetailCertificate.setText(ResourcesUtils.getString(R.string.exam_detail_certificate, detail.getCertName()));
        } else {
            mTvExamDetailCertificate.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detail.getSponsor())) {
            mTvExamDetailInitiator.setVisibility(View.VISIBLE);
            mTvExamDetailInitiator.setText(ResourcesUtils.getString(R.string.exam_detail_initiator, detail.getSponsor()));
        } else {
            mTvExamDetailInitiator.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detail.getExamExplain())) {
            mTvExamDetailExplanation.setText(ResourcesUtils.getString(R.string.exam_detail_explanation, detail.getExamExplain()));
        } else {
            mTvExamDetailExplanation.setVisibility(View.GONE);
        }

        // Screenshot prevention comes from the app-wide base info, not from the exam detail.
        AppBaseInfoBean.SnapshotForbidMapBean snapshotForbidMap = (GlobalData.getInstance().getAppBaseInfo()).getSnapshotForbidMap();
        if (null != snapshotForbidMap && snapshotForbidMap.getMy_exam()) {
            mTvExamDetailPreventCapture.setVisibility(View.VISIBLE);
        } else {
            mTvExamDetailPreventCapture.setVisibility(View.GONE);
        }

        // This row is only ever made visible here; with the flag off it keeps whatever visibility
        // it already had.
        if (null != detail.getOpenCutScreen() && detail.getOpenCutScreen()) {
            mTvExamDetailPreventSwitch.setText(ResourcesUtils.getString(R.string.exam_detail_prevent_switching_screens, detail.getCutNums()));
            mTvExamDetailPreventSwitch.setVisibility(View.VISIBLE);
        }

        // Besides showing the row, this sets the flag that checkIfSmsVerify uses to decide whether
        // to ask for a code.
        if (null != detail.getNeedValidate() && detail.getNeedValidate()) {
            isNeedValidate = true;
            mTvExamDetailVerifyCode.setVisibility(View.VISIBLE);
        }

        if (null != detail.getFaceDetectionExam() && detail.getFaceDetectionExam()) {
            mTvExamDetailVerifyFace.setVisibility(View.VISIBLE);
        }

        // The tip section is hidden only when all four tip rows are gone, which relies on the rows
        // above having been set first.
        if (mTvExamDetailPreventCapture.getVisibility() == View.GONE
                && mTvExamDetailPreventSwitch.getVisibility() == View.GONE
                && mTvExamDetailVerifyCode.getVisibility() == View.GONE
                && mTvExamDetailVerifyFace.getVisibility() == View.GONE) {
            mExamDetailTipsLayout.setVisibility(View.GONE);
        }
        // Runs last because it reads isHasMark and viewAnswer, which the code above has just set.
        mBottomShowStatus(detail);
        // Signature controls are wired only when the exam allows an electronic signature; the
        // panel itself opens later, in checkIfElectroincSign.
        if (detail.getAllowElectronicSignature()) {
            initElectronicView();
        }
    }

    /**
     * Wires the signature panel. Cancel and both clear controls wipe the pad, and the resize icon
     * flips between the portrait and landscape layouts. The pad's status listener switches the
     * confirm colour and the clear controls as strokes appear or are wiped.
     */
    private void initElectronicView() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignatureView.clear();
                mFlSignviewContainer.setVisibility(View.GONE);
                if (ScreenUtils.isLandscape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    resizeSignViewToPortrait();
                }
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignatureView.clear();
            }
        });

        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignatureView.clear();
            }
        });

        mIvResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current screen orientation, not a stored flag, decides which way the switch
                // goes.
                if (ScreenUtils.isPortrait()) {
                    resizeSignViewToLandscape();
                } else {
                    resizeSignViewToPortrait();
                }
            }
        });

        mSignatureView.setSignStatusListener(new SignatureView.SignStatusListener() {
            @Override
            public void onSign() {
                // The first colour resource marks confirm as usable; the other one below is
                // applied once the pad is cleared.
                mTvOk.setTextColor(ResUtils.INSTANCE.getColor(R.color.color_f25246));
                mIvClear.setVisibility(View.VISIBLE);
                mTvClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClearSign() {
                mTvOk.setTextColor(ResUtils.INSTANCE.getColor(R.color.color_f25246_45_trans));
                mIvClear.setVisibility(View.GONE);
                mTvClear.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Requests portrait and restores the panel's top margin, width and height from fixed dimension
     * resources. It also moves the resize icon and clear text back to their small-panel margins
     * and swaps the background. The casts require the icon and the clear text to sit in a
     * ConstraintLayout.
     */
    private void resizeSignViewToPortrait() {
        //横屏切竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //重置dialog宽高
        FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) mSignConstraintLayout.getLayoutParams();
        relativeParams.topMargin = (int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_230);
        relativeParams.width = (int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_325);
        relativeParams.height = (int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_205);
        mSignConstraintLayout.setLayoutParams(relativeParams);
        //重置按钮
        mIvResize.setImageResource(R.drawable.icon_resize_full);
        ConstraintLayout.LayoutParams ivResizeParams = (ConstraintLayout.LayoutParams) mIvResize.getLayoutParams();
        ivResizeParams.topMargin = (int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_16);
        ivResizeParams.rightMargin = (int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_16);
        mIvResize.setLayoutParams(ivResizeParams);

        ConstraintLayout.LayoutParams tvClearParams = (ConstraintLayout.LayoutParams) mTvClear.getLayoutParams();
        tvClearParams.rightMargin = (int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_36);
        tvClearParams.bottomMargin = ((int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_60));
        mTvClear.setLayoutParams(tvClearParams);

        mSignBgView.setBackgroundResource(R.drawable.els_sign_bg_full);
    }

    /**
     * Mirror of the portrait method: requests landscape and makes the panel match its parent with
     * no top margin. It then uses the larger icon and clear margins and the small-background
     * drawable for the full-screen pad.
     */
    private void resizeSignViewToLandscape() {
        //竖屏切横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //重置dialog宽高
        FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) mSignConstraintLayout.getLayoutParams();
        relativeParams.topMargin = 0;
        relativeParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        relativeParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mSignConstraintLayout.setLayoutParams(relativeParams);
        //重置按钮
        mIvResize.setImageResource(R.drawable.icon_resize_small);
        ConstraintLayout.LayoutParams ivResizeParams = (ConstraintLayout.LayoutParams) mIvResize.getLayoutParams();
        ivResizeParams.topMargin = ((int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_32));
        ivResizeParams.rightMargin = ((int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_32));
        mIvResize.setLayoutParams(ivResizeParams);

        ConstraintLayout.LayoutParams tvClearParams = (ConstraintLayout.LayoutParams) mTvClear.getLayoutParams();
        tvClearParams.rightMargin = ((int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_36));
        tvClearParams.bottomMargin = ((int) ResUtils.INSTANCE.getDimension(R.dimen.mc_dp_85));
        mTvClear.setLayoutParams(tvClearParams);

        mSignBgView.setBackgroundResource(R.drawable.els_sign_bg_small);
    }


    /**
     * Sets up the three bottom actions from the detail and from isHasMark and viewAnswer, which
     * showExamDetail computes first. Each listener captures the detail passed in, so every reload
     * replaces the listeners with ones for the newer detail.
     */
    public void mBottomShowStatus(final ExamInfoNew examDetail) {
        // Review is hidden when answers may not be viewed or the paper is still being judged;
        // otherwise it is shown only when a score is shown.
        if ("no".equals(viewAnswer) || "judging".equals(examDetail.getExamStatus())) {
            mTvExamDetailLeftBottom.setVisibility(View.GONE);
        } else {
            if (this.isHasMark) {
                mTvExamDetailLeftBottom.setVisibility(View.VISIBLE);
            } else {
                mTvExamDetailLeftBottom.setVisibility(View.GONE);
            }
            mTvExamDetailLeftBottom.setText(ResourcesUtils.getString(R.string.check_the_answers));
            mTvExamDetailLeftBottom.setOnClickListener(view -> {
                // Fast double taps are dropped, so one tap sends one paper request; the same guard
                // sits on every bottom button.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                mPresenter.myExamPaperView(examDetail.getExamId());
            });
        }
        // The condition reduces to three parts: rank is enabled, a score is shown, and either the
        // rank type is show or the rank button flag is set. For example, a type other than show
        // with the button flag false hides the button even when scored.
        if (examDetail.getShowRank() &&
                (("show".equals(examDetail.getShowRankType()) && this.isHasMark)
                        || ((!("show".equals(examDetail.getShowRankType())))
                        && (this.isHasMark && examDetail.getShowRankButton())))) {
            mTvExamDetailMiddleBottom.setVisibility(View.VISIBLE);
            mTvExamDetailMiddleBottom.setText(ResourcesUtils.getString(R.string.exam_detail_rank_btn));
            mTvExamDetailMiddleBottom.setOnClickListener(view -> {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this, ExamRankActivity.class);
                intent.putExtra("examId", examDetail.getExamId());
                startActivity(intent);
            });
        } else {
            mTvExamDetailMiddleBottom.setVisibility(View.GONE);
        }

        if (mTvExamDetailMiddleBottom.getVisibility() == View.VISIBLE && mTvExamDetailLeftBottom.getVisibility() == View.VISIBLE) {
            mTvExamDetailBottomLine.setVisibility(View.VISIBLE);
        } else {
            mTvExamDetailBottomLine.setVisibility(View.GONE);
        }

        // Start is offered before the exam starts, or when the exam has been entered but no score
        // is shown yet.
        if ("notstart".equals(examDetail.getExamStatus())
                || (!this.isHasMark && "enterexam".equals(examDetail.getExamStatus()))) {
            mLlExamDetailRight.setVisibility(View.VISIBLE);
            // When phone use is not allowed, the button is greyed out and disabled, so its
            // listener does not fire.
            if (examDetail.getAllowUsePhone()) {
                mLlExamDetailRight.setBackgroundResource(R.drawable.exam_btn_red_right_stroke);
                mLlExamDetailRight.setEnabled(true);
            } else {
                mLlExamDetailRight.setBackgroundResource(R.drawable.exam_btn_gray_shape);
                mLlExamDetailRight.setEnabled(false);
            }
            mTvExamDetailRightBottom.setVisibility(View.GONE);
            mTvExamDetailRight.setText(ResourcesUtils.getString(R.string.exam_detail_start_exam));
            mLlExamDetailRight.setOnClickListener(view -> {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // For notstart this only reaches the toast in startExam; the other statuses enter
                // the verification chain.
                startExam(examDetail);
            });
        } else if ("judging".equals(examDetail.getExamStatus())) {
            mLlExamDetailRight.setVisibility(View.VISIBLE);
            mTvExamDetailRightBottom.setVisibility(View.GONE);
            mLlExamDetailRight.setBackgroundResource(R.drawable.exam_btn_gray_shape);
            mTvExamDetailRight.setText(ResourcesUtils.getString(R.string.exam_detail_marking));
            // An empty listener replaces any earlier one, so a tap while judging does nothing.
            mLlExamDetailRight.setOnClickListener(view -> {
            });
        } else if (("enterexam".equals(examDetail.getExamStatus()) || ("notpass".equals(examDetail.getExamStatus())
                && isInLimitTime(examDetail.getStartTime(), examDetail.getEndTime())))
                && this.isHasMark
                && examDetail.getCanMakeup()) {
            mLlExamDetailRight.setVisibility(View.VISIBLE);
            if (examDetail.getTakeLimit() == 0) {
                mTvExamDetailRightBottom.setVisibility(View.GONE);
            } else {
                mTvExamDetailRightBottom.setVisibility(View.VISIBLE);
                // Remaining tries are the limit minus the make-ups used: limit 3 with 1 used shows
                // (2/3). A limit of 0 hides the counter.
                long surplus = (examDetail.getTakeLimit() - examDetail.getMakeupCount());
                mTvExamDetailRightBottom.setText("(" + (surplus) + "/" + examDetail.getTakeLimit() + ")");
            }

            if (examDetail.getAllowUsePhone()) {
                mLlExamDetailRight.setBackgroundResource(R.drawable.exam_btn_red_right_stroke);
                mLlExamDetailRight.setEnabled(true);
            } else {
                mLlExamDetailRight.setBackgroundResource(R.drawable.exam_btn_gray_shape);
                mLlExamDetailRight.setEnabled(false);
            }
            mTvExamDetailRight.setText(ResourcesUtils.getString(R.string.take_make_up_exam));
            mLlExamDetailRight.setOnClickListener(view -> {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                startExam(examDetail);
            });
        } else {
            mLlExamDetailRight.setVisibility(View.GONE);
        }
    }


    /**
     * A not-started exam only gets a toast; any other status goes on into the face, SMS and
     * signature chain.
     */
    private void startExam(final ExamInfoNew examDetail) {
        if ("notstart".equals(examDetail.getExamStatus())) {
            showToast(ResourcesUtils.getString(R.string.exam_detail_not_start));
            return;
        }
        checkIfFaceDetection();
    }

    /**
     * True only strictly between start and end; a current time equal to either bound gives false.
     */
    private boolean isInLimitTime(Long start, Long latest) {
        Long now = new Date().getTime();
        return now < latest && start < now;
    }

    /**
     * Handles the paper for a new attempt. checkExamPagerResult with type 0 only checks that the
     * paper and exam info are present. The response is then stored as weak data, and a start-type
     * bundle with the exam's timing and screen-switch settings goes to the web page.
     */
    @Override
    public void enterMyExamPaperResult(BaseResponse<Object> response) {
        if (checkExamPagerResult(response, 0)) return;
        // The paper itself travels through the weak-data store under this key; the bundle carries
        // only ids and settings.
        WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data", response);

        Bundle bundle = new Bundle();
        bundle.putInt("exam_jsbridge_intent_data_type", ExamBizConstant.ExamJSBridgeType.EXAM_START.getValue());
        bundle.putString("exam_jsbridge_intent_data_exam_id", examInfoNew.getExamId());
        bundle.putString("exam_jsbridge_intent_data_exam_title", examInfoNew.getExamName());
        // Back navigation is passed as allowed unless isAllowBack is the string false and the mode
        // is every; either condition alone still gives true.
        bundle.putBoolean("exam_jsbridge_intent_data_exam_info_is_allow_back",
                !"false".equals(examInfoNew.getIsAllowBack()) || !"every".equals(examInfoNew.getExamMode()));
        bundle.putBoolean("exam_jsbridge_intent_data_exam_info_open_cut_screen",
                examInfoNew.getOpenCutScreen());
        bundle.putBoolean("exam_jsbridge_intent_data_exam_info_hidden_pass_condition",
                Boolean.TRUE.equals(examInfoNew.getHiddenPassCondition()));
        bundle.putInt("exam_jsbridge_intent_data_exam_info_time_length", examInfoNew.getExamTimeLength());
        bundle.putInt("exam_jsbridge_intent_data_exam_info_minimum_submission_time",
                examInfoNew.getMinimumSubmissionTime());
        bundle.putInt("exam_jsbridge_intent_data_exam_info_default_time_length",
                examInfoNew.getDefaultExamTimeLength());
        // The cut-screen count goes into the bundle only when switch prevention is on.
        if (examInfoNew.getOpenCutScreen()) {
            bundle.putInt("exam_jsbridge_intent_data_exam_info_cut_numbers",
                    examInfoNew.getCutNums());
        }
        ccIntent2ExamJSBridgeAct(bundle);
    }

    /**
     * Handles the paper for answer review. Type 1 adds the wrong-question check; the response is
     * then stored under the same weak-data key, and a review-type bundle carrying viewAnswer is
     * sent.
     */
    @Override
    public void myExamPaperViewResult(BaseResponse<Object> response) {
        if (checkExamPagerResult(response, 1)) return;
        WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data", response);

        Bundle bundle = new Bundle();
        bundle.putInt("exam_jsbridge_intent_data_type", ExamBizConstant.ExamJSBridgeType.EXAM_ANSWER.getValue());
        bundle.putString("exam_jsbridge_intent_data_exam_id", examInfoNew.getExamId());
        bundle.putString("exam_jsbridge_intent_data_exam_title", examInfoNew.getExamName());
        bundle.putString("exam_jsbridge_intent_data_exam_info_view_answer", viewAnswer);
        ccIntent2ExamJSBridgeAct(bundle);
    }

    /**
     * Returns true when the caller must stop, after showing a toast. A missing response, business
     * result, paper item or exam info stops both types.
     */
    private boolean checkExamPagerResult(BaseResponse<Object> response, int type) {
        if (ObjectUtils.isEmpty(response) || ObjectUtils.isEmpty(response.getBizResult())) {
            ToastUtils.showShort("获取考卷失败，请稍后重试");
            return true;
        }

        // Serialising to JSON and parsing it back turns the untyped business result into the typed
        // bean.
        ExamPagerBean examPagerBean = GsonUtils.fromJson(GsonUtils.toJson(response.getBizResult()), ExamPagerBean.class);

        if (ObjectUtils.isEmpty(examPagerBean.getExamPaperItem()) || ObjectUtils.isEmpty(examPagerBean.getExamInfo())) {
            ToastUtils.showShort("获取考卷失败，请稍后重试");
            return true;
        }
        //直接查看考试内容
        if (type == 1) {
            // In the two wrong-questions-only review modes, the review opens only if at least one
            // result item has isPass false, and the loop stops at the first such item. With none,
            // a toast reports that there are no wrong questions and the caller stops.
            if ("noRight".equals(viewAnswer) || "showRight".equals(viewAnswer)) {
                try {
                    List<Object> examResultDetailList = examPagerBean.getExamResultDetailList();
                    boolean hasBadQuestion = false;
                    for (Object object : examResultDetailList) {
                        String valueJson = GsonUtils.toJson(object);
                        boolean isPass = JsonUtils.getBoolean(valueJson, "isPass");
                        if (isPass == false) {
                            hasBadQuestion = true;
                            break;
                        }
                    }

                    if (hasBadQuestion == false) {
                        ToastUtils.showShort("本场考试无错题");
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Opens the exam web page through the biz_exam component with the named action, passing the
     * whole bundle as a single parameter.
     */
    private void ccIntent2ExamJSBridgeAct(Bundle bundle) {
        CC.obtainBuilder("biz_exam")
                .setActionName("exam_intent_to_exam_jsbridge_web_activity")
                .setContext(mContext)
                .addParam("exam_jsbridge_intent_bundle_data", bundle)
                .build()
                .call();
    }

    @Override
    public void showMsgDialog(String errorMsg) {
        new MaterialDialogUtils(mContext)
                .message(errorMsg)
                .positiveButton(R.string.i_known)
                .show();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Made non-cancelable so the user cannot dismiss the progress dialog while a presenter
        // request is running.
        this.progressBar.setCancelable(false);
    }

    /**
     * 考试人脸识别
     */
    private void checkIfFaceDetection() {
        // Face-only path: success moves to the SMS step with no photo url, and failure logs and
        // shows the message.
        Function2<Boolean, String, Unit> faceCallback = new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean isFaceValidate, String faceValidateMsg) {
                if (isFaceValidate) {
                    checkIfSmsVerify("");
                } else {
                    Log.e(TAG, "checkIfFaceDetection" + (faceValidateMsg != null ? faceValidateMsg : ""));
                    showElecPhotoTakeCancelMsg(faceValidateMsg);
                }
                return null;
            }
        };
        // Photo path: success reports the upload and hands the uploaded url to the SMS step, so it
        // reaches enterMyExamPaper.
        Function3<Boolean, String, String, Unit> faceUploadCallback = new Function3<Boolean, String, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, String msg, String url) {
                if (success) {
                    ToastUtils.showShort(R.string.els_course_upload_photo_success);
                    checkIfSmsVerify(url);
                } else {
                    Log.e(TAG, "checkIfFaceDetection" + (msg != null ? msg : ""));
                    showElecPhotoTakeCancelMsg(msg);
                }
                return null;
            }
        };
        //不拍照，从人脸识别接口拿上传图片
        if (examInfoNew.getFaceDetectionExam() && !examInfoNew.getAllowElectronicPicture()) {
            FaceVerificationUtils.callFaceVerifyAndUpload(mContext, FaceRecognitionType.FaceRecognitionAppExam,
                    faceCallback, examID);
        } else if (examInfoNew.getFaceDetectionExam() && examInfoNew.getAllowElectronicPicture()) {
            //拍照，然后到人脸识别并获取上传图片
            FaceVerificationUtils.callFaceWithUploadPicUrl(mContext, FaceRecognitionType.FaceRecognitionAndTakePicAppExam,
                    examID, faceUploadCallback);
        } else if (!examInfoNew.getFaceDetectionExam() && examInfoNew.getAllowElectronicPicture()) {
            //需要拍照，直接上传
            FaceVerificationUtils.callFaceWithUploadPicUrl(mContext, FaceRecognitionType.FaceTakeAndUpload,
                    examID, faceUploadCallback);
        } else {
            //不人脸，不拍照
            checkIfSmsVerify("");
        }
    }

    /**
     * An empty message shows nothing. The literal cancel text is replaced by a localized
     * cancel-photo message, and any other text is shown as is.
     */
    private void showElecPhotoTakeCancelMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("取消")) {
                ToastUtils.showShort(ResUtils.INSTANCE.getString(R.string.exam_cancel_elec_photo_take));
            } else {
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * 验证码(短信)验证
     */
    private void checkIfSmsVerify(String cameraPhotoUrl) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "checkIfSmsVerify,imgUrl:" + cameraPhotoUrl);
        }
        // When a code is required, the user must have a mobile number on record; otherwise a
        // bind-phone toast is shown and the chain stops here.
        if (isNeedValidate) {
            if (!ObjectUtils.isEmpty(MainApplication.getUserInfo())) {
                if (!StringUtils.isEmpty(MainApplication.getUserInfo().getMobile())) {
                    mCameraPhotoUrl = cameraPhotoUrl;
                    // The popup and its listener are created once and reused for later attempts on
                    // this screen.
                    if (mExamVerificationCodePop == null) {
                        mExamVerificationCodePop = new ExamVerificationCodePop(mContext);
                        mExamVerificationCodePop.setListener(new ExamVerificationCodePop.ExamVerificationCodeListener() {
                            @Override
                            public void getExamVerificationCode() {
                                mPresenter.sendConfirmCode(examID);

                            }

                            @Override
                            public void checkExamVerificationCode(String validCode) {
                                // Without a signature step, or when continuing an exam, the code
                                // goes on unchecked to enterMyExamPaper. Otherwise it is first
                                // checked through validEmsConfirmCode, so a wrong code is rejected
                                // before the signature panel opens.
                                if (!examInfoNew.getAllowElectronicSignature() || examInfoNew.getContinueExam()) {
                                    checkIfElectroincSign(validCode, mCameraPhotoUrl);
                                } else {
                                    // The check runs on the computation scheduler and its result
                                    // comes back on the main thread; a false result and an error
                                    // both show a failure toast and stop.
                                    mPresenter.validEmsConfirmCode(validCode, examID)
                                            .subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Throwable {
                                                    if (CommonConstant.getDebugMode()) {
                                                        Log.d(TAG, "checkIfSmsVerify checkExamVerificationCode accept" + aBoolean);
                                                    }
                                                    if (aBoolean) {
                                                        checkIfElectroincSign(validCode, mCameraPhotoUrl);
                                                    } else {
                                                        ToastUtils.showShort("验证码校验失败");
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Throwable {
                                                    if (CommonConstant.getDebugMode()) {
                                                        Log.d(TAG, "checkIfSmsVerify checkExamVerificationCode accept:" + throwable.getLocalizedMessage());
                                                    }
                                                    ToastUtils.showShort("验证码校验失败");
                                                }
                                            });
                                }
                            }
                        });
                    }
                    // Reset clears the previous attempt's input before each show.
                    mExamVerificationCodePop.reset();
                    mExamVerificationCodePop.showPopupWindow();
                    // Returning here means the bind-phone toast below is reached only when the
                    // user info or the mobile number is empty.
                    return;
                }
            }
            showToast(ResourcesUtils.getString(R.string.exam_detail_bind_phone_number_tips));
        } else {
            // No code is needed, so the signature step receives an empty code and this attempt's
            // photo url.
            checkIfElectroincSign("", cameraPhotoUrl);
        }
    }

    /**
     * 电子签名验证
     */
    private void checkIfElectroincSign(String validCode, String cameraPhotoUrl) {
        // A signature is asked for only when it is allowed and the exam is not being continued;
        // otherwise the paper request goes out with an empty signature.
        if (examInfoNew.getAllowElectronicSignature() && !examInfoNew.getContinueExam()) {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "checkIfElectroincSign need electronic sign");
            }
            mFlSignviewContainer.setVisibility(View.VISIBLE);
            // The confirm listener is set again on each opening, replacing the previous one, so it
            // captures this attempt's code and url.
            mTvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false result from beginSign leaves the panel open and sends nothing.
                    if (!mSignatureView.beginSign()) {
                        return;
                    }

                    // The bitmap is compressed on the calling thread, because Observable.just
                    // takes a value that is already computed. Only the Base64 step runs on the io
                    // scheduler; the presenter call, which shows the progress dialog, is made on
                    // the main thread.
                    Observable.just(ImageUtils.bitmap2Bytes(mSignatureView.getBitmap()))
                            .flatMap(new Function<byte[], ObservableSource<String>>() {
                                @Override
                                public ObservableSource<String> apply(byte[] bytes) throws Throwable {
                                    return Observable.just(EncodeUtils.base64Encode2String(bytes));
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String signBase64) throws Throwable {
                                    mPresenter.enterMyExamPaper(validCode, examInfoNew.getExamId(), signBase64, cameraPhotoUrl);
                                }
                            });
                    // The pad can be cleared right after subscribing because its bytes were taken
                    // beforehand. The panel then closes, and portrait is requested if the screen
                    // is in landscape.
                    mSignatureView.clear();
                    mFlSignviewContainer.setVisibility(View.GONE);
                    if (ScreenUtils.isLandscape()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            });
        } else {
            // No signature is needed, so the request carries an empty signature string.
            mPresenter.enterMyExamPaper(validCode, examInfoNew.getExamId(), "", cameraPhotoUrl);
        }

    }
}
