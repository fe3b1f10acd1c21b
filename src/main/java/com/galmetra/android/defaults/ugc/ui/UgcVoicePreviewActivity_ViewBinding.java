/*
 * Butter Knife view binding for UgcVoicePreviewActivity: the constructor looks up each view that
 * carries @BindView in the activity by its id under a root view and assigns it to the matching
 * field, and unbind sets those fields back to null. The one-argument constructor uses the activity
 * window's decor view as the root. A binding can be unbound only once; the target reference is the
 * state that records this.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.previewImg.TbcImageView;
import com.galmetra.android.defaults.els.widget.ElsSeekBar;

public class UgcVoicePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings have already been cleared.
   */
  private UgcVoicePreviewActivity target;

  public UgcVoicePreviewActivity_ViewBinding(UgcVoicePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UgcVoicePreviewActivity_ViewBinding(UgcVoicePreviewActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the stated type; the quoted field
    // description is used in the failure message when it does not.
    target.mUgcVoicePreviewPageNo = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_page_no, "field 'mUgcVoicePreviewPageNo'", TextView.class);
    target.mUgcVoicePreviewTotalPageNum = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_total_page_num, "field 'mUgcVoicePreviewTotalPageNum'", TextView.class);
    target.mUgcVoicePreviewCurrentPlayTime = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_current_play_time, "field 'mUgcVoicePreviewCurrentPlayTime'", TextView.class);
    target.mUgcVoicePreviewPlaySeekbar = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_play_seekbar, "field 'mUgcVoicePreviewPlaySeekbar'", ElsSeekBar.class);
    target.mUgcVoicePreviewTotalPlayTime = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_total_play_time, "field 'mUgcVoicePreviewTotalPlayTime'", TextView.class);
    target.mUgcVoicePreviewPlayListBtn = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_play_list_btn, "field 'mUgcVoicePreviewPlayListBtn'", RelativeLayout.class);
    target.mUgcVoicePreviewPreviousBtn = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_previous_btn, "field 'mUgcVoicePreviewPreviousBtn'", RelativeLayout.class);
    target.mUgcVoicePreviewPlayBtn = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_play_btn, "field 'mUgcVoicePreviewPlayBtn'", Button.class);
    target.mUgcVoicePreviewNextBtn = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_next_btn, "field 'mUgcVoicePreviewNextBtn'", RelativeLayout.class);
    target.mUgcVoicePreviewAutoPlayBtn = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_auto_play_btn, "field 'mUgcVoicePreviewAutoPlayBtn'", ImageView.class);
    target.mUgcVoicePreviewAutoPlayBtnLayout = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_auto_play_btn_layout, "field 'mUgcVoicePreviewAutoPlayBtnLayout'", RelativeLayout.class);
    target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    target.mUgcVoicePreviewImg = Utils.findRequiredViewAsType(source, R.id.ugc_voice_preview_img, "field 'mUgcVoicePreviewImg'", TbcImageView.class);
  }

  @Override
  public void unbind() {
    UgcVoicePreviewActivity target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even though the views
    // are still being released.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbind.
    target.mUgcVoicePreviewPageNo = null;
    target.mUgcVoicePreviewTotalPageNum = null;
    target.mUgcVoicePreviewCurrentPlayTime = null;
    target.mUgcVoicePreviewPlaySeekbar = null;
    target.mUgcVoicePreviewTotalPlayTime = null;
    target.mUgcVoicePreviewPlayListBtn = null;
    target.mUgcVoicePreviewPreviousBtn = null;
    target.mUgcVoicePreviewPlayBtn = null;
    target.mUgcVoicePreviewNextBtn = null;
    target.mUgcVoicePreviewAutoPlayBtn = null;
    target.mUgcVoicePreviewAutoPlayBtnLayout = null;
    target.mReturnBtn = null;
    target.mUgcVoicePreviewImg = null;
  }
}
