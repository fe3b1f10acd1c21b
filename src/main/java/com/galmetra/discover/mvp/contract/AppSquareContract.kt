package com.galmetra.discover.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

/**
 * Contract for the app square screen; besides the base loading and toast calls the view rebuilds
 * its list once the fetched one is saved.
 */
interface AppSquareContract {
    interface View: IBaseView {
        /**
         * 用GlobalData中保存的APP列表刷新界面
         */
        fun refreshAppList()

    }

    interface Presenter: IPresenter<View> {
        /**
         * 获取所有APP列表信息接口
         */
        fun getListMobileAppCategoryByConditionNew(showWhere:String,platform:String,cloudVersion:String)
    }
}
