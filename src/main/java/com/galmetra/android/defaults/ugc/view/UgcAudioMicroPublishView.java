/*
 * A single callback that tells the screen publishing succeeded.
 */
package com.galmetra.android.defaults.ugc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 发布语音微课的界面
 */
public interface UgcAudioMicroPublishView extends BaseMVPView {

    void onPublishSuccess();
}
