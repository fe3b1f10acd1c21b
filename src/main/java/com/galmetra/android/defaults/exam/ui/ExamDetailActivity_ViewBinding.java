/*
 * Looks up each view that ExamDetailActivity uses by its layout id and stores it in the activity's
 * matching field, then clears those fields again on unbind. The one-argument constructor searches
 * the window's decor view, so setContentView must already have run. The two-argument constructor
 * accepts any root view that contains every id. Each lookup is required, so construction stops
 * with an exception at the first id that is missing or whose view has the wrong class. After
 * unbind, target is null and a second unbind throws.
 */
package com.galmetra.android.defaults.exam.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.exam.view.SignatureView;

public class ExamDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is kept only so unbind can clear those fields, and
     * unbind sets it to null to mark the bindings as released.
     */
    private ExamDetailActivity target;

    public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
        // Uses the window's decor view as the search root, because it holds the whole content
        // tree, so this constructor works only after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into the target's fields, so those fields must be non-private and declared
     * with types that accept the classes cast to below.
     */
    public ExamDetailActivity_ViewBinding(ExamDetailActivity target, View source) {
        this.target = target;

        // Each call finds the view under source by id, casts it to the given class, and throws if
        // the id is absent or the class does not match. The quoted text names the field in that
        // error, so a broken layout points to the field concerned.
        target.mTvExamDetailName = Utils.findRequiredViewAsType(source, R.id.tvExamDetailName, "field 'mTvExamDetailName'", TextView.class);
        target.mTvExamDetailProgress = Utils.findRequiredViewAsType(source, R.id.tvExamDetailProgress, "field 'mTvExamDetailProgress'", TextView.class);
        target.mTvExamDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tvExamDetailStartTime, "field 'mTvExamDetailStartTime'", TextView.class);
        // This field is filled from the id tvExamDetailEndTime, not from an id named after the
        // field; renaming either side must keep that pairing.
        target.mTvExamDetailLatestTime = Utils.findRequiredViewAsType(source, R.id.tvExamDetailEndTime, "field 'mTvExamDetailLatestTime'", TextView.class);
        target.mTvExamDetailHandInTime = Utils.findRequiredViewAsType(source, R.id.tvExamDetailHandInTime, "field 'mTvExamDetailHandInTime'", TextView.class);
        target.mTvExamDetailDuration = Utils.findRequiredViewAsType(source, R.id.tvExamDetailDuration, "field 'mTvExamDetailDuration'", TextView.class);
        target.mTvExamDetailPassLine = Utils.findRequiredViewAsType(source, R.id.tvExamDetailPassLine, "field 'mTvExamDetailPassLine'", TextView.class);
        target.mLlExamDetailNoticeHide = Utils.findRequiredViewAsType(source, R.id.llExamDetailNoticeHide, "field 'mLlExamDetailNoticeHide'", LinearLayout.class);
        target.mTvExamDetailSupport = Utils.findRequiredViewAsType(source, R.id.tvExamDetailSupport, "field 'mTvExamDetailSupport'", TextView.class);
        target.mTvExamDetailAnswerMode = Utils.findRequiredViewAsType(source, R.id.tvExamAnswerMode, "field 'mTvExamDetailAnswerMode'", TextView.class);
        target.mTvExamDetailMultipleChoice = Utils.findRequiredViewAsType(source, R.id.tvExamMultipleChoice, "field 'mTvExamDetailMultipleChoice'", TextView.class);
        target.mTvExamDetailCanMakeUp = Utils.findRequiredViewAsType(source, R.id.tvExamDetailCanMakeUp, "field 'mTvExamDetailCanMakeUp'", TextView.class);
        target.mTvExamDetailCheckAnswer = Utils.findRequiredViewAsType(source, R.id.tvExamDetailCheckAnswer, "field 'mTvExamDetailCheckAnswer'", TextView.class);
        target.mTvExamDetailCredit = Utils.findRequiredViewAsType(source, R.id.tvExamDetailCredit, "field 'mTvExamDetailCredit'", TextView.class);
        target.mTvExamDetailCertificate = Utils.findRequiredViewAsType(source, R.id.tvExamDetailCertificate, "field 'mTvExamDetailCertificate'", TextView.class);
        target.mTvExamDetailInitiator = Utils.findRequiredViewAsType(source, R.id.tvExamDetailInitiator, "field 'mTvExamDetailInitiator'", TextView.class);
        target.mTvExamDetailExplanation = Utils.findRequiredViewAsType(source, R.id.tvExamDetailExplanation, "field 'mTvExamDetailExplanation'", TextView.class);
        target.mTvExamDetailPreventCapture = Utils.findRequiredViewAsType(source, R.id.tvExamDetailPreventCapture, "field 'mTvExamDetailPreventCapture'", TextView.class);
        target.mTvExamDetailPreventSwitch = Utils.findRequiredViewAsType(source, R.id.tvExamDetailPreventSwitch, "field 'mTvExamDetailPreventSwitch'", TextView.class);
        target.mTvExamDetailVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvExamDetailVerifyCode, "field 'mTvExamDetailVerifyCode'", TextView.class);
        target.mTvExamDetailVerifyFace = Utils.findRequiredViewAsType(source, R.id.tvExamDetailVerifyFace, "field 'mTvExamDetailVerifyFace'", TextView.class);
        target.mExamDetailTipsLayout = Utils.findRequiredViewAsType(source, R.id.llExamDetailTips, "field 'mExamDetailTipsLayout'", LinearLayout.class);
        target.mImgExamDetailControl = Utils.findRequiredViewAsType(source, R.id.imgExamDetailControl, "field 'mImgExamDetailControl'", ImageView.class);
        target.mTvExamDetailControl = Utils.findRequiredViewAsType(source, R.id.tvExamDetailControl, "field 'mTvExamDetailControl'", TextView.class);
        // Cast as LinearLayout, so the view under rlExamDetailControl must be a LinearLayout or a
        // subclass of it.
        target.mRlExamDetailControl = Utils.findRequiredViewAsType(source, R.id.rlExamDetailControl, "field 'mRlExamDetailControl'", LinearLayout.class);
        target.mLlExamDetailNotice = Utils.findRequiredViewAsType(source, R.id.llExamDetailNotice, "field 'mLlExamDetailNotice'", LinearLayout.class);
        target.mTvExamDetailLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvExamDetailLeftBottom, "field 'mTvExamDetailLeftBottom'", TextView.class);
        target.mTvExamDetailMiddleBottom = Utils.findRequiredViewAsType(source, R.id.tvExamDetailMiddleBottom, "field 'mTvExamDetailMiddleBottom'", TextView.class);
        target.mTvExamDetailRightBottom = Utils.findRequiredViewAsType(source, R.id.tvExamDetailRightBottom, "field 'mTvExamDetailRightBottom'", TextView.class);
        target.mLlExamDetailBottom = Utils.findRequiredViewAsType(source, R.id.llExamDetailBottom, "field 'mLlExamDetailBottom'", LinearLayout.class);
        target.mTvExamDetailPoints = Utils.findRequiredViewAsType(source, R.id.tvExamDetailPoints, "field 'mTvExamDetailPoints'", TextView.class);
        // Looked up without a cast, so any view class under this id is accepted; only its presence
        // is required.
        target.mTvExamDetailBottomLine = Utils.findRequiredView(source, R.id.tvExamDetailBottomLine, "field 'mTvExamDetailBottomLine'");
        target.mTvExamDetailRight = Utils.findRequiredViewAsType(source, R.id.tvExamDetailRight, "field 'mTvExamDetailRight'", TextView.class);
        target.mLlExamDetailRight = Utils.findRequiredViewAsType(source, R.id.llExamDetailRight, "field 'mLlExamDetailRight'", LinearLayout.class);
        // The remaining lookups include the custom SignatureView and its surrounding containers
        // and buttons. They are required like the rest, so a missing id here fails binding of the
        // whole activity.
        target.mSignConstraintLayout = Utils.findRequiredViewAsType(source, R.id.clElecSign, "field 'mSignConstraintLayout'", ConstraintLayout.class);
        // The id must match the layout spelling flSinviewContainer exactly, which differs from the
        // field name's spelling.
        target.mFlSignviewContainer = Utils.findRequiredViewAsType(source, R.id.flSinviewContainer, "field 'mFlSignviewContainer'", FrameLayout.class);
        target.mIvResize = Utils.findRequiredViewAsType(source, R.id.ivResize, "field 'mIvResize'", ImageView.class);
        target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'mTvClear'", TextView.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'mIvClear'", ImageView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'mTvOk'", TextView.class);
        target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.signatureview, "field 'mSignatureView'", SignatureView.class);
        target.mSignBgView = Utils.findRequiredViewAsType(source, R.id.flSignViewBg, "field 'mSignBgView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first so the field can be cleared before the views are
        // released.
        ExamDetailActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field loop so that any later unbind call hits the check above.
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views; code
        // that reads these fields after unbinding will see null.
        target.mTvExamDetailName = null;
        target.mTvExamDetailProgress = null;
        target.mTvExamDetailStartTime = null;
        target.mTvExamDetailLatestTime = null;
        target.mTvExamDetailHandInTime = null;
        target.mTvExamDetailDuration = null;
        target.mTvExamDetailPassLine = null;
        target.mLlExamDetailNoticeHide = null;
        target.mTvExamDetailSupport = null;
        target.mTvExamDetailAnswerMode = null;
        target.mTvExamDetailMultipleChoice = null;
        target.mTvExamDetailCanMakeUp = null;
        target.mTvExamDetailCheckAnswer = null;
        target.mTvExamDetailCredit = null;
        target.mTvExamDetailCertificate = null;
        target.mTvExamDetailInitiator = null;
        target.mTvExamDetailExplanation = null;
        target.mTvExamDetailPreventCapture = null;
        target.mTvExamDetailPreventSwitch = null;
        target.mTvExamDetailVerifyCode = null;
        target.mTvExamDetailVerifyFace = null;
        target.mExamDetailTipsLayout = null;
        target.mImgExamDetailControl = null;
        target.mTvExamDetailControl = null;
        target.mRlExamDetailControl = null;
        target.mLlExamDetailNotice = null;
        target.mTvExamDetailLeftBottom = null;
        target.mTvExamDetailMiddleBottom = null;
        target.mTvExamDetailRightBottom = null;
        target.mLlExamDetailBottom = null;
        target.mTvExamDetailPoints = null;
        target.mTvExamDetailBottomLine = null;
        target.mTvExamDetailRight = null;
        target.mLlExamDetailRight = null;
        target.mSignConstraintLayout = null;
        target.mFlSignviewContainer = null;
        target.mIvResize = null;
        target.mTvClear = null;
        target.mIvClear = null;
        target.mTvCancel = null;
        target.mTvOk = null;
        target.mSignatureView = null;
        target.mSignBgView = null;
    }
}
