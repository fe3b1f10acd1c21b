package com.galmetra.android.defaults.map.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 学习地图搜索
 */
public interface MapSearchView extends BaseMVPView {
}
