/*
 * Connects the @BindView fields of UgcVoicePlayListAdapter.ViewHolder to the views of one inflated
 * play-list row, and disconnects them again. The constructor runs when ButterKnife.bind is called
 * on a holder and fills each field from source by id. unbind nulls those fields and may run only
 * once per binding.
 */
package com.galmetra.android.defaults.ugc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.live.util.RoundImageView;

public class UgcVoicePlayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UgcVoicePlayListAdapter.ViewHolder target;

  public UgcVoicePlayListAdapter$ViewHolder_ViewBinding(UgcVoicePlayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the row
    // or the view is not of the expected type.
    target.mUgcVoicePlayListItemCover = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item_cover, "field 'mUgcVoicePlayListItemCover'", RoundImageView.class);
    target.mUgcVoicePlayListItemPlayBtn = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item_play_btn, "field 'mUgcVoicePlayListItemPlayBtn'", ImageView.class);
    target.mUgcVoicePlayListItemRl = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item_rl, "field 'mUgcVoicePlayListItemRl'", RelativeLayout.class);
    target.mUgcVoicePlayListItemPageNo = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item_page_no, "field 'mUgcVoicePlayListItemPageNo'", TextView.class);
    target.mUgcVoicePlayListItemTotalPageNum = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item_total_page_num, "field 'mUgcVoicePlayListItemTotalPageNum'", TextView.class);
    target.mUgcVoicePlayListItem = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item, "field 'mUgcVoicePlayListItem'", RelativeLayout.class);
    target.mUgcVoicePlayListItemPageLine = Utils.findRequiredViewAsType(source, R.id.ugc_voice_play_list_item_page_line, "field 'mUgcVoicePlayListItemPageLine'", TextView.class);
  }

  @Override
  public void unbind() {
    UgcVoicePlayListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUgcVoicePlayListItemCover = null;
    target.mUgcVoicePlayListItemPlayBtn = null;
    target.mUgcVoicePlayListItemRl = null;
    target.mUgcVoicePlayListItemPageNo = null;
    target.mUgcVoicePlayListItemTotalPageNum = null;
    target.mUgcVoicePlayListItem = null;
    target.mUgcVoicePlayListItemPageLine = null;
  }
}
