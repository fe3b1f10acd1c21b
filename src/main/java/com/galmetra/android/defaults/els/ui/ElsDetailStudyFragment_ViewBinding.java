/*
 * Looks up the study fragment's views by id and stores them in the fragment's fields. There are
 * thirteen: a status image, an arrow and a layout for each of the pretest, course study, course
 * evaluation and posttest sections, plus the chapter expandable list. The only constructor takes
 * the view to search explicitly, so the caller must supply a root that already holds the inflated
 * layout. Unbind reverses the assignments and can run once per binding object.
 */
package com.galmetra.android.defaults.els.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.CustomExpandableListView;

public class ElsDetailStudyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on unbind to mark the binding as cleared.
   */
  private ElsDetailStudyFragment target;

  /**
   * Each lookup fails with an exception naming the field if its id is missing under source or the
   * view has another class. Because the lookups run in order, a failure leaves the earlier fields
   * set and the later ones untouched.
   */
  public ElsDetailStudyFragment_ViewBinding(ElsDetailStudyFragment target, View source) {
    this.target = target;

    target.mPretestStatusImg = Utils.findRequiredViewAsType(source, R.id.els_detail_study_pretest_status_img, "field 'mPretestStatusImg'", ImageView.class);
    target.mPretestArrow = Utils.findRequiredViewAsType(source, R.id.els_detail_study_pretest_arrow, "field 'mPretestArrow'", ImageView.class);
    target.mPretestLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_study_pretest_layout, "field 'mPretestLayout'", LinearLayout.class);
    target.mCourseStudyStatusImg = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_study_status_img, "field 'mCourseStudyStatusImg'", ImageView.class);
    target.mCourseStudyArrow = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_study_arrow, "field 'mCourseStudyArrow'", ImageView.class);
    target.mCourseStudyLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_study_layout, "field 'mCourseStudyLayout'", LinearLayout.class);
    // The chapter list must be the custom CustomExpandableListView at this id for the class check
    // to pass.
    target.mChapterExpandableLv = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_study_chapter_expandable_list, "field 'mChapterExpandableLv'", CustomExpandableListView.class);
    target.mCourseEvaluateStatusImg = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_evaluate_status_img, "field 'mCourseEvaluateStatusImg'", ImageView.class);
    target.mCourseEvaluateArrow = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_evaluate_arrow, "field 'mCourseEvaluateArrow'", ImageView.class);
    target.mCourseEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_study_course_evaluate_layout, "field 'mCourseEvaluateLayout'", LinearLayout.class);
    target.mPosttestStatusImg = Utils.findRequiredViewAsType(source, R.id.els_detail_study_posttest_status_img, "field 'mPosttestStatusImg'", ImageView.class);
    target.mPosttestArrow = Utils.findRequiredViewAsType(source, R.id.els_detail_study_posttest_arrow, "field 'mPosttestArrow'", ImageView.class);
    target.mPosttestLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_study_posttest_layout, "field 'mPosttestLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the resets below, after the instance field
    // has been cleared.
    ElsDetailStudyFragment target = this.target;
    // A repeated call throws here, so the owner must call unbind only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same thirteen fields the constructor assigned, so the fragment no longer holds
    // these views. Any field added to the constructor also needs a reset here.
    target.mPretestStatusImg = null;
    target.mPretestArrow = null;
    target.mPretestLayout = null;
    target.mCourseStudyStatusImg = null;
    target.mCourseStudyArrow = null;
    target.mCourseStudyLayout = null;
    target.mChapterExpandableLv = null;
    target.mCourseEvaluateStatusImg = null;
    target.mCourseEvaluateArrow = null;
    target.mCourseEvaluateLayout = null;
    target.mPosttestStatusImg = null;
    target.mPosttestArrow = null;
    target.mPosttestLayout = null;
  }
}
