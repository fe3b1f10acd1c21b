/*
 * Binds ExamRankActivity's view fields to their views by resource id and clears them again in
 * unbind. The constructor must run after the activity's content view is set, since each lookup is
 * required and fails if the id is missing or has the wrong type. Each unbinder can be used once.
 */
package com.galmetra.android.defaults.exam.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.scrollview.HomeScrollViewExtend;
import com.galmetra.android.mc.comp.scrollview.NestListView;

public class ExamRankActivity_ViewBinding implements Unbinder {
    private ExamRankActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public ExamRankActivity_ViewBinding(ExamRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamRankActivity_ViewBinding(ExamRankActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view cannot be cast to the
        // given class; the quoted field name goes into that error message.
        target.mUserRankTv = Utils.findRequiredViewAsType(source, R.id.exam_rank_user_rank_tv, "field 'mUserRankTv'", TextView.class);
        target.mUserFaceIv = Utils.findRequiredViewAsType(source, R.id.exam_rank_user_face_iv, "field 'mUserFaceIv'", ImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.exam_rank_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserScoreTv = Utils.findRequiredViewAsType(source, R.id.exam_rank_user_score_tv, "field 'mUserScoreTv'", TextView.class);
        target.mParticipationsCountTv = Utils.findRequiredViewAsType(source, R.id.exam_rank_participations_count_tv, "field 'mParticipationsCountTv'", TextView.class);
        target.mFullMarkTv = Utils.findRequiredViewAsType(source, R.id.exam_rank_full_mark_tv, "field 'mFullMarkTv'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.exam_rank_listview, "field 'mListview'", NestListView.class);
        target.mScrollviewLayout = Utils.findRequiredViewAsType(source, R.id.exam_rank_scrollview_layout, "field 'mScrollviewLayout'", HomeScrollViewExtend.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.exam_rank_title_rl, "field 'mTitleLayout'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.exam_rank_tilte_tv, "field 'mTitleTv'", TextView.class);
        target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'mReturnBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExamRankActivity target = this.target;
        // A second call fails fast, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binder holds no reference to
        // the activity afterwards.
        this.target = null;

        // Each bound field is reset to null, so the activity stops holding its views; any later
        // use of these fields in the activity would throw a NullPointerException.
        target.mUserRankTv = null;
        target.mUserFaceIv = null;
        target.mUserNameTv = null;
        target.mUserScoreTv = null;
        target.mParticipationsCountTv = null;
        target.mFullMarkTv = null;
        target.mListview = null;
        target.mScrollviewLayout = null;
        target.mTitleLayout = null;
        target.mTitleTv = null;
        target.mReturnBtn = null;
    }
}
