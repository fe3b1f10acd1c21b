/*
 * Text overlay for one video tile: a name label pinned bottom-left and a state label centred. The
 * name label is rebuilt from mProfileName and mMuteAudio on every change, and the state label from
 * mVideoMute and mNoVideo, so each setter stores its flag and then redraws the label it affects.
 */
package com.galmetra.android.defaults.link.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 视频画面上的状态层：参会者名字，静音、关闭摄像头时的提示
 */
public class CellStateView extends FrameLayout {

    private final TextView mNameView;
    private final TextView mStateView;
    private String mProfileName;
    private boolean mMuteAudio;
    private boolean mVideoMute;
    private boolean mNoVideo;
    private boolean content;
    private boolean localFullScreen;

    public CellStateView(Context context, String profileName) {
        super(context);
        mNameView = new TextView(context);
        mNameView.setTextColor(Color.WHITE);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.WHITE);
        addView(mStateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setmProfileName(profileName);
    }

    public String getmProfileName() {
        return mProfileName;
    }

    public void setmProfileName(String profileName) {
        mProfileName = profileName;
        // Muting adds the suffix to the name, e.g. name A shows as A（静音）; a null name shows as
        // null（静音） when muted.
        mNameView.setText(mMuteAudio ? profileName + "（静音）" : profileName);
    }

    public void setMuteAudio(boolean muteAudio) {
        mMuteAudio = muteAudio;
        setmProfileName(mProfileName);
    }

    public void setVideoMute(boolean videoMute, Integer reason) {
        mVideoMute = videoMute;
        updateState();
    }

    public void setNoVideMute(boolean noVideo, String layoutVideoState, int reason) {
        mNoVideo = noVideo;
        updateState();
    }

    private void updateState() {
        // Camera-off wins over no-video: with both flags set the label reads 摄像头已关闭, and with
        // neither it is empty.
        mStateView.setText(mVideoMute ? "摄像头已关闭" : mNoVideo ? "暂无画面" : "");
    }

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void setLocalFullScreen(boolean localFullScreen) {
        this.localFullScreen = localFullScreen;
        // A full-screen local view gets 16 sp name text, otherwise 12 sp.
        mNameView.setTextSize(localFullScreen ? 16 : 12);
    }
}
