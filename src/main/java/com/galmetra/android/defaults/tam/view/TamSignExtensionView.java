/*
 * A single callback that returns to sign management once the extension is done.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 签到延时
 */
public interface TamSignExtensionView extends BaseMVPView {

    void backToSignManage();
}
