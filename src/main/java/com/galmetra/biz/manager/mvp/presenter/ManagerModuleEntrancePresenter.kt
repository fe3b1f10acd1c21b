/*
 * Presenter for the manager module entrance view; it adds no members beyond BasePresenter.
 */
package com.galmetra.biz.manager.mvp.presenter

import com.galmetra.biz.manager.mvp.contract.ManagerModuleEntranceContract
import com.galmetra.lib.base.base.BasePresenter

class ManagerModuleEntrancePresenter : BasePresenter<ManagerModuleEntranceContract.View>(),
    ManagerModuleEntranceContract.Presenter {


}
