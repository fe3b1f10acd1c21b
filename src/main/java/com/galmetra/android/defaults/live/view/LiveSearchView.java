/*
 * Callback contract a search presenter uses to deliver one Page of matching live activity info to
 * its view.
 */
package com.galmetra.android.defaults.live.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.mc.comp.listview.Page;

/**
 * 搜索直播
 */

public interface LiveSearchView extends BaseMVPView {
    void showSearchLiveResult(Page<PelvaDorActivityInfo> liveSearchInfo);
}
