/*
 * Adds loading-dialog hooks on top of BaseActivity, delegating to LoadingUtils with the activity
 * as context.
 */
package com.galmetra.lib.base.base

import com.galmetra.lib.base.utils.LoadingUtils

abstract class BaseViewModelActivity : BaseActivity() {


    open fun showLoading() {
        LoadingUtils.showLoading(mContext)
    }

    open fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }
}
