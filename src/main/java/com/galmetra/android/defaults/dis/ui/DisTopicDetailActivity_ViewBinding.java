/*
 * Binds the topic detail activity's views into its fields by resource id and sends clicks on six
 * of them to the activity's single onClick method. The constructor does all lookups and wiring in
 * one pass. unbind() reverses it by nulling the activity's fields and detaching the listeners.
 * Each binding instance can be unbound only once.
 */
package com.galmetra.android.defaults.dis.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.galmetra.android.defaults.R;

public class DisTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private DisTopicDetailActivity target;

  /**
   * This and the five view fields below keep the clickable views separately from the activity's
   * fields, so unbind() can still reach them to remove listeners after those fields are nulled.
   */
  private View viewIvTopicDetailBack;

  private View viewIvTopicDetailRelease;

  private View viewDisTopicDefault;

  private View viewDisTopicPraise;

  private View viewDisTopicComment;

  private View viewDisTopicReward;

  public DisTopicDetailActivity_ViewBinding(DisTopicDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be
    // inflated when this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DisTopicDetailActivity_ViewBinding(final DisTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with that id exists or it is not of the given class;
    // the quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that also take a click are fetched as plain View first, so the same reference can be
    // cast into the field, stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.ivTopicDetailBack, "field 'ivTopicDetailBack' and method 'onClick'");
    target.ivTopicDetailBack = Utils.castView(view, R.id.ivTopicDetailBack, "field 'ivTopicDetailBack'", ImageView.class);
    viewIvTopicDetailBack = view;
    // All six listeners forward to the same onClick, passing the clicked view, so the activity has
    // to tell them apart by view id. The debouncing base class drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopicDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicDetailTitle, "field 'tvTopicDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTopicDetailRelease, "field 'ivTopicDetailRelease' and method 'onClick'");
    target.ivTopicDetailRelease = Utils.castView(view, R.id.ivTopicDetailRelease, "field 'ivTopicDetailRelease'", ImageView.class);
    viewIvTopicDetailRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields and clickable tabs are bound in the order they appear in the layout
    // file; the order has no effect beyond which missing id is reported first.
    target.disTopicDetailTitle = Utils.findRequiredViewAsType(source, R.id.dis_topic_detail_title, "field 'disTopicDetailTitle'", TextView.class);
    target.disTopicDetailColleagueCount = Utils.findRequiredViewAsType(source, R.id.dis_topic_detail_colleague_count, "field 'disTopicDetailColleagueCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dis_topic_default, "field 'disTopicDefault' and method 'onClick'");
    target.disTopicDefault = Utils.castView(view, R.id.dis_topic_default, "field 'disTopicDefault'", TextView.class);
    viewDisTopicDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.disTopicDetailDefaultLine = Utils.findRequiredViewAsType(source, R.id.dis_topic_detail_default_line, "field 'disTopicDetailDefaultLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dis_topic_praise, "field 'disTopicPraise' and method 'onClick'");
    target.disTopicPraise = Utils.castView(view, R.id.dis_topic_praise, "field 'disTopicPraise'", TextView.class);
    viewDisTopicPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.disTopicPraiseLine = Utils.findRequiredViewAsType(source, R.id.dis_topic_praise_line, "field 'disTopicPraiseLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dis_topic_comment, "field 'disTopicComment' and method 'onClick'");
    target.disTopicComment = Utils.castView(view, R.id.dis_topic_comment, "field 'disTopicComment'", TextView.class);
    viewDisTopicComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.disTopicCommentLine = Utils.findRequiredViewAsType(source, R.id.dis_topic_comment_line, "field 'disTopicCommentLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dis_topic_reward, "field 'disTopicReward' and method 'onClick'");
    target.disTopicReward = Utils.castView(view, R.id.dis_topic_reward, "field 'disTopicReward'", TextView.class);
    viewDisTopicReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.disTopicRewardLine = Utils.findRequiredViewAsType(source, R.id.dis_topic_reward_line, "field 'disTopicRewardLine'", ImageView.class);
    // The pager is the last required view; if it is missing, the constructor throws after the
    // earlier listeners are already attached.
    target.disTopicViewpager = Utils.findRequiredViewAsType(source, R.id.dis_topic_viewpager, "field 'disTopicViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method use it,
    // while any second call hits the null check and throws.
    DisTopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object itself
    // lives on.
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivTopicDetailBack = null;
    target.tvTopicDetailTitle = null;
    target.ivTopicDetailRelease = null;
    target.disTopicDetailTitle = null;
    target.disTopicDetailColleagueCount = null;
    target.disTopicDefault = null;
    target.disTopicDetailDefaultLine = null;
    target.disTopicPraise = null;
    target.disTopicPraiseLine = null;
    target.disTopicComment = null;
    target.disTopicCommentLine = null;
    target.disTopicReward = null;
    target.disTopicRewardLine = null;
    target.disTopicViewpager = null;

    // Each listener is an anonymous class holding the activity, so clearing it stops the views
    // from keeping the activity reachable.
    viewIvTopicDetailBack.setOnClickListener(null);
    viewIvTopicDetailBack = null;
    viewIvTopicDetailRelease.setOnClickListener(null);
    viewIvTopicDetailRelease = null;
    viewDisTopicDefault.setOnClickListener(null);
    viewDisTopicDefault = null;
    viewDisTopicPraise.setOnClickListener(null);
    viewDisTopicPraise = null;
    viewDisTopicComment.setOnClickListener(null);
    viewDisTopicComment = null;
    viewDisTopicReward.setOnClickListener(null);
    viewDisTopicReward = null;
  }
}
