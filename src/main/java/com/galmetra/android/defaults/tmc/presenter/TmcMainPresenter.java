/*
 * Presenter for the course centre that only attaches the view. Each tab loads its own list, so no
 * model is created.
 */
package com.galmetra.android.defaults.tmc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.tmc.view.TmcMainView;

/**
 * 微课中心：两个页签各自加载列表，无需Model
 */
public class TmcMainPresenter extends BaseMVPPresenter<TmcMainView, BaseMVPModel> {

	public TmcMainPresenter(TmcMainView tmcMainView) {
		attachView(tmcMainView);
	}

	@Override
	protected BaseMVPModel initModel() {
		// No model is created, so this presenter must not delegate to mModel.
		return null;
	}
}
