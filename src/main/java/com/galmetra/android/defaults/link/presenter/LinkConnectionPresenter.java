/*
 * Presenter for the dial and join screen that only attaches the view passed to its constructor;
 * initModel returns null, so no model is supplied and requests stay in the view.
 */
package com.galmetra.android.defaults.link.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.link.view.LinkConnectionView;

/**
 * 拨号 / 加入会议：请求都在界面内完成，没有数据层
 */
public class LinkConnectionPresenter extends BaseMVPPresenter<LinkConnectionView, BaseMVPModel> {

    public LinkConnectionPresenter(LinkConnectionView view) {
        this.attachView(view);
    }

    @Override
    protected BaseMVPModel initModel() {
        return null;
    }
}
