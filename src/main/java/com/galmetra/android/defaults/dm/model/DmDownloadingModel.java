/*
 * Holds only the presenter it was built with and adds no members of its own beyond what
 * BaseMVPModel provides.
 */
package com.galmetra.android.defaults.dm.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.dm.presenter.DmDownloadingPresenter;

/**
 * 数据在本地库中，由Presenter直接读取
 */
public class DmDownloadingModel extends BaseMVPModel {
    /**
     * Set once in the constructor and never read in this class.
     */
    private DmDownloadingPresenter mPresenter;

    public DmDownloadingModel(DmDownloadingPresenter presenter) {
        mPresenter = presenter;
    }
}
