/*
 * Keeps a reference to the presenter that creates it through initModel; detaching only forwards to
 * the base class.
 */
package com.galmetra.android.defaults.index.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.index.presenter.FastModeIndexPresenter;

public class FastModeIndexModel extends BaseMVPModel {

    private FastModeIndexPresenter mFastModeIndexPresenter;

    public FastModeIndexModel(FastModeIndexPresenter fastModeIndexPresenter) {
        this.mFastModeIndexPresenter = fastModeIndexPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }
}
