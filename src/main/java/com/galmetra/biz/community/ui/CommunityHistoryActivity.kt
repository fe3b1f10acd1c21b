/*
 * Shows one user's posts as a paged list under a profile header, using the creator id, name,
 * avatar and background passed as intent extras. startLoad asks the presenter for the first page,
 * and getCommunityListResult appends each returned page to communityList, which the adapter shows
 * after a single header. On the viewer's own space, a local publish entry comes first and the
 * header background can be replaced. A more menu there leads to messages and, when that feature is
 * released, to verification. Delete events from EventBus remove the matching row, and row clicks
 * fetch a detail that opens in another screen.
 */
package com.galmetra.biz.community.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.CommunityHistoryContract
import com.galmetra.biz.community.mvp.model.bean.EventCommunityBgChanged
import com.galmetra.biz.community.mvp.model.bean.EventCommunityDelete
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestHistoryBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.biz.community.mvp.presenter.CommunityHistoryPresenter
import com.galmetra.biz.community.ui.adapter.CommunityHistoryAdapter
import com.galmetra.biz.community.ui.base.BaseCommunityActivity
import com.galmetra.biz.community.ui.popup.CommonListPopup
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImage
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImageCircle
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.ResUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人空间
 */
class CommunityHistoryActivity : BaseCommunityActivity<CommunityHistoryPresenter>(),
    CommunityHistoryContract.View {

    override fun layoutId(): Int = R.layout.biz_community_history_activity

    override fun createPresenter(): CommunityHistoryPresenter = CommunityHistoryPresenter()

    // 用于查询社区列表
    private val createId by lazy { intent.getStringExtra("createBy") }
    private val nickName by lazy { intent.getStringExtra("name") ?: "" }
    private val faceUrl by lazy { intent.getStringExtra("faceUrl") }
    private val bgUrl by lazy { intent.getStringExtra("bgUrl") }
    /**
     * True when the logged-in user's id equals the createBy extra. It decides the title, the
     * publish placeholder row, whether the background can be changed and whether the more button
     * appears.
     */
    private val isSelf by lazy { GlobalData.getInstance().userInfo?.userId == createId }
    /**
     * Built once and reused for every page request, so all pages share the same creator filter and
     * the showOtherInfo flag.
     */
    private val queryCondition by lazy {
        WorkmateCircleItem().apply {
            // 查询自己发的状态
            createBy = createId
            // 不显示回复和点赞信息
            showOtherInfo = false
        }
    }

    /**
     * The adapter is built on this same list instance, so adding or removing items here changes
     * its data directly and only a notify call is needed afterwards.
     */
    private val communityList by lazy { arrayListOf<WorkmateCircleItem>() }
    private val layoutManager by lazy { LinearLayoutManager(mContext) }
    private val historyAdapter by lazy {
        CommunityHistoryAdapter(communityList)
    }

    // 加号的弹框
    private val publishPopup by lazy {
        // The order of these strings matters: the click handler in initView maps index 0, 1 and 2
        // to the picture, audio and video publish screens.
        CommonListPopup(
            mContext,
            mutableListOf(
                ResUtils.getString(R.string.biz_community_dynamic),
                ResUtils.getString(R.string.biz_community_audio_micro),
                ResUtils.getString(R.string.biz_community_video),
            )
        )
    }

    // 更多的弹框
    private val morePopup by lazy {
        // 消息默认显示，认证功能，根据功能开关决定是否显示
        val messageFunction = arrayListOf(ResUtils.getString(R.string.biz_community_circle_message))
        // Messages is always index 0. Verification is appended as index 1 only when the switch is
        // released, so selection 1 in moreBtnClickListener can only occur then.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTHORIZE_FUNCTION)) {
            messageFunction.add(ResUtils.getString(R.string.biz_community_verify_toolbar_title))
        }
        CommonListPopup(
            mContext,
            messageFunction,
        )
    }

    /**
     * Holds the last loaded page number and is overwritten with the server's pageNo on every
     * result.
     */
    private var listPageNo = 1

    // 标题区分
    override val titleName: String by lazy {
        // Your own space shows a fixed album title; anyone else's shows the name extra, which is
        // empty when that extra is absent.
        if (isSelf) {
            ResUtils.getString(R.string.biz_community_history_my_album)
        } else {
            nickName
        }
    }

    override fun initImmersionBar() {
        changeStatusBarMode(false)
    }

    override fun initView() {
        super.initView()
        // 加载背景
        findViewById<ImageView>(R.id.ivCommunityBgParallax).loadImage(
            url = bgUrl,
            placeholder = R.drawable.biz_community_bg_list_top
        )

        findViewById<RecyclerView>(R.id.rvCommunity).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvCommunity).itemAnimator = null
        // 列表的头部信息,
        findViewById<RecyclerView>(R.id.rvCommunity).adapter = historyAdapter.apply {
            // 默认头部
            val header = headerView
            header.findViewById<TextView>(R.id.tvCommunityUserName).text = nickName
            header.findViewById<ImageView>(R.id.ivCommunityUserAvatar)
                .loadImageCircle(faceUrl, R.drawable.ic_avatar_default)
            // 自己的空间可更换背景
            if (isSelf) {
                header.findViewById<ConstraintLayout>(R.id.clCommunityUserBg)
                    .setBackgroundClickListener {
                        it?.run { mPresenter.uploadBgImage(it) }
                    }
            }
            // Exactly one header is added, so adapter positions are the data index plus one, which
            // onEventDelete relies on.
            addHeaderView(header)
            // SELF_COMMUNITY marks the local placeholder created in getCommunityListResult.
            // Tapping it offers publishing instead of opening a detail.
            setOnItemChildClickListener { _, _, position ->
                if (data[position].publishType == "SELF_COMMUNITY") {
                    // 显示弹框选择
                    publishPopup.showPopupWindow { _, index ->
                        when (index) {
                            0 -> {
                                // 动态
                                this@CommunityHistoryActivity.intent2PicPublish()
                            }
                            1 -> {
                                // 语音
                                this@CommunityHistoryActivity.intent2AudioPublish()
                            }
                            2 -> {
                                // 视频
                                this@CommunityHistoryActivity.intent2VideoPublish()
                            }
                        }

                    }
                } else {
                    // A real post is fetched again by messageId, and the response arrives in
                    // getCommunityDetailResult.
                    mPresenter.getCommunityDetail(data[position].messageId)
                }

            }
            // 滚动事件回调
            findViewById<RecyclerView>(R.id.rvCommunity).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    with(layoutManager.findFirstVisibleItemPosition()) {
                        // The bounds check keeps the index from running past communityList when
                        // the first visible position is beyond the data.
                        if (communityList.size > this) {
                            // The post's createTime is formatted with the pattern "yyyy" to a year
                            // and put into the sticky year label through a string resource.
                            DateUtils.transferLongToDate(
                                "yyyy",
                                communityList[this].createTime
                            ).apply {
                                // 更新头部绘制日期
                                findViewById<TextView>(R.id.tvCommunityHistoryYear).text =
                                    ResUtils.getString(R.string.biz_community_history_date_year, this)
                            }
                        }
                    }
                }
            })
        }
        // 刷新事件
        findViewById<SmartRefreshLayout>(R.id.refreshCommunity).apply {
            // Pull-down refresh is off, so the list is filled once by startLoad and then grows
            // only through auto load more calling loadMoreList.
            setEnableRefresh(false)
            setEnableOverScrollDrag(true)
            setEnableAutoLoadMore(true)
        }
    }

    override fun startLoad() {
        // 加载列表
        refreshList()
    }

    override fun refreshList() {
        //下拉刷新
        val page = OpenPage<WorkmateCircleItem>()
        // A default OpenPage is sent here, and the page number actually served comes back in the
        // result and is stored in listPageNo.
        mPresenter.getCommunityList(RequestHistoryBean(queryCondition, page))
    }

    override fun loadMoreList() {
        // Increments before requesting, e.g. after page 2 has loaded, listPageNo goes from 2 to 3
        // and page 3 is asked for; the result then sets it to the returned pageNo.
        listPageNo += 1
        // 上拉加载
        val page = OpenPage<WorkmateCircleItem>(listPageNo)
        mPresenter.getCommunityList(RequestHistoryBean(queryCondition, page))
    }

    // 头部视图样式, 默认头部
    override fun setHeaderDefaultView() {
        // INVISIBLE hides the year label but keeps its space, so the header layout does not shift
        // when the push style shows it again.
        findViewById<TextView>(R.id.tvCommunityHistoryYear).visibility = View.INVISIBLE
    }

    // 头部视图样式, 推送头部
    override fun setHeaderPushView() {
        findViewById<TextView>(R.id.tvCommunityHistoryYear).visibility = View.VISIBLE
    }

    // 处理权限控制
    override fun setRightView(mode: Int) {
        // 只有自己的空间显示更多按钮
        if (!isSelf) {
            return
        }
        // Mode 0 uses the white icon and any other value the black one, with the same click
        // listener in both cases.
        if (mode == 0) {
            setRightViewShowAndListener(R.mipmap.biz_community_ic_more_white, moreBtnClickListener)
        } else {
            setRightViewShowAndListener(R.mipmap.biz_community_ic_more_black, moreBtnClickListener)
        }
    }

    private val moreBtnClickListener by lazy {
        View.OnClickListener {
            morePopup.showPopupWindow { _, selection ->
                when (selection) {
                    0 -> {
                        // Opens the message feed with a fixed source name and a system count of
                        // zero.
                        val intent = Intent(this, SelfFeedsActivity::class.java)
                        intent.putExtra("ActivityName", "historyActivity")
                        intent.putExtra("SystemCount", 0)
                        startActivity(intent)
                    }
                    1 -> {
                        startActivity(
                            Intent(
                                this@CommunityHistoryActivity,
                                VerifyActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getCommunityListResult(bean: OpenPage<WorkmateCircleItem>) {
        // Page 1 only sets the no-more-data state when needed, while later pages must also end the
        // running load-more. For example, page 3 with hasNext true calls finishLoadMore, and with
        // hasNext false calls finishLoadMoreWithNoMoreData.
        listPageNo = bean.pageNo
        if (listPageNo == 1) {
            // 第一页，添加一条记录
            if (isSelf) {
                // The placeholder is added before the page's rows, so it is the first data item.
                // Its current-time createTime makes the year label show the current year at the
                // top.
                communityList.add(WorkmateCircleItem().apply {
                    content = ""
                    publishType = "SELF_COMMUNITY"
                    createTime = System.currentTimeMillis()
                })
            }
            // 第一页，设置没有更多数据状态
            if (!bean.hasNext) {
                findViewById<SmartRefreshLayout>(R.id.refreshCommunity).setNoMoreData(true)
            }
        } else {
            // 后续页数，设置加载状态
            if (bean.hasNext) {
                findViewById<SmartRefreshLayout>(R.id.refreshCommunity).finishLoadMore()
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshCommunity).finishLoadMoreWithNoMoreData()
            }
        }
        // When rows is null, the list is left unchanged, but the load-more state above has already
        // been updated and the adapter is still notified.
        bean.rows?.run {
            // 添加数据
            communityList.addAll(this)
        }
        // 通知刷新
        historyAdapter.notifyDataSetChanged()
    }

    override fun uploadBgImageResult(imageUrl: String) {
        // The new URL is stored in the global user info and the image is reloaded from that stored
        // value. EventCommunityBgChanged then tells other subscribers about the change.
        GlobalData.getInstance().userInfo?.customClgBgUrl = imageUrl
        findViewById<ImageView>(R.id.ivCommunityBgParallax).apply {
            loadImage(
                url = GlobalData.getInstance().userInfo?.customClgBgUrl,
                placeholder = R.drawable.biz_community_bg_list_top
            )
        }
        // 通知背景已更换
        EventBus.getDefault().post(EventCommunityBgChanged(imageUrl))
    }

    override fun getCommunityDetailResult(item: WorkmateCircleItem) {
        mContext.startActivity(
            Intent(
                mContext,
                CommunityDetailActivity::class.java
            ).apply {
                // The whole item is passed as a JSON string under the workmateCircleItem extra
                // rather than as a parcelable.
                putExtra("workmateCircleItem", GsonUtils.toJson(item))
            }
        )
    }

    // 监听删除事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDelete(event: EventCommunityDelete) {
        // When the adapter finds no row for the messageId and yields null, nothing is removed.
        historyAdapter.getPositionByMessageId(event.messageId)?.apply {
            communityList.removeAt(this)
            // The data index is shifted by one to skip the header, e.g. data index 0 is adapter
            // position 1.
            historyAdapter.notifyItemRemoved(this + 1)
        }
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onEventDelete depends on.
     */
    override fun useEventBus(): Boolean = true
}
