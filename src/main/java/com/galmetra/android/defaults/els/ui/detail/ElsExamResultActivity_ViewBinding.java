/*
 * Connects ElsExamResultActivity's view fields to the views of its layout and routes clicks on
 * three of them to the activity's onClick. Each lookup throws an exception naming the field or
 * method when the view is missing or has the wrong type. The three clickable views are kept so
 * that unbind can remove their listeners. unbind also clears every bound field and may be called
 * only once.
 */
package com.galmetra.android.defaults.els.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.ArcProgress;

public class ElsExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ElsExamResultActivity target;

  private View tvLeftWhiteView;
  private View tvRightRedView;
  private View ivBackView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public ElsExamResultActivity_ViewBinding(ElsExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElsExamResultActivity_ViewBinding(final ElsExamResultActivity target, View source) {
    this.target = target;

    target.clCourseTestResultTitleLayout = Utils.findRequiredViewAsType(source, R.id.clCourseTestResultTitleLayout, "field 'clCourseTestResultTitleLayout'", ConstraintLayout.class);
    target.prgCourseTestResultScore = Utils.findRequiredViewAsType(source, R.id.prgCourseTestResultScore, "field 'prgCourseTestResultScore'", ArcProgress.class);
    target.tvCourseTestResultDesc = Utils.findRequiredViewAsType(source, R.id.tvCourseTestResultDesc, "field 'tvCourseTestResultDesc'", TextView.class);
    target.flCourseTestResultBottomLayout = Utils.findRequiredViewAsType(source, R.id.flCourseTestResultBottomLayout, "field 'flCourseTestResultBottomLayout'", FrameLayout.class);
    // One local variable is reused for the three clickable views, and each is stored in its own
    // field right after lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tvCourseTestResultLeftWhite, "field 'tvCourseTestResultLeftWhite' and method 'onClick'");
    target.tvCourseTestResultLeftWhite = Utils.castView(view, R.id.tvCourseTestResultLeftWhite, "field 'tvCourseTestResultLeftWhite'", TextView.class);
    tvLeftWhiteView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCourseTestResultRightRed, "field 'tvCourseTestResultRightRed' and method 'onClick'");
    target.tvCourseTestResultRightRed = Utils.castView(view, R.id.tvCourseTestResultRightRed, "field 'tvCourseTestResultRightRed'", TextView.class);
    tvRightRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseTestResultCannotSee = Utils.findRequiredViewAsType(source, R.id.tvCourseTestResultCannotSee, "field 'tvCourseTestResultCannotSee'", TextView.class);
    target.llCourseTestResultListLayout = Utils.findRequiredViewAsType(source, R.id.llCourseTestResultListLayout, "field 'llCourseTestResultListLayout'", LinearLayout.class);
    target.tvCourseTestResultWrong = Utils.findRequiredViewAsType(source, R.id.tvCourseTestResultWrong, "field 'tvCourseTestResultWrong'", TextView.class);
    target.rvCourseTestResultWrongList = Utils.findRequiredViewAsType(source, R.id.rvCourseTestResultWrongList, "field 'rvCourseTestResultWrongList'", RecyclerView.class);
    // The divider is bound as a plain View, so no type cast is checked for it.
    target.viewCourseTestResultListDivide = Utils.findRequiredView(source, R.id.viewCourseTestResultListDivide, "field 'viewCourseTestResultListDivide'");
    target.tvCourseTestResultRight = Utils.findRequiredViewAsType(source, R.id.tvCourseTestResultRight, "field 'tvCourseTestResultRight'", TextView.class);
    target.rvCourseTestResultRightList = Utils.findRequiredViewAsType(source, R.id.rvCourseTestResultRightList, "field 'rvCourseTestResultRightList'", RecyclerView.class);
    // The back icon has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ivCourseTestResultBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElsExamResultActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCourseTestResultTitleLayout = null;
    target.prgCourseTestResultScore = null;
    target.tvCourseTestResultDesc = null;
    target.flCourseTestResultBottomLayout = null;
    target.tvCourseTestResultLeftWhite = null;
    target.tvCourseTestResultRightRed = null;
    target.tvCourseTestResultCannotSee = null;
    target.llCourseTestResultListLayout = null;
    target.tvCourseTestResultWrong = null;
    target.rvCourseTestResultWrongList = null;
    target.viewCourseTestResultListDivide = null;
    target.tvCourseTestResultRight = null;
    target.rvCourseTestResultRightList = null;

    // Listeners are removed from the kept views so those views no longer call into the activity.
    tvLeftWhiteView.setOnClickListener(null);
    tvLeftWhiteView = null;
    tvRightRedView.setOnClickListener(null);
    tvRightRedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
