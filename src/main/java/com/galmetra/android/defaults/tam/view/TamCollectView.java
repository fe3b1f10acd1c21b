package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 我的收藏
 */
public interface TamCollectView extends BaseMVPView {
}
