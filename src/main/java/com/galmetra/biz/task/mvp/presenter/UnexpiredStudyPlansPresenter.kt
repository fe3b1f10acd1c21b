/*
 * Fetches a page of unexpired study plans and reports them to the attached view. A local flag
 * makes sure that a stream which completes without emitting still gives the view a null result.
 * Errors are only printed.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.contract.UnexpiredStudyPlansContract
import com.galmetra.biz.task.mvp.model.UnexpiredStudyPlansModel
import com.galmetra.biz.task.mvp.model.bean.UnexpiredStudyListBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class UnexpiredStudyPlansPresenter : BasePresenter<UnexpiredStudyPlansContract.View>(), UnexpiredStudyPlansContract.Presenter {

    private val unexpiredStudyPlansModel: UnexpiredStudyPlansModel by lazy { UnexpiredStudyPlansModel() }

    override fun getUnexpiredStudyPlans(page: PageBean) {
        checkViewAttached()
        // Each call gets its own flag, which this one subscription's item and completion callbacks
        // both capture.
        var onNext = false
        val subscription = unexpiredStudyPlansModel.getUnexpiredStudyPlans(page).subscribe(Consumer<UnexpiredStudyListBean> {
            mRootView?.getUnexpiredStudyPlansResult(it.rows)
            onNext = true
        }, Consumer<Throwable> { it.printStackTrace() }, Action {
            // Completed without any item: report an empty result
            if (!onNext) {
                mRootView?.getUnexpiredStudyPlansResult(null)
            }
            // Reset after completion so the flag carries no state past this stream.
            onNext = false
        })
        addSubscription(subscription)
        addSubscription(subscription)
    }
}
