/*
 * Callbacks for the rating screen, which switches between an operate layout and a statistics
 * layout, each filled from a UserPraiseRecord.
 */
package com.galmetra.android.defaults.tmc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.tmc.domain.UserPraiseRecord;

/**
 * 微课评价
 */
public interface TmcEvaluateView extends BaseMVPView {

	void showOperateLayout();

	void showStatisticsLayout();

	void setStatisticsInfo(UserPraiseRecord userPraiseRecord);

	void setOperateInfo(UserPraiseRecord userPraiseRecord);
}
