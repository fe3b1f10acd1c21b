/*
 * Mediates between the Link main view and LinkMainModel. Request methods show progress where
 * needed and start a model call. The model then calls back into the success and failure methods,
 * which hide progress and pass data or an error to the view. The view is attached in the
 * constructor, and initModel gives the model a reference back to this presenter.
 */
package com.galmetra.android.defaults.link.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.defaults.link.model.LinkMainModel;
import com.galmetra.android.defaults.link.view.LinkMainView;

import java.util.List;

public class LinkMainPresenter extends BaseMVPPresenter<LinkMainView, LinkMainModel> {

    public LinkMainPresenter(LinkMainView linkMainView) {

        this.attachView(linkMainView);
    }

    @Override
    protected LinkMainModel initModel() {
        return new LinkMainModel(this);
    }

    public void loadContactsData() {
        if (mView != null) {
            // Every outcome of getAllContacts ends in getAllContactsSuccess or
            // getAllContactsFailed, and both hide this progress indicator.
            mView.showProgress();
        }
        mModel.getAllContacts();
    }

    /**
     * 获取所有联系人列表失败事件
     */
    public void getAllContactsFailed(AppErrorInfo appErrorInfo) {
        // When mView is null, callbacks do nothing.
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(appErrorInfo);
        }
    }

    /**
     * 获取所有联系人列表成功事件,及处理事件
     */
    public void getAllContactsSuccess(List<EimContacts> contactslist) {

        if (mView != null) {
            mView.hideProgress();
            mView.showContactsList(contactslist);
        }
    }


    public void getLinkTerminalInfo() {
        if (mView != null) {
            mView.showProgress();
        }
        // Calls getListTerminalInfo, the request without a search type, not the model's
        // getLinkTerminal.
        mModel.getListTerminalInfo();

    }

    //获取终端信息成功
    public void getLinkTerminalSuccess(List<OpenLinkTerminal> openLinkTerminalPage) {
        if (mView != null) {
            mView.hideProgress();
            mView.showTerminalInfoList(openLinkTerminalPage);
        }
    }

    //获取终端信息失败
    public void getLInkTerminalFailed(AppErrorInfo errorInfo) {
        // The AppErrorInfo is not passed on; the view only learns that loading failed.
        if (mView != null) {
            mView.hideProgress();
            mView.showTerminalInfoListFail();
        }
    }

    /**
     * 获取link 并发数
     */
    public void getLinkBingFaShu() {
        // No progress indicator is shown for this request.
        mModel.getLinkBingFaShu();
    }

    /**
     * 获取link 并发数
     */
    public void getLinkBingFaShuSuccess(Integer current) {
        // A null count is ignored, so the view keeps its previous value.
        if (current == null) return;
        mView.setLinkBingFaShu(current);
    }
}
