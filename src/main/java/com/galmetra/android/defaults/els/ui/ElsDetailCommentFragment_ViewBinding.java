/*
 * Fills the fragment's six bound view fields from the inflated layout and sets them back to null
 * on unbind; an instance of this class is the Unbinder that ButterKnife.bind returns in
 * onCreateView.
 */
package com.galmetra.android.defaults.els.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.ElsTbcListView;

public class ElsDetailCommentFragment_ViewBinding implements Unbinder {
  private ElsDetailCommentFragment target;

  public ElsDetailCommentFragment_ViewBinding(ElsDetailCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is missing or has another type, and names the
    // field in its message.
    target.mCommentListView = Utils
        .findRequiredViewAsType(source, R.id.els_detail_comment_listView,
            "field 'mCommentListView'",
            ElsTbcListView.class);
    target.mCommentEditLayout = Utils
        .findRequiredViewAsType(source, R.id.els_detail_comment_edit_layout,
            "field 'mCommentEditLayout'",
            RelativeLayout.class);
    target.mCommentsEt = Utils
        .findRequiredViewAsType(source, R.id.els_detail_comments_et, "field 'mCommentsEt'",
            EditText.class);
    target.mCommentSendLayout = Utils
        .findRequiredViewAsType(source, R.id.els_detail_comment_send_layout,
            "field 'mCommentSendLayout'", LinearLayout.class);
    target.mSendMaxText = Utils
        .findRequiredViewAsType(source, R.id.send_max_text, "field 'mSendMaxText'", TextView.class);
    target.mCommentSendBtn = Utils
        .findRequiredViewAsType(source, R.id.els_detail_comment_send_btn, "field 'mCommentSendBtn'",
            TextView.class);
  }

  @Override
  public void unbind() {
    ElsDetailCommentFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these fields is what lets the fragment's null checks, such as the one in
    // closeSoftEditText, detect that the views are gone.
    target.mCommentListView = null;
    target.mCommentEditLayout = null;
    target.mCommentsEt = null;
    target.mCommentSendLayout = null;
    target.mSendMaxText = null;
    target.mCommentSendBtn = null;
  }
}
