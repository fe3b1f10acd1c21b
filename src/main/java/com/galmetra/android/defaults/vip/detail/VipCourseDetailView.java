/*
 * Callbacks for the VIP course detail screen: one with the loaded details, one with an error
 * message.
 */
package com.galmetra.android.defaults.vip.detail;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;

public interface VipCourseDetailView extends BaseMVPView {

    void getGoodsInfoSuccess(VipCourseDetailInfo detailInfo);

    void getGoodsInfoFail(String error);
}
