/*
 * Callback contract a detail-screen presenter uses to push results to its view: Boolean outcomes
 * for several checks, an Integer amount, guest detail info, activity info, and a source string for
 * starting.
 */
package com.galmetra.android.defaults.live.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorDetailInfo;

/**
 * 详情代码回调
 */

public interface LiveDetailView extends BaseMVPView {
    void startLive(String source);

    void getPayStatus(Boolean aBoolean);

    void getCoinAmount(Integer integer);

    void showGuest(PelvaDorDetailInfo info);

    void showReserveResult(Boolean aBoolean);

    void checkTotalConcurrent(Boolean aBoolean);

    void getCheckUserSignResult(Boolean aBoolean);

    void setOpenPelvaDorActivity(PelvaDorActivityInfo pelvaDorActivityInfo);

    void getBeforeSignResult(Boolean aBoolean);
}
