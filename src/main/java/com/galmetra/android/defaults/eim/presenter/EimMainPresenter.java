/*
 * Ties the EIM main view to an EimMainModel created in the constructor; listenEimMessageReceived
 * simply forwards to that model. Of the two result callbacks, only the failure one reaches the
 * view, via showErrorMessage; the success callback does nothing here. attachView swaps the view
 * field, and detachView clears it.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.model.EimMainModel;
import com.galmetra.android.defaults.eim.view.EimMainView;

import java.util.List;

/**
 * eim主页面的Presenter
 */
public class EimMainPresenter extends BasePresenter<EimMainView> implements IEimMainPresenter {

    /** EimMain主页面的View对象 */
    private EimMainView  mEimMainView;

    private EimMainModel mEimMainModel;

    /**
     * 构造函数
     */
    public EimMainPresenter(EimMainView eimMainView) {
        this.mEimMainView = eimMainView;
        mEimMainModel = new EimMainModel(this);
    }

    /**
     * 监听EIM消息的接收
     */
    public void listenEimMessageReceived() {
        mEimMainModel.listenEimMessageReceived();
    }

    @Override
    public void attachView(EimMainView view) {
        this.mEimMainView = view;
    }

    @Override
    public void detachView() {
        this.mEimMainView = null;
    }

    @Override
    public void getTargetUsersInfoSuccess(List<EimContacts> userInfoList) {

    }

    @Override
    public void getTargetUsersInfoFailed(AppErrorInfo errorInfo) {
        // This needs an attached view, because detachView sets mEimMainView to null.
        mEimMainView.showErrorMessage(errorInfo);
    }
}
