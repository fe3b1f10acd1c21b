package com.galmetra.lib.base.base

/**
 * @Description: 项目中Presenter的基类接口
 */

interface IPresenter<in V : IBaseView> {

    /**
     * 绑定Model与View的关系
     */
    fun attachView(mRootView: V)

    /**
     * 解绑Model与View的关系
     */
    fun detachView()


}
