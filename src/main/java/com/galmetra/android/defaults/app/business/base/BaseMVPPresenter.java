package com.galmetra.android.defaults.app.business.base;

/**
 * MVP的Presenter基类，持有View与Model
 */
public abstract class BaseMVPPresenter<V extends BaseMVPView, M extends BaseMVPModel> {

    protected V mView;
    protected M mModel;

    protected abstract M initModel();

    public void attachView(V view) {
        mView = view;
        if (mModel == null) {
            mModel = initModel();
        }
    }

    public void detachView() {
        mView = null;
        if (mModel != null) {
            mModel.detachModel();
        }
    }
}
