/*
 * Binds the activity's view fields by id and clears them again, in ButterKnife's binding style.
 * The two-argument constructor looks up each id in the source view, checks the view has the
 * declared type and assigns it to the activity field; the quoted field name goes into the error
 * when a view is missing or of the wrong type. unbind first nulls the stored target, so a second
 * call throws, and then clears every bound field.
 */
package com.galmetra.android.defaults.index.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class FastModeIndexActivity_ViewBinding implements Unbinder {

    private FastModeIndexActivity target;

    public FastModeIndexActivity_ViewBinding(FastModeIndexActivity target) {
        // The decor view is the search root, so the lookups cover the whole window content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FastModeIndexActivity_ViewBinding(FastModeIndexActivity target, View source) {
        this.target = target;
        target.mTipBtn = Utils.findRequiredViewAsType(source, R.id.fast_login_tip_btn, "field 'mTipBtn'", Button.class);
        target.mExamTitleTv = Utils.findRequiredViewAsType(source, R.id.fast_login_exam_title_tv, "field 'mExamTitleTv'", TextView.class);
        target.mLiveTitleTv = Utils.findRequiredViewAsType(source, R.id.fast_login_live_title_tv, "field 'mLiveTitleTv'", TextView.class);
        target.mExitModeBtn = Utils.findRequiredViewAsType(source, R.id.fast_login_exit_mode_btn, "field 'mExitModeBtn'", TextView.class);
        target.mExamIconIv = Utils.findRequiredViewAsType(source, R.id.fast_login_exam_icon_iv, "field 'mExamIconIv'", ImageView.class);
        target.mLiveIconIv = Utils.findRequiredViewAsType(source, R.id.fast_login_live_icon_iv, "field 'mLiveIconIv'", ImageView.class);
        target.mRaceIconIv = Utils.findRequiredViewAsType(source, R.id.fast_login_race_icon_iv, "field 'mRaceIconIv'", ImageView.class);
        target.mFastLoginQuickMySubjectIconIv = Utils.findRequiredViewAsType(source, R.id.fast_login_quick_my_subject_icon_iv, "field 'mFastLoginQuickMySubjectIconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        FastModeIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referencing the activity even if a
        // later step fails.
        this.target = null;

        target.mTipBtn = null;
        target.mExamTitleTv = null;
        target.mLiveTitleTv = null;
        target.mExitModeBtn = null;
        target.mExamIconIv = null;
        target.mLiveIconIv = null;
        target.mRaceIconIv = null;
        target.mFastLoginQuickMySubjectIconIv = null;
    }
}
