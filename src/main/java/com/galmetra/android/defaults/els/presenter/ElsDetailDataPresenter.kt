/*
 * Binds BasePresenter to ElsDetailDataContract.View and adds no members of its own.
 */
package com.galmetra.android.defaults.els.presenter

import com.galmetra.android.defaults.els.contract.ElsDetailDataContract
import com.galmetra.lib.base.base.BasePresenter

class ElsDetailDataPresenter : BasePresenter<ElsDetailDataContract.View>()
