/*
 * Presenter that attaches an ElsCourseInfoView and builds an ElsCourseInfoModel without passing
 * itself in, so it has no callbacks and no request methods of its own.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.els.model.ElsCourseInfoModel;
import com.galmetra.android.defaults.els.view.ElsCourseInfoView;

public class ElsCourseInfoPresenter extends BaseMVPPresenter<ElsCourseInfoView, ElsCourseInfoModel> {

    public ElsCourseInfoPresenter(ElsCourseInfoView elsCourseInfoView) {
        attachView(elsCourseInfoView);
    }

    @Override
    protected ElsCourseInfoModel initModel() {
        return new ElsCourseInfoModel();
    }
}
