/*
 * Binds the views of ElsDetailAliActivity by id using ButterKnife helpers and later releases them.
 * The constructor finds nine required views under a root view and assigns them straight to the
 * activity's fields, so those fields must not be private and the layout must contain each id.
 * unbind clears the fields so the activity drops its view references, and it can run only once per
 * binding.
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

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.els.widget.CustomExpandableListView;

public class ElsDetailAliActivity_ViewBinding implements Unbinder {
	private ElsDetailAliActivity target;

	public ElsDetailAliActivity_ViewBinding(ElsDetailAliActivity target) {
		// Uses the window's decor view as the search root, so any view in the activity's content
		// can be found.
		this(target, target.getWindow()
				.getDecorView());
	}

	public ElsDetailAliActivity_ViewBinding(ElsDetailAliActivity target,
			View source) {
		this.target = target;
		// findRequiredViewAsType throws IllegalStateException when the id is missing or the view
		// has a different type, naming the quoted field in the message.
		target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source,
				R.id.els_detail_alivcplayer, "field 'mAliyunVodPlayerView'",
				AliyunVodPlayerView.class);
		target.mElsDetailAlivcList = Utils.findRequiredViewAsType(source,
				R.id.els_detail_alivc_list, "field 'mElsDetailAlivcList'",
				CustomExpandableListView.class);
		target.mElsDetailCourseCoverImg = Utils.findRequiredViewAsType(source,
				R.id.els_detail_course_cover_img, "field 'mElsDetailCourseCoverImg'",
				ImageView.class);
		target.mElsDetailCoverBack = Utils.findRequiredViewAsType(source,
				R.id.els_detail_cover_back, "field 'mElsDetailCoverBack'",
				ImageView.class);
		target.mElsDetailCoverRl = Utils.findRequiredViewAsType(source,
				R.id.els_detail_cover_rl, "field 'mElsDetailCoverRl'",
				RelativeLayout.class);
		target.mElsHandoutLayout = Utils.findRequiredViewAsType(source,
				R.id.els_detail_ali_handout_layout, "field 'mElsHandoutLayout'",
				LinearLayout.class);
		target.mElsHandoutTitle = Utils.findRequiredViewAsType(source,
				R.id.els_detail_ali_handout_title, "field 'mElsHandoutTitle'",
				TextView.class);
		target.mElsHandoutWebView = Utils.findRequiredViewAsType(source,
				R.id.els_detail_ali_handout_content, "field 'mElsHandoutWebView'",
				X5WebView.class);
		target.mRvTests = Utils.findRequiredViewAsType(source,
				R.id.rvTests, "field 'mRvTests'",
				RecyclerView.class);


	}

	@Override
	public void unbind() {
		ElsDetailAliActivity target = this.target;
		// A second call finds target already null and throws instead of silently succeeding.
		if (target == null){
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first marks the binding as released before the fields are nulled.
		this.target = null;
		target.mAliyunVodPlayerView = null;
		target.mElsDetailAlivcList = null;
		target.mElsDetailCourseCoverImg = null;
		target.mElsDetailCoverBack = null;
		target.mElsDetailCoverRl = null;
		target.mElsHandoutLayout = null;
		target.mElsHandoutTitle = null;
		target.mElsHandoutWebView = null;
		target.mRvTests=null;


	}
}
