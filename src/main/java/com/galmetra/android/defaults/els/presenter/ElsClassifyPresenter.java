/*
 * Presenter that asks ElsClassifyModel for the course categories and forwards the outcome to the
 * attached ElsClassifyView. The model receives this presenter in its constructor. The two
 * callbacks forward either category data or an error to the view, and do nothing when no view is
 * attached.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.model.ElsClassifyModel;
import com.galmetra.android.defaults.els.view.ElsClassifyView;

public class ElsClassifyPresenter extends BaseMVPPresenter<ElsClassifyView, ElsClassifyModel> {

    public ElsClassifyPresenter(ElsClassifyView elsClassifyView) {
        attachView(elsClassifyView);
    }

    @Override
    protected ElsClassifyModel initModel() {
        return new ElsClassifyModel(this);
    }

    public void loadData() {
        mModel.getCourseCategory();
    }

    public void getElsClassifySuccess(ElsCategory elsCategory) {
        // Drops the result when no view is attached.
        if (mView == null) {
            return;
        }
        mView.showElsCategoryData(elsCategory);
    }

    public void getElsClassifyFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
    }
}
