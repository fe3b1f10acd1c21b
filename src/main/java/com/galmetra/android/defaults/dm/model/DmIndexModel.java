/*
 * Holds only the presenter it was built with and adds no members of its own beyond what
 * BaseMVPModel provides.
 */
package com.galmetra.android.defaults.dm.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.dm.presenter.DmIndexPresenter;

/**
 * 数据在本地库中，由Presenter直接读取
 */
public class DmIndexModel extends BaseMVPModel {
    private DmIndexPresenter mPresenter;

    public DmIndexModel(DmIndexPresenter presenter) {
        mPresenter = presenter;
    }
}
