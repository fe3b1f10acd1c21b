/*
 * Callback contract through which a presenter hands the created live activity's info back to its
 * view.
 */
package com.galmetra.android.defaults.live.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;

/**
 * 直播MVPView
 */

public interface CreateLiveView extends BaseMVPView {
    void createLiveSuccess(PelvaDorActivityInfo createLiveInfo);
}
