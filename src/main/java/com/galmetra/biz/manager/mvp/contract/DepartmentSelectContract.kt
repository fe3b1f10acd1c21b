/*
 * Declares the view and presenter for department selection. The presenter fetches one page of an
 * organization's structure for an optional queryType and an organize id. The view then shows the
 * resulting Organize list, optionally with the organization's name, or opens the member list for
 * an organize id.
 */
package com.galmetra.biz.manager.mvp.contract

import com.galmetra.biz.manager.mvp.model.bean.Organize
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

/**
 * @Description:     契约类，统一定义模块需要的View/Presenter接口方法
 */
interface DepartmentSelectContract {
    interface View : IBaseView{

        /**
         * 展示部门以及该部门下的用户列表
         * */
        fun showDepartmentStructure(dataList: List<Organize>?,organizeName:String? = null,organizeId:String)

        /**
         * 跳转到用户列表页
         * */
        fun jumpToUsersPage(organizeId: String)

    }
    interface Presenter : IPresenter<View>{
        /**
         * 获取部门以及该部门下的用户列表
         * */
        fun getMobileManagerStructure(pageNo:Int, pageSize:Int, queryType:String? = null,organizeId:String,organizeName:String? = null)

    }


}
