/*
 * Presenter that attaches an ElsDetailSummaryView and, having no requests of its own, gives
 * initModel an empty anonymous BaseMVPModel.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.els.view.ElsDetailSummaryView;

public class ElsDetailSummaryPresenter extends BaseMVPPresenter<ElsDetailSummaryView, BaseMVPModel> {

    public ElsDetailSummaryPresenter(ElsDetailSummaryView elsDetailSummaryView) {
        attachView(elsDetailSummaryView);
    }

    @Override
    protected BaseMVPModel initModel() {
        return new BaseMVPModel() {
        };
    }
}
