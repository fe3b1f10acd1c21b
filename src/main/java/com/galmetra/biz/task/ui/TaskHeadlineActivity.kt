/*
 * Shows headline channels as ViewPager2 pages under a MagicIndicator tab bar, with a popup for
 * picking a channel. channelData is one list shared by both adapters and passed to the popup, so
 * it is filled in place and the adapters are notified rather than replaced. When the presenter
 * returns channels, a fixed news channel is put in front. Choosing a tab or a popup entry switches
 * pages without animation.
 */
package com.galmetra.biz.task.ui

import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.contract.HeadlineContract
import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.biz.task.mvp.presenter.HeadlinePresenter
import com.galmetra.biz.task.ui.adapter.TaskHeadlineNavigatorAdapter
import com.galmetra.biz.task.ui.adapter.TaskHeadlineVpAdapter
import com.galmetra.biz.task.ui.popup.TaskHeadlineClassifyPopup
import com.galmetra.biz.task.utils.Viewpager2Helper
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_task_headline_activity.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 头条页面
 */
class TaskHeadlineActivity : BaseMvpActivity<HeadlinePresenter>(), HeadlineContract.View {

    /**
     * Created on the first tap of the classify icon and reused on later taps.
     */
    private var classifyPopup: TaskHeadlineClassifyPopup? = null
    private val channelData: ArrayList<HeadlineChannel> by lazy {
        ArrayList()
    }
    private val navigatorAdapter: TaskHeadlineNavigatorAdapter by lazy {
        TaskHeadlineNavigatorAdapter(channelData) {
            vpTaskHeadline.setCurrentItem(it, false)
        }
    }
    private val vpAdapter: TaskHeadlineVpAdapter by lazy {
        TaskHeadlineVpAdapter(channelData, this)
    }

    override fun createPresenter(): HeadlinePresenter {
        return HeadlinePresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_task_headline_activity
    }

    override fun initView() {
        setActTitle(ResUtils.getString(R.string.biz_task_headline_title))
        setLeftViewShowAndListener(R.drawable.ic_arrow_left_black)
        ivTaskHeadlineClassify.setOnClickListener {
            if (classifyPopup == null) {
                classifyPopup = TaskHeadlineClassifyPopup(mContext)
            }
            classifyPopup?.apply {
                showPopupWindow(channelData) {
                    // Skips the jump when the chosen page is already shown.
                    if (vpTaskHeadline.currentItem != it) {
                        vpTaskHeadline.setCurrentItem(it, false)
                    }
                }
            }
        }
        indicatorTaskHeadline.setNavigator(CommonNavigator(mContext).apply {
            adapter = navigatorAdapter
        })
        vpTaskHeadline.adapter = vpAdapter
        Viewpager2Helper.bind(indicatorTaskHeadline, vpTaskHeadline)
    }

    override fun startLoad() {
        mPresenter.getHeadlineChannel()
    }

    override fun getHeadlineChannelResult(list: List<HeadlineChannel>) {
        // An empty or missing result leaves the pager and indicator as they were, without the news
        // channel.
        if (list.isNullOrEmpty()) {
            return
        }
        // The news channel sits at index 0, so presenter channel n lands on page n+1; a three-item
        // result yields four pages.
        channelData.add(
            0,
            HeadlineChannel(ResUtils.getString(R.string.biz_task_headline_news_indicator_name), "main_news")
        )
        channelData.addAll(list)
        navigatorAdapter.notifyDataSetChanged()
        vpAdapter.notifyDataSetChanged()
    }
}
