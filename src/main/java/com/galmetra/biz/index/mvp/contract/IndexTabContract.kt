/*
 * Pairs the index tab screen with its presenter: Presenter methods start loading tabs, pop-ups and
 * the auto sign-in entry, and View methods take the results to build tabs or show dialogs.
 */
package com.galmetra.biz.index.mvp.contract

import com.galmetra.biz.index.mvp.model.bean.AppVersionBean
import com.galmetra.biz.index.mvp.model.bean.IndexTabBean
import com.galmetra.biz.index.mvp.model.bean.PopUpInfoBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import razerdp.basepopup.BasePopupWindow

interface IndexTabContract {

    /**
     * The sign-in callback receives a BasePopupWindow instance, so the view only shows it and does
     * not build it.
     */
    interface View : IBaseView {
        /**
         * 创建tab
         */
        fun createIndexTab(list: List<IndexTabBean>)

        /**
         * 显示app版本升级弹窗
         */
        fun showAppUpdateDialog(mAppVersionBean: AppVersionBean)

        /**
         * 显示推广弹窗
         */
        fun showPopularizePopup(popUpInfoBean: PopUpInfoBean)

        /**
         * 签到弹窗
         */
        fun showAutoSignInPopup(autoSignPopup: BasePopupWindow)
    }

    interface Presenter : IPresenter<View> {
        /**
         * 获取tab数据
         */
        fun getIndexTabInfo()

        /**
         * 获取各种弹窗
         */
        fun getAllPopUpInfo()

        /**
         * 获取自动签到菜单入口
         */
        fun loadJudgeInfo()
    }
}
