/*
 * Connects the course summary fragment to the views of its inflated layout. The constructor looks
 * up each view by id in the given root view and stores it in a field of the fragment, and unbind
 * later sets every one of those fields back to null. The binding keeps the fragment reference
 * between the two calls, and a null reference marks it as cleared. The constructor must therefore
 * run once the layout exists, and unbind may run only once per binding.
 */
package com.galmetra.android.defaults.els.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcRatingBar;

public class ElsDetailSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it stays set from construction until unbind and is
   * null afterwards.
   */
  private ElsDetailSummaryFragment target;

  /**
   * Every lookup here is required: Butter Knife's findRequiredViewAsType throws an
   * IllegalStateException naming the quoted field if the id is absent from source or the view has
   * another type, and any fields assigned before the failing one stay set.
   */
  public ElsDetailSummaryFragment_ViewBinding(ElsDetailSummaryFragment target, View source) {
    this.target = target;

    // Header views: the course name, the expand icon and the layout that holds the name row.
    target.mCourseNameTv = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_course_name, "field 'mCourseNameTv'",
            TextView.class);
    target.mExpandIcon = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_expand_icon_iv, "field 'mExpandIcon'",
            ImageView.class);
    target.mNameLayout = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_name_layout, "field 'mNameLayout'",
            RelativeLayout.class);
    // The sense, object and target sections each pair a BridgeWebView with the LinearLayout that
    // contains it, so both members of a pair must exist in the layout.
    target.mCourseSenseWebView = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_course_sense_web_view, "field 'mCourseSenseWebView'",
        BridgeWebView.class);
    target.mCourseSenseLayout = Utils
        .findRequiredViewAsType(source, R.id.els_intro_course_sense_layout,
            "field 'mCourseSenseLayout'",
            LinearLayout.class);
    target.mCourseObjectWebView = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_course_object_web_view, "field 'mCourseObjectWebView'",
        BridgeWebView.class);
    target.mCourseObjectLayout = Utils
        .findRequiredViewAsType(source, R.id.els_intro_course_object_layout,
            "field 'mCourseObjectLayout'",
            LinearLayout.class);
    target.mCourseTargetWebView = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_course_target_web_view, "field 'mCourseTargetWebView'",
        BridgeWebView.class);
    target.mCourseTargetLayout = Utils
        .findRequiredViewAsType(source, R.id.els_intro_course_target_layout,
            "field 'mCourseTargetLayout'",
            LinearLayout.class);
    // The outline layout is bound before its web view, unlike the three pairs above; each lookup
    // is independent, so this order has no effect.
    target.mCourseOutlineLayout = Utils
        .findRequiredViewAsType(source, R.id.els_intro_course_outline_layout,
            "field 'mCourseOutlineLayout'",
            LinearLayout.class);
    target.mCourseOutlineWebView = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_course_outline_web_view, "field 'mCourseOutlineWebView'",
        BridgeWebView.class);
    // Container of the introduction block, bound separately from the web view sections above.
    target.mIntroductionLayout = Utils
        .findRequiredViewAsType(source, R.id.els_intro_introduction_layout,
            "field 'mIntroductionLayout'",
            LinearLayout.class);
    // Uses the custom TbcRatingBar type, so the view under this id must be that class or a
    // subclass of it.
    target.mRatingBar = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_course_ratingBar, "field 'mRatingBar'",
            TbcRatingBar.class);
    // Statistic text views for score, study number, praise count, learn time, credit, teacher and
    // completion, each under its own els_introduce id.
    target.mEvaluateScoreTv = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_evaluated_score_tv, "field 'mEvaluateScoreTv'", TextView.class);
    target.mStudyNumberTv = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_study_number, "field 'mStudyNumberTv'",
            TextView.class);
    target.mPraiseCountTv = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_term_of_praise_count,
            "field 'mPraiseCountTv'",
            TextView.class);
    target.mLearnTimeTv = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_learn_time, "field 'mLearnTimeTv'",
            TextView.class);
    target.mCreditTv = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_credit, "field 'mCreditTv'",
            TextView.class);
    target.mTeacherTv = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_teacher, "field 'mTeacherTv'",
            TextView.class);
    target.mCompletionTv = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_term_of_completion, "field 'mCompletionTv'", TextView.class);
    // Course attribute text views whose field names match their ids, such as
    // tvElsIntroCourseDuration bound to R.id.tvElsIntroCourseDuration.
    target.tvElsIntroCourseDuration = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseDuration,
            "field 'tvElsIntroCourseDuration'",
            TextView.class);
    target.tvElsIntroCourseLanguage = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseLanguage,
            "field 'tvElsIntroCourseLanguage'",
            TextView.class);
    target.tvElsIntroCourseFee = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseFee, "field 'tvElsIntroCourseFee'",
            TextView.class);
    target.tvElsIntroCourseType = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseType, "field 'tvElsIntroCourseType'",
            TextView.class);
    target.tvElsIntroCourseCodeVersion = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseCodeVersion,
            "field 'tvElsIntroCourseCodeVersion'", TextView.class);
    target.tvElsIntroCourseInteraction = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseInteraction,
            "field 'tvElsIntroCourseInteraction'", TextView.class);
    target.tvElsIntroCourseCategory = Utils
        .findRequiredViewAsType(source, R.id.tvElsIntroCourseCategory,
            "field 'tvElsIntroCourseCategory'",
            TextView.class);
    // Here the names differ: the field tvElsPublishDateCourse is bound to the id tvElsPublishDate,
    // so renaming one does not rename the other.
    target.tvElsPublishDateCourse = Utils
        .findRequiredViewAsType(source, R.id.tvElsPublishDate, "field 'tvElsPublishDateCourse'",
            TextView.class);
    // The lecturer series list and the layout that holds the teacher's courses.
    target.mTeacherSeriesRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.els_introduce_lecturer_series_recyclerView, "field 'mTeacherSeriesRecyclerView'",
        RecyclerView.class);
    target.mTeacherCoursesLayout = Utils
        .findRequiredViewAsType(source, R.id.els_introduce_teacher_courses_layout,
            "field 'mTeacherCoursesLayout'",
            LinearLayout.class);
    // Two separate capability lists, els_intro_capability_rc and els_detail_intro_capability_rc,
    // which must not be merged into one id.
    target.mCapabilityRc = Utils
        .findRequiredViewAsType(source, R.id.els_intro_capability_rc, "field 'mCapabilityRc'",
            RecyclerView.class);
    target.mCapabilityDetailRc = Utils
        .findRequiredViewAsType(source, R.id.els_detail_intro_capability_rc,
            "field 'mCapabilityDetailRc'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable so the fields can still be cleared after
    // this.target has been set to null.
    ElsDetailSummaryFragment target = this.target;
    // A second unbind call finds null and throws, which flags a double release of the same
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment even while the steps below run.
    this.target = null;

    // Clearing every bound field drops the fragment's references to the views, so the fragment can
    // outlive its view hierarchy without keeping it alive.
    target.mCourseNameTv = null;
    target.mExpandIcon = null;
    target.mNameLayout = null;
    target.mCourseSenseWebView = null;
    target.mCourseSenseLayout = null;
    target.mCourseObjectWebView = null;
    target.mCourseObjectLayout = null;
    target.mCourseTargetWebView = null;
    target.mCourseTargetLayout = null;
    target.mCourseOutlineLayout = null;
    target.mCourseOutlineWebView = null;
    target.mIntroductionLayout = null;
    target.mRatingBar = null;
    target.mEvaluateScoreTv = null;
    target.mStudyNumberTv = null;
    target.mPraiseCountTv = null;
    target.mLearnTimeTv = null;
    target.mCreditTv = null;
    target.mTeacherTv = null;
    target.mCompletionTv = null;
    target.tvElsIntroCourseDuration = null;
    target.tvElsIntroCourseLanguage = null;
    target.tvElsIntroCourseFee = null;
    target.tvElsIntroCourseType = null;
    target.tvElsIntroCourseCodeVersion = null;
    target.tvElsIntroCourseInteraction = null;
    target.tvElsIntroCourseCategory = null;
    target.tvElsPublishDateCourse = null;
    target.mTeacherSeriesRecyclerView = null;
    target.mTeacherCoursesLayout = null;
    target.mCapabilityRc = null;
    target.mCapabilityDetailRc = null;
  }
}
