/*
 * Pairs an empty View, extending IBaseView, with a Presenter typed to that View.
 */
package com.galmetra.android.defaults.els.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface ElsDetailDataContract {

    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {
    }
}
