/*
 * Loads the user's collected short videos one page at a time and removes chosen videos from the
 * collection. Each call subscribes to the lazily created model and registers the subscription with
 * addSubscription. Results reach the view only through mRootView and are skipped when no view is
 * attached.
 */
package com.galmetra.biz.mine.mvp.presenter

import com.galmetra.biz.mine.mvp.contract.MineCollectedSvsContract
import com.galmetra.biz.mine.mvp.model.MineCollectedSvsModel
import com.galmetra.biz.mine.mvp.model.bean.SvBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class MineCollectedSvsPresenter : BasePresenter<MineCollectedSvsContract.View>(),MineCollectedSvsContract.Presenter{

    private val mineCollectedSvsModel : MineCollectedSvsModel by lazy { MineCollectedSvsModel() }

    override fun getMyCollectedShortVideos(page: PageBean) {
        addSubscription(mineCollectedSvsModel.getCollectionVideoList(page).subscribe {
            // Copies the page into a mutable list. A null bizResult becomes null for the view.
            mRootView?.showMyCollectedShortVideos(it.bizResult?.toMutableList())
        })
    }

    override fun cancelCollection(shortVideoList: List<SvBean>) {
        // Only video ids are sent. When the removal succeeds, the view refreshes its list instead
        // of removing rows itself.
        addSubscription(mineCollectedSvsModel.cancleCollection(getShortVideoIdList(shortVideoList)).subscribe {
            mRootView?.refreshCollectedShortVideos()
        })
    }

    /**
     * Takes videoId from each video and keeps the input order.
     */
    private fun getShortVideoIdList(shortVideoList: List<SvBean>): ArrayList<String> {
        val list = ArrayList<String>()
        for (shortVideo in shortVideoList) {
            list.add(shortVideo.videoId)
        }
        return list
    }

}
