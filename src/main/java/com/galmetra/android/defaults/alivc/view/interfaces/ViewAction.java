/*
 * Lets the player reset, show and hide its overlay controls, telling a normal hide from an end
 * hide, and follow screen-mode changes.
 */
package com.galmetra.android.defaults.alivc.view.interfaces;

import com.galmetra.android.defaults.alivc.widget.AliyunVodPlayerView;

/**
 * 播放器上层控件的显示与隐藏
 */
public interface ViewAction {

    enum HideType {
        Normal, End
    }

    void reset();

    void show();

    void hide(HideType type);

    void setScreenModeStatus(AliyunVodPlayerView.AliyunScreenMode mode);
}
