/*
 * Presenter that only attaches its view. initModel returns null, so there is no model for it to
 * call.
 */
package com.galmetra.android.defaults.map.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.map.view.MapIndexView;

/**
 * 学习地图列表：列表由适配器自行分页加载，无需Model
 */
public class MapIndexPresenter extends BaseMVPPresenter<MapIndexView, BaseMVPModel> {

    public MapIndexPresenter(MapIndexView view) {
        attachView(view);
    }

    @Override
    protected BaseMVPModel initModel() {
        // Returns null, so nothing here may use a model.
        return null;
    }
}
