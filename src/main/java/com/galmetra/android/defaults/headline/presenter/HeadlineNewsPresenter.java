/*
 * Presenter that only binds the headline news view and makes no requests of its own.
 */
package com.galmetra.android.defaults.headline.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.headline.view.HeadlineNewsView;

/**
 * 头条列表由HeadlineNewsListAdapter自行分页加载
 */
public class HeadlineNewsPresenter extends BaseMVPPresenter<HeadlineNewsView, BaseMVPModel> {

    public HeadlineNewsPresenter(HeadlineNewsView view) {
        attachView(view);
    }

    @Override
    protected BaseMVPModel initModel() {
        // An empty anonymous model satisfies initModel, since this presenter never calls its
        // model.
        return new BaseMVPModel() {
        };
    }
}
