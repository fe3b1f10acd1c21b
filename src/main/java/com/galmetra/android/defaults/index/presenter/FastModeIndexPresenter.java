/*
 * Links the fast-mode index view to its model: the constructor attaches the view, and initModel
 * builds the model with this presenter, so each references the other.
 */
package com.galmetra.android.defaults.index.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.index.model.FastModeIndexModel;
import com.galmetra.android.defaults.index.view.FastModeIndexView;

public class FastModeIndexPresenter extends BaseMVPPresenter<FastModeIndexView, FastModeIndexModel> {

    public FastModeIndexPresenter(FastModeIndexView fastModeIndexView) {
        this.attachView(fastModeIndexView);
    }

    @Override
    protected FastModeIndexModel initModel() {
        return new FastModeIndexModel(this);
    }
}
