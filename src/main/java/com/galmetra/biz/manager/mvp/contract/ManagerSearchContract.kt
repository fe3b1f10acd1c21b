/*
 * Declares the view and presenter for searching staff within an organization and resetting their
 * passwords. The presenter runs paged keyword searches, loads and checks the default password, and
 * resets a list of user ids. The view shows an empty state, the results together with the
 * keywords, or the success or failure of a reset.
 */
package com.galmetra.biz.manager.mvp.contract

import com.galmetra.biz.manager.mvp.model.bean.ManagerSearchResultItem
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

/**
 * 人员搜索
 */
interface ManagerSearchContract {
    interface View : IBaseView {
        fun showNoSearchResult()

        fun showSearchResult(datalist: List<ManagerSearchResultItem>, keyWords: String)

        fun showResetPasswordSuccessView()

        fun showResetPasswordFailedView()

    }

    interface Presenter : IPresenter<View> {
        fun search(keyWords: String, pageNo: Int, pageSize: Int, organizeId: String)

        /**
         * 查询默认密码
         */
        fun queryDefaultPassword()

        /**
         * 得到用户的默认密码
         */
        fun getUserDrefPwd(): String

        /**
         * 判断输入框中的密码是否是默认密码
         */
        fun isDefaultPwd(): Boolean


        fun resetToDefaultPassword(userIdList: List<String>)
    }

}
