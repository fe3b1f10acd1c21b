package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 活动回顾管理
 */
public interface TamActionReviewManageView extends BaseMVPView {
}
