/*
 * Minimal presenter contract with abstract view binding and release for any view type.
 */
package com.galmetra.android.defaults.app.business.base;

/**
 * Presenter基类：绑定与解绑View
 */
public abstract class BasePresenter<V> {

    public abstract void attachView(V view);

    public abstract void detachView();
}
