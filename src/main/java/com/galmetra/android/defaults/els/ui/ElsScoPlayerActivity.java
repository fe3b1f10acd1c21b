/*
 * Plays one courseware item. On creation it takes the course id and sco id from the launching
 * intent and passes them to the presenter. playSco takes the fetched player result, picks a video
 * URL and starts the player view. onDestroy releases that view before the base activity tears
 * down.
 */
package com.galmetra.android.defaults.els.ui;

import android.os.Bundle;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.presenter.ElsScoPlayerPresenter;

/**
 * 课件播放：按课程与课件取播放信息后在播放器中播放
 */
public class ElsScoPlayerActivity extends BaseMVPActivity<ElsScoPlayerPresenter> {

    private AliyunVodPlayerView mPlayerView;

    @Override
    protected ElsScoPlayerPresenter initPresenter() {
        return new ElsScoPlayerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_sco_player_activity);
        mPlayerView = findViewById(R.id.els_sco_player_view);
        initFinishBtn(R.id.els_sco_player_back);
        mPresenter.loadData(getIntent().getStringExtra("courseId"), getIntent().getStringExtra("sco_id"));
    }

    public void playSco(ElsPlayerResult playerResult) {
        if (playerResult == null) {
            return;
        }
        // Uses the sco's own video URL first and falls back to the course info's URL only when the
        // result has no sco info, so the course info must then be non-null.
        mPlayerView.setVideoUrl(playerResult.getElsScoInfo() != null ? playerResult.getElsScoInfo().getVideoUrl()
                : playerResult.getElsCourseInfo().getVideoUrl());
        mPlayerView.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the player view first, while the activity that owns it is still intact.
        mPlayerView.onDestroy();
        super.onDestroy();
    }
}
