package com.galmetra.discover.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

/**
 * Contract for the app square screen; the view needs nothing beyond the base loading and toast
 * calls.
 */
interface AppSquareContract {
    interface View: IBaseView {

    }

    interface Presenter: IPresenter<View> {
        /**
         * 获取所有APP列表信息接口
         */
        fun getListMobileAppCategoryByConditionNew(showWhere:String,platform:String,cloudVersion:String)
    }
}
