package com.galmetra.android.defaults.ugc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 语音预览界面
 */
public interface UgcVoicePreviewView extends BaseMVPView {
}
