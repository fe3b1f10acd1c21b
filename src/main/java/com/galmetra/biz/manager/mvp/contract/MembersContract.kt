/*
 * Declares the view and presenter for an organization's member list. The presenter loads one page
 * of users for an organize id, loads and checks the default password, and resets passwords for a
 * list of user ids. The view shows the users, an empty state, or the outcome of a reset.
 */
package com.galmetra.biz.manager.mvp.contract

import com.galmetra.biz.manager.mvp.model.bean.User
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface MembersContract {
    interface View : IBaseView {

        fun displayMembers(userList: List<User>)

        fun showNoContent()

        fun showResetPasswordSuccessView()

        fun showResetPasswordFailedView()
    }

    interface Presenter : IPresenter<View> {

        fun getMemberList(pageNo: Int, pageSize: Int,organizeId:String)

        /**
         * 查询默认密码
         * */
        fun queryDefaultPassword()

        /**
         * 得到用户的默认密码
         * */
        fun getUserDrefPwd():String

        /**
         * 判断输入框中的密码是否是默认密码
         * */
        fun isDefaultPwd():Boolean

        fun resetToDefaultPassword(userIdList:List<String>)

    }
}
