/*
 * Declares an empty view and presenter pair that adds nothing to IBaseView and IPresenter.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface MyCourseContract {

    interface View : IBaseView


    interface Presenter : IPresenter<View>
}
