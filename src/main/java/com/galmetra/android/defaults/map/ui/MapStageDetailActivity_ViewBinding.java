/*
 * Finds the stage detail screen's buttons, text views, images, layouts and lists by resource id
 * and stores each in a field of the target activity, then clears those fields again on unbind. The
 * one-argument constructor searches under the window's decor view; the two-argument one searches
 * under any given root view. The binder holds the target between construction and unbind, and that
 * reference doubles as the bound flag: unbind may run once, and a second call throws. Every
 * binding is required, so a layout lacking any of these ids fails as soon as the binder is built.
 */
package com.galmetra.android.defaults.map.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;

public class MapStageDetailActivity_ViewBinding implements Unbinder {
  private MapStageDetailActivity target;

  /**
   * Uses the whole window as the search root, so the content view must already be set when this
   * runs or no view will be found.
   */
  public MapStageDetailActivity_ViewBinding(MapStageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapStageDetailActivity_ViewBinding(MapStageDetailActivity target, View source) {
    this.target = target;

    // Each lookup searches the subtree of source for the id and casts the view to the given class;
    // the quoted field description goes into the exception thrown when the id is absent or the
    // type is wrong. A failure stops the constructor midway, leaving earlier fields set and later
    // ones untouched.
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_action_btn, "field 'mActionBtn'", Button.class);
    target.mStrategyBtn = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_strategy_btn, "field 'mStrategyBtn'", TextView.class);
    target.mMyProgressBtn = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_my_progress_btn, "field 'mMyProgressBtn'", TextView.class);
    // Each section (required courses, electives, exam, knowledge) gets the same group of arrow or
    // status image, outer layout, title layout and list, so a new section would repeat this group
    // of bindings.
    target.mRequiredCourseArrow = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_required_course_arrow, "field 'mRequiredCourseArrow'", ImageView.class);
    target.mRequiredCourseLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_required_course_layout, "field 'mRequiredCourseLayout'", LinearLayout.class);
    target.mRequiredCourseTitleLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_required_course_title_layout, "field 'mRequiredCourseTitleLayout'", LinearLayout.class);
    target.mRequiredCourseLv = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_required_course_listview, "field 'mRequiredCourseLv'", ListView.class);
    target.mElectiveCourseStatusImg = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_elective_course_status_img, "field 'mElectiveCourseStatusImg'", ImageView.class);
    target.mElectiveCourseArrow = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_elective_course_arrow, "field 'mElectiveCourseArrow'", ImageView.class);
    target.mElectiveCourseLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_elective_course_layout, "field 'mElectiveCourseLayout'", LinearLayout.class);
    target.mElectiveCourseTitleLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_elective_course_title_layout, "field 'mElectiveCourseTitleLayout'", LinearLayout.class);
    target.mElectiveCourseLv = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_elective_course_listview, "field 'mElectiveCourseLv'", ListView.class);
    target.mExamStatusImg = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_exam_status_img, "field 'mExamStatusImg'", ImageView.class);
    target.mExamArrow = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_exam_arrow, "field 'mExamArrow'", ImageView.class);
    target.mExamLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_exam_layout, "field 'mExamLayout'", LinearLayout.class);
    target.mExamTitleLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_exam_title_layout, "field 'mExamTitleLayout'", LinearLayout.class);
    target.mExamLv = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_exam_listview, "field 'mExamLv'", ListView.class);
    target.mKnowledgeStatusImg = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_knowledge_status_img, "field 'mKnowledgeStatusImg'", ImageView.class);
    target.mKnowledgeArrow = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_knowledge_arrow, "field 'mKnowledgeArrow'", ImageView.class);
    target.mKnowledgeLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_knowledge_layout, "field 'mKnowledgeLayout'", LinearLayout.class);
    target.mKnowledgeTitleLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_knowledge_title_layout, "field 'mKnowledgeTitleLayout'", LinearLayout.class);
    target.mKnowledgeResourceLv = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_knowledge_resource_listview, "field 'mKnowledgeResourceLv'", ListView.class);
    // These two text views use ids spelled like the field names rather than with the
    // map_stage_detail_ prefix, so renaming either id in the layout must be matched here.
    target.mStageNameTv = Utils.findRequiredViewAsType(source, R.id.mStageNameTv, "field 'mStageNameTv'", TextView.class);
    target.mFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.mFinishTimeTv, "field 'mFinishTimeTv'", TextView.class);
    // mEvaluateLayout is bound to the evaluate title layout id, while the outer evaluate layout id
    // goes to llMapStageDetailEvaluateLayout below; code that toggles either field relies on this
    // pairing.
    target.mEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_evaluate_title_layout, "field 'mEvaluateLayout'", LinearLayout.class);
    target.mEvaluateArrow = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_evaluate_arrow, "field 'mEvaluateArrow'", ImageView.class);
    target.tvEvaluateProject = Utils.findRequiredViewAsType(source, R.id.tvEvaluateProject, "field 'tvEvaluateProject'", TextView.class);
    target.flEvaluateProject = Utils.findRequiredViewAsType(source, R.id.flEvaluateProject, "field 'flEvaluateProject'", FrameLayout.class);
    target.ivEvaluateCompleteStatus = Utils.findRequiredViewAsType(source, R.id.ivEvaluateCompleteStatus, "field 'ivEvaluateCompleteStatus'", ImageView.class);
    target.llMapStageDetailEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.map_stage_detail_evaluate_layout, "field 'llMapStageDetailEvaluateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the binder drop its own reference before touching
    // the activity's fields.
    MapStageDetailActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks this binder as used and stops it from keeping the activity
    // reachable.
    this.target = null;

    // After this point any activity code that reads these fields gets null, so such code must not
    // run after unbind.
    target.mActionBtn = null;
    target.mStrategyBtn = null;
    target.mMyProgressBtn = null;
    target.mRequiredCourseArrow = null;
    target.mRequiredCourseLayout = null;
    target.mRequiredCourseTitleLayout = null;
    target.mRequiredCourseLv = null;
    target.mElectiveCourseStatusImg = null;
    target.mElectiveCourseArrow = null;
    target.mElectiveCourseLayout = null;
    target.mElectiveCourseTitleLayout = null;
    target.mElectiveCourseLv = null;
    target.mExamStatusImg = null;
    target.mExamArrow = null;
    target.mExamLayout = null;
    target.mExamTitleLayout = null;
    target.mExamLv = null;
    target.mKnowledgeStatusImg = null;
    target.mKnowledgeArrow = null;
    target.mKnowledgeLayout = null;
    target.mKnowledgeTitleLayout = null;
    target.mKnowledgeResourceLv = null;
    target.mStageNameTv = null;
    target.mFinishTimeTv = null;
    target.mEvaluateLayout = null;
    target.mEvaluateArrow = null;
    target.tvEvaluateProject = null;
    target.flEvaluateProject = null;
    target.ivEvaluateCompleteStatus = null;
    target.llMapStageDetailEvaluateLayout = null;
  }
}
