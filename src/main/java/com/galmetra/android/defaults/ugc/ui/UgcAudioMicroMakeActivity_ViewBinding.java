/*
 * Butterknife view binding for UgcAudioMicroMakeActivity: the constructor looks up each of the
 * fifteen views by resource ID under a root view and stores it in the matching activity field, and
 * unbind clears those fields again. The target field is the only state kept. It is set on binding
 * and nulled on unbinding, so unbind can succeed once per binding.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.map.util.CircleProgressBar;

public class UgcAudioMicroMakeActivity_ViewBinding implements Unbinder {
	private UgcAudioMicroMakeActivity target;

	@UiThread
	public UgcAudioMicroMakeActivity_ViewBinding(UgcAudioMicroMakeActivity target) {
		// Uses the window's decor view as the search root, so any view in the activity's window
		// can be found. It must run after the activity's layout is set, or the required lookups
		// fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UgcAudioMicroMakeActivity_ViewBinding(UgcAudioMicroMakeActivity target, View source) {
		this.target = target;

		// Each lookup throws an IllegalStateException naming the field from its description string
		// when the ID is missing under source or the view is not of the given class. A layout
		// change that drops or retypes one of these views therefore breaks binding here.
		target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
		target.mNextStepBtn = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_title_left_next, "field 'mNextStepBtn'", ImageView.class);
		target.mViewpager = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_viewpager, "field 'mViewpager'", ViewPager.class);
		target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_delete_btn, "field 'mDeleteBtn'", ImageView.class);
		target.mReplaceBtn = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_replace_btn, "field 'mReplaceBtn'", ImageView.class);
		target.mPicGridview = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_pic_gridview, "field 'mPicGridview'", RecyclerView.class);
		target.mAudioPlayTimeTv = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_play_time_tv, "field 'mAudioPlayTimeTv'", TextView.class);
		target.mAudioRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_record_time_tv, "field 'mAudioRecordTimeTv'", TextView.class);
		target.mAudioRecordProgressbar = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_record_progressbar, "field 'mAudioRecordProgressbar'", CircleProgressBar.class);
		target.mAudioAuditionProgressbar = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_audition_progressbar, "field 'mAudioAuditionProgressbar'", CircleProgressBar.class);
		target.mAudioRecordBtn = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_record_btn, "field 'mAudioRecordBtn'", Button.class);
		target.mAudioAuditionBtn = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_audition_btn, "field 'mAudioAuditionBtn'", Button.class);
		target.mAudioAuditionTextTv = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audition_text_tv, "field 'mAudioAuditionTextTv'", TextView.class);
		target.mAudioRetakeBtn = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_retake_btn, "field 'mAudioRetakeBtn'", Button.class);
		target.mAudioRetakeTextTv = Utils.findRequiredViewAsType(source, R.id.ugc_audio_micro_make_audio_retake_text_tv, "field 'mAudioRetakeTextTv'", TextView.class);
	}

	@Override
	public void unbind() {
		UgcAudioMicroMakeActivity target = this.target;
		// A second unbind throws, because the first call already nulled target before clearing the
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field drops the activity's references to its views, so code that touches
		// these fields after unbind sees null.
		target.mTitleLayout = null;
		target.mNextStepBtn = null;
		target.mViewpager = null;
		target.mDeleteBtn = null;
		target.mReplaceBtn = null;
		target.mPicGridview = null;
		target.mAudioPlayTimeTv = null;
		target.mAudioRecordTimeTv = null;
		target.mAudioRecordProgressbar = null;
		target.mAudioAuditionProgressbar = null;
		target.mAudioRecordBtn = null;
		target.mAudioAuditionBtn = null;
		target.mAudioAuditionTextTv = null;
		target.mAudioRetakeBtn = null;
		target.mAudioRetakeTextTv = null;
	}
}
