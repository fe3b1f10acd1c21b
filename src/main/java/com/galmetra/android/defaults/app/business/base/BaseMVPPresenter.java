/*
 * Links a view to a model. attachView stores the view and builds the model only on the first call,
 * so attaching again keeps the same model. detachView drops the view, unsubscribes every stored
 * subscription and then lets the model release its own.
 */
package com.galmetra.android.defaults.app.business.base;

import rx.Subscription;

/**
 * MVP的Presenter基类，持有View与Model
 */
public abstract class BaseMVPPresenter<V extends BaseMVPView, M extends BaseMVPModel> {

    protected V mView;
    protected M mModel;
    /**
     * Fixed nine slots; subclasses keep requests by index, and empty slots are skipped on detach.
     */
    protected Subscription[] mSubscription = new Subscription[9];

    protected abstract M initModel();

    public void attachView(V view) {
        mView = view;
        if (mModel == null) {
            mModel = initModel();
        }
    }

    public void detachView() {
        mView = null;
        for (Subscription subscription : mSubscription) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        if (mModel != null) {
            mModel.detachModel();
        }
    }
}
