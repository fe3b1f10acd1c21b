/*
 * Creates the presenter through the subclass hook right after the base onCreate, and on destroy
 * tells it to release its view and subscriptions. initPresenter may return null, which onDestroy
 * allows for.
 */
package com.galmetra.android.defaults.app.business.base;

import android.os.Bundle;

/**
 * MVP Activity基类，持有Presenter
 */
public abstract class BaseMVPActivity<P extends BaseMVPPresenter> extends BaseAppCompatActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
