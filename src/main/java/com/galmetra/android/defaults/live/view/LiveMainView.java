package com.galmetra.android.defaults.live.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 直播首页
 */
public interface LiveMainView extends BaseMVPView {
}
