/*
 * Adds a presenter to BaseAppFragment: subclasses build it in initPresenter, which runs in
 * onCreate after the base sets mContext, and onDestroy detaches it. Progress handling differs from
 * the base class: every showProgress builds a new bar.
 */
package com.galmetra.android.defaults.app.business.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;

/**
 * MVP Fragment基类，持有Presenter，主要用于子类继承
 *
 */
public abstract class BaseMVPFragment<P extends BaseMVPPresenter> extends BaseAppFragment
        implements BaseMVPView {

    protected P mPresenter;

    /**
     * This field hides BaseAppFragment.progressBar; the overrides below use only this one, while
     * the base onDestroy checks its own field.
     */
    protected TbcProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    public void showProgress() {
        // Any showing bar is dismissed and replaced, so each call leaves exactly one new bar
        // visible.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        progressBar = new TbcProgressBar.Builder().createOn(getActivity()).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // Unlike BaseAppFragment, the cause is passed on without an empty check.
        ActivityUtils.showShortToast(getActivity(), appErrorInfo.getCause());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null if initPresenter returned null; otherwise detachView runs after
        // super.onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
