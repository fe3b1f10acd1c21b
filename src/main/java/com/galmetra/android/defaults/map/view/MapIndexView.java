package com.galmetra.android.defaults.map.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 学习地图列表
 */
public interface MapIndexView extends BaseMVPView {
}
