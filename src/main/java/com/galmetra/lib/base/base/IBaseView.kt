package com.galmetra.lib.base.base

/**
 * @Description: 项目中View的基类接口
 */

interface IBaseView {

    /**
     * 显示信息
     *
     * @param msg 消息
     */
    fun showMessage(msg:String)

    /**
     * 显示加载动画
     */
    fun showLoading()


    /**
     * 隐藏加载动画
     */
    fun dismissLoading()

    /**
     * 显示Toast
     *
     * @param msg 消息
     */
    fun showToast(msg:String)
}
