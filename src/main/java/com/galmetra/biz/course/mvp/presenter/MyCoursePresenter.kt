/*
 * A presenter for the my-course view that adds nothing beyond the base presenter.
 */
package com.galmetra.biz.course.mvp.presenter

import com.galmetra.biz.course.mvp.contract.MyCourseContract
import com.galmetra.lib.base.base.BasePresenter

class MyCoursePresenter : BasePresenter<MyCourseContract.View>()
