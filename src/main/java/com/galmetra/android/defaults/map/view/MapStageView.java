/*
 * View contract for a learning map stage path, through which loaded stage details are handed to
 * the view.
 */
package com.galmetra.android.defaults.map.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.map.domain.MapStageDetail;

import java.util.List;

/**
 * 学习地图阶段路径
 */
public interface MapStageView extends BaseMVPView {

	void getMapStageList(List<MapStageDetail> data);
}
