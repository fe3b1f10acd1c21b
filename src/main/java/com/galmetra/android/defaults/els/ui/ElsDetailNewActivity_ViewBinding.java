/*
 * Looks up the detail activity's views by id, stores them in the activity's fields, and later
 * clears them, implementing ButterKnife's Unbinder. The one-argument constructor passes the
 * window's decor view to the two-argument constructor. That constructor searches the view tree
 * once per field, checks each view's class and assigns it to the target. The target reference is
 * kept so that unbind can set the same fields back to null. Binding has to happen before the
 * activity reads any of these fields, and each binding object can be unbound only once.
 */
package com.galmetra.android.defaults.els.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.els.widget.ElsSeekBar;

public class ElsDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ElsDetailNewActivity target;

  /**
   * Searches the whole window hierarchy, so the activity's content view must already be set.
   * Otherwise the required lookups below find nothing and fail.
   */
  public ElsDetailNewActivity_ViewBinding(ElsDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and checks the view against the given class. If the view
   * is missing or of another type, it throws an exception whose message uses the quoted field
   * description. The lookups run in order, so when one fails, the fields before it keep their
   * views and the fields after it stay unassigned.
   */
  public ElsDetailNewActivity_ViewBinding(ElsDetailNewActivity target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_comment_root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.els_detail_video_aliyun_vodplayer, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.mPlayerLoadingView = Utils.findRequiredViewAsType(source, R.id.els_detail_player_loading_view, "field 'mPlayerLoadingView'", TextView.class);
    target.mCourseCoverImg = Utils.findRequiredViewAsType(source, R.id.els_detail_course_cover_img, "field 'mCourseCoverImg'", ImageView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.els_detail_back_img, "field 'mBackBtn'", ImageView.class);
    target.mLookHandout = Utils.findRequiredViewAsType(source, R.id.els_detail_look_handout, "field 'mLookHandout'", TextView.class);
    target.mLookHandoutLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_look_handout_layout, "field 'mLookHandoutLayout'", RelativeLayout.class);
    target.mMenuBtn = Utils.findRequiredViewAsType(source, R.id.els_detail_menu_btn, "field 'mMenuBtn'", ImageView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.els_detail_introduce_title, "field 'mIntroduceTitle'", TextView.class);
    target.mIntroduceCursor = Utils.findRequiredViewAsType(source, R.id.els_detail_introduce_cursor, "field 'mIntroduceCursor'", ImageView.class);
    target.mIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_introduce_layout, "field 'mIntroduceLayout'", LinearLayout.class);
    target.mChapterTitle = Utils.findRequiredViewAsType(source, R.id.els_detail_chapter_title, "field 'mChapterTitle'", TextView.class);
    target.mChapterCursor = Utils.findRequiredViewAsType(source, R.id.els_detail_chapter_cursor, "field 'mChapterCursor'", ImageView.class);
    target.mChapterLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_chapter_layout, "field 'mChapterLayout'", LinearLayout.class);
    target.mDiscussTitle = Utils.findRequiredViewAsType(source, R.id.els_detail_discuss_title, "field 'mDiscussTitle'", TextView.class);
    target.llElsDetailDataParent = Utils.findRequiredViewAsType(source, R.id.llElsDetailDataParent, "field 'llElsDetailDataParent'", LinearLayout.class);
    target.tvElsDetailDataTitle = Utils.findRequiredViewAsType(source, R.id.tvElsDetailDataTitle, "field 'tvElsDetailDataTitle'", TextView.class);
    // Bound as an ImageView even though the name starts with tv. The layout element with this id
    // must therefore be an ImageView, or the class check fails.
    target.tvElsDetailDataCursor = Utils.findRequiredViewAsType(source, R.id.tvElsDetailDataCursor, "field 'tvElsDetailDataCursor'", ImageView.class);
    target.mDiscussCursor = Utils.findRequiredViewAsType(source, R.id.els_detail_discuss_cursor, "field 'mDiscussCursor'", ImageView.class);
    // The field named for comments takes the view with the discuss layout id.
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_discuss_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mIntroduceLl = Utils.findRequiredViewAsType(source, R.id.els_detail_introduce_ll, "field 'mIntroduceLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_tab_layout, "field 'mTabLayout'", LinearLayout.class);
    target.mLectureTitle = Utils.findRequiredViewAsType(source, R.id.els_detail_lecture_title, "field 'mLectureTitle'", TextView.class);
    target.mLectureLl = Utils.findRequiredViewAsType(source, R.id.els_detail_lecture_ll, "field 'mLectureLl'", LinearLayout.class);
    // The lecture content id is checked against X5WebView, so the layout has to declare that class
    // or a subclass at this id.
    target.mLectureWebview = Utils.findRequiredViewAsType(source, R.id.els_detail_lecture_content, "field 'mLectureWebview'", X5WebView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.els_detail_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mFragmentContentLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_fragment_content_layout, "field 'mFragmentContentLayout'", LinearLayout.class);
    // mActionLayout takes the action button's mask layout, and mActionExtraBtn two lines below
    // takes the restart button id.
    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_action_btn_mask_layout, "field 'mActionLayout'", RelativeLayout.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.els_detail_action_btn, "field 'mActionBtn'", Button.class);
    target.mActionExtraBtn = Utils.findRequiredViewAsType(source, R.id.els_detail_action_restart_btn, "field 'mActionExtraBtn'", Button.class);
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_player_layout, "field 'mAudioLayout'", RelativeLayout.class);
    target.mAudioAnimIv = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_play_anim_iv, "field 'mAudioAnimIv'", ImageView.class);
    target.mAudioControlLayout = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_player_control_ll, "field 'mAudioControlLayout'", LinearLayout.class);
    // The view with the pause-button id is assigned to mAudioPlayBtn.
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_player_pause_btn, "field 'mAudioPlayBtn'", ImageView.class);
    target.mAudioCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_play_time_text, "field 'mAudioCurrentTimeTv'", TextView.class);
    target.mAudioTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_play_total_time_text, "field 'mAudioTotalTimeTv'", TextView.class);
    // The progress bar must be the custom ElsSeekBar class, not a plain SeekBar, for the class
    // check to pass.
    target.mAudioSeekBar = Utils.findRequiredViewAsType(source, R.id.els_detail_audio_player_progress_seekBar, "field 'mAudioSeekBar'", ElsSeekBar.class);
    target.mElsDetailActionPortView = Utils.findRequiredViewAsType(source, R.id.els_detail_action_port_layout, "field 'mElsDetailActionPortView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. This lets the bound fields still
    // be reset below, while any later call finds null.
    ElsDetailNewActivity target = this.target;
    // A second unbind on the same object stops here with IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they can be
    // released together with the view tree. This list has to match the constructor's assignments
    // one for one, or a view stays referenced after unbind.
    target.mRootLayout = null;
    target.mAliyunVodPlayerView = null;
    target.mPlayerLoadingView = null;
    target.mCourseCoverImg = null;
    target.mBackBtn = null;
    target.mLookHandout = null;
    target.mLookHandoutLayout = null;
    target.mMenuBtn = null;
    target.mHeadLayout = null;
    target.mIntroduceTitle = null;
    target.mIntroduceCursor = null;
    target.mIntroduceLayout = null;
    target.mChapterTitle = null;
    target.mChapterCursor = null;
    target.mChapterLayout = null;
    target.mDiscussTitle = null;
    target.llElsDetailDataParent = null;
    target.tvElsDetailDataTitle = null;
    target.tvElsDetailDataCursor = null;
    target.mDiscussCursor = null;
    target.mCommentLayout = null;
    target.mIntroduceLl = null;
    target.mTabLayout = null;
    target.mLectureTitle = null;
    target.mLectureLl = null;
    target.mLectureWebview = null;
    target.mViewPager = null;
    target.mFragmentContentLayout = null;
    target.mActionLayout = null;
    target.mActionBtn = null;
    target.mActionExtraBtn = null;
    target.mAudioLayout = null;
    target.mAudioAnimIv = null;
    target.mAudioControlLayout = null;
    target.mAudioPlayBtn = null;
    target.mAudioCurrentTimeTv = null;
    target.mAudioTotalTimeTv = null;
    target.mAudioSeekBar = null;
    target.mElsDetailActionPortView = null;
  }
}
