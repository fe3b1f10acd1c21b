/*
 * Binds views and click handlers of an UgcAudioMicroPublishActivity from a root view, then
 * releases them on unbind. The constructor looks up four required views and assigns them straight
 * into the activity's fields. It routes clicks on the back, send and topic views through
 * debouncing listeners to the activity's one onClick. Those three clicked views are kept here so
 * unbind can detach their listeners. unbind may run only once, since a second call throws.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.live.util.RoundImageView;

/**
 * @description :发布音频微课页面布局
 */
public class UgcAudioMicroPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private UgcAudioMicroPublishActivity target;

  /**
   * Held only so unbind can remove the listener that the constructor set on it.
   */
  private View viewCommunityReleaseBack;

  private View viewCommunityReleaseSend;

  private View viewCommunityReleaseTopic;

  public UgcAudioMicroPublishActivity_ViewBinding(UgcAudioMicroPublishActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UgcAudioMicroPublishActivity_ViewBinding(final UgcAudioMicroPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.etCommunityReleaseContent = Utils
        .findRequiredViewAsType(source, R.id.etCommunityReleaseContent,
            "field 'etCommunityReleaseContent'", EditText.class);
    target.tvCommunityReleaseWordCount = Utils
        .findRequiredViewAsType(source, R.id.tvCommunityReleaseWordCount,
            "field 'tvCommunityReleaseWordCount'", TextView.class);
    target.ivCommunityReleaseMicroAudioCover = Utils
        .findRequiredViewAsType(source, R.id.ivCommunityReleaseMicroAudioCover,
            "field 'ivCommunityReleaseMicroAudioCover'", RoundImageView.class);
    target.rlCommunityReleaseMicroAudioLayout = Utils
        .findRequiredViewAsType(source, R.id.rlCommunityReleaseMicroAudioLayout,
            "field 'rlCommunityReleaseMicroAudioLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCommunityReleaseBack, "method 'onClick'");
    viewCommunityReleaseBack = view;
    // The debouncing listener suppresses rapid repeat clicks; all three views call the same
    // target.onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommunityReleaseSend, "method 'onClick'");
    viewCommunityReleaseSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCommunityReleaseTopic, "method 'onClick'");
    viewCommunityReleaseTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UgcAudioMicroPublishActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so a repeated unbind reaches the exception above
    // instead of repeating the work.
    this.target = null;

    target.etCommunityReleaseContent = null;
    target.tvCommunityReleaseWordCount = null;
    target.ivCommunityReleaseMicroAudioCover = null;
    target.rlCommunityReleaseMicroAudioLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    viewCommunityReleaseBack.setOnClickListener(null);
    viewCommunityReleaseBack = null;
    viewCommunityReleaseSend.setOnClickListener(null);
    viewCommunityReleaseSend = null;
    viewCommunityReleaseTopic.setOnClickListener(null);
    viewCommunityReleaseTopic = null;
  }
}
