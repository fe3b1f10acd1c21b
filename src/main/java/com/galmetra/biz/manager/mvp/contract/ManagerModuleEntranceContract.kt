/*
 * Declares the view and presenter types for the module's entrance screen; neither adds methods to
 * its base interface.
 */
package com.galmetra.biz.manager.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

/**
 * @Description:     契约类，统一定义模块需要的View/Presenter接口方法
 */
interface ManagerModuleEntranceContract {

    interface View: IBaseView

    interface Presenter : IPresenter<View>{

    }
}
