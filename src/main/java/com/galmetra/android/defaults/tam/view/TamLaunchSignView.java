/*
 * Callbacks for launching a sign-in: return to the chat with its id and effective time, or show an
 * error dialog.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 发起签到
 */
public interface TamLaunchSignView extends BaseMVPView {

    void backToTamChat(String signId, int effectiveTime);

    void showFailedTipDialog(String errorMessage);
}
