package com.galmetra.android.defaults.tmc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 微课中心
 */
public interface TmcMainView extends BaseMVPView {
}
