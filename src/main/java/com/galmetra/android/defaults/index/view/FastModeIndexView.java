package com.galmetra.android.defaults.index.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 极速模式首页的View
 */
public interface FastModeIndexView extends BaseMVPView {
}
