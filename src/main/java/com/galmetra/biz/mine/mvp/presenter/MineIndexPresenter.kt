/*
 * Presenter for the personal center page. Each method starts one model request, registers its
 * subscription with the base presenter and hands the result to the view, and failures from any
 * request go through one shared handler that shows a readable message. Unread notice counts come
 * instead from a component call whose result is delivered on the main thread.
 */
package com.galmetra.biz.mine.mvp.presenter

import com.billy.cc.core.component.CC
import com.galmetra.biz.mine.mvp.contract.MineIndexContract
import com.galmetra.biz.mine.mvp.model.MineIndexModel
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

/**
 * 个人中心首页
 */
class MineIndexPresenter : BasePresenter<MineIndexContract.View>(), MineIndexContract.Presenter {

    private val mineIndexModel by lazy { MineIndexModel() }

    /**
     * mRootView is read with ?. when the callback runs, so nothing is shown if it is null at that
     * moment.
     */
    private val onError: (Throwable) -> Unit = { mRootView?.showMessage(ExceptionHandle.handleMessage(it)) }

    override fun saveSign() {
        addSubscription(mineIndexModel.saveSign().subscribe({ mRootView?.saveSignResult(it) }, onError))
    }

    override fun getUserHaveSign() {
        // Only a non-null value is forwarded; a result without one produces no view call.
        addSubscription(mineIndexModel.getLoadSignInfo().subscribe({ result ->
            result.value?.let { mRootView?.getLoadSignInfoResult(it) }
        }, onError))
    }

    override fun getUserBaseInfo() {
        addSubscription(mineIndexModel.getUserBaseInfo().subscribe({
            // A response that is unsuccessful or has no bizResult reaches neither the view nor
            // onError.
            if (it.isSuccessful && it.bizResult != null) mRootView?.getUserBaseInfoResult(it.bizResult)
        }, onError))
    }

    override fun getGroupSsoList() {
        addSubscription(mineIndexModel.getGroupSsoList().subscribe({ mRootView?.getGroupSsoListResult(it) }, onError))
    }

    override fun getOnlineServiceLink(title: String) {
        addSubscription(mineIndexModel.getOnlineService().subscribe({
            mRootView?.getOnlineServiceLinkResult(title, it)
        }, onError))
    }

    override fun getUserStatisticsInfo(userId: String) {
        addSubscription(mineIndexModel.getUserStatisticsInfo(userId).subscribe({
            if (it.isSuccessful && it.bizResult != null) mRootView?.getUserStatisticsInfoResult(it.bizResult)
        }, onError))
    }

    /**
     * 未读公告数：总数为各应用之和，消息数为消息中心（im_information_center）的数目
     */
    override fun getUnreadAppNoticeCount(fg: BaseFragment) {
        // The call is cancelled when the fragment's activity is destroyed.
        CC.obtainBuilder("biz_mine_provide")
            .setActionName("mine_unread_app_notice_count_provide")
            .setContext(fg.mContext)
            .cancelOnDestroyWith(fg.activity)
            .build()
            .callAsyncCallbackOnMainThread { _, result ->
                if (result.isSuccess) {
                    // The data maps each app key to its unread count; a missing map is treated as
                    // empty, which reports (0, 0).
                    val counts = result.getDataItemWithNoKey<Map<String, Long>>() ?: emptyMap()
                    // The total is the sum over all apps; for example, {a: 3,
                    // im_information_center: 2} reports 5 and 2. On failure the view is not
                    // called.
                    mRootView?.getUnreadAppNoticeCountResult(
                        counts.values.sumOf { it }.toInt(),
                        (counts["im_information_center"] ?: 0L).toInt()
                    )
                }
            }
    }
}
